// Stand-in for the account and billing SDK's UjoyCallbackType: what an answer is about.
package com.sylavik.sdk.api;

public enum UjoyCallbackType {
    LOGIN_TYPE, MODIFYPASSWORD_TYPE, REGISTER_TYPE, BIND_TYPE, LOGOUT_TYPE, INAPPBILLING_TYPE
}
