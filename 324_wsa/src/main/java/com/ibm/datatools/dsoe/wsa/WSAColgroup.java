package com.ibm.datatools.dsoe.wsa;

import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;

import java.sql.Timestamp;

/**
 * One column group of a table with its cardinality, the collection times of its uniform, frequency
 * and histogram statistics, and flags for missing, conflicting, obsolete or invalid statistics.
 * Each flag type (missing, conflicting, obsolete, invalid) is kept apart for each kind of
 * statistics, so one group can be missing histogram data while its frequency data conflicts.
 * Correlation and skew each carry a reason array next to the flag. Reference counts show how often
 * SQLs in the query sets use the group, raw and weighted by the query weight policy. getTable
 * leads back to the owning table, which is also how a conflict is tied to its table.
 */
public interface WSAColgroup
{

  /**
   * Returns the name of the column group.
   * 
   * @return the name of the column group.
   */
  String getName();

  /**
   * Returns the cardinality of the column group.
   * 
   * @return the cardinality of the column group.
   */
  double getCardinality();

  /**
   * Returns the uniform statistics collecting time for the column group.
   * 
   * @return the uniform statistics collecting time for the column group.
   */
  Timestamp getUniformStatsTime();

  /**
   * Returns the frequency statistics collecting time for the column group.
   * 
   * @return the frequency statistics collecting time for the column group.
   */
  Timestamp getFreqStatsTime();

  /**
   * Returns the histogram statistics collecting time for the column group.
   * 
   * @return the histogram statistics collecting time for the column group.
   */
  Timestamp getHistStatsTime();

  /**
   * Checks if the column group has missing uniform statistics.
   * 
   * @return true if the column group has missing uniform statistics, false otherwise.
   */
  boolean getMissingUniformStats();

  /**
   * Checks if the column group has missing frequency statistics.
   * 
   * @return true if the column group has missing frequency statistics, false otherwise.
   */
  boolean getMissingFreqStats();

  /**
   * Checks if the column group has missing histogram statistics.
   * 
   * @return true if the column group has missing histogram statistics, false otherwise.
   */
  boolean getMissingHistStats();

  /**
   * Checks if the column group has conflicting uniform statistics.
   * 
   * @return true if the column group has conflicting uniform statistics, false otherwise.
   */
  boolean getConflictingUniformStats();

  /**
   * Checks if the column group has conflicting frequency statistics.
   * 
   * @return true if the column group has conflicting frequency statistics, false otherwise.
   */
  boolean getConflictingFreqStats();

  /**
   * Checks if the column group has conflicting histogram statistics.
   * 
   * @return true if the column group has conflicting histogram statistics, false otherwise.
   */
  boolean getConflictingHistStats();

  /**
   * Checks if the missing uniform statistics of the table is obsolete.
   * 
   * @return true if the missing uniform statistics of the table is obsolete, false otherwise.
   */
  boolean getObsoleteUniformStats();

  /**
   * Checks if the missing frequency statistics of the table is obsolete.
   * 
   * @return true if the missing frequency statistics of the table is obsolete, false otherwise.
   */
  boolean getObsoleteFreqStats();

  /**
   * Checks if the missing histogram statistics of the table is obsolete.
   * 
   * @return true if the missing histogram statistics of the table is obsolete, false otherwise.
   */
  boolean getObsoleteHistStats();

  /**
   * Checks if the frequency statistics mark as invalid.
   * 
   * @return true if the frequency statistics mark as invalid. false otherwise.
   */
  boolean getInvalidFreqStats();

  /**
   * Checks if the histogram statistics mark as invalid.
   * 
   * @return true if the histogram statistics mark as invalid. false otherwise.
   */
  boolean getInvalidHistStats();

  /**
   * Checks if the column group is correlated.
   * 
   * @return true if the column group is correlated, false otherwise.
   */
  boolean getCorrelated();

  /**
   * Returns the reason why the column group is correlated.
   * 
   * @return the reason why the column group is correlated.
   */
  CorrelationReason[] getCorrReasons();

  /**
   * Checks if the column group has skewed value distribution and data skew.
   * 
   * @return true if the column group has skewed value distribution and data skew, false otherwise.
   */
  boolean getPointSkew();

  /**
   * Returns the reason why the column group has skewed value distribution and data skew.
   * 
   * @return the reason why the column group has skewed value distribution and data skew.
   */
  PointSkewReason[] getPointSkewReasons();

  /**
   * Checks if the column group has skewed range-based value distribution and data skew.
   * 
   * @return true if the column group has skewed range-based value distribution and data skew, false
   *         otherwise.
   */
  boolean getRangeSkew();

  /**
   * Returns the reason why the column group has skewed range-based value distribution and data
   * skew.
   * 
   * @return the reason why the column group has skewed range-based value distribution and data
   *         skew.
   */
  RangeSkewReason[] getRangeSkewReasons();

  /**
   * Returns if the column group has underflowed column cardinality.
   * 
   * @return true if the column group has underflowed column cardinality.
   */
  boolean getUnderflowed();

  /**
   * Returns the WSATable object, it belongs to.
   * 
   * @return the WSATable object, the column group belongs to.
   */
  WSATable getTable();

  /**
   * Checks if the column group has statistics issues.
   * 
   * @return true if the column group has statistics issues, false otherwise.
   */
  boolean isProblematic();

  /**
   * Returns the reference count by SQLs in query sets.
   * 
   * @return the reference count.
   */
  int getReferenceCount();

  /**
   * Returns the weighted reference count by SQLs in query sets.
   * 
   * @return the weighted reference count.
   */
  float getWeightedReferenceCount();

  /**
   * Returns the length of colgroup columns.
   * 
   * @return the colgroup columns length
   */
  int getColgroupcolnoLength();

}
