package com.ibm.etools.sqlquery2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLGroupingSetsElement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLGroupingSetsElement extends EObject {
	/**
	 * Returns the value of the '<em><b>Sets</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLGroupingSets#getSetsElements() <em>SetsElements</em>}'.
	 * @generated
	 */
	SQLGroupingSets getSets();

	/**
	 * Sets the value of the '{@link #getSets() <em>Sets</em>}' reference.
	 * @generated
	 */
	void setSets(SQLGroupingSets value);
} // SQLGroupingSetsElement
