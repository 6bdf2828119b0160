/*
 * Reads the channel's start-up parameters from a JSON object into named Param entries for the core
 * SDK config, and keeps the app key in a static field so other code can read it without going
 * through that config.
 */
package com.sylavik.d6en;

import android.content.Context;

import com.zulong.sdk.core.config.ConfigReader;
import com.zulong.sdk.core.param.Param;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SampleConfigReader extends ConfigReader {

    public static boolean DEBUG_MODEL;
    public static boolean showPayHistory = true;//充值记录
    public static boolean showChangeAccoutBt = false;//切换账号

    public static String CHANNEL_APPKEY;
    public static int CHANNEL_APPID;

    public SampleConfigReader(Context context) {
        super(context);
    }

    @Override
    protected Map<String, Param> readChannelInitParams(JSONObject _paramInfo) throws JSONException {
        Map<String, Param> paramMap = new HashMap<String, Param>();
        String strAppid = _paramInfo.getString("appId");
        Param appIdParam = new Param("channel_appId", strAppid, true);
        paramMap.put("appId", appIdParam);
        
        // This is a side effect of reading: each call overwrites the shared static with the latest
        // key.
        CHANNEL_APPKEY = _paramInfo.getString("appKey");
        Param appKeyParam = new Param("channel_appKey", CHANNEL_APPKEY, true);
        paramMap.put("appKey", appKeyParam);
        return paramMap;
    }
}
