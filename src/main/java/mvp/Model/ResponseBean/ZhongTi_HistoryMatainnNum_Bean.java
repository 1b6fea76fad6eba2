/*
 * Summary counters for the maintenance history, each carried as a String that callers must parse
 * before doing any arithmetic.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_HistoryMatainnNum_Bean {
    private String maintainPlanNum ; //计划保养电梯数
    /**
     * Field and accessors use the spelling maintainLogNun, so renaming the field also renames the
     * accessors that callers use.
     */
    private String maintainLogNun ;
    private String overdueMaintainNum; //超期未保电梯数
    /**
     * Has no description and is held and returned unchanged like the other counts.
     */
    private String overdueEndMaintainNum ;
    /**
     * The total is stored as given; it is not computed from the other counts here.
     */
    private String maintainSum;
    public String getMaintainPlanNum() {
        return maintainPlanNum;
    }

    public void setMaintainPlanNum(String maintainPlanNum) {
        this.maintainPlanNum = maintainPlanNum;
    }

    public String getMaintainLogNun() {
        return maintainLogNun;
    }

    public void setMaintainLogNun(String maintainLogNun) {
        this.maintainLogNun = maintainLogNun;
    }

    public String getOverdueMaintainNum() {
        return overdueMaintainNum;
    }

    public void setOverdueMaintainNum(String overdueMaintainNum) {
        this.overdueMaintainNum = overdueMaintainNum;
    }

    public String getOverdueEndMaintainNum() {
        return overdueEndMaintainNum;
    }

    public void setOverdueEndMaintainNum(String overdueEndMaintainNum) {
        this.overdueEndMaintainNum = overdueEndMaintainNum;
    }

    public String getMaintainSum() {
        return maintainSum;
    }

    public void setMaintainSum(String maintainSum) {
        this.maintainSum = maintainSum;
    }

}
