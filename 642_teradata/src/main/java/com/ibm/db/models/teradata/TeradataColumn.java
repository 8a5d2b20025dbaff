package com.ibm.db.models.teradata;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * A representation of the model object '<em><b>TeradataColumn</b></em>'.
 * @model
 * @generated
 */
public interface TeradataColumn extends Column {
	/**
	 * Returns the value of the '<em><b>Compress</b></em>' attribute.
	 * @generated
	 */
	boolean isCompress();

	/**
	 * Sets the value of the '{@link #isCompress() <em>Compress</em>}' attribute.
	 * @generated
	 */
	void setCompress(boolean value);

	/**
	 * Returns the value of the '<em><b>CompressValues</b></em>' attribute.
	 * @generated
	 */
	String getCompressValues();

	/**
	 * Sets the value of the '{@link #getCompressValues() <em>CompressValues</em>}' attribute.
	 * @generated
	 */
	void setCompressValues(String value);
} // TeradataColumn
