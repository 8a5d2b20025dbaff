package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Manage DB2 Pure Cluster Configuration Command Attributes</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl.LUWManageDB2PureClusterConfigurationCommandAttributesImpl#getCurrentPreferredPrimary <em>Current Preferred Primary</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LUWManageDB2PureClusterConfigurationCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWManageDB2PureClusterConfigurationCommandAttributes {
	/**
	 * The default value of the '{@link #getCurrentPreferredPrimary() <em>Current Preferred Primary</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentPreferredPrimary()
	 * @generated
	 * @ordered
	 */
	protected static final String CURRENT_PREFERRED_PRIMARY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCurrentPreferredPrimary() <em>Current Preferred Primary</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentPreferredPrimary()
	 * @generated
	 * @ordered
	 */
	protected String currentPreferredPrimary = CURRENT_PREFERRED_PRIMARY_EDEFAULT;

	protected LUWManageDB2PureClusterConfigurationCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWManageDB2PureClusterConfigurationCommandPackage.Literals.LUW_MANAGE_DB2_PURE_CLUSTER_CONFIGURATION_COMMAND_ATTRIBUTES;
	}

	public String getCurrentPreferredPrimary() {
		return currentPreferredPrimary;
	}

	public void setCurrentPreferredPrimary(String newCurrentPreferredPrimary) {
		String oldCurrentPreferredPrimary = currentPreferredPrimary;
		currentPreferredPrimary = newCurrentPreferredPrimary;
		// feature ID 4: currentPreferredPrimary
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCurrentPreferredPrimary, currentPreferredPrimary));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getCurrentPreferredPrimary();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setCurrentPreferredPrimary((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setCurrentPreferredPrimary(CURRENT_PREFERRED_PRIMARY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return CURRENT_PREFERRED_PRIMARY_EDEFAULT == null ? currentPreferredPrimary != null : !CURRENT_PREFERRED_PRIMARY_EDEFAULT.equals(currentPreferredPrimary);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (currentPreferredPrimary: ");
		result.append(currentPreferredPrimary);
		result.append(')');
		return result.toString();
	}

} //LUWManageDB2PureClusterConfigurationCommandAttributesImpl
