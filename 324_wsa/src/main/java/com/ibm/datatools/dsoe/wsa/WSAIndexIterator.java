package com.ibm.datatools.dsoe.wsa;

/**
 * Forward-only walk over indexes; create a new iterator to walk them again.
 */
public interface WSAIndexIterator
{

  /**
   * Checks if there are more indexes in the iterator.
   * 
   * @return true if there are more indexes in the iterator, false otherwise.
   */
  boolean hasNext();

  /**
   * Returns the next index in the iterator.
   * 
   * @return the next index in the iterator.
   */
  WSAIndex next();
}
