package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.impl.LUW97FP1ReorgTableCommandImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW105ReorgTableCommand</b></em>'.
 * @generated
 */
public class LUW105ReorgTableCommandImpl extends LUW97FP1ReorgTableCommandImpl implements LUW105ReorgTableCommand {
	protected static final boolean CLEANUP_OVERFLOWS_EDEFAULT = false;

	protected boolean cleanupOverflows = CLEANUP_OVERFLOWS_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW105ReorgTableCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW105ReorgCommandPackage.Literals.LUW105_REORG_TABLE_COMMAND;
	}

	public boolean isCleanupOverflows() {
		return cleanupOverflows;
	}

	public void setCleanupOverflows(boolean newCleanupOverflows) {
		boolean oldCleanupOverflows = cleanupOverflows;
		cleanupOverflows = newCleanupOverflows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW105ReorgCommandPackage.LUW105_REORG_TABLE_COMMAND__CLEANUP_OVERFLOWS, oldCleanupOverflows, cleanupOverflows));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW105ReorgCommandPackage.LUW105_REORG_TABLE_COMMAND__CLEANUP_OVERFLOWS:
				return isCleanupOverflows();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW105ReorgCommandPackage.LUW105_REORG_TABLE_COMMAND__CLEANUP_OVERFLOWS:
				setCleanupOverflows((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW105ReorgCommandPackage.LUW105_REORG_TABLE_COMMAND__CLEANUP_OVERFLOWS:
				setCleanupOverflows(CLEANUP_OVERFLOWS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW105ReorgCommandPackage.LUW105_REORG_TABLE_COMMAND__CLEANUP_OVERFLOWS:
				return cleanupOverflows != CLEANUP_OVERFLOWS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cleanupOverflows: ");
		result.append(cleanupOverflows);
		result.append(')');
		return result.toString();
	}

} //LUW105ReorgTableCommandImpl
