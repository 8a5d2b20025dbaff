package com.ibm.db.models.sql.query.db2;

import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionAtomic;

/**
 * A representation of the model object '<em><b>DB2RowChangeExpression</b></em>'.
 * @model
 * @generated
 */
public interface DB2RowChangeExpression extends ValueExpressionAtomic {
	/**
	 * Returns the value of the '<em><b>RowChangeType</b></em>' attribute.
	 * @generated
	 */
	DB2RowChangeExpressionType getRowChangeType();

	/**
	 * Sets the value of the '{@link #getRowChangeType() <em>RowChangeType</em>}' attribute.
	 * @generated
	 */
	void setRowChangeType(DB2RowChangeExpressionType value);

	/**
	 * Returns the value of the '<em><b>TableExpr</b></em>' reference.
	 * @generated
	 */
	TableExpression getTableExpr();

	/**
	 * Sets the value of the '{@link #getTableExpr() <em>TableExpr</em>}' reference.
	 * @generated
	 */
	void setTableExpr(TableExpression value);
} // DB2RowChangeExpression
