/*
 * Pairs an abstract presenter with the callbacks its view must implement for a tabbed
 * maintain-record screen. BasePresenter<View> binds the presenter to the nested View type. The
 * request methods return void, and the View methods below are the callbacks declared for their
 * outcomes. Only getTabFragmentAdapter hands its result straight back to the caller.
 */
package mvp.Contract.Activity;

import adapter.Common_ViewPagerAdapter;

import android.support.v4.app.FragmentManager;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_MaintainRecordTabActivity_Contract {
    /**
     * P层抽象类，持有M和V的引用
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getQiNiuToken(String type);

        public abstract void getStartTime(String elevatorId, String planId);

        /**
         * All eleven parameters are Strings, so callers must keep this exact order: two swapped
         * arguments still compile.
         */
        public abstract void requestSubmitMaintainRecord(String elevatorId, String planId, String startTime, String finishTime,
                                                         String imgUrls, String ql, String remark,
                                                         String imgUrls2, String userId, String percent, String stasuzn);
        public abstract Common_ViewPagerAdapter getTabFragmentAdapter(FragmentManager fragmentManager, String date, String currentIndex, String elevatorId);
    }

    /**
     * V层接口 处理数据
     */
    interface View extends BaseView {
        void uploadPicture(String url);
        void uploadAutograph(String url);
        void submitSuccess(String response);
        void submitCompleted();
        void timeGetSuccess(String realTime);
    }
}
