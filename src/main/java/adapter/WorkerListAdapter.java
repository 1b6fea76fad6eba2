/*
 * Shows group users with avatar, name and a selection indicator, and keeps at most one user
 * selected. Tapping a user's indicator first reports the position to the optional
 * OnLitemClickListener. It then clears the select flag on every entry, sets it on the tapped one,
 * and rebinds the whole list so the indicators match the flags.
 */
package adapter;

import android.content.Context;
import android.view.View;

import bean.GetTongZuBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zzy.lift.R;

import java.util.Iterator;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import widget.CircularImage;

public class WorkerListAdapter extends SuperAdapter<GetTongZuBean.DataBean.GroupUserListBean> {


    private Context context;
    /**
     * The same list object passed to SuperAdapter. Selection flags are changed on its entries
     * directly.
     */
    private List<GetTongZuBean.DataBean.GroupUserListBean> list;
    private WorkerListAdapter.OnLitemClickListener litemClickListener;


    public WorkerListAdapter(Context context, List<GetTongZuBean.DataBean.GroupUserListBean> item, int layoutResId) {
        super(context, item, layoutResId);
        this.context = context;
        list = item;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final GetTongZuBean.DataBean.GroupUserListBean item) {

        CircularImage imageView = (CircularImage) holder.findViewById(R.id.avatar);
        // The placeholder shows while loading, and the fallback when the portrait value is null.
        Glide.with(context).load(item.getPortrait()).apply(new RequestOptions().placeholder(R.drawable.avatar).fallback(R.drawable.avatar)).into(imageView);

        View view = holder.findViewById(R.id.redio);
        holder.setText(R.id.name, item.getGroupUserName());

        // The indicator's selected state mirrors the bean's flag on every bind.
        view.setSelected(item.isSelect());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flags change, so during the callback the old
                // selection is still set.
                if (litemClickListener != null) litemClickListener.onclick(layoutPosition);

                /*初始化都为false*/
                Iterator<GetTongZuBean.DataBean.GroupUserListBean> iterator = list.iterator();
                // Clearing every flag before setting one keeps at most one entry selected.
                while (iterator.hasNext()) {
                    GetTongZuBean.DataBean.GroupUserListBean next = iterator.next();
                    next.setSelect(false);
                }

                //当前的设置为true
                list.get(layoutPosition).setSelect(true);
                // A full rebind, because the previously selected row also needs its indicator
                // redrawn.
                notifyDataSetChanged();


            }
        });
    }

    public void setOnLitemClickListener(WorkerListAdapter.OnLitemClickListener litemClickListener) {
        this.litemClickListener = litemClickListener;
    }

    public interface OnLitemClickListener {
        void onclick(int position);
    }

}
