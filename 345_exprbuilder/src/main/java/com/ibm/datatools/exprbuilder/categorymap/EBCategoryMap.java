package com.ibm.datatools.exprbuilder.categorymap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>EB Category Map</b></em>'.
 */
public interface EBCategoryMap extends EObject
{
	/**
	 * Returns the value of the '<em><b>Category List</b></em>' containment reference list.
	 */
	EList getCategoryList();

}
