package com.ibm.db.models.db2.iSeries.impl;

import com.ibm.db.models.db2.iSeries.ISeriesDataPartition;
import com.ibm.db.models.db2.iSeries.ISeriesDataPartitionKey;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.iSeries.ISeriesStorageTable;
import com.ibm.db.models.db2.iSeries.ISeriesTemporaryTable;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.tables.impl.TemporaryTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ISeriesTemporaryTable</b></em>'.
 * @generated
 */
public class ISeriesTemporaryTableImpl extends TemporaryTableImpl implements ISeriesTemporaryTable {
	protected LUWPartitionKey partitionKey;

	protected ISeriesDataPartitionKey dataPartitionKey;

	protected EList dataPartitions;

	/**
	 * @generated
	 */
	public ISeriesTemporaryTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ISeriesPackage.Literals.I_SERIES_TEMPORARY_TABLE;
	}

	public LUWPartitionKey getPartitionKey() {
		return partitionKey;
	}

	public NotificationChain basicSetPartitionKey(LUWPartitionKey newPartitionKey, NotificationChain msgs) {
		LUWPartitionKey oldPartitionKey = partitionKey;
		partitionKey = newPartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ISeriesPackage.I_SERIES_TEMPORARY_TABLE__PARTITION_KEY, oldPartitionKey, newPartitionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPartitionKey(LUWPartitionKey newPartitionKey) {
		if (newPartitionKey != partitionKey) {
			NotificationChain msgs = null;
			if (partitionKey != null)
				msgs = ((InternalEObject)partitionKey).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ISeriesPackage.I_SERIES_TEMPORARY_TABLE__PARTITION_KEY, null, msgs);
			if (newPartitionKey != null)
				msgs = ((InternalEObject)newPartitionKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ISeriesPackage.I_SERIES_TEMPORARY_TABLE__PARTITION_KEY, null, msgs);
			msgs = basicSetPartitionKey(newPartitionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ISeriesPackage.I_SERIES_TEMPORARY_TABLE__PARTITION_KEY, newPartitionKey, newPartitionKey));
	}

	public ISeriesDataPartitionKey getDataPartitionKey() {
		return dataPartitionKey;
	}

	public NotificationChain basicSetDataPartitionKey(ISeriesDataPartitionKey newDataPartitionKey, NotificationChain msgs) {
		ISeriesDataPartitionKey oldDataPartitionKey = dataPartitionKey;
		dataPartitionKey = newDataPartitionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITION_KEY, oldDataPartitionKey, newDataPartitionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDataPartitionKey(ISeriesDataPartitionKey newDataPartitionKey) {
		if (newDataPartitionKey != dataPartitionKey) {
			NotificationChain msgs = null;
			if (dataPartitionKey != null)
				msgs = ((InternalEObject)dataPartitionKey).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITION_KEY, null, msgs);
			if (newDataPartitionKey != null)
				msgs = ((InternalEObject)newDataPartitionKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITION_KEY, null, msgs);
			msgs = basicSetDataPartitionKey(newDataPartitionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITION_KEY, newDataPartitionKey, newDataPartitionKey));
	}

	public EList getDataPartitions() {
		if (dataPartitions == null) {
			dataPartitions = new EObjectContainmentEList<ISeriesDataPartition>(ISeriesDataPartition.class, this, ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITIONS);
		}
		return dataPartitions;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__PARTITION_KEY:
				return basicSetPartitionKey(null, msgs);
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITION_KEY:
				return basicSetDataPartitionKey(null, msgs);
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITIONS:
				return ((InternalEList<?>)getDataPartitions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__PARTITION_KEY:
				return getPartitionKey();
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITION_KEY:
				return getDataPartitionKey();
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITIONS:
				return getDataPartitions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__PARTITION_KEY:
				setPartitionKey((LUWPartitionKey)newValue);
				return;
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITION_KEY:
				setDataPartitionKey((ISeriesDataPartitionKey)newValue);
				return;
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITIONS:
				getDataPartitions().clear();
				getDataPartitions().addAll((Collection<? extends ISeriesDataPartition>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__PARTITION_KEY:
				setPartitionKey((LUWPartitionKey)null);
				return;
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITION_KEY:
				setDataPartitionKey((ISeriesDataPartitionKey)null);
				return;
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITIONS:
				getDataPartitions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__PARTITION_KEY:
				return partitionKey != null;
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITION_KEY:
				return dataPartitionKey != null;
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITIONS:
				return dataPartitions != null && !dataPartitions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == ISeriesStorageTable.class) {
			switch (derivedFeatureID) {
				case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__PARTITION_KEY: return ISeriesPackage.I_SERIES_STORAGE_TABLE__PARTITION_KEY;
				case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITION_KEY: return ISeriesPackage.I_SERIES_STORAGE_TABLE__DATA_PARTITION_KEY;
				case ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITIONS: return ISeriesPackage.I_SERIES_STORAGE_TABLE__DATA_PARTITIONS;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == ISeriesStorageTable.class) {
			switch (baseFeatureID) {
				case ISeriesPackage.I_SERIES_STORAGE_TABLE__PARTITION_KEY: return ISeriesPackage.I_SERIES_TEMPORARY_TABLE__PARTITION_KEY;
				case ISeriesPackage.I_SERIES_STORAGE_TABLE__DATA_PARTITION_KEY: return ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITION_KEY;
				case ISeriesPackage.I_SERIES_STORAGE_TABLE__DATA_PARTITIONS: return ISeriesPackage.I_SERIES_TEMPORARY_TABLE__DATA_PARTITIONS;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} //ISeriesTemporaryTableImpl
