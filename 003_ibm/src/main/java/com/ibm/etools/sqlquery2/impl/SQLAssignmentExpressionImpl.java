package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLQuery;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableReference;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import java.util.Collection;
import java.util.Iterator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SQLAssignmentExpression</b></em>'.
 * @generated
 */
public class SQLAssignmentExpressionImpl extends EObjectImpl implements SQLAssignmentExpression {
	protected EList columns;

	protected SQLQuery query;

	protected EList expressions;

	/**
	 * @generated
	 */
	public SQLAssignmentExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_ASSIGNMENT_EXPRESSION;
	}

	public SQLUpdateStatement getUpdateStatement() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__UPDATE_STATEMENT) return null;
		return (SQLUpdateStatement)eInternalContainer();
	}

	public NotificationChain basicSetUpdateStatement(SQLUpdateStatement newUpdateStatement, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newUpdateStatement, SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__UPDATE_STATEMENT, msgs);
		return msgs;
	}

	public void setUpdateStatement(SQLUpdateStatement newUpdateStatement) {
		if (newUpdateStatement != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__UPDATE_STATEMENT && newUpdateStatement != null)) {
			if (EcoreUtil.isAncestor(this, newUpdateStatement))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newUpdateStatement != null)
				msgs = ((InternalEObject)newUpdateStatement).eInverseAdd(this, SQLQuery2Package.SQL_UPDATE_STATEMENT__ASSIGNMENT_CLAUSE, SQLUpdateStatement.class, msgs);
			msgs = basicSetUpdateStatement(newUpdateStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__UPDATE_STATEMENT, newUpdateStatement, newUpdateStatement));
	}

	public EList getColumns() {
		if (columns == null) {
			columns = new EObjectContainmentWithInverseEList<SQLValueExpressionColumn>(SQLValueExpressionColumn.class, this, SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__COLUMNS, SQLQuery2Package.SQL_VALUE_EXPRESSION_COLUMN__COLUMNS_ASSIGNMENT);
		}
		return columns;
	}

	public SQLQuery getQuery() {
		return query;
	}

	public NotificationChain basicSetQuery(SQLQuery newQuery, NotificationChain msgs) {
		SQLQuery oldQuery = query;
		query = newQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__QUERY, oldQuery, newQuery);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setQuery(SQLQuery newQuery) {
		if (newQuery != query) {
			NotificationChain msgs = null;
			if (query != null)
				msgs = ((InternalEObject)query).eInverseRemove(this, SQLQuery2Package.SQL_QUERY__ASSIGNMENT, SQLQuery.class, msgs);
			if (newQuery != null)
				msgs = ((InternalEObject)newQuery).eInverseAdd(this, SQLQuery2Package.SQL_QUERY__ASSIGNMENT, SQLQuery.class, msgs);
			msgs = basicSetQuery(newQuery, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__QUERY, newQuery, newQuery));
	}

	public EList getExpressions() {
		if (expressions == null) {
			expressions = new EObjectContainmentWithInverseEList<SQLValueExpression>(SQLValueExpression.class, this, SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__EXPRESSIONS, SQLQuery2Package.SQL_VALUE_EXPRESSION__ASSIGNMENT);
		}
		return expressions;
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
		boolean many = getColumns().size() > 1;
		if (many) b.append("(");
		for (Iterator it = getColumns().iterator(); it.hasNext();) {
			b.append(((SQLValueExpressionColumn) it.next()).getSQL(parms));
			if (it.hasNext()) b.append(", ");
		}
		if (many) b.append(")");
		b.append(" = ");
		if (getQuery() != null) b.append("(").append(getQuery().getSQL(parms)).append(")");
		else {
			if (getExpressions().size() > 1) b.append("(");
			for (Iterator it = getExpressions().iterator(); it.hasNext();) {
				b.append(((SQLValueExpression) it.next()).getSQL(parms));
				if (it.hasNext()) b.append(", ");
			}
			if (getExpressions().size() > 1) b.append(")");
		}
		return b.toString();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__UPDATE_STATEMENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetUpdateStatement((SQLUpdateStatement)otherEnd, msgs);
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__COLUMNS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getColumns()).basicAdd(otherEnd, msgs);
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__QUERY:
				if (query != null)
					msgs = ((InternalEObject)query).eInverseRemove(this, SQLQuery2Package.SQL_QUERY__ASSIGNMENT, SQLQuery.class, msgs);
				return basicSetQuery((SQLQuery)otherEnd, msgs);
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__EXPRESSIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getExpressions()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__UPDATE_STATEMENT:
				return basicSetUpdateStatement(null, msgs);
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__COLUMNS:
				return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__QUERY:
				return basicSetQuery(null, msgs);
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__EXPRESSIONS:
				return ((InternalEList<?>)getExpressions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__UPDATE_STATEMENT:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_UPDATE_STATEMENT__ASSIGNMENT_CLAUSE, SQLUpdateStatement.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__UPDATE_STATEMENT:
				return getUpdateStatement();
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__COLUMNS:
				return getColumns();
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__QUERY:
				return getQuery();
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__EXPRESSIONS:
				return getExpressions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__UPDATE_STATEMENT:
				setUpdateStatement((SQLUpdateStatement)newValue);
				return;
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__COLUMNS:
				getColumns().clear();
				getColumns().addAll((Collection<? extends SQLValueExpressionColumn>)newValue);
				return;
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__QUERY:
				setQuery((SQLQuery)newValue);
				return;
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__EXPRESSIONS:
				getExpressions().clear();
				getExpressions().addAll((Collection<? extends SQLValueExpression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__UPDATE_STATEMENT:
				setUpdateStatement((SQLUpdateStatement)null);
				return;
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__COLUMNS:
				getColumns().clear();
				return;
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__QUERY:
				setQuery((SQLQuery)null);
				return;
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__EXPRESSIONS:
				getExpressions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__UPDATE_STATEMENT:
				return getUpdateStatement() != null;
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__COLUMNS:
				return columns != null && !columns.isEmpty();
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__QUERY:
				return query != null;
			case SQLQuery2Package.SQL_ASSIGNMENT_EXPRESSION__EXPRESSIONS:
				return expressions != null && !expressions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SQLAssignmentExpressionImpl
