/*
 * Builds the home screen: a two-column movie grid whose first row is a header holding a rotating
 * banner and category shortcuts. onInitView sets up the header, which also assigns vpBanner and
 * adds the header view to homeAdapter, and then configures the grid. onInitData queries DBManager
 * on an IO coroutine and switches to the main thread to fill the banner and the grid. vpBanner is
 * shared by header setup, data loading and the lifecycle callbacks, which start and stop its loop
 * and clear it on destroy. Taps on grid items and banner pages both open MovieInfoActivity with
 * the movie's id and name.
 */
package com.evrarex.androidcustomcamera.page

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope

import com.evrarex.androidcustomcamera.databinding.FragmentHomeBinding
import com.evrarex.androidcustomcamera.databinding.HomeRvHeaderBinding
import com.evrarex.androidcustomcamera.db.DBManager
import com.evrarex.androidcustomcamera.entity.Movie
import com.evrarex.androidcustomcamera.frame.BaseFragment
import com.evrarex.androidcustomcamera.page.adapter.BannerAdapter
import com.evrarex.androidcustomcamera.page.adapter.HomeAdapter
import com.evrarex.androidcustomcamera.utils.DensityUtil
import com.evrarex.androidcustomcamera.utils.Logx
import com.zhpan.bannerview.BannerViewPager

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment:BaseFragment<FragmentHomeBinding>() {
    /**
     * Nullable so onDestroy can drop it; every use goes through a safe call, so loading and the
     * loop calls do nothing while it is null.
     */
    var vpBanner:BannerViewPager<Movie>? = null
    val homeAdapter by lazy {
        HomeAdapter()
    }
    private val homeBannerAdapter by lazy {
        BannerAdapter()
    }
    override fun setViewBinding(inflater: LayoutInflater): FragmentHomeBinding =
        FragmentHomeBinding.inflate(layoutInflater)

    override fun onInitView() {
        initHeader()
        initHomeRv()
    }

    private fun initHomeRv() {
        mBinding.homeRv.adapter = homeAdapter
        // Two spans per row: the header at position 0 takes both spans and every movie takes one.
        val manager = GridLayoutManager(mContext, 2)
        // the header row spans both columns
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) {
                    2
                } else {
                    1
                }
            }
        }

        mBinding.homeRv.layoutManager = manager
        mBinding.homeRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // The header row gets no spacing.
                if (childAdapterPosition == 0) {
                    return
                }
                // Parity picks the column because the header shifts movies by one, so odd
                // positions are the left column and even positions the right. For example,
                // positions 1 and 2 share a row: each gets 6dp toward the middle, giving a 12dp
                // gap, and 10dp at the outer edge, with 20dp above both. A view without an adapter
                // position (-1) gives -1 here and falls to else, so it gets no offsets.
                when (childAdapterPosition % 2) {
                    0 -> {
                        outRect.left = DensityUtil.dip2px(mContext, 6f)
                        outRect.right = DensityUtil.dip2px(mContext, 10f)
                        outRect.top = DensityUtil.dip2px(mContext, 20f)
                    }

                    1 -> {
                        outRect.left = DensityUtil.dip2px(mContext, 10f)
                        outRect.right = DensityUtil.dip2px(mContext, 6f)
                        outRect.top = DensityUtil.dip2px(mContext, 20f)
                    }

                    else -> {}
                }
            }
        })

        // Opens MovieInfoActivity for the tapped movie, with type fixed at 1 plus its id and name.
        homeAdapter.setOnItemClickListener { _, view, position ->
            val item = homeAdapter.getItem(position)

            val intent = Intent(mContext, MovieInfoActivity::class.java)
            intent.putExtra("type",1)
            intent.putExtra("movieId",item.id)
            intent.putExtra("movieName",item.name)
            startActivity(intent)
        }
    }

    private fun initHeader() {
        val binding = HomeRvHeaderBinding.inflate(layoutInflater)
        binding.apply {
            // Each shortcut opens CategoryDetailsActivity with a numeric type from 1 to 4 and the
            // matching category label.
            ivTvPlay.setOnClickListener { 
                val intent = Intent(mContext, CategoryDetailsActivity::class.java)
                intent.putExtra("type",1)
                intent.putExtra("movieCategory","电视剧")
                startActivity(intent)
            }
            ivMovie.setOnClickListener {
                val intent = Intent(mContext, CategoryDetailsActivity::class.java)
                intent.putExtra("type",2)
                intent.putExtra("movieCategory","电影")
                startActivity(intent)
            }
            ivVariety.setOnClickListener {
                val intent = Intent(mContext, CategoryDetailsActivity::class.java)
                intent.putExtra("type",3)
                intent.putExtra("movieCategory","综艺")
                startActivity(intent)
            }
            ivComics.setOnClickListener {
                val intent = Intent(mContext, CategoryDetailsActivity::class.java)
                intent.putExtra("type",4)
                intent.putExtra("movieCategory","动画")
                startActivity(intent)
            }
            // Uses the same extras as ivTvPlay, so it opens the same category.
            tvMorePlay.setOnClickListener {
                val intent = Intent(mContext, CategoryDetailsActivity::class.java)
                intent.putExtra("type",1)
                intent.putExtra("movieCategory","电视剧")
                startActivity(intent)
            }
            // An unchecked cast, since the binding field does not carry the item type. create()
            // comes last, after the adapter and the indicator settings are in place.
            vpBanner = homeTopBanner as BannerViewPager<Movie>
            vpBanner?.apply {
                adapter = homeBannerAdapter
                registerLifecycleObserver(lifecycle)
                setIndicatorVisibility(View.VISIBLE)
                setIndicatorSliderColor(Color.parseColor("#999999"), Color.parseColor("#ffffff"))
                create()
            }
        }
        // Added as the adapter's header, so it sits at position 0, which the span lookup and the
        // item decoration both depend on.
        homeAdapter.addHeaderView(binding.root)
        homeBannerAdapter.setOnItemClickListener(object :BannerAdapter.OnItemClickListener{
            override fun onItemClick(data: Movie?) {
                // A null banner item is ignored.
                data?.run {
                    val intent = Intent(mContext, MovieInfoActivity::class.java)
                    intent.putExtra("type",1)
                    intent.putExtra("movieId",id)
                    intent.putExtra("movieName",name)
                    startActivity(intent)
                }
            }
        })
    }

    override fun onInitData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The banner shows 5 movies from a random offset of 1 to 1000, so it differs on each
            // load. The grid always shows 100 movies from offset 1.
            val offset = Random.nextInt(1000)+1
            // Both queries run on the IO dispatcher, off the main thread, before any view is
            // touched.
            val bannerMovies = DBManager.getMovieBy3(5,offset)
            val gridMovies = DBManager.getMovieBy3(100,1)
            // The banner and the grid are views, so they are updated on the main thread.
            withContext(Dispatchers.Main){
                Logx.e("banner","${bannerMovies}")
                Logx.e("list","${gridMovies}")
                vpBanner?.refreshData(bannerMovies)
                homeAdapter.setList(gridMovies)
            }
        }
    }

    override fun onPause() {
        // Stops the auto-scroll while the fragment is not in the foreground. onResume starts it
        // again.
        vpBanner?.stopLoop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        vpBanner?.startLoop()
    }

    override fun onDestroy() {
        super.onDestroy()
        vpBanner?.stopLoop()
        // Clearing the reference turns later safe calls into no-ops.
        vpBanner = null
    }


}
