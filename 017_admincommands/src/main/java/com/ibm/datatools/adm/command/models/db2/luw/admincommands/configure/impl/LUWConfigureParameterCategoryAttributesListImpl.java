package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWConfigureParameterCategoryAttributesList</b></em>' (a map entry).
 * @generated
 */
public class LUWConfigureParameterCategoryAttributesListImpl extends EObjectImpl implements BasicEMap.Entry<String, EList<String>> {
	protected String key;

	protected EList<String> value;

	protected int hash = -1;

	protected LUWConfigureParameterCategoryAttributesListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWConfigureCommandPackage.Literals.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST;
	}

	public String getTypedKey() {
		return key;
	}

	public void setTypedKey(String newKey) {
		String oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConfigureCommandPackage.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__KEY, oldKey, key));
	}

	public EList<String> getTypedValue() {
		if (value == null) {
			value = new EDataTypeUniqueEList<String>(String.class, this, LUWConfigureCommandPackage.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__VALUE);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public void setTypedValue(Object newValue) {
		getTypedValue().clear();
		if (newValue != null) getTypedValue().addAll((Collection)newValue);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == LUWConfigureCommandPackage.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__KEY) return getTypedKey();
		if (featureID == LUWConfigureCommandPackage.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__VALUE) return getTypedValue();
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		if (featureID == LUWConfigureCommandPackage.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__KEY) { setTypedKey((String)newValue); return; }
		if (featureID == LUWConfigureCommandPackage.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__VALUE) { setTypedValue(newValue); return; }
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		if (featureID == LUWConfigureCommandPackage.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__KEY) { setTypedKey(null); return; }
		if (featureID == LUWConfigureCommandPackage.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__VALUE) { setTypedValue(null); return; }
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		if (featureID == LUWConfigureCommandPackage.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__KEY) return key != null;
		if (featureID == LUWConfigureCommandPackage.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST__VALUE) return value != null && !value.isEmpty();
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

	public EList<String> getValue() {
		return getTypedValue();
	}

	public EList<String> setValue(EList<String> value) {
		EList<String> oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	@SuppressWarnings("unchecked")
	public EMap<String, EList<String>> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<String, EList<String>>)container.eGet(eContainmentFeature());
	}

} //LUWConfigureParameterCategoryAttributesListImpl
