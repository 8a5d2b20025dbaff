package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.IncludeRuleType;
import com.ibm.datamodels.multidimensional.cognos.SecurityDefinitionSetType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>SecurityDefinitionSetType</b></em>'.
 * @generated
 */
public class SecurityDefinitionSetTypeImpl extends EObjectImpl implements SecurityDefinitionSetType {
	protected static final IncludeRuleType INCLUDE_RULE_EDEFAULT = IncludeRuleType.UNION;

	protected IncludeRuleType includeRule = INCLUDE_RULE_EDEFAULT;

	protected EList<String> refobj;

	protected EList<String> viewref;

	/**
	 * @generated
	 */
	public SecurityDefinitionSetTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SECURITY_DEFINITION_SET_TYPE;
	}

	public IncludeRuleType getIncludeRule() {
		return includeRule;
	}

	public void setIncludeRule(IncludeRuleType newIncludeRule) {
		IncludeRuleType oldIncludeRule = includeRule;
		includeRule = newIncludeRule == null ? INCLUDE_RULE_EDEFAULT : newIncludeRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__INCLUDE_RULE, oldIncludeRule, includeRule));
	}

	public EList<String> getRefobj() {
		if (refobj == null) {
			refobj = new EDataTypeUniqueEList<String>(String.class, this, CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__REFOBJ);
		}
		return refobj;
	}

	public EList<String> getViewref() {
		if (viewref == null) {
			viewref = new EDataTypeUniqueEList<String>(String.class, this, CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__VIEWREF);
		}
		return viewref;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__INCLUDE_RULE:
				return getIncludeRule();
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__REFOBJ:
				return getRefobj();
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__VIEWREF:
				return getViewref();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__INCLUDE_RULE:
				setIncludeRule((IncludeRuleType)newValue);
				return;
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__REFOBJ:
				getRefobj().clear();
				getRefobj().addAll((Collection<? extends String>)newValue);
				return;
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__VIEWREF:
				getViewref().clear();
				getViewref().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__INCLUDE_RULE:
				setIncludeRule(INCLUDE_RULE_EDEFAULT);
				return;
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__REFOBJ:
				getRefobj().clear();
				return;
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__VIEWREF:
				getViewref().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__INCLUDE_RULE:
				return includeRule != INCLUDE_RULE_EDEFAULT;
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__REFOBJ:
				return refobj != null && !refobj.isEmpty();
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE__VIEWREF:
				return viewref != null && !viewref.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (includeRule: ");
		result.append(includeRule);
		result.append(", refobj: ");
		result.append(refobj);
		result.append(", viewref: ");
		result.append(viewref);
		result.append(')');
		return result.toString();
	}

} //SecurityDefinitionSetTypeImpl
