/*
 * Response wrapper for a keyword search; its list is named maintainList, holds keyword records and
 * is null until set.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_KeyWord_BaseBean {
    private List<ZhongTi_KeyWord_Bean> maintainList;

    public List<ZhongTi_KeyWord_Bean> getMaintainList() {
        return maintainList;
    }

    public void setMaintainList(List<ZhongTi_KeyWord_Bean> maintainList) {
        this.maintainList = maintainList;
    }
}
