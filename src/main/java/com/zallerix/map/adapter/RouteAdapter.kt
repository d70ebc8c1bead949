/*
 * Shows route paths as one-line rows, each labelled with its one-based position, total length and
 * total time, and passes row clicks to a callback with the row index.
 */
package com.zallerix.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.amap.api.navi.model.AMapNaviPath
import unnamed.StringDecoder2

open class RouteAdapter(
    context: Context,
    paths: List<AMapNaviPath>,
    private val routeListView: ListView,
    private val action: (Int)->Unit
) :
    ArrayAdapter<AMapNaviPath>(context, 0, paths) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when given; otherwise inflates the platform single-text layout
        // without attaching it, since the list attaches it.
        val view = convertView ?: LayoutInflater.from(context).inflate(
            android.R.layout.simple_list_item_1,
            parent,
            false
        )
        val item = getItem(position)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        // Position 0 is shown as 1; a null item prints null for both length and time.
        textView.text =
            "${StringDecoder2.decode("")}${position + 1}${StringDecoder2.decode("")}${item?.allLength}${StringDecoder2.decode("")}${item?.allTime}${StringDecoder2.decode("")}"
        // The listener is set again on every bind, so a recycled view reports its current
        // position.
        view.setOnClickListener {
            action(position)
        }
        return view
    }
}
