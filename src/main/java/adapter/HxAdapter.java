/*
 * Lists maintenance project items in a RecyclerView and adds controls to each row according to the
 * itemstate mode fixed at construction. Mode 0 styles the wucixiang tag blue and hides the
 * checkbox, and mode 1 adds nothing. Mode 2 shows a repair button for items whose maintain flag is
 * 1, and any other value shows a repair record button. Button clicks go to the
 * CheckboxSelectListener with the item's id or the whole item.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zzy.lift.R;

import io.reactivex.annotations.NonNull;

import java.util.List;

import mvp.Model.ResponseBean.MaintainProjectBean;

public class HxAdapter extends RecyclerView.Adapter<HxAdapter.MyHolder> {
    private Context context;
    private List<MaintainProjectBean.ProjectBean> list;
    /**
     * Set only by the constructor, so every row of one adapter takes the same branch in
     * onBindViewHolder.
     */
    private int itemstate = 0;

    public HxAdapter(Context context, List<MaintainProjectBean.ProjectBean> list, int itemstate, CheckboxSelectListener selectListener) {
        this.context = context;
        this.list = list;
        this.itemstate = itemstate;
        this.selectListener = selectListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.zhongti_item_maintain_record_term_layout, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Rows are numbered from 1, so position 0 reads 1. followed by the project name.
        holder.title.setText(String.valueOf(position + 1) + "." + list.get(position).getMaintainProject());
        holder.describe.setText(list.get(position).getMaintainRequirement());
        // An empty or null remark gives the remark tag the gray_track style and hides the remark
        // line; otherwise the tag turns blue and the line shows the remark after its prefix.
        if (TextUtils.isEmpty(list.get(position).getRemark())) {
            holder.beizhu.setBackgroundResource(R.drawable.gray_track);
            holder.beizhu.setTextColor(context.getResources().getColor(R.color.shape_bg));
            holder.remark.setVisibility(View.GONE);
        } else {
            holder.beizhu.setBackgroundResource(R.drawable.bule_track);
            holder.beizhu.setTextColor(context.getResources().getColor(R.color.blue));
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText("备注信息：" + list.get(position).getRemark());
        }

        if (itemstate == 0) {  //保养
            holder.wucixiang.setBackgroundResource(R.drawable.bule_track);
            holder.wucixiang.setTextColor(context.getResources().getColor(R.color.blue));
            holder.checkbox.setVisibility(View.INVISIBLE);
        } else if (itemstate == 1) {//检验
        } else if (itemstate == 2) {  //申报
            holder.checkbox.setImageResource(R.mipmap.check_abnormal);
            // getIsMaintain must be non-null; only the value 1 shows the repair button, and any
            // other value hides it, which also clears a button left visible on a recycled row.
            if (list.get(position).getIsMaintain().equals("1")) {
                // The id is copied into a final local so the click listener passes the id of the
                // row it was bound for.
                final Long id = list.get(position).getElevatorMaintainItemId();

                //去维修
                holder.toRepair.setVisibility(View.VISIBLE);
                holder.toRepair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectListener.onToRepairClickListener(id);
                    }
                });
            } else {
                //去维修
                holder.toRepair.setVisibility(View.GONE);
            }
        } else {  //维修
            // The whole item is handed to the listener, so it gets every field of the row.
            final MaintainProjectBean.ProjectBean projectBean = list.get(position);

            //维修记录
            holder.repairRecord.setVisibility(View.VISIBLE);
            holder.repairRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectListener.onRepairRecordClickListener(projectBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView checkbox;
        private final TextView title;
        private final TextView describe;
        private final TextView wucixiang;
        private final TextView beizhu;
        private final TextView remark;
        private final TextView repairRecord;
        private final TextView toRepair;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.maintain_title);
            describe = (TextView) itemView.findViewById(R.id.maintain_describe);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
            wucixiang = (TextView) itemView.findViewById(R.id.wucixiang);
            beizhu = (TextView) itemView.findViewById(R.id.beizhu);
            remark = (TextView) itemView.findViewById(R.id.tv_remark);
            repairRecord = (TextView) itemView.findViewById(R.id.tv_repair_record);
            toRepair = (TextView) itemView.findViewById(R.id.tv_to_repair);
        }
    }

    /**
     * Must be non-null whenever a row button can be tapped, since the click listeners call it
     * directly.
     */
    private CheckboxSelectListener selectListener;

    public interface CheckboxSelectListener {
        void onToRepairClickListener(Long id);

        void onRepairRecordClickListener(MaintainProjectBean.ProjectBean projectBean);
    }
}
