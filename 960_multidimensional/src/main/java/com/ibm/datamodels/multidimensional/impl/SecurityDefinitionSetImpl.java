package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.IncludeRuleType;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.SecurityDefinitionSet;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>SecurityDefinitionSet</b></em>'.
 * @generated
 */
public class SecurityDefinitionSetImpl extends EObjectImpl implements SecurityDefinitionSet {
	protected static final IncludeRuleType INCLUDE_RULE_EDEFAULT = IncludeRuleType.UNION;

	protected IncludeRuleType includeRule = INCLUDE_RULE_EDEFAULT;

	protected EList<String> refobj;

	protected EList<String> viewref;

	/**
	 * @generated
	 */
	public SecurityDefinitionSetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.SECURITY_DEFINITION_SET;
	}

	public IncludeRuleType getIncludeRule() {
		return includeRule;
	}

	public void setIncludeRule(IncludeRuleType newIncludeRule) {
		IncludeRuleType oldIncludeRule = includeRule;
		includeRule = newIncludeRule == null ? INCLUDE_RULE_EDEFAULT : newIncludeRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.SECURITY_DEFINITION_SET__INCLUDE_RULE, oldIncludeRule, includeRule));
	}

	public EList<String> getRefobj() {
		if (refobj == null) {
			refobj = new EDataTypeUniqueEList<String>(String.class, this, MultidimensionalModelPackage.SECURITY_DEFINITION_SET__REFOBJ);
		}
		return refobj;
	}

	public EList<String> getViewref() {
		if (viewref == null) {
			viewref = new EDataTypeUniqueEList<String>(String.class, this, MultidimensionalModelPackage.SECURITY_DEFINITION_SET__VIEWREF);
		}
		return viewref;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET__INCLUDE_RULE:
				return getIncludeRule();
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET__REFOBJ:
				return getRefobj();
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET__VIEWREF:
				return getViewref();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET__INCLUDE_RULE:
				setIncludeRule((IncludeRuleType)newValue);
				return;
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET__REFOBJ:
				getRefobj().clear();
				getRefobj().addAll((Collection<? extends String>)newValue);
				return;
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET__VIEWREF:
				getViewref().clear();
				getViewref().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET__INCLUDE_RULE:
				setIncludeRule(INCLUDE_RULE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET__REFOBJ:
				getRefobj().clear();
				return;
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET__VIEWREF:
				getViewref().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET__INCLUDE_RULE:
				return includeRule != INCLUDE_RULE_EDEFAULT;
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET__REFOBJ:
				return refobj != null && !refobj.isEmpty();
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET__VIEWREF:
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

} //SecurityDefinitionSetImpl
