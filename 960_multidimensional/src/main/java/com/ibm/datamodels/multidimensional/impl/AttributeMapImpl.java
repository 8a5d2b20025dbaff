package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.AttributeMap;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>AttributeMap</b></em>'.
 * @generated
 */
public class AttributeMapImpl extends EObjectImpl implements AttributeMap {
	protected static final String KEY_REF_EDEFAULT = null;

	protected String keyRef = KEY_REF_EDEFAULT;

	protected static final String VALUE_REF_EDEFAULT = null;

	protected String valueRef = VALUE_REF_EDEFAULT;

	/**
	 * @generated
	 */
	public AttributeMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.ATTRIBUTE_MAP;
	}

	public String getKeyRef() {
		return keyRef;
	}

	public void setKeyRef(String newKeyRef) {
		String oldKeyRef = keyRef;
		keyRef = newKeyRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE_MAP__KEY_REF, oldKeyRef, keyRef));
	}

	public String getValueRef() {
		return valueRef;
	}

	public void setValueRef(String newValueRef) {
		String oldValueRef = valueRef;
		valueRef = newValueRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE_MAP__VALUE_REF, oldValueRef, valueRef));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE_MAP__KEY_REF:
				return getKeyRef();
			case MultidimensionalModelPackage.ATTRIBUTE_MAP__VALUE_REF:
				return getValueRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE_MAP__KEY_REF:
				setKeyRef((String)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE_MAP__VALUE_REF:
				setValueRef((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE_MAP__KEY_REF:
				setKeyRef(KEY_REF_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE_MAP__VALUE_REF:
				setValueRef(VALUE_REF_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE_MAP__KEY_REF:
				return KEY_REF_EDEFAULT == null ? keyRef != null : !KEY_REF_EDEFAULT.equals(keyRef);
			case MultidimensionalModelPackage.ATTRIBUTE_MAP__VALUE_REF:
				return VALUE_REF_EDEFAULT == null ? valueRef != null : !VALUE_REF_EDEFAULT.equals(valueRef);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (keyRef: ");
		result.append(keyRef);
		result.append(", valueRef: ");
		result.append(valueRef);
		result.append(')');
		return result.toString();
	}

} //AttributeMapImpl
