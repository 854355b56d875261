// Stand-in for the clustering runtime's local map: a ConcurrentHashMap in this process.
package com.terracotta.toolkit.collections;

import java.util.concurrent.ConcurrentHashMap;

import org.quarorio.collections.ClusteredMap;

public class ConcurrentDistributedMapNoDso<K, V> extends ConcurrentHashMap<K, V> implements ClusteredMap<K, V> {
  public ConcurrentDistributedMapNoDso(int concurrency) {
    super(16, 0.75f, concurrency);
  }
}
