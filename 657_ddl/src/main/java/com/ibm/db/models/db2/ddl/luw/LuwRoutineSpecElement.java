package com.ibm.db.models.db2.ddl.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwRoutineSpecElement</b></em>'.
 * @model
 * @generated
 */
public interface LuwRoutineSpecElement extends SQLObject {
	/**
	 * Returns the value of the '<em><b>RoutineName</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getRoutineName();

	/**
	 * Sets the value of the '{@link #getRoutineName() <em>RoutineName</em>}' reference.
	 * @generated
	 */
	void setRoutineName(LuwTwoPartNameElement value);

	/**
	 * Returns the value of the '<em><b>TypeName</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getTypeName();

	/**
	 * Sets the value of the '{@link #getTypeName() <em>TypeName</em>}' reference.
	 * @generated
	 */
	void setTypeName(LuwTwoPartNameElement value);
} // LuwRoutineSpecElement
