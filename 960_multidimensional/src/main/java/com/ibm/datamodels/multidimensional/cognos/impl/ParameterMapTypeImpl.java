package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapEntryType;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemMapType;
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
 * An implementation of the model object '<em><b>ParameterMapType</b></em>'.
 * @generated
 */
public class ParameterMapTypeImpl extends ModelObjectTypeImpl implements ParameterMapType {
	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;

	protected QueryItemMapType queryItemMap;

	protected EList<ParameterMapEntryType> parameterMapEntry;

	/**
	 * @generated
	 */
	public ParameterMapTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.PARAMETER_MAP_TYPE;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PARAMETER_MAP_TYPE__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PARAMETER_MAP_TYPE__HIDDEN, oldHidden, hidden));
	}

	public QueryItemMapType getQueryItemMap() {
		return queryItemMap;
	}

	public NotificationChain basicSetQueryItemMap(QueryItemMapType newQueryItemMap, NotificationChain msgs) {
		QueryItemMapType oldQueryItemMap = queryItemMap;
		queryItemMap = newQueryItemMap;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.PARAMETER_MAP_TYPE__QUERY_ITEM_MAP, oldQueryItemMap, newQueryItemMap);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setQueryItemMap(QueryItemMapType newQueryItemMap) {
		if (newQueryItemMap != queryItemMap) {
			NotificationChain msgs = null;
			if (queryItemMap != null)
				msgs = ((InternalEObject)queryItemMap).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PARAMETER_MAP_TYPE__QUERY_ITEM_MAP, null, msgs);
			if (newQueryItemMap != null)
				msgs = ((InternalEObject)newQueryItemMap).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.PARAMETER_MAP_TYPE__QUERY_ITEM_MAP, null, msgs);
			msgs = basicSetQueryItemMap(newQueryItemMap, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PARAMETER_MAP_TYPE__QUERY_ITEM_MAP, newQueryItemMap, newQueryItemMap));
	}

	public EList<ParameterMapEntryType> getParameterMapEntry() {
		if (parameterMapEntry == null) {
			parameterMapEntry = new EObjectContainmentEList<ParameterMapEntryType>(ParameterMapEntryType.class, this, CognosModelPackage.PARAMETER_MAP_TYPE__PARAMETER_MAP_ENTRY);
		}
		return parameterMapEntry;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.PARAMETER_MAP_TYPE__QUERY_ITEM_MAP:
				return basicSetQueryItemMap(null, msgs);
			case CognosModelPackage.PARAMETER_MAP_TYPE__PARAMETER_MAP_ENTRY:
				return ((InternalEList<?>)getParameterMapEntry()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.PARAMETER_MAP_TYPE__DEFAULT_VALUE:
				return getDefaultValue();
			case CognosModelPackage.PARAMETER_MAP_TYPE__HIDDEN:
				return isHidden();
			case CognosModelPackage.PARAMETER_MAP_TYPE__QUERY_ITEM_MAP:
				return getQueryItemMap();
			case CognosModelPackage.PARAMETER_MAP_TYPE__PARAMETER_MAP_ENTRY:
				return getParameterMapEntry();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.PARAMETER_MAP_TYPE__DEFAULT_VALUE:
				setDefaultValue((String)newValue);
				return;
			case CognosModelPackage.PARAMETER_MAP_TYPE__HIDDEN:
				setHidden((Boolean)newValue);
				return;
			case CognosModelPackage.PARAMETER_MAP_TYPE__QUERY_ITEM_MAP:
				setQueryItemMap((QueryItemMapType)newValue);
				return;
			case CognosModelPackage.PARAMETER_MAP_TYPE__PARAMETER_MAP_ENTRY:
				getParameterMapEntry().clear();
				getParameterMapEntry().addAll((Collection<? extends ParameterMapEntryType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PARAMETER_MAP_TYPE__DEFAULT_VALUE:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case CognosModelPackage.PARAMETER_MAP_TYPE__HIDDEN:
				setHidden(HIDDEN_EDEFAULT);
				return;
			case CognosModelPackage.PARAMETER_MAP_TYPE__QUERY_ITEM_MAP:
				setQueryItemMap((QueryItemMapType)null);
				return;
			case CognosModelPackage.PARAMETER_MAP_TYPE__PARAMETER_MAP_ENTRY:
				getParameterMapEntry().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PARAMETER_MAP_TYPE__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case CognosModelPackage.PARAMETER_MAP_TYPE__HIDDEN:
				return hidden != HIDDEN_EDEFAULT;
			case CognosModelPackage.PARAMETER_MAP_TYPE__QUERY_ITEM_MAP:
				return queryItemMap != null;
			case CognosModelPackage.PARAMETER_MAP_TYPE__PARAMETER_MAP_ENTRY:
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

} //ParameterMapTypeImpl
