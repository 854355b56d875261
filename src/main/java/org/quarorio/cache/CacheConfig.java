/*
 * Four integer cache limits: two durations in seconds, two target entry counts.
 */
package org.quarorio.cache;

public interface CacheConfig {
  int getMaxTTISeconds();

  int getMaxTTLSeconds();

  int getTargetMaxInMemoryCount();

  int getTargetMaxTotalCount();
}
