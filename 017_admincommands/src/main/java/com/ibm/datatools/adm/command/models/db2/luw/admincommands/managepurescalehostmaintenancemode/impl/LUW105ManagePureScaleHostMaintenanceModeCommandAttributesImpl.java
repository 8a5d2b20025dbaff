/*
 * Extends the maintenance-mode attribute model with one boolean EMF feature, underwayMaintenance,
 * under feature id 7. The typed accessors store the value and notify listeners. eGet, eSet, eUnset
 * and eIsSet route id 7 to those accessors and pass every other id to the parent class, which
 * handles ids 5 and 6 itself.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUW105ManagePureScaleHostMaintenanceModeCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUW105ManagePureScaleHostMaintenanceModeCommandAttributesImpl
		extends LUWManagePureScaleHostMaintenanceModeCommandAttributesImpl
		implements LUW105ManagePureScaleHostMaintenanceModeCommandAttributes {

	/**
	 * This default serves as the initial value and as the value eUnset restores. eIsSet reports
	 * true only while the field differs from it.
	 */
	protected static final boolean UNDERWAY_MAINTENANCE_EDEFAULT = false;

	protected boolean underwayMaintenance = UNDERWAY_MAINTENANCE_EDEFAULT;

	/**
	 * Protected, so instances come from the package factory's
	 * createLUW105ManagePureScaleHostMaintenanceModeCommandAttributes.
	 */
	protected LUW105ManagePureScaleHostMaintenanceModeCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWManagePureScaleHostMaintenanceModeCommandPackage.Literals.LUW105_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND_ATTRIBUTES;
	}

	public boolean isUnderwayMaintenance() {
		return underwayMaintenance;
	}

	public void setUnderwayMaintenance(boolean newUnderwayMaintenance) {
		// The old value is captured before assignment so the SET notification carries both values.
		// It is sent whenever eNotificationRequired is true, even if the value did not change.
		boolean oldUnderwayMaintenance = underwayMaintenance;
		underwayMaintenance = newUnderwayMaintenance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, // underwayMaintenance feature ID
					oldUnderwayMaintenance, underwayMaintenance));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 7: // underwayMaintenance
			return isUnderwayMaintenance();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 7: // underwayMaintenance
			// The Boolean cast unboxes, so newValue must be a non-null Boolean; a null ends in a
			// NullPointerException.
			setUnderwayMaintenance((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 7: // underwayMaintenance
			setUnderwayMaintenance(UNDERWAY_MAINTENANCE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 7: // underwayMaintenance
			return underwayMaintenance != UNDERWAY_MAINTENANCE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// The parent's text comes first, so a result ends like "...
		// clusterFileSystemMaintenanceStatus: b) (underwayMaintenance: true)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (underwayMaintenance: "); //$NON-NLS-1$
		result.append(underwayMaintenance);
		result.append(')');
		return result.toString();
	}

} //LUW105ManagePureScaleHostMaintenanceModeCommandAttributesImpl
