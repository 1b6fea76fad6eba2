/*
 * Lists elevator model names. Tapping a name opens that model's procedure through an ARouter
 * route. A model with a procedure PDF URL opens the PDF screen with the model name and PDF URL.
 * Otherwise a web view route gets the model name and a procedure detail URL built from the
 * procedure id.
 */
package adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import http.HttpUrlPath;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_ElevatorModel_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 电路图，型号适配器
 */
public class ZhongTi_ElevatorModel_Adapter extends SuperAdapter<ZhongTi_ElevatorModel_Bean> {

    public ZhongTi_ElevatorModel_Adapter(Context context, List<ZhongTi_ElevatorModel_Bean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final ZhongTi_ElevatorModel_Bean item) {

        holder.setText(R.id.tv_model, item.getModelName());

        holder.setOnClickListener(R.id.tv_model, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null or empty PDF URL chooses the web view route, and any non-empty value
                // chooses the PDF route.
                if (TextUtils.isEmpty(item.getProcedurePdfUrl())) {
                    // The query is appended to the detail path. For example, procedureId 12 gives
                    // URL_GET_PROCEDURE_DETAIL + "?procedureId=12".
                    final String url = HttpUrlPath.URL_GET_PROCEDURE_DETAIL + "?procedureId=" + item.getProcedureId();
                    Bundle bundle = new Bundle();
                    bundle.putString("processName", item.getModelName());
                    bundle.putString("url", url);
                    ARouter.getInstance().build("/ARouterHttp/zhongti/CommonWebView").with(bundle).navigation();
                } else {
                    // The PDF route uses different bundle keys: "modelName" and "pdfUrl" instead
                    // of "processName" and "url".
                    Bundle bundle = new Bundle();
                    bundle.putString("modelName", item.getModelName());
                    bundle.putString("pdfUrl", item.getProcedurePdfUrl());
                    ARouter.getInstance().build("/ARouterHttp/zhongti/CircuitryDiagramActivity").with(bundle).navigation();
                }

            }
        });


    }

}
