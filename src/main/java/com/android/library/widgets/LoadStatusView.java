/*
 * Shows one of several load states (loading, empty, error, network error) from an inflated layout,
 * or hides itself and reveals a caller-supplied content view. Construction inflates the layout and
 * binds the child views through getView, which throws if an id is missing. updateDataStatus
 * switches visibility according to the LoadStatus.DataStatus value. Clicks on the empty panel, the
 * error panel, the network-error refresh button and the optional retry button all go to
 * onReloadData, which forwards to the OnLoadDataListener if one is set. The remaining setters
 * customize texts, images, padding and background.
 */
package com.android.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.utils.LoadStatus;

import textsvn.mylibrary.R;

public class LoadStatusView extends LinearLayout{

    public View mLoadContainerView;
    public View mLoadingDataView;
    public View mLoadErrorView;
    public View mEmptyDataView;
    public TextView mTvEmtpyData;
    public TextView mSTvEmtpyData;
    public View mErrorNetView;
    /**
     * Public and never assigned in this class, yet updateDataStatus toggles it opposite to this
     * view, so a caller must set it before that call.
     */
    public View mNormalDataView;
    public ImageView mIvLoading;
    public TextView mErrorNetButton;
    private ImageView errorImage;
    private TextView aginButton;
    private TextView errorText;
    private ImageView nullImage;

    private Context mContext;
    private boolean isImageStyleLoading;

    public LoadStatusView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflates with this view as root so the children are attached; the lookups in
        // initLoadView only find them after this step.
        inflate(mContext, R.layout.layout_loadstatus, this);
        initLoadView();
    }

    /**
     * 初始化加载条状态布局
     */
    protected void initLoadView() {
        mLoadContainerView = getView(R.id.ll_load_data_status);
        mLoadingDataView = getView(R.id.ll_loading_data);
        mLoadErrorView = getView(R.id.ll_load_data_error);
        mEmptyDataView = getView(R.id.ll_empty_data);
        mTvEmtpyData = getView(R.id.tv_empty_data_default);
        mSTvEmtpyData = getView(R.id.tv_empty_data);
        mErrorNetView = getView(R.id.ll_error_net);
        errorImage = getView(R.id.load_data_error_image);
        aginButton = getView(R.id.failure_btn_reload);
        errorText = getView(R.id.load_data_error_text);
        mIvLoading = getView(R.id.mIvLoading);
        // The refresh button is searched only inside the network-error panel, and it bypasses
        // getView's existence check.
        mErrorNetButton = mErrorNetView.findViewById(R.id.btn_refresh);
        nullImage = getView(R.id.iv_empty_icon);
        // One shared listener, so a tap on the empty panel, the error panel or the refresh button
        // all trigger onReloadData.
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadData();
            }
        };
        mEmptyDataView.setOnClickListener(clickListener);
        mLoadErrorView.setOnClickListener(clickListener);
        mErrorNetButton.setOnClickListener(clickListener);
    }

    /**
     * 更新数据状态
     */
    public void updateDataStatus(LoadStatus.DataStatus status) {
        // NORMAL hides this whole view and shows the content view. Any other status shows the
        // container and only the panel that matches. For example, EMPTY makes mEmptyDataView
        // visible and sets the loading, error and network-error panels to GONE.
        if (status == LoadStatus.DataStatus.NORMAL) {
            setVisibility(GONE);
            mLoadContainerView.setVisibility(GONE);
            mNormalDataView.setVisibility(VISIBLE);
        } else {
            setVisibility(VISIBLE);
            mLoadContainerView.setVisibility(VISIBLE);
            mNormalDataView.setVisibility(GONE);
            mLoadingDataView.setVisibility(status == LoadStatus.DataStatus.LOADING ? VISIBLE : GONE);
            mEmptyDataView.setVisibility(status == LoadStatus.DataStatus.EMPTY ? VISIBLE : GONE);
            mLoadErrorView.setVisibility(status == LoadStatus.DataStatus.ERROR ? VISIBLE : GONE);
            mErrorNetView.setVisibility(status == LoadStatus.DataStatus.NETERROR ? VISIBLE : GONE);
        }
    }

    //设置空数据提示
    public void updateEmptyDataMessage(String messageText) {
        if (null == mTvEmtpyData) {
            throw new IllegalArgumentException("You must to call initLoadView() before updateEmptyDataMessage()!");
        }
        mTvEmtpyData.setText(messageText);
    }

    //设置空数据提示
    public void updateSEmptyDataMessage(String messageText) {
        if (null == mSTvEmtpyData) {
            throw new IllegalArgumentException("You must to call initLoadView() before updateEmptyDataMessage()!");
        }
        mSTvEmtpyData.setText(messageText);
        // Made visible on every call, so text set here appears even if the layout starts with this
        // view hidden.
        mSTvEmtpyData.setVisibility(VISIBLE);
    }

    //处理空数据有图片 无title的情况
    public void setEmptyImageNoPading() {
        // Removes the empty panel's padding and hides the default empty text, leaving the rest of
        // the panel as laid out.
        mEmptyDataView.setPadding(0, 0, 0, 0);
        mTvEmtpyData.setVisibility(GONE);
    }

    //处理空数据有图片 无title的情况
    public void setEmptyImageNoPading(int left, int top, int right, int botom) {
        mEmptyDataView.setPadding(left, top, right, botom);
    }

    public void setErrorText(String text) {
        if (null == errorText) {
            throw new IllegalArgumentException("You must to call initLoadView() before setErrorText()!");
        }
        errorText.setText(text);
    }

    public void setErrorButton(String text) {
        if (null == aginButton) {
            throw new IllegalArgumentException("You must to call initLoadView() before setErrorButton()!");
        }
        aginButton.setText(text);
        aginButton.setVisibility(VISIBLE);
        // Each call installs a new listener on the retry button that leads to onReloadData, the
        // same path as the panel clicks.
        aginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadData();
            }
        });
    }

    //设置空数据图片
    public void setEmptyImage(int resId) {
        if (null == nullImage) {
            throw new IllegalArgumentException("You must to call initLoadView() before setNullImage()!");
        }
        nullImage.setImageResource(resId);
    }

    public void setEmptyBackground(int backgroundRes) {
        mEmptyDataView.setBackgroundResource(backgroundRes);
    }

    public void setErrorImage(int resId) {
        if (null == errorImage) {
            throw new IllegalArgumentException("You must to call initLoadView() before setErrorImage()!");
        }
        errorImage.setImageResource(resId);
    }

    public void setLoadingImage(int id) {
        isImageStyleLoading = true;
        if (null == mIvLoading) {
            throw new IllegalArgumentException("You must to call initLoadView() before setLoadingImage()!");
        }
        // Also forces the loading image visible, whatever its state in the layout.
        mIvLoading.setImageResource(id);
        mIvLoading.setVisibility(VISIBLE);
    }

    /**
     * Public, so it can be set directly or through setOnLoadData. When it is null, reload clicks
     * do nothing.
     */
    public OnLoadDataListener onLoadData;

    public interface OnLoadDataListener {

        //重新加载数据
        public void onLoadData();
    }

    /**
     * 重新加载数据处理
     */
    protected void onReloadData() {
        if (onLoadData != null) {
            onLoadData.onLoadData();
        }
    }

    /**
     * Casts to whatever type the caller's variable expects, so a wrong type fails with
     * ClassCastException at the assignment. A missing id fails at once with its hex value; for
     * example, id 255 reports view 0xff.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("view 0x" + Integer.toHexString(id) + " doesn't exist");
        }
        return (T) view;
    }


    public OnLoadDataListener getOnLoadData() {
        return onLoadData;
    }

    public void setOnLoadData(OnLoadDataListener onLoadData) {
        this.onLoadData = onLoadData;
    }
}
