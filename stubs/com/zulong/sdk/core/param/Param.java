// Stand-in for the game SDK core's Param: one named channel setting.
package com.zulong.sdk.core.param;

public class Param {

    private final String value;

    public Param(String name, String value, boolean required) { this.value = value; }
    public String getStringValue() { return value; }
}
