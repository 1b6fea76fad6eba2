/*
 * Models a rescue-information response in three nested levels. The outer envelope keeps reason and
 * resultCode beside a DataEntity, which holds a trap status string and one TrapTaskEntity with the
 * task's elevator, breakdown and time details. A reader goes through getData() and then
 * getTrapTask(), and either link may be null because nothing assigns them at construction. The
 * nested classes are inner, not static, so building one directly needs an instance of the
 * enclosing class, as in helpBean.new DataEntity().
 */
package assistant.bean.response;

/**
 * 救援信息
 */
public class HelpBean {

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
     * Non-static inner class: each DataEntity carries a hidden reference to the HelpBean that
     * created it, so code constructing one by hand must go through an existing HelpBean instance.
     */
    public class DataEntity {
        private TrapTaskEntity trapTask;

        private String trapStatus;

        public void setTrapStatus(String trapStatus) {
            this.trapStatus = trapStatus;
        }

        public String getTrapStatus() {
            return trapStatus;
        }

        public void setTrapTask(TrapTaskEntity trapTask) {
            this.trapTask = trapTask;
        }

        public TrapTaskEntity getTrapTask() {
            return trapTask;
        }

        /**
         * Also an inner class, so creating a TrapTaskEntity needs a DataEntity instance, and that
         * in turn needs a HelpBean.
         */
        public class TrapTaskEntity {
            private String completionTime;
            /**
             * The numeric fields are primitives, so an unset elevatorId, breakdownId,
             * breakdownStatus or longitudeAndLatitude reads as 0 rather than null, and that 0
             * cannot be told apart from an explicitly stored 0.
             */
            private long elevatorId;
            private String address;
            private String fromType;
            private int breakdownId;
            private String elevatorName;
            private String suspensionTime;
            private int breakdownStatus;
            private int longitudeAndLatitude;

            public int getLongitudeAndLatitude() {
                return longitudeAndLatitude;
            }

            public void setLongitudeAndLatitude(int longitudeAndLatitude) {
                this.longitudeAndLatitude = longitudeAndLatitude;
            }

            public void setBreakdownStatus(int breakdownStatus) {
                this.breakdownStatus = breakdownStatus;
            }

            public void setCompletionTime(String completionTime) {
                this.completionTime = completionTime;
            }

            public void setElevatorId(long elevatorId) {
                this.elevatorId = elevatorId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setFromType(String fromType) {
                this.fromType = fromType;
            }

            public void setBreakdownId(int breakdownId) {
                this.breakdownId = breakdownId;
            }

            public void setElevatorName(String elevatorName) {
                this.elevatorName = elevatorName;
            }

            public void setSuspensionTime(String suspensionTime) {
                this.suspensionTime = suspensionTime;
            }

            public int getBreakdownStatus() {
                return breakdownStatus;
            }

            public String getCompletionTime() {
                return completionTime;
            }

            public long getElevatorId() {
                return elevatorId;
            }

            public String getAddress() {
                return address;
            }

            public String getFromType() {
                return fromType;
            }

            public int getBreakdownId() {
                return breakdownId;
            }

            public String getElevatorName() {
                return elevatorName;
            }

            public String getSuspensionTime() {
                return suspensionTime;
            }
        }
    }
}
