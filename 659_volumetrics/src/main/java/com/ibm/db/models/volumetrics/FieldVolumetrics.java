package com.ibm.db.models.volumetrics;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;

/**
 * A representation of the model object '<em><b>FieldVolumetrics</b></em>'.
 * @model
 * @generated
 */
public interface FieldVolumetrics extends ObjectExtension {
	/**
	 * Returns the value of the '<em><b>AverageLength</b></em>' attribute.
	 * @generated
	 */
	int getAverageLength();

	/**
	 * Sets the value of the '{@link #getAverageLength() <em>AverageLength</em>}' attribute.
	 * @generated
	 */
	void setAverageLength(int value);
} // FieldVolumetrics
