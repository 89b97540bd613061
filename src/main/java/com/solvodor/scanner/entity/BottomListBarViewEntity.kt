/*
 * Mutable model for one bottom bar item. The primary constructor sets id, icon and name. Secondary
 * constructors also set membership and visibility, plus either a tip number or a second function
 * with its own icon, name and selection.
 */
package com.solvodor.scanner.entity

class BottomListBarViewEntity(id: Int, icon: Int, name: String) {

    var name: String = ""

    /**
     *  是否显示
     */
    var isShow: Boolean = true

    /**
     * 二功能名称
     */
    var downSwitchName: String = ""

    var id: Int = 0

    /**
     * 图标
     */
    var icon: Int = 0

    /**
     * 是否为会员
     */
    var isVip: Boolean = false

    /**
     * 会员num
     */
    var vipTipNum: Int = 0

    /**
     *  是否有二功能
     */
    var isDownSwitch: Boolean = false

    /**
     * 二功能图标
     */
    var downSwitchIcon: Int = 0

    /**
     * 二功能当前选中项
     */
    var downSelect: Boolean = false

    /**
     * Every secondary constructor delegates here first, so these three fields are set before any
     * extra ones.
     */
    init {
        this.id = id
        this.icon = icon
        this.name = name
    }

    constructor(id: Int, icon: Int, name: String, isVip: Boolean, isShow: Boolean) : this(id, icon, name) {
        this.isVip = isVip
        this.isShow = isShow
    }

    /**
     * Like the five-argument form, but also sets vipTipNum, which otherwise stays 0.
     */
    constructor(id: Int, icon: Int, name: String, isVip: Boolean, isShow: Boolean, vipTipNum: Int) : this(id, icon, name) {
        this.isVip = isVip
        this.isShow = isShow
        this.vipTipNum = vipTipNum
    }

    constructor(id: Int, icon: Int, name: String, isVip: Boolean, isShow: Boolean,
                isDownSwitch: Boolean, downSwitchIcon: Int, downSwitchName: String, downSelect: Boolean) : this(id, icon, name) {
        this.isVip = isVip
        this.isShow = isShow
        this.isDownSwitch = isDownSwitch
        this.downSwitchName = downSwitchName
        this.downSwitchIcon = downSwitchIcon
        this.downSelect = downSelect
    }
}
