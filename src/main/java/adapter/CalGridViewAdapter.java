/*
 * Binds a month grid of day cells, one string per cell in the form prefix,day, where a blank day
 * is a single space. For each real day it builds a yyyy-MM-dd key from the prefix and the
 * zero-padded day. It compares that key with today, the in and out days and the plan dates to pick
 * the cell's background, text, color and label. The last cells bound as in and out day are kept in
 * static viewIn and viewOut, and their day numbers in positionIn and positionOut.
 */
package adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zzy.lift.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_PlanDate_Bean;

import utils.L;

public class CalGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<String> gvList;
    private String inday, outday;
    /**
     * Computed once when the class is loaded, so every adapter compares against that same date for
     * as long as the process lives.
     */
    private static String nowday = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<ZhongTi_PlanDate_Bean> planDateList;

    /**
     * Static, so these point at the cells bound by whichever adapter instance last matched the in
     * or out day.
     */
    public static View viewIn, viewOut;
    public String positionIn, positionOut;
    private long nd = 1000 * 60 * 60 * 24; // 一天的毫秒数

    public CalGridViewAdapter(Context context, List<String> gvList, String inday, String outday, List<ZhongTi_PlanDate_Bean> planDateList) {
        this.context = context;
        this.gvList = gvList;
        this.inday = inday;
        this.outday = outday;
        this.planDateList = planDateList;
    }

    @Override
    public int getCount() {
        return gvList.size();
    }

    @Override
    public String getItem(int position) {
        return gvList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GrideViewHolder holder;
        if (convertView == null) {
            holder = new GrideViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.common_calendar_gridview_item, null);

            holder.tv = (TextView) convertView.findViewById(R.id.tv_calendar);
            holder.tvDay = (TextView) convertView.findViewById(R.id.tv_calendar_day);
            holder.label = (ImageView) convertView.findViewById(R.id.label);
            holder.parent_layout = (RelativeLayout) convertView.findViewById(R.id.parent_layout);
            holder.defaultBg = holder.parent_layout.getBackground();
            holder.defaultColors = holder.tvDay.getTextColors();
            holder.defaultSize = holder.tvDay.getTextSize();
            holder.defaultLabelVisibility = holder.label.getVisibility();
            convertView.setTag(holder);
        } else {
            holder = (GrideViewHolder) convertView.getTag();
        }
        // Cells are recycled, so the look captured at inflate time is restored first; without this
        // a reused cell would keep the today background, text size or visible label of the date it
        // showed before.
        holder.parent_layout.setBackgroundDrawable(holder.defaultBg);
        holder.tvDay.setTextColor(holder.defaultColors);
        holder.tvDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultSize);
        holder.label.setVisibility(holder.defaultLabelVisibility);
        String time = getItem(position);
        String arr[] = time.split(",");
        holder.tvDay.setText(arr[1]);
        // Positions 0, 6, 7, 13 and so on are the first and last columns of a seven-column row and
        // get the primary color.
        if ((position + 1) % 7 == 0 || position % 7 == 0) {
            holder.tvDay.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        if (!arr[1].equals(" ")) {

            String temp = arr[1];
            // The day must parse as an integer here; a day of 5 becomes 05, so with a year-month
            // prefix the key has the yyyy-MM-dd form used by nowday.
            if (Integer.parseInt(arr[1]) < 10) {
                temp = "0" + arr[1];

            }

            if ((arr[0] + "-" + temp).equals(nowday)) {
                holder.parent_layout.setBackgroundResource(R.mipmap.today_bg);
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvDay.setTextSize(18);
                holder.tvDay.setText("今天");
            }
            if (planDateList != null) {
                for (int i = 0; i < planDateList.size(); i++) {
                    // Any plan date equal to this key shows the label; several matches just set it
                    // visible again.
                    if ((arr[0] + "-" + temp).equals(planDateList.get(i).getMaintainPlanDate())) {
                        L.e("aaaaaa", "水电费广东省");
                        holder.label.setVisibility(View.VISIBLE);
                    }
                }
            }


            // An empty inday skips the check, and a null one never equals the key.
            if (!"".equals(inday) && (arr[0] + "-" + temp).equals(inday)) {
                convertView.setBackgroundColor(Color.parseColor("#d4e9fd"));
                holder.tvDay.setTextColor(Color.WHITE);
                holder.tvDay.setText(arr[1]);
                holder.tv.setText("入住");
                viewIn = convertView;
                positionIn = arr[1];
            }
            if (!"".equals(outday) && (arr[0] + "-" + temp).equals(outday)) {

                convertView.setBackgroundColor(Color.parseColor("#d4e9fd"));
                holder.tvDay.setTextColor(Color.WHITE);
                holder.tvDay.setText(arr[1]);
                holder.tv.setText("离开");
                viewOut = convertView;
                positionOut = arr[1];
            }
            try {


                if (dateFormat.parse(arr[0] + "-" + temp).getTime() < dateFormat.parse(nowday).getTime()) {

                    holder.tvDay.setTextColor(context.getResources().getColor(R.color.gray));
                }
                // Whole days between this date and today, truncated by integer division by nd: a
                // date 181 days ahead gives 181 and turns gray, while one 180 days ahead keeps its
                // color.
                long num = (dateFormat.parse(arr[0] + "-" + temp).getTime() - dateFormat.parse(nowday).getTime()) / nd;
                if (num > 180) {
                    holder.tvDay.setTextColor(context.getResources().getColor(R.color.gray));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }




        }
        return convertView;
    }

    static class GrideViewHolder {
        TextView tv;
        TextView tvDay;
        ImageView label;
        RelativeLayout parent_layout;
        Drawable defaultBg;
        ColorStateList defaultColors;
        float defaultSize;
        int defaultLabelVisibility;
    }
}
