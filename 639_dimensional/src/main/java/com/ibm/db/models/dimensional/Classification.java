package com.ibm.db.models.dimensional;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;

/**
 * A representation of the model object '<em><b>Classification</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface Classification extends ObjectExtension {
	/**
	 * Returns the value of the '<em><b>UserDefined</b></em>' attribute.
	 * @generated
	 */
	Boolean getUserDefined();

	/**
	 * Sets the value of the '{@link #getUserDefined() <em>UserDefined</em>}' attribute.
	 * @generated
	 */
	void setUserDefined(Boolean value);
} // Classification
