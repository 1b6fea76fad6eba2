/*
 * Models the project list for an elevator's maintenance, inspection, declaration or repair work:
 * the outer bean holds a list of ProjectBean items, and each item holds a list of LogListBean
 * records of earlier results with their pictures. No setters or constructors are declared, so
 * every field keeps its Java default (null or 0) unless it is filled reflectively.
 */
package mvp.Model.ResponseBean;

import java.util.List;

/**
 * Description:保养/检验/申报/维修的项目
 */
public class MaintainProjectBean {

    private List<ProjectBean> project;

    public List<ProjectBean> getProject() {
        return project;
    }

    public static class ProjectBean {

        /**
         * Boxed, so the id can be null when absent.
         */
        private Long elevatorMaintainItemId;
        private String maintainProject;//项目名称
        private String maintainRequirement;//项目要求
        private String remark;//备注
        private String isMaintain;//"1"可去维修
        private List<LogListBean> logList;//维修记录

        public Long getElevatorMaintainItemId() {
            return elevatorMaintainItemId;
        }

        public String getMaintainProject() {
            return maintainProject;
        }

        public String getMaintainRequirement() {
            return maintainRequirement;
        }

        public String getRemark() {
            return remark;
        }

        public String getIsMaintain() {
            return isMaintain;
        }

        public List<LogListBean> getLogList() {
            return logList;
        }

        public static class LogListBean {

            private String remark;
            private String createTime;
            private int state;//1符合 2不符合
            private List<String> picList;

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Returns 0 when the field was never filled, which is neither of the two documented
             * states.
             */
            public int getState() {
                return state;
            }

            public List<String> getPicList() {
                return picList;
            }
        }
    }
}
