/*
 * Binds the message list. The row layout depends on the worker mode stored in shared preferences
 * under "isMaitainWorker", read once when the adapter is built. Each row may show a time header.
 * The title is built as HTML: a coloured bracketed title followed by the content, with both passed
 * through HtmlUtil.delHTMLTag first. The task type decides whether the action view is shown. Taps
 * on that action view open a screen that depends on the mode and the task type: maintenance
 * details through ARouter, or the repair, rescue-help or safety-confirm activity through an
 * explicit Intent. Only modes 1 and 2 are handled. For any other stored value no title, action
 * visibility or tap target is chosen.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import assistant.help.activity.HelpActivity;
import assistant.repair.activity.RepairActivity;
import assistant.saferconfirm.activity.SaferMaintainConfirmDetailActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_Message_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import utils.GradientDrawableUtils;
import utils.HtmlUtil;
import utils.L;
import utils.SharedPreferencesHelper;

/**
 * 中梯-消息 消息列表 Adapter
 */
public class ZhongTi_MessageList_Adapter extends SuperAdapter<ZhongTi_Message_Bean> {


    /**
     * Kept separately because the click handlers use it to build Intents and start activities, and
     * onBind uses it for resources.
     */
    private final Context context;
    private final SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once, so later changes to the preference do not reach an existing adapter. The stored
     * value must be an Integer for the cast to succeed. A missing key gives -1.
     */
    private final int isWork;

    public ZhongTi_MessageList_Adapter(Context context, List<ZhongTi_Message_Bean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "SharedPreferences_User");
        isWork = (int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ZhongTi_Message_Bean item) {
        // When no time header is wanted, it is hidden with GONE so it takes no space.
        if (item.isShowTime()) {
            holder.setVisibility(R.id.time_layout, View.VISIBLE);
            holder.setText(R.id.tv_time, item.getCreateTime());
            LinearLayout timeLayout = holder.findViewById(R.id.time_layout);
            // The header background is rebuilt on every bind from the dm020 dimension and the
            // graylight2 colour, through GradientDrawableUtils.
            timeLayout.setBackgroundDrawable(GradientDrawableUtils.getBackGround(context.getResources().getDimension(R.dimen.dm020), context.getResources().getColor(R.color.graylight2), 0, 0));
        } else {
            holder.setVisibility(R.id.time_layout, View.GONE);
        }

        if (isWork == 1) {
            if ("1".equals(item.getTaskType())) {
                // Debug log of the raw title and content before tag removal.
                L.e("aaaaa", item.getTitle() + "aaaaaa" + item.getContent());

                // Task type "1" colours the bracketed title differently from every other type.
                // Html.fromHtml turns the string into styled text for the TextView.
                holder.setText(R.id.message_title, Html.fromHtml("<font color=#407ce1>【" + HtmlUtil.delHTMLTag(item.getTitle()) + "】" + "</font>" + HtmlUtil.delHTMLTag(item.getContent())));
                holder.setVisibility(R.id.message_content, View.VISIBLE);

            } else if ("2".equals(item.getTaskType())) {
                holder.setVisibility(R.id.message_content, View.VISIBLE);
                holder.setText(R.id.message_title, Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(item.getTitle()) + "】" + "</font>" + HtmlUtil.delHTMLTag(item.getContent())));
            } else if ("3".equals(item.getTaskType())) {
                // Type "3" hides the action view, so its rows offer no tap target.
                holder.setVisibility(R.id.message_content, View.GONE);
                holder.setText(R.id.message_title, Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(item.getTitle()) + "】" + "</font>" + HtmlUtil.delHTMLTag(item.getContent())));
            } else if ("4".equals(item.getTaskType())) {
                holder.setVisibility(R.id.message_content, View.VISIBLE);
                holder.setText(R.id.message_title, Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(item.getTitle()) + "】" + "</font>" + HtmlUtil.delHTMLTag(item.getContent())));
            } else if ("5".equals(item.getTaskType())) {
                holder.setVisibility(R.id.message_content, View.VISIBLE);
                holder.setText(R.id.message_title, Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(item.getTitle()) + "】" + "</font>" + HtmlUtil.delHTMLTag(item.getContent())));
            } else {
                // Unknown types are handled like type "3": the title is shown and the action is
                // hidden.
                holder.setVisibility(R.id.message_content, View.GONE);
                holder.setText(R.id.message_title, Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(item.getTitle()) + "】" + "</font>" + HtmlUtil.delHTMLTag(item.getContent())));
            }
        } else if (isWork == 2) {
            if ("1".equals(item.getTaskType())) {
                holder.setText(R.id.message_title, Html.fromHtml("<font color=#407ce1>【" + HtmlUtil.delHTMLTag(item.getTitle()) + "】" + "</font>" + HtmlUtil.delHTMLTag(item.getContent())));
                holder.setVisibility(R.id.message_content, View.VISIBLE);
                // Types "1", "2" and "4" show the same fixed action label.
                holder.setText(R.id.message_content, "立即处置");
            } else if ("2".equals(item.getTaskType())) {
                holder.setVisibility(R.id.message_content, View.VISIBLE);
                holder.setText(R.id.message_title, Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(item.getTitle()) + "】" + "</font>" + HtmlUtil.delHTMLTag(item.getContent())));
                holder.setText(R.id.message_content, "立即处置");
            } else if ("4".equals(item.getTaskType())) {
                holder.setVisibility(R.id.message_content, View.VISIBLE);
                holder.setText(R.id.message_title, Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(item.getTitle()) + "】" + "</font>" + HtmlUtil.delHTMLTag(item.getContent())));
                holder.setText(R.id.message_content, "立即处置");
            } else {
                // All other types hide the action, so the matching else branch of the tap handler
                // is not reachable for them.
                holder.setVisibility(R.id.message_content, View.GONE);
                holder.setText(R.id.message_title, Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(item.getTitle()) + "】" + "</font>" + HtmlUtil.delHTMLTag(item.getContent())));
            }
        }


        // The listener is attached to the action view only. A GONE view receives no taps, so
        // hidden rows do nothing.
        holder.setOnClickListener(R.id.message_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWork == 1) {
                    // getTaskType is dereferenced with equals here, so the task type must be
                    // non-null in mode 1.
                    if (item.getTaskType().equals("1")) { //保养

                        Bundle bundle = new Bundle();
                        bundle.putString("planId", item.getMaintainid());
                        ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainDetailsActivity").with(bundle).navigation();

                    } else if (item.getTaskType().equals("2")) { //维修详情

                        Intent mIntent = new Intent(context, RepairActivity.class);
                        // The breakdown id must be a decimal long, or Long.parseLong throws. The
                        // repair screen receives it with enterFlag 1.
                        mIntent.putExtra("faultId", Long.parseLong(item.getBreakdownid()));
                        mIntent.putExtra("enterFlag", 1);
                        context.startActivity(mIntent);


                    } else if (item.getTaskType().equals("4")) { //救援详情
                        Intent mIntent = new Intent(context, HelpActivity.class);
                        // The rescue screen takes the same parsed breakdown id under a different
                        // key, "breakdownId".
                        mIntent.putExtra("breakdownId", Long.parseLong(item.getBreakdownid()));
                        context.startActivity(mIntent);

                    } else if (item.getTaskType().equals("5")) {
                        // Type "5" opens the safety confirm detail with the maintenance id as
                        // planId and isSure set to 0.
                        Intent intent = new Intent(context,SaferMaintainConfirmDetailActivity.class);
                        intent.putExtra("planId",item.getMaintainid());
                        intent.putExtra("isSure",0);
                        context.startActivity(intent);
                    }
                } else if (isWork == 2) {
                    if ("2".equals(item.getTaskType())) { //维修详情
                        Intent mIntent = new Intent(context, RepairActivity.class);
                        mIntent.putExtra("faultId", Long.parseLong(item.getBreakdownid()));
                        mIntent.putExtra("enterFlag", 1);
                        context.startActivity(mIntent);
                    } else if ("4".equals(item.getTaskType())) { //救援详情
                        Intent mIntent = new Intent(context, HelpActivity.class);
                        mIntent.putExtra("breakdownId", Long.parseLong(item.getBreakdownid()));
                        context.startActivity(mIntent);
                    } else {
                        Intent intent = new Intent(context,SaferMaintainConfirmDetailActivity.class);
                        intent.putExtra("planId",item.getMaintainid());
                    intent.putExtra("isSure",0);
                        context.startActivity(intent);
                    }
                }
            }
        });


    }


}
