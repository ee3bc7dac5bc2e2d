/*
 * One-method click contract bound from layout XML.
 */
package unnamed;

import android.view.View;

/**
 * Click handler a data-binding layout calls through its "presenter" variable.
 */
public interface ClickPresenter {
    void onClick(View view);
}
