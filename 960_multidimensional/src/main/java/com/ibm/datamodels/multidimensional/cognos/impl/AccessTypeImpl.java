package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.AccessType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DecisionRoleType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>AccessType</b></em>'.
 * @generated
 */
public class AccessTypeImpl extends EObjectImpl implements AccessType {
	protected DecisionRoleType decisionRole;

	/**
	 * @generated
	 */
	public AccessTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.ACCESS_TYPE;
	}

	public DecisionRoleType getDecisionRole() {
		return decisionRole;
	}

	public NotificationChain basicSetDecisionRole(DecisionRoleType newDecisionRole, NotificationChain msgs) {
		DecisionRoleType oldDecisionRole = decisionRole;
		decisionRole = newDecisionRole;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.ACCESS_TYPE__DECISION_ROLE, oldDecisionRole, newDecisionRole);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDecisionRole(DecisionRoleType newDecisionRole) {
		if (newDecisionRole != decisionRole) {
			NotificationChain msgs = null;
			if (decisionRole != null)
				msgs = ((InternalEObject)decisionRole).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.ACCESS_TYPE__DECISION_ROLE, null, msgs);
			if (newDecisionRole != null)
				msgs = ((InternalEObject)newDecisionRole).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.ACCESS_TYPE__DECISION_ROLE, null, msgs);
			msgs = basicSetDecisionRole(newDecisionRole, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.ACCESS_TYPE__DECISION_ROLE, newDecisionRole, newDecisionRole));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.ACCESS_TYPE__DECISION_ROLE:
				return basicSetDecisionRole(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.ACCESS_TYPE__DECISION_ROLE:
				return getDecisionRole();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.ACCESS_TYPE__DECISION_ROLE:
				setDecisionRole((DecisionRoleType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.ACCESS_TYPE__DECISION_ROLE:
				setDecisionRole((DecisionRoleType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.ACCESS_TYPE__DECISION_ROLE:
				return decisionRole != null;
		}
		return super.eIsSet(featureID);
	}

} //AccessTypeImpl
