/*
 * Builds the settings list, and some of its rows depend on LanguageActivityManager.isZH(). The
 * language row and its dialog labels appear only when isZH() is non-zero, the privacy and
 * agreement rows always appear, and the SDK-list row appears only when isZH() is not 1. Tapping a
 * row dispatches on its type string to a web page, the language sheet or another settings screen.
 * Picking a language in the sheet applies it through MultiLanguages and, if that succeeds,
 * restarts the app at MainActivity.
 */
package com.solvodor.scanner.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.library.adapter.ClickItemListener;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.CenterContentAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.entity.CenterCategoryEntity;
import com.solvodor.scanner.entity.DialogLabelEntity;
import com.solvodor.scanner.entity.HeaderEntity;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.webview.CommonH5Actvity;
import com.solvodor.scanner.ui.webview.WebUrlActivity;
import com.solvodor.scanner.widgets.dialog.BottomListDialog;
import com.hjq.language.MultiLanguages;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MoreSettingActivity extends BaseActivity implements ClickItemListener {
    @BindView(R.id.rl_list)
    RecyclerView mRlList;

    private CenterContentAdapter adapter;
    private List<CenterCategoryEntity> data = new ArrayList<>();
    private BottomListDialog bottomListDialog;
    private List<DialogLabelEntity> dialogLabelEntities = new ArrayList<>();
    /**
     * Counts taps on the "current_version" row and is reset after every fifteenth tap.
     */
    private int downCount = 0;

    public static void actionStart(Activity mContext) {
        Intent intent = new Intent(mContext, MoreSettingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected void initView() {
        mRlList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps data while the list is still empty. It is attached in initData only
        // after all rows are added.
        adapter = new CenterContentAdapter(this, data);
        adapter.setClickItemListener(this);
    }

    @Override
    protected void initData() {
        if (LanguageActivityManager.isZH() != 0) {
            // The row's value text shows the current app language's display name. initDialog runs
            // only on this branch, so the language labels exist only when this row does.
            data.add(new CenterCategoryEntity("setting_language", getString(R.string.setting_language), R.mipmap.icon_setting_language, MultiLanguages.getAppLanguage(this).getDisplayName(), true));
            initDialog();
        }
        data.add(new CenterCategoryEntity("privacy_protocol", getString(R.string.setting_privacy), R.mipmap.icon_privacy_protocol, null));
        data.add(new CenterCategoryEntity("user_agreement", getString(R.string.setting_agreement), R.mipmap.icon_user_agreement, null));
        if (LanguageActivityManager.isZH() != 1) {
            data.add(new CenterCategoryEntity("cooperation_sdk", "第三方SDK列表", R.mipmap.icon_privacy_protocol, null));
        }

        mRlList.setAdapter(adapter);
    }


    private void initDialog() {
        // The listener matches these by position: 0 English, 1 Chinese, 2 cancel.
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.language_english)));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#222222"), getString(R.string.language_chinese)));
        dialogLabelEntities.add(new DialogLabelEntity(Color.parseColor("#FF5151"), getString(R.string.common_cancel)));
    }

    private void showBottomDialog() {
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog(this, dialogLabelEntities);
            bottomListDialog.setTitle(getString(R.string.language_name));
            bottomListDialog.setDialogBottomListener((label, i) -> {
                // The choice is taken by position, so any other index (the cancel row) only closes
                // the sheet.
                if (i == 0) {
                    setAppLanguage(Locale.ENGLISH);
                } else if ((i == 1)) {
                    setAppLanguage(Locale.CHINESE);
                }
                bottomListDialog.dismiss();
            });
        }
        bottomListDialog.show();
    }

    @Override
    public void clickItem(View view, int position) {
        // The switch matches on the row's type string; a type with no case does nothing.
        String type = data.get(position).getType();
        switch (type) {
            case "privacy_protocol":
                WebUrlActivity.Companion.actionActivity(this, "http://www.docs-host.example/html/privacy_scanner.html", getString(R.string.setting_privacy));
                break;
            case "user_agreement":
                WebUrlActivity.Companion.actionActivity(this, "http://www.docs-host.example/html/eula_scanner.html", getString(R.string.setting_agreement));
                break;
            case "cooperation_sdk":
                CommonH5Actvity.actionStart(this, "http://www.docs-host.example/sdk_scanner.txt", "第三方SDK列表", true, true, true);
                break;
            case "setting_language":
                showBottomDialog();
                break;
            case "ad_setting":
                SwitchSettingActivity.Companion.actionStart(this, SwitchSettingActivity.Companion.getTAG_AD_SETTING());
                break;
            case "current_version":
                downCount++;
                // For example, the fifteenth tap shows the channel in a toast and resets the
                // count, so the next toast comes on the thirtieth tap.
                if (downCount == 15) {
                    ToastHelper.showDefaultToast(HeaderEntity.Companion.getInstance().getChannel());
                    downCount = 0;
                }
                break;
            case "recommend_ation":
                SwitchSettingActivity.Companion.actionStart(this, SwitchSettingActivity.Companion.getTAG_RECOMMEND_ATION());
                break;
            case "area_recommend":
                SwitchSettingActivity.Companion.actionStart(this, SwitchSettingActivity.Companion.getTAG_AREA_RECOMMEND());
                break;
        }

    }

    private void setAppLanguage(Locale locale) {
        // 获取之前选择的语种和当前设置的语种进行比较
        if (MultiLanguages.getAppLanguage(this) == locale) {
            return;
        }
        // 重新设置应用当前的语言
        boolean result = MultiLanguages.setAppLanguage(this, locale);
        // Only a successful change closes every open activity and starts MainActivity fresh. If
        // the change fails, the current screen stays open.
        if (result) {
            ActivityUtils.finishAllActivities();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

}
