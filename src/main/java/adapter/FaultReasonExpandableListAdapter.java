/*
 * Shows fault reasons as an expandable list: each group is a reason type, and its children are the
 * group's reason entries, each with its own selected flag. Selection lives in the beans of the
 * caller's list, so the caller reads the choice back from them. A copy of the initially chosen
 * breakdown codes marks matching children selected as they are bound. A click toggles the child,
 * clears its code from that copy so the start choice cannot reselect it, and redraws the list.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_FaultReason_Bean;

public class FaultReasonExpandableListAdapter extends BaseExpandableListAdapter {

    Context context;
    List<ZhongTi_FaultReason_Bean> list;
    /**
     * Codes chosen before the list opened; an entry is set to null once its child has been
     * clicked.
     */
    private String[] faultReasonList;

    public FaultReasonExpandableListAdapter(Context context, List<ZhongTi_FaultReason_Bean> list, String[] faultReasonList) {
        this.context = context;
        this.list = list;
        // The array is cloned, so nulling entries on click leaves the caller's array unchanged.
        this.faultReasonList = faultReasonList != null ? faultReasonList.clone() : null;
    }

    @Override
    public int getGroupCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group counts as empty, but a group's reason list must be non-null.
        return list.get(groupPosition) != null ? list.get(groupPosition).getReasonVOList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getReasonVOList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.zhongti_item_fault_group_layout, null);
            groupHolder.group_parent = (LinearLayout) convertView.findViewById(R.id.group_parent);
            groupHolder.group_title = (TextView) convertView.findViewById(R.id.group_title);
            groupHolder.arrow_right = (ImageView) convertView.findViewById(R.id.arrow_right);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        groupHolder.group_title .setText(list.get(groupPosition) .getReasonType());

        // The right arrow shows only on collapsed groups.
        if (isExpanded) {
            groupHolder.arrow_right.setVisibility(View.GONE);
        } else {
            groupHolder.arrow_right.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.zhongti_item_fault_child_layout, null);
            childHolder.chile_layout = (RelativeLayout) convertView.findViewById(R.id.chile_layout);
            childHolder.chile_title = (TextView) convertView.findViewById(R.id.chile_title);
            childHolder.check_mark = (ImageView) convertView.findViewById(R.id.check_mark);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        childHolder.chile_title.setText(list.get(groupPosition).getReasonVOList().get(childPosition).getBreakdownAnalyse());

        //判断初始选中项
        if (faultReasonList != null) {
            // Runs on every bind, so a child whose code is still in the copy is set back to
            // selected each time it is drawn; equals against a nulled entry is false, and
            // getBreakdownCode must be non-null.
            for (int i = 0; i < faultReasonList.length; i++) {
                if (list.get(groupPosition).getReasonVOList().get(childPosition).getBreakdownCode().equals(faultReasonList[i])) {
                    list.get(groupPosition).getReasonVOList().get(childPosition).setSelected(true);
                }
            }
        }


        // Selected children get a tinted background and the visible check mark; the rest get a
        // white background and no mark.
        if (list.get(groupPosition).getReasonVOList().get(childPosition).isSelected()) {
            childHolder.chile_layout.setBackgroundColor(Color.parseColor("#f4f8ff"));
            childHolder.check_mark.setVisibility(View.VISIBLE);
        } else {
            childHolder.chile_layout.setBackgroundColor(Color.parseColor("#ffffff"));
            childHolder.check_mark.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, capturing this group and child position.
        childHolder.chile_layout.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // Example: with codes A and B passed in, the child
                                                            // coded A starts selected; clicking it flips the
                                                            // flag to false and nulls A in the copy, so the next
                                                            // bind no longer forces it back on.
                                                            list.get(groupPosition).getReasonVOList().get(childPosition).setSelected(!list.get(groupPosition).getReasonVOList().get(childPosition).isSelected());
                                                            if (faultReasonList != null) {
                                                                for (int i = 0; i < faultReasonList.length; i++) {
                                                                    if (list.get(groupPosition).getReasonVOList().get(childPosition).getBreakdownCode().equals(faultReasonList[i])) {
                                                                        faultReasonList[i] = null;
                                                                    }
                                                                }
                                                            }
                                                            // Redraws every visible row so the background and
                                                            // check mark follow the new flag.
                                                            notifyDataSetChanged();
                                                        }
                                                    }
        );

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Views are found once per inflated row and reused through the view's tag.
     */
    class GroupHolder {
        public LinearLayout group_parent;
        public TextView group_title;
        public ImageView arrow_right;
    }

    class ChildHolder {
        public RelativeLayout chile_layout;
        public TextView chile_title;
        public ImageView check_mark;
    }
}
