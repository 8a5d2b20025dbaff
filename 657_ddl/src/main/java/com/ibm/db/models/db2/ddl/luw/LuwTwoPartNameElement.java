package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.SQLSourceInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwTwoPartNameElement</b></em>'.
 * @model
 * @generated
 */
public interface LuwTwoPartNameElement extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Schema</b></em>' attribute.
	 * @generated
	 */
	String getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' attribute.
	 * @generated
	 */
	void setSchema(String value);

	/**
	 * Returns the value of the '<em><b>SqlSourceInfo</b></em>' containment reference.
	 * @generated
	 */
	SQLSourceInfo getSqlSourceInfo();

	/**
	 * Sets the value of the '{@link #getSqlSourceInfo() <em>SqlSourceInfo</em>}' reference.
	 * @generated
	 */
	void setSqlSourceInfo(SQLSourceInfo value);
} // LuwTwoPartNameElement
