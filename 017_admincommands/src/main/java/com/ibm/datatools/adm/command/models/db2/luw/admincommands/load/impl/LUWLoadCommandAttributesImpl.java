/*
 * Extends the shared import and load attributes with two load-only settings: whether the database
 * is recoverable, and the total partition count. Each setter stores the new value and, when
 * listeners need it, sends an EMF SET notification with the old and new values. The reflective
 * eGet, eSet, eUnset and eIsSet route feature IDs 6 and 7 to these fields and pass every other ID
 * to the superclass. The hard-coded 6 and 7 must therefore agree across all four methods and both
 * setters' notifications.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUWLoadCommandAttributesImpl extends LUWImportLoadCommandAttributesImpl implements LUWLoadCommandAttributes {

	protected LUWLoadCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Supplies the EClass that EMF reflection and notifications use to describe this object.
		return LUWLoadCommandPackage.Literals.LUW_LOAD_COMMAND_ATTRIBUTES;
	}

	/**
	 * With a false default, eIsSet reports this feature as set only while the value is true.
	 */
	protected static final boolean DATABASE_IS_RECOVERABLE_EDEFAULT = false;
	protected boolean databaseIsRecoverable = DATABASE_IS_RECOVERABLE_EDEFAULT;

	@Override
	public boolean isDatabaseIsRecoverable() {
		return databaseIsRecoverable;
	}

	@Override
	public void setDatabaseIsRecoverable(boolean newDatabaseIsRecoverable) {
		boolean oldDatabaseIsRecoverable = databaseIsRecoverable;
		databaseIsRecoverable = newDatabaseIsRecoverable;
		// Skips building the notification when no adapter is listening; the field is already
		// updated either way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldDatabaseIsRecoverable,
					databaseIsRecoverable));
	}

	/**
	 * Because the default is 0, eIsSet treats an explicit setTotalPartitions(0) the same as never
	 * having set it.
	 */
	protected static final int TOTAL_PARTITIONS_EDEFAULT = 0;
	protected int totalPartitions = TOTAL_PARTITIONS_EDEFAULT;

	@Override
	public int getTotalPartitions() {
		return totalPartitions;
	}

	@Override
	public void setTotalPartitions(int newTotalPartitions) {
		int oldTotalPartitions = totalPartitions;
		totalPartitions = newTotalPartitions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, oldTotalPartitions,
					totalPartitions));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return isDatabaseIsRecoverable();
		case 7:
			return getTotalPartitions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			// The cast unboxes newValue, so a null value throws NullPointerException and a
			// non-Boolean throws ClassCastException.
			setDatabaseIsRecoverable((Boolean) newValue);
			return;
		case 7:
			setTotalPartitions((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			// Resets through the setters rather than the fields, so listeners get a SET
			// notification back to the default.
			setDatabaseIsRecoverable(DATABASE_IS_RECOVERABLE_EDEFAULT);
			return;
		case 7:
			setTotalPartitions(TOTAL_PARTITIONS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			return databaseIsRecoverable != DATABASE_IS_RECOVERABLE_EDEFAULT;
		case 7:
			return totalPartitions != TOTAL_PARTITIONS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the superclass text; otherwise the result ends like "
		// (databaseIsRecoverable: true, totalPartitions: 4)".
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (databaseIsRecoverable: ");
		result.append(databaseIsRecoverable);
		result.append(", totalPartitions: ");
		result.append(totalPartitions);
		result.append(')');
		return result.toString();
	}
}
