/*
 * Copies values into an activity's own annotated fields by reflection. injectField reads them from
 * the launching Intent's extras. injectPamara reads them from the params map of a menu item, which
 * ServiceLocator finds by the annotation key or by the Intent action. Both methods get the
 * activity class through a small static cache ordered by insertion. In both, the lookup name is
 * the annotation value, or the field name when that value is empty. A field whose assignment fails
 * is logged and skipped, and the loop moves on to the rest.
 */
package fenladex.xwms.hd.base.inject;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fenladex.xwms.hd.entity.MenusItem;

import unnamed.ServiceLocator;

public class InjectUtil {
    /**
     * Once the cache holds more entries than this, the oldest quarter is dropped.
     */
    private static final int maxCacheSize = 20;
    /**
     * LinkedHashMap keeps insertion order, so iterating keySet visits the oldest class names
     * first, which is what the eviction loop in get relies on.
     */
    private static final Map<String, Class> cache = new LinkedHashMap<>();

    /**
     * Returns the activity's runtime class, caching it under getLocalClassName; a hit returns the
     * stored class without calling getClass.
     */
    private static Class<? extends Activity> get(Activity activity) {
        final String clsName = activity.getLocalClassName();
        final Map<String, Class> map = cache;
        if (map.containsKey(clsName)) {
            return map.get(clsName);
        } else {
            final Class<? extends Activity> cls = activity.getClass();
            map.put(clsName, cls);
            if (map.size() > maxCacheSize) {
                // A quarter of the current size, rounded down: at 21 entries this is 5, leaving
                // 16.
                final int exSize = map.size() >> 2;
                if (exSize == 0) {
                    return cls;
                }
                // The keys are collected first and removed afterwards, because removing from the
                // map while iterating its keySet would throw ConcurrentModificationException.
                final List<String> exKeys = new ArrayList<>();
                for (String key : map.keySet()) {
                    exKeys.add(key);
                    if (exKeys.size() == exSize) {
                        break;
                    }
                }
                for (String key : exKeys) {
                    map.remove(key);
                }
            }
            return cls;
        }
    }

    /**
     * This does nothing when the activity is missing or finishing, or when the Intent has no
     * extras or only empty ones.
     */
    public static void injectField(final Activity activity) {
        if (activity == null)
            return;
        if (activity.isFinishing())
            return;
        final Intent i = activity.getIntent();
        if (i == null)
            return;
        final BaseBundle bundle = i.getExtras();
        if (bundle == null || bundle.isEmpty())
            return;
        final Class<? extends Activity> cls = get(activity);
        // getDeclaredFields returns only fields declared on the concrete activity class, so
        // annotated fields in a superclass are not injected.
        final Field[] fs = cls.getDeclaredFields();
        if (fs == null || fs.length == 0)
            return;
        for (Field f : fs) {
            if (!f.isAnnotationPresent(InjectField.class))
                continue;
            final InjectField ex = f.getAnnotation(InjectField.class);
            //无需考虑类型转换，Intent携带的参数不需要转型
            final String name = TextUtils.isEmpty(ex.value()) ? f.getName() : ex.value();
            if (!bundle.containsKey(name))
                continue;
            // The extra is assigned as it is, with no conversion; when its type does not fit the
            // field, set throws and the catch below logs it.
            final Object value = bundle.get(name);
            if (value == null)
                continue;
            // Needed so that private fields can be written.
            f.setAccessible(true);
            try {
                f.set(activity, value);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }

    /**
     * Unlike injectField, this does not need Intent extras; it reads each field's values from the
     * menu item found through ServiceLocator.
     */
    public static void injectPamara(Activity activity) {
        if (activity == null || activity.isFinishing())
            return;
        final Class<? extends Activity> cls = get(activity);
        final Field[] fs = cls.getDeclaredFields();
        if (fs == null || fs.length == 0)
            return;
        for (Field f : fs) {
            if (!f.isAnnotationPresent(InjectPamara.class))
                continue;
            final InjectPamara ex = f.getAnnotation(InjectPamara.class);
            // The menu key is resolved per field; when the annotation leaves it empty, the Intent
            // action is used, and without either the field is skipped.
            String key = ex.key();
            if (TextUtils.isEmpty(key)) {
                Intent i = activity.getIntent();
                key = i.getAction();
                if (TextUtils.isEmpty(key))
                    continue;
            }
            //根据菜单标识查找对应的菜单项
            MenusItem menusItem = ServiceLocator.instance().findMenuItem(key);
            if (menusItem == null)
                continue;
            // A field is left unchanged when the params map is null, empty, lacks the name, or
            // maps it to null.
            Map<String, Object> params = menusItem.params;
            if (params == null || params.size() == 0)
                continue;
            final String name = TextUtils.isEmpty(ex.value()) ? f.getName() : ex.value();
            if (!params.containsKey(name))
                continue;
            final Object value = params.get(name);
            if (value == null)
                continue;
            f.setAccessible(true);
            try {
                f.set(activity, value);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }
}
