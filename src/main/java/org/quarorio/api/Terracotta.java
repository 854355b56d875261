/*
 * Reports active only when the quarorio.active system property equals true, ignoring case.
 */
package org.quarorio.api;

public final class Terracotta {
  public static boolean isActive() {
    return Boolean.getBoolean("quarorio.active");
  }
}
