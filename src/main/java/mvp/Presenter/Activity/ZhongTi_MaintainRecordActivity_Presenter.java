/*
 * Supplies a maintenance-record screen with its checklist rows and runs the two network calls it
 * needs. `initOptionList` fills one shared list with group-title rows and item rows for checklist
 * type "1" to "4", then hands that list to `mView`. `getQiNiuToken` requests an upload token and
 * passes it to `mView.uploadAutograph` or `mView.uploadPicture`, depending on the kind the caller
 * named. `requestSubmitMaintainRecord` sends the finished record as request parameters and calls
 * `mView.submitSuccess` once the server reports success. Neither request calls the view on
 * failure, so the screen gets no signal when a token fetch or submission fails.
 */
package mvp.Presenter.Activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;

import mvp.Contract.Activity.ZhongTi_MaintainRecordActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_RecordOption_Bean;

/**
 * Implements the contract's presenter; `mView` and `mContext`, used throughout, come from that
 * base type. All view callbacks here run from the network callbacks or directly from
 * `initOptionList`.
 */
public class ZhongTi_MaintainRecordActivity_Presenter extends ZhongTi_MaintainRecordActivity_Contract.Presenter {

    /**
     * Kind value that routes a fetched token to `mView.uploadAutograph`; the value is compared
     * with `equals` inside the token callback.
     */
    public static final String AUTOGRAPH = "autograph";
    /**
     * Kind value for picture uploads; any kind other than `AUTOGRAPH`, this one included, sends
     * the token to `mView.uploadPicture`.
     */
    public static final String PICTURE = "picture";
    /**
     * One list instance, kept for the presenter's lifetime and reused by every `initOptionList`
     * call. Each recognised type clears it and refills it, and the same instance is what gets
     * passed to `mView.setOptionList`.
     */
    ArrayList<ZhongTi_RecordOption_Bean> recordOptionBeanList = new ArrayList<>();

    /**
     * `type` must not be null, because `type.equals` is called on it. Only the exact strings "1",
     * "2", "3" and "4" are matched. Any other value leaves the list as the last call left it
     * (empty on the first call), and that list is still sent to the view.
     */
    @Override
    public void initOptionList(String type) {
        if (type.equals("1")) {
            // Rows built with `true` carry their text in the third argument and open a group. Rows
            // built with `false` carry their text in the first argument and belong to the nearest
            // `true` row above them in list order.
            ZhongTi_RecordOption_Bean bigOption1 = new ZhongTi_RecordOption_Bean("", true, "机房");
            ZhongTi_RecordOption_Bean littleOption1 = new ZhongTi_RecordOption_Bean("手动紧急操作装置", false, "");
            ZhongTi_RecordOption_Bean littleOption2 = new ZhongTi_RecordOption_Bean("曳引机", false, "");
            ZhongTi_RecordOption_Bean littleOption3 = new ZhongTi_RecordOption_Bean("制动器各销轴部位", false, "");
            ZhongTi_RecordOption_Bean littleOption4 = new ZhongTi_RecordOption_Bean("制动器间隙", false, "");
            ZhongTi_RecordOption_Bean littleOption5 = new ZhongTi_RecordOption_Bean("编码器", false, "");
            ZhongTi_RecordOption_Bean littleOption6 = new ZhongTi_RecordOption_Bean("限速器各销轴部位", false, "");
            ZhongTi_RecordOption_Bean littleOption7 = new ZhongTi_RecordOption_Bean("机房、滑轮间环境", false, "");
            ZhongTi_RecordOption_Bean bigOption2 = new ZhongTi_RecordOption_Bean("", true, "轿顶");
            ZhongTi_RecordOption_Bean littleOption8 = new ZhongTi_RecordOption_Bean("轿顶", false, "");
            ZhongTi_RecordOption_Bean littleOption9 = new ZhongTi_RecordOption_Bean("轿顶检修开关、急停开关", false, "");
            ZhongTi_RecordOption_Bean littleOption10 = new ZhongTi_RecordOption_Bean("导靴上油杯", false, "");
            ZhongTi_RecordOption_Bean bigOption3 = new ZhongTi_RecordOption_Bean("", true, "轿厢与门系统");
            ZhongTi_RecordOption_Bean littleOption11 = new ZhongTi_RecordOption_Bean("轿厢照明、风扇、应急照明", false, "");
            ZhongTi_RecordOption_Bean littleOption12 = new ZhongTi_RecordOption_Bean("轿内报警装置、对讲系统", false, "");
            ZhongTi_RecordOption_Bean littleOption13 = new ZhongTi_RecordOption_Bean("轿内显示、指令按钮", false, "");
            ZhongTi_RecordOption_Bean littleOption14 = new ZhongTi_RecordOption_Bean("轿厢平层精度", false, "");
            ZhongTi_RecordOption_Bean littleOption15 = new ZhongTi_RecordOption_Bean("轿门安全装置（安全触板，光幕、光电等）", false, "");
            ZhongTi_RecordOption_Bean littleOption16 = new ZhongTi_RecordOption_Bean("轿门门锁电气触点", false, "");
            ZhongTi_RecordOption_Bean littleOption17 = new ZhongTi_RecordOption_Bean("轿门运行", false, "");
            ZhongTi_RecordOption_Bean littleOption18 = new ZhongTi_RecordOption_Bean("层站召唤、层楼显示", false, "");
            ZhongTi_RecordOption_Bean littleOption19 = new ZhongTi_RecordOption_Bean("层门地坎", false, "");
            ZhongTi_RecordOption_Bean littleOption20 = new ZhongTi_RecordOption_Bean("层门自动关门装置", false, "");
            ZhongTi_RecordOption_Bean littleOption21 = new ZhongTi_RecordOption_Bean("层门门锁自动复位", false, "");
            ZhongTi_RecordOption_Bean littleOption22 = new ZhongTi_RecordOption_Bean("层门门锁电气触点", false, "");
            ZhongTi_RecordOption_Bean littleOption23 = new ZhongTi_RecordOption_Bean("层门锁紧元件啮合长度", false, "");
            ZhongTi_RecordOption_Bean littleOption24 = new ZhongTi_RecordOption_Bean("轿厢检修开关、急停开关", false, "");
            ZhongTi_RecordOption_Bean bigOption4 = new ZhongTi_RecordOption_Bean("", true, "底坑");
            ZhongTi_RecordOption_Bean littleOption25 = new ZhongTi_RecordOption_Bean("底坑环境", false, "");
            ZhongTi_RecordOption_Bean littleOption26 = new ZhongTi_RecordOption_Bean("底坑急停开关", false, "");
            ZhongTi_RecordOption_Bean bigOption5 = new ZhongTi_RecordOption_Bean("", true, "井道");
            ZhongTi_RecordOption_Bean littleOption27 = new ZhongTi_RecordOption_Bean("对重块及其压板", false, "");
            ZhongTi_RecordOption_Bean littleOption28 = new ZhongTi_RecordOption_Bean("井道照明", false, "");
            // Clearing before adding stops rows from an earlier type being mixed into this one.
            // The add order below is the display grouping: 5 group rows and 28 item rows, 33
            // entries in all.
            recordOptionBeanList.clear();
            recordOptionBeanList.add(bigOption1);
            recordOptionBeanList.add(littleOption1);
            recordOptionBeanList.add(littleOption2);
            recordOptionBeanList.add(littleOption3);
            recordOptionBeanList.add(littleOption4);
            recordOptionBeanList.add(littleOption5);
            recordOptionBeanList.add(littleOption6);
            recordOptionBeanList.add(littleOption7);
            recordOptionBeanList.add(bigOption2);
            recordOptionBeanList.add(littleOption8);
            recordOptionBeanList.add(littleOption9);
            recordOptionBeanList.add(littleOption10);
            recordOptionBeanList.add(bigOption3);
            recordOptionBeanList.add(littleOption11);
            recordOptionBeanList.add(littleOption12);
            recordOptionBeanList.add(littleOption13);
            recordOptionBeanList.add(littleOption14);
            recordOptionBeanList.add(littleOption15);
            recordOptionBeanList.add(littleOption16);
            recordOptionBeanList.add(littleOption17);
            recordOptionBeanList.add(littleOption18);
            recordOptionBeanList.add(littleOption19);
            recordOptionBeanList.add(littleOption20);
            recordOptionBeanList.add(littleOption21);
            recordOptionBeanList.add(littleOption22);
            recordOptionBeanList.add(littleOption23);
            recordOptionBeanList.add(littleOption24);
            recordOptionBeanList.add(bigOption4);
            recordOptionBeanList.add(littleOption25);
            recordOptionBeanList.add(littleOption26);
            recordOptionBeanList.add(bigOption5);
            recordOptionBeanList.add(littleOption27);
            recordOptionBeanList.add(littleOption28);
        } else if (type.equals("2")) {
            ZhongTi_RecordOption_Bean bigOption1 = new ZhongTi_RecordOption_Bean("", true, "机房");
            ZhongTi_RecordOption_Bean littleOption1 = new ZhongTi_RecordOption_Bean("减速机润滑油", false, "");
            ZhongTi_RecordOption_Bean littleOption2 = new ZhongTi_RecordOption_Bean("制动衬", false, "");
            ZhongTi_RecordOption_Bean littleOption3 = new ZhongTi_RecordOption_Bean("位置脉冲发生器", false, "");
            ZhongTi_RecordOption_Bean littleOption4 = new ZhongTi_RecordOption_Bean("曳引轮槽、曳引钢丝绳", false, "");
            ZhongTi_RecordOption_Bean littleOption5 = new ZhongTi_RecordOption_Bean("限速器轮槽、限速器钢丝绳", false, "");

            ZhongTi_RecordOption_Bean bigOption3 = new ZhongTi_RecordOption_Bean("", true, "井道");
            ZhongTi_RecordOption_Bean littleOption6 = new ZhongTi_RecordOption_Bean("靴衬、滚轮", false, "");
            ZhongTi_RecordOption_Bean littleOption7 = new ZhongTi_RecordOption_Bean("消防开关", false, "");

            ZhongTi_RecordOption_Bean bigOption4 = new ZhongTi_RecordOption_Bean("", true, "轿厢与门系统");
            ZhongTi_RecordOption_Bean littleOption8 = new ZhongTi_RecordOption_Bean("验证轿门关闭的电气安全装置", false, "");
            ZhongTi_RecordOption_Bean littleOption9 = new ZhongTi_RecordOption_Bean("层门、轿门系统中传动钢丝绳、链条、胶带", false, "");
            ZhongTi_RecordOption_Bean littleOption10 = new ZhongTi_RecordOption_Bean("层门门导靴", false, "");
            ZhongTi_RecordOption_Bean littleOption11 = new ZhongTi_RecordOption_Bean("验证轿门关闭的电气安全装置", false, "");
            ZhongTi_RecordOption_Bean littleOption12 = new ZhongTi_RecordOption_Bean("选层器动静触点", false, "");

            ZhongTi_RecordOption_Bean bigOption5 = new ZhongTi_RecordOption_Bean("", true, "底坑");
            ZhongTi_RecordOption_Bean littleOption13 = new ZhongTi_RecordOption_Bean("耗能缓冲器", false, "");
            ZhongTi_RecordOption_Bean littleOption14 = new ZhongTi_RecordOption_Bean("限速器张紧轮装置和电气安全装置", false, "");

            // Same clear-then-append pattern; each group row is added immediately before its items
            // so the flat list stays grouped.
            recordOptionBeanList.clear();
            recordOptionBeanList.add(bigOption1);
            recordOptionBeanList.add(littleOption1);
            recordOptionBeanList.add(littleOption2);
            recordOptionBeanList.add(littleOption3);
            recordOptionBeanList.add(littleOption4);
            recordOptionBeanList.add(littleOption5);
            recordOptionBeanList.add(bigOption3);
            recordOptionBeanList.add(littleOption6);
            recordOptionBeanList.add(littleOption7);
            recordOptionBeanList.add(bigOption4);
            recordOptionBeanList.add(littleOption8);
            recordOptionBeanList.add(littleOption9);
            recordOptionBeanList.add(littleOption10);
            recordOptionBeanList.add(littleOption11);
            recordOptionBeanList.add(littleOption12);
            recordOptionBeanList.add(bigOption5);
            recordOptionBeanList.add(littleOption13);
            recordOptionBeanList.add(littleOption14);
        } else if (type.equals("3")) {
            ZhongTi_RecordOption_Bean bigOption1 = new ZhongTi_RecordOption_Bean("", true, "机房");
            ZhongTi_RecordOption_Bean littleOption1 = new ZhongTi_RecordOption_Bean("电动机与减速机联轴器螺栓", false, "");
            ZhongTi_RecordOption_Bean littleOption2 = new ZhongTi_RecordOption_Bean("曳引轮、导向轮轴承部", false, "");
            ZhongTi_RecordOption_Bean littleOption3 = new ZhongTi_RecordOption_Bean("曳引轮槽", false, "");
            ZhongTi_RecordOption_Bean littleOption4 = new ZhongTi_RecordOption_Bean("制动器上检测开关", false, "");
            ZhongTi_RecordOption_Bean littleOption5 = new ZhongTi_RecordOption_Bean("控制柜内各接线端子", false, "");
            ZhongTi_RecordOption_Bean littleOption6 = new ZhongTi_RecordOption_Bean("控制柜各仪表", false, "");
            ZhongTi_RecordOption_Bean littleOption7 = new ZhongTi_RecordOption_Bean("曳引绳绳头组合", false, "");

            ZhongTi_RecordOption_Bean bigOption2 = new ZhongTi_RecordOption_Bean("", true, "井道");
            ZhongTi_RecordOption_Bean littleOption8 = new ZhongTi_RecordOption_Bean("井道、对重、轿顶各反绳轮轴承部", false, "");
            ZhongTi_RecordOption_Bean littleOption9 = new ZhongTi_RecordOption_Bean("限速器钢丝绳", false, "");
            ZhongTi_RecordOption_Bean littleOption10 = new ZhongTi_RecordOption_Bean("上下极限开关", false, "");

            ZhongTi_RecordOption_Bean bigOption3 = new ZhongTi_RecordOption_Bean("", true, "轿门");
            ZhongTi_RecordOption_Bean littleOption11 = new ZhongTi_RecordOption_Bean("层门、轿门门扇", false, "");

            ZhongTi_RecordOption_Bean bigOption4 = new ZhongTi_RecordOption_Bean("", true, "底坑");
            ZhongTi_RecordOption_Bean littleOption12 = new ZhongTi_RecordOption_Bean("对重缓冲距", false, "");
            ZhongTi_RecordOption_Bean littleOption13 = new ZhongTi_RecordOption_Bean("补偿链（绳）与轿厢、对重接合处", false, "");

            // The add order mirrors the declarations: group, its items, then the next group.
            recordOptionBeanList.clear();
            recordOptionBeanList.add(bigOption1);
            recordOptionBeanList.add(littleOption1);
            recordOptionBeanList.add(littleOption2);
            recordOptionBeanList.add(littleOption3);
            recordOptionBeanList.add(littleOption4);
            recordOptionBeanList.add(littleOption5);
            recordOptionBeanList.add(littleOption6);
            recordOptionBeanList.add(littleOption7);
            recordOptionBeanList.add(bigOption2);
            recordOptionBeanList.add(littleOption8);
            recordOptionBeanList.add(littleOption9);
            recordOptionBeanList.add(littleOption10);
            recordOptionBeanList.add(bigOption3);
            recordOptionBeanList.add(littleOption11);
            recordOptionBeanList.add(bigOption4);
            recordOptionBeanList.add(littleOption12);
            recordOptionBeanList.add(littleOption13);
        } else if (type.equals("4")) {
            ZhongTi_RecordOption_Bean bigOption1 = new ZhongTi_RecordOption_Bean("", true, "机房");
            ZhongTi_RecordOption_Bean littleOption1 = new ZhongTi_RecordOption_Bean("减速机润滑油", false, "");
            ZhongTi_RecordOption_Bean littleOption2 = new ZhongTi_RecordOption_Bean("控制柜接触器，继电器触点", false, "");
            ZhongTi_RecordOption_Bean littleOption3 = new ZhongTi_RecordOption_Bean("制动器铁芯（柱塞）", false, "");
            ZhongTi_RecordOption_Bean littleOption4 = new ZhongTi_RecordOption_Bean("制动器制动弹簧压缩量", false, "");
            ZhongTi_RecordOption_Bean littleOption5 = new ZhongTi_RecordOption_Bean("导电回路绝缘性能测试", false, "");
            ZhongTi_RecordOption_Bean littleOption6 = new ZhongTi_RecordOption_Bean("限速器安全钳联动试验（每2年进行一次限速器动作速度校验）", false, "");
            ZhongTi_RecordOption_Bean littleOption7 = new ZhongTi_RecordOption_Bean("上行超速保护装置动作试验", false, "");

            ZhongTi_RecordOption_Bean bigOption2 = new ZhongTi_RecordOption_Bean("", true, "井道");
            ZhongTi_RecordOption_Bean littleOption8 = new ZhongTi_RecordOption_Bean("轿厢和对重的导轨支架", false, "");
            ZhongTi_RecordOption_Bean littleOption9 = new ZhongTi_RecordOption_Bean("轿厢和对重的导轨", false, "");
            ZhongTi_RecordOption_Bean littleOption10 = new ZhongTi_RecordOption_Bean("随行电缆", false, "");

            ZhongTi_RecordOption_Bean bigOption3 = new ZhongTi_RecordOption_Bean("", true, "轿厢与门系统");
            ZhongTi_RecordOption_Bean littleOption11 = new ZhongTi_RecordOption_Bean("轿顶、轿厢架、轿门及其附件安装螺栓", false, "");
            ZhongTi_RecordOption_Bean littleOption12 = new ZhongTi_RecordOption_Bean("层门装置和地坎", false, "");
            ZhongTi_RecordOption_Bean littleOption13 = new ZhongTi_RecordOption_Bean("轿厢称重装置", false, "");
            ZhongTi_RecordOption_Bean littleOption14 = new ZhongTi_RecordOption_Bean("安全钳钳座", false, "");
            ZhongTi_RecordOption_Bean littleOption15 = new ZhongTi_RecordOption_Bean("轿底各安装螺栓", false, "");

            ZhongTi_RecordOption_Bean bigOption4 = new ZhongTi_RecordOption_Bean("", true, "底坑");
            ZhongTi_RecordOption_Bean littleOption16 = new ZhongTi_RecordOption_Bean("缓冲器", false, "");

            // Cleared here as well, so switching from a longer type such as "1" (33 rows) to this
            // one leaves exactly 20 rows.
            recordOptionBeanList.clear();
            recordOptionBeanList.add(bigOption1);
            recordOptionBeanList.add(littleOption1);
            recordOptionBeanList.add(littleOption2);
            recordOptionBeanList.add(littleOption3);
            recordOptionBeanList.add(littleOption4);
            recordOptionBeanList.add(littleOption5);
            recordOptionBeanList.add(littleOption6);
            recordOptionBeanList.add(littleOption7);
            recordOptionBeanList.add(bigOption2);
            recordOptionBeanList.add(littleOption8);
            recordOptionBeanList.add(littleOption9);
            recordOptionBeanList.add(littleOption10);
            recordOptionBeanList.add(bigOption3);
            recordOptionBeanList.add(littleOption11);
            recordOptionBeanList.add(littleOption12);
            recordOptionBeanList.add(littleOption13);
            recordOptionBeanList.add(littleOption14);
            recordOptionBeanList.add(littleOption15);
            recordOptionBeanList.add(bigOption4);
            recordOptionBeanList.add(littleOption16);
        }
        // Runs for every `type`, matched or not, so the view always receives a list, possibly
        // stale or empty.
        mView.setOptionList(recordOptionBeanList);
    }

    /**
     * `type` is captured by the anonymous callback and only read when the response arrives. A null
     * `type` therefore fails inside `onSuccess`, not at call time.
     */
    @Override
    public void getQiNiuToken(final String type) {
        // The token request carries no parameters; the empty `RequestParam` is still required by
        // `getRequest`.
        RequestParam param = new RequestParam();
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_GET_QINIU_TOKEN, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onSuccess(boolean success, int code, String detailMessage, Object devData, String json) {
                // Both a `success` flag and a non-null body are required before parsing. Otherwise
                // the call ends with no view callback at all.
                if (success) {
                    if (json!=null) {
                        // The body is parsed as a fastjson object and only its "token" field is
                        // read. If that field is absent, `getString` yields null, and null is what
                        // reaches the view's upload method.
                        JSONObject objet=JSONObject.parseObject(json);
                        String token = objet.getString("token");
                        // The routing depends only on equality with `AUTOGRAPH`. For example,
                        // `type` "autograph" calls `uploadAutograph`, while "picture" or any other
                        // text calls `uploadPicture`.
                        if (type.equals(AUTOGRAPH)) {
                            mView.uploadAutograph(token);
                        } else {
                            mView.uploadPicture(token);
                        }
                    }
                }
            }

            // Left empty, so the end of the request triggers nothing here.
            @Override
            public void onCompleted() {

            }

            // Left empty: a failed token request is not reported to the view, and neither upload
            // method is called.
            @Override
            public void onFailure(Object data, Exception e) {

            }
        });
    }

    /**
     * Every argument is a string forwarded unchanged as a request parameter, except `location`.
     * `signUrl` and `picList` are taken as given; this method does not build or check them.
     */
    @Override
    public void requestSubmitMaintainRecord(String planId, String elevatorId, String maintainType, String resultCode,
                                            String maintainResult, String remarks, String location, String signUrl,
                                            String picList, String longitude, String latitude) {
        RequestParam param=new RequestParam();
        // Parameter names are the keys the server endpoint reads, so renaming any of them changes
        // the request the server receives.
        param.addParameter("planId",planId);
        param.addParameter("elevatorId",elevatorId);
        param.addParameter("maintainType",maintainType);
        param.addParameter("resultCode",resultCode);
        param.addParameter("maintainResult",maintainResult);
        param.addParameter("remarks",remarks);
        // The string concatenation turns a null `location` into the text "null"; a non-null value
        // is sent as is. Every other argument is passed without conversion.
        param.addParameter("location",location+"");
        param.addParameter("signUrl",signUrl);
        param.addParameter("picList",picList);
        param.addParameter("longitude",longitude);
        param.addParameter("latitude",latitude);
        // Uses the same `getRequest` call as the token fetch, so the record travels through
        // `RequestParam` rather than a separately built body.
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_ADD_MAINTAIN_LOG_BY_ID, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onSuccess(boolean success, int code, String detailMessage, Object devData, String json) {
                // `submitSuccess` is the only view callback for submission. A response with
                // `success` false ends quietly.
                if(success){
                    mView.submitSuccess();
                }
            }

            // Failures are only written to the Android log under tag "aaa" via `e.toString()`; the
            // view is not told.
            @Override
            public void onFailure(Object data, Exception e) {
                Log.i("aaa",e.toString());
            }

            // Empty, like the token request's completion hook; success and failure are handled
            // only in the two methods above.
            @Override
            public void onCompleted() {

            }
        });
    }
}
