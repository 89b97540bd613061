/*
 * Declares the contract between one user presenter and the screens it serves. The nested Presenter
 * lists every request a screen can make: login, account binding, prices and orders, coupons, ads,
 * feedback and account status. Thirteen view interfaces each list the callbacks one screen
 * accepts. Every view extends BaseView<Presenter>, so each is typed against this same Presenter.
 * Presenter methods all return void, so nothing comes back to the caller directly; outcomes have
 * to arrive through view methods such as FeedbackView.feedbackSuccess.
 */
package com.solvodor.scanner.presenter.user;

import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.entity.AccountStatusEntity;
import com.solvodor.scanner.entity.ActivityListEntity;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.AppUpdateEntity;
import com.solvodor.scanner.entity.BaseInfoEntity;
import com.solvodor.scanner.entity.CouponsEntity;
import com.solvodor.scanner.entity.DescListEntity;
import com.solvodor.scanner.entity.FactorsTypeListEntity;
import com.solvodor.scanner.entity.LoginEntity;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.MemberFeedbackEntity;
import com.solvodor.scanner.entity.OrderEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.SplashGroupEntity;
import com.solvodor.scanner.entity.SynEntity;
import com.solvodor.scanner.entity.UserEntity;
import com.solvodor.scanner.entity.UserMaterialEntity;
import com.solvodor.scanner.presenter.BasePresenter;
import com.solvodor.scanner.presenter.BaseView;

import java.util.HashMap;
import java.util.List;

public interface UserContract {

    interface Presenter extends BasePresenter {

        void userLogin(String mobile, String verifyCode);

        /**
         * This and the other map-based requests carry their fields as untyped key/value pairs. The
         * caller and the implementation must agree on the keys and value types, because the
         * compiler checks none of them.
         */
        void qqLogin(HashMap<String, Object> params);

        void weixinLogin(HashMap<String, Object> params);

        void loginByWx(HashMap<String, Object> params);

        void loginByUserToken();

        void getPhoneCode(String phone);

        void getBindPhoneCode(String phone);

        void bindMobile(HashMap<String, Object> params);

        void unbindMobile(HashMap<String, Object> params);

        void bindWX(HashMap<String, Object> params);

        void bindQQ(HashMap<String, Object> params);

        void getUserConfig();

        void updateUserInfo(HashMap<String, Object> params);

        /**
         * Overloaded with the map version below. Java picks the overload from the argument's
         * static type, so an int call lands here.
         */
        void getPriceMessage(int activityType);

        void getPriceMessage(HashMap<String, Object> params);

        /**
         * Goods, payment method and coupon are passed as plain strings. MemberView, SplashPayView
         * and FlashSaleView are the only views declaring orderData(OrderEntity) and
         * resultData(PayResultEntity), the only callbacks here that take those entity types.
         */
        void creatOrder(String goodsId, String paymentMethod, String couponCode);

        void queryOrder(String orderNumber);

        void tokenUM(String deviceToken);

        void getCoupons(String couponType);

        void getDescList();

        /**
         * FeedbackActivity calls this with qq set to null and feedbackType 2. It does so only
         * after checking that account and feedback are non-empty and that the user is logged in.
         */
        void userFeedback(String account, String qq, String feedback, int feedbackType);

        void getRcbList(int page);

        void delRcb(HashMap<String, Object> params);

        void docDel();

        void updataRestoreRcb(HashMap<String, Object> params);

        void updateUserAvatar(String name);

        void getFactorsTypeList(int classifyIds);

        void getActivityList();

        void getActivityTakein(int activityId);

        void getCpcInfo();

        void addUserSurvey(HashMap<String, Object> params);

        /**
         * The pmid passed here has a matching parameter in setAdData of CenterView and MemberView.
         * The InitUserView and MainUserView variants of setAdData take only the list.
         */
        void getAdContent(String pmid);

        void clickAd(int id);

        void postAdReport(String precord);

        void bindUserRole(int roleType);

        void getUserRoleTypeList();

        void checkAccountStatus(HashMap<String, Object> params);

        void logOff(String isCloseAccount);

        void getFunctionConfig();

        void postGooglePlayNotify(HashMap<String, Object> params);

        void reportUserCoupon(int type, int validTime);

        void getUserMaterial();

        void loginByGoogle(HashMap<String, Object> params);

        void loginByFaceBook(HashMap<String, Object> params);

        void getAppUpdate();

        void getMemberFeedBack();
    }

    interface InfoMationView extends BaseView<Presenter> {

        /**
         * The no-argument bind callbacks carry no data, only the fact that a request finished. The
         * same three also appear in LoginView and BindAccountView, and bindMobile appears in
         * UserBindView.
         */
        void bindQQ();

        void logoutSuccess(String type);

        void unBindMobile();

        void bindWX();

        void bindMobile();

        /**
         * InitUserView and MainUserView declare this same LoginEntity callback. LoginView instead
         * receives a LoginEntity through successLogin.
         */
        void setLoginByUserToken(LoginEntity entity);

        void setUserInfo(UserEntity entity);
    }

    interface SplashPayView extends BaseView<Presenter> {

        void setDataPrice(MemberEntity entity);

        void orderData(OrderEntity entity);

        void resultData(PayResultEntity entity);
    }

    /**
     * FeedbackActivity implements this view. Its feedbackSuccess records an analytics event, shows
     * a toast and closes the screen.
     */
    interface FeedbackView extends BaseView<Presenter> {

        void feedbackSuccess();
    }

    interface RecyclebinView extends BaseView<Presenter> {

        void setRcbList(SynEntity entity);

        void setDelRcb();

        void setRestoreRcb();
    }

    interface SplashGroupView extends BaseView<Presenter> {
        void setBindUserRole();

        void setUserRoleTypeList(List<SplashGroupEntity> mInfoList);
    }

    interface CenterView extends BaseView<Presenter> {

        void setAdData(List<AdContentEntity> entities, String pmid);

        void setCpcInfo(BaseInfoEntity entity);

        /**
         * CenterView, MemberView and InitUserView share setUserConfig(UserModeConfig). LoginView
         * receives the same type through onSuccessConfig.
         */
        void setUserConfig(UserModeConfig cofig);
    }

    interface MemberView extends BaseView<Presenter> {
        //获取用户材料
        void setUserMaterial(UserMaterialEntity entity);

        void setDataPrice(MemberEntity entity);

        void setUserConfig(UserModeConfig cofig);

        /**
         * The type string sits beside the entity, in the same form as the couponType parameter of
         * getCoupons.
         */
        void setCoupons(CouponsEntity entity, String type);

        void orderData(OrderEntity entity);

        void resultData(PayResultEntity entity);

        void setActivityTakein();

        void setActivityList(List<ActivityListEntity> entities);

        void setDescList(List<DescListEntity> mDescList);

        void setReportUserCoupon();

        void setFeedbackData(List<MemberFeedbackEntity> mFeedbackList);

        void setGooglePlay(String productId);

        void setAdData(List<AdContentEntity> entities, String pmid);

        void setUserInfo(UserEntity entity);

        void setFactorsTypeList(List<FactorsTypeListEntity> entities);
    }

    /**
     * setGotoPage and setUserConfig both take a UserModeConfig, so this view gets that type
     * through two separate callbacks.
     */
    interface InitUserView extends BaseView<Presenter> {
        void setGotoPage(UserModeConfig entity);

        void setUserConfig(UserModeConfig cofig);

        void setLoginByUserToken(LoginEntity entity);

        void setAdData(List<AdContentEntity> entities);

        void setCpcInfo(BaseInfoEntity entity);
    }

    interface MainUserView extends BaseView<Presenter> {

        void setLoginByUserToken(LoginEntity entity);

        void setAdData(List<AdContentEntity> entities);

        void setUpdateData(AppUpdateEntity entity);
    }

    interface LoginView extends BaseView<Presenter> {

        void setUserInfo(UserEntity entity);

        void successLogin(LoginEntity entity);

        void bindQQ();

        void bindWX();

        void bindMobile();

        void onSuccessConfig(UserModeConfig mConfig);

        void onCheckAccountStatus(AccountStatusEntity mEntity);
    }


    interface UserBindView extends BaseView<Presenter> {

        void bindMobile();

        void unBindMobile();

        void setPhoneCode();
    }

    interface BindAccountView extends BaseView<Presenter> {

        void bindQQ();

        void bindWX();

        void bindMobile();

        void setUserInfo(UserEntity entity);
    }

    interface FlashSaleView extends BaseView<Presenter> {

        void orderData(OrderEntity entity);

        void resultData(PayResultEntity entity);
    }
}
