// Stand-in for the game SDK core's ConfigReader: reads the channel's JSON config for the host.
package com.zulong.sdk.core.config;

import android.content.Context;

import com.zulong.sdk.core.param.Param;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConfigReader {

    public ConfigReader(Context context) {}

    protected abstract Map<String, Param> readChannelInitParams(JSONObject paramInfo) throws JSONException;

    public Map<String, Param> read(String channelConfig) throws JSONException {
        return readChannelInitParams(new JSONObject(channelConfig));
    }
}
