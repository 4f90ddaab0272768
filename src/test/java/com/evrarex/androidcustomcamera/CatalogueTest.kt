/*
 * Exercises the catalogue screens against the bundled movie database under Robolectric: the home
 * grid and banner, DBManager's paged and per-category queries, the adapters' subtitle line, the
 * category detail screen and both info pages. Rows are read straight through DBManager and
 * compared with what the screens show, so the tests depend on the shipped data. That means at
 * least 1005 released rows, ten rows for each tested tag and a variety row with id 3. Screens that
 * fill their lists later are awaited with idleUntil before their adapters are read.
 */
package com.evrarex.androidcustomcamera

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrarex.androidcustomcamera.base.MyApplication
import com.evrarex.androidcustomcamera.db.DBManager
import com.evrarex.androidcustomcamera.entity.Movie
import com.evrarex.androidcustomcamera.page.CategoryDetailsActivity
import com.evrarex.androidcustomcamera.page.HomeFragment
import com.evrarex.androidcustomcamera.page.MovieInfoActivity
import com.evrarex.androidcustomcamera.page.VarietyInfoActivity
import com.evrarex.androidcustomcamera.page.adapter.CategoryAdapter
import com.evrarex.androidcustomcamera.page.adapter.HomeAdapter
import com.good.theater.player.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * Builds a movie with id 7 where only otherTitles varies; the argument right after it is the
     * type text that the subtitle must fall back to.
     */
    private fun movie(otherTitles: String?) = Movie(7, "名字", null, null, "8.0", null, null, null, null,
        otherTitles, "喜剧", null, null)

    @Test
    fun homeShowsOneHundredMoviesInTheGridAndFiveInTheBanner() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home fragment is looked up by the tag MainActivity adds it under, and the cast fails
        // if another fragment owns that tag.
        val home = main.supportFragmentManager.findFragmentByTag("HomeFragment_Tag_Key") as HomeFragment
        idleUntil { home.homeAdapter.data.isNotEmpty() }
        assertEquals(100, home.homeAdapter.data.size)
        // The banner holds five items and the grid a full page of 100, all with status 3.
        assertEquals(5, home.vpBanner!!.adapter.itemCount)
        assertTrue(home.homeAdapter.data.all { it.status == 3 })
    }

    @Test
    fun pagesOfReleasedMoviesFollowReleaseTime() {
        // The arguments are a count and then an offset. 100 rows from offset 0 form the first
        // page, and 5 rows from offset 10 must equal items 10 to 14 of that page.
        val first = DBManager.getMovieBy3(100, 0)
        assertEquals(100, first.size)
        assertTrue(first.all { it.status == 3 })
        // Comparing a sorted copy with the original proves the page already comes ordered by
        // releaseTime, ascending.
        assertEquals(first.map { it.releaseTime }.sortedBy { it }, first.map { it.releaseTime })
        assertEquals(first.subList(10, 15), DBManager.getMovieBy3(5, 10))
        // An offset of 1000 still yields a full five rows, so the released set holds at least 1005
        // rows.
        assertEquals(5, DBManager.getMovieBy3(5, 1000).size)
    }

    @Test
    fun categoriesMatchTheirTagAndGiveTheTenBestRated() {
        for (tag in listOf("电视剧", "电影", "动画")) {
            val list = DBManager.queryCategory1(tag)
            assertEquals(10, list.size)
            // The check uses contains, so a row whose tag holds several kinds still matches.
            assertTrue(list.all { it.tag!!.contains(tag) })
            assertEquals(list.map { it.rating }.sortedByDescending { it }, list.map { it.rating })
            // Both category queries must return the same ten rows in the same order.
            assertEquals(list, DBManager.queryCategory2(tag))
        }
        val best = DBManager.queryCategory1("电影").first().rating!!
        // Every released row among the first 2000 whose tag is exactly this one rates no higher
        // than the top category result. So the category query takes the top of the ranking, not
        // just any ten rows.
        assertTrue(DBManager.getMovieBy3(2000, 0).filter { it.tag == "电影" }.all { it.rating!! <= best })
        val variety = DBManager.queryVarietyCategory("综艺")
        // There may be fewer than ten variety rows, but never none, and they come sorted by
        // rating, highest first.
        assertTrue(variety.size in 1..10)
        assertEquals(variety.map { it.rating }.sortedByDescending { it }, variety.map { it.rating })
        assertEquals("欢乐周末 第3期", DBManager.queryVarietyById(3).title)
    }

    @Test
    fun theSubtitleFallsBackToTheMovieTypeWhenThereAreNoOtherTitles() {
        // Both adapters go through the same three otherTitles values, so they must share the
        // subtitle rule.
        val adapters: List<BaseQuickAdapter<Movie, BaseViewHolder>> = listOf(CategoryAdapter(), HomeAdapter())
        for (adapter in adapters) {
            val parent = RecyclerView(MyApplication.getContext()).apply { layoutManager = LinearLayoutManager(context) }
            // For each value the list is replaced by one movie, a holder is created and bound at
            // position 0, and the tvDes text is read back.
            val subtitles = listOf(null, "", "别名").map { titles ->
                adapter.setList(listOf(movie(titles)))
                val holder = adapter.onCreateViewHolder(parent, 0)
                adapter.onBindViewHolder(holder, 0)
                holder.getView<TextView>(R.id.tvDes).text.toString()
            }
            // Null and empty both fall back to the type text; only a non-empty value is shown as
            // it is.
            assertEquals(listOf("喜剧", "喜剧", "别名"), subtitles)
        }
    }

    /**
     * Passes the category number and the tag as the extras the screen is opened with.
     */
    private fun category(type: Int, name: String): CategoryDetailsActivity {
        val intent = Intent(MyApplication.getContext(), CategoryDetailsActivity::class.java)
            .putExtra("type", type).putExtra("movieCategory", name)
        return Robolectric.buildActivity(CategoryDetailsActivity::class.java, intent).setup().get()
    }

    private fun CategoryDetailsActivity.list(): RecyclerView = requireViewById(R.id.category_rv)

    @Test
    fun eachCategoryTypeFillsItsListAndOpensItsInfoPage() {
        // Types 1, 2 and 4 are lists whose first row opens MovieInfoActivity with that row's id
        // and name. Type 3 is checked after the loop and opens VarietyInfoActivity instead.
        for ((type, tag) in listOf(1 to "电视剧", 2 to "电影", 4 to "动画")) {
            val screen = category(type, tag)
            idleUntil { screen.list().adapter!!.itemCount == 10 }
            assertTrue(screen.list().adapter is CategoryAdapter)
            // The started intent is read from the activity's shadow queue; no page is really
            // launched.
            screen.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val opened = shadowOf(screen).nextStartedActivity
            assertEquals(MovieInfoActivity::class.java.name, opened.component!!.className)
            val first = (screen.list().adapter as CategoryAdapter).data[0]
            assertEquals(first.id, opened.getIntExtra("movieId", -1))
            assertEquals(first.name, opened.getStringExtra("movieName"))
        }
        val variety = category(3, "综艺")
        idleUntil { variety.list().adapter!!.itemCount > 0 }
        variety.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(VarietyInfoActivity::class.java.name, shadowOf(variety).nextStartedActivity.component!!.className)
        // Type 5 must leave the list empty. The first idle runs what the screen posted, the sleep
        // gives any background load time to finish, and the second idle runs what that load
        // posted.
        val unknown = category(5, "电影")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, unknown.list().adapter!!.itemCount)
    }

    @Test
    fun theMoviePageShowsTheMovieOfItsExtraAndItsBackImageClosesIt() {
        // Row 2 is read from the database, so the expected texts follow the data rather than fixed
        // strings.
        val expected = DBManager.queryMovieById(2)
        val intent = Intent(MyApplication.getContext(), MovieInfoActivity::class.java)
            .putExtra("movieId", 2).putExtra("movieName", expected.name)
        val page = Robolectric.buildActivity(MovieInfoActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        fun text(id: Int) = page.requireViewById<TextView>(id).text.toString()
        assertEquals(expected.name, text(R.id.tv_comic_name))
        assertEquals(expected.name, text(R.id.actv_center_title))
        // Each label puts a fixed prefix before the field value, while tv_theme shows otherTitles
        // with no prefix.
        assertEquals("类型:${expected.movieType}", text(R.id.tv_type))
        assertEquals("人气：${expected.rating}", text(R.id.tv_hot))
        assertEquals(expected.otherTitles, text(R.id.tv_theme))
        assertEquals("作者:${expected.directors}", text(R.id.tv_author))
        assertEquals("剧情介绍:${expected.content}", text(R.id.tv_action))
        page.requireViewById<View>(R.id.llc_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun infoPagesWithoutExtrasShowTheFirstRow() {
        // Without extras the page falls back to row 1. The title bar shows the literal text "null"
        // because no name was passed.
        val movie = Robolectric.buildActivity(MovieInfoActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(DBManager.queryMovieById(1).name, movie.requireViewById<TextView>(R.id.tv_comic_name).text.toString())
        assertEquals("null", movie.requireViewById<TextView>(R.id.actv_center_title).text.toString())
        val variety = Robolectric.buildActivity(VarietyInfoActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The variety page without extras also shows a default row, checked only by the start of
        // its description.
        assertTrue(variety.requireViewById<TextView>(R.id.tv_action).text.toString().startsWith("第1期"))
    }
}
