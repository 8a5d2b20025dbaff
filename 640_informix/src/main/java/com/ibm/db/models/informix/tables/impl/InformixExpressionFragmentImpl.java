package com.ibm.db.models.informix.tables.impl;

import com.ibm.db.models.informix.tables.InformixExpressionFragment;
import com.ibm.db.models.informix.tables.TablesPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>InformixExpressionFragment</b></em>'.
 * @generated
 */
public class InformixExpressionFragmentImpl extends InformixFragmentImpl implements InformixExpressionFragment {
	protected static final boolean REMAINDER_EDEFAULT = false;

	protected boolean remainder = REMAINDER_EDEFAULT;

	protected static final String EXPRESSION_EDEFAULT = null;

	protected String expression = EXPRESSION_EDEFAULT;

	/**
	 * @generated
	 */
	public InformixExpressionFragmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablesPackage.Literals.INFORMIX_EXPRESSION_FRAGMENT;
	}

	public boolean isRemainder() {
		return remainder;
	}

	public void setRemainder(boolean newRemainder) {
		boolean oldRemainder = remainder;
		remainder = newRemainder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_EXPRESSION_FRAGMENT__REMAINDER, oldRemainder, remainder));
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String newExpression) {
		String oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_EXPRESSION_FRAGMENT__EXPRESSION, oldExpression, expression));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TablesPackage.INFORMIX_EXPRESSION_FRAGMENT__REMAINDER:
				return isRemainder();
			case TablesPackage.INFORMIX_EXPRESSION_FRAGMENT__EXPRESSION:
				return getExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TablesPackage.INFORMIX_EXPRESSION_FRAGMENT__REMAINDER:
				setRemainder((Boolean)newValue);
				return;
			case TablesPackage.INFORMIX_EXPRESSION_FRAGMENT__EXPRESSION:
				setExpression((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TablesPackage.INFORMIX_EXPRESSION_FRAGMENT__REMAINDER:
				setRemainder(REMAINDER_EDEFAULT);
				return;
			case TablesPackage.INFORMIX_EXPRESSION_FRAGMENT__EXPRESSION:
				setExpression(EXPRESSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TablesPackage.INFORMIX_EXPRESSION_FRAGMENT__REMAINDER:
				return remainder != REMAINDER_EDEFAULT;
			case TablesPackage.INFORMIX_EXPRESSION_FRAGMENT__EXPRESSION:
				return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (remainder: ");
		result.append(remainder);
		result.append(", expression: ");
		result.append(expression);
		result.append(')');
		return result.toString();
	}

} //InformixExpressionFragmentImpl
