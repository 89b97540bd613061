/*
 * Positioned popup that tells the user a feature can be bought per use and shows the lowest price
 * per use for one ProductEntity. The feature name comes from the numeric type code, and onCreate
 * builds the price line as a styled span. The confirm and close buttons only forward to the
 * callback and do not dismiss the popup.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import android.graphics.Color

import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPopupCommonBuyCountHintBinding
import com.solvodor.scanner.entity.ProductEntity
import com.solvodor.scanner.utils.ArithUtil
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.PositionPopupView

import me.jessyan.autosize.utils.AutoSizeUtils

class CommonBuyCountHintDialog(context: Context, val type:Int, val productEntity: ProductEntity, val callbark: CommonBuyCountHintCallbark) : PositionPopupView(context) {

    interface CommonBuyCountHintCallbark {
        fun onConfirm()
        fun onClose()
    }

    val mViewBind: DialogPopupCommonBuyCountHintBinding by lazy { DialogPopupCommonBuyCountHintBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_common_buy_count_hint
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 340f)
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            // The per-use price is discountPrice divided by quantity to two decimals, then divided
            // by 100 to two decimals; for a discountPrice of 1000 and a quantity of 4 that gives
            // 250.00 and then 2.50. Only that number is drawn white at 15 sp, while the text
            // before and after it keeps the view's own style.
            SpanUtils.with(tvDetails)
                .append(getTypeName())
                .append("可按次购买，低至")
                .append(ArithUtil.div(ArithUtil.div(productEntity.discountPrice, productEntity.quantity.toString(), 2), "100", 2))
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .setFontSize(15, true)
                .append("元/次")
                .create()
            setOnclickNoRepeat(
                btnConfirm,
                ivClose
            ) {
                when (it) {
                    btnConfirm -> {
                        callbark.onConfirm()
                    }
                    ivClose -> {
                        callbark.onClose()
                    }
                }
            }
        }
    }

    /**
     * Maps type codes to feature names: some groups of codes share one string, and any code not
     * listed falls back to vip_order_error.
     */
    private fun getTypeName() = when (type) {
        1 -> {
            context.getString(R.string.camera_ocr)
        }
        14 -> {
            context.getString(R.string.camera_execl)
        }
        5, 6, 7, 8, 9, 10, 11, 12 -> {
            context.getString(R.string.camera_id_card)
        }
        16 -> {
            context.getString(R.string.camera_old_repair)
        }
        30, 31, 32, 33, 34, 35 -> {
            context.getString(R.string.common_format_conversion)
        }
        else -> {
            context.getString(R.string.vip_order_error)
        }
    }
}
