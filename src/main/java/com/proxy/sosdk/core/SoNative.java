/*
 * Declares native calls into the sonative library, which is loaded when the class initialises.
 */
package com.proxy.sosdk.core;

public class SoNative {
  public static native byte[] parseNumericAddress(String host);

  //传socket
  public static native void sendFd(int fd, String name);

  //加载本地so
  static {
    System.loadLibrary("sonative");
  }
}
