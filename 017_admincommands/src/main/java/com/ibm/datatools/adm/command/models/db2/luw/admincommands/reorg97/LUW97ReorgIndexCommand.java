package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW97 Reorg Index Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand#getActionType <em>Action Type</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage#getLUW97ReorgIndexCommand()
 * @model
 * @generated
 */
public interface LUW97ReorgIndexCommand extends LUWReorgIndexCommand
{
    /**
	 * Returns the value of the '<em><b>Action Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Action Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType
	 * @see #setActionType(LUW97ReorgIndexActionType)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage#getLUW97ReorgIndexCommand_ActionType()
	 * @generated
	 */
    LUW97ReorgIndexActionType getActionType();

    /**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand#getActionType <em>Action Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Action Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType
	 * @see #getActionType()
	 * @generated
	 */
    void setActionType(LUW97ReorgIndexActionType value);

} // LUW97ReorgIndexCommand
