/*
 * Marker type for backing maps; it adds nothing to ConcurrentMap.
 */
package org.quarorio.collections;

import java.util.concurrent.ConcurrentMap;

public interface ClusteredMap<K, V> extends ConcurrentMap<K, V> {
}
