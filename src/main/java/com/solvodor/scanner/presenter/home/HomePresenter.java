/*
 * Presents the results of the scanner app's server calls to whichever screen created it. Each
 * constructor takes one of the HomeContract view types, stores it in its own field and registers
 * this presenter with it. All other view fields stay null. Each request method builds a parameter
 * map or body, calls ApiService through RetrofitServiceManager, and observes the result through
 * RxjavaHelper.observeOnMainThread. Its RxSubcriber callbacks then hand the data or ErrorMessage
 * to every non-null view field that consumes it. A few calls also write shared state: the
 * UserModeConfig singleton, SharedPreferences entries, or an EventBus message.
 */
package com.solvodor.scanner.presenter.home;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.api.ApiService;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.SingleConfig;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.entity.ActivityListEntity;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.AddFileInfo;
import com.solvodor.scanner.entity.BaiduFanyiEntity;
import com.solvodor.scanner.entity.BaiduResult;
import com.solvodor.scanner.entity.CouponsEntity;
import com.solvodor.scanner.entity.DiscernWordsEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.FileurlListEntity;
import com.solvodor.scanner.entity.FunctionConfigEntity;
import com.solvodor.scanner.entity.ImageToColour;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.OcrToExcelEntity;
import com.solvodor.scanner.entity.OrderEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.SynEntity;
import com.solvodor.scanner.entity.UserSurplusCountEntity;
import com.solvodor.scanner.http.BaseResponse;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.http.RetrofitServiceManager;
import com.solvodor.scanner.http.RxSubcriber;
import com.solvodor.scanner.http.RxjavaHelper;
import com.solvodor.scanner.http.down.DownloadUtil;
import com.solvodor.scanner.utils.Base64Utils;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.utils.MyMD5Util;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter implements HomeContract.Presenter {

    /**
     * Set only by the TranslateView constructor. It is null in a presenter built for any other
     * screen, which is why every callback checks it before use.
     */
    private HomeContract.TranslateView mTranslateView;

    /**
     * Every constructor follows the same pattern: it passes the view through
     * BeanUtils.checkNotNull, keeps the returned reference, and then calls setPresenter(this). The
     * view therefore holds this presenter before the constructor returns. A presenter serves
     * exactly the screen type it was constructed with, because no other field is ever assigned.
     */
    public HomePresenter(HomeContract.TranslateView view) {
        mTranslateView = BeanUtils.checkNotNull(view);
        mTranslateView.setPresenter(this);
    }

    private HomeContract.ScanDetailsView mScanDetailsView;

    /**
     * The scan details screen consumes ad content, prices, remaining-use counts, order results and
     * the scan-use report.
     */
    public HomePresenter(HomeContract.ScanDetailsView view) {
        mScanDetailsView = BeanUtils.checkNotNull(view);
        mScanDetailsView.setPresenter(this);
    }

    private HomeContract.VipAdDialogView mVipAdDialogView;

    public HomePresenter(HomeContract.VipAdDialogView view) {
        mVipAdDialogView = BeanUtils.checkNotNull(view);
        mVipAdDialogView.setPresenter(this);
    }

    private HomeContract.BrandView mBrandView;

    public HomePresenter(HomeContract.BrandView view) {
        mBrandView = BeanUtils.checkNotNull(view);
        mBrandView.setPresenter(this);
    }

    private HomeContract.LiteracyDetailView mLiteracyDetailView;

    /**
     * The text recognition screen is among the widest consumers here: ad content, prices, order
     * results, remaining counts, function-use confirmation and recognized words all reach it.
     */
    public HomePresenter(HomeContract.LiteracyDetailView view) {
        mLiteracyDetailView = BeanUtils.checkNotNull(view);
        mLiteracyDetailView.setPresenter(this);
    }

    private HomeContract.CutLiteracyView mCutLiteracyView;

    public HomePresenter(HomeContract.CutLiteracyView view) {
        mCutLiteracyView = BeanUtils.checkNotNull(view);
        mCutLiteracyView.setPresenter(this);
    }

    private HomeContract.CutCeritificateView mCutCeritificateView;

    public HomePresenter(HomeContract.CutCeritificateView view) {
        mCutCeritificateView = BeanUtils.checkNotNull(view);
        mCutCeritificateView.setPresenter(this);
    }

    private HomeContract.CutTableView mCutTableView;

    public HomePresenter(HomeContract.CutTableView view) {
        mCutTableView = BeanUtils.checkNotNull(view);
        mCutTableView.setPresenter(this);
    }

    private HomeContract.DialogView mDialogView;

    /**
     * The dialog view receives ad content and ad request failures, through the onError handler in
     * getAdContent.
     */
    public HomePresenter(HomeContract.DialogView view) {
        mDialogView = BeanUtils.checkNotNull(view);
        mDialogView.setPresenter(this);
    }

    private HomeContract.DocsDetailsView mDocsDetailsView;
    public HomePresenter(HomeContract.DocsDetailsView view)
    {
        mDocsDetailsView = BeanUtils.checkNotNull(view);
        mDocsDetailsView.setPresenter(this);
    }
    private HomeContract.FilterView mFilterView;
    public HomePresenter(HomeContract.FilterView view)
    {
        mFilterView = BeanUtils.checkNotNull(view);
        mFilterView.setPresenter(this);
    }
    private HomeContract.TableDetailsView mTableDetailsView;
    public HomePresenter(HomeContract.TableDetailsView view)
    {
        mTableDetailsView = BeanUtils.checkNotNull(view);
        mTableDetailsView.setPresenter(this);
    }

    private HomeContract.CropDetailsView mCropDetailsView;
    public HomePresenter(HomeContract.CropDetailsView view)
    {
        mCropDetailsView = BeanUtils.checkNotNull(view);
        mCropDetailsView.setPresenter(this);
    }

    private HomeContract.CropPageView mCropPageView;
    public HomePresenter(HomeContract.CropPageView view)
    {
        mCropPageView = BeanUtils.checkNotNull(view);
        mCropPageView.setPresenter(this);
    }

    private HomeContract.ConverterView mConverterView;
    public HomePresenter(HomeContract.ConverterView view)
    {
        mConverterView = BeanUtils.checkNotNull(view);
        mConverterView.setPresenter(this);
    }

    private HomeContract.SearchFileDetailView mSearchFileDetailView;
    public HomePresenter(HomeContract.SearchFileDetailView view)
    {
        mSearchFileDetailView = BeanUtils.checkNotNull(view);
        mSearchFileDetailView.setPresenter(this);
    }

    /**
     * The main view receives file downloads, conversions, file URL lists, coupons and the
     * coupon-order query results.
     */
    private HomeContract.MainView mMainView;
    public HomePresenter(HomeContract.MainView view)
    {
        mMainView = BeanUtils.checkNotNull(view);
        mMainView.setPresenter(this);
    }

    private HomeContract.ClearHandWritingView mClearHandWritingView;
    public HomePresenter(HomeContract.ClearHandWritingView view)
    {
        mClearHandWritingView = BeanUtils.checkNotNull(view);
        mClearHandWritingView.setPresenter(this);
    }

    private HomeContract.ImageToFileView mImageToFileView;
    public HomePresenter(HomeContract.ImageToFileView view)
    {
        mImageToFileView = BeanUtils.checkNotNull(view);
        mImageToFileView.setPresenter(this);
    }

    /**
     * Nothing is loaded on start. Each request runs only when the view calls the matching method
     * below.
     */
    @Override
    public void start() {

    }

    @Override
    public void baiduFanyi(String query, String from, String to) {
        // Builds the signed query for the translation request. Every value is put into a plain map
        // and sent as parameters, not as a JSON body.
        HashMap<String,Object> map = new HashMap<>();
        // sign = md5(appid + query + salt + key)
        String sing = "YOUR_BAIDU_TRANSLATE_APP_ID" + query + "1435660288" + "YOUR_BAIDU_TRANSLATE_KEY";
        // The concatenated string is hashed through MyMD5Util with a requested length of 32. The
        // same text query therefore always yields the same sign for the fixed salt.
        String singMd5 = MyMD5Util.getMD5(sing, false, 32);
        map.put("q",query);
        map.put("from",from);
        map.put("to",to);
        // This salt must be the same literal used inside the signed string above. If only one of
        // the two is changed, the sign no longer matches the parameters.
        map.put("salt","1435660288");
        map.put("appid","YOUR_BAIDU_TRANSLATE_APP_ID");
        map.put("sign",singMd5);

        // The full endpoint URL is passed as an argument to the ApiService method, so this call
        // does not depend on any base URL the app's other requests use.
        RetrofitServiceManager.getInstance().creat(ApiService.class).baiduFanyi("https://fanyi-api.baidu.com/api/trans/vip/translate",map)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaiduFanyiEntity>() {
                    @Override
                    public void onSuccess(BaiduFanyiEntity baiduFanyiEntity) {
                        if (mTranslateView != null){
                            mTranslateView.setFanyiData(baiduFanyiEntity);
                        }
                    }

                    // Translation failures are dropped. The translate view gets no callback and
                    // must not wait for one.
                    @Override
                    public void onError(ErrorMessage errorMessage) {

                    }
                });
    }

    /**
     * The "launch_screen" position is gated only by the launch-screen flag. Every other position
     * needs ads switched on and a non-VIP user. A blocked request returns before any network call,
     * so no view is notified at all. For example, a VIP user asking for any position other than
     * "launch_screen" gets no ad callback. Position is compared with equals on the argument, so it
     * must not be null.
     */
    @Override
    public void getAdContent(String position) {


        if (position.equals("launch_screen")){
            if (!UserModeConfig.getInstance().getIsShowlaunchscreen()){
                return;
            }
        }else {
            if (!UserModeConfig.getInstance().isShowAd()){
                return;
            }
            if (UserModeConfig.getInstance().isVipUser()){
                return;
            }
        }

        RetrofitServiceManager.getInstance().creat(ApiService.class).getAdContent(position)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<AdContentEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<AdContentEntity>> baseResponse) {
                        if (mScanDetailsView != null){
                            mScanDetailsView.setAdContent(baseResponse.getData(),position);
                        }
                        if (mTranslateView != null){
                            mTranslateView.setAdContent(baseResponse.getData(),position);
                        }
                        if (mVipAdDialogView != null){
                            mVipAdDialogView.setAdContent(baseResponse.getData(),position);
                        }
                        if (mBrandView != null){
                            mBrandView.setAdContent(baseResponse.getData(),position);
                        }
                        if (mLiteracyDetailView != null){
                            mLiteracyDetailView.setAdContent(baseResponse.getData(),position);
                        }
                        if (mCutLiteracyView != null){
                            mCutLiteracyView.setAdContent(baseResponse.getData(),position);
                        }
                        if (mDialogView != null){
                            mDialogView.setAdContent(baseResponse.getData(),position);
                        }

                        if (mDocsDetailsView != null) {
                            mDocsDetailsView.setAdContent(baseResponse.getData(), position);
                        }

                        if (mFilterView != null) {
                            mFilterView.setAdContent(baseResponse.getData(), position);
                        }
                        if (mCutCeritificateView != null){
                            mCutCeritificateView.setAdContent(baseResponse.getData(), position);
                        }

                        if (mTableDetailsView != null) {
                            mTableDetailsView.setAdContent(baseResponse.getData(), position);
                        }

                        if (mCropDetailsView != null) {
                            mCropDetailsView.setAdContent(baseResponse.getData(), position);
                        }

                    }

                    // The filter screen and the save dialog wait for the ad, so they hear of a
                    // failed request too.
                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mFilterView != null) {
                            mFilterView.setErrorMessage(errorMessage);
                        }
                        if (mDialogView != null) {
                            mDialogView.setErrorMessage(errorMessage);
                        }
                    }
                });
    }

    /**
     * Sends an image to the body segmentation endpoint with the access token held in SingleConfig.
     * Only the certificate cutting view receives the result, and failures are ignored.
     */
    @Override
    public void getImgPeople(String image) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("image",image);
        // The "foreground" type is fixed, so every request asks for the same kind of segmentation
        // result.
        map.put("type","foreground");
        RetrofitServiceManager.getInstance().creat(ApiService.class).baiduPeopleImg("https://aip.baidubce.com/rest/2.0/image-classify/v1/body_seg",
                SingleConfig.getInstance().getBaiduToken(),map)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaiduResult>() {
                    @Override
                    public void onSuccess(BaiduResult baiduResult) {

                        if (mCutCeritificateView != null){
                            mCutCeritificateView.setPeopleImg(baiduResult);
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {

                    }
                });
    }

    /**
     * Builds a nested JSON body with the image and a configure object that asks for xlsx output.
     * The two boolean options are always sent as false. The table cutting view gets either the
     * OcrToExcelEntity or the error.
     */
    @Override
    public void getTable(String image) {
        Map<String,Object> map = new HashMap<>();
        map.put("image",image);
        Map<String,Object> cMap = new HashMap<>();
        cMap.put("format","xlsx");
        cMap.put("dir_assur",false);
        cMap.put("line_less",false);
        map.put("configure",cMap);
        // The nested map is serialized by Gson into one JSON object, with configure as an inner
        // object rather than a string.
        RetrofitServiceManager.getInstance().creat(ApiService.class).getOcrToExcel(getRequestBody(new Gson().toJson(map)))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<OcrToExcelEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<OcrToExcelEntity> baseResponse) {
                        if (mCutTableView != null){
                            mCutTableView.setExcelFile(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mCutTableView != null){
                            mCutTableView.setErrorMessage(errorMessage);
                        }
                    }
                });

    }

    /**
     * Downloads url to path through DownloadUtil. The same path string is given for both of its
     * path arguments.
     */
    @Override
    public void downFile(String url, String path) {

        DownloadUtil.get().download(url,  path,path, new DownloadUtil.OnDownloadListener() {

            /**
             * 下载成功
             */
            @Override
            public void onDownloadSuccess(File file) {
                // The table details view takes precedence. The main view is told only when no
                // table details view exists, so at most one of the two is notified for a download.
                if (mTableDetailsView != null){
                    mTableDetailsView.setFilePath(url,path);
                }
                if (mTableDetailsView == null && mMainView != null){
                    mMainView.setFilePath(url,path);
                }
            }

            /**
             * 下载进度
             */
            @Override
            public void onDownloading(int progress) {

            }

            /**
             * 下载失败
             */
            @Override
            public void onDownloadFailed(Exception e) {
                // Failures go straight to a toast with the download_failed string instead of a
                // view callback, so the calling screen is not told the download ended.
                ToastHelper.showDefaultToast(App.getInstance().getString(R.string.download_failed));
            }
        });

    }

    /**
     * Uploads the sync JSON only for a logged-in user. Otherwise it returns silently and the brand
     * view gets neither data nor an error.
     */
    @Override
    public void postSyncFile(String json) {

        if (!UserModeConfig.getInstance().isLogin())
        {
            return;
        }
        RetrofitServiceManager.getInstance().creat(ApiService.class).docSync(getRequestBody(json))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<SynEntity>>() {

                    @Override
                    public void onSuccess(BaseResponse<SynEntity> baseResponse) {
                        if (mBrandView != null)
                        {
                            mBrandView.setSyncFile(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {

                        if (mBrandView != null)
                        {
                            mBrandView.setErrorMessage(errorMessage);
                        }
                    }
                });
    }

    /**
     * Wraps raw JSON as a UTF-8 JSON body. It differs from getJsonBody only in the charset named
     * in the media type.
     */
    private RequestBody getRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

    }

    /**
     * Fetches one page of sync data for a logged-in user and gives it to the brand view. The page
     * number is passed through unchanged, and logged-out callers get no callback.
     */
    @Override
    public void getSyncData(int page) {

        if (!UserModeConfig.getInstance().isLogin())
        {
            return;
        }
        RetrofitServiceManager.getInstance().creat(ApiService.class).getSynData(page)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<SynEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<SynEntity> baseResponse) {
                        if (mBrandView != null)
                        {
                            mBrandView.setSyncData(baseResponse.getData());
                        }

                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {

                        if (mBrandView != null)
                        {
                            mBrandView.setErrorMessage(errorMessage);
                        }

                    }
                });
    }

    /**
     * Caches the server's function configuration as Gson JSON under the "function_config"
     * preference. Readers of that preference see the last successful response. A failed request
     * keeps the old cached value, because errors are ignored.
     */
    @Override
    public void getFunctionConfig() {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getFunctionConfig()
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<FunctionConfigEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<FunctionConfigEntity> functionConfigEntityBaseResponse) {

                        if (!BeanUtils.isEmpty(functionConfigEntityBaseResponse)) {

                            // Only the data part of the response is stored, not the surrounding
                            // BaseResponse.
                            SharedPreferencesHelper.put("function_config", new Gson().toJson(functionConfigEntityBaseResponse.getData()));
                        }

                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {

                    }
                });
    }

    /**
     * Reports use of the function identified by type. The type is first translated by
     * DocExtKt.getPostFunctionValue into the value the server expects.
     */
    @Override
    public void setFunctionUse(int type) {

        RetrofitServiceManager.getInstance().creat(ApiService.class)
                .setFunctionUse(DocExtKt.getPostFunctionValue(type))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> baseResponse) {
                        // DocExtKt.subVipFunction runs only after the server accepts the report,
                        // so a failed report leaves the local state untouched.
                        DocExtKt.subVipFunction(type);
                        if (mLiteracyDetailView != null){
                            mLiteracyDetailView.setFunctionUse();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {

                    }
                });

    }

    /**
     * Loads the activity list and stamps every entry with the same client time before the brand
     * view sees it.
     */
    @Override
    public void getActivityList() {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getActivityList()
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<ActivityListEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ActivityListEntity>> baseResponse) {
                        // One timestamp is taken for the whole list, so all entries compare
                        // against the same moment rather than against slightly different times.
                        long currentTime = System.currentTimeMillis();
                        for (ActivityListEntity activityList:baseResponse.getData()){
                            activityList.setCurrentTime(currentTime);
                        }
                        if (mBrandView != null){
                            mBrandView.setActivityList(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {

                    }
                });
    }

    /**
     * Joins the activity with the given id. Only success reaches the brand view, and failures are
     * ignored.
     */
    @Override
    public void getActivityTakein(int id) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getActivityTakein(id)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> baseResponse) {
                        if (mBrandView != null){
                            mBrandView.setActivityTakein();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {

                    }
                });
    }

    /**
     * Sends a Base64 image as the "imageBase64Str" field of a JSON body. The crop page view
     * receives either the ImageToColour result or the error.
     */
    @Override
    public void imageToColour(String imgBase64) {
        Map<String,Object> map = new HashMap<>();
        map.put("imageBase64Str",imgBase64);

        RetrofitServiceManager.getInstance().creat(ApiService.class).imageToColour(getRequestBody(new Gson().toJson(map)))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<ImageToColour>>() {
                    @Override
                    public void onSuccess(BaseResponse<ImageToColour> baseResponse) {
                        if (mCropPageView != null)
                        {
                            mCropPageView.imageToClour(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mCropPageView != null){
                            mCropPageView.setErrorMessage(errorMessage);
                        }
                    }
                });
    }

    /**
     * Sends the caller's map as JSON and hands the MemberEntity price data to each of the pricing
     * views that is set.
     */
    @Override
    public void getPriceMessage(HashMap<String,Object> map) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getPriceData(getJsonBody(map))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<MemberEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberEntity> baseResponse) {
                        if (mCropPageView != null){
                            mCropPageView.setDataPrice(baseResponse.getData());
                        }
                        if (mCutTableView != null){
                            mCutTableView.setDataPrice(baseResponse.getData());
                        }
                        if (mSearchFileDetailView != null){
                            mSearchFileDetailView.setDataPrice(baseResponse.getData());
                        }
                        if (mDocsDetailsView != null){
                            mDocsDetailsView.setDataPrice(baseResponse.getData());
                        }
                        if (mLiteracyDetailView != null){
                            mLiteracyDetailView.setDataPrice(baseResponse.getData());
                        }
                        if (mScanDetailsView != null){
                            mScanDetailsView.setDataPrice(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        // The failure goes to the same set of pricing screens through
                        // setPayViewError.
                        setPayViewError(errorMessage);
                    }
                });
    }

    /**
     * The screens that ask for prices and query orders; a presenter serves one of them.
     */
    private void setPayViewError(ErrorMessage errorMessage) {
        if (mCropPageView != null){
            mCropPageView.setErrorMessage(errorMessage);
        }
        if (mSearchFileDetailView != null){
            mSearchFileDetailView.setErrorMessage(errorMessage);
        }
        if (mDocsDetailsView != null){
            mDocsDetailsView.setErrorMessage(errorMessage);
        }
        if (mLiteracyDetailView != null){
            mLiteracyDetailView.setErrorMessage(errorMessage);
        }
        if (mScanDetailsView != null){
            mScanDetailsView.setErrorMessage(errorMessage);
        }
        if (mCutTableView != null){
            mCutTableView.setErrorMessage(errorMessage);
        }
    }

    /**
     * Queries the payment result of an order for the pricing and purchase screens. It shares the
     * endpoint with queryCoupon9Order but reports to different views.
     */
    @Override
    public void queryOrder(String orderNo) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).queryOrder(orderNo)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<PayResultEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayResultEntity> baseResponse) {
                        if (mCropPageView != null){
                            mCropPageView.resultData(baseResponse.getData());
                        }
                        if (mSearchFileDetailView != null){
                            mSearchFileDetailView.resultData(baseResponse.getData());
                        }
                        if (mDocsDetailsView != null){
                            mDocsDetailsView.resultData(baseResponse.getData());
                        }
                        if (mLiteracyDetailView != null){
                            mLiteracyDetailView.resultData(baseResponse.getData());
                        }

                        if (mScanDetailsView != null){
                            mScanDetailsView.resultData(baseResponse.getData());
                        }

                        if (mCutTableView != null){
                            mCutTableView.resultData(baseResponse.getData());
                        }

                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        setPayViewError(errorMessage);

                    }
                });
    }

    /**
     * Uses the same queryOrder endpoint as queryOrder, but only the main view receives the result
     * or error. This keeps the main screen's coupon order separate from the purchase screens.
     */
    @Override
    public void queryCoupon9Order(String orderNo) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).queryOrder(orderNo)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<PayResultEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayResultEntity> baseResponse) {
                        if (mMainView != null){
                            mMainView.resultData(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mMainView != null){
                            mMainView.setErrorMessage(errorMessage);
                        }
                    }
                });
    }

    /**
     * Asks for the remaining use count of one function type. The type is sent in a JSON body.
     */
    @Override
    public void getUserSurplusCount(int type) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("type",type);
        RetrofitServiceManager.getInstance().creat(ApiService.class).getUserSurplusCount(getJsonBody(map))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<UserSurplusCountEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserSurplusCountEntity> baseResponse) {
                        if (mCropPageView != null){
                            mCropPageView.setUserSurplusCount(baseResponse.getData());
                        }
                        if (mCutTableView != null){
                            mCutTableView.setUserSurplusCount(baseResponse.getData());
                        }
                        if (mSearchFileDetailView != null){
                            mSearchFileDetailView.setUserSurplusCount(baseResponse.getData());
                        }
                        if (mLiteracyDetailView != null){
                            mLiteracyDetailView.setUserSurplusCount(baseResponse.getData());
                        }
                        if (mScanDetailsView != null){
                            mScanDetailsView.setUserSurplusCount(baseResponse.getData());
                        }
                    }

                    // The error goes to the same five views that can receive the count, so a
                    // screen waiting for its count always hears back.
                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mCropPageView != null){
                            mCropPageView.setErrorMessage(errorMessage);
                        }
                        if (mCutTableView != null){
                            mCutTableView.setErrorMessage(errorMessage);
                        }
                        if (mSearchFileDetailView != null){
                            mSearchFileDetailView.setErrorMessage(errorMessage);
                        }
                        if (mLiteracyDetailView != null){
                            mLiteracyDetailView.setErrorMessage(errorMessage);
                        }
                        if (mScanDetailsView != null){
                            mScanDetailsView.setErrorMessage(errorMessage);
                        }
                    }
                });

    }

    /**
     * Uploads one file for conversion. The convertWay string chooses a numeric type sent alongside
     * the file: "application_pdf_to_word" gives 1, and so on up to 6 for
     * "application_pdf_to_long_chart".
     */
    @Override
    public void fileTransfor(String filePath, String convertWay) {
        HashMap<String,Object> map = new HashMap<>();

        // Any convertWay outside the six cases leaves type at 0, and that 0 is still sent to the
        // server.
        int type=0;
        switch (convertWay){
            case "application_pdf_to_word":
                type = 1;
                break;
            case "application_pdf_to_excel":
                type = 2;
                break;
            case "application_pdf_to_ppt":
                type = 3;
                break;
            case "application_word_to_pdf":
                type = 4;
                break;
            case "application_pdf_to_img":
                type = 5;
                break;
            case "application_pdf_to_long_chart":
                type = 6;
                break;
        }
        map.put("type",type);

        // The part is named after the file itself, and its content type comes from the path's
        // extension. The request carries a 60 second timeout, after which the stream fails and
        // onError runs.
        RetrofitServiceManager.getInstance().creat(ApiService.class)
                .fileTransfor(creatPartFromPath("file",new File(filePath).getName(), filePath),map)
                .timeout(60, TimeUnit.SECONDS)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // A result reaches the main view only when the main view exists and the
                        // returned string is non-empty. Every other case, including an empty
                        // result, is turned into a local ErrorMessage.
                        if (mMainView != null && !TextUtils.isEmpty(baseResponse.getData())){
                            mMainView.setFileTransfor(baseResponse.getData(),filePath,convertWay);
                        }else {
                            if (mSearchFileDetailView != null){
                                mSearchFileDetailView.setErrorMessage(new ErrorMessage(-2001,"转换错误"));
                            }
                            if (mMainView != null){
                                mMainView.setErrorMessage(new ErrorMessage(-2001,"转换错误"));
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mSearchFileDetailView != null){
                            mSearchFileDetailView.setErrorMessage(errorMessage);
                        }
                        if (mMainView != null){
                            mMainView.setErrorMessage(errorMessage);
                        }
                    }
                });
    }

    /**
     * Sends the token list as "tokenList" in a JSON body and passes the matching file URL entries
     * to the main view.
     */
    @Override
    public void getFileurlList(List<String> urlList) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("tokenList",urlList);
        RetrofitServiceManager.getInstance().creat(ApiService.class).getFileurlList(getJsonBody(map))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<FileurlListEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FileurlListEntity>> baseResponse) {
                        if (mMainView != null ){
                            // An empty result list is skipped, so the main view is called only
                            // with at least one entry.
                            if ( baseResponse.getData().isEmpty()  ){
                                return;
                            }
                            mMainView.setFileurlList(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mSearchFileDetailView != null){
                            mSearchFileDetailView.setErrorMessage(errorMessage);
                        }
                        if (mMainView != null){
                            mMainView.setErrorMessage(errorMessage);
                        }
                    }
                });
    }

    /**
     * Requests coupons with a fixed priceType of 1 and the payment scheme id. The id is handed
     * back with the result so the main view can match coupons to the scheme it asked about.
     */
    @Override
    public void getCoupons(String payId) {
        Map<String,Object> map = new HashMap<>();
        map.put("priceType",1);
        map.put("scheme",payId);
        // The cast to HashMap succeeds because map was created as a HashMap a few lines above. It
        // is needed only to satisfy the getJsonBody signature.
        RetrofitServiceManager.getInstance().creat(ApiService.class).getCoupons(getJsonBody((HashMap<String, Object>) map))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<CouponsEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<CouponsEntity> baseResponse) {
                        if (mMainView != null){
                            mMainView.setCoupons(baseResponse.getData(),payId);
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mMainView != null){
                            mMainView.setErrorMessage(errorMessage);
                        }
                    }
                });
    }

    /**
     * Sends the two integers in a JSON body. Only success reaches the main view, and failures are
     * ignored.
     */
    @Override
    public void reportUserCoupon(int id, int type) {
        Map<String,Object> map = new HashMap<>();
        map.put("type",id);
        map.put("validTime",type);
        RetrofitServiceManager.getInstance().creat(ApiService.class).reportUserCoupon(getJsonBody((HashMap<String, Object>) map))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> baseResponse) {
                        if (mMainView != null){
                            mMainView.setReportUserCoupon();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {

                    }
                });
    }

    @Override
    public void creatOrder(String productId, String packageId, String couponId) {

        // Records an analytics page-start event through MobclickAgent before the order request is
        // sent.
        MobclickAgent.onPageStart("下单");
        HashMap<String,Object> map = new HashMap<>();
        map.put("payPriceId",productId);
        map.put("payWayId",packageId);
        // The coupon id is added only when it is not empty, so an order without a coupon carries
        // no couponId key at all.
        if (StringUtils.isNotEmpty(couponId)) {
            map.put("couponId", couponId);
        }
        RetrofitServiceManager.getInstance().creat(ApiService.class).createOrder(map)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<OrderEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderEntity> orderEntityBaseResponse) {
                        if (mDocsDetailsView != null){
                            mDocsDetailsView.orderData(orderEntityBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mDocsDetailsView != null){
                            mDocsDetailsView.setErrorMessage(errorMessage);
                        }
                    }
                });
    }

    /**
     * Refreshes the user's mode configuration on the server's answer. The in-memory singleton is
     * updated first, so code reading UserModeConfig sees the new values right away.
     */
    @Override
    public void getUserConfig() {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getUserConfig()
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<UserModeConfig>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserModeConfig> baseResponse) {
                        //保存用户信息配置
                        UserModeConfig.getInstance().setUserModeConfig(baseResponse.getData());
                        // The same data is also persisted as Gson JSON under "scanner_config", so
                        // the stored copy matches the singleton after each successful load.
                        SharedPreferencesHelper.put("scanner_config", new Gson().toJson(baseResponse.getData()));
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mDocsDetailsView != null){
                            mDocsDetailsView.setErrorMessage(errorMessage);
                        }
                    }
                });
    }

    /**
     * Reports one scan use with an empty JSON object as the body, because Gson turns an empty
     * HashMap into "{}".
     */
    @Override
    public void reportUseScan() {
        RetrofitServiceManager.getInstance().creat(ApiService.class).reportUseScan(getJsonBody(new HashMap<String, Object>()))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> baseResponse) {
                        if (mScanDetailsView != null) {
                            mScanDetailsView.setReportUseScan();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mScanDetailsView != null) {
                            mScanDetailsView.setErrorMessage(errorMessage);
                        }
                    }
                });
    }

    /**
     * Sends the Base64 image and recognition type for word recognition. The path is carried
     * through the callback so the text recognition view can link the result to the image it came
     * from.
     */
    @Override
    public void getDiscernWords(String bitmapToBase64, int type, String path) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("imageBase64Str",bitmapToBase64);
        params.put("type",type);
        RetrofitServiceManager.getInstance().creat(ApiService.class).getDiscernwords(getJsonBody(params))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<DiscernWordsEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<DiscernWordsEntity> baseResponse) {
                        // The whole response is written to the log through LogUtils before the
                        // view gets it.
                        LogUtils.a(baseResponse);
                        if (mLiteracyDetailView != null){
                            mLiteracyDetailView.setDiscernWords(baseResponse.getData(),path);
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mLiteracyDetailView != null){
                            mLiteracyDetailView.setErrorMessage(errorMessage);

                        }
                    }
                });


    }

    /**
     * Uploads the images as multipart parts under the "imageFile" key, one part per path in list
     * order. The docs details view receives the list of strings the server returns.
     */
    @Override
    public void getImageFileUrl(List<String> mImgList) {



        // files2Parts only wraps the files here. Their contents are read when the request body is
        // written.
        List<MultipartBody.Part> imageFile = files2Parts("imageFile", mImgList, MediaType.parse("multipart/form-data"));

        RetrofitServiceManager.getInstance().creat(ApiService.class).getImageFileUrl(imageFile)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<String>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<String>> baseResponse) {
                        if (mDocsDetailsView != null) {
                            mDocsDetailsView.setImageFileUrl(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mDocsDetailsView != null) {
                            mDocsDetailsView.setErrorMessage(errorMessage);
                        }
                    }
                });
    }

    /**
     * Sends the uploaded file URLs and a numeric conversion type, then passes the result string
     * and the original type string to the main view.
     */
    @Override
    public void imageTransform(List<String> mFileUrlList, String type) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("imageList",mFileUrlList);
        // The type string is parsed before any request is built. A non-numeric value throws
        // NumberFormatException from this method and nothing is sent.
        map.put("type",Integer.parseInt(type));
        RetrofitServiceManager.getInstance().creat(ApiService.class).imageTransform(getJsonBody(map))
        .compose(RxjavaHelper.observeOnMainThread())
        .subscribe(new RxSubcriber<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (mMainView != null ){
                    mMainView.setImageTransform(baseResponse.getData(),type);
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                // Besides the main view, the failure is broadcast on the default EventBus with the
                // MAIN_UPDATA_CONVERTER_ERROR code and no payload. Listeners on other screens can
                // then react to it.
                EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.MAIN_UPDATA_CONVERTER_ERROR, null));
                if (mMainView != null){
                    mMainView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * Reads the image at path, encodes it, and sends it as "imageBaseStr" for handwriting removal.
     * The clear-handwriting view receives either the returned string or the error.
     */
    @Override
    public void putRemoveNotes(String path) {
        HashMap<String,Object> map = new HashMap<>();
        // Base64Utils.getImgStr runs synchronously on the calling thread before the request
        // exists, so the file is read and encoded here.
        map.put("imageBaseStr", Base64Utils.getImgStr(path));
        RetrofitServiceManager.getInstance().creat(ApiService.class).putRemoveNotes(getJsonBody(map))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        if (mClearHandWritingView != null){
                            mClearHandWritingView.setRemoveNotes(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage errorMessage) {
                        if (mClearHandWritingView != null){
                            mClearHandWritingView.setErrorMessage(errorMessage);
                        }
                    }
                });
    }

    /**
     * Uploads the images as multipart parts under "files", with the target fileType as a separate
     * map. The title is not sent; it is carried through to the main view's callback.
     */
    @Override
    public void addImageFileTransfor(List<String> mImgList, int type, String title) {
        Map<String,Object> map = new HashMap<>();
        map.put("fileType",type);

        List<MultipartBody.Part> imageFile = files2Parts("files", mImgList, MediaType.parse("multipart/form-data"));

        RetrofitServiceManager.getInstance().creat(ApiService.class).imageFileTransfor(imageFile,map)
        .compose(RxjavaHelper.observeOnMainThread())
        .subscribe(new RxSubcriber<BaseResponse<AddFileInfo>>() {
            @Override
            public void onSuccess(BaseResponse<AddFileInfo> baseResponse) {
                if (mMainView != null){
                    // Only the token from AddFileInfo is passed on, together with the original
                    // type and title.
                    mMainView.setImageFileTransfor(baseResponse.getData().getToken(),type,title);
                }
            }

            @Override
            public void onError(ErrorMessage errorMessage) {
                if (mMainView != null){
                    mMainView.setErrorMessage(errorMessage);
                }
                if (mImageToFileView != null){
                    mImageToFileView.setErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * 转换 上传多文件的方法
     */
    public static List<MultipartBody.Part> files2Parts(String key, List<String> files, MediaType mediaType) {

        // The list is presized to the number of paths. The result has one part per path in the
        // same order, and an empty input gives an empty list.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        // Every part shares the same form key, and each is named after its file's last path
        // segment. A server can therefore tell the files apart by name.
        for (String filePath : files) {
            File file = new File(filePath);
            RequestBody requestBody = RequestBody.create(mediaType, file);

            // 添加到multipart中
            parts.add(MultipartBody.Part.createFormData(key, file.getName(), requestBody));
        }
        return parts;
    }

    /**
     * Serializes the map with a new Gson and labels the body plain "application/json", without the
     * charset that getRequestBody adds.
     */
    public RequestBody getJsonBody(HashMap<String,Object> obj){
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(obj));

    }

    /**
     * Wraps an already serialized JSON string with the same media type as the map overload.
     */
    public RequestBody getJsonBody(String json){
        return RequestBody.create(MediaType.parse("application/json"), json);

    }

    /**
     * fileName is the name the server sees and need not equal the last segment of path. The
     * content type is looked up from the extension returned by getMimeType(path).
     */
    public static MultipartBody.Part creatPartFromPath(String part, String fileName, String path) {
        File file = new File(path);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getMimeType(path));
        // When MimeTypeMap has no type for the extension, mime is null and the part is sent as
        // application/octet-stream. For example, a path with no dot passes its whole string as the
        // extension.
        return MultipartBody.Part.createFormData(part,fileName,RequestBody.create(MediaType.parse(mime != null ? mime : "application/octet-stream"),file));
    }

    /**
     * Returns the text after the last dot of the path: "scan.pdf" gives "pdf". A path with no dot
     * gives the whole string, because lastIndexOf returns -1 and -1 + 1 = 0. creatPartFromPath
     * maps the result to a content type through MimeTypeMap.
     */
    public static String getMimeType(String s) {
        // Only the last dot in the whole path counts, so "/a.b/file" gives "b/file", because the
        // dot at index 2 is followed by index 3 onward.
        return s.substring(s.lastIndexOf(".")+1);
    }

}
