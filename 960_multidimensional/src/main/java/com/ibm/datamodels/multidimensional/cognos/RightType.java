package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RightType</b></em>'.
 * @model
 * @generated
 */
public interface RightType extends EObject {
	/**
	 * Returns the value of the '<em><b>Refobj</b></em>' attribute.
	 * @generated
	 */
	String getRefobj();

	/**
	 * Sets the value of the '{@link #getRefobj() <em>Refobj</em>}' attribute.
	 * @generated
	 */
	void setRefobj(String value);
} // RightType
