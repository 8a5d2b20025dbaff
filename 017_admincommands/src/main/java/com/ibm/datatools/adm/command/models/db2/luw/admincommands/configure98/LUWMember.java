package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Member</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getMemberNumber <em>Member Number</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getHostName <em>Host Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getPortNumber <em>Port Number</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getState <em>State</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUWMember()
 */
public interface LUWMember extends EObject {
	/**
	 * Returns the value of the '<em><b>Member Number</b></em>' attribute.
	 * @return the value of the '<em>Member Number</em>' attribute.
	 * @see #setMemberNumber(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUWMember_MemberNumber()
	 */
	String getMemberNumber();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getMemberNumber <em>Member Number</em>}' attribute.
	 * @param value the new value of the '<em>Member Number</em>' attribute.
	 * @see #getMemberNumber()
	 */
	void setMemberNumber(String value);

	/**
	 * Returns the value of the '<em><b>Host Name</b></em>' attribute.
	 * @return the value of the '<em>Host Name</em>' attribute.
	 * @see #setHostName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUWMember_HostName()
	 */
	String getHostName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getHostName <em>Host Name</em>}' attribute.
	 * @param value the new value of the '<em>Host Name</em>' attribute.
	 * @see #getHostName()
	 */
	void setHostName(String value);

	/**
	 * Returns the value of the '<em><b>Port Number</b></em>' attribute.
	 * @return the value of the '<em>Port Number</em>' attribute.
	 * @see #setPortNumber(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUWMember_PortNumber()
	 */
	String getPortNumber();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getPortNumber <em>Port Number</em>}' attribute.
	 * @param value the new value of the '<em>Port Number</em>' attribute.
	 * @see #getPortNumber()
	 */
	void setPortNumber(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUWMember_Type()
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>State</b></em>' attribute.
	 * @return the value of the '<em>State</em>' attribute.
	 * @see #setState(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUWMember_State()
	 */
	String getState();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember#getState <em>State</em>}' attribute.
	 * @param value the new value of the '<em>State</em>' attribute.
	 * @see #getState()
	 */
	void setState(String value);

} // LUWMember
