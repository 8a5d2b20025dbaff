package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.CreateStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTableAsQueryElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTableLikeElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTableStatement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwCreateTableStatement</b></em>'.
 * @generated
 */
public class LuwCreateTableStatementImpl extends CreateStatementImpl implements LuwCreateTableStatement {
	protected LuwTwoPartNameElement tableName;

	protected LuwCreateTableAsQueryElement queryTable;

	protected LuwCreateTableLikeElement table;

	/**
	 * @generated
	 */
	public LuwCreateTableStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_CREATE_TABLE_STATEMENT;
	}

	public LuwTwoPartNameElement getTableName() {
		return tableName;
	}

	public NotificationChain basicSetTableName(LuwTwoPartNameElement newTableName, NotificationChain msgs) {
		LuwTwoPartNameElement oldTableName = tableName;
		tableName = newTableName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE_NAME, oldTableName, newTableName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTableName(LuwTwoPartNameElement newTableName) {
		if (newTableName != tableName) {
			NotificationChain msgs = null;
			if (tableName != null)
				msgs = ((InternalEObject)tableName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE_NAME, null, msgs);
			if (newTableName != null)
				msgs = ((InternalEObject)newTableName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE_NAME, null, msgs);
			msgs = basicSetTableName(newTableName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE_NAME, newTableName, newTableName));
	}

	public LuwCreateTableAsQueryElement getQueryTable() {
		return queryTable;
	}

	public NotificationChain basicSetQueryTable(LuwCreateTableAsQueryElement newQueryTable, NotificationChain msgs) {
		LuwCreateTableAsQueryElement oldQueryTable = queryTable;
		queryTable = newQueryTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__QUERY_TABLE, oldQueryTable, newQueryTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setQueryTable(LuwCreateTableAsQueryElement newQueryTable) {
		if (newQueryTable != queryTable) {
			NotificationChain msgs = null;
			if (queryTable != null)
				msgs = ((InternalEObject)queryTable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__QUERY_TABLE, null, msgs);
			if (newQueryTable != null)
				msgs = ((InternalEObject)newQueryTable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__QUERY_TABLE, null, msgs);
			msgs = basicSetQueryTable(newQueryTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__QUERY_TABLE, newQueryTable, newQueryTable));
	}

	public LuwCreateTableLikeElement getTable() {
		return table;
	}

	public NotificationChain basicSetTable(LuwCreateTableLikeElement newTable, NotificationChain msgs) {
		LuwCreateTableLikeElement oldTable = table;
		table = newTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE, oldTable, newTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTable(LuwCreateTableLikeElement newTable) {
		if (newTable != table) {
			NotificationChain msgs = null;
			if (table != null)
				msgs = ((InternalEObject)table).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE, null, msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE, null, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE, newTable, newTable));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE_NAME:
				return basicSetTableName(null, msgs);
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__QUERY_TABLE:
				return basicSetQueryTable(null, msgs);
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE:
				return basicSetTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE_NAME:
				return getTableName();
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__QUERY_TABLE:
				return getQueryTable();
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE:
				return getTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE_NAME:
				setTableName((LuwTwoPartNameElement)newValue);
				return;
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__QUERY_TABLE:
				setQueryTable((LuwCreateTableAsQueryElement)newValue);
				return;
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE:
				setTable((LuwCreateTableLikeElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE_NAME:
				setTableName((LuwTwoPartNameElement)null);
				return;
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__QUERY_TABLE:
				setQueryTable((LuwCreateTableAsQueryElement)null);
				return;
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE:
				setTable((LuwCreateTableLikeElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE_NAME:
				return tableName != null;
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__QUERY_TABLE:
				return queryTable != null;
			case DDLLUWPackage.LUW_CREATE_TABLE_STATEMENT__TABLE:
				return table != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwCreateTableStatementImpl
