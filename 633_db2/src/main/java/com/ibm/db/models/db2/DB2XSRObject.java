package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>DB2XSRObject</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface DB2XSRObject extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Schema#getXsrObjects() <em>XsrObjects</em>}'.
	 * @generated
	 */
	DB2Schema getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(DB2Schema value);
} // DB2XSRObject
