/*
 * Lets callers register and later unregister eviction listeners on a map.
 */
package org.quarorio.cache;

public interface CacheEvictionListenerSupport {
  void addCacheEvictionListener(CacheEvictionListener listener);

  void removeCacheEvictionListener(CacheEvictionListener listener);
}
