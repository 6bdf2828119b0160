// Stand-in for the game SDK core's OrderParams: the order that the game pays for.
package com.zulong.sdk.core.param;

public class OrderParams {

    public String roleId;
    public String roleName;
    public int lv;
    public double price;
    public int exchangeRate;
    public String productId;
    public int productCount;
    public String currencyName;
    public String appName;
    public String serverName;
    public int balance;
    public int vip;
    public String partyName;
    public String company;
    public int serverId;

    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public int getLv() { return lv; }
    public double getPrice() { return price; }
    public int getExchangeRate() { return exchangeRate; }
    public String getProductId() { return productId; }
    public int getProductCount() { return productCount; }
    public String getCurrencyName() { return currencyName; }
    public String getAppName() { return appName; }
    public String getServerName() { return serverName; }
    public int getBalance() { return balance; }
    public int getVip() { return vip; }
    public String getPartyName() { return partyName; }
    public String getCompany() { return company; }
    public int getServerId() { return serverId; }
}
