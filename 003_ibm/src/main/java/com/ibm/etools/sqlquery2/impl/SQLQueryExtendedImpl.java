/*
 * Models a query combined with an optional WITH clause as an EMF object, and renders it as SQL
 * text: the contained query's SQL first, then " WITH " and the with-tables separated by commas.
 * The object sits in at most one container at a time, either an insert statement or a query
 * statement, and the inherited eContainer and eContainerFeatureID record which one. The setters,
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainer work together to keep both ends of
 * each bidirectional link consistent. They collect change notifications in a NotificationChain
 * that is dispatched once, after every link has been updated. The reflective eGet, eSet, eUnset
 * and eIsSet route feature IDs to the typed accessors.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLQuery;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryExtended;
import com.ibm.etools.sqlquery2.SQLQueryStatement;
import com.ibm.etools.sqlquery2.SQLTableWithTable;

import java.util.Collection;
import java.util.ListIterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class SQLQueryExtendedImpl extends EObjectImpl implements SQLQueryExtended {
	/**
	 * Created on first use by getWithClause. A null field means the list was never accessed, and
	 * eIsSet treats that the same as an empty list.
	 */
	protected EList withClause = null;
	/**
	 * Kept in step with the query's own back reference by setQuery and by the QUERY cases of
	 * eInverseAdd and eInverseRemove. getSQL dereferences it without a check, so it must be set
	 * before any rendering.
	 */
	protected SQLQuery query = null;


	protected SQLQueryExtendedImpl() {
		super();
	}

	public String getSQL() {
	    return getSQL(null);
	}

	/**
	 * A null parms falls back to the settings from SQLGenParmsDefault.getDefault(), and those
	 * settings are passed unchanged to the query and to each with-table. If the query renders as Q
	 * and two with-tables render as A and B, the result is "Q WITH A, B". With an empty with-list
	 * the result is just Q, and no WITH keyword is added.
	 */
	public String getSQL(SQLGenParms parms) {
	    if (parms == null) parms = SQLGenParmsDefault.getDefault();
		StringBuffer xsql= new StringBuffer();
		xsql.append(this.getQuery().getSQL(parms));
		ListIterator it= getWithClause().listIterator();
		if (this.getWithClause().size()>0) {
			xsql.append(" WITH ");
			while (it.hasNext()) {
				SQLTableWithTable t= (SQLTableWithTable)it.next();
				xsql.append(t.getSQL(parms));
				// The separator is written only when another element follows, so the text never
				// ends with a trailing comma.
				if (it.hasNext()) xsql.append(", ");
			}
		}
		return xsql.toString();
	}

	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLQueryExtended();
	}
	/* (non-Javadoc)
	* @see com.ibm.etools.sqlquery2.SQLQueryExtended#getInsertStatement()
	*/
	public SQLInsertStatement getInsertStatement() {
		// Returns the container only when this object is held through the insert-statement
		// feature. While a query statement contains it, this returns null even though eContainer
		// is set.
		if (eContainerFeatureID != SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT)
			return null;
		return (SQLInsertStatement) eContainer;
	}
	/* (non-Javadoc)
	* @see com.ibm.etools.sqlquery2.SQLQueryExtended#setInsertStatement(SQLInsertStatement)
	*/
	public void setInsertStatement(SQLInsertStatement newInsertStatement) {
		// The early return covers two cases: setting the same container again under the same
		// feature, and passing null when there is no container. In both cases containment is left
		// untouched, and only a SET notification with equal old and new values is sent.
		if (newInsertStatement == eContainer
			&& (eContainerFeatureID == SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT
				|| newInsertStatement == null)) {
			if (eNotificationRequired())
				eNotify(
					new ENotificationImpl(
						this,
						Notification.SET,
						SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT,
						newInsertStatement,
						newInsertStatement));
			return;
		}
		// isAncestor also returns true when the argument is this object itself. Containing the
		// object inside its own subtree would form a cycle, so the call is rejected before any
		// link changes.
		if (EcoreUtil.isAncestor(this, newInsertStatement))
			throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
		NotificationChain msgs = null;
		// The object is detached from its current container first, whichever feature holds it, so
		// it can never sit inside an insert statement and a query statement at the same time.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		// The literal 2 is the feature ID passed to the insert statement for its side of the link.
		// eBasicRemoveFromContainer passes the same literal when detaching, so the two places must
		// change together.
		if (newInsertStatement != null)
			msgs =
				((InternalEObject) newInsertStatement).eInverseAdd(
					this,
					2,
					insertStatementClass,
					msgs);
		// The container is recorded only after the old removal and the new add. This way the
		// notifications from all three steps accumulate in msgs and go out in the single dispatch
		// below.
		msgs =
			eBasicSetContainer(
				(InternalEObject) newInsertStatement,
				SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT,
				msgs);
		if (msgs != null)
			msgs.dispatch();
	}
	/* (non-Javadoc)
	* @see com.ibm.etools.sqlquery2.SQLQueryExtended#getQueryStatement()
	*/
	public SQLQueryStatement getQueryStatement() {
		// Uses the same rule as getInsertStatement, applied to the query-statement feature.
		if (eContainerFeatureID != SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT)
			return null;
		return (SQLQueryStatement) eContainer;
	}
	/* (non-Javadoc)
	* @see com.ibm.etools.sqlquery2.SQLQueryExtended#setQueryStatement(SQLQueryStatement)
	*/
	public void setQueryStatement(SQLQueryStatement newQueryStatement) {
		if (newQueryStatement == eContainer
			&& (eContainerFeatureID == SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT
				|| newQueryStatement == null)) {
			if (eNotificationRequired())
				eNotify(
					new ENotificationImpl(
						this,
						Notification.SET,
						SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT,
						newQueryStatement,
						newQueryStatement));
			return;
		}
		if (EcoreUtil.isAncestor(this, newQueryStatement))
			throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
		NotificationChain msgs = null;
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		// The opposite feature passed here is SQL_QUERY_STATEMENT__QUERY_EXTENDED.
		// SQLQueryStatementImpl.eInverseAdd handles it by dropping its previous queryExtended and
		// storing this object.
		if (newQueryStatement != null)
			msgs =
				((InternalEObject) newQueryStatement).eInverseAdd(
					this,
					SQLQuery2Package.SQL_QUERY_STATEMENT__QUERY_EXTENDED,
					queryStatementClass,
					msgs);
		msgs =
			eBasicSetContainer(
				(InternalEObject) newQueryStatement,
				SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT,
				msgs);
		if (msgs != null)
			msgs.dispatch();
	}
	/* (non-Javadoc)
	* @see com.ibm.etools.sqlquery2.SQLQueryExtended#getWithClause()
	*/
	public EList getWithClause() {
		if (withClause == null) {
			// The list owns its elements and maintains their inverse link. Adding a with-table
			// makes this object its container and passes 11 as the feature ID on the with-table
			// side.
			withClause =
				new EObjectContainmentWithInverseEList(
					withTableClass,
					this,
					SQLQuery2Package.SQL_QUERY_EXTENDED__WITH_CLAUSE,
					11);
		}
		return withClause;
	}
	/* (non-Javadoc)
	* @see com.ibm.etools.sqlquery2.SQLQueryExtended#getQuery()
	*/
	public SQLQuery getQuery() {
		return query;
	}

	/**
	 * Stores the new query without notifying the other end. It then either starts a chain with a
	 * SET notification (when msgs is null) or appends to the given chain. The caller is
	 * responsible for dispatching the returned chain.
	 */
	public NotificationChain basicSetQuery(SQLQuery newQuery, NotificationChain msgs) {
		SQLQuery oldQuery = query;
		query = newQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
				new ENotificationImpl(
					this,
					Notification.SET,
					SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY,
					oldQuery,
					newQuery);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}
	/* (non-Javadoc)
	* @see com.ibm.etools.sqlquery2.SQLQueryExtended#setQuery(SQLQuery)
	*/
	public void setQuery(SQLQuery newQuery) {
		// When the query actually changes, the old query is told to drop its link and the new
		// query to add it, and only then is the field stored. All the resulting notifications are
		// dispatched together. Passing the current query again only fires a SET notification with
		// equal old and new values.
		if (newQuery != query) {
			NotificationChain msgs = null;
			if (query != null)
				msgs =
					((InternalEObject) query).eInverseRemove(
						this,
						13,
						queryClass,
						msgs);
			if (newQuery != null)
				msgs =
					((InternalEObject) newQuery).eInverseAdd(
						this,
						13,
						queryClass,
						msgs);
			msgs = basicSetQuery(newQuery, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			if (eNotificationRequired())
				eNotify(
					new ENotificationImpl(
						this,
						Notification.SET,
						SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY,
						newQuery,
						newQuery));
		}
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			// eDerivedStructuralFeatureID maps the incoming ID, which is numbered relative to
			// inverseClass, onto this class's own feature IDs before the switch compares them.
			switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
				case SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT :
					// Being added to an insert statement first removes this object from its
					// current container. Moving an object from one container to another relies on
					// this step.
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(
						otherEnd,
						SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT,
						msgs);
				case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(
						otherEnd,
						SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT,
						msgs);
				case SQLQuery2Package.SQL_QUERY_EXTENDED__WITH_CLAUSE :
					// basicAdd inserts the with-table without calling back into it. The other end
					// started this exchange, so calling back would loop.
					return ((InternalEList) getWithClause()).basicAdd(otherEnd, msgs);
				// Tells the previously linked query to drop its back reference before storing the
				// new one. The literal 13 is the opposite feature ID on SQLQuery, as in setQuery.
				case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY :
					if (query != null)
						msgs =
							((InternalEObject) query).eInverseRemove(
								this,
								13,
								queryClass,
								msgs);
					return basicSetQuery((SQLQuery) otherEnd, msgs);
			}
			return eDynamicInverseAdd(otherEnd, featureID, inverseClass, msgs);
		} else {
			// A negative ID comes from a container that refers to this object through a reference
			// with no declared opposite. The old container is detached and replaced.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			// Each case clears only this side of the link, through the basic methods, so no call
			// goes back to the other end that started the removal.
			switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
				case SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT :
					return eBasicSetContainer(null, SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT, msgs);
				case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT :
					return eBasicSetContainer(null, SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT, msgs);
				case SQLQuery2Package.SQL_QUERY_EXTENDED__WITH_CLAUSE :
					return ((InternalEList) getWithClause()).basicRemove(otherEnd, msgs);
				case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY :
					return basicSetQuery(null, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, inverseClass, msgs);
		} else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		// Only the two container features that have a declared opposite are handled by name. Any
		// other non-negative ID is passed to the dynamic handler.
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT :
					return ((InternalEObject) eContainer).eInverseRemove(
						this,
						2,
						insertStatementClass,
						msgs);
				case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT :
					return ((InternalEObject) eContainer).eInverseRemove(
						this,
						SQLQuery2Package.SQL_QUERY_STATEMENT__QUERY_EXTENDED,
						queryStatementClass,
						msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		} else {
			// For a negative container ID, EOPPOSITE_FEATURE_BASE minus that ID gives back the
			// container's own feature ID. No inverse class is needed in this case.
			return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
		}
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT :
				return getInsertStatement();
			case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT :
				return getQueryStatement();
			case SQLQuery2Package.SQL_QUERY_EXTENDED__WITH_CLAUSE :
				return getWithClause();
			case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY :
				return getQuery();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT :
				setInsertStatement((SQLInsertStatement) newValue);
				return;
			case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT :
				setQueryStatement((SQLQueryStatement) newValue);
				return;
			case SQLQuery2Package.SQL_QUERY_EXTENDED__WITH_CLAUSE :
				// Replaces the whole list. Clearing it detaches every old with-table, then addAll
				// attaches each new one. The new value must therefore be a Collection of
				// with-tables.
				getWithClause().clear();
				getWithClause().addAll((Collection) newValue);
				return;
			case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY :
				setQuery((SQLQuery) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT :
				setInsertStatement((SQLInsertStatement) null);
				return;
			case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT :
				setQueryStatement((SQLQueryStatement) null);
				return;
			case SQLQuery2Package.SQL_QUERY_EXTENDED__WITH_CLAUSE :
				getWithClause().clear();
				return;
			case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY :
				setQuery((SQLQuery) null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case SQLQuery2Package.SQL_QUERY_EXTENDED__INSERT_STATEMENT :
				return getInsertStatement() != null;
			case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY_STATEMENT :
				return getQueryStatement() != null;
			case SQLQuery2Package.SQL_QUERY_EXTENDED__WITH_CLAUSE :
				// A list that was accessed but is empty counts as unset, the same as a list that
				// was never created.
				return withClause != null && !withClause.isEmpty();
			case SQLQuery2Package.SQL_QUERY_EXTENDED__QUERY :
				return query != null;
		}
		return eDynamicIsSet(eFeature);
	}
	/**
	 * The four related interfaces are loaded once, when this class is initialised, and are used as
	 * the inverseClass arguments above. If an interface is missing, the error is rethrown as
	 * NoClassDefFoundError, and class initialisation fails.
	 */
	static Class insertStatementClass;
	static {
		Class theClass;
		try {
			theClass = Class.forName("com.ibm.etools.sqlquery2.SQLInsertStatement");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		insertStatementClass = theClass;
	}

	static Class queryStatementClass;
	static {
		Class theClass;
		try {
			theClass = Class.forName("com.ibm.etools.sqlquery2.SQLQueryStatement");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		queryStatementClass = theClass;
	}

	static Class withTableClass;
	static {
		Class theClass;
		try {
			theClass = Class.forName("com.ibm.etools.sqlquery2.SQLTableWithTable");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		withTableClass = theClass;
	}

	static Class queryClass;
	static {
		Class theClass;
		try {
			theClass = Class.forName("com.ibm.etools.sqlquery2.SQLQuery");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		queryClass = theClass;
	}

}
