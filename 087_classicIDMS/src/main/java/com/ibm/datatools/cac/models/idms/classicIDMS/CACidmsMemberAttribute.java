package com.ibm.datatools.cac.models.idms.classicIDMS;

import org.eclipse.emf.ecore.EModelElement;

/**
 * A representation of the model object '<em><b>CACidmsMemberAttribute</b></em>'.
 * @model
 * @generated
 */
public interface CACidmsMemberAttribute extends EModelElement {
	/**
	 * Returns the value of the '<em><b>Automatic</b></em>' attribute.
	 * @generated
	 */
	boolean isAutomatic();

	/**
	 * Sets the value of the '{@link #isAutomatic() <em>Automatic</em>}' attribute.
	 * @generated
	 */
	void setAutomatic(boolean value);

	/**
	 * Returns the value of the '<em><b>IdmsRecord</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACidmsRecord#getMemberAttributes() <em>MemberAttributes</em>}'.
	 * @generated
	 */
	CACidmsRecord getIdmsRecord();

	/**
	 * Sets the value of the '{@link #getIdmsRecord() <em>IdmsRecord</em>}' reference.
	 * @generated
	 */
	void setIdmsRecord(CACidmsRecord value);
} // CACidmsMemberAttribute
