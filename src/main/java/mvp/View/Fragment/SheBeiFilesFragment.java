/*
 * Lists up to four documents named by the lift bean and lets the user download each one or open a
 * local copy. inflateView derives a display name and a local file name from each path. It hides a
 * row's button when the path is empty, and otherwise labels the button by whether the file already
 * exists under the app's base path. A click on a download label stores the slot number in type and
 * the path in file_url, then asks for storage permissions. When they are granted, HttpUtils
 * downloads into the base path while a progress dialog is shown, and handler_btn relabels the
 * slot's button once the file arrives. A click on any other label opens the local file in an
 * external viewer.
 */
package mvp.View.Fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tamic.novate.callback.RxFileCallBack;
import com.tamic.novate.util.FileUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zzy.lift.R;

import customView.RuntimeRationale;

import http.HttpUtils;

import java.io.File;
import java.util.List;

import mvp.Contract.Fragment.DianTiDangAn_Contract;
import mvp.Model.ResponseBean.ZhongTi_LiftFile_Bean;
import mvp.Presenter.Fragment.DianTiDangAn_Presenter;

import utils.StringUtils;
import utils.ToastUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SheBeiFilesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SheBeiFilesFragment extends BaseFragment<DianTiDangAn_Contract.View, DianTiDangAn_Presenter> implements DianTiDangAn_Contract.View {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.file1_name)
    TextView file1_name;
    @BindView(R.id.file1_btn)
    TextView file1_btn;
    @BindView(R.id.file2_name)
    TextView file2_name;
    @BindView(R.id.file2_btn)
    TextView file2_btn;
    @BindView(R.id.file3_name)
    TextView file3_name;
    @BindView(R.id.file3_btn)
    TextView file3_btn;
    @BindView(R.id.file4_name)
    TextView file4_name;
    @BindView(R.id.file4_btn)
    TextView file4_btn;

    private Unbinder unbinder;
    private ZhongTi_LiftFile_Bean mParam1;
    private String mParam2;

    /**
     * Full remote paths of the four documents; each is set only when the bean gives a non-empty
     * value for that slot.
     */
    private String file1_url;
    private String file2_url;
    private String file3_url;
    private String file4_url;
    /**
     * Number of leading characters cut from each path. The rest is both the shown name and the
     * local file name, so a 40-character path gives an 8-character name.
     */
    private int length_ = 32;
    /**
     * Set in inflateView to the base path plus a slash; openFile and fileIsExists build local
     * paths from it.
     */
    private String filePath;
    /**
     * file_url and type are set in onClick and read later by the download callback, so they always
     * describe the most recent download click.
     */
    private String file_url;
    private int type;
    private String content;

    private AlertDialog dialog;
    /**
     * Created anew in each download's onStart, and dismissed by onCompleted, onError or onCancel.
     */
    private Dialog downloadDialog;
    private ProgressBar mProgress;
    private TextView mProgressText;

    /**
     * Runs on the thread that created the fragment. It lets the download callback relabel a button
     * by sending the slot number 1 to 4 as msg.what.
     */
    private Handler handler_btn = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message can arrive after the view has been destroyed, when the bound buttons are
            // no longer usable, so it is dropped.
            if (getView() == null) {
                return;
            }
            // msg.what carries the type value stored at click time, so a message of 3 relabels
            // file3_btn; any other value changes nothing.
            switch (msg.what) {
                case 1:
                    file1_btn.setText("打开");
                    break;
                case 2:
                    file2_btn.setText("打开");
                    break;
                case 3:
                    file3_btn.setText("打开");
                    break;
                case 4:
                    file4_btn.setText("打开");
                    break;
            }
        }
    };

    public SheBeiFilesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SheBeiFilesFragment.
     */
    public static SheBeiFilesFragment newInstance(ZhongTi_LiftFile_Bean liftInfo_Bean, String param2) {
        SheBeiFilesFragment fragment = new SheBeiFilesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, liftInfo_Bean);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = (ZhongTi_LiftFile_Bean) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_she_bei_files, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must match the directory passed to RxFileCallBack, or finished downloads would never be
        // found here or by openFile.
        filePath = FileUtil.getBasePath(getActivity()) + "/";
        // An empty or null path hides this row's button; otherwise the button shows the open label
        // if the file is already on disk, or the download label if not.
        if (!TextUtils.isEmpty(mParam1.getRegistrationCertificateFile())) {
            // substring requires the path to have at least length_ characters; a shorter value
            // throws here.
            file1_name.setText(StringUtils.checkEmpty(mParam1.getRegistrationCertificateFile().substring(length_)));
            file1_url = mParam1.getRegistrationCertificateFile();
            file1_btn.setVisibility(View.VISIBLE);
            // Only existence is checked, so a partly written file with the same name also counts
            // as present.
            if (fileIsExists(filePath + file1_url.substring(length_))) {
                file1_btn.setText("打开");
            } else {
                file1_btn.setText("下载");
            }
        } else {
            file1_btn.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mParam1.getFixedInspectioFile())) {
            file2_name.setText(StringUtils.checkEmpty(mParam1.getFixedInspectioFile().substring(length_)));
            file2_url = mParam1.getFixedInspectioFile();
            file2_btn.setVisibility(View.VISIBLE);
            if (fileIsExists(filePath + file2_url.substring(length_))) {
                file2_btn.setText("打开");
            } else {
                file2_btn.setText("下载");
            }
        } else {
            file2_btn.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mParam1.getCertificateFile())) {
            file3_name.setText(StringUtils.checkEmpty(mParam1.getCertificateFile().substring(length_)));
            file3_url = mParam1.getCertificateFile();
            file3_btn.setVisibility(View.VISIBLE);
            if (fileIsExists(filePath + file3_url.substring(length_))) {
                file3_btn.setText("打开");
            } else {
                file3_btn.setText("下载");
            }
        } else {
            file3_btn.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mParam1.getReportFile())) {
            file4_name.setText(StringUtils.checkEmpty(mParam1.getReportFile().substring(length_)));
            file4_url = mParam1.getReportFile();
            file4_btn.setVisibility(View.VISIBLE);
            if (fileIsExists(filePath + file4_url.substring(length_))) {
                file4_btn.setText("打开");
            } else {
                file4_btn.setText("下载");
            }
        } else {
            file4_btn.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    protected void onClickListener() {
        // The four buttons share onClick, which tells them apart by view id.
        file1_btn.setOnClickListener(this::onClick);
        file2_btn.setOnClickListener(this::onClick);
        file3_btn.setOnClickListener(this::onClick);
        file4_btn.setOnClickListener(this::onClick);
    }

    @Override
    public DianTiDangAn_Presenter initPresenter() {
        return new DianTiDangAn_Presenter();
    }

    @Override
    public void onClick(View v) {
        // The button's current text selects the action. The download label starts a download; any
        // other text, including the label set by handler_btn, opens the file.
        switch (v.getId()) {
            case R.id.file1_btn:
                if (TextUtils.equals("下载", file1_btn.getText().toString())) {
                    type = 1;
                    // type and file_url are set before the permission request, because the granted
                    // callback reads them when it runs.
                    file_url = "";
                    file_url = file1_url;
                    // Both storage permissions are requested for each download, even if they were
                    // granted earlier; AndPermission goes straight to onGranted when they are
                    // already held.
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // Opens the local copy named by the part of the path after the first length_
                    // characters.
                    openFile(file1_url.substring(length_));
                }
                break;
            case R.id.file2_btn:
                if (TextUtils.equals("下载", file2_btn.getText().toString())) {
                    type = 2;
                    file_url = "";
                    file_url = file2_url;
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    openFile(file2_url.substring(length_));
                }
                break;
            case R.id.file3_btn:
                if (TextUtils.equals("下载", file3_btn.getText().toString())) {
                    type = 3;
                    file_url = "";
                    file_url = file3_url;
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    openFile(file3_url.substring(length_));
                }
                break;
            case R.id.file4_btn:
                if (TextUtils.equals("下载", file4_btn.getText().toString())) {
                    type = 4;
                    file_url = "";
                    file_url = file4_url;
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    openFile(file4_url.substring(length_));
                }
                break;
        }
    }

    /**
     * Builds a view intent for a file in filePath, typed by FileUtil.getMimeType. If no app can
     * handle it, the ActivityNotFoundException is caught and a toast is shown.
     */
    private void openFile(String substring) {
        Intent intent = new Intent();
        File file = new File(filePath + substring);
        // From API 24 a content URI from the FileProvider authority is used, with a
        // read-permission flag. Older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority string must match the provider declared in the app manifest, or
            // getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(getContext(), "com.zzy.lift.fileProvider", file);
            intent.setAction(Intent.ACTION_VIEW);
            String type = FileUtil.getMimeType(file);
            intent.setDataAndType(contentUri, type);
        } else {
            String type = FileUtil.getMimeType(file);
            intent.setDataAndType(Uri.fromFile(file), type);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "您没有安装Office文件", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for the given runtime permissions through AndPermission, using RuntimeRationale to
     * explain them. The result decides between starting the download and showing the denial path.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(permissions1 -> {
                    // Downloads file_url into the base path. The local name is the part after the
                    // first length_ characters, which is the same name fileIsExists and openFile
                    // look for.
                    HttpUtils.getInstance(getActivity()).downloadFile(file_url, new RxFileCallBack(FileUtil.getBasePath(getActivity()), file_url.substring(length_)) {

                        @Override
                        public void onStart(Object tag) {
                            super.onStart(tag);
                            // Builds a modal progress dialog from update_progress; mProgress and
                            // mProgressText point into it until the next download replaces them.
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.update_progress, null);
                            mProgress = (ProgressBar) view.findViewById(R.id.update_progress);
                            mProgressText = (TextView) view.findViewById(R.id.update_progress_text);
                            builder.setView(view);
                            downloadDialog = builder.create();
                            // The dialog cannot be dismissed by the user, so it stays open until a
                            // completion, error or cancel callback closes it.
                            downloadDialog.setCanceledOnTouchOutside(false);
                            downloadDialog.setCancelable(false);
                            downloadDialog.show();
                        }

                        @Override
                        public void onNext(Object tag, File file) {
                            // Sends type, read now rather than at click time, so the button of the
                            // slot last clicked changes to the open label.
                            handler_btn.sendEmptyMessage(type);
                        }

                        @Override
                        public void onProgress(Object tag, float progress, long downloaded, long total) {
                            Log.i(TAG, "onProgress: " + tag + ",progress = " + progress + ",downloaded= " + downloaded + ",total= " + total);
                            // The percentage is worked out from the byte counts and truncated to a
                            // whole number. For example, 512 of 2048 bytes gives 25, shown as
                            // "25.0%" because progress1 is a float.
                            float progress1 = (int) (((float) downloaded / total) * 100);
                            mProgress.setProgress((int) progress1);
                            mProgressText.setText(progress1 + "%");
                        }

                        @Override
                        public void onCompleted(Object tag) {
                            Log.i(TAG, "onCompleted: tag = " + tag);
                            // The dialog is dismissed only while the activity is still alive, so
                            // no window operation runs on a finishing activity.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                downloadDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Object tag, com.tamic.novate.Throwable e) {
                            Log.e(TAG, "onError: tag = " + tag + ", " + e.getMessage());
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                downloadDialog.dismiss();
                                ToastUtils.showToast(getActivity(), "下载失败");
                            }
                        }

                        @Override
                        public void onCancel(Object tag, com.tamic.novate.Throwable throwable) {
                            // Unlike the two callbacks above, this one dismisses without checking
                            // the activity.
                            downloadDialog.dismiss();
                        }

                    });
                })
                .onDenied(permissions1 -> {
                    // A toast is shown on every denial. The settings dialog appears only when some
                    // permission was denied with "don't ask again", since a normal prompt can no
                    // longer be shown then.
                    ToastUtils.showToast(getActivity(), "权限申请失败");
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions1)) {
                        showSettingDialog(getActivity(), permissions1);
                    }
                })
                .start();
    }

    /**
     * Permission.transformText turns the permission strings into readable names. They are joined
     * one per line into the message, and the positive button leads to the system settings.
     */
    public void showSettingDialog(Context context, List<String> permissions1) {
        List<String> permissionNames = Permission.transformText(context, permissions1);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, (dialog, which) -> setPermission())
                .setNegativeButton(R.string.cancel, (dialog, which) ->{})
                .show();
    }
    /**
     * Opens the app's permission settings through AndPermission and shows a toast when the user
     * returns. Permissions are not requested again, so the user must click the button once more.
     */
    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(() -> Toast.makeText(getActivity(), R.string.message_setting_comeback, Toast.LENGTH_SHORT).show())
                .start();
    }

    /**
     * Returns true only when a File built from the path exists. An exception raised while building
     * or checking it is treated as not existing.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void setLiftBasic(ZhongTi_LiftFile_Bean zhongTi_liftInfo_bean) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in inflateView; a second unbind on the same
        // binding throws.
        unbinder.unbind();
    }
}
