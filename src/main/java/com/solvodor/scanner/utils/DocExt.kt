/*
 * Helpers for the scanner's documents and files. saveDocFile stamps every entity in the shared
 * App.fileEntityList and either creates a new document from them or appends them to an existing
 * one. getVipFunctionConfig, subVipFunction and isVipFunction share one JSON record in shared
 * preferences, keyed by the type codes 1, 3 and 14, which getPostFunctionValue also uses.
 * querySDFile filters a directory by the suffixes that getSuffixType returns. shareFile and
 * openFile turn a path into a share URI, add a MIME type from getIntentFileType and start a
 * chooser.
 */
package com.solvodor.scanner.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.solvodor.scanner.App
import com.solvodor.scanner.R
import com.solvodor.scanner.common.Constants
import com.solvodor.scanner.db.NewFileEntity
import com.solvodor.scanner.db.util.DbDocManager
import com.solvodor.scanner.db.util.DbNewFilemanager
import com.solvodor.scanner.entity.AddFileInfo
import com.solvodor.scanner.entity.EventMessage
import com.solvodor.scanner.entity.FunctionConfigEntity
import com.solvodor.scanner.utils.ext.SharePathUtils
import org.greenrobot.eventbus.EventBus
import java.io.FileFilter
import java.util.Arrays

/**
 * Callers run one at a time because of the lock. Returns -1 for an empty list, the insertImgs
 * result when docId is 0, and 1 after appending to an existing document.
 */
@JvmOverloads
@Synchronized
fun saveDocFile(isNotify: Boolean, docId: Long, docName: String?=null, isTheOrder: Boolean = true): Long {
    val size = App.fileEntityList.size
    val fileEntityArr = arrayOfNulls<NewFileEntity>(size)
    val fileEntityList = App.fileEntityList
    for (i in fileEntityList.indices) {
        val newFileEntity = fileEntityList[i]
        // The fields are set on the items of App.fileEntityList themselves, each with its own
        // timestamp. The middle of the name is Math.random() * 99999 + 2, in the range [2,
        // 100001); a random value of 0.5 gives 49501.5.
        val currentTimeMillis = System.currentTimeMillis()
        newFileEntity.createTime = currentTimeMillis
        newFileEntity.updateTime = currentTimeMillis
        newFileEntity.filePath = newFileEntity.filePath
        newFileEntity.name =
            "${currentTimeMillis}_${Math.random() * 99999.0 + 1.0 + 1.0}_IMG"
        // When isTheOrder is false, each entity keeps the theOrder it already had.
        if (isTheOrder) {
            newFileEntity.theOrder = i
        }
        fileEntityArr[i] = newFileEntity.gsonCopy(NewFileEntity::class.java)
    }
    // An empty source list returns before any database call or event.
    if(fileEntityArr.isEmpty()){
        return -1
    }
    // A docId of 0 creates a new document, typed by the first entity. Any other id appends to that
    // document and posts BRAND_UPDATE only when isNotify is set.
    if (docId == 0L) {
        return DbDocManager.insertImgs(
            fileEntityArr[0]?.type,
            isNotify,
            docName,
            *Arrays.copyOf(fileEntityArr, size)
        )
    } else {
        DbNewFilemanager.insertAll(docId, *Arrays.copyOf(fileEntityArr, size))
        if (isNotify) {
            EventBus.getDefault().post(EventMessage<Any>(Constants.EventCode.BRAND_UPDATE))
        }
    }
    return 1
}


/**
 * Uses ceiling division for the group count. For size 7 and groupSize 3 that gives 3 groups
 * covering [0,3), [3,6) and [6,7). The groups are subList views of the input. An empty list gives
 * an empty result, and groupSize must be positive because 0 divides by zero.
 */
fun <T> splitList(list: List<T>, groupSize: Int): List<List<T>> {
    val size = list.size
    val groupCount = (size + groupSize - 1) / groupSize // 计算需要的分组数量

    val result = mutableListOf<List<T>>()
    for (i in 0 until groupCount) {
        val startIndex = i * groupSize
        val endIndex = minOf((i + 1) * groupSize, size)
        val group = list.subList(startIndex, endIndex)
        result.add(group)
    }
    return result
}


/**
 * Reads the JSON stored under "function_config" on every call. An empty or missing value yields a
 * default-constructed FunctionConfigEntity.
 */
fun getVipFunctionConfig():FunctionConfigEntity{
    val functionConfigJson = SharedPreferencesHelper.get("function_config", "").toString()
    LogUtils.d(functionConfigJson)
    val functionConfig = if (TextUtils.isEmpty(functionConfigJson)) {
        FunctionConfigEntity()
    } else {
        Gson().fromJson(
            functionConfigJson,
            FunctionConfigEntity::class.java
        )
    }
    return functionConfig
}

/**
 * Decrements the counter for type 3, 1 or 14 only while it is at least 1, so it never goes below
 * zero. Other types leave the values unchanged, but the config is still written back.
 */
fun subVipFunction(type: Int){
    val functionConfig = getVipFunctionConfig()
    LogUtils.json(functionConfig)
    if(3==type){
        if(functionConfig.translate>=1){
            functionConfig.translate--
        }
    }

    if(1==type){
        if(functionConfig.literacy>=1){
            functionConfig.literacy--
        }
    }
    if(14==type){
        if(functionConfig.excel>=1){
            functionConfig.excel--
        }
    }

    LogUtils.json(functionConfig)
    SharedPreferencesHelper.put("function_config", Gson().toJson(functionConfig))
}

//检查是否是VIP功能
fun isVipFunction(type:Int):Boolean{
    // True exactly when subVipFunction would decrement the same counter. Unknown types give false.
    val functionConfig = getVipFunctionConfig()
    return when(type){
        3 -> {
            functionConfig.translate>=1
        }

        1 -> {
            functionConfig.literacy>=1

        }

        14 -> {
            functionConfig.excel>=1
        }

        else -> false
    }

}

/**
 * Lists matching files under filePath, searching recursively. Results are capped by maxCount and
 * optionally narrowed to names containing fileName, matched case-sensitively.
 */
fun querySDFile(
    filePath: String,
    fileName: String = "",
    maxCount: Int = 10,
    vararg suffix: String
): MutableList<AddFileInfo> {
    // acceptedCount is shared across every file the filter sees, so at most maxCount files are
    // accepted. Once that limit is reached, all further files are rejected.
    var acceptedCount = 0
    val docFilter = FileFilter { pathname ->
        var accepted = false
        if (acceptedCount < maxCount) {
            for (suImg in suffix) {
                val name = pathname.name
                // The ".doc" suffix also accepts ".docx". An empty suffix, as getSuffixType
                // returns for unknown keys, matches every name because endsWith("") is true.
                if (suImg == ".doc") {
                    if (name.endsWith(".doc") ||
                        name.endsWith(".docx")
                    ) {
                        if(fileName.isNotEmpty()){
                            accepted = pathname.name.contains(fileName)
                        }else{
                            accepted = true
                        }
                    }
                } else {
                    if (name.endsWith(suImg)) {
                        if(fileName.isNotEmpty()){
                            accepted = pathname.name.contains(fileName)
                        }else{
                            accepted = true
                        }
                    }
                }
                // The loop stops at the first suffix that accepts the file, so each file raises
                // the shared count at most once.
                if (accepted) {
                    acceptedCount += 1
                    break
                }
            }
        }
        accepted
    }
    val fileList = FileUtils.listFilesInDirWithFilter(
       filePath,
        docFilter, true
    )
    val listData: MutableList<AddFileInfo> = ArrayList()
    if (fileList.isNotEmpty()) {
        for(item in fileList){
            val fileBean = AddFileInfo()
            fileBean.name=item.name
            fileBean.path=item.absolutePath
            val name = item.name
            // ".xlsx" files and other suffixes get no icon assigned here.
            if(name.endsWith(".xls")){
                fileBean.imagePath=R.mipmap.ic_file_excel
            }else if(name.endsWith(".doc") ||  name.endsWith(".docx")){
                fileBean.imagePath=R.mipmap.ic_file_word
            }else if(name.endsWith(".pdf")){
                fileBean.imagePath=R.mipmap.ic_file_pdf
            }
            listData.add(fileBean)
        }
    }

    return listData
}


/**
 * Maps a function key to the suffixes passed to querySDFile. Word conversion offers ".doc", which
 * querySDFile extends to ".docx". Every PDF key offers ".pdf".
 */
fun String.getSuffixType(): Array<String> {
    val suffixType: Array<String> = when (this) {//只允许选择对应的文件类型
        "application_word_to_pdf" -> {
            arrayOf(".doc")
        }

        "application_pdf_to_img"-> {
            arrayOf(".pdf")
        }

        "application_pdf_to_ppt"-> {
            arrayOf(".pdf")
        }

        "application_pdf_to_long_chart"-> {
            arrayOf(".pdf")
        }

        "application_pdf_to_excel"-> {
            arrayOf(".pdf")
        }

        "application_pdf_to_word"-> {
            arrayOf(".pdf")
        }
        else -> {
            arrayOf("")
        }
    }
    return suffixType
}


/**
 * The JVM name keeps this extension from clashing with the two-argument shareFile below, since
 * both compile to shareFile(Context, String).
 */
@JvmName("shareFileOn")
fun Context.shareFile(fileStr: String): Unit = shareFile(this, fileStr)

/**
 * Checks run in a fixed order: the file must exist, then a share URI must be obtained. Only then
 * is an ACTION_SEND built with the URI as a stream, plus the read grant on API 24 and above.
 */
fun shareFile(context: Context, fileStr: String) {
    if (!FileUtils.isFileExists(fileStr)) {
        ToastHelper.showDefaultToast(context.getString(R.string.file_has_been_deleted))
        return
    }
    val fileUri = SharePathUtils.filePathToShareUri(context, fileStr)
    if (fileUri == null) {
        ToastHelper.showDefaultToast("分享文件失败！")
        return
    }
    val intent = Intent(Intent.ACTION_SEND)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    intent.putExtra(Intent.EXTRA_STREAM, fileUri)
    intent.type = getIntentFileType(fileStr)
    // Resolution is checked on the inner intent. When no app handles it, nothing starts and no
    // toast is shown.
    Intent.createChooser(intent, "分享文件").also {
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(it)
        }
    }

}

/**
 * Given a separate JVM name for the same signature clash as shareFileOn.
 */
@JvmName("openFileOn")
fun Context.openFile(fileStr: String): Unit = openFile(this, fileStr)

fun openFile(context: Context, fileStr: String) {
    if (!FileUtils.isFileExists(fileStr)) {
        ToastHelper.showDefaultToast(context.getString(R.string.file_has_been_deleted))
        return
    }
    val fileUri = SharePathUtils.filePathToShareUri(context, fileStr)
    if (fileUri == null) {
        ToastHelper.showDefaultToast("打开文件失败！")
        return
    }
    val intent = Intent(Intent.ACTION_VIEW)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.setDataAndType(fileUri, getIntentFileType(fileStr))
    Intent.createChooser(intent, "打开文件").also {
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(it)
        }
    }

}

fun getIntentFileType(path: String): String {
    val type = path.split(".").last()
    return when (type) {
        "doc" -> "application/msword"
        "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        "pdf" -> "application/pdf"
        "xls" -> "application/vnd.ms-excel"
        "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        "ppt" -> "application/vnd.ms-powerpoint"
        "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "txt" -> "text/plain"
        else -> "*/*"
    }
}

/**
 * Uses the same type codes as isVipFunction and returns "" for any other code.
 */
fun getPostFunctionValue(type: Int): String{
  return when(type){
        1 -> {
           "literacyFreeNum"
        }

        3 -> {
            "translateFreeNum"
        }

        14 -> {
            "excelFreeNum"
        }

        else -> {
            ""
        }
    }
}
