/*
 * Describes a table's state through acceleration, archive, archive-problem and replication flags,
 * plus archive synchronization status, integrity status, load status, replication details and
 * table type. Every feature has set, unset and isSet. A reader should check isSet before relying
 * on a getter, because the getter alone cannot separate a reported value from a missing one.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface TTableStatus extends EObject
{
  /**
   * For boolean flags like this one, a false from the getter is ambiguous until
   * isSetAccelerationStatus confirms the value was actually given.
   */
  boolean isAccelerationStatus();

  void setAccelerationStatus(boolean accelerationStatus);

  void unsetAccelerationStatus();

  boolean isSetAccelerationStatus();

  boolean isArchiveProblemDetected();

  void setArchiveProblemDetected(boolean archiveProblemDetected);

  void unsetArchiveProblemDetected();

  boolean isSetArchiveProblemDetected();

  boolean isArchiveStatus();

  void setArchiveStatus(boolean archiveStatus);

  void unsetArchiveStatus();

  boolean isSetArchiveStatus();

  TArchiveSynchronizationStatus getArchiveSynchronizationStatus();

  void setArchiveSynchronizationStatus(TArchiveSynchronizationStatus value);

  void unsetArchiveSynchronizationStatus();

  boolean isSetArchiveSynchronizationStatus();

  TTableIntegrity getIntegrityStatus();

  void setIntegrityStatus(TTableIntegrity value);

  void unsetIntegrityStatus();

  boolean isSetIntegrityStatus();

  TTableLoadStatus getLoadStatus();

  void setLoadStatus(TTableLoadStatus value);

  void unsetLoadStatus();

  boolean isSetLoadStatus();

  TReplicationDetails getReplicationDetails();

  void setReplicationDetails(TReplicationDetails value);

  void unsetReplicationDetails();

  boolean isSetReplicationDetails();

  boolean isReplicationStatus();

  void setReplicationStatus(boolean replicationStatus);

  void unsetReplicationStatus();

  boolean isSetReplicationStatus();

  TTableType getType();

  void setType(TTableType value);

  void unsetType();

  boolean isSetType();
}
