package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWImportLoadXMLSchemaInformation</b></em>'.
 * @generated
 */
public class LUWImportLoadXMLSchemaInformationImpl extends EObjectImpl implements LUWImportLoadXMLSchemaInformation {
	protected static final String SCHEMA_EDEFAULT = null;

	protected String schema = SCHEMA_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String NAMESPACE_EDEFAULT = null;

	protected String namespace = NAMESPACE_EDEFAULT;

	protected static final String LOCATION_EDEFAULT = null;

	protected String location = LOCATION_EDEFAULT;

	protected static final String COMMENTS_EDEFAULT = null;

	protected String comments = COMMENTS_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWImportLoadXMLSchemaInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String newSchema) {
		String oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__SCHEMA, oldSchema, schema));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAME, oldName, name));
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String newNamespace) {
		String oldNamespace = namespace;
		namespace = newNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAMESPACE, oldNamespace, namespace));
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String newLocation) {
		String oldLocation = location;
		location = newLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__LOCATION, oldLocation, location));
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String newComments) {
		String oldComments = comments;
		comments = newComments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__COMMENTS, oldComments, comments));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__SCHEMA:
				return getSchema();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAME:
				return getName();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAMESPACE:
				return getNamespace();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__LOCATION:
				return getLocation();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__COMMENTS:
				return getComments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__SCHEMA:
				setSchema((String)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAME:
				setName((String)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAMESPACE:
				setNamespace((String)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__LOCATION:
				setLocation((String)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__COMMENTS:
				setComments((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__SCHEMA:
				setSchema(SCHEMA_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAMESPACE:
				setNamespace(NAMESPACE_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__LOCATION:
				setLocation(LOCATION_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__COMMENTS:
				setComments(COMMENTS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__SCHEMA:
				return SCHEMA_EDEFAULT == null ? schema != null : !SCHEMA_EDEFAULT.equals(schema);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__NAMESPACE:
				return NAMESPACE_EDEFAULT == null ? namespace != null : !NAMESPACE_EDEFAULT.equals(namespace);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__LOCATION:
				return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_SCHEMA_INFORMATION__COMMENTS:
				return COMMENTS_EDEFAULT == null ? comments != null : !COMMENTS_EDEFAULT.equals(comments);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (schema: ");
		result.append(schema);
		result.append(", name: ");
		result.append(name);
		result.append(", namespace: ");
		result.append(namespace);
		result.append(", location: ");
		result.append(location);
		result.append(", comments: ");
		result.append(comments);
		result.append(')');
		return result.toString();
	}

} //LUWImportLoadXMLSchemaInformationImpl
