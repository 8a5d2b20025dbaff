package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>DB2XMLSchemaDocument</b></em>'.
 * @generated
 */
public class DB2XMLSchemaDocumentImpl extends SQLObjectImpl implements DB2XMLSchemaDocument {
	protected static final String TARGET_NAMESPACE_EDEFAULT = null;

	protected String targetNamespace = TARGET_NAMESPACE_EDEFAULT;

	protected static final String FILE_NAME_EDEFAULT = null;

	protected String fileName = FILE_NAME_EDEFAULT;

	protected static final String SCHEMA_LOCATION_EDEFAULT = null;

	protected String schemaLocation = SCHEMA_LOCATION_EDEFAULT;

	protected static final String DATA_EDEFAULT = null;

	protected String data = DATA_EDEFAULT;

	protected static final String CHECKED_EDEFAULT = null;

	protected String checked = CHECKED_EDEFAULT;

	protected static final boolean PRIMARY_EDEFAULT = false;

	protected boolean primary = PRIMARY_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2XMLSchemaDocumentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_XML_SCHEMA_DOCUMENT;
	}

	public String getTargetNamespace() {
		return targetNamespace;
	}

	public void setTargetNamespace(String newTargetNamespace) {
		String oldTargetNamespace = targetNamespace;
		targetNamespace = newTargetNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__TARGET_NAMESPACE, oldTargetNamespace, targetNamespace));
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__FILE_NAME, oldFileName, fileName));
	}

	public String getSchemaLocation() {
		return schemaLocation;
	}

	public void setSchemaLocation(String newSchemaLocation) {
		String oldSchemaLocation = schemaLocation;
		schemaLocation = newSchemaLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__SCHEMA_LOCATION, oldSchemaLocation, schemaLocation));
	}

	public String getData() {
		return data;
	}

	public void setData(String newData) {
		String oldData = data;
		data = newData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__DATA, oldData, data));
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String newChecked) {
		String oldChecked = checked;
		checked = newChecked;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__CHECKED, oldChecked, checked));
	}

	public boolean isPrimary() {
		return primary;
	}

	public void setPrimary(boolean newPrimary) {
		boolean oldPrimary = primary;
		primary = newPrimary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__PRIMARY, oldPrimary, primary));
	}

	public DB2XMLSchema getXmlSchema() {
		if (eContainerFeatureID() != DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA) return null;
		return (DB2XMLSchema)eInternalContainer();
	}

	public NotificationChain basicSetXmlSchema(DB2XMLSchema newXmlSchema, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newXmlSchema, DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA, msgs);
		return msgs;
	}

	public void setXmlSchema(DB2XMLSchema newXmlSchema) {
		if (newXmlSchema != eInternalContainer() || (eContainerFeatureID() != DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA && newXmlSchema != null)) {
			if (EcoreUtil.isAncestor(this, newXmlSchema))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newXmlSchema != null)
				msgs = ((InternalEObject)newXmlSchema).eInverseAdd(this, DB2ModelPackage.DB2_XML_SCHEMA__XML_SCHEMA_DOCS, DB2XMLSchema.class, msgs);
			msgs = basicSetXmlSchema(newXmlSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA, newXmlSchema, newXmlSchema));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetXmlSchema((DB2XMLSchema)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA:
				return basicSetXmlSchema(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA:
				return eInternalContainer().eInverseRemove(this, DB2ModelPackage.DB2_XML_SCHEMA__XML_SCHEMA_DOCS, DB2XMLSchema.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__TARGET_NAMESPACE:
				return getTargetNamespace();
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__FILE_NAME:
				return getFileName();
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__SCHEMA_LOCATION:
				return getSchemaLocation();
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__DATA:
				return getData();
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__CHECKED:
				return getChecked();
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__PRIMARY:
				return isPrimary();
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA:
				return getXmlSchema();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__TARGET_NAMESPACE:
				setTargetNamespace((String)newValue);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__FILE_NAME:
				setFileName((String)newValue);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__SCHEMA_LOCATION:
				setSchemaLocation((String)newValue);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__DATA:
				setData((String)newValue);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__CHECKED:
				setChecked((String)newValue);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__PRIMARY:
				setPrimary((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA:
				setXmlSchema((DB2XMLSchema)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__TARGET_NAMESPACE:
				setTargetNamespace(TARGET_NAMESPACE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__FILE_NAME:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__SCHEMA_LOCATION:
				setSchemaLocation(SCHEMA_LOCATION_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__DATA:
				setData(DATA_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__CHECKED:
				setChecked(CHECKED_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__PRIMARY:
				setPrimary(PRIMARY_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA:
				setXmlSchema((DB2XMLSchema)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__TARGET_NAMESPACE:
				return TARGET_NAMESPACE_EDEFAULT == null ? targetNamespace != null : !TARGET_NAMESPACE_EDEFAULT.equals(targetNamespace);
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__FILE_NAME:
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__SCHEMA_LOCATION:
				return SCHEMA_LOCATION_EDEFAULT == null ? schemaLocation != null : !SCHEMA_LOCATION_EDEFAULT.equals(schemaLocation);
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__DATA:
				return DATA_EDEFAULT == null ? data != null : !DATA_EDEFAULT.equals(data);
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__CHECKED:
				return CHECKED_EDEFAULT == null ? checked != null : !CHECKED_EDEFAULT.equals(checked);
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__PRIMARY:
				return primary != PRIMARY_EDEFAULT;
			case DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA:
				return getXmlSchema() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (targetNamespace: ");
		result.append(targetNamespace);
		result.append(", fileName: ");
		result.append(fileName);
		result.append(", schemaLocation: ");
		result.append(schemaLocation);
		result.append(", data: ");
		result.append(data);
		result.append(", checked: ");
		result.append(checked);
		result.append(", primary: ");
		result.append(primary);
		result.append(')');
		return result.toString();
	}

} //DB2XMLSchemaDocumentImpl
