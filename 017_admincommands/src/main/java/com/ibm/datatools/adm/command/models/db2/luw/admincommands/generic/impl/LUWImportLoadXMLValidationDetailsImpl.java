package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWImportLoadXMLValidationDetails</b></em>'.
 * @generated
 */
public class LUWImportLoadXMLValidationDetailsImpl extends EObjectImpl implements LUWImportLoadXMLValidationDetails {
	protected static final LUWImportLoadXMLValidateEnum TYPE_EDEFAULT = LUWImportLoadXMLValidateEnum.DEFAULT;

	protected LUWImportLoadXMLValidateEnum type = TYPE_EDEFAULT;

	protected LUWImportLoadXMLValidationXDSDetails xdsDetails;

	protected static final String SCHEMA_EDEFAULT = null;

	protected String schema = SCHEMA_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWImportLoadXMLValidationDetailsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS;
	}

	public LUWImportLoadXMLValidateEnum getType() {
		return type;
	}

	public void setType(LUWImportLoadXMLValidateEnum newType) {
		LUWImportLoadXMLValidateEnum oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__TYPE, oldType, type));
	}

	public LUWImportLoadXMLValidationXDSDetails getXdsDetails() {
		return xdsDetails;
	}

	public NotificationChain basicSetXdsDetails(LUWImportLoadXMLValidationXDSDetails newXdsDetails, NotificationChain msgs) {
		LUWImportLoadXMLValidationXDSDetails oldXdsDetails = xdsDetails;
		xdsDetails = newXdsDetails;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__XDS_DETAILS, oldXdsDetails, newXdsDetails);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setXdsDetails(LUWImportLoadXMLValidationXDSDetails newXdsDetails) {
		if (newXdsDetails != xdsDetails) {
			NotificationChain msgs = null;
			if (xdsDetails != null)
				msgs = ((InternalEObject)xdsDetails).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__XDS_DETAILS, null, msgs);
			if (newXdsDetails != null)
				msgs = ((InternalEObject)newXdsDetails).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__XDS_DETAILS, null, msgs);
			msgs = basicSetXdsDetails(newXdsDetails, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__XDS_DETAILS, newXdsDetails, newXdsDetails));
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String newSchema) {
		String oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__SCHEMA, oldSchema, schema));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__XDS_DETAILS:
				return basicSetXdsDetails(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__TYPE:
				return getType();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__XDS_DETAILS:
				return getXdsDetails();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__SCHEMA:
				return getSchema();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__TYPE:
				setType((LUWImportLoadXMLValidateEnum)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__XDS_DETAILS:
				setXdsDetails((LUWImportLoadXMLValidationXDSDetails)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__SCHEMA:
				setSchema((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__XDS_DETAILS:
				setXdsDetails((LUWImportLoadXMLValidationXDSDetails)null);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__SCHEMA:
				setSchema(SCHEMA_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__TYPE:
				return type != TYPE_EDEFAULT;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__XDS_DETAILS:
				return xdsDetails != null;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_XML_VALIDATION_DETAILS__SCHEMA:
				return SCHEMA_EDEFAULT == null ? schema != null : !SCHEMA_EDEFAULT.equals(schema);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", schema: ");
		result.append(schema);
		result.append(')');
		return result.toString();
	}

} //LUWImportLoadXMLValidationDetailsImpl
