/*
 * Checks PLog's level filter against Robolectric's ShadowLog: at LOG_LEVEL_NONE nothing reaches
 * the log, and at Log.INFO a debug call is dropped while info and error calls pass.
 */
package com.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PLogTest {

    @Test
    public void messagesBelowTheLevelAreDroppedAndTheOthersReachLog() {
        PLog.setLogLevel(PLog.LOG_LEVEL_NONE);
        PLog.e("tag", "never");
        assertEquals(List.of(), ShadowLog.getLogsForTag("tag"));

        PLog.setLogLevel(Log.INFO);
        PLog.d("tag", "dropped");
        PLog.i("tag", "info");
        PLog.e("tag", "error", new IllegalStateException("boom"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("tag");
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("info", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        // With a throwable, the logged message is the text, a newline, then the throwable's stack
        // trace, which begins with its class and message.
        assertTrue(logs.get(1).msg.startsWith("error\njava.lang.IllegalStateException: boom"));
    }
}
