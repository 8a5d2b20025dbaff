package com.ibm.db.models.sql.query.db2.luw;

/**
 * A representation of the model object '<em><b>OLAPRankingFunction</b></em>'.
 * @model
 * @generated
 */
public interface OLAPRankingFunction extends OLAPFunction {
	/**
	 * Returns the value of the '<em><b>Dense</b></em>' attribute.
	 * @generated
	 */
	boolean isDense();

	/**
	 * Sets the value of the '{@link #isDense() <em>Dense</em>}' attribute.
	 * @generated
	 */
	void setDense(boolean value);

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
} // OLAPRankingFunction
