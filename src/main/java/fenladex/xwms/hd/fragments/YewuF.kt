/*
 * Shows the warehouse business functions as a grid of icon tiles and opens the screen for
 * whichever one is chosen, either by a tap or by a menu shortcut event. The tile list comes from
 * MainActivity.loadMenu in refreshTitle. Each path ends in openFunction, which matches on the tile
 * id string. For receipt and replenishment it first fetches the user's preference entries and
 * chooses a screen by how many come back. One observer is registered for eleven event types in
 * onLazyInit and unregistered for the same types in onDestroy.
 */
package fenladex.xwms.hd.fragments

import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.MainActivity
import fenladex.xwms.hd.activity.blindReceipt.BlindCheckInPrefActivity
import fenladex.xwms.hd.activity.cancel.ReceiptCodeActivity
import fenladex.xwms.hd.activity.cancelOrder.CancelOrderActivity
import fenladex.xwms.hd.activity.dockStage.DockStageActivity
import fenladex.xwms.hd.activity.inv.InvQueryActivity
import fenladex.xwms.hd.activity.load.LoadActivity
import fenladex.xwms.hd.activity.multipick.MultiOwnerPickActivity
import fenladex.xwms.hd.activity.pick.CompanyActivity
import fenladex.xwms.hd.activity.quickShipment.QuickShipmentActivity
import fenladex.xwms.hd.activity.quickputaway.QuickPutawayActivity
import fenladex.xwms.hd.activity.receipt.PrintBoxLabelActivity
import fenladex.xwms.hd.activity.receipt.ReceiptPrefActivity
import fenladex.xwms.hd.activity.replish.PrefActivity
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.ViewMenu1Binding
import fenladex.xwms.hd.entity.MenuEntity
import fenladex.xwms.hd.entity.checkin.CheckInPrefEntity
import fenladex.xwms.hd.entity.replish.ReplishPrefEntity
import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.Listener
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.OnItemClickListener
import unnamed.HttpCallback
import unnamed.hide

class YewuF : NoAnimFragment() {
    /**
     * Keys are the same id strings that openFunction matches on, so a new function needs an entry
     * here and a branch there. An id missing from this map still renders, using the receipt icon.
     */
    private val menuPic: Map<String, Int> by lazy {
        mapOf(
            "receipt" to R.drawable.receipt,
            "blindReceipt" to R.drawable.blind_receipt,
            "stock_transfer" to R.drawable.transfer,
            "picking" to R.drawable.picking,
            "cancle_receipt" to R.drawable.cancel_receipt,
            "multi_owner_pick" to R.drawable.multi_owner_pick,
            "replenishment" to R.drawable.replishment,
            "quick_putaway" to R.drawable.quick_putaway,
            "quick_shipment" to R.drawable.quick_shipment,
            "stage" to R.drawable.consolidation,
            "load" to R.drawable.loading,
            "cancelOrder" to R.drawable.cancel_return,
            "print_box_label" to R.drawable.print_box_label
        )
    }
    /**
     * Lazy, and built with the fragment's activity as its context, so it should first be touched
     * only while the fragment is attached. Its items arrive later through refreshTitle.
     */
    private val adapter: BaseBindingAdapter<MenuEntity, ViewMenu1Binding> by lazy {
        object : BaseBindingAdapter<MenuEntity, ViewMenu1Binding>(activity) {
            override fun getLayoutId(): Int {
                return R.layout.view_menu1
            }

            override fun bindItem(item: MenuEntity?, binding: ViewMenu1Binding?, position: Int) {
                binding?.imageView?.apply {
                    // A null item or null id becomes "", which is not a key, so it falls back to
                    // the receipt icon, as any unknown id does.
                    setImageResource(menuPic[item?.id ?: ""] ?: R.drawable.receipt)
                }
                binding?.textView?.apply {
                    text = item?.name
                }
            }
        }
    }
    /**
     * Assigned in onViewReady. onLazyInit and refreshTitle both read it, so reaching either one
     * first throws an UninitializedPropertyAccessException.
     */
    lateinit var toolbar: BaseToolBar

    override fun onViewReady(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun onLazyInit() {
        toolbar.rightView.hide()
        toolbar.viewLeft.hide()

        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)
        // Portrait gives 3 columns. Landscape and any other orientation value give 6.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerView?.layoutManager = GridLayoutManager(activity, 3)
        } else {
            recyclerView?.layoutManager = GridLayoutManager(activity, 6)
        }
        // The listener receives the adapter position, and the item at that position supplies the
        // id passed to openFunction.
        adapter.itemClickListener = OnItemClickListener {
            val item = adapter.getItem(it) as MenuEntity
            openFunction(item.id)
        }
        recyclerView?.adapter = adapter
        // Each of these eleven types must also be unregistered in onDestroy and handled in the
        // observer's when. blindReceipt and print_box_label have no event type here, so they can
        // only be opened by tapping a tile.
        ListenerRegistry.register(AppConstants.MENU_RECEIPT, observer)
        ListenerRegistry.register(AppConstants.MENU_CANCEL_RECEIPT, observer)
        ListenerRegistry.register(AppConstants.MENU_QUICK_PUTAWAY, observer)
        ListenerRegistry.register(AppConstants.MENU_QUICK_SHIPMENT, observer)
        ListenerRegistry.register(AppConstants.MENU_PICKING, observer)
        ListenerRegistry.register(AppConstants.MENU_MULTI_OWNER_PICK, observer)
        ListenerRegistry.register(AppConstants.MENU_REPLENISHMENT, observer)
        ListenerRegistry.register(AppConstants.MENU_STOCK_TRANSFER, observer)
        ListenerRegistry.register(AppConstants.MENU_STAGE, observer)
        ListenerRegistry.register(AppConstants.MENU_LOAD, observer)
        ListenerRegistry.register(AppConstants.MENU_CANCEL_ORDER, observer)
        setupToolbarBack(toolbar, R.string.yewu)
        refreshTitle()
    }

    /**
     * An id that matches no branch does nothing. Several branches set static fields on the target
     * activity class before opening it, so that screen can read the chosen preference.
     */
    private fun openFunction(id: String) {
        when (id) {
            "cancle_receipt" -> {
                openActivity(ReceiptCodeActivity::class.java)
            }
            "quick_putaway" -> {
                openActivity(QuickPutawayActivity::class.java)
            }
            "receipt" -> {
                // Receipt needs a preference first. A null or empty list shows a permission toast.
                // Exactly one entry skips the chooser. Two or more open ReceiptPrefActivity.
                OkHttpCanceller.createRequest().url("wms/tm/checkIn/pref").bindScope(scope).execute(object :
                    HttpCallback<List<CheckInPrefEntity>>() {
                    override fun onSuccess(data: List<CheckInPrefEntity>?, msg: String?) {
                        if (data.isNullOrEmpty()) {
                            showToast(R.string.lack_pref_permissions)
                            return
                        }
                        if (1 == data.size) {
                            // Fully qualified because the imported ReceiptCodeActivity is the one
                            // in the cancel package, which the cancle_receipt branch uses. The
                            // field must be set before openActivity, so the screen finds it when
                            // it starts.
                            fenladex.xwms.hd.activity.receipt.ReceiptCodeActivity.prefEntity = data[0]
                            openActivity(fenladex.xwms.hd.activity.receipt.ReceiptCodeActivity::class.java)
                        } else {
                            ReceiptPrefActivity.prefList = data
                            openActivity(ReceiptPrefActivity::class.java)
                        }
                    }

                    override fun onError(msg: String?) {
                        showMessage(msg)
                    }

                })
            }
            "blindReceipt" -> {
                openActivity(BlindCheckInPrefActivity::class.java)
            }
            "stock_transfer" -> {
                openActivity(InvQueryActivity::class.java)
            }
            "picking" -> {
                openActivity(CompanyActivity::class.java)
            }
            "multi_owner_pick" -> {
                openActivity(MultiOwnerPickActivity::class.java)
            }
            "replenishment" -> {
                // Unlike the receipt call, this response comes as a wrapper carrying its own code,
                // msg and data list, so it is checked in three steps before any screen opens.
                OkHttpCanceller.createRequest().url(ApiPaths.ReplenishmentPaths.prefPath).bindScope(scope)
                    .execute(object : HttpCallback<ReplishPrefEntity>() {
                        override fun onError(msg: String?) {
                            showMessage(msg)
                        }

                        override fun onSuccess(data: ReplishPrefEntity?, msg: String?) {
                            // A missing body falls back to the callback's msg.
                            if (data == null) {
                                showMessage(msg)
                                return
                            }
                            // Only code "0" counts as success. Any other code shows the wrapper's
                            // msg, or the callback's msg when that is null.
                            if (data.code != "0") {
                                showMessage(data.msg ?: msg)
                                return
                            }
                            if (!data.data.isNullOrEmpty()) {
                                // With one entry the chooser is skipped and replenishment opens
                                // straight at the company step. For example, a list of two entries
                                // goes to PrefActivity instead.
                                if (1 == data.data!!.size) {
                                    PrefActivity.selectedPref = data.data!![0];
                                    // Fully qualified to pick the replish package's
                                    // CompanyActivity, not the imported pick one used by the
                                    // picking branch.
                                    openActivity(fenladex.xwms.hd.activity.replish.CompanyActivity::class.java)
                                } else {
                                    PrefActivity.prefList = data.data!!
                                    openActivity(PrefActivity::class.java)
                                }
                            } else {
                                // Reached when the code is "0" but the list is null or empty.
                                showToast(R.string.lack_pref_permissions)
                            }
                        }
                    })
            }
            "stage" -> {
                openActivity(DockStageActivity::class.java)
            }
            "load" -> {
                openActivity(LoadActivity::class.java)
            }
            "cancelOrder" ->{
                openActivity(CancelOrderActivity::class.java)
            }
            "print_box_label" ->{
                openActivity(PrintBoxLabelActivity::class.java)
            }

            "quick_shipment" ->{
                openActivity(QuickShipmentActivity::class.java)
            }
        }
    }

    /**
     * Reads MainActivity.currentWarehouse each time it is called, so calling it again picks up a
     * changed warehouse and reloads the tiles.
     */
    fun refreshTitle() {
        // A safe cast is not used, so a host activity that is not a MainActivity throws here. A
        // detached fragment gives null, and then loadMenu is skipped.
        val activity = getActivity() as MainActivity?
        val warehouse = MainActivity.currentWarehouse
        // A null warehouse or a blank name falls back to the generic title resource.
        if (warehouse?.name.isNullOrEmpty()) {
            toolbar.setTitleRes(R.string.yewu)
        } else {
            toolbar.setTitle(warehouse?.name)
        }
        // The callback replaces the whole item list, so a reload does not add duplicate tiles.
        activity?.loadMenu {
            adapter.setItems(it)
        }
    }

    // Opens the matching function when a menu shortcut event arrives
    private val observer : Listener by lazy {
        // One instance serves every registered type. Each onEvent case maps an event constant to
        // the same id string a tap would pass.
        object : Listener{
            override fun onEvent(type: Int){
                when(type){
                    AppConstants.MENU_RECEIPT -> {
                        openFunction("receipt")
                    }
                    AppConstants.MENU_CANCEL_RECEIPT -> {
                        openFunction("cancle_receipt")
                    }
                    AppConstants.MENU_QUICK_PUTAWAY -> {
                        openFunction("quick_putaway")
                    }
                    AppConstants.MENU_QUICK_SHIPMENT -> {
                        openFunction("quick_shipment")
                    }
                    AppConstants.MENU_PICKING -> {
                        openFunction("picking")
                    }
                    AppConstants.MENU_MULTI_OWNER_PICK -> {
                        openFunction("multi_owner_pick")
                    }
                    AppConstants.MENU_REPLENISHMENT -> {
                        openFunction("replenishment")
                    }
                    AppConstants.MENU_STOCK_TRANSFER -> {
                        openFunction("stock_transfer")
                    }
                    AppConstants.MENU_STAGE -> {
                        openFunction("stage")
                    }
                    AppConstants.MENU_LOAD -> {
                        openFunction("load")
                    }
                    AppConstants.MENU_CANCEL_ORDER -> {
                        openFunction("cancelOrder")
                    }
                }
            }

            /**
             * Returns MainActivity.isBusy() whatever the type is.
             */
            override fun isFinished(type: Int): Boolean {
                return MainActivity.isBusy()
            }

            /**
             * Returns the same priority, 1, for every type.
             */
            override fun getPriority(type: Int): Int {
                return 1
            }
        }
    }

    /**
     * Mirrors the registrations in onLazyInit one for one. If onLazyInit never ran, the lazy
     * observer is first created here only to be unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry.unregister(AppConstants.MENU_RECEIPT, observer)
        ListenerRegistry.unregister(AppConstants.MENU_CANCEL_RECEIPT, observer)
        ListenerRegistry.unregister(AppConstants.MENU_QUICK_PUTAWAY, observer)
        ListenerRegistry.unregister(AppConstants.MENU_QUICK_SHIPMENT, observer)
        ListenerRegistry.unregister(AppConstants.MENU_PICKING, observer)
        ListenerRegistry.unregister(AppConstants.MENU_MULTI_OWNER_PICK, observer)
        ListenerRegistry.unregister(AppConstants.MENU_REPLENISHMENT, observer)
        ListenerRegistry.unregister(AppConstants.MENU_STOCK_TRANSFER, observer)
        ListenerRegistry.unregister(AppConstants.MENU_STAGE, observer)
        ListenerRegistry.unregister(AppConstants.MENU_LOAD, observer)
        ListenerRegistry.unregister(AppConstants.MENU_CANCEL_ORDER, observer)
    }
}
