/*
 * Shows a page counter with previous and next arrows over dataSize items and reports page changes
 * to a ProxyClick. setData must run first to set the count, the start index and the callback. Each
 * move calls onOldTabIndex with the index being left and then changes index. upDataIndex then
 * redraws the label and arrows and calls onTabIndex with the new index. removeIndex shrinks the
 * count after a deletion and redraws the same way.
 */
package com.solvodor.scanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.LayoutPhotoIndicatorViewBinding
import com.solvodor.scanner.utils.setOnDelayClickListener

class PhotoIndicatorView : RelativeLayout {
    var binding: LayoutPhotoIndicatorViewBinding
    var dataSize = 0
    /**
     * Zero-based current page, shown to the user as index + 1.
     */
    var index = 0

    var proxyClick: ProxyClick? = null

    constructor(context: Context?) : super(context) {
        // Inflating with this as root adds the layout as children of this view, and the binding is
        // bound to those children.
        binding = LayoutPhotoIndicatorViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(R.layout.layout_photo_indicator_view, this)
        )
        // The arrows stop at the ends here, because lastPage and nextPage change index without any
        // bounds check of their own.
        binding.ivLastPage.setOnDelayClickListener {
            if (index == 0) return@setOnDelayClickListener
            lastPage()
        }
        binding.ivNextPage.setOnDelayClickListener {
            if (index >= dataSize - 1) return@setOnDelayClickListener
            nextPage()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutPhotoIndicatorViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(R.layout.layout_photo_indicator_view, this)
        )
        binding.ivLastPage.setOnDelayClickListener {
            if (index == 0) return@setOnDelayClickListener
            lastPage()
        }
        binding.ivNextPage.setOnDelayClickListener {
            if (index >= dataSize - 1) return@setOnDelayClickListener
            nextPage()
        }

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding = LayoutPhotoIndicatorViewBinding.bind(
            LayoutInflater.from(getContext()).inflate(R.layout.layout_photo_indicator_view, this)
        )
        binding.ivLastPage.setOnDelayClickListener {
            if (index == 0) return@setOnDelayClickListener
            lastPage()
        }
        binding.ivNextPage.setOnDelayClickListener {
            if (index >= dataSize - 1) return@setOnDelayClickListener
            nextPage()
        }
    }

    fun lastPage() {
        proxyClick?.onOldTabIndex(index)
        index--
        upDataIndex()
    }

    fun nextPage() {
        proxyClick?.onOldTabIndex(index)
        index++
        upDataIndex()
    }

    fun setData(size: Int, index: Int = 0, proxyClick: ProxyClick) {
        this.proxyClick = proxyClick
        if (size < 1) {
            binding.rlPhotoIndicatorRoot.visibility = View.GONE
        } else {
            binding.rlPhotoIndicatorRoot.visibility = View.VISIBLE
        }
        dataSize = size
        // An index outside 0 until size falls back to the last page: size 5 with index 7 or -1
        // gives index 4 and the label 5/5.
        if (index < 0 || index >= dataSize) {
            this.index = dataSize - 1
        } else {
            this.index = index
        }
        upDataIndex()
    }

    fun upDataIndex() {
        binding.tvPhotoCount.text = "${index + 1}/${dataSize}"
        // Both arrows are reset to visible first so that hiding from an earlier page does not
        // stick.
        binding.ivLastPage.visibility = View.VISIBLE
        binding.ivNextPage.visibility = View.VISIBLE
        // With one item both arrows hide, on the first page only the previous arrow hides, and on
        // the last page only the next arrow hides.
        if (index == 0 && dataSize - 1 == 0) {
            binding.ivLastPage.visibility = View.INVISIBLE
            binding.ivNextPage.visibility = View.INVISIBLE
        } else if (index == 0) {
            binding.ivLastPage.visibility = View.INVISIBLE
        } else if (index == dataSize - 1) {
            binding.ivNextPage.visibility = View.INVISIBLE
        }
        proxyClick?.onTabIndex(index)
    }

    fun removeIndex() {
        // Deleting on the last page steps back one. Otherwise index stays and now points at the
        // item that followed. For example, size 3 at index 2 gives index 1 and the label 2/2.
        if (index == dataSize - 1) {
            index--
        }
        dataSize--
        if (dataSize < 1) {
            binding.rlPhotoIndicatorRoot.visibility = View.GONE
        }
        upDataIndex()
    }

    interface ProxyClick {
        fun onTabIndex(index: Int)
        fun onOldTabIndex(index: Int)
    }
}
