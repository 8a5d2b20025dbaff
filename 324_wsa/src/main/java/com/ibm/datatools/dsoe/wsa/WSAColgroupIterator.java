package com.ibm.datatools.dsoe.wsa;

/**
 * Forward-only walk over column groups with no remove, so each pass needs a new iterator.
 */
public interface WSAColgroupIterator
{

  /**
   * Checks if there are more column groups in the iterator.
   * 
   * @return true if there are more column groups in the iterator, false otherwise.
   */
  boolean hasNext();

  /**
   * Returns the next column group in the iterator.
   * 
   * @return the next column group in the iterator.
   */
  WSAColgroup next();
}
