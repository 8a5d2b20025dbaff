package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.InformixSimpleLargeObject;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>InformixSimpleLargeObject</b></em>'.
 * @generated
 */
public class InformixSimpleLargeObjectImpl extends SQLBinaryLargeObjectImpl implements InformixSimpleLargeObject {
	protected static final String LOCATION_EDEFAULT = null;

	protected String location = LOCATION_EDEFAULT;

	protected static final String LOB_SPACE_NAME_EDEFAULT = null;

	protected String lobSpaceName = LOB_SPACE_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public InformixSimpleLargeObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.INFORMIX_SIMPLE_LARGE_OBJECT;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String newLocation) {
		String oldLocation = location;
		location = newLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.INFORMIX_SIMPLE_LARGE_OBJECT__LOCATION, oldLocation, location));
	}

	public String getLobSpaceName() {
		return lobSpaceName;
	}

	public void setLobSpaceName(String newLobSpaceName) {
		String oldLobSpaceName = lobSpaceName;
		lobSpaceName = newLobSpaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.INFORMIX_SIMPLE_LARGE_OBJECT__LOB_SPACE_NAME, oldLobSpaceName, lobSpaceName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.INFORMIX_SIMPLE_LARGE_OBJECT__LOCATION:
				return getLocation();
			case RDBSchemaPackage.INFORMIX_SIMPLE_LARGE_OBJECT__LOB_SPACE_NAME:
				return getLobSpaceName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.INFORMIX_SIMPLE_LARGE_OBJECT__LOCATION:
				setLocation((String)newValue);
				return;
			case RDBSchemaPackage.INFORMIX_SIMPLE_LARGE_OBJECT__LOB_SPACE_NAME:
				setLobSpaceName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.INFORMIX_SIMPLE_LARGE_OBJECT__LOCATION:
				setLocation(LOCATION_EDEFAULT);
				return;
			case RDBSchemaPackage.INFORMIX_SIMPLE_LARGE_OBJECT__LOB_SPACE_NAME:
				setLobSpaceName(LOB_SPACE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.INFORMIX_SIMPLE_LARGE_OBJECT__LOCATION:
				return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
			case RDBSchemaPackage.INFORMIX_SIMPLE_LARGE_OBJECT__LOB_SPACE_NAME:
				return LOB_SPACE_NAME_EDEFAULT == null ? lobSpaceName != null : !LOB_SPACE_NAME_EDEFAULT.equals(lobSpaceName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (location: ");
		result.append(location);
		result.append(", lobSpaceName: ");
		result.append(lobSpaceName);
		result.append(')');
		return result.toString();
	}

} //InformixSimpleLargeObjectImpl
