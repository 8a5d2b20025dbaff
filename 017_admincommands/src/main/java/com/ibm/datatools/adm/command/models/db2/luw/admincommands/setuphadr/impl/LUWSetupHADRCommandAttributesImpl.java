package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Setup HADR Command Attributes</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandAttributesImpl#getDatabaseLoggingType
 * <em>Database Logging Type</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandAttributesImpl#isInfiniteLogging
 * <em>Infinite Logging</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandAttributesImpl#getDatabaseRole
 * <em>Database Role</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandAttributesImpl#getPrimaryConnectionProfile
 * <em>Primary Connection Profile</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandAttributesImpl#getStandbyConnectionProfile
 * <em>Standby Connection Profile</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandAttributesImpl#isCurrentLogIndexBuild
 * <em>Current Log Index Build</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandAttributesImpl#isCurrentIndexRec
 * <em>Current Index Rec</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandAttributesImpl#getPrimaryInstanceBitSize
 * <em>Primary Instance Bit Size</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class LUWSetupHADRCommandAttributesImpl extends
		AdminCommandAttributesImpl implements LUWSetupHADRCommandAttributes {
	/**
	 * The default value of the '{@link #getDatabaseLoggingType() <em>Database Logging Type</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDatabaseLoggingType()
	 * @generated
	 * @ordered
	 */
	protected static final LUWDatabaseLoggingType DATABASE_LOGGING_TYPE_EDEFAULT = LUWDatabaseLoggingType.UNKNOWN;

	/**
	 * The cached value of the '{@link #getDatabaseLoggingType() <em>Database Logging Type</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDatabaseLoggingType()
	 * @generated
	 * @ordered
	 */
	protected LUWDatabaseLoggingType databaseLoggingType = DATABASE_LOGGING_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInfiniteLogging() <em>Infinite Logging</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInfiniteLogging()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INFINITE_LOGGING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInfiniteLogging() <em>Infinite Logging</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInfiniteLogging()
	 * @generated
	 * @ordered
	 */
	protected boolean infiniteLogging = INFINITE_LOGGING_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseRole() <em>Database Role</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDatabaseRole()
	 * @generated
	 * @ordered
	 */
	protected static final LUWHADRDatabaseRole DATABASE_ROLE_EDEFAULT = LUWHADRDatabaseRole.UNKNOWN;

	/**
	 * The cached value of the '{@link #getDatabaseRole() <em>Database Role</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDatabaseRole()
	 * @generated
	 * @ordered
	 */
	protected LUWHADRDatabaseRole databaseRole = DATABASE_ROLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrimaryConnectionProfile() <em>Primary Connection Profile</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPrimaryConnectionProfile()
	 * @generated
	 * @ordered
	 */
	protected static final Object PRIMARY_CONNECTION_PROFILE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrimaryConnectionProfile() <em>Primary Connection Profile</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPrimaryConnectionProfile()
	 * @generated
	 * @ordered
	 */
	protected Object primaryConnectionProfile = PRIMARY_CONNECTION_PROFILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandbyConnectionProfile() <em>Standby Connection Profile</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getStandbyConnectionProfile()
	 * @generated
	 * @ordered
	 */
	protected static final Object STANDBY_CONNECTION_PROFILE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStandbyConnectionProfile() <em>Standby Connection Profile</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getStandbyConnectionProfile()
	 * @generated
	 * @ordered
	 */
	protected Object standbyConnectionProfile = STANDBY_CONNECTION_PROFILE_EDEFAULT;

	/**
	 * The default value of the '{@link #isCurrentLogIndexBuild() <em>Current Log Index Build</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isCurrentLogIndexBuild()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CURRENT_LOG_INDEX_BUILD_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCurrentLogIndexBuild() <em>Current Log Index Build</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isCurrentLogIndexBuild()
	 * @generated
	 * @ordered
	 */
	protected boolean currentLogIndexBuild = CURRENT_LOG_INDEX_BUILD_EDEFAULT;

	/**
	 * The default value of the '{@link #isCurrentIndexRec() <em>Current Index Rec</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isCurrentIndexRec()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CURRENT_INDEX_REC_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCurrentIndexRec() <em>Current Index Rec</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isCurrentIndexRec()
	 * @generated
	 * @ordered
	 */
	protected boolean currentIndexRec = CURRENT_INDEX_REC_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrimaryInstanceBitSize()
	 * <em>Primary Instance Bit Size</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getPrimaryInstanceBitSize()
	 * @generated
	 * @ordered
	 */
	protected static final LUWSetupHADRInstanceBitSize PRIMARY_INSTANCE_BIT_SIZE_EDEFAULT = LUWSetupHADRInstanceBitSize.BIT32;

	/**
	 * The cached value of the '{@link #getPrimaryInstanceBitSize()
	 * <em>Primary Instance Bit Size</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getPrimaryInstanceBitSize()
	 * @generated
	 * @ordered
	 */
	protected LUWSetupHADRInstanceBitSize primaryInstanceBitSize = PRIMARY_INSTANCE_BIT_SIZE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected LUWSetupHADRCommandAttributesImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWSetupHADRCommandPackage.Literals.LUW_SETUP_HADR_COMMAND_ATTRIBUTES;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public LUWDatabaseLoggingType getDatabaseLoggingType() {
		return databaseLoggingType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDatabaseLoggingType(
			LUWDatabaseLoggingType newDatabaseLoggingType) {
		LUWDatabaseLoggingType oldDatabaseLoggingType = databaseLoggingType;
		databaseLoggingType = newDatabaseLoggingType == null ? DATABASE_LOGGING_TYPE_EDEFAULT
				: newDatabaseLoggingType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					5,
					oldDatabaseLoggingType, databaseLoggingType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isInfiniteLogging() {
		return infiniteLogging;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setInfiniteLogging(boolean newInfiniteLogging) {
		boolean oldInfiniteLogging = infiniteLogging;
		infiniteLogging = newInfiniteLogging;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					6,
					oldInfiniteLogging, infiniteLogging));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public LUWHADRDatabaseRole getDatabaseRole() {
		return databaseRole;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDatabaseRole(LUWHADRDatabaseRole newDatabaseRole) {
		LUWHADRDatabaseRole oldDatabaseRole = databaseRole;
		databaseRole = newDatabaseRole == null ? DATABASE_ROLE_EDEFAULT
				: newDatabaseRole;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					7,
					oldDatabaseRole, databaseRole));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object getPrimaryConnectionProfile() {
		return primaryConnectionProfile;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setPrimaryConnectionProfile(Object newPrimaryConnectionProfile) {
		Object oldPrimaryConnectionProfile = primaryConnectionProfile;
		primaryConnectionProfile = newPrimaryConnectionProfile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					8,
					oldPrimaryConnectionProfile, primaryConnectionProfile));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object getStandbyConnectionProfile() {
		return standbyConnectionProfile;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setStandbyConnectionProfile(Object newStandbyConnectionProfile) {
		Object oldStandbyConnectionProfile = standbyConnectionProfile;
		standbyConnectionProfile = newStandbyConnectionProfile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					9,
					oldStandbyConnectionProfile, standbyConnectionProfile));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isCurrentLogIndexBuild() {
		return currentLogIndexBuild;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCurrentLogIndexBuild(boolean newCurrentLogIndexBuild) {
		boolean oldCurrentLogIndexBuild = currentLogIndexBuild;
		currentLogIndexBuild = newCurrentLogIndexBuild;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					10,
					oldCurrentLogIndexBuild, currentLogIndexBuild));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isCurrentIndexRec() {
		return currentIndexRec;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCurrentIndexRec(boolean newCurrentIndexRec) {
		boolean oldCurrentIndexRec = currentIndexRec;
		currentIndexRec = newCurrentIndexRec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					11,
					oldCurrentIndexRec, currentIndexRec));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public LUWSetupHADRInstanceBitSize getPrimaryInstanceBitSize() {
		return primaryInstanceBitSize;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setPrimaryInstanceBitSize(
			LUWSetupHADRInstanceBitSize newPrimaryInstanceBitSize) {
		LUWSetupHADRInstanceBitSize oldPrimaryInstanceBitSize = primaryInstanceBitSize;
		primaryInstanceBitSize = newPrimaryInstanceBitSize == null ? PRIMARY_INSTANCE_BIT_SIZE_EDEFAULT
				: newPrimaryInstanceBitSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					12,
					oldPrimaryInstanceBitSize, primaryInstanceBitSize));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 5:
			return getDatabaseLoggingType();
		case 6:
			return isInfiniteLogging();
		case 7:
			return getDatabaseRole();
		case 8:
			return getPrimaryConnectionProfile();
		case 9:
			return getStandbyConnectionProfile();
		case 10:
			return isCurrentLogIndexBuild();
		case 11:
			return isCurrentIndexRec();
		case 12:
			return getPrimaryInstanceBitSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 5:
			setDatabaseLoggingType((LUWDatabaseLoggingType) newValue);
			return;
		case 6:
			setInfiniteLogging((Boolean) newValue);
			return;
		case 7:
			setDatabaseRole((LUWHADRDatabaseRole) newValue);
			return;
		case 8:
			setPrimaryConnectionProfile(newValue);
			return;
		case 9:
			setStandbyConnectionProfile(newValue);
			return;
		case 10:
			setCurrentLogIndexBuild((Boolean) newValue);
			return;
		case 11:
			setCurrentIndexRec((Boolean) newValue);
			return;
		case 12:
			setPrimaryInstanceBitSize((LUWSetupHADRInstanceBitSize) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 5:
			setDatabaseLoggingType(DATABASE_LOGGING_TYPE_EDEFAULT);
			return;
		case 6:
			setInfiniteLogging(INFINITE_LOGGING_EDEFAULT);
			return;
		case 7:
			setDatabaseRole(DATABASE_ROLE_EDEFAULT);
			return;
		case 8:
			setPrimaryConnectionProfile(PRIMARY_CONNECTION_PROFILE_EDEFAULT);
			return;
		case 9:
			setStandbyConnectionProfile(STANDBY_CONNECTION_PROFILE_EDEFAULT);
			return;
		case 10:
			setCurrentLogIndexBuild(CURRENT_LOG_INDEX_BUILD_EDEFAULT);
			return;
		case 11:
			setCurrentIndexRec(CURRENT_INDEX_REC_EDEFAULT);
			return;
		case 12:
			setPrimaryInstanceBitSize(PRIMARY_INSTANCE_BIT_SIZE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 5:
			return databaseLoggingType != DATABASE_LOGGING_TYPE_EDEFAULT;
		case 6:
			return infiniteLogging != INFINITE_LOGGING_EDEFAULT;
		case 7:
			return databaseRole != DATABASE_ROLE_EDEFAULT;
		case 8:
			return PRIMARY_CONNECTION_PROFILE_EDEFAULT == null ? primaryConnectionProfile != null
					: !PRIMARY_CONNECTION_PROFILE_EDEFAULT
							.equals(primaryConnectionProfile);
		case 9:
			return STANDBY_CONNECTION_PROFILE_EDEFAULT == null ? standbyConnectionProfile != null
					: !STANDBY_CONNECTION_PROFILE_EDEFAULT
							.equals(standbyConnectionProfile);
		case 10:
			return currentLogIndexBuild != CURRENT_LOG_INDEX_BUILD_EDEFAULT;
		case 11:
			return currentIndexRec != CURRENT_INDEX_REC_EDEFAULT;
		case 12:
			return primaryInstanceBitSize != PRIMARY_INSTANCE_BIT_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (databaseLoggingType: ");
		result.append(databaseLoggingType);
		result.append(", infiniteLogging: ");
		result.append(infiniteLogging);
		result.append(", databaseRole: ");
		result.append(databaseRole);
		result.append(", primaryConnectionProfile: ");
		result.append(primaryConnectionProfile);
		result.append(", standbyConnectionProfile: ");
		result.append(standbyConnectionProfile);
		result.append(", currentLogIndexBuild: ");
		result.append(currentLogIndexBuild);
		result.append(", currentIndexRec: ");
		result.append(currentIndexRec);
		result.append(", primaryInstanceBitSize: ");
		result.append(primaryInstanceBitSize);
		result.append(')');
		return result.toString();
	}

} // LUWSetupHADRCommandAttributesImpl
