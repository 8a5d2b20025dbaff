package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLSearchCondition;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombined;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombinedOperator;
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
 * An implementation of the model object '<em><b>SQLSearchConditionCombined</b></em>'.
 * @generated
 */
public class SQLSearchConditionCombinedImpl extends SQLSearchConditionImpl implements SQLSearchConditionCombined {
	protected static final SQLSearchConditionCombinedOperator COMBINED_OPERATOR_EDEFAULT = SQLSearchConditionCombinedOperator.AND_LITERAL;

	protected SQLSearchConditionCombinedOperator combinedOperator = COMBINED_OPERATOR_EDEFAULT;

	protected SQLSearchCondition leftCondition;

	protected SQLSearchCondition rightCondition;

	/**
	 * @generated
	 */
	public SQLSearchConditionCombinedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_SEARCH_CONDITION_COMBINED;
	}

	public SQLSearchConditionCombinedOperator getCombinedOperator() {
		return combinedOperator;
	}

	public void setCombinedOperator(SQLSearchConditionCombinedOperator newCombinedOperator) {
		SQLSearchConditionCombinedOperator oldCombinedOperator = combinedOperator;
		combinedOperator = newCombinedOperator == null ? COMBINED_OPERATOR_EDEFAULT : newCombinedOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__COMBINED_OPERATOR, oldCombinedOperator, combinedOperator));
	}

	public SQLSearchCondition getLeftCondition() {
		return leftCondition;
	}

	public NotificationChain basicSetLeftCondition(SQLSearchCondition newLeftCondition, NotificationChain msgs) {
		SQLSearchCondition oldLeftCondition = leftCondition;
		leftCondition = newLeftCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__LEFT_CONDITION, oldLeftCondition, newLeftCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeftCondition(SQLSearchCondition newLeftCondition) {
		if (newLeftCondition != leftCondition) {
			NotificationChain msgs = null;
			if (leftCondition != null)
				msgs = ((InternalEObject)leftCondition).eInverseRemove(this, SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT, SQLSearchCondition.class, msgs);
			if (newLeftCondition != null)
				msgs = ((InternalEObject)newLeftCondition).eInverseAdd(this, SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT, SQLSearchCondition.class, msgs);
			msgs = basicSetLeftCondition(newLeftCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__LEFT_CONDITION, newLeftCondition, newLeftCondition));
	}

	public SQLSearchCondition getRightCondition() {
		return rightCondition;
	}

	public NotificationChain basicSetRightCondition(SQLSearchCondition newRightCondition, NotificationChain msgs) {
		SQLSearchCondition oldRightCondition = rightCondition;
		rightCondition = newRightCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__RIGHT_CONDITION, oldRightCondition, newRightCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRightCondition(SQLSearchCondition newRightCondition) {
		if (newRightCondition != rightCondition) {
			NotificationChain msgs = null;
			if (rightCondition != null)
				msgs = ((InternalEObject)rightCondition).eInverseRemove(this, SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT, SQLSearchCondition.class, msgs);
			if (newRightCondition != null)
				msgs = ((InternalEObject)newRightCondition).eInverseAdd(this, SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT, SQLSearchCondition.class, msgs);
			msgs = basicSetRightCondition(newRightCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__RIGHT_CONDITION, newRightCondition, newRightCondition));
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
		b.append((getLeftCondition() == null ? "" : getLeftCondition().getSQL(parms)));
		if (getCombinedOperator() != null) b.append(" ").append(getCombinedOperator().getName()).append(" ");
		b.append((getRightCondition() == null ? "" : getRightCondition().getSQL(parms)));
		if (isNotParen() || isParen()) b.append(")");
		return b.toString();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__LEFT_CONDITION:
				if (leftCondition != null)
					msgs = ((InternalEObject)leftCondition).eInverseRemove(this, SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT, SQLSearchCondition.class, msgs);
				return basicSetLeftCondition((SQLSearchCondition)otherEnd, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__RIGHT_CONDITION:
				if (rightCondition != null)
					msgs = ((InternalEObject)rightCondition).eInverseRemove(this, SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT, SQLSearchCondition.class, msgs);
				return basicSetRightCondition((SQLSearchCondition)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__LEFT_CONDITION:
				return basicSetLeftCondition(null, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__RIGHT_CONDITION:
				return basicSetRightCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__COMBINED_OPERATOR:
				return getCombinedOperator();
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__LEFT_CONDITION:
				return getLeftCondition();
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__RIGHT_CONDITION:
				return getRightCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__COMBINED_OPERATOR:
				setCombinedOperator((SQLSearchConditionCombinedOperator)newValue);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__LEFT_CONDITION:
				setLeftCondition((SQLSearchCondition)newValue);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__RIGHT_CONDITION:
				setRightCondition((SQLSearchCondition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__COMBINED_OPERATOR:
				setCombinedOperator(COMBINED_OPERATOR_EDEFAULT);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__LEFT_CONDITION:
				setLeftCondition((SQLSearchCondition)null);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__RIGHT_CONDITION:
				setRightCondition((SQLSearchCondition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__COMBINED_OPERATOR:
				return combinedOperator != COMBINED_OPERATOR_EDEFAULT;
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__LEFT_CONDITION:
				return leftCondition != null;
			case SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__RIGHT_CONDITION:
				return rightCondition != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (combinedOperator: ");
		result.append(combinedOperator);
		result.append(')');
		return result.toString();
	}

} //SQLSearchConditionCombinedImpl
