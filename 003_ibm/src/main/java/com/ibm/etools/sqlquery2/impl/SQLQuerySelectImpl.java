package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLHostVariable;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLSearchCondition;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableReference;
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
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SQLQuerySelect</b></em>'.
 * @generated
 */
public class SQLQuerySelectImpl extends SQLQueryImpl implements SQLQuerySelect {
	protected static final boolean DISTINCT_EDEFAULT = false;

	protected boolean distinct = DISTINCT_EDEFAULT;

	protected SQLSearchCondition havingClause;

	protected SQLSearchCondition whereClause;

	protected EList groupByClause;

	protected EList selectClause;

	protected EList fromClause;

	protected EList intoClause;

	/**
	 * @generated
	 */
	public SQLQuerySelectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_QUERY_SELECT;
	}

	public boolean isDistinct() {
		return distinct;
	}

	public void setDistinct(boolean newDistinct) {
		boolean oldDistinct = distinct;
		distinct = newDistinct;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_QUERY_SELECT__DISTINCT, oldDistinct, distinct));
	}

	public SQLSearchCondition getHavingClause() {
		return havingClause;
	}

	public NotificationChain basicSetHavingClause(SQLSearchCondition newHavingClause, NotificationChain msgs) {
		SQLSearchCondition oldHavingClause = havingClause;
		havingClause = newHavingClause;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_QUERY_SELECT__HAVING_CLAUSE, oldHavingClause, newHavingClause);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setHavingClause(SQLSearchCondition newHavingClause) {
		if (newHavingClause != havingClause) {
			NotificationChain msgs = null;
			if (havingClause != null)
				msgs = ((InternalEObject)havingClause).eInverseRemove(this, SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING, SQLSearchCondition.class, msgs);
			if (newHavingClause != null)
				msgs = ((InternalEObject)newHavingClause).eInverseAdd(this, SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING, SQLSearchCondition.class, msgs);
			msgs = basicSetHavingClause(newHavingClause, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_QUERY_SELECT__HAVING_CLAUSE, newHavingClause, newHavingClause));
	}

	public SQLSearchCondition getWhereClause() {
		return whereClause;
	}

	public NotificationChain basicSetWhereClause(SQLSearchCondition newWhereClause, NotificationChain msgs) {
		SQLSearchCondition oldWhereClause = whereClause;
		whereClause = newWhereClause;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_QUERY_SELECT__WHERE_CLAUSE, oldWhereClause, newWhereClause);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setWhereClause(SQLSearchCondition newWhereClause) {
		if (newWhereClause != whereClause) {
			NotificationChain msgs = null;
			if (whereClause != null)
				msgs = ((InternalEObject)whereClause).eInverseRemove(this, SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE, SQLSearchCondition.class, msgs);
			if (newWhereClause != null)
				msgs = ((InternalEObject)newWhereClause).eInverseAdd(this, SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE, SQLSearchCondition.class, msgs);
			msgs = basicSetWhereClause(newWhereClause, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_QUERY_SELECT__WHERE_CLAUSE, newWhereClause, newWhereClause));
	}

	public EList getGroupByClause() {
		if (groupByClause == null) {
			groupByClause = new EObjectContainmentWithInverseEList<SQLGroupBySpecification>(SQLGroupBySpecification.class, this, SQLQuery2Package.SQL_QUERY_SELECT__GROUP_BY_CLAUSE, SQLQuery2Package.SQL_GROUP_BY_SPECIFICATION__QUERY_SELECT);
		}
		return groupByClause;
	}

	public EList getSelectClause() {
		if (selectClause == null) {
			selectClause = new EObjectContainmentWithInverseEList<SQLResult>(SQLResult.class, this, SQLQuery2Package.SQL_QUERY_SELECT__SELECT_CLAUSE, SQLQuery2Package.SQL_RESULT__QUERY_SELECT);
		}
		return selectClause;
	}

	public EList getFromClause() {
		if (fromClause == null) {
			fromClause = new EObjectContainmentWithInverseEList<SQLTableReference>(SQLTableReference.class, this, SQLQuery2Package.SQL_QUERY_SELECT__FROM_CLAUSE, SQLQuery2Package.SQL_TABLE_REFERENCE__QUERY_SELECT);
		}
		return fromClause;
	}

	public EList getIntoClause() {
		if (intoClause == null) {
			intoClause = new EObjectContainmentWithInverseEList<SQLHostVariable>(SQLHostVariable.class, this, SQLQuery2Package.SQL_QUERY_SELECT__INTO_CLAUSE, SQLQuery2Package.SQL_HOST_VARIABLE__QUERY_SELECT);
		}
		return intoClause;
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
		parms.setStatementType("S"); //$NON-NLS-1$
		b.append(isDistinct() ? "SELECT DISTINCT " : "SELECT ");
		if (getSelectClause().isEmpty()) b.append("*");
		for (Iterator it = getSelectClause().iterator(); it.hasNext();) {
			b.append(((SQLResult) it.next()).getSQL(parms));
			if (it.hasNext()) b.append(", ");
		}
		if (!getIntoClause().isEmpty()) {
			b.append(parms.getNewLine().concat(parms.getIndent())).append("INTO ");
			for (Iterator it = getIntoClause().iterator(); it.hasNext();) {
				b.append(((SQLHostVariable) it.next()).getName());
				if (it.hasNext()) b.append(", ");
			}
		}
		if (!getFromClause().isEmpty()) {
			b.append(parms.getNewLine().concat(parms.getIndent())).append("FROM ");
			for (Iterator it = getFromClause().iterator(); it.hasNext();) {
				b.append(((SQLTableReference) it.next()).getSQL(parms));
				if (it.hasNext()) b.append(", ");
			}
		}
		if (getWhereClause() != null) b.append(parms.getNewLine().concat(parms.getIndent())).append("WHERE ").append(getWhereClause().getSQL(parms));
		if (!getGroupByClause().isEmpty()) {
			b.append(parms.getNewLine().concat(parms.getIndent())).append("GROUP BY ");
			for (Iterator it = getGroupByClause().iterator(); it.hasNext();) {
				b.append(((SQLGroupBySpecification) it.next()).getSQL(parms));
				if (it.hasNext()) b.append(", ");
			}
		}
		if (getHavingClause() != null) b.append(parms.getNewLine().concat(parms.getIndent())).append("HAVING ").append(getHavingClause().getSQL(parms));
		return b.toString();
	}

	/**
	 * Its own features by their IDs; the inherited ones by the supertype, which dispatches by feature.
	 * @generated NOT
	 */
	@Override
	public Object eGet(org.eclipse.emf.ecore.EStructuralFeature eFeature, boolean resolve) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		return featureID >= SQLQuery2Package.SQL_QUERY_FEATURE_COUNT ? eGet(featureID, resolve, true) : super.eGet(eFeature, resolve);
	}

	@Override
	public void eSet(org.eclipse.emf.ecore.EStructuralFeature eFeature, Object newValue) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		if (featureID >= SQLQuery2Package.SQL_QUERY_FEATURE_COUNT) eSet(featureID, newValue); else super.eSet(eFeature, newValue);
	}

	@Override
	public void eUnset(org.eclipse.emf.ecore.EStructuralFeature eFeature) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		if (featureID >= SQLQuery2Package.SQL_QUERY_FEATURE_COUNT) eUnset(featureID); else super.eUnset(eFeature);
	}

	@Override
	public boolean eIsSet(org.eclipse.emf.ecore.EStructuralFeature eFeature) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		return featureID >= SQLQuery2Package.SQL_QUERY_FEATURE_COUNT ? eIsSet(featureID) : super.eIsSet(eFeature);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_QUERY_SELECT__HAVING_CLAUSE:
				if (havingClause != null)
					msgs = ((InternalEObject)havingClause).eInverseRemove(this, SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING, SQLSearchCondition.class, msgs);
				return basicSetHavingClause((SQLSearchCondition)otherEnd, msgs);
			case SQLQuery2Package.SQL_QUERY_SELECT__WHERE_CLAUSE:
				if (whereClause != null)
					msgs = ((InternalEObject)whereClause).eInverseRemove(this, SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE, SQLSearchCondition.class, msgs);
				return basicSetWhereClause((SQLSearchCondition)otherEnd, msgs);
			case SQLQuery2Package.SQL_QUERY_SELECT__GROUP_BY_CLAUSE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getGroupByClause()).basicAdd(otherEnd, msgs);
			case SQLQuery2Package.SQL_QUERY_SELECT__SELECT_CLAUSE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSelectClause()).basicAdd(otherEnd, msgs);
			case SQLQuery2Package.SQL_QUERY_SELECT__FROM_CLAUSE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getFromClause()).basicAdd(otherEnd, msgs);
			case SQLQuery2Package.SQL_QUERY_SELECT__INTO_CLAUSE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getIntoClause()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_QUERY_SELECT__HAVING_CLAUSE:
				return basicSetHavingClause(null, msgs);
			case SQLQuery2Package.SQL_QUERY_SELECT__WHERE_CLAUSE:
				return basicSetWhereClause(null, msgs);
			case SQLQuery2Package.SQL_QUERY_SELECT__GROUP_BY_CLAUSE:
				return ((InternalEList<?>)getGroupByClause()).basicRemove(otherEnd, msgs);
			case SQLQuery2Package.SQL_QUERY_SELECT__SELECT_CLAUSE:
				return ((InternalEList<?>)getSelectClause()).basicRemove(otherEnd, msgs);
			case SQLQuery2Package.SQL_QUERY_SELECT__FROM_CLAUSE:
				return ((InternalEList<?>)getFromClause()).basicRemove(otherEnd, msgs);
			case SQLQuery2Package.SQL_QUERY_SELECT__INTO_CLAUSE:
				return ((InternalEList<?>)getIntoClause()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_QUERY_SELECT__DISTINCT:
				return isDistinct();
			case SQLQuery2Package.SQL_QUERY_SELECT__HAVING_CLAUSE:
				return getHavingClause();
			case SQLQuery2Package.SQL_QUERY_SELECT__WHERE_CLAUSE:
				return getWhereClause();
			case SQLQuery2Package.SQL_QUERY_SELECT__GROUP_BY_CLAUSE:
				return getGroupByClause();
			case SQLQuery2Package.SQL_QUERY_SELECT__SELECT_CLAUSE:
				return getSelectClause();
			case SQLQuery2Package.SQL_QUERY_SELECT__FROM_CLAUSE:
				return getFromClause();
			case SQLQuery2Package.SQL_QUERY_SELECT__INTO_CLAUSE:
				return getIntoClause();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_QUERY_SELECT__DISTINCT:
				setDistinct((Boolean)newValue);
				return;
			case SQLQuery2Package.SQL_QUERY_SELECT__HAVING_CLAUSE:
				setHavingClause((SQLSearchCondition)newValue);
				return;
			case SQLQuery2Package.SQL_QUERY_SELECT__WHERE_CLAUSE:
				setWhereClause((SQLSearchCondition)newValue);
				return;
			case SQLQuery2Package.SQL_QUERY_SELECT__GROUP_BY_CLAUSE:
				getGroupByClause().clear();
				getGroupByClause().addAll((Collection<? extends SQLGroupBySpecification>)newValue);
				return;
			case SQLQuery2Package.SQL_QUERY_SELECT__SELECT_CLAUSE:
				getSelectClause().clear();
				getSelectClause().addAll((Collection<? extends SQLResult>)newValue);
				return;
			case SQLQuery2Package.SQL_QUERY_SELECT__FROM_CLAUSE:
				getFromClause().clear();
				getFromClause().addAll((Collection<? extends SQLTableReference>)newValue);
				return;
			case SQLQuery2Package.SQL_QUERY_SELECT__INTO_CLAUSE:
				getIntoClause().clear();
				getIntoClause().addAll((Collection<? extends SQLHostVariable>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_QUERY_SELECT__DISTINCT:
				setDistinct(DISTINCT_EDEFAULT);
				return;
			case SQLQuery2Package.SQL_QUERY_SELECT__HAVING_CLAUSE:
				setHavingClause((SQLSearchCondition)null);
				return;
			case SQLQuery2Package.SQL_QUERY_SELECT__WHERE_CLAUSE:
				setWhereClause((SQLSearchCondition)null);
				return;
			case SQLQuery2Package.SQL_QUERY_SELECT__GROUP_BY_CLAUSE:
				getGroupByClause().clear();
				return;
			case SQLQuery2Package.SQL_QUERY_SELECT__SELECT_CLAUSE:
				getSelectClause().clear();
				return;
			case SQLQuery2Package.SQL_QUERY_SELECT__FROM_CLAUSE:
				getFromClause().clear();
				return;
			case SQLQuery2Package.SQL_QUERY_SELECT__INTO_CLAUSE:
				getIntoClause().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_QUERY_SELECT__DISTINCT:
				return distinct != DISTINCT_EDEFAULT;
			case SQLQuery2Package.SQL_QUERY_SELECT__HAVING_CLAUSE:
				return havingClause != null;
			case SQLQuery2Package.SQL_QUERY_SELECT__WHERE_CLAUSE:
				return whereClause != null;
			case SQLQuery2Package.SQL_QUERY_SELECT__GROUP_BY_CLAUSE:
				return groupByClause != null && !groupByClause.isEmpty();
			case SQLQuery2Package.SQL_QUERY_SELECT__SELECT_CLAUSE:
				return selectClause != null && !selectClause.isEmpty();
			case SQLQuery2Package.SQL_QUERY_SELECT__FROM_CLAUSE:
				return fromClause != null && !fromClause.isEmpty();
			case SQLQuery2Package.SQL_QUERY_SELECT__INTO_CLAUSE:
				return intoClause != null && !intoClause.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (distinct: ");
		result.append(distinct);
		result.append(')');
		return result.toString();
	}

} //SQLQuerySelectImpl
