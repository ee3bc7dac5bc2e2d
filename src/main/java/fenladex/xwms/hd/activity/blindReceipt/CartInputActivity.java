/*
 * Asks the operator for a cart code and a position in the cart (the group index) for the receipt
 * being checked in. The receipt item and a map of item code to carts used before come from
 * ServiceLocator. initData finds the views and calls restoreCartInput, which fills in the last
 * cart stored for the item. Enter in the cart field looks up that cart's stored index, and Enter
 * in the index field or the confirm button calls submitInput. submitInput writes the cart and
 * position onto the receipt and records them in the shared map. When the check-in preference has
 * lpnReceiving 2, it writes them onto each container in the mixed receipt list instead, then calls
 * checkReturnTarget.
 */
package fenladex.xwms.hd.activity.blindReceipt;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fenladex.warehouse.handheld.ResourceIds;
import fenladex.xwms.hd.base.BaseToolBar;
import fenladex.xwms.hd.entity.checkin.CartMapEntity;
import fenladex.xwms.hd.entity.checkin.CheckInPrefEntity;
import fenladex.xwms.hd.entity.checkin.MixReceiptEntity;
import fenladex.xwms.hd.utils.SoundPlayer;
import fenladex.xwms.hd.widget.CustomEditText;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ReceiptKeys;
import unnamed.Session;
import unnamed.ServiceLocator;
import androidx.annotation.Nullable;
import unnamed.ViewUtils;
import unnamed.ReceiptEntity;
import unnamed.Strings;

public final class CartInputActivity extends BlindReceiptBaseActivity implements View.OnKeyListener {

    public BaseToolBar toolbar;

    public Button confirmButton;
    /**
     * Both fields are set in initData. Every later read throws an uninitialized-property exception
     * while they are null, so no method here may run before initData.
     */
    public CustomEditText groupCodeView;
    public CustomEditText groupIndexView;

    /**
     * Stays null when lpnReceiving is 2, because restoreCartInput returns before reading it.
     */
    @Nullable
    public ReceiptEntity cartItem;
    /**
     * Maps an item code to the carts used for it, in the order they were added, so the last
     * element is the most recently added cart. This is the same map object that ServiceLocator
     * holds, so entries added here are seen by later screens that read CART_MAP.
     */
    @Nullable
    public Map<String, List<CartMapEntity>> cartMap;

    /**
     * Does nothing when lpnReceiving is 2. If no CART_MAP is stored yet, it creates and registers
     * an empty one so that later saves are shared. Otherwise it fills both fields from the last
     * entry stored for the item.
     */
    public void restoreCartInput() {
        CheckInPrefEntity pref = Session.Companion.checkInPref();
        boolean other = pref != null && pref.getLpnReceiving() == 2;
        if (other) {
            return;
        }
        // Both casts are unchecked, so a value of another type stored under these keys fails with
        // ClassCastException here or on first use.
        cartItem = (ReceiptEntity)ServiceLocator.instance().get(ReceiptKeys.RECEIPT_ENTITY);
        cartMap = (Map)ServiceLocator.instance().get(ReceiptKeys.CART_MAP);
        if (cartMap == null) {
            cartMap = new HashMap<>();
            ServiceLocator.instance().put(ReceiptKeys.CART_MAP, cartMap);
            // A new map holds no entries, so there is nothing to fill in.
            return;
        }
        ReceiptEntity item = this.cartItem;
        String itemCode = item != null ? item.getItemCode() : null;
        List<CartMapEntity> cartList = itemCode != null ? cartMap.get(itemCode) : null;
        if (cartList != null && !cartList.isEmpty()) {
            // For a list [A/1, B/3] the fields get cart "B" and index "3".
            CartMapEntity latest = cartList.get(cartList.size() - 1);
            TextView textView = this.groupCodeView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupCode");
                textView = null;
            }
            textView.setText(latest.getCart());
            TextView textView2 = this.groupIndexView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupIndex");
                textView2 = null;
            }
            textView2.setText(latest.getGroupIndex());
            EditText editText = this.groupIndexView;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupIndex");
                editText = null;
            }
            CustomEditText customEditText = this.groupIndexView;
            if (customEditText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupIndex");
                customEditText = null;
            }
            // Puts the cursor after the index text so typing adds to it.
            editText.setSelection(ViewUtils.textOf(customEditText).length());
        }
    }

    /**
     * Fills the index field with the index stored for the scanned cart. It leaves the field
     * unchanged when lpnReceiving is 2, when there is no map, item code or list, or when the cart
     * is not in the list.
     */
    public void selectCartIndex(String code) {
        CheckInPrefEntity pref = Session.Companion.checkInPref();
        boolean other = pref != null && pref.getLpnReceiving() == 2;
        if (other) {
            return;
        }
        Map<String, List<CartMapEntity>> map = cartMap;
        if (map == null) {
            return;
        }
        ReceiptEntity item = cartItem;
        String itemCode = item != null ? item.getItemCode() : null;
        if (itemCode == null) {
            return;
        }
        List<CartMapEntity> list = map.get(itemCode);
        if (list == null) {
            return;
        }
        List<CartMapEntity> list2 = list;
        // An empty list gives -1 and returns at once.
        int index = list.size() - 1;
        if (0 > index) {
            return;
        }

        // Search from the most recently stored cart backwards
        while (true) {
            CartMapEntity cartMapEntity = (CartMapEntity)list2.get(index);
            String string = cartMapEntity.getCart();
            // Scanning "A" against [A/1, B/3] checks B first, then A at index 0, and sets the
            // field to "1". If a cart appears twice, the entry added later wins.
            if (Strings.areEqual(string, code)) {
                TextView textView = groupIndexView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupIndex");
                    textView = null;
                }
                textView.setText(cartMapEntity.getGroupIndex());
                CustomEditText customEditText = groupIndexView;
                if (customEditText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupIndex");
                    customEditText = null;
                }
                focusEditText(customEditText);
                EditText editText2 = groupIndexView;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupIndex");
                    editText2 = null;
                }
                // Selecting the whole suggestion lets the next scan or typed value replace it.
                editText2.selectAll();
                return;
            } else if (index != 0) {
                index -= 1;
            } else {
                return;
            }
        }
    }

    /**
     * isBeep is true from the Enter key and false from the confirm button. It decides whether an
     * empty cart plays the error sound and whether setSoundEnabled(true) is called.
     */
    private void submitInput(boolean isBeep) {
        CustomEditText customEditText = groupCodeView;
        if (customEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupCode");
            customEditText = null;
        }
        String cartCode = ViewUtils.textOf(customEditText);
        CustomEditText customEditText2 = groupIndexView;
        if (customEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupIndex");
            customEditText2 = null;
        }
        String text = ViewUtils.textOf(customEditText2);
        // Only the cart code is required; an empty position is accepted and stored.
        if (cartCode.length() == 0) {
            if (isBeep) {
                SoundPlayer.Companion.playError();
            }
            showToast(ResourceIds.StringRes2.cartCode_can_not_be_null);
            CustomEditText customEditText3 = groupCodeView;
            if (customEditText3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupCode");
                customEditText3 = null;
            }
            focusEditText(customEditText3);
            return;
        }

        CheckInPrefEntity pref = Session.Companion.checkInPref();
        boolean mixed = pref != null && pref.getLpnReceiving() == 2;
        // In LPN receiving mode 2 the cart goes onto every stored container instead of the cart map
        if (mixed) {
            // Each entry maps "container" to a MixReceiptEntity. Null or empty entries, and values
            // of any other type, are skipped without error.
            List<Map<String,Object>> list = (List)ServiceLocator.instance().get(ReceiptKeys.MIX_RECEIPT_LIST);
            if (list != null && !list.isEmpty()) {
                for (Map<String,Object> entry : list) {
                    if (entry != null && !entry.isEmpty()) {
                        Object obj = entry.get("container");
                        MixReceiptEntity receipt = obj instanceof MixReceiptEntity ? (MixReceiptEntity)obj : null;
                        if (receipt == null) continue;
                            receipt.setReceivingCartId(cartCode);
                            receipt.setReceivingCartPos(text);
                    }
                }
                if (isBeep) setSoundEnabled(true);
                checkReturnTarget();
                return;
            } else {
                // A missing or empty mixed list closes the screen after the error toast, and
                // nothing is saved.
                showToast(ResourceIds.StringRes2.data_error);
                finish();
                return;
            }
        }
        ReceiptEntity item = cartItem;
        // With no receipt item nothing is stored, but the flow still goes on to checkReturnTarget.
        if (item != null) {
            item.setReceivingCartId(cartCode);
            item.setReceivingCartPos(text);
            // Records the pair so that the next receipt with this item code fills it in.
            updateCartEntry(cartCode, text);
        }
        if (isBeep) setSoundEnabled(true);
        checkReturnTarget();
    }

    /**
     * Adds a cart to the item's list, or updates the index of a cart already in it. Example: for
     * {X:[A/1]}, saving (B,2) gives [A/1, B/2], and then saving (A,4) gives [A/4, B/2]. A keeps
     * its place, so restoreCartInput still fills in B.
     */
    public void saveCartEntry(String cart, String groupIndex) {
        if (cartMap == null) return;
        ReceiptEntity item = cartItem;
        if (item == null || (item.getItemCode() == null)) return;
        List<CartMapEntity> availableList = cartMap.get(item.getItemCode());
        if (availableList == null) {
            List itemList = new ArrayList<CartMapEntity>();
            cartMap.put(item.getItemCode(), itemList);
            CartMapEntity c = new CartMapEntity();
            c.setGroupIndex(groupIndex);
            c.setCart(cart);
            itemList.add(c);
        } else {
            for (CartMapEntity next : availableList) {
                if (Strings.areEqual(next.getCart(), cart)) {
                    next.setGroupIndex(groupIndex);
                    return;
                }
            }
            CartMapEntity c2 = new CartMapEntity();
            c2.setGroupIndex(groupIndex);
            c2.setCart(cart);
            availableList.add(c2);
        }
    }

    /**
     * Changes the index of an existing entry for the cart in place. For a new item or a new cart
     * it hands over to saveCartEntry, which appends the pair.
     */
    public void updateCartEntry(String cart, String groupIndex) {
        if (cartMap == null) return;
        ReceiptEntity item = cartItem;
        if (item == null || (item.getItemCode() == null)) return;
        List<CartMapEntity> availableList = cartMap.get(item.getItemCode());
        if (availableList == null) {
            saveCartEntry(cart, groupIndex);
            return;
        }
        for (CartMapEntity next : availableList) {
            if (Strings.areEqual(next.getCart(), cart)) {
                next.setGroupIndex(groupIndex);
                return;
            }
        }
        saveCartEntry(cart, groupIndex);
    }

    @Override
    public void onFocusGained() {
        CustomEditText customEditText = groupCodeView;
        CustomEditText customEditText2 = null;
        if (customEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupCode");
            customEditText = null;
        }
        if (ViewUtils.textOf(customEditText).length() == 0) {
            CustomEditText customEditText3 = groupCodeView;
            if (customEditText3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupCode");
            } else customEditText2 = customEditText3;
            focusEditText(customEditText2);
        } else {
            CustomEditText customEditText4 = groupIndexView;
            if (customEditText4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupIndex");
            } else customEditText2 = customEditText4;
            focusEditText(customEditText2);
        }
    }

    @Override
    public void initData() {
        // Each lookup is checked, so a layout missing one of these ids fails here with a
        // NullPointerException naming findViewById.
        View findViewById = findViewById(ResourceIds.IdRes.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        toolbar = (BaseToolBar) findViewById;
        View findViewById2 = findViewById(ResourceIds.IdRes.group_code);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        groupCodeView = (CustomEditText)findViewById2;
        View findViewById3 = findViewById(ResourceIds.IdRes.group_index);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        groupIndexView = (CustomEditText)findViewById3;
        View findViewById4 = findViewById(ResourceIds.IdRes.confirmToNext);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        confirmButton = (Button)findViewById4;
        BaseToolBar baseToolBar = toolbar;
        if (baseToolBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            baseToolBar = null;
        }
        CheckInPrefEntity pref = Session.Companion.checkInPref();
        String name = pref != null ? pref.getName() : null;
        // The title is the check-in preference's name, or empty when there is no preference or no
        // name.
        setupToolBarWithTitle(baseToolBar, name != null ? name : "");

        View confirm = confirmButton;
        if (confirm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirm");
            confirm = null;
        }
        CartInputActivity activity = this;
        // The click goes through the static onConfirmClick, which submits with isBeep false.
        confirm.setOnClickListener(view -> onConfirmClick(activity, view));

        CustomEditText customEditText = groupCodeView;
        if (customEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupCode");
            customEditText = null;
        }
        customEditText.setOnKeyListener(this);
        CustomEditText customEditText2 = groupIndexView;
        if (customEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupIndex");
            customEditText2 = null;
        }
        customEditText2.setOnKeyListener(this);
        // Has to come after the fields are bound, because it writes into them.
        restoreCartInput();
    }

    @Override
    public boolean onKey(@Nullable View view, int keyCode, @Nullable KeyEvent keyEvent) {
        // An Enter key-up is consumed (true) whichever view sent it; all other keys return false
        // so the field handles them as usual.
        if (isEnterKeyUp(keyCode, keyEvent)) {
            Integer id = view != null ? view.getId() : null;
            // Enter in the cart field looks up the stored index and moves to the index field, or
            // beeps an error if the field is empty. Enter in the index field submits with sound.
            if (id == null || id != ResourceIds.IdRes.group_code) {
                if (id != null && id == ResourceIds.IdRes.group_index) {
                    submitInput(true);
                }
            } else {
                CustomEditText codeView = groupCodeView;
                if (codeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupCode");
                    codeView = null;
                }
                String groupCode = ViewUtils.textOf(codeView);
                if (groupCode.length() > 0) {
                    selectCartIndex(groupCode);
                    SoundPlayer.Companion.playSuccess();
                    CustomEditText indexView = groupIndexView;
                    if (indexView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("groupIndex");
                        indexView = null;
                    }
                    focusEditText(indexView);
                } else {
                    SoundPlayer.Companion.playError();
                    showToast(ResourceIds.StringRes2.cartCode_can_not_be_null);
                }
            }
            return true;
        }
        return false;
    }

        /**
         * Submits from the confirm button with isBeep false, so an empty cart gets only a toast,
         * and sound is not switched on.
         */
        public static final void onConfirmClick(CartInputActivity cartInputActivity, View view) {
        Intrinsics.checkNotNullParameter(cartInputActivity, "cartInputActivity");
        cartInputActivity.submitInput(false);
        }
        /**
         * Layout that must contain the toolbar, group_code, group_index and confirmToNext views
         * that initData looks up.
         */
        @Override
        public int getLayoutId() { return ResourceIds.LayoutRes2.activity_blind_cart_input; }
}
