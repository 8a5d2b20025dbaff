package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.FilterElement;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>FilterElement</b></em>'.
 * @generated
 */
public class FilterElementImpl extends EObjectImpl implements FilterElement {
	protected static final Boolean ENABLED_EDEFAULT = null;

	protected Boolean enabled = ENABLED_EDEFAULT;

	protected static final String TARGET_EDEFAULT = null;

	protected String target = TARGET_EDEFAULT;

	protected static final String TEXT_EDEFAULT = null;

	protected String text = TEXT_EDEFAULT;

	protected static final String PREDICATE_EDEFAULT = null;

	protected String predicate = PREDICATE_EDEFAULT;

	protected static final String OPERATOR_EDEFAULT = null;

	protected String operator = OPERATOR_EDEFAULT;

	/**
	 * @generated
	 */
	public FilterElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.FILTER_ELEMENT;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean newEnabled) {
		Boolean oldEnabled = enabled;
		enabled = newEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.FILTER_ELEMENT__ENABLED, oldEnabled, enabled));
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String newTarget) {
		String oldTarget = target;
		target = newTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.FILTER_ELEMENT__TARGET, oldTarget, target));
	}

	public String getText() {
		return text;
	}

	public void setText(String newText) {
		String oldText = text;
		text = newText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.FILTER_ELEMENT__TEXT, oldText, text));
	}

	public String getPredicate() {
		return predicate;
	}

	public void setPredicate(String newPredicate) {
		String oldPredicate = predicate;
		predicate = newPredicate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.FILTER_ELEMENT__PREDICATE, oldPredicate, predicate));
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String newOperator) {
		String oldOperator = operator;
		operator = newOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.FILTER_ELEMENT__OPERATOR, oldOperator, operator));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.FILTER_ELEMENT__ENABLED:
				return getEnabled();
			case RDBSchemaPackage.FILTER_ELEMENT__TARGET:
				return getTarget();
			case RDBSchemaPackage.FILTER_ELEMENT__TEXT:
				return getText();
			case RDBSchemaPackage.FILTER_ELEMENT__PREDICATE:
				return getPredicate();
			case RDBSchemaPackage.FILTER_ELEMENT__OPERATOR:
				return getOperator();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.FILTER_ELEMENT__ENABLED:
				setEnabled((Boolean)newValue);
				return;
			case RDBSchemaPackage.FILTER_ELEMENT__TARGET:
				setTarget((String)newValue);
				return;
			case RDBSchemaPackage.FILTER_ELEMENT__TEXT:
				setText((String)newValue);
				return;
			case RDBSchemaPackage.FILTER_ELEMENT__PREDICATE:
				setPredicate((String)newValue);
				return;
			case RDBSchemaPackage.FILTER_ELEMENT__OPERATOR:
				setOperator((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.FILTER_ELEMENT__ENABLED:
				setEnabled(ENABLED_EDEFAULT);
				return;
			case RDBSchemaPackage.FILTER_ELEMENT__TARGET:
				setTarget(TARGET_EDEFAULT);
				return;
			case RDBSchemaPackage.FILTER_ELEMENT__TEXT:
				setText(TEXT_EDEFAULT);
				return;
			case RDBSchemaPackage.FILTER_ELEMENT__PREDICATE:
				setPredicate(PREDICATE_EDEFAULT);
				return;
			case RDBSchemaPackage.FILTER_ELEMENT__OPERATOR:
				setOperator(OPERATOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.FILTER_ELEMENT__ENABLED:
				return ENABLED_EDEFAULT == null ? enabled != null : !ENABLED_EDEFAULT.equals(enabled);
			case RDBSchemaPackage.FILTER_ELEMENT__TARGET:
				return TARGET_EDEFAULT == null ? target != null : !TARGET_EDEFAULT.equals(target);
			case RDBSchemaPackage.FILTER_ELEMENT__TEXT:
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
			case RDBSchemaPackage.FILTER_ELEMENT__PREDICATE:
				return PREDICATE_EDEFAULT == null ? predicate != null : !PREDICATE_EDEFAULT.equals(predicate);
			case RDBSchemaPackage.FILTER_ELEMENT__OPERATOR:
				return OPERATOR_EDEFAULT == null ? operator != null : !OPERATOR_EDEFAULT.equals(operator);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (enabled: ");
		result.append(enabled);
		result.append(", target: ");
		result.append(target);
		result.append(", text: ");
		result.append(text);
		result.append(", predicate: ");
		result.append(predicate);
		result.append(", operator: ");
		result.append(operator);
		result.append(')');
		return result.toString();
	}

} //FilterElementImpl
