/*
 * Shows the pages of one scanned document in a two-column grid and lets the user pick pages to
 * save to the album, share, turn into a PDF, join into a puzzle, reorder, delete or convert to
 * Word. loadNewListData appends an empty placeholder entity after the real pages, so every helper
 * that walks the selection stops at size - 1. The static EDIT_STATUS, set through refreshListUI,
 * decides what the confirm button does, and the overridden finish() leaves edit mode before it
 * closes the screen. Page changes are written to the database and followed by a BRAND_UPDATE
 * EventBus message that reloads the list. Ads, prices, orders and image upload for Word conversion
 * go through the HomeContract presenter, which answers through the view callbacks; for the guide
 * sample document, leaving the screen shows a purchase offer.
 */
package com.solvodor.scanner.ui.other;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.DocsDetailsAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DaoManager;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.AddFileInfo;
import com.solvodor.scanner.entity.BottomListBarViewEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.OrderEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.ui.pdf.PDFPreviewActivity;
import com.solvodor.scanner.ui.vip.PaymentWebActivity;
import com.solvodor.scanner.ui.xpop.CameraSplashDialog;
import com.solvodor.scanner.ui.xpop.ConversionCompleteDialog;
import com.solvodor.scanner.ui.xpop.DocsDetailsCameraHintDialog;
import com.solvodor.scanner.ui.xpop.DocsDetailsMoreDialog;
import com.solvodor.scanner.ui.xpop.FileConversionDialog;
import com.solvodor.scanner.ui.xpop.PDFImportBottomDialog;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.BitmapUtils;
import com.solvodor.scanner.utils.DBFileUtils;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.utils.ShareUtils;
import com.solvodor.scanner.viewmodel.ConverterEventLiveData;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.FileRenameDialog;
import com.solvodor.scanner.widgets.dialog.PayResultDialog;
import com.solvodor.scanner.widgets.dialog.PopupHintStrDialog;
import com.luck.picture.lib2.PictureSelector;
import com.luck.picture.lib2.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.umcrash.UMCrash;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocsDetailsActivity extends BaseActivity implements View.OnClickListener, HomeContract.DocsDetailsView {

    /**
     * Edit modes held in EDIT_STATUS. Several of them are also used as bottom bar item ids, so one
     * value both names a bottom button and selects the mode it opens; MULTIPLE_EDIT_STATUS has no
     * bottom button and is reached only from the more menu.
     */
    private final int DEFAULT_EDIT_STATUS = 0;
    private final int SAVE_ALBUM_EDIT_STATUS = 1;
    private final int PUZZLE_EDIT_STATUS = 2;
    private final int MOVE_EDIT_STATUS = 3;
    private final int DELETE_EDIT_STATUS = 4;
    private final int IMG_TO_WORD_EDIT_STATUS = 5;
    private final int EXPORT_EDIT_STATUS = 6;
    private final int MULTIPLE_EDIT_STATUS = 7;
    /**
     * Request code checked in onActivityResult for the single-image result that carries result
     * code 10101.
     */
    private final int DOCS_DETAILS_REQUESTCODE = 10103;

    /**
     * Static, so the value is shared by every instance and outlives the activity. It goes back to
     * DEFAULT_EDIT_STATUS only through refreshListUI(DEFAULT_EDIT_STATUS) or the delete-everything
     * path in showDelFileDialog.
     */
    public static int EDIT_STATUS = 0;
    private TitleBarView title_bar;
    private String titleString;

    private RecyclerView rr_recyclerview;
    private DocEntity docEntity;
    private DocsDetailsAdapter mAdapter;
    private BottomListBarView bottomView;
    private TextView btnComfirm;

    private ArrayList<BottomListBarViewEntity> mBottomListBarViewEntities;

    private FileRenameDialog fileRenameDialog;
    private DocsDetailsMoreDialog mDocsDetailsMoreDialog;

    private ImageView ivAddPhoto;
    private FrameLayout mFlBannerAd;
    /**
     * True when the first page's original path marks the guide sample document; it enables the
     * price request in initData, the order check in onResume and the purchase offer in finish().
     */
    private boolean isSplash = false;
    private HomeContract.Presenter mPresenter;
    /**
     * Set by orderData once an order is created; onResume uses it to query the payment result
     * after the user comes back from paying.
     */
    private String orderNo;
    /**
     * Chooses the dialog shown for an unpaid order: true gives the status-0 variant, false gives
     * status 2. It is cleared when the user asks to re-check from the result dialog.
     */
    private boolean flog = true;
    private MemberEntity mMemberEntity;

    private PayResultDialog payResultDialog;
    /**
     * Index into mMemberEntity's price list chosen in the purchase offer, kept so the success
     * dialog can show that price's name.
     */
    private int mPayPriceIndex = 0;
    private String payUrl;
    private FileConversionDialog mFileConversionDialog;

    /**
     * Passes the document as a parcelable extra under "docEntity", which initData reads back.
     */
    public static void actionStart(Activity context, DocEntity docEntity) {
        Intent intent = new Intent(context, DocsDetailsActivity.class);
        intent.putExtra("docEntity", docEntity);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_docs_details;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs the view setup. initData later calls into mPresenter, so it relies on the HomePresenter
     * constructor having already called setPresenter here.
     */
    @Override
    protected void initView() {
        // the presenter registers itself through setPresenter
        new HomePresenter(this);
        title_bar = (TitleBarView) findViewById(R.id.title_bar);
        rr_recyclerview = (RecyclerView) findViewById(R.id.rr_recyclerview);
        bottomView = (BottomListBarView) findViewById(R.id.bottom_view);
        ivAddPhoto = findViewById(R.id.iv_add_photo);
        mFlBannerAd = findViewById(R.id.fl_banner_ad);
        btnComfirm = findViewById(R.id.btn_comfirm);
        title_bar.setOnClickListener(this);
        title_bar.setRightTextSize(16);
        ivAddPhoto.setOnClickListener(this);
        initAdapter();
        initBottomView();

    }

    /**
     * Builds the two-column grid. One click listener serves both the placeholder cell and the real
     * pages, and a drag listener persists the new order when a drag ends.
     */
    private void initAdapter() {
        rr_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new DocsDetailsAdapter();
        rr_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The last adapter item is the placeholder, not a page.
                if (position == mAdapter.getData().size() - 1) {
                    // With data size 2 there is one real page, so 1 < 2 and tapping the
                    // placeholder adds a photo. With two or more real pages it starts the puzzle
                    // screen on the selected pages, or stops with a toast if none are selected.
                    if (mAdapter.getData().size() - 1 < 2) {
                        addNewPhoto();
                    } else {
                        if (!checkSelectImg()) return;
                        AppExtKt.AppMobclickAgent("Document_scan_puzzle");
                        PuzzleActivity.actionStart(DocsDetailsActivity.this, getSelectList(), docEntity.getLocalId());
                        resetSelect();
                    }
                } else {
                    // In edit mode a tap flips the page's selection flag and refreshes the title
                    // bar's count and select-all label. Move mode skips the refresh so the drag
                    // hint stays on the left.
                    if (mAdapter.isEdit()) {
                        NewFileEntity newFileEntity = mAdapter.getData().get(position);
                        newFileEntity.setIsEditSelect(!newFileEntity.getIsEditSelect());
                        adapter.notifyDataSetChanged();
                        if (EDIT_STATUS != MOVE_EDIT_STATUS) {
                            setTitleBarStatus(mAdapter.isEdit());
                        }
                    } else {
                        // Outside edit mode, opens the single-page editor at the tapped index.
                        DocsPhotoEditActivity.actionStart(DocsDetailsActivity.this, position, docEntity);
                    }
                }

            }
        });

        // Dragging works only while refreshListUI has turned it on, which happens in move mode.
        mAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int startColor = Color.WHITE;
                int endColor = Color.rgb(245, 245, 245);
                // ValueAnimator.ofArgb needs API 21, so older devices skip the highlight
                // animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Fades the dragged cell from white to light grey over 300 ms to mark it as
                    // lifted.
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);

                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }

            }

            @Override
            public void onItemDragMoving(@Nullable RecyclerView.ViewHolder viewHolder, int pos, @Nullable RecyclerView.ViewHolder viewHolder1, int i1) {


            }

            @Override
            public void onItemDragEnd(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {

                // Renumbers only the real pages (indices 0 to size-2). For example [C, A, B,
                // placeholder] becomes C=0, A=1, B=2, and the order is then written to the
                // database.
                List<NewFileEntity> dataList = mAdapter.getData();
                for (int i = 0; i < dataList.size() - 1; i++) {
                    dataList.get(i).setTheOrder(i);
                }
                DbNewFilemanager.updateTheOrder(dataList);
                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                // Runs the fade from onItemDragStart in reverse, back to white.
                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.WHITE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);

                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Fills the bottom bar: save to album (id 1), Word (id 5), export (id 6) and create PDF (id
     * 0). The ids are the edit-mode values used by the click handler.
     */
    private void initBottomView() {
        mBottomListBarViewEntities = new ArrayList<>();
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(1, R.mipmap.save_photo, getString(R.string.common_to_photos)));
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(IMG_TO_WORD_EDIT_STATUS, R.mipmap.icon_docs_img_to_word, "转Word"));
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(EXPORT_EDIT_STATUS, R.mipmap.icon_docs_share, "导出"));
        mBottomListBarViewEntities.add(new BottomListBarViewEntity(0, R.mipmap.icon_share_pdf, getString(R.string.common_create_pdf)));
        bottomView.setAdapterData(mBottomListBarViewEntities);
        bottomView.setProxyClick(new BottomListBarView.ProxyClick() {
            @Override
            public void onItemClick(@NonNull BottomListBarViewEntity entity) {
                // Id 0 goes to PDF export without any VIP check.
                if (entity.getId() == 0) {
                    startExportPdf();
                } else {
                    if (entity.getId() == EXPORT_EDIT_STATUS) {
                        AppExtKt.AppMobclickAgent("Document_scan_detail_share");
                    }
                    // The other buttons need VIP. In edit mode (after MULTIPLE_EDIT_STATUS, for
                    // example) they act at once on the current selection; otherwise they switch
                    // the screen into the edit mode that matches the id.
                    if (AppExtKt.checkUserVip(true)) {
                        if (mAdapter.isEdit()) {
                            switch (entity.getId()) {
                                case 1:
                                    savePhotoNext();
                                    break;
                                case IMG_TO_WORD_EDIT_STATUS:
                                    imgToWordNext();
                                    break;
                                case EXPORT_EDIT_STATUS:
                                    exportPhotoNext();
                                    break;
                            }
                        } else {
                            refreshListUI(entity.getId());

                        }
                    }
                }

            }
        });
    }

    /**
     * Picks the pages for the PDF preview. With nothing selected outside edit mode it uses every
     * real page; with nothing selected in edit mode it shows a toast and stops; otherwise it uses
     * the selection. Selection flags are cleared afterwards.
     */
    private void startExportPdf() {
        AppExtKt.AppMobclickAgent("Document_scan_PDF");
        List<NewFileEntity> selectImg;
        if (getSelectImg().size() == 0) {
            if (mAdapter.isEdit()) {
                ToastHelper.showDefaultToast(getString(R.string.toast_select_images));
                return;
            }
            selectImg = getAllList();
        } else {
            selectImg = getSelectList();
        }
        PDFPreviewActivity.actionStart(DocsDetailsActivity.this, selectImg, docEntity.getLocalId());
        setSelectType(false);

    }

    /**
     * Switches the screen into editType. Every mode except DEFAULT_EDIT_STATUS turns edit on and
     * sets the confirm button text, and MOVE_EDIT_STATUS alone turns dragging on.
     * MULTIPLE_EDIT_STATUS has no case, so it keeps edit on with the button unchanged.
     */
    private void refreshListUI(int editType) {
        EDIT_STATUS = editType;
        mAdapter.getDraggableModule().setDragEnabled(false);
        mAdapter.setEdit(true);
        switch (EDIT_STATUS) {
            case DEFAULT_EDIT_STATUS:
                mAdapter.setEdit(false);
                break;
            case SAVE_ALBUM_EDIT_STATUS:
                btnComfirm.setText("保存到相册");
                break;
            case PUZZLE_EDIT_STATUS:
                btnComfirm.setText("拼图");
                break;
            case MOVE_EDIT_STATUS:
                mAdapter.getDraggableModule().setDragEnabled(true);
                btnComfirm.setText("完成");
                break;
            case DELETE_EDIT_STATUS:
                btnComfirm.setText("删除");
                break;
            case IMG_TO_WORD_EDIT_STATUS:
                btnComfirm.setText("转换Word文档");
                break;
            case EXPORT_EDIT_STATUS:
                btnComfirm.setText("导出");
                break;
        }
        mAdapter.notifyDataSetChanged();
        setTitleBarStatus(mAdapter.isEdit());
        // In MULTIPLE_EDIT_STATUS the bottom bar stays visible instead of the confirm button, so
        // its buttons act on the selection directly. The more icon is hidden in both edit variants
        // because rightClick ignores taps while editing.
        if (EDIT_STATUS != MULTIPLE_EDIT_STATUS) {
            if (mAdapter.isEdit()) {
                btnComfirm.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.GONE);
                title_bar.setRightDrawable(0);
            } else {
                btnComfirm.setVisibility(View.GONE);
                bottomView.setVisibility(View.VISIBLE);
                title_bar.setRightDrawable(R.mipmap.icon_title_right_more);
            }
        } else {
            btnComfirm.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
            title_bar.setRightDrawable(0);
        }
    }

    private void exportPhotoNext() {
        if (!checkSelectImg()) return;
        if (AppExtKt.checkUserVip(true)) {
            ShareUtils.sharePic(DocsDetailsActivity.this, getSelectImg(), "image/*");
        }
    }

    /**
     * Same puzzle flow as tapping the placeholder, but started from the confirm button in
     * PUZZLE_EDIT_STATUS.
     */
    private void puzzlePhotoNext() {
        AppExtKt.AppMobclickAgent("Document_scan_puzzle");
        if (!checkSelectImg()) return;
        PuzzleActivity.actionStart(DocsDetailsActivity.this, getSelectList(), docEntity.getLocalId());
        resetSelect();
    }

    /**
     * When VIP is offered and the user lacks it, opens the purchase screen with the "Picture_"
     * source instead of saving. This check runs before the selection check.
     */
    private void savePhotoNext() {
        if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
            AppExtKt.AppMobclickAgent("Document_scan_save_picture");
            LanguageActivityManager.buyVipActivityStart(DocsDetailsActivity.this, "Picture_");
            return;
        }
        if (!checkSelectImg()) return;
        saveImgPhoto();
    }

    /**
     * Reads the document passed by actionStart. If it is missing the method returns early, so the
     * title bar, list and listeners below are never set up.
     */
    @Override
    protected void initData() {
        docEntity = getIntent().getParcelableExtra("docEntity");
        if (BeanUtils.isEmpty(docEntity)) {
            return;
        }
        // Reattaches the DAO session to the unparcelled entity so that getFiles can load its
        // related pages.
        docEntity.__setDaoSession(DaoManager.getInstance().getDaoSession());

        if (!BeanUtils.isEmpty(docEntity.getFiles())) {
            NewFileEntity newFileEntity = docEntity.getFiles().get(0);
            // A first page whose original path contains this marker flags the guide sample; the
            // price request then fills mMemberEntity through setDataPrice for use in finish().
            if (!TextUtils.isEmpty(newFileEntity.getOriginalFilePath()) && newFileEntity.getOriginalFilePath().contains("scanner_docs_splash")) {
                isSplash = true;
                HashMap<String, Object> params = new HashMap<>();
                params.put("priceType", 1);
                params.put("scheme", "Guidepayment");
                mPresenter.getPriceMessage(params);
            }
        }
        AppExtKt.AppMobclickAgent("Document_scan_details");
        // Requests banner ads for this screen; setAdContent shows them only for this same scheme.
        mPresenter.getAdContent("file_scanner_detail_banner");
        titleString = docEntity.getName();
        loadNewListData();
        btnComfirm.setOnClickListener(this);
        title_bar.showTitleImage(R.mipmap.tianxie);
        title_bar.setTitle(titleString);
        title_bar.setTitleOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog();
            }
        });
        title_bar.setRightDrawable(R.mipmap.icon_title_right_more);
        // Both right-hand title texts route to onClick; tv_right_2 is the select-all toggle used
        // in edit mode.
        title_bar.getTv_right().setOnClickListener(DocsDetailsActivity.this);
        title_bar.getTv_right2().setOnClickListener(DocsDetailsActivity.this);
        title_bar.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                // Calls the overridden finish(), so the back arrow also leaves edit mode first or
                // shows the purchase offer.
                finish();
            }

            @Override
            public void rightClick(View rightTitle) {
                // While editing the more menu is not shown.
                if (mAdapter.isEdit()) {
                    return;
                } else {
                    mDocsDetailsMoreDialog = new DocsDetailsMoreDialog(DocsDetailsActivity.this, new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // Menu rows 0 to 3 open multi-select, move, delete and puzzle modes,
                            // and the menu closes after any choice.
                            switch (position) {
                                case 0:
                                    refreshListUI(MULTIPLE_EDIT_STATUS);
                                    break;
                                case 1:
                                    refreshListUI(MOVE_EDIT_STATUS);
                                    break;
                                case 2:
                                    refreshListUI(DELETE_EDIT_STATUS);
                                    break;
                                case 3:
                                    refreshListUI(PUZZLE_EDIT_STATUS);
                                    break;
                            }
                            if (mDocsDetailsMoreDialog != null)
                                mDocsDetailsMoreDialog.dismiss();
                        }
                    });
                    new XPopup.Builder(DocsDetailsActivity.this)
                            .atView(rightTitle)
                            .watchView(rightTitle)
                            .asCustom(mDocsDetailsMoreDialog)
                            .show();

                }

            }
        });
        SharedPreferencesHelper.setBooleanValue("camera_splash_0", true, false);
        // Shows the camera hint anchored on the add-photo button only while this flag is unset,
        // then writes the flag so later visits skip the hint.
        boolean b = SharedPreferencesHelper.getBoolean("scanner_docs_details_camera_splash");
        if (!b) {
            new XPopup.Builder(this)
                    .atView(ivAddPhoto)
                    .asCustom(new DocsDetailsCameraHintDialog(this))
                    .show();
            SharedPreferencesHelper.setBooleanValue("scanner_docs_details_camera_splash", false, true);
        }

    }

    /**
     * Asks before deleting the selection. mSize is the real page count, so with 3 pages the
     * adapter holds 4 items and mSize is 3.
     */
    private void showDelFileDialog() {
        if (!checkSelectImg()) return;
        final int mSize = mAdapter.getData().size() - 1;
        PopupHintStrDialog popupHintStrDialog = new PopupHintStrDialog(DocsDetailsActivity.this,
                getSelectList().size() ==mSize? getString(R.string.docs_details_del_all): getString(R.string.common_delete_index_photo),
                getString(R.string.common_cancel),
                getString(R.string.common_delete), new PopupHintStrDialog.ProxyClick() {
            @Override
            public void confirm() {

                // The selection is read again on confirm. If it covers every page, the whole
                // document is deleted, the mode is reset and the screen closes through
                // finishActivity, skipping the finish() override. Otherwise only the selected page
                // records are deleted.
                if (getSelectList().size() == mSize) {
                    DbDocManager.deleteStatusKey(docEntity.getLocalId(), true);
                    EDIT_STATUS = DEFAULT_EDIT_STATUS;
                    finishActivity();
                } else {
                    DbNewFilemanager.deleteStatusKey(true, getSelectList().toArray(new NewFileEntity[getSelectList().size()]));
                }

            }

            @Override
            public void cancel() {

            }
        });
        AppExtKt.showPopup(this, popupHintStrDialog);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Sets or clears the selection flag on every real page, leaving the placeholder alone, then
     * redraws the grid.
     */
    private void setSelectType(boolean b) {
        for (int i = 0; i < mAdapter.getData().size() - 1; i++) {
            NewFileEntity newFileEntity = mAdapter.getData().get(i);
            newFileEntity.setIsEditSelect(b);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Edit mode replaces the title with a blank one and shows either the drag hint (move mode) or
     * the selected count on the left. Leaving edit mode restores the title image and titleString
     * and hides the toggle.
     */
    private void setTitleBarStatus(boolean b) {
        TextView view = mTitleBar.getTv_right2();
        if (b) {
            title_bar.showTitleImage(0);
            title_bar.setTitle(" ");
            if (EDIT_STATUS == MOVE_EDIT_STATUS) {
                title_bar.setLeftText("长按拖动即可调整顺序");
            } else {
                title_bar.setLeftText(getString(R.string.pdf_select_count, getSelectList().size()));
            }
            if (EDIT_STATUS != MOVE_EDIT_STATUS) {
                view.setVisibility(View.VISIBLE);
                LogUtils.d(mAdapter.getData().size());
                LogUtils.d(getSelectImg().size());
                // The toggle label depends on whether all real pages are selected: with 4 adapter
                // items and 3 selected, 3 == 4 - 1, so it shows the invert label.
                if (getSelectImg().size() == mAdapter.getData().size() - 1) {
                    view.setText("反选");
                } else {
                    view.setText("全选");
                }
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            title_bar.showTitleImage(R.mipmap.tianxie);
            title_bar.setTitle(titleString);
            title_bar.setLeftText(" ");
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the document's pages from the database. It is called on start and on every
     * BRAND_UPDATE event, so when the last page is deleted the screen shows a toast with the
     * document name and closes.
     */
    private void loadNewListData() {
        List<NewFileEntity> newFileEntities = DbNewFilemanager.queryAscNewFiles(docEntity.getLocalId());
        if (BeanUtils.isEmpty(newFileEntities)) {
            ToastHelper.showDefaultToast(String.format(getString(R.string.file_del_toast), docEntity.getName()));
            finishActivity();
            return;
        }
        // A reload clears every selection, since the fresh entities start unselected.
        for (NewFileEntity file : newFileEntities) {
            file.setIsEditSelect(false);
        }
        if (mAdapter != null) {
            // Replaces the whole list, then appends the placeholder so the real pages fill indices
            // 0 to size-2.
            mAdapter.setNewInstance(newFileEntities);
            // trailing placeholder item, not a real page
            mAdapter.addData(new NewFileEntity());
        }
    }

    private void resetSelect() {
        setSelectType(false);
    }

    /**
     * After a payment page returns, an existing order number on the guide sample document triggers
     * a status query. flog is reset to true so a still-unpaid order gets the status-0 dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StringUtils.isNotEmpty(orderNo)) {
            if (isSplash) {
                flog = true;
                mPresenter.queryOrder(orderNo);
            }
        }
    }

    /**
     * Runs on the main thread because both branches touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        if (event.getCode() == Constants.EventCode.BRAND_UPDATE) {
            if (docEntity != null)
                loadNewListData();
        } else if (event.getCode() == Constants.EventCode.MAIN_UPDATA_CONVERTER_ERROR) {
            // A conversion error from elsewhere closes the progress dialog that setImageFileUrl
            // opened.
            if (mFileConversionDialog != null && mFileConversionDialog.isShow()) {
                mFileConversionDialog.dismiss();
            }
            ToastHelper.showDefaultToast("转换错误！请稍后重试");
        }
    }

    /**
     * The rename dialog is created once and reused. A name already used by any document, including
     * this one's current name, is refused with a toast and the dialog stays open.
     */
    private void showRenameDialog() {
        if (fileRenameDialog == null) {
            fileRenameDialog = new FileRenameDialog(DocsDetailsActivity.this);
            fileRenameDialog.setOnDialogRenameListener(new FileRenameDialog.OnDialogRenameListener() {
                @Override
                public void doConfirm(@NonNull String name) {
                    List<DocEntity> docEntities = DbDocManager.queryDocByName(name);
                    if (docEntities.size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }
                    // The new name is stored and shown in the title bar; titleString keeps the
                    // name loaded in initData.
                    docEntity.setName(name);
                    DbDocManager.updateData(docEntity, 2);
                    title_bar.setTitle(name);
                    ToastHelper.showDefaultToast(getString(R.string.common_edit_success));
                    fileRenameDialog.dismiss();
                }

            });
        }
        fileRenameDialog.show();
    }


    /**
     * Saves the selected pages to the album on a background thread, behind a progress dialog.
     */
    private void saveImgPhoto() {
        showCommonSubmitDialog(getString(R.string.common_save_img_hint));
        new Thread() {
            @Override
            public void run() {
                super.run();
                boolean allSaved = true;
                for (String path : getSelectImg()) {
                    // Each file is decoded and saved as JPEG, and the bitmap is recycled right
                    // after to free memory before the next page. A null decode or a null save
                    // result clears allSaved.
                    Bitmap bitmap = BitmapUtils.getBitmap(path);
                    if (bitmap != null) {
                        if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) == null) {
                            allSaved = false;
                        }
                        bitmap.recycle();
                    } else {
                        allSaved = false;
                        ToastHelper.showDefaultToast(getString(R.string.toast_img_download));
                    }
                }
                final boolean saved = allSaved;
                // The result toast, dialog dismissal and selection reset need the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissCommonSubmiDialog();
                        if (saved) {
                            ToastUtils.showLong("图片保存成功!");
                        } else {
                            ToastHelper.showDefaultToast(getString(R.string.toast_img_download));
                        }
                        resetSelect();
                    }
                });

            }
        }.start();
    }


    @Override
    public void reportUseScan() {

    }

    @Override
    public void onClick(View v) {
        // tv_right_2 toggles between selecting all real pages and none. iv_add_photo adds a page
        // once a document is loaded. btn_comfirm runs the action of the current EDIT_STATUS.
        switch (v.getId()) {
            case R.id.tv_right_2:
                if (getSelectImg().size() == mAdapter.getData().size() - 1) {
                    setSelectType(false);
                    mTitleBar.getTv_right2().setText("全选");
                } else {
                    setSelectType(true);
                    mTitleBar.getTv_right2().setText("反选");
                }
                break;
            case R.id.iv_add_photo:
                if (docEntity == null) {
                    return;
                }
                addNewPhoto();
                break;
            case R.id.btn_comfirm:
                switch (EDIT_STATUS) {
                    case SAVE_ALBUM_EDIT_STATUS:
                        savePhotoNext();
                        break;
                    case PUZZLE_EDIT_STATUS:
                        puzzlePhotoNext();
                        break;
                    case MOVE_EDIT_STATUS:
                        // In move mode the order is already saved when each drag ends, so
                        // confirming only leaves edit mode.
                        refreshListUI(DEFAULT_EDIT_STATUS);
                        break;
                    case DELETE_EDIT_STATUS:
                        showDelFileDialog();
                        break;
                    case IMG_TO_WORD_EDIT_STATUS:
                        imgToWordNext();
                        break;
                    case EXPORT_EDIT_STATUS:
                        if (!checkSelectImg()) return;
                        // Export shows a chooser: 1 shares the images, 2 builds a PDF, 3 converts
                        // to Word, each using the current selection.
                        AppExtKt.showPopup(this, new PDFImportBottomDialog(this, type -> {
                            switch (type) {
                                case 1:
                                    exportPhotoNext();
                                    break;
                                case 2:
                                    startExportPdf();
                                    break;
                                case 3:
                                    imgToWordNext();
                                    break;
                            }
                            return null;
                        }));
                        break;
                }


                break;
            default:
        }
    }

    /**
     * Starts image-to-Word conversion: checks the selection and VIP, then checks that every
     * selected file exists before asking the presenter for file URLs. The result arrives in
     * setImageFileUrl or setErrorMessage.
     */
    private void imgToWordNext() {
        AppExtKt.AppMobclickAgent("Document_scan_Word");
        if (!checkSelectImg())
            return;
        if (AppExtKt.checkUserVip(true, "Document_scan_Word")) {
            showCommonSubmitDialog("");
            List<String> selectImgList = getSelectImg();
            if (BeanUtils.isEmpty(selectImgList)) {
                dismissCommonSubmiDialog();
                ToastHelper.showDefaultToast("选中的文件路径不存在！请稍后重试！");
                return;
            }
            boolean checkPath = true;
            // Stops at the first missing file. The paths are then logged as JSON with the crash
            // reporter, and the user is told to retry.
            for (String path: selectImgList){
                if (!FileUtils.isFileExists(path)){
                    checkPath = false;
                    break;
                }
            }
            if (checkPath) {
                mPresenter.getImageFileUrl(selectImgList);
            } else {
                UMCrash.generateCustomLog("img_to_word", GsonUtils.toJson(selectImgList));
                dismissCommonSubmiDialog();
                ToastHelper.showDefaultToast("检测到选中的文件路径错误，请稍后重试！");
            }
        }
    }

    /**
     * Opens the camera screen with the current real page count (data size minus the placeholder)
     * and this document's local id.
     */
    private void addNewPhoto() {
        CameraDocsDetailsAddActivity.Companion.actionStart(this, mAdapter.getData().size() - 1, docEntity.getLocalId(), false);
    }

    /**
     * Shows the "select images" toast and returns false when no real page is selected; most
     * actions return early on false.
     */
    private boolean checkSelectImg() {
        if (getSelectImg().isEmpty()) {
            ToastHelper.showDefaultToast(getString(R.string.toast_select_images));
            return false;
        }
        return true;
    }

    /**
     * Collects the file paths of the selected real pages in list order; the placeholder at the
     * last index is always skipped.
     */
    private List<String> getSelectImg() {
        List<String> selectImg = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size() - 1; i++) {
            NewFileEntity entity = mAdapter.getData().get(i);
            if (entity.getIsEditSelect())
                selectImg.add(entity.getFilePath());
        }

        return selectImg;
    }

    /**
     * Same walk as getSelectImg, but returns the entities, which the puzzle, PDF and delete flows
     * need.
     */
    private List<NewFileEntity> getSelectList() {
        List<NewFileEntity> selectImg = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size() - 1; i++) {
            NewFileEntity entity = mAdapter.getData().get(i);
            if (entity.getIsEditSelect())
                selectImg.add(entity);
        }

        return selectImg;
    }

    /**
     * Every real page, used for the PDF when nothing is selected outside edit mode.
     */
    private List<NewFileEntity> getAllList() {
        List<NewFileEntity> selectImg = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size() - 1; i++) {
            NewFileEntity entity = mAdapter.getData().get(i);
            selectImg.add(entity);

        }

        return selectImg;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A single image returned under DOCS_DETAILS_REQUESTCODE with result 10101 is stored as a
        // new page. The BRAND_UPDATE post makes onMessageEvent reload the grid.
        if (requestCode == DOCS_DETAILS_REQUESTCODE && resultCode == 10101) {
            if (data != null) {
                String imgpath = data.getStringExtra("path");
                NewFileEntity entity = DBFileUtils.getNewFileEntity(imgpath, docEntity.getType());
                DbNewFilemanager.insertAll(docEntity.getLocalId(), entity);
                EventBus.getDefault().post(new EventMessage(Constants.EventCode.BRAND_UPDATE));
            }
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMedias.size(); i++) {
                LocalMedia media = localMedias.get(i);
                String imgpath = localMedias.get(i).getAndroidQToPath();
                if (TextUtils.isEmpty(imgpath)) {
                    imgpath = localMedias.get(i).getPath();
                }
                // An image with no usable path shows an error and stops processing the rest of the
                // batch; images already inserted are kept.
                if (TextUtils.isEmpty(imgpath)) {
                    ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure));
                    return;
                }
                AppFileCacheUtils.copyTempImage(imgpath);
                NewFileEntity entity = DBFileUtils.getNewFileEntity(imgpath, docEntity.getType());
                DbNewFilemanager.insertAll(docEntity.getLocalId(), entity);
                // Posted once per inserted image, so the list reloads after each one.
                EventBus.getDefault().post(new EventMessage(Constants.EventCode.BRAND_UPDATE));
            }
        }
    }


    /**
     * Called by the HomePresenter constructor from initView; every presenter call in this class
     * uses the stored reference.
     */
    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setAdContent(List<AdContentEntity> contentEntities, String scheme) {
        if (BeanUtils.isEmpty(contentEntities)) return;
        if ("file_scanner_detail_banner".equals(scheme)) {
            new AdManagerHolder().loadAdAndShow(contentEntities, mFlBannerAd);
        }
    }

    /**
     * Kept for finish(), where it supplies the prices and payment methods of the purchase offer.
     */
    @Override
    public void setDataPrice(MemberEntity memberEntity) {
        this.mMemberEntity = memberEntity;
    }

    /**
     * Handles a new order. With a pay URL the web payment page opens; otherwise a native payment
     * request is built from payParam and sent through the payment SDK, with the app id registered
     * and stored first. Either way, onResume queries the order when the user returns.
     */
    @Override
    public void orderData(@NonNull OrderEntity orderEntity) {
        dismissCommonSubmiDialog();
        orderNo = orderEntity.getOrderNo();
        payUrl = orderEntity.getPayUrl();
        if (payUrl != null) {
            PaymentWebActivity.actionStart(this, orderEntity.getPayUrl());
        } else {
            final String wxId = orderEntity.getPayParam().getAppid();
            UserModeConfig.getInstance().setWxAppId(wxId);
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wxId);
            msgApi.registerApp(wxId);
            PayReq request = new PayReq();
            request.appId = orderEntity.getPayParam().getAppid();
            request.partnerId = orderEntity.getPayParam().getPartnerid();
            request.prepayId = orderEntity.getPayParam().getPrepayid();
            request.packageValue = orderEntity.getPayParam().getPaypackage();
            request.nonceStr = orderEntity.getPayParam().getNoncestr();
            request.timeStamp = orderEntity.getPayParam().getTimestamp();
            request.sign = orderEntity.getPayParam().getSign();
            msgApi.sendReq(request);
        }

    }

    /**
     * Only a non-empty result opens the result dialog; an empty one just closes the progress
     * dialog.
     */
    @Override
    public void resultData(PayResultEntity payResultEntity) {
        dismissCommonSubmiDialog();
        if (BeanUtils.isNotEmpty(payResultEntity)) {
            showPayResultDialog(payResultEntity);
        }
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        dismissCommonSubmiDialog();
        handleErrorAction(errorMessage);
    }

    /**
     * Hands the uploaded image URLs to the conversion flow through an EventBus message with
     * converter type "1", then shows a progress dialog. The outcome arrives through the observer
     * in initObserver or the error event in onMessageEvent.
     */
    @Override
    public void setImageFileUrl(List<String> fileUrls) {
        dismissCommonSubmiDialog();
        AddFileInfo addFileInfo = new AddFileInfo();
        addFileInfo.setFileUrls(fileUrls);
        addFileInfo.setConverterType("1");
        EventBus.getDefault().post(new EventMessage(Constants.EventCode.MAIN_UPDATA_IMG_CONVERTER, addFileInfo));
        AppExtKt.showPopup(this, getConversionDialog());
    }

    /**
     * Listens for conversion results tied to this activity's lifecycle. A type of -1 means
     * failure; any other entity is the converted document, and its first file is shared or opened.
     */
    @Override
    public void initObserver() {
        ConverterEventLiveData.Companion.getInstance().getDocEntity().observe(this, entity -> {
            if (mFileConversionDialog != null) {
                mFileConversionDialog.dismiss();
            }
            if (entity.getType() == -1) {
                ToastHelper.showDefaultToast("文件转换失败，从重新尝试");
            } else {
                AppExtKt.showPopup(this, new ConversionCompleteDialog(this, entity, new ConversionCompleteDialog.ProxyClick() {
                    @Override
                    public void onShare() {
                        DocExtKt.shareFile(DocsDetailsActivity.this, entity.getFiles().get(0).getFilePath());
                    }

                    @Override
                    public void onOppen() {
                        DocExtKt.openFile(DocsDetailsActivity.this, entity.getFiles().get(0).getFilePath());
                    }

                    @Override
                    public void onClose() {
                    }
                }));
            }

        });
    }

    /**
     * Intercepts every close, the back arrow included. A non-VIP user leaving the guide sample,
     * after prices have loaded, gets the purchase offer instead; otherwise edit mode is left
     * first, and only the default mode really closes.
     */
    @Override
    public void finish() {
        if (isSplash && mMemberEntity != null && !AppExtKt.checkUserVip(false)) {
            AppExtKt.showPopup(this, new CameraSplashDialog(DocsDetailsActivity.this, mMemberEntity, new CameraSplashDialog.ProxyClick() {
                @Override
                public void onConfirm(int priceIndex, int payWayIndex) {
                    showCommonSubmitDialog("");
                    // Remembers the chosen price index so showPayResultDialog can name the
                    // purchased plan, then creates the order with the chosen price and payment
                    // method ids.
                    mPayPriceIndex = priceIndex;
                    mPresenter.creatOrder(mMemberEntity.getPayPrices().get(priceIndex).getId(),
                            mMemberEntity.getPayWays().get(payWayIndex).getId(), null);
                }

                @Override
                public void onDismiss() {
                    // Dismissing the offer opens the camera screen and closes this one without
                    // going through the intercept again.
                    CameraActivity.actionStart(DocsDetailsActivity.this);
                    DocsDetailsActivity.this.finishActivity();
                }
            }));
            return;
        }
        if (EDIT_STATUS == DEFAULT_EDIT_STATUS)
            DocsDetailsActivity.this.finishActivity();
        else refreshListUI(DEFAULT_EDIT_STATUS);
    }

    /**
     * Calls Activity.finish directly, because calling the overridden finish() here would run the
     * intercept again.
     */
    private void finishActivity() {
        super.finish();
    }

    /**
     * The result dialog is created once. Its status-0 button re-queries the order with flog
     * cleared, so an order that is still unpaid then shows the status-2 variant.
     */
    private void showPayResultDialog(PayResultEntity payResultEntity) {
        if (payResultDialog == null) {
            payResultDialog = new PayResultDialog(this);
            payResultDialog.setConfirmListener(new PayResultDialog.ConfirmListener() {
                @Override
                public void doConfirm(int status) {
                    if (status == 0) {
                        showCommonSubmitDialog("");
                        flog = false;
                        mPresenter.queryOrder(orderNo);
                    }
                    payResultDialog.dismiss();
                }
            });
        }

        // Order status 1 is a successful purchase: it records the event, shows the chosen price's
        // name, refreshes the user config and posts BRAND_UPDATE.
        if (payResultEntity.getOrderStatus() == 1) {
            AppExtKt.AppMobclickAgent("Document_try_vip_buy_successful");
            payResultDialog.setData(1, mMemberEntity.getPayPrices().get(mPayPriceIndex).getName());
            mPresenter.getUserConfig();
            EventBus.getDefault().post(new EventMessage(Constants.EventCode.BRAND_UPDATE));
        } else if (payResultEntity.getOrderStatus() == 0 && flog) {
            payResultDialog.setData(0, null);
        } else {
            payResultDialog.setData(2, "zytest2019");
        }
        // The dialog is only shown while the activity is alive, since the result can arrive after
        // it closes.
        if (ActivityUtils.isActivityAlive(this)) {
            payResultDialog.show();
        }
    }

    /**
     * Dismisses any earlier conversion dialog before replacing the reference, so the error handler
     * and observer always close the current one.
     */
    private FileConversionDialog getConversionDialog() {
        if (mFileConversionDialog != null) {
            mFileConversionDialog.dismiss();
        }
        mFileConversionDialog = new FileConversionDialog(this, "application_img_to_word", 0, new FileConversionDialog.ProxyClick() {
            @Override
            public void onCancel() {
                if (mFileConversionDialog != null) {
                    mFileConversionDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if (mFileConversionDialog != null) {
                    mFileConversionDialog.dismiss();
                }
            }
        });
        return mFileConversionDialog;
    }

    private void setSelectEdit(boolean b) {
    }

}
