/*
 * Lets the user pick a document type from a horizontal list and confirm it. The constructor
 * inflates layout_document, fills the type list according to LanguageActivityManager.isZH() and
 * hands the same list to a DocumentSelectAdapter. Tapping an item logs an analytics event for its
 * id and, if the choice changes, updates the adapter highlight and the background image. The
 * confirm button then passes the selected TabEntity to OnDocumentListener. selectPosition is an
 * index into the list, while setTypeSelectPosition selects by TabEntity id.
 */
package com.solvodor.scanner.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.ad.DocumentSelectAdapter;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class DocumentView extends RelativeLayout implements View.OnClickListener, ClickItemListener {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private List<TabEntity> data = new ArrayList<>();
    private DocumentSelectAdapter adapter;
    private OnDocumentListener onDocumentListener;
    /**
     * Index into data, 0 by default. The adapter highlight and background are not applied until
     * setSelectPosition or setTypeSelectPosition runs, but confirming before that still returns
     * the first entry.
     */
    private int selectPosition;
    private ImageView ivBg;

    public void setOnDocumentListener(OnDocumentListener onDocumentListener) {
        this.onDocumentListener = onDocumentListener;
    }

    public DocumentView(Context context) {
        this(context, null);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_document, this);
        // initView must run before initData, because it finds mRecyclerView and fills data, and
        // the adapter setup uses both.
        initView();
        initData();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        ivBg = findViewById(R.id.iv_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        initTabData();

    }

    private void initData() {
        adapter = new DocumentSelectAdapter(mContext, data);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickItemListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (onDocumentListener != null) {
                    // Reads the entry at selectPosition; both branches of initTabData add at least
                    // two entries, so index 0 is always present.
                    onDocumentListener.documentType(data.get(selectPosition));
                }
                break;
        }
    }

    private void initTabData() {

        // A result of 0 gives eight types with ids 5 to 12, several with fixed Chinese titles; any
        // other result gives only ids 8 and 7, in that order.
        if (LanguageActivityManager.isZH() == 0) {

            data.add(new TabEntity(5, "身份证", R.mipmap.icon_document_id, R.mipmap.icon_documentx_id));
            data.add(new TabEntity(6, "户口本", R.mipmap.icon_document_book, R.mipmap.icon_documentx_book));
            data.add(new TabEntity(7, mContext.getString(R.string.camera_id_card_passport), R.mipmap.icon_document_passport, R.mipmap.icon_documentx_passport));
            data.add(new TabEntity(8, mContext.getString(R.string.camera_id_card_drive_license), R.mipmap.icon_document_driver, R.mipmap.icon_documentx_driver));
            data.add(new TabEntity(9, "行驶证", R.mipmap.icon_document_driving, R.mipmap.icon_documentx_driving));
            data.add(new TabEntity(10, "银行卡", R.mipmap.icon_document_card, R.mipmap.icon_documentx_card));
            data.add(new TabEntity(11, "房产证", R.mipmap.icon_document_house, R.mipmap.icon_documentx_house));
            data.add(new TabEntity(12, "营业执照", R.mipmap.icon_document_business, R.mipmap.icon_documentx_business));

        } else {
            // 英文
            data.add(new TabEntity(8, mContext.getString(R.string.camera_id_card_drive_license), R.mipmap.icon_document_driver, R.mipmap.icon_documentx_driver));
            data.add(new TabEntity(7, mContext.getString(R.string.camera_id_card_passport), R.mipmap.icon_document_passport, R.mipmap.icon_documentx_passport));

        }

    }

    @Override
    public void clickItem(View v, int position) {

        switch (data.get(position).getId()) {
            case 5:
                AppMobclickAgent.onEvent(mContext, "Credential_identity_card");
                break;
            case 6:
                AppMobclickAgent.onEvent(mContext, "Credential_family_register");
                break;
            case 7:
                AppMobclickAgent.onEvent(mContext, "Credential_passport");
                break;
            case 8:
                AppMobclickAgent.onEvent(mContext, "Credential_driver_license");
                break;
            case 9:
                AppMobclickAgent.onEvent(mContext, "Credential_driving_license");
                break;
            case 10:
                AppMobclickAgent.onEvent(mContext, "Credential_bankcard");
                break;
            case 11:
                AppMobclickAgent.onEvent(mContext, "Credential_property");
                break;
            case 12:
                AppMobclickAgent.onEvent(mContext, "Credential_business_license");
                break;
        }

        if (selectPosition != position) {
            setSelectPosition(position);
        }
    }

    /**
     * There is no bounds check: position must index data, because upDataUISelect reads
     * data.get(position).
     */
    public void setSelectPosition(int position) {
        LogUtils.d(position);
        selectPosition = position;
        upDataUISelect();
    }

    /**
     * Finds the first entry whose id equals type; if none matches, the selection stays as it was.
     * In the two-entry list, type 7 selects index 1.
     */
    public void setTypeSelectPosition(int type) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == type) {
                selectPosition = i;
                upDataUISelect();
                break;
            }
        }
    }

    /**
     * Tells the adapter the new index, switches the background to the entry's getOtherResId
     * resource, then rebinds every row with notifyDataSetChanged.
     */
    public void upDataUISelect() {
        adapter.setSelectedPosition(selectPosition);
        ivBg.setImageResource(data.get(selectPosition).getOtherResId());
        adapter.notifyDataSetChanged();

    }


    /**
     * Receives the TabEntity that is selected when the confirm button is pressed.
     */
    public interface OnDocumentListener {
        void documentType(TabEntity data);
    }

}
