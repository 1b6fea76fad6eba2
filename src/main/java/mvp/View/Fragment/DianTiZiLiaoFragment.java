/*
 * Shows four images whose sources come from a ZhongTi_LiftFile_Bean and opens ImageDetialActivity
 * when one is tapped. Arguments follow the same path as in DianTiXinxiFragment: newInstance writes
 * the bean and a string, and onCreate reads them into mParam1 and mParam2. inflateView binds the
 * views, asks Glide to load each image from a getter of mParam1, and attaches click listeners that
 * start ImageDetialActivity with that getter's value under the "url" extra. onDestroyView unbinds.
 */
package mvp.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zzy.lift.R;

import mvp.Contract.Fragment.DianTiDangAn_Contract;
import mvp.Model.ResponseBean.ZhongTi_LiftFile_Bean;
import mvp.Presenter.Fragment.DianTiDangAn_Presenter;
import mvp.View.Activity.ImageDetialActivity;

public class DianTiZiLiaoFragment extends BaseFragment<DianTiDangAn_Contract.View, DianTiDangAn_Presenter> implements DianTiDangAn_Contract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private ZhongTi_LiftFile_Bean mParam1;
    private String mParam2;
    /**
     * Binding returned by ButterKnife.bind in inflateView; onDestroyView releases it.
     */
    Unbinder unbinder;

    @BindView(R.id.hegebaogao)
    ImageView hegebaogao;
    @BindView(R.id.hegebaogao_group)
    LinearLayout hegebaogaoGroup;
    @BindView(R.id.dengjibiao)
    ImageView dengjibiao;
    @BindView(R.id.dengjibiao_group)
    LinearLayout dengjibiaoGroup;
    @BindView(R.id.dengjizheng)
    ImageView dengjizheng;
    @BindView(R.id.shiyongbiaozhi)
    ImageView shiyongbiaozhi;


    public DianTiZiLiaoFragment() {
    }


    /**
     * Same argument scheme as DianTiXinxiFragment: the bean goes in through putSerializable, so
     * onCreate casts getSerializable back to ZhongTi_LiftFile_Bean.
     */
    public static DianTiZiLiaoFragment newInstance(ZhongTi_LiftFile_Bean param1, String param2) {
        DianTiZiLiaoFragment fragment = new DianTiZiLiaoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = (ZhongTi_LiftFile_Bean) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dian_ti_zi_liao, container, false);
        // Binding must come before the Glide calls and the listener setup, which use the ImageView
        // fields that ButterKnife assigns.
        unbinder = ButterKnife.bind(this, view);
        // Glide.with(this) ties each request to this fragment's lifecycle, so loads stop when the
        // fragment is destroyed; each load runs asynchronously and fills its ImageView later.
        Glide.with(this).load(mParam1.getSpecialEquipmentMark()).into(hegebaogao);
        Glide.with(this).load( mParam1.getSpecialEquipmentForm()).into(dengjibiao);
        Glide.with(this).load( mParam1.getSpecialEquipmentCertificate()).into(dengjizheng);
        Glide.with(this).load( mParam1.getSpecialEquipmentMark()).into(shiyongbiaozhi);


        // Each listener reads its getter from mParam1 at tap time and passes the result as the
        // "url" extra, so the detail screen receives the same source its image was loaded from.
        hegebaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ImageDetialActivity.class).putExtra("url", mParam1.getSpecialEquipmentMark()));
            }
        });
        dengjibiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ImageDetialActivity.class).putExtra("url", mParam1.getSpecialEquipmentForm()));
            }
        });
        dengjizheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ImageDetialActivity.class).putExtra("url", mParam1.getSpecialEquipmentCertificate()));
            }
        });
        shiyongbiaozhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ImageDetialActivity.class).putExtra("url", mParam1.getSpecialEquipmentMark()));
            }
        });
        return view;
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

    @Override
    public DianTiDangAn_Presenter initPresenter() {
        return new DianTiDangAn_Presenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setLiftBasic(ZhongTi_LiftFile_Bean elevatorDetails) {

    }

}
