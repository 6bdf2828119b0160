// Stand-in for the account and billing SDK's UjoyGameApi: each call is logged under the tag
// UjoyGameApi, the sign-in is kept statically as a device keeps it, and billing answers unpaid.
package com.sylavik.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class UjoyGameApi {

    private static Map<String, String> account;

    public UjoyGameApi(Activity activity) {
    }

    public static void signIn(Map<String, String> params) {
        account = params;
        answer(UjoyCallbackType.LOGIN_TYPE, params);
    }

    private static void answer(UjoyCallbackType type, Map<String, String> params) {
        UjoyCallback callback = UjoyCallbackInstance.getInstance().getUjoyCallback(type);
        if (callback != null) {
            callback.callback(params);
        }
    }

    private static void log(Object... call) {
        Log.i("UjoyGameApi", TextUtils.join(" ", call));
    }

    public boolean sqwHaveLogin() {
        log("sqwHaveLogin");
        return account != null;
    }

    public boolean sqwSDKWhetherCanAutoLogin(Activity activity) {
        log("sqwSDKWhetherCanAutoLogin");
        return account != null;
    }

    public void sqwSDKAutoLogin(Activity activity) {
        log("sqwSDKAutoLogin");
        answer(UjoyCallbackType.LOGIN_TYPE, account);
    }

    public void sqwSDKLogOut() {
        log("sqwSDKLogOut");
        account = null;
        answer(UjoyCallbackType.LOGOUT_TYPE, new HashMap<String, String>());
    }

    public void googlePlayInAppBilling(String productId, int requestCode, String price, String serverId, String roleName,
            String level, String count, String orderId, String extra, String roleId) {
        log("googlePlayInAppBilling", productId, requestCode, price, serverId, roleName, level, count, orderId, extra, roleId);
        Map<String, String> result = new HashMap<String, String>();
        result.put("result", "unpaid");
        answer(UjoyCallbackType.INAPPBILLING_TYPE, result);
    }

    public void sqwSDKPresentLoginView() { log("sqwSDKPresentLoginView"); }
    public void sqwSDKPresentLogoutView() { log("sqwSDKPresentLogoutView"); }
    public void sqwSDKPresentOffcialWebsiteView() { log("sqwSDKPresentOffcialWebsiteView"); }
    public void sqwSDKPresentKeFuView(String serverId) { log("sqwSDKPresentKeFuView", serverId); }
    public void sqwSDKPresentUserCenterView(String serverId) { log("sqwSDKPresentUserCenterView", serverId); }
    public void sqwSDKPresentTipDialog() { log("sqwSDKPresentTipDialog"); }
    public void sqwSDKSendSelectSever(int serverId) { log("sqwSDKSendSelectSever", serverId); }
    public void sqwSDKInitFBEvents(String name, double value, String event) { log("sqwSDKInitFBEvents", name, value, event); }
    public void onCreate(Intent intent) { log("onCreate", intent); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { log("onActivityResult", requestCode, resultCode, data); }
    public void onPause() { log("onPause"); }
    public void onResume() { log("onResume"); }
    public void onStart() { log("onStart"); }
    public void onStop() { log("onStop"); }
    public void onDestroy() { log("onDestroy"); }
}
