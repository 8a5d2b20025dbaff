package com.ibm.datatools.dsoe.wsa;

/**
 * Forward-only walk over conflicts; create a new iterator to walk them again.
 */
public interface WSAConflictIterator
{

  /**
   * Checks if there are more conflicts in the iterator.
   * 
   * @return true if there are more conflicts in the iterator, false otherwise.
   */
  boolean hasNext();

  /**
   * Returns the next conflict in the iterator.
   * 
   * @return the next conflict in the iterator.
   */
  WSAConflict next();
}
