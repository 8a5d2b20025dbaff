package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.impl.TableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ZSeriesSynonym</b></em>'.
 * @generated
 */
public class ZSeriesSynonymImpl extends TableImpl implements ZSeriesSynonym {
	protected Table synonymedTable;

	/**
	 * @generated
	 */
	public ZSeriesSynonymImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_SYNONYM;
	}

	public Table getSynonymedTable() {
		if (synonymedTable != null && synonymedTable.eIsProxy()) {
			InternalEObject oldSynonymedTable = (InternalEObject)synonymedTable;
			synonymedTable = (Table)eResolveProxy(oldSynonymedTable);
			if (synonymedTable != oldSynonymedTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_SYNONYM__SYNONYMED_TABLE, oldSynonymedTable, synonymedTable));
			}
		}
		return synonymedTable;
	}

	public Table basicGetSynonymedTable() {
		return synonymedTable;
	}

	public void setSynonymedTable(Table newSynonymedTable) {
		Table oldSynonymedTable = synonymedTable;
		synonymedTable = newSynonymedTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_SYNONYM__SYNONYMED_TABLE, oldSynonymedTable, synonymedTable));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_SYNONYM__SYNONYMED_TABLE:
				if (resolve) return getSynonymedTable();
				return basicGetSynonymedTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_SYNONYM__SYNONYMED_TABLE:
				setSynonymedTable((Table)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_SYNONYM__SYNONYMED_TABLE:
				setSynonymedTable((Table)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_SYNONYM__SYNONYMED_TABLE:
				return synonymedTable != null;
		}
		return super.eIsSet(featureID);
	}

} //ZSeriesSynonymImpl
