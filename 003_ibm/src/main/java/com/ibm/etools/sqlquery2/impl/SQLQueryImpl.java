/*
 * Abstract EMF model object for an SQL query that can be held by one of several containers: an
 * assignment expression, a WITH table, an extended query, either side of a combined query, an
 * EXISTS predicate, or the container roles inherited from the table base class. A single
 * eContainer field with eContainerFeatureID records which role currently holds the query, so each
 * typed getter checks that ID before casting. Each setter detaches from the old container,
 * registers with the new one through eInverseAdd and records the new role, queuing notifications
 * in one chain that is dispatched at the end. The reflective eGet, eSet, eUnset and eIsSet methods
 * route the derived feature IDs 0 to 17 to the typed accessors and pass any other feature to the
 * dynamic fallbacks.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLPredicateExists;
import com.ibm.etools.sqlquery2.SQLQuery;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryCombined;
import com.ibm.etools.sqlquery2.SQLQueryExtended;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLTableWithTable;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Adds the query's own container roles (feature IDs 11 to 16) and the scalar select list (ID 17)
 * on top of the inherited table features (IDs 0 to 10).
 */
public abstract class SQLQueryImpl extends SQLTableImpl
		implements
			SQLQuery {
	/**
	 * The cached value of the '{@link #getScalarSelect() <em>Scalar Select</em>}' reference list.
	 * @see #getScalarSelect()
	 */
	protected EList scalarSelect = null;

	protected SQLQueryImpl() {
		super();
	}

	/**
	 * Yields empty text; no SQL text is built at this level.
	 */
	public String getSQL() {
		return "";
	}

	/**
	 * Ignores the generation parameters and yields empty text, the same as the parameterless form.
	 */
	public String getSQL(SQLGenParms sqlParms) {
		return "";
	}

	/**
	 * EMF numbers this object's features against the SQLQuery metaclass returned here, which is
	 * what gives the switch cases below their meaning.
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLQuery();
	}

	/**
	 * Returns the containing assignment expression, or null if this query
	 * is not contained by one.
	 * @see #setAssignment(SQLAssignmentExpression)
	 */
	public SQLAssignmentExpression getAssignment() {
		// All container roles share the one eContainer field, so the role ID must be checked; a
		// query held by a WITH table (role 12) gives null here even though eContainer is set.
		if (eContainerFeatureID != 11)
			return null;
		return (SQLAssignmentExpression) eContainer;
	}

	/**
	 * Keeps both ends of the containment in step. If the argument is already the container in role
	 * 11, or both are null, only a SET notification with equal old and new values is fired.
	 * Otherwise the query is detached from any current container, the new assignment records it
	 * under its own feature 2, and the container and role 11 are stored. Passing null detaches the
	 * query from whatever holds it, even in another role.
	 */
	public void setAssignment(SQLAssignmentExpression newAssignment) {
		if ((newAssignment == eContainer)
				&& ((eContainerFeatureID == 11) || (null == newAssignment))) {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						11, newAssignment,
						newAssignment));
		} else {
			// Rejects making the query its own ancestor, which would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newAssignment))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			// Notifications from the remove, add and set steps are collected here and dispatched
			// once, so listeners see a consistent state.
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newAssignment != null)
				msgs = ((InternalEObject) newAssignment).eInverseAdd(this,
						2,
						SQLAssignmentExpression.class, msgs);
			msgs = eBasicSetContainer(
					(InternalEObject) newAssignment,
					11, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
	}

	/**
	 * Returns the containing WITH table, or null if this query is not
	 * contained by one.
	 * @see #setWithTable(SQLTableWithTable)
	 */
	public SQLTableWithTable getWithTable() {
		if (eContainerFeatureID != 12)
			return null;
		return (SQLTableWithTable) eContainer;
	}

	/**
	 * Same steps as setAssignment, with role 12 here and feature 12 on the WITH table side.
	 */
	public void setWithTable(SQLTableWithTable newWithTable) {
		if ((newWithTable == eContainer)
				&& ((eContainerFeatureID == 12) || (null == newWithTable))) {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						12, newWithTable,
						newWithTable));
		} else {
			if (EcoreUtil.isAncestor(this, newWithTable))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newWithTable != null)
				msgs = ((InternalEObject) newWithTable).eInverseAdd(this,
						12,
						SQLTableWithTable.class, msgs);
			msgs = eBasicSetContainer(
					(InternalEObject) newWithTable,
					12, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
	}

	/**
	 * Returns the containing extended query, or null if this query is not
	 * contained by one.
	 * @see #setQueryExtended(SQLQueryExtended)
	 */
	public SQLQueryExtended getQueryExtended() {
		if (eContainerFeatureID != 13)
			return null;
		return (SQLQueryExtended) eContainer;
	}

	/**
	 * Same steps as setAssignment, with role 13 here and feature 3 on the extended query side.
	 */
	public void setQueryExtended(SQLQueryExtended newQueryExtended) {
		if ((newQueryExtended == eContainer)
				&& ((eContainerFeatureID == 13) || (null == newQueryExtended))) {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						13, newQueryExtended,
						newQueryExtended));
		} else {
			if (EcoreUtil.isAncestor(this, newQueryExtended))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newQueryExtended != null)
				msgs = ((InternalEObject) newQueryExtended).eInverseAdd(this,
						3,
						SQLQueryExtended.class, msgs);
			msgs = eBasicSetContainer(
					(InternalEObject) newQueryExtended,
					13, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
	}

	/**
	 * Returns the combined query holding this query on its left side, or
	 * null if there is none.
	 * @see #setCombinedLeft(SQLQueryCombined)
	 */
	public SQLQueryCombined getCombinedLeft() {
		if (eContainerFeatureID != 14)
			return null;
		return (SQLQueryCombined) eContainer;
	}

	/**
	 * Same steps as setAssignment, with role 14 here and feature 23 on the combined query side.
	 */
	public void setCombinedLeft(SQLQueryCombined newCombinedLeft) {
		if ((newCombinedLeft == eContainer)
				&& ((eContainerFeatureID == 14) || (null == newCombinedLeft))) {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						14, newCombinedLeft,
						newCombinedLeft));
		} else {
			if (EcoreUtil.isAncestor(this, newCombinedLeft))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCombinedLeft != null)
				msgs = ((InternalEObject) newCombinedLeft).eInverseAdd(this,
						23,
						SQLQueryCombined.class, msgs);
			msgs = eBasicSetContainer(
					(InternalEObject) newCombinedLeft,
					14, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
	}

	/**
	 * Returns the combined query holding this query on its right side, or
	 * null if there is none.
	 * @see #setCombinedRight(SQLQueryCombined)
	 */
	public SQLQueryCombined getCombinedRight() {
		if (eContainerFeatureID != 15)
			return null;
		return (SQLQueryCombined) eContainer;
	}

	/**
	 * Same steps as setCombinedLeft but for role 15 and the combined query's feature 24, so one
	 * combined query can hold two queries in different roles.
	 */
	public void setCombinedRight(SQLQueryCombined newCombinedRight) {
		if ((newCombinedRight == eContainer)
				&& ((eContainerFeatureID == 15) || (null == newCombinedRight))) {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						15, newCombinedRight,
						newCombinedRight));
		} else {
			if (EcoreUtil.isAncestor(this, newCombinedRight))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCombinedRight != null)
				msgs = ((InternalEObject) newCombinedRight).eInverseAdd(this,
						24,
						SQLQueryCombined.class, msgs);
			msgs = eBasicSetContainer(
					(InternalEObject) newCombinedRight,
					15, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
	}

	/**
	 * Returns the containing EXISTS predicate, or null if this query is not
	 * contained by one.
	 * @see #setPredicateExists(SQLPredicateExists)
	 */
	public SQLPredicateExists getPredicateExists() {
		if (eContainerFeatureID != 16)
			return null;
		return (SQLPredicateExists) eContainer;
	}

	/**
	 * Same steps as setAssignment, with role 16 here and feature 13 on the EXISTS predicate side.
	 */
	public void setPredicateExists(SQLPredicateExists newPredicateExists) {
		if ((newPredicateExists == eContainer)
				&& ((eContainerFeatureID == 16) || (null == newPredicateExists))) {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						16, newPredicateExists,
						newPredicateExists));
		} else {
			if (EcoreUtil.isAncestor(this, newPredicateExists))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPredicateExists != null)
				msgs = ((InternalEObject) newPredicateExists).eInverseAdd(this,
						13,
						SQLPredicateExists.class, msgs);
			msgs = eBasicSetContainer(
					(InternalEObject) newPredicateExists,
					16, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
	}

	/**
	 * Returns the value of the 'Scalar Select' reference list, created lazily.
	 * The list contents are of type {@link com.ibm.etools.sqlquery2.SQLValueExpressionScalarSelect}.
	 */
	public EList getScalarSelect() {
		// The list is built on first access, so eIsSet reads the field directly to avoid creating
		// it.
		if (scalarSelect == null) {
			Class theClass;
			try {
				theClass = Class
						.forName("com.ibm.etools.sqlquery2.SQLValueExpressionScalarSelect");
			} catch (ClassNotFoundException e) {
				// A missing element class is rethrown as an error rather than a checked exception,
				// since the getter declares none.
				throw new NoClassDefFoundError(e.getMessage());
			}
			// Each element added to this list (feature 17) gets this query set in its own feature
			// 33, and removals clear it, keeping both sides consistent.
			scalarSelect = new EObjectWithInverseResolvingEList(theClass, this,
					17,
					33);
		}
		return scalarSelect;
	}

	/**
	 * Called by the other end of a bidirectional reference after it has linked this query. The
	 * feature ID is first mapped through eDerivedStructuralFeatureID into this class's numbering.
	 * Container roles (11 to 16 and the inherited 1, 2, 3, 6, 7, 8) first detach the query from
	 * its current container and then record the new one. List features (4, 9, 10, 17) use
	 * basicAdd, which stores the element without calling back to the other end and so avoids an
	 * endless loop.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			Class inverseFeatureClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID,
					inverseFeatureClass)) {
				case 11 :
					// For example, a query held by a WITH table (role 12) that is placed into an
					// EXISTS predicate arrives here with role 16 and is removed from the WITH
					// table first.
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,
							11, msgs);
				case 12 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,
							12, msgs);
				case 13 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,
							13, msgs);
				case 14 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,
							14, msgs);
				case 15 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,
							15, msgs);
				case 16 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,
							16, msgs);
				case 2 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,
							2, msgs);
				case 1 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,
							1, msgs);
				case 3 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,
							3, msgs);
				case 6 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,
							6, msgs);
				case 7 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,
							7, msgs);
				case 8 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd,
							8, msgs);
				case 4 :
					return ((InternalEList) getResultAllColumns()).basicAdd(
							otherEnd, msgs);
				case 9 :
					return ((InternalEList) getColumns()).basicAdd(otherEnd,
							msgs);
				case 10 :
					return ((InternalEList) getColumnExpressions())
							.basicAdd(otherEnd, msgs);
				case 17 :
					return ((InternalEList) getScalarSelect()).basicAdd(
							otherEnd, msgs);
			}
			// IDs not handled here are passed to the dynamic handler.
			return eDynamicInverseAdd(otherEnd, featureID, inverseFeatureClass,
					msgs);
		}
		// A negative ID denotes a container feature with no opposite here; the query is detached
		// from any current container and the new one recorded under that negative ID.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Mirror of eInverseAdd: container roles just clear eContainer without calling back, since the
	 * other end has already dropped its side; list features use basicRemove for the same reason.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class inverseFeatureClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID,
					inverseFeatureClass)) {
				case 11 :
					return eBasicSetContainer(null,
							11, msgs);
				case 12 :
					return eBasicSetContainer(null,
							12, msgs);
				case 13 :
					return eBasicSetContainer(null,
							13, msgs);
				case 14 :
					return eBasicSetContainer(null,
							14, msgs);
				case 15 :
					return eBasicSetContainer(null,
							15, msgs);
				case 16 :
					return eBasicSetContainer(null,
							16, msgs);
				case 2 :
					return eBasicSetContainer(null,
							2, msgs);
				case 1 :
					return eBasicSetContainer(null,
							1, msgs);
				case 3 :
					return eBasicSetContainer(null,
							3, msgs);
				case 6 :
					return eBasicSetContainer(null,
							6, msgs);
				case 7 :
					return eBasicSetContainer(null,
							7, msgs);
				case 8 :
					return eBasicSetContainer(null,
							8, msgs);
				case 4 :
					return ((InternalEList) getResultAllColumns()).basicRemove(
							otherEnd, msgs);
				case 9 :
					return ((InternalEList) getColumns()).basicRemove(otherEnd,
							msgs);
				case 10 :
					return ((InternalEList) getColumnExpressions()).basicRemove(
							otherEnd, msgs);
				case 17 :
					return ((InternalEList) getScalarSelect()).basicRemove(
							otherEnd, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID,
					inverseFeatureClass, msgs);
		}
		// Negative IDs clear the container under the given ID.
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Asks the current container to drop this query, passing the container's own feature ID for
	 * the role held. For example, role 14 maps to the combined query's feature 23 and role 15 to
	 * feature 24; roles 6 and 8 both map to feature 5 but on different classes. The container then
	 * calls back into eInverseRemove here. Callers in this file invoke it only when eContainer is
	 * not null.
	 */
	public NotificationChain eBasicRemoveFromContainer(
			NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 11 :
					return ((InternalEObject) eContainer)
							.eInverseRemove(
									this,
									2,
									SQLAssignmentExpression.class, msgs);
				case 12 :
					return ((InternalEObject) eContainer)
							.eInverseRemove(this,
									12,
									SQLTableWithTable.class, msgs);
				case 13 :
					return ((InternalEObject) eContainer)
							.eInverseRemove(this,
									3,
									SQLQueryExtended.class, msgs);
				case 14 :
					return ((InternalEObject) eContainer)
							.eInverseRemove(this,
									23,
									SQLQueryCombined.class, msgs);
				case 15 :
					return ((InternalEObject) eContainer)
							.eInverseRemove(this,
									24,
									SQLQueryCombined.class, msgs);
				case 16 :
					return ((InternalEObject) eContainer)
							.eInverseRemove(
									this,
									13,
									SQLPredicateExists.class, msgs);
				case 2 :
					return ((InternalEObject) eContainer).eInverseRemove(this,
							15,
							SQLTableJoined.class, msgs);
				case 1 :
					return ((InternalEObject) eContainer).eInverseRemove(this,
							14,
							SQLTableJoined.class, msgs);
				case 3 :
					return ((InternalEObject) eContainer).eInverseRemove(this,
							23,
							SQLQuerySelect.class, msgs);
				case 6 :
					return ((InternalEObject) eContainer).eInverseRemove(this,
							5,
							SQLUpdateStatement.class, msgs);
				case 7 :
					return ((InternalEObject) eContainer).eInverseRemove(this,
							4,
							SQLDeleteStatement.class, msgs);
				case 8 :
					return ((InternalEObject) eContainer).eInverseRemove(this,
							5,
							SQLInsertStatement.class, msgs);
			}
			// Non-negative roles not listed are passed to the dynamic handler.
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		// For a negative role, -1 minus the role gives back the container's feature ID: a role of
		// -5 gives -1 - (-5) = 4.
		return ((InternalEObject) eContainer).eInverseRemove(this, -1
				- eContainerFeatureID, null, msgs);
	}

	/**
	 * Maps each feature to its typed getter; the resolve flag is not used for the features listed
	 * here, only passed to the dynamic fallback.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				return getName();
			case 1 :
				return getJoinedRight();
			case 2 :
				return getJoinedLeft();
			case 3 :
				return getQuerySelect();
			case 4 :
				return getResultAllColumns();
			case 5 :
				return getCorrelationName();
			case 6 :
				return getUpdateStatement();
			case 7 :
				return getDeleteStatement();
			case 8 :
				return getInsertStatement();
			case 9 :
				return getColumns();
			case 10 :
				return getColumnExpressions();
			case 11 :
				return getAssignment();
			case 12 :
				return getWithTable();
			case 13 :
				return getQueryExtended();
			case 14 :
				return getCombinedLeft();
			case 15 :
				return getCombinedRight();
			case 16 :
				return getPredicateExists();
			case 17 :
				return getScalarSelect();
		}
		// Features outside 0 to 17, such as ones added by subclasses or dynamically, go to the
		// dynamic store.
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Single-valued features go through their setters, so container changes keep both ends
	 * consistent. A value of the wrong type causes a ClassCastException from the casts.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				setName((String) newValue);
				return;
			case 1 :
				setJoinedRight((SQLTableJoined) newValue);
				return;
			case 2 :
				setJoinedLeft((SQLTableJoined) newValue);
				return;
			case 3 :
				setQuerySelect((SQLQuerySelect) newValue);
				return;
			case 4 :
				// List features are replaced whole: cleared, then filled from the given
				// collection.
				getResultAllColumns().clear();
				getResultAllColumns().addAll((Collection) newValue);
				return;
			case 5 :
				setCorrelationName((String) newValue);
				return;
			case 6 :
				setUpdateStatement((SQLUpdateStatement) newValue);
				return;
			case 7 :
				setDeleteStatement((SQLDeleteStatement) newValue);
				return;
			case 8 :
				setInsertStatement((SQLInsertStatement) newValue);
				return;
			case 9 :
				getColumns().clear();
				getColumns().addAll((Collection) newValue);
				return;
			case 10 :
				getColumnExpressions().clear();
				getColumnExpressions().addAll((Collection) newValue);
				return;
			case 11 :
				setAssignment((SQLAssignmentExpression) newValue);
				return;
			case 12 :
				setWithTable((SQLTableWithTable) newValue);
				return;
			case 13 :
				setQueryExtended((SQLQueryExtended) newValue);
				return;
			case 14 :
				setCombinedLeft((SQLQueryCombined) newValue);
				return;
			case 15 :
				setCombinedRight((SQLQueryCombined) newValue);
				return;
			case 16 :
				setPredicateExists((SQLPredicateExists) newValue);
				return;
			case 17 :
				getScalarSelect().clear();
				getScalarSelect().addAll((Collection) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Restores each feature to its empty state: references become null, lists are cleared and the
	 * name returns to its default.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				setName(NAME_EDEFAULT);
				return;
			case 1 :
				setJoinedRight((SQLTableJoined) null);
				return;
			case 2 :
				setJoinedLeft((SQLTableJoined) null);
				return;
			case 3 :
				setQuerySelect((SQLQuerySelect) null);
				return;
			case 4 :
				getResultAllColumns().clear();
				return;
			case 5 :
				// The correlation name has its own unset method instead of being assigned a
				// default value.
				unsetCorrelationName();
				return;
			case 6 :
				setUpdateStatement((SQLUpdateStatement) null);
				return;
			case 7 :
				setDeleteStatement((SQLDeleteStatement) null);
				return;
			case 8 :
				setInsertStatement((SQLInsertStatement) null);
				return;
			case 9 :
				getColumns().clear();
				return;
			case 10 :
				getColumnExpressions().clear();
				return;
			case 11 :
				setAssignment((SQLAssignmentExpression) null);
				return;
			case 12 :
				setWithTable((SQLTableWithTable) null);
				return;
			case 13 :
				setQueryExtended((SQLQueryExtended) null);
				return;
			case 14 :
				setCombinedLeft((SQLQueryCombined) null);
				return;
			case 15 :
				setCombinedRight((SQLQueryCombined) null);
				return;
			case 16 :
				setPredicateExists((SQLPredicateExists) null);
				return;
			case 17 :
				getScalarSelect().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * Reports whether each feature differs from its empty state.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				// Compares against the default in a null-safe way: with a null default any
				// non-null name counts as set.
				return NAME_EDEFAULT == null
						? name != null
						: !NAME_EDEFAULT.equals(name);
			case 1 :
				return getJoinedRight() != null;
			case 2 :
				return getJoinedLeft() != null;
			case 3 :
				return getQuerySelect() != null;
			case 4 :
				// List features count as set only when non-empty; reading the fields directly
				// means an unused list is not created by this check.
				return resultAllColumns != null
						&& !resultAllColumns.isEmpty();
			case 5 :
				return isSetCorrelationName();
			case 6 :
				return getUpdateStatement() != null;
			case 7 :
				return getDeleteStatement() != null;
			case 8 :
				return getInsertStatement() != null;
			case 9 :
				return columns != null && !columns.isEmpty();
			case 10 :
				return columnExpressions != null
						&& !columnExpressions.isEmpty();
			case 11 :
				return getAssignment() != null;
			case 12 :
				return getWithTable() != null;
			case 13 :
				return getQueryExtended() != null;
			case 14 :
				return getCombinedLeft() != null;
			case 15 :
				return getCombinedRight() != null;
			case 16 :
				return getPredicateExists() != null;
			case 17 :
				// A scalar select list that was never created, or was created and later emptied,
				// counts as unset.
				return scalarSelect != null && !scalarSelect.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

} //SQLQueryImpl
