/*
 * Binds each MessageListEntity to an item_message row for the message list screen and wires the
 * row's action link. The holder from getHolderChild is the object cast later in initHolderWidge,
 * which finds the row views, and in initHolderData, which fills them. initHolderData shows the
 * time header according to the showTime flag set by the list screen. It also builds an HTML title
 * whose bracketed part is coloured by task type and decides whether the action link and its
 * divider appear. The link's click handler opens a detail screen chosen by task type and, for type
 * 5, by exact title.
 */
package assistant.message.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.base.WaterBaseAdapter;
import assistant.bean.response.MessageListEntity;
import assistant.help.activity.HelpActivity;
import assistant.repair.activity.RepairActivity;
import assistant.saferconfirm.activity.SaferMaintainConfirmDetailActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import java.util.List;

import utils.GradientDrawableUtils;
import utils.HtmlUtil;
import utils.SharedPreferencesHelper;

public class MessageListAdapter extends WaterBaseAdapter<MessageListEntity> {
    private SharedPreferencesHelper sharedPreferencesHelper;

    public MessageListAdapter(Activity activity, List<MessageListEntity> list) {
        super(activity, list);
        sharedPreferencesHelper = new SharedPreferencesHelper(activity, "SharedPreferences_User");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_message;
    }

    @Override
    protected Object getHolderChild() {
        // Creates a fresh MineHolder for each created row, and initHolderWidge fills its fields
        // from that row's view.
        return new MineHolder();
    }

    @Override
    protected void initHolderWidge(View contentView, Object holder) {
        MineHolder mMineHolder = (MineHolder) holder;
        mMineHolder.time_layout = (LinearLayout) contentView.findViewById(R.id.time_layout);
        mMineHolder.tv_time = (TextView) contentView.findViewById(R.id.tv_time);
        mMineHolder.message_title = (TextView) contentView.findViewById(R.id.message_title);
        mMineHolder.message_content = (TextView) contentView.findViewById(R.id.message_content);
        mMineHolder.view_line = contentView.findViewById(R.id.view_line);
    }

    @Override
    protected void initHolderData(Object holder, final int position) {
        final MineHolder mMineHolder = (MineHolder) holder;

        // The list screen sets showTime to true for the first row and wherever createTime changes
        // from the row above.
        if (list.get(position).isShowTime()) {
            mMineHolder.time_layout.setVisibility(View.VISIBLE);
            mMineHolder.tv_time.setText(list.get(position).getCreateTime());
            // A new background drawable is built on every bind from dimen dm020 and colour
            // graylight2.
            mMineHolder.time_layout.setBackgroundDrawable(GradientDrawableUtils.getBackGround(activity.getResources().getDimension(R.dimen.dm020), activity.getResources().getColor(R.color.graylight2), 0.0F, 0));
        } else {
            mMineHolder.time_layout.setVisibility(View.GONE);
        }

        // Each branch passes title and content through HtmlUtil.delHTMLTag and puts them after a
        // font-tagged bracket for Html.fromHtml. Colour #407ce1 is used for type 1 and for the
        // first fixed title under type 5, and #e13455 for every other case.
        if (list.get(position).getTaskType() == 1) {
            mMineHolder.message_title.setText(Html.fromHtml("<font color=#407ce1>【" + HtmlUtil.delHTMLTag(list.get(position).getTitle()) + "】</font>" + HtmlUtil.delHTMLTag(list.get(position).getContent())));
            mMineHolder.message_content.setVisibility(View.VISIBLE);
            mMineHolder.view_line.setVisibility(View.VISIBLE);
        } else if (list.get(position).getTaskType() == 2) {
            mMineHolder.message_title.setText(Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(list.get(position).getTitle()) + "】</font>" + HtmlUtil.delHTMLTag(list.get(position).getContent())));
            mMineHolder.message_content.setVisibility(View.VISIBLE);
            mMineHolder.view_line.setVisibility(View.VISIBLE);
        } else if (list.get(position).getTaskType() == 3) {
            mMineHolder.message_title.setText(Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(list.get(position).getTitle()) + "】</font>" + HtmlUtil.delHTMLTag(list.get(position).getContent())));
            // Type 3 has no branch in the click handler below, so its link and divider are hidden.
            mMineHolder.message_content.setVisibility(View.GONE);
            mMineHolder.view_line.setVisibility(View.GONE);
        } else if (list.get(position).getTaskType() == 4) {
            mMineHolder.message_title.setText(Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(list.get(position).getTitle()) + "】</font>" + HtmlUtil.delHTMLTag(list.get(position).getContent())));
            mMineHolder.message_content.setVisibility(View.VISIBLE);
            mMineHolder.view_line.setVisibility(View.VISIBLE);
        } else if (list.get(position).getTaskType() == 5) {
            //确认列表
            mMineHolder.view_line.setVisibility(View.VISIBLE);
            // Three fixed titles get the link with the same fixed label. They match the three
            // title checks in the click handler below, so a title changed here must also be
            // changed there.
            if (list.get(position).getTitle().equals("保养确认任务")) {
                mMineHolder.message_title.setText(Html.fromHtml("<font color=#407ce1>【" + HtmlUtil.delHTMLTag(list.get(position).getTitle()) + "】</font>" + HtmlUtil.delHTMLTag(list.get(position).getContent())));
                mMineHolder.message_content.setVisibility(View.VISIBLE);
                mMineHolder.message_content.setText("立即处置");
            } else if (list.get(position).getTitle().equals("维修确认任务")) {
                mMineHolder.message_title.setText(Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(list.get(position).getTitle()) + "】</font>" + HtmlUtil.delHTMLTag(list.get(position).getContent())));
                mMineHolder.message_content.setVisibility(View.VISIBLE);
                mMineHolder.message_content.setText("立即处置");
            } else if (list.get(position).getTitle().equals("困人确认任务")) {
                mMineHolder.message_title.setText(Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(list.get(position).getTitle()) + "】</font>" + HtmlUtil.delHTMLTag(list.get(position).getContent())));
                mMineHolder.message_content.setVisibility(View.VISIBLE);
                mMineHolder.message_content.setText("立即处置");
            } else {
                mMineHolder.message_title.setText(Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(list.get(position).getTitle()) + "】</font>" + HtmlUtil.delHTMLTag(list.get(position).getContent())));
                mMineHolder.message_content.setVisibility(View.GONE);
                mMineHolder.view_line.setVisibility(View.GONE);
            }
        } else {
            mMineHolder.message_title.setText(Html.fromHtml("<font color=#e13455>【" + HtmlUtil.delHTMLTag(list.get(position).getTitle()) + "】</font>" + HtmlUtil.delHTMLTag(list.get(position).getContent())));
            mMineHolder.message_content.setVisibility(View.GONE);
            mMineHolder.view_line.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and reads list.get(position) when clicked, so it
        // acts on the data at that position at click time.
        mMineHolder.message_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // breakdownid is a String that the branches below convert with Long.parseLong,
                // which throws NumberFormatException when it is null or not a decimal long.
                if (list.get(position).getTaskType() == 1) {
                    Bundle bundle = new Bundle();
                    // Opens the maintenance detail screen through ARouter by path, with planId as
                    // a string built from maintainid.
                    bundle.putString("planId", list.get(position).getMaintainid() + "");
                    ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainDetailsActivity").with(bundle).navigation();
                } else if (list.get(position).getTaskType() == 2) {
                    // Opens RepairActivity with the parsed faultId and enterFlag 1, the same
                    // extras as the repair-confirmation branch under type 5.
                    Intent intent = new Intent(activity, RepairActivity.class);
                    intent.putExtra("faultId", Long.parseLong(list.get(position).getBreakdownid()));
                    intent.putExtra("enterFlag", 1);
                    activity.startActivity(intent);
                } else if (list.get(position).getTaskType() == 4) {
                    // Type 4 sends only breakdownId, while the matching confirmation branch under
                    // type 5 also adds enterFlag 1.
                    Intent intent = new Intent(activity, HelpActivity.class);
                    intent.putExtra("breakdownId", Long.parseLong(list.get(position).getBreakdownid()));
                    activity.startActivity(intent);
                } else if (list.get(position).getTaskType() == 5) {
                    //确认列表
                    if (list.get(position).getTitle().equals("保养确认任务")) {
                        Intent intent = new Intent(activity, SaferMaintainConfirmDetailActivity.class);
                        // maintainid is passed in its own type here, not converted to a string as
                        // in the type-1 branch, together with isSure 0.
                        intent.putExtra("planId", list.get(position).getMaintainid());
                        intent.putExtra("isSure", 0);
                        activity.startActivity(intent);
                    } else if (list.get(position).getTitle().equals("维修确认任务")) {
                        Intent intent = new Intent(activity, RepairActivity.class);
                        intent.putExtra("faultId", Long.parseLong(list.get(position).getBreakdownid()));
                        intent.putExtra("enterFlag", 1);
                        activity.startActivity(intent);
                    } else if (list.get(position).getTitle().equals("困人确认任务")) {
                        Intent intent = new Intent(activity, HelpActivity.class);
                        intent.putExtra("breakdownId", Long.parseLong(list.get(position).getBreakdownid()));
                        intent.putExtra("enterFlag", 1);
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Holds the row views found once in initHolderWidge and reused on every initHolderData call
     * for that row.
     */
    private class MineHolder {
        public LinearLayout time_layout;
        public TextView tv_time;
        public TextView message_title;
        public TextView message_content;
        public View view_line;
    }
}
