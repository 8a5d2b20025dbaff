package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionElement;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ZSeriesPartitionElement</b></em>'.
 * @generated
 */
public class ZSeriesPartitionElementImpl extends SQLObjectImpl implements ZSeriesPartitionElement {
	protected static final String ENDING_LIMIT_EDEFAULT = null;

	protected String endingLimit = ENDING_LIMIT_EDEFAULT;

	protected ZSeriesPartition partition;

	/**
	 * @generated
	 */
	public ZSeriesPartitionElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_PARTITION_ELEMENT;
	}

	public String getEndingLimit() {
		return endingLimit;
	}

	public void setEndingLimit(String newEndingLimit) {
		String oldEndingLimit = endingLimit;
		endingLimit = newEndingLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION_ELEMENT__ENDING_LIMIT, oldEndingLimit, endingLimit));
	}

	public ZSeriesPartition getPartition() {
		if (partition != null && partition.eIsProxy()) {
			InternalEObject oldPartition = (InternalEObject)partition;
			partition = (ZSeriesPartition)eResolveProxy(oldPartition);
			if (partition != oldPartition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_PARTITION_ELEMENT__PARTITION, oldPartition, partition));
			}
		}
		return partition;
	}

	public ZSeriesPartition basicGetPartition() {
		return partition;
	}

	public void setPartition(ZSeriesPartition newPartition) {
		ZSeriesPartition oldPartition = partition;
		partition = newPartition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION_ELEMENT__PARTITION, oldPartition, partition));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION_ELEMENT__ENDING_LIMIT:
				return getEndingLimit();
			case ZSeriesPackage.Z_SERIES_PARTITION_ELEMENT__PARTITION:
				if (resolve) return getPartition();
				return basicGetPartition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION_ELEMENT__ENDING_LIMIT:
				setEndingLimit((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION_ELEMENT__PARTITION:
				setPartition((ZSeriesPartition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION_ELEMENT__ENDING_LIMIT:
				setEndingLimit(ENDING_LIMIT_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION_ELEMENT__PARTITION:
				setPartition((ZSeriesPartition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION_ELEMENT__ENDING_LIMIT:
				return ENDING_LIMIT_EDEFAULT == null ? endingLimit != null : !ENDING_LIMIT_EDEFAULT.equals(endingLimit);
			case ZSeriesPackage.Z_SERIES_PARTITION_ELEMENT__PARTITION:
				return partition != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (endingLimit: ");
		result.append(endingLimit);
		result.append(')');
		return result.toString();
	}

} //ZSeriesPartitionElementImpl
