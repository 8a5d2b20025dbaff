package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.ecore.ENamedElement;

/**
 * A representation of the model object '<em><b>ListValue</b></em>'.
 * @model
 * @generated
 */
public interface ListValue extends ENamedElement {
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
	 * Returns the value of the '<em><b>Modified</b></em>' attribute.
	 * @generated
	 */
	boolean isModified();

	/**
	 * Sets the value of the '{@link #isModified() <em>Modified</em>}' attribute.
	 * @generated
	 */
	void setModified(boolean value);

	/**
	 * Returns the value of the '<em><b>ListField</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ListField#getListValues() <em>ListValues</em>}'.
	 * @generated
	 */
	ListField getListField();

	/**
	 * Sets the value of the '{@link #getListField() <em>ListField</em>}' reference.
	 * @generated
	 */
	void setListField(ListField value);
} // ListValue
