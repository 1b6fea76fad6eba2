/*
 * Fills a form of text views from one ZhongTi_LiftFile_Bean passed in through fragment arguments.
 * newInstance packs the bean and a string into the argument Bundle, and onCreate unpacks them into
 * mParam1 and mParam2. inflateView inflates the layout, binds the @BindView fields through
 * ButterKnife and then calls setData to write every value. onDestroyView releases those bindings
 * through the Unbinder kept from inflateView. All shown text comes from the arguments, not from
 * the presenter.
 */
package mvp.View.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zzy.lift.R;

import mvp.Contract.Fragment.DianTiDangAn_Contract;
import mvp.Model.ResponseBean.ZhongTi_LiftFile_Bean;
import mvp.Presenter.Fragment.DianTiDangAn_Presenter;

import utils.StringUtils;

public class DianTiXinxiFragment extends BaseFragment<DianTiDangAn_Contract.View, DianTiDangAn_Presenter> implements DianTiDangAn_Contract.View {

    /**
     * Keys for the argument Bundle; newInstance writes and onCreate reads with the same keys, so
     * changing one side alone leaves the fields null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Record read from the arguments in onCreate; setData takes every displayed value from it.
     */
    private ZhongTi_LiftFile_Bean mParam1;
    private String mParam2;
    /**
     * Holds the binding returned by ButterKnife.bind in inflateView; onDestroyView calls unbind on
     * it.
     */
    private Unbinder unbinder;
    Unbinder unbinder1;

    @BindView(R.id.diantizhuangtai)
    TextView diantizhuangtai;
    @BindView(R.id.diantimingcheng)
    TextView diantimingcheng;
    @BindView(R.id.xiaoqu)
    TextView xiaoqu;
    @BindView(R.id.xiaoqudizhi)
    TextView xiaoqudizhi;
    @BindView(R.id.diantizhucema)
    TextView diantizhucema;
    @BindView(R.id.changsuofenlei)
    TextView changsuofenlei;
    @BindView(R.id.dengjizhengbianhao)
    TextView dengjizhengbianhao;
    @BindView(R.id.yingjijiuyuan_shibiema)
    TextView yingjijiuyuanShibiema;
    @BindView(R.id.dianti_jianyanjigou)
    TextView diantiJianyanjigou;
    @BindView(R.id.kaishiyunxingshijian)
    TextView kaishiyunxingshijian;
    @BindView(R.id.xiacinianjianshijian)
    TextView xiacinianjianshijian;
    @BindView(R.id.shiyongdengjijigou)
    TextView shiyongdengjijigou;
    @BindView(R.id.shiyongdengjiriqi)
    TextView shiyongdengjiriqi;
    @BindView(R.id.weihubaoyangdanwei)
    TextView weihubaoyangdanwei;
    @BindView(R.id.weihubaoyangleixing)
    TextView weihubaoyangleixing;
    @BindView(R.id.diantipingpai)
    TextView diantipingpai;
    @BindView(R.id.diantixinghao)
    TextView diantixinghao;
    @BindView(R.id.chanquandanwei)
    TextView chanquandanwei;
    @BindView(R.id.zhizaodanwei)
    TextView zhizaodanwei;
    @BindView(R.id.cuchangbianhao)
    TextView cuchangbianhao;
    @BindView(R.id.xukezhengbianhao)
    TextView xukezhengbianhao;
    @BindView(R.id.anzhuangdanwei)
    TextView anzhuangdanwei;
    @BindView(R.id.anzhuangriqi)
    TextView anzhuangriqi;
    @BindView(R.id.gaizaodanwei)
    TextView gaizaodanwei;
    @BindView(R.id.zhongdaxiuli)
    TextView zhongdaxiuli;
    /**
     * Container that setData shows or hides as a whole, so the wuzhi text and whatever surrounds
     * it appear together.
     */
    @BindView(R.id.wuzhi_parent)
    LinearLayout wuzhiParent;
    @BindView(R.id.wuzhi)
    TextView wuzhi;

    /**
     * The framework recreates fragments through this empty public constructor, which is why the
     * data travels in arguments instead of constructor parameters.
     */
    public DianTiXinxiFragment() {
    }


    /**
     * Creates the fragment with its data in arguments, which the framework keeps across recreation
     * and hands back through getArguments. param1 is stored with putSerializable, so onCreate must
     * read it back with getSerializable and a cast.
     */
    public static DianTiXinxiFragment newInstance(ZhongTi_LiftFile_Bean param1, String param2) {
        DianTiXinxiFragment fragment = new DianTiXinxiFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment was built without newInstance; then both
        // fields stay null.
        if (getArguments() != null) {
            mParam1 = (ZhongTi_LiftFile_Bean) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves the inflated view unattached; container only supplies its layout
        // parameters.
        View view = inflater.inflate(R.layout.fragment_dian_ti_xinxi, container, false);
        // Binding must come before setData, since setData writes into the TextView fields, which
        // stay null until ButterKnife.bind assigns them.
        unbinder = ButterKnife.bind(this, view);
        setData();
        return view;
    }

    /**
     * Copies the record in mParam1 into the bound views; it relies on onCreate having set mParam1
     * and on the binding in inflateView having run first.
     */
    private void setData() {
        // Calling equals on the "0" literal keeps the test from throwing when the value is null. A
        // state of "0" shows the fixed label, and any other value, for example "1" or an empty
        // string, shows "--".
        if ("0".equals(StringUtils.checkEmpty(mParam1.getUseState()))) {
            diantizhuangtai.setText("正常");
        } else {
            diantizhuangtai.setText("--");
        }
        // Only the value 1 shows the block, with getReportContent as its text; 0 or any other
        // number sets it GONE, which also removes the space it would take in the layout.
        if (1 ==mParam1.getIsConfirmReport() ) {
            wuzhiParent.setVisibility(View.VISIBLE);
            wuzhi.setText(mParam1.getReportContent());
        } else {
            wuzhiParent.setVisibility(View.GONE);
        }

        // Each remaining getter result passes through StringUtils.checkEmpty before being shown,
        // the same treatment the state field gets above.
        diantimingcheng.setText(StringUtils.checkEmpty(mParam1.getElevator_name()));
        xiaoqu.setText(StringUtils.checkEmpty(mParam1.getHousingName()));
        xiaoqudizhi.setText(StringUtils.checkEmpty(mParam1.getAddress()));
        diantizhucema.setText(StringUtils.checkEmpty(mParam1.getElevatorRegisterCode()));
        changsuofenlei.setText(StringUtils.checkEmpty(mParam1.getBuildingType()));
        dengjizhengbianhao.setText(StringUtils.checkEmpty(mParam1.getUseRegistrationNumber()));
        yingjijiuyuanShibiema.setText(StringUtils.checkEmpty(mParam1.getLiftLiberatorCode()));
        diantiJianyanjigou.setText(StringUtils.checkEmpty(mParam1.getElevatorInspectionOrganization()));
        kaishiyunxingshijian.setText(StringUtils.checkEmpty(mParam1.getStart_run_time()));
        xiacinianjianshijian.setText(StringUtils.checkEmpty(mParam1.getNextAnnualInspectionTime()));
        shiyongdengjijigou.setText(StringUtils.checkEmpty(mParam1.getUseRegistrationAuthority()));
        shiyongdengjiriqi.setText(StringUtils.checkEmpty(mParam1.getUseRegistrationDate()));
        weihubaoyangdanwei.setText(StringUtils.checkEmpty(mParam1.getWbUnitName()));
        weihubaoyangleixing.setText(StringUtils.checkEmpty(mParam1.getMaintenanceType()));
        diantipingpai.setText(StringUtils.checkEmpty(mParam1.getBrand()));
        diantixinghao.setText(StringUtils.checkEmpty(mParam1.getModal()));
        // The cast to String throws ClassCastException if the property company value holds another
        // type.
        chanquandanwei.setText(StringUtils.checkEmpty((String) mParam1.getPropertyCompanyName()));
        zhizaodanwei.setText(StringUtils.checkEmpty(mParam1.getElevatorManufactureUnit()));
        cuchangbianhao.setText(StringUtils.checkEmpty(mParam1.getFactoryNumber()));
        xukezhengbianhao.setText(StringUtils.checkEmpty(mParam1.getRegistrationCertificate()));
        anzhuangdanwei.setText(StringUtils.checkEmpty(mParam1.getElevatorInstallationUnit()));
        anzhuangriqi.setText(StringUtils.checkEmpty(mParam1.getInstall_time()));
        gaizaodanwei.setText(StringUtils.checkEmpty(mParam1.getElevatorReformUnit()));
        zhongdaxiuli.setText(StringUtils.checkEmpty(mParam1.getElevatorOverhaulModificationDate()));
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView(View v) {

    }

    @Override
    protected void onClickListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each fragment instance gets its own new DianTiDangAn_Presenter.
     */
    @Override
    public DianTiDangAn_Presenter initPresenter() {
        return new DianTiDangAn_Presenter();
    }

    /**
     * Unbinding clears the view references so the fragment does not keep the destroyed view
     * hierarchy; a second unbind on the same binding throws IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setLiftBasic(ZhongTi_LiftFile_Bean elevatorDetails) {

    }


}
