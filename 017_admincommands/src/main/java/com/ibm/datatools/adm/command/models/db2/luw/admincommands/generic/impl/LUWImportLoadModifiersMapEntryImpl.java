package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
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
 * An implementation of the model object '<em><b>LUWImportLoadModifiersMapEntry</b></em>' (a map entry).
 * @generated
 */
public class LUWImportLoadModifiersMapEntryImpl extends EObjectImpl implements BasicEMap.Entry<String, String> {
	protected String key;

	protected String value;

	protected int hash = -1;

	protected LUWImportLoadModifiersMapEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY;
	}

	public String getTypedKey() {
		return key;
	}

	public void setTypedKey(String newKey) {
		String oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__KEY, oldKey, key));
	}

	public String getTypedValue() {
		return value;
	}

	public void setTypedValue(Object newValue) {
		String oldValue = value;
		value = (String)newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__VALUE, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == LUWGenericCommandPackage.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__KEY) return getTypedKey();
		if (featureID == LUWGenericCommandPackage.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__VALUE) return getTypedValue();
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		if (featureID == LUWGenericCommandPackage.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__KEY) { setTypedKey((String)newValue); return; }
		if (featureID == LUWGenericCommandPackage.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__VALUE) { setTypedValue(newValue); return; }
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		if (featureID == LUWGenericCommandPackage.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__KEY) { setTypedKey(null); return; }
		if (featureID == LUWGenericCommandPackage.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__VALUE) { setTypedValue(null); return; }
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		if (featureID == LUWGenericCommandPackage.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__KEY) return key != null;
		if (featureID == LUWGenericCommandPackage.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY__VALUE) return value != null;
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

	public String getValue() {
		return getTypedValue();
	}

	public String setValue(String value) {
		String oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	@SuppressWarnings("unchecked")
	public EMap<String, String> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<String, String>)container.eGet(eContainmentFeature());
	}

} //LUWImportLoadModifiersMapEntryImpl
