/*
 * Shows a centered paid-membership offer built from one MemberEntity: a three-column grid of
 * products from its payPrices and a two-column list of payment methods from its payWays. onCreate
 * sets up both RecyclerViews, copies the entity's lists into the adapters' backing lists and shows
 * the first product's intro. Tapping an item stores its position in selectedProduce or
 * selectedPayWay and rebinds the rows so the highlight moves. The dialog never dismisses itself:
 * the close and confirm buttons only report to ProxyClick, and confirm passes the two selected
 * positions, which follow the same order as the entity's payPrices and payWays.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.android.library.adapter.CommonAdapter
import com.android.library.adapter.ViewHolder
import com.android.library.utils.BeanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPopupCameraSplashBinding
import com.solvodor.scanner.entity.MemberEntity
import com.solvodor.scanner.entity.PayWayEntity
import com.solvodor.scanner.entity.ProductEntity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.ArithUtil
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.widgets.decoration.GridSpaceItemDecoration
import com.lxj.xpopup.core.CenterPopupView

import me.jessyan.autosize.utils.AutoSizeUtils

class CameraSplashDialog(context: Context, val entity: MemberEntity, val proxyClick: ProxyClick) : CenterPopupView(context) {

    /**
     * Bound lazily because popupImplView exists only once the popup has inflated the layout from
     * getImplLayoutId, so the first access must come from onCreate or later.
     */
    val mViewBind: DialogPopupCameraSplashBinding by lazy { DialogPopupCameraSplashBinding.bind(popupImplView) }

    /**
     * Position in mVipStoreData and entity.payPrices of the highlighted product; it starts at 0,
     * which matches the intro shown in onCreate.
     */
    private var selectedProduce: Int = 0
    /**
     * Position in mPayWayData and entity.payWays of the chosen payment method; it starts at the
     * first entry.
     */
    private var selectedPayWay: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_camera_splash
    }

    override fun onCreate() {
        AppMobclickAgent("Document_try_vip")
        // Both lists get their layout manager and adapter before any data is added, and this is
        // where the lazy adapters are first created.
        initVipStore()
        initPayment()
        mViewBind.apply {

            // With an empty payPrices the grid stays empty and tvVipIntro keeps its layout text.
            if (!BeanUtils.isEmpty(entity.payPrices)) {
                mVipStoreData.addAll(entity.payPrices)
                mVipStoreAdapter.notifyDataSetChanged()

                tvVipIntro.text = entity.payPrices[0].intro
            }
            if (!BeanUtils.isEmpty(entity.payWays)) {
                mPayWayData.addAll(entity.payWays)
                mPayWayAdapter.notifyDataSetChanged()
            }
            // One handler serves both views, and the when picks the branch by view identity.
            setOnclickNoRepeat(ivClose, rlConfirm) {
                when (it) {
                    ivClose -> {
                        AppMobclickAgent("Document_try_vip_close")
                        proxyClick.onDismiss()
                    }
                    rlConfirm -> {
                        AppMobclickAgent("Document_try_vip_buy")
                        proxyClick.onConfirm(selectedProduce, selectedPayWay)
                    }
                }
            }
        }
    }

    /**
     * Caps the popup width at 325 dp, converted to pixels for the current screen.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 325f)
    }

    private val mVipStoreData = mutableListOf<ProductEntity>()
    private val mVipStoreAdapter by lazy {
        object : CommonAdapter<ProductEntity>(context, R.layout.item_camera_splash_vip_type, mVipStoreData) {
            override fun convert(holder: ViewHolder, productEntity: ProductEntity, position: Int) {
                val mPrices = holder.getView(R.id.tv_original_price) as TextView
                val mVipTag = holder.getView(R.id.iv_type) as TextView
                val layout_item = holder.getView(R.id.layout_item) as LinearLayout
                val mRemark = holder.getView(R.id.tv_sale) as TextView

                // Recycled views keep their old background, so every row is set explicitly and
                // only the row at selectedProduce gets the selected stroke.
                if (position == selectedProduce) {
                    layout_item.setBackgroundResource(R.drawable.stroke_corner_green_select)
                } else {
                    layout_item.setBackgroundResource(R.drawable.stroke_corner_green_unselect)
                }
                // Only the first product shows the tag; positions 1 and above hide it.
                when (position) {
                    0 -> {
                        mVipTag.visibility = View.VISIBLE
                        mVipTag.text = "仅限此页面"
                    }
                    1 -> {
                        mVipTag.visibility = View.GONE
                    }
                    else -> {
                        mVipTag.visibility = View.GONE
                    }
                }

                mRemark.text = productEntity.remark
                // The original price is divided by 100 to two decimals, while the discounted price
                // below is divided by 100 to zero decimals.
                mPrices.text = "原价: ¥ ${ArithUtil.div(productEntity.initialPrice, "100", 2)}"
                // Assigning flags replaces every paint flag with strike-through alone, so
                // anti-aliasing is switched back on in the next line.
                mPrices.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                mPrices.paint.isAntiAlias = true
                holder.setText(R.id.tv_title, productEntity.name)
                holder.setText(R.id.tv_price, "¥ ${ArithUtil.div(productEntity.discountPrice, "100", 0)}")
            }
        }.apply {
            // Any tap, even on the current item, reads the intro from payPrices at the same
            // position and rebinds every row to move the highlight.
            setClickItemListener { view, position ->
                selectedProduce = position
                mViewBind.tvVipIntro.text = entity.payPrices[selectedProduce].intro
                notifyDataSetChanged()
            }
        }
    }

    private fun initVipStore() {
        mViewBind.mVipStoreList.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@CameraSplashDialog.context, 3)
            adapter = mVipStoreAdapter
            addItemDecoration(GridSpaceItemDecoration(AutoSizeUtils.dp2px(this@CameraSplashDialog.context, 6f), false).setNoShowSpace(0, 0))
        }
    }

    private val mPayWayData = mutableListOf<PayWayEntity>()
    private val mPayWayAdapter by lazy {
        object : CommonAdapter<PayWayEntity>(context, R.layout.item_member_payway, mPayWayData) {
            override fun convert(holder: ViewHolder, payWayEntity: PayWayEntity, position: Int) {
                val type = holder.getView(R.id.tv_content) as TextView
                type.text = payWayEntity.name
                val state = holder.getView(R.id.iv_state) as ImageView
                holder.setImageUrl(R.id.iv_pay_type, payWayEntity.image)
                if (selectedPayWay == position) {
                    state.setImageResource(R.mipmap.icon_circler_green)
                } else {
                    state.setImageResource(R.mipmap.icon_coupon_unselect)
                }
            }
        }.apply {
            // Unlike the product grid, a tap on the method that is already selected skips the
            // rebind.
            setClickItemListener { view, position ->
                if (selectedPayWay != position) {
                    selectedPayWay = position
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun initPayment() {
        mViewBind.mPayWayList.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@CameraSplashDialog.context, 2)
            adapter = mPayWayAdapter
        }
    }

    /**
     * The caller implements this and decides what closing and buying do, because the dialog hides
     * nothing by itself.
     */
    interface ProxyClick {
        fun onConfirm(payPriceIndex: Int, payWayIndex: Int)

        fun onDismiss()
    }
}
