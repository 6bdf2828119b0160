// Stand-in for the game SDK core's SDKInterface: the callbacks that the game hands the core.
package com.zulong.sdk.core.open;

import java.util.HashMap;

public interface SDKInterface {

    interface CompleteCallBack {
        void onComplete(String result);
    }

    interface CustomActionCallBack {
        void onAction(String action, HashMap<String, String> params);
    }
}
