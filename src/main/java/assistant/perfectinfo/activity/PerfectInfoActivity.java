/*
 * Collects a maintenance worker's profile: company, name, work-license number, license validity
 * dates and front and back license photos. Submitting validates the form and then starts the
 * pull-to-refresh header. The header's refresh callback runs a strict chain: fetch a Qiniu upload
 * token, upload the front photo, fetch another token, upload the back photo, then post the form
 * with both returned paths and the stored access token. Fields shared across callbacks steer the
 * flow: isOne routes picker results, type routes date picks, oneEmpty/twoEmpty gate preview and
 * submission, and flag picks the MainActivity extras after success.
 */
package assistant.perfectinfo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.bean.response.PerfectInfoBean;
import assistant.bean.response.QiNiuToken;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.utils.ImageLoader;
import assistant.utils.NullUtil;
import assistant.utils.StatusBarUtil;
import assistant.widge.album.ChoosePhotoActivity;
import assistant.widge.bigpic.BigPicActivity;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.qiniu.android.http.ResponseInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import http.HttpUrlPath;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mvp.View.Activity.ZhongTi_SearchActivity_View;

import evvoria.QiNiuUploadManager;

import utils.BitmapUtils;
import utils.DateUtils;
import utils.GradientDrawableUtils;
import utils.KeyboardUtils;
import utils.PxUtils;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

/**
 * @Description : 完善信息页面
 */
public class PerfectInfoActivity extends WaterBaseActivity implements View.OnClickListener {
	/**
	 * Both photo slots use CHOOSE_PHOTO_ONE as their request code; onActivityResult tells them
	 * apart only through isOne.
	 */
	private static final int CHOOSE_PHOTO_ONE = 1;
	private static final int CHOOSE_COMPANY = 2;
	private RelativeLayout rl_back;
	private ImageView iv_camera, iv_camera_two, iv_one, iv_two;
	private SmartRefreshLayout smartRefreshLayout;
	private TextView et_companyLicense, tv_title, tv_starttime, tv_endtime, tv_commit;
	private ImageView iv_change_one, iv_change_two;
	private EditText et_name;
	private EditText et_work_number;
	private AlertDialog dialog;
	private int flag;//标志 0表示已登录完善信息，1表示注册流程（携带手机号和密码）
	/**
	 * onePath/twoPath hold local picker paths and oneUrl/twoUrl the upload results. adminUnitId
	 * and comapnyName come from the company search. nameStr, workNumStr, startDate and endDate are
	 * cached by checkEmpty and later read by commitInfo.
	 */
	private String phone, pwd, onePath, twoPath, oneUrl, twoUrl, adminUnitId,
			comapnyName, nameStr, workNumStr, startDate, endDate;
	/**
	 * isOne is set just before the picker launches, and it must still hold when the result
	 * arrives. Both empty flags start true, so no preview or submit is possible until photos are
	 * picked.
	 */
	private boolean isOne, oneEmpty = true, twoEmpty = true;//图片为空标志

	private int type = 0;//选择开始时间0还是结束时间1
	/**
	 * A single Calendar serves both pickers, so whichever date was picked last is preselected the
	 * next time either picker opens.
	 */
	private Calendar selectDate;
	private SharedPreferencesHelper sharedPreferencesHelper;
	/**
	 * Defaults to null when no token is stored. It is sent as the credential on every request in
	 * this screen.
	 */
	private String accessToken;

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_perfect_info;
	}

	@Override
	protected void initWidget() {
		StatusBarUtil.setColor(PerfectInfoActivity.this,getResources().getColor(R.color.white),0);
		StatusBarUtil.setLightMode(PerfectInfoActivity.this);

		Intent intent = getIntent();
		// Without the extra, flag is 0, meaning the already-logged-in path; phone and pwd are then
		// left null.
		flag = intent.getIntExtra("flag", 0);
		if (flag == 1) {
			phone = intent.getStringExtra("phone");
			pwd = intent.getStringExtra("pwd");
		}
		tv_title = (TextView) findViewById(R.id.tv_title);
		rl_back = (RelativeLayout) findViewById(R.id.rl_back);
		iv_camera = (ImageView) findViewById(R.id.iv_camera);
		iv_camera_two = (ImageView) findViewById(R.id.iv_camera_two);
		iv_one = (ImageView) findViewById(R.id.iv_one);
		iv_two = (ImageView) findViewById(R.id.iv_two);
		iv_change_one = (ImageView) findViewById(R.id.iv_change_one);
		iv_change_two = (ImageView) findViewById(R.id.iv_change_two);
		et_companyLicense = (TextView) findViewById(R.id.et_companyLicense);
		tv_starttime = (TextView) findViewById(R.id.tv_starttime);
		tv_endtime = (TextView) findViewById(R.id.tv_endtime);
		tv_commit = (TextView) findViewById(R.id.tv_commit);
		et_name = (EditText) findViewById(R.id.et_name);
		et_work_number = (EditText) findViewById(R.id.et_work_number);
		smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);


		rl_back.setOnClickListener(this);
		iv_camera.setOnClickListener(this);
		iv_camera_two.setOnClickListener(this);
		iv_change_one.setOnClickListener(this);
		iv_change_two.setOnClickListener(this);
		iv_one.setOnClickListener(this);
		iv_two.setOnClickListener(this);
		et_companyLicense.setOnClickListener(this);
		tv_starttime.setOnClickListener(this);
		tv_endtime.setOnClickListener(this);
		tv_commit.setOnClickListener(this);


		tv_title.setText("完善信息");
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/type1.TTF");
		tv_title.setTypeface(typeFace);

		// This listener is the only entry point into submission. It turns refresh off at once, so
		// a pull gesture cannot start a second upload chain while one is running.
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				smartRefreshLayout.setEnableRefresh(false);
				requestQiNiu();
			}
		});

		// Refresh stays off until a submit passes validation; tv_commit then enables it and
		// triggers autoRefresh.
		smartRefreshLayout.setEnableRefresh(false);//可以去掉触发的手势，但是不能关闭Header动画
		smartRefreshLayout.setEnableLoadMore(false);

		sharedPreferencesHelper = new SharedPreferencesHelper(PerfectInfoActivity.this, "SharedPreferences_User");
		accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);

	}


	@Override
	public void onClick(View v) {
		Intent intent;
		// Only the preview cases use this list; each click gets a new one.
		ArrayList<String> list = new ArrayList<>();
		switch (v.getId()) {
			// Starts MainActivity with no flag extra.
			case R.id.rl_back:
				intent = new Intent(PerfectInfoActivity.this, MainActivity.class);
				startActivity(intent);
				break;
			// The camera icon and the change icon both re-pick slot one; a new result simply
			// replaces onePath.
			case R.id.iv_camera:
			case R.id.iv_change_one:
				isOne = true;
				intent = new Intent(PerfectInfoActivity.this, ChoosePhotoActivity.class);
				intent.putExtra("multiple", false);
				startActivityForResult(intent, CHOOSE_PHOTO_ONE);
				break;
			case R.id.iv_camera_two:
			case R.id.iv_change_two:
				isOne = false;
				intent = new Intent(PerfectInfoActivity.this, ChoosePhotoActivity.class);
				intent.putExtra("multiple", false);
				startActivityForResult(intent, CHOOSE_PHOTO_ONE);
				break;
			case R.id.et_companyLicense:
				intent = new Intent(PerfectInfoActivity.this, ZhongTi_SearchActivity_View.class);
				startActivityForResult(intent, CHOOSE_COMPANY);
				break;
			// Opens a full-screen preview only after a photo exists, passing a one-item list with
			// starting index 0.
			case R.id.iv_one:
				if (!oneEmpty) {
					list.add(onePath);
					intent = new Intent(PerfectInfoActivity.this, BigPicActivity.class);
					intent.putExtra("listPic", list);
					intent.putExtra("site", 0);
					startActivity(intent);
				}
				break;
			case R.id.iv_two:
				if (!twoEmpty) {
					list = new ArrayList<>();
					list.add(twoPath);
					intent = new Intent(PerfectInfoActivity.this, BigPicActivity.class);
					intent.putExtra("listPic", list);
					intent.putExtra("site", 0);
					startActivity(intent);
				}
				break;
			// type must be set before showDateTime, because the picker callback reads it when a
			// date is chosen.
			case R.id.tv_starttime://开始时间
				type = 0;
				KeyboardUtils.hideKeyboard(tv_starttime);
				showDateTime();
				break;
			case R.id.tv_endtime://结束时间
				type = 1;
				KeyboardUtils.hideKeyboard(tv_endtime);
				showDateTime();
				break;
			// autoRefresh fires onRefresh, which calls requestQiNiu. When validation fails,
			// refresh stays disabled and nothing is sent.
			case R.id.tv_commit://提交

				boolean isCheck = checkEmpty();
				if (isCheck) {
					smartRefreshLayout.setEnableRefresh(true);
					smartRefreshLayout.autoRefresh();
				}

				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result is ignored, so any photo or company picked earlier stays in
		// place.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case CHOOSE_PHOTO_ONE://上岗证
					if (isOne) {
						onePath = data.getStringExtra("path");
						oneEmpty = false;
						ImageLoader.getInstance().loadImage(PerfectInfoActivity.this, onePath, R.mipmap.default_error, iv_one);
						// Once a photo exists, the camera placeholder is swapped for the change
						// icon.
						iv_camera.setVisibility(View.GONE);
						iv_change_one.setVisibility(View.VISIBLE);
					} else {
						twoPath = data.getStringExtra("path");
						twoEmpty = false;
						ImageLoader.getInstance().loadImage(PerfectInfoActivity.this, twoPath, R.mipmap.default_error, iv_two);
						iv_camera_two.setVisibility(View.GONE);
						iv_change_two.setVisibility(View.VISIBLE);
					}

					break;
				case CHOOSE_COMPANY:
					// The company name is only displayed; adminUnitId is the value that gets
					// submitted.
					comapnyName = data.getExtras().getString("comapnyName");
					adminUnitId = data.getExtras().getString("adminUnitId");
					et_companyLicense.setText(comapnyName);
					break;
			}
		}
	}


	/**
	 * 弹出时间选择器
	 */
	private void showDateTime() {
		// The callback checks type only when a date is confirmed, so it writes to whichever field
		// was tapped last.
		TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				selectDate = calendar;
				if (type == 0) {
					String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
					tv_starttime.setText(dateStr);
				} else if (type == 1) {
					String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");
					tv_endtime.setText(dateStr);
				}
			}
		}).build();
		pvTime.setDate(selectDate);
		pvTime.show();
	}

	/**
	 * 非空认证
	 *
	 * @return 校验是否通过
	 */
	private boolean checkEmpty() {
		// Besides validating, this caches the trimmed inputs into fields for commitInfo. It must
		// run before the upload chain starts.
		String company = et_companyLicense.getText().toString().trim();
		nameStr = et_name.getText().toString().trim();
		workNumStr = et_work_number.getText().toString().trim();
		startDate = tv_starttime.getText().toString().trim();
		endDate = tv_endtime.getText().toString().trim();
		int startNum = 0;
		int egenNum = 0;
		// "选择时间" is the placeholder text. A picked yyyy-MM-dd value minus its dashes parses to an
		// eight-digit yyyyMMdd number, so a later day always gives a larger number. Placeholders
		// stay 0 until the checks below reject them.
		if (!"选择时间".equals(startDate))
			startNum = Integer.parseInt(startDate.replaceAll("-", ""));
		if (!"选择时间".equals(endDate))
			egenNum = Integer.parseInt(endDate.replace("-", ""));
		// The checks run in a fixed order, and the first failure shows its toast and returns
		// false.
		if (NullUtil.isStringEmpty(company)) {
			ToastUtils.showToast(PerfectInfoActivity.this, "请选择公司名称");
			return false;
		}
		if (NullUtil.isStringEmpty(nameStr)) {
			ToastUtils.showToast(PerfectInfoActivity.this, "请输入姓名");
			return false;
		}
		if (NullUtil.isStringEmpty(workNumStr)) {
			ToastUtils.showToast(PerfectInfoActivity.this, "请输入维保工人上岗证号");
			return false;
		} else if (workNumStr.length() < 18) {
			ToastUtils.showToast(PerfectInfoActivity.this, "请输入正确的维保工人上岗证号");
			return false;
		}
		if ("选择时间".equals(startDate)) {
			ToastUtils.showToast(PerfectInfoActivity.this, "请选择上岗证有效期起始时间");
			return false;
		}
		if ("选择时间".equals(endDate)) {
			ToastUtils.showToast(PerfectInfoActivity.this, "请选择上岗证有效期终止时间");
			return false;
		}

		// Both photos are required; one shared message covers either missing photo.
		if (oneEmpty || twoEmpty) {
			ToastUtils.showToast(PerfectInfoActivity.this, "请选择上岗证图片");
			return false;
		}

		// Equal start and end dates pass; only an end date earlier than the start is rejected.
		if (egenNum < startNum) {
			ToastUtils.showToast(PerfectInfoActivity.this, "上岗证有效期终止时间不能早于起始时间");
			return false;
		}
		return true;
	}


	/**
	 * 获取七牛Token
	 */
	private void requestQiNiu() {

		// Result code "1" continues the upload, "2" opens MainActivity with flag 1, and any other
		// code ends the refresh and shows the server's reason.
		RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
			@Override
			public void onSuccess(Object respose) {
				final QiNiuToken qiniuToken = (QiNiuToken) respose;
				if (qiniuToken.getResultCode().equals("1")) {
					String uploadPath = onePath;
					// The front photo goes through BitmapUtils.getimage, and its return value, not
					// the raw path, is handed to the uploader.
					String imgType = BitmapUtils.getimage(uploadPath);

					QiNiuUploadManager.upload(PerfectInfoActivity.this, imgType,
							qiniuToken.getData().getToken(),
							0,
							false,
							new QiNiuUploadManager.UploadCallBack() {
								@Override
								public void success(String path) {
									// The back-photo token is requested only after the front
									// upload succeeds, so the two uploads never overlap and oneUrl
									// is set before commitInfo runs.
									oneUrl = path;
									requestTwoQiNiu();
								}

								@Override
								public void fail(String key, ResponseInfo info) {
									// Any upload failure ends the spinner and the chain, and
									// nothing is submitted.
									smartRefreshLayout.finishRefresh();
									ToastUtils.showToast(PerfectInfoActivity.this, info.error);
								}
							});

				} else if (qiniuToken.getResultCode().equals("2")) {

					Intent intent = new Intent(PerfectInfoActivity.this, MainActivity.class);
					intent.putExtra("flag", 1);
					startActivity(intent);
				} else {
					smartRefreshLayout.finishRefresh();
					ToastUtils.showToast(PerfectInfoActivity.this, qiniuToken.getReason());
				}
			}

			@Override
			public void onFailure(Object reasonObj) {
				smartRefreshLayout.finishRefresh();
				ToastUtils.showToast(PerfectInfoActivity.this, "提交失败，请稍后重试");
				Log.i("assistant", reasonObj.toString());
			}
		});

		String href = HttpUrlPath.URL_GET_QINIU_TOKEN;
		// This local variable hides the field of the same name and holds the access token, not the
		// company id.
		String adminUnitId = accessToken;
		List<String> prarm = new ArrayList<>();
		// An empty parameter-name list is paired with a one-element value array.
		String strs[] = new String[]{""};
		requestWebInfo.requestWeb(href, adminUnitId, QiNiuToken.class, prarm, strs);

	}


	/**
	 * 获取七牛Token 背面图片
	 */
	private void requestTwoQiNiu() {

		// Mirrors requestQiNiu for the back photo, with the same token handling and result-code
		// branches.
		RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
			@Override
			public void onSuccess(Object respose) {
				final QiNiuToken qiniuToken = (QiNiuToken) respose;
				if (qiniuToken.getResultCode().equals("1")) {
					String uploadPath = twoPath;
					String imgType = BitmapUtils.getimage(uploadPath);

					QiNiuUploadManager.upload(PerfectInfoActivity.this, imgType,
							qiniuToken.getData().getToken(),
							0,
							false,
							new QiNiuUploadManager.UploadCallBack() {
								@Override
								public void success(String path) {
									// At this point both URLs are set, so the final form
									// submission can run.
									twoUrl = path;
									commitInfo();
								}

								@Override
								public void fail(String key, ResponseInfo info) {
									smartRefreshLayout.finishRefresh();
									ToastUtils.showToast(PerfectInfoActivity.this, info.error);
								}
							});

				} else if (qiniuToken.getResultCode().equals("2")) {

					Intent intent = new Intent(PerfectInfoActivity.this, MainActivity.class);
					intent.putExtra("flag", 1);
					startActivity(intent);
				} else {
					smartRefreshLayout.finishRefresh();
					ToastUtils.showToast(PerfectInfoActivity.this, qiniuToken.getReason());
				}
			}

			@Override
			public void onFailure(Object reasonObj) {
				smartRefreshLayout.finishRefresh();
				ToastUtils.showToast(PerfectInfoActivity.this, "提交失败，请稍后重试");
				Log.i("assistant", reasonObj.toString());
			}
		});

		String href = HttpUrlPath.URL_GET_QINIU_TOKEN;
		String adminUnitId = accessToken;
		List<String> prarm = new ArrayList<>();
		String strs[] = new String[]{""};
		requestWebInfo.requestWeb(href, adminUnitId, QiNiuToken.class, prarm, strs);

	}

	/**
	 * 提交个人信息
	 */
	private void commitInfo() {
		RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
			@Override
			public void onSuccess(Object reasonObj) {
				Intent intent;
				PerfectInfoBean responseBean = (PerfectInfoBean) reasonObj;
				// The spinner is stopped before the result code is checked, so every server
				// response ends it.
				smartRefreshLayout.finishRefresh();
				if (responseBean.getResultCode().equals("1")) {

					// flag 0 returns to MainActivity with flag 2. The registration path (flag 1)
					// passes flag 3 together with the phone and password received at launch.
					if (flag == 0) {
						//已经登录，来完善信息
						intent = new Intent(PerfectInfoActivity.this, MainActivity.class);
						intent.putExtra("flag", 2);
						startActivity(intent);
					} else {//没有登录，来注册
						intent = new Intent(PerfectInfoActivity.this, MainActivity.class);
						intent.putExtra("flag", 3);
						intent.putExtra("phone", phone);
						intent.putExtra("pwd", pwd);
						startActivity(intent);
					}

				} else if (responseBean.getResultCode().equals("2")) {

					intent = new Intent(PerfectInfoActivity.this, MainActivity.class);
					intent.putExtra("flag", 1);
					startActivity(intent);
				} else {
					ToastUtils.showToast(PerfectInfoActivity.this, responseBean.getReason());
				}
			}

			@Override
			public void onFailure(Object reasonObj) {
				smartRefreshLayout.finishRefresh();
				ToastUtils.showToast(PerfectInfoActivity.this, "提交失败，请稍后重试");
			}
		});

		String href = HttpUrlPath.URL_PERFECT_INFOR;
		// Names pair positionally with the trailing values in requestWeb, so both lists must keep
		// the same order: adminUnitId to adminUnitId, workLicense to workNumStr, and so on.
		List<String> prarm = new ArrayList<>();
		prarm.add("adminUnitId");
		prarm.add("workLicense");
		prarm.add("userName");
		prarm.add("startTime");
		prarm.add("endTime");
		prarm.add("workLicenseFront");
		prarm.add("workLicenseBehind");
		requestWebInfo.requestWeb(href, accessToken, PerfectInfoBean.class, prarm, adminUnitId,
				workNumStr, nameStr, startDate, endDate, oneUrl, twoUrl);
	}

	/**
	 * 弹出审核中dialog
	 */
	private void alertStatusChangeDialog() {
		// Builds a "审核中" notice from dialog_help with a rounded white background. It is cancelable
		// by back press but not by touching outside.
		AlertDialog.Builder builder = new AlertDialog.Builder(PerfectInfoActivity.this);
		View group = View.inflate(PerfectInfoActivity.this, R.layout.dialog_help, null);
		LinearLayout rootLayout = (LinearLayout) group.findViewById(R.id.ll_root);
		TextView tv_hais = (TextView) group.findViewById(R.id.tv_detail);
		TextView tv_content = (TextView) group.findViewById(R.id.tv_content);
		TextView tv_title = (TextView) group.findViewById(R.id.tv_title);
		// The rounded background is applied only on API 16 and later; older devices keep the
		// layout's own background.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			rootLayout.setBackground(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm010), getResources().getColor(R.color.white), 0, Color.TRANSPARENT));
		}
		tv_title.setText("审核中");
		tv_hais.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		tv_content.setText("市场监督管理局收到了您的资质申请，请耐心等待...");
		builder.setView(group);
		builder.setCancelable(true);

		dialog = builder.create();
		dialog.show();
		// Window changes are made after show(): a transparent window background lets the rounded
		// shape show, and the width is the screen width minus 40dp.
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams lp2 = window.getAttributes();
		lp2.width = ScreenUtil.getScreenWidth(PerfectInfoActivity.this) - PxUtils.dp2px(40);
		window.setAttributes(lp2);
		dialog.setCanceledOnTouchOutside(false);
	}

	@Override
	public void onBackPressed() {
		// super finishes this screen first, then MainActivity is started with no flag extra.
		super.onBackPressed();
		Intent intent = new Intent(PerfectInfoActivity.this, MainActivity.class);
		startActivity(intent);
	}
}
