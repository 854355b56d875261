/*
 * Single hook that asks an object to clear its local cache.
 */
package org.quarorio.cache;

public interface LocallyCacheable {
  void clearLocalCache();
}
