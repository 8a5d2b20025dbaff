package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACIMSColumn;
import com.ibm.db.models.db2.cac.CACIMSSegment;
import com.ibm.db.models.db2.cac.CACModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACIMSColumn</b></em>'.
 * @generated
 */
public class CACIMSColumnImpl extends CACColumnImpl implements CACIMSColumn {
	protected CACIMSSegment segment;

	protected static final String IMS_FIELD_NAME_EDEFAULT = null;

	protected String imsFieldName = IMS_FIELD_NAME_EDEFAULT;

	protected static final String IMS_FIELD_TYPE_EDEFAULT = null;

	protected String imsFieldType = IMS_FIELD_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public CACIMSColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CACIMS_COLUMN;
	}

	public CACIMSSegment getSegment() {
		if (segment != null && segment.eIsProxy()) {
			InternalEObject oldSegment = (InternalEObject)segment;
			segment = (CACIMSSegment)eResolveProxy(oldSegment);
			if (segment != oldSegment) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CACModelPackage.CACIMS_COLUMN__SEGMENT, oldSegment, segment));
			}
		}
		return segment;
	}

	public CACIMSSegment basicGetSegment() {
		return segment;
	}

	public void setSegment(CACIMSSegment newSegment) {
		CACIMSSegment oldSegment = segment;
		segment = newSegment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_COLUMN__SEGMENT, oldSegment, segment));
	}

	public String getImsFieldName() {
		return imsFieldName;
	}

	public void setImsFieldName(String newImsFieldName) {
		String oldImsFieldName = imsFieldName;
		imsFieldName = newImsFieldName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_COLUMN__IMS_FIELD_NAME, oldImsFieldName, imsFieldName));
	}

	public String getImsFieldType() {
		return imsFieldType;
	}

	public void setImsFieldType(String newImsFieldType) {
		String oldImsFieldType = imsFieldType;
		imsFieldType = newImsFieldType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_COLUMN__IMS_FIELD_TYPE, oldImsFieldType, imsFieldType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CACIMS_COLUMN__SEGMENT:
				if (resolve) return getSegment();
				return basicGetSegment();
			case CACModelPackage.CACIMS_COLUMN__IMS_FIELD_NAME:
				return getImsFieldName();
			case CACModelPackage.CACIMS_COLUMN__IMS_FIELD_TYPE:
				return getImsFieldType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CACIMS_COLUMN__SEGMENT:
				setSegment((CACIMSSegment)newValue);
				return;
			case CACModelPackage.CACIMS_COLUMN__IMS_FIELD_NAME:
				setImsFieldName((String)newValue);
				return;
			case CACModelPackage.CACIMS_COLUMN__IMS_FIELD_TYPE:
				setImsFieldType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIMS_COLUMN__SEGMENT:
				setSegment((CACIMSSegment)null);
				return;
			case CACModelPackage.CACIMS_COLUMN__IMS_FIELD_NAME:
				setImsFieldName(IMS_FIELD_NAME_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_COLUMN__IMS_FIELD_TYPE:
				setImsFieldType(IMS_FIELD_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIMS_COLUMN__SEGMENT:
				return segment != null;
			case CACModelPackage.CACIMS_COLUMN__IMS_FIELD_NAME:
				return IMS_FIELD_NAME_EDEFAULT == null ? imsFieldName != null : !IMS_FIELD_NAME_EDEFAULT.equals(imsFieldName);
			case CACModelPackage.CACIMS_COLUMN__IMS_FIELD_TYPE:
				return IMS_FIELD_TYPE_EDEFAULT == null ? imsFieldType != null : !IMS_FIELD_TYPE_EDEFAULT.equals(imsFieldType);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (imsFieldName: ");
		result.append(imsFieldName);
		result.append(", imsFieldType: ");
		result.append(imsFieldType);
		result.append(')');
		return result.toString();
	}

} //CACIMSColumnImpl
