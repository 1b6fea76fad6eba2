/*
 * Holds a response envelope whose payload is a single string; reason, data and resultCode are
 * independent fields, each null until its setter runs, with no checks.
 */
package assistant.bean.response;

/**
 * 通用bean
 */

public class CommonBean {

    private String reason;
    private String data;
    private String resultCode;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getReason() {
        return reason;
    }

    public String getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }
}
