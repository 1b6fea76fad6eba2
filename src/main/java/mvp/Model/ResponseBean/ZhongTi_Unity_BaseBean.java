/*
 * Wraps the list of housing beans as housingList. The getter returns the stored list itself, which
 * is null until the setter is called.
 */
package mvp.Model.ResponseBean;

import java.util.List;

/**
 * Description:  获取小区的基类
 */
public class ZhongTi_Unity_BaseBean {

    private List<ZhongTi_Unity_Bean> housingList;

    public List<ZhongTi_Unity_Bean> getHousingList() {
        return housingList;
    }

    public void setHousingList(List<ZhongTi_Unity_Bean> housingList) {
        this.housingList = housingList;
    }
}
