package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.SecurityFilterDefinition;
import com.ibm.datamodels.multidimensional.SecurityObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SecurityFilterDefinition</b></em>'.
 * @generated
 */
public class SecurityFilterDefinitionImpl extends EObjectImpl implements SecurityFilterDefinition {
	protected static final String BASED_ON_EDEFAULT = null;

	protected String basedOn = BASED_ON_EDEFAULT;

	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;

	protected Expression expression;

	protected static final String REFOBJ_EDEFAULT = null;

	protected String refobj = REFOBJ_EDEFAULT;

	protected SecurityObject securityObject;

	/**
	 * @generated
	 */
	public SecurityFilterDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.SECURITY_FILTER_DEFINITION;
	}

	public String getBasedOn() {
		return basedOn;
	}

	public void setBasedOn(String newBasedOn) {
		String oldBasedOn = basedOn;
		basedOn = newBasedOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__BASED_ON, oldBasedOn, basedOn));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__DISPLAY_NAME, oldDisplayName, displayName));
	}

	public Expression getExpression() {
		return expression;
	}

	public NotificationChain basicSetExpression(Expression newExpression, NotificationChain msgs) {
		Expression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(Expression newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__EXPRESSION, newExpression, newExpression));
	}

	public String getRefobj() {
		return refobj;
	}

	public void setRefobj(String newRefobj) {
		String oldRefobj = refobj;
		refobj = newRefobj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__REFOBJ, oldRefobj, refobj));
	}

	public SecurityObject getSecurityObject() {
		return securityObject;
	}

	public NotificationChain basicSetSecurityObject(SecurityObject newSecurityObject, NotificationChain msgs) {
		SecurityObject oldSecurityObject = securityObject;
		securityObject = newSecurityObject;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__SECURITY_OBJECT, oldSecurityObject, newSecurityObject);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSecurityObject(SecurityObject newSecurityObject) {
		if (newSecurityObject != securityObject) {
			NotificationChain msgs = null;
			if (securityObject != null)
				msgs = ((InternalEObject)securityObject).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__SECURITY_OBJECT, null, msgs);
			if (newSecurityObject != null)
				msgs = ((InternalEObject)newSecurityObject).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__SECURITY_OBJECT, null, msgs);
			msgs = basicSetSecurityObject(newSecurityObject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__SECURITY_OBJECT, newSecurityObject, newSecurityObject));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__EXPRESSION:
				return basicSetExpression(null, msgs);
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__SECURITY_OBJECT:
				return basicSetSecurityObject(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__BASED_ON:
				return getBasedOn();
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__DISPLAY_NAME:
				return getDisplayName();
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__EXPRESSION:
				return getExpression();
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__REFOBJ:
				return getRefobj();
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__SECURITY_OBJECT:
				return getSecurityObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__BASED_ON:
				setBasedOn((String)newValue);
				return;
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__DISPLAY_NAME:
				setDisplayName((String)newValue);
				return;
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__EXPRESSION:
				setExpression((Expression)newValue);
				return;
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__REFOBJ:
				setRefobj((String)newValue);
				return;
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__SECURITY_OBJECT:
				setSecurityObject((SecurityObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__BASED_ON:
				setBasedOn(BASED_ON_EDEFAULT);
				return;
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__EXPRESSION:
				setExpression((Expression)null);
				return;
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__REFOBJ:
				setRefobj(REFOBJ_EDEFAULT);
				return;
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__SECURITY_OBJECT:
				setSecurityObject((SecurityObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__BASED_ON:
				return BASED_ON_EDEFAULT == null ? basedOn != null : !BASED_ON_EDEFAULT.equals(basedOn);
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__EXPRESSION:
				return expression != null;
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__REFOBJ:
				return REFOBJ_EDEFAULT == null ? refobj != null : !REFOBJ_EDEFAULT.equals(refobj);
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION__SECURITY_OBJECT:
				return securityObject != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (basedOn: ");
		result.append(basedOn);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", refobj: ");
		result.append(refobj);
		result.append(')');
		return result.toString();
	}

} //SecurityFilterDefinitionImpl
