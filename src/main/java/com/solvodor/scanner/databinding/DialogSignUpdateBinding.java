/*
 * Gives typed access to the views of the dialog_sign_update layout: an EditText, an ImageView, a
 * nested RelativeLayout and three TextViews inside a RelativeLayout root. Inflating through either
 * inflate overload leads to bind, which finds each view by id, fails on the first one missing, and
 * otherwise builds the binding. The binding keeps only final references to the views it found.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

/**
 * Only bind creates instances, so each field is known to be non-null.
 */
public final class DialogSignUpdateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtContent;

    @NonNull
    public final ImageView ivDelete;

    /**
     * A RelativeLayout found by id inside the root, separate from the root view that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    private DialogSignUpdateBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtContent,
            @NonNull ImageView ivDelete, @NonNull RelativeLayout layoutTitle,
            @NonNull TextView tvConfirm, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
        // The references are stored unchecked; bind has already verified each one.
        this.rootView = rootView;
        this.edtContent = edtContent;
        this.ivDelete = ivDelete;
        this.layoutTitle = layoutTitle;
        this.tvConfirm = tvConfirm;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root that bind needs, and a non-null
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_sign_update, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignUpdateBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A break exits this labeled block at the first missing view, with id naming it; later
        // views are not looked up. For example, if tv_des is missing, tv_title is never searched
        // for.
        missingId: {
            id = R.id.edt_content;
            EditText edtContent = rootView.findViewById(id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // The lookup result must be a RelativeLayout or a subclass, since it is assigned to
            // that type.
            RelativeLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast requires rootView to be a
            // RelativeLayout.
            return new DialogSignUpdateBinding((RelativeLayout) rootView, edtContent, ivDelete,
                    layoutTitle, tvConfirm, tvDes, tvTitle);
        }
        // Converts the missing id into its resource name so that the exception message identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
