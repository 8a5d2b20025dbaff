package com.ibm.db.models.teradata;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>TeradataIndexPartitionExpression</b></em>'.
 * @model
 * @generated
 */
public interface TeradataIndexPartitionExpression extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @generated
	 */
	void setValue(String value);

	/**
	 * @model
	 * @generated NOT
	 */
	String getSQL();
} // TeradataIndexPartitionExpression
