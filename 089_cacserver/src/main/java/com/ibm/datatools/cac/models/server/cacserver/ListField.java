package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * A representation of the model object '<em><b>ListField</b></em>'.
 * @model
 * @generated
 */
public interface ListField extends ENamedElement {
	/**
	 * Returns the value of the '<em><b>ConfigRecord</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ConfigRecord#getListFields() <em>ListFields</em>}'.
	 * @generated
	 */
	ConfigRecord getConfigRecord();

	/**
	 * Sets the value of the '{@link #getConfigRecord() <em>ConfigRecord</em>}' reference.
	 * @generated
	 */
	void setConfigRecord(ConfigRecord value);

	/**
	 * Returns the value of the '<em><b>ListValues</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link ListValue#getListField() <em>ListField</em>}'.
	 * @generated
	 */
	EList getListValues();
} // ListField
