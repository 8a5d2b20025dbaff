package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DocumentRoot</b></em>'.
 * @model
 * @generated
 */
public interface DocumentRoot extends EObject {
	/**
	 * Returns the value of the '<em><b>Metadata</b></em>' containment reference.
	 * @generated
	 */
	MetadataType getMetadata();

	/**
	 * Sets the value of the '{@link #getMetadata() <em>Metadata</em>}' reference.
	 * @generated
	 */
	void setMetadata(MetadataType value);
} // DocumentRoot
