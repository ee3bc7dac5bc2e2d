/*
 * Process-wide singleton created eagerly in its companion and reached through instance(). Screens
 * share the user, tenant db, warehouse JSON, menu tree and a concurrent key/value map through it.
 * A reader of the map sees whatever the last writer stored under that key.
 */
package unnamed

import fenladex.xwms.hd.entity.MenusItem
import fenladex.xwms.hd.entity.UserEntity
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's one shared state holder: the signed-in user, the chosen warehouse (kept as the JSON
 * `{"warehouse":"<code>"}` that request filters read), the menu tree, and a key/value store that
 * hands objects from one screen to the next (keys in [ReceiptKeys]).
 */
class ServiceLocator private constructor() {
    /**
     * ConcurrentHashMap rejects null values, which is why put turns a null into a remove.
     */
    private val store = ConcurrentHashMap<String, Any>()
    private var user: UserEntity? = null

    /**
     * Tenant database id returned by the sign-in.
     */
    var db: String? = null
        private set
    /**
     * Holds an empty JSON object until a warehouse is set.
     */
    private var warehouseJson = "{}"

    /**
     * Menu tree the injection helpers look parameters up in.
     */
    val menus: MutableList<MenusItem> = ArrayList()

    /**
     * Storing null removes the key.
     */
    fun put(key: String, value: Any?) {
        if (value == null) store.remove(key) else store[key] = value
    }

    /**
     * A missing key reads as null, the same as a removed one; callers cast the result themselves.
     */
    operator fun get(key: String): Any? = store[key]

    /**
     * Lets Kotlin write locator[key] = value, with the same null-removes rule as put.
     */
    operator fun set(key: String, value: Any?) = put(key, value)

    /**
     * Drops every hand-off value; the user and the warehouse stay.
     */
    fun clear() = store.clear()

    fun currentUser(): UserEntity? = user

    /**
     * Null signs the user out.
     */
    fun saveUser(user: UserEntity?) {
        this.user = user
    }

    fun saveDb(db: String?) {
        this.db = db
    }

    fun getWarehouseJson(): String = warehouseJson

    fun setWarehouseJson(json: String) {
        warehouseJson = json
    }

    /**
     * Finds the menu item whose action or id is the key, searching the whole tree depth first.
     */
    fun findMenuItem(key: String?): MenusItem? = findMenuItem(menus, key)

    private fun findMenuItem(items: List<MenusItem>?, key: String?): MenusItem? {
        // Each item is checked before its children, so a matching parent wins over a matching
        // child. A null key matches the first item whose action or id is null.
        for (item in items ?: return null) {
            if (item.action == key || item.id == key) return item
            findMenuItem(item.itemList, key)?.let { return it }
        }
        return null
    }

    companion object {
        private val INSTANCE = ServiceLocator()

        @JvmStatic
        fun instance(): ServiceLocator = INSTANCE
    }
}
