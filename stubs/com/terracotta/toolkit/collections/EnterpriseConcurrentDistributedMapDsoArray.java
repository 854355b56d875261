// Stand-in for the clustering runtime's array map: the server map stand-in.
package com.terracotta.toolkit.collections;

import org.quarorio.cache.CacheConfig;
import org.quarorio.locking.GenericLockStrategy;
import org.quarorio.locking.LockType;

public class EnterpriseConcurrentDistributedMapDsoArray<K, V> extends ConcurrentDistributedServerMapDso<K, V> {
  public EnterpriseConcurrentDistributedMapDsoArray(CacheConfig cacheConfig, LockType lockType, GenericLockStrategy lockStrategy, int concurrency) {
    super(0, lockStrategy, 0, 0, 0, cacheConfig == null ? 0 : cacheConfig.getTargetMaxTotalCount());
  }
}
