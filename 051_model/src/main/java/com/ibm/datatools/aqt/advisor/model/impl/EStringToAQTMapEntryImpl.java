package com.ibm.datatools.aqt.advisor.model.impl;

import com.ibm.datatools.aqt.advisor.model.AQT;
import com.ibm.datatools.aqt.advisor.model.ModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>EStringToAQTMapEntry</b></em>' (a map entry).
 * @generated
 */
public class EStringToAQTMapEntryImpl extends EObjectImpl implements BasicEMap.Entry<String, AQT> {
	protected String key;

	protected AQT value;

	protected int hash = -1;

	protected EStringToAQTMapEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.ESTRING_TO_AQT_MAP_ENTRY;
	}

	public String getTypedKey() {
		return key;
	}

	public void setTypedKey(String newKey) {
		String oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__KEY, oldKey, key));
	}

	public AQT getTypedValue() {
		return value;
	}

	public void setTypedValue(Object newValue) {
		AQT oldValue = value;
		AQT newAQT = (AQT)newValue;
		if (newAQT != oldValue) {
			NotificationChain msgs = null;
			if (oldValue != null)
				msgs = ((InternalEObject)oldValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__VALUE, null, msgs);
			if (newAQT != null)
				msgs = ((InternalEObject)newAQT).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__VALUE, null, msgs);
			if (msgs != null) msgs.dispatch();
		}
		value = newAQT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__VALUE, oldValue, value));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__VALUE) {
			value = null;
			return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__KEY) return getTypedKey();
		if (featureID == ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__VALUE) return getTypedValue();
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		if (featureID == ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__KEY) { setTypedKey((String)newValue); return; }
		if (featureID == ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__VALUE) { setTypedValue(newValue); return; }
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		if (featureID == ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__KEY) { setTypedKey(null); return; }
		if (featureID == ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__VALUE) { setTypedValue(null); return; }
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		if (featureID == ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__KEY) return key != null;
		if (featureID == ModelPackage.ESTRING_TO_AQT_MAP_ENTRY__VALUE) return value != null;
		return super.eIsSet(featureID);
	}

	public int getHash() {
		if (hash == -1) {
			Object theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

	public void setHash(int hash) {
		this.hash = hash;
	}

	public String getKey() {
		return getTypedKey();
	}

	public void setKey(String key) {
		setTypedKey(key);
	}

	public AQT getValue() {
		return getTypedValue();
	}

	public AQT setValue(AQT value) {
		AQT oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	@SuppressWarnings("unchecked")
	public EMap<String, AQT> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<String, AQT>)container.eGet(eContainmentFeature());
	}

} //EStringToAQTMapEntryImpl
