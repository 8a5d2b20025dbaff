package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyInformation;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>PolicyInformation</b></em>'.
 * @generated
 */
public abstract class PolicyInformationImpl extends EObjectImpl implements PolicyInformation {
	protected static final boolean CREATE_POLICY_EDEFAULT = false;

	protected boolean createPolicy = CREATE_POLICY_EDEFAULT;

	/**
	 * @generated
	 */
	public PolicyInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWConfigureAutomaticMaintenanceCommandPackage.Literals.POLICY_INFORMATION;
	}

	public boolean isCreatePolicy() {
		return createPolicy;
	}

	public void setCreatePolicy(boolean newCreatePolicy) {
		boolean oldCreatePolicy = createPolicy;
		createPolicy = newCreatePolicy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION__CREATE_POLICY, oldCreatePolicy, createPolicy));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION__CREATE_POLICY:
				return isCreatePolicy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION__CREATE_POLICY:
				setCreatePolicy((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION__CREATE_POLICY:
				setCreatePolicy(CREATE_POLICY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION__CREATE_POLICY:
				return createPolicy != CREATE_POLICY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (createPolicy: ");
		result.append(createPolicy);
		result.append(')');
		return result.toString();
	}

} //PolicyInformationImpl
