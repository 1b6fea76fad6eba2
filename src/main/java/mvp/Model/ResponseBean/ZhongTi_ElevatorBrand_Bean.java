/*
 * Holds one elevator brand's id, icon and name as plain strings, and the setters store values as
 * given with no validation; ZhongTi_ElevatorBrand_SortBean's constructor takes the same three
 * strings and adds a pinyin sort key.
 */
package mvp.Model.ResponseBean;

/**
 * Description:电梯品牌
 */
public class ZhongTi_ElevatorBrand_Bean {

    private String brandId;
    private String brandIcon;
    private String brandName;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
