/*
 * A fragment that shows the warehouse list, filters it as the user types, and makes a tapped
 * warehouse the current one. Choosing a warehouse clears caches, stores its code in ServiceLocator
 * and in preferences, and sets MainActivity.currentWarehouse. It also retitles this toolbar and
 * the YewuF fragment. Filtering runs on the io scheduler and posts to the main thread, and a
 * shared counter discards stale results. onLazyInit uses the views found in onViewReady, so
 * onViewReady must run first. A log-out listener is registered in onLazyInit and removed in
 * onDestroy.
 */
package fenladex.xwms.hd.fragments

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.MainActivity
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.base.SupportFragmentActivity
import fenladex.xwms.hd.databinding.ViewWarelistItemBinding
import fenladex.xwms.hd.entity.WareHouseEntity
import fenladex.xwms.hd.global.Config
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.AppConstants
import unnamed.Listener
import unnamed.ListenerRegistry
import unnamed.ServiceLocator
import unnamed.hide

class UserInfoF: NoAnimFragment() {

    lateinit var toolbar: BaseToolBar
    lateinit var editText: CustomEditText
    private lateinit var logOut: Button
    /**
     * Holds the full list from MainActivity. adapter.data may hold only a filtered subset, so
     * click positions index adapter.data, not this list.
     */
    private val wareHouses= mutableListOf<WareHouseEntity>()
    /**
     * Each non-empty query takes the next number. A finished filter publishes only if its number
     * is still the latest. Example: "A" gets 1 and "AB" gets 2; if the filter for 1 ends last,
     * get() is 2, so its result is dropped.
     */
    private val requestCounter= AtomicInteger(0)
    val textColor = Color.parseColor("#171a1d")

    /**
     * lazy delays creation until first use, when activity is available for the adapter.
     */
    private val adapter by lazy {  object : BaseBindingAdapter<WareHouseEntity, ViewWarelistItemBinding>(activity) {

        override fun getLayoutId(): Int = R.layout.view_warelist_item

        override fun bindItem(
            item: WareHouseEntity?,
            binding: ViewWarelistItemBinding?,
            position: Int
        ) {
            binding?.tv?.text= item?.name
            // Rows with isDefault true get the selected background and white text.
            if (item?.isDefault == true) {
                binding?.itemLayout?.setBackgroundResource(R.drawable.select_corner)
                binding?.tv?.setTextColor(Color.WHITE)
            }else{
                binding?.itemLayout?.setBackgroundResource(R.drawable.corner)
                binding?.tv?.setTextColor(textColor)
            }


        }
    }}

    private val searchWatcher= object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A query that is empty after trimming shows the full list at once, with no background
            // filter.
            val query = s.toString().trim()
            //返回所有
            if (query.length == 0)adapter.setItems(wareHouses)
            else searchWarehouses(query, requestCounter.incrementAndGet())
        }

    }

    val observer: Listener by lazy { object : Listener{
        override fun onEvent(eventType: Int) {
            // Log-out events go through the same click path as the button.
            if (eventType == AppConstants.LOG_OUT_EVENT) {
                logOut.callOnClick()
            }
        }

        override fun isFinished(eventType: Int): Boolean {
            // This listener reports finished whenever no current warehouse is set.
            return MainActivity.currentWarehouse == null
        }

        override fun getPriority(eventType: Int): Int {
            return 1
        }
    }}

    private fun selectWarehouse(position: Int) {
            // The flag is cleared on the full list, including items hidden by the filter, so only
            // the tapped item stays default.
            wareHouses.forEach {
                //先将所有设置为非默认
                it.isDefault = false
            }
            //设置当前选中为默认仓库
            adapter.data[position].isDefault=true
            //保存仓库
            saveWarehouse(adapter.data[position])
            // Every row is redrawn because any row may have lost its highlight.
            adapter.notifyDataSetChanged()


    }

    fun onLogOutClick(v: View) {
        (activity as? MainActivity)?.logout()
    }

    private fun filterWarehouses(query:String,number:Int){
        // code and name match the query as typed (case-sensitive), while py matches the
        // upper-cased query; for example, "ab" matches py "XABC".
        val filtered = wareHouses.filter {
            it.code.contains(query)||
                    it.name.contains(query)||
                    it.py.contains(query.uppercase())
        }.toMutableList()

        // only the newest search may update the list
        if (requestCounter.get() == number) {
            // The adapter is updated on the main thread because this method runs on an io thread.
            AndroidSchedulers.mainThread().scheduleDirect {
                refreshAdapter(filtered)
            }
        }
    }
    private fun refreshAdapter(data:MutableList<WareHouseEntity>){
        adapter.setItems(data)
    }

    private fun searchWarehouses(query: String,number: Int) {
        Schedulers.io().scheduleDirect {
            filterWarehouses(query,number)
        }
    }

    override fun onViewReady(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        editText = view.findViewById(R.id.editText)
        logOut = view.findViewById(R.id.logOut)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_info
    }

    override fun onLazyInit() {
        setupToolbarBack(toolbar, R.string.wode)
        toolbar.rightView.hide()
        toolbar.viewLeft.hide()
        // Removing before adding keeps the watcher from being attached twice if onLazyInit runs
        // again.
        editText.removeTextChangedListener(searchWatcher)
        editText.addTextChangedListener(searchWatcher)

        (activity as? MainActivity)?.loadWarehouses{ warehouseList->
            wareHouses.clear()
            wareHouses.addAll(warehouseList)
            // After the list is refilled, MainActivity picks the default warehouse; the full list
            // is shown and saved only if a default is found.
            adapter.notifyDataSetChanged()
            //从所有仓库中查找默认仓库
            (activity as? MainActivity)?.selectWarehouse(warehouseList){defaultWarehouse->
                adapter.setItems(warehouseList)

                if (defaultWarehouse!=null){
                    //存仓库
                   saveWarehouse(defaultWarehouse)
                }

            }

        }

        // Landscape uses a three-column grid; portrait uses a single column.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = GridLayoutManager(activity, 3)
        }else{
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = LinearLayoutManager(activity)
        }
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        adapter.setOnItemClickListener {
            selectWarehouse(it)
        }
        logOut.setOnClickListener { onLogOutClick(it) }

        // Paired with unregister in onDestroy.
        ListenerRegistry.register(AppConstants.LOG_OUT_EVENT, observer)


    }

    override fun onFocusGained() {
        editText.requestFocus()
    }

    /**
     * Caches are cleared before the new warehouse is stored. The code is then sent as JSON; code
     * "W01" gives {"warehouse":"W01"}.
     */
    private fun saveWarehouse(defaultWarehouse: WareHouseEntity) {
        Config.clearQuaCache()
        ServiceLocator.instance().clear()
        ServiceLocator.instance().setWarehouseJson(
            JSONObject(mapOf(Pair("warehouse",defaultWarehouse.code))).toString()
        )

        // Needs toolbar, which is set in onViewReady.
        toolbar.setTitle(defaultWarehouse.name)
        // The listener's isFinished reads this static field.
        MainActivity.currentWarehouse = defaultWarehouse
        // Pick auto-next is reset and re-checked with a no-op callback; the code is then written
        // synchronously with commit under preference key "k&s5".
        Config.resetPickAutoNext()
        Config.checkPickAutoNext(null) {}
        //存sp中选择的仓库
        activity?.getSharedPreferences("config", Context.MODE_PRIVATE)
            ?.edit()?.putString("k&s5", defaultWarehouse.code)?.commit()

        //更新业务Fragment的标题
        (activity as? SupportFragmentActivity)?.findFragment(YewuF::class.java)?.refreshTitle()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the registry from calling back into this fragment and its views after destruction.
        ListenerRegistry.unregister(AppConstants.LOG_OUT_EVENT, observer)
    }

}
