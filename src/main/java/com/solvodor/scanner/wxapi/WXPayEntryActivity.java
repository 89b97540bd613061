/*
 * Receives WeChat SDK callbacks, mainly payment results. onCreate inflates a result layout, builds
 * an IWXAPI with the app id from UserModeConfig, and passes the launching intent to handleIntent,
 * which calls back onReq or onResp on this activity. onNewIntent does the same for intents
 * delivered to an instance that is already running. onResp logs each response, shows a toast for a
 * cancelled or failed payment, and finishes the activity in every branch. The CenterView callbacks
 * have empty bodies.
 */
package com.solvodor.scanner.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.solvodor.scanner.R;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.BaseInfoEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.user.UserContract;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, UserContract.CenterView {

    private String TAG = "weixinzhifuaa";
    private TextView tv_pay_result,tv_pay_finish;
    private IWXAPI api;
    private UserContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wx_pay_result);
        tv_pay_result = findViewById(R.id.tv_pay_result);
        tv_pay_finish = findViewById(R.id.tv_pay_finish);
        // onNewIntent uses the api assigned here, so this line has to run before any later intent
        // arrives.
        api = WXAPIFactory.createWXAPI(this, UserModeConfig.getInstance().getWxAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest intent so that later calls to getIntent return it instead of the
        // launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only payment responses are checked for errCode; any other response type is logged and
        // the activity closes.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.d(TAG, "onPayFinish,errCode=" + baseResp.errCode);
            // An errCode of 0 means the payment succeeded, and the activity closes without a
            // toast.
            if (baseResp.errCode == 0) {
                Log.d(TAG, "onPayFinish,errCode=" + baseResp.errCode);
                finish();
            } else if (baseResp.errCode == -2) {
                Log.d(TAG, "onPayFinish,errCode=" + baseResp.errCode);
                Toast.makeText(this, "您已取消付款!", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Log.d(TAG, "onPayFinish,errCode=" + baseResp.errCode);
                Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Log.d(TAG, "onPayFinish,errCode=" + baseResp.errCode);
            finish();
        }
    }

    /**
     * Starts this app's own launch intent with FLAG_ACTIVITY_CLEAR_TOP, which removes any
     * activities above the launch activity if it is already in the task.
     */
    private void restartApplication() {
        Intent intent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setUserConfig(UserModeConfig config) {

    }

    @Override
    public void setCpcInfo(BaseInfoEntity baseInfoEntity) {

    }

    @Override
    public void setAdData(List<AdContentEntity> data, String device) {

    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {

    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {

    }
}
