/*
 * Holds the per-database options of the command: an instance name and three flags, with feature
 * IDs 0 to 3. Every setter stores the value and, when listeners exist, sends a SET notification
 * with the old and new values, without checking whether the value changed. The reflective methods
 * map IDs 0 to 3 onto these fields, and LUWManageHADRPrimaryDatabaseImpl extends the class and
 * continues the numbering at 4.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class LUWManageHADRDatabaseImpl extends EObjectImpl implements LUWManageHADRDatabase {
	
	/**
	 * A default of null means the instance name counts as unset until a non-null value is
	 * assigned.
	 */
	protected static final String INSTANCE_NAME_EDEFAULT = null;

	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	protected static final boolean START_HADR_EDEFAULT = false;

	protected boolean startHADR = START_HADR_EDEFAULT;

	protected static final boolean STOP_HADR_EDEFAULT = false;

	protected boolean stopHADR = STOP_HADR_EDEFAULT;

	protected static final boolean MANAGE_EDEFAULT = false;

	protected boolean manage = MANAGE_EDEFAULT;

	protected LUWManageHADRDatabaseImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LUWManageHADRCommandPackage.Literals.LUW_MANAGE_HADR_DATABASE;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldInstanceName, instanceName));
	}

	public boolean isStartHADR() {
		return startHADR;
	}

	public void setStartHADR(boolean newStartHADR) {
		boolean oldStartHADR = startHADR;
		startHADR = newStartHADR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStartHADR, startHADR));
	}

	public boolean isStopHADR() {
		return stopHADR;
	}

	public void setStopHADR(boolean newStopHADR) {
		boolean oldStopHADR = stopHADR;
		stopHADR = newStopHADR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldStopHADR, stopHADR));
	}

	public boolean isManage() {
		return manage;
	}

	public void setManage(boolean newManage) {
		boolean oldManage = manage;
		manage = newManage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldManage, manage));
	}

	/**
	 * Boolean features come back boxed, since the reflective API returns Object.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getInstanceName();
			case 1:
				return isStartHADR();
			case 2:
				return isStopHADR();
			case 3:
				return isManage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The casts mean a value of the wrong type raises ClassCastException; boolean features take a
	 * Boolean that is unboxed into the setter.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setInstanceName((String)newValue);
				return;
			case 1:
				setStartHADR((Boolean)newValue);
				return;
			case 2:
				setStopHADR((Boolean)newValue);
				return;
			case 3:
				setManage((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unset restores the declared defaults, null and false, through the setters, so listeners hear
	 * about it.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case 1:
				setStartHADR(START_HADR_EDEFAULT);
				return;
			case 2:
				setStopHADR(STOP_HADR_EDEFAULT);
				return;
			case 3:
				setManage(MANAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature reports set only when it differs from its default: a non-null instance name, or a
	 * flag that is true. For example, after setManage(true) and then setManage(false), eIsSet(3)
	 * is false again.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case 1:
				return startHADR != START_HADR_EDEFAULT;
			case 2:
				return stopHADR != STOP_HADR_EDEFAULT;
			case 3:
				return manage != MANAGE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the inherited form. Otherwise the fields are appended; with name db1 and
	 * only manage true, the tail reads " (instanceName: db1, startHADR: false, stopHADR: false,
	 * manage: true)".
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (instanceName: "); //$NON-NLS-1$
		result.append(instanceName);
		result.append(", startHADR: "); //$NON-NLS-1$
		result.append(startHADR);
		result.append(", stopHADR: "); //$NON-NLS-1$
		result.append(stopHADR);
		result.append(", manage: "); //$NON-NLS-1$
		result.append(manage);
		result.append(')');
		return result.toString();
	}

} // LUWManageHADRDatabaseImpl
