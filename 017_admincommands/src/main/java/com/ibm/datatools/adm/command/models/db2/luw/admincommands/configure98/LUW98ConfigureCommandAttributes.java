package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandAttributes;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Configure Command Attributes</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes#isDB2SD <em>DB2SD</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes#getMemberParameterNames <em>Member Parameter Names</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes#getMemberList <em>Member List</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUW98ConfigureCommandAttributes()
 */
public interface LUW98ConfigureCommandAttributes extends LUWConfigureCommandAttributes {
	/**
	 * Returns the value of the '<em><b>DB2SD</b></em>' attribute.
	 * @return the value of the '<em>DB2SD</em>' attribute.
	 * @see #setDB2SD(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUW98ConfigureCommandAttributes_DB2SD()
	 */
	boolean isDB2SD();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes#isDB2SD <em>DB2SD</em>}' attribute.
	 * @param value the new value of the '<em>DB2SD</em>' attribute.
	 * @see #isDB2SD()
	 */
	void setDB2SD(boolean value);

	/**
	 * Returns the value of the '<em><b>Member Parameter Names</b></em>' attribute list.
	 * @return the value of the '<em>Member Parameter Names</em>' attribute list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUW98ConfigureCommandAttributes_MemberParameterNames()
	 */
	EList<String> getMemberParameterNames();

	/**
	 * Returns the value of the '<em><b>Member List</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember}.
	 * @return the value of the '<em>Member List</em>' reference list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUW98ConfigureCommandAttributes_MemberList()
	 */
	EList<LUWMember> getMemberList();

} // LUW98ConfigureCommandAttributes
