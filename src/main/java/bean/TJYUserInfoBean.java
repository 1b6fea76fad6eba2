/*
 * Wraps one AdminUserBean holding the user's id, name, account, portrait and type; both classes
 * expose only getters.
 */
package bean;

/**
 * Description:特检院用户信息
 */
public class TJYUserInfoBean {

    private AdminUserBean adminUser;

    public AdminUserBean getAdminUser() {
        return adminUser;
    }

    public static class AdminUserBean {

        /**
         * Primitive long, so it reads 0 when never filled.
         */
        private long userId;
        private String name;
        private String userAccount;
        private String portrait;
        private String userType;

        public long getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getUserType() {
            return userType;
        }
    }
}
