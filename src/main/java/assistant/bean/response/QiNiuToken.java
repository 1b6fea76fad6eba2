/*
 * Holds a reply whose DataEntity carries a single token string beside the usual result code and
 * reason. The token is only stored and returned. Callers must check that getData() is not null
 * before reading it.
 */
package assistant.bean.response;

/**
 * Description:七牛云存储返回体
 */
public class QiNiuToken {

    private DataEntity data;
    private String reason;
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

    public class DataEntity {

        private String token;

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
