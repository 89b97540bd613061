/*
 * Gives typed access to the en_activity_login layout: two ImageViews and a TitleBarView from the
 * app's widgets package, under a LinearLayout root. The no-parent inflate overload delegates to
 * the three-argument one, which inflates and then calls bind. bind can also be given an existing
 * root directly. It resolves each view by id and either returns a complete binding or throws
 * naming the first missing id.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

/**
 * Every field is assigned from a successful lookup in bind, so none is null.
 */
public final class EnActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView loginByFacebook;

    @NonNull
    public final ImageView loginByGoogle;

    /**
     * The layout must declare the app's TitleBarView or a subclass under title_bar, because the
     * lookup result is assigned to that type.
     */
    @NonNull
    public final TitleBarView titleBar;

    private EnActivityLoginBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView loginByFacebook, @NonNull ImageView loginByGoogle,
            @NonNull TitleBarView titleBar) {
        // The references are stored without checks; bind has already ensured each exists.
        this.rootView = rootView;
        this.loginByFacebook = loginByFacebook;
        this.loginByGoogle = loginByGoogle;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout root rather than the parent. The
        // parent, when given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.en_activity_login, parent, false);
        if (attachToParent) {
            // parent must not be null if attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Lookups run from login_by_facebook to title_bar, and the first null breaks out with id
        // set to it. If login_by_google and title_bar are both missing, only login_by_google is
        // reported.
        missingId: {
            id = R.id.login_by_facebook;
            ImageView loginByFacebook = rootView.findViewById(id);
            if (loginByFacebook == null) {
                break missingId;
            }

            id = R.id.login_by_google;
            ImageView loginByGoogle = rootView.findViewById(id);
            if (loginByGoogle == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast requires rootView to be a
            // LinearLayout.
            return new EnActivityLoginBinding((LinearLayout) rootView, loginByFacebook,
                    loginByGoogle, titleBar);
        }
        // Converts the missing id into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
