package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Manage HADR Command Attributes</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandAttributesImpl#getPairState <em>Pair State</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandAttributesImpl#getSynchronizationMode <em>Synchronization Mode</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandAttributesImpl#getConnectionStatus <em>Connection Status</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandAttributesImpl#getConnectionChangedTime <em>Connection Changed Time</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandAttributesImpl#getLogGap <em>Log Gap</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandAttributesImpl#getPrimaryDatabaseAttributes <em>Primary Database Attributes</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandAttributesImpl#getStandbyDatabaseAttributes <em>Standby Database Attributes</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandAttributesImpl#isHadrSetup <em>Hadr Setup</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LUWManageHADRCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWManageHADRCommandAttributes {
	/**
	 * The default value of the '{@link #getPairState() <em>Pair State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPairState()
	 * @generated
	 * @ordered
	 */
	protected static final LUWHADRPairStateEnum PAIR_STATE_EDEFAULT = LUWHADRPairStateEnum.UNKNOWN;

	/**
	 * The cached value of the '{@link #getPairState() <em>Pair State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPairState()
	 * @generated
	 * @ordered
	 */
	protected LUWHADRPairStateEnum pairState = PAIR_STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSynchronizationMode() <em>Synchronization Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSynchronizationMode()
	 * @generated
	 * @ordered
	 */
	protected static final LUWHADRSynchronizationMode SYNCHRONIZATION_MODE_EDEFAULT = LUWHADRSynchronizationMode.UNKNOWN;

	/**
	 * The cached value of the '{@link #getSynchronizationMode() <em>Synchronization Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSynchronizationMode()
	 * @generated
	 * @ordered
	 */
	protected LUWHADRSynchronizationMode synchronizationMode = SYNCHRONIZATION_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnectionStatus() <em>Connection Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionStatus()
	 * @generated
	 * @ordered
	 */
	protected static final LUWHADRConnectionStatusEnum CONNECTION_STATUS_EDEFAULT = LUWHADRConnectionStatusEnum.UNKNOWN;

	/**
	 * The cached value of the '{@link #getConnectionStatus() <em>Connection Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionStatus()
	 * @generated
	 * @ordered
	 */
	protected LUWHADRConnectionStatusEnum connectionStatus = CONNECTION_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnectionChangedTime() <em>Connection Changed Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionChangedTime()
	 * @generated
	 * @ordered
	 */
	protected static final String CONNECTION_CHANGED_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionChangedTime() <em>Connection Changed Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionChangedTime()
	 * @generated
	 * @ordered
	 */
	protected String connectionChangedTime = CONNECTION_CHANGED_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogGap() <em>Log Gap</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogGap()
	 * @generated
	 * @ordered
	 */
	protected static final String LOG_GAP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogGap() <em>Log Gap</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogGap()
	 * @generated
	 * @ordered
	 */
	protected String logGap = LOG_GAP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPrimaryDatabaseAttributes() <em>Primary Database Attributes</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrimaryDatabaseAttributes()
	 * @generated
	 * @ordered
	 */
	protected LUWManageHADRCommandDatabaseAttributes primaryDatabaseAttributes;

	/**
	 * The cached value of the '{@link #getStandbyDatabaseAttributes() <em>Standby Database Attributes</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStandbyDatabaseAttributes()
	 * @generated
	 * @ordered
	 */
	protected LUWManageHADRCommandDatabaseAttributes standbyDatabaseAttributes;

	/**
	 * The default value of the '{@link #isHadrSetup() <em>Hadr Setup</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHadrSetup()
	 * @generated
	 * @ordered
	 */
	protected static final boolean HADR_SETUP_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isHadrSetup() <em>Hadr Setup</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHadrSetup()
	 * @generated
	 * @ordered
	 */
	protected boolean hadrSetup = HADR_SETUP_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LUWManageHADRCommandAttributesImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWManageHADRCommandPackage.Literals.LUW_MANAGE_HADR_COMMAND_ATTRIBUTES;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWHADRPairStateEnum getPairState() {
		return pairState;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPairState(LUWHADRPairStateEnum newPairState) {
		LUWHADRPairStateEnum oldPairState = pairState;
		pairState = newPairState == null ? PAIR_STATE_EDEFAULT : newPairState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldPairState, pairState));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWHADRSynchronizationMode getSynchronizationMode() {
		return synchronizationMode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSynchronizationMode(LUWHADRSynchronizationMode newSynchronizationMode) {
		LUWHADRSynchronizationMode oldSynchronizationMode = synchronizationMode;
		synchronizationMode = newSynchronizationMode == null ? SYNCHRONIZATION_MODE_EDEFAULT : newSynchronizationMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSynchronizationMode, synchronizationMode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWHADRConnectionStatusEnum getConnectionStatus() {
		return connectionStatus;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setConnectionStatus(LUWHADRConnectionStatusEnum newConnectionStatus) {
		LUWHADRConnectionStatusEnum oldConnectionStatus = connectionStatus;
		connectionStatus = newConnectionStatus == null ? CONNECTION_STATUS_EDEFAULT : newConnectionStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldConnectionStatus, connectionStatus));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getConnectionChangedTime() {
		return connectionChangedTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setConnectionChangedTime(String newConnectionChangedTime) {
		String oldConnectionChangedTime = connectionChangedTime;
		connectionChangedTime = newConnectionChangedTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldConnectionChangedTime, connectionChangedTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLogGap() {
		return logGap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLogGap(String newLogGap) {
		String oldLogGap = logGap;
		logGap = newLogGap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldLogGap, logGap));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWManageHADRCommandDatabaseAttributes getPrimaryDatabaseAttributes() {
		if (primaryDatabaseAttributes != null && primaryDatabaseAttributes.eIsProxy()) {
			InternalEObject oldPrimaryDatabaseAttributes = (InternalEObject)primaryDatabaseAttributes;
			primaryDatabaseAttributes = (LUWManageHADRCommandDatabaseAttributes)eResolveProxy(oldPrimaryDatabaseAttributes);
			if (primaryDatabaseAttributes != oldPrimaryDatabaseAttributes) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 10, oldPrimaryDatabaseAttributes, primaryDatabaseAttributes));
			}
		}
		return primaryDatabaseAttributes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWManageHADRCommandDatabaseAttributes basicGetPrimaryDatabaseAttributes() {
		return primaryDatabaseAttributes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPrimaryDatabaseAttributes(LUWManageHADRCommandDatabaseAttributes newPrimaryDatabaseAttributes) {
		LUWManageHADRCommandDatabaseAttributes oldPrimaryDatabaseAttributes = primaryDatabaseAttributes;
		primaryDatabaseAttributes = newPrimaryDatabaseAttributes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldPrimaryDatabaseAttributes, primaryDatabaseAttributes));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWManageHADRCommandDatabaseAttributes getStandbyDatabaseAttributes() {
		if (standbyDatabaseAttributes != null && standbyDatabaseAttributes.eIsProxy()) {
			InternalEObject oldStandbyDatabaseAttributes = (InternalEObject)standbyDatabaseAttributes;
			standbyDatabaseAttributes = (LUWManageHADRCommandDatabaseAttributes)eResolveProxy(oldStandbyDatabaseAttributes);
			if (standbyDatabaseAttributes != oldStandbyDatabaseAttributes) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldStandbyDatabaseAttributes, standbyDatabaseAttributes));
			}
		}
		return standbyDatabaseAttributes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWManageHADRCommandDatabaseAttributes basicGetStandbyDatabaseAttributes() {
		return standbyDatabaseAttributes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setStandbyDatabaseAttributes(LUWManageHADRCommandDatabaseAttributes newStandbyDatabaseAttributes) {
		LUWManageHADRCommandDatabaseAttributes oldStandbyDatabaseAttributes = standbyDatabaseAttributes;
		standbyDatabaseAttributes = newStandbyDatabaseAttributes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldStandbyDatabaseAttributes, standbyDatabaseAttributes));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isHadrSetup() {
		return hadrSetup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setHadrSetup(boolean newHadrSetup) {
		boolean oldHadrSetup = hadrSetup;
		hadrSetup = newHadrSetup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldHadrSetup, hadrSetup));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getPairState();
			case 6:
				return getSynchronizationMode();
			case 7:
				return getConnectionStatus();
			case 8:
				return getConnectionChangedTime();
			case 9:
				return getLogGap();
			case 10:
				if (resolve) return getPrimaryDatabaseAttributes();
				return basicGetPrimaryDatabaseAttributes();
			case 11:
				if (resolve) return getStandbyDatabaseAttributes();
				return basicGetStandbyDatabaseAttributes();
			case 12:
				return Boolean.valueOf(isHadrSetup());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setPairState((LUWHADRPairStateEnum)newValue);
				return;
			case 6:
				setSynchronizationMode((LUWHADRSynchronizationMode)newValue);
				return;
			case 7:
				setConnectionStatus((LUWHADRConnectionStatusEnum)newValue);
				return;
			case 8:
				setConnectionChangedTime((String)newValue);
				return;
			case 9:
				setLogGap((String)newValue);
				return;
			case 10:
				setPrimaryDatabaseAttributes((LUWManageHADRCommandDatabaseAttributes)newValue);
				return;
			case 11:
				setStandbyDatabaseAttributes((LUWManageHADRCommandDatabaseAttributes)newValue);
				return;
			case 12:
				setHadrSetup(((Boolean)newValue).booleanValue());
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
			case 5:
				setPairState(PAIR_STATE_EDEFAULT);
				return;
			case 6:
				setSynchronizationMode(SYNCHRONIZATION_MODE_EDEFAULT);
				return;
			case 7:
				setConnectionStatus(CONNECTION_STATUS_EDEFAULT);
				return;
			case 8:
				setConnectionChangedTime(CONNECTION_CHANGED_TIME_EDEFAULT);
				return;
			case 9:
				setLogGap(LOG_GAP_EDEFAULT);
				return;
			case 10:
				setPrimaryDatabaseAttributes((LUWManageHADRCommandDatabaseAttributes)null);
				return;
			case 11:
				setStandbyDatabaseAttributes((LUWManageHADRCommandDatabaseAttributes)null);
				return;
			case 12:
				setHadrSetup(HADR_SETUP_EDEFAULT);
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
			case 5:
				return pairState != PAIR_STATE_EDEFAULT;
			case 6:
				return synchronizationMode != SYNCHRONIZATION_MODE_EDEFAULT;
			case 7:
				return connectionStatus != CONNECTION_STATUS_EDEFAULT;
			case 8:
				return CONNECTION_CHANGED_TIME_EDEFAULT == null ? connectionChangedTime != null : !CONNECTION_CHANGED_TIME_EDEFAULT.equals(connectionChangedTime);
			case 9:
				return LOG_GAP_EDEFAULT == null ? logGap != null : !LOG_GAP_EDEFAULT.equals(logGap);
			case 10:
				return primaryDatabaseAttributes != null;
			case 11:
				return standbyDatabaseAttributes != null;
			case 12:
				return hadrSetup != HADR_SETUP_EDEFAULT;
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
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (pairState: ");
		result.append(pairState);
		result.append(", synchronizationMode: ");
		result.append(synchronizationMode);
		result.append(", connectionStatus: ");
		result.append(connectionStatus);
		result.append(", connectionChangedTime: ");
		result.append(connectionChangedTime);
		result.append(", logGap: ");
		result.append(logGap);
		result.append(", hadrSetup: ");
		result.append(hadrSetup);
		result.append(')');
		return result.toString();
	}

} //LUWManageHADRCommandAttributesImpl
