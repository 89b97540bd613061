/*
 * A bar that shows BottomListBarViewEntity items in a RecyclerView grid. Each constructor runs
 * initView, which inflates the layout into this view, builds the grid manager and adapter, and
 * installs the item click handler. Callers then pass items through setAdapterData. A tap flips
 * downSelect on entries whose isDownSwitch is set, then hands the entity to the ProxyClick if one
 * was set.
 */
package com.solvodor.scanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.BottomListBarViewAdapter
import com.solvodor.scanner.databinding.LayoutBottomListBarViewBinding
import com.solvodor.scanner.entity.BottomListBarViewEntity

class BottomListBarView : RelativeLayout {
    /**
     * Stays null until setProxyClick is called; until then taps only update downSelect.
     */
    private var proxyClick: ProxyClick? = null
    var binding: LayoutBottomListBarViewBinding? = null
    var gridLayoutManager: GridLayoutManager? = null
    var bottomListBarViewAdapter: BottomListBarViewAdapter? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    /**
     * The layout is inflated with this view as its parent, so its children attach here without a
     * separate addView.
     */
    private fun initView() {
        binding =
            LayoutBottomListBarViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_bottom_list_bar_view, this))
        if (binding != null) {
            //行列设置,3列一行
            gridLayoutManager = GridLayoutManager(context, 3)
            //适配器初始化
            bottomListBarViewAdapter = BottomListBarViewAdapter()
            //网格布局
            binding!!.rlList.layoutManager = gridLayoutManager
            //绑定适配器
            binding!!.rlList.adapter = bottomListBarViewAdapter
            //点击事件
            if (bottomListBarViewAdapter != null) {
                // The toggle runs before forwarding, so ProxyClick receives the entity with
                // downSelect already flipped: false becomes true before onItemClick runs.
                bottomListBarViewAdapter!!.setOnItemClickListener { adapter, _, position ->
                    //模型
                    val entity = adapter.getItem(position) as BottomListBarViewEntity
                    //如果有下拉标识
                    if (entity.isDownSwitch) {
                        entity.downSelect = !entity.downSelect
                        adapter.notifyItemChanged(position)
                    }
                    //代理点击
                    if (proxyClick != null) {
                        proxyClick!!.onItemClick(entity)
                    }
                }
            }
        }
    }

    /**
     * Only entries with isShow set reach the adapter, so adapter positions index this filtered
     * list, not the list passed in. The span count equals the number of visible items, which keeps
     * them all in one row: 4 visible items give 4 columns, and 0 gives 1, since a grid needs at
     * least one span.
     */
    fun setAdapterData(mutableList: MutableList<BottomListBarViewEntity>) {
        if (bottomListBarViewAdapter != null) {
            //空集合
            val bottomListBarViewEntityList = ArrayList<BottomListBarViewEntity>()
            for (listBarViewEntity in mutableList) {
                //显示
                if (listBarViewEntity.isShow) {
                    bottomListBarViewEntityList.add(listBarViewEntity)
                }
            }
            //根据列表集合长度,设置行列
            gridLayoutManager!!.spanCount = bottomListBarViewEntityList.size.coerceAtLeast(1)
            //设置数据
            bottomListBarViewAdapter!!.setList(bottomListBarViewEntityList)
        }
    }

    /**
     * 刷新单条数据
     */
    fun setNotifyItemChanged(position: Int) {
        if (bottomListBarViewAdapter != null) {
            // position indexes the filtered list the adapter holds.
            bottomListBarViewAdapter!!.notifyItemChanged(position)
        }
    }

    /**
     * 设置Item点击事件
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        // Replaces the listener installed by initView, so after this call taps no longer toggle
        // downSelect or reach ProxyClick.
        if (bottomListBarViewAdapter != null) {
            bottomListBarViewAdapter!!.setOnItemClickListener(listener)
        }
    }

    fun setProxyClick(proxyClick: ProxyClick) {
        this.proxyClick = proxyClick
    }

    fun notifyData() {
        if (bottomListBarViewAdapter != null) {
            // Redraws every row, for use after entity fields were changed in place.
            bottomListBarViewAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 修改下拉按钮选中状态
     */
    fun setDownSelect(id: Int, select: Boolean) {
        // id is used as a position in the adapter's filtered list and must be in range, otherwise
        // the lookup throws; entries without isDownSwitch stay unchanged.
        if (bottomListBarViewAdapter != null && bottomListBarViewAdapter!!.data != null) {
            val bottomListBarViewEntityList = bottomListBarViewAdapter!!.data
            val entity = bottomListBarViewEntityList[id]
            if (entity != null && entity.isDownSwitch) {
                entity.downSelect = select
                bottomListBarViewAdapter!!.notifyItemChanged(id)
            }
        }
    }

    /**
     * Called after the tap handler has updated downSelect.
     */
    interface ProxyClick{
        fun onItemClick(item: BottomListBarViewEntity)
    }
}
