// Stand-in for Android-PickerView (com.bigkoo.pickerview) in this project: a dialog with Android's date picker under the caller's layout.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Android's DatePicker inside a plain Dialog stands in for the library's wheel picker, so only
 * year, month and day can be chosen; without a custom layout it adds its own cancel and confirm
 * buttons.
 */
public class TimePickerView {

    private final Dialog dialog;
    private final DatePicker picker;
    private final OnTimeSelectListener listener;

    public TimePickerView(TimePickerBuilder builder) {
        listener = builder.timeSelectListener;
        picker = new DatePicker(builder.context);
        if (builder.startDate != null) {
            picker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            picker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            builder.customListener.customLayout(custom);
        } else {
            LinearLayout buttons = new LinearLayout(builder.context);
            Button cancel = new Button(builder.context);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> dismiss());
            Button confirm = new Button(builder.context);
            confirm.setText("确定");
            confirm.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            buttons.addView(cancel);
            buttons.addView(confirm);
            root.addView(buttons);
        }
        root.addView(picker);
        dialog = new Dialog(builder.context);
        dialog.setContentView(root);
        setDate(builder.date);
    }

    /** No date means today. */
    public void setDate(Calendar date) {
        Calendar day = date == null ? Calendar.getInstance() : date;
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the picked day, at midnight, to the listener. */
    public void returnData() {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        listener.onTimeSelect(day.getTime(), picker);
    }
}
