package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleXMLDatatypeExtension;
import com.ibm.db.models.oracle.XMLStorageType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>OracleXMLDatatypeExtension</b></em>'.
 * @generated
 */
public class OracleXMLDatatypeExtensionImpl extends EObjectImpl implements OracleXMLDatatypeExtension {
	protected static final boolean NON_SCHEMA_EDEFAULT = false;

	protected boolean nonSchema = NON_SCHEMA_EDEFAULT;

	protected static final boolean ANY_SCHEMA_EDEFAULT = false;

	protected boolean anySchema = ANY_SCHEMA_EDEFAULT;

	protected static final boolean SECUREFILE_EDEFAULT = false;

	protected boolean securefile = SECUREFILE_EDEFAULT;

	protected static final XMLStorageType STORAGE_TYPE_EDEFAULT = XMLStorageType.OBJECT_RELATIONAL_LITERAL;

	protected XMLStorageType storageType = STORAGE_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleXMLDatatypeExtensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_XML_DATATYPE_EXTENSION;
	}

	public SQLObject getSQLObject() {
		if (eContainerFeatureID() != SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT) return null;
		return (SQLObject)eInternalContainer();
	}

	public NotificationChain basicSetSQLObject(SQLObject newSQLObject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSQLObject, SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT, msgs);
		return msgs;
	}

	public void setSQLObject(SQLObject newSQLObject) {
		if (newSQLObject != eInternalContainer() || (eContainerFeatureID() != SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT && newSQLObject != null)) {
			if (EcoreUtil.isAncestor(this, newSQLObject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSQLObject != null)
				msgs = ((InternalEObject)newSQLObject).eInverseAdd(this, SQLSchemaPackage.SQL_OBJECT__EXTENSIONS, SQLObject.class, msgs);
			msgs = basicSetSQLObject(newSQLObject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT, newSQLObject, newSQLObject));
	}

	public boolean isNonSchema() {
		return nonSchema;
	}

	public void setNonSchema(boolean newNonSchema) {
		boolean oldNonSchema = nonSchema;
		nonSchema = newNonSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__NON_SCHEMA, oldNonSchema, nonSchema));
	}

	public boolean isAnySchema() {
		return anySchema;
	}

	public void setAnySchema(boolean newAnySchema) {
		boolean oldAnySchema = anySchema;
		anySchema = newAnySchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__ANY_SCHEMA, oldAnySchema, anySchema));
	}

	public boolean isSecurefile() {
		return securefile;
	}

	public void setSecurefile(boolean newSecurefile) {
		boolean oldSecurefile = securefile;
		securefile = newSecurefile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__SECUREFILE, oldSecurefile, securefile));
	}

	public XMLStorageType getStorageType() {
		return storageType;
	}

	public void setStorageType(XMLStorageType newStorageType) {
		XMLStorageType oldStorageType = storageType;
		storageType = newStorageType == null ? STORAGE_TYPE_EDEFAULT : newStorageType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__STORAGE_TYPE, oldStorageType, storageType));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSQLObject((SQLObject)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				return basicSetSQLObject(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				return eInternalContainer().eInverseRemove(this, SQLSchemaPackage.SQL_OBJECT__EXTENSIONS, SQLObject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				return getSQLObject();
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__NON_SCHEMA:
				return isNonSchema();
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__ANY_SCHEMA:
				return isAnySchema();
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__SECUREFILE:
				return isSecurefile();
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__STORAGE_TYPE:
				return getStorageType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				setSQLObject((SQLObject)newValue);
				return;
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__NON_SCHEMA:
				setNonSchema((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__ANY_SCHEMA:
				setAnySchema((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__SECUREFILE:
				setSecurefile((Boolean)newValue);
				return;
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__STORAGE_TYPE:
				setStorageType((XMLStorageType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				setSQLObject((SQLObject)null);
				return;
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__NON_SCHEMA:
				setNonSchema(NON_SCHEMA_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__ANY_SCHEMA:
				setAnySchema(ANY_SCHEMA_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__SECUREFILE:
				setSecurefile(SECUREFILE_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__STORAGE_TYPE:
				setStorageType(STORAGE_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT:
				return getSQLObject() != null;
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__NON_SCHEMA:
				return nonSchema != NON_SCHEMA_EDEFAULT;
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__ANY_SCHEMA:
				return anySchema != ANY_SCHEMA_EDEFAULT;
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__SECUREFILE:
				return securefile != SECUREFILE_EDEFAULT;
			case OracleModelPackage.ORACLE_XML_DATATYPE_EXTENSION__STORAGE_TYPE:
				return storageType != STORAGE_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nonSchema: ");
		result.append(nonSchema);
		result.append(", anySchema: ");
		result.append(anySchema);
		result.append(", securefile: ");
		result.append(securefile);
		result.append(", storageType: ");
		result.append(storageType);
		result.append(')');
		return result.toString();
	}

} //OracleXMLDatatypeExtensionImpl
