package com.elnodor.xrsd;

/**
 * Permissions that needed by JPush
 */
public final class PushConfig {

  public static final class JPushPermission {

    public static final String MESSAGE_PERMISSION =
        "com.elnodor.xrsd.permission.JPUSH_MESSAGE";

  }

}
