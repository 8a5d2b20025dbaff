package com.ibm.etools.sqlquery.impl;

import com.ibm.etools.rdbschema.impl.RDBAbstractTableImpl;
import com.ibm.etools.sqlquery.RDBView;
import com.ibm.etools.sqlquery.SQLQuery;
import com.ibm.etools.sqlquery.SQLQueryPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RDBView</b></em>'.
 * @generated
 */
public class RDBViewImpl extends RDBAbstractTableImpl implements RDBView {
	protected SQLQuery query;

	/**
	 * @generated
	 */
	public RDBViewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQueryPackage.Literals.RDB_VIEW;
	}

	public SQLQuery getQuery() {
		return query;
	}

	public NotificationChain basicSetQuery(SQLQuery newQuery, NotificationChain msgs) {
		SQLQuery oldQuery = query;
		query = newQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQueryPackage.RDB_VIEW__QUERY, oldQuery, newQuery);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setQuery(SQLQuery newQuery) {
		if (newQuery != query) {
			NotificationChain msgs = null;
			if (query != null)
				msgs = ((InternalEObject)query).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - SQLQueryPackage.RDB_VIEW__QUERY, null, msgs);
			if (newQuery != null)
				msgs = ((InternalEObject)newQuery).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - SQLQueryPackage.RDB_VIEW__QUERY, null, msgs);
			msgs = basicSetQuery(newQuery, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQueryPackage.RDB_VIEW__QUERY, newQuery, newQuery));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQueryPackage.RDB_VIEW__QUERY:
				return basicSetQuery(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQueryPackage.RDB_VIEW__QUERY:
				return getQuery();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQueryPackage.RDB_VIEW__QUERY:
				setQuery((SQLQuery)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQueryPackage.RDB_VIEW__QUERY:
				setQuery((SQLQuery)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQueryPackage.RDB_VIEW__QUERY:
				return query != null;
		}
		return super.eIsSet(featureID);
	}

} //RDBViewImpl
