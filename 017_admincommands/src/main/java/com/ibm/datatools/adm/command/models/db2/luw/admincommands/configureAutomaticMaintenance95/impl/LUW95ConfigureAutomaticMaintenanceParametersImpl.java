package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.ConfigureAutomaticMaintenanceParametersImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceParameters;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW95 Configure Automatic
 * Maintenance Parameters</b></em>'. <!-- end-user-doc --> <p>The following features are implemented:
 * </p> <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceParametersImpl#getAutomaticStatementStatistics
 * <em>Automatic Statement Statistics</em>}</li> </ul>
 * @generated
 */
public class LUW95ConfigureAutomaticMaintenanceParametersImpl extends
		ConfigureAutomaticMaintenanceParametersImpl implements
		LUW95ConfigureAutomaticMaintenanceParameters {
	/**
	 * The default value of the '{@link #getAutomaticStatementStatistics() <em>Automatic Statement
	 * Statistics</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getAutomaticStatementStatistics()
	 * @generated
	 * @ordered
	 */
	protected static final ParameterValues AUTOMATIC_STATEMENT_STATISTICS_EDEFAULT = ParameterValues.OFF;

	/**
	 * The cached value of the '{@link #getAutomaticStatementStatistics() <em>Automatic Statement
	 * Statistics</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getAutomaticStatementStatistics()
	 * @generated
	 * @ordered
	 */
	protected ParameterValues automaticStatementStatistics =
			AUTOMATIC_STATEMENT_STATISTICS_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected LUW95ConfigureAutomaticMaintenanceParametersImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUW95ConfigureAutomaticMaintenanceCommandPackage.Literals.LUW95_CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ParameterValues getAutomaticStatementStatistics() {
		return automaticStatementStatistics;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setAutomaticStatementStatistics(ParameterValues newAutomaticStatementStatistics) {
		ParameterValues oldAutomaticStatementStatistics = automaticStatementStatistics;
		automaticStatementStatistics =
				newAutomaticStatementStatistics == null ? AUTOMATIC_STATEMENT_STATISTICS_EDEFAULT : newAutomaticStatementStatistics;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7,
					oldAutomaticStatementStatistics, automaticStatementStatistics));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 7:
			return getAutomaticStatementStatistics();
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
		case 7:
			setAutomaticStatementStatistics((ParameterValues) newValue);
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
		case 7:
			setAutomaticStatementStatistics(AUTOMATIC_STATEMENT_STATISTICS_EDEFAULT);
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
		case 7:
			return automaticStatementStatistics != AUTOMATIC_STATEMENT_STATISTICS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (automaticStatementStatistics: "); //$NON-NLS-1$
		result.append(automaticStatementStatistics);
		result.append(')');
		return result.toString();
	}

} //LUW95ConfigureAutomaticMaintenanceParametersImpl
