package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWMemberParameter</b></em>'.
 * @generated
 */
public class LUWMemberParameterImpl extends LUWConfigurationParameterImpl implements LUWMemberParameter {
	protected static final boolean PER_MEMBER_EDEFAULT = false;

	protected boolean perMember = PER_MEMBER_EDEFAULT;

	protected static final String MEMBER_ID_EDEFAULT = null;

	protected String memberId = MEMBER_ID_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWMemberParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW98ConfigureCommandPackage.Literals.LUW_MEMBER_PARAMETER;
	}

	public boolean isPerMember() {
		return perMember;
	}

	public void setPerMember(boolean newPerMember) {
		boolean oldPerMember = perMember;
		perMember = newPerMember;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW98ConfigureCommandPackage.LUW_MEMBER_PARAMETER__PER_MEMBER, oldPerMember, perMember));
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String newMemberId) {
		String oldMemberId = memberId;
		memberId = newMemberId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW98ConfigureCommandPackage.LUW_MEMBER_PARAMETER__MEMBER_ID, oldMemberId, memberId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW98ConfigureCommandPackage.LUW_MEMBER_PARAMETER__PER_MEMBER:
				return isPerMember();
			case LUW98ConfigureCommandPackage.LUW_MEMBER_PARAMETER__MEMBER_ID:
				return getMemberId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW98ConfigureCommandPackage.LUW_MEMBER_PARAMETER__PER_MEMBER:
				setPerMember((Boolean)newValue);
				return;
			case LUW98ConfigureCommandPackage.LUW_MEMBER_PARAMETER__MEMBER_ID:
				setMemberId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW98ConfigureCommandPackage.LUW_MEMBER_PARAMETER__PER_MEMBER:
				setPerMember(PER_MEMBER_EDEFAULT);
				return;
			case LUW98ConfigureCommandPackage.LUW_MEMBER_PARAMETER__MEMBER_ID:
				setMemberId(MEMBER_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW98ConfigureCommandPackage.LUW_MEMBER_PARAMETER__PER_MEMBER:
				return perMember != PER_MEMBER_EDEFAULT;
			case LUW98ConfigureCommandPackage.LUW_MEMBER_PARAMETER__MEMBER_ID:
				return MEMBER_ID_EDEFAULT == null ? memberId != null : !MEMBER_ID_EDEFAULT.equals(memberId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (perMember: ");
		result.append(perMember);
		result.append(", memberId: ");
		result.append(memberId);
		result.append(')');
		return result.toString();
	}

} //LUWMemberParameterImpl
