/*
 * Runs the handheld inventory query screen. Four text filters build a quick-find request, and its
 * rows are kept in sources and shown through InvDetailAdapter. Tapping a column header sorts a
 * copy of sources, while map holds the active header's sort state. While binding, the adapter
 * formats quantities through autoConvert, which takes packing units from the row, from unitCache
 * or from the server. initData must run before any lateinit view is touched, and selecting a row
 * hands it to TransferActivity.
 */
package fenladex.xwms.hd.activity.inv

import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.MainActivity
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.QueryCommonEntity
import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity
import fenladex.xwms.hd.widget.CustomEditText

import unnamed.ApiPaths
import unnamed.InvQueryResult
import unnamed.HttpCallback
import unnamed.OkHttpCanceller
import unnamed.Strings
import unnamed.Pinyin
import unnamed.ServiceLocator
import unnamed.ViewUtils
import unnamed.setOnEnterListener

/**
 * 库存查询
 */
class InvQueryActivity : BaseKtActivity() {
    /**
     * Rows from the last successful search, in server order. Sorting always works on a copy, so a
     * cleared sort restores this list.
     */
    private val sources by lazy { mutableListOf<InvQueryResult.Row>() }
    private val adapter by lazy { InvDetailAdapter(this) }
    /**
     * Maps an inventory-status id to its label and is filled by the config request in initData. A
     * null id or label is stored as an empty string.
     */
    internal val cache by lazy { mutableMapOf<String, String>() }
    /**
     * Sort state keyed by header view id. After a sort is applied, onHeaderSort leaves at most one
     * entry here.
     */
    private val map by lazy { mutableMapOf<Int, Int>() }
    /**
     * Packing units keyed by warehouse, company, item and packing code. Later rows with the same
     * key reuse the units once the first reply has arrived.
     */
    val unitCache = mutableMapOf<String, List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit>>()

    override fun getLayoutId() = R.layout.activity_inv_query

    /**
     * The base class's confirm and reset actions run the same paths as the on-screen buttons.
     */
    override fun onConfirm() {
        search()
    }

    override fun onReset() {
        reset.callOnClick()
    }

    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        loc = findViewById(R.id.loc)
        skuName = findViewById(R.id.skuName)
        skuCode = findViewById(R.id.skuCode)
        company = findViewById(R.id.company)
        reset = findViewById(R.id.reset)
        confirm = findViewById(R.id.confirm)
        recyclerView = findViewById(R.id.recyclerView)
        scrollView = findViewById(R.id.scrollView)
        locCode = findViewById(R.id.locCode)
        lot = findViewById(R.id.lot)
        invSts = findViewById(R.id.invSts)
        allocQty = findViewById(R.id.allocQty)
        qty = findViewById(R.id.qty)

        setupToolBarWithRes(toolbar, R.string.inv)

        // Enter on a filter that has text searches at once. On an empty filter it moves focus down
        // the chain loc, skuName, skuCode, company and records the target in focusedEdit, so
        // onFocusGained can restore it.
        loc.setOnEnterListener {
            if (ViewUtils.textOf(loc).isNotEmpty()) {
                search()
            } else {
                focusedEdit = skuName
                skuName.requestFocus()
            }
        }

        skuName.setOnEnterListener {
            if (ViewUtils.textOf(skuName).isNotEmpty()) {
                search()
            } else {
                focusedEdit = skuCode
                skuCode.requestFocus()
            }
        }

        skuCode.setOnEnterListener {
            if (ViewUtils.textOf(skuCode).isNotEmpty()) {
                search()
            } else {
                focusedEdit = company
                company.requestFocus()
            }
        }

        // The last filter always searches, even with every field empty, and then the request
        // carries no LIKE filters.
        company.setOnEnterListener {
            search()
        }

        // Clears the filters, the focus and the shown rows. sources keeps the old rows until the
        // next search clears it.
        reset.setOnClickListener {
            loc.setText("")
            skuName.setText("")
            skuCode.setText("")
            company.setText("")
            focusedEdit = loc
            loc.requestFocus()
            adapter.clearItems()
        }

        confirm.setOnClickListener {
            search()
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener {
            onItemSelected(it)
        }

        // Loads the inventory-status labels once per screen. Until this request answers, the
        // adapter shows raw status codes.
        ConfigDetailRequest()
            .withDialog(progressDialog)
            .execute(object : HttpCallback<List<QueryCommonEntity>>() {
                override fun onError(msg: String?) {
                    showLongToast(msg)
                }

                override fun onSuccess(t: List<QueryCommonEntity>?, srcJson: String?) {
                    t?.forEach {
                        cache[it.id ?: ""] = it.label ?: ""
                    }
                }
            })

        // Each header sorts by its own column. The whole list is passed so the other headers'
        // arrows can be cleared.
        val list = listOf(locCode, lot, invSts, allocQty, qty)
        list.forEach { tv ->
            tv.setOnClickListener {
                onHeaderSort(it.id, tv, list)
            }
        }
    }

    /**
     * Moves one header's sort state on through toggleIndex and shows sources in that order.
     * Example: with locCode sorted, tapping lot stores currentIndex for lot, so map holds two
     * entries and is cleared, leaving only lot's new state.
     */
    private fun onHeaderSort(id: Int, v: TextView, list: List<TextView>) {
        // A header tapped for the first time starts at currentIndex, and that default is stored
        // before toggling.
        val value = map[id] ?: currentIndex.also {
            map[id] = it
        }
        val next = toggleIndex(value)
        list.forEach { tv -> tv.setCompoundDrawables(null, null, null, null) }
        // Toggling back to currentIndex ends sorting: all state is dropped and the server order is
        // shown again.
        if (next == currentIndex) {
            map.remove(id)
            map.clear()
            adapter.clearItems()
            adapter.setItems(sources)
            return
        }
        // A second entry means another header was sorted before. Clearing keeps only this header's
        // state, so only one column is sorted at a time.
        if (map.size > 1) {
            map.clear()
        }
        map[id] = next
        // Sorting a copy keeps sources in server order for the restore above.
        val newList = mutableListOf<InvQueryResult.Row>()
        newList.addAll(sources)
        when (id) {
            // Text columns compare through getSortValueOf, where a null field counts as an empty
            // string, so such rows come first when ascending.
            R.id.locCode, R.id.lot, R.id.invSts -> {
                if (next == firstIndex) {
                    newList.sortBy { getSortValueOf(id, it) }
                } else {
                    newList.sortByDescending { getSortValueOf(id, it) }
                }
            }

            R.id.allocQty -> {
                if (next == firstIndex) {
                    newList.sortBy { it.allocatedQty }
                } else {
                    newList.sortByDescending { it.allocatedQty }
                }
            }

            else -> {
                if (next == firstIndex) {
                    newList.sortBy { it.quantity }
                } else {
                    newList.sortByDescending { it.quantity }
                }
            }
        }

        // The end-side arrow shows the direction, and it is set only after every header's
        // drawables were cleared above.
        if (next == firstIndex) {
            v.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                getDrawable(R.drawable.arrow_up),
                null
            )
        } else {
            v.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                getDrawable(R.drawable.arrow_down),
                null
            )
        }
        adapter.setItems(newList)
    }

    /**
     * Queries location inventory for the current warehouse and session user, filtered by the
     * non-empty text fields. On success the rows go into sources and into the adapter.
     */
    private fun search() {
        // Cleared before sending, so sources never mixes rows from two searches.
        sources.clear()
        val _loc = ViewUtils.textOf(loc)
        val _skuCode = ViewUtils.textOf(skuCode)
        val _skuName = ViewUtils.textOf(skuName)
        val _company = ViewUtils.textOf(company)
        OkHttpCanceller.createRequest()
            .url(ApiPaths.QueryPaths.quickFindPath)
            .params {
                // This list goes into the conditions map before any filter is added. The map holds
                // this same list, so the filters added at the end of the block are still sent.
                val list = mutableListOf<Map<String, Any>>()
                with(it) {
                    put("nodePath", "TaskmanNext.TTX.query:LocationInventoryQuery")
                    put(
                        "sql",
                        "SELECT li.id, li.companyCode, li.locationCode, li.itemName, li.warehouseCode,li.packingCode,li.itemCode, li.lot, li.inventorySts, li.allocatedQty, li.onHandQty quantity, li.attribute1 attribute1, im.csQty, im.plQty FROM location_inventory li INNER JOIN ttx_data_right r ON li.companyCode = r.value2 AND li.warehouseCode = r.value1 INNER JOIN item im ON li.itemCode = im.code AND li.warehouseCode = im.warehouseCode AND li.companyCode = im.companyCode WHERE (li.lockCode = '' OR li.lockCode IS NULL) AND r.tid = 'company' AND _CBT_CONDITION_POINT_CUT('ReadonlyPointCut', 'r') AND _CBT_CONDITION_POINT_CUT('LocationInventoryPointCut', 'li') LIMIT 1000000"
                    )
                    // Counts rows over the same joins and WHERE clause as sql, without the row
                    // limit.
                    put(
                        "countSql",
                        "SELECT COUNT(li.id) FROM location_inventory li INNER JOIN ttx_data_right r ON li.companyCode = r.value2 AND li.warehouseCode = r.value1 INNER JOIN item im ON li.itemCode = im.code AND li.warehouseCode = im.warehouseCode AND li.companyCode = im.companyCode WHERE (li.lockCode = '' OR li.lockCode IS NULL) AND r.tid = 'company' AND _CBT_CONDITION_POINT_CUT('ReadonlyPointCut', 'r') AND _CBT_CONDITION_POINT_CUT('LocationInventoryPointCut', 'li')"
                    )
                    // Conditions for the ReadonlyPointCut name with alias r. value1 must equal the
                    // current warehouse code and user must equal the session user, joined by AND.
                    val readonlyPointCut = mutableMapOf<String, Any>().also { m1 ->
                        with(m1) {
                            val map1 = mapOf("name" to "value1", "op" to "=", "value" to MainActivity.currentWarehouse?.code)
                            val map2 = mapOf("name" to "user", "op" to "=", "value" to (ServiceLocator.instance().currentUser()?.session?.user))
                            put("op", "AND")
                            put("list", listOf(map1, map2))
                        }
                    }
                    // The keys match the names passed to _CBT_CONDITION_POINT_CUT in both SQL
                    // strings.
                    put(
                        "conditions", mapOf(
                            "ReadonlyPointCut" to readonlyPointCut
                            , "LocationInventoryPointCut" to mapOf("op" to "=", "list" to list)
                        )
                    )
                    // One page at index 0 that holds up to 100000 rows.
                    put("pagination", mapOf("pageIndex" to 0, "pageSize" to 100000))
                    put("sort", emptyMap<Any, Any>())
                    // Each filter is a substring match. A location entry of A01 becomes %A01% and
                    // matches any location code that contains A01.
                    if (_loc.isNotEmpty())
                        list.add(mapOf("name" to "locationCode", "value" to "%$_loc%", "op" to "LIKE"))
                    if (_skuCode.isNotEmpty())
                        list.add(mapOf("name" to "itemCode", "value" to "%$_skuCode%", "op" to "LIKE"))
                    if (_skuName.isNotEmpty())
                        list.add(mapOf("name" to "itemName", "value" to "%$_skuName%", "op" to "LIKE"))
                    if (_company.isNotEmpty())
                        list.add(mapOf("name" to "companyCode", "value" to "%$_company%", "op" to "LIKE"))
                }
            }
            .withDialog(progressDialog)
            .execute(object : HttpCallback<InvQueryResult>() {
                override fun onError(msg: String?) {
                    showLongToast(msg)
                }

                // A null body shows the raw JSON. Only code "0" counts as success; any other code
                // shows msg, or the raw JSON when msg is null.
                override fun onSuccess(t: InvQueryResult?, srcJson: String?) {
                    if (t == null) {
                        showLongToast(srcJson)
                    } else {
                        if (t.code == "0") {
                            // The same rows go into sources for later sorting and into the adapter
                            // for display.
                            sources.addAll(t.data ?: listOf())
                            adapter.setItems(t.data ?: listOf())
                        } else {
                            showLongToast(t.msg ?: srcJson)
                        }
                    }
                }
            })
    }

    /**
     * Restores focus to the filter last chosen by the Enter chain or reset, and defaults to loc on
     * first entry.
     */
    override fun onFocusGained() {
        if (focusedEdit == null) {
            focusedEdit = loc
            loc.requestFocus()
        } else {
            focusedEdit?.requestFocus()
        }
    }

    /**
     * Assigned in initData; reading any of these earlier throws.
     */
    private lateinit var toolbar: BaseToolBar
    lateinit var loc: CustomEditText
    lateinit var skuName: CustomEditText
    lateinit var skuCode: CustomEditText
    lateinit var company: CustomEditText
    lateinit var reset: Button
    lateinit var confirm: Button
    lateinit var recyclerView: RecyclerView
    lateinit var scrollView: ScrollView
    lateinit var locCode: TextView
    lateinit var lot: TextView
    lateinit var invSts: TextView
    lateinit var allocQty: TextView
    lateinit var qty: TextView

    private var focusedEdit: CustomEditText? = null

    public override fun onResume() {
        super.onResume()
        // Scheduled on the main thread instead of run inline, so the scroll to the top happens
        // after onResume returns.
        AndroidSchedulers.mainThread().scheduleDirect {
            scrollView.smoothScrollTo(0, 0)
        }
    }

    /**
     * Picks the unit label for a quantity by walking units from the end and treating each unit
     * whose unitQty fits as a candidate. ea keeps the first fitting unit, and cs and pl keep the
     * fitting units coded CS and PL. Example with unitQty 1, 12 (CS) and 120 (PL): 30 returns cs's
     * name. 150 returns pl's name, then "( 10" and cs's name, since 120/12 is 10.
     */
    private fun formatUnitName(it: Int?, units: List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit>?): String {
        // A null quantity gives an empty label, and missing units or a zero quantity give the ea
        // string resource.
        if (it == null) {
            return ""
        } else if (units.isNullOrEmpty()) {
            return Strings.getString(R.string.ea)
        } else if (it == 0) {
            return Strings.getString(R.string.ea)
        }
        var ea: ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit? = null
        var cs: ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit? = null
        var pl: ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit? = null
        units.reversed().forEach { unit ->
            if (it >= unit.unitQty) {
                if (ea == null) {
                    ea = unit
                }
                if (unit.unitCode == "CS") {
                    cs = unit
                } else if (unit.unitCode == "PL") {
                    pl = unit
                }
            }
        }
        return when {
            ea == null -> {
                Strings.getString(R.string.ea)
            }

            pl == null -> {
                if (cs != null) {
                    cs!!.unitName
                } else {
                    ea!!.unitName
                }
            }

            else -> {
                var csName = ""
                // csQty stays 1 when no CS unit fits, so plQty is then pl's own unitQty.
                var csQty = 1
                if (cs != null) {
                    csName = cs!!.unitName ?: ""
                    csQty = cs!!.unitQty
                }
                val plName = pl!!.unitName
                val plQty = pl!!.unitQty / csQty
                "$plName ( $plQty$csName )"
            }
        }
    }

    /**
     * Splits a quantity into unit counts, walking units from the end and skipping any unit larger
     * than what is left. Example with unitQty 120, 12 and 1 reached in that order: 150 gives 1 of
     * the first (30 left), 2 of the second (6 left) and 6 of the last. Each count is followed by
     * its unitName with no separator.
     */
    fun formatQuantity(it: Int?, units: List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit>?): String {
        // Null gives an empty string, missing units give the plain number, and zero gives the text
        // 0.
        if (it == null) {
            return ""
        } else if (units.isNullOrEmpty()) {
            return it.toString()
        } else if (it == 0) {
            return "0"
        }
        val buff = StringBuffer()
        var last: Int = it
        for (p in units.reversed()) {
            if (last < p.unitQty) {
                continue
            }
            buff.append(last / p.unitQty)
            buff.append(p.unitName)
            last %= p.unitQty
            // Stops once nothing is left. A remainder smaller than every unitQty is dropped.
            if (last == 0) {
                break
            }
        }
        return buff.toString()
    }

    /**
     * Appends each character's Pinyin.normalize form until the accumulated text contains key, then
     * returns the original characters after that position. Example: if key first appears once
     * index 2 is added, the result is src from index 3. A match on the last character, or no
     * match, gives an empty string.
     */
    private fun substringAfter(src: String, key: String): String {
        val buff = StringBuffer()
        src.toCharArray().forEachIndexed { index, c ->
            buff.append(Pinyin.normalize(c.toString()))
            if (buff.contains(key)) {
                buff.setLength(0)
                return if (index + 1 < src.toCharArray().size) {
                    for (i in index + 1 until src.toCharArray().size) {
                        buff.append(src.toCharArray()[i])
                    }
                    buff.toString()
                } else {
                    ""
                }
            }
        }
        return ""
    }

    /**
     * Fills the row's qty, allcQty and unit text so later binds reuse them, then calls func with
     * allocated, on-hand and unit text. A null row gets three empty strings at once. Otherwise
     * func runs when the units arrive, which may be after a network reply.
     */
    internal fun autoConvert(e: InvQueryResult.Row?, func: (String, String, String) -> Unit) {
        e ?: let {
            func("", "", "")
            return
        }
        loadUnits(e) { units ->
            val total = e.qty
            // Only empty fields are computed, and a value already on the row is kept.
            if (total.isNullOrEmpty()) {
                e.qty = formatQuantity(e.quantity, units)
            }
            val alloc = e.allcQty
            if (alloc.isNullOrEmpty()) {
                e.allcQty = formatQuantity(e.allocatedQty, units)
            }
            val unit = e.unit
            if (unit.isNullOrEmpty()) {
                e.unit = formatUnitName(e.quantity, units)
            }
            func(e.allcQty, e.qty, e.unit)
        }
    }

    /**
     * Hands func the item's packing units from the first source that has them: the row's own
     * units, then unitCache, then a unit-codes request. The key joins warehouse, company, item and
     * packing code with hyphens, and a null packing code appears as the word null.
     */
    fun loadUnits(e: InvQueryResult.Row?, func: (List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit>) -> Unit) {
        e?.units?.let {
            if (it.isNotEmpty()) {
                func(it)
                return
            }
        }
        val wc = e?.warehouseCode ?: ""
        val cc = e?.companyCode ?: ""
        val ic = e?.itemCode ?: ""
        val key = "$wc-$cc-$ic-${e?.packingCode}"
        val pl = unitCache[key]
        if (pl == null) {
            OkHttpCanceller.createRequest()
                .url(ApiPaths.unitCodesPath)
                .param("warehouseCode", e?.warehouseCode)
                .param("companyCode", e?.companyCode)
                .param("itemCode", e?.itemCode)
                .param("packingCode", e?.packingCode)
                .param("showUnitQty", true)
                .execute(object : HttpCallback<List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit>>() {
                    // On failure func is never called, so the row's quantity texts stay unset.
                    override fun onError(msg: String?) {
                        showLongToast(msg)
                    }

                    override fun onSuccess(t: List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit>?, srcJson: String?) {
                        // A null reply is cached and passed on as an empty list, which the
                        // formatters treat as having no units.
                        unitCache[key] = t ?: listOf()
                        e?.units = t
                        func(t ?: listOf())
                    }

                    // Copies each unit's id into unitCode, which formatUnitName compares with CS
                    // and PL.
                    override fun onParse(t: List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit>?) {
                        t?.forEach {
                            it.unitCode = it.id
                        }
                    }
                })
        } else {
            func(pl)
        }
    }

    /**
     * Returns the sort key for the three text columns; any other id gives an empty string.
     */
    private fun getSortValueOf(id: Int, row: InvQueryResult.Row): String {
        return when (id) {
            R.id.locCode -> row.locationCode ?: ""
            R.id.lot -> row.lot ?: ""
            R.id.invSts -> row.inventorySts ?: ""
            else -> ""
        }
    }

    /**
     * Ignores positions past the end of the current list. Otherwise it passes the row through
     * TransferActivity.selectedItem, empties both the list and sources, and opens that screen.
     */
    override fun onItemSelected(pos: Int) {
        val the = adapter.data.getOrNull(pos) ?: return
        TransferActivity.selectedItem = the
        adapter.clearItems()
        sources.clear()
        openActivity(TransferActivity::class.java)
    }
}
