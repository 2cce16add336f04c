/*
 * Filters log output against one process-wide minimum level and writes what passes through
 * android.util.Log. Each level helper (v, d, i, w, e) has a two-argument form that passes a null
 * Throwable to its three-argument form, which calls log with the matching Log priority.
 */
package com.parse;

import android.util.Log;

public class PLog {
  public static final int LOG_LEVEL_NONE = Integer.MAX_VALUE;

  /**
   * Starts at Integer.MAX_VALUE, so every priority fails the level check and nothing is written
   * until setLogLevel lowers it. With setLogLevel(Log.WARN), w and e are written and v, d and i
   * are dropped.
   */
  private static int logLevel = LOG_LEVEL_NONE;

  public static int getLogLevel() {
    return logLevel;
  }

  public static void setLogLevel(int newLogLevel) {
    logLevel = newLogLevel;
  }

  private static void log(int level, String tag, String msg, Throwable tr) {
    if (level >= logLevel) {
      if (tr == null) {
        Log.println(level, tag, msg);
      } else {
        // A throwable is added on a new line after the message, as its full stack trace text.
        Log.println(level, tag, msg + '\n' + Log.getStackTraceString(tr));
      }
    }
  }

  static void v(String tag, String msg, Throwable tr) {
    log(Log.VERBOSE, tag, msg, tr);
  }

  static void v(String tag, String msg) {
    v(tag, msg, null);
  }

  static void d(String tag, String msg, Throwable tr) {
    log(Log.DEBUG, tag, msg, tr);
  }

  public static void d(String tag, String msg) {
    d(tag, msg, null);
  }

  static void i(String tag, String msg, Throwable tr) {
    log(Log.INFO, tag, msg, tr);
  }

  public static void i(String tag, String msg) {
    i(tag, msg, null);
  }

  static void w(String tag, String msg, Throwable tr) {
    log(Log.WARN, tag, msg, tr);
  }

  static void w(String tag, String msg) {
    w(tag, msg, null);
  }

  public static void e(String tag, String msg, Throwable tr) {
    log(Log.ERROR, tag, msg, tr);
  }

  public static void e(String tag, String msg) {
    e(tag, msg, null);
  }
}
