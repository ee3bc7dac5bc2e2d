/*
 * Callback that binds a Date to the given view.
 */
package unnamed;

import android.view.View;

import java.util.Date;

public interface DateBinder {
    void bind(Date date, View dataView);
}
