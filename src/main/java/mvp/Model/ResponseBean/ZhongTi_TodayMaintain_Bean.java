/*
 * Holds five daily maintenance counts, all as strings, with plain accessors and no arithmetic
 * between them.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_TodayMaintain_Bean {

    /**
     * Every count here is a String, so a ratio such as done out of planned needs parsing and a
     * guard against null or empty text. For example, with "5" planned and "3" done, the caller
     * parses both and gets 3 of 5.
     */
    private String maintainPlanNum;//当天保养数量
    /**
     * The field and its accessors are spelled maintainLogNun, and any name-based mapping must use
     * that exact spelling.
     */
    private String maintainLogNun;//当天保养完成数量
    private String overdueMaintainNum;//当时保养逾期数量
    private String overdueEndMaintainNum;//当天逾期完成数量
    /**
     * The total is stored as given. Nothing here computes it from, or checks it against, the other
     * counts.
     */
    private String maintainSum;//今日保养总数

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
