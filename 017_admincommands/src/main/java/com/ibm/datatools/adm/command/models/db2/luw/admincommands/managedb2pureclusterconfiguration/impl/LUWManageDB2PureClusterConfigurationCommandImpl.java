/*
 * Holds the three settings of a command object, an option choice, a new preferred primary name and
 * a force-stop flag, and reports each change as an EMF notification. The typed getters and setters
 * are the main access path. The reflective eGet, eSet, eUnset and eIsSet map feature IDs 4 to 6
 * onto those same accessors and hand every other ID to LUWGenericCommandImpl. Because eSet and
 * eUnset go through the setters, reflective writes notify listeners just as direct calls do.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationOptions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUWManageDB2PureClusterConfigurationCommandImpl extends LUWGenericCommandImpl implements LUWManageDB2PureClusterConfigurationCommand {
	/**
	 * Each *_EDEFAULT constant is the value a new object starts with, the value eUnset restores
	 * and the baseline that eIsSet compares against.
	 */
	protected static final LUWManageDB2PureClusterConfigurationOptions CONFIGURATION_OPTION_EDEFAULT = LUWManageDB2PureClusterConfigurationOptions.NONE;
	protected LUWManageDB2PureClusterConfigurationOptions configurationOption = CONFIGURATION_OPTION_EDEFAULT;
	protected static final String NEW_PREFERRED_PRIMARY_EDEFAULT = "";
	protected String newPreferredPrimary = NEW_PREFERRED_PRIMARY_EDEFAULT;
	protected static final boolean FORCE_STOP_INSTANCE_EDEFAULT = false;
	protected boolean forceStopInstance = FORCE_STOP_INSTANCE_EDEFAULT;
	protected LUWManageDB2PureClusterConfigurationCommandImpl() {
		super();
	}
	protected EClass eStaticClass() {
		return LUWManageDB2PureClusterConfigurationCommandPackage.Literals.LUW_MANAGE_DB2_PURE_CLUSTER_CONFIGURATION_COMMAND;
	}
	public LUWManageDB2PureClusterConfigurationOptions getConfigurationOption() {
		return configurationOption;
	}
	public void setConfigurationOption(LUWManageDB2PureClusterConfigurationOptions newConfigurationOption) {
		LUWManageDB2PureClusterConfigurationOptions oldConfigurationOption = configurationOption;
		// A null argument is stored as NONE, so getConfigurationOption never returns null, and
		// eIsSet then reports the feature as unset.
		configurationOption = newConfigurationOption == null ? CONFIGURATION_OPTION_EDEFAULT : newConfigurationOption;
		// Listeners hear of the change only when eNotificationRequired is true. The event carries
		// feature ID 4 and the old and new values, even when the two are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldConfigurationOption, configurationOption));
	}
	public String getNewPreferredPrimary() {
		return newPreferredPrimary;
	}
	public void setNewPreferredPrimary(String newNewPreferredPrimary) {
		String oldNewPreferredPrimary = newPreferredPrimary;
		// Unlike the option setter, this stores null as given. Because the default is the empty
		// string, eIsSet reports a null value as set.
		newPreferredPrimary = newNewPreferredPrimary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldNewPreferredPrimary, newPreferredPrimary));
	}
	public boolean isForceStopInstance() {
		return forceStopInstance;
	}
	public void setForceStopInstance(boolean newForceStopInstance) {
		boolean oldForceStopInstance = forceStopInstance;
		forceStopInstance = newForceStopInstance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldForceStopInstance, forceStopInstance));
	}
	/**
	 * Feature IDs 4 to 6 must match the IDs used in the setters' notifications. Any other ID is
	 * handled by the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getConfigurationOption();
			case 5:
				return getNewPreferredPrimary();
			case 6:
				return isForceStopInstance();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setConfigurationOption((LUWManageDB2PureClusterConfigurationOptions)newValue);
				return;
			case 5:
				setNewPreferredPrimary((String)newValue);
				return;
			case 6:
				// The cast unboxes the Boolean, so a null value throws NullPointerException
				// instead of restoring the default.
				setForceStopInstance((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	/**
	 * Unsetting goes through the setters, so listeners receive a SET notification back to the
	 * default value.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setConfigurationOption(CONFIGURATION_OPTION_EDEFAULT);
				return;
			case 5:
				setNewPreferredPrimary(NEW_PREFERRED_PRIMARY_EDEFAULT);
				return;
			case 6:
				setForceStopInstance(FORCE_STOP_INSTANCE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// Enum constants are singletons, so an identity check against NONE is enough.
				return configurationOption != CONFIGURATION_OPTION_EDEFAULT;
			case 5:
				return NEW_PREFERRED_PRIMARY_EDEFAULT == null ? newPreferredPrimary != null : !NEW_PREFERRED_PRIMARY_EDEFAULT.equals(newPreferredPrimary);
			case 6:
				return forceStopInstance != FORCE_STOP_INSTANCE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
	public String toString() {
		// A proxy prints only the superclass form. Otherwise the output ends with, for example, "
		// (configurationOption: NONE, newPreferredPrimary: , forceStopInstance: false)".
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (configurationOption: ");
		result.append(configurationOption);
		result.append(", newPreferredPrimary: ");
		result.append(newPreferredPrimary);
		result.append(", forceStopInstance: ");
		result.append(forceStopInstance);
		result.append(')');
		return result.toString();
	}
} //LUWManageDB2PureClusterConfigurationCommandImpl
