package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWGenericUserMapping;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWGenericUserMapping</b></em>'.
 * @generated
 */
public class LUWGenericUserMappingImpl extends LUWUserMappingImpl implements LUWGenericUserMapping {
	protected static final String REMOTE_USER_EDEFAULT = null;

	protected String remoteUser = REMOTE_USER_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWGenericUserMappingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_GENERIC_USER_MAPPING;
	}

	public String getRemoteUser() {
		return remoteUser;
	}

	public void setRemoteUser(String newRemoteUser) {
		String oldRemoteUser = remoteUser;
		remoteUser = newRemoteUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_GENERIC_USER_MAPPING__REMOTE_USER, oldRemoteUser, remoteUser));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_GENERIC_USER_MAPPING__REMOTE_USER:
				return getRemoteUser();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_GENERIC_USER_MAPPING__REMOTE_USER:
				setRemoteUser((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_GENERIC_USER_MAPPING__REMOTE_USER:
				setRemoteUser(REMOTE_USER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_GENERIC_USER_MAPPING__REMOTE_USER:
				return REMOTE_USER_EDEFAULT == null ? remoteUser != null : !REMOTE_USER_EDEFAULT.equals(remoteUser);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (remoteUser: ");
		result.append(remoteUser);
		result.append(')');
		return result.toString();
	}

} //LUWGenericUserMappingImpl
