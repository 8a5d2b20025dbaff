package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Set Tablespace Container Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getTableSpace <em>Table Space</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getTableSpaceID <em>Table Space ID</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getRollForwardContainerOperations <em>Roll Forward Container Operations</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getContainers <em>Containers</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage#getLUWSetTablespaceContainersCommand()
 * @model
 * @generated
 */

public interface LUWSetTablespaceContainersCommand extends LUWGenericCommand {
    /**
     * Returns the value of the '<em><b>Table Space</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Table Space</em>' reference.
     * @see #setTableSpace(LUWTableSpace)
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage#getLUWSetTablespaceContainersCommand_TableSpace()
     * @model
     * @generated
     */
    LUWTableSpace getTableSpace();

    /**
     * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getTableSpace <em>Table Space</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Table Space</em>' reference.
     * @see #getTableSpace()
     * @generated
     */
    void setTableSpace(LUWTableSpace value);

    /**
     * Returns the value of the '<em><b>Table Space ID</b></em>' attribute.
     * The default value is <code>"0"</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Table Space ID</em>' attribute.
     * @see #setTableSpaceID(int)
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage#getLUWSetTablespaceContainersCommand_TableSpaceID()
     * @model default="0"
     * @generated
     */
    int getTableSpaceID();

    /**
     * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getTableSpaceID <em>Table Space ID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Table Space ID</em>' attribute.
     * @see #getTableSpaceID()
     * @generated
     */
    void setTableSpaceID(int value);

    /**
     * Returns the value of the '<em><b>Roll Forward Container Operations</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Roll Forward Container Operations</em>' attribute.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum
     * @see #setRollForwardContainerOperations(LUWRollForwardContainerOperationsEnum)
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage#getLUWSetTablespaceContainersCommand_RollForwardContainerOperations()
     * @model
     * @generated
     */
    LUWRollForwardContainerOperationsEnum getRollForwardContainerOperations();

    /**
     * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand#getRollForwardContainerOperations <em>Roll Forward Container Operations</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Roll Forward Container Operations</em>' attribute.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum
     * @see #getRollForwardContainerOperations()
     * @generated
     */
    void setRollForwardContainerOperations(LUWRollForwardContainerOperationsEnum value);

    /**
     * Returns the value of the '<em><b>Containers</b></em>' containment reference list.
     * The list contents are of type {@link com.ibm.db.models.db2.luw.LUWDatabaseContainer}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Containers</em>' containment reference list.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage#getLUWSetTablespaceContainersCommand_Containers()
     * @model containment="true"
     * @generated
     */
    EList<LUWDatabaseContainer> getContainers();

} // LUWSetTablespaceContainersCommand
