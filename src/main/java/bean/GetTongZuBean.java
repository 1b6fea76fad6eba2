/*
 * Nested response bean: a result code plus a data object that wraps a list of members, each with
 * an id, name, portrait and selected flag. All three classes are plain getter/setter holders with
 * no logic, so a parser or a caller fills them field by field.
 */
package bean;

import java.util.List;

/**
 * Description:同组成员
 */
public class GetTongZuBean {

    /**
     * Kept as a String, so any success check compares text rather than a number.
     */
    private String resultCode;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Left null until it is set, so callers must handle a missing list before iterating.
         */
        private List<GroupUserListBean> groupUserList;

        public List<GroupUserListBean> getGroupUserList() {
            return groupUserList;
        }

        public void setGroupUserList(List<GroupUserListBean> groupUserList) {
            this.groupUserList = groupUserList;
        }

        public static class GroupUserListBean {

            /**
             * Boxed Long, so an absent id stays null rather than becoming 0.
             */
            private Long groupUserId;
            private String groupUserName;
            private String portrait;
            private boolean select;//是否选中

            public Long getGroupUserId() {
                return groupUserId;
            }

            public void setGroupUserId(Long groupUserId) {
                this.groupUserId = groupUserId;
            }

            public String getGroupUserName() {
                return groupUserName;
            }

            public void setGroupUserName(String groupUserName) {
                this.groupUserName = groupUserName;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
