package com.ibm.datatools.dsoe.wsa;

/**
 * The conflict set returned by WLStatisticsAnalysisInfo.getConflicts.
 */
public interface WSAConflicts
{

  /**
   * Returns the number of conflicts.
   * 
   * @return the number of conflicts.
   */
  int size();

  /**
   * Returns an iterator of conflicts.
   * 
   * @return the iterator of conflicts.
   */
  WSAConflictIterator iterator();
}
