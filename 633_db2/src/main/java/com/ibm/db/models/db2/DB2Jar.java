package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DB2Jar</b></em>'.
 * @model
 * @generated
 */
public interface DB2Jar extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Schema#getJars() <em>Jars</em>}'.
	 * @generated
	 */
	DB2Schema getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(DB2Schema value);

	/**
	 * Returns the value of the '<em><b>Path</b></em>' attribute.
	 * @generated
	 */
	String getPath();

	/**
	 * Sets the value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * @generated
	 */
	void setPath(String value);

	/**
	 * Returns the value of the '<em><b>FileName</b></em>' attribute.
	 * @generated
	 */
	String getFileName();

	/**
	 * Sets the value of the '{@link #getFileName() <em>FileName</em>}' attribute.
	 * @generated
	 */
	void setFileName(String value);

	/**
	 * Returns the value of the '<em><b>Owner</b></em>' attribute.
	 * @generated
	 */
	String getOwner();

	/**
	 * Sets the value of the '{@link #getOwner() <em>Owner</em>}' attribute.
	 * @generated
	 */
	void setOwner(String value);

	/**
	 * Returns the value of the '<em><b>CreatedTS</b></em>' attribute.
	 * @generated
	 */
	String getCreatedTS();

	/**
	 * Sets the value of the '{@link #getCreatedTS() <em>CreatedTS</em>}' attribute.
	 * @generated
	 */
	void setCreatedTS(String value);

	/**
	 * Returns the value of the '<em><b>AlteredTS</b></em>' attribute.
	 * @generated
	 */
	String getAlteredTS();

	/**
	 * Sets the value of the '{@link #getAlteredTS() <em>AlteredTS</em>}' attribute.
	 * @generated
	 */
	void setAlteredTS(String value);

	/**
	 * Returns the value of the '<em><b>Procedures</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link DB2JavaOptions#getJar() <em>Jar</em>}'.
	 * @generated
	 */
	EList getProcedures();
} // DB2Jar
