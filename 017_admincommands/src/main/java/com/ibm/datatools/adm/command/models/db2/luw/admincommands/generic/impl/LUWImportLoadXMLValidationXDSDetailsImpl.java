package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWImportLoadXMLValidationXDSDetails</b></em>'.
 * @generated
 */
public class LUWImportLoadXMLValidationXDSDetailsImpl extends EObjectImpl implements LUWImportLoadXMLValidationXDSDetails {
	protected static final String DEFAULT_SCHEMA_EDEFAULT = null;

	protected String defaultSchema = DEFAULT_SCHEMA_EDEFAULT;

	protected EList<String> ignoreSchemas;

	protected EMap<String, String> mapSchemas;

	/**
	 * @generated
	 */
	public LUWImportLoadXMLValidationXDSDetailsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS;
	}

	public String getDefaultSchema() {
		return defaultSchema;
	}

	public void setDefaultSchema(String newDefaultSchema) {
		String oldDefaultSchema = defaultSchema;
		defaultSchema = newDefaultSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__DEFAULT_SCHEMA, oldDefaultSchema, defaultSchema));
	}

	public EList<String> getIgnoreSchemas() {
		if (ignoreSchemas == null) {
			ignoreSchemas = new EDataTypeUniqueEList<String>(String.class, this, LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__IGNORE_SCHEMAS);
		}
		return ignoreSchemas;
	}

	public EMap<String, String> getMapSchemas() {
		if (mapSchemas == null) {
			mapSchemas = new EcoreEMap<String, String>(LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_XML_VALIDATION_SCHEMAS_MAP_ENTRY, LUWImportLoadXMLValidationSchemasMapEntryImpl.class, this, LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__MAP_SCHEMAS);
		}
		return mapSchemas;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__MAP_SCHEMAS:
				return ((InternalEList<?>)getMapSchemas()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__DEFAULT_SCHEMA:
				return getDefaultSchema();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__IGNORE_SCHEMAS:
				return getIgnoreSchemas();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__MAP_SCHEMAS:
				if (coreType) return getMapSchemas();
				else return getMapSchemas().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__DEFAULT_SCHEMA:
				setDefaultSchema((String)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__IGNORE_SCHEMAS:
				getIgnoreSchemas().clear();
				getIgnoreSchemas().addAll((Collection<? extends String>)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__MAP_SCHEMAS:
				((EStructuralFeature.Setting)getMapSchemas()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__DEFAULT_SCHEMA:
				setDefaultSchema(DEFAULT_SCHEMA_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__IGNORE_SCHEMAS:
				getIgnoreSchemas().clear();
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__MAP_SCHEMAS:
				getMapSchemas().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__DEFAULT_SCHEMA:
				return DEFAULT_SCHEMA_EDEFAULT == null ? defaultSchema != null : !DEFAULT_SCHEMA_EDEFAULT.equals(defaultSchema);
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__IGNORE_SCHEMAS:
				return ignoreSchemas != null && !ignoreSchemas.isEmpty();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_XDS_DETAILS__MAP_SCHEMAS:
				return mapSchemas != null && !mapSchemas.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (defaultSchema: ");
		result.append(defaultSchema);
		result.append(", ignoreSchemas: ");
		result.append(ignoreSchemas);
		result.append(')');
		return result.toString();
	}

} //LUWImportLoadXMLValidationXDSDetailsImpl
