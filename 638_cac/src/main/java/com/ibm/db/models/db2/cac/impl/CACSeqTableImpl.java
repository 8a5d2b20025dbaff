package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSeqTable;
import com.ibm.db.models.db2.cac.NameType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACSeqTable</b></em>'.
 * @generated
 */
public class CACSeqTableImpl extends CACTableImpl implements CACSeqTable {
	protected static final String DATA_SET_NAME_EDEFAULT = null;

	protected String dataSetName = DATA_SET_NAME_EDEFAULT;

	protected static final String RECORD_EXIT_NAME_EDEFAULT = null;

	protected String recordExitName = RECORD_EXIT_NAME_EDEFAULT;

	protected static final int RECORD_EXIT_MAX_LEN_EDEFAULT = 0;

	protected int recordExitMaxLen = RECORD_EXIT_MAX_LEN_EDEFAULT;

	protected static final NameType NAME_TYPE_EDEFAULT = NameType.DD_LITERAL;

	protected NameType nameType = NAME_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public CACSeqTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_SEQ_TABLE;
	}

	public String getDataSetName() {
		return dataSetName;
	}

	public void setDataSetName(String newDataSetName) {
		String oldDataSetName = dataSetName;
		dataSetName = newDataSetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_SEQ_TABLE__DATA_SET_NAME, oldDataSetName, dataSetName));
	}

	public String getRecordExitName() {
		return recordExitName;
	}

	public void setRecordExitName(String newRecordExitName) {
		String oldRecordExitName = recordExitName;
		recordExitName = newRecordExitName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_SEQ_TABLE__RECORD_EXIT_NAME, oldRecordExitName, recordExitName));
	}

	public int getRecordExitMaxLen() {
		return recordExitMaxLen;
	}

	public void setRecordExitMaxLen(int newRecordExitMaxLen) {
		int oldRecordExitMaxLen = recordExitMaxLen;
		recordExitMaxLen = newRecordExitMaxLen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_SEQ_TABLE__RECORD_EXIT_MAX_LEN, oldRecordExitMaxLen, recordExitMaxLen));
	}

	public NameType getNameType() {
		return nameType;
	}

	public void setNameType(NameType newNameType) {
		NameType oldNameType = nameType;
		nameType = newNameType == null ? NAME_TYPE_EDEFAULT : newNameType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_SEQ_TABLE__NAME_TYPE, oldNameType, nameType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_SEQ_TABLE__DATA_SET_NAME:
				return getDataSetName();
			case CACModelPackage.CAC_SEQ_TABLE__RECORD_EXIT_NAME:
				return getRecordExitName();
			case CACModelPackage.CAC_SEQ_TABLE__RECORD_EXIT_MAX_LEN:
				return getRecordExitMaxLen();
			case CACModelPackage.CAC_SEQ_TABLE__NAME_TYPE:
				return getNameType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_SEQ_TABLE__DATA_SET_NAME:
				setDataSetName((String)newValue);
				return;
			case CACModelPackage.CAC_SEQ_TABLE__RECORD_EXIT_NAME:
				setRecordExitName((String)newValue);
				return;
			case CACModelPackage.CAC_SEQ_TABLE__RECORD_EXIT_MAX_LEN:
				setRecordExitMaxLen((Integer)newValue);
				return;
			case CACModelPackage.CAC_SEQ_TABLE__NAME_TYPE:
				setNameType((NameType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_SEQ_TABLE__DATA_SET_NAME:
				setDataSetName(DATA_SET_NAME_EDEFAULT);
				return;
			case CACModelPackage.CAC_SEQ_TABLE__RECORD_EXIT_NAME:
				setRecordExitName(RECORD_EXIT_NAME_EDEFAULT);
				return;
			case CACModelPackage.CAC_SEQ_TABLE__RECORD_EXIT_MAX_LEN:
				setRecordExitMaxLen(RECORD_EXIT_MAX_LEN_EDEFAULT);
				return;
			case CACModelPackage.CAC_SEQ_TABLE__NAME_TYPE:
				setNameType(NAME_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_SEQ_TABLE__DATA_SET_NAME:
				return DATA_SET_NAME_EDEFAULT == null ? dataSetName != null : !DATA_SET_NAME_EDEFAULT.equals(dataSetName);
			case CACModelPackage.CAC_SEQ_TABLE__RECORD_EXIT_NAME:
				return RECORD_EXIT_NAME_EDEFAULT == null ? recordExitName != null : !RECORD_EXIT_NAME_EDEFAULT.equals(recordExitName);
			case CACModelPackage.CAC_SEQ_TABLE__RECORD_EXIT_MAX_LEN:
				return recordExitMaxLen != RECORD_EXIT_MAX_LEN_EDEFAULT;
			case CACModelPackage.CAC_SEQ_TABLE__NAME_TYPE:
				return nameType != NAME_TYPE_EDEFAULT;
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
		result.append(')');
		return result.toString();
	}

} //CACSeqTableImpl
