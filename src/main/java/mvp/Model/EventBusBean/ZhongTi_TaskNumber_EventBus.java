/*
 * Carries today's finished and unfinished task counts as one event object; both counts are fixed
 * by the constructor and can only be read afterward.
 */
package mvp.Model.EventBusBean;

/**
 * 今日任务已完成、未完成的数量
 */
public class ZhongTi_TaskNumber_EventBus {
    private int finishNum;
    private int unFinishNum;

    public ZhongTi_TaskNumber_EventBus(int finishNum, int unFinishNum) {
        this.finishNum = finishNum;
        this.unFinishNum = unFinishNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public int getUnFinishNum() {
        return unFinishNum;
    }
}
