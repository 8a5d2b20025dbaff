package com.ibm.datatools.server.profile.framework.core.model.impl;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>IServer Profile Nature</b></em>': a named nature
 * of a server profile with its string properties.
 * @generated
 */
public class IServerProfileNatureImpl extends EObjectImpl implements IServerProfileNature {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String NATURE_ID_EDEFAULT = null;

	protected String natureId = NATURE_ID_EDEFAULT;

	protected EMap<String, String> properties;

	protected IServerProfileNatureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ServerProfileFrameworkPackage.Literals.ISERVER_PROFILE_NATURE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__NAME, oldName, name));
	}

	public String getNatureId() {
		return natureId;
	}

	public void setNatureId(String newNatureId) {
		String oldNatureId = natureId;
		natureId = newNatureId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__NATURE_ID, oldNatureId, natureId));
	}

	public EMap<String, String> getProperties() {
		if (properties == null) {
			properties = new EcoreEMap<String,String>(ServerProfileFrameworkPackage.Literals.ESTRING_TO_ESTRING_MAP_ENTRY, EStringToEStringMapEntryImpl.class, this, ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__PROPERTIES);
		}
		return properties;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__PROPERTIES:
				return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__NAME:
				return getName();
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__NATURE_ID:
				return getNatureId();
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__PROPERTIES:
				if (coreType) return getProperties();
				else return getProperties().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__NAME:
				setName((String)newValue);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__NATURE_ID:
				setNatureId((String)newValue);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__PROPERTIES:
				((EStructuralFeature.Setting)getProperties()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__NATURE_ID:
				setNatureId(NATURE_ID_EDEFAULT);
				return;
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__PROPERTIES:
				getProperties().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__NATURE_ID:
				return NATURE_ID_EDEFAULT == null ? natureId != null : !NATURE_ID_EDEFAULT.equals(natureId);
			case ServerProfileFrameworkPackage.ISERVER_PROFILE_NATURE__PROPERTIES:
				return properties != null && !properties.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", natureId: ");
		result.append(natureId);
		result.append(')');
		return result.toString();
	}
}
