/*
 * Shows the files passed in through the intent as pages of a ViewPager2 whose adapter is built
 * only on the pager's first pre-draw, so that it gets the pager's measured width and height. The
 * six layout buttons set a type index from 0 to 5 on the adapter and return to the first page, and
 * the page counter text follows every page change. Tapping the title bar's right item either opens
 * the membership screen or snapshots every adapter page into bitmaps. In the second case the
 * bitmaps are saved on a background thread, inserted into the database under the id from the
 * intent, an update event is posted, and the screen closes.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.PuzzleViewPageAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.AppFileCacheUtils;
import com.solvodor.scanner.utils.DBFileUtils;
import com.solvodor.scanner.widgets.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PuzzleActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.ll_puzzle_2x1)
    LinearLayout mLlPuzzle2x1;
    @BindView(R.id.ll_puzzle_1x2)
    LinearLayout mLlPuzzle1x2;
    @BindView(R.id.ll_puzzle_2x2)
    LinearLayout mLlPuzzle2x2;
    @BindView(R.id.ll_puzzle_2x3)
    LinearLayout mLlPuzzle2x3;
    @BindView(R.id.ll_puzzle_3x2)
    LinearLayout mLlPuzzle3x2;
    @BindView(R.id.ll_puzzle_3x3)
    LinearLayout mLlPuzzle3x3;
    @BindView(R.id.tv_page)
    TextView mTvPage;
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    //需要拼接的数据源
    private List<NewFileEntity> mData;
    //保存数据库的id
    private long mDb_id;
    /**
     * Kept in a field so that onDestroy can unregister the same instance that initView registered.
     */
    private ViewPager2.OnPageChangeCallback mOnPageChangeCallback;
    //ViewPager2适配器
    private PuzzleViewPageAdapter mAdapter;

    /**
     * 启动
     *
     * @param mContext 上下文
     * @param data     数据源
     */
    public static void actionStart(Activity mContext, List<NewFileEntity> data, Long db_id) {
        AppMobclickAgent.onEvent(mContext, "File_scans_picture");
        Intent intent = new Intent(mContext, PuzzleActivity.class);
        intent.putExtra("db_id", db_id);
        // data must really be an ArrayList of Parcelable entities, because it is cast before being
        // written. A null db_id reaches initData as 0, the default given to getLongExtra.
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) data);
        mContext.startActivity(intent);
    }


    @Override
    protected void initView() {
        if (null != mTitleBar) {
            //设置右边图标是vip用户图标
            mTitleBar.getTv_right().setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.icon_bar_vip_v), null, null, null);
            mTitleBar.getTv_right().setCompoundDrawablePadding(ConvertUtils.dp2px(4));
            mTitleBar.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
                @Override
                public void leftClick() {
                    finish();
                }

                @Override
                public void rightClick(View view) {
                    // The membership screen opens only when VIP promotion is on and the user is
                    // not a VIP. In every other case, including when promotion is off, saving
                    // starts at once.
                    if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
                        AppExtKt.AppMobclickAgent("Document_scan_puzzle_save");
                        //跳转到会员页面
                        LanguageActivityManager.buyVipActivityStart(PuzzleActivity.this, "Puzzle_");
                    } else {
                        startThreadPuzzleImg();
                    }
                }
            });
        }

        //监听页面发生改变
        mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                upUIPage(position);
            }
        };
        mViewPager.registerOnPageChangeCallback(mOnPageChangeCallback);
    }

    /**
     * Captures each page's drawing cache on the main thread and saves it off the main thread, then
     * inserts one row per image under
     * mDb_id. Rows are written only when every page produced a bitmap; otherwise nothing is
     * inserted and the activity stays open.
     */
    private void startThreadPuzzleImg() {
        AppMobclickAgent.onEvent(PuzzleActivity.this, "File_scans_picture_save");
        showCommonSubmitDialog(getString(R.string.common_save_img_hint));
        // mAdapter is assigned in initData's pre-draw listener, so this relies on the pager having
        // reached its first draw.
        final List<View> views = mAdapter.getViews();
        final List<Bitmap> bitmaps = new ArrayList<>();
        for (View view : views) {
            // The drawing cache is read on the UI thread and copied as an immutable bitmap before
            // destroyDrawingCache releases it. Only these copies are handed to the worker thread.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            // A page with no drawing cache adds nothing, so bitmaps can be shorter than views.
            if (null != bitmap) {
                bitmaps.add(bitmap.copy(bitmap.getConfig(), false));
                view.destroyDrawingCache();
                view.setDrawingCacheEnabled(false);
            }
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<String> saveImgPath = new ArrayList<>();
                for (Bitmap bitmap : bitmaps) {
                    if (null != bitmap) {
                        String save = AppFileCacheUtils.saveUseBitmap(bitmap);
                        saveImgPath.add(save);
                    }
                }
                //保存文件到数据库
                if (saveImgPath.size() == views.size()) {
                    NewFileEntity[] newFileEntity = new NewFileEntity[saveImgPath.size()];
                    for (int i = 0; i < saveImgPath.size(); i++) {
                        // Entities are built in page order, so their array index matches the order
                        // of the pages.
                        newFileEntity[i] = DBFileUtils.getNewFileEntity(saveImgPath.get(i), 15);
                    }
                    DbNewFilemanager.insertAll(mDb_id, newFileEntity);

                    // Posted from the worker thread only after the insert, so listeners that
                    // reload already see the new rows.
                    EventBus.getDefault().post(new EventMessage(Constants.EventCode.BRAND_UPDATE));
                    // Dialog and finish must run on the main thread, so they are sent back with
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppMobclickAgent.onEvent(PuzzleActivity.this, "File_scans_picture_save_successfully");
                            dismissCommonSubmiDialog();
                            finish();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissCommonSubmiDialog();
                        }
                    });
                }
            }
        }.start();
    }

    private Bitmap loadBitmapFromView(View view) {
        if (null == view) {
            return null;
        }
        // Renders the view into an RGB_565 bitmap, which has no alpha, at the view's current size.
        // The translate undoes the scroll offset so the visible content lands at the origin.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void initData() {
        // Without extras mData stays unset and no adapter is ever created.
        if (null == getIntent().getExtras()) {
            return;
        }
        //接受拼接的数据
        mData = getIntent().getExtras().getParcelableArrayList("data");
        //接受数据库id
        mDb_id = getIntent().getLongExtra("db_id", 0);

        // The listener removes itself first so that it runs once. Returning false skips that
        // frame, so the first frame actually drawn already has the adapter's pages.
        mViewPager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mViewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                //初始化适配器
                mAdapter = new PuzzleViewPageAdapter(PuzzleActivity.this, mData, mViewPager.getMeasuredWidth(), mViewPager.getMeasuredHeight());
                mViewPager.setAdapter(mAdapter);
                return false;
            }
        });
        //预加载6个页面
        mViewPager.setOffscreenPageLimit(6);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_puzzle;
    }

    /**
     * 更新页码显示
     */
    private void upUIPage(int position) {
        if (null != mAdapter) {
            // position is zero-based, so the first of 4 pages shows "1/4".
            mTvPage.setText(String.valueOf(position + 1 + "/" + mAdapter.getItemCount()));
        }
    }

    @OnClick({R.id.ll_puzzle_2x1, R.id.ll_puzzle_1x2, R.id.ll_puzzle_2x2, R.id.ll_puzzle_2x3, R.id.ll_puzzle_3x2, R.id.ll_puzzle_3x3})
    public void onViewClicked(View view) {
        // Each button maps to a fixed adapter type: 2x1 to 0, 1x2 to 1, 2x2 to 2, 2x3 to 3, 3x2 to
        // 4 and 3x3 to 5.
        switch (view.getId()) {
            case R.id.ll_puzzle_2x1:
                upDataAdapterType(0);
                break;
            case R.id.ll_puzzle_1x2:
                upDataAdapterType(1);
                break;
            case R.id.ll_puzzle_2x2:
                upDataAdapterType(2);
                break;
            case R.id.ll_puzzle_2x3:
                upDataAdapterType(3);
                break;
            case R.id.ll_puzzle_3x2:
                upDataAdapterType(4);
                break;
            case R.id.ll_puzzle_3x3:
                upDataAdapterType(5);
                break;
        }
        // The counter is reset to page 1 here because upDataAdapterType jumps back to the first
        // page.
        upUIPage(0);
    }

    /**
     * The type is set before notifyDataSetChanged so the adapter rebuilds with the new layout and
     * a possibly new item count.
     */
    private void upDataAdapterType(int type) {
        mAdapter.setType(type);
        mViewPager.setCurrentItem(0);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The pager is unregistered after super.onDestroy, and only if both it and the callback
        // were set.
        super.onDestroy();
        if (null != mViewPager && null != mOnPageChangeCallback) {
            mViewPager.unregisterOnPageChangeCallback(mOnPageChangeCallback);
        }
    }
}
