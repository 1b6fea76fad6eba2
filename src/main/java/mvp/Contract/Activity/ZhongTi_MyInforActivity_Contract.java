/*
 * Contract for a profile image upload: the presenter declares requestImgToken and uploadImg, and
 * the View declares the upSuccess and upLoadPhoto callbacks.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_MyInforActivity_Contract {
    abstract class Presenter extends BasePresenter<View>{
             public abstract void uploadImg(String filePath, String photoFileName);

             public abstract void requestImgToken();
    }

    interface View extends BaseView{
        void upSuccess();

        void upLoadPhoto(String s);
    }
}
