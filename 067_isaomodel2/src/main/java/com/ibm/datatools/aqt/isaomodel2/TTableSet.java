/*
 * Holds a list of table references and an unsettable version, whose isSet reports whether a
 * version was given.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TTableSet extends EObject
{
  EList<TTableReference> getTable();

  TTableSetVersion getVersion();

  void setVersion(TTableSetVersion value);

  void unsetVersion();

  boolean isSetVersion();
}
