/*
 * Base class for a labelled input row. The constructor inflates the layout from getLayoutId, sets
 * the left label text and keeps the right-hand CustomEditText as the input. handleScan runs
 * validate and plays an error sound when a scanned value fails. showError refocuses the field and
 * selects its text, and clearInput empties the field and takes focus. setMultiline switches
 * between a visible three-line field and a hidden row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import fenladex.warehouse.handheld.ResourceIds;
import fenladex.xwms.hd.utils.SoundPlayer;
import fenladex.xwms.hd.widget.CustomEditText;

public abstract class InputItemView implements InputItem {
    /**
     * Starts true, but the row's visibility and line count change only when setMultiline is
     * called.
     */
    public boolean multiline = true;
    public final View root;
    public final TextView leftLabel;
    public final CustomEditText inputField;
    public int tag = 0;

    public InputItemView(Context context, @StringRes int leftStr) {
        this(context, Strings.getString(leftStr));
    }

    public InputItemView(Context context, String leftStr) {
        // getLayoutId is called during construction, so an override runs before the subclass's own
        // fields are set; the layout must contain views with the left and right ids.
        root = LayoutInflater.from(context).inflate(getLayoutId(), null);
        leftLabel = root.findViewById(ResourceIds.IdRes.left);
        leftLabel.setText(leftStr);
        inputField = root.findViewById(ResourceIds.IdRes.right);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutRes2.view_custom_input_item;
    }

    @Override
    public CustomEditText getInput() {
        return inputField;
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public void clearInput() {
        inputField.setText("");
        // Focus is requested only when the field lacks it, so an already focused field is left
        // alone.
        if (!inputField.hasFocus()) {
            inputField.requestFocus();
        }
    }

    /**
     * Validates the input; a failed validation after a scan also plays a sound.
     */
    @Override
    public boolean handleScan(boolean scanded) {
        if (!scanded) {
            return validate();
        }
        boolean ok = validate();
        if (!ok) {
            SoundPlayer.Companion.playError();
        }
        return ok;
    }

    @Override
    public int getTag() {
        return tag;
    }

    public EditText getEditText() {
        return inputField;
    }

    public String getText() {
        return inputField.getText().toString().trim();
    }

    /**
     * Marks the row after a failed check: the field takes the focus with its text selected, so the
     * next scan or key replaces it.
     */
    public void showError() {
        inputField.requestFocus();
        inputField.selectAll();
    }

    public TextView getLeftLabel() {
        return leftLabel;
    }

    public boolean isMultiline() {
        return multiline;
    }

    public void setMultiline(boolean multiline) {
        this.multiline = multiline;
        // true shows the row and allows up to three lines; false hides the whole row with GONE
        // rather than making the field single-line.
        if (multiline) {
            inputField.setSingleLine(false);
            inputField.setMaxLines(3);
            root.setVisibility(View.VISIBLE);
        } else {
            root.setVisibility(View.GONE);
        }
    }
}
