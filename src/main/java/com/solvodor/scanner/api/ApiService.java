/*
 * Declares the app's HTTP calls as a Retrofit service interface, where each method's annotations
 * give the verb, path and how its arguments are encoded, and each result is an RxJava Observable.
 * Calls to the app's own server use relative paths held in the String constants above the methods,
 * and most of them decode into a BaseResponse wrapper around a typed entity, a list, Void or
 * nothing. Calls to outside services take a full address through an @Url parameter and decode
 * straight into their own result types. The interface holds no state; with Retrofit's RxJava
 * adapter, a request is sent only when the returned Observable is subscribed, and again on each
 * new subscription.
 */
package com.solvodor.scanner.api;

import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.entity.AccountStatusEntity;
import com.solvodor.scanner.entity.ActivityListEntity;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.AddFileInfo;
import com.solvodor.scanner.entity.AppUpdateEntity;
import com.solvodor.scanner.entity.BaiduFanyiEntity;
import com.solvodor.scanner.entity.BaiduResult;
import com.solvodor.scanner.entity.BaseInfoEntity;
import com.solvodor.scanner.entity.CouponsEntity;
import com.solvodor.scanner.entity.DescListEntity;
import com.solvodor.scanner.entity.DiscernWordsEntity;
import com.solvodor.scanner.entity.FactorsTypeListEntity;
import com.solvodor.scanner.entity.FileurlListEntity;
import com.solvodor.scanner.entity.FunctionConfigEntity;
import com.solvodor.scanner.entity.ImageToColour;
import com.solvodor.scanner.entity.LoginEntity;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.MemberFeedbackEntity;
import com.solvodor.scanner.entity.OcrToExcelEntity;
import com.solvodor.scanner.entity.OrderEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.SplashGroupEntity;
import com.solvodor.scanner.entity.SynEntity;
import com.solvodor.scanner.entity.UserEntity;
import com.solvodor.scanner.entity.UserMaterialEntity;
import com.solvodor.scanner.entity.UserSurplusCountEntity;
import com.solvodor.scanner.http.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    String BASE_URL = "https://scanner.example/";
    /**
     * This holds the same string as BASE_URL, so the relative paths below resolve identically
     * whichever of the two is given as the base URL.
     */
    String BASE_UEL_V1 = "https://scanner.example/";
    String BAIDU_IMAGE = "https://aip.baidubce.com/rest/2.0/image-classify/v1/body_seg";//人像分割
    /**
     * 问卷URL
     */
    String QUESTION_URL = "https://www.wjx.cn/jq/86543730.aspx";

    /**
     * 上传表格
     */
    String BAIDU_TABLE = "https://aip.baidubce.com/rest/2.0/solution/v1/form_ocr/request";

    /**
     * 上传手写文字
     */
    String BAIDU_HANDWRITING = "https://aip.baidubce.com/rest/2.0/solution/v1/form_ocr/handwriting";

    /**
     * 百度翻译地址
     */
    String BAIDU_FANYI_API = "https://fanyi-api.baidu.com/api/trans/vip/translate";

    /**
     * 给友盟上传token
     */
    String UE_TOKEN = "/api/push/deviceToken/{deviceToken}";

    /**
     * 检查更新 GET
     */
    String APP_UPDATE = "/api/app/checkVersion";

    /**
     * 获取文档同步数据
     * GET api/doc/{page}
     */
    String GET_SYNC_DATA = "/api/doc/{page}";

    /**
     * 文档删除 DELETE
     * api/doc/del
     */
    String DOC_DEL = "/api/doc/del";

    /**
     * 证件照删除
     * POST
     */
    String DEL_RCB = "/api/rcb/del";


    /**
     * 只同步
     * POST api/doc/sync
     */
    String DOC_SYNC = "/api/doc/sync";

    /**
     * 获取证件照数据
     * GET /api/rcb/list/{page}
     */
    String GET_RCB_LIST = "/api/rcb/list/{page}";

    /**
     * 恢复证件照
     */
    String RESTORE_RCB = "/api/rcb/restore";

    /**
     * 应用下载地址
     */
    String APP_DOWNLOAD = "https://sj.qq.com/myapp/detail.htm?apkName=com.example.emoji";

    /**
     * 证件照下载地址
     */
    String ZJZ_DOWNLOAD_URL = "https://scanner.example/h5/page/download.html";

    /**
     * GET 获取对应广告内容
     */
    String GET_AD_CONTENT = "/api/ad/view/{id}";

    /**
     * GET 广告点击通知
     */
    String AD_CLICK = "/api/ad/click/{logId}";

    /**
     * GET 完成广告观看
     */
    String COMPLETE_SEE_AD = "/api/ad/unlockContent";

    /**
     * POST 上报广告数据
     */
    String GET_AD_REPORT = "/api/ad/report";

    /**
     * POST 获取价格信息
     */
    String GET_PRICE_INFOMATION = "/api/order/getPrice";

    /**
     * GET 创建订单
     */
    String CREATE_ORDER = "/api/order/createOrder";

    /**
     * GET 查询订单
     */
    String QUERY_ORDER = "/api/order/queryOrder";

    /**
     * 获取优惠券信息
     */
    String GETCOUPONS = "api/order/getCoupons";

    /**
     * POST 通知谷歌支付状态
     */
    String GOOGLEPLAY_NOTIFY = "/api/order/notify/gplay";


    /**
     * GET 获取用户配置信息
     */
    String GET_USER_CONFIG = "/api/app/getConfig";


    /**
     * POST 上报使用扫描统计次数
     */
    String REPORT_USE_SCAN = "/api/ocr/reportUseScan";

    /**
     * POST 获取ocr文档转excel xml内容
     */
    String GET_OCR_TOEXCEL = "/api/ocr/toExcel2";

    /**
     * POST app活动相关 获取活动列表
     */
    String GET_ACTIVITY_LIST = "/api/app/activity/list";
    /**
     * GET app活动相关 参与活动
     */
    String GET_ACTIVITY_TAKEIN = "/api/app/activity/takeIn";

    /**
     * GET 获取功能模块配置
     */
    String GET_FUNCTION_CONFIG = "/api/scanner/user/function/config";

    /**
     * 设置功能点使用
     */
    String SET_FUNCTION_USE = "/api/scanner/user/function/use/{function}";

    /**
     * 获取会员说明列表
     */
    String DESC_LIST = "/api/vip/desc/list";
    /**
     * 获取会员反馈列表
     */
    String MEMBER_FEEDBACK = "/api/scanner/listUserFeedback";

    /**
     * GET 退出登录
     */
    String LOGOFF_USER = "/api/user/logout";

    /**
     * POST 获取图片文件的公有地址
     */
    String GETIMAGEFILEURL = "api/customer/getImageFileUrl";

    /**
     * POST 上传多张图片
     */
    String IMAGE_FILE_TRANSFOR = "api/ocr/imageFileTransfor";

    /**
     * 上传单张图片
     */
    String FILE_TRANSFOR = "api/ocr/fileTransfor";

    /**
     * POST 去水印
     */
    String REMOVENOTES = "api/ocr/removeNotes";

    /**
     * POST 文字识别
     */
    String DISCERNWORDS = "api/ocr/discernWords";

    /**
     * POST 图片转换
     */
    String IMAGETRANSFORM = "api/ocr/imageTransform";
    /**
     * POST 获取用户角色类型列表
     */
    String GETUSERROLETYPELIST = "api/user/getUserRoleTypeList";
    /**
     * POST 获取个人资料类型列表
     */
    String GETFACTORSTYPELIST = "api/scanner/user/getFactorsTypeList";
    /**
     * POST 获取个人资料
     */
    String GETUSERMATERIAL = "api/scanner/user/getUserMaterial";
    /**
     * POST 获取调查问卷类型
     */
    String GETSURVEYTYPELIST = "api/scanner/user/getSurveyTypeList";
    /**
     * POST 提交调查问卷
     */
    String ADDUSERSURVEY = "api/scanner/user/addUserSurvey";
    /**
     * POST 绑定角色
     */
    String BINDUSERROLE = "api/user/bindUserRole";
    /**
     * POST 获取用户剩余次数相关数据
     */
    String GET_USER_SURPLUS_COUNT = "api/scanner/user/getUserSurplusCount";
    /**
     * POST 获取文档转换数据
     */
    String GETFILEURLLIST = "api/ocr/getFileUrlList";
    /**
     * POST 获取图片转化颜色
     */
    String IMAGE_TO_COLOUR = "api/ocr/imageToColour";
    /**
     * POST 上报用户使用优惠券情况
     */
    String REPORTUSERCOUPON = "api/scanner/user/reportUserCoupon";


    /**
     * GET 手机号一键登录
     */
    String LOGIN = "/api/user/loginByMobile";
    /**
     * POST 微信登录
     */
    String LOGIN_BY_WX = "/api/user/loginByWx";

    /**
     * POST userTOken 登录
     */
    String LOGINBYUSERTOKEN = "/api/user/loginByUserToken";

    /**
     * POST facebook 登录
     */
    String LOGINBYFACEBOOK = "/api/user/loginByFacebook";

    /**
     * POST google 登录
     */
    String LOGINBYGOOGLE = "/api/user/loginByGoogle";


    /**
     * POST 微信登录
     */
    String WEIXIN_LOGIN = "/api/user/loginByWxInfo";

    /**
     * POST QQ登录
     */
    String QQ_LOGIN = "/api/user/loginByQq";

    /**
     * GET 手机发送注册验证码
     */
    String PHONE_CEDE = "/api/user/getVerifyCode";

    /**
     * POST 绑定微信
     */
    String BINDWX = "/api/user/bindWx";

    /**
     * POST 绑定qq
     */
    String BINDQQ = "/api/user/bindQq";

    /**
     * POST 用户意见反馈
     */
    String USER_FEEDBACK = "/api/user/feedback";

    /**
     * POST 绑定手机号码
     */
    String BINDMOBILE = "/api/user/bindMobile";

    /**
     * POST 更新头像
     */
    String UPDATE_AVATAR = "/api/user/updateAvatar";

    /**
     * POST 更新用户信息
     */
    String UPDATE_USERINFO = "/api/user/updateInfo";

    /**
     * POST 获取手机绑定验证码
     */
    String GETVERIFYCODEBYBINDMOBILE = "/api/user/getVerifyCodeByBindMobile";

    /**
     * POST 解绑
     */
    String UNBINDACCOUNTBYTYPE = "/api/user/unbindAccountByType";

    /**
     * POST 查询账号相关信息
     */
    String CHECKACCOUNTSTATUS = "/api/user/checkAccountStatus";

    /**
     * GET 获取用户基本资料接口
     */
    String USER_CPCINFO = "/api/scanner/user/cpcInfo";


    //下载文件
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * 检查更新
     */
    @GET(APP_UPDATE)
    Observable<BaseResponse<AppUpdateEntity>> appUpdateData();

    /**
     * 获取广告内容
     */
    @GET(GET_AD_CONTENT)
    Observable<BaseResponse<List<AdContentEntity>>> getAdContent(@Path("id") String id);

    /**
     * 获取广告内容
     */
    @GET(GET_AD_CONTENT)
    Observable<BaseResponse<List<AdContentEntity>>> getAdContent(@Path("id") String id, @Query("contentId") String contentId);

    /**
     * 广告点击通知
     */
    @GET(AD_CLICK)
    Observable<BaseResponse> clickAd(@Path("logId") String id);

    /**
     * 完成广告观看
     */
    @GET(COMPLETE_SEE_AD)
    Observable<BaseResponse> completeAd(@Query("adLogId") int adLogId);

    /**
     * 上报广告数据
     */
    @POST(GET_AD_REPORT)
    Observable<BaseResponse<Void>> getAdReport(@Body RequestBody body);

    /**
     * 获取价格信息
     */
    @POST(GET_PRICE_INFOMATION)
    Observable<BaseResponse<MemberEntity>> getPriceData(@Body RequestBody body);

    /**
     * 创建订单
     */
    @GET(CREATE_ORDER)
    Observable<BaseResponse<OrderEntity>> createOrder(@QueryMap HashMap<String, Object> params);

    /**
     * 获取优惠券信息
     */
    @POST(GETCOUPONS)
    Observable<BaseResponse<CouponsEntity>> getCoupons(@Body RequestBody body);

    /**
     * 通知谷歌支付状态
     */
    @POST(GOOGLEPLAY_NOTIFY)
    Observable<String> googlePlayNotify(@Body RequestBody body);

    /**
     * 获取用户配置
     */
    @GET(GET_USER_CONFIG)
    Observable<BaseResponse<UserModeConfig>> getUserConfig();

    /**
     * 上报扫描使用统计
     */
    @POST(REPORT_USE_SCAN)
    Observable<BaseResponse<Void>> reportUseScan(@Body RequestBody body);

    /**
     * 获取文档转excel xml
     */
    @POST(GET_OCR_TOEXCEL)
    Observable<BaseResponse<OcrToExcelEntity>> getOcrToExcel(@Body RequestBody body);

    /**
     * POST 获取app活动列表
     */
    @POST(GET_ACTIVITY_LIST)
    Observable<BaseResponse<List<ActivityListEntity>>> getActivityList();

    /**
     * GET 参与app活动列表
     */
    @GET(GET_ACTIVITY_TAKEIN)
    Observable<BaseResponse<Void>> getActivityTakein(@Query("appActivityId") int appActivityId);

    /**
     * GET 获取功能模块配置
     */
    @GET(GET_FUNCTION_CONFIG)
    Observable<BaseResponse<FunctionConfigEntity>> getFunctionConfig();

    /**
     * GET 设置功能点使用
     */
    @GET(SET_FUNCTION_USE)
    Observable<BaseResponse<Void>> setFunctionUse(@Path("function") String function);


    /**
     * 获取删除文档
     * DELETE api/doc/del
     */
    @DELETE(DOC_DEL)
    Observable<BaseResponse<Void>> docDel();

    /**
     * POST 删除证件照
     */
    @POST(DEL_RCB)
    Observable<BaseResponse<Void>> delRcb(@Body RequestBody body);

    /**
     * 只同步
     * api/doc/sync
     */
    @POST(DOC_SYNC)
    Observable<BaseResponse<SynEntity>> docSync(@Body RequestBody body);


    /**
     * 获取文档同步数据
     * GET api/doc/{page}
     */
    @GET(GET_SYNC_DATA)
    Observable<BaseResponse<SynEntity>> getSynData(@Path("page") int page);

    /**
     * 获取证件照数据
     * GET /api/rcb/list/{page}
     */
    @GET(GET_RCB_LIST)
    Observable<BaseResponse<SynEntity>> getRcbList(@Path("page") int page);

    /**
     * 恢复证件照
     */
    @POST(RESTORE_RCB)
    Observable<BaseResponse<Void>> restoreRcb(@Body RequestBody body);

    /**
     * 查询订单
     */
    @GET(QUERY_ORDER)
    Observable<BaseResponse<PayResultEntity>> queryOrder(@Query("orderNo") String orderNo);

    /**
     * 推送token到服务器
     */
    @GET(UE_TOKEN)
    Observable<BaseResponse> tokenUM(@Path("deviceToken") String deviceToken);

    /**
     * 退出登录
     */
    @GET(LOGOFF_USER)
    Observable<BaseResponse> logOffUser(@Query("isCloseAccount") String isCloseAccount);

    /**
     * 获取会员说明
     */
    @GET(DESC_LIST)
    Observable<BaseResponse<List<DescListEntity>>> getDescList();

    /**
     * 获取会员反馈
     */
    @GET(MEMBER_FEEDBACK)
    Observable<BaseResponse<List<MemberFeedbackEntity>>> getMemberFeedback();

    /**
     * POST 上传多张图片
     */
    @Multipart
    @POST(IMAGE_FILE_TRANSFOR)
    Observable<BaseResponse<AddFileInfo>> imageFileTransfor(@Part List<MultipartBody.Part> partList,
                                                            @QueryMap Map<String, Object> queryMap);

    /**
     * POST 获取图片文件的公有地址
     */
    @Multipart
    @POST(GETIMAGEFILEURL)
    Observable<BaseResponse<List<String>>> getImageFileUrl(@Part List<MultipartBody.Part> partList);

    /**
     * POST 上传单张图片
     */
    @Multipart
    @POST(FILE_TRANSFOR)
    Observable<BaseResponse<String>> fileTransfor(@Part MultipartBody.Part part,
                                                  @QueryMap Map<String, Object> queryMap);

    /**
     * POST 图片去水印
     */
    @POST(REMOVENOTES)
    Observable<BaseResponse<String>> putRemoveNotes(@Body RequestBody body);

    /**
     * POST 文字识别
     */
    @POST(DISCERNWORDS)
    Observable<BaseResponse<DiscernWordsEntity>> getDiscernwords(@Body RequestBody body);

    /**
     * POST 图片转换
     */
    @POST(IMAGETRANSFORM)
    Observable<BaseResponse<String>> imageTransform(@Body RequestBody body);

    /**
     * POST 获取用户角色类型列表
     */
    @POST(GETUSERROLETYPELIST)
    Observable<BaseResponse<List<SplashGroupEntity>>> getUserRoleTypeList(@Body RequestBody body);

    /**
     * POST 获取个人资料类型列表
     */
    @POST(GETFACTORSTYPELIST)
    Observable<BaseResponse<List<FactorsTypeListEntity>>> getFactorsTypeList(@Body RequestBody body);
    /**
     * POST 获取个人资料
     */
    @POST(GETUSERMATERIAL)
    Observable<BaseResponse<UserMaterialEntity>> getUserMaterial(@Body RequestBody body);

    /**
     * POST 获取问卷调查列表
     */
    @POST(GETSURVEYTYPELIST)
    Observable<BaseResponse<List<FactorsTypeListEntity>>> getSurveyTypeList();

    /**
     * POST 提交调查问卷
     */
    @Multipart
    @POST(ADDUSERSURVEY)
    Observable<BaseResponse<String>> addUserSurvey(@Part List<MultipartBody.Part> partList,
                                                   @QueryMap Map<String, Object> queryMap);

    /**
     * POST 获取用户剩余次数相关数据
     */
    @POST(GET_USER_SURPLUS_COUNT)
    Observable<BaseResponse<UserSurplusCountEntity>> getUserSurplusCount(@Body RequestBody body);

    /**
     * POST 获取文档列表
     */
    @POST(GETFILEURLLIST)
    Observable<BaseResponse<List<FileurlListEntity>>> getFileurlList(@Body RequestBody body);

    /**
     * POST 获取用户图片转化颜色
     */
    @POST(IMAGE_TO_COLOUR)
    Observable<BaseResponse<ImageToColour>> imageToColour(@Body RequestBody body);

    /**
     * POST 上报用户使用优惠券
     */
    @POST(REPORTUSERCOUPON)
    Observable<BaseResponse<Void>> reportUserCoupon(@Body RequestBody body);

    /**
     * POST 绑定角色
     */
    @POST(BINDUSERROLE)
    Observable<BaseResponse<String>> bindUserRole(@Body RequestBody body);

    /**
     * The whole parameter map is written into the query string. Each value is turned into a
     * string, and a null key or value makes Retrofit throw when the request is built. The header
     * annotation is added to the request even though a GET carries no body here. In the
     * form-encoded POSTs that follow, the token goes into the query as access_token and the map
     * entries go into the URL-encoded body. For example, token "t" with the map {image: "x"} is
     * sent to url?access_token=t with the body image=x. getLoginData also sends its map as query
     * parameters, but its map only accepts string values.
     */
    @GET
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    Observable<BaiduFanyiEntity> baiduFanyi(@Url String url, @QueryMap HashMap<String, Object> params);

    /**
     * POST 百度表格识别
     */
    @FormUrlEncoded
    @POST
    Observable<BaiduResult> baiduTable(@Url String url, @Query("access_token") String token,
                                       @FieldMap HashMap<String, Object> params);

    /**
     * POST 上传手写文字
     */
    @FormUrlEncoded
    @POST
    Observable<BaiduResult> baiduHandwriting(@Url String url, @Query("access_token") String token,
                                             @FieldMap HashMap<String, Object> params);

    /**
     * POST 百度人像分割
     */
    @FormUrlEncoded
    @POST
    Observable<BaiduResult> baiduPeopleImg(@Url String url, @Query("access_token") String token,
                                           @FieldMap HashMap<String, Object> params);

    /**
     * GET 手机发送验证码
     */
    @GET(PHONE_CEDE)
    Observable<BaseResponse<String>> getPhoneCode(@Query("mobile") String mobile);

    /**
     * POST 发送绑定手机验证码
     */
    @POST(GETVERIFYCODEBYBINDMOBILE)
    Observable<BaseResponse<String>> getBindPhoneCode(@Body RequestBody body);

    /**
     * GET 手机号一键登录
     */
    @GET(LOGIN)
    Observable<BaseResponse<LoginEntity>> getLoginData(@QueryMap Map<String, String> params);

    /**
     * POST 微信登录
     */
    @POST(LOGIN_BY_WX)
    Observable<BaseResponse<LoginEntity>> loginByWx(@Body RequestBody body);

    /**
     * POST userToken 登录
     */
    @POST(LOGINBYUSERTOKEN)
    Observable<BaseResponse<LoginEntity>> loginByUserToken(@Body RequestBody body);

    /**
     * POST facebook 登录
     */
    @POST(LOGINBYFACEBOOK)
    Observable<BaseResponse<LoginEntity>> loginByFaceBook(@Body RequestBody body);


    /**
     * POST google 登录
     */
    @POST(LOGINBYGOOGLE)
    Observable<BaseResponse<LoginEntity>> loginByGoogle(@Body RequestBody body);

    /**
     * POST 微信登录
     */
    @POST(WEIXIN_LOGIN)
    Observable<BaseResponse<LoginEntity>> weixinLogin(@Body RequestBody body);

    /**
     * POST QQ登录
     */
    @POST(QQ_LOGIN)
    Observable<BaseResponse<LoginEntity>> qqLogin(@Body RequestBody body);

    /**
     * POST 绑定微信
     */
    @POST(BINDWX)
    Observable<BaseResponse<Void>> bindWX(@Body RequestBody body);


    /**
     * POST 绑定qq
     */
    @POST(BINDQQ)
    Observable<BaseResponse<Void>> bindQQ(@Body RequestBody body);

    /**
     * POST 绑定手机号码
     */
    @POST(BINDMOBILE)
    Observable<BaseResponse<Void>> bindMobile(@Body RequestBody body);

    /**
     * POST 更新用户信息
     */
    @POST(UPDATE_USERINFO)
    Observable<BaseResponse<UserEntity>> updateUserInfo(@Body RequestBody body);

    /**
     * POST 解绑
     */
    @POST(UNBINDACCOUNTBYTYPE)
    Observable<BaseResponse<Void>> unbindMobile(@Body RequestBody body);

    /**
     * POST 查询账号相关信息
     */
    @POST(CHECKACCOUNTSTATUS)
    Observable<BaseResponse<AccountStatusEntity>> checkAccountStatus(@Body RequestBody body);

    /**
     * GET 获取用户基本资料接口
     */
    @GET(USER_CPCINFO)
    Observable<BaseResponse<BaseInfoEntity>> getCpcInfo();

    /**
     * 上传头像
     */
    @Multipart
    @POST(UPDATE_AVATAR)
    Observable<BaseResponse<UserEntity>> updateAvatar(@Part MultipartBody.Part file);

    /**
     * POST 用户意见反馈
     */
    @Multipart
    @POST(USER_FEEDBACK)
    Observable<BaseResponse> userFeedbackFile(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    /**
     * POST 用户意见反馈
     */
    @FormUrlEncoded
    @POST(USER_FEEDBACK)
    Observable<BaseResponse> userFeedback(@FieldMap HashMap<String, String> map);
}
