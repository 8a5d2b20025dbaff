package com.ibm.datatools.dsoe.wsa;

public interface WSATablespaceIterator
{

  /**
   * Checks if there are more tablespaces in the iterator.
   * 
   * @return true if there are more tablespaces in the iterator, false otherwise.
   */
  boolean hasNext();

  /**
   * Returns the next tablespace in the iterator.
   * 
   * @return the next tablespace in the iterator.
   */
  WSATablespace next();
}
