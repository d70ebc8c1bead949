/*
 * Binds a saved AMapTip into a history row, showing its name and address, and hides the address
 * view when the address is null or empty.
 */
package com.zallerix.map.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mycommonsdk.amploc.room.bean.AMapTip
import com.zallerix.map.R

class RouteHistoryAdapter(layoutId: Int) : BaseQuickAdapter<AMapTip, BaseViewHolder>(layoutId) {
    override fun convert(baseViewHolder: BaseViewHolder, item: AMapTip) {
        baseViewHolder.setText(R.id.tvBusName, item.name)
        baseViewHolder.setText(R.id.tvBusInfo, item.address)
        val address: String? = item.address
        baseViewHolder.setGone(R.id.tvBusInfo, null == address || address.isEmpty())
    }
}
