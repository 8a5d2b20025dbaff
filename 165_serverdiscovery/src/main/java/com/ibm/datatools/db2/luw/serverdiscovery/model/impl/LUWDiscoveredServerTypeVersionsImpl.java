package com.ibm.datatools.db2.luw.serverdiscovery.model.impl;

import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions;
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
 * An implementation of the model object '<em><b>LUW Discovered Server Type Versions</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class LUWDiscoveredServerTypeVersionsImpl extends EObjectImpl implements LUWDiscoveredServerTypeVersions
{
	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected EList versions;

	protected LUWDiscoveredServerTypeVersionsImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ModelPackage.Literals.LUW_DISCOVERED_SERVER_TYPE_VERSIONS;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String newType)
	{
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.LUW_DISCOVERED_SERVER_TYPE_VERSIONS__TYPE, oldType, type));
	}

	public EList getVersions()
	{
		if (versions == null)
		{
			versions = new EDataTypeUniqueEList(String.class, this, ModelPackage.LUW_DISCOVERED_SERVER_TYPE_VERSIONS__VERSIONS);
		}
		return versions;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case ModelPackage.LUW_DISCOVERED_SERVER_TYPE_VERSIONS__TYPE:
				return getType();
			case ModelPackage.LUW_DISCOVERED_SERVER_TYPE_VERSIONS__VERSIONS:
				return getVersions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case ModelPackage.LUW_DISCOVERED_SERVER_TYPE_VERSIONS__TYPE:
				setType((String)newValue);
				return;
			case ModelPackage.LUW_DISCOVERED_SERVER_TYPE_VERSIONS__VERSIONS:
				getVersions().clear();
				getVersions().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case ModelPackage.LUW_DISCOVERED_SERVER_TYPE_VERSIONS__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case ModelPackage.LUW_DISCOVERED_SERVER_TYPE_VERSIONS__VERSIONS:
				getVersions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case ModelPackage.LUW_DISCOVERED_SERVER_TYPE_VERSIONS__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case ModelPackage.LUW_DISCOVERED_SERVER_TYPE_VERSIONS__VERSIONS:
				return versions != null && !versions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", versions: ");
		result.append(versions);
		result.append(')');
		return result.toString();
	}
} //LUWDiscoveredServerTypeVersionsImpl
