/*
 * Holds a list of table details and an unsettable version, with isSet telling whether a version
 * was given.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TTableSetDetails extends EObject
{
  EList<TTableDetails> getTable();

  TTableSetDetailsVersion getVersion();

  void setVersion(TTableSetDetailsVersion value);

  void unsetVersion();

  boolean isSetVersion();
}
