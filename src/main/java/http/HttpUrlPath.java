/*
 * Server endpoint addresses, each built by appending a relative path to HttpHostPath.HOST when
 * this class is first initialized. HOST is a mutable static, so every value captures HOST as it
 * stood then, and later changes to HOST do not reach these strings. Even the fields marked final
 * are not compile-time constants, so they are read at run time rather than inlined.
 * URL_GET_GET_PROJECT is the only bare relative path. URL_EXPLAN and URL_DISCLAIMER are full
 * addresses that do not depend on HOST. Some pairs share one endpoint, such as URL_USER_LOGOUT and
 * URL_LOGOUT.
 */
package http;

/**
 * @Package 请求接口路径
 */

public class HttpUrlPath {
    /**
     * 获取每天的项目id;
     */
    public static final String URL_GET_GET_PROJECT = "maintainManage/getProject";
    /**
     * 登录
     */
    public static      String URL_USER_LOGIN         = HttpHostPath.HOST + "user/login";
    /**
     * 登出
     */
    public static      String URL_USER_LOGOUT        = HttpHostPath.HOST + "user/logout";


    /**
     * 程序主页面的获取每日维保计划
     */
    public static String URL_GET_TOGAY_MAINTAIN_DATA = HttpHostPath.HOST + "maintainManage/getTodayMaintainData";

    /**
     * 程序主页面的获取每日急修计划
     */
    public static String URL_GET_TOGAY_URGENT_REPAIR_DATA = HttpHostPath.HOST + "urgentRepair/getTodayUrgentRepairDataByUser";


    /**
     *主页面折叠布局的 信息列表
     */
    public static  String URL_USER_MESSAGE_LIST = HttpHostPath.HOST + "messageManage/getMessageListByUserId";

    /**
     *获取用户信息，主页面显示
     */
    public static String URL_USER_GET_USER_INFO =  HttpHostPath.HOST +"user/info";
    /**
     *获取闪屏配置
     */
    public static  String URL_USER_GET_SPLASH_CONFIG =  HttpHostPath.HOST +"config/splash";
    /**
     * 电梯品牌
     */
    public static String URL_GET_ELEVATOR_BRAND = HttpHostPath.HOST + "elevatorManage/brand";
    /**
     * 电梯的特定品牌的型号
     */
    public static String URL_GET_ELEVATOR_MODEL = HttpHostPath.HOST + "elevatorManage/model";
    /**
     * 电梯的特定品牌型号下的名称
     */
    public static String URL_GET_PROCEDURE_DETAIL = HttpHostPath.HOST + "elevatorManage/procedureDetail";


   // =======以上模板电梯使用=============================================================




    /**
     * 小区列表
     */
    public static String URL_UNITY_LIST = HttpHostPath.HOST + "housingEstateManage/getHousingListByuserId";
    /**
     * 电梯列表
     */
    public static String URL_LIFT_LIST = HttpHostPath.HOST + "elevatorManage/getElevatorListById";
    /**
     * 添加的时候提供的搜索电梯列表
     */
    public static String URL_SEARCH_LIFT_LIST = HttpHostPath.HOST + "elevatorManage/getElevatorByAdmin";

    /**
     * 定位上传
     */
    public static String URL_LOCATION_REPORT = HttpHostPath.HOST + "userManage/userSignIn";

    /**
     * 维保列表
     */
    public static String URL_GET_MAINTAIN_LIST = HttpHostPath.HOST + "maintainManage/getMaintainList";

    /**
     * 电梯基本信息:电梯详情
     */
    public static String URL_LIFT_BASIC = HttpHostPath.HOST + "elevatorManage/elevatorDetail";

    /**
     * 电梯主计划
     */
    public static String URL_MAIN_PLAN = HttpHostPath.HOST + "maintainManage/getMaintainPlan";

    /**
     * 急修详细
     */
    public static String URL_REPAIR_DETAIL = HttpHostPath.HOST + "urgentRepair/getUrgentRepairDetailById";

    /**
     * 获取维保计划
     */
    public static String URL_GET_MAINTAIN_DETAIL_BY_ID = HttpHostPath.HOST + "maintainManage/getMaintainDetailByPlanId";

    /**
     * 开始维保
     */
    public static String URL_START_MAINTAIN = HttpHostPath.HOST + "maintainManage/startMaintain";
    /**
     * 获取急修维保列表
     */
    public static String URL_GET_URGENT_REPAIR_DATA = HttpHostPath.HOST + "urgentRepair/getUrgentRepairDataByUserId";
    /**
     * 获取急修维保数量
     */
    public static String URL_GET_BREAKDOWN_TASK_COUNT = HttpHostPath.HOST + "urgentRepair/getBreakdownTaskCount";

    /**
     * 获取维保计划数量
     */
    public static String URL_GET_MAINTAIN_TASK_COUNT = HttpHostPath.HOST + "maintainManage/getMaintainTaskCount";


    /**
     * 获取七牛上传图片的token
     */
    public static String URL_GET_QINIU_TOKEN = HttpHostPath.HOST + "qiniu/token";

    /**
     * 上传维保记录字段
     */
    public static String URL_ADD_MAINTAIN_LOG_BY_ID = HttpHostPath.HOST + "maintainManage/newAddMaintainLogByUserId";

    /**
     * 登出
     */
    public static String URL_LOGOUT = HttpHostPath.HOST + "user/logout";
    /**
     * 更改密码
     */
    public static String URL_CHANGE_PASSWORD = HttpHostPath.HOST + "user/changePassword";
    /**
     * 意见反馈
     */
    public static String URL_FEED_BACK = HttpHostPath.HOST + "user/sendFeedback";

    /**
     * Builds the same token address as URL_GET_QINIU_TOKEN, but the two are separate fields, so
     * reassigning one at run time leaves the other unchanged.
     */
    public static String URL_IMAGETOKEN = HttpHostPath.HOST + "qiniu/token";

    /**
     * 完善资料
     */
    public static String URL_PERFECT_INFOR = HttpHostPath.HOST + "user/completion";
    /**
     * 维保计划详情
     */
    public static String URL_MAITAIN_DETAIL = HttpHostPath.HOST + "maintainManage/getMaintainDetailByPlanId";

    /**
     * 检查手机号
     */
    public static String URL_CHECK_REGISTER = HttpHostPath.HOST + "user/checkRegister";

    /**
     * 发送验证码
     */
    public static String URL_GET_CODE = HttpHostPath.HOST + "user/getCheckCode";

    /**
     * 检查验证码
     */
    public static String URL_CHECK_CODE = HttpHostPath.HOST + "user/checkCaptha";

    /**
     * 注册
     */
    public static String URL_REGISTER = HttpHostPath.HOST + "user/register";

    /**
     * 版本更新
     */
    public static String URL_CHECKVERSION = HttpHostPath.HOST + "config/version";

    /**
     * 获取用户信息
     */
    public static String URL_USERINFOR = HttpHostPath.HOST + "user/info";
    /**
     * 急修-记录、、新增
     */
    public static String URL_ADD_URGENT_REPAIR_LOG_BY_USERID = HttpHostPath.HOST + "urgentRepair/addUrgentRepairLogByUserId";
    /**
     * 维保统计模块
     */
    public static String URL_MAITAINPLAN_STATISTIC = HttpHostPath.HOST + "maintainManage/getMaintainLogData";
    /**
     * 应急列表
     */
    public static String URL_YINGJI_LIST = HttpHostPath.HOST + "urgentRepair/getUrgentRepairDataByUserId";
    /**
     * Differs from URL_GET_URGENT_REPAIR_DATA and URL_YINGJI_LIST, which both end in
     * getUrgentRepairDataByUserId, and from the admin list at TJY_JIXIU_JILU.
     */
    public static String URL_REPAIR_LIST = HttpHostPath.HOST + "urgentRepair/getUrgentRepair";
    /**
     * 忘记密码
     */
    public static String URL_SEND_CAPTCHA = HttpHostPath.HOST + "user/sendCaptcha";

    /**
     * Falls under the forgot-password heading with URL_SEND_CAPTCHA, and is a different endpoint
     * from URL_CHANGE_PASSWORD and the admin TJY_UPDATE_PSW.
     */
    public static String URL_RETRIEVEPASSWORD = HttpHostPath.HOST + "user/retrievePassword";

    /**
     * 修改头像
     */
    public static String URL_UploadMyPhoto = HttpHostPath.HOST + "user/uploadPortrait";

    /**
     * 获取维保计划时间列表
     */
    public static String URL_GET_MAINTAIN_PLAN_DATELIST = HttpHostPath.HOST + "maintainManage/getMaintainPlanDateList";

    /**
     * 获取维保项目
     */
    public static String URL_GET_MAINTAIN_PROJECT = HttpHostPath.HOST + "maintainManage/getNewMaintainProject";


    /**
     * 上传维保项目
     */
    public static String URL_ADD_MAINTAINLOG = HttpHostPath.HOST + "maintainManage/addMaintainLog";

    /** 搜索小区*/
    public static String URL_SEARCH_KEYWORD = HttpHostPath.HOST + "adminUnitManage/findAdminUnitByKeyWord";

    /**
     * 急修 原因
     */
    public static String URL_GET_BREAKDOWN_REASON = HttpHostPath.HOST + "urgentRepair/getBreakdownReason";

    // 扫码获取注册电梯信息
    public static String URL_GET_ELEVATOR_SCAN_DETAIL = HttpHostPath.HOST + "elevatorManage/getElevatorScanDetail";

    // 扫码上传
    public static String URL_ELEVATOR_SCAN = HttpHostPath.HOST + "elevatorManage/elevatorScan";
    /**
     * 注册查询电梯
     */
    public static String URL_APPLY_LIFT = HttpHostPath.HOST + "elevatorManage/getElevatorApplyList";

    /**
     * 注册电梯
     */
    public static String URL_APPLY_ELEVATOR = HttpHostPath.HOST + "elevatorManage/elevatorApply";

    /**
     * 修改计划
     */
    public static String URL_UPDATE_ELEVATOR_MAINTAIN_PLAN = HttpHostPath.HOST + "maintainManage/updateElevatorMaintainPlan";

    /**
     * 判断电梯的计划维修时间
     */
    public static String URL_IS_HAVING_MAINTAIN_PLAN = HttpHostPath.HOST + "maintainManage/isHavingMaintainPlan";
    /**
     * 修改电梯信息的同时修改维保计划项目
     */
    public static String URL_ADD_ELEVATOR_MAINTAIN_PLAN = HttpHostPath.HOST + "maintainManage/addElevatorMaintainPlan";


    /**
     * 上传崩溃日志
     */
    public static String URL_UPLOAD_CRASH_FILE = HttpHostPath.HOST + "urgentRepair/addClientCollapseLog";


    /**
     * 流程说明
     */
    public static String URL_EXPLAN = "https://www.company-site.example/app_flow_path.html";
    /**
     * 免责声明
     */
    public static String URL_DISCLAIMER = "https://www.company-site.example/mobile/disclaimer.html";

    /**
     * 维保确认
     */
    public static String URL_ADD_MAINTAIN_CONFIRM_LOG_BY_ID = HttpHostPath.HOST + "maintainManage/addMaintainConfirmLogByUserId";

    /**
     * 急修，救援任务列表
     */
    public static String URL_FIND_BREAKDOWN_TRAPPED_RESCUE_TASK = HttpHostPath.HOST + "urgentRepair/findBreakdownTrappedRescueTask";

    /**
     * 急修，救援任务详情
     */
    public static String URL_FIND_TRAP_TASK_DETAIL = HttpHostPath.HOST + "urgentRepair/findTrapTaskDetail";

    /**
     * 急修，救援 新增开箱操作
     */
    public static String URL_ADD_TRAP_TASK_LOG_BY_USER_ID = HttpHostPath.HOST + "urgentRepair/addTrapTaskLogByUserId";

    /**
     * 获取急修救援列表
     */
    public static String URL_FIND_TRAP_TASK_LIST = HttpHostPath.HOST + "urgentRepair/findTrapTaskList";

    /**
     * 获取单个急修救援任务
     */
    public static String URL_GET_TRAP_TASK = HttpHostPath.HOST + "urgentRepair/getTrapTask";

    /**
     * 获取信息列表
     */
    public static String URL_FIND_TRAPPED_RESCUE_TASK_MESSAGE = HttpHostPath.HOST + "messageManage/findTrappedRescueTaskMessage";

    /**
     * 上传位置
     */
    public static String URL_RESCUE_REPORT_LOCATION = HttpHostPath.HOST + "urgentRepair/rescueReportLocation";
    /**
     * 更新消息阅读状态
     */
    public static String URL_USER_UPDATE_IF_READ = HttpHostPath.HOST + "user/updateIfRead";

    /**
     * 急修确认
     */
    public static String URL_REPAIR_AND_HELP_CONFIRM_LIST = HttpHostPath.HOST + "urgentRepair/findUrgentRepairConfirmLogByUserId";
    /**
     * 急修确认提交
     */
    public static String URL_REPAIR_CONFIRM_COMMIT =  HttpHostPath.HOST + "urgentRepair/addUrgentRepairConfirmLogByUserId";
    /**
     * 个人中心的通组成员
     */
    public static  String GET_TONGZU_CHENGYUAN = HttpHostPath.HOST + "userManage/findSameGroupUserList";
    /**
     * 判断维保计划的 处理时间
     */
    public static String BAO_YANG_TIME = HttpHostPath.HOST + "maintainManage/getMaintainHandlingTime";
    /**
     * 年检 电梯列表路径
     */
    public static final String NIAN_JIAN_LIST = HttpHostPath.HOST + "elevatorManage/getAnnualInspectionList";
    /**
     * 年检扫码路径
     */
    public static final String  ELEVATOR_INFORMATION = HttpHostPath.HOST +"elevatorManage/findElevatorByTwoDimensionCode";
    /**
     * 年检 更新时间修改
     */
    public static final String UPDATE_DATE = HttpHostPath.HOST + "elevatorManage/updateNextAnnualInspectionTime";
    /**
     * 电梯列表 搜索框
     */
    public static final String SEARCH = HttpHostPath.HOST + "elevatorManage/annualInspectionSearch";

    // 管理端用户的接口

    /**
     * 获取个人信息
     */
    public static final String  TJY_USERINFO = HttpHostPath.HOST + "adminUser/info";
    /**
     * 更新密码
     */
    public static final String TJY_UPDATE_PSW = HttpHostPath.HOST + "adminUser/changePassword";
    /**
     * 意见反馈
     */
    public static final String TJY_YJFK = HttpHostPath.HOST + "adminUser/sendFeedback";
    /**
     * 上传头像
     */
    public static final String TJY_UPLOAD_AVATAR = HttpHostPath.HOST + "adminUser/uploadPortrait";
    /**
     * 困人救援
     */
    public static final String TJY_KONGREN_JIUYUAN = HttpHostPath.HOST + "urgentRepair/getAdminTrapTask";
    /**
     * 维保计划
     */
    public static final String TJY_BAOYANGJIHUA = HttpHostPath.HOST + "maintainManage/getAdminMaintainPlan";
    /**
     * 急修记录
     */
    public static final String TJY_JIXIU_JILU = HttpHostPath.HOST + "urgentRepair/getAdminUrgentRepair";
    /**
     * 提交备注
     */
    public static final String TJY_SUBMIT_REAMK = HttpHostPath.HOST + "elevatorManage/updateNextAnnualInspectionResult";
    /**
     * 维保详情
     */
    public static final String TJY_WEIBAO_DETIAL = HttpHostPath.HOST + "maintainManage/getMaintainDetailByAdminUser";
    /**
     * 维修记录 详情
     */
    public static final String TJY_WEIXIU_DETIAL = HttpHostPath.HOST + "urgentRepair/getUrgentRepairDetailByAdminUser";


}
