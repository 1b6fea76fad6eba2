/*
 * Plain bean carrying a result code and a reason text, both Strings with getters and setters and
 * no other logic.
 */
package bean;

/**
 * Description:修改下次年检日期
 */
public class UpDateTimeBean {

    private String resultCode;
    private String reason;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
