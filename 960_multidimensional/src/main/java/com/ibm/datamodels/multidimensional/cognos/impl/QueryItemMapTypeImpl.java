package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.QueryItemMapType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>QueryItemMapType</b></em>'.
 * @generated
 */
public class QueryItemMapTypeImpl extends EObjectImpl implements QueryItemMapType {
	protected EObject keyRef;

	protected EObject valueRef;

	/**
	 * @generated
	 */
	public QueryItemMapTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.QUERY_ITEM_MAP_TYPE;
	}

	public EObject getKeyRef() {
		return keyRef;
	}

	public NotificationChain basicSetKeyRef(EObject newKeyRef, NotificationChain msgs) {
		EObject oldKeyRef = keyRef;
		keyRef = newKeyRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_MAP_TYPE__KEY_REF, oldKeyRef, newKeyRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setKeyRef(EObject newKeyRef) {
		if (newKeyRef != keyRef) {
			NotificationChain msgs = null;
			if (keyRef != null)
				msgs = ((InternalEObject)keyRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_ITEM_MAP_TYPE__KEY_REF, null, msgs);
			if (newKeyRef != null)
				msgs = ((InternalEObject)newKeyRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_ITEM_MAP_TYPE__KEY_REF, null, msgs);
			msgs = basicSetKeyRef(newKeyRef, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_MAP_TYPE__KEY_REF, newKeyRef, newKeyRef));
	}

	public EObject getValueRef() {
		return valueRef;
	}

	public NotificationChain basicSetValueRef(EObject newValueRef, NotificationChain msgs) {
		EObject oldValueRef = valueRef;
		valueRef = newValueRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_MAP_TYPE__VALUE_REF, oldValueRef, newValueRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setValueRef(EObject newValueRef) {
		if (newValueRef != valueRef) {
			NotificationChain msgs = null;
			if (valueRef != null)
				msgs = ((InternalEObject)valueRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_ITEM_MAP_TYPE__VALUE_REF, null, msgs);
			if (newValueRef != null)
				msgs = ((InternalEObject)newValueRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_ITEM_MAP_TYPE__VALUE_REF, null, msgs);
			msgs = basicSetValueRef(newValueRef, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_MAP_TYPE__VALUE_REF, newValueRef, newValueRef));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_MAP_TYPE__KEY_REF:
				return basicSetKeyRef(null, msgs);
			case CognosModelPackage.QUERY_ITEM_MAP_TYPE__VALUE_REF:
				return basicSetValueRef(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_MAP_TYPE__KEY_REF:
				return getKeyRef();
			case CognosModelPackage.QUERY_ITEM_MAP_TYPE__VALUE_REF:
				return getValueRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_MAP_TYPE__KEY_REF:
				setKeyRef((EObject)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_MAP_TYPE__VALUE_REF:
				setValueRef((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_MAP_TYPE__KEY_REF:
				setKeyRef((EObject)null);
				return;
			case CognosModelPackage.QUERY_ITEM_MAP_TYPE__VALUE_REF:
				setValueRef((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_MAP_TYPE__KEY_REF:
				return keyRef != null;
			case CognosModelPackage.QUERY_ITEM_MAP_TYPE__VALUE_REF:
				return valueRef != null;
		}
		return super.eIsSet(featureID);
	}

} //QueryItemMapTypeImpl
