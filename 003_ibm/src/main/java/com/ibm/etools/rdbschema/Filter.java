package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Filter</b></em>'.
 * @model
 * @generated
 */
public interface Filter extends EObject {
	/**
	 * Returns the value of the '<em><b>FilterElement</b></em>' containment reference list.
	 * @generated
	 */
	EList getFilterElement();
} // Filter
