package com.ibm.db.models.db2.luw;

/**
 * A representation of the model object '<em><b>LUWHBaseColumn</b></em>'.
 * @model
 * @generated
 */
public interface LUWHBaseColumn extends LUWColumn {
	/**
	 * Returns the value of the '<em><b>LUWHBaseColumnMapping</b></em>' reference.
	 * @generated
	 */
	LUWHBaseColumnMapping getLUWHBaseColumnMapping();

	/**
	 * Sets the value of the '{@link #getLUWHBaseColumnMapping() <em>LUWHBaseColumnMapping</em>}' reference.
	 * @generated
	 */
	void setLUWHBaseColumnMapping(LUWHBaseColumnMapping value);
} // LUWHBaseColumn
