/*
 * Empty specialisation of GenericLockStrategy that fixes its first type parameter to String.
 */
package org.quarorio.locking;

public interface LockStrategy<K> extends GenericLockStrategy<String, K> {
}
