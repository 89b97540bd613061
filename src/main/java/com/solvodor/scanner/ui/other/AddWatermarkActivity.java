/*
 * Lets the user place draggable text watermarks over a picture and returns the combined image to
 * the caller. actionStart passes an image path and a DocEntity, using request code 1. initData
 * shows the decoded image, measures the view after layout, and queues a handler message that opens
 * the text dialog once the window can host it. Each confirmed text becomes a CustomMoveView
 * centred in the watermark layer. On save, non-VIP users are stopped when VIP is enabled.
 * Otherwise the drag controls are hidden, layoutImage is captured to a temp file, and its path
 * goes back as "customWatermarkPath" with RESULT_OK.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.library.utils.DpPxUtil;
import com.android.library.utils.TextUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.AddWatermarkDialog;
import com.solvodor.scanner.widgets.dialog.VipAdDialog;
import com.solvodor.scanner.widgets.move.CustomMoveView;

import java.util.ArrayList;
import java.util.List;

public class AddWatermarkActivity extends BaseActivity implements View.OnClickListener, TitleBarView.TitleBarClickListener {

    private DocEntity docEntity;
    private List<String> data = new ArrayList<>();
    private String bimapPath;//原图路径
    private AddWatermarkDialog addWatermarkDialog;
    private RelativeLayout layoutImage;
    private RelativeLayout layoutWatermark;
    private ImageView ivImage;
    /**
     * Set by the callback posted in initData; both stay 0 until that layout measurement runs.
     */
    private int layoutWidth;
    private int layoutHeight;
    private VipAdDialog vipAdDialog;
    /**
     * Message 333 opens the dialog once the decor view has a window token. Without a token it
     * requeues itself every 300 ms. removeMessages keeps at most one copy of the message queued.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 333) {
                // A dialog shown before the window is attached has no token to attach to, hence
                // the wait.
                if (getWindow().getDecorView().getWindowToken() != null) {
                    handler.removeMessages(333);
                    showAddWatermarkDialog();
                } else {
                    handler.removeMessages(333);
                    handler.sendEmptyMessageDelayed(333, 300);
                }
            }
            return false;
        }
    });

    public static void actionStart(Activity activity,String path,DocEntity docEntity) {
        Intent intent = new Intent(activity, AddWatermarkActivity.class);
        intent.putExtra("path",path);
        intent.putExtra("entity",docEntity);
        // Callers receive the result under request code 1 and read the "customWatermarkPath"
        // extra.
        activity.startActivityForResult(intent,1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_watermark;
    }

    @Override
    protected void initView() {
        ivImage = findViewById(R.id.iv_image);
        layoutImage = findViewById(R.id.layout_image);
        layoutWatermark = findViewById(R.id.layout_watermark);
        findViewById(R.id.tv_add_watermark).setOnClickListener(this);
        mTitleBar.setTitleBarClickListener(this);
    }

    @Override
    protected void initData() {
        docEntity = getIntent().getParcelableExtra("entity");
        bimapPath = getIntent().getStringExtra("path");
        // The entity extra is dereferenced at once, so callers must always supply it.
        mTitleBar.setTitle(docEntity.getName());
        //显示图片
        Bitmap bitmap = BitmapFactory.decodeFile(bimapPath);
        ivImage.setImageBitmap(bitmap);
        // Posting defers the measurement until after layout, when the view has its real size.
        ivImage.post(() -> {
            layoutWidth = ivImage.getWidth();
            layoutHeight = ivImage.getHeight();
        });
        // The first attempt to open the dialog runs 300 ms after the data loads.
        handler.sendEmptyMessageDelayed(333, 300);
    }

    /**
     * 添加文字
     * @param text 文字内容
     * @param textSize 文字大小
     * @param textColor 文字颜色
     */
    private void addText(String text,int textSize,String textColor) {
        CustomMoveView customMoveView = new CustomMoveView(this);
        // The text is drawn into a bitmap at the sp size converted to pixels and wraps at 80% of
        // the image width. For a 1000x800 view it wraps at 800 px and is centred at (500, 400).
        // Color.parseColor throws on an unparseable colour string.
        Bitmap content = TextUtils.fromText(text, DpPxUtil.sp2px(this, textSize), Color.parseColor(textColor), (int) (layoutWidth * .8));
        customMoveView.setImageBitamp(content);
        customMoveView.setCenterPoint(new PointF((float) (layoutWidth * .5), (float) (layoutHeight * .5)));
        layoutWatermark.addView(customMoveView);
    }

    private void showAddWatermarkDialog() {
        // The document type only chooses between the File_ and Credential_ event names.
        if (docEntity.getType() == 0) {
            AppMobclickAgent.onEvent(this, "File_watermark_add");
        } else {
            AppMobclickAgent.onEvent(this, "Credential_watermark_add");
        }
        // The dialog is reused, and every confirm adds another view, so several watermarks can be
        // stacked.
        if (addWatermarkDialog == null){
            addWatermarkDialog = new AddWatermarkDialog(this);
            addWatermarkDialog.setOnDialogRenameListener(new AddWatermarkDialog.OnDialogRenameListener() {

                @Override
                public void doConfirm(String text,String textColor) {
                    // Every watermark uses a fixed 18 sp text size.
                    addText(text,18, textColor);
                    addWatermarkDialog.dismiss();

                    if (docEntity.getType() == 0) {
                        AppMobclickAgent.onEvent(AddWatermarkActivity.this, "File_watermark_add_successfully");
                    } else {
                        AppMobclickAgent.onEvent(AddWatermarkActivity.this, "Credential_watermark_add_successfully");
                    }
                }

                @Override
                public void doCancel() {

                }
            });
        }
        addWatermarkDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_watermark) {
            showAddWatermarkDialog();
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick(View view) {
        if (docEntity.getType() == 0) {
            AppMobclickAgent.onEvent(this, "File_watermark_preserve");
        } else {
            AppMobclickAgent.onEvent(this, "Credential_watermark_preserve");
        }

        // Saving is blocked only when VIP is enabled and the user lacks it; with VIP disabled
        // anyone can save.
        if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {//非会员需开通VIP才能保存水印
            showVipDialog();
            return;
        }

        if (docEntity.getType() == 0) {
            AppMobclickAgent.onEvent(this, "File_watermark_preserve_successfully");
        } else {
            AppMobclickAgent.onEvent(this, "Credential_watermark_preserve_successfully");
        }
        // The control handles must be hidden before the capture, or they would be drawn into the
        // saved image.
        clearControlAll();
        String customWatermarkPath = AppFileCacheUtils.saveTempBitmap(BitmapUtils.getViewBitmap(layoutImage));

        Intent intent = new Intent();
        intent.putExtra("customWatermarkPath",customWatermarkPath);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * 清除所有自定义水印控制点
     */
    private void clearControlAll() {
        // Only CustomMoveView children get their controls cleared; any other child is left as is.
        for (int i=0;i<layoutWatermark.getChildCount();i++) {
            View view = layoutWatermark.getChildAt(i);
            if (view instanceof CustomMoveView) {
                ((CustomMoveView) view).clearControl();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending retry so the dialog can't open after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showVipDialog() {
        if (vipAdDialog == null) {
            // Built once. The confirm button opens the VIP purchase screen, and adComplete just
            // closes the dialog.
            vipAdDialog = new VipAdDialog(this,null);
            vipAdDialog.setDescribe("添加水印需要成为VIP，您目前还不是VIP");
            vipAdDialog.setConfirmListener(new VipAdDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    LanguageActivityManager.buyVipActivityStart(AddWatermarkActivity.this);
                }

                @Override
                public void adComplete() {
                    vipAdDialog.dismiss();
                }
            });
        }
        vipAdDialog.show();
    }

}
