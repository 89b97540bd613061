/*
 * Presents a full-window grid of four share targets: QQ, QQ zone, WeChat and WeChat moments.
 * Tapping one shares the ShareEntity passed in the launch intent through the Umeng social SDK.
 * actionStart puts the entity under "data", and initData reads it back and builds the TabEntity
 * list. clickItem turns the tapped entry's type code into a SHARE_MEDIA platform and shares a web
 * link built from the entity. Activity results are forwarded to UMShareAPI so the SDK can finish
 * its callbacks.
 */
package com.solvodor.scanner.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.ShareAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.entity.ShareEntity;
import com.solvodor.scanner.entity.TabEntity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity implements View.OnClickListener, ClickItemListener {
    /**
     * Type codes stored in each TabEntity. clickItem switches on these exact strings to choose the
     * platform.
     */
    public static final String WEIXIN = "1";
    public static final String MOMENTS = "2";
    public static final String QQSHARE = "3";
    public static final String QQSPACE = "4";
    private RecyclerView mRecyclerView;
    private List<TabEntity> data = new ArrayList<>();
    private ShareAdapter shareAdapter;
    private ShareEntity shareEntity;
    /**
     * Every callback is empty, and only the QQ share attaches this listener, so share outcomes are
     * not acted on.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    public static void actionStart(Activity activity,ShareEntity shareEntity){
        Intent intent=new Intent(activity,ShareActivity.class);
        intent.putExtra("data",shareEntity);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        // Both -1 values equal MATCH_PARENT, so the window fills the screen and the outer
        // layout_group can catch taps outside the grid.
        getWindow().setLayout(-1, -1);
        getWindow().setGravity(Gravity.CENTER);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.layout_group).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Must hold a ShareEntity, because clickItem reads its URL, title, image and description
        // on every tap.
        shareEntity=getIntent().getParcelableExtra("data");
        data.add(new TabEntity("QQ", R.mipmap.icon_qq, QQSHARE));
        data.add(new TabEntity("QQ空间", R.mipmap.icon_qq_space, QQSPACE));
        data.add(new TabEntity("微信", R.mipmap.icon_weixin, WEIXIN));
        data.add(new TabEntity("朋友圈", R.mipmap.icon_weixin_space, MOMENTS));

        shareAdapter = new ShareAdapter(this, data);
        // Four columns for four entries, so all targets sit in one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(shareAdapter);
        shareAdapter.setClickItemListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the background group or the cancel text both close the sheet.
            case R.id.layout_group:
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the QQ and WeChat flows to the Umeng SDK, which is needed for share
        // callbacks such as umShareListener to arrive.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void clickItem(View view, int position) {
        // The position indexes data in the order added in initData (QQ, QQ zone, WeChat, moments),
        // which is also the order the adapter received.
        TabEntity tab = data.get(position);
        UMWeb web = new UMWeb(shareEntity.getShareUrl());
        web.setTitle(shareEntity.getShareTtile());//标题
        web.setThumb(new UMImage(this, shareEntity.getShareImgResId()));  //缩略图
        web.setDescription(shareEntity.getShareContent());//描述

        // Each case builds a new ShareAction with the same web media. Only the platform changes,
        // and only QQ sets a callback.
        switch (tab.getType()) {
            case WEIXIN:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                break;
            case MOMENTS:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                break;
            case QQSHARE:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share();
                break;
            case QQSPACE:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                break;
        }
    }
}
