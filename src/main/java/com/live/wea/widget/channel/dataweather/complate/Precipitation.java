/*
 * Holds one precipitation slot, with its time label and chance, bound from JSON.
 */
package com.live.wea.widget.channel.dataweather.complate;

public class Precipitation {
	public String timeSlot;
	public int probability;

	public Precipitation(){}
}
