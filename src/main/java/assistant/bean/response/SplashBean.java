/*
 * Wraps a response made of a reason string, a result code and a data part whose only content is
 * two URL strings, one read by getUrl and one by getUrlIos.
 */
package assistant.bean.response;

public class SplashBean {

    private String reason;
    private DataEntity data;
    private String resultCode;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getReason() {
        return reason;
    }

    public DataEntity getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * A non-static inner class, so creating one outside SplashBean needs an enclosing instance, as
     * in bean.new DataEntity().
     */
    public class DataEntity {

        private String url;
        private String urlIos;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlIos(String urlIos) {
            this.urlIos = urlIos;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlIos() {
            return urlIos;
        }
    }
}
