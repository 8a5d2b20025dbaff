package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A set of federated table outputs, with an optional format version.
 */
public abstract interface TFederatedTableSetOutput extends EObject
{
  public abstract EList<TFederatedTableOutput> getTable();

  public abstract TFederatedTableSetOutputVersion getVersion();

  public abstract void setVersion(TFederatedTableSetOutputVersion paramTFederatedTableSetOutputVersion);

  /**
   * Clears the version so that isSetVersion returns false.
   */
  public abstract void unsetVersion();

  public abstract boolean isSetVersion();
}
