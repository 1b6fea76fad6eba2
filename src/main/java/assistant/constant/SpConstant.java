/*
 * Public static string keys for saved data; each key's value is its constant name in lower case,
 * except FILE_NAME.
 */
package assistant.constant;

/**
 * 保存数据的常量
 */
public class SpConstant {

    public static final String FILE_NAME = "assistant";

    /**
     * 保存用户选择的角色,平台
     */
    public static final String SAFER_ACCOUNT = "safer_account";
    /**
     * Distinct from the safer_account key, so the two account choices are stored under separate
     * keys.
     */
    public static final String WORKER_ACCOUNT = "worker_account";

    /**
     * Separate from qiniu_web_site.
     */
    public static final String WEB_SITE = "web_site";

    public static final String VERSION_CODE = "version_code";

    /**
     * 免责声明
     */
    public static final String URL_DISCLAIMER_SP = "url_disclaimer_sp";

    /**
     * 数据流说明
     */
    public static final String URL_EXPLAN_SP = "url_explan_sp";

    /**
     * 七牛官网
     */
    public static final String QINIU_WEB_SITE = "qiniu_web_site";

}
