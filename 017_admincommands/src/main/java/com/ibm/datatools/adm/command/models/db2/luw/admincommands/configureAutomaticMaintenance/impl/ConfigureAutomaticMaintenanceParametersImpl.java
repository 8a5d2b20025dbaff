package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Parameters</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.ConfigureAutomaticMaintenanceParametersImpl#getAutomaticMaintenance <em>Automatic Maintenance</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.ConfigureAutomaticMaintenanceParametersImpl#getAutomaticDatabaseBackup <em>Automatic Database Backup</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.ConfigureAutomaticMaintenanceParametersImpl#getAutomaticTableMaintenance <em>Automatic Table Maintenance</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.ConfigureAutomaticMaintenanceParametersImpl#getAutomaticRunstats <em>Automatic Runstats</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.ConfigureAutomaticMaintenanceParametersImpl#getAutomaticReorganization <em>Automatic Reorganization</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.ConfigureAutomaticMaintenanceParametersImpl#getAutomaticStatisticsProfiling <em>Automatic Statistics Profiling</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.ConfigureAutomaticMaintenanceParametersImpl#getAutomaticProfileUpdate <em>Automatic Profile Update</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConfigureAutomaticMaintenanceParametersImpl extends EObjectImpl
		implements ConfigureAutomaticMaintenanceParameters {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected static final ParameterValues AUTOMATIC_MAINTENANCE_EDEFAULT = ParameterValues.OFF;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected ParameterValues automaticMaintenance = AUTOMATIC_MAINTENANCE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected static final ParameterValues AUTOMATIC_DATABASE_BACKUP_EDEFAULT = ParameterValues.OFF;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected ParameterValues automaticDatabaseBackup = AUTOMATIC_DATABASE_BACKUP_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected static final ParameterValues AUTOMATIC_TABLE_MAINTENANCE_EDEFAULT = ParameterValues.OFF;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected ParameterValues automaticTableMaintenance = AUTOMATIC_TABLE_MAINTENANCE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected static final ParameterValues AUTOMATIC_RUNSTATS_EDEFAULT = ParameterValues.OFF;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected ParameterValues automaticRunstats = AUTOMATIC_RUNSTATS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected static final ParameterValues AUTOMATIC_REORGANIZATION_EDEFAULT = ParameterValues.OFF;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected ParameterValues automaticReorganization = AUTOMATIC_REORGANIZATION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected static final ParameterValues AUTOMATIC_STATISTICS_PROFILING_EDEFAULT = ParameterValues.OFF;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected ParameterValues automaticStatisticsProfiling = AUTOMATIC_STATISTICS_PROFILING_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected static final ParameterValues AUTOMATIC_PROFILE_UPDATE_EDEFAULT = ParameterValues.OFF;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 * @ordered
	 */
	protected ParameterValues automaticProfileUpdate = AUTOMATIC_PROFILE_UPDATE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected ConfigureAutomaticMaintenanceParametersImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWConfigureAutomaticMaintenanceCommandPackage.Literals.CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public ParameterValues getAutomaticMaintenance() {
		return automaticMaintenance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setAutomaticMaintenance(ParameterValues newAutomaticMaintenance) {
		ParameterValues oldAutomaticMaintenance = automaticMaintenance;
		automaticMaintenance = newAutomaticMaintenance == null ? AUTOMATIC_MAINTENANCE_EDEFAULT : newAutomaticMaintenance;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAutomaticMaintenance, automaticMaintenance));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public ParameterValues getAutomaticDatabaseBackup() {
		return automaticDatabaseBackup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setAutomaticDatabaseBackup(ParameterValues newAutomaticDatabaseBackup) {
		ParameterValues oldAutomaticDatabaseBackup = automaticDatabaseBackup;
		automaticDatabaseBackup = newAutomaticDatabaseBackup == null ? AUTOMATIC_DATABASE_BACKUP_EDEFAULT : newAutomaticDatabaseBackup;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldAutomaticDatabaseBackup, automaticDatabaseBackup));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public ParameterValues getAutomaticTableMaintenance() {
		return automaticTableMaintenance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setAutomaticTableMaintenance(ParameterValues newAutomaticTableMaintenance) {
		ParameterValues oldAutomaticTableMaintenance = automaticTableMaintenance;
		automaticTableMaintenance = newAutomaticTableMaintenance == null ? AUTOMATIC_TABLE_MAINTENANCE_EDEFAULT : newAutomaticTableMaintenance;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldAutomaticTableMaintenance, automaticTableMaintenance));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public ParameterValues getAutomaticRunstats() {
		return automaticRunstats;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setAutomaticRunstats(ParameterValues newAutomaticRunstats) {
		ParameterValues oldAutomaticRunstats = automaticRunstats;
		automaticRunstats = newAutomaticRunstats == null ? AUTOMATIC_RUNSTATS_EDEFAULT : newAutomaticRunstats;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldAutomaticRunstats, automaticRunstats));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public ParameterValues getAutomaticReorganization() {
		return automaticReorganization;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setAutomaticReorganization(ParameterValues newAutomaticReorganization) {
		ParameterValues oldAutomaticReorganization = automaticReorganization;
		automaticReorganization = newAutomaticReorganization == null ? AUTOMATIC_REORGANIZATION_EDEFAULT : newAutomaticReorganization;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAutomaticReorganization, automaticReorganization));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public ParameterValues getAutomaticStatisticsProfiling() {
		return automaticStatisticsProfiling;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setAutomaticStatisticsProfiling(ParameterValues newAutomaticStatisticsProfiling) {
		ParameterValues oldAutomaticStatisticsProfiling = automaticStatisticsProfiling;
		automaticStatisticsProfiling = newAutomaticStatisticsProfiling == null ? AUTOMATIC_STATISTICS_PROFILING_EDEFAULT : newAutomaticStatisticsProfiling;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldAutomaticStatisticsProfiling, automaticStatisticsProfiling));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public ParameterValues getAutomaticProfileUpdate() {
		return automaticProfileUpdate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setAutomaticProfileUpdate(ParameterValues newAutomaticProfileUpdate) {
		ParameterValues oldAutomaticProfileUpdate = automaticProfileUpdate;
		automaticProfileUpdate = newAutomaticProfileUpdate == null ? AUTOMATIC_PROFILE_UPDATE_EDEFAULT : newAutomaticProfileUpdate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldAutomaticProfileUpdate, automaticProfileUpdate));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getAutomaticMaintenance();
			case 1:
				return getAutomaticDatabaseBackup();
			case 2:
				return getAutomaticTableMaintenance();
			case 3:
				return getAutomaticRunstats();
			case 4:
				return getAutomaticReorganization();
			case 5:
				return getAutomaticStatisticsProfiling();
			case 6:
				return getAutomaticProfileUpdate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAutomaticMaintenance((ParameterValues)newValue);
				return;
			case 1:
				setAutomaticDatabaseBackup((ParameterValues)newValue);
				return;
			case 2:
				setAutomaticTableMaintenance((ParameterValues)newValue);
				return;
			case 3:
				setAutomaticRunstats((ParameterValues)newValue);
				return;
			case 4:
				setAutomaticReorganization((ParameterValues)newValue);
				return;
			case 5:
				setAutomaticStatisticsProfiling((ParameterValues)newValue);
				return;
			case 6:
				setAutomaticProfileUpdate((ParameterValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setAutomaticMaintenance(AUTOMATIC_MAINTENANCE_EDEFAULT);
				return;
			case 1:
				setAutomaticDatabaseBackup(AUTOMATIC_DATABASE_BACKUP_EDEFAULT);
				return;
			case 2:
				setAutomaticTableMaintenance(AUTOMATIC_TABLE_MAINTENANCE_EDEFAULT);
				return;
			case 3:
				setAutomaticRunstats(AUTOMATIC_RUNSTATS_EDEFAULT);
				return;
			case 4:
				setAutomaticReorganization(AUTOMATIC_REORGANIZATION_EDEFAULT);
				return;
			case 5:
				setAutomaticStatisticsProfiling(AUTOMATIC_STATISTICS_PROFILING_EDEFAULT);
				return;
			case 6:
				setAutomaticProfileUpdate(AUTOMATIC_PROFILE_UPDATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return automaticMaintenance != AUTOMATIC_MAINTENANCE_EDEFAULT;
			case 1:
				return automaticDatabaseBackup != AUTOMATIC_DATABASE_BACKUP_EDEFAULT;
			case 2:
				return automaticTableMaintenance != AUTOMATIC_TABLE_MAINTENANCE_EDEFAULT;
			case 3:
				return automaticRunstats != AUTOMATIC_RUNSTATS_EDEFAULT;
			case 4:
				return automaticReorganization != AUTOMATIC_REORGANIZATION_EDEFAULT;
			case 5:
				return automaticStatisticsProfiling != AUTOMATIC_STATISTICS_PROFILING_EDEFAULT;
			case 6:
				return automaticProfileUpdate != AUTOMATIC_PROFILE_UPDATE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (automaticMaintenance: ");
		result.append(automaticMaintenance);
		result.append(", automaticDatabaseBackup: ");
		result.append(automaticDatabaseBackup);
		result.append(", automaticTableMaintenance: ");
		result.append(automaticTableMaintenance);
		result.append(", automaticRunstats: ");
		result.append(automaticRunstats);
		result.append(", automaticReorganization: ");
		result.append(automaticReorganization);
		result.append(", automaticStatisticsProfiling: ");
		result.append(automaticStatisticsProfiling);
		result.append(", automaticProfileUpdate: ");
		result.append(automaticProfileUpdate);
		result.append(')');
		return result.toString();
	}

} //ConfigureAutomaticMaintenanceParametersImpl
