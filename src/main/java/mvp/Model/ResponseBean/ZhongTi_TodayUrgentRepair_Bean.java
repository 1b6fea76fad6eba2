/*
 * Holds unfinished, finished and total task counts, each as a string.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_TodayUrgentRepair_Bean {

    private String unFinishNum;
    private String finishNum;
    /**
     * taskNum is its own field, and nothing here checks that it equals finishNum plus unFinishNum.
     */
    private String taskNum;

    public String getUnFinishNum() {
        return unFinishNum;
    }

    public void setUnFinishNum(String unFinishNum) {
        this.unFinishNum = unFinishNum;
    }

    public String getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(String finishNum) {
        this.finishNum = finishNum;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }
}
