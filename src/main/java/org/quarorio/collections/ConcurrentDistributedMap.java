/*
 * Abstract map that forwards reads and writes to one ClusteredMap backend, which the subclass
 * picks once through initBackend. The superclass constructor calls initBackend before any subclass
 * field initialisers or constructor body run, so an implementation can rely only on its arguments.
 * The backend is kept in the final protected map field, which subclasses and same-package code
 * read directly. size, containsKey and iteration come from AbstractMap through entrySet, so they
 * also reflect the backend.
 */
package org.quarorio.collections;

import java.util.AbstractMap;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import org.quarorio.cache.CacheConfig;
import org.quarorio.locking.GenericLockStrategy;
import org.quarorio.locking.LockType;

public abstract class ConcurrentDistributedMap<K, V> extends AbstractMap<K, V> implements ConcurrentMap<K, V> {
  protected final ClusteredMap<K, V> map;

  protected <L> ConcurrentDistributedMap(CacheConfig cacheConfig, LockType lockType, GenericLockStrategy<L, ? super K> lockStrategy, int concurrency) {
    map = initBackend(cacheConfig, lockType, lockStrategy, concurrency);
  }

  /**
   * Must return a non-null backend; every forwarding method dereferences map without a check.
   */
  protected abstract <L> ClusteredMap<K, V> initBackend(CacheConfig cacheConfig, LockType lockType, GenericLockStrategy<L, ? super K> lockStrategy, int concurrency);

  public Set<Entry<K, V>> entrySet() {
    return map.entrySet();
  }

  public V get(Object key) {
    return map.get(key);
  }

  public V put(K key, V value) {
    return map.put(key, value);
  }

  public V remove(Object key) {
    return map.remove(key);
  }

  public V putIfAbsent(K key, V value) {
    return map.putIfAbsent(key, value);
  }

  public boolean remove(Object key, Object value) {
    return map.remove(key, value);
  }

  public boolean replace(K key, V oldValue, V newValue) {
    return map.replace(key, oldValue, newValue);
  }

  public V replace(K key, V value) {
    return map.replace(key, value);
  }
}
