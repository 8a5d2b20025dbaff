package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.ecore.ENamedElement;

/**
 * A representation of the model object '<em><b>CACObject</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface CACObject extends ENamedElement {
	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * @generated
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @generated
	 */
	void setLabel(String value);
} // CACObject
