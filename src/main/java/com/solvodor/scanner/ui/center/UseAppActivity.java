/*
 * Shows two tutorial buttons. Each tap opens CourseImageActivity with its own title and a freshly
 * built list of image resource ids.
 */
package com.solvodor.scanner.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;

import java.util.ArrayList;

public class UseAppActivity extends BaseActivity implements View.OnClickListener {
    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, UseAppActivity.class));
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_add_use).setOnClickListener(this);
        findViewById(R.id.tv_download_use).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_app;
    }

    @Override
    public void onClick(View v) {
        // Each button pairs one image list with its tutorial title.
        switch (v.getId()) {
            case R.id.tv_add_use:
                CourseImageActivity.actionStart(this, getSendImage(), "能量兑换成现金教程");
                break;
            case R.id.tv_download_use:
                CourseImageActivity.actionStart(this, getDownloadImage(), "奖品兑换教程");
                break;
        }
    }

    /**
     * Builds a new list on each call, holding a single mipmap id.
     */
    private ArrayList<Integer> getDownloadImage() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.mipmap.icon_delete_while);
        return list;
    }

    /**
     * Builds a new list on each call, holding a single mipmap id, the same one the download list
     * uses.
     */
    private ArrayList<Integer> getSendImage() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.mipmap.icon_delete_while);
        return list;
    }
}
