package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACPrivilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.PrivilegeImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACPrivilege</b></em>'.
 * @generated
 */
public class CACPrivilegeImpl extends PrivilegeImpl implements CACPrivilege {
	protected static final boolean REVOKE_EDEFAULT = false;

	protected boolean revoke = REVOKE_EDEFAULT;

	/**
	 * @generated
	 */
	public CACPrivilegeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_PRIVILEGE;
	}

	public boolean isRevoke() {
		return revoke;
	}

	public void setRevoke(boolean newRevoke) {
		boolean oldRevoke = revoke;
		revoke = newRevoke;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_PRIVILEGE__REVOKE, oldRevoke, revoke));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_PRIVILEGE__REVOKE:
				return isRevoke();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_PRIVILEGE__REVOKE:
				setRevoke((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_PRIVILEGE__REVOKE:
				setRevoke(REVOKE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_PRIVILEGE__REVOKE:
				return revoke != REVOKE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (revoke: ");
		result.append(revoke);
		result.append(')');
		return result.toString();
	}

} //CACPrivilegeImpl
