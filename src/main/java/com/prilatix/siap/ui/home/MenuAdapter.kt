/*
 * Shows menu entries, each with a name and an icon, and runs the entry's own action when its row
 * is tapped. setMenuList replaces the whole list and redraws every row. The list starts empty, so
 * nothing shows until it is called.
 */
package com.prilatix.siap.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilatix.siap.databinding.ItemMenuBinding

class MenuAdapter : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {
    private var menuList= listOf<MenuModel>()

    fun setMenuList(menuList: List<MenuModel>){
        this.menuList= menuList
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menu=menuList[position]
        holder.bind(menu)
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    inner class ViewHolder(private val binding: ItemMenuBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(menu: MenuModel){
            binding.apply {
                tvMenu.text= menu.name
                ivMenu.setImageResource(menu.icon)
                // The listener captures this row's menu, so rebinding a recycled row replaces it
                // with the new entry's action.
                root.setOnClickListener {
                    menu.action.invoke()
                }
            }
        }
    }
}
