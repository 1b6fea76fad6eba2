/*
 * Holds route path strings as compile-time constants. Most are built by joining ARouterHttp, TAG
 * and a page name, so ARouterHttp+TAG+"LoginActivity" yields "/ARouterHttp/zhongti/LoginActivity".
 * Because every value is a constant expression, each can be used where Java needs a constant, such
 * as an annotation value or a switch case. The class only declares static fields and has no
 * behaviour.
 */
package evvoria;

public final class CommonARouterPath {
    /**
     * The prefix has a slash at both ends, so TAG can be appended directly with no separator.
     */
    public static final String ARouterHttp = "/ARouterHttp/";
    /**
     *1代表需要校验
     */
    public static final int LOGIN_NEEDED = 1;
    /**
     * TAG ends with a slash so page names can follow it directly. Changing it changes every joined
     * path below, but not QIAN_MING.
     */
    public static final String TAG = "zhongti/";

    /**
     * The concatenation is folded at compile time into "/ARouterHttp/zhongti/LoginActivity", so
     * the constant can appear wherever a compile-time String is needed.
     */
    public static final String ZHONGTI_URL_LOGIN_ACTIVITY = ARouterHttp+TAG + "LoginActivity";//登录页面
    public static final String ZHONGTI_URL_REGISTER_ACTIVITY = ARouterHttp+TAG + "RegisterActivity";//注册页面
    public static final String ZHONGTI_URL_SETPWD_ACTIVITY = ARouterHttp+TAG + "SetPwdActivity";//设置密码页面
    public static final String ZHONGTI_URL_UNITY_ACTIVITY = ARouterHttp+TAG + "UnityActivity";//Unity页面
    public static final String ZHONGTI_URL_LIFT_ACTIVITY = ARouterHttp+TAG + "MyLiftActivity";//电梯列表页面
    public static final String ZHONGTI_URL_MESSAGELIST_ACTIVITY=ARouterHttp+TAG+"MessageListActivity";//消息列表页面
    public static final String ZHONGTI_URL_APPLY_LIFT_ACTIVITY=ARouterHttp+TAG+"ApplyLiftActivity";//申请电梯
    /**
     * This route has no trailing comment; it resolves to "/ARouterHttp/zhongti/CheckCodeActivity".
     */
    public static final String ZHONGTI_URL_CHECKCODE_ACTIVITY=ARouterHttp+TAG+"CheckCodeActivity";
    public static final String ZHONGTI_URL_COMMON_WEBVIEW=ARouterHttp+TAG+"CommonWebView";//公用webview
    public static final String ZHONGTI_URL_SELECTDATE_ACTIVITY=ARouterHttp+TAG+"SelectDateActivity";//选择时间
    /**
     * The constant name says HISTORYSTATISC while the page part is "HistoryStaticActivity".
     * Strings compare exactly, so the page part must be kept as spelled.
     */
    public static final String ZHONGTI_URL_HISTORYSTATISC_ACTIVITY=ARouterHttp+TAG+"HistoryStaticActivity";//历史统计
    public static final String ZHONGTI_URL_SCAN_ACTIVITY=ARouterHttp+TAG+"ScanActivity";//扫二维码
    /**
     * These three paths differ only in the page part after "/ARouterHttp/zhongti/".
     */
    public static final String ZHONGTI_URL_INPUT_EQUIPMENT_CODE_ACTIVITY=ARouterHttp+TAG+"InputEquipmentCodeActivity";//申请电梯——输入设备码页面
    public static final String ZHONGTI_URL_PHOTOGRAPH_ACTIVITY=ARouterHttp+TAG+"PhotographActivity";//申请电梯——拍摄照片页面
    public static final String ZHONGTI_URL_SEARCH_ACTIVITY=ARouterHttp+TAG+"SearchActivity";//申请电梯——搜索页面
    public static final String ZHONGTI_URL_MYINFOR_ACTIVITY=ARouterHttp+TAG+"MyInforActivity";//我的信息
    public static final String ZHONGTI_URL_ELEVATOR_DATA_ACTIVITY=ARouterHttp+TAG+"ElevatorDataActivity";//电梯档案
    public static final String ZHONGTI_URL_LOCATION_REPORT_ACTIVITY=ARouterHttp+TAG+"LocationReportActivity";//定位上报
    public static final String ZHONGTI_URL_CIRCUITRY_DIAGRAM_ACTIVITY=ARouterHttp+TAG+"CircuitryDiagramActivity";//线路图
    public static final String ZHONGTI_URL_MAINTENANCE_ACTIVITY=ARouterHttp+TAG+"MaintenanceActivity";//保养作业
    public static final String ZHONGTI_URL_MAINTAIN_DETAILS_ACTIVITY=ARouterHttp+TAG+"MaintainDetailsActivity";//维护细节
    public static final String ZHONGTI_URL_ELEVATOR_SCAN_INFO_ACTIVITY=ARouterHttp+TAG+"ElevatorScanInfoActivity";//电梯二维码信息
    public static final String ZHONGTI_URL_PERFECT_ACTIVITY=ARouterHttp+TAG+"PerfectInforActivity";//完善信息
    public static final String ZHONGTI_URL_FEEDBACK_ACTIVITY=ARouterHttp+TAG+"FeedBackActivity";//意见反馈
    public static final String ZHONGTI_URL_CHANGEPWD_ACTIVITY=ARouterHttp+TAG+"ChangePwdActivity";//修改密码
    public static final String ZHONGTI_URL_MAIN_ACTIVITY=ARouterHttp+TAG+"MainActivity";//主页
    public static final String ZHONGTI_URL_REPAIR_DETAIL_ACTIVITY=ARouterHttp+TAG+"RepairDetailActivity";//维修详情
    public static final String ZHONGTI_URL_FAULT_REASON_ACTIVITY=ARouterHttp+TAG+"FaultReasonActivity";// 故障原因
    public static final String ZHONGTI_URL_REPAIR_SUBMIT_ACTIVITY=ARouterHttp+TAG+"RepairDetailSubmitActivity";// 故障原因提交信息页面
    /**
     * The value "MatainDetailActivity" is a separate path from "MaintainDetailsActivity"; the two
     * are not interchangeable.
     */
    public static final String ZHONGTI_URL_MATAIN_DETAIL_ACTIVITY=ARouterHttp+TAG+"MatainDetailActivity";//保养详情
    public static final String ZHONGTI_URL_MAINTAIN_PLAN_ACTIVITY=ARouterHttp+TAG+"MaintainPlanActivity";//保养计划
    public static final String ZHONGTI_URL_FORGETPWD_ACTIVITY=ARouterHttp+TAG+"ForgetPwdActivity";//忘记密码
    public static final String ZHONGTI_URL_FORGETPWDGETCODE_ACTIVITY=ARouterHttp+TAG+"ForgetPwdGetCodeActivity";//忘记密码发送验证码
    public static final String ZHONGTI_URL_TODAY_TASK_ACTIVITY = ARouterHttp+TAG + "TodayTaskActivity";//今日任务
    public static final String ZHONGTI_URL_MAINTAIN_RECORD_ACTIVITY = ARouterHttp+TAG+ "MaintainRecordActivity";//保养记录
    public static final String ZHONGTI_URL_MAINTAIN_RECORD_TAB_ACTIVITY = ARouterHttp+TAG+ "MaintainRecordTabActivity";//保养单据记录
    /**
     * From here on, constant names drop the URL_ infix, but the paths are still joined the same
     * way.
     */
    public static final String ZHONGTI_LIFT_FILE_ACTIVITY = ARouterHttp+TAG+"MyLiftFileActivity"; //我的—扫二维码—电梯备案
    public static final String ZHONGTI_LIFT_JCXX_ACTIVITY = ARouterHttp+TAG+"MyLiftFilejcxxActivity";//电梯备案电梯基础信息页
    public static final String ZHONGTI_SELECT_WORKER = ARouterHttp+TAG+"SelectWorkerActivity"; // 选择维修人员
    /**
     * The page part has no "Activity" suffix, so the value is
     * "/ARouterHttp/zhongti/SaferMaintainConfirm".
     */
    public static final String ZHONGTI_SAFER_MAINTAIN_CONFIRM = ARouterHttp+TAG+"SaferMaintainConfirm";//维保完成确认
    /**
     * Written as a literal rather than joined from ARouterHttp and TAG. It equals the joined form
     * as written, but it will not follow a change to either prefix.
     */
    public static final String QIAN_MING ="/ARouterHttp/zhongti/QianMingActivity";//维保完成签名

}
