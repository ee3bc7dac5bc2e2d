/*
 * Uses reflection to compare each public int in R's nested classes with the field of the same name
 * in a ResourceIds class. PINNED picks that class by the nested class's simple name. R fields with
 * no pinned counterpart are skipped, and checked proves at least one pair was compared. The final
 * lookup reads through the running app's resources, so it also fails when the pinned string id no
 * longer serves the app name.
 */
package fenladex.warehouse.handheld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The generated R must give every resource the id that ResourceIds pins, and the apk must serve it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    private static final Map<String, Class<?>> PINNED = new HashMap<>();
    static {
        PINNED.put("anim", ResourceIds.AnimRes.class);
        PINNED.put("array", ResourceIds.ArrayRes.class);
        PINNED.put("attr", ResourceIds.AttrRes.class);
        PINNED.put("color", ResourceIds.ColorRes.class);
        PINNED.put("dimen", ResourceIds.DimenRes.class);
        PINNED.put("drawable", ResourceIds.DrawableRes.class);
        PINNED.put("id", ResourceIds.IdRes.class);
        PINNED.put("layout", ResourceIds.LayoutRes2.class);
        PINNED.put("mipmap", ResourceIds.MipmapRes.class);
        PINNED.put("raw", ResourceIds.RawRes.class);
        PINNED.put("string", ResourceIds.StringRes2.class);
        PINNED.put("style", ResourceIds.StyleRes.class);
        PINNED.put("xml", ResourceIds.XmlRes.class);
    }

    @Test
    public void everyAppResourceKeepsItsPinnedId() throws Exception {
        int checked = 0;
        for (Class<?> type : R.class.getClasses()) {
            Class<?> pinned = PINNED.get(type.getSimpleName());
            if (pinned == null) continue;
            for (Field f : type.getFields()) {
                Field p;
                try {
                    p = pinned.getField(f.getName());
                } catch (NoSuchFieldException libraryResource) {
                    continue;
                }
                // The message names type/field, such as string/app_name, so a failure shows which
                // id moved; both fields are static and read with null.
                assertEquals(type.getSimpleName() + "/" + f.getName(), p.getInt(null), f.getInt(null));
                checked++;
            }
        }
        assertTrue(checked > 0);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("WMS", context.getString(ResourceIds.StringRes2.app_name));
    }
}
