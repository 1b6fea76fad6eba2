/*
 * Keeps a list of Activity references fed by addActivity and removeActivity; finishAll calls
 * finish on each and then empties the list. Adding the same activity twice stores it twice, and
 * remove drops only the first copy.
 */
package evvoria;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的Activity，退出应用时全部关闭
 */
public class ActivityManage {

    private List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
