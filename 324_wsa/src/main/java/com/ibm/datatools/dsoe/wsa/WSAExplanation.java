package com.ibm.datatools.dsoe.wsa;

/**
 * Entry point to the analysis explanation. getTables returns every analyzed table and
 * getProblematicTables only those with statistics issues, so the second is a subset of the first.
 * WSASortedTableListGenerator builds its input from getTables.
 */
public interface WSAExplanation
{

  /**
   * Returns the iterable of all tables.
   * 
   * @return the iterable of all tables.
   */
  WSATables getTables();

  /**
   * Returns the iterable of problematic tables.
   * 
   * @return the iterable of problematic tables.
   */
  WSATables getProblematicTables();

  /**
   * Returns the iterable of databases.
   * 
   * @return the iterable of databases.
   */
  WSADatabases getDatabases();

  /**
   * Returns the iterable of tablespaces.
   * 
   * @return the iterable of tablespaces.
   */
  WSATablespaces getTablespaces();

}
