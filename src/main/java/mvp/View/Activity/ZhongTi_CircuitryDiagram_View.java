/*
 * Shows a circuit diagram PDF for one model in a separate viewer. The model name and PDF address
 * are read from the incoming Bundle. If the storage-write permission check passes, the presenter
 * is asked to download the file. The presenter hands back a local Uri through
 * getCircuitryDiagramPath, which opens the viewer, and a successful return from the viewer closes
 * this screen too.
 */
package mvp.View.Activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.artifex.mupdfdemo.MuPDFActivity;
import com.zzy.lift.R;

import mvp.Contract.Activity.ZhongTi_CircuitryDiagram_Contract;
import mvp.Presenter.Activity.ZhongTi_CircuitryDiagram_Presenter;

import utils.PermissionsUtils;

@Route(path = "/ARouterHttp/zhongti/CircuitryDiagramActivity")
public class ZhongTi_CircuitryDiagram_View extends BaseActivity<ZhongTi_CircuitryDiagram_Contract.View,ZhongTi_CircuitryDiagram_Presenter> implements ZhongTi_CircuitryDiagram_Contract.View{
    private String pdfUrl;

    private String modelName;

    @Override
    protected void getBundleValue(Bundle savedInstanceState) {
        super.getBundleValue(savedInstanceState);
        // Without a Bundle both fields stay null, so the action bar title and the download address
        // are null.
        if (savedInstanceState != null) {
            modelName = savedInstanceState.getString("modelName","");
            pdfUrl = savedInstanceState.getString("pdfUrl","");
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void init() {
        // When the check fails, no download is requested here and the screen stays empty.
        if (PermissionsUtils.checkPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mPresenter.downloadCircuitryDiagram(pdfUrl);
        }
    }

    @Override
    protected void onClickListener() {
    }

    @Override
    protected void initActionBar() {
        setActionBar(modelName, R.color.text_typeface_1, R.color.white, true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_circuitry_diagram_layout;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    public ZhongTi_CircuitryDiagram_Presenter initPresenter() {
        return new ZhongTi_CircuitryDiagram_Presenter();
    }

    @Override
    public void getCircuitryDiagramPath(Uri uri) {
        // Opens the downloaded file in the PDF viewer as an ACTION_VIEW intent and passes the
        // model name under "model".
        Intent intent = new Intent(this, MuPDFActivity.class);
        intent.putExtra("model", modelName);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 matches the launch above. Only RESULT_OK finishes this screen; any other
        // result leaves the user on it.
        if (requestCode == 0 && resultCode == RESULT_OK) finish();
    }
}
