/*
 * Holds one maintenance unit returned by a keyword search, as an id and display-name pair of
 * strings with plain accessors.
 */
package mvp.Model.ResponseBean;

/**
 * Description:关键字搜索的维保单位
 */
public class ZhongTi_KeyWord_Bean {

    private String adminUnitId;
    private String adminUnitName;

    public String getAdminUnitId() {
        return adminUnitId;
    }

    public void setAdminUnitId(String adminUnitId) {
        this.adminUnitId = adminUnitId;
    }

    public String getAdminUnitName() {
        return adminUnitName;
    }

    public void setAdminUnitName(String adminUnitName) {
        this.adminUnitName = adminUnitName;
    }
}
