package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleDirectory;
import com.ibm.db.models.oracle.OracleExternalTable;
import com.ibm.db.models.oracle.OracleExternalTableType;
import com.ibm.db.models.oracle.OracleModelPackage;
import org.eclipse.datatools.modelbase.sql.tables.impl.PersistentTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OracleExternalTable</b></em>'.
 * @generated
 */
public class OracleExternalTableImpl extends PersistentTableImpl implements OracleExternalTable {
	protected OracleDirectory defaultDirectory;

	protected static final String ACCESS_PARAMETERS_EDEFAULT = null;

	protected String accessParameters = ACCESS_PARAMETERS_EDEFAULT;

	protected static final String LOCATION_EDEFAULT = null;

	protected String location = LOCATION_EDEFAULT;

	protected static final OracleExternalTableType TYPE_EDEFAULT = OracleExternalTableType.ORACLE_LOADER_LITERAL;

	protected OracleExternalTableType type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleExternalTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_EXTERNAL_TABLE;
	}

	public OracleDirectory getDefaultDirectory() {
		if (defaultDirectory != null && defaultDirectory.eIsProxy()) {
			InternalEObject oldDefaultDirectory = (InternalEObject)defaultDirectory;
			defaultDirectory = (OracleDirectory)eResolveProxy(oldDefaultDirectory);
			if (defaultDirectory != oldDefaultDirectory) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OracleModelPackage.ORACLE_EXTERNAL_TABLE__DEFAULT_DIRECTORY, oldDefaultDirectory, defaultDirectory));
			}
		}
		return defaultDirectory;
	}

	public OracleDirectory basicGetDefaultDirectory() {
		return defaultDirectory;
	}

	public NotificationChain basicSetDefaultDirectory(OracleDirectory newDefaultDirectory, NotificationChain msgs) {
		OracleDirectory oldDefaultDirectory = defaultDirectory;
		defaultDirectory = newDefaultDirectory;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_EXTERNAL_TABLE__DEFAULT_DIRECTORY, oldDefaultDirectory, newDefaultDirectory);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefaultDirectory(OracleDirectory newDefaultDirectory) {
		if (newDefaultDirectory != defaultDirectory) {
			NotificationChain msgs = null;
			if (defaultDirectory != null)
				msgs = ((InternalEObject)defaultDirectory).eInverseRemove(this, OracleModelPackage.ORACLE_DIRECTORY__EXTERNAL_TABLES, OracleDirectory.class, msgs);
			if (newDefaultDirectory != null)
				msgs = ((InternalEObject)newDefaultDirectory).eInverseAdd(this, OracleModelPackage.ORACLE_DIRECTORY__EXTERNAL_TABLES, OracleDirectory.class, msgs);
			msgs = basicSetDefaultDirectory(newDefaultDirectory, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_EXTERNAL_TABLE__DEFAULT_DIRECTORY, newDefaultDirectory, newDefaultDirectory));
	}

	public String getAccessParameters() {
		return accessParameters;
	}

	public void setAccessParameters(String newAccessParameters) {
		String oldAccessParameters = accessParameters;
		accessParameters = newAccessParameters;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_EXTERNAL_TABLE__ACCESS_PARAMETERS, oldAccessParameters, accessParameters));
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String newLocation) {
		String oldLocation = location;
		location = newLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_EXTERNAL_TABLE__LOCATION, oldLocation, location));
	}

	public OracleExternalTableType getType() {
		return type;
	}

	public void setType(OracleExternalTableType newType) {
		OracleExternalTableType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_EXTERNAL_TABLE__TYPE, oldType, type));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__DEFAULT_DIRECTORY:
				if (defaultDirectory != null)
					msgs = ((InternalEObject)defaultDirectory).eInverseRemove(this, OracleModelPackage.ORACLE_DIRECTORY__EXTERNAL_TABLES, OracleDirectory.class, msgs);
				return basicSetDefaultDirectory((OracleDirectory)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__DEFAULT_DIRECTORY:
				return basicSetDefaultDirectory(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__DEFAULT_DIRECTORY:
				if (resolve) return getDefaultDirectory();
				return basicGetDefaultDirectory();
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__ACCESS_PARAMETERS:
				return getAccessParameters();
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__LOCATION:
				return getLocation();
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__DEFAULT_DIRECTORY:
				setDefaultDirectory((OracleDirectory)newValue);
				return;
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__ACCESS_PARAMETERS:
				setAccessParameters((String)newValue);
				return;
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__LOCATION:
				setLocation((String)newValue);
				return;
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__TYPE:
				setType((OracleExternalTableType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__DEFAULT_DIRECTORY:
				setDefaultDirectory((OracleDirectory)null);
				return;
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__ACCESS_PARAMETERS:
				setAccessParameters(ACCESS_PARAMETERS_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__LOCATION:
				setLocation(LOCATION_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__DEFAULT_DIRECTORY:
				return defaultDirectory != null;
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__ACCESS_PARAMETERS:
				return ACCESS_PARAMETERS_EDEFAULT == null ? accessParameters != null : !ACCESS_PARAMETERS_EDEFAULT.equals(accessParameters);
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__LOCATION:
				return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
			case OracleModelPackage.ORACLE_EXTERNAL_TABLE__TYPE:
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (accessParameters: ");
		result.append(accessParameters);
		result.append(", location: ");
		result.append(location);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //OracleExternalTableImpl
