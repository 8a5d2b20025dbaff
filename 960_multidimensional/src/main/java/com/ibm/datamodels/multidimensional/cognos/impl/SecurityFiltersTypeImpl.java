package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.SecurityFilterDefinitionType;
import com.ibm.datamodels.multidimensional.cognos.SecurityFiltersType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SecurityFiltersType</b></em>'.
 * @generated
 */
public class SecurityFiltersTypeImpl extends EObjectImpl implements SecurityFiltersType {
	protected EList<SecurityFilterDefinitionType> securityFilterDefinition;

	/**
	 * @generated
	 */
	public SecurityFiltersTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SECURITY_FILTERS_TYPE;
	}

	public EList<SecurityFilterDefinitionType> getSecurityFilterDefinition() {
		if (securityFilterDefinition == null) {
			securityFilterDefinition = new EObjectContainmentEList<SecurityFilterDefinitionType>(SecurityFilterDefinitionType.class, this, CognosModelPackage.SECURITY_FILTERS_TYPE__SECURITY_FILTER_DEFINITION);
		}
		return securityFilterDefinition;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_FILTERS_TYPE__SECURITY_FILTER_DEFINITION:
				return ((InternalEList<?>)getSecurityFilterDefinition()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_FILTERS_TYPE__SECURITY_FILTER_DEFINITION:
				return getSecurityFilterDefinition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_FILTERS_TYPE__SECURITY_FILTER_DEFINITION:
				getSecurityFilterDefinition().clear();
				getSecurityFilterDefinition().addAll((Collection<? extends SecurityFilterDefinitionType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_FILTERS_TYPE__SECURITY_FILTER_DEFINITION:
				getSecurityFilterDefinition().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECURITY_FILTERS_TYPE__SECURITY_FILTER_DEFINITION:
				return securityFilterDefinition != null && !securityFilterDefinition.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SecurityFiltersTypeImpl
