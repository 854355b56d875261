/*
 * Checks which backend the map picks and how the server-map backend evicts entries. The test class
 * acts as its own CacheConfig, with a total-count target of 2, and as its own eviction listener,
 * recording the last evicted key. Tests that turn on the quarorio.active property rely on the
 * @After hook to clear it, so later tests start inactive.
 */
package org.quarorio.collections;

import static org.junit.Assert.*;

import com.terracotta.toolkit.collections.ConcurrentDistributedMapNoDso;
import com.terracotta.toolkit.collections.ConcurrentDistributedServerMapDso;
import com.terracotta.toolkit.collections.EnterpriseConcurrentDistributedMapDsoArray;

import org.junit.After;
import org.junit.Test;
import org.quarorio.cache.CacheConfig;
import org.quarorio.cache.CacheEvictionListener;
import org.quarorio.locking.LockStrategy;
import org.quarorio.locking.LockType;

public class EnterpriseConcurrentDistributedMapTest implements CacheConfig, CacheEvictionListener {
  private final LockStrategy<String> strategy = new LockStrategy<String>() {};
  private Object evicted;

  public int getMaxTTISeconds() { return 0; }
  public int getMaxTTLSeconds() { return 0; }
  public int getTargetMaxInMemoryCount() { return 0; }
  public int getTargetMaxTotalCount() { return 2; }
  public void onEviction(Object key, Object value) { evicted = key; }

  @After
  public void inactive() {
    System.clearProperty("quarorio.active");
  }

  private EnterpriseConcurrentDistributedMap<String, String> filled(EnterpriseConcurrentDistributedMap<String, String> m, Class<?> backend) {
    // Reads the protected backend field directly, which works because the test shares its package.
    assertEquals(backend, m.map.getClass());
    m.put("a", "1");
    m.put("b", "2");
    assertEquals("1", m.get("a"));
    return m;
  }

  @Test
  public void backendFollowsRuntimeAndConcurrency() {
    // With the property unset, the two-argument constructor is expected to yield the local
    // backend.
    EnterpriseConcurrentDistributedMap<String, String> m = filled(new EnterpriseConcurrentDistributedMap<>(LockType.WRITE, strategy), ConcurrentDistributedMapNoDso.class);
    assertTrue(m.replace("a", "1", "3"));
    assertEquals("2", m.remove("b"));
    m.clearLocalCache();
    m.addCacheEvictionListener(this);
    m.removeCacheEvictionListener(this);
    // Only a remains after b is removed, so the size is 1; the preceding cache and listener calls
    // only need to not throw here.
    assertEquals(1, m.size());
    System.setProperty("quarorio.active", "true");
    // With the property set, adding a concurrency argument is expected to select the server map,
    // while passing a CacheConfig without one selects the array map.
    filled(new EnterpriseConcurrentDistributedMap<>(LockType.WRITE, strategy, 1), ConcurrentDistributedServerMapDso.class).clearLocalCache();
    filled(new EnterpriseConcurrentDistributedMap<>(this, LockType.WRITE, strategy), EnterpriseConcurrentDistributedMapDsoArray.class);
  }

  @Test
  public void listenerHearsEvictionsUntilRemoved() {
    System.setProperty("quarorio.active", "true");
    EnterpriseConcurrentDistributedMap<String, String> m = filled(new EnterpriseConcurrentDistributedMap<>(this, LockType.WRITE, strategy, 1), ConcurrentDistributedServerMapDso.class);
    m.addCacheEvictionListener(this);
    // Putting c raises the size from 2 to 3, so one other entry must be evicted, and the listener
    // records a key that is then absent.
    m.put("c", "3");
    assertEquals(2, m.size());
    assertFalse(m.containsKey(evicted));
    m.removeCacheEvictionListener(this);
    evicted = null;
    // Putting d still evicts down to 2 entries, but with no listener registered, evicted stays
    // null.
    m.put("d", "4");
    assertEquals(2, m.size());
    assertNull(evicted);
  }
}
