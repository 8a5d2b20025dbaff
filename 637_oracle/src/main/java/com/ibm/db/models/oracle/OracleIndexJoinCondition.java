package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OracleIndexJoinCondition</b></em>'.
 * @model
 * @generated
 */
public interface OracleIndexJoinCondition extends SQLObject {
	/**
	 * Returns the value of the '<em><b>JoinColumns</b></em>' reference list.
	 * @generated
	 */
	EList getJoinColumns();

	/**
	 * Returns the value of the '<em><b>Index</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OracleIndex#getJoinConditions() <em>JoinConditions</em>}'.
	 * @generated
	 */
	OracleIndex getIndex();

	/**
	 * Sets the value of the '{@link #getIndex() <em>Index</em>}' reference.
	 * @generated
	 */
	void setIndex(OracleIndex value);
} // OracleIndexJoinCondition
