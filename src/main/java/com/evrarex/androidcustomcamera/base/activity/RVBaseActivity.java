/*
 * Shows the beans that a subclass's initGetData puts into mBaseRecyclerBeen as a vertical list of
 * item_common rows. initView calls initGetData first, then sets a linear layout manager and an
 * adapter that reads the list directly rather than a copy of it. For a bean with no class, the
 * row's button reports each tap to itemClickBack with the row's current position and the bean's
 * tag. Rows whose bean has a class get no listener from this adapter.
 */
package com.evrarex.androidcustomcamera.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrarex.androidcustomcamera.base.adapter.CommonViewHolder;
import com.evrarex.androidcustomcamera.base.beans.BaseRecyclerBean;
import com.good.theater.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of buttons, one per bean that initGetData adds: a bean with a class opens it, a bean with
 * a tag calls itemClickBack.
 */
public abstract class RVBaseActivity extends BaseActivity {
    RecyclerView mBaseRv;
    protected List<BaseRecyclerBean> mBaseRecyclerBeen = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_rv_base;
    }

    @Override
    public void initView() {
        // This runs before the adapter is attached, so the first layout already counts the
        // subclass's beans.
        initGetData();
        mBaseRv.setLayoutManager(new LinearLayoutManager(this));
        mBaseRv.setAdapter(new RecyclerView.Adapter<CommonViewHolder>() {
            @NonNull
            @Override
            public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CommonViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_common, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
                BaseRecyclerBean bean = mBaseRecyclerBeen.get(position);
                holder.setDataSource(bean, RVBaseActivity.this);
                if (bean.getClazz() == null) {
                    // The position is read from holder.getAdapterPosition() at tap time rather
                    // than captured at bind time, so it stays current if rows move. This adapter
                    // always passes isHeader as false.
                    holder.itemView.findViewById(R.id.btn_item_common).setOnClickListener(v ->
                            itemClickBack(v, holder.getAdapterPosition(), false, bean.getTag()));
                }
            }

            @Override
            public int getItemViewType(int position) {
                // The bean's view type is passed on, but onCreateViewHolder ignores viewType and
                // inflates item_common for every type.
                return mBaseRecyclerBeen.get(position).getViewType();
            }

            @Override
            public int getItemCount() {
                return mBaseRecyclerBeen.size();
            }
        });
    }

    protected abstract void initGetData();

    public abstract void itemClickBack(View view, int position, boolean isHeader, int tag);
}
