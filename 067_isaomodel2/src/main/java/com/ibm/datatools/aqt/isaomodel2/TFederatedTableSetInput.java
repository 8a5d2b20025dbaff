/*
 * Container for a list of federated table inputs plus a format version. The version can be unset,
 * and isSetVersion reports whether one was given.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public abstract interface TFederatedTableSetInput extends EObject
{
  public abstract EList<TFederatedTableInput> getTable();

  public abstract TFederatedTableSetInputVersion getVersion();

  public abstract void setVersion(TFederatedTableSetInputVersion paramTFederatedTableSetInputVersion);

  public abstract void unsetVersion();

  public abstract boolean isSetVersion();
}
