/*
 * Shows one lift's records as four tabs, each a child fragment in a ViewPager, with four text
 * labels acting as tab headers. getBundleValue reads the saved token and the elevatorId argument
 * and asks the presenter for the lift's data. setLiftBasic then builds the four pages from the
 * returned bean and selects the first header. The headers and the pager stay in step both ways:
 * tapping a header sets the page through onClick, and swiping sets the headers through
 * onPageSelected. Headers map to pages as lift info 0, lift data 1, equipment parameters 2 and
 * attachments 3.
 */
package mvp.View.Fragment;

import adapter.DianTiDangAnAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.BaseFragment;

import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Fragment.DianTiDangAn_Contract;
import mvp.Model.ResponseBean.ZhongTi_LiftFile_Bean;
import mvp.Presenter.Fragment.DianTiDangAn_Presenter;

import utils.SharedPreferencesHelper;

public class ZhongTi_LiftBasicFragment_View extends BaseFragment<DianTiDangAn_Contract.View, DianTiDangAn_Presenter>implements DianTiDangAn_Contract.View,
ViewPager.OnPageChangeListener{

    private TextView diantiXinXi;


    private TextView diantiZiLiso;

    private TextView sheBeiCanShu;

    private TextView lift_files;


    private ViewPager viewPager;

    /**
     * Filled only in setLiftBasic, where four pages are added in the same order as the titles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Titles added in initView, in page order, and given to the pager adapter together with the
     * fragments.
     */
    private List<String> titles = new ArrayList<>();


    private String accessToken;

    private String elevatorid;


    public static ZhongTi_LiftBasicFragment_View newInstance() {
        ZhongTi_LiftBasicFragment_View liftDangAnFragment_view = new ZhongTi_LiftBasicFragment_View();
        return liftDangAnFragment_view;
    }



    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zhongti_frag_liftbasic,null);
    }

    @Override
    protected void initView(View view) {


        diantiXinXi=(TextView)view.findViewById(R.id.dianti_xinxi);
        diantiZiLiso=(TextView)view.findViewById(R.id.dianti_ziliao);
        sheBeiCanShu=(TextView)view.findViewById(R.id.shebei_canshu);

        lift_files=(TextView) view.findViewById(R.id.lift_files);

        viewPager = (ViewPager)view.findViewById(R.id.viewPager);


        // The order here must match the page indices used in onClick and onPageSelected.
        titles.add("电梯信息");
        titles.add("电梯资料");
        titles.add("设备参数");
        titles.add("附件资料");


    }

    @Override
    public void onStart() {
        super.onStart();
        initImmersionBar(R.color.transparent, true);
    }

    @Override
    protected void init() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        // Without arguments no lift id is known, so no request is made and the pager keeps no
        // adapter.
        if(null!=bundle) {
            accessToken = (String) new SharedPreferencesHelper(mContext, "SharedPreferences_User").getSharedPreference("accessToken", null);
            // The id read under the key "elevatorId" is sent along with the token read from
            // "SharedPreferences_User".
            elevatorid=bundle.getString("elevatorId");
            mPresenter.requestLiftInfo(accessToken,elevatorid);

        }
    }


    @Override
    protected void onClickListener() {
        // The fragment is the click listener for all four headers; onClick tells them apart by id.
        diantiXinXi.setOnClickListener(this);
        diantiZiLiso.setOnClickListener(this);
        sheBeiCanShu.setOnClickListener(this);

        lift_files.setOnClickListener(this);
        // Registering for page changes keeps the headers in step when the user swipes instead of
        // tapping.
        viewPager.addOnPageChangeListener(this);



    }


    @Override
    public DianTiDangAn_Presenter initPresenter() {
        return new DianTiDangAn_Presenter();
    }

    @Override
    public void onClick(View v) {

        // Each case moves the pager and then marks exactly one header as selected, so the header
        // states always match the page shown.
        switch (v.getId()) {


            case R.id.dianti_xinxi:

                viewPager.setCurrentItem(0);

                diantiXinXi.setSelected(true);

                diantiZiLiso.setSelected(false);
                sheBeiCanShu.setSelected(false);
                lift_files.setSelected(false);


                break;
            case R.id.dianti_ziliao:

                viewPager.setCurrentItem(1);

                diantiXinXi.setSelected(false);

                diantiZiLiso.setSelected(true);
                sheBeiCanShu.setSelected(false);
                lift_files.setSelected(false);


                break;

            case R.id.lift_files:

                // The attachments header is page 3, even though its case comes before the
                // equipment parameters case, which is page 2.
                viewPager.setCurrentItem(3);

                diantiXinXi.setSelected(false);

                diantiZiLiso.setSelected(false);
                lift_files.setSelected(true);
                sheBeiCanShu.setSelected(false);


                break;

            case R.id.shebei_canshu:

                viewPager.setCurrentItem(2);

                diantiXinXi.setSelected(false);

                diantiZiLiso.setSelected(false);
                sheBeiCanShu.setSelected(true);
                lift_files.setSelected(false);

                break;
            default:
                break;
        }


    }



    @Override
    public void setLiftBasic(ZhongTi_LiftFile_Bean liftFile) {

        // Each page gets the same lift bean and an empty string, and the order here sets the page
        // indices.
        fragments.add(DianTiXinxiFragment.newInstance(liftFile,""));
        fragments.add(DianTiZiLiaoFragment.newInstance(liftFile,""));
        fragments.add(SheBeiCanShuFragment.newInstance(liftFile,""));
        fragments.add(SheBeiFilesFragment.newInstance(liftFile,""));

        // The child fragment manager is used so the pages belong to this fragment rather than to
        // the activity.
        DianTiDangAnAdapter dianTiDangAnAdapter = new DianTiDangAnAdapter(getChildFragmentManager(), fragments, titles);

        viewPager.setAdapter(dianTiDangAnAdapter);

        // The first page is shown once the adapter is set, so its header is marked as selected to
        // match.
        diantiXinXi.setSelected(true);

        diantiZiLiso.setSelected(false);

        sheBeiCanShu.setSelected(false);

        lift_files.setSelected(false);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position outside 0 to 3 leaves the header states unchanged.
        if (position == 0) {
            diantiXinXi.setSelected(true);

            diantiZiLiso.setSelected(false);
            sheBeiCanShu.setSelected(false);
            lift_files.setSelected(false);


        } else if (position == 1) {
            diantiXinXi.setSelected(false);

            diantiZiLiso.setSelected(true);
            sheBeiCanShu.setSelected(false);
            lift_files.setSelected(false);


        } else if (position == 2) {
            diantiXinXi.setSelected(false);

            diantiZiLiso.setSelected(false);
            sheBeiCanShu.setSelected(true);
            lift_files.setSelected(false);

        }else if (position == 3) {
            diantiXinXi.setSelected(false);

            diantiZiLiso.setSelected(false);
            sheBeiCanShu.setSelected(false);

            lift_files.setSelected(true);

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }







}
