package com.ibm.db.models.db2.ddl.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwParamElement</b></em>'.
 * @model
 * @generated
 */
public interface LuwParamElement extends SQLObject {
	/**
	 * Returns the value of the '<em><b>ArgType</b></em>' containment reference.
	 * @generated
	 */
	LuwColumnDefinition getArgType();

	/**
	 * Sets the value of the '{@link #getArgType() <em>ArgType</em>}' reference.
	 * @generated
	 */
	void setArgType(LuwColumnDefinition value);
} // LuwParamElement
