/*
 * Holds one maintenance-list reply in three nested layers. The top object has a result code and a
 * reason, DataEntity has three counters and a list, and each MaintainListEntity is one row of that
 * list. Every class only stores what its setters receive and returns it unchanged through its
 * getters. Nothing is computed, checked or converted. Unset object fields read as null and unset
 * numbers read as 0. So when no data was set, getData() returns null, and callers must test it
 * before reaching the counters or the list.
 */
package assistant.bean.response;

import java.util.List;

public class MaintainSureBean {

    /**
     * The nested classes are non-static inner classes. Code that builds them directly needs an
     * enclosing instance, as in bean.new DataEntity(). MaintainListEntity likewise needs a
     * DataEntity, as in data.new MaintainListEntity().
     */
    private DataEntity data;
    private String reason;
    /**
     * resultCode and reason are plain strings that the bean never reads. Whether data is filled in
     * does not depend on them here.
     */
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
         * The three counters are stored independently. Nothing ties maintainSum to finishNum plus
         * unFinishNum, so values of 5, 3 and 1 are kept exactly as given.
         */
        private int maintainSum;
        private int finishNum;
        private int unFinishNum;
        private List<MaintainListEntity> maintainList;

        public void setMaintainSum(int maintainSum) {
            this.maintainSum = maintainSum;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public void setUnFinishNum(int unFinishNum) {
            this.unFinishNum = unFinishNum;
        }

        /**
         * Keeps the caller's list reference itself, and getMaintainList returns that same
         * reference. Adding or removing rows through either side changes what the bean holds.
         */
        public void setMaintainList(List<MaintainListEntity> maintainList) {
            this.maintainList = maintainList;
        }

        public int getMaintainSum() {
            return maintainSum;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public int getUnFinishNum() {
            return unFinishNum;
        }

        public List<MaintainListEntity> getMaintainList() {
            return maintainList;
        }

        public class MaintainListEntity {

            /**
             * Ids are long, while status, type and the day counts are int. Times and dates are
             * text in whatever form was set, and nothing here parses or compares them.
             */
            private long elevatorId;
            private String housingName;
            private String maintainTime;
            private String address;
            private int maintainStatus;
            private String elevatorName;
            private int maintainType;
            private long userid;
            private String userName;
            private long planId;
            private String planDate;
            private String registerCode;
            private String safetyOfficerConfirmTime;
            /**
             * deadlineNumOfDays and maintainNumOfDays are stored numbers, not worked out from
             * planDate or maintainTime. A row with no value set reports 0 for each.
             */
            private int deadlineNumOfDays;
            private int iswb;
            private int maintainNumOfDays;

            public void setMaintainTime(String maintainTime) {
                this.maintainTime = maintainTime;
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

            /**
             * This field is declared after the setter that writes it, which Java allows. It starts
             * null like the other string fields.
             */
            private String createTime;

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

            public void setRegisterCode(String registerCode) {
                this.registerCode = registerCode;
            }

            public String getMaintainTime() {
                return maintainTime;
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

            public int getDeadlineNumOfDays() {
                return deadlineNumOfDays;
            }

            public int getMaintainStatus() {
                return maintainStatus;
            }

            public int getMaintainType() {
                return maintainType;
            }

            public String getRegisterCode() {
                return registerCode;
            }

            public long getElevatorId() {
                return elevatorId;
            }

            public void setElevatorId(long elevatorId) {
                this.elevatorId = elevatorId;
            }
        }
    }
}
