/*
 * Model object for an IN predicate that compares a list of value expressions with the rows of a
 * combined query, built on the Eclipse Modeling Framework. The left expressions are held in a list
 * that owns them and links each one back to this predicate. The right query is a two-way reference
 * whose other end is feature 19 on the query. The predicate can sit under one of eight kinds of
 * parent (feature IDs 2 to 9), and the inverse methods keep both ends of each link in step. The
 * reflective methods eGet, eSet, eUnset and eIsSet switch on feature IDs 0 to 15 and pass any
 * other ID to the dynamic handlers.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryCombined;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombined;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Features 0 to 13 are read and written through accessors this class does not define. Features 14
 * (left expressions) and 15 (right query) are stored here.
 */
public class SQLPredicateInValueRowSelectImpl extends SQLPredicateInImpl implements SQLPredicateInValueRowSelect {
	/**
	 * The cached value of the '{@link #getLeftExpressions() <em>Left Expressions</em>}' containment reference list.
	 * @see #getLeftExpressions()
	 */
	protected EList leftExpressions = null;

	/**
	 * The cached value of the '{@link #getRightQuery() <em>Right Query</em>}' reference.
	 * @see #getRightQuery()
	 */
	protected SQLQueryCombined rightQuery = null;

	protected SQLPredicateInValueRowSelectImpl() {
		super();
	}

	/**
	 * The metaclass returned here is what eDerivedStructuralFeatureID uses to turn a feature
	 * object into the numbers tested in the switches below.
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLPredicateInValueRowSelect();
	}

	/**
	 * The list is created on first access, so leftExpressions stays null until a caller asks for
	 * it. Both the feature ID and the inverse feature ID are 14. Adding an element therefore makes
	 * this predicate its container and sets the element's own feature 14.
	 */
	public EList getLeftExpressions() {
		if (leftExpressions == null) {
			{
				//Configure for downcasting if necessary
				Class cls = null;
				// The element class is looked up by name once and kept in a static field for all
				// instances. A missing class is rethrown as NoClassDefFoundError.
				if (sqlValueExpressionClass == null) {
					try {
						cls = sqlValueExpressionClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpression");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				} else {
					cls = sqlValueExpressionClass;
				}
				leftExpressions =
					new EObjectContainmentWithInverseEList(
						cls,
						this,
						14,
						14);
			}
		}
		return leftExpressions;
	}

	public SQLQueryCombined getRightQuery() {
		return rightQuery;
	}

	/**
	 * Only stores the field and queues a SET notification (event type 1, feature 15); the query on
	 * the other end is not told. Callers must update that end themselves, as setRightQuery and
	 * eInverseAdd do. If msgs is null, the new notification becomes the chain that is returned.
	 */
	public NotificationChain basicSetRightQuery(SQLQueryCombined newRightQuery, NotificationChain msgs) {
		SQLQueryCombined oldRightQuery = rightQuery;
		rightQuery = newRightQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, 1, 15, oldRightQuery, newRightQuery);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * The order matters. First the old query drops its feature-19 link to this predicate, then the
	 * new query adds one, then the field is stored. All queued notifications are sent together at
	 * the end. Setting the same query again changes nothing but still sends a SET notification
	 * whose old and new values are equal.
	 */
	public void setRightQuery(SQLQueryCombined newRightQuery) {
		if (newRightQuery != rightQuery) {
			NotificationChain msgs = null;
			if (rightQuery != null)
				msgs = ((InternalEObject)rightQuery).eInverseRemove(this, 19, SQLQueryCombined.class, msgs);
			if (newRightQuery != null)
				msgs = ((InternalEObject)newRightQuery).eInverseAdd(this, 19, SQLQueryCombined.class, msgs);
			msgs = basicSetRightQuery(newRightQuery, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 15, newRightQuery, newRightQuery));
	}

	/**
	 * Called by the other end after it has linked itself to this predicate. For container IDs 2 to
	 * 9, any current container is detached first, so the predicate never has two parents, and then
	 * the new one is recorded.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class inverseFeatureClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseFeatureClass)) {
				case 2:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 2, msgs);
				case 3:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 3, msgs);
				case 4:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 4, msgs);
				case 5:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 5, msgs);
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
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 9, msgs);
				case 14:
					// basicAdd puts the element in the list without calling back into otherEnd,
					// which has already set its own side.
					return ((InternalEList)getLeftExpressions()).basicAdd(otherEnd, msgs);
				case 15:
					// The query being replaced must drop its back link, or two queries would both
					// name this predicate.
					if (rightQuery != null)
						msgs = ((InternalEObject)rightQuery).eInverseRemove(this, 19, SQLQueryCombined.class, msgs);
					// The cast assumes only a SQLQueryCombined reaches feature 15.
					return basicSetRightQuery((SQLQueryCombined)otherEnd, msgs);
			}
			// A non-negative ID not listed above goes to the dynamic handler.
			return eDynamicInverseAdd(otherEnd, featureID, inverseFeatureClass, msgs);
		}
		else {
			// A negative ID means the container reaches this object through a feature with no
			// declared opposite, so it is recorded directly.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	/**
	 * Mirror of eInverseAdd: it clears the container, takes the element out of the list, or nulls
	 * the right query, in each case without calling back. For example, when a query drops this
	 * predicate from its feature 19, case 15 sets rightQuery to null.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inverseFeatureClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseFeatureClass)) {
				case 2:
					return eBasicSetContainer(null, 2, msgs);
				case 3:
					return eBasicSetContainer(null, 3, msgs);
				case 4:
					return eBasicSetContainer(null, 4, msgs);
				case 5:
					return eBasicSetContainer(null, 5, msgs);
				case 6:
					return eBasicSetContainer(null, 6, msgs);
				case 7:
					return eBasicSetContainer(null, 7, msgs);
				case 8:
					return eBasicSetContainer(null, 8, msgs);
				case 9:
					return eBasicSetContainer(null, 9, msgs);
				case 14:
					return ((InternalEList)getLeftExpressions()).basicRemove(otherEnd, msgs);
				case 15:
					return basicSetRightQuery(null, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, inverseFeatureClass, msgs);
		}
		else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	/**
	 * Asks the current container to let go of this predicate. The feature ID on the container's
	 * side depends on which feature holds the predicate. For example, container ID 7 leads to
	 * feature 19 on SQLQuerySelect and ID 8 to feature 20 on the same class. IDs 5 and 6 both go
	 * to SQLSearchConditionCombined, as features 11 and 12.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 2: {
					//Configure for downcasting if necessary
					Class cls = null;
					if (sqlUpdateStatementClass == null) {
						try {
							cls = sqlUpdateStatementClass = Class.forName("com.ibm.etools.sqlquery2.SQLUpdateStatement");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					} else {
						cls = sqlUpdateStatementClass;
					}
					return eContainer.eInverseRemove(this, 4, cls, msgs);
				}
				case 3: {
					//Configure for downcasting if necessary
					Class cls = null;
					if (sqlDeleteStatementClass == null) {
						try {
							cls = sqlDeleteStatementClass = Class.forName("com.ibm.etools.sqlquery2.SQLDeleteStatement");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					} else {
						cls = sqlDeleteStatementClass;
					}
					return eContainer.eInverseRemove(this, 3, cls, msgs);
				}
				case 4: {
					//Configure for downcasting if necessary
					Class cls = null;
					if (sqlTableJoinedClass == null) {
						try {
							cls = sqlTableJoinedClass = Class.forName("com.ibm.etools.sqlquery2.SQLTableJoined");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					} else {
						cls = sqlTableJoinedClass;
					}
					return eContainer.eInverseRemove(this, 13, cls, msgs);
				}
				case 5: {
					//Configure for downcasting if necessary
					Class cls = null;
					if (sqlSearchConditionCombinedClass == null) {
						try {
							cls = sqlSearchConditionCombinedClass = Class.forName("com.ibm.etools.sqlquery2.SQLSearchConditionCombined");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					} else {
						cls = sqlSearchConditionCombinedClass;
					}
					return eContainer.eInverseRemove(this, 11, cls, msgs);
				}
				case 6: {
					//Configure for downcasting if necessary
					Class cls = null;
					if (sqlSearchConditionCombinedClass == null) {
						try {
							cls = sqlSearchConditionCombinedClass = Class.forName("com.ibm.etools.sqlquery2.SQLSearchConditionCombined");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					} else {
						cls = sqlSearchConditionCombinedClass;
					}
					return eContainer.eInverseRemove(this, 12, cls, msgs);
				}
				case 7: {
					//Configure for downcasting if necessary
					Class cls = null;
					if (sqlQuerySelectClass == null) {
						try {
							cls = sqlQuerySelectClass = Class.forName("com.ibm.etools.sqlquery2.SQLQuerySelect");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					} else {
						cls = sqlQuerySelectClass;
					}
					return eContainer.eInverseRemove(this, 19, cls, msgs);
				}
				case 8: {
					//Configure for downcasting if necessary
					Class cls = null;
					if (sqlQuerySelectClass == null) {
						try {
							cls = sqlQuerySelectClass = Class.forName("com.ibm.etools.sqlquery2.SQLQuerySelect");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					} else {
						cls = sqlQuerySelectClass;
					}
					return eContainer.eInverseRemove(this, 20, cls, msgs);
				}
				case 9: {
					//Configure for downcasting if necessary
					Class cls = null;
					if (sqlValueExpressionCaseSearchContentClass == null) {
						try {
							cls = sqlValueExpressionCaseSearchContentClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					} else {
						cls = sqlValueExpressionCaseSearchContentClass;
					}
					return eContainer.eInverseRemove(this, 36, cls, msgs);
				}
			}
			// A non-negative container ID outside 2 to 9 goes to the dynamic handler.
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		// A negative ID is the offset from EOPPOSITE_FEATURE_BASE. For example, ID -3 becomes
		// feature EOPPOSITE_FEATURE_BASE + 3 on the container.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * Boolean features come back boxed as Boolean.TRUE or Boolean.FALSE. The resolve flag is used
	 * only by the dynamic fallback.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return isParen() ? Boolean.TRUE : Boolean.FALSE;
			case 1:
				return isNotParen() ? Boolean.TRUE : Boolean.FALSE;
			case 2:
				return getUpdateStatement();
			case 3:
				return getDeleteStatement();
			case 4:
				return getJoinTable();
			case 5:
				return getCombinedLeft();
			case 6:
				return getCombinedRight();
			case 7:
				return getQuerySelectHaving();
			case 8:
				return getQuerySelectWhere();
			case 9:
				return getSearchContent();
			case 10:
				return isNotPred() ? Boolean.TRUE : Boolean.FALSE;
			case 11:
				return isHasSelectivity() ? Boolean.TRUE : Boolean.FALSE;
			case 12:
				return getSelectivityValue();
			case 13:
				return isNotIn() ? Boolean.TRUE : Boolean.FALSE;
			case 14:
				// This is the live list, so changes made through it update containment and send
				// notifications.
				return getLeftExpressions();
			case 15:
				return getRightQuery();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Boolean features must get a non-null Boolean; anything else fails on the cast or on
	 * unboxing. Reference features are cast to their declared type.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParen(((Boolean)newValue).booleanValue());
				return;
			case 1:
				setNotParen(((Boolean)newValue).booleanValue());
				return;
			case 2:
				setUpdateStatement((SQLUpdateStatement)newValue);
				return;
			case 3:
				setDeleteStatement((SQLDeleteStatement)newValue);
				return;
			case 4:
				setJoinTable((SQLTableJoined)newValue);
				return;
			case 5:
				setCombinedLeft((SQLSearchConditionCombined)newValue);
				return;
			case 6:
				setCombinedRight((SQLSearchConditionCombined)newValue);
				return;
			case 7:
				setQuerySelectHaving((SQLQuerySelect)newValue);
				return;
			case 8:
				setQuerySelectWhere((SQLQuerySelect)newValue);
				return;
			case 9:
				setSearchContent((SQLValueExpressionCaseSearchContent)newValue);
				return;
			case 10:
				setNotPred(((Boolean)newValue).booleanValue());
				return;
			case 11:
				setHasSelectivity(((Boolean)newValue).booleanValue());
				return;
			case 12:
				setSelectivityValue((Integer)newValue);
				return;
			case 13:
				setNotIn(((Boolean)newValue).booleanValue());
				return;
			case 14:
				// Replaces the whole list. Clearing first detaches every old element from this
				// container, and then addAll attaches the new ones. newValue must be a Collection.
				getLeftExpressions().clear();
				getLeftExpressions().addAll((Collection)newValue);
				return;
			case 15:
				// Goes through setRightQuery so that both the old and the new query update their
				// feature-19 link.
				setRightQuery((SQLQueryCombined)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Restores each feature's default: false for flags, null for references,
	 * SELECTIVITY_VALUE_EDEFAULT for the selectivity value and an empty list for the left
	 * expressions. Each reset goes through the normal setter, so inverse links are updated and
	 * notifications are sent.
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
				setUpdateStatement((SQLUpdateStatement)null);
				return;
			case 3:
				setDeleteStatement((SQLDeleteStatement)null);
				return;
			case 4:
				setJoinTable((SQLTableJoined)null);
				return;
			case 5:
				setCombinedLeft((SQLSearchConditionCombined)null);
				return;
			case 6:
				setCombinedRight((SQLSearchConditionCombined)null);
				return;
			case 7:
				setQuerySelectHaving((SQLQuerySelect)null);
				return;
			case 8:
				setQuerySelectWhere((SQLQuerySelect)null);
				return;
			case 9:
				setSearchContent((SQLValueExpressionCaseSearchContent)null);
				return;
			case 10:
				setNotPred(false);
				return;
			case 11:
				setHasSelectivity(false);
				return;
			case 12:
				setSelectivityValue(SELECTIVITY_VALUE_EDEFAULT);
				return;
			case 13:
				setNotIn(false);
				return;
			case 14:
				getLeftExpressions().clear();
				return;
			case 15:
				setRightQuery((SQLQueryCombined)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * A feature counts as set when it differs from its default: a flag is true, a reference is not
	 * null, or a list is not empty.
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
				// Handles both a null and a non-null default. With a null default, any non-null
				// value counts as set; otherwise a value counts as set only if equals says it
				// differs from the default.
				return SELECTIVITY_VALUE_EDEFAULT == null ? selectivityValue != null : !SELECTIVITY_VALUE_EDEFAULT.equals(selectivityValue);
			case 13:
				return notIn;
			case 14:
				// A list that was never created and an empty list both count as unset, so checking
				// this does not force the lazy list into existence.
				return leftExpressions != null && !leftExpressions.isEmpty();
			case 15:
				return rightQuery != null;
		}
		return eDynamicIsSet(eFeature);
	}
	
	/**
	 * Downcasting metadata
	 */
	static Class sqlValueExpressionClass;
	/**
	 * These Class fields are filled on first use by the lookups above and shared by every
	 * instance. sqlSearchConditionCombinedClass serves container IDs 5 and 6, and
	 * sqlQuerySelectClass serves IDs 7 and 8.
	 */
	static Class sqlUpdateStatementClass;
	static Class sqlDeleteStatementClass;
	static Class sqlTableJoinedClass;
	static Class sqlSearchConditionCombinedClass;
	static Class sqlQuerySelectClass;
	static Class sqlValueExpressionCaseSearchContentClass;
}
