/*
 * Stores values in the private "share_data" preferences file as strings, whatever their type, and
 * reads them back as strings.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 静态工具类
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，value 为 null 时删除该项
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else {
            // The toString text is stored, so an Integer 5 comes back as "5". commit writes
            // synchronously.
            editor.putString(key, object.toString());
        }
        editor.commit();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        // The default is cast to String, so pass a String or null.
        return getSp(context).getString(key, (String) defaultObject);
    }
}
