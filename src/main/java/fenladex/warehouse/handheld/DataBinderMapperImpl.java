/*
 * Picks the data-binding class for each of this module's layouts, both from a layout resource id
 * and from a view's tag string. The lookup table INTERNAL_LAYOUT_ID_LOOKUP turns each id from
 * ResourceIds.LayoutRes2 into a local number from 1 to 27. getDataBinder switches on that number
 * and compares the view's tag to choose a portrait ("layout/...") or landscape ("layout-land/...")
 * binding class. getLayoutId goes the other way, from a tag to a resource id, through
 * LayoutIdLookup, and convertBrIdToString reads variable names from BrNames. All three tables are
 * filled in static initializers, which Java runs before any method here can read them.
 */
package fenladex.warehouse.handheld;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fenladex.xwms.hd.databinding.ActivityPackageRegisterBindingImpl;
import fenladex.xwms.hd.databinding.ActivityPackageRegisterBindingLandImpl;
import fenladex.xwms.hd.databinding.BlindItemDetailItemBindingImpl;
import fenladex.xwms.hd.databinding.InvDetailItemBindingImpl;
import fenladex.xwms.hd.databinding.InvDetailItemBindingLandImpl;
import fenladex.xwms.hd.databinding.MenuItemBindingImpl;
import fenladex.xwms.hd.databinding.MenuItemBindingLandImpl;
import fenladex.xwms.hd.databinding.OrderDetailItemBindingImpl;
import fenladex.xwms.hd.databinding.OrderDetailItemBindingLandImpl;
import fenladex.xwms.hd.databinding.PrefBindingImpl;
import fenladex.xwms.hd.databinding.PrefItemBindingImpl;
import fenladex.xwms.hd.databinding.PrefItemBindingLandImpl;
import fenladex.xwms.hd.databinding.ReceiptAttrItem2BindingImpl;
import fenladex.xwms.hd.databinding.ReceiptAttrItem2BindingLandImpl;
import fenladex.xwms.hd.databinding.ReceiptAttrItemBindingImpl;
import fenladex.xwms.hd.databinding.ReceiptAttrItemBindingLandImpl;
import fenladex.xwms.hd.databinding.ReceiptCancelItemBindingImpl;
import fenladex.xwms.hd.databinding.ReceiptCancelItemBindingLandImpl;
import fenladex.xwms.hd.databinding.ReceiptDetailItemBindingImpl;
import fenladex.xwms.hd.databinding.ReceiptDetailItemBindingLandImpl;
import fenladex.xwms.hd.databinding.TaskDetailItem2BindingImpl;
import fenladex.xwms.hd.databinding.TaskDetailItem2BindingLandImpl;
import fenladex.xwms.hd.databinding.TaskDetailItemBindingImpl;
import fenladex.xwms.hd.databinding.TaskDetailItemBindingLandImpl;
import fenladex.xwms.hd.databinding.ViewContainerListBindingImpl;
import fenladex.xwms.hd.databinding.ViewContainerListBindingLandImpl;
import fenladex.xwms.hd.databinding.ViewDisplay2ItemBindingImpl;
import fenladex.xwms.hd.databinding.ViewDisplay31BindingImpl;
import fenladex.xwms.hd.databinding.ViewLoadList1BindingImpl;
import fenladex.xwms.hd.databinding.ViewLoadList1BindingLandImpl;
import fenladex.xwms.hd.databinding.ViewLoadList2BindingImpl;
import fenladex.xwms.hd.databinding.ViewLoadList2BindingLandImpl;
import fenladex.xwms.hd.databinding.ViewLoadListBindingImpl;
import fenladex.xwms.hd.databinding.ViewLoadListBindingLandImpl;
import fenladex.xwms.hd.databinding.ViewMenu1BindingImpl;
import fenladex.xwms.hd.databinding.ViewMenu1BindingLandImpl;
import fenladex.xwms.hd.databinding.ViewMultiSpinnerItemBindingImpl;
import fenladex.xwms.hd.databinding.ViewMultiSpinnerItemBindingLandImpl;
import fenladex.xwms.hd.databinding.ViewPrintBoxLabelItemBindingImpl;
import fenladex.xwms.hd.databinding.ViewPrintBoxLabelItemBindingLandImpl;
import fenladex.xwms.hd.databinding.ViewRecommlocBindingImpl;
import fenladex.xwms.hd.databinding.ViewRecommlocBindingLandImpl;
import fenladex.xwms.hd.databinding.ViewReplishTaskDetailBindingImpl;
import fenladex.xwms.hd.databinding.ViewReplishTaskDetailBindingLandImpl;
import fenladex.xwms.hd.databinding.ViewReplishTaskListBindingImpl;
import fenladex.xwms.hd.databinding.ViewReplishTaskListBindingLandImpl;
import fenladex.xwms.hd.databinding.ViewTaskListBindingImpl;
import fenladex.xwms.hd.databinding.ViewTaskListBindingLandImpl;
import fenladex.xwms.hd.databinding.ViewWarelistItemBindingImpl;
import fenladex.xwms.hd.databinding.ViewWarelistItemBindingLandImpl;

/**
 * Holds no instance fields; every method reads only the static tables declared in this class, so
 * any two instances give the same answers.
 */
public class  DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 to keep 0 free: SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value that is not above 0 as a layout this mapper does not handle.
   */
  public static final int LAYOUT_ACTIVITYPACKAGEREGISTER = 1;

  public static final int LAYOUT_BLINDITEMDETAILITEM = 2;

  public static final int LAYOUT_INVDETAILITEM = 3;

  public static final int LAYOUT_MENUITEM = 4;

  public static final int LAYOUT_ORDERDETAILITEM = 5;

  public static final int LAYOUT_PREFITEM = 6;

  public static final int LAYOUT_RECEIPTATTRITEM = 7;

  public static final int LAYOUT_RECEIPTATTRITEM2 = 8;

  public static final int LAYOUT_RECEIPTCANCELITEM = 9;

  public static final int LAYOUT_RECEIPTDETAILITEM = 10;

  public static final int LAYOUT_TASKDETAILITEM = 11;

  public static final int LAYOUT_TASKDETAILITEM2 = 12;

  public static final int LAYOUT_VIEWBINDINGPREFRENECEITEM = 13;

  public static final int LAYOUT_VIEWCONTAINERLIST = 14;

  public static final int LAYOUT_VIEWDISPLAY2ITEM = 15;

  public static final int LAYOUT_VIEWDISPLAY31 = 16;

  public static final int LAYOUT_VIEWLOADLIST = 17;

  public static final int LAYOUT_VIEWLOADLIST1 = 18;

  public static final int LAYOUT_VIEWLOADLIST2 = 19;

  public static final int LAYOUT_VIEWMENU1 = 20;

  public static final int LAYOUT_VIEWMULTISPINNERITEM = 21;

  public static final int LAYOUT_VIEWPRINTBOXLABELITEM = 22;

  public static final int LAYOUT_VIEWRECOMMLOC = 23;

  public static final int LAYOUT_VIEWREPLISHTASKDETAIL = 24;

  public static final int LAYOUT_VIEWREPLISHTASKLIST = 25;

  public static final int LAYOUT_VIEWTASKLIST = 26;

  public static final int LAYOUT_VIEWWARELISTITEM = 27;

  /**
   * Maps a layout resource id to its local number and is read by both getDataBinder overloads. It
   * is sized for the 27 entries put in the static block; a resource id that is not in it yields 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // A layout gets one local number even when it has both portrait and landscape variants, since
    // both share one resource id. The variant is chosen later from the view tag, not here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.activity_package_register, LAYOUT_ACTIVITYPACKAGEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.blind_item_detail_item, LAYOUT_BLINDITEMDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.inv_detail_item, LAYOUT_INVDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.menu_item, LAYOUT_MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.order_detail_item, LAYOUT_ORDERDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.pref_item, LAYOUT_PREFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.receipt_attr_item, LAYOUT_RECEIPTATTRITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.receipt_attr_item2, LAYOUT_RECEIPTATTRITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.receipt_cancel_item, LAYOUT_RECEIPTCANCELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.receipt_detail_item, LAYOUT_RECEIPTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.task_detail_item, LAYOUT_TASKDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.task_detail_item2, LAYOUT_TASKDETAILITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_binding_prefrenece_item, LAYOUT_VIEWBINDINGPREFRENECEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_container_list, LAYOUT_VIEWCONTAINERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_display2_item, LAYOUT_VIEWDISPLAY2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_display31, LAYOUT_VIEWDISPLAY31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_load_list, LAYOUT_VIEWLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_load_list1, LAYOUT_VIEWLOADLIST1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_load_list2, LAYOUT_VIEWLOADLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_menu1, LAYOUT_VIEWMENU1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_multi_spinner_item, LAYOUT_VIEWMULTISPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_print_box_label_item, LAYOUT_VIEWPRINTBOXLABELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_recommloc, LAYOUT_VIEWRECOMMLOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_replish_task_detail, LAYOUT_VIEWREPLISHTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_replish_task_list, LAYOUT_VIEWREPLISHTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_task_list, LAYOUT_VIEWTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.LayoutRes2.view_warelist_item, LAYOUT_VIEWWARELISTITEM);
  }

  /**
   * Lists the further mappers this one depends on: a single mapper from the androidx base adapters
   * library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call builds a fresh mapper instance and a fresh list, so callers do not share these
    // objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for one view in two steps: resource id to local number, then tag to variant
   * class. For example, view_menu1's id maps to 20, so a view tagged "layout-land/view_menu1_0"
   * reaches case 20 and gets a ViewMenu1BindingLandImpl, while "layout/view_menu1_0" gets a
   * ViewMenu1BindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id missing from the table comes back as 0, which skips the whole block and ends
    // at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every local number is positive, so this test separates known layouts from the 0 that a
    // missing key produces.
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong to this mapper, so this method never
      // asks for a tag on views of other layouts.
      final Object tag = view.getTag();
      // A known layout whose view carries no tag cannot be matched to a variant. That case is an
      // error here, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with String.equals against literal strings, so a match must be
      // exact, including the folder prefix and the _0 suffix. The order of the portrait and
      // landscape checks varies between cases but cannot change the result, since at most one
      // literal can equal a given tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPACKAGEREGISTER: {
          if ("layout-land/activity_package_register_0".equals(tag)) {
            return new ActivityPackageRegisterBindingLandImpl(component, view);
          }
          if ("layout/activity_package_register_0".equals(tag)) {
            return new ActivityPackageRegisterBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names neither variant, for example a
          // tag belonging to another layout. The message carries the tag that was received.
          throw new IllegalArgumentException("The tag for activity_package_register is invalid. Received: " + tag);
        }
        // Layouts with only a portrait variant accept a single tag. A "layout-land/" tag for them
        // falls through to the exception.
        case  LAYOUT_BLINDITEMDETAILITEM: {
          if ("layout/blind_item_detail_item_0".equals(tag)) {
            return new BlindItemDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_item_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INVDETAILITEM: {
          if ("layout/inv_detail_item_0".equals(tag)) {
            return new InvDetailItemBindingImpl(component, view);
          }
          if ("layout-land/inv_detail_item_0".equals(tag)) {
            return new InvDetailItemBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inv_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEM: {
          if ("layout/menu_item_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          if ("layout-land/menu_item_0".equals(tag)) {
            return new MenuItemBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILITEM: {
          if ("layout-land/order_detail_item_0".equals(tag)) {
            return new OrderDetailItemBindingLandImpl(component, view);
          }
          if ("layout/order_detail_item_0".equals(tag)) {
            return new OrderDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFITEM: {
          if ("layout-land/pref_item_0".equals(tag)) {
            return new PrefItemBindingLandImpl(component, view);
          }
          if ("layout/pref_item_0".equals(tag)) {
            return new PrefItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pref_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTATTRITEM: {
          if ("layout/receipt_attr_item_0".equals(tag)) {
            return new ReceiptAttrItemBindingImpl(component, view);
          }
          if ("layout-land/receipt_attr_item_0".equals(tag)) {
            return new ReceiptAttrItemBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_attr_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTATTRITEM2: {
          if ("layout-land/receipt_attr_item2_0".equals(tag)) {
            return new ReceiptAttrItem2BindingLandImpl(component, view);
          }
          if ("layout/receipt_attr_item2_0".equals(tag)) {
            return new ReceiptAttrItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_attr_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTCANCELITEM: {
          if ("layout/receipt_cancel_item_0".equals(tag)) {
            return new ReceiptCancelItemBindingImpl(component, view);
          }
          if ("layout-land/receipt_cancel_item_0".equals(tag)) {
            return new ReceiptCancelItemBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_cancel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTDETAILITEM: {
          if ("layout/receipt_detail_item_0".equals(tag)) {
            return new ReceiptDetailItemBindingImpl(component, view);
          }
          if ("layout-land/receipt_detail_item_0".equals(tag)) {
            return new ReceiptDetailItemBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDETAILITEM: {
          if ("layout/task_detail_item_0".equals(tag)) {
            return new TaskDetailItemBindingImpl(component, view);
          }
          if ("layout-land/task_detail_item_0".equals(tag)) {
            return new TaskDetailItemBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDETAILITEM2: {
          if ("layout-land/task_detail_item2_0".equals(tag)) {
            return new TaskDetailItem2BindingLandImpl(component, view);
          }
          if ("layout/task_detail_item2_0".equals(tag)) {
            return new TaskDetailItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_detail_item2 is invalid. Received: " + tag);
        }
        // The tag check uses the layout's own name, but the object created is a PrefBindingImpl.
        // Any rename has to keep the tag literal, the LayoutIdLookup key and this constructor call
        // in step.
        case  LAYOUT_VIEWBINDINGPREFRENECEITEM: {
          if ("layout/view_binding_prefrenece_item_0".equals(tag)) {
            return new PrefBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_binding_prefrenece_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTAINERLIST: {
          if ("layout/view_container_list_0".equals(tag)) {
            return new ViewContainerListBindingImpl(component, view);
          }
          if ("layout-land/view_container_list_0".equals(tag)) {
            return new ViewContainerListBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_container_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDISPLAY2ITEM: {
          if ("layout/view_display2_item_0".equals(tag)) {
            return new ViewDisplay2ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_display2_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDISPLAY31: {
          if ("layout/view_display31_0".equals(tag)) {
            return new ViewDisplay31BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_display31 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADLIST: {
          if ("layout-land/view_load_list_0".equals(tag)) {
            return new ViewLoadListBindingLandImpl(component, view);
          }
          if ("layout/view_load_list_0".equals(tag)) {
            return new ViewLoadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_load_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADLIST1: {
          if ("layout-land/view_load_list1_0".equals(tag)) {
            return new ViewLoadList1BindingLandImpl(component, view);
          }
          if ("layout/view_load_list1_0".equals(tag)) {
            return new ViewLoadList1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_load_list1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADLIST2: {
          if ("layout/view_load_list2_0".equals(tag)) {
            return new ViewLoadList2BindingImpl(component, view);
          }
          if ("layout-land/view_load_list2_0".equals(tag)) {
            return new ViewLoadList2BindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_load_list2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMENU1: {
          if ("layout/view_menu1_0".equals(tag)) {
            return new ViewMenu1BindingImpl(component, view);
          }
          if ("layout-land/view_menu1_0".equals(tag)) {
            return new ViewMenu1BindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_menu1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMULTISPINNERITEM: {
          if ("layout/view_multi_spinner_item_0".equals(tag)) {
            return new ViewMultiSpinnerItemBindingImpl(component, view);
          }
          if ("layout-land/view_multi_spinner_item_0".equals(tag)) {
            return new ViewMultiSpinnerItemBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_multi_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRINTBOXLABELITEM: {
          if ("layout-land/view_print_box_label_item_0".equals(tag)) {
            return new ViewPrintBoxLabelItemBindingLandImpl(component, view);
          }
          if ("layout/view_print_box_label_item_0".equals(tag)) {
            return new ViewPrintBoxLabelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_print_box_label_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECOMMLOC: {
          if ("layout-land/view_recommloc_0".equals(tag)) {
            return new ViewRecommlocBindingLandImpl(component, view);
          }
          if ("layout/view_recommloc_0".equals(tag)) {
            return new ViewRecommlocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recommloc is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREPLISHTASKDETAIL: {
          if ("layout-land/view_replish_task_detail_0".equals(tag)) {
            return new ViewReplishTaskDetailBindingLandImpl(component, view);
          }
          if ("layout/view_replish_task_detail_0".equals(tag)) {
            return new ViewReplishTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_replish_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREPLISHTASKLIST: {
          if ("layout/view_replish_task_list_0".equals(tag)) {
            return new ViewReplishTaskListBindingImpl(component, view);
          }
          if ("layout-land/view_replish_task_list_0".equals(tag)) {
            return new ViewReplishTaskListBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_replish_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTASKLIST: {
          if ("layout-land/view_task_list_0".equals(tag)) {
            return new ViewTaskListBindingLandImpl(component, view);
          }
          if ("layout/view_task_list_0".equals(tag)) {
            return new ViewTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWARELISTITEM: {
          if ("layout-land/view_warelist_item_0".equals(tag)) {
            return new ViewWarelistItemBindingLandImpl(component, view);
          }
          if ("layout/view_warelist_item_0".equals(tag)) {
            return new ViewWarelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_warelist_item is invalid. Received: " + tag);
        }
      }
    }
    // Returned only for ids that are not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns a binding or throws inside its case, because each case ends in a throw.
    return null;
  }

  /**
   * Turns a tag string back into a layout resource id through LayoutIdLookup, with 0 meaning a
   * null or unknown tag. Both "layout/menu_item_0" and "layout-land/menu_item_0" give the same
   * menu_item id, because the two variants share one resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // get returns null for a missing key, and unboxing null into an int would throw, so the null
    // is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable name by its local id in BrNames. Ids outside 0 to 3 give null,
   * since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrNames.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for a binding made from several root views. For a known layout it requires the first
   * view to carry a tag, but every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read; indexing an empty array would
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload. An unknown id skips the tag check
    // altogether.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps each expected tag string to its layout resource id for getLayoutId. A layout with two
   * variants has two keys pointing to one id, so 23 two-variant layouts and 4 single-variant ones
   * give 50 keys for 27 layouts.
   */
  public static class LayoutIdLookup {
    /**
     * The initial capacity of 50 equals the number of keys put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // These keys must be the same literals that getDataBinder compares against. A tag added in
      // only one of the two places would make getLayoutId accept a tag that getDataBinder rejects,
      // or the reverse.
      sKeys.put("layout-land/activity_package_register_0", ResourceIds.LayoutRes2.activity_package_register);
      sKeys.put("layout/activity_package_register_0", ResourceIds.LayoutRes2.activity_package_register);
      sKeys.put("layout/blind_item_detail_item_0", ResourceIds.LayoutRes2.blind_item_detail_item);
      sKeys.put("layout/inv_detail_item_0", ResourceIds.LayoutRes2.inv_detail_item);
      sKeys.put("layout-land/inv_detail_item_0", ResourceIds.LayoutRes2.inv_detail_item);
      sKeys.put("layout/menu_item_0", ResourceIds.LayoutRes2.menu_item);
      sKeys.put("layout-land/menu_item_0", ResourceIds.LayoutRes2.menu_item);
      sKeys.put("layout-land/order_detail_item_0", ResourceIds.LayoutRes2.order_detail_item);
      sKeys.put("layout/order_detail_item_0", ResourceIds.LayoutRes2.order_detail_item);
      sKeys.put("layout-land/pref_item_0", ResourceIds.LayoutRes2.pref_item);
      sKeys.put("layout/pref_item_0", ResourceIds.LayoutRes2.pref_item);
      sKeys.put("layout/receipt_attr_item_0", ResourceIds.LayoutRes2.receipt_attr_item);
      sKeys.put("layout-land/receipt_attr_item_0", ResourceIds.LayoutRes2.receipt_attr_item);
      sKeys.put("layout-land/receipt_attr_item2_0", ResourceIds.LayoutRes2.receipt_attr_item2);
      sKeys.put("layout/receipt_attr_item2_0", ResourceIds.LayoutRes2.receipt_attr_item2);
      sKeys.put("layout/receipt_cancel_item_0", ResourceIds.LayoutRes2.receipt_cancel_item);
      sKeys.put("layout-land/receipt_cancel_item_0", ResourceIds.LayoutRes2.receipt_cancel_item);
      sKeys.put("layout/receipt_detail_item_0", ResourceIds.LayoutRes2.receipt_detail_item);
      sKeys.put("layout-land/receipt_detail_item_0", ResourceIds.LayoutRes2.receipt_detail_item);
      sKeys.put("layout/task_detail_item_0", ResourceIds.LayoutRes2.task_detail_item);
      sKeys.put("layout-land/task_detail_item_0", ResourceIds.LayoutRes2.task_detail_item);
      sKeys.put("layout-land/task_detail_item2_0", ResourceIds.LayoutRes2.task_detail_item2);
      sKeys.put("layout/task_detail_item2_0", ResourceIds.LayoutRes2.task_detail_item2);
      sKeys.put("layout/view_binding_prefrenece_item_0", ResourceIds.LayoutRes2.view_binding_prefrenece_item);
      sKeys.put("layout/view_container_list_0", ResourceIds.LayoutRes2.view_container_list);
      sKeys.put("layout-land/view_container_list_0", ResourceIds.LayoutRes2.view_container_list);
      sKeys.put("layout/view_display2_item_0", ResourceIds.LayoutRes2.view_display2_item);
      sKeys.put("layout/view_display31_0", ResourceIds.LayoutRes2.view_display31);
      sKeys.put("layout-land/view_load_list_0", ResourceIds.LayoutRes2.view_load_list);
      sKeys.put("layout/view_load_list_0", ResourceIds.LayoutRes2.view_load_list);
      sKeys.put("layout-land/view_load_list1_0", ResourceIds.LayoutRes2.view_load_list1);
      sKeys.put("layout/view_load_list1_0", ResourceIds.LayoutRes2.view_load_list1);
      sKeys.put("layout/view_load_list2_0", ResourceIds.LayoutRes2.view_load_list2);
      sKeys.put("layout-land/view_load_list2_0", ResourceIds.LayoutRes2.view_load_list2);
      sKeys.put("layout/view_menu1_0", ResourceIds.LayoutRes2.view_menu1);
      sKeys.put("layout-land/view_menu1_0", ResourceIds.LayoutRes2.view_menu1);
      sKeys.put("layout/view_multi_spinner_item_0", ResourceIds.LayoutRes2.view_multi_spinner_item);
      sKeys.put("layout-land/view_multi_spinner_item_0", ResourceIds.LayoutRes2.view_multi_spinner_item);
      sKeys.put("layout-land/view_print_box_label_item_0", ResourceIds.LayoutRes2.view_print_box_label_item);
      sKeys.put("layout/view_print_box_label_item_0", ResourceIds.LayoutRes2.view_print_box_label_item);
      sKeys.put("layout-land/view_recommloc_0", ResourceIds.LayoutRes2.view_recommloc);
      sKeys.put("layout/view_recommloc_0", ResourceIds.LayoutRes2.view_recommloc);
      sKeys.put("layout-land/view_replish_task_detail_0", ResourceIds.LayoutRes2.view_replish_task_detail);
      sKeys.put("layout/view_replish_task_detail_0", ResourceIds.LayoutRes2.view_replish_task_detail);
      sKeys.put("layout/view_replish_task_list_0", ResourceIds.LayoutRes2.view_replish_task_list);
      sKeys.put("layout-land/view_replish_task_list_0", ResourceIds.LayoutRes2.view_replish_task_list);
      sKeys.put("layout-land/view_task_list_0", ResourceIds.LayoutRes2.view_task_list);
      sKeys.put("layout/view_task_list_0", ResourceIds.LayoutRes2.view_task_list);
      sKeys.put("layout-land/view_warelist_item_0", ResourceIds.LayoutRes2.view_warelist_item);
      sKeys.put("layout/view_warelist_item_0", ResourceIds.LayoutRes2.view_warelist_item);
    }
  }
  /**
   * Maps local binding-variable ids to their names for convertBrIdToString. The ids run from 0
   * without gaps.
   */
  public static class BrNames {
    /**
     * Capacity 4 matches the four names put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "index");
      sKeys.put(2, "name");
      sKeys.put(3, "presenter");
    }
  }
}
