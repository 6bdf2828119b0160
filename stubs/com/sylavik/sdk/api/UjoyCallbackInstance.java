// Stand-in for the account and billing SDK's UjoyCallbackInstance: keeps one callback a type.
package com.sylavik.sdk.api;

import java.util.HashMap;
import java.util.Map;

public final class UjoyCallbackInstance {

    private static final UjoyCallbackInstance INSTANCE = new UjoyCallbackInstance();

    private final Map<UjoyCallbackType, UjoyCallback> callbacks = new HashMap<UjoyCallbackType, UjoyCallback>();

    public static UjoyCallbackInstance getInstance() { return INSTANCE; }
    public void setUjoyCallback(UjoyCallbackType type, UjoyCallback callback) { callbacks.put(type, callback); }
    public UjoyCallback getUjoyCallback(UjoyCallbackType type) { return callbacks.get(type); }
}
