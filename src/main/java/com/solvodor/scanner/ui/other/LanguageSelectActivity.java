/*
 * Shows a fixed list of nine languages, each with a label, a code and an icon, and returns the
 * chosen one to the caller. The caller passes the current position; choosing a different row or
 * pressing the title bar's left button finishes with RESULT_OK, with the LanguageEntity under
 * "data" and its index under "position".
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.LanguageSelectAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.entity.LanguageEntity;
import com.solvodor.scanner.widgets.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectActivity extends BaseActivity implements ClickItemListener, TitleBarView.TitleBarClickListener {

    private List<LanguageEntity> data = new ArrayList<>();
    private LanguageSelectAdapter adapter;
    private int selectedPosition;

    /**
     * Uses request code 1, so the caller gets the result in onActivityResult; actionStartb does
     * the same.
     */
    public static void actionStart(Activity activity, int position) {
        Intent intent = new Intent(activity, LanguageSelectActivity.class);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 1);
    }

    public static void actionStartb(Activity activity, int position) {
        Intent intent = new Intent(activity, LanguageSelectActivity.class);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void initView() {
        // leftClick indexes data with this value, so it must be between 0 and 8.
        selectedPosition = getIntent().getIntExtra("position", 0);
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LanguageSelectAdapter(this, data);
        adapter.setSelectedPosition(selectedPosition);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickItemListener(this);
        mTitleBar.setTitleBarClickListener(this);
    }

    @Override
    protected void initData() {
        // The order of these entries defines the positions that callers pass in and get back.
        data.add(new LanguageEntity(getString(R.string.language_chinese), "CHN_ENG", R.mipmap.icon_language_chn_eng));
        data.add(new LanguageEntity(getString(R.string.language_english), "ENG", R.mipmap.icon_language_eng));
        data.add(new LanguageEntity(getString(R.string.language_japanese), "JAP", R.mipmap.icon_language_jap));
        data.add(new LanguageEntity(getString(R.string.language_spanish), "SPA", R.mipmap.icon_language_spa));
        data.add(new LanguageEntity(getString(R.string.language_russian), "RUS", R.mipmap.icon_language_rus));
        data.add(new LanguageEntity(getString(R.string.language_italian), "ITA",R.mipmap.icon_language_ita));
        data.add(new LanguageEntity(getString(R.string.language_german), "GER", R.mipmap.icon_language_ger));
        data.add(new LanguageEntity(getString(R.string.language_french), "FRE", R.mipmap.icon_language_fre));
        data.add(new LanguageEntity(getString(R.string.language_portuguese), "POR", R.mipmap.icon_language_por));
    }

    @Override
    public void clickItem(View view, int position) {
        // Tapping the selected row does nothing; tapping another row returns it at once through
        // leftClick.
        if (selectedPosition != position) {
            selectedPosition = position;
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            leftClick();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_select;
    }

    /**
     * Returns the current selection even if it did not change.
     */
    @Override
    public void leftClick() {
        Intent intent = new Intent();
        // putExtra needs LanguageEntity to be Serializable or Parcelable for this to compile.
        intent.putExtra("data", data.get(selectedPosition));
        intent.putExtra("position",selectedPosition);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void rightClick(View view) {

    }
}
