/*
 * Gives typed access to the eight views of the dialog_popup_water_mark layout, under a
 * LinearLayout root: two TickSeekBars, two Buttons, an EditText, a RecyclerView and two TextViews.
 * The inflate overloads create the view tree and hand its root to bind. bind then resolves each
 * view by id and passes them all to the private constructor. Nothing is cached beyond these final
 * references, so each call to bind makes a new binding for the given tree.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Every public field refers to a view that bind found, so callers can use the fields without null
 * checks.
 */
public final class DialogPopupWaterMarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TickSeekBar barWaterAlpha;

    @NonNull
    public final TickSeekBar barWaterSize;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etWaterStr;

    @NonNull
    public final RecyclerView rlvColor;

    @NonNull
    public final TextView tvWaterAlpha;

    @NonNull
    public final TextView tvWaterSize;

    private DialogPopupWaterMarkBinding(@NonNull LinearLayout rootView,
            @NonNull TickSeekBar barWaterAlpha, @NonNull TickSeekBar barWaterSize,
            @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText etWaterStr,
            @NonNull RecyclerView rlvColor, @NonNull TextView tvWaterAlpha,
            @NonNull TextView tvWaterSize) {
        // Plain assignment of the references; all validation has already happened in bind.
        this.rootView = rootView;
        this.barWaterAlpha = barWaterAlpha;
        this.barWaterSize = barWaterSize;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etWaterStr = etWaterStr;
        this.rlvColor = rlvColor;
        this.tvWaterAlpha = tvWaterAlpha;
        this.tvWaterSize = tvWaterSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind, typed as LinearLayout, which is the type bind casts it
        // to.
        return rootView;
    }

    @NonNull
    public static DialogPopupWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPopupWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root rather than the parent, so bind
        // receives the view it expects. The parent, if given, only provides layout parameters.
        View root = inflater.inflate(R.layout.dialog_popup_water_mark, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPopupWaterMarkBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // The lookups run in order from bar_water_alpha to tv_water_size. The first null breaks
        // out of this labeled block with id set to that view's id, and the rest are never tried.
        // For example, if et_water_str and rlv_color are both missing, the exception names
        // et_water_str.
        missingId: {
            id = R.id.bar_water_alpha;
            // The view with this id must be a TickSeekBar or a subclass, because the lookup result
            // is assigned to that type.
            TickSeekBar barWaterAlpha = rootView.findViewById(id);
            if (barWaterAlpha == null) {
                break missingId;
            }

            id = R.id.bar_water_size;
            TickSeekBar barWaterSize = rootView.findViewById(id);
            if (barWaterSize == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_water_str;
            EditText etWaterStr = rootView.findViewById(id);
            if (etWaterStr == null) {
                break missingId;
            }

            id = R.id.rlv_color;
            RecyclerView rlvColor = rootView.findViewById(id);
            if (rlvColor == null) {
                break missingId;
            }

            id = R.id.tv_water_alpha;
            TextView tvWaterAlpha = rootView.findViewById(id);
            if (tvWaterAlpha == null) {
                break missingId;
            }

            id = R.id.tv_water_size;
            TextView tvWaterSize = rootView.findViewById(id);
            if (tvWaterSize == null) {
                break missingId;
            }

            // Runs only when all eight views were found. It fails with ClassCastException if
            // rootView is not a LinearLayout.
            return new DialogPopupWaterMarkBinding((LinearLayout) rootView, barWaterAlpha,
                    barWaterSize, btnCancel, btnConfirm, etWaterStr, rlvColor, tvWaterAlpha,
                    tvWaterSize);
        }
        // This point is reached only by a break, with id naming the first missing view, which
        // getResourceName turns into text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
