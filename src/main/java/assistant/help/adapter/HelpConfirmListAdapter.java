/*
 * Binds rescue records (RepairEntity) to rows of the confirm lists. It supplies the row layout, a
 * holder, the view lookups and per-row binding by overriding WaterBaseAdapter's hooks. Any empty
 * text field shows "--". The type set through setType decides whether each row's stamp image is
 * visible.
 */
package assistant.help.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.base.WaterBaseAdapter;
import assistant.bean.response.RepairEntity;
import assistant.utils.NullUtil;

import com.zzy.lift.R;

import java.util.List;

public class HelpConfirmListAdapter extends WaterBaseAdapter<RepairEntity> {

    /**
     * Stays 0 until setType is called, so rows hide the stamp by default.
     */
    private int type;//0:待确认 1:已确认

    public HelpConfirmListAdapter(Activity activity, List<RepairEntity> list) {
        super(activity, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_help_confirm_list;
    }

    @Override
    protected Object getHolderChild() {
        return new MineHolder();
    }

    @Override
    protected void initHolderWidge(View convertView, Object holder) {
        MineHolder mineHolder = (MineHolder) holder;

        mineHolder.tv_help_time = (TextView) convertView.findViewById(R.id.tv_help_time);
        mineHolder.tv_help_elevator_confirm = (TextView) convertView.findViewById(R.id.tv_help_elevator_confirm);
        mineHolder.tv_help_address_confirm = (TextView) convertView.findViewById(R.id.tv_help_address_confirm);
        mineHolder.tv_handle_person = (TextView) convertView.findViewById(R.id.tv_handle_person);
        mineHolder.tv_handle_company = (TextView) convertView.findViewById(R.id.tv_handle_company);
        mineHolder.iv_tuzhang = (ImageView) convertView.findViewById(R.id.iv_tuzhang);
    }

    @Override
    protected void initHolderData(Object holder, int position) {
        MineHolder mineHolder = (MineHolder) holder;

        if(NullUtil.isStringEmpty(list.get(position).getCompletionTime())){
            mineHolder.tv_help_time.setText("困人救援完成：--");
        }else {
            mineHolder.tv_help_time.setText("困人救援完成："+list.get(position).getCompletionTime());
        }

        if(NullUtil.isStringEmpty(list.get(position).getElevatorName())){
            mineHolder.tv_help_elevator_confirm.setText("--");
        }else {
            mineHolder.tv_help_elevator_confirm.setText(list.get(position).getElevatorName());
        }

        if(NullUtil.isStringEmpty(list.get(position).getAddress())){
            mineHolder.tv_help_address_confirm.setText("--");
        }else {
            mineHolder.tv_help_address_confirm.setText(list.get(position).getAddress());
        }

        if(NullUtil.isStringEmpty(list.get(position).getDisposalPerson())){
            mineHolder.tv_handle_person.setText("--");
        }else {
            mineHolder.tv_handle_person.setText(list.get(position).getDisposalPerson());
        }

        if(NullUtil.isStringEmpty(list.get(position).getDisposalCompany())){
            mineHolder.tv_handle_company.setText("--");
        }else {
            mineHolder.tv_handle_company.setText(list.get(position).getDisposalCompany());
        }

        // Both branches set the visibility, so a row never keeps the state it showed for an
        // earlier item.
        if(type == 0){
            mineHolder.iv_tuzhang.setVisibility(View.GONE);
        }else {//已确认列表显示图章
            mineHolder.iv_tuzhang.setVisibility(View.VISIBLE);
        }
    }

    private class MineHolder {
        public TextView tv_help_time, tv_help_elevator_confirm, tv_help_address_confirm,tv_handle_person,tv_handle_company;
        public ImageView iv_tuzhang;
    }

    /**
     * The fragment calls this right after creating the adapter, before any rows are bound.
     */
    public void setType(int type){
        this.type = type;
    }
}
