/*
 * Runs the network calls behind the app's user, login, membership and order screens and hands each
 * result back to the screen that asked. Each public method builds a request for ApiService through
 * RetrofitServiceManager, applies RxjavaHelper.observeOnMainThread, and subscribes an RxSubcriber
 * whose onSuccess and onError pass the data or ErrorMessage on to whichever view field is set.
 * Every constructor stores one view and gives it this presenter, so an instance serves one screen,
 * and the many null checks in the callbacks let only that screen's view receive anything. Request
 * bodies are plain maps or JSON built with Gson, mostly through the two getJsonBody helpers. Some
 * calls also write shared state: getUserConfig fills the UserModeConfig singleton and
 * SharedPreferences, which getAdContent and the login-gated calls read later, and returned users
 * are cached through DbCacheManager before any view sees them.
 */
package com.solvodor.scanner.presenter.user;

import android.text.TextUtils;
import android.util.Log;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.api.ApiService;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.util.DbCacheManager;
import com.solvodor.scanner.entity.AccountStatusEntity;
import com.solvodor.scanner.entity.ActivityListEntity;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.AppUpdateEntity;
import com.solvodor.scanner.entity.BaseInfoEntity;
import com.solvodor.scanner.entity.CouponsEntity;
import com.solvodor.scanner.entity.DescListEntity;
import com.solvodor.scanner.entity.FactorsTypeListEntity;
import com.solvodor.scanner.entity.FunctionConfigEntity;
import com.solvodor.scanner.entity.LoginEntity;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.MemberFeedbackEntity;
import com.solvodor.scanner.entity.OrderEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.SplashGroupEntity;
import com.solvodor.scanner.entity.SynEntity;
import com.solvodor.scanner.entity.UserEntity;
import com.solvodor.scanner.entity.UserMaterialEntity;
import com.solvodor.scanner.http.BaseResponse;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.http.RetrofitServiceManager;
import com.solvodor.scanner.http.RxFileSubcriber;
import com.solvodor.scanner.http.RxSubcriber;
import com.solvodor.scanner.http.RxjavaHelper;
import com.solvodor.scanner.http.UploadFileRequestBody;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserPresenter implements UserContract.Presenter {
    /**
     * Each constructor fills exactly one of these fields and leaves the other twelve null, and
     * nothing else in this class assigns them. A callback that tests several fields therefore
     * reaches at most one view, the one this instance was built for; a method whose callbacks test
     * none of the set fields finishes without telling the screen anything.
     */
    private UserContract.LoginView mLoginView;
    private UserContract.FeedbackView mFeedbackView;
    private UserContract.InfoMationView mInfoMationView;
    private UserContract.InitUserView mInitUserView;
    private UserContract.MainUserView mMainUserView;
    private UserContract.CenterView mCenterView;
    private UserContract.MemberView mMemberView;
    private UserContract.RecyclebinView mRecyclebinView;
    private UserContract.FlashSaleView mFlashSaleView;
    private UserContract.UserBindView mUserBindView;
    private UserContract.BindAccountView mBindAccountView;
    private UserContract.SplashGroupView mSplashGroupView;
    private UserContract.SplashPayView mSplashPayView;

    /**
     * All thirteen constructors follow the same two steps for their own view type; which overload
     * Java picks depends on the static type of the argument, so a view class that implemented two
     * of these interfaces would need a cast to choose one.
     */
    public UserPresenter(UserContract.LoginView view) {
        mLoginView = BeanUtils.checkNotNull(view);
        // The field is assigned before setPresenter runs, so if the view calls back into the
        // presenter from inside setPresenter, the callbacks already find their view set.
        mLoginView.setPresenter(this);
    }

    public UserPresenter(UserContract.FeedbackView view) {
        mFeedbackView = BeanUtils.checkNotNull(view);
        mFeedbackView.setPresenter(this);
    }

    public UserPresenter(UserContract.InfoMationView view) {
        mInfoMationView = BeanUtils.checkNotNull(view);
        mInfoMationView.setPresenter(this);
    }

    public UserPresenter(UserContract.InitUserView view) {
        mInitUserView = BeanUtils.checkNotNull(view);
        mInitUserView.setPresenter(this);
    }

    public UserPresenter(UserContract.MainUserView view) {
        mMainUserView = BeanUtils.checkNotNull(view);
        mMainUserView.setPresenter(this);
    }

    public UserPresenter(UserContract.CenterView view) {
        mCenterView = BeanUtils.checkNotNull(view);
        mCenterView.setPresenter(this);
    }

    public UserPresenter(UserContract.MemberView view) {
        mMemberView = BeanUtils.checkNotNull(view);
        mMemberView.setPresenter(this);
    }

    public UserPresenter(UserContract.RecyclebinView view) {
        mRecyclebinView = BeanUtils.checkNotNull(view);
        mRecyclebinView.setPresenter(this);
    }

    public UserPresenter(UserContract.FlashSaleView view) {
        mFlashSaleView = BeanUtils.checkNotNull(view);
        mFlashSaleView.setPresenter(this);
    }

    public UserPresenter(UserContract.UserBindView view) {
        mUserBindView = BeanUtils.checkNotNull(view);
        mUserBindView.setPresenter(this);
    }

    public UserPresenter(UserContract.BindAccountView view) {
        mBindAccountView = BeanUtils.checkNotNull(view);
        mBindAccountView.setPresenter(this);
    }

    public UserPresenter(UserContract.SplashGroupView view) {
        mSplashGroupView = BeanUtils.checkNotNull(view);
        mSplashGroupView.setPresenter(this);
    }

    public UserPresenter(UserContract.SplashPayView view) {
        mSplashPayView = BeanUtils.checkNotNull(view);
        mSplashPayView.setPresenter(this);
    }

    /**
     * Serialises the map with Gson into a JSON object and wraps it as an application/json body;
     * for example a map holding mobile=123 becomes {"mobile":"123"}, and an empty map becomes {}.
     * OkHttp encodes the text as UTF-8 because the media type names no charset.
     */
    public RequestBody getJsonBody(Map<String, Object> paramsMap) {
        Gson gson = new Gson();
        String json_parms = gson.toJson(paramsMap);
        RequestBody body_data = RequestBody.create(
                MediaType.parse("application/json"),
                json_parms);
        return body_data;
    }

    /**
     * Wraps text the caller has already formatted as JSON; nothing here checks that it is valid
     * JSON, so postAdReport and loginByUserToken send exactly the string they are given.
     */
    public RequestBody getJsonBody(String json_parms) {
        RequestBody body_data = RequestBody.create(
                MediaType.parse("application/json"),
                json_parms);
        return body_data;
    }

    /**
     * Requests a verification code for the given account, passing the account straight to
     * ApiService rather than building a body.
     */
    @Override
    public void getPhoneCode(String account) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getPhoneCode(account)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        // Success only shows the shared "sent" toast from the App string
                        // resources; no view is called, so a screen cannot tell from this
                        // presenter that the code went out.
                        ToastHelper.showDefaultToast(App.getInstance().getString(R.string.common_send_success));
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        // Errors reach only a login screen; any other view built with this
                        // presenter gets nothing back from this call.
                        if (mLoginView != null) {
                            mLoginView.setErrorMessage(msg);
                        }

                    }
                });
    }

    // 绑定手机时获取验证码
    @Override
    public void getBindPhoneCode(String mobile) {
        // Sends the mobile number as a JSON object with a single "mobile" key, unlike getPhoneCode
        // which passes its account directly.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);

        RetrofitServiceManager.getInstance().creat(ApiService.class).getBindPhoneCode(getJsonBody(paramsMap))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        ToastHelper.showDefaultToast(App.getInstance().getString(R.string.common_send_success));

                        // 用来相应点击绑定手机获取验证码提示返回
                        if (mUserBindView != null) {
                            // The bind screen uses setPhoneCode to react to the code having been
                            // sent, in addition to the toast shown just above for every caller.
                            mUserBindView.setPhoneCode();
                        }

                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        // Failures go to a login view or a bind view, whichever this instance
                        // holds.
                        if (mLoginView != null) {
                            mLoginView.setErrorMessage(msg);
                        }

                        if (mUserBindView != null) {
                            mUserBindView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Logs in with a mobile number and a verification code; the two strings go to ApiService as a
     * String map rather than a JSON body.
     */
    @Override
    public void userLogin(String mobile, String verifyCode) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("verifyCode", verifyCode);
        RetrofitServiceManager.getInstance().creat(ApiService.class).getLoginData(paramsMap)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginEntity> data) {
                        if (mLoginView != null) {
                            // The LoginEntity from the response is passed on untouched; storing
                            // the login is left to the login view.
                            mLoginView.successLogin(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mLoginView != null) {
                            mLoginView.setErrorMessage(msg);
                        }
                    }
                });

    }

    /**
     * Submits feedback; all values go into a String map, so the integer type is converted to text
     * before sending.
     */
    @Override
    public void userFeedback(String contacts, String contentId, String message, int type) {
        HashMap<String, String> paramsMap = new HashMap<>();

        paramsMap.put("contacts", contacts);
        // The contentId key is left out altogether when StringUtils.isNotEmpty rejects it, so the
        // request never carries that key with an empty value.
        if (StringUtils.isNotEmpty(contentId))
            paramsMap.put("contentId", contentId);
        paramsMap.put("data", message);
        // For example type 2 is sent as the string "2".
        paramsMap.put("type", String.valueOf(type));

        RetrofitServiceManager.getInstance().creat(ApiService.class).userFeedback(paramsMap)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (mFeedbackView != null) {
                            mFeedbackView.feedbackSuccess();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mFeedbackView != null) {
                            mFeedbackView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Sends profile changes as JSON built from the caller's map and fans the updated UserEntity
     * out to every screen that edits user details.
     */
    @Override
    public void updateUserInfo(HashMap<String, Object> paramsMap) {

        String strEntity = new Gson().toJson(paramsMap);
        // Same encoding as getJsonBody, but the charset is written into the media type explicitly
        // here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitServiceManager.getInstance().creat(ApiService.class).updateUserInfo(body)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<UserEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserEntity> data) {
                        // The returned user is written to DbCacheManager before any view is told,
                        // so a view that reads the cache while handling setUserInfo already sees
                        // the new values.
                        new DbCacheManager<UserEntity>().insert(data.getData(), 1000L);
                        // Only one of these four views can be set on an instance, so each of these
                        // checks decides whether that screen is the one that gets the user.
                        if (mInfoMationView != null) {
                            mInfoMationView.setUserInfo(data.getData());
                        }
                        if (mBindAccountView != null) {
                            mBindAccountView.setUserInfo(data.getData());
                        }
                        if (mLoginView != null) {
                            mLoginView.setUserInfo(data.getData());
                        }

                        if (mMemberView != null) {
                            mMemberView.setUserInfo(data.getData());
                        }
                    }

                    // Errors take the same four routes as success, so whichever of these screens
                    // started the update also hears about a failure.
                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mInfoMationView != null) {
                            mInfoMationView.setErrorMessage(msg);
                        }
                        if (mBindAccountView != null) {
                            mBindAccountView.setErrorMessage(msg);
                        }
                        if (mLoginView != null) {
                            mLoginView.setErrorMessage(msg);

                        }
                        if (mMemberView != null) {
                            mMemberView.setErrorMessage(msg);
                        }

                    }
                });
    }

    /**
     * Uploads the image at avatarPath as a multipart form part; the File is built from the path
     * without checking that it exists, so a missing file shows up later as an upload failure.
     */
    @Override
    public void updateUserAvatar(String avatarPath) {

        File file = new File(avatarPath);
        // This single subscriber object serves two roles: it is handed to UploadFileRequestBody to
        // receive onProgress while the body is written, and it is subscribed to the request to
        // receive onSuccess or onFaile.
        RxFileSubcriber subcriber = new RxFileSubcriber<BaseResponse<UserEntity>>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity> data) {
                if (mInfoMationView != null) {
                    mInfoMationView.setUserInfo(data.getData());
                }
            }

            @Override
            public void onFaile(ErrorMessage msg) {
                if (mInfoMationView != null) {
                    mInfoMationView.setErrorMessage(msg);
                }
            }

            @Override
            public void onProgress(int progress) {
                // Progress is only written to the log under the tag "print"; no view is told how
                // far the upload has got.
                Log.d("print", progress + "");
            }
        };
        // Every file is declared as image/png whatever its real format, so callers must pass a PNG
        // file or one the server accepts under that type.
        UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, subcriber, "image/png");
        // The server receives the file under the form field "avatar", with the local file name
        // kept as the upload name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar",
                file.getName(),
                fileRequestBody);
        // Unlike updateUserInfo, the returned user is not written to DbCacheManager here; only the
        // information screen receives it.
        RetrofitServiceManager.getInstance()
                .creat(ApiService.class)
                .updateAvatar(part)
                .compose(RxjavaHelper.<BaseResponse<UserEntity>>observeOnMainThread())
                .subscribe(subcriber);

    }

    /**
     * Fetches the server's configuration for the app, which decides later behaviour through the
     * UserModeConfig singleton.
     */
    @Override
    public void getUserConfig() {

        RetrofitServiceManager.getInstance().creat(ApiService.class).getUserConfig()
                .compose(RxjavaHelper.<BaseResponse<UserModeConfig>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<UserModeConfig>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserModeConfig> data) {
                        // The singleton is updated first so that getAdContent, the login checks
                        // and the views notified below all read the new flags; the same data is
                        // saved as JSON under "scanner_config" so it survives a restart.
                        UserModeConfig config = UserModeConfig.getInstance();
                        config.setUserModeConfig(data.getData());
                        SharedPreferencesHelper.put("scanner_config", new Gson().toJson(data.getData()));

                        // The configuration object is then offered to whichever of the init,
                        // center, login or member views this instance holds.
                        if (mInitUserView != null) {
                            mInitUserView.setUserConfig(data.getData());
                        }

                        if (mCenterView != null) {
                            mCenterView.setUserConfig(data.getData());
                        }

                        if (mLoginView != null) {
                            mLoginView.onSuccessConfig(data.getData());
                        }

                        if (mMemberView != null) {
                            mMemberView.setUserConfig(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        // Everything in the error path is wrapped so that a failure while logging
                        // or in a view's handler is only printed and never escapes the subscriber.
                        try {
                            // Records the serialised ErrorMessage as a custom UMCrash log under
                            // the key "getConfig" before any view sees it.
                            UMCrash.generateCustomLog("getConfig", new Gson().toJson(msg));
                            // The path of the config endpoint is stamped onto the message, so a
                            // view can tell which request failed.
                            msg.setUrl("/api/app/getConfig");
                            if (mInitUserView != null) {
                                mInitUserView.setErrorMessage(msg);
                            }

                            if (mCenterView != null) {
                                mCenterView.setErrorMessage(msg);
                            }

                            if (mLoginView != null) {
                                mLoginView.setErrorMessage(msg);
                            }
                            if (mMemberView != null) {
                                mMemberView.setErrorMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches ads of one type, but first checks UserModeConfig and returns without any request or
     * view call when that type is turned off; those flags come from getUserConfig, so calls made
     * before its response use whatever the singleton held.
     */
    @Override
    public void getAdContent(String adType) {
        // adType must not be null, since equals is called on it directly; "launch_screen" depends
        // only on the launch-screen flag and "third_cooperate" only on the benefits flag.
        if (adType.equals("launch_screen")) {

            if (!UserModeConfig.getInstance().getIsShowlaunchscreen()) {
                return;
            }
        } else if (adType.equals("third_cooperate")) {
            if (!UserModeConfig.getInstance().isShowBenefits()) {
                return;
            }
        } else {
            // Every other ad type needs two conditions: ads must be enabled and the user must not
            // be a VIP. For example, with ads enabled but isVipUser true, the method returns and
            // no request is made.
            if (!UserModeConfig.getInstance().isShowAd()) {
                return;
            }

            if (UserModeConfig.getInstance().isVipUser()) {
                return;
            }
        }

        // The ad list is requested only once the gate above has passed, with adType sent as given.
        RetrofitServiceManager.getInstance().creat(ApiService.class).getAdContent(adType)
                .compose(RxjavaHelper.<BaseResponse<List<AdContentEntity>>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<AdContentEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<AdContentEntity>> data) {
                        if (mInitUserView != null) {
                            mInitUserView.setAdData(data.getData());
                        }

                        if (mMainUserView != null) {
                            mMainUserView.setAdData(data.getData());
                        }
                        if (mCenterView != null) {
                            // The center and member views also receive adType, because one screen
                            // may request several ad types and must know which slot the list is
                            // for.
                            mCenterView.setAdData(data.getData(),adType);
                        }

                        if (mMemberView != null) {
                            mMemberView.setAdData(data.getData(),adType);
                        }
                    }

                    // Errors reach the init, main and member views; a center view receives results
                    // from this call but not its errors.
                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mInitUserView != null) {
                            mInitUserView.setErrorMessage(msg);
                        }
                        if (mMainUserView != null) {
                            mMainUserView.setErrorMessage(msg);
                        }
                        if (mMemberView != null) {
                            mMemberView.setErrorMessage(msg);
                        }

                    }
                });

    }

    /**
     * Reports an ad click by id, sent as text; both callbacks are empty, so the caller gets no
     * result and failures go unnoticed.
     */
    @Override
    public void clickAd(int adId) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).clickAd(String.valueOf(adId))
                .compose(RxjavaHelper.<BaseResponse>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {

                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                    }
                });

    }

    /**
     * QQ login sends the caller's map as UTF-8 JSON and returns the LoginEntity to the login view,
     * in the same way as the other login methods.
     */
    @Override
    public void qqLogin(HashMap<String, Object> paramsMap) {
        String strEntity = new Gson().toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitServiceManager.getInstance().creat(ApiService.class).qqLogin(body)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginEntity> data) {

                        if (mLoginView != null) {
                            mLoginView.successLogin(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mLoginView != null) {
                            mLoginView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Google login posts the caller's map through getJsonBody and passes the result or error only
     * to the login view.
     */
    @Override
    public void loginByGoogle(HashMap<String, Object> paramsMap) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).loginByGoogle(getJsonBody(paramsMap))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginEntity> data) {

                        if (mLoginView != null) {
                            mLoginView.successLogin(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mLoginView != null) {
                            mLoginView.setErrorMessage(msg);
                        }
                    }
                });

    }

    /**
     * Facebook login follows the same path as loginByGoogle, with only the ApiService endpoint
     * changed.
     */
    @Override
    public void loginByFaceBook(HashMap<String, Object> paramsMap) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).loginByFaceBook(getJsonBody(paramsMap))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginEntity> data) {

                        if (mLoginView != null) {
                            mLoginView.successLogin(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mLoginView != null) {
                            mLoginView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Sends a WeChat login as JSON built inline; success and failure reach only the login view.
     */
    @Override
    public void weixinLogin(HashMap<String, Object> paramsMap) {
        String strEntity = new Gson().toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitServiceManager.getInstance().creat(ApiService.class).weixinLogin(body)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginEntity> data) {
                        if (mLoginView != null) {
                            mLoginView.successLogin(data.getData());
                            // The response is logged under "weixin2" only when a login view is
                            // set, after the view has already been given the data.
                            Log.i("weixin2", "weixin =" + data);
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mLoginView != null) {
                            mLoginView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * A second WeChat login route that uses getJsonBody and returns the result to the login view
     * in the same way.
     */
    @Override
    public void loginByWx(HashMap<String, Object> paramsMap) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).loginByWx(getJsonBody(paramsMap))
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginEntity> data) {

                        if (mLoginView != null) {
                            mLoginView.successLogin(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mLoginView != null) {
                            mLoginView.setErrorMessage(msg);
                        }
                    }
                });

    }

    /**
     * Fetches update information and hands the AppUpdateEntity to the main view, which decides
     * what to do with it.
     */
    @Override
    public void getAppUpdate() {
        RetrofitServiceManager.getInstance().creat(ApiService.class).appUpdateData()
                .compose(RxjavaHelper.<BaseResponse<AppUpdateEntity>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<AppUpdateEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<AppUpdateEntity> data) {
                        AppUpdateEntity appUpdateEntity = data.getData();
                        if (mMainUserView != null) {
                            mMainUserView.setUpdateData(appUpdateEntity);
                        }

                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mMainUserView != null) {
                            mMainUserView.setErrorMessage(msg);
                        }
                    }
                });

    }

    /**
     * Logs the user off; isCloseAccount is passed through unchanged and handed back to the view on
     * success.
     */
    @Override
    public void logOff(String isCloseAccount) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).logOffUser(isCloseAccount)
                .compose(RxjavaHelper.<BaseResponse>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse msg) {
                        if (mInfoMationView != null) {
                            // Returning isCloseAccount lets the information screen tell a plain
                            // logout from a closed account without remembering which one it asked
                            // for.
                            mInfoMationView.logoutSuccess(isCloseAccount);
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mInfoMationView != null) {
                            mInfoMationView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Registers the device token with the server; both callbacks are empty, so no view learns the
     * outcome.
     */
    @Override
    public void tokenUM(String deviceToken) {

        RetrofitServiceManager.getInstance().creat(ApiService.class).tokenUM(deviceToken)
                .compose(RxjavaHelper.observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {

                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                    }
                });
    }

    /**
     * Convenience form that puts isIap into a map under the key "isIap" and sends it through the
     * map overload below; for example getPriceMessage(1) posts {"isIap":1}.
     */
    @Override
    public void getPriceMessage(int isIap) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("isIap", isIap);
        getPriceMessage(paramsMap);
    }

    /**
     * Posts the price query as JSON and gives the MemberEntity to the member or splash pay view,
     * whichever this instance holds.
     */
    @Override
    public void getPriceMessage(HashMap<String, Object> paramsMap) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getPriceData(getJsonBody(paramsMap))
                .compose(RxjavaHelper.<BaseResponse<MemberEntity>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<MemberEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberEntity> data) {
                        if (mMemberView != null) {
                            mMemberView.setDataPrice(data.getData());
                        }
                        if (mSplashPayView != null) {
                            mSplashPayView.setDataPrice(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mMemberView != null) {
                            mMemberView.setErrorMessage(msg);
                        }
                        if (mSplashPayView != null) {
                            mSplashPayView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * The response here is typed as a plain String rather than a BaseResponse, so setGooglePlay
     * receives the raw text the RxSubcriber delivers.
     */
    @Override
    public void postGooglePlayNotify(HashMap<String, Object> paramsMap) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).googlePlayNotify(getJsonBody(paramsMap))
                .compose(RxjavaHelper.<String>observeOnMainThread())
                .subscribe(new RxSubcriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (mMemberView != null) {
                            mMemberView.setGooglePlay(data);
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mMemberView != null) {
                            mMemberView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Looks up the payment result for an order number and sends it to the member, flash sale or
     * splash pay view.
     */
    @Override
    public void queryOrder(String orderNo) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).queryOrder(orderNo)
                .compose(RxjavaHelper.<BaseResponse<PayResultEntity>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<PayResultEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayResultEntity> data) {
                        if (mMemberView != null) {
                            mMemberView.resultData(data.getData());
                        }

                        if (mFlashSaleView != null) {
                            mFlashSaleView.resultData(data.getData());
                        }

                        if (mSplashPayView != null) {
                            mSplashPayView.resultData(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mMemberView != null) {
                            mMemberView.setErrorMessage(msg);
                        }
                        if (mFlashSaleView != null) {
                            mFlashSaleView.setErrorMessage(msg);
                        }

                        if (mSplashPayView != null) {
                            mSplashPayView.setErrorMessage(msg);
                        }

                    }
                });
    }

    /**
     * Creates an order from a price id and a payment method id, and adds a coupon when one is
     * given; the OrderEntity goes to the screen that placed the order.
     */
    @Override
    public void creatOrder(String payPriceId, String payWayId,String couponId) {
        // Starts a MobclickAgent page timing under the same label that onPageEnd uses below, so
        // the two calls pair up by that label.
        MobclickAgent.onPageStart("下单");
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("payPriceId", payPriceId);
        paramsMap.put("payWayId", payWayId);
        // couponId is added only when StringUtils.isNotEmpty accepts it, so an order without a
        // coupon carries no couponId key.
        if (StringUtils.isNotEmpty(couponId)) {
            paramsMap.put("couponId", couponId);
        }
        RetrofitServiceManager.getInstance().creat(ApiService.class).createOrder(paramsMap)
                .compose(RxjavaHelper.<BaseResponse<OrderEntity>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<OrderEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderEntity> data) {
                        // onPageEnd is called only in these two success branches, for the member
                        // and flash sale views; the splash pay branch and the error path do not
                        // call it.
                        if (mMemberView != null) {
                            mMemberView.orderData(data.getData());
                            MobclickAgent.onPageEnd("下单");
                        }

                        if (mFlashSaleView != null) {
                            mFlashSaleView.orderData(data.getData());
                            MobclickAgent.onPageEnd("下单");
                        }

                        if (mSplashPayView != null) {
                            mSplashPayView.orderData(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mMemberView != null) {
                            mMemberView.setErrorMessage(msg);
                        }

                        if (mFlashSaleView != null) {
                            mFlashSaleView.setErrorMessage(msg);
                        }

                        if (mSplashPayView != null) {
                            mSplashPayView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Loads member feedback entries for the member view; the error callback is empty, so a failed
     * load leaves the view as it was.
     */
    @Override
    public void getMemberFeedBack() {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getMemberFeedback()
                .compose(RxjavaHelper.<BaseResponse<List<MemberFeedbackEntity>>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<MemberFeedbackEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MemberFeedbackEntity>> data) {
                        if (mMemberView != null) {
                            mMemberView.setFeedbackData(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                    }
                });
    }

    /**
     * Does nothing unless UserModeConfig reports a login, and in that case no view is called at
     * all, so the screen gets neither data nor an error.
     */
    @Override
    public void getCpcInfo() {
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        RetrofitServiceManager.getInstance().creat(ApiService.class).getCpcInfo()
                .compose(RxjavaHelper.<BaseResponse<BaseInfoEntity>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<BaseInfoEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<BaseInfoEntity> data) {
                        if (mCenterView != null) {
                            mCenterView.setCpcInfo(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                        // Errors prefer the center view and fall back to the main view when there
                        // is no center view; with one view per instance this reaches whichever of
                        // the two was passed in.
                        if (mCenterView != null) {
                            mCenterView.setErrorMessage(msg);
                        } else if (mMainUserView != null) {
                            mMainUserView.setErrorMessage(msg);

                        }
                    }
                });
    }

    /**
     * Fetches one page of the Rcb list, but only for a logged-in user; otherwise it returns
     * silently, the same way getCpcInfo does.
     */
    @Override
    public void getRcbList(int page) {
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        RetrofitServiceManager.getInstance().creat(ApiService.class).getRcbList(page)
                .compose(RxjavaHelper.<BaseResponse<SynEntity>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<SynEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<SynEntity> data) {
                        if (mRecyclebinView != null) {
                            mRecyclebinView.setRcbList(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mRecyclebinView != null) {
                            mRecyclebinView.setErrorMessage(msg);
                        }
                    }
                });


    }

    /**
     * Deletes Rcb entries described by the caller's map, sent as UTF-8 JSON; it is skipped
     * silently when no user is logged in.
     */
    @Override
    public void delRcb(HashMap<String, Object> paramsMap) {
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }

        String strEntity = new Gson().toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitServiceManager.getInstance().creat(ApiService.class).delRcb(body)
                .compose(RxjavaHelper.<BaseResponse<Void>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> data) {
                        if (mRecyclebinView != null) {
                            mRecyclebinView.setDelRcb();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mRecyclebinView != null) {
                            mRecyclebinView.setErrorMessage(msg);

                        }
                    }
                });

    }

    /**
     * Restores Rcb entries with the same login check and JSON encoding as delRcb; success calls
     * setRestoreRcb instead of setDelRcb.
     */
    @Override
    public void updataRestoreRcb(HashMap<String, Object> paramsMap) {
        if (!UserModeConfig.getInstance().isLogin()) {
            return;
        }
        String strEntity = new Gson().toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitServiceManager.getInstance().creat(ApiService.class).restoreRcb(body)
                .compose(RxjavaHelper.<BaseResponse<Void>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> data) {
                        if (mRecyclebinView != null) {
                            mRecyclebinView.setRestoreRcb();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mRecyclebinView != null) {

                            mRecyclebinView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Calls the document delete endpoint with no arguments and no login check; both callbacks are
     * empty, so the caller gets no result.
     */
    @Override
    public void docDel() {
        RetrofitServiceManager.getInstance().creat(ApiService.class).docDel()
                .compose(RxjavaHelper.<BaseResponse<Void>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> data) {

                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                    }
                });

    }

    /**
     * Loads the description list for the member view and sends failures to the same view.
     */
    @Override
    public void getDescList() {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getDescList()
                .compose(RxjavaHelper.<BaseResponse<List<DescListEntity>>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<DescListEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DescListEntity>> data) {
                        if (mMemberView != null) {
                            mMemberView.setDescList(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mMemberView != null) {
                            mMemberView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Fetches the function configuration and stores it as JSON under "function_config" in
     * SharedPreferences; no view is notified, so readers pick it up from storage later.
     */
    @Override
    public void getFunctionConfig() {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getFunctionConfig()
                .compose(RxjavaHelper.<BaseResponse<FunctionConfigEntity>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<FunctionConfigEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<FunctionConfigEntity> data) {
                        // The check is made on the response wrapper, not on its data; if the
                        // wrapper is present but getData returns null, Gson writes the text null
                        // under the key.
                        if (!BeanUtils.isEmpty(data)) {
                            SharedPreferencesHelper.put("function_config", new Gson().toJson(data.getData()));
                        }

                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                    }
                });
    }

    /**
     * Loads the activity list and stamps each entry with the time the response arrived before the
     * member view sees it.
     */
    @Override
    public void getActivityList() {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getActivityList()
                .compose(RxjavaHelper.<BaseResponse<List<ActivityListEntity>>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<ActivityListEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ActivityListEntity>> data) {
                        if (!BeanUtils.isEmpty(data.getData())) {
                            // The clock is read once outside the loop, so every entry carries the
                            // same reference time; for example, three activities received together
                            // all get one identical value.
                            long currentTime = System.currentTimeMillis();
                            for (ActivityListEntity activityListEntity : data.getData()) {
                                activityListEntity.setCurrentTime(currentTime);
                            }
                        }
                        // The view is called even when the list is empty, so it can clear or hide
                        // its activity section.
                        if (mMemberView != null) {
                            mMemberView.setActivityList(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mMemberView != null) {
                            mMemberView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Sends a take-part request for one activity id; on success setActivityTakein is called
     * without data, so the view must refresh or update itself.
     */
    @Override
    public void getActivityTakein(int activityId) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getActivityTakein(activityId)
                .compose(RxjavaHelper.<BaseResponse<Void>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> data) {
                        if (mMemberView != null) {
                            mMemberView.setActivityTakein();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mMemberView != null) {
                            mMemberView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Sends an ad report that the caller has already encoded as JSON text; a null or empty string
     * returns without any request, and both callbacks are empty.
     */
    @Override
    public void postAdReport(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        RetrofitServiceManager.getInstance().creat(ApiService.class).getAdReport(getJsonBody(data))
                .compose(RxjavaHelper.<BaseResponse<Void>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> data) {

                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                    }
                });
    }

    /**
     * Logs in again using the credentials the request layer already holds, since this method takes
     * no arguments and sends no user input.
     */
    @Override
    public void loginByUserToken() {
        RetrofitServiceManager.getInstance().creat(ApiService.class).loginByUserToken(getJsonBody(""))
                .compose(RxjavaHelper.<BaseResponse<LoginEntity>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<LoginEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginEntity> data) {
                        LogUtils.json(data.getData().getUser());
                        // As in updateUserInfo, the returned user is cached before any view is
                        // told; it is also logged as JSON first.
                        new DbCacheManager<UserEntity>().insert(data.getData().getUser(), 1000L);
                        if (mInitUserView != null) {
                            mInitUserView.setLoginByUserToken(data.getData());
                        }
                        if (mInfoMationView != null) {
                            mInfoMationView.setLoginByUserToken(data.getData());
                        }

                        // The main view receives the login only when neither the init view nor the
                        // information view is set, which with one view per instance means only
                        // when the main view is this presenter's own view.
                        if (mMainUserView != null && mInitUserView == null && mInfoMationView == null) {
                            mMainUserView.setLoginByUserToken(data.getData());
                        }

                    }

                    // Failures reach only the init and information views; a main view is given the
                    // result but never an error from this call.
                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mInitUserView != null) {
                            mInitUserView.setErrorMessage(msg);
                        }
                        if (mInfoMationView != null) {
                            mInfoMationView.setErrorMessage(msg);
                        }
                    }
                });

    }

    /**
     * Binds a mobile number using the caller's map as JSON; success is announced to the
     * information, bind account or user bind view.
     */
    @Override
    public void bindMobile(HashMap<String, Object> paramsMap) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).bindMobile(getJsonBody(paramsMap))
                .compose(RxjavaHelper.<BaseResponse<Void>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> data) {
                        if (mInfoMationView != null) {
                            mInfoMationView.bindMobile();
                        }

                        if (mBindAccountView != null) {
                            mBindAccountView.bindMobile();
                        }

                        if (mUserBindView != null) {
                            mUserBindView.bindMobile();
                        }
                    }

                    // Errors go to the information and user bind views only; a bind account view
                    // hears of success but not failure.
                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mInfoMationView != null) {
                            mInfoMationView.setErrorMessage(msg);
                        }

                        if (mUserBindView != null) {
                            mUserBindView.setErrorMessage(msg);
                        }
                    }
                });

    }

    /**
     * Binds a WeChat account; success and failure both take the same three routes, to the
     * information, bind account and login views.
     */
    @Override
    public void bindWX(HashMap<String, Object> paramsMap) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).bindWX(getJsonBody(paramsMap))
                .compose(RxjavaHelper.<BaseResponse<Void>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> data) {
                        if (mInfoMationView != null) {
                            mInfoMationView.bindWX();
                        }

                        if (mBindAccountView != null) {
                            mBindAccountView.bindWX();
                        }

                        if (mLoginView != null) {
                            mLoginView.bindWX();
                        }

                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mInfoMationView != null) {
                            mInfoMationView.setErrorMessage(msg);
                        }

                        if (mBindAccountView != null) {
                            mBindAccountView.setErrorMessage(msg);
                        }

                        if (mLoginView != null) {
                            mLoginView.setErrorMessage(msg);
                        }

                    }
                });

    }

    /**
     * Binds a QQ account; success reaches the information, bind account or login view.
     */
    @Override
    public void bindQQ(HashMap<String, Object> paramsMap) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).bindQQ(getJsonBody(paramsMap))
                .compose(RxjavaHelper.<BaseResponse<Void>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> data) {
                        if (mInfoMationView != null) {
                            mInfoMationView.bindQQ();
                        }

                        if (mBindAccountView != null) {
                            mBindAccountView.bindQQ();
                        }

                        if (mLoginView != null) {
                            mLoginView.bindQQ();
                        }
                    }

                    // Only the information view is given errors here, unlike bindWX, which also
                    // reports errors to the bind account and login views.
                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mInfoMationView != null) {
                            mInfoMationView.setErrorMessage(msg);
                        }
                    }
                });

    }

    /**
     * Unbinds the mobile number; success and failure both go to the user bind or information view.
     */
    @Override
    public void unbindMobile(HashMap<String, Object> paramsMap) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).unbindMobile(getJsonBody(paramsMap))
                .compose(RxjavaHelper.<BaseResponse<Void>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> data) {
                        if (mUserBindView != null) {
                            mUserBindView.unBindMobile();
                        }
                        if (mInfoMationView != null) {
                            mInfoMationView.unBindMobile();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mUserBindView != null) {
                            mUserBindView.setErrorMessage(msg);
                        }

                        if (mInfoMationView != null) {
                            mInfoMationView.setErrorMessage(msg);
                        }
                    }
                });

    }

    /**
     * Asks the server for an account's status, then copies the caller's check details onto the
     * result before handing it to the login view.
     */
    @Override
    public void checkAccountStatus(HashMap<String, Object> paramsMap) {
        RetrofitServiceManager.getInstance().creat(ApiService.class).checkAccountStatus(getJsonBody(paramsMap))
                .compose(RxjavaHelper.<BaseResponse<AccountStatusEntity>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<AccountStatusEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<AccountStatusEntity> data) {
                        // When the map holds "checkType", its value must be an Integer and
                        // "content" a String or null, or the casts throw ClassCastException inside
                        // onSuccess; for example checkType 2 with content "a@b" is copied onto the
                        // AccountStatusEntity so the view knows what was checked.
                        if (paramsMap.get("checkType") != null) {
                            data.getData().setCheckType((Integer) paramsMap.get("checkType"));
                            data.getData().setContent((String) paramsMap.get("content"));
                        }

                        if (mLoginView != null) {
                            mLoginView.onCheckAccountStatus(data.getData());
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mLoginView != null) {
                            mLoginView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Requests coupons for a scheme; priceType is always 1 here, so callers cannot ask for another
     * price type through this method.
     */
    @Override
    public void getCoupons(String scheme) {
        Map<String, Object> params = new HashMap<>();
        params.put("priceType", 1);
        params.put("scheme", scheme);
        RetrofitServiceManager.getInstance().creat(ApiService.class).getCoupons(getJsonBody(params))
                .compose(RxjavaHelper.<BaseResponse<CouponsEntity>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<CouponsEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<CouponsEntity> data) {
                        if (mMemberView != null) {
                            // scheme is handed back with the coupons so a view that asks for
                            // several schemes can tell the replies apart.
                            mMemberView.setCoupons(data.getData(), scheme);
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mMemberView != null) {
                            mMemberView.setErrorMessage(msg);
                        }
                    }
                });

    }

    /**
     * Reports a coupon action; on success only the member view is told, through
     * setReportUserCoupon, which carries no data.
     */
    @Override
    public void reportUserCoupon(int type, int validTime) {
        Map<String, Object> params = new HashMap<>();
        // The arguments are sent under their own names, as "type" and "validTime". The cast below
        // succeeds because params is created as a HashMap. Failures are ignored.
        params.put("type", type);
        params.put("validTime", validTime);
        RetrofitServiceManager.getInstance().creat(ApiService.class).reportUserCoupon(getJsonBody((HashMap<String, Object>) params))
                .compose(RxjavaHelper.<BaseResponse<Void>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> data) {
                        if (mMemberView != null) {
                            mMemberView.setReportUserCoupon();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                    }
                });
    }

    /**
     * Fetches the list of user role types; the request body is built from an empty map, so it is
     * the JSON object {}.
     */
    @Override
    public void getUserRoleTypeList() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        RetrofitServiceManager.getInstance().creat(ApiService.class).getUserRoleTypeList(getJsonBody((HashMap<String, Object>) params))
                .compose(RxjavaHelper.<BaseResponse<List<SplashGroupEntity>>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<SplashGroupEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SplashGroupEntity>> data) {
                        if (mSplashGroupView != null) {
                            mSplashGroupView.setUserRoleTypeList(data.getData());
                        }

                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mSplashGroupView != null) {
                            mSplashGroupView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Binds the chosen user role; -1 means no role was chosen, so the id is left out and the body
     * becomes {}.
     */
    @Override
    public void bindUserRole(int roleTypeId) {

        Map<String, Object> params = new HashMap<>();
        // For example roleTypeId 3 produces {"userRoleTypeId":3}, while -1 sends no userRoleTypeId
        // key at all.
        if (roleTypeId != -1) {
            params.put("userRoleTypeId", roleTypeId);
        }

        RetrofitServiceManager.getInstance().creat(ApiService.class).bindUserRole(getJsonBody((HashMap<String, Object>) params))
                .compose(RxjavaHelper.<BaseResponse<String>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> data) {

                        if (mSplashGroupView != null) {
                            mSplashGroupView.setBindUserRole();
                        }
                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mSplashGroupView != null) {
                            mSplashGroupView.setErrorMessage(msg);
                        }
                    }
                });

    }


    /**
     * Loads the user material for the member view, posting an empty JSON object as the body.
     */
    @Override
    public void getUserMaterial() {
        RetrofitServiceManager.getInstance().creat(ApiService.class).getUserMaterial(getJsonBody(new HashMap<>()))
                .compose(RxjavaHelper.<BaseResponse<UserMaterialEntity>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<UserMaterialEntity>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserMaterialEntity> data) {
                        if (mMemberView != null) {
                            mMemberView.setUserMaterial(data.getData());
                        }

                    }

                    @Override
                    public void onError(ErrorMessage msg) {
                        if (mMemberView != null) {
                            mMemberView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Loads the factor types for one survey type; the result and any failure go only to the member
     * view.
     */
    @Override
    public void getFactorsTypeList(int factorsTypeId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The argument is sent under the key "surveyTypeId" rather than a key named after the
        // parameter, so a change on either side must keep that key.
        params.put("surveyTypeId", factorsTypeId);
        RetrofitServiceManager.getInstance().creat(ApiService.class).getFactorsTypeList(getJsonBody((HashMap<String, Object>) params))
                .compose(RxjavaHelper.<BaseResponse<List<FactorsTypeListEntity>>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<List<FactorsTypeListEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FactorsTypeListEntity>> data) {

                        if (mMemberView != null) {
                            mMemberView.setFactorsTypeList(data.getData());
                        }

                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                        if (mMemberView != null) {
                            mMemberView.setErrorMessage(msg);
                        }
                    }
                });
    }

    /**
     * Submits a survey: paramsMap travels beside a one-part multipart form whose "files" field
     * carries a blank value, and both callbacks are empty, so the caller learns nothing about the
     * outcome.
     */
    @Override
    public void addUserSurvey(HashMap<String, Object> paramsMap) {
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("files", "")
                .build();
        RetrofitServiceManager.getInstance().creat(ApiService.class).addUserSurvey(body.parts(), paramsMap)
                .compose(RxjavaHelper.<BaseResponse<String>>observeOnMainThread())
                .subscribe(new RxSubcriber<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> data) {

                    }

                    @Override
                    public void onError(ErrorMessage msg) {

                    }
                });
    }

    /**
     * Required by UserContract.Presenter; this presenter starts no work here, so every request
     * begins only when a view calls one of the methods above.
     */
    @Override
    public void start() {

    }
}
