// Stand-in for the game SDK core's UserInfo: the signed-in account.
package com.zulong.sdk.core.open;

public class UserInfo {

    private String userId;
    private String token;

    public void setUserId(String userId) { this.userId = userId; }
    public String getUserId() { return userId; }
    public void setToken(String token) { this.token = token; }
    public String getToken() { return token; }
}
