package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLPredicateLike;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableReference;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import java.util.Iterator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLPredicateLike</b></em>'.
 * @generated
 */
public class SQLPredicateLikeImpl extends SQLPredicateImpl implements SQLPredicateLike {
	protected static final boolean NOT_LIKE_EDEFAULT = false;

	protected boolean notLike = NOT_LIKE_EDEFAULT;

	protected SQLValueExpression patternExpression;

	protected SQLValueExpression matchingExpression;

	protected SQLValueExpression escapeExpression;

	/**
	 * @generated
	 */
	public SQLPredicateLikeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_PREDICATE_LIKE;
	}

	public boolean isNotLike() {
		return notLike;
	}

	public void setNotLike(boolean newNotLike) {
		boolean oldNotLike = notLike;
		notLike = newNotLike;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_LIKE__NOT_LIKE, oldNotLike, notLike));
	}

	public SQLValueExpression getPatternExpression() {
		return patternExpression;
	}

	public NotificationChain basicSetPatternExpression(SQLValueExpression newPatternExpression, NotificationChain msgs) {
		SQLValueExpression oldPatternExpression = patternExpression;
		patternExpression = newPatternExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_LIKE__PATTERN_EXPRESSION, oldPatternExpression, newPatternExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPatternExpression(SQLValueExpression newPatternExpression) {
		if (newPatternExpression != patternExpression) {
			NotificationChain msgs = null;
			if (patternExpression != null)
				msgs = ((InternalEObject)patternExpression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__LIKE_PATTERN, SQLValueExpression.class, msgs);
			if (newPatternExpression != null)
				msgs = ((InternalEObject)newPatternExpression).eInverseAdd(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__LIKE_PATTERN, SQLValueExpression.class, msgs);
			msgs = basicSetPatternExpression(newPatternExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_LIKE__PATTERN_EXPRESSION, newPatternExpression, newPatternExpression));
	}

	public SQLValueExpression getMatchingExpression() {
		return matchingExpression;
	}

	public NotificationChain basicSetMatchingExpression(SQLValueExpression newMatchingExpression, NotificationChain msgs) {
		SQLValueExpression oldMatchingExpression = matchingExpression;
		matchingExpression = newMatchingExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_LIKE__MATCHING_EXPRESSION, oldMatchingExpression, newMatchingExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setMatchingExpression(SQLValueExpression newMatchingExpression) {
		if (newMatchingExpression != matchingExpression) {
			NotificationChain msgs = null;
			if (matchingExpression != null)
				msgs = ((InternalEObject)matchingExpression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__LIKE_MATCHING, SQLValueExpression.class, msgs);
			if (newMatchingExpression != null)
				msgs = ((InternalEObject)newMatchingExpression).eInverseAdd(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__LIKE_MATCHING, SQLValueExpression.class, msgs);
			msgs = basicSetMatchingExpression(newMatchingExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_LIKE__MATCHING_EXPRESSION, newMatchingExpression, newMatchingExpression));
	}

	public SQLValueExpression getEscapeExpression() {
		return escapeExpression;
	}

	public NotificationChain basicSetEscapeExpression(SQLValueExpression newEscapeExpression, NotificationChain msgs) {
		SQLValueExpression oldEscapeExpression = escapeExpression;
		escapeExpression = newEscapeExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_LIKE__ESCAPE_EXPRESSION, oldEscapeExpression, newEscapeExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setEscapeExpression(SQLValueExpression newEscapeExpression) {
		if (newEscapeExpression != escapeExpression) {
			NotificationChain msgs = null;
			if (escapeExpression != null)
				msgs = ((InternalEObject)escapeExpression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__LIKE_ESCAPE, SQLValueExpression.class, msgs);
			if (newEscapeExpression != null)
				msgs = ((InternalEObject)newEscapeExpression).eInverseAdd(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__LIKE_ESCAPE, SQLValueExpression.class, msgs);
			msgs = basicSetEscapeExpression(newEscapeExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_PREDICATE_LIKE__ESCAPE_EXPRESSION, newEscapeExpression, newEscapeExpression));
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
		if (isNotParen()) b.append(" NOT (");
		else if (isParen()) b.append("(");
		if (isNotPred()) b.append(" NOT ");
		b.append((getMatchingExpression() == null ? "" : getMatchingExpression().getSQL(parms)));
		b.append(isNotLike() ? " NOT LIKE " : " LIKE ");
		b.append((getPatternExpression() == null ? "" : getPatternExpression().getSQL(parms)));
		if (getEscapeExpression() != null) b.append(" ESCAPE ").append(getEscapeExpression().getSQL(parms));
		if (isHasSelectivity()) b.append(" SELECTIVITY ").append(getSelectivityValue());
		if (isNotParen() || isParen()) b.append(")");
		return b.toString();
	}

	/**
	 * Its own features by their IDs; the inherited ones by the supertype, which dispatches by feature.
	 * @generated NOT
	 */
	@Override
	public Object eGet(org.eclipse.emf.ecore.EStructuralFeature eFeature, boolean resolve) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		return featureID >= SQLQuery2Package.SQL_PREDICATE_FEATURE_COUNT ? eGet(featureID, resolve, true) : super.eGet(eFeature, resolve);
	}

	@Override
	public void eSet(org.eclipse.emf.ecore.EStructuralFeature eFeature, Object newValue) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		if (featureID >= SQLQuery2Package.SQL_PREDICATE_FEATURE_COUNT) eSet(featureID, newValue); else super.eSet(eFeature, newValue);
	}

	@Override
	public void eUnset(org.eclipse.emf.ecore.EStructuralFeature eFeature) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		if (featureID >= SQLQuery2Package.SQL_PREDICATE_FEATURE_COUNT) eUnset(featureID); else super.eUnset(eFeature);
	}

	@Override
	public boolean eIsSet(org.eclipse.emf.ecore.EStructuralFeature eFeature) {
		int featureID = eDerivedStructuralFeatureID(eFeature);
		return featureID >= SQLQuery2Package.SQL_PREDICATE_FEATURE_COUNT ? eIsSet(featureID) : super.eIsSet(eFeature);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_LIKE__PATTERN_EXPRESSION:
				if (patternExpression != null)
					msgs = ((InternalEObject)patternExpression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__LIKE_PATTERN, SQLValueExpression.class, msgs);
				return basicSetPatternExpression((SQLValueExpression)otherEnd, msgs);
			case SQLQuery2Package.SQL_PREDICATE_LIKE__MATCHING_EXPRESSION:
				if (matchingExpression != null)
					msgs = ((InternalEObject)matchingExpression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__LIKE_MATCHING, SQLValueExpression.class, msgs);
				return basicSetMatchingExpression((SQLValueExpression)otherEnd, msgs);
			case SQLQuery2Package.SQL_PREDICATE_LIKE__ESCAPE_EXPRESSION:
				if (escapeExpression != null)
					msgs = ((InternalEObject)escapeExpression).eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION__LIKE_ESCAPE, SQLValueExpression.class, msgs);
				return basicSetEscapeExpression((SQLValueExpression)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_LIKE__PATTERN_EXPRESSION:
				return basicSetPatternExpression(null, msgs);
			case SQLQuery2Package.SQL_PREDICATE_LIKE__MATCHING_EXPRESSION:
				return basicSetMatchingExpression(null, msgs);
			case SQLQuery2Package.SQL_PREDICATE_LIKE__ESCAPE_EXPRESSION:
				return basicSetEscapeExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_LIKE__NOT_LIKE:
				return isNotLike();
			case SQLQuery2Package.SQL_PREDICATE_LIKE__PATTERN_EXPRESSION:
				return getPatternExpression();
			case SQLQuery2Package.SQL_PREDICATE_LIKE__MATCHING_EXPRESSION:
				return getMatchingExpression();
			case SQLQuery2Package.SQL_PREDICATE_LIKE__ESCAPE_EXPRESSION:
				return getEscapeExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_LIKE__NOT_LIKE:
				setNotLike((Boolean)newValue);
				return;
			case SQLQuery2Package.SQL_PREDICATE_LIKE__PATTERN_EXPRESSION:
				setPatternExpression((SQLValueExpression)newValue);
				return;
			case SQLQuery2Package.SQL_PREDICATE_LIKE__MATCHING_EXPRESSION:
				setMatchingExpression((SQLValueExpression)newValue);
				return;
			case SQLQuery2Package.SQL_PREDICATE_LIKE__ESCAPE_EXPRESSION:
				setEscapeExpression((SQLValueExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_LIKE__NOT_LIKE:
				setNotLike(NOT_LIKE_EDEFAULT);
				return;
			case SQLQuery2Package.SQL_PREDICATE_LIKE__PATTERN_EXPRESSION:
				setPatternExpression((SQLValueExpression)null);
				return;
			case SQLQuery2Package.SQL_PREDICATE_LIKE__MATCHING_EXPRESSION:
				setMatchingExpression((SQLValueExpression)null);
				return;
			case SQLQuery2Package.SQL_PREDICATE_LIKE__ESCAPE_EXPRESSION:
				setEscapeExpression((SQLValueExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_PREDICATE_LIKE__NOT_LIKE:
				return notLike != NOT_LIKE_EDEFAULT;
			case SQLQuery2Package.SQL_PREDICATE_LIKE__PATTERN_EXPRESSION:
				return patternExpression != null;
			case SQLQuery2Package.SQL_PREDICATE_LIKE__MATCHING_EXPRESSION:
				return matchingExpression != null;
			case SQLQuery2Package.SQL_PREDICATE_LIKE__ESCAPE_EXPRESSION:
				return escapeExpression != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (notLike: ");
		result.append(notLike);
		result.append(')');
		return result.toString();
	}

} //SQLPredicateLikeImpl
