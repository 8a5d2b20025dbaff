package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLGroupingSets</b></em>'.
 * @model
 * @generated
 */
public interface SQLGroupingSets extends SQLGroupBySpecification {
	/**
	 * Returns the value of the '<em><b>SetsElements</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLGroupingSetsElement#getSets() <em>Sets</em>}'.
	 * @generated
	 */
	EList getSetsElements();
} // SQLGroupingSets
