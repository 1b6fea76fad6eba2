/*
 * Wraps a single ZhongTi_MaintainDetail_Bean in maintainDeatil, which is package-private, so
 * classes in this package can read it without the getter.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_MaintainDetail_BaseBean {
    ZhongTi_MaintainDetail_Bean maintainDeatil;

    public ZhongTi_MaintainDetail_Bean getMaintainDeatil() {
        return maintainDeatil;
    }

    public void setMaintainDeatil(ZhongTi_MaintainDetail_Bean maintainDeatil) {
        this.maintainDeatil = maintainDeatil;
    }
}
