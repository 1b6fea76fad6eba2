/*
 * Calendar month for picking a start and an end day. createAdapter passes the chosen in and out
 * days to CalGridViewAdapter1 instead of the plan dates. It declares its own listener type;
 * onDaySelect uses that listener when it is set and otherwise falls back to the base class
 * listener.
 */
package widget;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

import adapter.CalGridViewAdapter1;

/**
 * 选择开始、结束日期用的月历，标出已选的起止日期和其间的日期
 */
public class MyCalendar1 extends MyCalendar {

    /**
     * These are empty strings until set, and setInDay and setOutDay must come before setTheDay to
     * reach the adapter.
     */
    private String inday = "", outday = "";
    private OnDaySelectListener onDaySelectListener;

    public MyCalendar1(Context context) {
        super(context);
    }

    public void setInDay(String inday) {
        this.inday = inday;
    }

    public void setOutDay(String outday) {
        this.outday = outday;
    }

    @Override
    protected BaseAdapter createAdapter(List<String> gvList) {
        return new CalGridViewAdapter1(context, gvList, inday, outday);
    }

    @Override
    protected void onDaySelect(View view, String day) {
        if (onDaySelectListener != null) {
            onDaySelectListener.onDaySelectListener(view, day);
        } else {
            super.onDaySelect(view, day);
        }
    }

    /**
     * This overloads the base setter rather than overriding it, because the parameter is this
     * class's own interface type.
     */
    public void setOnDaySelectListener(OnDaySelectListener onDaySelectListener) {
        this.onDaySelectListener = onDaySelectListener;
    }

    public interface OnDaySelectListener {
        void onDaySelectListener(View view, String day);
    }
}
