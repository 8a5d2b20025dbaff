/*
 * Holds the options of the host maintenance-mode command as four EMF features with ids 4 to 7. Two
 * booleans choose whether the cluster manager and the cluster file system are maintained, an enum
 * gives the action, and a flag says whether it applies on all hosts. Typed setters store a value
 * and notify listeners. The reflective eGet, eSet, eUnset and eIsSet route through those setters,
 * so both access paths share the four fields, and every other id is resolved by
 * LUWGenericCommandImpl.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeActions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUWManagePureScaleHostMaintenanceModeCommandImpl extends
		LUWGenericCommandImpl implements
		LUWManagePureScaleHostMaintenanceModeCommand {

	/**
	 * Unlike the other boolean flags this one defaults to true. A new command therefore maintains
	 * the cluster manager, and eIsSet reports it set only after it is turned off.
	 */
	protected static final boolean MAINTAIN_CLUSTER_MANAGER_EDEFAULT = true;

	protected boolean maintainClusterManager = MAINTAIN_CLUSTER_MANAGER_EDEFAULT;

	protected static final boolean MAINTAIN_CLUSTER_FILE_SYSTEM_EDEFAULT = false;

	protected boolean maintainClusterFileSystem = MAINTAIN_CLUSTER_FILE_SYSTEM_EDEFAULT;

	/**
	 * The action starts at ENTER, and setMaintenanceAction and eUnset both fall back to this
	 * value.
	 */
	protected static final LUWManagePureScaleHostMaintenanceModeActions MAINTENANCE_ACTION_EDEFAULT = LUWManagePureScaleHostMaintenanceModeActions.ENTER;

	protected LUWManagePureScaleHostMaintenanceModeActions maintenanceAction = MAINTENANCE_ACTION_EDEFAULT;

	protected static final boolean APPLY_ON_ALL_HOSTS_EDEFAULT = false;

	protected boolean applyOnAllHosts = APPLY_ON_ALL_HOSTS_EDEFAULT;

	/**
	 * Protected; instances are built by the package factory's
	 * createLUWManagePureScaleHostMaintenanceModeCommand.
	 */
	protected LUWManagePureScaleHostMaintenanceModeCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWManagePureScaleHostMaintenanceModeCommandPackage.Literals.LUW_MANAGE_PURE_SCALE_HOST_MAINTENANCE_MODE_COMMAND;
	}

	public boolean isMaintainClusterManager() {
		return maintainClusterManager;
	}

	public void setMaintainClusterManager(boolean newMaintainClusterManager) {
		// The old value is captured first so the SET notification carries both values. It goes out
		// whenever eNotificationRequired is true, even if the value did not change.
		boolean oldMaintainClusterManager = maintainClusterManager;
		maintainClusterManager = newMaintainClusterManager;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					4, // maintainClusterManager feature ID
					oldMaintainClusterManager, maintainClusterManager));
	}

	public boolean isMaintainClusterFileSystem() {
		return maintainClusterFileSystem;
	}

	public void setMaintainClusterFileSystem(boolean newMaintainClusterFileSystem) {
		boolean oldMaintainClusterFileSystem = maintainClusterFileSystem;
		maintainClusterFileSystem = newMaintainClusterFileSystem;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					5, // maintainClusterFileSystem feature ID
					oldMaintainClusterFileSystem, maintainClusterFileSystem));
	}

	public LUWManagePureScaleHostMaintenanceModeActions getMaintenanceAction() {
		return maintenanceAction;
	}

	public void setMaintenanceAction(
			LUWManagePureScaleHostMaintenanceModeActions newMaintenanceAction) {
		LUWManagePureScaleHostMaintenanceModeActions oldMaintenanceAction = maintenanceAction;
		// A null argument is replaced by ENTER, so the field is never null. For example, setting
		// null while the action holds another value notifies a change from that value to ENTER.
		maintenanceAction = newMaintenanceAction == null ? MAINTENANCE_ACTION_EDEFAULT
				: newMaintenanceAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					6, // maintenanceAction feature ID
					oldMaintenanceAction, maintenanceAction));
	}

	public boolean isApplyOnAllHosts() {
		return applyOnAllHosts;
	}

	public void setApplyOnAllHosts(boolean newApplyOnAllHosts) {
		boolean oldApplyOnAllHosts = applyOnAllHosts;
		applyOnAllHosts = newApplyOnAllHosts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					7, // applyOnAllHosts feature ID
					oldApplyOnAllHosts, applyOnAllHosts));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 4: // maintainClusterManager
			return isMaintainClusterManager();
		case 5: // maintainClusterFileSystem
			return isMaintainClusterFileSystem();
		case 6: // maintenanceAction
			return getMaintenanceAction();
		case 7: // applyOnAllHosts
			return isApplyOnAllHosts();
		}
		// Ids other than 4 to 7 are resolved by LUWGenericCommandImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 4: // maintainClusterManager
			// The Boolean casts unbox, so eSet for ids 4, 5 and 7 needs a non-null Boolean or ends
			// in NullPointerException. Only id 6 accepts null, which the setter turns into ENTER.
			setMaintainClusterManager((Boolean) newValue);
			return;
		case 5: // maintainClusterFileSystem
			setMaintainClusterFileSystem((Boolean) newValue);
			return;
		case 6: // maintenanceAction
			setMaintenanceAction((LUWManagePureScaleHostMaintenanceModeActions) newValue);
			return;
		case 7: // applyOnAllHosts
			setApplyOnAllHosts((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 4: // maintainClusterManager
			// Unset restores true here, not false, because of this flag's default; listeners see a
			// SET notification.
			setMaintainClusterManager(MAINTAIN_CLUSTER_MANAGER_EDEFAULT);
			return;
		case 5: // maintainClusterFileSystem
			setMaintainClusterFileSystem(MAINTAIN_CLUSTER_FILE_SYSTEM_EDEFAULT);
			return;
		case 6: // maintenanceAction
			setMaintenanceAction(MAINTENANCE_ACTION_EDEFAULT);
			return;
		case 7: // applyOnAllHosts
			setApplyOnAllHosts(APPLY_ON_ALL_HOSTS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 4: // maintainClusterManager
			// A new command gives false here; after setMaintainClusterManager(false) it gives
			// true.
			return maintainClusterManager != MAINTAIN_CLUSTER_MANAGER_EDEFAULT;
		case 5: // maintainClusterFileSystem
			return maintainClusterFileSystem != MAINTAIN_CLUSTER_FILE_SYSTEM_EDEFAULT;
		case 6: // maintenanceAction
			// Reference comparison is enough because enum constants are singletons. Setting ENTER
			// explicitly, or null, which the setter turns into ENTER, still counts as not set.
			return maintenanceAction != MAINTENANCE_ACTION_EDEFAULT;
		case 7: // applyOnAllHosts
			return applyOnAllHosts != APPLY_ON_ALL_HOSTS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// For a new command this appends " (maintainClusterManager: true,
		// maintainClusterFileSystem: false, maintenanceAction: " followed by the action's own
		// toString, then ", applyOnAllHosts: false)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (maintainClusterManager: "); //$NON-NLS-1$
		result.append(maintainClusterManager);
		result.append(", maintainClusterFileSystem: "); //$NON-NLS-1$
		result.append(maintainClusterFileSystem);
		result.append(", maintenanceAction: "); //$NON-NLS-1$
		result.append(maintenanceAction);
		result.append(", applyOnAllHosts: "); //$NON-NLS-1$
		result.append(applyOnAllHosts);
		result.append(')');
		return result.toString();
	}

} //LUWManagePureScaleHostMaintenanceModeCommandImpl
