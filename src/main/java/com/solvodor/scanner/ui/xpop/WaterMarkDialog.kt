/*
 * Shows a centered popup for editing a watermark's text, its colour from a palette of seven, and
 * its size and opacity from two tick seek bars. onCreate attaches the colour list and seek
 * listeners, fills in defaults, and then overwrites them from mWaterMarkEntity when one is given.
 * Confirm turns the bar positions into a size and an alpha and passes a new WaterMarkEntity to the
 * callback. The select flags in mDataColor and colorPosition are shared between the adapter's
 * click handler and setColorIndex, and confirm reads the colour at colorPosition. Each progress
 * conversion has a matching inverse used when prefilling.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.WaterMarkColorAdapter
import com.solvodor.scanner.databinding.DialogPopupWaterMarkBinding
import com.solvodor.scanner.entity.WaterMarkColorEntity
import com.solvodor.scanner.entity.WaterMarkEntity
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar
import me.jessyan.autosize.utils.AutoSizeUtils

class WaterMarkDialog(
    context: Context,
    val mWaterMarkEntity: WaterMarkEntity?,
    val callbark: WaterMarkCallbark
) : CenterPopupView(context) {
    val mViewBind: DialogPopupWaterMarkBinding by lazy {
        DialogPopupWaterMarkBinding.bind(popupImplView)
    }

    /**
     * Black comes first and starts selected, which matches the default colorPosition of 0.
     */
    val mDataColor: MutableList<WaterMarkColorEntity> by lazy {
        mutableListOf(
            WaterMarkColorEntity(R.mipmap.icon_water_mark_black_color, "#000000", true),
            WaterMarkColorEntity(R.mipmap.icon_water_mark_white_color, "#FFFFFF"),
            WaterMarkColorEntity(R.mipmap.icon_water_mark_red_color, "#F2494B"),
            WaterMarkColorEntity(R.mipmap.icon_water_mark_blue_color, "#53A1F9"),
            WaterMarkColorEntity(R.mipmap.icon_water_mark_yellow_color, "#F0CA19"),
            WaterMarkColorEntity(R.mipmap.icon_water_mark_green_color, "#2ADBBA"),
            WaterMarkColorEntity(R.mipmap.icon_water_mark_purple_color, "#996FF7")
        )
    }

    /**
     * A tap clears every select flag, marks the tapped entry, records its index and redraws. The
     * adapter holds this same list, so the flag changes appear after notifyDataSetChanged.
     */
    private val adapter: WaterMarkColorAdapter by lazy {
        val data = WaterMarkColorAdapter()
        data.setOnItemClickListener { adapter, view, position ->
            for (entity in mDataColor) {
                entity.select = false
            }
            colorPosition = position
            mDataColor.get(position).run {
                select = true
            }
            adapter.notifyDataSetChanged()
        }
        data.setNewInstance(mDataColor)
        data
    }

    /**
     * Index into mDataColor whose colorStr is sent on confirm.
     */
    private var colorPosition = 0

    override fun onCreate() {
        super.onCreate()
        mViewBind.run {
            rlvColor.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rlvColor.adapter = adapter

            barWaterSize.setOnSeekChangeListener(SeekChangeListener(tvWaterSize))
            barWaterAlpha.setOnSeekChangeListener(SeekChangeListener(tvWaterAlpha))
            // Default text for a new watermark; the block below replaces it when an existing one
            // is being edited.
            mViewBind.etWaterStr.setText(context.getString(R.string.pdf_page_watermark_hint))
            mViewBind.etWaterStr.setSelection(4)
            // Prefills with the inverse conversions: size 30 puts the size bar at 4, and alpha 153
            // puts the opacity bar at 6.
            mWaterMarkEntity?.run {
                mViewBind.etWaterStr.setText(waterStr)
                etWaterStr.setSelection(this.waterStr.length)
                // If colorStr matches no palette entry, every flag is cleared but colorPosition
                // keeps its earlier value.
                setColorIndex(this.colorStr)
                barWaterSize.setProgress(getWaterSizeProgress(waterSize))
                barWaterAlpha.setProgress(getWaterAlphaProgress(waterAlpha))
            }

            setOnclickNoRepeat(mViewBind.btnCancel, mViewBind.btnConfirm) {
                when (it) {
                    // Cancel reports to the callback. The dismiss below runs after either button.
                    mViewBind.btnCancel -> callbark.onCancel()
                    mViewBind.btnConfirm -> {
                        // The text is trimmed, and the colour comes from the entry at
                        // colorPosition.
                        callbark.onConfirm(
                            WaterMarkEntity(
                                etWaterStr.text.toString().trim(),
                                mDataColor[colorPosition].colorStr, getWaterSize(), getWaterAlpha()
                            )
                        )
                    }
                }
                dismiss()
            }
        }
    }

    class SeekChangeListener(val view: TextView) : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams) {
            // Appends a literal "0" to the progress, so progress 7 shows "70%" and progress 0
            // shows "0%".
            view.text = "${if (seekParams.progress == 0) 0 else "${seekParams.progress}0"}%"
        }

        override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
        }
    }

    private fun setColorIndex(colorStr: String) {
        // Exactly one entry, the match, ends up selected, which keeps the flags consistent with
        // colorPosition.
        for ((index, entity) in mDataColor.withIndex()) {
            if (colorStr == entity.colorStr) {
                colorPosition = index
                entity.select = true
            } else {
                entity.select = false
            }
        }
    }

    /**
     * 获取字体大小
     */
    private fun getWaterSize(): Int {
        // Progress 0 gives 10 and each step adds 5, so progress 4 gives 30.
        return mViewBind.barWaterSize.getProgress() * 5 + 10
    }

    /**
     * 获取字体透明度
     */
    private fun getWaterAlpha(): Int {
        // The result is truncated to an integer: progress 10 gives 255, and progress 6 gives 153.
        return (mViewBind.barWaterAlpha.getProgress() * 25.5f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_water_mark
    }

    /**
     * Caps the popup width at 325dp, converted to pixels.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 325f)
    }

    private fun getWaterAlphaProgress(waterAlpha: Int): Float {
        // Inverse of getWaterAlpha, so 153 gives 6.0; a value off the 25.5 grid, such as 128,
        // gives about 5.02.
        return waterAlpha / 25.5f
    }

    private fun getWaterSizeProgress(waterSize: Int): Float {
        // Inverse of getWaterSize, so 30 gives (30 - 10) / 5 = 4.0.
        return ((waterSize - 10) / 5f).toFloat()
    }

    /**
     * onConfirm receives a newly built entity, and the dialog never modifies mWaterMarkEntity.
     */
    interface WaterMarkCallbark {
        fun onCancel()
        fun onConfirm(
            entity: WaterMarkEntity
        )
    }
}
