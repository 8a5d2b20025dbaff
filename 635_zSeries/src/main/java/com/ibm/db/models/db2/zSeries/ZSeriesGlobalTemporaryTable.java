package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;

/**
 * A representation of the model object '<em><b>ZSeriesGlobalTemporaryTable</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesGlobalTemporaryTable extends TemporaryTable {
	/**
	 * Returns the value of the '<em><b>Encoding</b></em>' attribute.
	 * @generated
	 */
	CCSIDType getEncoding();

	/**
	 * Sets the value of the '{@link #getEncoding() <em>Encoding</em>}' attribute.
	 * @generated
	 */
	void setEncoding(CCSIDType value);
} // ZSeriesGlobalTemporaryTable
