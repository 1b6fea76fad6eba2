/*
 * Holds finished and unfinished task counts as ints. Both read 0 when never set, so a missing
 * count cannot be told apart from a real zero.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_TaskCount_Bean {
    private int unFinishNum;
    private int finishNum;

    public int getUnFinishNum() {
        return unFinishNum;
    }

    public void setUnFinishNum(int unFinishNum) {
        this.unFinishNum = unFinishNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }
}
