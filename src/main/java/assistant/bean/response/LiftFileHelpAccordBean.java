/*
 * Models a response listing rescue tasks: the envelope's DataEntity holds a list of TrapTaskEntity
 * items under trapTask. The getter returns the stored list itself and may return null, so callers
 * must check it before iterating.
 */
package assistant.bean.response;

import java.util.List;

/**
 * 救援信息列表
 */

public class LiftFileHelpAccordBean {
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
         * Kept by reference; setTrapTask does not copy.
         */
        private List<TrapTaskEntity> trapTask;

        public void setTrapTask(List<TrapTaskEntity> trapTask) {
            this.trapTask = trapTask;
        }

        public List<TrapTaskEntity> getTrapTask() {
            return trapTask;
        }


    }
}
