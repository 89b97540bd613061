/*
 * Plain holder for a view type, a resource id and text.
 */
package com.solvodor.scanner.entity

class MainBannerNotifyEntity(val viewType:Int, val resId:Int, val contextStr:String){
}
