/*
 * Checks that SwitchTextView steps through its set of contents on each switchContent call and runs
 * the given callback every time.
 */
package com.live.wea.widget.channel.widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SwitchTextViewTest {

    @Test
    public void switchingCyclesThroughTheContents() {
        SwitchTextView view = new SwitchTextView(RuntimeEnvironment.getApplication());
        AtomicInteger runs = new AtomicInteger();
        // Switching with no contents set still runs the callback, which counts as the first of the
        // three runs.
        view.switchContent(runs::incrementAndGet);
        view.setContent("plain");
        assertEquals("plain", view.getText().toString());

        view.setContent("a", "b", "c");
        view.setContent("b");
        assertEquals("b", view.getText().toString());
        // "z" is not in the set, so the index stays on "b" and the next switch moves to "c".
        view.setContent("z");
        view.switchContent(runs::incrementAndGet);
        assertEquals("c", view.getContent());
        // Switching past the last content wraps around to index 0.
        view.switchContent(runs::incrementAndGet);
        assertEquals("a", view.getText().toString());
        assertEquals(0, view.getContentIndex());
        assertEquals(3, runs.get());
    }
}
