package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.BasedOnType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.ExpressionType;
import com.ibm.datamodels.multidimensional.cognos.SecurityFilterDefinitionType;
import com.ibm.datamodels.multidimensional.cognos.SecurityObjectType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SecurityFilterDefinitionType</b></em>'.
 * @generated
 */
public class SecurityFilterDefinitionTypeImpl extends EObjectImpl implements SecurityFilterDefinitionType {
	protected BasedOnType basedOn;

	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;

	protected ExpressionType expression;

	protected static final String REFOBJ_EDEFAULT = null;

	protected String refobj = REFOBJ_EDEFAULT;

	protected SecurityObjectType securityObject;

	/**
	 * @generated
	 */
	public SecurityFilterDefinitionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SECURITY_FILTER_DEFINITION_TYPE;
	}

	public BasedOnType getBasedOn() {
		return basedOn;
	}

	public NotificationChain basicSetBasedOn(BasedOnType newBasedOn, NotificationChain msgs) {
		BasedOnType oldBasedOn = basedOn;
		basedOn = newBasedOn;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__BASED_ON, oldBasedOn, newBasedOn);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setBasedOn(BasedOnType newBasedOn) {
		if (newBasedOn != basedOn) {
			NotificationChain msgs = null;
			if (basedOn != null)
				msgs = ((InternalEObject)basedOn).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__BASED_ON, null, msgs);
			if (newBasedOn != null)
				msgs = ((InternalEObject)newBasedOn).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__BASED_ON, null, msgs);
			msgs = basicSetBasedOn(newBasedOn, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__BASED_ON, newBasedOn, newBasedOn));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__DISPLAY_NAME, oldDisplayName, displayName));
	}

	public ExpressionType getExpression() {
		return expression;
	}

	public NotificationChain basicSetExpression(ExpressionType newExpression, NotificationChain msgs) {
		ExpressionType oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(ExpressionType newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__EXPRESSION, newExpression, newExpression));
	}

	public String getRefobj() {
		return refobj;
	}

	public void setRefobj(String newRefobj) {
		String oldRefobj = refobj;
		refobj = newRefobj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__REFOBJ, oldRefobj, refobj));
	}

	public SecurityObjectType getSecurityObject() {
		return securityObject;
	}

	public NotificationChain basicSetSecurityObject(SecurityObjectType newSecurityObject, NotificationChain msgs) {
		SecurityObjectType oldSecurityObject = securityObject;
		securityObject = newSecurityObject;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__SECURITY_OBJECT, oldSecurityObject, newSecurityObject);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSecurityObject(SecurityObjectType newSecurityObject) {
		if (newSecurityObject != securityObject) {
			NotificationChain msgs = null;
			if (securityObject != null)
				msgs = ((InternalEObject)securityObject).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__SECURITY_OBJECT, null, msgs);
			if (newSecurityObject != null)
				msgs = ((InternalEObject)newSecurityObject).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__SECURITY_OBJECT, null, msgs);
			msgs = basicSetSecurityObject(newSecurityObject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__SECURITY_OBJECT, newSecurityObject, newSecurityObject));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__BASED_ON:
				return basicSetBasedOn(null, msgs);
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__EXPRESSION:
				return basicSetExpression(null, msgs);
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__SECURITY_OBJECT:
				return basicSetSecurityObject(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__BASED_ON:
				return getBasedOn();
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__DISPLAY_NAME:
				return getDisplayName();
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__EXPRESSION:
				return getExpression();
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__REFOBJ:
				return getRefobj();
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__SECURITY_OBJECT:
				return getSecurityObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__BASED_ON:
				setBasedOn((BasedOnType)newValue);
				return;
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__DISPLAY_NAME:
				setDisplayName((String)newValue);
				return;
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__EXPRESSION:
				setExpression((ExpressionType)newValue);
				return;
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__REFOBJ:
				setRefobj((String)newValue);
				return;
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__SECURITY_OBJECT:
				setSecurityObject((SecurityObjectType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__BASED_ON:
				setBasedOn((BasedOnType)null);
				return;
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__EXPRESSION:
				setExpression((ExpressionType)null);
				return;
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__REFOBJ:
				setRefobj(REFOBJ_EDEFAULT);
				return;
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__SECURITY_OBJECT:
				setSecurityObject((SecurityObjectType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__BASED_ON:
				return basedOn != null;
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__EXPRESSION:
				return expression != null;
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__REFOBJ:
				return REFOBJ_EDEFAULT == null ? refobj != null : !REFOBJ_EDEFAULT.equals(refobj);
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE__SECURITY_OBJECT:
				return securityObject != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (displayName: ");
		result.append(displayName);
		result.append(", refobj: ");
		result.append(refobj);
		result.append(')');
		return result.toString();
	}

} //SecurityFilterDefinitionTypeImpl
