package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Manage HADR Command Database Attributes</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandDatabaseAttributesImpl#getConnectionProfile <em>Connection Profile</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandDatabaseAttributesImpl#getHostName <em>Host Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandDatabaseAttributesImpl#getRole <em>Role</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandDatabaseAttributesImpl#getLogPosition <em>Log Position</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandDatabaseAttributesImpl#getLogPage <em>Log Page</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LUWManageHADRCommandDatabaseAttributesImpl extends EObjectImpl implements LUWManageHADRCommandDatabaseAttributes {
	/**
	 * The default value of the '{@link #getConnectionProfile() <em>Connection Profile</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionProfile()
	 * @generated
	 * @ordered
	 */
	protected static final Object CONNECTION_PROFILE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionProfile() <em>Connection Profile</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionProfile()
	 * @generated
	 * @ordered
	 */
	protected Object connectionProfile = CONNECTION_PROFILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getHostName() <em>Host Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHostName()
	 * @generated
	 * @ordered
	 */
	protected static final String HOST_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHostName() <em>Host Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHostName()
	 * @generated
	 * @ordered
	 */
	protected String hostName = HOST_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRole() <em>Role</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRole()
	 * @generated
	 * @ordered
	 */
	protected static final LUWHADRDatabaseRole ROLE_EDEFAULT = LUWHADRDatabaseRole.UNKNOWN;

	/**
	 * The cached value of the '{@link #getRole() <em>Role</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRole()
	 * @generated
	 * @ordered
	 */
	protected LUWHADRDatabaseRole role = ROLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogPosition() <em>Log Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogPosition()
	 * @generated
	 * @ordered
	 */
	protected static final String LOG_POSITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogPosition() <em>Log Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogPosition()
	 * @generated
	 * @ordered
	 */
	protected String logPosition = LOG_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogPage() <em>Log Page</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogPage()
	 * @generated
	 * @ordered
	 */
	protected static final String LOG_PAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogPage() <em>Log Page</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogPage()
	 * @generated
	 * @ordered
	 */
	protected String logPage = LOG_PAGE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LUWManageHADRCommandDatabaseAttributesImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWManageHADRCommandPackage.Literals.LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getConnectionProfile() {
		return connectionProfile;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setConnectionProfile(Object newConnectionProfile) {
		Object oldConnectionProfile = connectionProfile;
		connectionProfile = newConnectionProfile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldConnectionProfile, connectionProfile));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setHostName(String newHostName) {
		String oldHostName = hostName;
		hostName = newHostName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldHostName, hostName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWHADRDatabaseRole getRole() {
		return role;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRole(LUWHADRDatabaseRole newRole) {
		LUWHADRDatabaseRole oldRole = role;
		role = newRole == null ? ROLE_EDEFAULT : newRole;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldRole, role));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLogPosition() {
		return logPosition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLogPosition(String newLogPosition) {
		String oldLogPosition = logPosition;
		logPosition = newLogPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLogPosition, logPosition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLogPage() {
		return logPage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLogPage(String newLogPage) {
		String oldLogPage = logPage;
		logPage = newLogPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldLogPage, logPage));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getConnectionProfile();
			case 1:
				return getHostName();
			case 2:
				return getRole();
			case 3:
				return getLogPosition();
			case 4:
				return getLogPage();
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
			case 0:
				setConnectionProfile(newValue);
				return;
			case 1:
				setHostName((String)newValue);
				return;
			case 2:
				setRole((LUWHADRDatabaseRole)newValue);
				return;
			case 3:
				setLogPosition((String)newValue);
				return;
			case 4:
				setLogPage((String)newValue);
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
			case 0:
				setConnectionProfile(CONNECTION_PROFILE_EDEFAULT);
				return;
			case 1:
				setHostName(HOST_NAME_EDEFAULT);
				return;
			case 2:
				setRole(ROLE_EDEFAULT);
				return;
			case 3:
				setLogPosition(LOG_POSITION_EDEFAULT);
				return;
			case 4:
				setLogPage(LOG_PAGE_EDEFAULT);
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
			case 0:
				return CONNECTION_PROFILE_EDEFAULT == null ? connectionProfile != null : !CONNECTION_PROFILE_EDEFAULT.equals(connectionProfile);
			case 1:
				return HOST_NAME_EDEFAULT == null ? hostName != null : !HOST_NAME_EDEFAULT.equals(hostName);
			case 2:
				return role != ROLE_EDEFAULT;
			case 3:
				return LOG_POSITION_EDEFAULT == null ? logPosition != null : !LOG_POSITION_EDEFAULT.equals(logPosition);
			case 4:
				return LOG_PAGE_EDEFAULT == null ? logPage != null : !LOG_PAGE_EDEFAULT.equals(logPage);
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
		result.append(" (connectionProfile: ");
		result.append(connectionProfile);
		result.append(", hostName: ");
		result.append(hostName);
		result.append(", role: ");
		result.append(role);
		result.append(", logPosition: ");
		result.append(logPosition);
		result.append(", logPage: ");
		result.append(logPage);
		result.append(')');
		return result.toString();
	}

} //LUWManageHADRCommandDatabaseAttributesImpl
