/*
 * Empty generic marker interface that declares no methods, only two type parameters.
 */
package org.quarorio.locking;

public interface GenericLockStrategy<L, K> {
}
