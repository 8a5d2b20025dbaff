package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseFileSystemCachingEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpace;

import java.math.BigDecimal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW New Database Table Space</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseTableSpaceImpl#getExtentSize <em>Extent Size</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseTableSpaceImpl#getPrefetchSize <em>Prefetch Size</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseTableSpaceImpl#getOverhead <em>Overhead</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseTableSpaceImpl#getTransferRate <em>Transfer Rate</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseTableSpaceImpl#getFileSystemCaching <em>File System Caching</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LUWNewDatabaseTableSpaceImpl extends EObjectImpl implements LUWNewDatabaseTableSpace {
	/**
	 * The default value of the '{@link #getExtentSize() <em>Extent Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtentSize()
	 * @generated
	 * @ordered
	 */
	protected static final int EXTENT_SIZE_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getExtentSize() <em>Extent Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtentSize()
	 * @generated
	 * @ordered
	 */
	protected int extentSize = EXTENT_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrefetchSize() <em>Prefetch Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrefetchSize()
	 * @generated
	 * @ordered
	 */
	protected static final int PREFETCH_SIZE_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getPrefetchSize() <em>Prefetch Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrefetchSize()
	 * @generated
	 * @ordered
	 */
	protected int prefetchSize = PREFETCH_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOverhead() <em>Overhead</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOverhead()
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal OVERHEAD_EDEFAULT = new BigDecimal("-1");

	/**
	 * The cached value of the '{@link #getOverhead() <em>Overhead</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOverhead()
	 * @generated
	 * @ordered
	 */
	protected BigDecimal overhead = OVERHEAD_EDEFAULT;

	/**
	 * The default value of the '{@link #getTransferRate() <em>Transfer Rate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransferRate()
	 * @generated
	 * @ordered
	 */
	protected static final BigDecimal TRANSFER_RATE_EDEFAULT = new BigDecimal("-1");

	/**
	 * The cached value of the '{@link #getTransferRate() <em>Transfer Rate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransferRate()
	 * @generated
	 * @ordered
	 */
	protected BigDecimal transferRate = TRANSFER_RATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileSystemCaching() <em>File System Caching</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileSystemCaching()
	 * @generated
	 * @ordered
	 */
	protected static final LUWNewDatabaseFileSystemCachingEnum FILE_SYSTEM_CACHING_EDEFAULT = LUWNewDatabaseFileSystemCachingEnum.NO;

	/**
	 * The cached value of the '{@link #getFileSystemCaching() <em>File System Caching</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileSystemCaching()
	 * @generated
	 * @ordered
	 */
	protected LUWNewDatabaseFileSystemCachingEnum fileSystemCaching = FILE_SYSTEM_CACHING_EDEFAULT;

	protected LUWNewDatabaseTableSpaceImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LUWNewDatabaseCommandPackage.Literals.LUW_NEW_DATABASE_TABLE_SPACE;
	}

	public int getExtentSize() {
		return extentSize;
	}

	public void setExtentSize(int newExtentSize) {
		int oldExtentSize = extentSize;
		extentSize = newExtentSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__EXTENT_SIZE, oldExtentSize, extentSize));
	}

	public int getPrefetchSize() {
		return prefetchSize;
	}

	public void setPrefetchSize(int newPrefetchSize) {
		int oldPrefetchSize = prefetchSize;
		prefetchSize = newPrefetchSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__PREFETCH_SIZE, oldPrefetchSize, prefetchSize));
	}

	public BigDecimal getOverhead() {
		return overhead;
	}

	public void setOverhead(BigDecimal newOverhead) {
		BigDecimal oldOverhead = overhead;
		overhead = newOverhead;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__OVERHEAD, oldOverhead, overhead));
	}

	public BigDecimal getTransferRate() {
		return transferRate;
	}

	public void setTransferRate(BigDecimal newTransferRate) {
		BigDecimal oldTransferRate = transferRate;
		transferRate = newTransferRate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__TRANSFER_RATE, oldTransferRate, transferRate));
	}

	public LUWNewDatabaseFileSystemCachingEnum getFileSystemCaching() {
		return fileSystemCaching;
	}

	public void setFileSystemCaching(LUWNewDatabaseFileSystemCachingEnum newFileSystemCaching) {
		LUWNewDatabaseFileSystemCachingEnum oldFileSystemCaching = fileSystemCaching;
		fileSystemCaching = newFileSystemCaching == null ? FILE_SYSTEM_CACHING_EDEFAULT : newFileSystemCaching;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__FILE_SYSTEM_CACHING, oldFileSystemCaching, fileSystemCaching));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__EXTENT_SIZE:
				return getExtentSize();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__PREFETCH_SIZE:
				return getPrefetchSize();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__OVERHEAD:
				return getOverhead();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__TRANSFER_RATE:
				return getTransferRate();
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__FILE_SYSTEM_CACHING:
				return getFileSystemCaching();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__EXTENT_SIZE:
				setExtentSize((Integer)newValue);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__PREFETCH_SIZE:
				setPrefetchSize((Integer)newValue);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__OVERHEAD:
				setOverhead((BigDecimal)newValue);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__TRANSFER_RATE:
				setTransferRate((BigDecimal)newValue);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__FILE_SYSTEM_CACHING:
				setFileSystemCaching((LUWNewDatabaseFileSystemCachingEnum)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__EXTENT_SIZE:
				setExtentSize(EXTENT_SIZE_EDEFAULT);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__PREFETCH_SIZE:
				setPrefetchSize(PREFETCH_SIZE_EDEFAULT);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__OVERHEAD:
				setOverhead(OVERHEAD_EDEFAULT);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__TRANSFER_RATE:
				setTransferRate(TRANSFER_RATE_EDEFAULT);
				return;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__FILE_SYSTEM_CACHING:
				setFileSystemCaching(FILE_SYSTEM_CACHING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__EXTENT_SIZE:
				return extentSize != EXTENT_SIZE_EDEFAULT;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__PREFETCH_SIZE:
				return prefetchSize != PREFETCH_SIZE_EDEFAULT;
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__OVERHEAD:
				return OVERHEAD_EDEFAULT == null ? overhead != null : !OVERHEAD_EDEFAULT.equals(overhead);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__TRANSFER_RATE:
				return TRANSFER_RATE_EDEFAULT == null ? transferRate != null : !TRANSFER_RATE_EDEFAULT.equals(transferRate);
			case LUWNewDatabaseCommandPackage.LUW_NEW_DATABASE_TABLE_SPACE__FILE_SYSTEM_CACHING:
				return fileSystemCaching != FILE_SYSTEM_CACHING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (extentSize: ");
		result.append(extentSize);
		result.append(", prefetchSize: ");
		result.append(prefetchSize);
		result.append(", overhead: ");
		result.append(overhead);
		result.append(", transferRate: ");
		result.append(transferRate);
		result.append(", fileSystemCaching: ");
		result.append(fileSystemCaching);
		result.append(')');
		return result.toString();
	}

} //LUWNewDatabaseTableSpaceImpl
