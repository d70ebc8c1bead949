package com.mycommonsdk.amploc.room.bean

/** A place from the map's input tips: what the route screen shows, picks and keeps in its history. */
data class AMapTip(
    val poiId: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double
)
