package mvp.Model.EventBusBean;

/**
 *  保养完成
 */

public class ZhongTi_MaintainSuccess_EventBus {
}
