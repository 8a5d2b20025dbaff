package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.IndexFileNameType;
import com.ibm.db.models.db2.impl.DB2IndexImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACIndex</b></em>'.
 * @generated
 */
public class CACIndexImpl extends DB2IndexImpl implements CACIndex {
	protected static final IndexFileNameType FILE_NAME_TYPE_EDEFAULT = IndexFileNameType.NONE_LITERAL;

	protected IndexFileNameType fileNameType = FILE_NAME_TYPE_EDEFAULT;

	protected static final String FILE_NAME_EDEFAULT = null;

	protected String fileName = FILE_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public CACIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_INDEX;
	}

	public IndexFileNameType getFileNameType() {
		return fileNameType;
	}

	public void setFileNameType(IndexFileNameType newFileNameType) {
		IndexFileNameType oldFileNameType = fileNameType;
		fileNameType = newFileNameType == null ? FILE_NAME_TYPE_EDEFAULT : newFileNameType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_INDEX__FILE_NAME_TYPE, oldFileNameType, fileNameType));
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_INDEX__FILE_NAME, oldFileName, fileName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_INDEX__FILE_NAME_TYPE:
				return getFileNameType();
			case CACModelPackage.CAC_INDEX__FILE_NAME:
				return getFileName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_INDEX__FILE_NAME_TYPE:
				setFileNameType((IndexFileNameType)newValue);
				return;
			case CACModelPackage.CAC_INDEX__FILE_NAME:
				setFileName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_INDEX__FILE_NAME_TYPE:
				setFileNameType(FILE_NAME_TYPE_EDEFAULT);
				return;
			case CACModelPackage.CAC_INDEX__FILE_NAME:
				setFileName(FILE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_INDEX__FILE_NAME_TYPE:
				return fileNameType != FILE_NAME_TYPE_EDEFAULT;
			case CACModelPackage.CAC_INDEX__FILE_NAME:
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fileNameType: ");
		result.append(fileNameType);
		result.append(", fileName: ");
		result.append(fileName);
		result.append(')');
		return result.toString();
	}

} //CACIndexImpl
