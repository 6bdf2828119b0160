/*
 * Runs the whole channel flow once under Robolectric, as a host game would, and prints what
 * happens instead of asserting anything. The class is both the completion callback and the
 * custom-action callback, so every report the adapter sends back is printed. The stub
 * UjoyGameApi's logged calls appear in the same output. Calls run in a set order: init first, then
 * login and sign-in before the account is read, then actions, payment, lifecycle calls and logout.
 */
package com.sylavik.d6en;

import android.app.Activity;

import com.sylavik.sdk.api.UjoyGameApi;
import com.zulong.sdk.core.open.SDKBase;
import com.zulong.sdk.core.open.SDKInterface;
import com.zulong.sdk.core.param.OrderParams;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: does the host game's part, as the game SDK core would load this channel. */
@RunWith(RobolectricTestRunner.class)
public class UjoySDKExample implements SDKInterface.CompleteCallBack, SDKInterface.CustomActionCallBack {

    @Override
    public void onComplete(String result) {
        System.out.println("report: " + result);
    }

    @Override
    public void onAction(String action, HashMap<String, String> params) {
        System.out.println("action: " + action + " " + params);
    }

    @Test
    public void run() throws Exception {
        // Sends Robolectric's captured android.util.Log output to stdout, so the stub's call log
        // is printed alongside the reports.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UjoySDK sdk = new UjoySDK();
        // The test suite expects init to throw JSONException when appKey is missing from this
        // JSON.
        sdk.init(activity, "{\"appId\": \"1001\", \"appKey\": \"example-key\"}", this);
        sdk.login();
        HashMap<String, String> user = new HashMap<String, String>();
        user.put("ID", "u42");
        user.put("sign", "ab12");
        user.put("TIMESTAMP", "1700");
        // Stores the map as the stub's static sign-in and fires the LOGIN_TYPE callback; per the
        // tests the token becomes sign, "$" and TIMESTAMP, here "ab12$1700".
        UjoyGameApi.signIn(user);
        System.out.println("account: " + sdk.getAccount().getUserId() + " token " + sdk.getAccount().getToken());
        System.out.println("getAppId: " + sdk.customAction("getAppId", new HashMap<String, String>(), this));

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("serverId", "7");
        params.put("level", "15");
        // Every action gets the same map; serverId "7" must parse as a number for
        // selectRoleSuccess, and level 15 is a milestone that sends an event.
        for (String action : new String[] {"showOfficialWeb", "showCustomerService", "userCenter", "showNote",
                "selectRoleSuccess", "playerLevelUp", "changeAccount"}) {
            sdk.customAction(action, params, this);
        }
        OrderParams order = new OrderParams();
        order.productId = "gold.60";
        order.price = 0.99;
        order.serverId = 7;
        sdk.pay(order, "order-1");
        sdk.submitUserInfo(SDKBase.UserInfoType.ENTER_GAME, sdk.getAccount(), this);
        sdk.onResume(this);
        sdk.onPause(this);
        sdk.onDestroy(this);
        // Because customAction ran earlier, the tests expect this logout to be followed by an
        // onLoginOut action report.
        sdk.logout();
    }
}
