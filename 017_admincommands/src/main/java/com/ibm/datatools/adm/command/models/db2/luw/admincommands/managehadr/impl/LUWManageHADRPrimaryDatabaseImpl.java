/*
 * Adds one flag, startHADRByForce, to the database options for the primary side, as feature ID 4
 * after the four inherited ones. Its reflective methods handle only ID 4 and pass every other ID
 * to LUWManageHADRDatabaseImpl, and toString extends the inherited text.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUWManageHADRPrimaryDatabaseImpl extends LUWManageHADRDatabaseImpl implements LUWManageHADRPrimaryDatabase {
	
	protected static final boolean START_HADR_BY_FORCE_EDEFAULT = false;

	protected boolean startHADRByForce = START_HADR_BY_FORCE_EDEFAULT;

	protected LUWManageHADRPrimaryDatabaseImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LUWManageHADRCommandPackage.Literals.LUW_MANAGE_HADR_PRIMARY_DATABASE;
	}

	public boolean isStartHADRByForce() {
		return startHADRByForce;
	}

	/**
	 * Stores the flag and, when listeners exist, sends a SET notification even if the value is
	 * unchanged.
	 */
	public void setStartHADRByForce(boolean newStartHADRByForce) {
		boolean oldStartHADRByForce = startHADRByForce;
		startHADRByForce = newStartHADRByForce;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldStartHADRByForce, startHADRByForce));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return isStartHADRByForce();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setStartHADRByForce((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting writes the false default back through the setter, so a notification still goes
	 * out.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setStartHADRByForce(START_HADR_BY_FORCE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Set only when the flag is true, since its default is false.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return startHADRByForce != START_HADR_BY_FORCE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Appends a second parenthesised group to the inherited text, for example "... (instanceName:
	 * db1, startHADR: true, stopHADR: false, manage: true) (startHADRByForce: true)".
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (startHADRByForce: "); //$NON-NLS-1$
		result.append(startHADRByForce);
		result.append(')');
		return result.toString();
	}

} // LUWManageHADRPrimaryDatabaseImpl
