/*
 * Groups network settings: a base-address selector, response field-name keys and an empty Html
 * holder.
 */
package http;

public class NetConfig {

    public static class Url {
        public static String MY_SERVICE_URL = "http://sdk.service-provider.example";

        static String getBaseUrl() {
            // The selector is the literal 0, so this always returns SERVER_DEVELOP; choosing the
            // test or production address means changing that literal.
            switch(0){
                case 0:
                    return BaseUrl.SERVER_DEVELOP;
                case 1:
                    return BaseUrl.SERVER_TEST;
                case 2:
                    return BaseUrl.SERVER_PRODUCTION;
            }
            return "";
        }

        interface BaseUrl {
            String SERVER_TEST = "";
            String SERVER_DEVELOP = "http://www.wanandroid.com";
            String SERVER_PRODUCTION = "";
        }

    }

    public class Code {
        public static final String CODE = "resultCode";
        public static final String MODEL = "data";
        public static final String MSG = "reason";
    }

    public class Html {

    }

}
