package com.ibm.datatools.exprbuilder.categorymap;

import com.ibm.datatools.exprbuilder.EBElementContainer;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>EB Category</b></em>': a category of functions,
 * with the names of the routines it lists.
 *
 * @see com.ibm.datatools.exprbuilder.categorymap.CategoryMapPackage#getEBCategory()
 * @model
 * @generated
 */
public interface EBCategory extends EBElementContainer {
	/**
	 * Returns the value of the '<em><b>Routine Name List</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * @generated
	 */
	EList getRoutineNameList();
}
