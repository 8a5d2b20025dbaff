package com.ibm.db.models.db2.cac;

import com.ibm.db.models.db2.DataCaptureType;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * A representation of the model object '<em><b>CACView</b></em>'.
 * @model
 * @generated
 */
public interface CACView extends ViewTable {
	/**
	 * Returns the value of the '<em><b>DataCapture</b></em>' attribute.
	 * @generated
	 */
	DataCaptureType getDataCapture();

	/**
	 * Sets the value of the '{@link #getDataCapture() <em>DataCapture</em>}' attribute.
	 * @generated
	 */
	void setDataCapture(DataCaptureType value);
} // CACView
