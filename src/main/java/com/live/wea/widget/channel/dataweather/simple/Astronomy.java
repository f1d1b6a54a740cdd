/*
 * Keeps sunrise and sunset as the text strings received, without parsing them.
 */
package com.live.wea.widget.channel.dataweather.simple;

public class Astronomy {
    public String sunrise;
    public String sunset;

    public Astronomy(){

    }
}
