package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2SchemaHadoopProperties;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2SchemaHadoopProperties</b></em>'.
 * @generated
 */
public class DB2SchemaHadoopPropertiesImpl extends EObjectImpl implements DB2SchemaHadoopProperties {
	protected static final String LOCATION_EDEFAULT = null;

	protected String location = LOCATION_EDEFAULT;

	protected static final String AUTHORIZATION_EDEFAULT = null;

	protected String authorization = AUTHORIZATION_EDEFAULT;

	protected EMap<String, String> schemaProperties;

	/**
	 * @generated
	 */
	public DB2SchemaHadoopPropertiesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_SCHEMA_HADOOP_PROPERTIES;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String newLocation) {
		String oldLocation = location;
		location = newLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__LOCATION, oldLocation, location));
	}

	public String getAuthorization() {
		return authorization;
	}

	public void setAuthorization(String newAuthorization) {
		String oldAuthorization = authorization;
		authorization = newAuthorization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__AUTHORIZATION, oldAuthorization, authorization));
	}

	public EMap<String, String> getSchemaProperties() {
		if (schemaProperties == null) {
			schemaProperties = new EcoreEMap<String, String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__SCHEMA_PROPERTIES);
		}
		return schemaProperties;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__SCHEMA_PROPERTIES:
				return ((InternalEList<?>)getSchemaProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__LOCATION:
				return getLocation();
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__AUTHORIZATION:
				return getAuthorization();
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__SCHEMA_PROPERTIES:
				if (coreType) return getSchemaProperties();
				else return getSchemaProperties().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__LOCATION:
				setLocation((String)newValue);
				return;
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__AUTHORIZATION:
				setAuthorization((String)newValue);
				return;
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__SCHEMA_PROPERTIES:
				((EStructuralFeature.Setting)getSchemaProperties()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__LOCATION:
				setLocation(LOCATION_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__AUTHORIZATION:
				setAuthorization(AUTHORIZATION_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__SCHEMA_PROPERTIES:
				getSchemaProperties().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__LOCATION:
				return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__AUTHORIZATION:
				return AUTHORIZATION_EDEFAULT == null ? authorization != null : !AUTHORIZATION_EDEFAULT.equals(authorization);
			case DB2ModelPackage.DB2_SCHEMA_HADOOP_PROPERTIES__SCHEMA_PROPERTIES:
				return schemaProperties != null && !schemaProperties.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (location: ");
		result.append(location);
		result.append(", authorization: ");
		result.append(authorization);
		result.append(')');
		return result.toString();
	}

} //DB2SchemaHadoopPropertiesImpl
