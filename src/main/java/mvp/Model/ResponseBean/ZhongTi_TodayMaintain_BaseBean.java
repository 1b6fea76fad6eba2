/*
 * Bundles one daily count summary with a list of maintenance records. The two are independent
 * fields, and either may be null.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_TodayMaintain_BaseBean {


    /**
     * maintainNum holds a whole ZhongTi_TodayMaintain_Bean summary object rather than a number,
     * and it stays null until set.
     */
    private ZhongTi_TodayMaintain_Bean maintainNum;
    private List<ZhongTi_MaintainList_Bean> maintainList;

    public ZhongTi_TodayMaintain_Bean getMaintainNum() {
        return maintainNum;
    }

    public void setMaintainNum(ZhongTi_TodayMaintain_Bean maintainNum) {
        this.maintainNum = maintainNum;
    }

    public List<ZhongTi_MaintainList_Bean> getMaintainList() {
        return maintainList;
    }

    public void setMaintainList(List<ZhongTi_MaintainList_Bean> maintainList) {
        this.maintainList = maintainList;
    }
}
