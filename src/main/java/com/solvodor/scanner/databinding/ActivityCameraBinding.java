/*
 * Builds the activity_camera view tree and exposes its 34 required children as typed final fields.
 * The children include a CameraX PreviewView, an otaliastudios CameraView, a Lottie animation view
 * and several custom widgets from the app's widgets package. inflate creates the tree from the
 * layout resource and passes its root to bind. bind looks every child up by id in a fixed order
 * and returns a binding only when all are found. At the first absent id it throws a
 * NullPointerException naming that resource. Because the constructor is private and reached only
 * from bind, every field of a returned binding is non-null.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.CameraSplashView;
import com.solvodor.scanner.widgets.CenterShowHorizontalScrollView;
import com.solvodor.scanner.widgets.DocumentView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * adClose is declared as plain View, so a view of any class with this id satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View adClose;

  /**
   * Both this CameraX PreviewView and the otaliastudios CameraView below are required, so the
   * layout must contain both for bind to succeed.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final CameraSplashView cameraSpView;

  @NonNull
  public final FrameLayout flSaveAnimation;

  @NonNull
  public final ImageView ivCameraAlbum;

  @NonNull
  public final ImageView ivCameraDocsScan;

  @NonNull
  public final ImageView ivCameraRecognitionType;

  @NonNull
  public final ImageView ivCameraSplashBg;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseScan;

  @NonNull
  public final ImageView ivDocumentBg;

  /**
   * Typed as LottieAnimationView rather than ImageView; the cast at lookup requires the view with
   * this id to be that class.
   */
  @NonNull
  public final LottieAnimationView ivLottieTake;

  @NonNull
  public final ImageView ivPhotoPreview;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final ImageView ivTakeAnimation;

  @NonNull
  public final RelativeLayout layoutScan;

  @NonNull
  public final LinearLayout llAlbumRoot;

  @NonNull
  public final LinearLayout llCameraAlbum;

  @NonNull
  public final LinearLayout llCameraMultiple;

  /**
   * This field and the other widgets from the app's own package are required with their exact
   * custom types.
   */
  @NonNull
  public final CenterShowHorizontalScrollView mCenterScrollView;

  @NonNull
  public final CameraView mCustomCameraView;

  @NonNull
  public final DocumentView mDocumentView;

  @NonNull
  public final RelativeLayout rlAdView;

  @NonNull
  public final RelativeLayout rlIdPhotoRoot;

  @NonNull
  public final RelativeLayout rlPhotoPreviewRoot;

  @NonNull
  public final RelativeLayout rlPreviewRoot;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCameraDocsScan;

  @NonNull
  public final TextView tvCameraDocsScanHint;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvStateScan;

  private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull View adClose,
      @NonNull PreviewView cameraPreview, @NonNull CameraSplashView cameraSpView,
      @NonNull FrameLayout flSaveAnimation, @NonNull ImageView ivCameraAlbum,
      @NonNull ImageView ivCameraDocsScan, @NonNull ImageView ivCameraRecognitionType,
      @NonNull ImageView ivCameraSplashBg, @NonNull ImageView ivCertificate,
      @NonNull ImageView ivClose, @NonNull ImageView ivCloseScan,
      @NonNull ImageView ivDocumentBg, @NonNull LottieAnimationView ivLottieTake,
      @NonNull ImageView ivPhotoPreview, @NonNull ImageView ivScan, @NonNull ImageView ivTake,
      @NonNull ImageView ivTakeAnimation, @NonNull RelativeLayout layoutScan,
      @NonNull LinearLayout llAlbumRoot, @NonNull LinearLayout llCameraAlbum,
      @NonNull LinearLayout llCameraMultiple, @NonNull CenterShowHorizontalScrollView mCenterScrollView,
      @NonNull CameraView mCustomCameraView, @NonNull DocumentView mDocumentView,
      @NonNull RelativeLayout rlAdView, @NonNull RelativeLayout rlIdPhotoRoot,
      @NonNull RelativeLayout rlPhotoPreviewRoot, @NonNull RelativeLayout rlPreviewRoot,
      @NonNull TitleBarView titleBar, @NonNull TextView tvCameraDocsScan,
      @NonNull TextView tvCameraDocsScanHint, @NonNull TextView tvCount,
      @NonNull TextView tvScanTitle, @NonNull TextView tvStateScan) {
    // Each parameter is stored in the field of the same name; the fields are final, so the binding
    // never points at a different view later.
    this.rootView = rootView;
    this.adClose = adClose;
    this.cameraPreview = cameraPreview;
    this.cameraSpView = cameraSpView;
    this.flSaveAnimation = flSaveAnimation;
    this.ivCameraAlbum = ivCameraAlbum;
    this.ivCameraDocsScan = ivCameraDocsScan;
    this.ivCameraRecognitionType = ivCameraRecognitionType;
    this.ivCameraSplashBg = ivCameraSplashBg;
    this.ivCertificate = ivCertificate;
    this.ivClose = ivClose;
    this.ivCloseScan = ivCloseScan;
    this.ivDocumentBg = ivDocumentBg;
    this.ivLottieTake = ivLottieTake;
    this.ivPhotoPreview = ivPhotoPreview;
    this.ivScan = ivScan;
    this.ivTake = ivTake;
    this.ivTakeAnimation = ivTakeAnimation;
    this.layoutScan = layoutScan;
    this.llAlbumRoot = llAlbumRoot;
    this.llCameraAlbum = llCameraAlbum;
    this.llCameraMultiple = llCameraMultiple;
    this.mCenterScrollView = mCenterScrollView;
    this.mCustomCameraView = mCustomCameraView;
    this.mDocumentView = mDocumentView;
    this.rlAdView = rlAdView;
    this.rlIdPhotoRoot = rlIdPhotoRoot;
    this.rlPhotoPreviewRoot = rlPhotoPreviewRoot;
    this.rlPreviewRoot = rlPreviewRoot;
    this.titleBar = titleBar;
    this.tvCameraDocsScan = tvCameraDocsScan;
    this.tvCameraDocsScanHint = tvCameraDocsScanHint;
    this.tvCount = tvCount;
    this.tvScanTitle = tvScanTitle;
    this.tvStateScan = tvStateScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root. attachToRoot is
    // false so the returned view is the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater; it needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order below and the first null ends them. Example: if ad_close is
      // present but camera_preview is missing, id holds R.id.camera_preview at the break, and none
      // of the 32 later ids is searched.
      id = R.id.ad_close;
      View adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      // findViewById is generic and the cast happens at this assignment. A view with this id of
      // another class throws a ClassCastException here rather than reaching the null check.
      PreviewView cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_sp_view;
      CameraSplashView cameraSpView = rootView.findViewById(id);
      if (cameraSpView == null) {
        break missingId;
      }

      id = R.id.fl_save_animation;
      FrameLayout flSaveAnimation = rootView.findViewById(id);
      if (flSaveAnimation == null) {
        break missingId;
      }

      id = R.id.iv_camera_album;
      ImageView ivCameraAlbum = rootView.findViewById(id);
      if (ivCameraAlbum == null) {
        break missingId;
      }

      id = R.id.iv_camera_docs_scan;
      ImageView ivCameraDocsScan = rootView.findViewById(id);
      if (ivCameraDocsScan == null) {
        break missingId;
      }

      id = R.id.iv_camera_recognition_type;
      ImageView ivCameraRecognitionType = rootView.findViewById(id);
      if (ivCameraRecognitionType == null) {
        break missingId;
      }

      id = R.id.iv_camera_splash_bg;
      ImageView ivCameraSplashBg = rootView.findViewById(id);
      if (ivCameraSplashBg == null) {
        break missingId;
      }

      id = R.id.iv_certificate;
      ImageView ivCertificate = rootView.findViewById(id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_scan;
      ImageView ivCloseScan = rootView.findViewById(id);
      if (ivCloseScan == null) {
        break missingId;
      }

      id = R.id.iv_document_bg;
      ImageView ivDocumentBg = rootView.findViewById(id);
      if (ivDocumentBg == null) {
        break missingId;
      }

      id = R.id.iv_lottie_take;
      // The assignment casts the found view to LottieAnimationView, so an ImageView of another
      // class with this id would throw here.
      LottieAnimationView ivLottieTake = rootView.findViewById(id);
      if (ivLottieTake == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview;
      ImageView ivPhotoPreview = rootView.findViewById(id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = rootView.findViewById(id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.iv_take_animation;
      ImageView ivTakeAnimation = rootView.findViewById(id);
      if (ivTakeAnimation == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      RelativeLayout layoutScan = rootView.findViewById(id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.ll_album_root;
      LinearLayout llAlbumRoot = rootView.findViewById(id);
      if (llAlbumRoot == null) {
        break missingId;
      }

      id = R.id.ll_camera_album;
      LinearLayout llCameraAlbum = rootView.findViewById(id);
      if (llCameraAlbum == null) {
        break missingId;
      }

      id = R.id.ll_camera_multiple;
      LinearLayout llCameraMultiple = rootView.findViewById(id);
      if (llCameraMultiple == null) {
        break missingId;
      }

      // The ids from here to mDocumentView are camelCase, unlike the snake_case ids around them,
      // and must be written exactly as shown when changing the layout.
      id = R.id.mCenterScrollView;
      CenterShowHorizontalScrollView mCenterScrollView = rootView.findViewById(id);
      if (mCenterScrollView == null) {
        break missingId;
      }

      id = R.id.mCustomCameraView;
      // This lookup requires the otaliastudios CameraView class for the view with this id.
      CameraView mCustomCameraView = rootView.findViewById(id);
      if (mCustomCameraView == null) {
        break missingId;
      }

      id = R.id.mDocumentView;
      DocumentView mDocumentView = rootView.findViewById(id);
      if (mDocumentView == null) {
        break missingId;
      }

      id = R.id.rl_ad_view;
      RelativeLayout rlAdView = rootView.findViewById(id);
      if (rlAdView == null) {
        break missingId;
      }

      id = R.id.rl_id_photo_root;
      RelativeLayout rlIdPhotoRoot = rootView.findViewById(id);
      if (rlIdPhotoRoot == null) {
        break missingId;
      }

      id = R.id.rl_photo_preview_root;
      RelativeLayout rlPhotoPreviewRoot = rootView.findViewById(id);
      if (rlPhotoPreviewRoot == null) {
        break missingId;
      }

      id = R.id.rl_preview_root;
      RelativeLayout rlPreviewRoot = rootView.findViewById(id);
      if (rlPreviewRoot == null) {
        break missingId;
      }

      // title_bar is shared with other layouts; the search covers only this root and its
      // descendants, so the id cannot match a view from another screen.
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_camera_docs_scan;
      TextView tvCameraDocsScan = rootView.findViewById(id);
      if (tvCameraDocsScan == null) {
        break missingId;
      }

      id = R.id.tv_camera_docs_scan_hint;
      TextView tvCameraDocsScanHint = rootView.findViewById(id);
      if (tvCameraDocsScanHint == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = rootView.findViewById(id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // Last lookup; if it fails, all 33 earlier views were found and the message names
      // tv_state_scan.
      id = R.id.tv_state_scan;
      TextView tvStateScan = rootView.findViewById(id);
      if (tvStateScan == null) {
        break missingId;
      }

      // Many arguments share the types ImageView, TextView, LinearLayout or RelativeLayout, so
      // this list must follow the constructor's parameter order exactly. A swap between two views
      // of the same type still compiles but binds them to the wrong fields. The cast requires a
      // LinearLayout root.
      return new ActivityCameraBinding((LinearLayout) rootView, adClose, cameraPreview, cameraSpView,
          flSaveAnimation, ivCameraAlbum, ivCameraDocsScan, ivCameraRecognitionType,
          ivCameraSplashBg, ivCertificate, ivClose, ivCloseScan, ivDocumentBg, ivLottieTake,
          ivPhotoPreview, ivScan, ivTake, ivTakeAnimation, layoutScan, llAlbumRoot, llCameraAlbum,
          llCameraMultiple, mCenterScrollView, mCustomCameraView, mDocumentView, rlAdView,
          rlIdPhotoRoot, rlPhotoPreviewRoot, rlPreviewRoot, titleBar, tvCameraDocsScan,
          tvCameraDocsScanHint, tvCount, tvScanTitle, tvStateScan);
    }
    // id holds the first id whose lookup returned null; getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
