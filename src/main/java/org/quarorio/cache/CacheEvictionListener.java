/*
 * Callback that receives the key and value of each evicted map entry.
 */
package org.quarorio.cache;

public interface CacheEvictionListener {
  void onEviction(Object key, Object value);
}
