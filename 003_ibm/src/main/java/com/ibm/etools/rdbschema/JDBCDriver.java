package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>JDBCDriver</b></em>'.
 * @model
 * @generated
 */
public interface JDBCDriver extends EObject {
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
	 * Returns the value of the '<em><b>IsLocal</b></em>' attribute.
	 * @generated
	 */
	boolean isIsLocal();

	/**
	 * Sets the value of the '{@link #isIsLocal() <em>IsLocal</em>}' attribute.
	 * @generated
	 */
	void setIsLocal(boolean value);

	/**
	 * Returns the value of the '<em><b>ProductName</b></em>' attribute.
	 * @generated
	 */
	String getProductName();

	/**
	 * Sets the value of the '{@link #getProductName() <em>ProductName</em>}' attribute.
	 * @generated
	 */
	void setProductName(String value);

	/**
	 * Returns the value of the '<em><b>Protocol</b></em>' attribute.
	 * @generated
	 */
	String getProtocol();

	/**
	 * Sets the value of the '{@link #getProtocol() <em>Protocol</em>}' attribute.
	 * @generated
	 */
	void setProtocol(String value);

	/**
	 * Returns the value of the '<em><b>Subprotocol</b></em>' attribute.
	 * @generated
	 */
	String getSubprotocol();

	/**
	 * Sets the value of the '{@link #getSubprotocol() <em>Subprotocol</em>}' attribute.
	 * @generated
	 */
	void setSubprotocol(String value);

	/**
	 * Returns the value of the '<em><b>DriverClassName</b></em>' attribute.
	 * @generated
	 */
	String getDriverClassName();

	/**
	 * Sets the value of the '{@link #getDriverClassName() <em>DriverClassName</em>}' attribute.
	 * @generated
	 */
	void setDriverClassName(String value);

	/**
	 * Returns the value of the '<em><b>DefaultPortNumber</b></em>' attribute.
	 * @generated
	 */
	String getDefaultPortNumber();

	/**
	 * Sets the value of the '{@link #getDefaultPortNumber() <em>DefaultPortNumber</em>}' attribute.
	 * @generated
	 */
	void setDefaultPortNumber(String value);

	/**
	 * Returns the value of the '<em><b>SubprotocolTemplate</b></em>' attribute.
	 * @generated
	 */
	String getSubprotocolTemplate();

	/**
	 * Sets the value of the '{@link #getSubprotocolTemplate() <em>SubprotocolTemplate</em>}' attribute.
	 * @generated
	 */
	void setSubprotocolTemplate(String value);

	/**
	 * Returns the value of the '<em><b>HostSubnameTemplate</b></em>' attribute.
	 * @generated
	 */
	String getHostSubnameTemplate();

	/**
	 * Sets the value of the '{@link #getHostSubnameTemplate() <em>HostSubnameTemplate</em>}' attribute.
	 * @generated
	 */
	void setHostSubnameTemplate(String value);

	/**
	 * Returns the value of the '<em><b>PortSubnameTemplate</b></em>' attribute.
	 * @generated
	 */
	String getPortSubnameTemplate();

	/**
	 * Sets the value of the '{@link #getPortSubnameTemplate() <em>PortSubnameTemplate</em>}' attribute.
	 * @generated
	 */
	void setPortSubnameTemplate(String value);

	/**
	 * Returns the value of the '<em><b>DbSubnameTemplate</b></em>' attribute.
	 * @generated
	 */
	String getDbSubnameTemplate();

	/**
	 * Sets the value of the '{@link #getDbSubnameTemplate() <em>DbSubnameTemplate</em>}' attribute.
	 * @generated
	 */
	void setDbSubnameTemplate(String value);

	/**
	 * Returns the value of the '<em><b>ReaderClassName</b></em>' attribute.
	 * @generated
	 */
	String getReaderClassName();

	/**
	 * Sets the value of the '{@link #getReaderClassName() <em>ReaderClassName</em>}' attribute.
	 * @generated
	 */
	void setReaderClassName(String value);

	/**
	 * Returns the value of the '<em><b>Vendor</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLVendor#getDrivers() <em>Drivers</em>}'.
	 * @generated
	 */
	SQLVendor getVendor();

	/**
	 * Sets the value of the '{@link #getVendor() <em>Vendor</em>}' reference.
	 * @generated
	 */
	void setVendor(SQLVendor value);

	/**
	 * Returns the value of the '<em><b>MetaData</b></em>' containment reference list.
	 * @generated
	 */
	EList getMetaData();
} // JDBCDriver
