package com.ibm.datatools.exprbuilder.categorymap;

import com.ibm.datatools.exprbuilder.EBElement;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>EB Function</b></em>': a function with its typed
 * attributes and return type.
 *
 * @see com.ibm.datatools.exprbuilder.categorymap.CategoryMapPackage#getEBFunction()
 * @model
 * @generated
 */
public interface EBFunction extends EBElement {
	/**
	 * Returns the value of the '<em><b>Return Type</b></em>' attribute.
	 * @generated
	 */
	String getReturnType();

	/**
	 * Sets the value of the '{@link #getReturnType() <em>Return Type</em>}' attribute.
	 * @generated
	 */
	void setReturnType(String value);

	/**
	 * Returns the value of the '<em><b>Attributes</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute}.
	 * @generated
	 */
	EList getAttributes();

	/**
	 * The function's label followed by its attribute types and, if set, its return type.
	 */
	String getFunctionLabel();
}
