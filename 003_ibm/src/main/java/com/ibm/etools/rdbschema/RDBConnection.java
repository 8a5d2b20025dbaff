package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>RDBConnection</b></em>'.
 * @model
 * @generated
 */
public interface RDBConnection extends RDBDocumentRoot {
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
	 * Returns the value of the '<em><b>Host</b></em>' attribute.
	 * @generated
	 */
	String getHost();

	/**
	 * Sets the value of the '{@link #getHost() <em>Host</em>}' attribute.
	 * @generated
	 */
	void setHost(String value);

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
	 * Returns the value of the '<em><b>OtherDriver</b></em>' attribute.
	 * @generated
	 */
	String getOtherDriver();

	/**
	 * Sets the value of the '{@link #getOtherDriver() <em>OtherDriver</em>}' attribute.
	 * @generated
	 */
	void setOtherDriver(String value);

	/**
	 * Returns the value of the '<em><b>ClassLocation</b></em>' attribute.
	 * @generated
	 */
	String getClassLocation();

	/**
	 * Sets the value of the '{@link #getClassLocation() <em>ClassLocation</em>}' attribute.
	 * @generated
	 */
	void setClassLocation(String value);

	/**
	 * Returns the value of the '<em><b>DbName</b></em>' attribute.
	 * @generated
	 */
	String getDbName();

	/**
	 * Sets the value of the '{@link #getDbName() <em>DbName</em>}' attribute.
	 * @generated
	 */
	void setDbName(String value);

	/**
	 * Returns the value of the '<em><b>Live</b></em>' attribute.
	 * @generated
	 */
	boolean isLive();

	/**
	 * Sets the value of the '{@link #isLive() <em>Live</em>}' attribute.
	 * @generated
	 */
	void setLive(boolean value);

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBDatabase#getConnection() <em>Connection</em>}'.
	 * @generated
	 */
	RDBDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(RDBDatabase value);

	/**
	 * Returns the value of the '<em><b>Filter</b></em>' containment reference list.
	 * @generated
	 */
	EList getFilter();

	/**
	 * Returns the value of the '<em><b>JdbcDriver</b></em>' reference.
	 * @generated
	 */
	JDBCDriver getJdbcDriver();

	/**
	 * Sets the value of the '{@link #getJdbcDriver() <em>JdbcDriver</em>}' reference.
	 * @generated
	 */
	void setJdbcDriver(JDBCDriver value);
} // RDBConnection
