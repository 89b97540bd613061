/*
 * Gives typed access to the nine views of the dialog_vip_coupon layout: two ImageViews, a
 * RecyclerView and five TextViews under a LinearLayout root. Either inflate overload creates the
 * tree and delegates to bind. bind resolves every child by id in a fixed order, throws on the
 * first one missing, and otherwise passes them all to the private constructor. After that the
 * binding holds only final references and shares no state between instances.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

/**
 * Instances come only from bind, so code using the fields never needs a null check.
 */
public final class DialogVipCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBuy;

    @NonNull
    public final ImageView ivClose;

    /**
     * The RecyclerView is looked up under the id mRecyclerView, the same id name used by the
     * translate-language layout binding; ids are resolved within this layout's root only.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private DialogVipCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBuy,
            @NonNull ImageView ivClose, @NonNull RecyclerView mRecyclerView,
            @NonNull TextView tvMoney, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        // Stores the already validated references unchanged.
        this.rootView = rootView;
        this.ivBuy = ivBuy;
        this.ivClose = ivClose;
        this.mRecyclerView = mRecyclerView;
        this.tvMoney = tvMoney;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Gives back the root passed to bind, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind needs, while a
        // non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_vip_coupon, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipCouponBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // The lookups run from iv_buy to tv_title, and the first null ends the block with id
        // naming that view. For example, if tv_price and tv_time are both missing, the message
        // names tv_price and tv_time is never searched for.
        missingId: {
            id = R.id.iv_buy;
            // The view with this id must be an ImageView or a subclass, matching the type it is
            // assigned to.
            ImageView ivBuy = rootView.findViewById(id);
            if (ivBuy == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = rootView.findViewById(id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = rootView.findViewById(id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine views were found. The cast throws ClassCastException
            // unless rootView is a LinearLayout.
            return new DialogVipCouponBinding((LinearLayout) rootView, ivBuy, ivClose, mRecyclerView,
                    tvMoney, tvOriginalPrice, tvPrice, tvTime, tvTitle);
        }
        // Reached only by a break. getResourceName makes the failing id readable in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
