// Stand-in for com.ibm.etools.rlogic.RLDBConnection of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

import com.ibm.etools.rdbschema.RDBConnection;
import com.ibm.etools.rdbschema.RDBDatabase;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RLDBConnection</b></em>'.
 * @model
 * @generated
 */
public interface RLDBConnection extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Userid</b></em>' attribute.
	 * @generated
	 */
	String getUserid();

	/**
	 * Sets the value of the '{@link #getUserid() <em>Userid</em>}' attribute.
	 * @generated
	 */
	void setUserid(String value);

	/**
	 * Returns the value of the '<em><b>Password</b></em>' attribute.
	 * @generated
	 */
	String getPassword();

	/**
	 * Sets the value of the '{@link #getPassword() <em>Password</em>}' attribute.
	 * @generated
	 */
	void setPassword(String value);

	/**
	 * Returns the value of the '<em><b>Url</b></em>' attribute.
	 * @generated
	 */
	String getUrl();

	/**
	 * Sets the value of the '{@link #getUrl() <em>Url</em>}' attribute.
	 * @generated
	 */
	void setUrl(String value);

	/**
	 * Returns the value of the '<em><b>Driver</b></em>' attribute.
	 * @generated
	 */
	String getDriver();

	/**
	 * Sets the value of the '{@link #getDriver() <em>Driver</em>}' attribute.
	 * @generated
	 */
	void setDriver(String value);

	/**
	 * Returns the value of the '<em><b>DbProductName</b></em>' attribute.
	 * @generated
	 */
	String getDbProductName();

	/**
	 * Sets the value of the '{@link #getDbProductName() <em>DbProductName</em>}' attribute.
	 * @generated
	 */
	void setDbProductName(String value);

	/**
	 * Returns the value of the '<em><b>DbProductVersion</b></em>' attribute.
	 * @generated
	 */
	String getDbProductVersion();

	/**
	 * Sets the value of the '{@link #getDbProductVersion() <em>DbProductVersion</em>}' attribute.
	 * @generated
	 */
	void setDbProductVersion(String value);

	/**
	 * Returns the value of the '<em><b>DocFileName</b></em>' attribute.
	 * @generated
	 */
	String getDocFileName();

	/**
	 * Sets the value of the '{@link #getDocFileName() <em>DocFileName</em>}' attribute.
	 * @generated
	 */
	void setDocFileName(String value);

	/**
	 * Returns the value of the '<em><b>JDBCUrl</b></em>' attribute.
	 * @generated
	 */
	String getJDBCUrl();

	/**
	 * Sets the value of the '{@link #getJDBCUrl() <em>JDBCUrl</em>}' attribute.
	 * @generated
	 */
	void setJDBCUrl(String value);

	/**
	 * Returns the value of the '<em><b>Routines</b></em>' reference list.
	 * @generated
	 */
	EList getRoutines();

	/**
	 * Returns the value of the '<em><b>RdbDb</b></em>' reference.
	 * @generated
	 */
	RDBDatabase getRdbDb();

	/**
	 * Sets the value of the '{@link #getRdbDb() <em>RdbDb</em>}' reference.
	 * @generated
	 */
	void setRdbDb(RDBDatabase value);

	/**
	 * Returns the value of the '<em><b>RDBConnection</b></em>' reference.
	 * @generated
	 */
	RDBConnection getRDBConnection();

	/**
	 * Sets the value of the '{@link #getRDBConnection() <em>RDBConnection</em>}' reference.
	 * @generated
	 */
	void setRDBConnection(RDBConnection value);

	/**
	 * Returns the value of the '<em><b>Project</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RLProject#getConnection() <em>Connection</em>}'.
	 * @generated
	 */
	RLProject getProject();

	/**
	 * Sets the value of the '{@link #getProject() <em>Project</em>}' reference.
	 * @generated
	 */
	void setProject(RLProject value);
} // RLDBConnection
