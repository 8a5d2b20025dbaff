package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgTableCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgTableCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW97ReorgTableCommand</b></em>'.
 * @generated
 */
public class LUW97ReorgTableCommandImpl extends LUWReorgTableCommandImpl implements LUW97ReorgTableCommand {
	protected static final boolean RECLAIM_EXTENTS_ONLY_EDEFAULT = false;

	protected boolean reclaimExtentsOnly = RECLAIM_EXTENTS_ONLY_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW97ReorgTableCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW97ReorgCommandPackage.Literals.LUW97_REORG_TABLE_COMMAND;
	}

	public boolean isReclaimExtentsOnly() {
		return reclaimExtentsOnly;
	}

	public void setReclaimExtentsOnly(boolean newReclaimExtentsOnly) {
		boolean oldReclaimExtentsOnly = reclaimExtentsOnly;
		reclaimExtentsOnly = newReclaimExtentsOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__RECLAIM_EXTENTS_ONLY, oldReclaimExtentsOnly, reclaimExtentsOnly));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__RECLAIM_EXTENTS_ONLY:
				return isReclaimExtentsOnly();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__RECLAIM_EXTENTS_ONLY:
				setReclaimExtentsOnly((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__RECLAIM_EXTENTS_ONLY:
				setReclaimExtentsOnly(RECLAIM_EXTENTS_ONLY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__RECLAIM_EXTENTS_ONLY:
				return reclaimExtentsOnly != RECLAIM_EXTENTS_ONLY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (reclaimExtentsOnly: ");
		result.append(reclaimExtentsOnly);
		result.append(')');
		return result.toString();
	}

} //LUW97ReorgTableCommandImpl
