/*
 * Lets the user pick a translation language from a list in a centered window 80% of the screen
 * wide and 70% tall. The caller sets the side (source or target) and the preselected index with
 * setType, then calls show, which rebuilds the list for that side and marks the selection. A tap
 * reports the chosen entry, the side and its index to OnLanguageListener and closes the dialog.
 * Only the source side starts with an automatic-detection entry, so indexes differ by one between
 * the two sides.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.TranslateLanguageAdapter;
import com.solvodor.scanner.entity.TranslateLanguageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:选择语言弹框
 */
public class TranslateLanguageDialog extends Dialog implements ClickItemListener {
    /**
     * Values for type: TYPE_FROM picks the source language, TYPE_TO the target.
     */
    public static final int TYPE_FROM = 1, TYPE_TO = 2;
    private Context mContext;
    private OnLanguageListener onLanguageListener;
    private RecyclerView mRecyclerView;
    private TranslateLanguageAdapter languageAdapter;
    /**
     * type decides whether the auto entry is listed; selectPosition is an index into the list
     * built for that type.
     */
    private int type, selectPosition;
    /**
     * The same list the adapter was built with; show refills it in place and clickItem reads from
     * it, so positions match what the adapter displays.
     */
    private List<TranslateLanguageEntity> data = new ArrayList<>();

    public void setOnLanguageListener(OnLanguageListener onLanguageListener) {
        this.onLanguageListener = onLanguageListener;
    }

    /**
     * Must be called before show, since show reads both values; the position must be counted for
     * the same type, e.g. English is index 2 for TYPE_FROM but 1 for TYPE_TO.
     */
    public void setType(int type, int selectPosition) {
        this.type = type;
        this.selectPosition = selectPosition;
    }

    public TranslateLanguageDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        mContext = context;
        Window window = getWindow();
        if (null != window)
            window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_translate_language);
        initView();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        languageAdapter = new TranslateLanguageAdapter(mContext, data);
        mRecyclerView.setAdapter(languageAdapter);
        languageAdapter.setClickItemListener(this);
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        // On a 1080 by 2340 screen this gives 864 wide and 1638 tall; the int cast drops any
        // fraction.
        p.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        p.height = (int) (d.heightPixels * 0.7); // 高度设置为屏幕的0.7
        p.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        this.getWindow().setAttributes(p); // 设置生效
        setCanceledOnTouchOutside(true); // 用户在此dialog外面 点空白处 自动取消dialog
    }

    @Override
    public void show() {
        // The list is rebuilt on every show, so a type set between two shows takes effect; the
        // adapter is told about the change only after the refill.
        super.show();
        data.clear();
        data.addAll(getData());
        languageAdapter.setSelectPosition(selectPosition);
        languageAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a fresh list on each call: 28 languages in fixed order for TYPE_TO, 29 with auto at
     * index 0 for TYPE_FROM; each entry pairs a display name with a short code.
     */
    private List<TranslateLanguageEntity> getData() {
        List<TranslateLanguageEntity> data = new ArrayList<>();
        //自动检测只有选择源语言的情况下可以
        if (type == TYPE_FROM)
            data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_auto), "auto"));
        // From here on the order is the same for both types, shifted down by one when auto is
        // present.
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_chinese), "zh"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_english), "en"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_cantonese), "yue"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_classical_chinese), "wyw"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_japanese), "jp"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_korean), "kor"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_french), "fra"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_spanish), "spa"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_thai), "th"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_arabic), "ara"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_russian), "ru"));

        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_portuguese), "pt"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_german), "de"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_italian), "it"));

        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_greek), "el"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_hutch), "nl"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_polish), "pl"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_bulgarian), "bul"));

        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_estonian), "est"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_danish), "dan"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_finnish), "fin"));

        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_czech), "cs"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_romanian), "rom"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_slovenian), "slo"));

        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_swedish), "swe"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_hungarian), "hu"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_traditional_chinese), "cht"));
        data.add(new TranslateLanguageEntity(mContext.getString(R.string.language_vietnamese), "vie"));
        return data;
    }

    @Override
    public void clickItem(View view, int position) {
        // position indexes data, so it must come from the list the adapter shows; dismiss runs
        // whether or not a listener is set.
        if (null != onLanguageListener)
            onLanguageListener.languageReturn(data.get(position), type, position);
        dismiss();
    }

    public interface OnLanguageListener {
        void languageReturn(TranslateLanguageEntity languageEntity, int type, int position);
    }
}
