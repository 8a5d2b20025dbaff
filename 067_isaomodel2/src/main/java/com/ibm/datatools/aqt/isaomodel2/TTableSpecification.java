/*
 * Adds to a table reference a distribution key and an informational unique key, both column
 * reference lists, and an organizing key as an EList of column references.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;

public interface TTableSpecification extends TTableReference
{
  TColumnReferenceList getDistributionKey();

  void setDistributionKey(TColumnReferenceList distributionKey);

  EList<TColumnReference> getOrganizingKey();

  TColumnReferenceList getInformationalUniqueKey();

  void setInformationalUniqueKey(TColumnReferenceList informationalUneKey);
}
