package com.ibm.datatools.dsoe.wsa;

public interface WSATablespace
{

  /**
   * Returns the name of the tablespace.
   * 
   * @return the name of the tablespace.
   */
  String getName();

  /**
   * Returns the iterable of referenced tables.
   * 
   * @return the iterable of referenced tables.
   */
  WSATables getReferencedTables();

  /**
   * Returns the WSADatabase this tablespace belongs to.
   * 
   * @return the WSADatabase this tablespace belongs to.
   */
  WSADatabase getDatabase();

  /**
   * Returns the full name of the tablespace.
   * 
   * @return the full name of the tablespace.
   */
  String getFullName();
}
