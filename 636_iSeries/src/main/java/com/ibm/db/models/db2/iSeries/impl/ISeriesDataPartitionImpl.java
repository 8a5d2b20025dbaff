package com.ibm.db.models.db2.iSeries.impl;

import com.ibm.db.models.db2.iSeries.ISeriesDataPartition;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ISeriesDataPartition</b></em>'.
 * @generated
 */
public class ISeriesDataPartitionImpl extends SQLObjectImpl implements ISeriesDataPartition {
	protected LUWTableSpace regularDataTableSpace;

	protected LUWTableSpace LOBDataTableSpace;

	/**
	 * @generated
	 */
	public ISeriesDataPartitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ISeriesPackage.Literals.I_SERIES_DATA_PARTITION;
	}

	public LUWTableSpace getRegularDataTableSpace() {
		if (regularDataTableSpace != null && regularDataTableSpace.eIsProxy()) {
			InternalEObject oldRegularDataTableSpace = (InternalEObject)regularDataTableSpace;
			regularDataTableSpace = (LUWTableSpace)eResolveProxy(oldRegularDataTableSpace);
			if (regularDataTableSpace != oldRegularDataTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ISeriesPackage.I_SERIES_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE, oldRegularDataTableSpace, regularDataTableSpace));
			}
		}
		return regularDataTableSpace;
	}

	public LUWTableSpace basicGetRegularDataTableSpace() {
		return regularDataTableSpace;
	}

	public void setRegularDataTableSpace(LUWTableSpace newRegularDataTableSpace) {
		LUWTableSpace oldRegularDataTableSpace = regularDataTableSpace;
		regularDataTableSpace = newRegularDataTableSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ISeriesPackage.I_SERIES_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE, oldRegularDataTableSpace, regularDataTableSpace));
	}

	public LUWTableSpace getLOBDataTableSpace() {
		if (LOBDataTableSpace != null && LOBDataTableSpace.eIsProxy()) {
			InternalEObject oldLOBDataTableSpace = (InternalEObject)LOBDataTableSpace;
			LOBDataTableSpace = (LUWTableSpace)eResolveProxy(oldLOBDataTableSpace);
			if (LOBDataTableSpace != oldLOBDataTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ISeriesPackage.I_SERIES_DATA_PARTITION__LOB_DATA_TABLE_SPACE, oldLOBDataTableSpace, LOBDataTableSpace));
			}
		}
		return LOBDataTableSpace;
	}

	public LUWTableSpace basicGetLOBDataTableSpace() {
		return LOBDataTableSpace;
	}

	public void setLOBDataTableSpace(LUWTableSpace newLOBDataTableSpace) {
		LUWTableSpace oldLOBDataTableSpace = LOBDataTableSpace;
		LOBDataTableSpace = newLOBDataTableSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ISeriesPackage.I_SERIES_DATA_PARTITION__LOB_DATA_TABLE_SPACE, oldLOBDataTableSpace, LOBDataTableSpace));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE:
				if (resolve) return getRegularDataTableSpace();
				return basicGetRegularDataTableSpace();
			case ISeriesPackage.I_SERIES_DATA_PARTITION__LOB_DATA_TABLE_SPACE:
				if (resolve) return getLOBDataTableSpace();
				return basicGetLOBDataTableSpace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE:
				setRegularDataTableSpace((LUWTableSpace)newValue);
				return;
			case ISeriesPackage.I_SERIES_DATA_PARTITION__LOB_DATA_TABLE_SPACE:
				setLOBDataTableSpace((LUWTableSpace)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE:
				setRegularDataTableSpace((LUWTableSpace)null);
				return;
			case ISeriesPackage.I_SERIES_DATA_PARTITION__LOB_DATA_TABLE_SPACE:
				setLOBDataTableSpace((LUWTableSpace)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_DATA_PARTITION__REGULAR_DATA_TABLE_SPACE:
				return regularDataTableSpace != null;
			case ISeriesPackage.I_SERIES_DATA_PARTITION__LOB_DATA_TABLE_SPACE:
				return LOBDataTableSpace != null;
		}
		return super.eIsSet(featureID);
	}

} //ISeriesDataPartitionImpl
