/*
 * Inflates three row layouts through DataBindingUtil under Robolectric, with no Activity, and
 * checks the generated bindings. The portrait and landscape tests use resource qualifiers to make
 * the mapper choose between the Impl and LandImpl classes. They then prove the fields point at the
 * views really shown, by writing text through the binding and reading it back from the view tree.
 * The last test checks that bound variables reach their views once pending bindings run.
 */
package fenladex.xwms.hd.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fenladex.warehouse.handheld.ResourceIds;

/**
 * Rows are inflated the way BaseBindingAdapter does it (DataBindingUtil.inflate with a layout id):
 * the mapper must pick the portrait or the landscape binding from the root tag, and the views it
 * hands out must be the ones that show the text.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingInflateTest {

    /**
     * The test Application's context is enough to inflate these rows.
     */
    private static LayoutInflater inflater() {
        Context context = RuntimeEnvironment.getApplication();
        return LayoutInflater.from(context);
    }

    @Test
    @Config(qualifiers = "port")
    public void portraitRowIsBoundByItsImpl() {
        // A null parent with attachToParent false returns the row unattached, as an adapter
        // inflates it.
        ViewLoadListBinding binding = DataBindingUtil.inflate(inflater(), ResourceIds.LayoutRes2.view_load_list, null, false);
        assertTrue(binding instanceof ViewLoadListBindingImpl);
        // The root element itself is the itemLayout field.
        assertTrue(binding.itemLayout == binding.getRoot());
        binding.tv0.setText("1024");
        TextView shown = binding.getRoot().findViewById(ResourceIds.IdRes.tv0);
        assertEquals("1024", shown.getText().toString());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeRowIsBoundByItsLandImpl() {
        InvDetailItemBinding binding = DataBindingUtil.inflate(inflater(), ResourceIds.LayoutRes2.inv_detail_item, null, false);
        assertTrue(binding instanceof InvDetailItemBindingLandImpl);
        binding.textView1.setText("A-01-02");
        binding.units.setText("CS");
        // textView1 is found by its binding_1 tag: the first cell of the row.
        TextView first = (TextView) ((ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(0)).getChildAt(0);
        // The cell is read by position, not through the binding, so the text it shows proves
        // textView1 is that view.
        assertEquals("A-01-02", first.getText().toString());
        TextView units = binding.getRoot().findViewById(ResourceIds.IdRes.units);
        assertEquals("CS", units.getText().toString());
        // detailContainer must be the very view the tree holds under that id.
        assertTrue(binding.detailContainer == binding.getRoot().findViewById(ResourceIds.IdRes.detailContainer));
    }

    @Test
    public void variablesAreWrittenIntoTheirViews() {
        PrefBinding binding = DataBindingUtil.inflate(inflater(), ResourceIds.LayoutRes2.view_binding_prefrenece_item, null, false);
        binding.setName("Pallet");
        binding.setIndex(3);
        // The setters only schedule the update; executePendingBindings applies it now so the views
        // can be read, and the int index shows as its text.
        binding.executePendingBindings();
        assertEquals("Pallet", binding.nameView.getText().toString());
        assertEquals("3", binding.indexView.getText().toString());
    }
}
