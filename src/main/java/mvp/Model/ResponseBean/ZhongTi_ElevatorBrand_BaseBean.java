/*
 * Response wrapper for a list of elevator brand records; the list stays null until setBrandList is
 * called.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_ElevatorBrand_BaseBean {
    private List<ZhongTi_ElevatorBrand_Bean> brandList;

    public List<ZhongTi_ElevatorBrand_Bean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<ZhongTi_ElevatorBrand_Bean> brandList) {
        this.brandList = brandList;
    }
}
