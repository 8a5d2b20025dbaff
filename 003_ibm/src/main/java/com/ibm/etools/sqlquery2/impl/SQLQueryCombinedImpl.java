package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLPredicateExists;
import com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateInValueSelect;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryCombined;
import com.ibm.etools.sqlquery2.SQLQueryCombinedOperator;
import com.ibm.etools.sqlquery2.SQLQueryExtended;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLTableWithTable;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SQL Query Combined</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getCombinedOperator <em>Combined Operator</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getInRowRight <em>In Row Right</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getInValueRight <em>In Value Right</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getQuantifiedRowRight <em>Quantified Row Right</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getQuantifiedValueRight <em>Quantified Value Right</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getLeftQuery <em>Left Query</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getRightQuery <em>Right Query</em>}</li>
 * </ul>
 * </p>
 *
 */

public class SQLQueryCombinedImpl extends SQLQueryImpl implements SQLQueryCombined {
	/**
	 * The default value of the '{@link #getCombinedOperator() <em>Combined Operator</em>}' attribute.
	 *
	 * @see #getCombinedOperator()
	 */
	protected static final SQLQueryCombinedOperator COMBINED_OPERATOR_EDEFAULT = SQLQueryCombinedOperator.UNION_LITERAL;
	/**
	 * The cached value of the '{@link #getCombinedOperator() <em>Combined Operator</em>}' attribute.
	 *
	 * @see #getCombinedOperator()
	 */
	protected SQLQueryCombinedOperator combinedOperator = COMBINED_OPERATOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLeftQuery() <em>Left Query</em>}' containment reference.
	 *
	 * @see #getLeftQuery()
	 */
	protected SQLQuery leftQuery = null;

	/**
	 * The cached value of the '{@link #getRightQuery() <em>Right Query</em>}' containment reference.
	 *
	 * @see #getRightQuery()
	 */
	protected SQLQuery rightQuery = null;

	protected SQLQueryCombinedImpl() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.ibm.etools.sqlmodel.SQLObject#getSQL(com.ibm.etools.sqlmodel.SQLGenParms)
	 */
	public String getSQL(SQLGenParms genParms) {

		return "";
	}

	/* (non-Javadoc)
	 * @see com.ibm.etools.sqlmodel.SQLObject#getSQL()
	 */
	public String getSQL() {

		return "";
	}

	/**
	 * Ties this implementation to the SQL Query Combined class in the package metadata, which the
	 * reflective methods rely on for feature numbering.
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLQueryCombined();
	}

	/**
	 * Returns the value of the '<em><b>Combined Operator</b></em>' attribute.
	 * The default value is {@link SQLQueryCombinedOperator#UNION_LITERAL}.
	 * The literals are from the enumeration {@link com.ibm.etools.sqlquery2.SQLQueryCombinedOperator}.
	 * @return the value of the '<em>Combined Operator</em>' attribute.
	 * @see com.ibm.etools.sqlquery2.SQLQueryCombinedOperator
	 * @see #setCombinedOperator(SQLQueryCombinedOperator)
	 */
	public SQLQueryCombinedOperator getCombinedOperator() {
		return combinedOperator;
	}

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getCombinedOperator <em>Combined Operator</em>}' attribute.
	 * @param newCombinedOperator the new value of the '<em>Combined Operator</em>' attribute.
	 * @see com.ibm.etools.sqlquery2.SQLQueryCombinedOperator
	 * @see #getCombinedOperator()
	 */
	public void setCombinedOperator(SQLQueryCombinedOperator newCombinedOperator) {
		SQLQueryCombinedOperator oldCombinedOperator = combinedOperator;
		// A null operator falls back to UNION, so this attribute is never null.
		combinedOperator = newCombinedOperator == null ? COMBINED_OPERATOR_EDEFAULT : newCombinedOperator;
		// Notification is sent even when the value does not change, reporting old and new operator
		// on feature 18.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldCombinedOperator, combinedOperator));
	}

	/**
	 * Returns the value of the '<em><b>In Row Right</b></em>' container reference.
	 * @return the value of the '<em>In Row Right</em>' container reference.
	 * @see #setInRowRight(SQLPredicateInValueRowSelect)
	 */
	public SQLPredicateInValueRowSelect getInRowRight() {
		// The container is shared by all container references, so the feature ID decides which
		// getter reports it; under any other feature this returns null even if eContainer is set.
		if (eContainerFeatureID != 19) return null;
		return (SQLPredicateInValueRowSelect) eContainer;
	}

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getInRowRight <em>In Row Right</em>}' container reference.
	 * @param newInRowRight the new value of the '<em>In Row Right</em>' container reference.
	 * @see #getInRowRight()
	 */
	public void setInRowRight(SQLPredicateInValueRowSelect newInRowRight) {
		// The container is rewired only when the new owner differs from the current container, or
		// when it is the same object but holds this query through a different feature; setting the
		// same owner through the same feature only fires a touch notification.
		if (newInRowRight != eContainer || (eContainerFeatureID != 19 && newInRowRight != null)) {
			// Refuses an owner that already sits inside this query's own containment tree, since
			// attaching it would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newInRowRight))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching from the old container first keeps each query in exactly one container;
			// the removal, the inverse add and the container change are queued on one chain and
			// dispatched together at the end.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newInRowRight != null)
				msgs = ((InternalEObject)newInRowRight).eInverseAdd(this, 15, SQLPredicateInValueRowSelect.class, msgs);
			// With a null owner this clears the container and leaves eContainerFeatureID at 19.
			msgs = eBasicSetContainer((InternalEObject)newInRowRight, 19, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newInRowRight, newInRowRight));
	}

	/**
	 * Returns the value of the '<em><b>In Value Right</b></em>' container reference.
	 * @return the value of the '<em>In Value Right</em>' container reference.
	 * @see #setInValueRight(SQLPredicateInValueSelect)
	 */
	public SQLPredicateInValueSelect getInValueRight() {
		if (eContainerFeatureID != 20) return null;
		return (SQLPredicateInValueSelect) eContainer;
	}

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getInValueRight <em>In Value Right</em>}' container reference.
	 * @param newInValueRight the new value of the '<em>In Value Right</em>' container reference.
	 * @see #getInValueRight()
	 */
	public void setInValueRight(SQLPredicateInValueSelect newInValueRight) {
		// Same rewiring rule as setInRowRight, using container feature 20 and the owner's feature
		// 14.
		if (newInValueRight != eContainer || (eContainerFeatureID != 20 && newInValueRight != null)) {
			if (EcoreUtil.isAncestor(this, newInValueRight))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newInValueRight != null)
				msgs = ((InternalEObject)newInValueRight).eInverseAdd(this, 14, SQLPredicateInValueSelect.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newInValueRight, 20, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newInValueRight, newInValueRight));
	}

	/**
	 * Returns the value of the '<em><b>Quantified Row Right</b></em>' container reference.
	 * @return the value of the '<em>Quantified Row Right</em>' container reference.
	 * @see #setQuantifiedRowRight(SQLPredicateQuantifiedRowSelect)
	 */
	public SQLPredicateQuantifiedRowSelect getQuantifiedRowRight() {
		if (eContainerFeatureID != 21) return null;
		return (SQLPredicateQuantifiedRowSelect) eContainer;
	}

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getQuantifiedRowRight <em>Quantified Row Right</em>}' container reference.
	 * @param newQuantifiedRowRight the new value of the '<em>Quantified Row Right</em>' container reference.
	 * @see #getQuantifiedRowRight()
	 */
	public void setQuantifiedRowRight(SQLPredicateQuantifiedRowSelect newQuantifiedRowRight) {
		// Same rewiring rule as setInRowRight, using container feature 21 and the owner's feature
		// 14.
		if (newQuantifiedRowRight != eContainer || (eContainerFeatureID != 21 && newQuantifiedRowRight != null)) {
			if (EcoreUtil.isAncestor(this, newQuantifiedRowRight))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newQuantifiedRowRight != null)
				msgs = ((InternalEObject)newQuantifiedRowRight).eInverseAdd(this, 14, SQLPredicateQuantifiedRowSelect.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newQuantifiedRowRight, 21, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newQuantifiedRowRight, newQuantifiedRowRight));
	}

	/**
	 * Returns the value of the '<em><b>Quantified Value Right</b></em>' container reference.
	 * @return the value of the '<em>Quantified Value Right</em>' container reference.
	 * @see #setQuantifiedValueRight(SQLPredicateQuantifiedValueSelect)
	 */
	public SQLPredicateQuantifiedValueSelect getQuantifiedValueRight() {
		if (eContainerFeatureID != 22) return null;
		return (SQLPredicateQuantifiedValueSelect) eContainer;
	}

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getQuantifiedValueRight <em>Quantified Value Right</em>}' container reference.
	 * @param newQuantifiedValueRight the new value of the '<em>Quantified Value Right</em>' container reference.
	 * @see #getQuantifiedValueRight()
	 */
	public void setQuantifiedValueRight(SQLPredicateQuantifiedValueSelect newQuantifiedValueRight) {
		// Same rewiring rule as setInRowRight, using container feature 22 and the owner's feature
		// 15.
		if (newQuantifiedValueRight != eContainer || (eContainerFeatureID != 22 && newQuantifiedValueRight != null)) {
			if (EcoreUtil.isAncestor(this, newQuantifiedValueRight))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newQuantifiedValueRight != null)
				msgs = ((InternalEObject)newQuantifiedValueRight).eInverseAdd(this, 15, SQLPredicateQuantifiedValueSelect.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newQuantifiedValueRight, 22, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, newQuantifiedValueRight, newQuantifiedValueRight));
	}

	/**
	 * Returns the value of the '<em><b>Left Query</b></em>' containment reference.
	 * @return the value of the '<em>Left Query</em>' containment reference.
	 * @see #setLeftQuery(SQLQuery)
	 */
	public SQLQuery getLeftQuery() {
		return leftQuery;
	}

	/**
	 * Basic setter for the '{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getLeftQuery <em>Left Query</em>}' containment reference.
	 * This is a low level EMF notification-generating setter.  Use {@link #setLeftQuery} instead.
	 * @param newLeftQuery the new value of the '<em>Left Query</em>' containment reference.
	 * @param msgs notifications to activate
	 * @return the notification chain for additional processing
	 */
	public NotificationChain basicSetLeftQuery(SQLQuery newLeftQuery, NotificationChain msgs) {
		// Stores the new value without touching the child's container; callers must keep both ends
		// in step, as setLeftQuery and eInverseAdd do.
		SQLQuery oldLeftQuery = leftQuery;
		leftQuery = newLeftQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 23, oldLeftQuery, newLeftQuery);
			// Starts a new chain when none was passed in, otherwise appends, so the caller decides
			// when everything is dispatched.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getLeftQuery <em>Left Query</em>}' containment reference.
	 * @param newLeftQuery the new value of the '<em>Left Query</em>' containment reference.
	 * @see #getLeftQuery()
	 */
	public void setLeftQuery(SQLQuery newLeftQuery) {
		// Replacing the left query first tells the old child to drop this object as its container
		// and tells the new child to take it, both as inverse operations on feature 14 of the
		// child, and only then stores the field.
		if (newLeftQuery != leftQuery) {
			NotificationChain msgs = null;
			if (leftQuery != null)
				msgs = ((InternalEObject)leftQuery).eInverseRemove(this, 14, SQLQuery.class, msgs);
			if (newLeftQuery != null)
				msgs = ((InternalEObject)newLeftQuery).eInverseAdd(this, 14, SQLQuery.class, msgs);
			msgs = basicSetLeftQuery(newLeftQuery, msgs);
			// Notifications from both children and from this object go out in one dispatch, so
			// listeners see a consistent state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, newLeftQuery, newLeftQuery));
	}

	/**
	 * Returns the value of the '<em><b>Right Query</b></em>' containment reference.
	 * @return the value of the '<em>Right Query</em>' containment reference.
	 * @see #setRightQuery(SQLQuery)
	 */
	public SQLQuery getRightQuery() {
		return rightQuery;
	}

	/**
	 * Basic setter for the '{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getRightQuery <em>Right Query</em>}' containment reference.
	 * This is a low level EMF notification-generating setter.  Use {@link #setRightQuery} instead.
	 * @param newRightQuery the new value of the '<em>Right Query</em>' containment reference.
	 * @param msgs notifications to activate
	 * @return the notification chain for additional processing
	 */
	public NotificationChain basicSetRightQuery(SQLQuery newRightQuery, NotificationChain msgs) {
		// Same contract as basicSetLeftQuery for the right query, notifying on feature 24.
		SQLQuery oldRightQuery = rightQuery;
		rightQuery = newRightQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 24, oldRightQuery, newRightQuery);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.impl.SQLQueryCombinedImpl#getRightQuery <em>Right Query</em>}' containment reference.
	 * @param newRightQuery the new value of the '<em>Right Query</em>' containment reference.
	 * @see #getRightQuery()
	 */
	public void setRightQuery(SQLQuery newRightQuery) {
		// Same ordering as setLeftQuery, but the child's side of the right query is feature 15.
		if (newRightQuery != rightQuery) {
			NotificationChain msgs = null;
			if (rightQuery != null)
				msgs = ((InternalEObject)rightQuery).eInverseRemove(this, 15, SQLQuery.class, msgs);
			if (newRightQuery != null)
				msgs = ((InternalEObject)newRightQuery).eInverseAdd(this, 15, SQLQuery.class, msgs);
			msgs = basicSetRightQuery(newRightQuery, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, newRightQuery, newRightQuery));
	}

	/**
	 * Called by the other end of a bidirectional reference when it adopts this object; the feature
	 * ID tells which of this object's references to update.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Negative IDs come from a container that has no explicit opposite reference; those are
		// handled by the final else branch.
		if (featureID >= 0) {
			// Maps the caller's ID, which is relative to baseClass, onto this class's own feature
			// numbering so inherited features share one switch.
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1:
					// A query has one container, so any existing one is released before the new
					// container is recorded.
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 1, msgs);
				case 2:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 2, msgs);
				case 3:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 3, msgs);
				case 4:
					// Many-valued references are added straight to the list with basicAdd so the
					// inverse is not sent back to the other end.
					return ((InternalEList)getResultAllColumns()).basicAdd(otherEnd, msgs);
				case 6:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 6, msgs);
				case 7:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 7, msgs);
				case 8:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 8, msgs);
				case 9:
					return ((InternalEList)getColumns()).basicAdd(otherEnd, msgs);
				case 10:
					return ((InternalEList)getColumnExpressions()).basicAdd(otherEnd, msgs);
				case 11:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 11, msgs);
				case 12:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 12, msgs);
				case 13:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 13, msgs);
				case 14:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 14, msgs);
				case 15:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 15, msgs);
				case 16:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 16, msgs);
				case 17:
					return ((InternalEList)getScalarSelect()).basicAdd(otherEnd, msgs);
				case 19:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 19, msgs);
				case 20:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 20, msgs);
				case 21:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 21, msgs);
				case 22:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 22, msgs);
				case 23:
					// An existing left query is released from this object before the new one is
					// stored; its removal goes through the opposite-feature encoding because the
					// reference there has no explicit opposite.
					if (leftQuery != null)
						msgs = ((InternalEObject)leftQuery).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 23, null, msgs);
					return basicSetLeftQuery((SQLQuery)otherEnd, msgs);
				case 24:
					// Same as the left query case, for the right query on feature 24.
					if (rightQuery != null)
						msgs = ((InternalEObject)rightQuery).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
					return basicSetRightQuery((SQLQuery)otherEnd, msgs);
			}
			// IDs not handled here belong to dynamically added features.
			return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		}
		else {
			// Handles a container without a named opposite; the negative feature ID is kept as is,
			// so eBasicRemoveFromContainer can later reverse it.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	/**
	 * Mirror of eInverseAdd: the other end is dropping this object, so only this side is cleared
	 * and nothing is sent back.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1:
					return eBasicSetContainer(null, 1, msgs);
				case 2:
					return eBasicSetContainer(null, 2, msgs);
				case 3:
					return eBasicSetContainer(null, 3, msgs);
				case 4:
					return ((InternalEList)getResultAllColumns()).basicRemove(otherEnd, msgs);
				case 6:
					return eBasicSetContainer(null, 6, msgs);
				case 7:
					return eBasicSetContainer(null, 7, msgs);
				case 8:
					return eBasicSetContainer(null, 8, msgs);
				case 9:
					return ((InternalEList)getColumns()).basicRemove(otherEnd, msgs);
				case 10:
					return ((InternalEList)getColumnExpressions()).basicRemove(otherEnd, msgs);
				case 11:
					return eBasicSetContainer(null, 11, msgs);
				case 12:
					return eBasicSetContainer(null, 12, msgs);
				case 13:
					return eBasicSetContainer(null, 13, msgs);
				case 14:
					return eBasicSetContainer(null, 14, msgs);
				case 15:
					return eBasicSetContainer(null, 15, msgs);
				case 16:
					return eBasicSetContainer(null, 16, msgs);
				case 17:
					return ((InternalEList)getScalarSelect()).basicRemove(otherEnd, msgs);
				case 19:
					return eBasicSetContainer(null, 19, msgs);
				case 20:
					return eBasicSetContainer(null, 20, msgs);
				case 21:
					return eBasicSetContainer(null, 21, msgs);
				case 22:
					return eBasicSetContainer(null, 22, msgs);
				case 23:
					return basicSetLeftQuery(null, msgs);
				case 24:
					return basicSetRightQuery(null, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		else {
			// A negative ID means a container without a named opposite, so only the container
			// pointer is cleared.
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	/**
	 * Asks the current container to drop this object through the feature that holds it; each case
	 * pairs this object's container feature with the matching feature number on the owner's class.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		// Only non-negative IDs name a known reference; negative ones are undone through the
		// opposite-feature encoding below.
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 1:
					return eContainer.eInverseRemove(this, 14, SQLTableJoined.class, msgs);
				case 2:
					return eContainer.eInverseRemove(this, 15, SQLTableJoined.class, msgs);
				case 3:
					return eContainer.eInverseRemove(this, 23, SQLQuerySelect.class, msgs);
				case 6:
					return eContainer.eInverseRemove(this, 5, SQLUpdateStatement.class, msgs);
				case 7:
					return eContainer.eInverseRemove(this, 4, SQLDeleteStatement.class, msgs);
				case 8:
					return eContainer.eInverseRemove(this, 5, SQLInsertStatement.class, msgs);
				case 11:
					return eContainer.eInverseRemove(this, 2, SQLAssignmentExpression.class, msgs);
				case 12:
					return eContainer.eInverseRemove(this, 12, SQLTableWithTable.class, msgs);
				case 13:
					return eContainer.eInverseRemove(this, 3, SQLQueryExtended.class, msgs);
				case 14:
					return eContainer.eInverseRemove(this, 23, SQLQueryCombined.class, msgs);
				case 15:
					return eContainer.eInverseRemove(this, 24, SQLQueryCombined.class, msgs);
				case 16:
					return eContainer.eInverseRemove(this, 13, SQLPredicateExists.class, msgs);
				case 19:
					return eContainer.eInverseRemove(this, 15, SQLPredicateInValueRowSelect.class, msgs);
				case 20:
					return eContainer.eInverseRemove(this, 14, SQLPredicateInValueSelect.class, msgs);
				case 21:
					return eContainer.eInverseRemove(this, 14, SQLPredicateQuantifiedRowSelect.class, msgs);
				case 22:
					return eContainer.eInverseRemove(this, 15, SQLPredicateQuantifiedValueSelect.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// Turns the stored negative ID back into the owner's feature number by subtracting it from
		// EOPPOSITE_FEATURE_BASE.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * Reflective access by feature number; numbers 0 to 17 are inherited features and 18 to 24 are
	 * declared in this class.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getName();
			case 1:
				return getJoinedRight();
			case 2:
				return getJoinedLeft();
			case 3:
				return getQuerySelect();
			case 4:
				return getResultAllColumns();
			case 5:
				return getCorrelationName();
			case 6:
				return getUpdateStatement();
			case 7:
				return getDeleteStatement();
			case 8:
				return getInsertStatement();
			case 9:
				return getColumns();
			case 10:
				return getColumnExpressions();
			case 11:
				return getAssignment();
			case 12:
				return getWithTable();
			case 13:
				return getQueryExtended();
			case 14:
				return getCombinedLeft();
			case 15:
				return getCombinedRight();
			case 16:
				return getPredicateExists();
			case 17:
				return getScalarSelect();
			case 18:
				return getCombinedOperator();
			case 19:
				return getInRowRight();
			case 20:
				return getInValueRight();
			case 21:
				return getQuantifiedRowRight();
			case 22:
				return getQuantifiedValueRight();
			case 23:
				return getLeftQuery();
			case 24:
				return getRightQuery();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Reflective set; list features are replaced by clearing and then adding the whole given
	 * collection.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setName((String) newValue);
				return;
			case 1:
				setJoinedRight((SQLTableJoined) newValue);
				return;
			case 2:
				setJoinedLeft((SQLTableJoined) newValue);
				return;
			case 3:
				setQuerySelect((SQLQuerySelect) newValue);
				return;
			case 4:
				// Clearing first means the new collection fully replaces the old contents rather
				// than being merged.
				getResultAllColumns().clear();
				getResultAllColumns().addAll((Collection) newValue);
				return;
			case 5:
				setCorrelationName((String) newValue);
				return;
			case 6:
				setUpdateStatement((SQLUpdateStatement) newValue);
				return;
			case 7:
				setDeleteStatement((SQLDeleteStatement) newValue);
				return;
			case 8:
				setInsertStatement((SQLInsertStatement) newValue);
				return;
			case 9:
				getColumns().clear();
				getColumns().addAll((Collection) newValue);
				return;
			case 10:
				getColumnExpressions().clear();
				getColumnExpressions().addAll((Collection) newValue);
				return;
			case 11:
				setAssignment((SQLAssignmentExpression) newValue);
				return;
			case 12:
				setWithTable((SQLTableWithTable) newValue);
				return;
			case 13:
				setQueryExtended((SQLQueryExtended) newValue);
				return;
			case 14:
				setCombinedLeft((SQLQueryCombined) newValue);
				return;
			case 15:
				setCombinedRight((SQLQueryCombined) newValue);
				return;
			case 16:
				setPredicateExists((SQLPredicateExists) newValue);
				return;
			case 17:
				getScalarSelect().clear();
				getScalarSelect().addAll((Collection) newValue);
				return;
			case 18:
				setCombinedOperator((SQLQueryCombinedOperator) newValue);
				return;
			case 19:
				setInRowRight((SQLPredicateInValueRowSelect) newValue);
				return;
			case 20:
				setInValueRight((SQLPredicateInValueSelect) newValue);
				return;
			case 21:
				setQuantifiedRowRight((SQLPredicateQuantifiedRowSelect) newValue);
				return;
			case 22:
				setQuantifiedValueRight((SQLPredicateQuantifiedValueSelect) newValue);
				return;
			case 23:
				setLeftQuery((SQLQuery) newValue);
				return;
			case 24:
				setRightQuery((SQLQuery) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Reflective unset; references go back to null, lists are emptied and the operator goes back
	 * to UNION.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setJoinedRight((SQLTableJoined)null);
				return;
			case 2:
				setJoinedLeft((SQLTableJoined)null);
				return;
			case 3:
				setQuerySelect((SQLQuerySelect)null);
				return;
			case 4:
				getResultAllColumns().clear();
				return;
			case 5:
				unsetCorrelationName();
				return;
			case 6:
				setUpdateStatement((SQLUpdateStatement)null);
				return;
			case 7:
				setDeleteStatement((SQLDeleteStatement)null);
				return;
			case 8:
				setInsertStatement((SQLInsertStatement)null);
				return;
			case 9:
				getColumns().clear();
				return;
			case 10:
				getColumnExpressions().clear();
				return;
			case 11:
				setAssignment((SQLAssignmentExpression)null);
				return;
			case 12:
				setWithTable((SQLTableWithTable)null);
				return;
			case 13:
				setQueryExtended((SQLQueryExtended)null);
				return;
			case 14:
				setCombinedLeft((SQLQueryCombined)null);
				return;
			case 15:
				setCombinedRight((SQLQueryCombined)null);
				return;
			case 16:
				setPredicateExists((SQLPredicateExists)null);
				return;
			case 17:
				getScalarSelect().clear();
				return;
			case 18:
				setCombinedOperator(COMBINED_OPERATOR_EDEFAULT);
				return;
			case 19:
				setInRowRight((SQLPredicateInValueRowSelect)null);
				return;
			case 20:
				setInValueRight((SQLPredicateInValueSelect)null);
				return;
			case 21:
				setQuantifiedRowRight((SQLPredicateQuantifiedRowSelect)null);
				return;
			case 22:
				setQuantifiedValueRight((SQLPredicateQuantifiedValueSelect)null);
				return;
			case 23:
				setLeftQuery((SQLQuery)null);
				return;
			case 24:
				setRightQuery((SQLQuery)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * A feature counts as set only when it differs from its default, so an empty list reads as
	 * unset.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return getJoinedRight() != null;
			case 2:
				return getJoinedLeft() != null;
			case 3:
				return getQuerySelect() != null;
			case 4:
				// Reads the field directly so that asking whether the list is set does not create
				// it.
				return resultAllColumns != null && !resultAllColumns.isEmpty();
			case 5:
				return isSetCorrelationName();
			case 6:
				return getUpdateStatement() != null;
			case 7:
				return getDeleteStatement() != null;
			case 8:
				return getInsertStatement() != null;
			case 9:
				return columns != null && !columns.isEmpty();
			case 10:
				return columnExpressions != null && !columnExpressions.isEmpty();
			case 11:
				return getAssignment() != null;
			case 12:
				return getWithTable() != null;
			case 13:
				return getQueryExtended() != null;
			case 14:
				return getCombinedLeft() != null;
			case 15:
				return getCombinedRight() != null;
			case 16:
				return getPredicateExists() != null;
			case 17:
				return scalarSelect != null && !scalarSelect.isEmpty();
			case 18:
				// Compared by identity, which works because operator values are shared enumeration
				// literals; an explicitly set UNION therefore reads as unset.
				return combinedOperator != COMBINED_OPERATOR_EDEFAULT;
			case 19:
				return getInRowRight() != null;
			case 20:
				return getInValueRight() != null;
			case 21:
				return getQuantifiedRowRight() != null;
			case 22:
				return getQuantifiedValueRight() != null;
			case 23:
				// Reads the field directly rather than through the getter.
				return leftQuery != null;
			case 24:
				return rightQuery != null;
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// A proxy has no loaded state, so only the base description is printed.
		if (eIsProxy()) return super.toString();

		// Appends the operator to the inherited description, for example "... (combinedOperator:
		// UNION)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (combinedOperator: ");
		result.append(combinedOperator);
		result.append(')');
		return result.toString();
	}

} //SQLQueryCombinedImpl
