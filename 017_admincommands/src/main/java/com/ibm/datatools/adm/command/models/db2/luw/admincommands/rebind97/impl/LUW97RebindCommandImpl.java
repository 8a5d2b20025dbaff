/*
 * Concrete rebind97 command that adds an ApReuseType field on top of the base rebind command. The
 * typed getter and setter hold the value, and the reflective eGet, eSet, eUnset and eIsSet methods
 * route feature ID 6 to them while handing every other ID to the superclass.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.impl.LUWRebindCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUWApReuseType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUW97RebindCommandImpl extends LUWRebindCommandImpl implements
		LUW97RebindCommand {
	/**
	 * NOT_SPECIFIED is the starting value, the value restored by eUnset, and the value eIsSet
	 * treats as unset.
	 */
	protected static final LUWApReuseType AP_REUSE_TYPE_EDEFAULT = LUWApReuseType.NOT_SPECIFIED;

	protected LUWApReuseType apReuseType = AP_REUSE_TYPE_EDEFAULT;

	protected LUW97RebindCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW97RebindCommandPackage.Literals.LUW97_REBIND_COMMAND;
	}

	public LUWApReuseType getApReuseType() {
		return apReuseType;
	}

	public void setApReuseType(LUWApReuseType newApReuseType) {
		LUWApReuseType oldApReuseType = apReuseType;
		// A null argument stores the default, so the field never holds null.
		apReuseType = newApReuseType == null ? AP_REUSE_TYPE_EDEFAULT
				: newApReuseType;
		// A SET notification carrying the old and new values is built only when listeners need it,
		// which keeps the setter cheap on objects with no adapters.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					LUW97RebindCommandPackage.LUW97_REBIND_COMMAND__AP_REUSE_TYPE,
					oldApReuseType, apReuseType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case LUW97RebindCommandPackage.LUW97_REBIND_COMMAND__AP_REUSE_TYPE:
			return getApReuseType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case LUW97RebindCommandPackage.LUW97_REBIND_COMMAND__AP_REUSE_TYPE:
			setApReuseType((LUWApReuseType) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case LUW97RebindCommandPackage.LUW97_REBIND_COMMAND__AP_REUSE_TYPE:
			setApReuseType(AP_REUSE_TYPE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case LUW97RebindCommandPackage.LUW97_REBIND_COMMAND__AP_REUSE_TYPE:
			// The comparison is by identity, so explicitly setting NOT_SPECIFIED makes the feature
			// read as unset.
			return apReuseType != AP_REUSE_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy falls back to the inherited text without appending the field.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (apReuseType: ");
		result.append(apReuseType);
		result.append(')');
		return result.toString();
	}

}
