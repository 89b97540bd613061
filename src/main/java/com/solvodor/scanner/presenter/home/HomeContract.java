/*
 * Defines the contracts between the home-area screens and one shared presenter. Each nested view
 * interface lists the callbacks a screen receives, and every view is a BaseView of
 * HomeContract.Presenter, so all screens are handed the same presenter type through setPresenter.
 * Presenter methods return void, so their results can reach a screen only through these view
 * callbacks or through setErrorMessage from BaseView. Several views repeat the same callback
 * signatures, such as setAdContent, setDataPrice, resultData and setUserSurplusCount, so one
 * presenter implementation can serve any of them with identical calls.
 */
package com.solvodor.scanner.presenter.home;

import com.solvodor.scanner.entity.ActivityListEntity;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.BaiduFanyiEntity;
import com.solvodor.scanner.entity.BaiduResult;
import com.solvodor.scanner.entity.CouponsEntity;
import com.solvodor.scanner.entity.DiscernWordsEntity;
import com.solvodor.scanner.entity.FileurlListEntity;
import com.solvodor.scanner.entity.ImageToColour;
import com.solvodor.scanner.entity.MemberEntity;
import com.solvodor.scanner.entity.OcrToExcelEntity;
import com.solvodor.scanner.entity.OrderEntity;
import com.solvodor.scanner.entity.PayResultEntity;
import com.solvodor.scanner.entity.SynEntity;
import com.solvodor.scanner.entity.UserSurplusCountEntity;
import com.solvodor.scanner.presenter.BasePresenter;
import com.solvodor.scanner.presenter.BaseView;

import java.util.HashMap;
import java.util.List;

public interface HomeContract {

    /**
     * setSyncData and setSyncFile share the SynEntity type, so the method called, not the payload
     * type, tells the two results apart.
     */
    interface BrandView extends BaseView<HomeContract.Presenter> {

        void setActivityList(List<ActivityListEntity> result);

        void setActivityTakein();

        void setSyncData(SynEntity entity);

        void setSyncFile(SynEntity entity);

        void setAdContent(List<AdContentEntity> result, String tag);
    }

    /**
     * Most result callbacks here pair their payload with a name, tag or flag string;
     * setReportUserCoupon carries no data at all.
     */
    interface MainView extends BaseView<HomeContract.Presenter> {

        void setCoupons(CouponsEntity result, String flag);

        void setFileurlList(List<FileurlListEntity> result);

        void setFilePath(String fileUrl, String name);

        void setImageFileTransfor(String result, int flag, String name);

        void setFileTransfor(String result, String name, String tag);

        /**
         * Takes no arguments, so it can only signal that something happened, not deliver a result.
         */
        void setReportUserCoupon();

        void setImageTransform(String result, String name);

        void resultData(PayResultEntity result);
    }

    interface ScanDetailsView extends BaseView<HomeContract.Presenter>{

        void setDataPrice(MemberEntity result);

        void setReportUseScan();

        void resultData(PayResultEntity result);

        void setUserSurplusCount(UserSurplusCountEntity result);

        void setAdContent(List<AdContentEntity> result, String tag);

        /**
         * Like setReportUserCoupon, it carries no payload and can only signal completion.
         */
        void setFunctionUse();
    }

    interface CropPageView extends BaseView<HomeContract.Presenter>{

        void setDataPrice(MemberEntity result);

        void imageToClour(ImageToColour result);

        void resultData(PayResultEntity result);

        void setUserSurplusCount(UserSurplusCountEntity result);

    }

    interface ClearHandWritingView extends BaseView<HomeContract.Presenter>{

        void setRemoveNotes(String result);
    }

    /**
     * Adds nothing beyond BaseView, so such a screen receives only its presenter and error
     * messages; ConverterView is the same.
     */
    interface ImageToFileView extends BaseView<HomeContract.Presenter>{

    }

    interface CutTableView extends BaseView<HomeContract.Presenter>{

        void setDataPrice(MemberEntity result);

        void setExcelFile(OcrToExcelEntity result);

        void resultData(PayResultEntity result);

        void setUserSurplusCount(UserSurplusCountEntity result);
    }

    interface CutCeritificateView extends BaseView<HomeContract.Presenter>{

        void setAdContent(List<AdContentEntity> result, String tag);

        void setPeopleImg(BaiduResult result);

    }

    interface CutLiteracyView extends BaseView<HomeContract.Presenter>{

        void setAdContent(List<AdContentEntity> result, String tag);
    }

    interface LiteracyDetailView extends BaseView<HomeContract.Presenter>{

        void setDataPrice(MemberEntity result);

        void setFunctionUse();

        /**
         * Carries a tag string with the recognition result, while the presenter's getDiscernWords
         * takes a fileName rather than a tag.
         */
        void setDiscernWords(DiscernWordsEntity result, String tag);

        void resultData(PayResultEntity result);

        void setUserSurplusCount(UserSurplusCountEntity result);

        void setAdContent(List<AdContentEntity> result, String tag);
    }

    /**
     * reportUseScan here is a view callback that shares its name with Presenter.reportUseScan, so
     * implementers must not confuse the two sides.
     */
    interface DocsDetailsView extends BaseView<HomeContract.Presenter>{

       void setImageFileUrl(List<String> result);

       void setDataPrice(MemberEntity result);

       void orderData(OrderEntity result);

       void setAdContent(List<AdContentEntity> result, String tag);

        void resultData(PayResultEntity result);

        void reportUseScan();
    }

    interface DialogView extends BaseView<HomeContract.Presenter>{

        void setAdContent(List<AdContentEntity> result, String tag);

    }

    interface CropDetailsView extends BaseView<HomeContract.Presenter>{

        void setAdContent(List<AdContentEntity> result, String tag);
    }

    interface FilterView extends BaseView<HomeContract.Presenter>{

        void setAdContent(List<AdContentEntity> result, String tag);
    }

    interface TableDetailsView extends BaseView<HomeContract.Presenter>{

        /**
         * Has the same setFilePath signature as MainView, so one presenter path can feed either
         * screen.
         */
        void setFilePath(String fileUrl, String name);

        void setAdContent(List<AdContentEntity> result, String tag);
    }

    interface VipAdDialogView extends BaseView<HomeContract.Presenter>{

        void setAdContent(List<AdContentEntity> result, String tag);
    }

    interface ConverterView extends BaseView<HomeContract.Presenter>{

    }

    interface TranslateView extends BaseView<HomeContract.Presenter>{

        void setAdContent(List<AdContentEntity> result, String tag);

        void setFanyiData(BaiduFanyiEntity result);

    }

    interface SearchFileDetailView extends BaseView<HomeContract.Presenter>{

        void setDataPrice(MemberEntity result);

        void setUserSurplusCount(UserSurplusCountEntity result);

        void resultData(PayResultEntity result);

    }

    /**
     * Extends BasePresenter, so every implementation must also provide start().
     */
    interface Presenter extends BasePresenter {

        // 获取优惠券
        void getCoupons(String flag);

        // 提交，获取文件链接
        void getFileurlList(List<String> fileList);

        // 图片文件转换
        void imageTransform(List<String> fileList, String tag);

        // 图片文件转文件
        void fileTransfor(String filePath, String convertWay);

        /**
         * Takes a file list with an int flag and a file name, and MainView.setImageFileTransfor
         * has a matching int flag and name in its callback.
         */
        void addImageFileTransfor(List<String> fileList, int flag, String fileName);

        // 刷新用户优惠券
        void reportUserCoupon(int quancode, int type);

        /**
         * Takes untyped request fields in a HashMap<String, Object>, so neither keys nor value
         * types are checked at compile time.
         */
        void getPriceMessage(HashMap<String, Object> map);

        // 获取图片中人证文件ocr
        void getImgPeople(String image);

        // 处理手写文字
        void putRemoveNotes(String path);

        // 分割识字
        void getDiscernWords(String image, int detectDirection, String fileName);

        // 提交子文件的url获取 PDF的url
        void getImageFileUrl(List<String> fileList);

        // 下载文件
        void downFile(String url, String path);

        // 生成支付订单
        void creatOrder(String productId, String paytype, String couponId);

        // 获取支付结果
        void queryOrder(String orderNumber);

        // 确认操作
        void setFunctionUse(int id);

        // 获取广告
        void getAdContent(String tag);

        // 9块订单支付结果
        void queryCoupon9Order(String outTradeNo);

        // 获取首页活动列表
        void getActivityList();

        // 获取同步数据
        void getSyncData(int start);

        // 上传同步文件
        void postSyncFile(String json);

        // 获取活动入账
        void getActivityTakein(int type);

        // 获取方法使用配置
        void getFunctionConfig();

        // 获取用户确认配置
        void getUserConfig();

        // 百度翻译
        void baiduFanyi(String query, String from, String to);

        // 获取用户剩余次数
        void getUserSurplusCount(int functionId);

        // 上传使用结果
        void reportUseScan();

        /**
         * Takes an image string, and CropPageView.imageToClour is the only callback that receives
         * an ImageToColour.
         */
        void imageToColour(String image);

        /**
         * Like imageToColour and getImgPeople, it takes a single image string whose format this
         * contract leaves to the implementation.
         */
        void getTable(String image);
    }
}
