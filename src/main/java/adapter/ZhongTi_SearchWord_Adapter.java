/*
 * Lists admin unit names and colors the first occurrence of the current search word blue, by
 * building HTML and passing it through Html.fromHtml. The word is set through changeText, which
 * does not refresh the list, so the caller must notify the adapter afterwards for visible rows to
 * rebind.
 */
package adapter;

import android.content.Context;
import android.text.Html;

import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_KeyWord_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * @des：搜索关键字展示
 */

public class ZhongTi_SearchWord_Adapter extends SuperAdapter<ZhongTi_KeyWord_Bean> {
    private String changeStr = "";

    public ZhongTi_SearchWord_Adapter(Context context, List<ZhongTi_KeyWord_Bean> items, int layoutResId) {
        super(context, items, layoutResId);

    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ZhongTi_KeyWord_Bean unity_bean) {

        // getAdminUnitName must be non-null. A name without the word is shown as plain text.
        if (unity_bean .getAdminUnitName().contains(changeStr)) {
            // For example, the name "ABCD" with the word "BC" gives a start of 1 and a length of
            // 2, which splits into "A", "BC" and "D", with "BC" wrapped in the font tag.
            int startColor = unity_bean.getAdminUnitName().indexOf(changeStr);
            int endColor = changeStr.length();

            String startstr = unity_bean.getAdminUnitName().substring(0, startColor);
            String changestr1 = unity_bean.getAdminUnitName().substring(startColor, startColor + endColor);
            String endStr = unity_bean.getAdminUnitName().substring(startColor + endColor,
                    unity_bean.getAdminUnitName().length());

            holder.setText(R.id.company_name, Html.fromHtml(startstr + "<font color=#417ce2>" +
                    changestr1 + "</font>" + endStr));
        } else {
            holder.setText(R.id.company_name, unity_bean.getAdminUnitName());
        }

    }

    /**
     * This only stores the word; rows are recolored when they are next bound.
     */
    public void changeText(String changeStr) {
        this.changeStr = changeStr;
    }
}
