/*
 * Contract for a today-task screen: the presenter builds a Common_ViewPagerAdapter from a
 * FragmentManager, a date String and two ints, plan and currentTab, and the View declares no
 * methods.
 */
package mvp.Contract.Activity;

import adapter.Common_ViewPagerAdapter;

import android.support.v4.app.FragmentManager;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_TodayTaskActivity_Contract {
    abstract class Presenter extends BasePresenter<View>{

        public abstract Common_ViewPagerAdapter getTabFragmentAdapter(FragmentManager supportFragmentManager, String date,int plan, int currentTab);
    }
    interface View extends BaseView{

    }
}
