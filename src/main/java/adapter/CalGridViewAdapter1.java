/*
 * Binds calendar day cells like CalGridViewAdapter, but highlights a stay range. The in day gets
 * its own background. Every day strictly between in and out gets the choose color and is collected
 * in the static views list. The out day repaints all collected cells before taking its own
 * background. Dates after today are grayed here, not past ones.
 */
package adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zzy.lift.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalGridViewAdapter1 extends BaseAdapter {
    private Context context;
    private List<String> gvList;
    private String inday, outday;
    private static String nowday = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Shared by every instance; the constructor replaces it, so only cells bound by the newest
     * adapter are tracked.
     */
    public static ArrayList<View> views;
    public static View viewIn, viewOut;
    /**
     * Day numbers of the in and out cells, not positions in the grid.
     */
    public String positionIn, positionOut;
    private long nd = 1000 * 60 * 60 * 24; // 一天的毫秒数

    public CalGridViewAdapter1(Context context, List<String> gvList, String inday, String outday) {
        this.context = context;
        this.gvList = gvList;
        this.inday = inday;
        this.outday = outday;
        views = new ArrayList<>();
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
            // The inflate-time background, text colors and label text are kept so each rebind can
            // start from them.
            holder.bg = convertView.getBackground();
            holder.dayColors = holder.tvDay.getTextColors();
            holder.label = holder.tv.getText();
            convertView.setTag(holder);
        } else {
            holder = (GrideViewHolder) convertView.getTag();
        }
        // A recycled cell may still be listed from the date it showed before; removing every
        // occurrence first keeps views to the cells currently inside the range.
        views.removeAll(Collections.singleton(convertView));
        convertView.setBackgroundDrawable(holder.bg);
        holder.tvDay.setTextColor(holder.dayColors);
        holder.tv.setText(holder.label);
        String time = getItem(position);
        String arr[] = time.split(",");
        holder.tvDay.setText(arr[1]);
        if ((position + 1) % 7 == 0 || position % 7 == 0) {
            holder.tvDay.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        if (arr[1].equals(" ")) {
        } else {

            String temp = arr[1];
            if (Integer.parseInt(arr[1]) < 10) {
                temp = "0" + arr[1];
            }
            if (!"".equals(inday) && (arr[0] + "-" + temp).equals(inday)) {
                convertView.setBackgroundResource(R.mipmap.preday);
                holder.tvDay.setTextColor(Color.WHITE);
                holder.tvDay.setText(arr[1]);
                holder.tv.setText("入住");
                viewIn = convertView;
                positionIn = arr[1];
            }
            try {
                // Both in and out day must be set; with in day 3 and out day 6 of one month, days
                // 4 and 5 pass the strict comparisons and join views, while 3 and 6 do not.
                if (!"".equals(inday) && !"".equals(outday)) {
                    if (dateFormat.parse(inday).getTime() < dateFormat.parse(arr[0] + "-" + temp).getTime() && dateFormat.parse(arr[0] + "-" + temp).getTime() < dateFormat.parse(outday).getTime()) {
                        convertView.setBackgroundColor(context.getResources().getColor(R.color.cal_choose_bg));
                        views.add(convertView);
                    }
                }
                // Only dates after today are grayed; today and earlier keep their color.
                if (dateFormat.parse(arr[0] + "-" + temp).getTime() > dateFormat.parse(nowday).getTime()) {
                    holder.tvDay.setTextColor(context.getResources().getColor(R.color.gray));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!"".equals(outday) && (arr[0] + "-" + temp).equals(outday)) {
                // Repaints every cell collected so far, so the range color is applied to them
                // again whenever the out-day cell is bound.
                for (int i = 0; i < views.size(); i++) {
                    views.get(i).setBackgroundColor(context.getResources().getColor(R.color.cal_choose_bg));
                }
                // When in and out are the same day, the cell gets the single-day background
                // instead of the out-day one; inday must be non-null here.
                if (inday.equals(outday)) {
                    convertView.setBackgroundResource(R.mipmap.today_bg);
                } else {
                    convertView.setBackgroundResource(R.mipmap.nextday);
                }

                holder.tvDay.setTextColor(Color.WHITE);
                holder.tvDay.setText(arr[1]);
                holder.tv.setText("离开");
                viewOut = convertView;
                positionOut = arr[1];
            }
        }
        return convertView;
    }

    static class GrideViewHolder {
        TextView tv;
        TextView tvDay;
        Drawable bg;
        ColorStateList dayColors;
        CharSequence label;
    }
}
