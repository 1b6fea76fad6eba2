/*
 * Holds the reply to a repair submission: a result code, a reason, and a DataEntity with a long
 * faultId and a text isgo field. Each value is only stored and returned. faultId reads 0 and isgo
 * reads null until set.
 */
package assistant.bean.response;

/**
 * Description:故障。提交补充
 */
public class RepairCommitBaen {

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

        private long faultId;
        /**
         * isgo is a String, not a boolean. Callers compare its text as given, and it is null when
         * never set.
         */
        private String isgo;

        public String getIsgo() {
            return isgo;
        }

        public void setIsgo(String isgo) {
            this.isgo = isgo;
        }

        public long getFaultId() {
            return faultId;
        }

        public void setFaultId(long faultId) {
            this.faultId = faultId;
        }
    }

}
