/*
 * Holds the wind chill, direction and speed as whole numbers bound from JSON.
 */
package com.live.wea.widget.channel.dataweather.simple;

public class Wind {
	public int chill;
	public int direction;
	public int speed;
}
