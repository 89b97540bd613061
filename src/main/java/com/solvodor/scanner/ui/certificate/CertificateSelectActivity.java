/*
 * Lists eight preset photo sizes and returns the chosen one to the caller. The caller passes the
 * current index, which the adapter highlights. Picking a different row, or pressing the left title
 * button, ends the screen with RESULT_OK carrying the RatioEntity and its index.
 */
package com.solvodor.scanner.ui.certificate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.CertificateSelectAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.entity.RatioEntity;
import com.solvodor.scanner.widgets.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 尺寸选择
 */
public class CertificateSelectActivity extends BaseActivity implements ClickItemListener, TitleBarView.TitleBarClickListener {

    private RecyclerView mRecyclerView;
    private CertificateSelectAdapter adapter;
    /**
     * Filled in initData after the adapter is given this list.
     */
    private List<RatioEntity> data = new ArrayList<>();

    /**
     * Index into data; it must stay in 0 to 7 for leftClick's get to succeed.
     */
    private int selectedPosition;

    public static void actionStart(Activity context, int position) {
        Intent intent = new Intent(context, CertificateSelectActivity.class);
        intent.putExtra("position", position);
        // Request code 1 is the one the calling activity gets back in its result.
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_size_select;
    }

    @Override
    protected void initView() {
        // With no extra, the first size is selected.
        selectedPosition = getIntent().getIntExtra("position", 0);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CertificateSelectAdapter(this, data);
        adapter.setSelectedPosition(selectedPosition);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickItemListener(this);
        mTitleBar.setTitleBarClickListener(this);
    }

    @Override
    protected void initData() {
        // Order fixes the indices returned to the caller: 0 is "一寸" and 7 is "五寸".
        data.add(new RatioEntity("一寸", 25, 35, 295, 413));
        data.add(new RatioEntity("二寸", 35, 49, 413, 579));
        data.add(new RatioEntity("小一寸", 22, 32, 260, 378));
        data.add(new RatioEntity("大一寸", 33, 48, 390, 567));
        data.add(new RatioEntity("小二寸", 35, 45, 413, 531));
        data.add(new RatioEntity("大二寸", 35, 53, 413, 626));
        data.add(new RatioEntity("三寸", 55, 84, 649, 991));
        data.add(new RatioEntity("五寸", 89, 127, 1050, 1499));
    }

    @Override
    public void clickItem(View view, int position) {
        // Tapping the row that is already selected does nothing. Tapping another row, for example
        // 0 after opening at 2, highlights it and returns at once.
        if (selectedPosition != position) {
            selectedPosition = position;
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            leftClick();
        }

    }

    @Override
    public void rightClick(View view) {

    }

    /**
     * The back arrow also returns RESULT_OK, so the caller gets the current selection even when
     * nothing changed.
     */
    @Override
    public void leftClick() {
        Intent intent = new Intent();
        intent.putExtra("data", data.get(selectedPosition));
        intent.putExtra("position", selectedPosition);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
