/*
 * MVP contract for login. The presenter receives the EditText widgets themselves plus a
 * registration id, so it reads the entered account and password. The view receives the user info
 * bean on success.
 */
package mvp.Contract.Activity;

import android.widget.EditText;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import mvp.Model.ResponseBean.ZhongTi_UserInfo_Bean;

public interface ZhongTi_LoginActivity_Contract {
      interface View extends BaseView{
          void loginSuccess(ZhongTi_UserInfo_Bean userInfoBean);
      }

      abstract  class Presenter extends BasePresenter<View>{
         public abstract void requestLogin(EditText accountEdit, EditText pwdEdit, String registionId);
      }
}
