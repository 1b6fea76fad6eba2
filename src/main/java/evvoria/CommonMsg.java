/*
 * Holds string constants for stored settings. Those prefixed SHAREED_PREFERENCES_ name storage
 * files for user, repair, maintain, common, version and date data, and the rest are keys stored
 * inside them. The class only declares static fields.
 */
package evvoria;

public final class CommonMsg {
   //平台登录的tocken
   public static final String SHAREED_KEY_ACCESSTOKEN="accessToken";
   /**
    * File names and keys are separate strings: the same key in two different files refers to two
    * separate entries.
    */
   public static final String SHAREED_PREFERENCES_FILE_NAME = "SharedPreferences_User";
   public static final String SHAREED_PREFERENCES_REPAIR = "SharedPreferences_Repair"; // 紧急维修
   public static final String SHAREED_PREFERENCES_MAINTAIN = "SharedPreferences_Maintain"; // 保养

   public static final String SHAREED_PREFERENCES_COMMON_FILE_NAME = "SharedPreferences_Common"; // 公用
   public static final String SHAREED_PREFERENCES_VERSIONCODE= "SharedPreferences_VersonCode"; // 应用升级本地版本号
   /**
    * These four keys and FIRST are plain lower-camel strings; "versionCode" and "versioncode"
    * would be different entries.
    */
   public static final String VERSIONCODE="versionCode";
   public static final String VERSIONNAME="versionName";
   public static final String UPDATEURL="updateUrl";
   public static final String UPDATECONTENT="updateContent";
   public static final String FIRST="first";
   public static final String YHXY="yhxy";//用户协议
   //平台用户信息
   public static final String SHAREED_KEY_PHONE="phone";
   public static final String SHAREED_KEY_USERBEAN="userBean";
   public static final String SHAREED_KEY_GUIDE="guide";//是否展示引导页
    /**
     * Despite their mixed-case constant names, userType and IS_MAITAIN_WORKER are ordinary key
     * constants.
     */
    public static final String userType = "userType";
    public static final String IS_MAITAIN_WORKER = "isMaitainWorker";
   //紧急维修图片存储
   public static final String SHAREED_KEY_REPAIR_PICTURE="disposeImg";
     //登录账号名字
   public static final String USERNMAE="username";
   //公用文件用户头像存储
   public static final String AVATAR="avatar";
   /** 相同级的 维修人 组名 */
   public static final String SAME_GROUP_NAME = "SAME_GROUP_NAME";
   /** 相同级的 维修人 组头像 */
   public static final String SAME_GROUP_AVATAR = "SAME_GROUP_AVATAR";
   public static final String HELP_ID = "helpId";
   /**
    * The constant name and its value differ ("tejianyuan_name"), so stored data is found by the
    * value, not the name.
    */
   public static final String TJT_NAME = "tejianyuan_name";

   public static final String SHAREED_PREFERENCES_DATE_FILE_NAME = "SharedPreferences_Date"; // 日期
   public static final String SHAREED_KEY_STARTDATE="dateIn";//历史统计所选取的开始时间
   public static final String SHAREED_KEY_ENDDATE="dateOut";//历史统计所选取的结束时间
   public static final String SHAREED_KEY_MAINTAIN_PLAN_ID="planid";//保养计划id
   public static final String SHAREED_KEY_MAINTAIN_EXCEPTION_ID="projectExceptionId";//保养作业结果标准异常id
   public static final String SHAREED_KEY_MAINTAIN_REMARK="maintainRemark";//保养作业备注
   public static final String SHAREED_KEY_MAINTAIN_PICTURE="projectPicture";//保养作业图片上传
   public static final String SHAREED_KEY_REPAIR_BREAKDOWN_CODE="breakdownCode";//紧急维修故障编码
   public static final String SHAREED_KEY_REPAIR_RESULT_OPINION = "resultOpinion"; // 紧急维修结果意见
   public static final String SHAREED_KEY_REPAIR_FAULT_ID = "faultId"; // 紧急维修故障ID
   /**
    * "type" is a short, generic key, so the same string in another constant of the same file would
    * collide with it.
    */
   public static final String SHAREED_KEY_TYPE="type";//维修还是故障故障id,用于接收后台推送的消息
}
