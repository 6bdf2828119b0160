/*
 * Adapts a third-party game API to the SDKBase channel contract. initImpl builds the API from the
 * host activity, registers result callbacks on the shared UjoyCallbackInstance, then reports
 * success. Login, logout and pay requests are forwarded to the API, and login and logout results
 * come back through those callbacks, which fill the account and call loginSucceed or
 * logoutSucceed. Game-specific requests arrive by name in customAction, which also caches the
 * game's callback for the logout notice. Every use of ujoyGameApi depends on initImpl having run
 * first.
 */
package com.sylavik.d6en;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.sylavik.sdk.api.UjoyCallback;
import com.sylavik.sdk.api.UjoyCallbackInstance;
import com.sylavik.sdk.api.UjoyCallbackType;
import com.sylavik.sdk.api.UjoyGameApi;
import com.zulong.sdk.core.config.ConfigReader;
import com.zulong.sdk.core.open.SDKBase;
import com.zulong.sdk.core.open.SDKInterface;
import com.zulong.sdk.core.open.UserInfo;
import com.zulong.sdk.core.param.OrderParams;

import java.util.HashMap;
import java.util.Map;

public final class UjoySDK extends SDKBase {
	private static final String VERSION = "0.0.1";
	private static final int CHANNEL_ID = 0;
	private static final String CHANNEL_NAME = "UJOYSDK";

	/**
	 * Stays null until initImpl, so lifecycle, login, logout, pay and custom-action calls made
	 * before then throw NullPointerException.
	 */
	private UjoyGameApi ujoyGameApi;

	@Override
	public int getChannelId() {
		return CHANNEL_ID;
	}

	@Override
	public String getChannelName() {
		return CHANNEL_NAME;
	}

	@Override
	protected String getVersion() {
		return VERSION;
	}

	@Override
	public String getChannelAppid() {
		// Throws NullPointerException if the init config has no "appId" entry.
		return getInitConfig().get("appId").getStringValue();
	}

	@Override
	protected void setLogoImage() {
	}

	@Override
	protected ConfigReader getConfigReader() {
		return new SampleConfigReader(getActivity());
	}

	@Override
	protected void initImpl() {
		// The launch intent is handed to the API, and callbacks are registered before initSucceed
		// so a login result cannot arrive with no handler in place.
		ujoyGameApi = new UjoyGameApi(getActivity());
        ujoyGameApi.onCreate(getActivity().getIntent());
        sdkCallback();
		initSucceed("");
	}


	// 缓存customActionCallBack对象
	SDKInterface.CustomActionCallBack m_customActionCallBack = null;
	HashMap<String, String> m_params = new HashMap<String, String>();
	
	public void sdkCallback() {
		// 登录回调
		UjoyCallback loginCallback = new UjoyCallback() {
			@Override
			public void callback(Map<String, String> params) {
				// params.get returns null for a missing key, and that null is stored as the user
				// id.
				getAccount().setUserId(params.get("ID"));
				// String concatenation joins sign and timestamp with "$": sign "abc" and TIMESTAMP
				// "42" give "abc$42", and a missing key becomes the text "null".
				getAccount().setToken(params.get("sign")+"$"+params.get("TIMESTAMP"));
                loginSucceed("");
			}
		};
		UjoyCallbackInstance.getInstance().setUjoyCallback(UjoyCallbackType.LOGIN_TYPE, loginCallback);
		// 修改密码回调
		UjoyCallback changePasswordCallback = new UjoyCallback() {
			@Override
			public void callback(Map<String, String> params) {

			}
		};
		UjoyCallbackInstance.getInstance().setUjoyCallback(UjoyCallbackType.MODIFYPASSWORD_TYPE, changePasswordCallback);
		
		// 用户注册回调
		UjoyCallback registerCallBack = new UjoyCallback() {
			@Override
			public void callback(Map<String, String> params) {
			}
		};
		UjoyCallbackInstance.getInstance().setUjoyCallback(UjoyCallbackType.REGISTER_TYPE, registerCallBack);
		
		// 用户绑定回调
		UjoyCallback bindCallBack = new UjoyCallback() {
			@Override
			public void callback(Map<String, String> params) {
			}
		};
		UjoyCallbackInstance.getInstance().setUjoyCallback(UjoyCallbackType.BIND_TYPE, bindCallBack);
		
		// 注销回调
		UjoyCallback logoutCallback = new UjoyCallback() {
			@Override
			public void callback(Map<String, String> params) {
                // The game callback is notified only if customAction has run at least once, since
                // that method is the only place it is cached. It receives the action "onLoginOut"
                // with an empty map.
                logoutSucceed();
                
                if (m_customActionCallBack != null) {
                    m_customActionCallBack.onAction("onLoginOut", new HashMap<String, String>());
                }
			}
		};
		UjoyCallbackInstance.getInstance().setUjoyCallback(UjoyCallbackType.LOGOUT_TYPE, logoutCallback);
		
		// 内购回调
		UjoyCallback appbillingCallback = new UjoyCallback() {
			@Override
			public void callback(Map<String, String> params) {
			}
		};
		UjoyCallbackInstance.getInstance().setUjoyCallback(UjoyCallbackType.INAPPBILLING_TYPE, appbillingCallback);
	}

	@Override
	public String customAction(String actionName, HashMap<String, String> params, SDKInterface.CustomActionCallBack callback) {
	    // Each call overwrites the cached callback, whatever the action name, so the logout notice
	    // goes to the callback passed with the most recent action.
	    m_customActionCallBack = callback;
		m_params = params;
	    if(actionName.equals("changeAccount")) {
	    	
	    	// 调整注销/登录接口
	    	if (ujoyGameApi.sqwHaveLogin()){
        		ujoyGameApi.sqwSDKPresentLogoutView();
        	} else {
        		ujoyGameApi.sqwSDKPresentLoginView();
        	}
	    }else if (actionName.equals("showOfficialWeb")){
	    	ujoyGameApi.sqwSDKPresentOffcialWebsiteView();
	    }else if (actionName.equals("showCustomerService")){
	    	String serverId = params.get("serverId");
	    	ujoyGameApi.sqwSDKPresentKeFuView(serverId);
	    }else if (actionName.equals("userCenter")){	   
	    	String serverId = params.get("serverId");
	    	ujoyGameApi.sqwSDKPresentUserCenterView(serverId);
	    }else if (actionName.equals("showNote")){
			// Only this action is posted to the activity's UI thread; the others call the API on
			// the caller's thread.
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {

					System.out.println("run showNote");
					ujoyGameApi.sqwSDKPresentTipDialog();
				}
			});

	    }else if (actionName.equals("selectRoleSuccess")){
	    	String serverId = params.get("serverId");
	    	// Integer.parseInt throws NumberFormatException if serverId is missing or not numeric,
	    	// for example "s1".
	    	ujoyGameApi.sqwSDKSendSelectSever(Integer.parseInt(serverId));
	    }else if (actionName.equals("playerLevelUp")){
	    	//打点操作
	    	String strLevel = params.get("level");
	    	// Only levels exactly 15, 25 and 35 send an event, so level 16 sends nothing. A
	    	// missing or non-numeric level throws.
	    	int nLevel = Integer.parseInt(strLevel);
	    	if(nLevel == 15){
	    		ujoyGameApi.sqwSDKInitFBEvents("Lv", 15.0, "Lv15_card play");
	    	}
	    	else if(nLevel == 25){
	    		ujoyGameApi.sqwSDKInitFBEvents("Lv", 25.0, "Lv25_Open the seal");
	    	}
	    	else if(nLevel == 35){
	    		ujoyGameApi.sqwSDKInitFBEvents("Lv", 35.0, "Lv35_country war");
	    	}
	    }else if(actionName.equals("getAppId")) {
	    	// This is the only action that returns a value; every other branch falls through and
	    	// returns an empty string.
	    	return getChannelAppid();
	    }
	    return "";
	}
	
	@Override
	protected void doLoginImpl() {
        // Either branch ends in the LOGIN_TYPE callback registered in sdkCallback, which completes
        // the login.
        if (ujoyGameApi.sqwSDKWhetherCanAutoLogin(getActivity())){
            ujoyGameApi.sqwSDKAutoLogin(getActivity());
        } else {
        	ujoyGameApi.sqwSDKPresentLoginView();
        }
	}

	@Override
	protected void doLogoutImpl() {
        // Completion comes back through the LOGOUT_TYPE callback, which calls logoutSucceed.
        ujoyGameApi.sqwSDKLogOut();
	}

	// OrderParams 表示本次订单，需要传给支付SDK
	protected void doPayImpl(OrderParams _orderParams) {
		_orderParams.getRoleId();
		_orderParams.getRoleName();
		_orderParams.getLv();
		_orderParams.getPrice();
		_orderParams.getExchangeRate();
		_orderParams.getProductId();//获取产品id
		_orderParams.getProductCount();//商品数量
		_orderParams.getCurrencyName();//游戏中货币名称：如：兵法
		_orderParams.getAppName();
		_orderParams.getServerName();
		_orderParams.getBalance();//角色游戏币
		_orderParams.getVip();//VIP
		_orderParams.getPartyName();//角色阵营
		_orderParams.getCompany();//厂商名称
		// Arguments are positional. Non-string order fields are passed as text through
		// String.valueOf, and the order id comes from getCommonOrderId.
		ujoyGameApi.googlePlayInAppBilling(_orderParams.getProductId(), 123, String.valueOf(_orderParams.getPrice()), String.valueOf(_orderParams.getServerId()), String.valueOf(_orderParams.getRoleName()), String.valueOf(_orderParams.getLv()), String.valueOf(_orderParams.getProductCount()), getCommonOrderId(), "", String.valueOf(_orderParams.getRoleId()));
		
	}
	
	@Override
	public void submitUserInfo(SDKBase.UserInfoType userInfoType, UserInfo userInfo, SDKInterface.CompleteCallBack completeCallBack) {
		super.submitUserInfo(userInfoType, userInfo, completeCallBack);
	}

	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data, SDKInterface.CompleteCallBack _callBack) {
		super.onActivityResult(_requestCode, _resultCode, _data, _callBack);
		// The base class handles the result first, then the API receives the same request and
		// result codes.
		ujoyGameApi.onActivityResult(_requestCode, _resultCode, _data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState, SDKInterface.CompleteCallBack _callBack) {
		super.onCreate(savedInstanceState, _callBack);

	}

	@Override
	public boolean onKeyDown(int _actionCode, KeyEvent _action, SDKInterface.CompleteCallBack _callBack) {
		return super.onKeyDown(_actionCode, _action, _callBack);
	}

	@Override
	public void onNewIntent(Intent intent, SDKInterface.CompleteCallBack _callBack) {
		super.onNewIntent(intent, _callBack);
	}

	@Override
	public void onPause(SDKInterface.CompleteCallBack _callBack) {
		super.onPause(_callBack);
		// Each lifecycle hook below calls the base class first and then the API. onCreate,
		// onRestart and onNewIntent only call the base class.
		ujoyGameApi.onPause();
	}

	@Override
	public void onRestart(SDKInterface.CompleteCallBack _callBack) {
		super.onRestart(_callBack);
	}

	@Override
	public void onResume(SDKInterface.CompleteCallBack _callBack) {
		super.onResume(_callBack);		
		ujoyGameApi.onResume();
	}
	@Override
	public void onStart(SDKInterface.CompleteCallBack _callBack) {
		super.onStart(_callBack);
		ujoyGameApi.onStart();
	}
	@Override
	public void onStop(SDKInterface.CompleteCallBack _callBack) {
		super.onStop(_callBack);
		ujoyGameApi.onStop();
	}
	@Override
	public void onDestroy(SDKInterface.CompleteCallBack _callBack) {
		super.onDestroy(_callBack);
		ujoyGameApi.onDestroy();
	}
}
