/*
 * Holds the SynchronizeSchemaTable entries of a schema synchronization request, plus a
 * continue-replication flag and a version; each has unset and isSet, so an absent value differs
 * from an explicit one.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TTableSetForSynchronizeSchema extends EObject
{
  EList<SynchronizeSchemaTable> getTable();

  boolean isContinueReplication();

  void setContinueReplication(boolean continueReplication);

  void unsetContinueReplication();

  boolean isSetContinueReplication();

  TTableSetForSynchronizeSchemaVersion getVersion();

  void setVersion(TTableSetForSynchronizeSchemaVersion version);

  void unsetVersion();

  boolean isSetVersion();
}
