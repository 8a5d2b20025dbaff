package com.ibm.datatools.db2.luw.serverdiscovery.model.impl;

import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption;
import com.ibm.datatools.db2.luw.serverdiscovery.model.ModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Discovered Server Option</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class LUWDiscoveredServerOptionImpl extends EObjectImpl implements LUWDiscoveredServerOption
{
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final String HINT_EDEFAULT = null;

	protected String hint = HINT_EDEFAULT;

	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	protected EList values;

	protected static final boolean IS_REQUIRED_EDEFAULT = false;

	protected boolean isRequired = IS_REQUIRED_EDEFAULT;

	protected LUWDiscoveredServerOptionImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ModelPackage.Literals.LUW_DISCOVERED_SERVER_OPTION;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LUW_DISCOVERED_SERVER_OPTION__NAME, oldName, name));
	}

	public EList getValues()
	{
		if (values == null)
		{
			values = new EDataTypeUniqueEList(String.class, this, ModelPackage.LUW_DISCOVERED_SERVER_OPTION__VALUES);
		}
		return values;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String newDescription)
	{
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LUW_DISCOVERED_SERVER_OPTION__DESCRIPTION, oldDescription, description));
	}

	public String getHint()
	{
		return hint;
	}

	public void setHint(String newHint)
	{
		String oldHint = hint;
		hint = newHint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LUW_DISCOVERED_SERVER_OPTION__HINT, oldHint, hint));
	}

	public boolean isIsRequired()
	{
		return isRequired;
	}

	public void setIsRequired(boolean newIsRequired)
	{
		boolean oldIsRequired = isRequired;
		isRequired = newIsRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LUW_DISCOVERED_SERVER_OPTION__IS_REQUIRED, oldIsRequired, isRequired));
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	public void setDefaultValue(String newDefaultValue)
	{
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LUW_DISCOVERED_SERVER_OPTION__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__NAME:
				return getName();
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__VALUES:
				return getValues();
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__DESCRIPTION:
				return getDescription();
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__HINT:
				return getHint();
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__IS_REQUIRED:
				return Boolean.valueOf(isIsRequired());
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__DEFAULT_VALUE:
				return getDefaultValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__NAME:
				setName((String)newValue);
				return;
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__VALUES:
				getValues().clear();
				getValues().addAll((Collection)newValue);
				return;
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__HINT:
				setHint((String)newValue);
				return;
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__IS_REQUIRED:
				setIsRequired(((Boolean)newValue).booleanValue());
				return;
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__DEFAULT_VALUE:
				setDefaultValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__VALUES:
				getValues().clear();
				return;
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__HINT:
				setHint(HINT_EDEFAULT);
				return;
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__IS_REQUIRED:
				setIsRequired(IS_REQUIRED_EDEFAULT);
				return;
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__DEFAULT_VALUE:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__VALUES:
				return values != null && !values.isEmpty();
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__HINT:
				return HINT_EDEFAULT == null ? hint != null : !HINT_EDEFAULT.equals(hint);
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__IS_REQUIRED:
				return isRequired != IS_REQUIRED_EDEFAULT;
			case ModelPackage.LUW_DISCOVERED_SERVER_OPTION__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", values: ");
		result.append(values);
		result.append(", description: ");
		result.append(description);
		result.append(", hint: ");
		result.append(hint);
		result.append(", isRequired: ");
		result.append(isRequired);
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(')');
		return result.toString();
	}
} //LUWDiscoveredServerOptionImpl
