package com.ibm.db.models.sql.query.db2;

/**
 * A representation of the model object '<em><b>DB2RowExpressionIsolation</b></em>'.
 * @model
 * @generated
 */
public interface DB2RowExpressionIsolation extends DB2RowExpression {
	/**
	 * Returns the value of the '<em><b>IsolationType</b></em>' attribute.
	 * @generated
	 */
	DB2IsolationType getIsolationType();

	/**
	 * Sets the value of the '{@link #getIsolationType() <em>IsolationType</em>}' attribute.
	 * @generated
	 */
	void setIsolationType(DB2IsolationType value);

	/**
	 * Returns the value of the '<em><b>LockType</b></em>' attribute.
	 * @generated
	 */
	DB2LockType getLockType();

	/**
	 * Sets the value of the '{@link #getLockType() <em>LockType</em>}' attribute.
	 * @generated
	 */
	void setLockType(DB2LockType value);
} // DB2RowExpressionIsolation
