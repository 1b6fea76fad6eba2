/*
 * Fetches the elevator brand list from the server, turns each brand into a sortable bean, sorts
 * the result and hands it to the view. The converted list is kept in a field that each successful
 * response clears and refills.
 */
package mvp.Presenter.Activity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_ElevatorDataActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_ElevatorBrand_BaseBean;
import mvp.Model.ResponseBean.ZhongTi_ElevatorBrand_Bean;
import mvp.Model.ResponseBean.ZhongTi_ElevatorBrand_SortBean;

public class ZhongTi_ElevatorDataActivity_Presenter extends ZhongTi_ElevatorDataActivity_Contract.Presenter {

    /**
     * Reused across requests, and this same instance is passed to the view, so the view holds a
     * list that a later response clears and refills.
     */
    private List<ZhongTi_ElevatorBrand_SortBean> elevatorBrandSortBeanList = new ArrayList<>();

    @Override
    public void requestElevatorBrand() {
        RequestParam param = new RequestParam();
        HttpUtils.getInstance(mContext)
                .getRequest(HttpUrlPath.URL_GET_ELEVATOR_BRAND, param, new OnResultObjectCallBack<ZhongTi_ElevatorBrand_BaseBean>(mContext) {
                    @Override
                    public void onSuccess(boolean isSuccess, int code, String msg, Object tag, ZhongTi_ElevatorBrand_BaseBean baseBean) {
                        // Failed responses are ignored, and onCompleted and onFailure are empty,
                        // so the view gets no notice of an error.
                        if (!isSuccess) return;
                        List<ZhongTi_ElevatorBrand_Bean> list = baseBean.getBrandList();
                        // A null brand list leaves the earlier sorted list and the view unchanged.
                        if (list != null) {
                            elevatorBrandSortBeanList.clear();
                            for (ZhongTi_ElevatorBrand_Bean elevatorBrandBean : list) {
                                ZhongTi_ElevatorBrand_SortBean sortBean = new ZhongTi_ElevatorBrand_SortBean(elevatorBrandBean.getBrandId(),elevatorBrandBean.getBrandIcon(),elevatorBrandBean.getBrandName());
                                elevatorBrandSortBeanList.add(sortBean);
                            }
                            // Order comes from the natural ordering of
                            // ZhongTi_ElevatorBrand_SortBean; only id, icon and name are copied
                            // into each bean.
                            Collections.sort(elevatorBrandSortBeanList);
                            mView.setElevatorBrandList(elevatorBrandSortBeanList);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(Object tag, Exception e) {

                    }
                });
    }
}
