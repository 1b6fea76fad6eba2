/*
 * Dialog pinned to the bottom edge at full width that lists a maintenance project's log records in
 * a vertical RecyclerView. The project is given to the constructor. Its log list is handed to
 * MaintenanceRecordsAdapter when the dialog is created, and the theme resource controls its look.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.WindowManager;

import com.zzy.lift.R;

import adapter.MaintenanceRecordsAdapter;
import mvp.Model.ResponseBean.MaintainProjectBean;

/**
 * 底部弹出的维保项维修记录
 */
public class BottomDialog extends Dialog {

    private Context context;
    private MaintainProjectBean.ProjectBean projectBean;

    public BottomDialog(@NonNull Context context, int themeResId, MaintainProjectBean.ProjectBean projectBean) {
        super(context, themeResId);
        this.context = context;
        this.projectBean = projectBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        // The window params are changed after setContentView; WRAP_CONTENT height lets the dialog
        // grow with the list.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.bottom_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // projectBean must be non-null here, because getLogList is called on it.
        recyclerView.setAdapter(new MaintenanceRecordsAdapter(context, projectBean.getLogList()));
    }
}
