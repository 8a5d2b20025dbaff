package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TTableStatistics;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TTable Statistics</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatisticsImpl#getArchiveDiskSpaceInMB <em>Archive Disk Space In MB</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatisticsImpl#getArchiveRowCount <em>Archive Row Count</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatisticsImpl#getCapturePointTimestamp <em>Capture Point Timestamp</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatisticsImpl#getLastLoadTimestamp <em>Last Load Timestamp</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatisticsImpl#getOrganizedPercent <em>Organized Percent</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatisticsImpl#getRowCount <em>Row Count</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatisticsImpl#getSkew <em>Skew</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TTableStatisticsImpl#getUsedDiskSpaceInMB <em>Used Disk Space In MB</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TTableStatisticsImpl extends EObjectImpl implements TTableStatistics {
	/**
	 * The default value of the '{@link #getArchiveDiskSpaceInMB() <em>Archive Disk Space In MB</em>}' attribute.
	 * @see #getArchiveDiskSpaceInMB()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger ARCHIVE_DISK_SPACE_IN_MB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getArchiveDiskSpaceInMB() <em>Archive Disk Space In MB</em>}' attribute.
	 * @see #getArchiveDiskSpaceInMB()
	 * @generated
	 * @ordered
	 */
	protected BigInteger archiveDiskSpaceInMB = ARCHIVE_DISK_SPACE_IN_MB_EDEFAULT;

	/**
	 * The default value of the '{@link #getArchiveRowCount() <em>Archive Row Count</em>}' attribute.
	 * @see #getArchiveRowCount()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger ARCHIVE_ROW_COUNT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getArchiveRowCount() <em>Archive Row Count</em>}' attribute.
	 * @see #getArchiveRowCount()
	 * @generated
	 * @ordered
	 */
	protected BigInteger archiveRowCount = ARCHIVE_ROW_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCapturePointTimestamp() <em>Capture Point Timestamp</em>}' attribute.
	 * @see #getCapturePointTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final XMLGregorianCalendar CAPTURE_POINT_TIMESTAMP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCapturePointTimestamp() <em>Capture Point Timestamp</em>}' attribute.
	 * @see #getCapturePointTimestamp()
	 * @generated
	 * @ordered
	 */
	protected XMLGregorianCalendar capturePointTimestamp = CAPTURE_POINT_TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastLoadTimestamp() <em>Last Load Timestamp</em>}' attribute.
	 * @see #getLastLoadTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final XMLGregorianCalendar LAST_LOAD_TIMESTAMP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastLoadTimestamp() <em>Last Load Timestamp</em>}' attribute.
	 * @see #getLastLoadTimestamp()
	 * @generated
	 * @ordered
	 */
	protected XMLGregorianCalendar lastLoadTimestamp = LAST_LOAD_TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrganizedPercent() <em>Organized Percent</em>}' attribute.
	 * @see #getOrganizedPercent()
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal ORGANIZED_PERCENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOrganizedPercent() <em>Organized Percent</em>}' attribute.
	 * @see #getOrganizedPercent()
	 * @generated
	 * @ordered
	 */
	protected BigDecimal organizedPercent = ORGANIZED_PERCENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowCount() <em>Row Count</em>}' attribute.
	 * @see #getRowCount()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger ROW_COUNT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRowCount() <em>Row Count</em>}' attribute.
	 * @see #getRowCount()
	 * @generated
	 * @ordered
	 */
	protected BigInteger rowCount = ROW_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getSkew() <em>Skew</em>}' attribute.
	 * @see #getSkew()
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal SKEW_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSkew() <em>Skew</em>}' attribute.
	 * @see #getSkew()
	 * @generated
	 * @ordered
	 */
	protected BigDecimal skew = SKEW_EDEFAULT;

	/**
	 * The default value of the '{@link #getUsedDiskSpaceInMB() <em>Used Disk Space In MB</em>}' attribute.
	 * @see #getUsedDiskSpaceInMB()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger USED_DISK_SPACE_IN_MB_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUsedDiskSpaceInMB() <em>Used Disk Space In MB</em>}' attribute.
	 * @see #getUsedDiskSpaceInMB()
	 * @generated
	 * @ordered
	 */
	protected BigInteger usedDiskSpaceInMB = USED_DISK_SPACE_IN_MB_EDEFAULT;

	protected TTableStatisticsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TTABLE_STATISTICS;
	}

	@Override
	public BigInteger getArchiveDiskSpaceInMB() {
		return archiveDiskSpaceInMB;
	}

	@Override
	public void setArchiveDiskSpaceInMB(BigInteger newArchiveDiskSpaceInMB) {
		BigInteger oldArchiveDiskSpaceInMB = archiveDiskSpaceInMB;
		archiveDiskSpaceInMB = newArchiveDiskSpaceInMB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.TTABLE_STATISTICS__ARCHIVE_DISK_SPACE_IN_MB, oldArchiveDiskSpaceInMB, archiveDiskSpaceInMB));
	}

	@Override
	public XMLGregorianCalendar getCapturePointTimestamp() {
		return capturePointTimestamp;
	}

	@Override
	public void setCapturePointTimestamp(XMLGregorianCalendar newCapturePointTimestamp) {
		XMLGregorianCalendar oldCapturePointTimestamp = capturePointTimestamp;
		capturePointTimestamp = newCapturePointTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.TTABLE_STATISTICS__CAPTURE_POINT_TIMESTAMP, oldCapturePointTimestamp, capturePointTimestamp));
	}

	@Override
	public XMLGregorianCalendar getLastLoadTimestamp() {
		return lastLoadTimestamp;
	}

	@Override
	public void setLastLoadTimestamp(XMLGregorianCalendar newLastLoadTimestamp) {
		XMLGregorianCalendar oldLastLoadTimestamp = lastLoadTimestamp;
		lastLoadTimestamp = newLastLoadTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.TTABLE_STATISTICS__LAST_LOAD_TIMESTAMP, oldLastLoadTimestamp, lastLoadTimestamp));
	}

	@Override
	public BigDecimal getOrganizedPercent() {
		return organizedPercent;
	}

	@Override
	public void setOrganizedPercent(BigDecimal newOrganizedPercent) {
		BigDecimal oldOrganizedPercent = organizedPercent;
		organizedPercent = newOrganizedPercent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.TTABLE_STATISTICS__ORGANIZED_PERCENT, oldOrganizedPercent, organizedPercent));
	}

	@Override
	public BigInteger getRowCount() {
		return rowCount;
	}

	@Override
	public void setRowCount(BigInteger newRowCount) {
		BigInteger oldRowCount = rowCount;
		rowCount = newRowCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.TTABLE_STATISTICS__ROW_COUNT, oldRowCount, rowCount));
	}

	@Override
	public BigDecimal getSkew() {
		return skew;
	}

	@Override
	public void setSkew(BigDecimal newSkew) {
		BigDecimal oldSkew = skew;
		skew = newSkew;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.TTABLE_STATISTICS__SKEW, oldSkew, skew));
	}

	@Override
	public BigInteger getUsedDiskSpaceInMB() {
		return usedDiskSpaceInMB;
	}

	@Override
	public void setUsedDiskSpaceInMB(BigInteger newUsedDiskSpaceInMB) {
		BigInteger oldUsedDiskSpaceInMB = usedDiskSpaceInMB;
		usedDiskSpaceInMB = newUsedDiskSpaceInMB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.TTABLE_STATISTICS__USED_DISK_SPACE_IN_MB, oldUsedDiskSpaceInMB, usedDiskSpaceInMB));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case IsaoModelPackage.TTABLE_STATISTICS__ARCHIVE_DISK_SPACE_IN_MB :
				return getArchiveDiskSpaceInMB();
			case IsaoModelPackage.TTABLE_STATISTICS__ARCHIVE_ROW_COUNT :
				return getArchiveRowCount();
			case IsaoModelPackage.TTABLE_STATISTICS__CAPTURE_POINT_TIMESTAMP :
				return getCapturePointTimestamp();
			case IsaoModelPackage.TTABLE_STATISTICS__LAST_LOAD_TIMESTAMP :
				return getLastLoadTimestamp();
			case IsaoModelPackage.TTABLE_STATISTICS__ORGANIZED_PERCENT :
				return getOrganizedPercent();
			case IsaoModelPackage.TTABLE_STATISTICS__ROW_COUNT :
				return getRowCount();
			case IsaoModelPackage.TTABLE_STATISTICS__SKEW :
				return getSkew();
			case IsaoModelPackage.TTABLE_STATISTICS__USED_DISK_SPACE_IN_MB :
				return getUsedDiskSpaceInMB();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case IsaoModelPackage.TTABLE_STATISTICS__ARCHIVE_DISK_SPACE_IN_MB :
				setArchiveDiskSpaceInMB((BigInteger)newValue);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__ARCHIVE_ROW_COUNT :
				setArchiveRowCount((BigInteger)newValue);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__CAPTURE_POINT_TIMESTAMP :
				setCapturePointTimestamp((XMLGregorianCalendar)newValue);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__LAST_LOAD_TIMESTAMP :
				setLastLoadTimestamp((XMLGregorianCalendar)newValue);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__ORGANIZED_PERCENT :
				setOrganizedPercent((BigDecimal)newValue);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__ROW_COUNT :
				setRowCount((BigInteger)newValue);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__SKEW :
				setSkew((BigDecimal)newValue);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__USED_DISK_SPACE_IN_MB :
				setUsedDiskSpaceInMB((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case IsaoModelPackage.TTABLE_STATISTICS__ARCHIVE_DISK_SPACE_IN_MB :
				setArchiveDiskSpaceInMB(ARCHIVE_DISK_SPACE_IN_MB_EDEFAULT);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__ARCHIVE_ROW_COUNT :
				setArchiveRowCount(ARCHIVE_ROW_COUNT_EDEFAULT);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__CAPTURE_POINT_TIMESTAMP :
				setCapturePointTimestamp(CAPTURE_POINT_TIMESTAMP_EDEFAULT);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__LAST_LOAD_TIMESTAMP :
				setLastLoadTimestamp(LAST_LOAD_TIMESTAMP_EDEFAULT);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__ORGANIZED_PERCENT :
				setOrganizedPercent(ORGANIZED_PERCENT_EDEFAULT);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__ROW_COUNT :
				setRowCount(ROW_COUNT_EDEFAULT);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__SKEW :
				setSkew(SKEW_EDEFAULT);
				return;
			case IsaoModelPackage.TTABLE_STATISTICS__USED_DISK_SPACE_IN_MB :
				setUsedDiskSpaceInMB(USED_DISK_SPACE_IN_MB_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case IsaoModelPackage.TTABLE_STATISTICS__ARCHIVE_DISK_SPACE_IN_MB :
				return ARCHIVE_DISK_SPACE_IN_MB_EDEFAULT == null ? archiveDiskSpaceInMB != null : !ARCHIVE_DISK_SPACE_IN_MB_EDEFAULT.equals(archiveDiskSpaceInMB);
			case IsaoModelPackage.TTABLE_STATISTICS__ARCHIVE_ROW_COUNT :
				return ARCHIVE_ROW_COUNT_EDEFAULT == null ? archiveRowCount != null : !ARCHIVE_ROW_COUNT_EDEFAULT.equals(archiveRowCount);
			case IsaoModelPackage.TTABLE_STATISTICS__CAPTURE_POINT_TIMESTAMP :
				return CAPTURE_POINT_TIMESTAMP_EDEFAULT == null ? capturePointTimestamp != null : !CAPTURE_POINT_TIMESTAMP_EDEFAULT.equals(capturePointTimestamp);
			case IsaoModelPackage.TTABLE_STATISTICS__LAST_LOAD_TIMESTAMP :
				return LAST_LOAD_TIMESTAMP_EDEFAULT == null ? lastLoadTimestamp != null : !LAST_LOAD_TIMESTAMP_EDEFAULT.equals(lastLoadTimestamp);
			case IsaoModelPackage.TTABLE_STATISTICS__ORGANIZED_PERCENT :
				return ORGANIZED_PERCENT_EDEFAULT == null ? organizedPercent != null : !ORGANIZED_PERCENT_EDEFAULT.equals(organizedPercent);
			case IsaoModelPackage.TTABLE_STATISTICS__ROW_COUNT :
				return ROW_COUNT_EDEFAULT == null ? rowCount != null : !ROW_COUNT_EDEFAULT.equals(rowCount);
			case IsaoModelPackage.TTABLE_STATISTICS__SKEW :
				return SKEW_EDEFAULT == null ? skew != null : !SKEW_EDEFAULT.equals(skew);
			case IsaoModelPackage.TTABLE_STATISTICS__USED_DISK_SPACE_IN_MB :
				return USED_DISK_SPACE_IN_MB_EDEFAULT == null ? usedDiskSpaceInMB != null : !USED_DISK_SPACE_IN_MB_EDEFAULT.equals(usedDiskSpaceInMB);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (archiveDiskSpaceInMB: ");
		result.append(archiveDiskSpaceInMB);
		result.append(", archiveRowCount: ");
		result.append(archiveRowCount);
		result.append(", capturePointTimestamp: ");
		result.append(capturePointTimestamp);
		result.append(", lastLoadTimestamp: ");
		result.append(lastLoadTimestamp);
		result.append(", organizedPercent: ");
		result.append(organizedPercent);
		result.append(", rowCount: ");
		result.append(rowCount);
		result.append(", skew: ");
		result.append(skew);
		result.append(", usedDiskSpaceInMB: ");
		result.append(usedDiskSpaceInMB);
		result.append(')');
		return result.toString();
	}

	@Override
	public BigInteger getArchiveRowCount() {
		return archiveRowCount;
	}

	@Override
	public void setArchiveRowCount(BigInteger newArchiveRowCount) {
		BigInteger oldArchiveRowCount = archiveRowCount;
		archiveRowCount = newArchiveRowCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.TTABLE_STATISTICS__ARCHIVE_ROW_COUNT, oldArchiveRowCount, archiveRowCount));
	}

} //TTableStatisticsImpl
