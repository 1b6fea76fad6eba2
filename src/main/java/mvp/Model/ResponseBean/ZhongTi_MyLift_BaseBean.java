/*
 * Wraps a list of lift beans. The accessors are named for elevatorList, but the field they read
 * and write is brandlist.
 */
package mvp.Model.ResponseBean;

import java.util.List;

/**
 * Description:电梯列表基类
 */
public class ZhongTi_MyLift_BaseBean {

    private List<ZhongTi_MyLift_Bean> brandlist;

    public List<ZhongTi_MyLift_Bean> getElevatorList() {
        return brandlist;
    }

    public void setElevatorList(List<ZhongTi_MyLift_Bean> brandlist) {
        this.brandlist = brandlist;
    }
}
