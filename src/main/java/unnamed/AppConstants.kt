/*
 * Collects the integer codes that ListenerRegistry senders and receivers agree on, grouped by
 * screen area in numeric bands of ten, plus page-mode values from 100 up. A receiver tells events
 * apart only by number, so two constants with the same value are one event.
 */
package unnamed

/**
 * Event types sent through [ListenerRegistry] (each sender and its receivers use the same
 * constant; the values only need to differ from each other, and 0 means "no current event"),
 * and the page modes some screens are opened in.
 */
object AppConstants {
    // Voice assistant state, shown by the toolbar's microphone icon.
    const val EVENT_LISTENING_START = 1
    const val EVENT_LISTENING_END = 2
    const val EVENT_NOT_READY = 3

    // Shortcuts (voice commands) that open a business menu, and sign-out.
    const val MENU_RECEIPT = 10
    const val MENU_CANCEL_RECEIPT = 11
    const val MENU_QUICK_PUTAWAY = 12
    const val MENU_QUICK_SHIPMENT = 13
    const val MENU_PICKING = 14
    const val MENU_MULTI_OWNER_PICK = 15
    const val MENU_REPLENISHMENT = 16
    const val MENU_STOCK_TRANSFER = 17
    const val MENU_STAGE = 18
    const val MENU_LOAD = 19
    const val MENU_CANCEL_ORDER = 20
    const val LOG_OUT_EVENT = 21

    // Receipt.
    const val RECEIPT_UPDATED = 30
    const val CANCEL_RECEIPT = 31
    const val RECEIPT_CONFIRMED = 32
    const val SHOW_RECEIPT_DETAIL = 33
    const val EVENT_QUANTITY_CHANGED = 34

    // Picking: task lists and the pick detail screen.
    const val EVENT_TASK_REFRESH = 40
    const val EVENT_TASK_UPDATED = 41
    /**
     * EVENT_PICK_AUTO_NEXT below shares this value, 42, so a receiver of either constant also gets
     * the events of the other.
     */
    const val EVENT_PICK_CONFIRMED = 42
    const val EVENT_NEXT_TASK = 43
    const val EVENT_PICK_DETAIL = 44
    const val PICK_DETAIL_UPDATED = 45
    const val PICK_TASK_RELOADED = 46
    // The same-lot lists hear the pick detail's confirmation under this name.
    const val EVENT_PICK_AUTO_NEXT = EVENT_PICK_CONFIRMED
    const val EVENT_PICK_TASK_LIST = 48
    const val TASK_LIST_RELOAD = 49
    const val EVENT_ORDER_SELECT = 50
    const val EVENT_LOAD_SELECT = 51
    const val EVENT_LOAD_REFRESH = 52
    const val LOAD_LIST_EVENT = 53
    const val REFRESH_LOAD_LIST = 54
    // Sent by a list screen after it reloaded itself (no receiver in tree; kept apart from the
    // events those screens listen for, so a reload does not start another).
    const val EVENT_ORDER_LIST_UPDATED = 55
    const val TASK_LIST_LOADED = 56
    const val EVENT_PICK_TASK_RELOADED = 57
    const val EVENT_LOAD_REFRESHED = 58
    const val LOAD_LIST_REFRESHED = 59
    /**
     * This is 62 rather than 60 because 60 and 61 already belong to the replenishment and shipment
     * group below; a new code must avoid every value already used in this object.
     */
    const val LOAD_LIST_UPDATED = 62

    // Replenishment and shipment.
    const val COMPANY_REFRESH = 60
    const val QUICK_SHIPMENT_CONFIRMED = 61

    // Page modes.
    const val PAGE_STYLE = 100
    const val MODE_DETAIL = 101
    const val DETAIL_LIST = 102
}
