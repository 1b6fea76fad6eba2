/*
 * Shows elevator brands sorted by pinyin, with a letter header at the first brand of each letter,
 * an icon, and an expandable model grid. Tapping a brand makes it the single expanded one in
 * currentPosition, clears modellist, and requests that brand's models over HTTP. The response
 * fills modellist and triggers a full rebind, which shows the nested ZhongTi_ElevatorModel_Adapter
 * grid only under the expanded row. currentPosition and modellist are shared by all rows and by
 * the pending request callback.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zzy.lift.R;

import de.hdodenhof.circleimageview.CircleImageView;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;
import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_ElevatorBrand_SortBean;
import mvp.Model.ResponseBean.ZhongTi_ElevatorModel_BaseBean;
import mvp.Model.ResponseBean.ZhongTi_ElevatorModel_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import utils.L;

public class ZhongTi_ElevatorData_Adapter extends SuperAdapter<ZhongTi_ElevatorBrand_SortBean> {

    private Context context;
    private List<ZhongTi_ElevatorBrand_SortBean> items;
    /**
     * Position of the expanded brand, or -1 when none is expanded.
     */
    private int currentPosition = -1;
    /**
     * Models of the currently expanded brand only. One list is shared by every row and refilled by
     * each response.
     */
    private List<ZhongTi_ElevatorModel_Bean> modellist = new ArrayList<>();

    public ZhongTi_ElevatorData_Adapter(Context context, List<ZhongTi_ElevatorBrand_SortBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final ZhongTi_ElevatorBrand_SortBean item) {

        final String name = item.getBrandName();
        final String url = item.getBrandIcon();
        // The first pinyin character is the section letter, so every brand needs a non-empty
        // pinyin.
        String section = "" + item.getPinyin().charAt(0);


        TextView tvLetter = holder.findViewById(R.id.tv_letter);

        // The header shows only where the letter changes from the previous item. For pinyin
        // starting A, A, B, headers appear at positions 0 and 2, and position 1 hides its header.
        if (layoutPosition > 0) {
            String lastName = "" + items.get(layoutPosition - 1).getPinyin().charAt(0);
            if (section.equals(lastName)) {//如果和上一个item的首字母一样，则隐藏该TextView
                tvLetter.setVisibility(View.GONE);
            } else {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(section);
            }
        } else {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(section);
        }

        holder.setText(R.id.tv_name, name);

        CircleImageView img = holder.findViewById(R.id.elevator_img);

        // Glide shows white while loading or on error, and red if the model passed to it is null.
        // An empty or null icon URL uses the local profile image instead.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(img.getContext()).load(url).apply(new RequestOptions().placeholder(new ColorDrawable(Color.WHITE)).error(new ColorDrawable(Color.WHITE)).fallback(new ColorDrawable(Color.RED))).into(img);
        } else {
            img.setImageResource(R.mipmap.profile);
        }

        /** 品牌型号刷新 */
        //品牌点击 刷新型号布局
        if (modellist != null && modellist.size() > 0) {
            RecyclerView recyclerView = holder.findViewById(R.id.elevator_model_recyclerview);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.setAdapter(new ZhongTi_ElevatorModel_Adapter(context, modellist, R.layout.zhongti_item_elevator_model_layout));
        }

        /** 品牌型号筛选 */
        if (currentPosition == layoutPosition && modellist != null && modellist.size() > 0) {
            holder.setVisibility(R.id.elevator_model_parent, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.elevator_model_parent, View.GONE);
        }

        /** 品牌点击 加载数据 */
        holder.setOnClickListener(R.id.brand_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the expanded brand again collapses it.
                if (currentPosition == layoutPosition) {
                    currentPosition = -1;
                    //更新数据
                    notifyDataSetChanged();
                } else {
                    //展示型号信息
                    currentPosition = layoutPosition;
                    // Clearing first keeps the previous brand's models from showing under the
                    // newly tapped brand before its response arrives.
                    modellist.clear();
                    notifyDataSetChanged();

                    //请求型号信息
                    RequestParam param;
                    param = new RequestParam();
                    param.addParameter("brandId", item.getBrandId());

                    HttpUtils.getInstance(context).getRequest(HttpUrlPath.URL_GET_ELEVATOR_MODEL, param, new OnResultObjectCallBack<ZhongTi_ElevatorModel_BaseBean>(context) {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onSuccess(boolean isSuccess, int code, String msg, Object obj, ZhongTi_ElevatorModel_BaseBean bean) {

                            // Drops a response if another brand was tapped meanwhile. For example,
                            // tap brand 2 then brand 5: brand 2's late response sees
                            // currentPosition 5 and is ignored.
                            if (isSuccess && currentPosition == layoutPosition) {
                                if (null != bean) {
                                    List<ZhongTi_ElevatorModel_Bean> beanList = bean.getModellist();
                                    if (null != beanList) {
                                        L.e("aaaaaa", "aaaaaaa" + beanList.size());
                                        // Cleared again because the list may have been filled by
                                        // an earlier response for this same brand.
                                        modellist.clear();
                                        for (ZhongTi_ElevatorModel_Bean modelBean :
                                                beanList) {
                                            modellist.add(modelBean);
                                        }
                                        //更新数据
                                        notifyDataSetChanged();
                                    }
                                }
                            }


                        }

                        // On failure modellist stays empty, so the tapped row counts as expanded
                        // but its model area stays hidden.
                        @Override
                        public void onFailure(Object tag, Exception e) {

                        }
                    });

                }
            }
        });
    }
}
