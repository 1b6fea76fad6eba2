/*
 * Paged list response: page and totalPage give the position within the paging, and list holds one
 * ListBean per entry. Each entry has an id, name, project, register code, date and qualification
 * flag, all kept as Strings. Only getters exist, so the fields are filled directly rather than
 * through setters.
 */
package bean;

import java.util.List;

/**
 * Description:年检列表
 */
public class NianJianListBean {

    private int page;
    private int totalPage;
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String annualInspectionLogId;
        private String elevatorName;
        private String buindName;//所在项目
        private String regCode;//电梯注册代码
        private String createTime;//检验日期
        private String isQualify;//是否合格

        public String getAnnualInspectionLogId() {
            return annualInspectionLogId;
        }

        public String getElevatorName() {
            return elevatorName;
        }

        public String getBuindName() {
            return buindName;
        }

        public String getRegCode() {
            return regCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsQualify() {
            return isQualify;
        }
    }
}
