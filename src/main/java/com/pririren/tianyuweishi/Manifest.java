/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.pririren.tianyuweishi;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.pririren.tianyuweishi.jjh.permission.JPUSH_MESSAGE";
  }
}
