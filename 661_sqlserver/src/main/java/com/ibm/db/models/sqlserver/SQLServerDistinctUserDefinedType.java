package com.ibm.db.models.sqlserver;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;

/**
 * A representation of the model object '<em><b>SQLServerDistinctUserDefinedType</b></em>'.
 * @model
 * @generated
 */
public interface SQLServerDistinctUserDefinedType extends DistinctUserDefinedType {
	/**
	 * Returns the value of the '<em><b>Nullable</b></em>' attribute.
	 * @generated
	 */
	Boolean getNullable();

	/**
	 * Sets the value of the '{@link #getNullable() <em>Nullable</em>}' attribute.
	 * @generated
	 */
	void setNullable(Boolean value);
} // SQLServerDistinctUserDefinedType
