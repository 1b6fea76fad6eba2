/*
 * Models a response made of a reason, a result code and a data part whose single user object holds
 * account details, an access token, a push id, a numeric user id and several status strings. Each
 * level is a non-static inner class, so a UserEntity is created through a DataEntity, which is in
 * turn created through a UserLoginBean. Accessors store and return values unchanged.
 */
package assistant.bean.response;

public class UserLoginBean {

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
         * Null until setUser is called, so getData().getUser() can still yield null even when data
         * is present.
         */
        private UserEntity user;

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public UserEntity getUser() {
            return user;
        }

        public class UserEntity {

            private String pushId;
            private String userAccount;
            private String name;
            private String company;
            /**
             * userType and examineStatus are strings, not numeric codes, so any comparison against
             * them must compare text.
             */
            private String userType;
            /**
             * The access token is held as the string reference it was given, and this class has no
             * means to clear it.
             */
            private String accessToken;
            /**
             * Held as a long, so ids beyond the int range are kept without loss; the value is 0
             * until set.
             */
            private long userId;
            private String examineStatus;
            private String ifRead;

            public String getIfRead() {
                return ifRead;
            }

            /**
             * ifRead is a string, so an unset value is null rather than false.
             */
            public void setIfRead(String ifRead) {
                this.ifRead = ifRead;
            }

            public void setPushId(String pushId) {
                this.pushId = pushId;
            }

            public void setUserAccount(String userAccount) {
                this.userAccount = userAccount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setAccessToken(String accessToken) {
                this.accessToken = accessToken;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setExamineStatus(String examineStatus) {
                this.examineStatus = examineStatus;
            }

            public String getPushId() {
                return pushId;
            }

            public String getUserAccount() {
                return userAccount;
            }

            public String getName() {
                return name;
            }

            public String getCompany() {
                return company;
            }

            public String getUserType() {
                return userType;
            }

            public String getAccessToken() {
                return accessToken;
            }

            public long getUserId() {
                return userId;
            }

            public String getExamineStatus() {
                return examineStatus;
            }
        }
    }
}
