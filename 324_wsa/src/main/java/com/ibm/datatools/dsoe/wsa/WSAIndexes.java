package com.ibm.datatools.dsoe.wsa;

/**
 * Indexes of one table. isProblematic is true when any index in it has a missing, conflicting or
 * obsolete statistics issue.
 */
public interface WSAIndexes
{

  /**
   * Returns the number of indexes in the collection.
   * 
   * @return the number of indexes in the collection.
   */
  int size();

  /**
   * Returns an iterator of indexes.
   * 
   * @return the iterator of indexes.
   */
  WSAIndexIterator iterator();

  /**
   * Checks if there is any index that has missing, conflicting, or obsolete statistics issue.
   * 
   * @return true if there is any index that has missing, conflicting, or obsolete statistics issue,
   *         false otherwise.
   */
  boolean isProblematic();
}
