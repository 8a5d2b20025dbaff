package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLReference</b></em>'.
 * @model
 * @generated
 */
public interface SQLReference extends RDBNamedGroup {
	/**
	 * Returns the value of the '<em><b>ReferenceByKey</b></em>' reference list.
	 * @generated
	 */
	EList getReferenceByKey();

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBTable#getPrimaryKey() <em>PrimaryKey</em>}'.
	 * @generated
	 */
	RDBTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(RDBTable value);

	/**
	 * Returns the value of the '<em><b>Constraint</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLConstraint#getPrimaryKey() <em>PrimaryKey</em>}'.
	 * @generated
	 */
	SQLConstraint getConstraint();

	/**
	 * Sets the value of the '{@link #getConstraint() <em>Constraint</em>}' reference.
	 * @generated
	 */
	void setConstraint(SQLConstraint value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasConstraint();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasTable();
} // SQLReference
