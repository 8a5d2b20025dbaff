/*
 * Model object naming a single column by a settable string.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface TColumnReference extends EObject
{
  String getName();

  void setName(String paramString);
}
