// Stand-in for the game SDK core's SDKBase: the host side that a channel adapter extends.
package com.zulong.sdk.core.open;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zulong.sdk.core.config.ConfigReader;
import com.zulong.sdk.core.param.OrderParams;
import com.zulong.sdk.core.param.Param;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public abstract class SDKBase {

    public enum UserInfoType { ENTER_GAME }

    private Activity activity;
    private SDKInterface.CompleteCallBack initCallBack;
    private Map<String, Param> initConfig;
    private String commonOrderId;
    private final UserInfo account = new UserInfo();

    public abstract int getChannelId();
    public abstract String getChannelName();
    public abstract String getChannelAppid();
    public abstract String customAction(String actionName, HashMap<String, String> params, SDKInterface.CustomActionCallBack callback);
    protected abstract String getVersion();
    protected abstract void setLogoImage();
    protected abstract ConfigReader getConfigReader();
    protected abstract void initImpl();
    protected abstract void doLoginImpl();
    protected abstract void doLogoutImpl();
    protected abstract void doPayImpl(OrderParams orderParams);

    public void init(Activity activity, String channelConfig, SDKInterface.CompleteCallBack callBack) throws JSONException {
        this.activity = activity;
        this.initCallBack = callBack;
        setLogoImage();
        initConfig = getConfigReader().read(channelConfig);
        initImpl();
    }

    public void login() { doLoginImpl(); }
    public void logout() { doLogoutImpl(); }

    public void pay(OrderParams orderParams, String commonOrderId) {
        this.commonOrderId = commonOrderId;
        doPayImpl(orderParams);
    }

    public UserInfo getAccount() { return account; }
    protected Activity getActivity() { return activity; }
    protected Map<String, Param> getInitConfig() { return initConfig; }
    protected String getCommonOrderId() { return commonOrderId; }
    protected void initSucceed(String result) { initCallBack.onComplete("init"); }
    protected void loginSucceed(String result) { initCallBack.onComplete("login"); }
    protected void logoutSucceed() { initCallBack.onComplete("logout"); }

    public void submitUserInfo(UserInfoType userInfoType, UserInfo userInfo, SDKInterface.CompleteCallBack callBack) {
        callBack.onComplete(userInfoType.name());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, SDKInterface.CompleteCallBack callBack) {}
    public void onCreate(Bundle savedInstanceState, SDKInterface.CompleteCallBack callBack) {}
    public boolean onKeyDown(int keyCode, KeyEvent event, SDKInterface.CompleteCallBack callBack) { return false; }
    public void onNewIntent(Intent intent, SDKInterface.CompleteCallBack callBack) {}
    public void onPause(SDKInterface.CompleteCallBack callBack) {}
    public void onRestart(SDKInterface.CompleteCallBack callBack) {}
    public void onResume(SDKInterface.CompleteCallBack callBack) {}
    public void onStart(SDKInterface.CompleteCallBack callBack) {}
    public void onStop(SDKInterface.CompleteCallBack callBack) {}
    public void onDestroy(SDKInterface.CompleteCallBack callBack) {}
}
