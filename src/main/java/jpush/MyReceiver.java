/*
 * Handles JPush broadcasts in three branches. For a custom message, id, msgTitle and msgContent
 * are read from the extras JSON into fields. Opening a notification starts MessageListActivity.
 * Receiving a notification whose extras are not "{}" decodes a JpushHelpBean and, only while
 * BaseApplication.flag is 1, starts either HelpDialogActivity (type "1") or
 * StatusChangeDialogActivity, passing the alert text as "content". Fields keep only the values
 * from the latest broadcast this instance handled.
 */
package jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import assistant.bean.response.JpushHelpBean;
import assistant.helpdialog.activity.HelpDialogActivity;
import assistant.message.activity.MessageListActivity;
import assistant.statuschangedialog.activity.StatusChangeDialogActivity;
import assistant.utils.NullUtil;

import base.BaseApplication;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 * 
 * 如果不定义这个 Receiver，则：
 * 1) 默认用户会打开主界面
 * 2) 接收不到自定义消息
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	String id;
	String msgTitle;
	String msgContent;
	public String jumpUrl;
	int push_flg,is_info;
	String time;
	private String title,content,readCount,type,msgid,recvCount,isread,sendid,toname,titleContent,photo,sendname,filelist,toid,stime,url,imageurl,filecode;
	private int leaveId;
	private Intent launchIntent;
	int count = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Extras and alert text are read once before branching; the alert is the text handed to
		// the dialogs.
		Bundle bundle = intent.getExtras();
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String messageBody = bundle.getString(JPushInterface.EXTRA_ALERT);
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

			Logger.d(TAG, "接受到推送下来的自定义消息");
			try {
				// getString throws JSONException for a missing key, so fields read before that key
				// keep their new values and later ones keep their old values.
				JSONObject jsonObject = new JSONObject(extras);
				id = jsonObject.getString("id");
				msgTitle = jsonObject.getString("msgTitle");
				msgContent = jsonObject.getString("msgContent");

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Logger.d(TAG, "用户点击打开了通知");
				launchIntent = new Intent(context, MessageListActivity.class);
			// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's non-activity
			// context.
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launchIntent);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			// Only the exact text "{}" is skipped; any other payload goes to Gson.
			if(!extras.equals("{}")){
				JpushHelpBean data = new Gson().fromJson(extras,JpushHelpBean.class);
				if(data.getType().equals("1")){
					// All conditions must hold: rescue "1", LongitudeAndLatitude "0", breakdown
					// status 2, 3 or 5, and non-empty alert text. For example, status "4" opens
					// nothing.
					if(data.getRescue().equals("1") && data.getLongitudeAndLatitude().equals("0") && (data.getBreakdownStatus().equals("3") || data.getBreakdownStatus().equals("2") || data.getBreakdownStatus().equals("5")) && !NullUtil.isStringEmpty(messageBody)){
						// The dialog opens only when flag equals 1; otherwise this notification
						// triggers nothing here.
						if(BaseApplication.flag==1){
							Intent msgIntent = new Intent(context, HelpDialogActivity.class);
							msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							msgIntent.putExtra("content",messageBody);
							msgIntent.putExtra("breakdownId", data.getBreakdownId());
							context.startActivity(msgIntent);
						}
					}
				}else{
					// Putting the constant first means a null ifRead counts as unread and still
					// opens the dialog.
					if(!"1".equals(data.getIfRead())){
						if(BaseApplication.flag==1) {
							Intent msgIntent = new Intent(context, StatusChangeDialogActivity.class);
							msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							msgIntent.putExtra("content",messageBody);
							msgIntent.putExtra("examineStatus", data.getExamineStatus());
							context.startActivity(msgIntent);
						}

						}
				}
			} 
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Notification id is printed as an int and connection change as a boolean. Extras JSON is
		// expanded one line per inner key, and an empty or unparseable extras string is skipped.
		// Every other key is printed as a string.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					@SuppressWarnings("unchecked")
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					continue;
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 打印自定义消息内容
	private void processCustomMessage(Context context, Bundle bundle) {
		// Writes the bundle, message and extras to standard output only.
		System.out.println("===?????????????"+bundle);
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		System.out.println("===?????????????"+extras+"==oooooooo==="+message);
	}

}
