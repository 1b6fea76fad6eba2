/*
 * Holds the reply that carries one user's profile, in three levels: a result code and reason, a
 * DataEntity, and a single UserEntity inside it. Each class just stores what its setters receive
 * and returns it through its getters, with no checks between fields. Any level left unset reads as
 * null, so callers walking getData().getUser() must test each step.
 */
package assistant.bean.response;

/**
 * Description:完善信息返回体
 */
public class PerfectInfoBean {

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

    /**
     * Non-static inner class. Building one in code needs a PerfectInfoBean instance, and
     * UserEntity in turn needs a DataEntity.
     */
    public class DataEntity {

        /**
         * Only one user is held. Setting it again replaces the earlier object.
         */
        private UserEntity user;

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public UserEntity getUser() {
            return user;
        }

        public class UserEntity {

            /**
             * Every user field except examineStatus is a String, including startTime and endTime.
             * Comparing or ordering those times therefore needs parsing by the caller, since none
             * is done here.
             */
            private String workLicenseBehind;
            private String userAccount;
            private String workLicense;
            private String name;
            private String workLicenseFront;
            private String company;
            private String endTime;
            private String userType;
            private String portrait;
            private String startTime;
            /**
             * examineStatus is an int that defaults to 0 when never set. A reply that omitted it
             * therefore cannot be told apart from one that set it to 0.
             */
            private int examineStatus;
            /**
             * Kept as text rather than a number, so any leading zeros in the value are preserved
             * as given.
             */
            private String safetyOfficerNumber;

            public void setWorkLicenseBehind(String workLicenseBehind) {
                this.workLicenseBehind = workLicenseBehind;
            }

            public void setUserAccount(String userAccount) {
                this.userAccount = userAccount;
            }

            public void setWorkLicense(String workLicense) {
                this.workLicense = workLicense;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setWorkLicenseFront(String workLicenseFront) {
                this.workLicenseFront = workLicenseFront;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public void setExamineStatus(int examineStatus) {
                this.examineStatus = examineStatus;
            }

            public void setSafetyOfficerNumber(String safetyOfficerNumber) {
                this.safetyOfficerNumber = safetyOfficerNumber;
            }

            public String getWorkLicenseBehind() {
                return workLicenseBehind;
            }

            public String getUserAccount() {
                return userAccount;
            }

            public String getWorkLicense() {
                return workLicense;
            }

            public String getName() {
                return name;
            }

            public String getWorkLicenseFront() {
                return workLicenseFront;
            }

            public String getCompany() {
                return company;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getUserType() {
                return userType;
            }

            public String getPortrait() {
                return portrait;
            }

            public int getExamineStatus() {
                return examineStatus;
            }

            public String getSafetyOfficerNumber() {
                return safetyOfficerNumber;
            }
        }
    }
}
