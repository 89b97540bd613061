/*
 * Binds the dlg_dislike_custom layout, a LinearLayout root holding one TTDislikeListView, to a
 * typed object. Both inflate overloads inflate the layout and then call bind. bind finds the list
 * view by id and either constructs the binding or throws with the id's resource name.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.solvodor.scanner.R;

/**
 * Instances come only from bind, so lvDislikeCustom is always present.
 */
public final class DlgDislikeCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TTDislikeListView, a view class from the imported ad SDK, so the layout must
     * declare that class or a subclass under this id.
     */
    @NonNull
    public final TTDislikeListView lvDislikeCustom;

    private DlgDislikeCustomBinding(@NonNull LinearLayout rootView,
            @NonNull TTDislikeListView lvDislikeCustom) {
        this.rootView = rootView;
        this.lvDislikeCustom = lvDislikeCustom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the LinearLayout root itself, which bind casts;
        // the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.dlg_dislike_custom, parent, false);
        // A null parent together with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgDislikeCustomBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // With a single lookup, any break here means lv_dislike_custom is missing.
        missingId: {
            id = R.id.lv_dislike_custom;
            TTDislikeListView lvDislikeCustom = rootView.findViewById(id);
            if (lvDislikeCustom == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws.
            return new DlgDislikeCustomBinding((LinearLayout) rootView, lvDislikeCustom);
        }
        // getResourceName resolves the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
