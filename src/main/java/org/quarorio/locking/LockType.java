/*
 * Four lock kinds taken by the map constructors; the tests use only WRITE.
 */
package org.quarorio.locking;

public enum LockType {
  READ, WRITE, SYNCHRONOUS_WRITE, CONCURRENT
}
