/*
 * Holds the table references for a set-tables-replication request, plus an override-existing-keys
 * flag and a version; both are unsettable, so isSet separates an explicit value from no value.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TTableSetForSetTablesReplication extends EObject
{
  EList<TTableReference> getTable();

  boolean isOverrideExistingKeys();

  void setOverrideExistingKeys(boolean overrideExistingKeys);

  void unsetOverrideExistingKeys();

  boolean isSetOverrideExistingKeys();

  TTableSetForSetTablesReplicationVersion getVersion();

  void setVersion(TTableSetForSetTablesReplicationVersion version);

  void unsetVersion();

  boolean isSetVersion();
}
