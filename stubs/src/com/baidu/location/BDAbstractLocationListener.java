// Stand-in for the Baidu location SDK (com.baidu.location) in this project: receives a fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
