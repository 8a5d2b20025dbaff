package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.impl.DB2MaterializedQueryTableImpl;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ZSeriesMaterializedQueryTable</b></em>'.
 * @generated
 */
public class ZSeriesMaterializedQueryTableImpl extends DB2MaterializedQueryTableImpl implements ZSeriesMaterializedQueryTable {
	protected ZSeriesTableSpace tableSpace;

	/**
	 * @generated
	 */
	public ZSeriesMaterializedQueryTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_MATERIALIZED_QUERY_TABLE;
	}

	public ZSeriesTableSpace getTableSpace() {
		if (tableSpace != null && tableSpace.eIsProxy()) {
			InternalEObject oldTableSpace = (InternalEObject)tableSpace;
			tableSpace = (ZSeriesTableSpace)eResolveProxy(oldTableSpace);
			if (tableSpace != oldTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE, oldTableSpace, tableSpace));
			}
		}
		return tableSpace;
	}

	public ZSeriesTableSpace basicGetTableSpace() {
		return tableSpace;
	}

	public NotificationChain basicSetTableSpace(ZSeriesTableSpace newTableSpace, NotificationChain msgs) {
		ZSeriesTableSpace oldTableSpace = tableSpace;
		tableSpace = newTableSpace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE, oldTableSpace, newTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTableSpace(ZSeriesTableSpace newTableSpace) {
		if (newTableSpace != tableSpace) {
			NotificationChain msgs = null;
			if (tableSpace != null)
				msgs = ((InternalEObject)tableSpace).eInverseRemove(this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__MQ_TS, ZSeriesTableSpace.class, msgs);
			if (newTableSpace != null)
				msgs = ((InternalEObject)newTableSpace).eInverseAdd(this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__MQ_TS, ZSeriesTableSpace.class, msgs);
			msgs = basicSetTableSpace(newTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE, newTableSpace, newTableSpace));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE:
				if (tableSpace != null)
					msgs = ((InternalEObject)tableSpace).eInverseRemove(this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__MQ_TS, ZSeriesTableSpace.class, msgs);
				return basicSetTableSpace((ZSeriesTableSpace)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE:
				return basicSetTableSpace(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE:
				if (resolve) return getTableSpace();
				return basicGetTableSpace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE:
				setTableSpace((ZSeriesTableSpace)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE:
				setTableSpace((ZSeriesTableSpace)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_MATERIALIZED_QUERY_TABLE__TABLE_SPACE:
				return tableSpace != null;
		}
		return super.eIsSet(featureID);
	}

} //ZSeriesMaterializedQueryTableImpl
