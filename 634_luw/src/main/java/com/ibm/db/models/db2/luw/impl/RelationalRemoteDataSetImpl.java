package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.RelationalRemoteDataSet;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RelationalRemoteDataSet</b></em>'.
 * @generated
 */
public class RelationalRemoteDataSetImpl extends RemoteDataSetImpl implements RelationalRemoteDataSet {
	protected Table table;

	/**
	 * @generated
	 */
	public RelationalRemoteDataSetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.RELATIONAL_REMOTE_DATA_SET;
	}

	public Table getTable() {
		if (table != null && table.eIsProxy()) {
			InternalEObject oldTable = (InternalEObject)table;
			table = (Table)eResolveProxy(oldTable);
			if (table != oldTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.RELATIONAL_REMOTE_DATA_SET__TABLE, oldTable, table));
			}
		}
		return table;
	}

	public Table basicGetTable() {
		return table;
	}

	public void setTable(Table newTable) {
		Table oldTable = table;
		table = newTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.RELATIONAL_REMOTE_DATA_SET__TABLE, oldTable, table));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.RELATIONAL_REMOTE_DATA_SET__TABLE:
				if (resolve) return getTable();
				return basicGetTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.RELATIONAL_REMOTE_DATA_SET__TABLE:
				setTable((Table)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.RELATIONAL_REMOTE_DATA_SET__TABLE:
				setTable((Table)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.RELATIONAL_REMOTE_DATA_SET__TABLE:
				return table != null;
		}
		return super.eIsSet(featureID);
	}

} //RelationalRemoteDataSetImpl
