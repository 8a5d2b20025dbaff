/*
 * Models an SQL "expr IN (v1, v2, ...)" predicate as an EMF object that owns one left value
 * expression and a list of right value expressions, and renders them as SQL text. getSQL reads the
 * inherited flags (paren, notParen, notPred, notIn, hasSelectivity) and the owned expressions in a
 * fixed order to build the string. setLeftExpression, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainer keep both ends of each containment link in step, using feature IDs 14
 * and 15 for the owned expressions and 2 to 9 for the possible containers. eGet, eSet, eUnset and
 * eIsSet map the same IDs to the typed accessors for reflective access.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLPredicateInValueList;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombined;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;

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

/**
 *
 * Represents an "IN (<value expression>)" predicate
 *
 */

public class SQLPredicateInValueListImpl extends SQLPredicateInImpl implements SQLPredicateInValueList {
	/**
	 * The cached value of the '{@link #getRightExpressions() <em>Right Expressions</em>}' containment reference list.
	 * @see #getRightExpressions()
	 */
	protected EList rightExpressions = null;

	/**
	 * The cached value of the '{@link #getLeftExpression() <em>Left Expression</em>}' containment reference.
	 * @see #getLeftExpression()
	 */
	protected SQLValueExpression leftExpression = null;

	/**
	 * Protected, so instances can only be created by subclasses or by code in the same package.
	 */
	protected SQLPredicateInValueListImpl() {
		super();
	}

	public String getSQL() {
		return getSQL(null); //null is given to make it use the default parameters.
	}

	public String getSQL(SQLGenParms parms) {
		// A null parms falls back to the defaults, so getSQL() and getSQL(null) give the same
		// text.
		if(parms == null){
		  parms = SQLGenParmsDefault.getDefault();
		}
		StringBuffer buffer = new StringBuffer();
		// notParen takes precedence over paren: when both are true only " NOT (" is opened, and
		// the single ")" written at the end closes it in either case.
		if(isNotParen()){
			buffer.append(" NOT (");
		}else{
			if(isParen()){
				buffer.append("(");
			}
		}
		
		// notPred writes NOT before the left expression, while notIn writes it between the left
		// expression and IN, so the two flags are independent and can both appear.
		if(isNotPred()){
			buffer.append(" NOT ");
		}
		// The left expression is read straight from the field, so it must be set before rendering
		// or this call throws a NullPointerException; with left "a" and rights "1" and "2" and no
		// flags set, the result is "a IN (1, 2)".
		buffer.append(getLeftExpression().getSQL(parms)); // Value Expression
		if(isNotIn()){
			buffer.append(" NOT ");
		}
		buffer.append(" IN ");
		
		// With an empty right list no parentheses are written at all, and the text simply ends
		// after " IN ".
		if(getRightExpressions().size() > 0){
			buffer.append("(");
			for (ListIterator iterator = getRightExpressions().listIterator(); iterator.hasNext();) {
				SQLValueExpression expression = (SQLValueExpression) iterator.next();
				buffer.append(expression.getSQL(parms)); //Value Expression
				// The separator goes only between items, so two items give "1, 2" with no trailing
				// comma.
				if(iterator.hasNext()){
				  buffer.append(", ");
				}
			}
			buffer.append(")");
		}
		// The selectivity clause comes after the value list but before the closing outer
		// parenthesis, so it stays inside any NOT ( ... ) wrapper.
		if(isHasSelectivity()){
			buffer.append(" SELECTIVITY ");
			buffer.append(getSelectivityValue());
		}
		
		if(isNotParen() || isParen()) buffer.append(")");
		
		return buffer.toString();
	}

	protected EClass eStaticClass() {
		// The feature IDs used throughout this class are positions within the metaclass returned
		// here.
		return SQLQuery2Package.eINSTANCE.getSQLPredicateInValueList();
	}

	public EList getRightExpressions() {
		// The list is created lazily on first access; eIsSet reads the field directly so that
		// querying does not create it.
		if (rightExpressions == null) {
			// Arguments are the element type, the owner, this list's feature ID (14) and the
			// inverse feature ID (12) on each SQLValueExpression, so adding an expression also
			// points its back-reference at this predicate.
			rightExpressions = new EObjectContainmentWithInverseEList(SQLValueExpression.class, this, 14, 12);
		}
		return rightExpressions;	}


	public SQLValueExpression getLeftExpression() {
		return leftExpression;
	}

	public NotificationChain basicSetLeftExpression(SQLValueExpression newLeftExpression, NotificationChain msgs) {
		// Changes only this side of the link and never touches the expression's back-reference;
		// the SET notification, carrying the old and new values, is appended to msgs, or becomes
		// the chain if msgs is null, and the caller must dispatch it.
		SQLValueExpression oldLeftExpression = leftExpression;
		leftExpression = newLeftExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldLeftExpression, newLeftExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeftExpression(SQLValueExpression newLeftExpression) {
		// On a real change the old expression is detached first, then the new one is attached,
		// then the field is stored, and every resulting notification is sent together in one
		// dispatch at the end. Setting the same value again changes nothing but still emits a SET
		// notification whose old and new values are equal.
		if (newLeftExpression != leftExpression) {
			NotificationChain msgs = null;
			if (leftExpression != null)
				msgs = ((InternalEObject)leftExpression).eInverseRemove(this, 13, SQLValueExpression.class, msgs);
			if (newLeftExpression != null)
				msgs = ((InternalEObject)newLeftExpression).eInverseAdd(this, 13, SQLValueExpression.class, msgs);
			msgs = basicSetLeftExpression(newLeftExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newLeftExpression, newLeftExpression));
	}

	/**
	 * Called by the other end when a link is formed from that side. A non-negative featureID is
	 * translated into this class's numbering by eDerivedStructuralFeatureID before the switch.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 15 : // leftExpression
					// The current left expression is released first, so the predicate never holds
					// two left expressions at once.
					if (leftExpression != null) {
						msgs = ((InternalEObject)leftExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
					}	
					return basicSetLeftExpression((SQLValueExpression)otherEnd, msgs);
				case 14 : // rightExpressions
					// basicAdd inserts without calling back into otherEnd, which keeps the two
					// ends from calling each other indefinitely.
					return ((InternalEList)getRightExpressions()).basicAdd(otherEnd, msgs);
				case 2:
					// Cases 2 to 9 are the container references; an EMF object has at most one
					// container, so the current one is detached before the new one is recorded.
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 2, msgs);
				case 3:
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 3, msgs);
				case 4:
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 4, msgs);
				case 5:
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 5, msgs);
				case 6:
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 6, msgs);
				case 7:
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 7, msgs);
				case 8:
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 8, msgs);
				case 9:
					if (eContainer != null) {
						msgs = eBasicRemoveFromContainer(msgs);
					}
					return eBasicSetContainer(otherEnd, 9, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative featureID marks containment through a reference with no declared opposite; it
		// uses the same detach-then-set sequence.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Undoes only this side of a link, because the other end has already cleared its own side
	 * before calling in.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 15 : // leftExpression
					return basicSetLeftExpression(null, msgs);
				case 14 : // rightExpressions
					return ((InternalEList)getRightExpressions()).basicRemove(otherEnd, msgs);
				case 2 :
					return eBasicSetContainer(null, 2, msgs);
				case 3 :
					return eBasicSetContainer(null, 3, msgs);
				case 4 :
					return eBasicSetContainer(null, 4, msgs);
				case 5 :
					return eBasicSetContainer(null, 5, msgs);
				case 6 :
					return eBasicSetContainer(null, 6, msgs);
				case 7 :
					return eBasicSetContainer(null, 7, msgs);
				case 8 :
					return eBasicSetContainer(null, 8, msgs);
				case 9 :
					return eBasicSetContainer(null, 9, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Asks the current container to drop this object, passing the container's own feature ID for
	 * the reference that holds it. For example, container feature 5 maps to feature 11 on
	 * SQLSearchConditionCombined, and feature 6 maps to feature 12 on the same class.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 2:
					return ((InternalEObject)eContainer).eInverseRemove(this, 4, SQLUpdateStatement.class, msgs);
				case 3:
					return ((InternalEObject)eContainer).eInverseRemove(this, 3, SQLDeleteStatement.class, msgs);
				case 4:
					return ((InternalEObject)eContainer).eInverseRemove(this, 13, SQLTableJoined.class, msgs);
				case 5:
					return ((InternalEObject)eContainer).eInverseRemove(this, 11, SQLSearchConditionCombined.class, msgs);
				case 6:
					return ((InternalEObject)eContainer).eInverseRemove(this, 12, SQLSearchConditionCombined.class, msgs);
				case 7:
					return ((InternalEObject)eContainer).eInverseRemove(this, 19, SQLQuerySelect.class, msgs);
				case 8:
					return ((InternalEObject)eContainer).eInverseRemove(this, 20, SQLQuerySelect.class, msgs);
				case 9:
						return ((InternalEObject)eContainer).eInverseRemove(this, 36, SQLValueExpressionCaseSearchContent.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// For containment without an opposite, the ID is encoded as EOPPOSITE_FEATURE_BASE minus
		// the stored feature ID.
		return ((InternalEObject)eContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// Boolean features are returned boxed as Boolean.TRUE or Boolean.FALSE; any ID not listed
		// falls through to eDynamicGet.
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
				return getRightExpressions();
			case 15:
				return getLeftExpression();
		}
		return eDynamicGet(eFeature, resolve);
	}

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
				// Replaces the whole list by clearing it and then adding all the new items, which
				// runs containment handling for the removed and added expressions; newValue must
				// be a Collection.
				getRightExpressions().clear();
				getRightExpressions().addAll((Collection)newValue);
				return;
			case 15:
				setLeftExpression((SQLValueExpression)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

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
				// Restores the default constant rather than null, so eIsSet reports false
				// afterwards.
				setSelectivityValue(SELECTIVITY_VALUE_EDEFAULT);
				return;
			case 13:
				setNotIn(false);
				return;
			case 14:
				getRightExpressions().clear();
				return;
			case 15:
				setLeftExpression((SQLValueExpression)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * Boolean features count as set only when true, which matches eUnset writing false for them.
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
				// Compares with the default in a null-safe way, so a null value counts as set only
				// when the default is non-null.
				return SELECTIVITY_VALUE_EDEFAULT == null ? selectivityValue != null : !SELECTIVITY_VALUE_EDEFAULT.equals(selectivityValue);
			case 13:
				return notIn;
			case 14:
				return rightExpressions != null && !rightExpressions.isEmpty();
			case 15:
				return leftExpression != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //SQLPredicateInValueListImpl
