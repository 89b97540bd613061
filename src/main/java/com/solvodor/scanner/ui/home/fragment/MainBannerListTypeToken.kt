package com.solvodor.scanner.ui.home.fragment

import com.google.gson.reflect.TypeToken
import com.solvodor.scanner.entity.MainBannerEntity

/**
 * 用来解析json到列表类
 *
 */
class MainBannerListTypeToken : TypeToken<ArrayList<MainBannerEntity>>() {
}
