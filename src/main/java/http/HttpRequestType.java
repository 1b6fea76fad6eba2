/*
 * Integer codes for the two request methods, GET and POST.
 */
package http;

/**
 * @Package 请求类型
 */

public final class HttpRequestType {
    
    public final static int GET = 100;
    
    public final static int POST = 101;
    
}
