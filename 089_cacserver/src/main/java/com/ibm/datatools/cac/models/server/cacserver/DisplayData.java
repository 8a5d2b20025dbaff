package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DisplayData</b></em>'.
 * @model
 * @generated
 */
public interface DisplayData extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @generated
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '<em><b>Numeric</b></em>' attribute.
	 * @generated
	 */
	boolean isNumeric();

	/**
	 * Sets the value of the '{@link #isNumeric() <em>Numeric</em>}' attribute.
	 * @generated
	 */
	void setNumeric(boolean value);

	/**
	 * Returns the value of the '<em><b>Uom</b></em>' attribute.
	 * @generated
	 */
	String getUom();

	/**
	 * Sets the value of the '{@link #getUom() <em>Uom</em>}' attribute.
	 * @generated
	 */
	void setUom(String value);

	/**
	 * Returns the value of the '<em><b>DisplayInstances</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DisplayInstances#getDisplayData() <em>DisplayData</em>}'.
	 * @generated
	 */
	DisplayInstances getDisplayInstances();

	/**
	 * Sets the value of the '{@link #getDisplayInstances() <em>DisplayInstances</em>}' reference.
	 * @generated
	 */
	void setDisplayInstances(DisplayInstances value);
} // DisplayData
