/*
 * MVP contract for fetching a diagram file: the presenter takes a path string, and the view
 * receives the result as an android Uri rather than a string.
 */
package mvp.Contract.Activity;

import android.net.Uri;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_CircuitryDiagram_Contract {

    interface View extends BaseView {
        void getCircuitryDiagramPath(Uri path);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void downloadCircuitryDiagram(final String path);
    }
}
