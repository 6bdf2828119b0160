// Stand-in for the account and billing SDK's UjoyCallback: how the SDK answers the game.
package com.sylavik.sdk.api;

import java.util.Map;

public interface UjoyCallback {
    void callback(Map<String, String> params);
}
