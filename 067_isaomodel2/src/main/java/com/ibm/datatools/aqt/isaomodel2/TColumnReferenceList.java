/*
 * Model object holding an ordered list of column references.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TColumnReferenceList extends EObject
{
  EList<TColumnReference> getColumn();
}
