package com.ibm.datatools.dsoe.wsa;

public interface WSATables
{

  /**
   * Returns the number of tables in the collection.
   * 
   * @return the number of tables in the collection.
   */
  int size();

  /**
   * Returns the iterator over tables in the collection.
   * 
   * @return the iterator over tables in the collection.
   */
  WSATableIterator iterator();
}
