/*
 * Shows a titled, vertically scrolling list of images, one row per Integer in the list passed at
 * launch. actionStart packs the list and title into the Intent, and initData reads them back under
 * the same keys, builds an adapter and attaches it.
 */
package com.solvodor.scanner.ui.center;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.CommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;

import java.util.ArrayList;

public class CourseImageActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private ArrayList<Integer> data;

    /**
     * The extra keys "data" and "title" must match the ones read in initData, or the screen gets
     * no list or title.
     */
    public static void actionStart(Activity mContext, ArrayList<Integer> data, String title) {
        Intent intent = new Intent(mContext, CourseImageActivity.class);
        intent.putIntegerArrayListExtra("data", data);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
    }

    @Override
    protected void initData() {
        data = getIntent().getIntegerArrayListExtra("data");
        String title = getIntent().getStringExtra("title");
        mTitleBar.setTitle(title);
        // The adapter inflates item_image for each element and hands that element's Integer to
        // setImageId for the row's image view.
        CommonAdapter commonAdapter = new CommonAdapter<Integer>(this, R.layout.item_image, data) {
            @Override
            public void convert(ViewHolder holder, Integer id, int position) {
                holder.setImageId(R.id.mIvImageView, id);
            }
        };
        // LinearLayoutManager defaults to a vertical orientation, so the images stack top to
        // bottom.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(commonAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_image;
    }
}
