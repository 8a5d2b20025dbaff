package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Runstats Command Attributes</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.impl.LUWRunstatsCommandAttributesImpl#getLastStatisticsCollectionTime <em>Last Statistics Collection Time</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.impl.LUWRunstatsCommandAttributesImpl#getAutomaticRunstatsConfig <em>Automatic Runstats Config</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.impl.LUWRunstatsCommandAttributesImpl#getProfileExistsString <em>Profile Exists String</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.impl.LUWRunstatsCommandAttributesImpl#getOldProfileCommand <em>Old Profile Command</em>}</li>
 * </ul>
 * </p>
 *
 * @generated 
 */
public class LUWRunstatsCommandAttributesImpl extends AdminCommandAttributesImpl
		implements LUWRunstatsCommandAttributes {
	/**
	 * The default value of the '{@link #getLastStatisticsCollectionTime() <em>Last Statistics Collection Time</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLastStatisticsCollectionTime()
	 * @ordered
	 */
	protected static final String LAST_STATISTICS_COLLECTION_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastStatisticsCollectionTime() <em>Last Statistics Collection Time</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getLastStatisticsCollectionTime()
	 * @ordered
	 */
	protected String lastStatisticsCollectionTime = LAST_STATISTICS_COLLECTION_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAutomaticRunstatsConfig() <em>Automatic Runstats Config</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getAutomaticRunstatsConfig()
	 * @ordered
	 */
	protected static final String AUTOMATIC_RUNSTATS_CONFIG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAutomaticRunstatsConfig() <em>Automatic Runstats Config</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getAutomaticRunstatsConfig()
	 * @ordered
	 */
	protected String automaticRunstatsConfig = AUTOMATIC_RUNSTATS_CONFIG_EDEFAULT;

	/**
	 * The default value of the '{@link #getProfileExistsString() <em>Profile Exists String</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getProfileExistsString()
	 * @ordered
	 */
	protected static final String PROFILE_EXISTS_STRING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProfileExistsString() <em>Profile Exists String</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getProfileExistsString()
	 * @ordered
	 */
	protected String profileExistsString = PROFILE_EXISTS_STRING_EDEFAULT;

	/**
	 * The default value of the '{@link #getOldProfileCommand() <em>Old Profile Command</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getOldProfileCommand()
	 * @ordered
	 */
	protected static final String OLD_PROFILE_COMMAND_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOldProfileCommand() <em>Old Profile Command</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getOldProfileCommand()
	 * @ordered
	 */
	protected String oldProfileCommand = OLD_PROFILE_COMMAND_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	protected LUWRunstatsCommandAttributesImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWRunstatsCommandPackage.Literals.LUW_RUNSTATS_COMMAND_ATTRIBUTES;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String getLastStatisticsCollectionTime() {
		return lastStatisticsCollectionTime;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public void setLastStatisticsCollectionTime(String newLastStatisticsCollectionTime) {
		String oldLastStatisticsCollectionTime = lastStatisticsCollectionTime;
		lastStatisticsCollectionTime = newLastStatisticsCollectionTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this, Notification.SET, 5,
					oldLastStatisticsCollectionTime, lastStatisticsCollectionTime));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String getAutomaticRunstatsConfig() {
		return automaticRunstatsConfig;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public void setAutomaticRunstatsConfig(String newAutomaticRunstatsConfig) {
		String oldAutomaticRunstatsConfig = automaticRunstatsConfig;
		automaticRunstatsConfig = newAutomaticRunstatsConfig;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldAutomaticRunstatsConfig, automaticRunstatsConfig));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String getProfileExistsString() {
		return profileExistsString;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public void setProfileExistsString(String newProfileExistsString) {
		String oldProfileExistsString = profileExistsString;
		profileExistsString = newProfileExistsString;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldProfileExistsString, profileExistsString));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public String getOldProfileCommand() {
		return oldProfileCommand;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	public void setOldProfileCommand(String newOldProfileCommand) {
		String oldOldProfileCommand = oldProfileCommand;
		oldProfileCommand = newOldProfileCommand;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldOldProfileCommand, oldProfileCommand));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getLastStatisticsCollectionTime();
			case 6:
				return getAutomaticRunstatsConfig();
			case 7:
				return getProfileExistsString();
			case 8:
				return getOldProfileCommand();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setLastStatisticsCollectionTime((String)newValue);
				return;
			case 6:
				setAutomaticRunstatsConfig((String)newValue);
				return;
			case 7:
				setProfileExistsString((String)newValue);
				return;
			case 8:
				setOldProfileCommand((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setLastStatisticsCollectionTime(LAST_STATISTICS_COLLECTION_TIME_EDEFAULT);
				return;
			case 6:
				setAutomaticRunstatsConfig(AUTOMATIC_RUNSTATS_CONFIG_EDEFAULT);
				return;
			case 7:
				setProfileExistsString(PROFILE_EXISTS_STRING_EDEFAULT);
				return;
			case 8:
				setOldProfileCommand(OLD_PROFILE_COMMAND_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return LAST_STATISTICS_COLLECTION_TIME_EDEFAULT == null ? lastStatisticsCollectionTime != null : !LAST_STATISTICS_COLLECTION_TIME_EDEFAULT.equals(lastStatisticsCollectionTime);
			case 6:
				return AUTOMATIC_RUNSTATS_CONFIG_EDEFAULT == null ? automaticRunstatsConfig != null : !AUTOMATIC_RUNSTATS_CONFIG_EDEFAULT.equals(automaticRunstatsConfig);
			case 7:
				return PROFILE_EXISTS_STRING_EDEFAULT == null ? profileExistsString != null : !PROFILE_EXISTS_STRING_EDEFAULT.equals(profileExistsString);
			case 8:
				return OLD_PROFILE_COMMAND_EDEFAULT == null ? oldProfileCommand != null : !OLD_PROFILE_COMMAND_EDEFAULT.equals(oldProfileCommand);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lastStatisticsCollectionTime: ");
		result.append(lastStatisticsCollectionTime);
		result.append(", automaticRunstatsConfig: ");
		result.append(automaticRunstatsConfig);
		result.append(", profileExistsString: ");
		result.append(profileExistsString);
		result.append(", oldProfileCommand: ");
		result.append(oldProfileCommand);
		result.append(')');
		return result.toString();
	}

} //LUWRunstatsCommandAttributesImpl
