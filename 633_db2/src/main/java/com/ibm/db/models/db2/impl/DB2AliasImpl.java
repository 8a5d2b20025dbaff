package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2ModelPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.impl.TableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2Alias</b></em>'.
 * @generated
 */
public class DB2AliasImpl extends TableImpl implements DB2Alias {
	protected Table aliasedTable;

	/**
	 * @generated
	 */
	public DB2AliasImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_ALIAS;
	}

	public Table getAliasedTable() {
		if (aliasedTable != null && aliasedTable.eIsProxy()) {
			InternalEObject oldAliasedTable = (InternalEObject)aliasedTable;
			aliasedTable = (Table)eResolveProxy(oldAliasedTable);
			if (aliasedTable != oldAliasedTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2ModelPackage.DB2_ALIAS__ALIASED_TABLE, oldAliasedTable, aliasedTable));
			}
		}
		return aliasedTable;
	}

	public Table basicGetAliasedTable() {
		return aliasedTable;
	}

	public void setAliasedTable(Table newAliasedTable) {
		Table oldAliasedTable = aliasedTable;
		aliasedTable = newAliasedTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_ALIAS__ALIASED_TABLE, oldAliasedTable, aliasedTable));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_ALIAS__ALIASED_TABLE:
				if (resolve) return getAliasedTable();
				return basicGetAliasedTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_ALIAS__ALIASED_TABLE:
				setAliasedTable((Table)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_ALIAS__ALIASED_TABLE:
				setAliasedTable((Table)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_ALIAS__ALIASED_TABLE:
				return aliasedTable != null;
		}
		return super.eIsSet(featureID);
	}

} //DB2AliasImpl
