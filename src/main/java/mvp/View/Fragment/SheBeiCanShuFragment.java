/*
 * Shows six lift parameters, taken from the bean passed to newInstance, as read-only text.
 * newInstance puts the bean and a string into the argument Bundle, and onCreate reads them back
 * into mParam1 and mParam2. inflateView then binds the views and fills them from mParam1, so it
 * relies on onCreate having run with arguments present. Cleanup happens in onDestroyView, which
 * releases the bindings made in inflateView.
 */
package mvp.View.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SheBeiCanShuFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SheBeiCanShuFragment extends BaseFragment<DianTiDangAn_Contract.View, DianTiDangAn_Presenter> implements DianTiDangAn_Contract.View {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds the binding returned by ButterKnife.bind in inflateView, so onDestroyView can clear
     * the view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.diantileixing)
    TextView diantileixing;
    @BindView(R.id.tuodongfangshi)
    TextView tuodongfangshi;
    @BindView(R.id.erjileixing)
    TextView erjileixing;
    @BindView(R.id.zaizhongliang)
    TextView zaizhongliang;
    @BindView(R.id.edingsudu)
    TextView edingsudu;
    @BindView(R.id.jiceng)
    TextView jiceng;

    /**
     * Set only in onCreate from the arguments and read in inflateView; it stays null if the
     * fragment was built without arguments.
     */
    private ZhongTi_LiftFile_Bean mParam1;
    private String mParam2;

    public SheBeiCanShuFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SheBeiCanShuFragment.
     */
    public static SheBeiCanShuFragment newInstance(ZhongTi_LiftFile_Bean liftInfo_Bean, String param2) {
        SheBeiCanShuFragment fragment = new SheBeiCanShuFragment();
        Bundle args = new Bundle();
        // The bean goes into the Bundle as a Serializable, so it can be read back in onCreate,
        // including after the fragment is recreated.
        args.putSerializable(ARG_PARAM1, liftInfo_Bean);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their null defaults, and inflateView then
        // dereferences mParam1.
        if (getArguments() != null) {
            mParam1 = (ZhongTi_LiftFile_Bean) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_she_bei_can_shu, container, false);
        // Binding must come first, because the TextView fields stay null until ButterKnife assigns
        // them from this view.
        unbinder = ButterKnife.bind(this, view);
        // Each getter value passes through StringUtils.checkEmpty before display, so all six views
        // are filled the same way.
        diantileixing.setText(StringUtils.checkEmpty(mParam1.getElevatorTypeLevelOne()));
        tuodongfangshi.setText(StringUtils.checkEmpty(mParam1.getDraggingMode()));
        erjileixing.setText(StringUtils.checkEmpty(mParam1.getElevatorType()));
        zaizhongliang.setText(StringUtils.checkEmpty(mParam1.getReted_load()));
        edingsudu.setText(StringUtils.checkEmpty(mParam1.getReted_speed()));
        jiceng.setText(StringUtils.checkEmpty(mParam1.getOffsets()));
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void onClickListener() {

    }

    @Override
    public DianTiDangAn_Presenter initPresenter() {
        return new DianTiDangAn_Presenter();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields once the view is gone; a second unbind on the same binding
        // throws.
        unbinder.unbind();
    }

    /**
     * The contract callback is left empty, because this fragment gets its data only from its
     * arguments.
     */
    @Override
    public void setLiftBasic(ZhongTi_LiftFile_Bean zhongTi_liftInfo_bean) {

    }
}
