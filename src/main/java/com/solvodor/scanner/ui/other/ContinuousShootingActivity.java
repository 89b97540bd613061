/*
 * Shows the photos of a continuous-shooting session one at a time, letting the user page through,
 * rotate and delete them, and finally save them all as images. The photo list lives in the shared
 * static App.fileEntityList. onPieceId is a 1-based position into that list and photoCount is its
 * size. Each navigation or edit updates these values before setOnAndNextVisibility refreshes the
 * counter and arrows and setmCropImageView reloads the picture. Saving inserts the list into the
 * database and then asks the presenter for ads tagged "continuous_shooting"; setAdContent shows
 * them and closes both this screen and CameraActivity when the ad closes or fails.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.UserSurplusCountEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.widgets.dialog.ConfirmNewDialog;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zyhd.library.ad.AdCallbacks;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 连拍预览页面
 */
public class ContinuousShootingActivity extends BaseActivity implements HomeContract.ScanDetailsView, View.OnClickListener {
    private TextView tv_present_count, tv_photo_count;
    private CropImageView mCropImageView;
    private String filePath;
    /**
     * Current rotation in degrees applied to bitmap, kept at 0, 90, 180 or 270.
     */
    private int ratate;
    private ImageView iv_next_page, iv_on_piece;
    /**
     * 1-based index of the photo on screen; 0 means there is no photo to show.
     */
    private int onPieceId;
    private ConfirmNewDialog confirmNewDialog;
    private StringBuilder builder;
    private LinearLayout ll_rotate, ll_finish, ll_delete;
    private List<NewFileEntity> fileEntityList;
    private int photoCount;
    /**
     * Bitmap decoded from the current file without any rotation. Each rotation is applied to it
     * from scratch, so angles are absolute, not cumulative.
     */
    private Bitmap bitmap;
    private HomeContract.Presenter mPresenter;

    @Override
    public void resultData(PayResultEntity payResultEntity) {

    }

    @Override
    public void setReportUseScan() {

    }

    @Override
    public void setFunctionUse() {

    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // mPresenter is only assigned here, and the finish button uses it to request ads, so this
        // must have run before that click.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setDataPrice(MemberEntity memberEntity) {

    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    @Override
    public void setUserSurplusCount(UserSurplusCountEntity userSurplusCountEntity) {

    }

    public static void actionStart(Activity activity) {
        actionStart(activity, null);
    }

    public static void actionStart(Activity activity, List<NewFileEntity> fileEntityList) {
        Intent intent = new Intent(activity, ContinuousShootingActivity.class);
        // The list is attached only when it implements Parcelable. Either way, initData reads the
        // photos from App.fileEntityList.
        if (fileEntityList instanceof Parcelable) {
            intent.putExtra("fileEntityList", (Parcelable) fileEntityList);
        }
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_continuous_shooting;
    }

    @Override
    protected void initView() {
        new HomePresenter(this);
        tv_present_count = findViewById(R.id.tv_present_count);
        tv_photo_count = findViewById(R.id.tv_photo_count);
        mCropImageView = findViewById(R.id.mCropImageView);
        iv_next_page = findViewById(R.id.iv_next_page);
        iv_on_piece = findViewById(R.id.iv_on_piece);
        ll_rotate = findViewById(R.id.ll_rotate);
        ll_finish = findViewById(R.id.ll_finish);
        ll_delete = findViewById(R.id.ll_delete);
        ll_finish.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        ll_rotate.setOnClickListener(this);
        iv_on_piece.setOnClickListener(this);
        iv_next_page.setOnClickListener(this);
        builder = new StringBuilder();
    }

    @Override
    protected void initData() {
        // With no shared list nothing is initialised, so onPieceId and photoCount stay 0 and the
        // screen stays empty.
        if (App.fileEntityList == null) return;
        fileEntityList = new ArrayList<>();
        fileEntityList.addAll(App.fileEntityList);
        // The screen opens on the last photo: with three photos, onPieceId and photoCount both
        // become 3.
        onPieceId = App.fileEntityList.size();
        photoCount = App.fileEntityList.size();
        setOnAndNextVisibility();
        setmCropImageView();
    }

    private void initRatate() {
    }

    /**
     * 更新当前页的图片
     */
    private void setmCropImageView() {
        // Guards against an empty list, where onPieceId - 1 would be -1.
        if (onPieceId - 1 < 0) return;
        filePath = App.fileEntityList.get(onPieceId - 1).getFilePath();
        bitmap = BitmapFactory.decodeFile(filePath);
        ratate = 0;
        LogUtils.i(BitmapUtils.readPictureDegree(filePath));
        // A file whose recorded picture degree is 90 is shown turned, and ratate starts at 90 so
        // that the next rotation continues from that angle.
        if (BitmapUtils.readPictureDegree(filePath) == 90) {
            ratate = 90;
            mCropImageView.setImageBitmap(BitmapUtils.toturn(bitmap));
        } else {
            mCropImageView.setImageBitmap(bitmap);
        }
    }

    private void setOnAndNextVisibility() {
        tv_present_count.setText(onPieceId + "");
        tv_photo_count.setText(photoCount + "");
        // 只有一张图片时 都隐藏
        if (photoCount <= 1) {
            iv_on_piece.setVisibility(View.GONE);
            iv_next_page.setVisibility(View.GONE);
        } else if (onPieceId == 1 && photoCount > onPieceId) {
            iv_on_piece.setVisibility(View.GONE);
            iv_next_page.setVisibility(View.VISIBLE);
        } else if (onPieceId == photoCount && onPieceId > 1) {
            iv_on_piece.setVisibility(View.VISIBLE);
            iv_next_page.setVisibility(View.GONE);
        } else {
            iv_on_piece.setVisibility(View.VISIBLE);
            iv_next_page.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_next_page:
                AppMobclickAgent.onEvent(this, "Continuous_down");
                // The arrows are hidden at the ends of the list, so this increment and the
                // decrement below stay within 1..photoCount.
                onPieceId++;
                setOnAndNextVisibility();
                setmCropImageView();
                break;
            case R.id.iv_on_piece:
                AppMobclickAgent.onEvent(this, "Continuous_up");
                onPieceId--;
                setOnAndNextVisibility();
                setmCropImageView();
                break;
            case R.id.ll_delete:
                AppMobclickAgent.onEvent(this, "Continuous_delete");
                setDeleteDalog();
                break;
            case R.id.ll_finish:
                // The photos are written before ads are requested, so they are stored whatever the
                // ad outcome is.
                setSavePhoto();
                AppMobclickAgent.onEvent(this, "Continuous_save_successfully");
                ToastHelper.showDefaultToast(getString(R.string.common_save_success));
                mPresenter.getAdContent("continuous_shooting");
                break;
            case R.id.ll_rotate:
                AppMobclickAgent.onEvent(this, "Continuous_revolve");
                // The new angle is shown first. The rotated image is then written to a temp file
                // whose path replaces the current entry's, so a later save stores the rotated
                // version.
                rotateBitmap();
                setRotateResultsReplaceFormer();
                break;
            default:
                break;
        }
    }

    private void setPhotoDelete() {
        int position = onPieceId;
        // Deleting the only photo empties the shared list and closes the screen.
        if (App.fileEntityList.size() == 1) {
            App.fileEntityList.clear();
            finish();
            return;
        }
        // Deleting the last photo steps back one: with 3 photos while on 3, index 2 is removed and
        // onPieceId becomes 2. Otherwise onPieceId stays put and now points at the photo that slid
        // into the freed slot: while on 2 of 3, the former third photo becomes 2 of 2.
        if (position == App.fileEntityList.size()) {
            App.fileEntityList.remove(position - 1);
            onPieceId--;
        } else {
            App.fileEntityList.remove(position - 1);
        }
        if (onPieceId > App.fileEntityList.size() && App.fileEntityList.size() > 1) {
            onPieceId--;
        }
        // photoCount and the picture are refreshed here; the arrows and counter text are refreshed
        // by the dialog's confirm handler right after this call.
        photoCount = App.fileEntityList.size();
        setmCropImageView();
    }

    private void setDeleteDalog() {
        String content = getString(R.string.common_delete_index_photo);
        confirmNewDialog = new ConfirmNewDialog(this, content);
        confirmNewDialog.setConfirmListener(new ConfirmNewDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                setPhotoDelete();
                AppMobclickAgent.onEvent(ContinuousShootingActivity.this, "Continuous_delete_successfully");
                setOnAndNextVisibility();
                confirmNewDialog.dismiss();
            }

            @Override
            public void doCancel() {
                confirmNewDialog.dismiss();
            }
        });
        confirmNewDialog.show();
    }

    private void rotateBitmap() {
        // Cycles through 0, 90, 180 and 270, then back to 0, so from 270 the next tap shows the
        // unrotated bitmap.
        if (ratate >= 270) {
            ratate = 0;
        } else {
            ratate += 90;
        }
        mCropImageView.setImageBitmap(BitmapUtils.rotateBitmap2(bitmap, ratate));
    }

    /**
     * 翻转结果
     */
    private void setRotateResultsReplaceFormer() {
        // Rotates the original bitmap again rather than reusing the displayed one, and stores the
        // result as a new temporary file.
        String filepath = AppFileCacheUtils.saveTempBitmap(BitmapUtils.rotateBitmap2(bitmap, ratate));
        App.fileEntityList.get(onPieceId - 1).setFilePath(filepath);
    }

    private void setSavePhoto() {
        NewFileEntity[] fileEntities = new NewFileEntity[App.fileEntityList.size()];
        for (int i = 0; i < App.fileEntityList.size(); i++) {
            NewFileEntity fileEntity = App.fileEntityList.get(i);
            // The time is read once per photo, so entities saved together may share a create time
            // or differ by a few milliseconds.
            long currentTime = System.currentTimeMillis();
            fileEntity.setCreateTime(currentTime);
            fileEntity.setUpdateTime(currentTime);
            fileEntity.setFilePath(fileEntity.getFilePath());
            // The name is the time, an underscore, the decimal text of a random double from 2 up
            // to but not including 100001, and then "_IMG".
            fileEntity.setName(currentTime + "_" + (((Math.random() * 99999) + 1 + 1)) + "_IMG");
            LogUtils.i(currentTime + "");
            fileEntities[i] = fileEntity;
        }
        // All entities are inserted in one call, and the returned result is only logged.
        LogUtils.i(DbDocManager.insertImgs(15, true, fileEntities));
    }


    @Override
    protected void clickLeft() {
        super.clickLeft();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setAdContent(List<AdContentEntity> adContentEntities, String adTag) {
        // An empty ad list returns without finishing, so this screen stays open after a save.
        if (BeanUtils.isEmpty(adContentEntities)) {
            return;
        }
        // Only the tag requested by the finish button is handled here.
        if ("continuous_shooting".equals(adTag)) {
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(adContentEntities, new AdCallbacks() {
                @Override
                public void onClose() {
                    super.onClose();
                    // CameraActivity is closed too, so the user goes back past the camera rather
                    // than to it.
                    ActivityUtils.finishActivity(CameraActivity.class);
                    finish();
                }

                @Override
                public void onFail(int errorCode, String message, int showType) {
                    super.onFail(errorCode, message, showType);
                    ActivityUtils.finishActivity(CameraActivity.class);
                    finish();
                }
            });
        }
    }
}
