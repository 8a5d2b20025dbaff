/*
 * Holds two string status values of the maintenance-mode command's attributes as EMF structural
 * features with ids 5 and 6, and serves as the parent of the LUW105 variant, which adds id 7. Each
 * setter keeps the old value, stores the new one and sends a SET notification when listeners
 * require it. The reflective eGet, eSet, eUnset and eIsSet dispatch those two ids to the typed
 * accessors and pass any other id up to AdminCommandAttributesImpl. This way reflective and typed
 * callers read and write the same fields.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUWManagePureScaleHostMaintenanceModeCommandAttributesImpl
		extends AdminCommandAttributesImpl implements
		LUWManagePureScaleHostMaintenanceModeCommandAttributes {

	/**
	 * Default for the cluster manager status. eUnset restores it, and eIsSet compares the field
	 * against it with equals.
	 */
	protected static final String CLUSTER_MANAGER_MAINTENANCE_STATUS_EDEFAULT = ""; //$NON-NLS-1$

	protected String clusterManagerMaintenanceStatus = CLUSTER_MANAGER_MAINTENANCE_STATUS_EDEFAULT;

	protected static final String CLUSTER_FILE_SYSTEM_MAINTENANCE_STATUS_EDEFAULT = ""; //$NON-NLS-1$

	protected String clusterFileSystemMaintenanceStatus = CLUSTER_FILE_SYSTEM_MAINTENANCE_STATUS_EDEFAULT;

	/**
	 * Protected; the package factory creates instances, and the LUW105 subclass reaches it through
	 * super.
	 */
	protected LUWManagePureScaleHostMaintenanceModeCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWManagePureScaleHostMaintenanceModeCommandPackage.Literals.LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES;
	}

	public String getClusterManagerMaintenanceStatus() {
		return clusterManagerMaintenanceStatus;
	}

	public void setClusterManagerMaintenanceStatus(
			String newClusterManagerMaintenanceStatus) {
		// There is no null check, so null is stored as given and later counts as set in eIsSet.
		String oldClusterManagerMaintenanceStatus = clusterManagerMaintenanceStatus;
		clusterManagerMaintenanceStatus = newClusterManagerMaintenanceStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					5, // clusterManagerMaintenanceStatus feature ID
					oldClusterManagerMaintenanceStatus,
					clusterManagerMaintenanceStatus));
	}

	public String getClusterFileSystemMaintenanceStatus() {
		return clusterFileSystemMaintenanceStatus;
	}

	public void setClusterFileSystemMaintenanceStatus(
			String newClusterFileSystemMaintenanceStatus) {
		String oldClusterFileSystemMaintenanceStatus = clusterFileSystemMaintenanceStatus;
		clusterFileSystemMaintenanceStatus = newClusterFileSystemMaintenanceStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					6, // clusterFileSystemMaintenanceStatus feature ID
					oldClusterFileSystemMaintenanceStatus,
					clusterFileSystemMaintenanceStatus));
	}

	/**
	 * For ids 5 and 6 the resolve and coreType flags play no part; the stored string is returned
	 * directly.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 5: // clusterManagerMaintenanceStatus
			return getClusterManagerMaintenanceStatus();
		case 6: // clusterFileSystemMaintenanceStatus
			return getClusterFileSystemMaintenanceStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 5: // clusterManagerMaintenanceStatus
			// A non-String newValue fails the cast with ClassCastException, while null passes the
			// cast and is stored.
			setClusterManagerMaintenanceStatus((String) newValue);
			return;
		case 6: // clusterFileSystemMaintenanceStatus
			setClusterFileSystemMaintenanceStatus((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 5: // clusterManagerMaintenanceStatus
			// Unset goes through the setter, so listeners receive a SET notification back to the
			// default rather than an UNSET one.
			setClusterManagerMaintenanceStatus(CLUSTER_MANAGER_MAINTENANCE_STATUS_EDEFAULT);
			return;
		case 6: // clusterFileSystemMaintenanceStatus
			setClusterFileSystemMaintenanceStatus(CLUSTER_FILE_SYSTEM_MAINTENANCE_STATUS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 5: // clusterManagerMaintenanceStatus
			// The default is non-null, so the equals branch always runs. A value equal to the
			// default gives false, any other text gives true, and null also gives true because
			// equals(null) is false.
			return CLUSTER_MANAGER_MAINTENANCE_STATUS_EDEFAULT == null ? clusterManagerMaintenanceStatus != null
					: !CLUSTER_MANAGER_MAINTENANCE_STATUS_EDEFAULT
							.equals(clusterManagerMaintenanceStatus);
		case 6: // clusterFileSystemMaintenanceStatus
			return CLUSTER_FILE_SYSTEM_MAINTENANCE_STATUS_EDEFAULT == null ? clusterFileSystemMaintenanceStatus != null
					: !CLUSTER_FILE_SYSTEM_MAINTENANCE_STATUS_EDEFAULT
							.equals(clusterFileSystemMaintenanceStatus);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy skips the field listing and prints only the inherited text.
		if (eIsProxy())
			return super.toString();

		// With statuses "a" and "b" this appends " (clusterManagerMaintenanceStatus: a,
		// clusterFileSystemMaintenanceStatus: b)"; a null status prints as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (clusterManagerMaintenanceStatus: "); //$NON-NLS-1$
		result.append(clusterManagerMaintenanceStatus);
		result.append(", clusterFileSystemMaintenanceStatus: "); //$NON-NLS-1$
		result.append(clusterFileSystemMaintenanceStatus);
		result.append(')');
		return result.toString();
	}

} //LUWManagePureScaleHostMaintenanceModeCommandAttributesImpl
