/*
 * Wraps one ZhongTi_MaintainList_Bean in a private field named maintainDeatil, the same property
 * name ZhongTi_MaintainDetail_BaseBean uses for a different bean type.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_MaintainDetails_BaseBean {
    private ZhongTi_MaintainList_Bean maintainDeatil;

    public ZhongTi_MaintainList_Bean getMaintainDeatil() {
        return maintainDeatil;
    }

    public void setMaintainDeatil(ZhongTi_MaintainList_Bean maintainDeatil) {
        this.maintainDeatil = maintainDeatil;
    }

}
