/*
 * Lets the operator pick a carrier and then start loading for it. On setup the screen requests the
 * carrier list and fills the list view with it. Tapping a row requests the load for that carrier's
 * code. It then stores the chosen carrier and the returned load in ServiceLocator under
 * ReceiptKeys entries and opens AddToLoadActivity. Both requests handle failure the same way: a
 * null body or an error flag only shows a toast.
 */
package fenladex.xwms.hd.activity.load

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.PrefItemBinding
import fenladex.xwms.hd.entity.load.LoadCarrierEntity
import fenladex.xwms.hd.entity.load.LoadEntity
import fenladex.xwms.hd.widget.RecyclerViewDivider
import unnamed.OkHttpCanceller
import unnamed.OnItemClickListener
import unnamed.ReceiptKeys
import unnamed.HttpCallback
import unnamed.ServiceLocator

class LoadActivity : BaseKtActivity(), OnItemClickListener {
    /**
     * Created on first use; it is attached to the view only after the carrier list loads
     * successfully.
     */
    private val adapter: BaseBindingAdapter<LoadCarrierEntity.Carrier, PrefItemBinding> by lazy { CarrierAdapter(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_pick_pref
    }

    override fun initData() {
        val toolBar = findViewById<BaseToolBar>(R.id.toolbar)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        setupToolBarWithRes(toolBar, R.string.load)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(RecyclerViewDivider(this, "#e1e1e1"))

        OkHttpCanceller.createRequest()
            .url("wms/rf/load/getCarrierSelect")
            .withDialog(progressDialog)
            .execute(object : HttpCallback<LoadCarrierEntity>(){
                override fun onError(s: String) {
                    showLongToast(s)
                }

                override fun onSuccess(t: LoadCarrierEntity?, s: String) {
                    when{
                        null == t ->
                            showLongToast(s)
                        t.isError ->
                            showLongToast(t.msg)
                        else ->{
                            // Because the adapter and listener are attached only here, a failed
                            // request leaves no rows to show or tap.
                            adapter.setOnItemClickListener(this@LoadActivity)
                            recyclerView.adapter = adapter
                            adapter.setItems(t.data)
                        }
                    }
                }

            })

    }
    /**
     * Sends selection down the same path as a tap, so both lead to the getLoad request.
     */
    override fun onItemSelected(position: Int){
        onItemClick(position)
    }

    override fun onItemClick(position: Int) {
        OkHttpCanceller.createRequest()
            .url("wms/rf/load/getLoad")
            .withDialog(progressDialog)
            .param("carrierCode", adapter.getItem(position).code)
            .execute(object : HttpCallback<LoadEntity>(){
                override fun onError(s: String) {
                    this@LoadActivity.showLongToast(s)
                }

                override fun onSuccess(t: LoadEntity?, s: String) {
                    when{
                        null == t ->
                            showLongToast(s)
                        t.isError ->
                            showLongToast(t.msg)
                        else ->{
                            // Both values are stored before the next screen is opened.
                            ServiceLocator.instance().put(ReceiptKeys.LOAD_CARRIER, adapter.getItem(position))
                            ServiceLocator.instance().put(ReceiptKeys.LOAD_ENTITY, t)
                            openActivity(AddToLoadActivity::class.java)
                        }
                    }
                }

            })
    }
}
