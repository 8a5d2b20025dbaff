package com.ibm.db.models.sql.query.db2;

/**
 * A representation of the model object '<em><b>DB2RowExpressionOptimizeFor</b></em>'.
 * @model
 * @generated
 */
public interface DB2RowExpressionOptimizeFor extends DB2RowExpression {
	/**
	 * Returns the value of the '<em><b>RowCount</b></em>' attribute.
	 * @generated
	 */
	int getRowCount();

	/**
	 * Sets the value of the '{@link #getRowCount() <em>RowCount</em>}' attribute.
	 * @generated
	 */
	void setRowCount(int value);
} // DB2RowExpressionOptimizeFor
