/*
 * Lets the user search by keyword and pick an administrative unit, then returns the pick to the
 * calling activity. init reads the stored access token and attaches an adapter over beanList. Both
 * the keyboard's search action and the search button send the keyword and token to the presenter.
 * The presenter answers through setKeyList, which swaps the list or shows an empty placeholder.
 * Tapping a row returns that unit's name and id with RESULT_OK and closes the screen.
 */
package mvp.View.Activity;

import adapter.ZhongTi_SearchWord_Adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_SearchActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_KeyWord_Bean;
import mvp.Presenter.Activity.ZhongTi_SearchActivity_Presenter;

import org.byteam.superadapter.OnItemClickListener;

import utils.KeyboardUtils;
import utils.SharedPreferencesHelper;

@Route(path = "/ARouterHttp/zhongti/SearchActivity")
public class ZhongTi_SearchActivity_View extends BaseActivity<ZhongTi_SearchActivity_Contract.View, ZhongTi_SearchActivity_Presenter>
implements ZhongTi_SearchActivity_Contract.View {
    /**
     * These three views are filled in by ZhongTi_SearchActivity_View_ViewBinding when the activity
     * is bound.
     */
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.search_rv)
    RecyclerView search_rv;
    @BindView(R.id.notask_img)
    ImageView notask_img;
    private String accessToken;
    private String keyWord;
    /**
     * Replaced as a whole by setKeyList. Item clicks index into it, so it has to match the data
     * the adapter shows.
     */
    private List<ZhongTi_KeyWord_Bean> beanList = new ArrayList<>();
    private ZhongTi_SearchWord_Adapter adapter;

    @Override
    protected void init() {
        try {
            if(Build.VERSION.SDK_INT>=23)
                //设置状态栏字体黑色,此属性在API>=23的时候才有
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gives null if no token was saved; the value is passed unchanged with every keyword
        // request.
        accessToken = (String) new SharedPreferencesHelper(mContext, "SharedPreferences_User")
                .getSharedPreference("accessToken", null);
        search_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZhongTi_SearchWord_Adapter(this,beanList,R.layout.zhongti_keyword_item);
        search_rv.setAdapter(adapter);
    }

    @Override
    protected void onClickListener() {
       adapter.setOnItemClickListener(new OnItemClickListener() {
           @Override public void onItemClick(View itemView, int viewType, int position) {
               // position indexes beanList directly. The caller must read the extras under the
               // keys exactly as spelled here, "comapnyName" and "adminUnitId".
               ZhongTi_KeyWord_Bean bean= beanList.get(position);
               if(bean!=null){
                   Intent intent = new Intent();
                   intent.putExtra("comapnyName",bean.getAdminUnitName());
                   intent.putExtra("adminUnitId",bean.getAdminUnitId());
                   setResult(Activity.RESULT_OK, intent);
                   finish();
               }

           }
       });
       search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
           @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
               // An empty keyword is ignored but still reported as handled (true). Editor actions
               // other than search return false and keep their default behaviour.
               if(actionId== EditorInfo.IME_ACTION_SEARCH) {
                   // Unlike subMit, the keyboard path does not trim. For example, " lift " is sent
                   // as typed here, while the button sends "lift".
                   keyWord= search_edit.getText().toString();
                   if(TextUtils.isEmpty(keyWord)){
                       return  true;
                   }
                   //点击了搜索，隐藏软键盘
                   KeyboardUtils.hideKeyboard(search_rv);
                   //改变搜索词汇变色
                   adapter.changeText(keyWord);
                   mPresenter.requesKeyWord(accessToken,keyWord);
                   return true;
               }

               return false;
           }
       });
    }

    @OnClick(R.id.search_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.search_btn)
    public void subMit(){
        // The button path trims the text and sends it even when the result is empty.
        keyWord=search_edit.getText().toString().trim();
        //改变搜索词汇变色
        adapter.changeText(keyWord);
        mPresenter.requesKeyWord(accessToken,keyWord);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected boolean isActionBar() {
        return false;
    }

    @Override
    public ZhongTi_SearchActivity_Presenter initPresenter() {
        return new ZhongTi_SearchActivity_Presenter();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_search_view;
    }

    @Override
    public void setKeyList(List<ZhongTi_KeyWord_Bean> datas) {
        beanList = datas;
        if(beanList.size()==0){
            search_rv.setVisibility(View.GONE);
            notask_img.setVisibility(View.VISIBLE);
            return ;
        }
        notask_img.setVisibility(View.GONE);
        search_rv.setVisibility(View.VISIBLE);
        adapter.setData(beanList);
        adapter.notifyDataSetChanged();
    }
}
