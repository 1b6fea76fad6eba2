/*
 * Holds the API and image-upload base addresses, each read once at class load from a system
 * property, with a built-in fallback.
 */
package http;

/**
 * @Package 网络请求路径
 */

public final class HttpHostPath {

     public static  String HOST = System.getProperty("lift.host", "https://appapi.maintenance.example/");


    public  static String  QINIU_UPLOAD_IMG = System.getProperty("lift.qiniu", "https://qiniuzhushou.maintenance.example/");


}
