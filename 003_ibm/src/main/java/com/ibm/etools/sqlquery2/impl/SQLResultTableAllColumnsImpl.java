package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLResultTableAllColumns;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableReference;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import java.util.Iterator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLResultTableAllColumns</b></em>'.
 * @generated
 */
public class SQLResultTableAllColumnsImpl extends SQLResultImpl implements SQLResultTableAllColumns {
	protected SQLTableReference tableReference;

	/**
	 * @generated
	 */
	public SQLResultTableAllColumnsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_RESULT_TABLE_ALL_COLUMNS;
	}

	public SQLTableReference getTableReference() {
		if (tableReference != null && tableReference.eIsProxy()) {
			InternalEObject oldTableReference = (InternalEObject)tableReference;
			tableReference = (SQLTableReference)eResolveProxy(oldTableReference);
			if (tableReference != oldTableReference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SQLQuery2Package.SQL_RESULT_TABLE_ALL_COLUMNS__TABLE_REFERENCE, oldTableReference, tableReference));
			}
		}
		return tableReference;
	}

	public SQLTableReference basicGetTableReference() {
		return tableReference;
	}

	public NotificationChain basicSetTableReference(SQLTableReference newTableReference, NotificationChain msgs) {
		SQLTableReference oldTableReference = tableReference;
		tableReference = newTableReference;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_RESULT_TABLE_ALL_COLUMNS__TABLE_REFERENCE, oldTableReference, newTableReference);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTableReference(SQLTableReference newTableReference) {
		if (newTableReference != tableReference) {
			NotificationChain msgs = null;
			if (tableReference != null)
				msgs = ((InternalEObject)tableReference).eInverseRemove(this, SQLQuery2Package.SQL_TABLE_REFERENCE__RESULT_ALL_COLUMNS, SQLTableReference.class, msgs);
			if (newTableReference != null)
				msgs = ((InternalEObject)newTableReference).eInverseAdd(this, SQLQuery2Package.SQL_TABLE_REFERENCE__RESULT_ALL_COLUMNS, SQLTableReference.class, msgs);
			msgs = basicSetTableReference(newTableReference, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_RESULT_TABLE_ALL_COLUMNS__TABLE_REFERENCE, newTableReference, newTableReference));
	}

	/**
	 * @generated NOT
	 */
	public String getSQL() {
		// With the default writing settings.
		return getSQL(null);
	}

	/**
	 * @generated NOT
	 */
	public String getSQL(SQLGenParms parms) {
		if (parms == null) parms = SQLGenParmsDefault.getDefault();
		StringBuffer b = new StringBuffer();
		if (getTableReference() != null) {
			String name = getTableReference() instanceof SQLTable && ((SQLTable) getTableReference()).getCorrelationName() != null
					&& ((SQLTable) getTableReference()).getCorrelationName().trim().length() > 0 ? ((SQLTable) getTableReference()).getCorrelationName() : getTableReference().getName();
			b.append(name).append(".");
		}
		return b.append("*").toString();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_RESULT_TABLE_ALL_COLUMNS__TABLE_REFERENCE:
				if (tableReference != null)
					msgs = ((InternalEObject)tableReference).eInverseRemove(this, SQLQuery2Package.SQL_TABLE_REFERENCE__RESULT_ALL_COLUMNS, SQLTableReference.class, msgs);
				return basicSetTableReference((SQLTableReference)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_RESULT_TABLE_ALL_COLUMNS__TABLE_REFERENCE:
				return basicSetTableReference(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_RESULT_TABLE_ALL_COLUMNS__TABLE_REFERENCE:
				if (resolve) return getTableReference();
				return basicGetTableReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_RESULT_TABLE_ALL_COLUMNS__TABLE_REFERENCE:
				setTableReference((SQLTableReference)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_RESULT_TABLE_ALL_COLUMNS__TABLE_REFERENCE:
				setTableReference((SQLTableReference)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_RESULT_TABLE_ALL_COLUMNS__TABLE_REFERENCE:
				return tableReference != null;
		}
		return super.eIsSet(featureID);
	}

} //SQLResultTableAllColumnsImpl
