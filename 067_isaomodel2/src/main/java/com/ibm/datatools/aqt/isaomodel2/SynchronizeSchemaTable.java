/*
 * Table reference with a continue-replication flag that can be set, unset and tested for being
 * set.
 */
package com.ibm.datatools.aqt.isaomodel2;

public interface SynchronizeSchemaTable extends TTableReference
{
  boolean isContinueReplication();

  void setContinueReplication(boolean paramBoolean);

  void unsetContinueReplication();

  boolean isSetContinueReplication();
}
