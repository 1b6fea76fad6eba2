/*
 * Models a rescue statistics response: the envelope's DataEntity holds two int counts, completeNum
 * and terminateNum, plus a list of TrapTaskListEntity items. The counts and the list are set
 * independently, so nothing makes the counts agree with the list's size.
 */
package assistant.bean.response;

import java.util.List;

/**
 * 救援统计
 */
public class HelpStatiscBean {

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
        /**
         * Both counts read 0 when unset.
         */
        private int completeNum;
        private int terminateNum;
        /**
         * Stored and returned by reference without copying; null until set, so loops over
         * getTrapTaskList() need a null check.
         */
        private List<TrapTaskListEntity> trapTaskList;

        public void setCompleteNum(int completeNum) {
            this.completeNum = completeNum;
        }

        public void setTerminateNum(int terminateNum) {
            this.terminateNum = terminateNum;
        }

        public void setTrapTaskList(List<TrapTaskListEntity> trapTaskList) {
            this.trapTaskList = trapTaskList;
        }

        public int getCompleteNum() {
            return completeNum;
        }

        public int getTerminateNum() {
            return terminateNum;
        }

        public List<TrapTaskListEntity> getTrapTaskList() {
            return trapTaskList;
        }
    }
}
