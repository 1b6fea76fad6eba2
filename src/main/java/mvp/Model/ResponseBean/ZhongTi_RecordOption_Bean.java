/*
 * Built only through the constructor; select is the one field that can change afterward, through
 * setSelect, while question and title stay fixed.
 */
package mvp.Model.ResponseBean;

/**
 * Description:保养记录的选项，title不为空的是分类标题，否则是问题项
 */
public class ZhongTi_RecordOption_Bean {

    private String question;//问题项
    private boolean select;//true正常 false不正常
    private String title;//分类标题

    public ZhongTi_RecordOption_Bean(String question, boolean select, String title) {
        this.question = question;
        this.select = select;
        this.title = title;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Toggles a question row between normal (true) and abnormal (false).
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }
}
