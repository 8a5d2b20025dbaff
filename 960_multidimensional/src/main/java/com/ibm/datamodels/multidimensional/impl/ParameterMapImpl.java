package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.AttributeMap;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.ParameterMap;
import com.ibm.datamodels.multidimensional.ParameterMapEntry;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ParameterMap</b></em>'.
 * @generated
 */
public class ParameterMapImpl extends ModelObjectImpl implements ParameterMap {
	protected AttributeMap attributeMap;

	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;

	protected EList<ParameterMapEntry> parameterMapEntry;

	/**
	 * @generated
	 */
	public ParameterMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.PARAMETER_MAP;
	}

	public AttributeMap getAttributeMap() {
		return attributeMap;
	}

	public NotificationChain basicSetAttributeMap(AttributeMap newAttributeMap, NotificationChain msgs) {
		AttributeMap oldAttributeMap = attributeMap;
		attributeMap = newAttributeMap;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PARAMETER_MAP__ATTRIBUTE_MAP, oldAttributeMap, newAttributeMap);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAttributeMap(AttributeMap newAttributeMap) {
		if (newAttributeMap != attributeMap) {
			NotificationChain msgs = null;
			if (attributeMap != null)
				msgs = ((InternalEObject)attributeMap).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.PARAMETER_MAP__ATTRIBUTE_MAP, null, msgs);
			if (newAttributeMap != null)
				msgs = ((InternalEObject)newAttributeMap).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.PARAMETER_MAP__ATTRIBUTE_MAP, null, msgs);
			msgs = basicSetAttributeMap(newAttributeMap, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PARAMETER_MAP__ATTRIBUTE_MAP, newAttributeMap, newAttributeMap));
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PARAMETER_MAP__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PARAMETER_MAP__HIDDEN, oldHidden, hidden));
	}

	public EList<ParameterMapEntry> getParameterMapEntry() {
		if (parameterMapEntry == null) {
			parameterMapEntry = new EObjectContainmentEList<ParameterMapEntry>(ParameterMapEntry.class, this, MultidimensionalModelPackage.PARAMETER_MAP__PARAMETER_MAP_ENTRY);
		}
		return parameterMapEntry;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.PARAMETER_MAP__ATTRIBUTE_MAP:
				return basicSetAttributeMap(null, msgs);
			case MultidimensionalModelPackage.PARAMETER_MAP__PARAMETER_MAP_ENTRY:
				return ((InternalEList<?>)getParameterMapEntry()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.PARAMETER_MAP__ATTRIBUTE_MAP:
				return getAttributeMap();
			case MultidimensionalModelPackage.PARAMETER_MAP__DEFAULT_VALUE:
				return getDefaultValue();
			case MultidimensionalModelPackage.PARAMETER_MAP__HIDDEN:
				return isHidden();
			case MultidimensionalModelPackage.PARAMETER_MAP__PARAMETER_MAP_ENTRY:
				return getParameterMapEntry();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.PARAMETER_MAP__ATTRIBUTE_MAP:
				setAttributeMap((AttributeMap)newValue);
				return;
			case MultidimensionalModelPackage.PARAMETER_MAP__DEFAULT_VALUE:
				setDefaultValue((String)newValue);
				return;
			case MultidimensionalModelPackage.PARAMETER_MAP__HIDDEN:
				setHidden((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.PARAMETER_MAP__PARAMETER_MAP_ENTRY:
				getParameterMapEntry().clear();
				getParameterMapEntry().addAll((Collection<? extends ParameterMapEntry>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.PARAMETER_MAP__ATTRIBUTE_MAP:
				setAttributeMap((AttributeMap)null);
				return;
			case MultidimensionalModelPackage.PARAMETER_MAP__DEFAULT_VALUE:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.PARAMETER_MAP__HIDDEN:
				setHidden(HIDDEN_EDEFAULT);
				return;
			case MultidimensionalModelPackage.PARAMETER_MAP__PARAMETER_MAP_ENTRY:
				getParameterMapEntry().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.PARAMETER_MAP__ATTRIBUTE_MAP:
				return attributeMap != null;
			case MultidimensionalModelPackage.PARAMETER_MAP__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case MultidimensionalModelPackage.PARAMETER_MAP__HIDDEN:
				return hidden != HIDDEN_EDEFAULT;
			case MultidimensionalModelPackage.PARAMETER_MAP__PARAMETER_MAP_ENTRY:
				return parameterMapEntry != null && !parameterMapEntry.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (defaultValue: ");
		result.append(defaultValue);
		result.append(", hidden: ");
		result.append(hidden);
		result.append(')');
		return result.toString();
	}

} //ParameterMapImpl
