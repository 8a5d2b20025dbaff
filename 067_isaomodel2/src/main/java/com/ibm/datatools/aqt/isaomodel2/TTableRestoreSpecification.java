/*
 * Declares a table reference that also carries a partitions string.
 */
package com.ibm.datatools.aqt.isaomodel2;

public interface TTableRestoreSpecification extends TTableReference
{
  String getPartitions();

  void setPartitions(String partitions);
}
