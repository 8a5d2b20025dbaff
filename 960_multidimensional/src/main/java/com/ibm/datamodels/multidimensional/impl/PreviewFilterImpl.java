package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.PreviewFilter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>PreviewFilter</b></em>'.
 * @generated
 */
public class PreviewFilterImpl extends EObjectImpl implements PreviewFilter {
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;

	protected Expression expression;

	protected static final String REF_OBJ_EDEFAULT = null;

	protected String refObj = REF_OBJ_EDEFAULT;

	/**
	 * @generated
	 */
	public PreviewFilterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.PREVIEW_FILTER;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PREVIEW_FILTER__DISPLAY_NAME, oldDisplayName, displayName));
	}

	public Expression getExpression() {
		return expression;
	}

	public NotificationChain basicSetExpression(Expression newExpression, NotificationChain msgs) {
		Expression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PREVIEW_FILTER__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(Expression newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.PREVIEW_FILTER__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.PREVIEW_FILTER__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PREVIEW_FILTER__EXPRESSION, newExpression, newExpression));
	}

	public String getRefObj() {
		return refObj;
	}

	public void setRefObj(String newRefObj) {
		String oldRefObj = refObj;
		refObj = newRefObj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PREVIEW_FILTER__REF_OBJ, oldRefObj, refObj));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.PREVIEW_FILTER__EXPRESSION:
				return basicSetExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.PREVIEW_FILTER__DISPLAY_NAME:
				return getDisplayName();
			case MultidimensionalModelPackage.PREVIEW_FILTER__EXPRESSION:
				return getExpression();
			case MultidimensionalModelPackage.PREVIEW_FILTER__REF_OBJ:
				return getRefObj();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.PREVIEW_FILTER__DISPLAY_NAME:
				setDisplayName((String)newValue);
				return;
			case MultidimensionalModelPackage.PREVIEW_FILTER__EXPRESSION:
				setExpression((Expression)newValue);
				return;
			case MultidimensionalModelPackage.PREVIEW_FILTER__REF_OBJ:
				setRefObj((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.PREVIEW_FILTER__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case MultidimensionalModelPackage.PREVIEW_FILTER__EXPRESSION:
				setExpression((Expression)null);
				return;
			case MultidimensionalModelPackage.PREVIEW_FILTER__REF_OBJ:
				setRefObj(REF_OBJ_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.PREVIEW_FILTER__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case MultidimensionalModelPackage.PREVIEW_FILTER__EXPRESSION:
				return expression != null;
			case MultidimensionalModelPackage.PREVIEW_FILTER__REF_OBJ:
				return REF_OBJ_EDEFAULT == null ? refObj != null : !REF_OBJ_EDEFAULT.equals(refObj);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (displayName: ");
		result.append(displayName);
		result.append(", refObj: ");
		result.append(refObj);
		result.append(')');
		return result.toString();
	}

} //PreviewFilterImpl
