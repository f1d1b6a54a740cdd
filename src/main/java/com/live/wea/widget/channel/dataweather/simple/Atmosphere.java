/*
 * Holds the humidity, pressure, rising and visibility values bound from JSON.
 */
package com.live.wea.widget.channel.dataweather.simple;

public class Atmosphere {
    public int humidity;
    public float pressure;
    public int rising;
    public float visibility;
}
