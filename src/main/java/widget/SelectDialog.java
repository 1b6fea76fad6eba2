/*
 * Dialog anchored to the bottom at full width, listing option strings in a ListView above a cancel
 * button. Tapping an item forwards it to the listener with its position and then closes the
 * dialog. Cancel and outside taps close it without a callback.
 */
package widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zzy.lift.R;

import java.util.List;

/**
 * 底部选择框（拍照/相册）
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {

    private Activity activity;
    private SelectDialogListener listener;
    private List<String> names;

    /**
     * listener must be non-null, since onItemClick calls it unconditionally; names become the rows
     * in their list order.
     */
    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.names = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // WRAP_CONTENT height sizes the window to the list and the cancel row.
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);

        ListView listView = (ListView) findViewById(R.id.select_list);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        findViewById(R.id.select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes into names, so the caller maps it back to the chosen option.
        listener.onItemClick(parent, view, position, id);
        dismiss();
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
