/*
 * Models an SQL EXISTS predicate as an EMF object that holds one reference to a query and keeps
 * that reference in step with the query's opposite reference. setQuery detaches the old query and
 * attaches the new one through inverse calls, then stores the field with basicSetQuery, gathering
 * every notification into one chain that is dispatched once at the end. eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainer handle the far side of these two-way links, both
 * for the query and for the eight container features 2 to 9. The reflective eGet, eSet, eUnset and
 * eIsSet map feature IDs 0 to 13 onto typed accessors, and any other ID goes to the dynamic
 * handlers.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLPredicateExists;
import com.ibm.etools.sqlquery2.SQLQuery;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombined;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SQLPredicateExistsImpl extends SQLPredicateImpl implements
		SQLPredicateExists {

	/**
	 * Protected, so instances can be created only from this package or from subclasses.
	 */
	protected SQLPredicateExistsImpl() {
		super();
	}

	/**
	 * Get the SQL text for this operator. Use default generation parms.
	 * 
	 * @return SQL text for the operator
	 */
	public String getSQL() {
		// $$$ TBD - is this going to be used??
		return "";
	}

	/**
	 * Get the SQL text for this operator using generation parms.
	 * 
	 * @return SQL text for the operator
	 */
	public String getSQL(SQLGenParms parms) {
		// $$$ TBD - is this going to be used???
		return "";
	}

	/**
	 * Gives EMF the static metaclass, which eDerivedStructuralFeatureID uses as the base for the
	 * feature numbers in the switches below.
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLPredicateExists();
	}

	/** 
	 * The query that is the target of this "EXISTS" relationship.
	 */
	protected SQLQuery query = null;

	/**
	 * Returns the field as stored, so the resolve flag passed to eGet has no effect on this
	 * feature.
	 */
	public SQLQuery getQuery() {
		return query;
	}

	/**
	 * Changes only this side of the link and leaves the query's opposite reference untouched, so
	 * callers must do the matching inverse add or remove themselves. A notification is built only
	 * when someone is listening; if the chain passed in is null, that notification becomes the new
	 * chain.
	 */
	public NotificationChain basicSetQuery(SQLQuery newQuery,
			NotificationChain msgs) {
		SQLQuery oldQuery = query;
		query = newQuery;
		if (eNotificationRequired()) {
			// feature 13 is "query"
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 13,
					oldQuery, newQuery);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Removes this predicate from the old query first, then adds it to the new one, then stores
	 * the field, so listeners on both queries and on this object get one combined dispatch.
	 */
	public void setQuery(SQLQuery newQuery) {
		if (newQuery != query) {
			NotificationChain msgs = null;
			// feature 16 of SQLQuery is the opposite end of this reference
			if (query != null)
				msgs = ((InternalEObject) query).eInverseRemove(this,
						16,
						SQLQuery.class, msgs);
			if (newQuery != null)
				msgs = ((InternalEObject) newQuery).eInverseAdd(this,
						16,
						SQLQuery.class, msgs);
			msgs = basicSetQuery(newQuery, msgs);
			// The chain is still null when nobody listens on either query or on this object, so
			// there is nothing to send.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired()) {
			// Assigning the same query changes nothing, but listeners still get a SET event whose
			// old and new values are equal.
			eNotify(new ENotificationImpl(this, Notification.SET,
					13, newQuery, newQuery));
		}
	}

	/**
	 * Called by the other end when it links itself to this predicate, so this side must catch up
	 * without calling back.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			// Turns an ID that is relative to baseClass into this class's own numbering, where 13
			// is query.
			int derivedID = eDerivedStructuralFeatureID(featureID, baseClass);
			switch (derivedID) {
				// container features 2 to 9
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					// An object has one container, so it is detached from its current one before
					// being attached to the new one.
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, derivedID, msgs);
				case 13:
					if (query != null) {
						// The old query is released through its opposite feature 16 and
						// SQLQuery.class, as in setQuery.
						msgs = ((InternalEObject) query).eInverseRemove(this,
								16, SQLQuery.class, msgs);
					}
					return basicSetQuery((SQLQuery) otherEnd, msgs);
				default:
					// Passes on the raw featureID, not the derived one, for features this switch
					// does not know.
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID stands for a container reference with no declared opposite, and it is
		// handled as a plain re-parenting.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Clears only this side, because the other end started the removal and has already dropped its
	 * own reference.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			int derivedID = eDerivedStructuralFeatureID(featureID, baseClass);
			switch (derivedID) {
				// container features 2 to 9
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					return eBasicSetContainer(null, derivedID, msgs);
				case 13:
					return basicSetQuery(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Maps this object's container feature to the matching feature ID on the container's class and
	 * asks the container to drop this object. For example, containment through querySelectHaving
	 * (7) becomes a removal from feature 19 of SQLQuerySelect.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 2: // updateStatement
					return eContainer.eInverseRemove(this,
							4,
							SQLUpdateStatement.class, msgs);
				case 3: // deleteStatement
					return eContainer.eInverseRemove(this,
							3,
							SQLDeleteStatement.class, msgs);
				case 4: // joinTable
					return eContainer.eInverseRemove(this,
							13, SQLTableJoined.class, msgs);
				case 5: // combinedLeft
					return eContainer.eInverseRemove(this,
							11,
							SQLSearchConditionCombined.class, msgs);
				case 6: // combinedRight
					return eContainer.eInverseRemove(this,
							12,
							SQLSearchConditionCombined.class, msgs);
				case 7: // querySelectHaving
					return eContainer.eInverseRemove(this,
							19, SQLQuerySelect.class, msgs);
				case 8: // querySelectWhere
					return eContainer.eInverseRemove(this,
							20, SQLQuerySelect.class, msgs);
				case 9: // searchContent
					return eContainer.eInverseRemove(this,
							36,
							SQLValueExpressionCaseSearchContent.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// Undoes the EOPPOSITE_FEATURE_BASE offset to get back the container-side ID for a
		// container link that has no opposite.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // paren
				// Primitive booleans are boxed as Boolean.TRUE or Boolean.FALSE, because the
				// reflective API returns Object.
				return isParen() ? Boolean.TRUE : Boolean.FALSE;
			case 1: // notParen
				return isNotParen() ? Boolean.TRUE : Boolean.FALSE;
			case 2: // updateStatement
				return getUpdateStatement();
			case 3: // deleteStatement
				return getDeleteStatement();
			case 4: // joinTable
				return getJoinTable();
			case 5: // combinedLeft
				return getCombinedLeft();
			case 6: // combinedRight
				return getCombinedRight();
			case 7: // querySelectHaving
				return getQuerySelectHaving();
			case 8: // querySelectWhere
				return getQuerySelectWhere();
			case 9: // searchContent
				return getSearchContent();
			case 10: // notPred
				return isNotPred() ? Boolean.TRUE : Boolean.FALSE;
			case 11: // hasSelectivity
				return isHasSelectivity() ? Boolean.TRUE : Boolean.FALSE;
			case 12: // selectivityValue
				return getSelectivityValue();
			case 13: // query
				return getQuery();
			default:
				return eDynamicGet(eFeature, resolve);
		}
	}

	/**
	 * Casts without checking, so a value of the wrong type throws ClassCastException, and a null
	 * passed for a boolean feature throws NullPointerException when it is unboxed.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParen(((Boolean) newValue).booleanValue());
				return;
			case 1:
				setNotParen(((Boolean) newValue).booleanValue());
				return;
			case 2:
				setUpdateStatement((SQLUpdateStatement) newValue);
				return;
			case 3:
				setDeleteStatement((SQLDeleteStatement) newValue);
				return;
			case 4:
				setJoinTable((SQLTableJoined) newValue);
				return;
			case 5:
				setCombinedLeft((SQLSearchConditionCombined) newValue);
				return;
			case 6:
				setCombinedRight((SQLSearchConditionCombined) newValue);
				return;
			case 7:
				setQuerySelectHaving((SQLQuerySelect) newValue);
				return;
			case 8:
				setQuerySelectWhere((SQLQuerySelect) newValue);
				return;
			case 9:
				setSearchContent((SQLValueExpressionCaseSearchContent) newValue);
				return;
			case 10:
				setNotPred(((Boolean) newValue).booleanValue());
				return;
			case 11:
				setHasSelectivity(((Boolean) newValue).booleanValue());
				return;
			case 12:
				// Takes an Integer, so null is passed through here instead of failing as the
				// boolean cases do.
				setSelectivityValue((Integer) newValue);
				return;
			case 13:
				setQuery((SQLQuery) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Puts each feature back to its default: false for booleans, null for references, and
	 * SELECTIVITY_VALUE_EDEFAULT for selectivity.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParen(false);
				return;
			case 1:
				setNotParen(false);
				return;
			case 2:
				setUpdateStatement((SQLUpdateStatement) null);
				return;
			case 3:
				setDeleteStatement((SQLDeleteStatement) null);
				return;
			case 4:
				setJoinTable((SQLTableJoined) null);
				return;
			case 5:
				setCombinedLeft((SQLSearchConditionCombined) null);
				return;
			case 6:
				setCombinedRight((SQLSearchConditionCombined) null);
				return;
			case 7:
				setQuerySelectHaving((SQLQuerySelect) null);
				return;
			case 8:
				setQuerySelectWhere((SQLQuerySelect) null);
				return;
			case 9:
				setSearchContent((SQLValueExpressionCaseSearchContent) null);
				return;
			case 10:
				setNotPred(false);
				return;
			case 11:
				setHasSelectivity(false);
				return;
			case 12:
				// Goes through the setter so that listeners are told about the reset.
				setSelectivityValue(SELECTIVITY_VALUE_EDEFAULT);
				return;
			case 13:
				setQuery((SQLQuery) null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * A boolean counts as set only when it is true, which matches the false that eUnset restores.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return paren;
			case 1:
				return notParen;
			case 2:
				return getUpdateStatement() != null;
			case 3:
				return getDeleteStatement() != null;
			case 4:
				return getJoinTable() != null;
			case 5:
				return getCombinedLeft() != null;
			case 6:
				return getCombinedRight() != null;
			case 7:
				return getQuerySelectHaving() != null;
			case 8:
				return getQuerySelectWhere() != null;
			case 9:
				return getSearchContent() != null;
			case 10:
				return notPred;
			case 11:
				return hasSelectivity;
			case 12:
				// Null-safe comparison with the default: if the default is null, any non-null
				// value counts as set; otherwise a value counts as set only when it is not equal
				// to the default.
				return SELECTIVITY_VALUE_EDEFAULT == null
						? selectivityValue != null
						: !SELECTIVITY_VALUE_EDEFAULT.equals(selectivityValue);
			case 13:
				return query != null;
		}
		return eDynamicIsSet(eFeature);
	}
}
