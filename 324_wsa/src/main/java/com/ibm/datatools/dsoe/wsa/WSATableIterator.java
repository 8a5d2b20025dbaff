package com.ibm.datatools.dsoe.wsa;

public interface WSATableIterator
{

  /**
   * Checks if there are more tables in the iterator.
   * 
   * @return true if there are more tables in the iterator, false otherwise.
   */
  boolean hasNext();

  /**
   * Returns the next table in the iterator.
   * 
   * @return the next table in the iterator.
   */
  WSATable next();
}
