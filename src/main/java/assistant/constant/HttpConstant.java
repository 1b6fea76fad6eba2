/*
 * Public static string constants holding base hosts for remote interfaces and full page addresses,
 * read without creating an instance.
 */
package assistant.constant;

/**
 * Each host constant ends with a slash, while the disclaimer and data-flow constants are complete
 * html page addresses.
 */
public class HttpConstant {


    /**
     * 开封接口
     */
    public static final String KAIFENG_HOST = "https://appapi.service.example/";
    /**
     * 七牛接口
     */
    public static final String KAIFENG_QINIU_HOST = "https://qiniuzhushou.service.example/";

    /**
     * 免责声明
     */
    public static final String KAIFENG_URL_DISCLAIMER = "https://www.service.example/mobile/disclaimer.html";
    /**
     * 数据流说明
     */
    public static final String KAIFENG_URL_EXPLAN = "https://www.service.example/mobile/app_flow_path.html";

    /**
     * 测试地址
     */
    public static final String TEST_KAIFENG_SAO = "http://192.168.1.107:1116/";

}
