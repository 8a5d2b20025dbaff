package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryValues;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableReference;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import com.ibm.etools.sqlquery2.SQLValuesRow;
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
 * An implementation of the model object '<em><b>SQLValuesRow</b></em>'.
 * @generated
 */
public class SQLValuesRowImpl extends EObjectImpl implements SQLValuesRow {
	protected EList expressions;

	/**
	 * @generated
	 */
	public SQLValuesRowImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_VALUES_ROW;
	}

	public SQLInsertStatement getInsertStatement() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_VALUES_ROW__INSERT_STATEMENT) return null;
		return (SQLInsertStatement)eInternalContainer();
	}

	public NotificationChain basicSetInsertStatement(SQLInsertStatement newInsertStatement, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newInsertStatement, SQLQuery2Package.SQL_VALUES_ROW__INSERT_STATEMENT, msgs);
		return msgs;
	}

	public void setInsertStatement(SQLInsertStatement newInsertStatement) {
		if (newInsertStatement != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_VALUES_ROW__INSERT_STATEMENT && newInsertStatement != null)) {
			if (EcoreUtil.isAncestor(this, newInsertStatement))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newInsertStatement != null)
				msgs = ((InternalEObject)newInsertStatement).eInverseAdd(this, SQLQuery2Package.SQL_INSERT_STATEMENT__INSERT_ROWS, SQLInsertStatement.class, msgs);
			msgs = basicSetInsertStatement(newInsertStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_VALUES_ROW__INSERT_STATEMENT, newInsertStatement, newInsertStatement));
	}

	public EList getExpressions() {
		if (expressions == null) {
			expressions = new EObjectContainmentWithInverseEList<SQLValueExpression>(SQLValueExpression.class, this, SQLQuery2Package.SQL_VALUES_ROW__EXPRESSIONS, SQLQuery2Package.SQL_VALUE_EXPRESSION__VALUE_ROW);
		}
		return expressions;
	}

	public SQLQueryValues getQueryValues() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_VALUES_ROW__QUERY_VALUES) return null;
		return (SQLQueryValues)eInternalContainer();
	}

	public NotificationChain basicSetQueryValues(SQLQueryValues newQueryValues, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newQueryValues, SQLQuery2Package.SQL_VALUES_ROW__QUERY_VALUES, msgs);
		return msgs;
	}

	public void setQueryValues(SQLQueryValues newQueryValues) {
		if (newQueryValues != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_VALUES_ROW__QUERY_VALUES && newQueryValues != null)) {
			if (EcoreUtil.isAncestor(this, newQueryValues))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newQueryValues != null)
				msgs = ((InternalEObject)newQueryValues).eInverseAdd(this, SQLQuery2Package.SQL_QUERY_VALUES__VALUE_ROWS, SQLQueryValues.class, msgs);
			msgs = basicSetQueryValues(newQueryValues, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_VALUES_ROW__QUERY_VALUES, newQueryValues, newQueryValues));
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
		b.append("(");
		for (Iterator it = getExpressions().iterator(); it.hasNext();) {
			b.append(((SQLValueExpression) it.next()).getSQL(parms));
			if (it.hasNext()) b.append(", ");
		}
		return b.append(")").toString();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_VALUES_ROW__INSERT_STATEMENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetInsertStatement((SQLInsertStatement)otherEnd, msgs);
			case SQLQuery2Package.SQL_VALUES_ROW__EXPRESSIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getExpressions()).basicAdd(otherEnd, msgs);
			case SQLQuery2Package.SQL_VALUES_ROW__QUERY_VALUES:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetQueryValues((SQLQueryValues)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_VALUES_ROW__INSERT_STATEMENT:
				return basicSetInsertStatement(null, msgs);
			case SQLQuery2Package.SQL_VALUES_ROW__EXPRESSIONS:
				return ((InternalEList<?>)getExpressions()).basicRemove(otherEnd, msgs);
			case SQLQuery2Package.SQL_VALUES_ROW__QUERY_VALUES:
				return basicSetQueryValues(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SQLQuery2Package.SQL_VALUES_ROW__INSERT_STATEMENT:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_INSERT_STATEMENT__INSERT_ROWS, SQLInsertStatement.class, msgs);
			case SQLQuery2Package.SQL_VALUES_ROW__QUERY_VALUES:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_QUERY_VALUES__VALUE_ROWS, SQLQueryValues.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_VALUES_ROW__INSERT_STATEMENT:
				return getInsertStatement();
			case SQLQuery2Package.SQL_VALUES_ROW__EXPRESSIONS:
				return getExpressions();
			case SQLQuery2Package.SQL_VALUES_ROW__QUERY_VALUES:
				return getQueryValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_VALUES_ROW__INSERT_STATEMENT:
				setInsertStatement((SQLInsertStatement)newValue);
				return;
			case SQLQuery2Package.SQL_VALUES_ROW__EXPRESSIONS:
				getExpressions().clear();
				getExpressions().addAll((Collection<? extends SQLValueExpression>)newValue);
				return;
			case SQLQuery2Package.SQL_VALUES_ROW__QUERY_VALUES:
				setQueryValues((SQLQueryValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_VALUES_ROW__INSERT_STATEMENT:
				setInsertStatement((SQLInsertStatement)null);
				return;
			case SQLQuery2Package.SQL_VALUES_ROW__EXPRESSIONS:
				getExpressions().clear();
				return;
			case SQLQuery2Package.SQL_VALUES_ROW__QUERY_VALUES:
				setQueryValues((SQLQueryValues)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_VALUES_ROW__INSERT_STATEMENT:
				return getInsertStatement() != null;
			case SQLQuery2Package.SQL_VALUES_ROW__EXPRESSIONS:
				return expressions != null && !expressions.isEmpty();
			case SQLQuery2Package.SQL_VALUES_ROW__QUERY_VALUES:
				return getQueryValues() != null;
		}
		return super.eIsSet(featureID);
	}

} //SQLValuesRowImpl
