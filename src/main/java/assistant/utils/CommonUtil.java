/*
 * Static helpers for Android screens. They place a phone call through an intent, size a GridView
 * to the summed height of its rows so it shows every item without scrolling, and hide the soft
 * keyboard for a given input field.
 */
package assistant.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

public class CommonUtil {
    /**
     * 打电话
     * @param mContext 上下文
     * @param phone 电话号码
     */
    public static void callPhone(Context mContext,String phone){
        // ACTION_CALL dials at once instead of opening the dialer, so the app needs the CALL_PHONE
        // permission or startActivity throws a SecurityException.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mContext.startActivity(intent);
    }
    /**
     * 根据数据项的数量，动态通过计算得出的数值来动态设置GridView的高度
     */
    public static void setGridViewHeight(GridView gridview) {
        // 获取GridView对应的Adapter
        ListAdapter adapter = gridview.getAdapter();
        if (adapter == null) {
            return;
        }
        // 每行显示的个数
        int columns = gridview.getNumColumns();
        int totalHeight = 0;
        // Steps one row at a time and measures only the first item of each row; with 7 items and 3
        // columns, i takes 0, 3 and 6, so three row heights are summed.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            // 每行只取第一项的高度
            View listItem = adapter.getView(i, null, gridview);
            // Zero measure specs are UNSPECIFIED, so each item reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        params.height = totalHeight;
        gridview.setLayoutParams(params);
    }
    /***
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Context activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
