package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;

/**
 * A representation of the model object '<em><b>Member Parameter</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter#isPerMember <em>Per Member</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter#getMemberId <em>Member Id</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUWMemberParameter()
 */
public interface LUWMemberParameter extends LUWConfigurationParameter {
	/**
	 * Returns the value of the '<em><b>Per Member</b></em>' attribute.
	 * @return the value of the '<em>Per Member</em>' attribute.
	 * @see #setPerMember(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUWMemberParameter_PerMember()
	 */
	boolean isPerMember();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter#isPerMember <em>Per Member</em>}' attribute.
	 * @param value the new value of the '<em>Per Member</em>' attribute.
	 * @see #isPerMember()
	 */
	void setPerMember(boolean value);

	/**
	 * Returns the value of the '<em><b>Member Id</b></em>' attribute.
	 * @return the value of the '<em>Member Id</em>' attribute.
	 * @see #setMemberId(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage#getLUWMemberParameter_MemberId()
	 */
	String getMemberId();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter#getMemberId <em>Member Id</em>}' attribute.
	 * @param value the new value of the '<em>Member Id</em>' attribute.
	 * @see #getMemberId()
	 */
	void setMemberId(String value);

} // LUWMemberParameter
