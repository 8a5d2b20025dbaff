package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.SecurityObject;
import com.ibm.datamodels.multidimensional.SecurityObjectType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SecurityObject</b></em>'.
 * @generated
 */
public class SecurityObjectImpl extends EObjectImpl implements SecurityObject {
	protected static final String CM_SEARCH_PATH_EDEFAULT = null;

	protected String cmSearchPath = CM_SEARCH_PATH_EDEFAULT;

	protected static final String DISPLAY_PATH_EDEFAULT = null;

	protected String displayPath = DISPLAY_PATH_EDEFAULT;

	protected static final SecurityObjectType TYPE_EDEFAULT = SecurityObjectType.USER;

	protected SecurityObjectType type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public SecurityObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.SECURITY_OBJECT;
	}

	public String getCmSearchPath() {
		return cmSearchPath;
	}

	public void setCmSearchPath(String newCmSearchPath) {
		String oldCmSearchPath = cmSearchPath;
		cmSearchPath = newCmSearchPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_OBJECT__CM_SEARCH_PATH, oldCmSearchPath, cmSearchPath));
	}

	public String getDisplayPath() {
		return displayPath;
	}

	public void setDisplayPath(String newDisplayPath) {
		String oldDisplayPath = displayPath;
		displayPath = newDisplayPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_OBJECT__DISPLAY_PATH, oldDisplayPath, displayPath));
	}

	public SecurityObjectType getType() {
		return type;
	}

	public void setType(SecurityObjectType newType) {
		SecurityObjectType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_OBJECT__TYPE, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_OBJECT__CM_SEARCH_PATH:
				return getCmSearchPath();
			case MultidimensionalModelPackage.SECURITY_OBJECT__DISPLAY_PATH:
				return getDisplayPath();
			case MultidimensionalModelPackage.SECURITY_OBJECT__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_OBJECT__CM_SEARCH_PATH:
				setCmSearchPath((String)newValue);
				return;
			case MultidimensionalModelPackage.SECURITY_OBJECT__DISPLAY_PATH:
				setDisplayPath((String)newValue);
				return;
			case MultidimensionalModelPackage.SECURITY_OBJECT__TYPE:
				setType((SecurityObjectType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_OBJECT__CM_SEARCH_PATH:
				setCmSearchPath(CM_SEARCH_PATH_EDEFAULT);
				return;
			case MultidimensionalModelPackage.SECURITY_OBJECT__DISPLAY_PATH:
				setDisplayPath(DISPLAY_PATH_EDEFAULT);
				return;
			case MultidimensionalModelPackage.SECURITY_OBJECT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_OBJECT__CM_SEARCH_PATH:
				return CM_SEARCH_PATH_EDEFAULT == null ? cmSearchPath != null : !CM_SEARCH_PATH_EDEFAULT.equals(cmSearchPath);
			case MultidimensionalModelPackage.SECURITY_OBJECT__DISPLAY_PATH:
				return DISPLAY_PATH_EDEFAULT == null ? displayPath != null : !DISPLAY_PATH_EDEFAULT.equals(displayPath);
			case MultidimensionalModelPackage.SECURITY_OBJECT__TYPE:
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cmSearchPath: ");
		result.append(cmSearchPath);
		result.append(", displayPath: ");
		result.append(displayPath);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //SecurityObjectImpl
