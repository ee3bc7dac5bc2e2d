/*
 * Filters LoadSelectActivity's selected tasks by an id fragment off the main thread and shows the
 * matches, while an empty input restores the full list.
 */
package fenladex.xwms.hd.activity.pick

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import fenladex.xwms.hd.entity.pick.PickTaskEntity.PickTaskItem

class LoadSearchHandler(private val activity: LoadSelectActivity, private val atom: AtomicInteger) : (String)-> Unit {
    override fun invoke(input: String) {
        // 切换线程处理
        if (input.isEmpty()) {
            activity.refreshList()

        } else {
            // 后台线程
            Schedulers.io().scheduleDirect {
                // 在rxjava线程处理
                val id = atom.incrementAndGet()
                val listShow = mutableListOf<PickTaskItem>()

                LoadSelectActivity.selectedTasks?.forEach {
                    // The match can fall anywhere in the decimal id, so "23" keeps id 10234.
                    // Status 900 items are left out, as in refreshList.
                    if (it.taskStatus != 900 && it.id.toString().contains(input)) {
                        listShow.add(it)
                    }
                }

                // 主线程返回
                AndroidSchedulers.mainThread().scheduleDirect {
                    if (id == atom.get()) {
                        activity.adapter.setItems(listShow)
                    }
                }
            }
        }
    }
}
