package com.ibm.datatools.dsoe.wsa;

import java.sql.Timestamp;

/**
 * Key target group of an index, carrying the same per-kind statistics flags and collection times
 * as a column group. Unlike a column group it belongs to an index, not a table, and it has no
 * correlation, skew or reference count data. WSATable.getColgroups converts key target groups
 * implicitly into column groups. As with column groups, each flag is kept separately for uniform,
 * frequency and histogram statistics, and isProblematic covers the whole group at once.
 */
public interface WSAKeyTargetGroup
{

  /**
   * Returns the name of the key target group.
   * 
   * @return the name of the key target group.
   */
  String getName();

  /**
   * Returns the cardinality of the key target group.
   * 
   * @return the cardinality of the key target group.
   */
  double getCardinality();

  /**
   * Returns the uniform statistics collecting time for the key target group.
   * 
   * @return the uniform statistics collecting time for the key target group.
   */
  Timestamp getUniformStatsTime();

  /**
   * Returns the frequency statistics collecting time for the key target group.
   * 
   * @return the frequency statistics collecting time for the key target group.
   */
  Timestamp getFreqStatsTime();

  /**
   * Returns the histogram statistics collecting time for the key target group.
   * 
   * @return the histogram statistics collecting time for the key target group.
   */
  Timestamp getHistStatsTime();

  /**
   * Checks if the key target group has missing uniform statistics.
   * 
   * @return true if the key target group has missing uniform statistics, false otherwise.
   */

  boolean getMissingUniformStats();

  /**
   * Checks if the key target group has missing frequency statistics.
   * 
   * @return true if the key target group has missing frequency statistics, false otherwise.
   */
  boolean getMissingFreqStats();

  /**
   * Checks if the key target group has missing histogram statistics.
   * 
   * @return true if the key target group has missing histogram statistics, false otherwise.
   */
  boolean getMissingHistStats();

  /**
   * Checks if the key target group has conflicting uniform statistics.
   * 
   * @return true if the key target group has conflicting uniform statistics, false otherwise.
   */
  boolean getConflictingUniformStats();

  /**
   * Checks if the key target group has conflicting frequency statistics.
   * 
   * @return true if the key target group has conflicting frequency statistics, false otherwise.
   */
  boolean getConflictingFreqStats();

  /**
   * Checks if the key target group has conflicting histogram statistics.
   * 
   * @return true if the key target group has conflicting histogram statistics, false otherwise.
   */
  boolean getConflictingHistStats();

  /**
   * Checks if the frequency statistics mark as invalid.
   * 
   * @return true if the frequency statistics mark as invalid.
   */
  boolean getInvalidFreqStats();

  /**
   * Checks if the histogram statistics mark as invalid.
   * 
   * @return true if the histogram statistics mark as invalid.
   */
  boolean getInvalidHistStats();

  /**
   * Returns the WSAIndex object, the key target group belongs to.
   * 
   * @return the WSAIndex object, the key target group belongs to.
   */
  WSAIndex getIndex();

  /**
   * Checks if the key target group has statistics issues.
   * 
   * @return true if the key target group has statistics issues, false otherwise.
   */
  boolean isProblematic();

  /**
   * Returns if the key target group has obsolete uniform statistics.
   * 
   * @return true if the key target group has obsolete uniform statistics.
   */
  boolean getObsoleteUniformStats();

  /**
   * Returns if the key target group has obsolete frequency statistics.
   * 
   * @return true if the key target group has obsolete frequency statistics.
   */
  boolean getObsoleteFreqStats();

  /**
   * Returns if the key target group has obsolete histogram statistics.
   * 
   * @return true if the key target group has obsolete histogram statistics.
   */
  boolean getObsoleteHistStats();

}
