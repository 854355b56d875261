/*
 * Wraps a clustered map whose backing store is chosen by initBackend from two facts: whether
 * Terracotta is active and the requested concurrency. Constructors that take no concurrency use
 * SERVERMAP_DEFAULT_CONCURRENCY. Local-cache clearing and eviction-listener registration are
 * forwarded to the inherited map only when it implements the matching interface; otherwise they do
 * nothing.
 */
package org.quarorio.collections;

import com.terracotta.toolkit.collections.ConcurrentDistributedMapNoDso;
import com.terracotta.toolkit.collections.ConcurrentDistributedServerMapDso;
import com.terracotta.toolkit.collections.EnterpriseConcurrentDistributedMapDsoArray;
import com.terracotta.toolkit.locking.LockingUtils;

import org.quarorio.api.Terracotta;
import org.quarorio.cache.CacheConfig;
import org.quarorio.cache.CacheEvictionListener;
import org.quarorio.cache.CacheEvictionListenerSupport;
import org.quarorio.cache.LocallyCacheable;
import org.quarorio.locking.GenericLockStrategy;
import org.quarorio.locking.LockStrategy;
import org.quarorio.locking.LockType;

/**
 * An implementation of a concurrent, distributed map.
 *
 * This class serves as a switchboard between different implementations of the underlying distributed map. It determines
 * which implementation to use based on what is requested.
 *
 */
public class EnterpriseConcurrentDistributedMap<K, V> extends ConcurrentDistributedMap<K, V> implements LocallyCacheable, CacheEvictionListenerSupport {
  /**
   * Because this default is not 1, a clustered map built without an explicit concurrency always
   * gets the array-backed backend.
   */
  static final public int SERVERMAP_DEFAULT_CONCURRENCY = 2048;

  // constructors
  public EnterpriseConcurrentDistributedMap(LockType lockType, LockStrategy<? super K> lockStrategy){
   this(lockType,lockStrategy,SERVERMAP_DEFAULT_CONCURRENCY);
  }

  public EnterpriseConcurrentDistributedMap(LockType lockType, LockStrategy<? super K> lockStrategy, int concurrency) {
    // The null cache config means that a clustered map with concurrency 1 builds its server map
    // from the lock type and strategy alone.
    super(null, lockType, lockStrategy, concurrency);
  }

  
  public EnterpriseConcurrentDistributedMap(CacheConfig cacheConfig, LockType lockType, LockStrategy<? super K> lockStrategy) {
    this(cacheConfig, lockType, lockStrategy,SERVERMAP_DEFAULT_CONCURRENCY);
  }

  public EnterpriseConcurrentDistributedMap(CacheConfig cacheConfig, LockType lockType, LockStrategy<? super K> lockStrategy, int concurrency) {
    super(cacheConfig, lockType, lockStrategy, concurrency);
  }

  public<L> EnterpriseConcurrentDistributedMap(CacheConfig cacheConfig, LockType lockType, GenericLockStrategy<L,? super K> lockStrategy, int concurrency) {
    super(cacheConfig, lockType, lockStrategy, concurrency);
  }

  @Override
  protected <L> ClusteredMap<K, V> initBackend(CacheConfig cacheConfig, LockType lockType, GenericLockStrategy<L, ? super K> lockStrategy, int concurrency) {
    ClusteredMap<K,V> backend = null;

    // Without an active Terracotta runtime, the map falls back to the non-clustered backend below.
    if (Terracotta.isActive()) {
      // Only a concurrency of exactly 1 selects a single server map. With the default of 2048, the
      // array backend is used instead.
      if (concurrency == 1) {
        if (cacheConfig == null) {
          backend = new ConcurrentDistributedServerMapDso<K, V>(lockType, lockStrategy);
        } else {
          // The lock type is translated, and the TTI, TTL and in-memory and total count targets
          // come from the config.
          backend =
              new ConcurrentDistributedServerMapDso<K, V>(LockingUtils.translateLockType(lockType), lockStrategy, cacheConfig.getMaxTTISeconds(), cacheConfig.getMaxTTLSeconds(),
                                                          cacheConfig.getTargetMaxInMemoryCount(), cacheConfig.getTargetMaxTotalCount());
        }
      } else {
        backend = new EnterpriseConcurrentDistributedMapDsoArray<K, V>(cacheConfig, lockType, lockStrategy, concurrency);
      }
    } else {
      // The cache config, lock type and strategy are not passed here; only concurrency reaches
      // this backend.
      backend = new ConcurrentDistributedMapNoDso<K, V>(concurrency);
    }
    return backend;
  }

  public void clearLocalCache() {
    // A backend without local caching makes this call a no-op.
    if (map instanceof LocallyCacheable) {
      ((LocallyCacheable) map).clearLocalCache();
    }
  }

  public void addCacheEvictionListener(CacheEvictionListener listener) {
    // The listener is silently dropped when the backend cannot report evictions.
    if (map instanceof CacheEvictionListenerSupport) {
      ((CacheEvictionListenerSupport) map).addCacheEvictionListener(listener);      
    }
  }

  public void removeCacheEvictionListener(CacheEvictionListener listener) {
    if (map instanceof CacheEvictionListenerSupport) {
        ((CacheEvictionListenerSupport) map).removeCacheEvictionListener(listener);
    }
  }

}
