package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.DBMSType;
import com.ibm.db.models.db2.cac.MappingUsageType;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.tables.impl.PersistentTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CACTable</b></em>'.
 * @generated
 */
public class CACTableImpl extends PersistentTableImpl implements CACTable {
	protected static final DBMSType DBMS_TYPE_EDEFAULT = DBMSType.SYSTEM_LITERAL;

	protected DBMSType dbmsType = DBMS_TYPE_EDEFAULT;

	protected static final DataCaptureType DATA_CAPTURE_EDEFAULT = DataCaptureType.NONE_LITERAL;

	protected DataCaptureType dataCapture = DATA_CAPTURE_EDEFAULT;

	protected static final MappingUsageType MAPPING_USAGE_EDEFAULT = MappingUsageType.READ_ONLY_LITERAL;

	protected MappingUsageType mappingUsage = MAPPING_USAGE_EDEFAULT;

	protected static final String FILE_REFERENCE_EDEFAULT = null;

	protected String fileReference = FILE_REFERENCE_EDEFAULT;

	protected EList arrays;

	/**
	 * @generated
	 */
	public CACTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_TABLE;
	}

	public DBMSType getDbmsType() {
		return dbmsType;
	}

	public void setDbmsType(DBMSType newDbmsType) {
		DBMSType oldDbmsType = dbmsType;
		dbmsType = newDbmsType == null ? DBMS_TYPE_EDEFAULT : newDbmsType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_TABLE__DBMS_TYPE, oldDbmsType, dbmsType));
	}

	public DataCaptureType getDataCapture() {
		return dataCapture;
	}

	public void setDataCapture(DataCaptureType newDataCapture) {
		DataCaptureType oldDataCapture = dataCapture;
		dataCapture = newDataCapture == null ? DATA_CAPTURE_EDEFAULT : newDataCapture;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_TABLE__DATA_CAPTURE, oldDataCapture, dataCapture));
	}

	public MappingUsageType getMappingUsage() {
		return mappingUsage;
	}

	public void setMappingUsage(MappingUsageType newMappingUsage) {
		MappingUsageType oldMappingUsage = mappingUsage;
		mappingUsage = newMappingUsage == null ? MAPPING_USAGE_EDEFAULT : newMappingUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_TABLE__MAPPING_USAGE, oldMappingUsage, mappingUsage));
	}

	public String getFileReference() {
		return fileReference;
	}

	public void setFileReference(String newFileReference) {
		String oldFileReference = fileReference;
		fileReference = newFileReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_TABLE__FILE_REFERENCE, oldFileReference, fileReference));
	}

	public EList getArrays() {
		if (arrays == null) {
			arrays = new EObjectContainmentEList<CACArray>(CACArray.class, this, CACModelPackage.CAC_TABLE__ARRAYS);
		}
		return arrays;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CAC_TABLE__ARRAYS:
				return ((InternalEList<?>)getArrays()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_TABLE__DBMS_TYPE:
				return getDbmsType();
			case CACModelPackage.CAC_TABLE__DATA_CAPTURE:
				return getDataCapture();
			case CACModelPackage.CAC_TABLE__MAPPING_USAGE:
				return getMappingUsage();
			case CACModelPackage.CAC_TABLE__FILE_REFERENCE:
				return getFileReference();
			case CACModelPackage.CAC_TABLE__ARRAYS:
				return getArrays();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_TABLE__DBMS_TYPE:
				setDbmsType((DBMSType)newValue);
				return;
			case CACModelPackage.CAC_TABLE__DATA_CAPTURE:
				setDataCapture((DataCaptureType)newValue);
				return;
			case CACModelPackage.CAC_TABLE__MAPPING_USAGE:
				setMappingUsage((MappingUsageType)newValue);
				return;
			case CACModelPackage.CAC_TABLE__FILE_REFERENCE:
				setFileReference((String)newValue);
				return;
			case CACModelPackage.CAC_TABLE__ARRAYS:
				getArrays().clear();
				getArrays().addAll((Collection<? extends CACArray>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_TABLE__DBMS_TYPE:
				setDbmsType(DBMS_TYPE_EDEFAULT);
				return;
			case CACModelPackage.CAC_TABLE__DATA_CAPTURE:
				setDataCapture(DATA_CAPTURE_EDEFAULT);
				return;
			case CACModelPackage.CAC_TABLE__MAPPING_USAGE:
				setMappingUsage(MAPPING_USAGE_EDEFAULT);
				return;
			case CACModelPackage.CAC_TABLE__FILE_REFERENCE:
				setFileReference(FILE_REFERENCE_EDEFAULT);
				return;
			case CACModelPackage.CAC_TABLE__ARRAYS:
				getArrays().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_TABLE__DBMS_TYPE:
				return dbmsType != DBMS_TYPE_EDEFAULT;
			case CACModelPackage.CAC_TABLE__DATA_CAPTURE:
				return dataCapture != DATA_CAPTURE_EDEFAULT;
			case CACModelPackage.CAC_TABLE__MAPPING_USAGE:
				return mappingUsage != MAPPING_USAGE_EDEFAULT;
			case CACModelPackage.CAC_TABLE__FILE_REFERENCE:
				return FILE_REFERENCE_EDEFAULT == null ? fileReference != null : !FILE_REFERENCE_EDEFAULT.equals(fileReference);
			case CACModelPackage.CAC_TABLE__ARRAYS:
				return arrays != null && !arrays.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dbmsType: ");
		result.append(dbmsType);
		result.append(", dataCapture: ");
		result.append(dataCapture);
		result.append(", mappingUsage: ");
		result.append(mappingUsage);
		result.append(", fileReference: ");
		result.append(fileReference);
		result.append(')');
		return result.toString();
	}

} //CACTableImpl
