/*
 * Models the response to a rescue handling call: reason and resultCode sit beside a DataEntity
 * whose single int ifSubmitReason reads 0 until it is set. DataEntity is an inner class, so
 * building it directly needs a HelpHandleBean instance.
 */
package assistant.bean.response;

/**
 * 救援处理
 */
public class HelpHandleBean {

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

    public class DataEntity {
        private int ifSubmitReason;

        public void setIfSubmitReason(int ifSubmitReason) {
            this.ifSubmitReason = ifSubmitReason;
        }

        public int getIfSubmitReason() {
            return ifSubmitReason;
        }


    }
}
