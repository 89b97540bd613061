/*
 * A compound view that inflates layout_error into itself and switches between a loading panel and
 * an error panel. The showEmpty and showNetworkError overloads fill in a default image and
 * message, then pass to showType, which sets the image and title, swaps the panels and decides
 * whether the reload text shows. showLoading swaps the panels back. A listener set through
 * setReLoadListener is reachable only while showType leaves the reload text visible.
 */
package com.solvodor.scanner.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.utils.StringUtils;
import com.solvodor.scanner.R;

public class ErrorCustomView extends LinearLayout {
    /**
     * Tags read by showType: EMPTY hides the reload text, and TIME_OUT or any other tag shows it.
     */
    private final String EMPTY = "empty"; //暂时只有2个状态，空和网络问题，原则上推荐用枚举
    private final String TIME_OUT = "time_out";
    private TextView errorTtile, errorReload;
    private LinearLayout layoutLoading;
    private ImageView errorImage;
    private LinearLayout layoutError;//显示错误的布局

    public ErrorCustomView(Context context) {
        this(context, null);
    }

    public ErrorCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so inflation and the child lookups happen once per
     * instance; every show method relies on these cached children.
     */
    public ErrorCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_error, this);

        errorTtile = (TextView) findViewById(R.id.error_title);
        errorReload = (TextView) findViewById(R.id.error_reload);
        layoutLoading = (LinearLayout) findViewById(R.id.layout_loading);
        errorImage = (ImageView) findViewById(R.id.error_image);
        layoutError = (LinearLayout) findViewById(R.id.layout_error);
    }

    public void setReLoadListener(OnClickListener onClickListener) {
        if (errorReload != null) {
            errorReload.setOnClickListener(onClickListener);
        }
    }


    public void showEmpty() {
        showEmpty(-1);
    }

    /**
     * Any id of zero or less, including the -1 passed by showEmpty(), selects R.mipmap.empty.
     */
    public void showEmpty(int imageId) {
        showEmpty(imageId, null);
    }

    public void showEmpty(int imageId, String message) {
        int resImageId = imageId>0?imageId:R.mipmap.empty;
        String resMessage = message!=null?message:"数据为空";
        showType(resImageId, resMessage, EMPTY);
    }

    public void showNetworkError(){
        showNetworkError(-1);
    }

    public void showNetworkError(int imageId){
        showNetworkError(imageId, null);
    }

    /**
     * Uses the same default image as showEmpty; only the default message and the TIME_OUT tag
     * differ.
     */
    public void showNetworkError(int imageId, String message) {
        int resImageId = imageId>0?imageId:R.mipmap.empty;
        String resMessage = message!=null?message:"网络连接错误";
        showType(resImageId, resMessage, TIME_OUT);
    }

    /**
     * Repeats the image and message fallbacks, so direct callers get the same defaults as the
     * wrappers. type must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public void showType(int imageId, String message, String type) {
        if (imageId <= 0) {
            errorImage.setImageResource(R.mipmap.empty);
        } else {
            errorImage.setImageResource(imageId);
        }
        if (StringUtils.isEmpty(message)) {
            message = "未知错误";
            errorTtile.setText(message);
        } else {
            errorTtile.setText(message);
        }

        layoutLoading.setVisibility(GONE);
        layoutError.setVisibility(VISIBLE);
        switch (type) {
            case TIME_OUT:
                errorReload.setVisibility(VISIBLE);
                break;
            case EMPTY:
                errorReload.setVisibility(GONE);
                break;
            default:
                errorReload.setVisibility(VISIBLE);
                break;
        }

    }

    /**
     * Leaves the image, title and reload state from the last showType in place, so they reappear
     * unchanged once an error is shown again.
     */
    public void showLoading() {
        layoutLoading.setVisibility(VISIBLE);
        layoutError.setVisibility(GONE);
    }

}
