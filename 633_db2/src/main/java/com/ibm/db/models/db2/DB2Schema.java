package com.ibm.db.models.db2;

import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModule;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DB2Schema</b></em>'.
 * @model
 * @generated
 */
public interface DB2Schema extends Schema {
	/**
	 * Returns the value of the '<em><b>Jars</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DB2Jar#getSchema() <em>Schema</em>}'.
	 * @generated
	 */
	EList getJars();

	/**
	 * Returns the value of the '<em><b>Packages</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DB2Package#getSchema() <em>Schema</em>}'.
	 * @generated
	 */
	EList getPackages();

	/**
	 * Returns the value of the '<em><b>XsrObjects</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DB2XSRObject#getSchema() <em>Schema</em>}'.
	 * @generated
	 */
	EList getXsrObjects();

	/**
	 * Returns the value of the '<em><b>Modules</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWModule#getOwningSchema() <em>OwningSchema</em>}'.
	 * @generated
	 */
	EList getModules();

	/**
	 * Returns the value of the '<em><b>GlobalVariables</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWGlobalVariable#getSchema() <em>Schema</em>}'.
	 * @generated
	 */
	EList getGlobalVariables();

	/**
	 * Returns the value of the '<em><b>Masks</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DB2Mask#getSchema() <em>Schema</em>}'.
	 * @generated
	 */
	EList getMasks();

	/**
	 * Returns the value of the '<em><b>Permissions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DB2Permission#getSchema() <em>Schema</em>}'.
	 * @generated
	 */
	EList getPermissions();

	/**
	 * Returns the value of the '<em><b>HadoopProperties</b></em>' containment reference.
	 * @generated
	 */
	DB2SchemaHadoopProperties getHadoopProperties();

	/**
	 * Sets the value of the '{@link #getHadoopProperties() <em>HadoopProperties</em>}' reference.
	 * @generated
	 */
	void setHadoopProperties(DB2SchemaHadoopProperties value);
} // DB2Schema
