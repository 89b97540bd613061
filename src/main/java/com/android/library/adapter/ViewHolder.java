/*
 * Wraps an inflated item view and caches its child views by id in a SparseArray, so each id is
 * searched once per holder. The setters fetch the view through getView, apply the value and return
 * this for chaining. The context is kept for the image loads passed to GlideUtil.
 */
package com.android.library.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.library.image.GlideUtil;

/**
 * 通用 ViewHolder，子 View 按 id 缓存
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public static ViewHolder get(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        return new ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // An id not in the layout gives null; SparseArray reads a stored null as absent, so
            // that id is searched again on every call.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: a wrong target type shows up as a ClassCastException at the caller, e.g.
        // setText given an ImageView's id.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageId(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * 加载网络地址或本地路径的图片
     */
    public ViewHolder setImageUrl(int viewId, String url) {
        GlideUtil.loadRemoteImage(mContext, url, getView(viewId));
        return this;
    }

    /**
     * 加载圆形图片
     */
    public ViewHolder setImageUrCircle(int viewId, String url) {
        GlideUtil.loadCircleImage(mContext, url, getView(viewId));
        return this;
    }
}
