/*
 * Wraps one page of elevator search results: the list of lifts plus a page count.
 */
package mvp.Model.ResponseBean;

import java.util.List;

/**
 * Description:电梯搜索基类
 */
public class ZhongTi_SearchMyLift_BaseBean {

    /**
     * Defaults to 0 when unset.
     */
    private int pages;
    private List<ZhongTi_MyLift_Bean> unitlist;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ZhongTi_MyLift_Bean> getUnitlist() {
        return unitlist;
    }

    public void setUnitlist(List<ZhongTi_MyLift_Bean> unitlist) {
        this.unitlist = unitlist;
    }
}
