/*
 * Keeps a process-wide table of event listeners keyed by int event type, holding each listener
 * through a WeakReference so registering alone does not keep it alive. A reverse map from listener
 * to the types it joined lets unregisterAll find every list to clean. register and registerAll
 * fill both maps. The dispatch methods post work to the Android main thread, where they call
 * onEvent on each live listener and prune cleared or finished entries. currentType keeps the last
 * type given to setCurrentAndDispatch so that dispatchCurrent can resend it. Every change this
 * code makes to the two maps is done while locked on listenersByType.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseArray;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import fenladex.xwms.hd.base.AIBase;

public class ListenerRegistry {
    /**
     * 以"每一个不同的listenerType可监听的多个sender"作为数据源
     */
    public final static SparseArray<LinkedList<Reference<Listener>>> listenersByType = new SparseArray<>();
    /**
     * 以"每一个sender可能监听的多个listenerType"作为数据源
     */
    public final static Map<Listener, Set<Integer>>                   typesByListener     = new WeakHashMap<>();

    /**
     * Returns the same object that the other methods lock on, so the dispatch tasks and the
     * registration methods exclude each other; the raw SparseArray type is why each caller casts
     * the list back.
     */
    public static SparseArray getListenersByType() {
        return listenersByType;
    }

    /**
     * 当前事件监听类型
     */
    public static         int                                         currentType         = 0;

    /**
     * 删除所有注册监听
     */
    public static void clearAll() {
        // Both maps are emptied under one lock, so no dispatch or registration sees one cleared
        // and not the other; currentType is left unchanged.
        synchronized (listenersByType) {
            listenersByType.clear();
            typesByListener.clear();
        }
    }

    /**
     * 向所有监听了该类型的监听者发送事件
     * @param listenerType 事件类型
     */
    public static void dispatchEvent(final int listenerType) {
        // Delivery is posted to the main thread, so this returns at once and onEvent runs later;
        // the list is read when the task runs, so listeners registered before then also receive
        // the event.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // onEvent runs while the lock is held, so a listener that registers or unregisters
                // from inside onEvent takes the same lock again on the same thread, which Java's
                // reentrant monitors allow.
                synchronized (getListenersByType()) {
                    List<Reference<Listener>> listeners = (LinkedList<Reference<Listener>>) getListenersByType().get(listenerType);
                    if (listeners == null) {
                        return;
                    } else if (listeners.size() == 0) {
                        return;
                    }
                    // Iterating a copy lets the loop remove entries from the stored list without a
                    // ConcurrentModificationException; remove(ref) matches by identity because
                    // Reference does not override equals.
                    for (Iterator<Reference<Listener>> it = new LinkedList<>(listeners).iterator(); it.hasNext(); ) {
                        Reference<Listener> ref = it.next();
                        if (ref == null || ref.get() == null) {
                            listeners.remove(ref);
                            continue;
                        }
                        // A finished listener is skipped either way, but only a finished Activity
                        // is dropped; other finished listeners stay registered and are called
                        // again once isFinished returns false.
                        if (ref.get().isFinished(listenerType)) {
                            //Activity生命周期结束的listener，移除掉
                            if (ref.get() instanceof Activity) {
                                listeners.remove(ref);
                            }
                            continue;
                        }
                        try {
                            ref.get().onEvent(listenerType);
                        } catch (Throwable tr) {
                            listeners.remove(ref);
                            tr.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 与currentType相关的事件类型
     */
    public static void dispatchCurrent() {
        // While AIBase.isLoading() is false, only EVENT_NOT_READY is dispatched and currentType is
        // not resent.
        if (!AIBase.isLoading()) {
            dispatchEvent(AppConstants.EVENT_NOT_READY);
            return;
        }
        // Zero is the initial value and means no current type; clearAll does not reset it.
        if (currentType != 0) {
            // Re-sends the event of the current type to its listeners.
            dispatchEvent(currentType);
        }
    }

    /**
     * 根据优先级排序，向所有监听了该事件类型的监听者发送事件
     * @param listenerType 事件类型
     */
    public static void dispatchSorted(final int listenerType) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                synchronized (getListenersByType()) {
                    // The list is sorted in place, so the priority order stays in the stored list
                    // and later dispatchEvent and dispatchReverse calls walk it in that order too.
                    List<Reference<Listener>> listeners = (LinkedList<Reference<Listener>>) getListenersByType().get(listenerType);
                    if (listeners == null) {
                        return;
                    } else if (listeners.size() == 0) {
                        return;
                    }
                    //sort
                    Collections.sort(listeners, new Comparator<Reference<Listener>>() {
                        @Override
                        public int compare(Reference<Listener> o1, Reference<Listener> o2) {
                            // Cleared references sort after live ones, and two cleared ones
                            // compare equal, so the loop below meets and removes them last.
                            if (o1.get() == null) {
                                return o2.get() == null ? 0 : 1;
                            }
                            if (o2.get() == null) {
                                return -1;
                            }
                            int s2 = o2.get().getPriority(listenerType);
                            int s1 = o1.get().getPriority(listenerType);
                            // Higher priority comes first: with o1 at 5 and o2 at 2 this returns 2
                            // - 5 = -3, putting o1 ahead; Collections.sort is stable, so equal
                            // priorities keep their registration order.
                            return s2 - s1;
                        }
                    });
                    for (Iterator<Reference<Listener>> it = new LinkedList<>(listeners).iterator(); it.hasNext(); ) {
                        Reference<Listener> ref = it.next();
                        if (ref == null || ref.get() == null) {
                            listeners.remove(ref);
                            continue;
                        }
                        if (ref.get().isFinished(listenerType)) {
                            //Activity生命周期结束的listener，移除掉
                            if (ref.get() instanceof Activity) {
                                listeners.remove(ref);
                            }
                            continue;
                        }
                        try {
                            ref.get().onEvent(listenerType);
                        } catch (Throwable tr) {
                            tr.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 倒序遍历，发送事件
     *
     * @param listenerType 事件类型
     */
    public static void dispatchReverse(final int listenerType) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                synchronized (getListenersByType()) {
                    List<Reference<Listener>> listeners = (LinkedList<Reference<Listener>>) getListenersByType().get(listenerType);
                    if (listeners == null) {
                        return;
                    } else if (listeners.size() == 0) {
                        return;
                    }
                    // Walking indices from the end lets remove(i) drop an entry without shifting
                    // any index still to be visited; with three entries, removing index 2 leaves
                    // indices 0 and 1 where they were.
                    for (int i = listeners.size() - 1; i >= 0; i--) {
                        Reference<Listener> ref = listeners.get(i);
                        if (ref == null || ref.get() == null) {
                            listeners.remove(i);
                            continue;
                        }
                        // A finished listener gets no onEvent call; only a finished Activity is
                        // also removed.
                        if (ref.get().isFinished(listenerType)) {
                            //Activity生命周期结束的listener，移除掉
                            if (ref.get() instanceof Activity) {
                                listeners.remove(i);
                            }
                        } else {
                            try {
                                ref.get().onEvent(listenerType);
                            } catch (Throwable tr) {
                                tr.printStackTrace();
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * 需要先切换当前事件状态，再发送事件
     * @param listenerType 事件类型
     */
    public static void setCurrentAndDispatch(final int listenerType) {
        // Setting the type that is already current does nothing, so only the first of two equal
        // calls dispatches. currentType changes on the calling thread before delivery is posted,
        // so dispatchCurrent sees the new type even before any onEvent runs.
        if (listenerType == currentType) {
            return;
        }
        currentType = listenerType;
        // From here delivery matches dispatchEvent, including removing a listener whose onEvent
        // throws.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                synchronized (getListenersByType()) {
                    List<Reference<Listener>> listeners = (LinkedList<Reference<Listener>>) getListenersByType().get(listenerType);
                    if (listeners == null) {
                        return;
                    } else if (listeners.size() == 0) {
                        return;
                    }
                    for (Iterator<Reference<Listener>> it = new LinkedList<>(listeners).iterator(); it.hasNext(); ) {
                        Reference<Listener> ref = it.next();
                        if (ref == null || ref.get() == null) {
                            listeners.remove(ref);
                            continue;
                        }
                        if (ref.get().isFinished(listenerType)) {
                            //Activity生命周期结束的listener，移除掉
                            if (ref.get() instanceof Activity) {
                                listeners.remove(ref);
                            }
                            continue;
                        }
                        try {
                            ref.get().onEvent(listenerType);
                        } catch (Throwable tr) {
                            listeners.remove(ref);
                            tr.printStackTrace();
                        }
                    }
                }

            }
        });

    }

    /**
     * 注册监听
     * @param listenerType 事件类型
     * @param listener     监听者
     */
    public static void register(final int listenerType, final Listener listener) {
        // A null listener is ignored, and an Activity already finished for this type is not added;
        // other finished listeners are still accepted.
        if (listener == null) {
            return;
        }
        //生命周期已结束的Activity不再注册
        if (listener instanceof Activity && listener.isFinished(listenerType)) {
            return;
        }
        synchronized (listenersByType) {
            //使用弱引用保存监听者
            LinkedList<Reference<Listener>> listeners = listenersByType.get(listenerType);
            // The first registration for a type creates and stores its list; an existing empty
            // list just receives the new reference.
            if (listeners == null) {
                listeners = new LinkedList<>();
                listenersByType.put(listenerType, listeners);
                listeners.add(new WeakReference<Listener>(listener));
            } else if (listeners.size() == 0) {
                listeners.add(new WeakReference<Listener>(listener));
            } else {
                // One pass over an existing list prunes cleared references and finished Activities
                // and looks for this same object; finding it returns before the add, so a listener
                // appears at most once per type.
                for (Iterator<Reference<Listener>> it = listeners.iterator(); it.hasNext(); ) {
                    Reference<Listener> ref = it.next();
                    if (ref == null || ref.get() == null) {
                        it.remove();
                        continue;
                    }
                    //排除 同一个对象的意外重复添加
                    if (ref.get() == listener) {
                        // Returning here also leaves typesByListener untouched for this call.
                        return;
                    }
                    //移除掉失效的Activity引用(由于静态引用的存在，不会立即被垃圾回收)
                    if (ref.get().isFinished(listenerType) && ref.get() instanceof Activity) {
                        it.remove();
                    }
                }
                listeners.add(new WeakReference<Listener>(listener));
            }
            // The reverse map records the type so unregisterAll can reach every list this listener
            // joined; the LinkedHashSet ignores a type added twice and keeps first-registration
            // order. Because the key is held weakly, the entry disappears once the listener is
            // garbage collected.
            Set<Integer> typeSet = typesByListener.get(listener);
            if (typeSet == null) {
                typeSet = new LinkedHashSet<>();
                typesByListener.put(listener, typeSet);
            }
            typeSet.add(listenerType);
        }

    }



    /**
     * 注册监听
     * @param listenerTypes 事件类型
     * @param listener     监听者
     */
    public static void registerAll(final int[] listenerTypes, final Listener listener) {
        // Registers the listener for each type in turn, with the same per-type steps as register;
        // the finished-Activity check uses only the first type in the array.
        if (listener == null) {
            return;
        }
        // Rejecting a null or empty array is what makes listenerTypes[0] in the next check valid.
        if (listenerTypes == null || listenerTypes.length == 0) {
            return;
        }
        //生命周期已结束的Activity不再注册
        if (listener instanceof Activity && listener.isFinished(listenerTypes[0])) {
            return;
        }
        // The lock is taken anew for each type, so other threads may register, unregister or
        // dispatch between two types of one call; a type repeated in the array finds the listener
        // already present and is skipped.
        types: for (int i = 0, size = listenerTypes.length; i < size; i++) {
            int listenerType = listenerTypes[i];
            synchronized (listenersByType) {
                //使用弱引用保存监听者
                LinkedList<Reference<Listener>> listeners = listenersByType.get(listenerType);
                if (listeners == null) {
                    listeners = new LinkedList<>();
                    listenersByType.put(listenerType, listeners);
                    listeners.add(new WeakReference<Listener>(listener));
                } else if (listeners.size() == 0) {
                    listeners.add(new WeakReference<Listener>(listener));
                } else {

                    for (Iterator<Reference<Listener>> it = listeners.iterator(); it.hasNext(); ) {
                        Reference<Listener> ref = it.next();
                        if (ref == null || ref.get() == null) {
                            it.remove();
                            continue;
                        }
                        //排除 同一个对象的意外重复添加
                        if (ref.get() == listener) {
                            // Already registered for this type; go on with the next type.
                            continue types;
                        }
                        //移除掉失效的Activity引用(由于静态引用的存在，不会立即被垃圾回收)
                        if (ref.get().isFinished(listenerType) && ref.get() instanceof Activity) {
                            it.remove();
                        }
                    }
                    listeners.add(new WeakReference<Listener>(listener));
                }
                Set<Integer> typeSet = typesByListener.get(listener);
                if (typeSet == null) {
                    typeSet = new LinkedHashSet<>();
                    typesByListener.put(listener, typeSet);
                }
                typeSet.add(listenerType);
            }

        }
    }

    /**
     * 取消注册监听
     * @param listenerType 事件类型
     * @param listener     监听者
     */
    public static void unregister(final int listenerType, final Listener listener) {
        // Only this type's list is edited here; the type stays in the listener's set in
        // typesByListener.
        if (listener == null) {
            return;
        }
        synchronized (listenersByType) {
            LinkedList<Reference<Listener>> listeners = listenersByType.get(listenerType);
            if (listeners == null) {
                return;
            } else if (listeners.size() == 0) {
                return;
            }
            // Besides the match, this pass drops cleared references and any listener finished for
            // this type, Activity or not; it stops at the first match, so entries after it are not
            // swept.
            for (Iterator<Reference<Listener>> it = listeners.iterator(); it.hasNext(); ) {
                Reference<Listener> ref = it.next();
                if (ref == null || ref.get() == null || ref.get().isFinished(listenerType)) {
                    it.remove();
                    continue;
                }
                if (ref.get() == listener) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * 取消该事件监听的所有事件类型
     * @param listener 注册的事件类型
     */
    public static void unregisterAll(final Listener listener) {
        // Uses the reverse map to visit only the types this listener registered for; a listener
        // that was never registered, or whose entry was already collected, leaves nothing to do.
        if (listener == null) {
            return;
        }
        synchronized (listenersByType) {
            if (!typesByListener.containsKey(listener)) {
                return;
            }
            Set<Integer> typeSet = typesByListener.get(listener);
            // A key with a null or empty set is removed, since it names no list to clean.
            if (typeSet == null || typeSet.size() == 0) {
                typesByListener.remove(listener);
                return;
            }
            for (Iterator<Integer> it = typeSet.iterator(); it.hasNext(); ) {
                Integer listenerType = it.next();
                LinkedList<Reference<Listener>> listeners = listenersByType.get(listenerType);
                if (listeners == null || listeners.size() == 0) {
                    continue;
                }
                // As in unregister, the pass also drops cleared references and listeners finished
                // for the type, and it stops at the first match because a listener is stored at
                // most once per type.
                for (Iterator<Reference<Listener>> it2 = listeners.iterator(); it2.hasNext(); ) {
                    Reference<Listener> ref = it2.next();
                    if (ref == null || ref.get() == null || ref.get().isFinished(listenerType)) {
                        it2.remove();
                        continue;
                    }
                    if (ref.get() == listener) {
                        //listeners是listenersByType数组中的
                        it2.remove();
                        break;
                    }
                }
            }
            typeSet.clear();
            // Removing the key drops this listener's entry from the map.
            typesByListener.remove(listener);
        }
    }
}
