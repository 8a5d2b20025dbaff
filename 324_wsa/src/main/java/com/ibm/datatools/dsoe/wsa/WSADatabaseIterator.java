package com.ibm.datatools.dsoe.wsa;

/**
 * Forward-only walk over databases; create a new iterator to walk them again.
 */
public interface WSADatabaseIterator
{

  /**
   * Checks if there are more databases in the iterator.
   * 
   * @return true if there are more databases in the iterator, false otherwise.
   */
  boolean hasNext();

  /**
   * Returns the next database in the iterator.
   * 
   * @return the next database in the iterator.
   */
  WSADatabase next();
}
