package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.BasedOnType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>BasedOnType</b></em>'.
 * @generated
 */
public class BasedOnTypeImpl extends EObjectImpl implements BasedOnType {
	protected static final String CM_SEARCH_PATH_EDEFAULT = null;

	protected String cmSearchPath = CM_SEARCH_PATH_EDEFAULT;

	/**
	 * @generated
	 */
	public BasedOnTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.BASED_ON_TYPE;
	}

	public String getCmSearchPath() {
		return cmSearchPath;
	}

	public void setCmSearchPath(String newCmSearchPath) {
		String oldCmSearchPath = cmSearchPath;
		cmSearchPath = newCmSearchPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.BASED_ON_TYPE__CM_SEARCH_PATH, oldCmSearchPath, cmSearchPath));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.BASED_ON_TYPE__CM_SEARCH_PATH:
				return getCmSearchPath();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.BASED_ON_TYPE__CM_SEARCH_PATH:
				setCmSearchPath((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.BASED_ON_TYPE__CM_SEARCH_PATH:
				setCmSearchPath(CM_SEARCH_PATH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.BASED_ON_TYPE__CM_SEARCH_PATH:
				return CM_SEARCH_PATH_EDEFAULT == null ? cmSearchPath != null : !CM_SEARCH_PATH_EDEFAULT.equals(cmSearchPath);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cmSearchPath: ");
		result.append(cmSearchPath);
		result.append(')');
		return result.toString();
	}

} //BasedOnTypeImpl
