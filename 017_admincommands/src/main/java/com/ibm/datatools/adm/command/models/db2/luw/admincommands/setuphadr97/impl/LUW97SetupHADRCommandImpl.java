package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.impl.LUW95SetupHADRCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW97SetupHADRCommand</b></em>'.
 * @generated
 */
public class LUW97SetupHADRCommandImpl extends LUW95SetupHADRCommandImpl implements LUW97SetupHADRCommand {
	protected static final boolean READS_ON_STANDBY_EDEFAULT = false;

	protected boolean readsOnStandby = READS_ON_STANDBY_EDEFAULT;

	protected static final boolean READS_ON_STANDBY_VALUE_EDEFAULT = true;

	protected boolean readsOnStandbyValue = READS_ON_STANDBY_VALUE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW97SetupHADRCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW97SetupHADRCommandPackage.Literals.LUW97_SETUP_HADR_COMMAND;
	}

	public boolean isReadsOnStandby() {
		return readsOnStandby;
	}

	public void setReadsOnStandby(boolean newReadsOnStandby) {
		boolean oldReadsOnStandby = readsOnStandby;
		readsOnStandby = newReadsOnStandby;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW97SetupHADRCommandPackage.LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY, oldReadsOnStandby, readsOnStandby));
	}

	public boolean isReadsOnStandbyValue() {
		return readsOnStandbyValue;
	}

	public void setReadsOnStandbyValue(boolean newReadsOnStandbyValue) {
		boolean oldReadsOnStandbyValue = readsOnStandbyValue;
		readsOnStandbyValue = newReadsOnStandbyValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW97SetupHADRCommandPackage.LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY_VALUE, oldReadsOnStandbyValue, readsOnStandbyValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW97SetupHADRCommandPackage.LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY:
				return isReadsOnStandby();
			case LUW97SetupHADRCommandPackage.LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY_VALUE:
				return isReadsOnStandbyValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW97SetupHADRCommandPackage.LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY:
				setReadsOnStandby((Boolean)newValue);
				return;
			case LUW97SetupHADRCommandPackage.LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY_VALUE:
				setReadsOnStandbyValue((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW97SetupHADRCommandPackage.LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY:
				setReadsOnStandby(READS_ON_STANDBY_EDEFAULT);
				return;
			case LUW97SetupHADRCommandPackage.LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY_VALUE:
				setReadsOnStandbyValue(READS_ON_STANDBY_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW97SetupHADRCommandPackage.LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY:
				return readsOnStandby != READS_ON_STANDBY_EDEFAULT;
			case LUW97SetupHADRCommandPackage.LUW97_SETUP_HADR_COMMAND__READS_ON_STANDBY_VALUE:
				return readsOnStandbyValue != READS_ON_STANDBY_VALUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (readsOnStandby: ");
		result.append(readsOnStandby);
		result.append(", readsOnStandbyValue: ");
		result.append(readsOnStandbyValue);
		result.append(')');
		return result.toString();
	}

} //LUW97SetupHADRCommandImpl
