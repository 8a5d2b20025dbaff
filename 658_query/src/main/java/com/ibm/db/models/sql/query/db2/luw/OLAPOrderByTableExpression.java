package com.ibm.db.models.sql.query.db2.luw;

import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;

/**
 * A representation of the model object '<em><b>OLAPOrderByTableExpression</b></em>'.
 * @model
 * @generated
 */
public interface OLAPOrderByTableExpression extends OrderBySpecification {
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
} // OLAPOrderByTableExpression
