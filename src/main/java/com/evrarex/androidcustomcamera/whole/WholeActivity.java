/*
 * A screen built on RVBaseActivity whose initGetData adds one BaseRecyclerBean, a label paired
 * with RecorderActivity, to the inherited mBaseRecyclerBeen list. Its itemClickBack is empty, so
 * item clicks do nothing here.
 */
package com.evrarex.androidcustomcamera.whole;

import android.view.View;

import com.evrarex.androidcustomcamera.base.activity.RVBaseActivity;
import com.evrarex.androidcustomcamera.base.beans.BaseRecyclerBean;
import com.evrarex.androidcustomcamera.whole.record.RecorderActivity;

public class WholeActivity extends RVBaseActivity {

    @Override
    protected void initGetData() {
        mBaseRecyclerBeen.add(new BaseRecyclerBean("视频录制这边走", RecorderActivity.class));
    }

    @Override
    public void itemClickBack(View view, int position, boolean isHeader, int tag) {
        
    }

}
