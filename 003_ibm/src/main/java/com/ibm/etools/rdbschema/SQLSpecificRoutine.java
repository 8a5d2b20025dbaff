package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLSpecificRoutine</b></em>'.
 * @model
 * @generated
 */
public interface SQLSpecificRoutine extends EObject {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>SqlCast</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLCast#getCastFunction() <em>CastFunction</em>}'.
	 * @generated
	 */
	SQLCast getSqlCast();

	/**
	 * Sets the value of the '{@link #getSqlCast() <em>SqlCast</em>}' reference.
	 * @generated
	 */
	void setSqlCast(SQLCast value);
} // SQLSpecificRoutine
