/*
 * Models a response made of a reason, a result code and a data part that pairs a breakdown summary
 * of three counters with a list of repair entries. The levels nest as TodayRepairBean, then
 * DataEntity, then BreakdownNumEntity and RepairListEntity, all as non-static inner classes, so
 * each inner object needs an enclosing instance to be created. Accessors store and return fields
 * unchanged. The counters are not recomputed from the list, so they can disagree with it.
 */
package assistant.bean.response;

import java.util.List;

public class TodayRepairBean {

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
         * Both parts start as null, so a response with no breakdown summary leaves getBreakdownNum
         * returning null rather than an object with zero counts.
         */
        private BreakdownNumEntity breakdownNum;
        private List<RepairListEntity> repairList;

        public void setBreakdownNum(BreakdownNumEntity breakdownNum) {
            this.breakdownNum = breakdownNum;
        }

        /**
         * Keeps the caller's list object itself, so later edits to that list are seen through
         * getRepairList.
         */
        public void setRepairList(List<RepairListEntity> repairList) {
            this.repairList = repairList;
        }

        public BreakdownNumEntity getBreakdownNum() {
            return breakdownNum;
        }

        public List<RepairListEntity> getRepairList() {
            return repairList;
        }

        /**
         * Holds three int counters set independently; nothing here requires finishNum plus
         * unFinishNum to equal taskNum, so, for example, a taskNum of 5 can be stored with a
         * finishNum of 3 and an unFinishNum of 1.
         */
        public class BreakdownNumEntity {

            private int unFinishNum;
            private int taskNum;
            private int finishNum;

            public void setUnFinishNum(int unFinishNum) {
                this.unFinishNum = unFinishNum;
            }

            public void setTaskNum(int taskNum) {
                this.taskNum = taskNum;
            }

            public void setFinishNum(int finishNum) {
                this.finishNum = finishNum;
            }

            public int getUnFinishNum() {
                return unFinishNum;
            }

            public int getTaskNum() {
                return taskNum;
            }

            public int getFinishNum() {
                return finishNum;
            }
        }

        /**
         * Carries the same seventeen fields as RepairEntity, with matching names and types, so one
         * can be copied into the other field by field. TrapTaskListEntity has the same names, but
         * two of its fields have different types.
         */
        public class RepairListEntity {

            private String address;
            private String longitudeAndLatitude;
            private String elevatorName;
            private String elevatorFloor;
            private String disposalPerson;
            private String disposalPersonPhone;
            private String breakdownFaultType;
            private int breakdownStatus;
            private String completionTime;
            private String submitTime;
            private String fromType;
            private String createTime;
            /**
             * This field is an int here, while TrapTaskListEntity keeps the same-named field as a
             * String, so moving values between the two needs a conversion.
             */
            private int urgentrepairStatus;
            /**
             * Held as an int, so values above 2147483647 cannot be stored; TrapTaskListEntity
             * holds this id as a long.
             */
            private int breakdownId;
            private String disposalCompany;
            private long elevatorId;
            /**
             * Suspension, completion and submit times are strings stored as given and are null
             * until set; no order among them is checked.
             */
            private String suspensionTime;

            /**
             * The setters assign without checks and appear in a different order from the fields;
             * the order of calls does not matter, because no setter reads another field.
             */
            public void setElevatorId(long elevatorId) {
                this.elevatorId = elevatorId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setLongitudeAndLatitude(String longitudeAndLatitude) {
                this.longitudeAndLatitude = longitudeAndLatitude;
            }

            public void setElevatorName(String elevatorName) {
                this.elevatorName = elevatorName;
            }

            public void setElevatorFloor(String elevatorFloor) {
                this.elevatorFloor = elevatorFloor;
            }

            public void setDisposalPerson(String disposalPerson) {
                this.disposalPerson = disposalPerson;
            }

            public void setBreakdownFaultType(String breakdownFaultType) {
                this.breakdownFaultType = breakdownFaultType;
            }

            public void setBreakdownStatus(int breakdownStatus) {
                this.breakdownStatus = breakdownStatus;
            }

            public void setCompletionTime(String completionTime) {
                this.completionTime = completionTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public void setFromType(String fromType) {
                this.fromType = fromType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUrgentrepairStatus(int urgentrepairStatus) {
                this.urgentrepairStatus = urgentrepairStatus;
            }

            public void setBreakdownId(int breakdownId) {
                this.breakdownId = breakdownId;
            }

            public void setDisposalCompany(String disposalCompany) {
                this.disposalCompany = disposalCompany;
            }

            public void setDisposalPersonPhone(String disposalPersonPhone) {
                this.disposalPersonPhone = disposalPersonPhone;
            }

            public void setSuspensionTime(String suspensionTime) {
                this.suspensionTime = suspensionTime;
            }

            public long getElevatorId() {
                return elevatorId;
            }

            public String getAddress() {
                return address;
            }

            public String getLongitudeAndLatitude() {
                return longitudeAndLatitude;
            }

            public String getElevatorName() {
                return elevatorName;
            }

            public String getElevatorFloor() {
                return elevatorFloor;
            }

            public String getDisposalPerson() {
                return disposalPerson;
            }

            public String getBreakdownFaultType() {
                return breakdownFaultType;
            }

            /**
             * Returns the raw status code; mapping it to a label is left to callers.
             */
            public int getBreakdownStatus() {
                return breakdownStatus;
            }

            public String getCompletionTime() {
                return completionTime;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public String getFromType() {
                return fromType;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Returns 0 when never set, which matches the value RepairEntity documents for a task
             * that is not urgent.
             */
            public int getUrgentrepairStatus() {
                return urgentrepairStatus;
            }

            public int getBreakdownId() {
                return breakdownId;
            }

            public String getDisposalCompany() {
                return disposalCompany;
            }

            public String getDisposalPersonPhone() {
                return disposalPersonPhone;
            }

            /**
             * Returns null until setSuspensionTime is called.
             */
            public String getSuspensionTime() {
                return suspensionTime;
            }
        }
    }
}
