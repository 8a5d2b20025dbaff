package com.ibm.datatools.dsoe.wsa;

/**
 * Column group collection; size and a fresh iterator are its whole interface.
 */
public interface WSAColgroups
{

  /**
   * Returns the number of colgroups in the group.
   * 
   * @return the number of column groups.
   */
  int size();

  /**
   * Returns an iterator over the column groups.
   * 
   * @return an iterator over the column groups.
   */
  WSAColgroupIterator iterator();
}
