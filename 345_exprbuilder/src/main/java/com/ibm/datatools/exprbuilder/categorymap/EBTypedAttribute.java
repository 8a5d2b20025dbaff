package com.ibm.datatools.exprbuilder.categorymap;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>EB Typed Attribute</b></em>'.
 */
public interface EBTypedAttribute extends EObject
{
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 */
	String getName();

	/**
	 * Stores the attribute name; null is accepted as the unset value.
	 */
	void setName(String aName);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 */
	String getType();

	/**
	 * Stores the type as a plain string; no check is made against known types.
	 */
	void setType(String aType);

}
