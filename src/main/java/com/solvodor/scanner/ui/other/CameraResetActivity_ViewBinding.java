/*
 * Binds the camera screen's title bar, camera preview, photo preview and count views into
 * CameraResetActivity's fields, and routes clicks on the close, shutter, album and preview-root
 * views to its single onViewClicked method. The constructor must run after the activity's layout
 * is set, because every lookup is required and fails on a missing id. unbind reverses the work and
 * may be called only once.
 */
package com.solvodor.scanner.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.otaliastudios.cameraview.CameraView;

public class CameraResetActivity_ViewBinding implements Unbinder {
    private CameraResetActivity target;

    /**
     * These fields hold the clickable views so that unbind can detach their listeners after the
     * activity's fields are cleared; there is one field per click target.
     */
    private View view2131230860;
    private View view2131230864;
    private View view2131230857;
    private View view2131230938;

    public CameraResetActivity_ViewBinding(CameraResetActivity target) {
        // Without an explicit root, views are searched from the window's decor view, which
        // contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public CameraResetActivity_ViewBinding(final CameraResetActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
        View view;
        // One lookup serves both the field and the click handler, so the same view is cast, stored
        // for unbinding and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        view2131230860 = view;
        // Debouncing drops a second click that arrives before the first one has been handled, so a
        // quick double tap fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four targets share this method, so onViewClicked must tell them apart by the
                // clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_take, "field 'mIvTake' and method 'onViewClicked'");
        target.mIvTake = Utils.castView(view, R.id.iv_take, "field 'mIvTake'", ImageView.class);
        view2131230864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_album, "field 'mIvAlbum' and method 'onViewClicked'");
        target.mIvAlbum = Utils.castView(view, R.id.iv_album, "field 'mIvAlbum'", ImageView.class);
        view2131230857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvPhotoPreview = Utils.findRequiredViewAsType(source, R.id.iv_photo_preview, "field 'mIvPhotoPreview'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_photo_preview_root, "field 'mRlPhotoPreviewRoot' and method 'onViewClicked'");
        target.mRlPhotoPreviewRoot = Utils.castView(view, R.id.rl_photo_preview_root, "field 'mRlPhotoPreviewRoot'", RelativeLayout.class);
        view2131230938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CameraResetActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields and
        // listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mCameraView = null;
        target.mIvClose = null;
        target.mIvTake = null;
        target.mIvAlbum = null;
        target.mIvPhotoPreview = null;
        target.mTvCount = null;
        target.mRlPhotoPreviewRoot = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        view2131230860.setOnClickListener(null);
        view2131230860 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
        view2131230857.setOnClickListener(null);
        view2131230857 = null;
        view2131230938.setOnClickListener(null);
        view2131230938 = null;
    }
}
