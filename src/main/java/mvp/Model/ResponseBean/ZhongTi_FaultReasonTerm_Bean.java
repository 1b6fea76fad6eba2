/*
 * One selectable fault-reason entry made of a code, its description and a local selection flag.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_FaultReasonTerm_Bean {
    private String breakdownCode;//故障原因代码
    private String breakdownAnalyse;//故障原因描述
    /**
     * False by default; setSelected changes it in place on the same instance that any list holding
     * it refers to.
     */
    private boolean isSelected; //是否被选中

    public String getBreakdownCode() {
        return breakdownCode;
    }

    public void setBreakdownCode(String breakdownCode) {
        this.breakdownCode = breakdownCode;
    }

    public String getBreakdownAnalyse() {
        return breakdownAnalyse;
    }

    public void setBreakdownAnalyse(String breakdownAnalyse) {
        this.breakdownAnalyse = breakdownAnalyse;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
