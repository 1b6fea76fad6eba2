/*
 * Models a response made of a reason, a result code and a data part that carries a summary of
 * maintenance counts plus a list of individual maintenance entries. The nesting runs from
 * TodayMaintainBean to DataEntity, then to MaintainNumEntity and MaintainListEntity. Each level is
 * a non-static inner class, so an inner object can only be created through an instance of the
 * level that encloses it. Every accessor stores or returns its field unchanged, and no count is
 * computed from the list, so the summary and the list can disagree if they are set independently.
 */
package assistant.bean.response;

import java.util.List;

public class TodayMaintainBean {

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
     * Reaching a list entry takes getData().getMaintainList().get(i), and getData() or
     * getMaintainList() yields null when never set, so callers must check each step.
     */
    public class DataEntity {

        private MaintainNumEntity maintainNum;
        /**
         * The setter stores the list reference it is given, so later changes the caller makes to
         * that list show through getMaintainList.
         */
        private List<MaintainListEntity> maintainList;

        public void setMaintainNum(MaintainNumEntity maintainNum) {
            this.maintainNum = maintainNum;
        }

        public void setMaintainList(List<MaintainListEntity> maintainList) {
            this.maintainList = maintainList;
        }

        public MaintainNumEntity getMaintainNum() {
            return maintainNum;
        }

        public List<MaintainListEntity> getMaintainList() {
            return maintainList;
        }

        /**
         * Holds five independent counters; none is derived from another here, so maintainSum, for
         * example, is not checked against the other counts.
         */
        public class MaintainNumEntity {

            /**
             * The counters are ints that start at 0, so a count left unset reads the same as a
             * real count of zero.
             */
            private int overdueMaintainNum;
            private int maintainPlanNum;
            private int maintainSum;
            private int overdueEndMaintainNum;
            private int maintainLogNun;

            public void setOverdueMaintainNum(int overdueMaintainNum) {
                this.overdueMaintainNum = overdueMaintainNum;
            }

            public void setMaintainPlanNum(int maintainPlanNum) {
                this.maintainPlanNum = maintainPlanNum;
            }

            public void setMaintainSum(int maintainSum) {
                this.maintainSum = maintainSum;
            }

            public void setOverdueEndMaintainNum(int overdueEndMaintainNum) {
                this.overdueEndMaintainNum = overdueEndMaintainNum;
            }

            public void setMaintainLogNun(int maintainLogNun) {
                this.maintainLogNun = maintainLogNun;
            }

            public int getOverdueMaintainNum() {
                return overdueMaintainNum;
            }

            public int getMaintainPlanNum() {
                return maintainPlanNum;
            }

            public int getMaintainSum() {
                return maintainSum;
            }

            public int getOverdueEndMaintainNum() {
                return overdueEndMaintainNum;
            }

            public int getMaintainLogNun() {
                return maintainLogNun;
            }
        }

        /**
         * One maintenance entry: ids are longs, day counts and codes are ints, and every date or
         * time is a string kept as given, so no date arithmetic or ordering happens in this class.
         */
        public class MaintainListEntity {

            private String maintainTime;
            private long elevatorId;
            private String address;
            private int iswb;
            private String elevatorName;
            private String housingName;
            /**
             * maintainNumOfDays and deadlineNumOfDays are plain ints set from outside; neither is
             * computed here from planDate or maintainTime.
             */
            private int maintainNumOfDays;
            private String userName;
            private long userid;
            private String planDate;
            private String createTime;
            private String safetyOfficerConfirmTime;
            /**
             * planId and elevatorId are longs, so values beyond the int range are held without
             * loss.
             */
            private long planId;
            private int deadlineNumOfDays;
            /**
             * Status and type are raw int codes with no validation, so an unknown code is stored
             * just like a known one.
             */
            private int maintainStatus;
            private int maintainType;
            private String registerCode;

            public void setMaintainTime(String maintainTime) {
                this.maintainTime = maintainTime;
            }

            public void setElevatorId(long elevatorId) {
                this.elevatorId = elevatorId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setIswb(int iswb) {
                this.iswb = iswb;
            }

            public void setElevatorName(String elevatorName) {
                this.elevatorName = elevatorName;
            }

            public void setHousingName(String housingName) {
                this.housingName = housingName;
            }

            public void setMaintainNumOfDays(int maintainNumOfDays) {
                this.maintainNumOfDays = maintainNumOfDays;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserid(long userid) {
                this.userid = userid;
            }

            public void setPlanDate(String planDate) {
                this.planDate = planDate;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setSafetyOfficerConfirmTime(String safetyOfficerConfirmTime) {
                this.safetyOfficerConfirmTime = safetyOfficerConfirmTime;
            }

            public void setPlanId(long planId) {
                this.planId = planId;
            }

            public void setDeadlineNumOfDays(int deadlineNumOfDays) {
                this.deadlineNumOfDays = deadlineNumOfDays;
            }

            public void setMaintainStatus(int maintainStatus) {
                this.maintainStatus = maintainStatus;
            }

            public void setMaintainType(int maintainType) {
                this.maintainType = maintainType;
            }

            /**
             * The register code is a String, so leading zeros or letters in it are kept exactly as
             * given.
             */
            public void setRegisterCode(String registerCode) {
                this.registerCode = registerCode;
            }

            public String getMaintainTime() {
                return maintainTime;
            }

            public long getElevatorId() {
                return elevatorId;
            }

            public String getAddress() {
                return address;
            }

            public int getIswb() {
                return iswb;
            }

            public String getElevatorName() {
                return elevatorName;
            }

            public String getHousingName() {
                return housingName;
            }

            public int getMaintainNumOfDays() {
                return maintainNumOfDays;
            }

            public String getUserName() {
                return userName;
            }

            public long getUserid() {
                return userid;
            }

            /**
             * Returns the plan date string unparsed; comparing it with other dates is left to the
             * caller.
             */
            public String getPlanDate() {
                return planDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSafetyOfficerConfirmTime() {
                return safetyOfficerConfirmTime;
            }

            public long getPlanId() {
                return planId;
            }

            /**
             * Returns 0 when never set, the same value as a deadline of zero days.
             */
            public int getDeadlineNumOfDays() {
                return deadlineNumOfDays;
            }

            public int getMaintainStatus() {
                return maintainStatus;
            }

            public int getMaintainType() {
                return maintainType;
            }

            /**
             * Returns null until setRegisterCode has been called.
             */
            public String getRegisterCode() {
                return registerCode;
            }
        }
    }
}
