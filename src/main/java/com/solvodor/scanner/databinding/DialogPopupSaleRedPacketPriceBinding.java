/*
 * Gives typed access to the views of the dialog_popup_sale_red_packet_price layout, whose root
 * RelativeLayout holds one ImageView and ten TextViews. Both inflate overloads end in bind, and so
 * does passing an already inflated root to bind directly. bind looks up each child by id and
 * builds the instance through the private constructor. The object keeps only these final
 * references, so it reflects whatever view tree it was bound to.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

/**
 * Instances come only from bind, which returns only after every lookup succeeded, so none of the
 * public fields is ever null.
 */
public final class DialogPopupSaleRedPacketPriceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView ivConfirm;

    @NonNull
    public final TextView tvSaleDiscountPrice;

    @NonNull
    public final TextView tvSaleInitialPrice;

    @NonNull
    public final TextView tvSaleName;

    @NonNull
    public final TextView tvSalePrice;

    @NonNull
    public final TextView tvSaleTimeHour;

    @NonNull
    public final TextView tvSaleTimeMillisecond;

    @NonNull
    public final TextView tvSaleTimeMinute;

    @NonNull
    public final TextView tvSaleTimeSecond;

    @NonNull
    public final TextView tvSaleUnit;

    private DialogPopupSaleRedPacketPriceBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView ivConfirm,
            @NonNull TextView tvSaleDiscountPrice, @NonNull TextView tvSaleInitialPrice,
            @NonNull TextView tvSaleName, @NonNull TextView tvSalePrice,
            @NonNull TextView tvSaleTimeHour, @NonNull TextView tvSaleTimeMillisecond,
            @NonNull TextView tvSaleTimeMinute, @NonNull TextView tvSaleTimeSecond,
            @NonNull TextView tvSaleUnit) {
        // Stores the references as given; the constructor checks nothing itself and relies on bind
        // having rejected nulls.
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivConfirm = ivConfirm;
        this.tvSaleDiscountPrice = tvSaleDiscountPrice;
        this.tvSaleInitialPrice = tvSaleInitialPrice;
        this.tvSaleName = tvSaleName;
        this.tvSalePrice = tvSalePrice;
        this.tvSaleTimeHour = tvSaleTimeHour;
        this.tvSaleTimeMillisecond = tvSaleTimeMillisecond;
        this.tvSaleTimeMinute = tvSaleTimeMinute;
        this.tvSaleTimeSecond = tvSaleTimeSecond;
        this.tvSaleUnit = tvSaleUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact root passed to bind, so adding it to a container places this bound
        // view tree there.
        return rootView;
    }

    @NonNull
    public static DialogPopupSaleRedPacketPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPopupSaleRedPacketPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root,
        // which bind needs; with true, LayoutInflater would return the parent instead. A non-null
        // parent here only supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.dialog_popup_sale_red_packet_price, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPopupSaleRedPacketPriceBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the missing id.
        // The lookups run in a fixed order, so only the first missing view is reported: if
        // tv_sale_price and tv_sale_unit are both absent, the block exits at tv_sale_price and the
        // message names that id.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_confirm;
            // The lookup result is assigned to a TextView, so the view with this id must be a
            // TextView or a subclass; any other type fails with ClassCastException.
            TextView ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.tv_sale_discount_price;
            TextView tvSaleDiscountPrice = rootView.findViewById(id);
            if (tvSaleDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tv_sale_initial_price;
            TextView tvSaleInitialPrice = rootView.findViewById(id);
            if (tvSaleInitialPrice == null) {
                break missingId;
            }

            id = R.id.tv_sale_name;
            TextView tvSaleName = rootView.findViewById(id);
            if (tvSaleName == null) {
                break missingId;
            }

            id = R.id.tv_sale_price;
            TextView tvSalePrice = rootView.findViewById(id);
            if (tvSalePrice == null) {
                break missingId;
            }

            id = R.id.tv_sale_time_hour;
            TextView tvSaleTimeHour = rootView.findViewById(id);
            if (tvSaleTimeHour == null) {
                break missingId;
            }

            id = R.id.tv_sale_time_millisecond;
            TextView tvSaleTimeMillisecond = rootView.findViewById(id);
            if (tvSaleTimeMillisecond == null) {
                break missingId;
            }

            id = R.id.tv_sale_time_minute;
            TextView tvSaleTimeMinute = rootView.findViewById(id);
            if (tvSaleTimeMinute == null) {
                break missingId;
            }

            id = R.id.tv_sale_time_second;
            TextView tvSaleTimeSecond = rootView.findViewById(id);
            if (tvSaleTimeSecond == null) {
                break missingId;
            }

            id = R.id.tv_sale_unit;
            TextView tvSaleUnit = rootView.findViewById(id);
            if (tvSaleUnit == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view. The cast requires rootView to be
            // a RelativeLayout.
            return new DialogPopupSaleRedPacketPriceBinding((RelativeLayout) rootView, ivClose,
                    ivConfirm, tvSaleDiscountPrice, tvSaleInitialPrice, tvSaleName, tvSalePrice,
                    tvSaleTimeHour, tvSaleTimeMillisecond, tvSaleTimeMinute, tvSaleTimeSecond,
                    tvSaleUnit);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never gets a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
