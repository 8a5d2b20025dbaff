package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLCursorReference;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLSearchCondition;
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
 * An implementation of the model object '<em><b>SQLDeleteStatement</b></em>'.
 * @generated
 */
public class SQLDeleteStatementImpl extends SQLStatementImpl implements SQLDeleteStatement {
	protected SQLCursorReference whereCurrentOfClause;

	protected SQLSearchCondition whereClause;

	protected SQLTable fromTable;

	/**
	 * @generated
	 */
	public SQLDeleteStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_DELETE_STATEMENT;
	}

	public SQLCursorReference getWhereCurrentOfClause() {
		return whereCurrentOfClause;
	}

	public NotificationChain basicSetWhereCurrentOfClause(SQLCursorReference newWhereCurrentOfClause, NotificationChain msgs) {
		SQLCursorReference oldWhereCurrentOfClause = whereCurrentOfClause;
		whereCurrentOfClause = newWhereCurrentOfClause;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CURRENT_OF_CLAUSE, oldWhereCurrentOfClause, newWhereCurrentOfClause);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setWhereCurrentOfClause(SQLCursorReference newWhereCurrentOfClause) {
		if (newWhereCurrentOfClause != whereCurrentOfClause) {
			NotificationChain msgs = null;
			if (whereCurrentOfClause != null)
				msgs = ((InternalEObject)whereCurrentOfClause).eInverseRemove(this, SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT, SQLCursorReference.class, msgs);
			if (newWhereCurrentOfClause != null)
				msgs = ((InternalEObject)newWhereCurrentOfClause).eInverseAdd(this, SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT, SQLCursorReference.class, msgs);
			msgs = basicSetWhereCurrentOfClause(newWhereCurrentOfClause, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CURRENT_OF_CLAUSE, newWhereCurrentOfClause, newWhereCurrentOfClause));
	}

	public SQLSearchCondition getWhereClause() {
		return whereClause;
	}

	public NotificationChain basicSetWhereClause(SQLSearchCondition newWhereClause, NotificationChain msgs) {
		SQLSearchCondition oldWhereClause = whereClause;
		whereClause = newWhereClause;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CLAUSE, oldWhereClause, newWhereClause);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setWhereClause(SQLSearchCondition newWhereClause) {
		if (newWhereClause != whereClause) {
			NotificationChain msgs = null;
			if (whereClause != null)
				msgs = ((InternalEObject)whereClause).eInverseRemove(this, SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT, SQLSearchCondition.class, msgs);
			if (newWhereClause != null)
				msgs = ((InternalEObject)newWhereClause).eInverseAdd(this, SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT, SQLSearchCondition.class, msgs);
			msgs = basicSetWhereClause(newWhereClause, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CLAUSE, newWhereClause, newWhereClause));
	}

	public SQLTable getFromTable() {
		return fromTable;
	}

	public NotificationChain basicSetFromTable(SQLTable newFromTable, NotificationChain msgs) {
		SQLTable oldFromTable = fromTable;
		fromTable = newFromTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_DELETE_STATEMENT__FROM_TABLE, oldFromTable, newFromTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFromTable(SQLTable newFromTable) {
		if (newFromTable != fromTable) {
			NotificationChain msgs = null;
			if (fromTable != null)
				msgs = ((InternalEObject)fromTable).eInverseRemove(this, SQLQuery2Package.SQL_TABLE__DELETE_STATEMENT, SQLTable.class, msgs);
			if (newFromTable != null)
				msgs = ((InternalEObject)newFromTable).eInverseAdd(this, SQLQuery2Package.SQL_TABLE__DELETE_STATEMENT, SQLTable.class, msgs);
			msgs = basicSetFromTable(newFromTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_DELETE_STATEMENT__FROM_TABLE, newFromTable, newFromTable));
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
		parms.setStatementType("D"); //$NON-NLS-1$
		b.append("DELETE FROM ").append((getFromTable() == null ? "" : getFromTable().getSQL(parms)));
		if (getWhereClause() != null) b.append(parms.getNewLine().concat(parms.getIndent())).append("WHERE ").append(getWhereClause().getSQL(parms));
		return b.toString();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CURRENT_OF_CLAUSE:
				if (whereCurrentOfClause != null)
					msgs = ((InternalEObject)whereCurrentOfClause).eInverseRemove(this, SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT, SQLCursorReference.class, msgs);
				return basicSetWhereCurrentOfClause((SQLCursorReference)otherEnd, msgs);
			case SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CLAUSE:
				if (whereClause != null)
					msgs = ((InternalEObject)whereClause).eInverseRemove(this, SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT, SQLSearchCondition.class, msgs);
				return basicSetWhereClause((SQLSearchCondition)otherEnd, msgs);
			case SQLQuery2Package.SQL_DELETE_STATEMENT__FROM_TABLE:
				if (fromTable != null)
					msgs = ((InternalEObject)fromTable).eInverseRemove(this, SQLQuery2Package.SQL_TABLE__DELETE_STATEMENT, SQLTable.class, msgs);
				return basicSetFromTable((SQLTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CURRENT_OF_CLAUSE:
				return basicSetWhereCurrentOfClause(null, msgs);
			case SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CLAUSE:
				return basicSetWhereClause(null, msgs);
			case SQLQuery2Package.SQL_DELETE_STATEMENT__FROM_TABLE:
				return basicSetFromTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CURRENT_OF_CLAUSE:
				return getWhereCurrentOfClause();
			case SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CLAUSE:
				return getWhereClause();
			case SQLQuery2Package.SQL_DELETE_STATEMENT__FROM_TABLE:
				return getFromTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CURRENT_OF_CLAUSE:
				setWhereCurrentOfClause((SQLCursorReference)newValue);
				return;
			case SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CLAUSE:
				setWhereClause((SQLSearchCondition)newValue);
				return;
			case SQLQuery2Package.SQL_DELETE_STATEMENT__FROM_TABLE:
				setFromTable((SQLTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CURRENT_OF_CLAUSE:
				setWhereCurrentOfClause((SQLCursorReference)null);
				return;
			case SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CLAUSE:
				setWhereClause((SQLSearchCondition)null);
				return;
			case SQLQuery2Package.SQL_DELETE_STATEMENT__FROM_TABLE:
				setFromTable((SQLTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CURRENT_OF_CLAUSE:
				return whereCurrentOfClause != null;
			case SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CLAUSE:
				return whereClause != null;
			case SQLQuery2Package.SQL_DELETE_STATEMENT__FROM_TABLE:
				return fromTable != null;
		}
		return super.eIsSet(featureID);
	}

} //SQLDeleteStatementImpl
