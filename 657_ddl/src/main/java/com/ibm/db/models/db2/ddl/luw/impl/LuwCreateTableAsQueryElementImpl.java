package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwCreateAstWithColumnElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateSummaryWithColumnElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTableAsQueryElement;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwCreateTableAsQueryElement</b></em>'.
 * @generated
 */
public class LuwCreateTableAsQueryElementImpl extends SQLObjectImpl implements LuwCreateTableAsQueryElement {
	protected LuwCreateSummaryWithColumnElement summaryTable;

	protected LuwCreateAstWithColumnElement table;

	/**
	 * @generated
	 */
	public LuwCreateTableAsQueryElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_CREATE_TABLE_AS_QUERY_ELEMENT;
	}

	public LuwCreateSummaryWithColumnElement getSummaryTable() {
		return summaryTable;
	}

	public NotificationChain basicSetSummaryTable(LuwCreateSummaryWithColumnElement newSummaryTable, NotificationChain msgs) {
		LuwCreateSummaryWithColumnElement oldSummaryTable = summaryTable;
		summaryTable = newSummaryTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__SUMMARY_TABLE, oldSummaryTable, newSummaryTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSummaryTable(LuwCreateSummaryWithColumnElement newSummaryTable) {
		if (newSummaryTable != summaryTable) {
			NotificationChain msgs = null;
			if (summaryTable != null)
				msgs = ((InternalEObject)summaryTable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__SUMMARY_TABLE, null, msgs);
			if (newSummaryTable != null)
				msgs = ((InternalEObject)newSummaryTable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__SUMMARY_TABLE, null, msgs);
			msgs = basicSetSummaryTable(newSummaryTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__SUMMARY_TABLE, newSummaryTable, newSummaryTable));
	}

	public LuwCreateAstWithColumnElement getTable() {
		return table;
	}

	public NotificationChain basicSetTable(LuwCreateAstWithColumnElement newTable, NotificationChain msgs) {
		LuwCreateAstWithColumnElement oldTable = table;
		table = newTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__TABLE, oldTable, newTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTable(LuwCreateAstWithColumnElement newTable) {
		if (newTable != table) {
			NotificationChain msgs = null;
			if (table != null)
				msgs = ((InternalEObject)table).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__TABLE, null, msgs);
			if (newTable != null)
				msgs = ((InternalEObject)newTable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__TABLE, null, msgs);
			msgs = basicSetTable(newTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__TABLE, newTable, newTable));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__SUMMARY_TABLE:
				return basicSetSummaryTable(null, msgs);
			case DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__TABLE:
				return basicSetTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__SUMMARY_TABLE:
				return getSummaryTable();
			case DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__TABLE:
				return getTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__SUMMARY_TABLE:
				setSummaryTable((LuwCreateSummaryWithColumnElement)newValue);
				return;
			case DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__TABLE:
				setTable((LuwCreateAstWithColumnElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__SUMMARY_TABLE:
				setSummaryTable((LuwCreateSummaryWithColumnElement)null);
				return;
			case DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__TABLE:
				setTable((LuwCreateAstWithColumnElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__SUMMARY_TABLE:
				return summaryTable != null;
			case DDLLUWPackage.LUW_CREATE_TABLE_AS_QUERY_ELEMENT__TABLE:
				return table != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwCreateTableAsQueryElementImpl
