/*
 * Coupon purchase dialog showing a product's struck-through price, the coupon amount, the price
 * after the coupon, a two-column choice of payment ways and a three-minute countdown. setData
 * fills the prices and pay ways, show starts the countdown and dismiss stops it. Close, timer
 * expiry and buy all go to CouponDialogListerner: cancel for the first two, buyData with the
 * product and the selected pay way for the last. Tapping outside does not close it.
 */
package com.solvodor.scanner.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.android.library.adapter.CommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.entity.PayWayEntity;
import com.solvodor.scanner.entity.ProductEntity;
import com.solvodor.scanner.utils.ArithUtil;

import java.util.ArrayList;
import java.util.List;

public class VipCouponDialog extends Dialog implements View.OnClickListener {
    private Context mContent;
    private CommonAdapter payWayAdapter;
    /**
     * List the adapter was built on; setData replaces its contents in place.
     */
    private List<PayWayEntity> payWayEntities = new ArrayList<>();
    private CouponDialogListerner couponDialogListerner;
    private TextView tvTime, tvOriginalPrice, tvMoney, tvPrice, tvTitle;
    private ProductEntity productEntity;
    /**
     * Index of the chosen pay way, starting at 0; the adapter marks this row and the buy button
     * reads it.
     */
    private int selectedPayWay;
    private CountDownTimer timer;

    public VipCouponDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        mContent = context;
        Window window = getWindow();
        if (null != window)
            window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_vip_coupon);
        DisplayMetrics d = mContent.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        p.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        this.getWindow().setAttributes(p); // 设置生效
        setCanceledOnTouchOutside(false); // 点击dialog外部不取消
        initView();
    }


    public void setCouponDialogListerner(CouponDialogListerner couponDialogListerner) {
        this.couponDialogListerner = couponDialogListerner;
    }

    private void initView() {
        tvTime = findViewById(R.id.tv_time);
        tvOriginalPrice = findViewById(R.id.tv_original_price);
        tvMoney = findViewById(R.id.tv_money);
        tvPrice = findViewById(R.id.tv_price);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_buy).setOnClickListener(this);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // convert picks the radio icon by comparing position with selectedPayWay, so redrawing
        // after changing that field is enough to move the mark.
        payWayAdapter = new CommonAdapter<PayWayEntity>(mContent, R.layout.item_coupon_vip, payWayEntities) {
            @Override
            public void convert(ViewHolder holder, PayWayEntity s, int position) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                ImageView ivRadio = holder.getView(R.id.iv_radio);
                tvTitle.setText(s.getName());
                if (selectedPayWay == position)
                    ivRadio.setImageResource(R.mipmap.icon_coupon_selected);
                else
                    ivRadio.setImageResource(R.mipmap.icon_coupon_unselect);
            }
        };
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContent, 2));
        mRecyclerView.setAdapter(payWayAdapter);
        payWayAdapter.setClickItemListener(new ClickItemListener() {
            @Override
            public void clickItem(View view, int position) {
                // Tapping the current row is ignored; any other row becomes selected and the grid
                // redraws.
                if (selectedPayWay != position) {
                    selectedPayWay = position;
                    payWayAdapter.notifyDataSetChanged();
                }
            }
        });
        // 180000 ms in total with a tick every 1000 ms, that is three minutes.
        timer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished <= 0) return;
                // Splits the remaining seconds into h:mm:ss with zero padding, e.g. 125000 ms
                // gives 125 s, 0 hours, 2 minutes and 5 seconds, shown as 00:02:05.
                long totalSecondTime = millisUntilFinished / 1000;
                long hour = totalSecondTime / (60 * 60);
                long minute = (totalSecondTime - hour * 60 * 60) / 60;
                long second = totalSecondTime - hour * 60 * 60 - minute * 60;
                StringBuilder s = new StringBuilder();
                if (hour < 10)
                    s.append("0");
                s.append(hour).append(":");
                if (minute < 10)
                    s.append("0");
                s.append(minute).append(":");
                if (second < 10)
                    s.append("0");
                s.append(second);
                tvTime.setText(s);
            }

            @Override
            public void onFinish() {
                // Expiry is treated like the close button; the dialog itself is not dismissed
                // here.
                if (couponDialogListerner != null)
                    couponDialogListerner.cancel();
            }
        };
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            if (couponDialogListerner != null)
                couponDialogListerner.cancel();
        } else if (v.getId() == R.id.iv_buy) {
            if (couponDialogListerner != null)
                couponDialogListerner.buyData(productEntity, payWayEntities.get(selectedPayWay));
        }
    }

    @Override
    public void show() {
        super.show();
        // Started on each show; CountDownTimer.start counts again from the full three minutes.
        timer.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling here stops the ticks and the onFinish callback once the dialog is gone.
        timer.cancel();
    }

    /**
     * Call this before the buy button is used; it also redraws the pay ways and refills every
     * price label.
     */
    public void setData(ProductEntity productEntity, List<PayWayEntity> payWayEntities) {
        this.payWayEntities.clear();
        this.payWayEntities.addAll(payWayEntities);
        this.productEntity = productEntity;
        payWayAdapter.notifyDataSetChanged();
        // With divisor 100 and scale 2, a discountPrice of 1990 becomes 19.90.
        String originalPrice = ArithUtil.div(productEntity.getDiscountPrice(), "100", 2);
        tvOriginalPrice.setText("原价: ￥" + originalPrice);
        {
            // setFlags replaces the whole flag set, so anti-aliasing has to be switched back on in
            // the next line.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvOriginalPrice.getPaint().setAntiAlias(true);
        }
        // The coupon amount uses scale 0, e.g. 500 gives 5; the final price subtracts it from the
        // shown original, so 19.90 minus 5 gives 14.90.
        String money = ArithUtil.div(UserModeConfig.getInstance().getCouponMoney(), "100", 0);
        tvMoney.setText(money + "元");
        tvPrice.setText(ArithUtil.sub(originalPrice, money, 2));
        tvTitle.setText(productEntity.getName());
    }

    public interface CouponDialogListerner {
        void cancel();

        void buyData(ProductEntity productEntity, PayWayEntity payWayEntity);
    }
}
