/*
 * Checks two custom views built in code without XML: CornerImageView sizes its rounded shape to
 * its laid-out size, and HourlyChartView accepts an empty series and a flat one.
 */
package com.live.wea.widget.channel.widget;

import com.live.wea.widget.channel.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChartAndCornerViewTest extends AppTestBase {

    @Test
    public void cornerViewMadeInCodeLaysOutAndTakesNewCornersAtItsSize() {
        CornerImageView view = new CornerImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 100);
        // Corners set after layout must size the shape to the view's current 200 by 100.
        view.setCorner(8, 8, 8, 8, true);
        assertEquals(200, view.roundRectShape.getWidth(), 0);
        assertEquals(100, view.roundRectShape.getHeight(), 0);
    }

    @Test
    public void chartTakesNoDataAndAFlatDay() {
        HourlyChartView view = new HourlyChartView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1000, 400);
        view.setChartInfo(new float[0], new String[0]);
        // The empty arrays must not throw; three equal temperatures must plot at the same height,
        // strictly inside the 400-pixel-high view.
        view.setChartInfo(new float[] {12, 12, 12}, new String[] {"12°", "12°", "12°"});
        float y = view.circlePointPosition.get(0).y;
        assertTrue(y > 0 && y < 400);
        assertEquals(y, view.circlePointPosition.get(2).y, 0);
    }
}
