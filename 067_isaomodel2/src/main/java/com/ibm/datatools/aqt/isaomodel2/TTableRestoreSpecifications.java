/*
 * Holds a list of table restore specifications, plus a physical-partition-numbers flag and a
 * version, each with unset and isSet methods that tell an explicit value from an absent one.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TTableRestoreSpecifications extends EObject
{
  EList<TTableRestoreSpecification> getTable();

  boolean isUsePhysicalPartitionNumbers();

  void setUsePhysicalPartitionNumbers(boolean usePhysicalPartitionNumbers);

  void unsetUsePhysicalPartitionNumbers();

  boolean isSetUsePhysicalPartitionNumbers();

  TTableRestoreSpecificationsVersion getVersion();

  void setVersion(TTableRestoreSpecificationsVersion version);

  void unsetVersion();

  boolean isSetVersion();
}
