package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW Quiesce Command</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandImpl#getAccessType <em>Access Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandImpl#getUserName <em>User Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandImpl#getGroupName <em>Group Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandImpl#getActionType <em>Action Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandImpl#getTimeoutMinutes <em>Timeout Minutes</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandImpl#isDeferWithTimeout <em>Defer With Timeout</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LUWQuiesceCommandImpl extends LUWGenericCommandImpl implements LUWQuiesceCommand
{
    /**
     * The default value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getInstanceName()
     * @generated
     * @ordered
     */
    protected static final String INSTANCE_NAME_EDEFAULT = ""; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getInstanceName()
     * @generated
     * @ordered
     */
    protected String instanceName = INSTANCE_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getAccessType() <em>Access Type</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getAccessType()
     * @generated
     * @ordered
     */
    protected static final LUWQuiescedInstanceAccessType ACCESS_TYPE_EDEFAULT =
            LUWQuiescedInstanceAccessType.NONE;

    /**
     * The cached value of the '{@link #getAccessType() <em>Access Type</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getAccessType()
     * @generated
     * @ordered
     */
    protected LUWQuiescedInstanceAccessType accessType = ACCESS_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getUserName() <em>User Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getUserName()
     * @generated
     * @ordered
     */
    protected static final String USER_NAME_EDEFAULT = ""; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getUserName() <em>User Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getUserName()
     * @generated
     * @ordered
     */
    protected String userName = USER_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getGroupName() <em>Group Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getGroupName()
     * @generated
     * @ordered
     */
    protected static final String GROUP_NAME_EDEFAULT = ""; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getGroupName() <em>Group Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getGroupName()
     * @generated
     * @ordered
     */
    protected String groupName = GROUP_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getActionType() <em>Action Type</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getActionType()
     * @generated
     * @ordered
     */
    protected static final LUWQuiesceActionType ACTION_TYPE_EDEFAULT = LUWQuiesceActionType.NONE;

    /**
     * The cached value of the '{@link #getActionType() <em>Action Type</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getActionType()
     * @generated
     * @ordered
     */
    protected LUWQuiesceActionType actionType = ACTION_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getTimeoutMinutes() <em>Timeout Minutes</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getTimeoutMinutes()
     * @generated
     * @ordered
     */
    protected static final int TIMEOUT_MINUTES_EDEFAULT = -1;

    /**
     * The cached value of the '{@link #getTimeoutMinutes() <em>Timeout Minutes</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getTimeoutMinutes()
     * @generated
     * @ordered
     */
    protected int timeoutMinutes = TIMEOUT_MINUTES_EDEFAULT;

    /**
     * The default value of the '{@link #isDeferWithTimeout() <em>Defer With Timeout</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isDeferWithTimeout()
     * @generated
     * @ordered
     */
    protected static final boolean DEFER_WITH_TIMEOUT_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDeferWithTimeout() <em>Defer With Timeout</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isDeferWithTimeout()
     * @generated
     * @ordered
     */
    protected boolean deferWithTimeout = DEFER_WITH_TIMEOUT_EDEFAULT;

    /**
     * The default value of the '{@link #isForceConnections() <em>Force Connections</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isForceConnections()
     * @generated
     * @ordered
     */
    protected static final boolean FORCE_CONNECTIONS_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isForceConnections() <em>Force Connections</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isForceConnections()
     * @generated
     * @ordered
     */
    protected boolean forceConnections = FORCE_CONNECTIONS_EDEFAULT;

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected LUWQuiesceCommandImpl()
    {
        super();
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return LUWQuiesceCommandPackage.Literals.LUW_QUIESCE_COMMAND;
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getInstanceName()
    {
        return instanceName;
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setInstanceName(String newInstanceName)
    {
        String oldInstanceName = instanceName;
        instanceName = newInstanceName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    4, oldInstanceName, instanceName));
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public LUWQuiescedInstanceAccessType getAccessType()
    {
        return accessType;
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setAccessType(LUWQuiescedInstanceAccessType newAccessType)
    {
        LUWQuiescedInstanceAccessType oldAccessType = accessType;
        accessType = newAccessType == null ? ACCESS_TYPE_EDEFAULT : newAccessType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    5, oldAccessType, accessType));
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getUserName()
    {
        return userName;
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setUserName(String newUserName)
    {
        String oldUserName = userName;
        userName = newUserName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    6, oldUserName, userName));
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getGroupName()
    {
        return groupName;
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setGroupName(String newGroupName)
    {
        String oldGroupName = groupName;
        groupName = newGroupName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    7, oldGroupName, groupName));
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public LUWQuiesceActionType getActionType()
    {
        return actionType;
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setActionType(LUWQuiesceActionType newActionType)
    {
        LUWQuiesceActionType oldActionType = actionType;
        actionType = newActionType == null ? ACTION_TYPE_EDEFAULT : newActionType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    8, oldActionType, actionType));
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getTimeoutMinutes()
    {
        return timeoutMinutes;
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setTimeoutMinutes(int newTimeoutMinutes)
    {
        int oldTimeoutMinutes = timeoutMinutes;
        timeoutMinutes = newTimeoutMinutes;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    9, oldTimeoutMinutes,
                    timeoutMinutes));
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isDeferWithTimeout()
    {
        return deferWithTimeout;
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDeferWithTimeout(boolean newDeferWithTimeout)
    {
        boolean oldDeferWithTimeout = deferWithTimeout;
        deferWithTimeout = newDeferWithTimeout;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    10, oldDeferWithTimeout,
                    deferWithTimeout));
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isForceConnections()
    {
        return forceConnections;
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setForceConnections(boolean newForceConnections)
    {
        boolean oldForceConnections = forceConnections;
        forceConnections = newForceConnections;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    11, oldForceConnections,
                    forceConnections));
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case 4:
            return getInstanceName();
        case 5:
            return getAccessType();
        case 6:
            return getUserName();
        case 7:
            return getGroupName();
        case 8:
            return getActionType();
        case 9:
            return getTimeoutMinutes();
        case 10:
            return isDeferWithTimeout();
        case 11:
            return isForceConnections();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case 4:
            setInstanceName((String) newValue);
            return;
        case 5:
            setAccessType((LUWQuiescedInstanceAccessType) newValue);
            return;
        case 6:
            setUserName((String) newValue);
            return;
        case 7:
            setGroupName((String) newValue);
            return;
        case 8:
            setActionType((LUWQuiesceActionType) newValue);
            return;
        case 9:
            setTimeoutMinutes((Integer) newValue);
            return;
        case 10:
            setDeferWithTimeout((Boolean) newValue);
            return;
        case 11:
            setForceConnections((Boolean) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        case 4:
            setInstanceName(INSTANCE_NAME_EDEFAULT);
            return;
        case 5:
            setAccessType(ACCESS_TYPE_EDEFAULT);
            return;
        case 6:
            setUserName(USER_NAME_EDEFAULT);
            return;
        case 7:
            setGroupName(GROUP_NAME_EDEFAULT);
            return;
        case 8:
            setActionType(ACTION_TYPE_EDEFAULT);
            return;
        case 9:
            setTimeoutMinutes(TIMEOUT_MINUTES_EDEFAULT);
            return;
        case 10:
            setDeferWithTimeout(DEFER_WITH_TIMEOUT_EDEFAULT);
            return;
        case 11:
            setForceConnections(FORCE_CONNECTIONS_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case 4:
            return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT
                    .equals(instanceName);
        case 5:
            return accessType != ACCESS_TYPE_EDEFAULT;
        case 6:
            return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
        case 7:
            return GROUP_NAME_EDEFAULT == null ? groupName != null : !GROUP_NAME_EDEFAULT
                    .equals(groupName);
        case 8:
            return actionType != ACTION_TYPE_EDEFAULT;
        case 9:
            return timeoutMinutes != TIMEOUT_MINUTES_EDEFAULT;
        case 10:
            return deferWithTimeout != DEFER_WITH_TIMEOUT_EDEFAULT;
        case 11:
            return forceConnections != FORCE_CONNECTIONS_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!--
     * begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (instanceName: "); //$NON-NLS-1$
        result.append(instanceName);
        result.append(", accessType: "); //$NON-NLS-1$
        result.append(accessType);
        result.append(", userName: "); //$NON-NLS-1$
        result.append(userName);
        result.append(", groupName: "); //$NON-NLS-1$
        result.append(groupName);
        result.append(", actionType: "); //$NON-NLS-1$
        result.append(actionType);
        result.append(", timeoutMinutes: "); //$NON-NLS-1$
        result.append(timeoutMinutes);
        result.append(", deferWithTimeout: "); //$NON-NLS-1$
        result.append(deferWithTimeout);
        result.append(", forceConnections: "); //$NON-NLS-1$
        result.append(forceConnections);
        result.append(')');
        return result.toString();
    }

} //LUWQuiesceCommandImpl
