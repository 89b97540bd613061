/*
 * Binds the three TextViews of the dialog_vip_ad layout to final fields under its RelativeLayout
 * root. Inflation through either inflate overload goes through bind. bind finds cancel, confirm
 * and describe in that order and throws on the first one missing. A caller gets either a complete
 * binding or an exception, never a binding with missing views.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

/**
 * Every field is set by bind from a successful lookup, so none is null.
 */
public final class DialogVipAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView describe;

    private DialogVipAdBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull TextView describe) {
        // No checks are made here; bind has already rejected any missing view.
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.describe = describe;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than the parent;
        // bind depends on getting the root.
        View root = inflater.inflate(R.layout.dialog_vip_ad, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipAdBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // The block exits at the first null lookup with id set to that view. If confirm and
        // describe are both missing, only confirm is reported.
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.describe;
            TextView describe = rootView.findViewById(id);
            if (describe == null) {
                break missingId;
            }

            // Reached only after all three views were found; rootView must be a RelativeLayout for
            // the cast.
            return new DialogVipAdBinding((RelativeLayout) rootView, cancel, confirm, describe);
        }
        // Only a break leads here; the numeric id is turned into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
