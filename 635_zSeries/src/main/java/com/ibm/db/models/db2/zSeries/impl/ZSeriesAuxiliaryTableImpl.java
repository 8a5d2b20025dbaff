package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.impl.TableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ZSeriesAuxiliaryTable</b></em>'.
 * @generated
 */
public class ZSeriesAuxiliaryTableImpl extends TableImpl implements ZSeriesAuxiliaryTable {
	protected ZSeriesTableSpace tableSpace;

	protected Column column;

	protected ZSeriesPartition partition;

	/**
	 * @generated
	 */
	public ZSeriesAuxiliaryTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_AUXILIARY_TABLE;
	}

	public ZSeriesTableSpace getTableSpace() {
		if (tableSpace != null && tableSpace.eIsProxy()) {
			InternalEObject oldTableSpace = (InternalEObject)tableSpace;
			tableSpace = (ZSeriesTableSpace)eResolveProxy(oldTableSpace);
			if (tableSpace != oldTableSpace) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE, oldTableSpace, tableSpace));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE, oldTableSpace, newTableSpace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTableSpace(ZSeriesTableSpace newTableSpace) {
		if (newTableSpace != tableSpace) {
			NotificationChain msgs = null;
			if (tableSpace != null)
				msgs = ((InternalEObject)tableSpace).eInverseRemove(this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__AUX_TABLES, ZSeriesTableSpace.class, msgs);
			if (newTableSpace != null)
				msgs = ((InternalEObject)newTableSpace).eInverseAdd(this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__AUX_TABLES, ZSeriesTableSpace.class, msgs);
			msgs = basicSetTableSpace(newTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE, newTableSpace, newTableSpace));
	}

	public Column getColumn() {
		if (column != null && column.eIsProxy()) {
			InternalEObject oldColumn = (InternalEObject)column;
			column = (Column)eResolveProxy(oldColumn);
			if (column != oldColumn) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__COLUMN, oldColumn, column));
			}
		}
		return column;
	}

	public Column basicGetColumn() {
		return column;
	}

	public void setColumn(Column newColumn) {
		Column oldColumn = column;
		column = newColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__COLUMN, oldColumn, column));
	}

	public ZSeriesPartition getPartition() {
		if (partition != null && partition.eIsProxy()) {
			InternalEObject oldPartition = (InternalEObject)partition;
			partition = (ZSeriesPartition)eResolveProxy(oldPartition);
			if (partition != oldPartition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__PARTITION, oldPartition, partition));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__PARTITION, oldPartition, partition));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE:
				if (tableSpace != null)
					msgs = ((InternalEObject)tableSpace).eInverseRemove(this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__AUX_TABLES, ZSeriesTableSpace.class, msgs);
				return basicSetTableSpace((ZSeriesTableSpace)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE:
				return basicSetTableSpace(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE:
				if (resolve) return getTableSpace();
				return basicGetTableSpace();
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__COLUMN:
				if (resolve) return getColumn();
				return basicGetColumn();
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__PARTITION:
				if (resolve) return getPartition();
				return basicGetPartition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE:
				setTableSpace((ZSeriesTableSpace)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__COLUMN:
				setColumn((Column)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__PARTITION:
				setPartition((ZSeriesPartition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE:
				setTableSpace((ZSeriesTableSpace)null);
				return;
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__COLUMN:
				setColumn((Column)null);
				return;
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__PARTITION:
				setPartition((ZSeriesPartition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__TABLE_SPACE:
				return tableSpace != null;
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__COLUMN:
				return column != null;
			case ZSeriesPackage.Z_SERIES_AUXILIARY_TABLE__PARTITION:
				return partition != null;
		}
		return super.eIsSet(featureID);
	}

} //ZSeriesAuxiliaryTableImpl
