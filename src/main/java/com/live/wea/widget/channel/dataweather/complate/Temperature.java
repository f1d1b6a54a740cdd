/*
 * Groups the current, low, high and feels-like temperatures as whole numbers.
 */
package com.live.wea.widget.channel.dataweather.complate;

public class Temperature {
	public int now;
	public int low;
	public int high;
	public int feelsLike;
}
