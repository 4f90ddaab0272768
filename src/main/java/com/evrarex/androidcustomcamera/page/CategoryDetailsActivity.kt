/*
 * Shows one category's titles as a two-column grid, driven by the intent extras "type" and
 * "movieCategory". In onInitView, type 3 attaches the variety adapter and opens
 * VarietyInfoActivity on tap; every other type attaches the movie adapter and opens
 * MovieInfoActivity. The category's rows are then read from DBManager on an IO coroutine and
 * handed to the adapter on the main thread. The adapter attached to the grid must be the one the
 * database branch fills, so the two type checks have to stay in step.
 */
package com.evrarex.androidcustomcamera.page

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.evrarex.androidcustomcamera.databinding.ActivityCategoryDetailsBinding
import com.evrarex.androidcustomcamera.db.DBManager
import com.evrarex.androidcustomcamera.entity.Movie
import com.evrarex.androidcustomcamera.entity.VarietyEntity
import com.evrarex.androidcustomcamera.frame.BaseActivity
import com.evrarex.androidcustomcamera.page.adapter.Category2Adapter
import com.evrarex.androidcustomcamera.page.adapter.CategoryAdapter
import com.evrarex.androidcustomcamera.utils.DensityUtil
import com.evrarex.androidcustomcamera.utils.GridSpaceItemDecoration2
import com.evrarex.androidcustomcamera.utils.Logx
import com.good.theater.player.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryDetailsActivity:BaseActivity<ActivityCategoryDetailsBinding>() {

    /**
     * Both adapters are lazy, so only the one the type selects is ever created.
     */
    private val categoryAdapter: CategoryAdapter by lazy { CategoryAdapter() }
    private val varietyAdapter: Category2Adapter by lazy { Category2Adapter() }
    override fun initParamConfig() {
        super.initParamConfig()
        setTitleBarBackgroundColor(R.color.black)
        setStatusViewColor(R.color.black)
        statusBarDarkFont = false

    }

    override fun setViewBinding(): ActivityCategoryDetailsBinding {
        return  ActivityCategoryDetailsBinding.inflate(layoutInflater)

    }

    override fun onInitView(savedInstanceState: Bundle?) {
        //区分类型 3 综艺，其余为影片
        val type = intent.getIntExtra("type", 1)
        // getStringExtra may return null, and toString() on null gives the text "null", which then
        // becomes both the title and the query key.
        val movieCategory = intent.getStringExtra("movieCategory").toString()
        setCenterMainTitle(movieCategory,R.color.white)
        setLeftImage(R.drawable.ic_image_return)
        // Type 3 fills varietyAdapter below, and types 1, 2 and 4 fill categoryAdapter, matching
        // the adapter attached here.
        if (type == 3) {
            mBinding.categoryRv.adapter = varietyAdapter
            varietyAdapter.setOnItemClickListener { _, view, position ->

                val bean = varietyAdapter.getItem(position)
                val intent = Intent(mContext,VarietyInfoActivity::class.java)
                intent.putExtra("movieId",bean.id)
                // Variety items pass their title as movieName, while movie items below pass name.
                intent.putExtra("movieName",bean.title)
                startActivity(intent)

            }
        } else {
            mBinding.categoryRv.adapter = categoryAdapter
            categoryAdapter.setOnItemClickListener { _, view, position ->
                val bean = categoryAdapter.getItem(position)
                val intent = Intent(mContext,MovieInfoActivity::class.java)
                intent.putExtra("movieId",bean.id)
                intent.putExtra("movieName",bean.name)
                startActivity(intent)
            }
        }


        // Two columns with 15dp gaps, converted to pixels for the current screen density.
        val manager = GridLayoutManager(mContext, 2)
        mBinding.categoryRv.layoutManager = manager
        mBinding.categoryRv.addItemDecoration(
            GridSpaceItemDecoration2(
                DensityUtil.dip2px(mContext, 15f)
            )
        )

        // The query runs off the main thread, and lifecycleScope cancels it if the activity is
        // destroyed before it finishes.
        lifecycleScope.launch (Dispatchers.IO){

            // A type outside 1 to 4 matches no branch, so nothing loads and the grid stays empty.
            when(type){

                // Types 1 and 2 run the same query; only type 4 uses queryCategory2.
                1 -> {

                    val list = DBManager.queryCategory1(movieCategory)
                    // setList is called on the main thread because it updates the RecyclerView.
                    withContext(Dispatchers.Main){
                        categoryAdapter.setList(list)

                    }
                }

                2 -> {
                    val list = DBManager.queryCategory1(movieCategory)
                    withContext(Dispatchers.Main){
                        categoryAdapter.setList(list)

                    }
                }
                //3为综艺
                3 -> {

                    val  list = DBManager.queryVarietyCategory(movieCategory)
                    Logx.e("onInitView", list.toString())
                    withContext(Dispatchers.Main){
                        varietyAdapter.setList(list)

                    }


                }
                4 -> {
                    val list = DBManager.queryCategory2(movieCategory)
                    withContext(Dispatchers.Main){
                        categoryAdapter.setList(list)

                    }
                }
            }

        }

    }

    override fun onInitData() {
    }
}
