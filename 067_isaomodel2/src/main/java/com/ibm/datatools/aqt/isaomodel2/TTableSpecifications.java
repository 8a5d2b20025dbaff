/*
 * Holds a list of table specifications and an unsettable version, whose isSet tells whether one
 * was given.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TTableSpecifications extends EObject
{
  EList<TTableSpecification> getTable();

  TTableSpecificationsVersion getVersion();

  void setVersion(TTableSpecificationsVersion value);

  void unsetVersion();

  boolean isSetVersion();
}
