/*
 * Month view with a centered title above a seven-column MyGridView. setTheDay rebuilds the cell
 * list, one blank per weekday before the 1st and then one entry per day, and hands it to the
 * adapter from createAdapter, which subclasses override. A tap on a day cell becomes a yyyy-MM-dd
 * string and goes through onDaySelect to the listener. setPlanDateList must be called before
 * setTheDay for the plan dates to reach the adapter.
 */
package widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import adapter.CalGridViewAdapter;
import mvp.Model.ResponseBean.ZhongTi_PlanDate_Bean;

/**
 * 一个月的日历：月份标题 + 7 列日期格子（周日开始），点击日期回调 yyyy-MM-dd
 */
public class MyCalendar extends LinearLayout implements AdapterView.OnItemClickListener {

    protected Context context;
    private TextView tvMonth;
    private MyGridView gridView;
    /**
     * Cells hold "yyyy-MM,day", or "yyyy-MM, " for a blank. onItemClick parses the same format, so
     * the two must change together.
     */
    private List<String> gvList = new ArrayList<>();
    private List<ZhongTi_PlanDate_Bean> planDateList;
    private OnDaySelectListener onDaySelectListener;

    public MyCalendar(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        tvMonth = new TextView(context);
        tvMonth.setGravity(Gravity.CENTER);
        tvMonth.setTextSize(16);
        tvMonth.setPadding(0, 20, 0, 20);
        addView(tvMonth);
        gridView = new MyGridView(context);
        gridView.setNumColumns(7);
        gridView.setOnItemClickListener(this);
        addView(gridView);
    }

    public void setPlanDateList(List<ZhongTi_PlanDate_Bean> planDateList) {
        this.planDateList = planDateList;
    }

    /**
     * 显示该日期所在的月份
     */
    public void setTheDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moving to the 1st makes DAY_OF_WEEK give the column the month starts in.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        tvMonth.setText(new SimpleDateFormat("yyyy年MM月").format(calendar.getTime()));
        String month = new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
        gvList.clear();
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on Sunday gets no blanks and one
        // starting on Wednesday (4) gets three.
        for (int i = 1; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            gvList.add(month + ", ");
        }
        // getActualMaximum accounts for month length and leap years.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= max; day++) {
            gvList.add(month + "," + day);
        }
        gridView.setAdapter(createAdapter(gvList));
    }

    protected BaseAdapter createAdapter(List<String> gvList) {
        return new CalGridViewAdapter(context, gvList, "", "", planDateList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String[] arr = gvList.get(position).split(",");
        // Splitting "yyyy-MM, " on the comma yields a single space, which marks a blank cell; taps
        // on it are ignored.
        if (" ".equals(arr[1])) {
            return;
        }
        // Pads one-digit days, so "yyyy-MM,7" becomes "yyyy-MM-07".
        String day = arr[1].length() < 2 ? "0" + arr[1] : arr[1];
        onDaySelect(view, arr[0] + "-" + day);
    }

    protected void onDaySelect(View view, String day) {
        if (onDaySelectListener != null) {
            onDaySelectListener.onDaySelectListener(view, day);
        }
    }

    public void setOnDaySelectListener(OnDaySelectListener onDaySelectListener) {
        this.onDaySelectListener = onDaySelectListener;
    }

    public interface OnDaySelectListener {
        void onDaySelectListener(View view, String day);
    }
}
