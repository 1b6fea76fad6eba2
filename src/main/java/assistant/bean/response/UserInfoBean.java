/*
 * Mirrors a user-info response in three nested levels. The top level carries a result code and a
 * reason, its data holds a user, and the user holds profile and status strings. Every value, codes
 * and flags included, is kept as a String, so callers compare it with string literals. Nothing is
 * computed; the classes only store what their setters receive.
 */
package assistant.bean.response;

/**
 * 用户信息
 */
public class UserInfoBean {

    private String reason;
    private DataEntity data;
    /**
     * A String, not a number. TaskFragment treats "1" as success and "2" as an expired login, and
     * shows reason for any other value.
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

    /**
     * Static, so instances can exist without an enclosing UserInfoBean, as when they are built
     * from parsed data.
     */
    public static class DataEntity {

        private UserEntity user;

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public UserEntity getUser() {
            return user;
        }

        public static class UserEntity {

            private String userType;
            /**
             * TaskFragment reads this as the review state: "1" means approved, "2" means under
             * review, and anything else means the information is not yet completed.
             */
            private String examineStatus;
            /**
             * May be empty; TaskFragment then shows userAccount in its place.
             */
            private String name;
            private String company;
            private String userAccount;
            private String portrait;
            private String workLicense;
            private String startTime;
            private String endTime;
            private String safetyOfficerNumber;
            private String ifRead;

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setExamineStatus(String examineStatus) {
                this.examineStatus = examineStatus;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setUserAccount(String userAccount) {
                this.userAccount = userAccount;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public void setWorkLicense(String workLicense) {
                this.workLicense = workLicense;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setSafetyOfficerNumber(String safetyOfficerNumber) {
                this.safetyOfficerNumber = safetyOfficerNumber;
            }

            public void setIfRead(String ifRead) {
                this.ifRead = ifRead;
            }

            public String getUserType() {
                return userType;
            }

            public String getExamineStatus() {
                return examineStatus;
            }

            public String getName() {
                return name;
            }

            public String getCompany() {
                return company;
            }

            public String getUserAccount() {
                return userAccount;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getWorkLicense() {
                return workLicense;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getSafetyOfficerNumber() {
                return safetyOfficerNumber;
            }

            public String getIfRead() {
                return ifRead;
            }
        }
    }
}
