package base.mvpBase;

/**
 * V层接口的基类，各Contract的View继承它
 */
public interface BaseView {
}
