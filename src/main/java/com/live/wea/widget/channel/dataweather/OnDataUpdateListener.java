/*
 * Callback interface that receives an updated data object of any type.
 */
package com.live.wea.widget.channel.dataweather;

public interface OnDataUpdateListener {
    void onDataUpdate(Object obj);
}
