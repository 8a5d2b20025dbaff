package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWStoragePathDetails;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWStoragePathDetails</b></em>'.
 * @generated
 */
public class LUWStoragePathDetailsImpl extends EObjectImpl implements LUWStoragePathDetails {
	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	protected static final int PARTITION_NUMBER_EDEFAULT = 0;

	protected int partitionNumber = PARTITION_NUMBER_EDEFAULT;

	protected static final int TOTAL_SPACE_EDEFAULT = 0;

	protected int totalSpace = TOTAL_SPACE_EDEFAULT;

	protected static final int USED_SPACE_EDEFAULT = 0;

	protected int usedSpace = USED_SPACE_EDEFAULT;

	protected static final int FREE_SPACE_EDEFAULT = 0;

	protected int freeSpace = FREE_SPACE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWStoragePathDetailsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWManageStorageCommandPackage.Literals.LUW_STORAGE_PATH_DETAILS;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__PATH, oldPath, path));
	}

	public int getPartitionNumber() {
		return partitionNumber;
	}

	public void setPartitionNumber(int newPartitionNumber) {
		int oldPartitionNumber = partitionNumber;
		partitionNumber = newPartitionNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__PARTITION_NUMBER, oldPartitionNumber, partitionNumber));
	}

	public int getTotalSpace() {
		return totalSpace;
	}

	public void setTotalSpace(int newTotalSpace) {
		int oldTotalSpace = totalSpace;
		totalSpace = newTotalSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__TOTAL_SPACE, oldTotalSpace, totalSpace));
	}

	public int getUsedSpace() {
		return usedSpace;
	}

	public void setUsedSpace(int newUsedSpace) {
		int oldUsedSpace = usedSpace;
		usedSpace = newUsedSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__USED_SPACE, oldUsedSpace, usedSpace));
	}

	public int getFreeSpace() {
		return freeSpace;
	}

	public void setFreeSpace(int newFreeSpace) {
		int oldFreeSpace = freeSpace;
		freeSpace = newFreeSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__FREE_SPACE, oldFreeSpace, freeSpace));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__PATH:
				return getPath();
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__PARTITION_NUMBER:
				return getPartitionNumber();
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__TOTAL_SPACE:
				return getTotalSpace();
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__USED_SPACE:
				return getUsedSpace();
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__FREE_SPACE:
				return getFreeSpace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__PATH:
				setPath((String)newValue);
				return;
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__PARTITION_NUMBER:
				setPartitionNumber((Integer)newValue);
				return;
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__TOTAL_SPACE:
				setTotalSpace((Integer)newValue);
				return;
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__USED_SPACE:
				setUsedSpace((Integer)newValue);
				return;
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__FREE_SPACE:
				setFreeSpace((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__PARTITION_NUMBER:
				setPartitionNumber(PARTITION_NUMBER_EDEFAULT);
				return;
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__TOTAL_SPACE:
				setTotalSpace(TOTAL_SPACE_EDEFAULT);
				return;
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__USED_SPACE:
				setUsedSpace(USED_SPACE_EDEFAULT);
				return;
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__FREE_SPACE:
				setFreeSpace(FREE_SPACE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__PARTITION_NUMBER:
				return partitionNumber != PARTITION_NUMBER_EDEFAULT;
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__TOTAL_SPACE:
				return totalSpace != TOTAL_SPACE_EDEFAULT;
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__USED_SPACE:
				return usedSpace != USED_SPACE_EDEFAULT;
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS__FREE_SPACE:
				return freeSpace != FREE_SPACE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (path: ");
		result.append(path);
		result.append(", partitionNumber: ");
		result.append(partitionNumber);
		result.append(", totalSpace: ");
		result.append(totalSpace);
		result.append(", usedSpace: ");
		result.append(usedSpace);
		result.append(", freeSpace: ");
		result.append(freeSpace);
		result.append(')');
		return result.toString();
	}

} //LUWStoragePathDetailsImpl
