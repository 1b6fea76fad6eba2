// Stand-in for the Baidu location SDK (com.baidu.location) in this project: a fix with its address; coordinates as Android gives them.
package com.baidu.location;

public class BDLocation {

    double latitude;
    double longitude;
    String province = "";
    String city = "";
    String addrStr = "";

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
