/*
 * Keeps process-wide settings in a singleton: server addresses and tenants come from system
 * properties on each read, while the pick auto-next state is cached. checkPickAutoNext answers
 * from three layers in turn: the flag in pickAutoNext, then the settings map cached by warehouse
 * code, then a server request whose reply fills that map. resetPickAutoNext clears only the flag,
 * and clearQuaCache only the map.
 */
package fenladex.xwms.hd.global

import fenladex.xwms.hd.activity.MainActivity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ApiPaths
import unnamed.HttpCallback
import unnamed.OkHttpCanceller

/**
 * App-wide settings: server addresses and tenants, the kill flag, and the per-warehouse settings
 * read from the server (pick auto-next).
 */
object Config {
    /** Default server: the stand-in backend on this machine. */
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8089/"
    private const val DEFAULT_TENANT = "wms"

    /**
     * Server base URLs (ending in "/"); a setting, taken from the system properties
     * wms.testBaseUrl / wms.prodBaseUrl, else wms.baseUrl, else the default.
     */
    val testBaseUrl: String
        get() = System.getProperty("wms.testBaseUrl") ?: System.getProperty("wms.baseUrl", DEFAULT_BASE_URL)
    /**
     * These are getters, not stored values, so a property set later applies from the next read.
     */
    val prodBaseUrl: String
        get() = System.getProperty("wms.prodBaseUrl") ?: System.getProperty("wms.baseUrl", DEFAULT_BASE_URL)

    /** Tenant (database id, header X-DB) of each server. */
    val testTenant: String
        get() = System.getProperty("wms.testTenant") ?: System.getProperty("wms.tenant", DEFAULT_TENANT)
    val prodTenant: String
        get() = System.getProperty("wms.prodTenant") ?: System.getProperty("wms.tenant", DEFAULT_TENANT)

    /** False while an activity that asks for it (shouldUpdateConfig) is alive. */
    @JvmField
    val killAble = AtomicBoolean(true)

    /** The pick auto-next setting of the current warehouse. */
    @JvmField
    val pickAutoNext = PickAutoNext()

    /** Warehouse settings replies, by warehouse code. */
    private val warehouseSettings = ConcurrentHashMap<String, Map<String, Any?>>()

    /**
     * The volatile flag and the copy-on-write list let one thread write the setting while others
     * read it.
     */
    class PickAutoNext {
        /** Null until read from the server for the current warehouse. */
        @Volatile
        var enabled: Boolean? = null

        /** Key codes that step to the next pick; input fields swallow them. */
        val statusCodes: MutableList<Int> = CopyOnWriteArrayList()
    }

    /** Forgets the pick auto-next setting, so the next check reads it again. */
    fun resetPickAutoNext() {
        // The per-warehouse map is kept, so the next check rebuilds the flag from it without a
        // request unless clearQuaCache ran too.
        pickAutoNext.enabled = null
        pickAutoNext.statusCodes.clear()
    }

    /** Drops the cached per-warehouse settings (before switching warehouse). */
    fun clearQuaCache() {
        warehouseSettings.clear()
    }

    /**
     * Tells [callback] whether pick auto-next is on for the warehouse (the current one when
     * [warehouseCode] is null). The setting is read once from the warehouse settings
     * (keys pickAutoNext "1"/"0" and pickAutoNextKeyCodes "k1,k2"), then kept until reset.
     */
    fun checkPickAutoNext(warehouseCode: String?, callback: (Boolean) -> Unit) {
        // A known flag wins even when warehouseCode names another warehouse.
        pickAutoNext.enabled?.let {
            callback(it)
            return
        }
        val code = warehouseCode ?: MainActivity.currentWarehouse?.code
        // With no warehouse, false is returned and nothing is cached, so a later call tries again.
        if (code == null) {
            callback(false)
            return
        }
        val cached = warehouseSettings[code]
        if (cached != null) {
            callback(applyPickAutoNext(cached))
            return
        }
        OkHttpCanceller.createRequest()
            .url(ApiPaths.PickPaths.warehouseByCodePath)
            .param("warehouseCode", code)
            .execute(object : HttpCallback<Map<String, Any?>?>() {
                // An error caches nothing, so the next check asks the server again.
                override fun onError(result: String?) {
                    callback(false)
                }

                override fun onSuccess(data: Map<String, Any?>?, result: String?) {
                    // A null reply is stored as an empty map, which reads as off with no key
                    // codes.
                    val settings = data ?: emptyMap()
                    warehouseSettings[code] = settings
                    // A reply that comes after the user has switched warehouse is kept for its
                    // warehouse only; the switch has asked for the new one's setting.
                    if (code != MainActivity.currentWarehouse?.code) return
                    callback(applyPickAutoNext(settings))
                }
            })
    }

    private fun applyPickAutoNext(settings: Map<String, Any?>): Boolean {
        // A missing key gives null, which matches neither value, so the setting is off; " TRUE "
        // trims to a match.
        val flag = settings["pickAutoNext"]?.toString()?.trim()
        val enabled = flag == "1" || flag.equals("true", ignoreCase = true)
        pickAutoNext.statusCodes.clear()
        // Entries are trimmed, parsed as numbers and truncated, so "66, 67.0, x" yields 66 and 67
        // and drops x.
        settings["pickAutoNextKeyCodes"]?.toString()?.split(",")?.forEach { key ->
            key.trim().toDoubleOrNull()?.let { pickAutoNext.statusCodes.add(it.toInt()) }
        }
        // Written after the key codes, so a caller that sees a non-null flag finds the list
        // already filled.
        pickAutoNext.enabled = enabled
        return enabled
    }
}
