package com.ibm.datatools.dsoe.wsa;

public interface WSATablespaces
{

  /**
   * Returns the number of tablespaces in the collection.
   * 
   * @return the number of tablespaces in the collection.
   */
  int size();

  /**
   * Returns an iterator of tablespaces.
   * 
   * @return an iterator of tablespaces.
   */
  WSATablespaceIterator iterator();
}
