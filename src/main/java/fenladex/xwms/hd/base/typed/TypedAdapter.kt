/*
 * Binds a list of TypedItem rows through data binding, using each item's type as the view type so
 * getLayoutRes picks the layout and bindItem fills it. On each bind the row's position goes into
 * its root view tag, and the shared click and long-click handlers read that tag back to report the
 * position to the registered listeners. Every change to the list calls notifyDataSetChanged, which
 * rebinds all rows and so keeps the tags matching the positions.
 */
package fenladex.xwms.hd.base.typed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import fenladex.xwms.hd.base.BaseBindingHolder
import unnamed.OnItemClickListener
import unnamed.OnItemLongClickListener
import unnamed.TypedItem

abstract class TypedAdapter<T: TypedItem>(ctxt: Context) :
	RecyclerView.Adapter<BaseBindingHolder>()
{
	private val inflater: LayoutInflater = LayoutInflater.from(ctxt)
	val clickHandler: ClickHandler by lazy { ClickHandler(this) }
	private val datas by lazy { mutableListOf<T>() }

	abstract fun getLayoutRes(viewType: Int): Int
	abstract fun bindItem(position: Int, type: Int,
		binding: ViewDataBinding, item: T)

	//RecyclerView.Adapter===========================================================================
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		BaseBindingHolder(DataBindingUtil.inflate(inflater, getLayoutRes(viewType), parent, false))

	override fun getItemViewType(position: Int) = datas[position].type

	override fun getItemCount() = datas.size

	override fun onBindViewHolder(holder: BaseBindingHolder, position: Int) {
		holder.binding.root.tag = position
		holder.binding.root.setOnClickListener(clickHandler)
		holder.binding.root.setOnLongClickListener(longClickHandler)
		bindItem(position, datas[position].type, holder.binding, datas[position])
		holder.binding.executePendingBindings()
	}


	fun getItem(position: Int) = datas[position]

	/**
	 * Returns the live backing list, so changes made through it are not followed by
	 * notifyDataSetChanged.
	 */
	val items get() = datas

	/**
	 * A null or empty list clears the adapter and still notifies.
	 */
	fun setItems(data: List<T>?){
		datas.run {
			clear()
			data?.let { if (it.isNotEmpty()) addAll(it) }
		}
		notifyDataSetChanged()
	}

	fun addItems(data: List<T>?) {
		data?.let { if(it.isNotEmpty()) { datas.addAll(it); notifyDataSetChanged() } }
	}

	fun addItem(data: T?) {
		data?.let { datas.add(it); notifyDataSetChanged() }
	}

	fun insertItem(position: Int, data: T?) {
		data?.let { datas.add(position, it);  notifyDataSetChanged() }
	}

	fun removeItem(position: Int) {
		datas.removeAt(position)
		notifyDataSetChanged()
	}

	fun clearItems() {
		datas.clear()
		notifyDataSetChanged()
	}

	private var itemClickListener: OnItemClickListener? = null
	fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
		this.itemClickListener = itemClickListener
	}

	/**
	 * Reports the clicked position only when a listener is set and the view's tag is an Int;
	 * otherwise the click is ignored.
	 */
	class ClickHandler(private val adapter: TypedAdapter<*>) : View.OnClickListener {
		override fun onClick(v: View?) {
			if (adapter.itemClickListener == null) return

			v?.tag ?: return
			when(v.tag){
				is Int -> adapter.itemClickListener?.onItemClick(v.tag as Int)
			}
		}
	}

	private var itemLongClickListener: OnItemLongClickListener? = null
	fun setOnItemLongClickListener(itemLongClickListener: OnItemLongClickListener?) {
		this.itemLongClickListener = itemLongClickListener
	}

	private val longClickHandler: LongClickHandler by lazy { LongClickHandler(this) }
	class LongClickHandler(private val adapter: TypedAdapter<*>) : View.OnLongClickListener {
		/**
		 * Returns true, consuming the long click, only when a listener is set and the tag is an
		 * Int; otherwise false lets the view's default long-click handling go on.
		 */
		override fun onLongClick(v: View?): Boolean {
			if (adapter.itemLongClickListener == null) return false

			v?.tag ?: return false
			when(v.tag){ is Int ->{ adapter.itemLongClickListener?.onItemLongClick(v.tag as Int); return true}
				else -> return false }
		}
	}
}
