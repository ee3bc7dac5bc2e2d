/*
 * Fetches the check-in preferences from the server and lets the user pick one to start a blind
 * receipt. Picking a preference stores it in the service locator under CHECK_IN_PREF and in
 * Session, then opens the receipt code screen. The tap path and the single-result path both do
 * this same pair of steps. If no preferences come back, a permission error is shown; if exactly
 * one comes back, the list is skipped and this screen finishes.
 */
package fenladex.xwms.hd.activity.blindReceipt

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.PrefItemBinding
import fenladex.xwms.hd.entity.checkin.CheckInPrefEntity
import unnamed.OkHttpCanceller
import unnamed.ReceiptKeys
import unnamed.HttpCallback
import unnamed.ServiceLocator
import unnamed.Session

class BlindCheckInPrefActivity : BaseKtActivity() {

    /**
     * The adapter is created lazily; rows alternate backgrounds by position parity, so position 0
     * gets white_wave and position 1 gets spilt_wave.
     */
    private val adapter by lazy {
        object : BaseBindingAdapter<CheckInPrefEntity, PrefItemBinding>(this) {
            override fun getLayoutId(): Int {
                return R.layout.pref_item
            }

            override fun bindItem(t: CheckInPrefEntity?, bind: PrefItemBinding?, pos: Int) {
                bind?.label?.setText(t?.getName())
                if (pos % 2 == 1) {
                    bind?.layoutRoot?.setBackgroundResource(R.drawable.spilt_wave)
                } else {
                    bind?.layoutRoot?.setBackgroundResource(R.drawable.white_wave)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blind_pref
    }

    override fun initData() {
        val toolbar = findViewById<BaseToolBar>(R.id.toolbar)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        setupToolBarWithRes(toolbar, R.string.receipt_pref)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        adapter.setOnItemClickListener { id ->
            val pref = adapter.getData().getOrNull(id) ?: return@setOnItemClickListener

            ServiceLocator.instance().put(ReceiptKeys.CHECK_IN_PREF, pref)
            Session.setCurrentPref(pref)

            // This path does not finish, so pressing back returns to the list, unlike the
            // single-preference path below.
            openActivity(BlindInReceiptCodeActivity::class.java)
        }

        loadPrefs()
    }

    fun loadPrefs() {
        OkHttpCanceller.createRequest()
            .url("wms/tm/checkIn/pref")
            .tag(requestTag())
            .execute(object : HttpCallback<List<CheckInPrefEntity>>() {
                override fun onError(msg: String?) {
                    showMessage(msg)
                }

                override fun onSuccess(
                    result: List<CheckInPrefEntity>?,
                    msg: String?
                ) {
                    // A null or empty result both lead to lack_pref_permissions and leave the list
                    // empty.
                    if (result.isNullOrEmpty()) {
                        showErrorMsgRes(R.string.lack_pref_permissions)
                    } else if (result.size == 1) {
                        val pref = result[0]

                        ServiceLocator.instance().put(ReceiptKeys.CHECK_IN_PREF, pref)
                        Session.setCurrentPref(pref)

                        openActivity(BlindInReceiptCodeActivity::class.java)
                        finish()
                    } else {
                        // Two or more preferences fill the list and wait for a tap.
                        adapter.setItems(result)
                    }
                }

            })
    }

}
