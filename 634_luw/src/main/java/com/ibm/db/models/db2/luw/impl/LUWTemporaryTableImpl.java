package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWTemporaryStorageTable;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;
import com.ibm.db.models.db2.luw.LUWTemporaryTableLoggingOption;
import org.eclipse.datatools.modelbase.sql.tables.impl.TemporaryTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWTemporaryTable</b></em>'.
 * @generated
 */
public class LUWTemporaryTableImpl extends TemporaryTableImpl implements LUWTemporaryTable {
	protected LUWPartitionKey partitionKey;

	protected static final LUWTemporaryTableLoggingOption LOG_OPTION_EDEFAULT = LUWTemporaryTableLoggingOption.LOGGED_LITERAL;

	protected LUWTemporaryTableLoggingOption logOption = LOG_OPTION_EDEFAULT;

	protected static final boolean DELETE_ON_COMMIT_EDEFAULT = false;

	protected boolean deleteOnCommit = DELETE_ON_COMMIT_EDEFAULT;

	protected LUWTableSpace userTemporaryTableSpace;

	/**
	 * @generated
	 */
	public LUWTemporaryTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_TEMPORARY_TABLE;
	}

	public LUWPartitionKey getPartitionKey() {
		return partitionKey;
	}

	public NotificationChain basicSetPartitionKey(LUWPartitionKey newPartitionKey, NotificationChain msgs) {
		LUWPartitionKey oldPartitionKey = partitionKey;
		partitionKey = newPartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TEMPORARY_TABLE__PARTITION_KEY, oldPartitionKey, newPartitionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPartitionKey(LUWPartitionKey newPartitionKey) {
		if (newPartitionKey != partitionKey) {
			NotificationChain msgs = null;
			if (partitionKey != null)
				msgs = ((InternalEObject)partitionKey).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWPackage.LUW_TEMPORARY_TABLE__PARTITION_KEY, null, msgs);
			if (newPartitionKey != null)
				msgs = ((InternalEObject)newPartitionKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWPackage.LUW_TEMPORARY_TABLE__PARTITION_KEY, null, msgs);
			msgs = basicSetPartitionKey(newPartitionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TEMPORARY_TABLE__PARTITION_KEY, newPartitionKey, newPartitionKey));
	}

	public LUWTemporaryTableLoggingOption getLogOption() {
		return logOption;
	}

	public void setLogOption(LUWTemporaryTableLoggingOption newLogOption) {
		LUWTemporaryTableLoggingOption oldLogOption = logOption;
		logOption = newLogOption == null ? LOG_OPTION_EDEFAULT : newLogOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TEMPORARY_TABLE__LOG_OPTION, oldLogOption, logOption));
	}

	public boolean isDeleteOnCommit() {
		return deleteOnCommit;
	}

	public void setDeleteOnCommit(boolean newDeleteOnCommit) {
		boolean oldDeleteOnCommit = deleteOnCommit;
		deleteOnCommit = newDeleteOnCommit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TEMPORARY_TABLE__DELETE_ON_COMMIT, oldDeleteOnCommit, deleteOnCommit));
	}

	public LUWTableSpace getUserTemporaryTableSpace() {
		if (userTemporaryTableSpace != null && userTemporaryTableSpace.eIsProxy()) {
			InternalEObject oldUserTemporaryTableSpace = (InternalEObject)userTemporaryTableSpace;
			userTemporaryTableSpace = (LUWTableSpace)eResolveProxy(oldUserTemporaryTableSpace);
			if (userTemporaryTableSpace != oldUserTemporaryTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_TEMPORARY_TABLE__USER_TEMPORARY_TABLE_SPACE, oldUserTemporaryTableSpace, userTemporaryTableSpace));
			}
		}
		return userTemporaryTableSpace;
	}

	public LUWTableSpace basicGetUserTemporaryTableSpace() {
		return userTemporaryTableSpace;
	}

	public void setUserTemporaryTableSpace(LUWTableSpace newUserTemporaryTableSpace) {
		LUWTableSpace oldUserTemporaryTableSpace = userTemporaryTableSpace;
		userTemporaryTableSpace = newUserTemporaryTableSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_TEMPORARY_TABLE__USER_TEMPORARY_TABLE_SPACE, oldUserTemporaryTableSpace, userTemporaryTableSpace));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_TEMPORARY_TABLE__PARTITION_KEY:
				return basicSetPartitionKey(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_TEMPORARY_TABLE__PARTITION_KEY:
				return getPartitionKey();
			case LUWPackage.LUW_TEMPORARY_TABLE__LOG_OPTION:
				return getLogOption();
			case LUWPackage.LUW_TEMPORARY_TABLE__DELETE_ON_COMMIT:
				return isDeleteOnCommit();
			case LUWPackage.LUW_TEMPORARY_TABLE__USER_TEMPORARY_TABLE_SPACE:
				if (resolve) return getUserTemporaryTableSpace();
				return basicGetUserTemporaryTableSpace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_TEMPORARY_TABLE__PARTITION_KEY:
				setPartitionKey((LUWPartitionKey)newValue);
				return;
			case LUWPackage.LUW_TEMPORARY_TABLE__LOG_OPTION:
				setLogOption((LUWTemporaryTableLoggingOption)newValue);
				return;
			case LUWPackage.LUW_TEMPORARY_TABLE__DELETE_ON_COMMIT:
				setDeleteOnCommit((Boolean)newValue);
				return;
			case LUWPackage.LUW_TEMPORARY_TABLE__USER_TEMPORARY_TABLE_SPACE:
				setUserTemporaryTableSpace((LUWTableSpace)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_TEMPORARY_TABLE__PARTITION_KEY:
				setPartitionKey((LUWPartitionKey)null);
				return;
			case LUWPackage.LUW_TEMPORARY_TABLE__LOG_OPTION:
				setLogOption(LOG_OPTION_EDEFAULT);
				return;
			case LUWPackage.LUW_TEMPORARY_TABLE__DELETE_ON_COMMIT:
				setDeleteOnCommit(DELETE_ON_COMMIT_EDEFAULT);
				return;
			case LUWPackage.LUW_TEMPORARY_TABLE__USER_TEMPORARY_TABLE_SPACE:
				setUserTemporaryTableSpace((LUWTableSpace)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_TEMPORARY_TABLE__PARTITION_KEY:
				return partitionKey != null;
			case LUWPackage.LUW_TEMPORARY_TABLE__LOG_OPTION:
				return logOption != LOG_OPTION_EDEFAULT;
			case LUWPackage.LUW_TEMPORARY_TABLE__DELETE_ON_COMMIT:
				return deleteOnCommit != DELETE_ON_COMMIT_EDEFAULT;
			case LUWPackage.LUW_TEMPORARY_TABLE__USER_TEMPORARY_TABLE_SPACE:
				return userTemporaryTableSpace != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == LUWTemporaryStorageTable.class) {
			switch (derivedFeatureID) {
				case LUWPackage.LUW_TEMPORARY_TABLE__PARTITION_KEY: return LUWPackage.LUW_TEMPORARY_STORAGE_TABLE__PARTITION_KEY;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == LUWTemporaryStorageTable.class) {
			switch (baseFeatureID) {
				case LUWPackage.LUW_TEMPORARY_STORAGE_TABLE__PARTITION_KEY: return LUWPackage.LUW_TEMPORARY_TABLE__PARTITION_KEY;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (logOption: ");
		result.append(logOption);
		result.append(", deleteOnCommit: ");
		result.append(deleteOnCommit);
		result.append(')');
		return result.toString();
	}

} //LUWTemporaryTableImpl
