package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.NameType;
import com.ibm.db.models.db2.cac.VsamDataSetType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACNativeVSAMTable</b></em>'.
 * @generated
 */
public class CACNativeVSAMTableImpl extends CACTableImpl implements CACNativeVSAMTable {
	protected static final String DATA_SET_NAME_EDEFAULT = null;

	protected String dataSetName = DATA_SET_NAME_EDEFAULT;

	protected static final String RECORD_EXIT_NAME_EDEFAULT = null;

	protected String recordExitName = RECORD_EXIT_NAME_EDEFAULT;

	protected static final int RECORD_EXIT_MAX_LEN_EDEFAULT = 0;

	protected int recordExitMaxLen = RECORD_EXIT_MAX_LEN_EDEFAULT;

	protected static final NameType NAME_TYPE_EDEFAULT = NameType.DD_LITERAL;

	protected NameType nameType = NAME_TYPE_EDEFAULT;

	protected static final String XM_URL_EDEFAULT = null;

	protected String xmURL = XM_URL_EDEFAULT;

	protected static final String LOG_SUFFIX_EDEFAULT = null;

	protected String logSuffix = LOG_SUFFIX_EDEFAULT;

	protected static final VsamDataSetType VSAM_DATA_SET_EDEFAULT = VsamDataSetType.NONE_LITERAL;

	protected VsamDataSetType vsamDataSet = VSAM_DATA_SET_EDEFAULT;

	/**
	 * @generated
	 */
	public CACNativeVSAMTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_NATIVE_VSAM_TABLE;
	}

	public String getDataSetName() {
		return dataSetName;
	}

	public void setDataSetName(String newDataSetName) {
		String oldDataSetName = dataSetName;
		dataSetName = newDataSetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_NATIVE_VSAM_TABLE__DATA_SET_NAME, oldDataSetName, dataSetName));
	}

	public String getRecordExitName() {
		return recordExitName;
	}

	public void setRecordExitName(String newRecordExitName) {
		String oldRecordExitName = recordExitName;
		recordExitName = newRecordExitName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_NATIVE_VSAM_TABLE__RECORD_EXIT_NAME, oldRecordExitName, recordExitName));
	}

	public int getRecordExitMaxLen() {
		return recordExitMaxLen;
	}

	public void setRecordExitMaxLen(int newRecordExitMaxLen) {
		int oldRecordExitMaxLen = recordExitMaxLen;
		recordExitMaxLen = newRecordExitMaxLen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_NATIVE_VSAM_TABLE__RECORD_EXIT_MAX_LEN, oldRecordExitMaxLen, recordExitMaxLen));
	}

	public NameType getNameType() {
		return nameType;
	}

	public void setNameType(NameType newNameType) {
		NameType oldNameType = nameType;
		nameType = newNameType == null ? NAME_TYPE_EDEFAULT : newNameType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_NATIVE_VSAM_TABLE__NAME_TYPE, oldNameType, nameType));
	}

	public String getXmURL() {
		return xmURL;
	}

	public void setXmURL(String newXmURL) {
		String oldXmURL = xmURL;
		xmURL = newXmURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_NATIVE_VSAM_TABLE__XM_URL, oldXmURL, xmURL));
	}

	public String getLogSuffix() {
		return logSuffix;
	}

	public void setLogSuffix(String newLogSuffix) {
		String oldLogSuffix = logSuffix;
		logSuffix = newLogSuffix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_NATIVE_VSAM_TABLE__LOG_SUFFIX, oldLogSuffix, logSuffix));
	}

	public VsamDataSetType getVsamDataSet() {
		return vsamDataSet;
	}

	public void setVsamDataSet(VsamDataSetType newVsamDataSet) {
		VsamDataSetType oldVsamDataSet = vsamDataSet;
		vsamDataSet = newVsamDataSet == null ? VSAM_DATA_SET_EDEFAULT : newVsamDataSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_NATIVE_VSAM_TABLE__VSAM_DATA_SET, oldVsamDataSet, vsamDataSet));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__DATA_SET_NAME:
				return getDataSetName();
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__RECORD_EXIT_NAME:
				return getRecordExitName();
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__RECORD_EXIT_MAX_LEN:
				return getRecordExitMaxLen();
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__NAME_TYPE:
				return getNameType();
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__XM_URL:
				return getXmURL();
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__LOG_SUFFIX:
				return getLogSuffix();
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__VSAM_DATA_SET:
				return getVsamDataSet();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__DATA_SET_NAME:
				setDataSetName((String)newValue);
				return;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__RECORD_EXIT_NAME:
				setRecordExitName((String)newValue);
				return;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__RECORD_EXIT_MAX_LEN:
				setRecordExitMaxLen((Integer)newValue);
				return;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__NAME_TYPE:
				setNameType((NameType)newValue);
				return;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__XM_URL:
				setXmURL((String)newValue);
				return;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__LOG_SUFFIX:
				setLogSuffix((String)newValue);
				return;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__VSAM_DATA_SET:
				setVsamDataSet((VsamDataSetType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__DATA_SET_NAME:
				setDataSetName(DATA_SET_NAME_EDEFAULT);
				return;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__RECORD_EXIT_NAME:
				setRecordExitName(RECORD_EXIT_NAME_EDEFAULT);
				return;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__RECORD_EXIT_MAX_LEN:
				setRecordExitMaxLen(RECORD_EXIT_MAX_LEN_EDEFAULT);
				return;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__NAME_TYPE:
				setNameType(NAME_TYPE_EDEFAULT);
				return;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__XM_URL:
				setXmURL(XM_URL_EDEFAULT);
				return;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__LOG_SUFFIX:
				setLogSuffix(LOG_SUFFIX_EDEFAULT);
				return;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__VSAM_DATA_SET:
				setVsamDataSet(VSAM_DATA_SET_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__DATA_SET_NAME:
				return DATA_SET_NAME_EDEFAULT == null ? dataSetName != null : !DATA_SET_NAME_EDEFAULT.equals(dataSetName);
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__RECORD_EXIT_NAME:
				return RECORD_EXIT_NAME_EDEFAULT == null ? recordExitName != null : !RECORD_EXIT_NAME_EDEFAULT.equals(recordExitName);
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__RECORD_EXIT_MAX_LEN:
				return recordExitMaxLen != RECORD_EXIT_MAX_LEN_EDEFAULT;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__NAME_TYPE:
				return nameType != NAME_TYPE_EDEFAULT;
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__XM_URL:
				return XM_URL_EDEFAULT == null ? xmURL != null : !XM_URL_EDEFAULT.equals(xmURL);
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__LOG_SUFFIX:
				return LOG_SUFFIX_EDEFAULT == null ? logSuffix != null : !LOG_SUFFIX_EDEFAULT.equals(logSuffix);
			case CACModelPackage.CAC_NATIVE_VSAM_TABLE__VSAM_DATA_SET:
				return vsamDataSet != VSAM_DATA_SET_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataSetName: ");
		result.append(dataSetName);
		result.append(", recordExitName: ");
		result.append(recordExitName);
		result.append(", recordExitMaxLen: ");
		result.append(recordExitMaxLen);
		result.append(", nameType: ");
		result.append(nameType);
		result.append(", xmURL: ");
		result.append(xmURL);
		result.append(", logSuffix: ");
		result.append(logSuffix);
		result.append(", vsamDataSet: ");
		result.append(vsamDataSet);
		result.append(')');
		return result.toString();
	}

} //CACNativeVSAMTableImpl
