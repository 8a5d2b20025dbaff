package com.ibm.datatools.dsoe.wsa;

/**
 * Databases holding the analyzed tables; exposes size and an iterator.
 */
public interface WSADatabases
{

  /**
   * Returns the number of databases in the collection.
   * 
   * @return the number of databases in the collection.
   */
  int size();

  /**
   * Returns an iterator of databases.
   * 
   * @return an iterator of databases.
   */
  WSADatabaseIterator iterator();
}
