package com.live.wea.widget.channel.function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void unitIndexesGiveTheScreensLabels() {
        Setting setting = Setting.instance;
        assertEquals("°C km/h km hPa 24-hour", setting.getTempUnit() + " " + setting.getWindSpeedUnit() + " "
                + setting.getLengthUnit() + " " + setting.getPressureUnit() + " " + setting.getHourSystem());
        setting.setTempUnit(1);
        setting.setWindSpeedUnit(1);
        setting.setLengthUnit(1);
        setting.setPressureUnit(2);
        setting.setHourSystem("12-hour");
        assertEquals("°F mph mi mmHg 12-hour", setting.getTempUnit() + " " + setting.getWindSpeedUnit() + " "
                + setting.getLengthUnit() + " " + setting.getPressureUnit() + " " + setting.getHourSystem());
        assertFalse(setting.isUse24HourSystem());

        // an index or label out of the options falls back or is ignored
        setting.setPressureUnit(4);
        setting.setHourSystem("13-hour");
        assertEquals("hPa", setting.getPressureUnit());
        assertFalse(setting.isUse24HourSystem());
        setting.setHourSystem("24-hour");
        assertTrue(setting.isUse24HourSystem());
    }
}
