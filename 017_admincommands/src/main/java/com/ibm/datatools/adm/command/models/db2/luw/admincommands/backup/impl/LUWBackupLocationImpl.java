/*
 * Holds one backup target: a location string plus a flag recording whether that location is
 * considered valid. Each change is reported to listeners as a SET event under feature 0 or 1. The
 * reflective switches map those two numbers to the accessors and pass any other number to the base
 * object.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class LUWBackupLocationImpl extends EObjectImpl implements LUWBackupLocation {

	/**
	 * The default is null, so a new location has no path, and eIsSet(0) becomes true once any
	 * non-null string is stored.
	 */
	protected static final String BACKUP_LOCATION_EDEFAULT = null;
	protected String backupLocation = BACKUP_LOCATION_EDEFAULT;
	protected static final boolean LOCATION_VALID_EDEFAULT = false;
	protected boolean locationValid = LOCATION_VALID_EDEFAULT;

	protected LUWBackupLocationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWBackupCommandPackage.Literals.LUW_BACKUP_LOCATION;
	}

	public String getBackupLocation() {
		return backupLocation;
	}

	/**
	 * Changing the path leaves locationValid as it was; the two values are updated independently.
	 */
	public void setBackupLocation(String newBackupLocation) {
		String oldBackupLocation = backupLocation;
		backupLocation = newBackupLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldBackupLocation, backupLocation));
	}

	public boolean isLocationValid() {
		return locationValid;
	}

	public void setLocationValid(boolean newLocationValid) {
		boolean oldLocationValid = locationValid;
		locationValid = newLocationValid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLocationValid, locationValid));
	}

	// Feature IDs: 0 backupLocation, 1 locationValid
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getBackupLocation();
			case 1:
				return isLocationValid();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setBackupLocation((String)newValue);
				return;
			case 1:
				// A null Boolean raises NullPointerException on unboxing.
				setLocationValid((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setBackupLocation(BACKUP_LOCATION_EDEFAULT);
				return;
			case 1:
				setLocationValid(LOCATION_VALID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Because the default is null, this reduces to backupLocation != null.
				return BACKUP_LOCATION_EDEFAULT == null ? backupLocation != null : !BACKUP_LOCATION_EDEFAULT.equals(backupLocation);
			case 1:
				return locationValid != LOCATION_VALID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the superclass text is returned.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (backupLocation: ");
		result.append(backupLocation);
		result.append(", locationValid: ");
		result.append(locationValid);
		result.append(')');
		return result.toString();
	}

}
