/*
 * Binds NianJianListBean entries to rows showing elevator name, building, registration code, date
 * and a qualification badge. The badge background and text colour depend on whether the qualify
 * text is exactly "合格". Row clicks are forwarded as positions to an optional OnItemClickListener
 * registered with setOnOnItemClickListener.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bean.NianJianListBean;

import com.zzy.lift.R;

import java.util.List;

public class NianJianAdapter extends RecyclerView.Adapter<NianJianAdapter.MyHolder> {
    private Context context;
    private List<NianJianListBean.ListBean> list;
    private OnItemClickListener mListener;

    public NianJianAdapter(Context context, List<NianJianListBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_nianjian_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, @SuppressLint("RecyclerView") int position) {
        // A final copy of the bind-time position, so the anonymous click listener can capture it.
        // The listener reports this captured value.
        final int temp = position;
        holder.diantiName.setText(list.get(position).getElevatorName());
        holder.suozaiXiangMu.setText(list.get(position).getBuindName());
        holder.dianTiZhuCeDaiMa.setText(list.get(position).getRegCode());
        holder.jianYanRiQi.setText(list.get(position).getCreateTime());

        // Only an exact match of the qualify text selects the hege drawable and colour. Every
        // other value, including an empty string, gets the buhege styling.
        if (list.get(position).getIsQualify().equals("合格")) {
            holder.hege.setBackground(context.getResources().getDrawable(R.drawable.hege));
            holder.hege.setTextColor(context.getResources().getColor(R.color.hege_text));
        } else {
            holder.hege.setBackground(context.getResources().getDrawable(R.drawable.buhege));
            holder.hege.setTextColor(context.getResources().getColor(R.color.buhege_text));
        }
        // The badge shows the raw qualify text, whichever style was chosen.
        holder.hege.setText(list.get(position).getIsQualify());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks do nothing until a listener has been registered.
                if (mListener != null) {
                    mListener.OnItemClick(temp);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null here. The constructor stores the caller's list reference, so
        // changes to it appear after a notify call.
        return list.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView diantiName;
        private final TextView hege;
        private final TextView suozaiXiangMu;
        private final TextView dianTiZhuCeDaiMa;
        private final TextView jianYanRiQi;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            diantiName = itemView.findViewById(R.id.diantiName);
            hege = itemView.findViewById(R.id.hege);
            suozaiXiangMu = itemView.findViewById(R.id.suozaixiangmu);
            dianTiZhuCeDaiMa = itemView.findViewById(R.id.diantizhucedaima);
            jianYanRiQi = itemView.findViewById(R.id.jianyanriqi);
        }
    }

    //    条目点击事件接口
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    /**
     * Replaces any earlier listener. Passing null turns row clicks off again.
     */
    public void setOnOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
