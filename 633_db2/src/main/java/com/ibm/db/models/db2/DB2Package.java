package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DB2Package</b></em>'.
 * @model
 * @generated
 */
public interface DB2Package extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Schema#getPackages() <em>Packages</em>}'.
	 * @generated
	 */
	DB2Schema getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(DB2Schema value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * @generated
	 */
	String getVersion();

	/**
	 * Sets the value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @generated
	 */
	void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>SqlPath</b></em>' attribute.
	 * @generated
	 */
	String getSqlPath();

	/**
	 * Sets the value of the '{@link #getSqlPath() <em>SqlPath</em>}' attribute.
	 * @generated
	 */
	void setSqlPath(String value);

	/**
	 * Returns the value of the '<em><b>DefaultSchema</b></em>' attribute.
	 * @generated
	 */
	String getDefaultSchema();

	/**
	 * Sets the value of the '{@link #getDefaultSchema() <em>DefaultSchema</em>}' attribute.
	 * @generated
	 */
	void setDefaultSchema(String value);

	/**
	 * Returns the value of the '<em><b>Valid</b></em>' attribute.
	 * @generated
	 */
	String getValid();

	/**
	 * Sets the value of the '{@link #getValid() <em>Valid</em>}' attribute.
	 * @generated
	 */
	void setValid(String value);

	/**
	 * Returns the value of the '<em><b>ReoptVar</b></em>' attribute.
	 * @generated
	 */
	ReoptType getReoptVar();

	/**
	 * Sets the value of the '{@link #getReoptVar() <em>ReoptVar</em>}' attribute.
	 * @generated
	 */
	void setReoptVar(ReoptType value);

	/**
	 * Returns the value of the '<em><b>Statements</b></em>' containment reference list.
	 * @generated
	 */
	EList getStatements();
} // DB2Package
