/*
 * Shows one page image and lets the user rename it, save it to the photo album, share it, and,
 * when creating, save it as a new document. It works in two modes, chosen by the "isCreate" extra
 * that actionStart puts into the intent. In create mode the page is the first entry of
 * App.fileEntityList, fetched from its OSS path and cached locally. In edit mode the page is the
 * first file of a parcelled DocEntity reloaded from the database. initView picks the page and
 * loads the image, initData sets the title, the rename dialog edits that title, and rightClick
 * uses it as the new document's name.
 */
package com.solvodor.scanner.ui.oldphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.android.library.image.GlideUtil;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseVBActivity;
import com.solvodor.scanner.callback.SaveBitmapAlbumCallback;
import com.solvodor.scanner.databinding.ActivityCropPageResultBinding;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DaoManager;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.utils.GlideSaveHelper;
import com.solvodor.scanner.utils.TimeUtil;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.FileRenameDialog;

public class CropPageResultActivity extends BaseVBActivity<ActivityCropPageResultBinding> implements TitleBarView.TitleBarClickListener, View.OnClickListener {

  /**
   * The page on screen. It must carry a non-empty photo image, or initView closes the screen
   * before any listener is attached.
   */
  private NewFileEntity fileEntity;

  /**
   * Set only in edit mode and null in create mode, so every use of it sits behind a !isCreate
   * check.
   */
  private DocEntity mDocEntity;
  private FileRenameDialog fileRenameDialog;
  /**
   * Boxed and null until initView assigns it, so reading it any earlier would fail on unboxing.
   */
  private Boolean isCreate;
  /**
   * Current document name: shown in the title bar, preset into the rename dialog, and used as the
   * saved name in create mode.
   */
  private String title;

  public static void actionStart(Activity activity) {
    actionStart(activity, null, true);
  }

  /**
   * The entity extra is added only when non-null, while the flag is always sent; initView falls
   * back to create mode if the flag is absent.
   */
  public static void actionStart(Activity activity, DocEntity docEntity, boolean create) {
    Intent intent = new Intent(activity, CropPageResultActivity.class);
    if (docEntity != null) {
      intent.putExtra("docEntity", docEntity);
    }
    intent.putExtra("isCreate", create);
    activity.startActivity(intent);
  }

  @Override
  protected void initData() {
    // Depends on initView having set isCreate, and mDocEntity in edit mode, before this runs; a
    // screen that initView has closed shows nothing.
    if (isFinishing()) {
      return;
    }
    // Create mode makes a fresh name from the file type and the current time; edit mode keeps the
    // stored document name.
    title = isCreate ? getFileTypeTitle() : mDocEntity.getName();
    mViewBind.titleBar.showTitleImage(R.mipmap.tianxie);
    mViewBind.titleBar.setTitle(title);
    if (isCreate) {
      mViewBind.titleBar.setRightText(getString(R.string.common_save));
    }
    // Writes true under the key camera_splash_16 every time this screen initialises.
    SharedPreferencesHelper.setBooleanValue("camera_splash_16", true, false);
  }

  private String getFileTypeTitle() {

    // The result is the app's label for the page type, then "_", then the current time as
    // yyyy/MM/dd HH:mm:ss. It reads fileEntity, so initView must already have set it.
    return App.getInstance().getFileTypeTitle(fileEntity.getType()) + "_" + TimeUtil.getDateToString(System.currentTimeMillis(),
        "yyyy/MM/dd HH:mm:ss");
  }

  @Override
  protected void initView() {
    // The assignment inside the condition stores the mode and branches on it in one step.
    if (isCreate = getIntent().getBooleanExtra("isCreate", true)) {
      // Create mode takes the first shared entry; an empty list closes the screen below.
      fileEntity = App.fileEntityList.isEmpty() ? null : App.fileEntityList.get(0);
    } else {
      mDocEntity = getIntent().getParcelableExtra("docEntity");
      //判空
      if (mDocEntity == null) {
        ToastHelper.showDefaultToast("数据错误");
        super.finish();
        return;
      }
      // A parcelled copy has no DAO session, so one is attached first. resetFiles then drops the
      // cached file list, so the next getFiles loads it again.
      mDocEntity.__setDaoSession(DaoManager.getInstance().getDaoSession());
      //刷新数据
      mDocEntity.resetFiles();
      // Edit mode shows only the first file; a document with no files would throw here.
      fileEntity = mDocEntity.getFiles().get(0);
    }

    mViewBind.titleBar.setTitleOnclick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showRenameDialog();
      }
    });

    // Both modes require a photo image path, even though create mode displays the OSS path.
    if (fileEntity == null || TextUtils.isEmpty(fileEntity.getPhotoImg())) {
      ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
      super.finish();
      return;
    }
    if (isCreate) {
      // Downloads the OSS image as a bitmap and writes it to the cache. The cached path is stored
      // as the page's file path and then displayed. The placeholder shows until the download
      // finishes.
      Glide.with(this)
          .asBitmap()
          .placeholder(R.mipmap.icon_convert_default_img)
          .load(fileEntity.getOssPath())
          .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
              String bitmapPath = AppFileCacheUtils.saveUseBitmap(resource);
              fileEntity.setFilePath(bitmapPath);
              GlideUtil.loadRemoteImage(CropPageResultActivity.this, bitmapPath, mViewBind.mImageView);
            }
          });
    } else {
      // Photo strings containing "http" go through GlideSaveHelper together with the document's
      // local id; anything else is loaded directly.
      if (fileEntity.getPhotoImg().contains("http")) {
        GlideSaveHelper.savePicture(this, fileEntity.getPhotoImg(),
            mViewBind.mImageView, fileEntity.getDocLocalId(), null);
      } else {
        GlideUtil.loadRemoteImage(this, fileEntity.getPhotoImg(), R.mipmap.icon_convert_default_img, mViewBind.mImageView);
      }
    }

    mViewBind.titleBar.setTitleBarClickListener(this);
    mViewBind.tvSavePhotoAlbum.setOnClickListener(this);
    mViewBind.tvExport.setOnClickListener(this);
  }

  private void showRenameDialog() {
    // Built once and reused. The preset text is set only on first creation, so later openings keep
    // whatever the dialog last held.
    if (fileRenameDialog == null) {
      fileRenameDialog = new FileRenameDialog(this);
      fileRenameDialog.setEditText(title);
      fileRenameDialog.setOnDialogRenameListener(new FileRenameDialog.OnDialogRenameListener() {
        @Override
        public void doConfirm(String title) {
          // If any stored document already has this name, the rename is refused and the dialog
          // stays open.
          int docCount = DbDocManager.queryDocByName(title).size();
          if (docCount > 0) {
            ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
            return;
          }
          CropPageResultActivity.this.title = title;
          mViewBind.titleBar.setTitle(title);

          // Create mode keeps the new name in memory only until rightClick saves it; edit mode
          // writes it to the database at once.
          if (!isCreate) {
            mDocEntity.setName(title);
            DbDocManager.updateData(mDocEntity, 2);
          }
          ToastHelper.showDefaultToast(getString(R.string.common_edit_success));
          fileRenameDialog.dismiss();
        }
      });
    }
    fileRenameDialog.show();
  }

  @Override
  public void leftClick() {
    finish();
  }

  @Override
  public void rightClick(View view) {
    // The right text is set only in create mode, so taps in edit mode do nothing.
    if (isCreate) {
      fileEntity.setName(title);
      DocExtKt.saveDocFile(true, 0L, title, true);
      MainActivity.actionStart(this);
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_save_photo_album:
        AppExtKt.AppMobclickAgent("Oldphoto_save");
        // Both actions capture what the ImageView currently draws rather than rereading a file.
        final Bitmap bitmap = BitmapUtils.getViewBitmap(mViewBind.mImageView);
        // saveStart shows the progress dialog and saveEnd dismisses it; saveError does nothing.
        AppExtKt.saveImgPhoto(this, bitmap, new SaveBitmapAlbumCallback() {
          @Override
          public void saveError() {
          }

          @Override
          public void saveStart() {
            CropPageResultActivity.this.showCommonSubmitDialog("");
          }

          @Override
          public void saveEnd() {
            CropPageResultActivity.this.dismissCommonSubmiDialog();
          }
        });

        break;
      case R.id.tv_export:
        AppExtKt.AppMobclickAgent("Oldphoto_export");
        // Export writes the captured bitmap to a temporary file and shares that path.
        final String path = AppFileCacheUtils.saveTempBitmap(BitmapUtils.getViewBitmap(mViewBind.mImageView));
        AppExtKt.shareFilePath(this, path);
        break;
    }
  }
}
