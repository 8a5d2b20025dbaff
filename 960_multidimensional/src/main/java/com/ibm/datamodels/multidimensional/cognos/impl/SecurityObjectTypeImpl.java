package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DisplayPathType;
import com.ibm.datamodels.multidimensional.cognos.SecurityObjectType;
import com.ibm.datamodels.multidimensional.cognos.TypeType1;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SecurityObjectType</b></em>'.
 * @generated
 */
public class SecurityObjectTypeImpl extends EObjectImpl implements SecurityObjectType {
	protected static final String CM_SEARCH_PATH_EDEFAULT = null;

	protected String cmSearchPath = CM_SEARCH_PATH_EDEFAULT;

	protected DisplayPathType displayPath;

	protected static final TypeType1 TYPE_EDEFAULT = TypeType1.USER;

	protected TypeType1 type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public SecurityObjectTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SECURITY_OBJECT_TYPE;
	}

	public String getCmSearchPath() {
		return cmSearchPath;
	}

	public void setCmSearchPath(String newCmSearchPath) {
		String oldCmSearchPath = cmSearchPath;
		cmSearchPath = newCmSearchPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_OBJECT_TYPE__CM_SEARCH_PATH, oldCmSearchPath, cmSearchPath));
	}

	public DisplayPathType getDisplayPath() {
		return displayPath;
	}

	public NotificationChain basicSetDisplayPath(DisplayPathType newDisplayPath, NotificationChain msgs) {
		DisplayPathType oldDisplayPath = displayPath;
		displayPath = newDisplayPath;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_OBJECT_TYPE__DISPLAY_PATH, oldDisplayPath, newDisplayPath);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDisplayPath(DisplayPathType newDisplayPath) {
		if (newDisplayPath != displayPath) {
			NotificationChain msgs = null;
			if (displayPath != null)
				msgs = ((InternalEObject)displayPath).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_OBJECT_TYPE__DISPLAY_PATH, null, msgs);
			if (newDisplayPath != null)
				msgs = ((InternalEObject)newDisplayPath).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_OBJECT_TYPE__DISPLAY_PATH, null, msgs);
			msgs = basicSetDisplayPath(newDisplayPath, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_OBJECT_TYPE__DISPLAY_PATH, newDisplayPath, newDisplayPath));
	}

	public TypeType1 getType() {
		return type;
	}

	public void setType(TypeType1 newType) {
		TypeType1 oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_OBJECT_TYPE__TYPE, oldType, type));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_OBJECT_TYPE__DISPLAY_PATH:
				return basicSetDisplayPath(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_OBJECT_TYPE__CM_SEARCH_PATH:
				return getCmSearchPath();
			case CognosModelPackage.SECURITY_OBJECT_TYPE__DISPLAY_PATH:
				return getDisplayPath();
			case CognosModelPackage.SECURITY_OBJECT_TYPE__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_OBJECT_TYPE__CM_SEARCH_PATH:
				setCmSearchPath((String)newValue);
				return;
			case CognosModelPackage.SECURITY_OBJECT_TYPE__DISPLAY_PATH:
				setDisplayPath((DisplayPathType)newValue);
				return;
			case CognosModelPackage.SECURITY_OBJECT_TYPE__TYPE:
				setType((TypeType1)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_OBJECT_TYPE__CM_SEARCH_PATH:
				setCmSearchPath(CM_SEARCH_PATH_EDEFAULT);
				return;
			case CognosModelPackage.SECURITY_OBJECT_TYPE__DISPLAY_PATH:
				setDisplayPath((DisplayPathType)null);
				return;
			case CognosModelPackage.SECURITY_OBJECT_TYPE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_OBJECT_TYPE__CM_SEARCH_PATH:
				return CM_SEARCH_PATH_EDEFAULT == null ? cmSearchPath != null : !CM_SEARCH_PATH_EDEFAULT.equals(cmSearchPath);
			case CognosModelPackage.SECURITY_OBJECT_TYPE__DISPLAY_PATH:
				return displayPath != null;
			case CognosModelPackage.SECURITY_OBJECT_TYPE__TYPE:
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
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //SecurityObjectTypeImpl
