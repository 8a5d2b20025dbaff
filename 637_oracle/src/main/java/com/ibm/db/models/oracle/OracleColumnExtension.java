package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;

/**
 * A representation of the model object '<em><b>OracleColumnExtension</b></em>'.
 * @model
 * @generated
 */
public interface OracleColumnExtension extends ObjectExtension {
	/**
	 * Returns the value of the '<em><b>Tablespace</b></em>' reference.
	 * @generated
	 */
	OracleTablespace getTablespace();

	/**
	 * Sets the value of the '{@link #getTablespace() <em>Tablespace</em>}' reference.
	 * @generated
	 */
	void setTablespace(OracleTablespace value);

	/**
	 * Returns the value of the '<em><b>Properties</b></em>' containment reference.
	 * @generated
	 */
	OracleStorageProperties getProperties();

	/**
	 * Sets the value of the '{@link #getProperties() <em>Properties</em>}' reference.
	 * @generated
	 */
	void setProperties(OracleStorageProperties value);

	/**
	 * Returns the value of the '<em><b>JoinCondition</b></em>' reference.
	 * @generated
	 */
	OracleIndexJoinCondition getJoinCondition();

	/**
	 * Sets the value of the '{@link #getJoinCondition() <em>JoinCondition</em>}' reference.
	 * @generated
	 */
	void setJoinCondition(OracleIndexJoinCondition value);
} // OracleColumnExtension
