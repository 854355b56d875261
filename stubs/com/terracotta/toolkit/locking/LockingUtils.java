// Stand-in for the clustering runtime's lock level helper.
package com.terracotta.toolkit.locking;

import org.quarorio.locking.LockType;

public final class LockingUtils {
  public static int translateLockType(LockType lockType) {
    return lockType.ordinal();
  }
}
