/*
 * A presenter that adds no behaviour to its contract base beyond an empty constructor.
 */
package mvp.Presenter.Activity;

import mvp.Contract.Activity.ZhongTi_AboutActivity_Contract;

public class ZhongTi_AboutActivity_Presenter extends ZhongTi_AboutActivity_Contract.Presenter {

	public ZhongTi_AboutActivity_Presenter() {
	}
}
