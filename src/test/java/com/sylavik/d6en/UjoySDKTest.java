/*
 * Checks the UjoySDK channel adapter under Robolectric by recording two streams and comparing them
 * with expected strings. The first stream holds the reports the adapter sends back to this class.
 * The second holds the calls the adapter makes on the stub UjoyGameApi, read back from ShadowLog
 * under that tag. setUp first logs out through the stub to drop the static sign-in left by an
 * earlier test, then clears the log so that call is not counted, then initialises a fresh adapter.
 * Each test drives one area and asserts on the two streams.
 */
package com.sylavik.d6en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sylavik.sdk.api.UjoyGameApi;
import com.zulong.sdk.core.open.SDKBase;
import com.zulong.sdk.core.open.SDKInterface;
import com.zulong.sdk.core.param.OrderParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UjoySDKTest implements SDKInterface.CompleteCallBack, SDKInterface.CustomActionCallBack {

    /**
     * Reports in arrival order: each onComplete result, and each onAction as the name followed by
     * the params' toString, such as "onLoginOut{}".
     */
    private final List<String> events = new ArrayList<String>();
    private Activity activity;
    private UjoySDK sdk;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new UjoyGameApi(activity).sqwSDKLogOut();
        ShadowLog.clear();
        sdk = new UjoySDK();
        sdk.init(activity, "{\"appId\": \"1001\", \"appKey\": \"k\"}", this);
    }

    @Override
    public void onComplete(String result) {
        events.add(result);
    }

    @Override
    public void onAction(String action, HashMap<String, String> params) {
        events.add(action + params);
    }

    /**
     * Messages logged under the tag "UjoyGameApi", in order; the stub builds each one from the
     * method name and its arguments joined by spaces.
     */
    private List<String> calls() {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UjoyGameApi")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /**
     * Drops the first entry, the onCreate call made during init; throws if nothing was logged,
     * since subList(1, 0) is an invalid range.
     */
    private String afterInit() {
        return calls().subList(1, calls().size()).toString();
    }

    private String action(String name, String key, String value) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(key, value);
        return sdk.customAction(name, params, this);
    }

    @Test
    public void initReadsConfigHandsOnIntentAndReports() {
        // onCreate must be the first API call, and it must receive the activity's own intent.
        assertEquals("onCreate " + activity.getIntent(), calls().get(0));
        assertEquals("[init]", events.toString());
        // CHANNEL_APPKEY is static, so it keeps the last configured key across tests.
        assertEquals("k", SampleConfigReader.CHANNEL_APPKEY);
        assertEquals("1001", sdk.getChannelAppid());
        assertEquals("1001", action("getAppId", "a", "b"));
        // An unknown action must give an empty string, not null.
        assertEquals("", action("noSuchAction", "a", "b"));
    }

    @Test(expected = JSONException.class)
    public void initWithoutAppKeyFails() throws Exception {
        new UjoySDK().init(activity, "{\"appId\": \"1001\"}", this);
    }

    @Test
    public void loginShowsViewOrLogsInAutomatically() {
        sdk.login();
        // The first login finds no stored sign-in, so the login view is shown and no report is
        // added yet.
        assertTrue(calls().contains("sqwSDKPresentLoginView"));
        HashMap<String, String> user = new HashMap<String, String>();
        user.put("ID", "u42");
        user.put("sign", "ab");
        user.put("TIMESTAMP", "1700");
        UjoyGameApi.signIn(user);
        assertEquals("u42", sdk.getAccount().getUserId());
        // The token joins sign and TIMESTAMP with "$": "ab" and "1700" give "ab$1700".
        assertEquals("ab$1700", sdk.getAccount().getToken());
        // The static account is now set, so a second login is expected to auto-login; the stub's
        // LOGIN_TYPE answer adds the second "login" report.
        sdk.login();
        assertTrue(calls().contains("sqwSDKAutoLogin"));
        assertEquals("[init, login, login]", events.toString());
    }

    @Test
    public void logoutReportsThenTellsLatestActionIfAny() {
        sdk.logout();
        action("showOfficialWeb", "a", "b");
        sdk.logout();
        assertTrue(calls().contains("sqwSDKLogOut"));
        // The first logout only reports; the second follows a customAction, so the test also
        // expects onLoginOut with empty params on that action's callback.
        assertEquals("[init, logout, logout, onLoginOut{}]", events.toString());
    }

    @Test
    public void changeAccountShowsLogoutOrLoginView() {
        action("changeAccount", "a", "b");
        assertTrue(calls().contains("sqwSDKPresentLoginView"));
        // Even an empty map makes the stub's account non-null, so the next changeAccount counts as
        // signed in and shows the logout view.
        UjoyGameApi.signIn(new HashMap<String, String>());
        action("changeAccount", "a", "b");
        assertTrue(calls().contains("sqwSDKPresentLogoutView"));
    }

    @Test
    public void payHandsOrderToBilling() {
        OrderParams order = new OrderParams();
        order.productId = "gold";
        order.price = 0.99;
        order.serverId = 7;
        order.roleName = "Hero";
        order.lv = 30;
        order.productCount = 2;
        order.roleId = "r1";
        sdk.pay(order, "co-1");
        // Expected order of arguments: product, request code 123, price 0.99, server 7, role,
        // level 30, count 2, common order ID co-1, an empty extra that leaves two spaces, then
        // role ID r1.
        assertTrue(calls().contains("googlePlayInAppBilling gold 123 0.99 7 Hero 30 2 co-1  r1"));
    }

    @Test
    public void viewsOpenWithServerId() {
        action("showOfficialWeb", "a", "b");
        action("showCustomerService", "serverId", "7");
        action("userCenter", "serverId", "7");
        // The website view takes no server ID, while the other two views get the serverId param
        // unchanged.
        assertEquals("[sqwSDKPresentOffcialWebsiteView, sqwSDKPresentKeFuView 7, sqwSDKPresentUserCenterView 7]",
                afterInit());
    }

    @Test
    public void showNoteRunsOnUiThread() throws Exception {
        // showNote is called off the main thread, so the dialog call must be posted to the main
        // looper; it is absent until that looper is idled.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                action("showNote", "a", "b");
            }
        });
        worker.start();
        worker.join();
        assertFalse(calls().contains("sqwSDKPresentTipDialog"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls().contains("sqwSDKPresentTipDialog"));
    }

    @Test(expected = NumberFormatException.class)
    public void selectRoleSendsServerNumberElseThrows() {
        action("selectRoleSuccess", "serverId", "7");
        assertTrue(calls().contains("sqwSDKSendSelectSever 7"));
        // The first call must log server 7 as an int; "seven" must then fail to parse and throw
        // NumberFormatException.
        action("selectRoleSuccess", "serverId", "seven");
    }

    @Test(expected = NumberFormatException.class)
    public void levelUpSendsEventsAtMilestonesAloneElseThrows() {
        // Level 16 is not a milestone, so only three events are expected, each logged with the
        // level as a double such as 15.0.
        for (String level : new String[] {"15", "16", "25", "35"}) {
            action("playerLevelUp", "level", level);
        }
        assertEquals("[sqwSDKInitFBEvents Lv 15.0 Lv15_card play, "
                + "sqwSDKInitFBEvents Lv 25.0 Lv25_Open the seal, sqwSDKInitFBEvents Lv 35.0 Lv35_country war]",
                afterInit());
        // A non-numeric level must throw NumberFormatException, which ends the test.
        action("playerLevelUp", "level", "x");
    }

    @Test
    public void lifecycleReachesApi() {
        sdk.onPause(this);
        sdk.onResume(this);
        sdk.onStart(this);
        sdk.onStop(this);
        sdk.onDestroy(this);
        sdk.onActivityResult(1, 2, null, this);
        // Each lifecycle call must reach the matching API method; the null intent is logged as
        // "null".
        assertEquals("[onPause, onResume, onStart, onStop, onDestroy, onActivityResult 1 2 null]",
                afterInit());
    }

    @Test
    public void submitUserInfoReachesCore() {
        sdk.submitUserInfo(SDKBase.UserInfoType.ENTER_GAME, sdk.getAccount(), this);
        // The stub SDKBase reports the type's name to the given callback, so ENTER_GAME follows
        // init.
        assertEquals("[init, ENTER_GAME]", events.toString());
    }
}
