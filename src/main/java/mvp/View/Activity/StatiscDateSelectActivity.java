/*
 * Shows a scrolling calendar from six months back (via DateUtils.dateAddMonth) up to today and
 * lets the user pick a start and end day, which it returns to the caller. onCreate sets up the
 * date formats and reads the last saved range from SharedPreferences_Date. init then builds one
 * MyCalendar1 per month string from getDateList and scrolls to the bottom. Each tap arrives in
 * onDaySelectListener: the first valid tap marks the start and waits, and a second tap on the same
 * or a later day saves dateIn and dateOut and finishes with result code 1, carrying startTime and
 * endTime. Calendar cells are reached through static fields of CalGridViewAdapter1, which
 * onDestroy clears.
 */
package mvp.View.Activity;

import adapter.CalGridViewAdapter1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import utils.DateUtils;
import utils.SharedPreferencesHelper;

import widget.MyCalendar1;

/**
 * 选择开始和结束日期
 */
@Route(path = "/ARouterHttp/zhongti/SelectDateActivity")
public class StatiscDateSelectActivity extends Activity implements
        MyCalendar1.OnDaySelectListener {

    private LinearLayout ll;
    private LinearLayout ll_top;
    private MyCalendar1 c1;

    private TextView cancel;
    /**
     * Start and end of the range picked in this session; both begin null, so a saved range is only
     * displayed and is never reused as the start.
     */
    private String inday;
    private String outday;
    SimpleDateFormat simpleDateFormat;
    SimpleDateFormat formatYear;
    SimpleDateFormat formatDay;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Last saved range, null when nothing was saved; each month view is given it to mark.
     */
    private String sp_inday;
    private String sp_outday;
    /**
     * Today as yyyy-MM-dd; taps on later days are ignored.
     */
    String nowday;
    ScrollView scrollView;

    /**
     * setStatusBarColor needs API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //状态栏
        //5.0 全透明实现
        Window window = getWindow();
        //清除透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置 布局延伸到状态栏下
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //设置 状态栏背景色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.date_select);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "SharedPreferences_Date");

        // The default is null, not empty, so the !"".equals checks below are true when nothing was
        // saved.
        sp_inday = (String) sharedPreferencesHelper.getSharedPreference("dateIn", null);
        sp_outday = (String) sharedPreferencesHelper.getSharedPreference("dateOut", null);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date nouw = new Date();
        nowday = simpleDateFormat.format(nouw);
        formatYear = new SimpleDateFormat("yyyy");
        formatDay = new SimpleDateFormat("dd");
        // initView must run before init so that ll and scrollView exist when months are added and
        // scrolled.
        initView();
        init();


    }

    private void initView() {
        ll = (LinearLayout) findViewById(R.id.ll);
        ll_top = (LinearLayout) findViewById(R.id.ll_top);
        cancel = (TextView) findViewById(R.id.cancel);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        // Both cancel and a tap on the top area close without setResult, so the caller receives
        // RESULT_CANCELED and no dates.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        ll_top.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    private void init() {

        final List<String> dateList = getDateList();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Builds one MyCalendar1 per month string, each with the same saved in and out days and
        // this activity as tap listener, stacked in ll oldest first.
        for (int i = 0; i < dateList.size(); i++) {
            c1 = new MyCalendar1(this);
            c1.setLayoutParams(params);
            // Stays null if the string fails to parse, and is then passed to setTheDay as null.
            Date date = null;

            try {
                date = simpleDateFormat.parse(dateList.get(i));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!"".equals(sp_inday)) {
                c1.setInDay(sp_inday);
            }
            if (!"".equals(sp_outday)) {
                c1.setOutDay(sp_outday);
            }

            c1.setTheDay(date);
            c1.setOnDaySelectListener(this);
            ll.addView(c1);
        }
        // Delayed 500 ms so that ll has been laid out, since its measured height is 0 before
        // layout and the scroll would do nothing. Scrolling to ll's full height brings the newest
        // month into view.
        mHandler.postDelayed(scrollViewRunable, 500);
    }

    /**
     * Milliseconds in a day: 1000 × 24 × 60 × 60 = 86,400,000, which fits in an int.
     */
    long nd = 1000 * 24 * 60 * 60;
    Handler mHandler = new Handler();

    Runnable scrollViewRunable = new Runnable() {

        @Override
        public void run() {
            scrollView.scrollTo(0, ll.getMeasuredHeight());
        }
    };

    @Override
    public void onDaySelectListener(View view, String datedata) {
        // Both strings parse at day precision, so today itself is allowed; on a parse failure the
        // error is printed and the tap is handled as if it were not in the future.
        try {
            //今天之后的日期不让点
            if (simpleDateFormat.parse(datedata).getTime() > simpleDateFormat.parse(nowday).getTime()) {
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!"".equals(sp_inday)) {//点击的天 数字不变色
            // Clears the saved start cell, then walks every cell: with no start picked yet, each
            // cell reverts to default text on white; otherwise the cell whose text equals
            // characters 8–10 of inday (the dd of yyyy-MM-dd) gets the preday highlight and all
            // others revert.
            CalGridViewAdapter1.viewIn.setBackgroundColor(Color.WHITE);

            for (int i = 0; i < CalGridViewAdapter1.views.size(); i++) {
                TextView dayInTV = (TextView) CalGridViewAdapter1.views
                        .get(i).findViewById(R.id.tv_calendar_day);
                if (TextUtils.isEmpty(inday)) {
                    dayInTV.setTextColor(getResources().getColor(
                            R.color.color_default));
                    CalGridViewAdapter1.views.get(i).setBackgroundColor(
                            Color.WHITE);
                    continue;
                }

                if (!dayInTV.getText().toString()
                        .equals(inday.substring(8, 10))) {
                    dayInTV.setTextColor(getResources().getColor(
                            R.color.color_default));
                    CalGridViewAdapter1.views.get(i).setBackgroundColor(
                            Color.WHITE);
                    continue;
                }
                dayInTV.setTextColor(Color.WHITE);
                CalGridViewAdapter1.views.get(i).setBackgroundResource(
                        R.mipmap.preday);
            }

            // The saved start cell's number returns to the default colour, even if the loop above
            // set it to white.
            TextView startday = (TextView) CalGridViewAdapter1.viewIn
                    .findViewById(R.id.tv_calendar_day);
            startday.setTextColor(getResources().getColor(R.color.color_default));
        }
        if (!"".equals(sp_outday)) {//点击的天 数字不变色
            // Same reset for the saved end cell; the per-cell pass again compares each cell
            // against inday.
            CalGridViewAdapter1.viewOut.setBackgroundColor(Color.WHITE);

            for (int i = 0; i < CalGridViewAdapter1.views.size(); i++) {
                TextView dayOutTV = (TextView) CalGridViewAdapter1.views
                        .get(i).findViewById(R.id.tv_calendar_day);
                if (TextUtils.isEmpty(inday)) {
                    dayOutTV.setTextColor(getResources().getColor(
                            R.color.color_default));
                    CalGridViewAdapter1.views.get(i).setBackgroundColor(
                            Color.WHITE);
                    continue;
                }

                if (!dayOutTV.getText().toString()
                        .equals(inday.substring(8, 10))) {
                    dayOutTV.setTextColor(getResources().getColor(
                            R.color.color_default));
                    CalGridViewAdapter1.views.get(i).setBackgroundColor(
                            Color.WHITE);

                    continue;
                }
                dayOutTV.setTextColor(Color.WHITE);
                CalGridViewAdapter1.views.get(i).setBackgroundResource(
                        R.mipmap.preday);
            }

            TextView endDayTV = (TextView) CalGridViewAdapter1.viewOut
                    .findViewById(R.id.tv_calendar_day);
            endDayTV.setTextColor(getResources().getColor(R.color.color_default));
        }

        // Day-of-month part of datedata. Below 10, replace removes its only zero, so "07" becomes
        // "7"; 10, 20 and 30 skip this branch, where removing zeros would give "1", "2" or "3".
        String mday = datedata.split("-")[2];
        String day = (String) mday;
        if (Integer.parseInt(day) < 10) {
            day = datedata.split("-")[2].replace("0", "");
        }
        View view1 = view;

        TextView tv = (TextView) view1.findViewById(R.id.tv_calendar_day);
        TextView tv_calendar = (TextView) view1.findViewById(R.id.tv_calendar);

        tv.setTextColor(Color.WHITE);
        // First tap of the session: marks the start and returns, leaving the screen open for the
        // end tap.
        if (inday == null || inday.equals("")) {

            tv.setText(day);
            view1.setBackgroundResource(R.mipmap.preday);
            tv_calendar.setText("入住");
            inday = datedata;
            return;
        } else if (inday.equals(datedata)) {

            // The same day tapped twice unmarks the cell and makes start and end that day, a
            // one-day range that falls through to saving and finishing.
            view1.setBackgroundColor(Color.WHITE);
            tv.setText(day);
            tv.setTextColor(getResources().getColor(R.color.color_default));
            tv_calendar.setText("");
            inday = datedata;
            outday = datedata;
        } else {
            // 当离店日期小于入住日期时 给出提示
            try {
                // Days are compared as midnight timestamps. An earlier end shows a toast and
                // returns, keeping inday, so the next tap is checked against the same start.
                long day1 = simpleDateFormat.parse(datedata).getTime();
                long day2 = simpleDateFormat.parse(inday).getTime();
                if (day1 < day2) {
                    view1.setBackgroundColor(Color.WHITE);
                    tv.setTextColor(getResources().getColor(R.color.color_default));
                    Toast.makeText(this, "结束日期不能小于开始日期", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A later day becomes the end and gets the nextday background.
            tv.setText(day);
            tv_calendar.setText("离开");
            outday = datedata;
            view1.setBackgroundResource(R.mipmap.nextday);
        }
        // Saved so the next opening shows this range; result code 1 equals
        // Activity.RESULT_FIRST_USER.
        sharedPreferencesHelper.put("dateIn", inday);
        sharedPreferencesHelper.put("dateOut", outday);
        Intent i = new Intent();
        i.putExtra("startTime", inday);
        i.putExtra("endTime", outday);
        setResult(1, i);
        finish();
    }

    /**
     * Month strings for the calendars in yyyy-MM-dd form, oldest first.
     */
    public List<String> getDateList() {
        List<String> lday = new ArrayList<String>();
        Date nouw = new Date();
        String now = simpleDateFormat.format(nouw);

        // compare is worked out before each add, so the loop adds one more entry once it reaches a
        // date not earlier than today and then stops; a parse failure breaks out with whatever has
        // been collected.
        int compare = 1;
        String date = DateUtils.dateAddMonth(now, -6);

        //从六个月前起逐月加入日期，直到加入本月为止
        while (compare != 0) {
            try {
                compare = simpleDateFormat.parse(date).getTime()
                        < simpleDateFormat.parse(now).getTime() ? 1 : 0;

                Date date2 = DateUtils.parseDate(date, "yyyy-MM-dd");
                // getMonth is zero-based, hence the +1, and the value is padded to two digits, so
                // 3 becomes "03"; both branches add the same yyyy-MM-dd form.
                int monthint = date2.getMonth() + 1;
                String month = String.valueOf(monthint);
                String year = formatYear.format(date2);
                String day = formatDay.format(date2);

                if (monthint < 10) {
                    month = "0" + month;
                    lday.add(year + "-" + month + "-" + day);
                } else {
                    lday.add(year + "-" + month + "-" + day);
                }

                date = DateUtils.dateAddMonth(date, 1);
                continue;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            break;
        }
        return lday;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These static fields hold views from this screen; nulling them keeps the destroyed
        // activity's views from being held in memory.
        CalGridViewAdapter1.views = null;
        CalGridViewAdapter1.viewIn = null;
        CalGridViewAdapter1.viewOut = null;

    }

}
