/*
 * Wraps one private preferences file with a single reused editor and commits after each write.
 * Strings, Integers and Booleans keep their native types; any other object is written as a
 * fastjson string. Reads pick the getter from the type of the default, so read a value with the
 * same kind of default it was written with.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * SharedPreferences 帮助类，每个实例对应一个文件
 */
public class SharedPreferencesHelper {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * 存储数据，null 即删除，其它对象以 JSON 存储
     */
    public void put(String key, Object object) {
        if (object == null || object instanceof String) {
            // A null value reaches putString as null, which the editor treats as removing the key.
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // Stored as JSON text, so reading it back returns that text and the caller must parse
            // it.
            editor.putString(key, JSON.toJSONString(object));
        }
        editor.commit();
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * 获取数据，类型由默认值决定，默认值为 null 时按字符串读取
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        }
        // A null default also takes this string path.
        return sharedPreferences.getString(key, (String) defaultObject);
    }
}
