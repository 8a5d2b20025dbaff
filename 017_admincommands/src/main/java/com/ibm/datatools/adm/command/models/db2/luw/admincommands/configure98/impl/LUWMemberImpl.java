package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWMember</b></em>'.
 * @generated
 */
public class LUWMemberImpl extends EObjectImpl implements LUWMember {
	protected static final String MEMBER_NUMBER_EDEFAULT = null;

	protected String memberNumber = MEMBER_NUMBER_EDEFAULT;

	protected static final String HOST_NAME_EDEFAULT = null;

	protected String hostName = HOST_NAME_EDEFAULT;

	protected static final String PORT_NUMBER_EDEFAULT = null;

	protected String portNumber = PORT_NUMBER_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected static final String STATE_EDEFAULT = null;

	protected String state = STATE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWMemberImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW98ConfigureCommandPackage.Literals.LUW_MEMBER;
	}

	public String getMemberNumber() {
		return memberNumber;
	}

	public void setMemberNumber(String newMemberNumber) {
		String oldMemberNumber = memberNumber;
		memberNumber = newMemberNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW98ConfigureCommandPackage.LUW_MEMBER__MEMBER_NUMBER, oldMemberNumber, memberNumber));
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String newHostName) {
		String oldHostName = hostName;
		hostName = newHostName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW98ConfigureCommandPackage.LUW_MEMBER__HOST_NAME, oldHostName, hostName));
	}

	public String getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(String newPortNumber) {
		String oldPortNumber = portNumber;
		portNumber = newPortNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW98ConfigureCommandPackage.LUW_MEMBER__PORT_NUMBER, oldPortNumber, portNumber));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW98ConfigureCommandPackage.LUW_MEMBER__TYPE, oldType, type));
	}

	public String getState() {
		return state;
	}

	public void setState(String newState) {
		String oldState = state;
		state = newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW98ConfigureCommandPackage.LUW_MEMBER__STATE, oldState, state));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW98ConfigureCommandPackage.LUW_MEMBER__MEMBER_NUMBER:
				return getMemberNumber();
			case LUW98ConfigureCommandPackage.LUW_MEMBER__HOST_NAME:
				return getHostName();
			case LUW98ConfigureCommandPackage.LUW_MEMBER__PORT_NUMBER:
				return getPortNumber();
			case LUW98ConfigureCommandPackage.LUW_MEMBER__TYPE:
				return getType();
			case LUW98ConfigureCommandPackage.LUW_MEMBER__STATE:
				return getState();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW98ConfigureCommandPackage.LUW_MEMBER__MEMBER_NUMBER:
				setMemberNumber((String)newValue);
				return;
			case LUW98ConfigureCommandPackage.LUW_MEMBER__HOST_NAME:
				setHostName((String)newValue);
				return;
			case LUW98ConfigureCommandPackage.LUW_MEMBER__PORT_NUMBER:
				setPortNumber((String)newValue);
				return;
			case LUW98ConfigureCommandPackage.LUW_MEMBER__TYPE:
				setType((String)newValue);
				return;
			case LUW98ConfigureCommandPackage.LUW_MEMBER__STATE:
				setState((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW98ConfigureCommandPackage.LUW_MEMBER__MEMBER_NUMBER:
				setMemberNumber(MEMBER_NUMBER_EDEFAULT);
				return;
			case LUW98ConfigureCommandPackage.LUW_MEMBER__HOST_NAME:
				setHostName(HOST_NAME_EDEFAULT);
				return;
			case LUW98ConfigureCommandPackage.LUW_MEMBER__PORT_NUMBER:
				setPortNumber(PORT_NUMBER_EDEFAULT);
				return;
			case LUW98ConfigureCommandPackage.LUW_MEMBER__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case LUW98ConfigureCommandPackage.LUW_MEMBER__STATE:
				setState(STATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW98ConfigureCommandPackage.LUW_MEMBER__MEMBER_NUMBER:
				return MEMBER_NUMBER_EDEFAULT == null ? memberNumber != null : !MEMBER_NUMBER_EDEFAULT.equals(memberNumber);
			case LUW98ConfigureCommandPackage.LUW_MEMBER__HOST_NAME:
				return HOST_NAME_EDEFAULT == null ? hostName != null : !HOST_NAME_EDEFAULT.equals(hostName);
			case LUW98ConfigureCommandPackage.LUW_MEMBER__PORT_NUMBER:
				return PORT_NUMBER_EDEFAULT == null ? portNumber != null : !PORT_NUMBER_EDEFAULT.equals(portNumber);
			case LUW98ConfigureCommandPackage.LUW_MEMBER__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case LUW98ConfigureCommandPackage.LUW_MEMBER__STATE:
				return STATE_EDEFAULT == null ? state != null : !STATE_EDEFAULT.equals(state);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (memberNumber: ");
		result.append(memberNumber);
		result.append(", hostName: ");
		result.append(hostName);
		result.append(", portNumber: ");
		result.append(portNumber);
		result.append(", type: ");
		result.append(type);
		result.append(", state: ");
		result.append(state);
		result.append(')');
		return result.toString();
	}

} //LUWMemberImpl
