package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACDatacomTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACDatacomTable</b></em>'.
 * @generated
 */
public class CACDatacomTableImpl extends CACTableImpl implements CACDatacomTable {
	protected static final String DATACOM_TABLE_NAME_EDEFAULT = null;

	protected String datacomTableName = DATACOM_TABLE_NAME_EDEFAULT;

	protected static final String URT_NAME_EDEFAULT = null;

	protected String urtName = URT_NAME_EDEFAULT;

	protected static final String STATUS_VERSION_EDEFAULT = null;

	protected String statusVersion = STATUS_VERSION_EDEFAULT;

	/**
	 * @generated
	 */
	public CACDatacomTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_DATACOM_TABLE;
	}

	public String getDatacomTableName() {
		return datacomTableName;
	}

	public void setDatacomTableName(String newDatacomTableName) {
		String oldDatacomTableName = datacomTableName;
		datacomTableName = newDatacomTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_DATACOM_TABLE__DATACOM_TABLE_NAME, oldDatacomTableName, datacomTableName));
	}

	public String getUrtName() {
		return urtName;
	}

	public void setUrtName(String newUrtName) {
		String oldUrtName = urtName;
		urtName = newUrtName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_DATACOM_TABLE__URT_NAME, oldUrtName, urtName));
	}

	public String getStatusVersion() {
		return statusVersion;
	}

	public void setStatusVersion(String newStatusVersion) {
		String oldStatusVersion = statusVersion;
		statusVersion = newStatusVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_DATACOM_TABLE__STATUS_VERSION, oldStatusVersion, statusVersion));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_DATACOM_TABLE__DATACOM_TABLE_NAME:
				return getDatacomTableName();
			case CACModelPackage.CAC_DATACOM_TABLE__URT_NAME:
				return getUrtName();
			case CACModelPackage.CAC_DATACOM_TABLE__STATUS_VERSION:
				return getStatusVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_DATACOM_TABLE__DATACOM_TABLE_NAME:
				setDatacomTableName((String)newValue);
				return;
			case CACModelPackage.CAC_DATACOM_TABLE__URT_NAME:
				setUrtName((String)newValue);
				return;
			case CACModelPackage.CAC_DATACOM_TABLE__STATUS_VERSION:
				setStatusVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_DATACOM_TABLE__DATACOM_TABLE_NAME:
				setDatacomTableName(DATACOM_TABLE_NAME_EDEFAULT);
				return;
			case CACModelPackage.CAC_DATACOM_TABLE__URT_NAME:
				setUrtName(URT_NAME_EDEFAULT);
				return;
			case CACModelPackage.CAC_DATACOM_TABLE__STATUS_VERSION:
				setStatusVersion(STATUS_VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_DATACOM_TABLE__DATACOM_TABLE_NAME:
				return DATACOM_TABLE_NAME_EDEFAULT == null ? datacomTableName != null : !DATACOM_TABLE_NAME_EDEFAULT.equals(datacomTableName);
			case CACModelPackage.CAC_DATACOM_TABLE__URT_NAME:
				return URT_NAME_EDEFAULT == null ? urtName != null : !URT_NAME_EDEFAULT.equals(urtName);
			case CACModelPackage.CAC_DATACOM_TABLE__STATUS_VERSION:
				return STATUS_VERSION_EDEFAULT == null ? statusVersion != null : !STATUS_VERSION_EDEFAULT.equals(statusVersion);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (datacomTableName: ");
		result.append(datacomTableName);
		result.append(", urtName: ");
		result.append(urtName);
		result.append(", statusVersion: ");
		result.append(statusVersion);
		result.append(')');
		return result.toString();
	}

} //CACDatacomTableImpl
