/*
 * Lists elevator brands and lets the user jump through them with a letter index bar. The presenter
 * loads the brands and hands them to setElevatorBrandList, which stores them and fills the
 * RecyclerView. Touching a letter on the bar shows that letter in an overlay for 1.5 seconds. It
 * also scrolls to the first brand whose pinyin starts with that letter. The stored list is the
 * only state shared between the presenter callback and the touch listener.
 */
package mvp.View.Activity;

import adapter.ZhongTi_ElevatorData_Adapter;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import customView.QuickIndexBar;

import java.util.List;

import mvp.Contract.Activity.ZhongTi_ElevatorDataActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_ElevatorBrand_SortBean;
import mvp.Presenter.Activity.ZhongTi_ElevatorDataActivity_Presenter;

import utils.L;

@Route(path = "/ARouterHttp/zhongti/ElevatorDataActivity")
public class ZhongTi_ElevatorDataActivity_View extends BaseActivity<ZhongTi_ElevatorDataActivity_Contract.View, ZhongTi_ElevatorDataActivity_Presenter> implements ZhongTi_ElevatorDataActivity_Contract.View {
    private RecyclerView elevator_recyclerview;
    private QuickIndexBar retrieval_bar;
    private TextView currentindex;
    private ZhongTi_ElevatorData_Adapter elevatorDataAdapter;
    private List<ZhongTi_ElevatorBrand_SortBean> elevatorBrandSortBeanList;
    /**
     * Handles no messages; it only posts and cancels the runnable that hides the letter overlay.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    @Override
    protected void initView() {
        elevator_recyclerview= (RecyclerView) findViewById(R.id.elevator_recyclerview);
        retrieval_bar= (QuickIndexBar) findViewById(R.id.retrieval_bar);
        currentindex= (TextView) findViewById(R.id.currentindex);
    }

    @Override
    protected void init() {
        // A LinearLayoutManager is required because the touch listener casts the layout manager to
        // that type in order to scroll.
        elevator_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mPresenter.requestElevatorBrand();//获取电梯品牌
    }

    @Override
    protected void onClickListener() {
        retrieval_bar.setonTouchListener(new QuickIndexBar.onTouchListener() {
            @Override
            public void onTouchLetter(String letter) {
                L.e("tag",letter);
                currentindex.setText(letter);
                currentindex.setVisibility(View.VISIBLE);
                // Dropping the pending hide restarts the 1500 ms timer. When letters are swiped
                // quickly, the overlay stays up until 1.5 s after the last touch.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentindex.setVisibility(View.INVISIBLE);
                    }
                },1500);
                // Before the brands arrive, a touch only shows the letter.
                if(elevatorBrandSortBeanList!=null) {
                    for (int i = 0; i < elevatorBrandSortBeanList.size(); i++) {
                        // Each item's pinyin must be non-empty, because its first character is
                        // read. The comparison is a case-sensitive string match on that character.
                        // For example, with pinyins starting "A", "B", "B", touching "B" stops at
                        // index 1.
                        String currentLetter = elevatorBrandSortBeanList.get(i).getPinyin().charAt(0) + "";
                        if(currentLetter.equals(letter)){
                            LinearLayoutManager linearLayoutManager= (LinearLayoutManager) elevator_recyclerview.getLayoutManager();
                            // An offset of 0 places the matched brand at the top of the list, not
                            // just somewhere on screen.
                            linearLayoutManager.scrollToPositionWithOffset(i,0);
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initActionBar() {
        setActionBar("电梯资料", R.color.text_typeface_1, R.color.white, true, true);
        // The font is loaded from assets each time the action bar is set up.
        final Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_elevator_data_layout;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    public ZhongTi_ElevatorDataActivity_Presenter initPresenter() {
        return new ZhongTi_ElevatorDataActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void setElevatorBrandList(List<ZhongTi_ElevatorBrand_SortBean> list) {
        // A null list keeps both the old rows and the stored list.
        if(list==null){
            return;
        }
        elevatorBrandSortBeanList=list;
        // The adapter is created only once. Later lists replace its data and redraw every row.
        if(elevatorDataAdapter==null){
            elevatorDataAdapter=new ZhongTi_ElevatorData_Adapter(mContext,list,R.layout.zhongti_item_elevator_data_layout);
            elevator_recyclerview.setAdapter(elevatorDataAdapter);
        }else{
            elevatorDataAdapter.setData(list);
            elevatorDataAdapter.notifyDataSetChanged();
        }
    }
}
