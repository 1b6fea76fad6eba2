/*
 * Wraps one repair detail bean under the faultDetail property. The field is package-private, so
 * code in the same package can reach it without going through the accessors.
 */
package mvp.Model.ResponseBean;

/**
 * Description:详情页的bean类
 */
public class ZhongTi_RepairDetail_BaseBean {


    ZhongTi_RepairDetail_Bean faultDetail;

    public ZhongTi_RepairDetail_Bean getFaultDetail() {
        return faultDetail;
    }

    public void setFaultDetail(ZhongTi_RepairDetail_Bean faultDetail) {
        this.faultDetail = faultDetail;
    }
}
