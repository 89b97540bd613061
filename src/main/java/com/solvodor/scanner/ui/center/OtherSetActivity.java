/*
 * Lists three settings rows, clear cache, privacy policy and user agreement, in a RecyclerView and
 * handles taps on them. Each row is a CenterCategoryEntity whose type key, set in initData, is
 * matched again in clickItem. The adapter shares the data list, so editing an entry and calling
 * notifyDataSetChanged redraws that row.
 */
package com.solvodor.scanner.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.CenterContentAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.entity.CenterCategoryEntity;
import com.solvodor.scanner.ui.webview.WebUrlActivity;
import com.solvodor.scanner.utils.CacheUtil;

import java.util.ArrayList;
import java.util.List;

public class OtherSetActivity extends BaseActivity implements ClickItemListener {
    private RecyclerView mRecyclerView;
    private CenterContentAdapter adapter;
    /**
     * Shared with the adapter; clickItem reads it by the tapped position, so order here is display
     * order.
     */
    private List<CenterCategoryEntity> data = new ArrayList<>();

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, OtherSetActivity.class));
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
    }

    @Override
    protected void initData() {

        String cacheSize = null;
        // If measuring the cache throws, cacheSize stays null and the row is still added without a
        // size.
        try {
            cacheSize = CacheUtil.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.add(new CenterCategoryEntity("clear_cache", "清除缓存", R.mipmap.icon_qq, cacheSize));
        data.add(new CenterCategoryEntity("privacy_protocol", "隐私政策", R.mipmap.icon_qq, null));
        data.add(new CenterCategoryEntity("user_agreement", "用户许可", R.mipmap.icon_qq, null));
        adapter = new CenterContentAdapter(this, data);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setClickItemListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other;
    }

    @Override
    public void clickItem(View view, int position) {
        CenterCategoryEntity entity = data.get(position);
        // The cases must match the type keys given in initData; an unmatched key does nothing.
        switch (entity.getType()) {
            case "user_agreement":  //用户协议
                // The web page opens with the agreement title from resources.
                WebUrlActivity.Companion.actionActivity(this, "http://www.app-docs.example/html/eula_scanner.html", getString(R.string.setting_agreement));
                break;

            case "clear_cache":
                // After clearing, the size label is set to "0M" directly rather than measured
                // again.
                CacheUtil.clearAllCache(this);
                entity.setOther("0M");
                adapter.notifyDataSetChanged();
                break;

            case "privacy_protocol": //隐私政策
                WebUrlActivity.Companion.actionActivity(this, "http://www.app-docs.example/html/privacy_scanner.html", getString(R.string.setting_privacy));
                break;
        }
    }
}
