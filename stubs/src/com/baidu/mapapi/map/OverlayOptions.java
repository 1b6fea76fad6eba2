// Stand-in for the Baidu map SDK (com.baidu.mapapi) in this project: something drawn over the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
