package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommandPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW95SetupHADRCommand</b></em>'.
 * @generated
 */
public class LUW95SetupHADRCommandImpl extends LUWSetupHADRCommandImpl implements LUW95SetupHADRCommand {
	protected static final long PEER_WINDOW_SIZE_EDEFAULT = 0L;

	protected long peerWindowSize = PEER_WINDOW_SIZE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW95SetupHADRCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW95SetupHADRCommandPackage.Literals.LUW95_SETUP_HADR_COMMAND;
	}

	public long getPeerWindowSize() {
		return peerWindowSize;
	}

	public void setPeerWindowSize(long newPeerWindowSize) {
		long oldPeerWindowSize = peerWindowSize;
		peerWindowSize = newPeerWindowSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW95SetupHADRCommandPackage.LUW95_SETUP_HADR_COMMAND__PEER_WINDOW_SIZE, oldPeerWindowSize, peerWindowSize));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW95SetupHADRCommandPackage.LUW95_SETUP_HADR_COMMAND__PEER_WINDOW_SIZE:
				return getPeerWindowSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW95SetupHADRCommandPackage.LUW95_SETUP_HADR_COMMAND__PEER_WINDOW_SIZE:
				setPeerWindowSize((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW95SetupHADRCommandPackage.LUW95_SETUP_HADR_COMMAND__PEER_WINDOW_SIZE:
				setPeerWindowSize(PEER_WINDOW_SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW95SetupHADRCommandPackage.LUW95_SETUP_HADR_COMMAND__PEER_WINDOW_SIZE:
				return peerWindowSize != PEER_WINDOW_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (peerWindowSize: ");
		result.append(peerWindowSize);
		result.append(')');
		return result.toString();
	}

} //LUW95SetupHADRCommandImpl
