package mvp.Model.EventBusBean;

/**
 * BaseActivity / BaseFragment 里 onEventBus 接收的事件
 */
public class Event {
}
