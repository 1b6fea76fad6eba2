/*
 * Binds each maintenance record to one row of item_safer_maintain_confirm for the safety-officer
 * confirmation lists. getHolderChild supplies an empty MineHolder, initHolderWidge fills it with
 * the row's views, and initHolderData writes one record into those views. The adapter-wide type
 * field, set from outside through setType, decides which time the row shows and whether the stamp
 * image appears.
 */
package assistant.saferconfirm.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.base.WaterBaseAdapter;

import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;

public class SaferMaintainConfirmAdapter extends WaterBaseAdapter<ZhongTi_MaintainList_Bean> {

    /**
     * Stays 0 until setType is called, so a new adapter draws rows in the unconfirmed form.
     */
    private int type;  //Non-Zero--已确认

    public SaferMaintainConfirmAdapter(Activity activity, List<ZhongTi_MaintainList_Bean> list) {
        super(activity,list);
    }

    @Override
    protected Object getHolderChild() {
        return new MineHolder();
    }

    @Override
    protected void initHolderWidge(View view, Object holder) {
        // The views are looked up once here and kept on the holder, so each later bind only sets
        // values.
        MineHolder ho = (MineHolder) holder;
        ho.use_company = (TextView) view.findViewById(R.id.use_company);
        ho.elevator_name = (TextView) view.findViewById(R.id.elevator_name);
        ho.elevator_address = (TextView) view.findViewById(R.id.elevator_address);
        ho.elevator_person = (TextView) view.findViewById(R.id.elevator_person);
        ho.maintain_type = (ImageView) view.findViewById(R.id.maintain_type);
        ho.complete_time = (TextView) view.findViewById(R.id.complete_time);
        ho.iv_tuzhang = (ImageView) view.findViewById(R.id.iv_tuzhang);
        ho.tv_help_time = (TextView) view.findViewById(R.id.tv_help_time);
    }

    @Override
    protected void initHolderData(Object holder, int position) {
        MineHolder ho = (MineHolder) holder;
        // The use_company view receives the record's register code, not a company name.
        ho.use_company.setText(list.get(position).getRegisterCode());
        ho.elevator_name.setText(list.get(position).getElevatorName());
        ho.elevator_address.setText(list.get(position).getAddress());
        ho.elevator_person.setText(list.get(position).getUserName());
        // Codes "1" to "4" each pick a cycle icon. Any other code clears the image on this row.
        ho.maintain_type.setImageDrawable(null);
        if(list.get(position).getMaintainType().equals("1")){
            ho.maintain_type.setImageResource(R.mipmap.halfmonth);
        }else if(list.get(position).getMaintainType().equals("2")){
            ho.maintain_type.setImageResource(R.mipmap.quarter);
        }else if(list.get(position).getMaintainType().equals("3")){
            ho.maintain_type.setImageResource(R.mipmap.halfyear);
        }else if(list.get(position).getMaintainType().equals("4")){
            ho.maintain_type.setImageResource(R.mipmap.oneyear);
        }
        // complete_time is hidden on every row; the completion time is shown through tv_help_time
        // instead.
        ho.complete_time.setVisibility(View.GONE);

        // Both branches set the stamp's visibility, so every bind fixes its state. For type 0 the
        // row shows getMaintainTime with no stamp. For any other value it shows
        // getSafetyOfficerConfirmTime and the stamp.
        if (this.type == 0) {
            ho.tv_help_time.setText("保养完成："+list.get(position).getMaintainTime());

            ho.iv_tuzhang.setVisibility(View.GONE);

        }else{
            ho.tv_help_time.setText("保养完成："+list.get(position).getSafetyOfficerConfirmTime());
            ho.iv_tuzhang.setVisibility(View.VISIBLE);
        }
    }


    /**
     * This only stores the value. Rows that are already drawn keep their old form until the list
     * is redrawn, so the fragment calls it before any data arrives.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_safer_maintain_confirm;
    }

    /**
     * Holds the views of one row so binding does not search the view tree again.
     */
    private class MineHolder {
        public TextView use_company,elevator_name,elevator_address,elevator_person;
        public TextView complete_time;
        public ImageView maintain_type;
        public ImageView iv_tuzhang;
        public TextView tv_help_time;
    }
}
