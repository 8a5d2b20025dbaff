package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;

/**
 * A representation of the model object '<em><b>LUWCursorDataType</b></em>'.
 * @model
 * @generated
 */
public interface LUWCursorDataType extends UserDefinedType {
	/**
	 * Returns the value of the '<em><b>RowType</b></em>' reference.
	 * @generated
	 */
	LUWRowDataType getRowType();

	/**
	 * Sets the value of the '{@link #getRowType() <em>RowType</em>}' reference.
	 * @generated
	 */
	void setRowType(LUWRowDataType value);
} // LUWCursorDataType
