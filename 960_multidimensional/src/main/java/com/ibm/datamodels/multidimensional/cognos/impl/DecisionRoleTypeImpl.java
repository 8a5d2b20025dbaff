package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DecisionRoleType;
import com.ibm.datamodels.multidimensional.cognos.SecurityObjectType;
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
 * An implementation of the model object '<em><b>DecisionRoleType</b></em>'.
 * @generated
 */
public class DecisionRoleTypeImpl extends EObjectImpl implements DecisionRoleType {
	protected EList<SecurityObjectType> securityObject;

	/**
	 * @generated
	 */
	public DecisionRoleTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.DECISION_ROLE_TYPE;
	}

	public EList<SecurityObjectType> getSecurityObject() {
		if (securityObject == null) {
			securityObject = new EObjectContainmentEList<SecurityObjectType>(SecurityObjectType.class, this, CognosModelPackage.DECISION_ROLE_TYPE__SECURITY_OBJECT);
		}
		return securityObject;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.DECISION_ROLE_TYPE__SECURITY_OBJECT:
				return ((InternalEList<?>)getSecurityObject()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.DECISION_ROLE_TYPE__SECURITY_OBJECT:
				return getSecurityObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.DECISION_ROLE_TYPE__SECURITY_OBJECT:
				getSecurityObject().clear();
				getSecurityObject().addAll((Collection<? extends SecurityObjectType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DECISION_ROLE_TYPE__SECURITY_OBJECT:
				getSecurityObject().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DECISION_ROLE_TYPE__SECURITY_OBJECT:
				return securityObject != null && !securityObject.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DecisionRoleTypeImpl
