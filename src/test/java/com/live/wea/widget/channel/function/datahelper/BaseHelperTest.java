/*
 * Checks the text BaseHelper makes for temperature, wind, visibility, pressure, compass direction
 * and clock time. Inputs are in Fahrenheit, miles per hour, miles and millibars. Each test first
 * checks the text under the default units of Setting.instance. It then changes that shared setting
 * and checks the text follows.
 */
package com.live.wea.widget.channel.function.datahelper;

import com.live.wea.widget.channel.function.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseHelperTest {
    BaseHelper helper = BaseHelper.getBaseHelper();
    Setting setting = Setting.instance;

    @Test
    public void temperaturesInTheChosenUnit() {
        // Fahrenheit to Celsius, rounded to nearest. 33 °F is 0.56 °C and shows 1°; 0 °F is -17.8
        // °C and shows -18°.
        assertEquals("0° 1° -18° -40° 100°", helper.getTemperatureDesWithF(32) + " " + helper.getTemperatureDesWithF(33)
                + " " + helper.getTemperatureDesWithF(0) + " " + helper.getTemperatureDesWithF(-40)
                + " " + helper.getTemperatureDesWithF(212));
        // 50 °F is 10 and 41 °F is 5. The second method prints the same pair low first.
        assertEquals("10°/5°", helper.getHighLowTemperatureDes(50, 41));
        assertEquals("5°/10°", helper.getLowHighTemperatureDes(50, 41));
        // Unit 1 shows the Fahrenheit value unchanged.
        setting.setTempUnit(1);
        assertEquals("33°", helper.getTemperatureDesWithF(33));
    }

    @Test
    public void windVisibilityAndPressureInTheChosenUnits() {
        // 10 mph is about 16.09 km/h, shown whole; 10 mi is shown with one decimal as 16.1 km.
        assertEquals("16 km/h", helper.getWindSpeedDesWithMile(10));
        assertEquals("16.1 km", helper.getVisibilityDesWithMile(10));
        assertEquals("1013 hPa", helper.getPressureDesWithMbar(1013.25f));
        setting.setWindSpeedUnit(1);
        setting.setLengthUnit(1);
        assertEquals("10 mph", helper.getWindSpeedDesWithMile(10));
        assertEquals("10.0 mi", helper.getVisibilityDesWithMile(10));
        // The same reading per unit 0 to 3: hPa and mbar share the number, 1013.25 × 0.75 ≈ 760
        // mmHg, and 1013.25 × 0.02953 ≈ 29.92 inHg.
        String[] pressures = {"1013 hPa", "1013 mbar", "760 mmHg", "29.92 inHg"};
        for (int unit = 0; unit < 4; unit++) {
            setting.setPressureUnit(unit);
            assertEquals(pressures[unit], helper.getPressureDesWithMbar(1013.25f));
        }
    }

    @Test
    public void windDirectionToCompassPoint() {
        // Sixteen points, 22.5° apart, with boundaries halfway between: 11 is N but 12 is NNE, and
        // 348 is NNW but 349 is N. 360 and -90 wrap round to N and W.
        int[] degrees = {0, 11, 12, 200, 348, 349, 360, -90};
        String[] points = {"N", "N", "NNE", "SSW", "NNW", "N", "N", "W"};
        for (int i = 0; i < degrees.length; i++) {
            assertEquals(points[i], helper.getWindDirectDes(degrees[i]));
        }
        // Direction and speed text joined by a space.
        assertEquals("SSW 16 km/h", helper.getWindDes(200, 10));
    }

    @Test
    public void timeTextFollowsTheHourSystem() {
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(2024, Calendar.MARCH, 5, 13, 5);
        Calendar midnight = (Calendar) afternoon.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        // In the default 24-hour form, midnight shows as 00.
        assertEquals("13:05 00:05", helper.getTimeDes(afternoon) + " " + helper.getTimeDes(midnight));
        // In 12-hour form, 13:05 shows as 1:05 PM and midnight as 12:05 AM, with no leading zero.
        setting.setHourSystem("12-hour");
        assertEquals("1:05 PM 12:05 AM", helper.getTimeDes(afternoon) + " " + helper.getTimeDes(midnight));
    }
}
