package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TTableArchiveInformation;
import java.math.BigInteger;
import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TTableArchiveInformation</b></em>'.
 * @generated
 */
public class TTableArchiveInformationImpl extends TBackupImageListImpl implements TTableArchiveInformation {

	protected static final XMLGregorianCalendar ARCHIVE_TIMESTAMP_EDEFAULT = null;

	protected XMLGregorianCalendar archiveTimestamp = ARCHIVE_TIMESTAMP_EDEFAULT;

	protected static final BigInteger DATA_SIZE_IN_MB_EDEFAULT = null;

	protected BigInteger dataSizeInMB = DATA_SIZE_IN_MB_EDEFAULT;

	protected TTableArchiveInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TTABLE_ARCHIVE_INFORMATION;
	}

	public XMLGregorianCalendar getArchiveTimestamp() {
		return archiveTimestamp;
	}

	public void setArchiveTimestamp(XMLGregorianCalendar newArchiveTimestamp) {
		XMLGregorianCalendar oldArchiveTimestamp = archiveTimestamp;
		archiveTimestamp = newArchiveTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldArchiveTimestamp, archiveTimestamp));
	}

	public BigInteger getDataSizeInMB() {
		return dataSizeInMB;
	}

	public void setDataSizeInMB(BigInteger newDataSizeInMB) {
		BigInteger oldDataSizeInMB = dataSizeInMB;
		dataSizeInMB = newDataSizeInMB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDataSizeInMB, dataSizeInMB));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getArchiveTimestamp();
			case 2:
				return getDataSizeInMB();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setArchiveTimestamp((XMLGregorianCalendar)newValue);
				return;
			case 2:
				setDataSizeInMB((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setArchiveTimestamp(ARCHIVE_TIMESTAMP_EDEFAULT);
				return;
			case 2:
				setDataSizeInMB(DATA_SIZE_IN_MB_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return ARCHIVE_TIMESTAMP_EDEFAULT == null ? archiveTimestamp != null : !ARCHIVE_TIMESTAMP_EDEFAULT.equals(archiveTimestamp);
			case 2:
				return DATA_SIZE_IN_MB_EDEFAULT == null ? dataSizeInMB != null : !DATA_SIZE_IN_MB_EDEFAULT.equals(dataSizeInMB);
		}
		return super.eIsSet(featureID);
	}

} //TTableArchiveInformationImpl
