package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Set Tablespace Container Command</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandImpl#getTableSpace <em>Table Space</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandImpl#getTableSpaceID <em>Table Space ID</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandImpl#getRollForwardContainerOperations <em>Roll Forward Container Operations</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandImpl#getContainers <em>Containers</em>}</li>
 * </ul>
 *
 * @generated
 */

public class LUWSetTablespaceContainersCommandImpl extends LUWGenericCommandImpl
        implements LUWSetTablespaceContainersCommand {

    /**
     * The cached value of the '{@link #getTableSpace() <em>Table Space</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTableSpace()
     * @generated
     * @ordered
     */
    protected LUWTableSpace tableSpace;

    /**
     * The default value of the '{@link #getTableSpaceID() <em>Table Space ID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTableSpaceID()
     * @generated
     * @ordered
     */
    protected static final int TABLE_SPACE_ID_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getTableSpaceID() <em>Table Space ID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getTableSpaceID()
     * @generated
     * @ordered
     */
    protected int tableSpaceID = TABLE_SPACE_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getRollForwardContainerOperations() <em>Roll Forward Container Operations</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRollForwardContainerOperations()
     * @generated
     * @ordered
     */
    protected static final LUWRollForwardContainerOperationsEnum ROLL_FORWARD_CONTAINER_OPERATIONS_EDEFAULT = LUWRollForwardContainerOperationsEnum.DEFAULT;

    /**
     * The cached value of the '{@link #getRollForwardContainerOperations() <em>Roll Forward Container Operations</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRollForwardContainerOperations()
     * @generated
     * @ordered
     */
    protected LUWRollForwardContainerOperationsEnum rollForwardContainerOperations = ROLL_FORWARD_CONTAINER_OPERATIONS_EDEFAULT;

    /**
     * The cached value of the '{@link #getContainers() <em>Containers</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getContainers()
     * @generated
     * @ordered
     */
    protected EList<LUWDatabaseContainer> containers;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected LUWSetTablespaceContainersCommandImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return LUWSetTablespaceContainersCommandPackage.Literals.LUW_SET_TABLESPACE_CONTAINERS_COMMAND;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public LUWTableSpace getTableSpace() {
        if (tableSpace != null && tableSpace.eIsProxy()) {
            InternalEObject oldTableSpace = (InternalEObject) tableSpace;
            tableSpace = (LUWTableSpace) eResolveProxy(oldTableSpace);
            if (tableSpace != oldTableSpace) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE,
                            oldTableSpace, tableSpace));
            }
        }
        return tableSpace;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public LUWTableSpace basicGetTableSpace() {
        return tableSpace;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setTableSpace(LUWTableSpace newTableSpace) {
        LUWTableSpace oldTableSpace = tableSpace;
        tableSpace = newTableSpace;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE,
                    oldTableSpace, tableSpace));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getTableSpaceID() {
        return tableSpaceID;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setTableSpaceID(int newTableSpaceID) {
        int oldTableSpaceID = tableSpaceID;
        tableSpaceID = newTableSpaceID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE_ID,
                    oldTableSpaceID, tableSpaceID));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public LUWRollForwardContainerOperationsEnum getRollForwardContainerOperations() {
        return rollForwardContainerOperations;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setRollForwardContainerOperations(LUWRollForwardContainerOperationsEnum newRollForwardContainerOperations) {
        LUWRollForwardContainerOperationsEnum oldRollForwardContainerOperations = rollForwardContainerOperations;
        rollForwardContainerOperations = newRollForwardContainerOperations == null ? ROLL_FORWARD_CONTAINER_OPERATIONS_EDEFAULT
                : newRollForwardContainerOperations;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__ROLL_FORWARD_CONTAINER_OPERATIONS,
                    oldRollForwardContainerOperations, rollForwardContainerOperations));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList<LUWDatabaseContainer> getContainers() {
        if (containers == null) {
            containers = new EObjectContainmentEList<LUWDatabaseContainer>(LUWDatabaseContainer.class, this,
                    LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__CONTAINERS);
        }
        return containers;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__CONTAINERS:
            return ((InternalEList<?>) getContainers()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE:
            if (resolve)
                return getTableSpace();
            return basicGetTableSpace();
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE_ID:
            return getTableSpaceID();
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__ROLL_FORWARD_CONTAINER_OPERATIONS:
            return getRollForwardContainerOperations();
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__CONTAINERS:
            return getContainers();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE:
            setTableSpace((LUWTableSpace) newValue);
            return;
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE_ID:
            setTableSpaceID((Integer) newValue);
            return;
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__ROLL_FORWARD_CONTAINER_OPERATIONS:
            setRollForwardContainerOperations((LUWRollForwardContainerOperationsEnum) newValue);
            return;
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__CONTAINERS:
            getContainers().clear();
            getContainers().addAll((Collection<? extends LUWDatabaseContainer>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE:
            setTableSpace((LUWTableSpace) null);
            return;
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE_ID:
            setTableSpaceID(TABLE_SPACE_ID_EDEFAULT);
            return;
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__ROLL_FORWARD_CONTAINER_OPERATIONS:
            setRollForwardContainerOperations(ROLL_FORWARD_CONTAINER_OPERATIONS_EDEFAULT);
            return;
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__CONTAINERS:
            getContainers().clear();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE:
            return tableSpace != null;
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__TABLE_SPACE_ID:
            return tableSpaceID != TABLE_SPACE_ID_EDEFAULT;
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__ROLL_FORWARD_CONTAINER_OPERATIONS:
            return rollForwardContainerOperations != ROLL_FORWARD_CONTAINER_OPERATIONS_EDEFAULT;
        case LUWSetTablespaceContainersCommandPackage.LUW_SET_TABLESPACE_CONTAINERS_COMMAND__CONTAINERS:
            return containers != null && !containers.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (tableSpaceID: ");
        result.append(tableSpaceID);
        result.append(", rollForwardContainerOperations: ");
        result.append(rollForwardContainerOperations);
        result.append(')');
        return result.toString();
    }

} // LUWSetTablespaceContainersCommandImpl
