/*
 * Gives typed access to the dialog_vip_question layout: a Button, a TextView and an ImageView
 * inside a LinearLayout root. The inflate overloads build the view tree and hand its root to bind.
 * bind resolves the three children by id and either constructs the binding or throws naming the
 * first missing id.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

/**
 * bind is the only way to create an instance, so every field holds a view that was found.
 */
public final class DialogVipQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnComfirm;

    @NonNull
    public final TextView btnHint;

    @NonNull
    public final ImageView ivClose;

    private DialogVipQuestionBinding(@NonNull LinearLayout rootView, @NonNull Button btnComfirm,
            @NonNull TextView btnHint, @NonNull ImageView ivClose) {
        // The constructor takes the views as given; bind has checked them already.
        this.rootView = rootView;
        this.btnComfirm = btnComfirm;
        this.btnHint = btnHint;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root rather than the parent, which
        // bind needs.
        View root = inflater.inflate(R.layout.dialog_vip_question, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipQuestionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Lookups run in the order btn_comfirm, btn_hint, iv_close, and the first null breaks out
        // with id set to it. If all three are missing, the message names btn_comfirm.
        missingId: {
            id = R.id.btn_comfirm;
            Button btnComfirm = rootView.findViewById(id);
            if (btnComfirm == null) {
                break missingId;
            }

            id = R.id.btn_hint;
            // Assigned to a TextView, so the view with id btn_hint must be a TextView or a
            // subclass.
            TextView btnHint = rootView.findViewById(id);
            if (btnHint == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed; the cast requires rootView to be a
            // LinearLayout.
            return new DialogVipQuestionBinding((LinearLayout) rootView, btnComfirm, btnHint,
                    ivClose);
        }
        // Turns the missing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
