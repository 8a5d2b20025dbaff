package com.ibm.db.models.sql.query.db2.luw;

/**
 * A representation of the model object '<em><b>OLAPNumberingFunction</b></em>'.
 * @model
 * @generated
 */
public interface OLAPNumberingFunction extends OLAPFunction {
	/**
	 * Returns the value of the '<em><b>WindowOrderClause</b></em>' containment reference.
	 * @generated
	 */
	OLAPWindowOrderBy getWindowOrderClause();

	/**
	 * Sets the value of the '{@link #getWindowOrderClause() <em>WindowOrderClause</em>}' reference.
	 * @generated
	 */
	void setWindowOrderClause(OLAPWindowOrderBy value);
} // OLAPNumberingFunction
