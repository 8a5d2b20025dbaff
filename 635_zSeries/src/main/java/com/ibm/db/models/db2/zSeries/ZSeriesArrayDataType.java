package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;

/**
 * A representation of the model object '<em><b>ZSeriesArrayDataType</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesArrayDataType extends ArrayDataType {
	/**
	 * Returns the value of the '<em><b>ZSeriesArrayIndexElementType</b></em>' containment reference.
	 * @generated
	 */
	ZSeriesArrayIndexElementType getZSeriesArrayIndexElementType();

	/**
	 * Sets the value of the '{@link #getZSeriesArrayIndexElementType() <em>ZSeriesArrayIndexElementType</em>}' reference.
	 * @generated
	 */
	void setZSeriesArrayIndexElementType(ZSeriesArrayIndexElementType value);
} // ZSeriesArrayDataType
