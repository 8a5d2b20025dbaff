package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.VsamDataSetType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACIDMSTable</b></em>'.
 * @generated
 */
public class CACIDMSTableImpl extends CACTableImpl implements CACIDMSTable {
	protected static final String SUBSCHEMA_NAME_EDEFAULT = null;

	protected String subschemaName = SUBSCHEMA_NAME_EDEFAULT;

	protected static final String SCHEMA_NAME_EDEFAULT = null;

	protected String schemaName = SCHEMA_NAME_EDEFAULT;

	protected static final String SCHEMA_VERSION_EDEFAULT = null;

	protected String schemaVersion = SCHEMA_VERSION_EDEFAULT;

	protected static final String DICTIONARY_DATABASE_NAME_EDEFAULT = null;

	protected String dictionaryDatabaseName = DICTIONARY_DATABASE_NAME_EDEFAULT;

	protected static final String ACCESS_MODULE_EDEFAULT = null;

	protected String accessModule = ACCESS_MODULE_EDEFAULT;

	protected static final String DATABASE_NAME_EDEFAULT = null;

	protected String databaseName = DATABASE_NAME_EDEFAULT;

	protected CACIDMSPath CACIDMSPath;

	protected static final boolean REMOTE_EDEFAULT = false;

	protected boolean remote = REMOTE_EDEFAULT;

	protected static final String REMOTE_SUBSCHEMA_EDEFAULT = null;

	protected String remoteSubschema = REMOTE_SUBSCHEMA_EDEFAULT;

	protected static final String FILE_REFERENCE2_EDEFAULT = null;

	protected String fileReference2 = FILE_REFERENCE2_EDEFAULT;

	protected static final VsamDataSetType VSAM_DATA_SET_EDEFAULT = VsamDataSetType.NONE_LITERAL;

	protected VsamDataSetType vsamDataSet = VSAM_DATA_SET_EDEFAULT;

	/**
	 * @generated
	 */
	public CACIDMSTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CACIDMS_TABLE;
	}

	public String getSubschemaName() {
		return subschemaName;
	}

	public void setSubschemaName(String newSubschemaName) {
		String oldSubschemaName = subschemaName;
		subschemaName = newSubschemaName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_TABLE__SUBSCHEMA_NAME, oldSubschemaName, subschemaName));
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String newSchemaName) {
		String oldSchemaName = schemaName;
		schemaName = newSchemaName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_TABLE__SCHEMA_NAME, oldSchemaName, schemaName));
	}

	public String getSchemaVersion() {
		return schemaVersion;
	}

	public void setSchemaVersion(String newSchemaVersion) {
		String oldSchemaVersion = schemaVersion;
		schemaVersion = newSchemaVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_TABLE__SCHEMA_VERSION, oldSchemaVersion, schemaVersion));
	}

	public String getDictionaryDatabaseName() {
		return dictionaryDatabaseName;
	}

	public void setDictionaryDatabaseName(String newDictionaryDatabaseName) {
		String oldDictionaryDatabaseName = dictionaryDatabaseName;
		dictionaryDatabaseName = newDictionaryDatabaseName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_TABLE__DICTIONARY_DATABASE_NAME, oldDictionaryDatabaseName, dictionaryDatabaseName));
	}

	public String getAccessModule() {
		return accessModule;
	}

	public void setAccessModule(String newAccessModule) {
		String oldAccessModule = accessModule;
		accessModule = newAccessModule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_TABLE__ACCESS_MODULE, oldAccessModule, accessModule));
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String newDatabaseName) {
		String oldDatabaseName = databaseName;
		databaseName = newDatabaseName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_TABLE__DATABASE_NAME, oldDatabaseName, databaseName));
	}

	public CACIDMSPath getCACIDMSPath() {
		return CACIDMSPath;
	}

	public NotificationChain basicSetCACIDMSPath(CACIDMSPath newCACIDMSPath, NotificationChain msgs) {
		CACIDMSPath oldCACIDMSPath = CACIDMSPath;
		CACIDMSPath = newCACIDMSPath;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_TABLE__CACIDMS_PATH, oldCACIDMSPath, newCACIDMSPath);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCACIDMSPath(CACIDMSPath newCACIDMSPath) {
		if (newCACIDMSPath != CACIDMSPath) {
			NotificationChain msgs = null;
			if (CACIDMSPath != null)
				msgs = ((InternalEObject)CACIDMSPath).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CACModelPackage.CACIDMS_TABLE__CACIDMS_PATH, null, msgs);
			if (newCACIDMSPath != null)
				msgs = ((InternalEObject)newCACIDMSPath).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CACModelPackage.CACIDMS_TABLE__CACIDMS_PATH, null, msgs);
			msgs = basicSetCACIDMSPath(newCACIDMSPath, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_TABLE__CACIDMS_PATH, newCACIDMSPath, newCACIDMSPath));
	}

	public boolean isRemote() {
		return remote;
	}

	public void setRemote(boolean newRemote) {
		boolean oldRemote = remote;
		remote = newRemote;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_TABLE__REMOTE, oldRemote, remote));
	}

	public String getRemoteSubschema() {
		return remoteSubschema;
	}

	public void setRemoteSubschema(String newRemoteSubschema) {
		String oldRemoteSubschema = remoteSubschema;
		remoteSubschema = newRemoteSubschema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_TABLE__REMOTE_SUBSCHEMA, oldRemoteSubschema, remoteSubschema));
	}

	public String getFileReference2() {
		return fileReference2;
	}

	public void setFileReference2(String newFileReference2) {
		String oldFileReference2 = fileReference2;
		fileReference2 = newFileReference2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_TABLE__FILE_REFERENCE2, oldFileReference2, fileReference2));
	}

	public VsamDataSetType getVsamDataSet() {
		return vsamDataSet;
	}

	public void setVsamDataSet(VsamDataSetType newVsamDataSet) {
		VsamDataSetType oldVsamDataSet = vsamDataSet;
		vsamDataSet = newVsamDataSet == null ? VSAM_DATA_SET_EDEFAULT : newVsamDataSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIDMS_TABLE__VSAM_DATA_SET, oldVsamDataSet, vsamDataSet));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_TABLE__CACIDMS_PATH:
				return basicSetCACIDMSPath(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_TABLE__SUBSCHEMA_NAME:
				return getSubschemaName();
			case CACModelPackage.CACIDMS_TABLE__SCHEMA_NAME:
				return getSchemaName();
			case CACModelPackage.CACIDMS_TABLE__SCHEMA_VERSION:
				return getSchemaVersion();
			case CACModelPackage.CACIDMS_TABLE__DICTIONARY_DATABASE_NAME:
				return getDictionaryDatabaseName();
			case CACModelPackage.CACIDMS_TABLE__ACCESS_MODULE:
				return getAccessModule();
			case CACModelPackage.CACIDMS_TABLE__DATABASE_NAME:
				return getDatabaseName();
			case CACModelPackage.CACIDMS_TABLE__CACIDMS_PATH:
				return getCACIDMSPath();
			case CACModelPackage.CACIDMS_TABLE__REMOTE:
				return isRemote();
			case CACModelPackage.CACIDMS_TABLE__REMOTE_SUBSCHEMA:
				return getRemoteSubschema();
			case CACModelPackage.CACIDMS_TABLE__FILE_REFERENCE2:
				return getFileReference2();
			case CACModelPackage.CACIDMS_TABLE__VSAM_DATA_SET:
				return getVsamDataSet();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_TABLE__SUBSCHEMA_NAME:
				setSubschemaName((String)newValue);
				return;
			case CACModelPackage.CACIDMS_TABLE__SCHEMA_NAME:
				setSchemaName((String)newValue);
				return;
			case CACModelPackage.CACIDMS_TABLE__SCHEMA_VERSION:
				setSchemaVersion((String)newValue);
				return;
			case CACModelPackage.CACIDMS_TABLE__DICTIONARY_DATABASE_NAME:
				setDictionaryDatabaseName((String)newValue);
				return;
			case CACModelPackage.CACIDMS_TABLE__ACCESS_MODULE:
				setAccessModule((String)newValue);
				return;
			case CACModelPackage.CACIDMS_TABLE__DATABASE_NAME:
				setDatabaseName((String)newValue);
				return;
			case CACModelPackage.CACIDMS_TABLE__CACIDMS_PATH:
				setCACIDMSPath((CACIDMSPath)newValue);
				return;
			case CACModelPackage.CACIDMS_TABLE__REMOTE:
				setRemote((Boolean)newValue);
				return;
			case CACModelPackage.CACIDMS_TABLE__REMOTE_SUBSCHEMA:
				setRemoteSubschema((String)newValue);
				return;
			case CACModelPackage.CACIDMS_TABLE__FILE_REFERENCE2:
				setFileReference2((String)newValue);
				return;
			case CACModelPackage.CACIDMS_TABLE__VSAM_DATA_SET:
				setVsamDataSet((VsamDataSetType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_TABLE__SUBSCHEMA_NAME:
				setSubschemaName(SUBSCHEMA_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_TABLE__SCHEMA_NAME:
				setSchemaName(SCHEMA_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_TABLE__SCHEMA_VERSION:
				setSchemaVersion(SCHEMA_VERSION_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_TABLE__DICTIONARY_DATABASE_NAME:
				setDictionaryDatabaseName(DICTIONARY_DATABASE_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_TABLE__ACCESS_MODULE:
				setAccessModule(ACCESS_MODULE_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_TABLE__DATABASE_NAME:
				setDatabaseName(DATABASE_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_TABLE__CACIDMS_PATH:
				setCACIDMSPath((CACIDMSPath)null);
				return;
			case CACModelPackage.CACIDMS_TABLE__REMOTE:
				setRemote(REMOTE_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_TABLE__REMOTE_SUBSCHEMA:
				setRemoteSubschema(REMOTE_SUBSCHEMA_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_TABLE__FILE_REFERENCE2:
				setFileReference2(FILE_REFERENCE2_EDEFAULT);
				return;
			case CACModelPackage.CACIDMS_TABLE__VSAM_DATA_SET:
				setVsamDataSet(VSAM_DATA_SET_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIDMS_TABLE__SUBSCHEMA_NAME:
				return SUBSCHEMA_NAME_EDEFAULT == null ? subschemaName != null : !SUBSCHEMA_NAME_EDEFAULT.equals(subschemaName);
			case CACModelPackage.CACIDMS_TABLE__SCHEMA_NAME:
				return SCHEMA_NAME_EDEFAULT == null ? schemaName != null : !SCHEMA_NAME_EDEFAULT.equals(schemaName);
			case CACModelPackage.CACIDMS_TABLE__SCHEMA_VERSION:
				return SCHEMA_VERSION_EDEFAULT == null ? schemaVersion != null : !SCHEMA_VERSION_EDEFAULT.equals(schemaVersion);
			case CACModelPackage.CACIDMS_TABLE__DICTIONARY_DATABASE_NAME:
				return DICTIONARY_DATABASE_NAME_EDEFAULT == null ? dictionaryDatabaseName != null : !DICTIONARY_DATABASE_NAME_EDEFAULT.equals(dictionaryDatabaseName);
			case CACModelPackage.CACIDMS_TABLE__ACCESS_MODULE:
				return ACCESS_MODULE_EDEFAULT == null ? accessModule != null : !ACCESS_MODULE_EDEFAULT.equals(accessModule);
			case CACModelPackage.CACIDMS_TABLE__DATABASE_NAME:
				return DATABASE_NAME_EDEFAULT == null ? databaseName != null : !DATABASE_NAME_EDEFAULT.equals(databaseName);
			case CACModelPackage.CACIDMS_TABLE__CACIDMS_PATH:
				return CACIDMSPath != null;
			case CACModelPackage.CACIDMS_TABLE__REMOTE:
				return remote != REMOTE_EDEFAULT;
			case CACModelPackage.CACIDMS_TABLE__REMOTE_SUBSCHEMA:
				return REMOTE_SUBSCHEMA_EDEFAULT == null ? remoteSubschema != null : !REMOTE_SUBSCHEMA_EDEFAULT.equals(remoteSubschema);
			case CACModelPackage.CACIDMS_TABLE__FILE_REFERENCE2:
				return FILE_REFERENCE2_EDEFAULT == null ? fileReference2 != null : !FILE_REFERENCE2_EDEFAULT.equals(fileReference2);
			case CACModelPackage.CACIDMS_TABLE__VSAM_DATA_SET:
				return vsamDataSet != VSAM_DATA_SET_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (subschemaName: ");
		result.append(subschemaName);
		result.append(", schemaName: ");
		result.append(schemaName);
		result.append(", schemaVersion: ");
		result.append(schemaVersion);
		result.append(", dictionaryDatabaseName: ");
		result.append(dictionaryDatabaseName);
		result.append(", accessModule: ");
		result.append(accessModule);
		result.append(", databaseName: ");
		result.append(databaseName);
		result.append(", remote: ");
		result.append(remote);
		result.append(", remoteSubschema: ");
		result.append(remoteSubschema);
		result.append(", fileReference2: ");
		result.append(fileReference2);
		result.append(", vsamDataSet: ");
		result.append(vsamDataSet);
		result.append(')');
		return result.toString();
	}

} //CACIDMSTableImpl
