package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Start Database Manager Pure Scale Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand#getScopeOnPureScale <em>Scope On Pure Scale</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage#getLUWStartDatabaseManagerPureScaleCommand()
 * @model
 * @generated
 */
public interface LUWStartDatabaseManagerPureScaleCommand extends LUWStartInstanceCommand, LUWGenericPureScaleCommand {

	/**
	 * Returns the value of the '<em><b>Scope On Pure Scale</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Scope On Pure Scale</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Scope On Pure Scale</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum
	 * @see #setScopeOnPureScale(LUWStartInstanceScopeEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage#getLUWStartDatabaseManagerPureScaleCommand_ScopeOnPureScale()
	 * @model
	 * @generated
	 */
	LUWStartInstanceScopeEnum getScopeOnPureScale();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand#getScopeOnPureScale <em>Scope On Pure Scale</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Scope On Pure Scale</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum
	 * @see #getScopeOnPureScale()
	 * @generated
	 */
	void setScopeOnPureScale(LUWStartInstanceScopeEnum value);

} // LUWStartDatabaseManagerPureScaleCommand
