package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CGetDeployedPackagesScope;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SGetDeployedPackagesType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SGetDeployedPackagesType</b></em>'.
 * @generated
 */
public class SGetDeployedPackagesTypeImpl extends SPackageTargetListImpl implements SGetDeployedPackagesType {

	protected static final CGetDeployedPackagesScope SCOPE_EDEFAULT = CGetDeployedPackagesScope.get("ACTIVATE");

	protected CGetDeployedPackagesScope scope = SCOPE_EDEFAULT;

	protected boolean scopeESet;

	protected SGetDeployedPackagesTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SGET_DEPLOYED_PACKAGES_TYPE;
	}

	public CGetDeployedPackagesScope getScope() {
		return scope;
	}

	public void setScope(CGetDeployedPackagesScope newScope) {
		CGetDeployedPackagesScope oldScope = scope;
		scope = newScope == null ? SCOPE_EDEFAULT : newScope;
		boolean oldScopeESet = scopeESet;
		scopeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldScope, scope, !oldScopeESet));
	}

	public void unsetScope() {
		CGetDeployedPackagesScope oldScope = scope;
		boolean oldScopeESet = scopeESet;
		scope = SCOPE_EDEFAULT;
		scopeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldScope, SCOPE_EDEFAULT, oldScopeESet));
	}

	public boolean isSetScope() {
		return scopeESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getScope();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setScope((CGetDeployedPackagesScope)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				unsetScope();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return isSetScope();
		}
		return super.eIsSet(featureID);
	}

} //SGetDeployedPackagesTypeImpl
