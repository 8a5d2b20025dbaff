/*
 * Models a complete query statement as an EMF object: a query-extended part plus an optional ORDER
 * BY list, rendered to SQL text by getSQL. Name and root handling are inherited from
 * SQLStatementImpl. The statement is contained by a root object, and it in turn acts as the
 * container of its query-extended object. setQueryExtended, eInverseAdd and eInverseRemove keep
 * this statement and the query-extended object pointing at each other, and they gather
 * notifications into one chain that is dispatched at the end. The reflective eGet, eSet, eUnset
 * and eIsSet route feature IDs to the typed accessors, including the inherited name and root.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLOrderByExpression;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryExtended;
import com.ibm.etools.sqlquery2.SQLQueryStatement;
import com.ibm.etools.sqlquery2.SQLRoot;

import java.util.Collection;
import java.util.ListIterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class SQLQueryStatementImpl extends SQLStatementImpl implements SQLQueryStatement {
	/**
	 * Must be set before getSQL runs, because getSQL calls into it without a null check. The other
	 * side records this statement as its container.
	 */
	protected SQLQueryExtended queryExtended = null;
	/**
	 * Created on first use. A null field is reported as unset by eIsSet, the same as an empty
	 * list.
	 */
	protected EList orderByClause = null;


	protected SQLQueryStatementImpl() {
		super();
	}

	public String getSQL() {
	    return getSQL(null);
	}

	/**
	 * Sets statement type "S" on parms before delegating, so both the query-extended text and the
	 * ORDER BY expressions are rendered with that type. When the caller passes its own parms, the
	 * type stays set on that object after the call. If the query renders as Q and the expressions
	 * as A and B, the result is Q, then the newline and indent from parms, then "ORDER BY A, B".
	 */
	public String getSQL(SQLGenParms parms) {
	    if (parms == null) parms = SQLGenParmsDefault.getDefault();
		parms.setStatementType("S");
		StringBuffer ssql= new StringBuffer();
		ssql.append(this.getQueryExtended().getSQL(parms));
		ListIterator it= this.getOrderByClause().listIterator();
		if (this.getOrderByClause().size()>0) {
			ssql.append(parms.getNewLine().concat(parms.getIndent()));
			ssql.append("ORDER BY ");
			while (it.hasNext()) {
				SQLOrderByExpression o= (SQLOrderByExpression) it.next();
				ssql.append(o.getSQL(parms));
				if (it.hasNext()) ssql.append(", ");
			}
		}
		return ssql.toString();
	}

	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLQueryStatement();
	}
	/* (non-Javadoc)
	* @see com.ibm.etools.sqlquery2.SQLQueryStatement#getQueryExtended()
	*/
	public SQLQueryExtended getQueryExtended() {
		return queryExtended;
	}

	public NotificationChain basicSetQueryExtended(SQLQueryExtended newQueryExtended, NotificationChain msgs) {
		SQLQueryExtended oldQueryExtended = queryExtended;
		queryExtended = newQueryExtended;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
				new ENotificationImpl(
					this,
					Notification.SET,
					SQLQuery2Package.SQL_QUERY_STATEMENT__QUERY_EXTENDED,
					oldQueryExtended,
					newQueryExtended);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	/* (non-Javadoc)
	* @see com.ibm.etools.sqlquery2.SQLQueryStatement#setQueryExtended(SQLQueryExtended)
	*/
	public void setQueryExtended(SQLQueryExtended newQueryExtended) {
		// Passes SQL_QUERY_EXTENDED__QUERY_STATEMENT as the opposite feature. On add,
		// SQLQueryExtendedImpl.eInverseAdd detaches the new object from any earlier container and
		// records this statement as its container. On remove, its eInverseRemove clears that
		// container. The notifications from both ends are then dispatched as one chain.
		if (newQueryExtended != queryExtended) {
			NotificationChain msgs = null;
			if (queryExtended != null)
				msgs =
					((InternalEObject) queryExtended).eInverseRemove(
						this,
						SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT,
						queryExtendedClass,
						msgs);
			if (newQueryExtended != null)
				msgs =
					((InternalEObject) newQueryExtended).eInverseAdd(
						this,
						SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT,
						queryExtendedClass,
						msgs);
			msgs = basicSetQueryExtended(newQueryExtended, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			if (eNotificationRequired())
				eNotify(
					new ENotificationImpl(
						this,
						Notification.SET,
						SQLQuery2Package.SQL_QUERY_STATEMENT__QUERY_EXTENDED,
						newQueryExtended,
						newQueryExtended));
		}
	}
	/* (non-Javadoc)
	* @see com.ibm.etools.sqlquery2.SQLQueryStatement#getOrderByClause()
	*/
	public EList getOrderByClause() {
		if (orderByClause == null) {
			// The list owns its ORDER BY expressions. Each added expression gets this statement as
			// its container, with 1 passed as the feature ID on the expression side.
			orderByClause =
				new EObjectContainmentWithInverseEList(
					orderByExpressionClass,
					this,
					SQLQuery2Package.SQL_QUERY_STATEMENT__ORDER_BY_CLAUSE,
					1);
		}
		return orderByClause;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
				// Joining a root first detaches this statement from any previous container.
				case SQLQuery2Package.SQL_QUERY_STATEMENT__ROOT :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, SQLQuery2Package.SQL_QUERY_STATEMENT__ROOT, msgs);
				case SQLQuery2Package.SQL_QUERY_STATEMENT__QUERY_EXTENDED :
					// Uses the negative-ID form, EOPPOSITE_FEATURE_BASE minus the feature ID, with
					// a null class. SQLQueryExtendedImpl.eInverseRemove then takes its negative
					// branch and clears its container under that ID.
					if (queryExtended != null)
						msgs =
							((InternalEObject) queryExtended).eInverseRemove(
								this,
								EOPPOSITE_FEATURE_BASE - SQLQuery2Package.SQL_QUERY_STATEMENT__QUERY_EXTENDED,
								null,
								msgs);
					return basicSetQueryExtended((SQLQueryExtended) otherEnd, msgs);
				case SQLQuery2Package.SQL_QUERY_STATEMENT__ORDER_BY_CLAUSE :
					return ((InternalEList) getOrderByClause()).basicAdd(otherEnd, msgs);
			}
			return eDynamicInverseAdd(otherEnd, featureID, inverseClass, msgs);
		} else {
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			// Each case clears only this side of the link, using the basic methods, so nothing
			// calls back to the end that started the removal.
			switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
				case SQLQuery2Package.SQL_QUERY_STATEMENT__ROOT :
					return eBasicSetContainer(null, SQLQuery2Package.SQL_QUERY_STATEMENT__ROOT, msgs);
				case SQLQuery2Package.SQL_QUERY_STATEMENT__QUERY_EXTENDED :
					return basicSetQueryExtended(null, msgs);
				case SQLQuery2Package.SQL_QUERY_STATEMENT__ORDER_BY_CLAUSE :
					return ((InternalEList) getOrderByClause()).basicRemove(otherEnd, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, inverseClass, msgs);
		} else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case SQLQuery2Package.SQL_QUERY_STATEMENT__ROOT :
					// Passes the literal 0 with rootClass as the root's feature ID, so the root
					// removes this statement from that feature of its own.
					return ((InternalEObject) eContainer).eInverseRemove(
						this,
						0,
						rootClass,
						msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		} else {
			return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
		}
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case SQLQuery2Package.SQL_QUERY_STATEMENT__NAME :
				return getName();
			case SQLQuery2Package.SQL_QUERY_STATEMENT__ROOT :
				return getRoot();
			case SQLQuery2Package.SQL_QUERY_STATEMENT__QUERY_EXTENDED :
				return getQueryExtended();
			case SQLQuery2Package.SQL_QUERY_STATEMENT__ORDER_BY_CLAUSE :
				return getOrderByClause();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case SQLQuery2Package.SQL_QUERY_STATEMENT__NAME :
				setName((String) newValue);
				return;
			case SQLQuery2Package.SQL_QUERY_STATEMENT__ROOT :
				setRoot((SQLRoot) newValue);
				return;
			case SQLQuery2Package.SQL_QUERY_STATEMENT__QUERY_EXTENDED :
				setQueryExtended((SQLQueryExtended) newValue);
				return;
			case SQLQuery2Package.SQL_QUERY_STATEMENT__ORDER_BY_CLAUSE :
				// Replaces the whole list. Clearing it detaches every old expression, then addAll
				// attaches each new one, so the value must be a Collection.
				getOrderByClause().clear();
				getOrderByClause().addAll((Collection) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case SQLQuery2Package.SQL_QUERY_STATEMENT__NAME :
				setName(NAME_EDEFAULT);
				return;
			case SQLQuery2Package.SQL_QUERY_STATEMENT__ROOT :
				setRoot((SQLRoot) null);
				return;
			case SQLQuery2Package.SQL_QUERY_STATEMENT__QUERY_EXTENDED :
				setQueryExtended((SQLQueryExtended) null);
				return;
			case SQLQuery2Package.SQL_QUERY_STATEMENT__ORDER_BY_CLAUSE :
				getOrderByClause().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case SQLQuery2Package.SQL_QUERY_STATEMENT__NAME :
				// The name counts as set when it differs from NAME_EDEFAULT. When the default is
				// null, any non-null name counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SQLQuery2Package.SQL_QUERY_STATEMENT__ROOT :
				return getRoot() != null;
			case SQLQuery2Package.SQL_QUERY_STATEMENT__QUERY_EXTENDED :
				return queryExtended != null;
			case SQLQuery2Package.SQL_QUERY_STATEMENT__ORDER_BY_CLAUSE :
				// A list that was accessed but is empty counts as unset.
				return orderByClause != null && !orderByClause.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}
	/**
	 * The related interfaces are loaded once, during class initialisation, for use as inverseClass
	 * arguments. A missing interface surfaces as NoClassDefFoundError, and class initialisation
	 * fails.
	 */
	static Class queryExtendedClass;
	static {
		Class theClass;
		try {
			theClass = Class.forName("com.ibm.etools.sqlquery2.SQLQueryExtended");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		queryExtendedClass = theClass;
	}

	static Class orderByExpressionClass;
	static {
		Class theClass;
		try {
			theClass = Class.forName("com.ibm.etools.sqlquery2.SQLOrderByExpression");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		orderByExpressionClass = theClass;
	}

	static Class rootClass;
	static {
		Class theClass;
		try {
			theClass = Class.forName("com.ibm.etools.sqlquery2.SQLRoot");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		rootClass = theClass;
	}

}
