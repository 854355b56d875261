// Stand-in for the clustering runtime's server map: past the total count target a put evicts
// other entries and tells the listeners.
package com.terracotta.toolkit.collections;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.quarorio.cache.CacheEvictionListener;
import org.quarorio.cache.CacheEvictionListenerSupport;
import org.quarorio.cache.LocallyCacheable;
import org.quarorio.collections.ClusteredMap;
import org.quarorio.locking.GenericLockStrategy;
import org.quarorio.locking.LockType;

public class ConcurrentDistributedServerMapDso<K, V> extends ConcurrentHashMap<K, V> implements ClusteredMap<K, V>, LocallyCacheable, CacheEvictionListenerSupport {
  private final int targetMaxTotalCount;
  private final List<CacheEvictionListener> listeners = new CopyOnWriteArrayList<>();

  public ConcurrentDistributedServerMapDso(LockType lockType, GenericLockStrategy lockStrategy) {
    this(0, lockStrategy, 0, 0, 0, 0);
  }

  public ConcurrentDistributedServerMapDso(int lockLevel, GenericLockStrategy lockStrategy, int tti, int ttl, int targetMaxInMemoryCount, int targetMaxTotalCount) {
    this.targetMaxTotalCount = targetMaxTotalCount;
  }

  public V put(K key, V value) {
    V old = super.put(key, value);
    for (K other : keySet()) {
      if (targetMaxTotalCount <= 0 || size() <= targetMaxTotalCount) {
        break;
      } else if (!other.equals(key)) {
        V evicted = remove(other);
        for (CacheEvictionListener listener : listeners) {
          listener.onEviction(other, evicted);
        }
      }
    }
    return old;
  }

  public void clearLocalCache() {
    // No separate local copy is kept, so there is nothing to clear.
  }

  public void addCacheEvictionListener(CacheEvictionListener listener) {
    listeners.add(listener);
  }

  public void removeCacheEvictionListener(CacheEvictionListener listener) {
    listeners.remove(listener);
  }
}
