/*
 * Wraps a maintenance list together with the finished and unfinished counts, the same pair of
 * numbers that ZhongTi_TaskNumber_EventBus carries.
 */
package mvp.Model.ResponseBean;

import java.util.List;

/**
 * Description:保养列表基类
 */
public class ZhongTi_MaintainList_BaseBean {

    /**
     * Items are ZhongTi_MaintainList_Bean; the list stays null until setMaintainList or reflective
     * mapping fills it.
     */
    private List<ZhongTi_MaintainList_Bean> maintainList;
    private int finishNum;
    private int unFinishNum;

    public List<ZhongTi_MaintainList_Bean> getMaintainList() {
        return maintainList;
    }

    public void setMaintainList(List<ZhongTi_MaintainList_Bean> maintainList) {
        this.maintainList = maintainList;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getUnFinishNum() {
        return unFinishNum;
    }

    public void setUnFinishNum(int unFinishNum) {
        this.unFinishNum = unFinishNum;
    }
}
