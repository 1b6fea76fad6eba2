/*
 * Requests the user info on creation when an access token is stored, and keeps the response JSON
 * for MainActivity to read through LocalBinder. The response may arrive before or after the
 * activity connects. If the activity found no JSON at connection it sets notComplete, and the
 * success callback then pushes the JSON to the activity's refreshUserInfo.
 */
package assistant.home.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.utils.NullUtil;

import http.HttpUrlPath;

import java.util.ArrayList;
import java.util.List;

import utils.SharedPreferencesHelper;

public class HomeService extends Service {

    /**
     * A single binder instance is returned to every client; its methods read and set this
     * service's fields.
     */
    private LocalBinder binder = new LocalBinder();

    private boolean enterHome;
    private SharedPreferences sps;
    private String userJson;
    private boolean notComplete;
    private MainActivity mainActivity;

    @Override
    public IBinder onBind(Intent intent) {
        enterHome = true;
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesHelper sph = new SharedPreferencesHelper(this, "SharedPreferences_User");
        String token = (String) sph.getSharedPreference("accessToken", null);
        List<String> params = new ArrayList<>();
        params.add("userType");
        sps = getSharedPreferences("assistant", MODE_PRIVATE);
        sps.getString("web_site", "");
        if (!NullUtil.isStringEmpty(token)) {
            // Request type from the stored isMaitainWorker value: 1 gives 1, anything else,
            // including the default -1, gives 2; it is sent as a string after the userType name.
            final int type = (int)sph.getSharedPreference("isMaitainWorker",-1)==1? 1:2;
            RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // Stored so a later getUserJson sees it; it is pushed to the activity only if
                    // the activity connected first and set notComplete.
                    userJson = (String) responseObj;
                    if(notComplete) {
                        mainActivity.refreshUserInfo(userJson);
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    Log.i("assistant",reasonObj.toString());
                }
            });
            requestWebInfo.requestWeb(HttpUrlPath.URL_USER_GET_USER_INFO, token, null, params, ""+type);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public class LocalBinder extends Binder {
        public HomeService getService() {
            return HomeService.this;
        }

        public String getUserJson() {
            return userJson;
        }

        /**
         * Set by MainActivity when getUserJson was empty at connection.
         */
        public void setNotComplete(boolean notComplete) {
            HomeService.this.notComplete = notComplete;
        }

        public void setMainActivity(MainActivity mainActivity) {
            HomeService.this.mainActivity = mainActivity;
        }
    }
}
