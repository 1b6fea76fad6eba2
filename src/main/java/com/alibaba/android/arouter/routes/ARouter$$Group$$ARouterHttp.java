/*
 * Fills the router's shared route map with one ACTIVITY entry per screen, so that a path string
 * can be resolved to the activity class to start. loadInto only adds to the map it is given. It
 * reads nothing and keeps no state of its own, so calling it again just rewrites the same 39 keys
 * with equal values. Each entry pairs a mixed-case lookup key with a RouteMeta holding the target
 * class, a lower-cased copy of the path, the group name "arouterhttp", no parameter types,
 * priority -1 and an integer extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import mvp.View.Activity.QianMingActivity;
import mvp.View.Activity.SelectWorkerActivity;
import mvp.View.Activity.StatiscDateSelectActivity;
import mvp.View.Activity.ZhongTi_ApplyLiftActivity_View;
import mvp.View.Activity.ZhongTi_ChangePwdActivity_View;
import mvp.View.Activity.ZhongTi_CheckCodeActivity_View;
import mvp.View.Activity.ZhongTi_CircuitryDiagram_View;
import mvp.View.Activity.ZhongTi_CommonWebView_View;
import mvp.View.Activity.ZhongTi_ElevatorDataActivity_View;
import mvp.View.Activity.ZhongTi_ElevatorScanInfoActivity_View;
import mvp.View.Activity.ZhongTi_FaultReasonActivity_View;
import mvp.View.Activity.ZhongTi_FeedBackActivity_View;
import mvp.View.Activity.ZhongTi_ForgetPwdActivity_View;
import mvp.View.Activity.ZhongTi_ForgetPwdGetCodeActivity_View;
import mvp.View.Activity.ZhongTi_HistoryMatainDetailActivity_View;
import mvp.View.Activity.ZhongTi_HistoryStaticActivity_View;
import mvp.View.Activity.ZhongTi_InputEquipmentCodeActivity_View;
import mvp.View.Activity.ZhongTi_LocationReportActivity_View;
import mvp.View.Activity.ZhongTi_LoginActivity_View;
import mvp.View.Activity.ZhongTi_MaintainDetailsActivity_View;
import mvp.View.Activity.ZhongTi_MaintainPlanActivity_View;
import mvp.View.Activity.ZhongTi_MaintainRecordActivity_View;
import mvp.View.Activity.ZhongTi_MaintainRecordTabActivity_View;
import mvp.View.Activity.ZhongTi_MaintenanceActivity_View;
import mvp.View.Activity.ZhongTi_MessageListActivity_View;
import mvp.View.Activity.ZhongTi_MyInforActivity_View;
import mvp.View.Activity.ZhongTi_MyLiftActivity_View;
import mvp.View.Activity.ZhongTi_MyLiftFileActivity_View;
import mvp.View.Activity.ZhongTi_MyLiftJcxxActivity_View;
import mvp.View.Activity.ZhongTi_PerfectInforActivity_View;
import mvp.View.Activity.ZhongTi_PhotographActivity_View;
import mvp.View.Activity.ZhongTi_RegisterActivity_View;
import mvp.View.Activity.ZhongTi_RepairDetailActivity_View;
import mvp.View.Activity.ZhongTi_RepairDetailSubmitActivity_View;
import mvp.View.Activity.ZhongTi_SaferMaintainConfirm_View;
import mvp.View.Activity.ZhongTi_ScanActivity_View;
import mvp.View.Activity.ZhongTi_SearchActivity_View;
import mvp.View.Activity.ZhongTi_TodayTaskActivity_View;
import mvp.View.Activity.ZhongTi_UnityActivity_View;

/**
 * Route table of the "arouterhttp" group. */
public class ARouter$$Group$$ARouterHttp implements IRouteGroup {
  /**
   * The caller must pass a writable map. Entries go in with put, so any value already stored under
   * one of these keys is replaced, and a null map fails on the first put with a
   * NullPointerException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order: route type, target class, path, group, parameter type map,
    // priority and extra. The parameter map is null here, so no typed extras are declared. The map
    // key keeps the casing "/ARouterHttp/...", while the stored path is all lower case. Map.get
    // compares strings exactly, so a lookup in atlas must use the mixed-case key as written.
    atlas.put("/ARouterHttp/zhongti/ApplyLiftActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_ApplyLiftActivity_View.class, "/arouterhttp/zhongti/applyliftactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/ChangePwdActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_ChangePwdActivity_View.class, "/arouterhttp/zhongti/changepwdactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/CheckCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_CheckCodeActivity_View.class, "/arouterhttp/zhongti/checkcodeactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    // The key says CircuitryDiagramActivity but the class is ZhongTi_CircuitryDiagram_View, so the
    // route key cannot be derived from the class name.
    atlas.put("/ARouterHttp/zhongti/CircuitryDiagramActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_CircuitryDiagram_View.class, "/arouterhttp/zhongti/circuitrydiagramactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/CommonWebView", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_CommonWebView_View.class, "/arouterhttp/zhongti/commonwebview", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/ElevatorDataActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_ElevatorDataActivity_View.class, "/arouterhttp/zhongti/elevatordataactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    // This is the first of eight entries whose extra is 1 instead of Integer.MIN_VALUE. The others
    // are FaultReason, MaintainDetails, MaintainPlan, MaintainRecordTab, MessageList, Photograph
    // and RepairDetail. ARouter exposes this value on the postcard through getExtra, so an
    // interceptor can treat these screens differently from the rest.
    atlas.put("/ARouterHttp/zhongti/ElevatorScanInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_ElevatorScanInfoActivity_View.class, "/arouterhttp/zhongti/elevatorscaninfoactivity", "arouterhttp", null, -1, 1));
    atlas.put("/ARouterHttp/zhongti/FaultReasonActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_FaultReasonActivity_View.class, "/arouterhttp/zhongti/faultreasonactivity", "arouterhttp", null, -1, 1));
    atlas.put("/ARouterHttp/zhongti/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_FeedBackActivity_View.class, "/arouterhttp/zhongti/feedbackactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/ForgetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_ForgetPwdActivity_View.class, "/arouterhttp/zhongti/forgetpwdactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/ForgetPwdGetCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_ForgetPwdGetCodeActivity_View.class, "/arouterhttp/zhongti/forgetpwdgetcodeactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/HistoryStaticActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_HistoryStaticActivity_View.class, "/arouterhttp/zhongti/historystaticactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/InputEquipmentCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_InputEquipmentCodeActivity_View.class, "/arouterhttp/zhongti/inputequipmentcodeactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/LocationReportActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_LocationReportActivity_View.class, "/arouterhttp/zhongti/locationreportactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    // The login screen carries Integer.MIN_VALUE, not 1, so any check on extra equal to 1 leaves
    // it out.
    atlas.put("/ARouterHttp/zhongti/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_LoginActivity_View.class, "/arouterhttp/zhongti/loginactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/MaintainDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_MaintainDetailsActivity_View.class, "/arouterhttp/zhongti/maintaindetailsactivity", "arouterhttp", null, -1, 1));
    atlas.put("/ARouterHttp/zhongti/MaintainPlanActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_MaintainPlanActivity_View.class, "/arouterhttp/zhongti/maintainplanactivity", "arouterhttp", null, -1, 1));
    atlas.put("/ARouterHttp/zhongti/MaintainRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_MaintainRecordActivity_View.class, "/arouterhttp/zhongti/maintainrecordactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    // Here the tab screen is flagged with extra 1 while MaintainRecordActivity above is not.
    // Changing the extra on one record screen does not carry over to the other.
    atlas.put("/ARouterHttp/zhongti/MaintainRecordTabActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_MaintainRecordTabActivity_View.class, "/arouterhttp/zhongti/maintainrecordtabactivity", "arouterhttp", null, -1, 1));
    atlas.put("/ARouterHttp/zhongti/MaintenanceActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_MaintenanceActivity_View.class, "/arouterhttp/zhongti/maintenanceactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    // The key MatainDetailActivity leads to ZhongTi_HistoryMatainDetailActivity_View. Key and
    // class name differ, so keep them in step by hand when renaming either.
    atlas.put("/ARouterHttp/zhongti/MatainDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_HistoryMatainDetailActivity_View.class, "/arouterhttp/zhongti/mataindetailactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/MessageListActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_MessageListActivity_View.class, "/arouterhttp/zhongti/messagelistactivity", "arouterhttp", null, -1, 1));
    atlas.put("/ARouterHttp/zhongti/MyInforActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_MyInforActivity_View.class, "/arouterhttp/zhongti/myinforactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/MyLiftActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_MyLiftActivity_View.class, "/arouterhttp/zhongti/myliftactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/MyLiftFileActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_MyLiftFileActivity_View.class, "/arouterhttp/zhongti/myliftfileactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    // The key spells "jcxx" in lower case inside MyLiftFilejcxxActivity, while the class uses
    // Jcxx. Callers must match the key's exact casing, not the class name.
    atlas.put("/ARouterHttp/zhongti/MyLiftFilejcxxActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_MyLiftJcxxActivity_View.class, "/arouterhttp/zhongti/myliftfilejcxxactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/PerfectInforActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_PerfectInforActivity_View.class, "/arouterhttp/zhongti/perfectinforactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/PhotographActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_PhotographActivity_View.class, "/arouterhttp/zhongti/photographactivity", "arouterhttp", null, -1, 1));
    // QianMingActivity, StatiscDateSelectActivity and SelectWorkerActivity lack the ZhongTi_
    // prefix and _View suffix, yet they are registered the same way under the zhongti path segment
    // with extra Integer.MIN_VALUE.
    atlas.put("/ARouterHttp/zhongti/QianMingActivity", RouteMeta.build(RouteType.ACTIVITY, QianMingActivity.class, "/arouterhttp/zhongti/qianmingactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_RegisterActivity_View.class, "/arouterhttp/zhongti/registeractivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    // The repair detail screen is flagged with extra 1, but its submit screen on the next line is
    // not. A caller or interceptor keyed on the extra sees these two routes differently.
    atlas.put("/ARouterHttp/zhongti/RepairDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_RepairDetailActivity_View.class, "/arouterhttp/zhongti/repairdetailactivity", "arouterhttp", null, -1, 1));
    atlas.put("/ARouterHttp/zhongti/RepairDetailSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_RepairDetailSubmitActivity_View.class, "/arouterhttp/zhongti/repairdetailsubmitactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/SaferMaintainConfirm", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_SaferMaintainConfirm_View.class, "/arouterhttp/zhongti/safermaintainconfirm", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/ScanActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_ScanActivity_View.class, "/arouterhttp/zhongti/scanactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_SearchActivity_View.class, "/arouterhttp/zhongti/searchactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    // The key SelectDateActivity starts StatiscDateSelectActivity. Callers must use the key
    // spelling, since nothing here maps the class name back to a route.
    atlas.put("/ARouterHttp/zhongti/SelectDateActivity", RouteMeta.build(RouteType.ACTIVITY, StatiscDateSelectActivity.class, "/arouterhttp/zhongti/selectdateactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/SelectWorkerActivity", RouteMeta.build(RouteType.ACTIVITY, SelectWorkerActivity.class, "/arouterhttp/zhongti/selectworkeractivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    atlas.put("/ARouterHttp/zhongti/TodayTaskActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_TodayTaskActivity_View.class, "/arouterhttp/zhongti/todaytaskactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
    // This is the last of 39 puts. Every entry passes RouteType.ACTIVITY, priority -1 and a null
    // parameter map, so the entries differ only in key, class, lower-cased path and the extra
    // value 1 or Integer.MIN_VALUE. A new screen must repeat the same pattern, with the group
    // string "arouterhttp" and a path that lower-cases the key.
    atlas.put("/ARouterHttp/zhongti/UnityActivity", RouteMeta.build(RouteType.ACTIVITY, ZhongTi_UnityActivity_View.class, "/arouterhttp/zhongti/unityactivity", "arouterhttp", null, -1, Integer.MIN_VALUE));
  }
}
