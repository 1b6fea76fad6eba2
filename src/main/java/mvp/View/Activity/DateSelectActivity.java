/*
 * Shows a stack of month calendars that starts at the current month and lets the user pick one
 * future day, which is returned to the caller. onCreate makes the status bar transparent, builds
 * the shared date formats, reads the plan-date list from the launching intent and then fills the
 * container. getDateList produces one "yyyy-MM-dd" string per month, and init turns each string
 * into a MyCalendar that shares that list and reports taps back here. onDaySelectListener accepts
 * only days after today and at most 180 days ahead, highlights the tapped cell, and finishes with
 * result code 2 carrying the day under "currentDate".
 */
package mvp.View.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zzy.lift.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_PlanDate_Bean;

import utils.L;

import widget.MyCalendar;

public class DateSelectActivity extends Activity implements MyCalendar.OnDaySelectListener {
    private LinearLayout ll,ll_top;
    /**
     * Holds the most recently created calendar; init replaces it on every loop pass, so afterwards
     * it refers only to the last month added.
     */
    private MyCalendar c1;
    private TextView cancel;
    private String selectday;
    private List<ZhongTi_PlanDate_Bean> planDateList;

    SimpleDateFormat simpleDateFormat;
    SimpleDateFormat formatYear,formatDay;
    /**
     * Today as "yyyy-MM-dd"; parsing it back gives midnight of today, so the checks in
     * onDaySelectListener compare whole days.
     */
    String nowday;
    long nd = 1000*24*60*60;//一天的毫秒数
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // These layout flags let the content draw behind the status bar, and the zero colour makes
        // the bar transparent; setStatusBarColor is the call that needs API 21.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0x00000000);
        setContentView(R.layout.date_select);
         simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        nowday = simpleDateFormat.format(date);

        formatYear = new SimpleDateFormat("yyyy");
        formatDay = new SimpleDateFormat("dd");
        // initView has to run before init, because init adds the calendars to the ll container
        // that initView looks up.
        initView();
         // Every calendar gets this same list instance, and it is read before init so that
         // setPlanDateList receives it.
         planDateList = this.getIntent().getExtras().getParcelableArrayList("planDateList");
        L.e("planDateList",""+"planDateList"+planDateList);
        init();
    }

    private void initView() {

        ll= (LinearLayout) findViewById(R.id.ll);
        ll_top= (LinearLayout) findViewById(R.id.ll_top);
        cancel= (TextView) findViewById(R.id.cancel);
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

    /**
     * Creates one full-width MyCalendar per date string, in list order, so the months stack from
     * top to bottom in ll.
     */
    private void init() {
        List<String> list = getDateList();
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i <list.size() ; i++) {
            c1=new MyCalendar(this);
            c1.setLayoutParams(params);
            Date date= null;
            try {

                // If a string fails to parse, date stays null and is still passed to setTheDay.
                date = simpleDateFormat.parse(list.get(i));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            c1.setPlanDateList(planDateList);
            c1.setTheDay(date);
            c1.setOnDaySelectListener(this);
            ll.addView(c1);
        }

    }

    @Override
    public void onDaySelectListener(View view, String day) {
        Date nowTime = null;
        Date theTime = null;
        try {
            // Both strings go through the same pattern, so both Dates are midnight values and only
            // the day part counts.
            nowTime = (Date) simpleDateFormat.parse(nowday);
            theTime = (Date) simpleDateFormat.parse(day);
            if((theTime.getTime())<=nowTime.getTime())
                return;
            // Integer division by nd gives full days: a day 180 days ahead yields 180 and is
            // accepted, while 181 days ahead yields 181 and returns.
            if((theTime.getTime() -nowTime.getTime() )/nd >180)//距离大于180天的时候返回
                return;
        } catch (ParseException e) {
            e.printStackTrace();
        }


      String selectDay = day.split("-")[2];

        // Days below 10 carry a leading zero: "05" parses to 5, and removing "0" leaves "5".
        // Values of 10 and up, such as "20", are kept whole, because removing zeros there would
        // change them.
        if(Integer.parseInt(selectDay)<10)
        {
                selectDay=day.split("-")[2].replace("0","");
        }else {
            selectDay = day.split("-")[2];
        }
        TextView dayView = (TextView) view.findViewById(R.id.tv_calendar_day);
        TextView lunarView = (TextView) view.findViewById(R.id.tv_calendar);
        view.setBackgroundResource(R.mipmap.today_bg);
        dayView.setTextColor(Color.WHITE);
        dayView.setText(selectDay);
        selectday = day;
        L.e("aaaaa",""+"aaaaa"+selectday);
        Intent intent=new Intent();
        intent.putExtra("currentDate",selectday);
        // The caller receives result code 2 with the "currentDate" extra, and finish closes the
        // picker after a single valid tap.
        setResult(2, intent);
        finish();
    }


    /**
     * Lists one "yyyy-MM-dd" string per month from the current month onward, moving to the next
     * year after December; it returns seven entries, or six when the day is "01".
     */
    public List<String> getDateList() {
        List<String> list=new ArrayList<>();
        Date date=new Date();
        // Date.getMonth counts from 0, so adding 1 gives the month number 1 to 12 that the
        // branches test.
        int mon =date.getMonth()+1;
        String year= formatYear.format(date);
        String day= formatDay.format(date);
        // Capping the day at 28 keeps every built string a real date in every month, February
        // included; for example, a 31st becomes "28".
        if(Integer.parseInt(day)>28)
        {
            day="28";
        }
        if(mon==8)
        {
            // In August the first entry is the full current date, without the cap, instead of
            // being built from the year and day pieces.
            list.add(simpleDateFormat.format(date));
            list.add(year+"-09-"+day);
            list.add(year+"-10-"+day);
            list.add(year+"-11-"+day);
            list.add(year+"-12-"+day);
            list.add((Integer.parseInt(year)+1)+"-01-"+day);
            // With day "01" the seventh month is left out, so the list stops after six months.
            if(!day.equals("01"))
            list.add((Integer.parseInt(year)+1)+"-02-"+day);
        }
        else if(mon==9)
        {
            list.add(year+"-09-"+day);
            list.add(year+"-10-"+day);
            list.add(year+"-11-"+day);
            list.add(year+"-12-"+day);
            list.add((Integer.parseInt(year)+1)+"-01-"+day);
            list.add((Integer.parseInt(year)+1)+"-02-"+day);
            if(!day.equals("01"))
            list.add((Integer.parseInt(year)+1)+"-03-"+day);
        }else if(mon==10)
        {
            list.add(year+"-10-"+day);
            list.add(year+"-11-"+day);
            list.add(year+"-12-"+day);
            list.add((Integer.parseInt(year)+1)+"-01-"+day);
            list.add((Integer.parseInt(year)+1)+"-02-"+day);
            list.add((Integer.parseInt(year)+1)+"-03-"+day);
            if(!day.equals("01"))
            list.add((Integer.parseInt(year)+1)+"-04-"+day);

        }else if(mon==11)
        {
            list.add(year+"-11-"+day);
            list.add(year+"-12-"+day);
            list.add((Integer.parseInt(year)+1)+"-01-"+day);
            list.add((Integer.parseInt(year)+1)+"-02-"+day);
            list.add((Integer.parseInt(year)+1)+"-03-"+day);
            list.add((Integer.parseInt(year)+1)+"-04-"+day);
            if(!day.equals("01"))
            list.add((Integer.parseInt(year)+1)+"-05-"+day);
        }else if(mon==12)
        {
            list.add(year+"-12-"+day);
            list.add((Integer.parseInt(year)+1)+"-01-"+day);
            list.add((Integer.parseInt(year)+1)+"-02-"+day);
            list.add((Integer.parseInt(year)+1)+"-03-"+day);
            list.add((Integer.parseInt(year)+1)+"-04-"+day);
            list.add((Integer.parseInt(year)+1)+"-05-"+day);
            if(!day.equals("01"))
            list.add((Integer.parseInt(year)+1)+"-06-"+day);

        }
        else{
            // For the remaining months the year stays unchanged, and each month part is padded by
            // getMon.
            list.add(year+"-"+getMon(mon)+"-"+day);
            list.add(year+"-"+getMon(mon+1)+"-"+day);
            list.add(year+"-"+getMon(mon+2)+"-"+day);
            list.add(year+"-"+getMon(mon+3)+"-"+day);
            list.add(year+"-"+getMon(mon+4)+"-"+day);
            list.add(year+"-"+getMon(mon+5)+"-"+day);
            if(!day.equals("01"))
            list.add(year+"-"+getMon(6+mon)+"-"+day);
        }
        return list;
    }
/**
 * Pads a month number to two digits: 9 gives "09" and 11 gives "11".
 */
public String getMon(int mon)
{
    if(mon<10)
        return "0"+mon;
    else return mon+"";
}


}
