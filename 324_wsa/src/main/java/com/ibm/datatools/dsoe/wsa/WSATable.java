package com.ibm.datatools.dsoe.wsa;

import com.ibm.datatools.dsoe.explain.zos.constants.TableType;

import java.sql.Timestamp;

public interface WSATable
{

  /**
   * Returns the creator of the Table.
   * 
   * @return the creator of the Table.
   */
  String getCreator();

  /**
   * Returns the name of the Table.
   * 
   * @return the name of the Table.
   */
  String getName();

  /**
   * Returns the type of the Table.
   * 
   * @return the type of the Table.
   */
  TableType getType();

  /**
   * Returns the cardinality of the Table.
   * 
   * @return the cardinality of the Table.
   */
  double getCardinality();

  /**
   * Returns the number of pages of the Table.
   * 
   * @return the number of pages of the Table.
   */
  double getPages();

  /**
   * Returns the statistics collecting time of the Table.
   * 
   * @return the statistics collecting time of the Table.
   */
  Timestamp getStatsTime();

  /**
   * Checks if the table has missing table statistics.
   * 
   * @return true if there are missing statistics for the Table, false otherwise.
   */
  boolean getMissing();

  /**
   * Checks if the table has conflicting table statistics.
   * 
   * @return true if there are conflicting statistics for the Table, false otherwise.
   */
  boolean getConflicting();

  /**
   * Checks if the table has no rows.
   * 
   * @return true if the data in the Table is truncated, false otherwise.
   */
  boolean getNoRow();

  /**
   * Returns the iterator of indexes in the Table.
   * 
   * @return the iterator of indexes in the Table.
   */
  WSAIndexes getIndexes();

  /**
   * Returns the iterator of column groups in the Table after implicitly converting key target
   * groups to column groups and including those that are not covered by indexes.
   * 
   * @return the iterator of column groups in the Table.
   */
  WSAColgroups getColgroups();

  /**
   * Returns the iterator of problematic column groups in the Table after excluding those that are
   * indirectly derived from key target groups and are covered by indexes.
   * 
   * @return the iterator of problematic column groups in the Table.
   */
  WSAColgroups getProblematicColgroups();

  /**
   * Checks if the Table has statistics issues.
   * 
   * @return true if the Table has statistics issues, false otherwise.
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
   * Returns the WSATablespace, the Table belongs to.
   * 
   * @return the WSATablespace, the Table belongs to.
   */
  WSATablespace getTablespace();

  /**
   * Checks if the missing statistics of the table is obsolete.
   * 
   * @return true if the missing statistics of the table is obsolete, false otherwise.
   */
  boolean getObsolete();
}
