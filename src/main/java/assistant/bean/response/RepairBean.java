/*
 * Holds a repair reply: two counters and a list of RepairEntity rows inside DataEntity, under a
 * result code and reason. Values are only stored and returned. The counters are not worked out
 * from the list, so repairNum can differ from the list's size.
 */
package assistant.bean.response;

import java.util.List;

/**
 * Description:故障
 */
public class RepairBean {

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

        /**
         * repairNum and repairLogNum are independent ints that read 0 until set.
         */
        private int repairNum;
        private int repairLogNum;
        private List<RepairEntity> confirmList;

        public void setRepairNum(int repairNum) {
            this.repairNum = repairNum;
        }

        public void setRepairLogNum(int repairLogNum) {
            this.repairLogNum = repairLogNum;
        }

        /**
         * Keeps the caller's list reference. getConfirmList returns the same object, which is null
         * if never set.
         */
        public void setConfirmList(List<RepairEntity> confirmList) {
            this.confirmList = confirmList;
        }

        public int getRepairNum() {
            return repairNum;
        }

        public int getRepairLogNum() {
            return repairLogNum;
        }

        public List<RepairEntity> getConfirmList() {
            return confirmList;
        }

    }
}
