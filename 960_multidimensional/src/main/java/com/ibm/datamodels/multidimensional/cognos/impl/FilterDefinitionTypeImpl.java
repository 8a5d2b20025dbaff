package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.ApplyType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.ExpressionType;
import com.ibm.datamodels.multidimensional.cognos.FilterDefinitionType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>FilterDefinitionType</b></em>'.
 * @generated
 */
public class FilterDefinitionTypeImpl extends EObjectImpl implements FilterDefinitionType {
	protected static final ApplyType APPLY_EDEFAULT = ApplyType.ALWAYS;

	protected ApplyType apply = APPLY_EDEFAULT;

	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;

	protected ExpressionType expression;

	/**
	 * @generated
	 */
	public FilterDefinitionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.FILTER_DEFINITION_TYPE;
	}

	public ApplyType getApply() {
		return apply;
	}

	public void setApply(ApplyType newApply) {
		ApplyType oldApply = apply;
		apply = newApply == null ? APPLY_EDEFAULT : newApply;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.FILTER_DEFINITION_TYPE__APPLY, oldApply, apply));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.FILTER_DEFINITION_TYPE__DISPLAY_NAME, oldDisplayName, displayName));
	}

	public ExpressionType getExpression() {
		return expression;
	}

	public NotificationChain basicSetExpression(ExpressionType newExpression, NotificationChain msgs) {
		ExpressionType oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.FILTER_DEFINITION_TYPE__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(ExpressionType newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.FILTER_DEFINITION_TYPE__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.FILTER_DEFINITION_TYPE__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.FILTER_DEFINITION_TYPE__EXPRESSION, newExpression, newExpression));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.FILTER_DEFINITION_TYPE__EXPRESSION:
				return basicSetExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.FILTER_DEFINITION_TYPE__APPLY:
				return getApply();
			case CognosModelPackage.FILTER_DEFINITION_TYPE__DISPLAY_NAME:
				return getDisplayName();
			case CognosModelPackage.FILTER_DEFINITION_TYPE__EXPRESSION:
				return getExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.FILTER_DEFINITION_TYPE__APPLY:
				setApply((ApplyType)newValue);
				return;
			case CognosModelPackage.FILTER_DEFINITION_TYPE__DISPLAY_NAME:
				setDisplayName((String)newValue);
				return;
			case CognosModelPackage.FILTER_DEFINITION_TYPE__EXPRESSION:
				setExpression((ExpressionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.FILTER_DEFINITION_TYPE__APPLY:
				setApply(APPLY_EDEFAULT);
				return;
			case CognosModelPackage.FILTER_DEFINITION_TYPE__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case CognosModelPackage.FILTER_DEFINITION_TYPE__EXPRESSION:
				setExpression((ExpressionType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.FILTER_DEFINITION_TYPE__APPLY:
				return apply != APPLY_EDEFAULT;
			case CognosModelPackage.FILTER_DEFINITION_TYPE__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case CognosModelPackage.FILTER_DEFINITION_TYPE__EXPRESSION:
				return expression != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (apply: ");
		result.append(apply);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(')');
		return result.toString();
	}

} //FilterDefinitionTypeImpl
