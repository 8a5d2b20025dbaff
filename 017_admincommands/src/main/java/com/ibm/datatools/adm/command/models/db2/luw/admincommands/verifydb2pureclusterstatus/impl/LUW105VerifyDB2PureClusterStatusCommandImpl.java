package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>LUW105VerifyDB2PureClusterStatusCommand</b></em>'.
 * @generated
 */
public class LUW105VerifyDB2PureClusterStatusCommandImpl extends LUWVerifyDB2PureClusterStatusCommandImpl implements LUW105VerifyDB2PureClusterStatusCommand {
	protected static final boolean CM_VERIFY_RESOURCES_EDEFAULT = false;

	protected boolean cmVerifyResources = CM_VERIFY_RESOURCES_EDEFAULT;

	protected static final boolean CM_VERIFY_MAINTENANCE_EDEFAULT = false;

	protected boolean cmVerifyMaintenance = CM_VERIFY_MAINTENANCE_EDEFAULT;

	protected static final boolean CFS_VERIFY_CONFIGURATION_EDEFAULT = false;

	protected boolean cfsVerifyConfiguration = CFS_VERIFY_CONFIGURATION_EDEFAULT;

	protected static final boolean CFS_VERIFY_MAINTENANCE_EDEFAULT = false;

	protected boolean cfsVerifyMaintenance = CFS_VERIFY_MAINTENANCE_EDEFAULT;

	protected EList<String> cfsFileSystemList;

	/**
	 * @generated
	 */
	public LUW105VerifyDB2PureClusterStatusCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWVerifyDB2PureClusterStatusCommandPackage.Literals.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND;
	}

	public boolean isCmVerifyResources() {
		return cmVerifyResources;
	}

	public void setCmVerifyResources(boolean newCmVerifyResources) {
		boolean oldCmVerifyResources = cmVerifyResources;
		cmVerifyResources = newCmVerifyResources;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_RESOURCES, oldCmVerifyResources, cmVerifyResources));
	}

	public boolean isCmVerifyMaintenance() {
		return cmVerifyMaintenance;
	}

	public void setCmVerifyMaintenance(boolean newCmVerifyMaintenance) {
		boolean oldCmVerifyMaintenance = cmVerifyMaintenance;
		cmVerifyMaintenance = newCmVerifyMaintenance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_MAINTENANCE, oldCmVerifyMaintenance, cmVerifyMaintenance));
	}

	public boolean isCfsVerifyConfiguration() {
		return cfsVerifyConfiguration;
	}

	public void setCfsVerifyConfiguration(boolean newCfsVerifyConfiguration) {
		boolean oldCfsVerifyConfiguration = cfsVerifyConfiguration;
		cfsVerifyConfiguration = newCfsVerifyConfiguration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_CONFIGURATION, oldCfsVerifyConfiguration, cfsVerifyConfiguration));
	}

	public boolean isCfsVerifyMaintenance() {
		return cfsVerifyMaintenance;
	}

	public void setCfsVerifyMaintenance(boolean newCfsVerifyMaintenance) {
		boolean oldCfsVerifyMaintenance = cfsVerifyMaintenance;
		cfsVerifyMaintenance = newCfsVerifyMaintenance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_MAINTENANCE, oldCfsVerifyMaintenance, cfsVerifyMaintenance));
	}

	public EList<String> getCfsFileSystemList() {
		if (cfsFileSystemList == null) {
			cfsFileSystemList = new EDataTypeUniqueEList<String>(String.class, this, LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_FILE_SYSTEM_LIST);
		}
		return cfsFileSystemList;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_RESOURCES:
				return isCmVerifyResources();
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_MAINTENANCE:
				return isCmVerifyMaintenance();
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_CONFIGURATION:
				return isCfsVerifyConfiguration();
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_MAINTENANCE:
				return isCfsVerifyMaintenance();
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_FILE_SYSTEM_LIST:
				return getCfsFileSystemList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_RESOURCES:
				setCmVerifyResources((Boolean)newValue);
				return;
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_MAINTENANCE:
				setCmVerifyMaintenance((Boolean)newValue);
				return;
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_CONFIGURATION:
				setCfsVerifyConfiguration((Boolean)newValue);
				return;
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_MAINTENANCE:
				setCfsVerifyMaintenance((Boolean)newValue);
				return;
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_FILE_SYSTEM_LIST:
				getCfsFileSystemList().clear();
				getCfsFileSystemList().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_RESOURCES:
				setCmVerifyResources(CM_VERIFY_RESOURCES_EDEFAULT);
				return;
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_MAINTENANCE:
				setCmVerifyMaintenance(CM_VERIFY_MAINTENANCE_EDEFAULT);
				return;
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_CONFIGURATION:
				setCfsVerifyConfiguration(CFS_VERIFY_CONFIGURATION_EDEFAULT);
				return;
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_MAINTENANCE:
				setCfsVerifyMaintenance(CFS_VERIFY_MAINTENANCE_EDEFAULT);
				return;
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_FILE_SYSTEM_LIST:
				getCfsFileSystemList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_RESOURCES:
				return cmVerifyResources != CM_VERIFY_RESOURCES_EDEFAULT;
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CM_VERIFY_MAINTENANCE:
				return cmVerifyMaintenance != CM_VERIFY_MAINTENANCE_EDEFAULT;
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_CONFIGURATION:
				return cfsVerifyConfiguration != CFS_VERIFY_CONFIGURATION_EDEFAULT;
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_VERIFY_MAINTENANCE:
				return cfsVerifyMaintenance != CFS_VERIFY_MAINTENANCE_EDEFAULT;
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND__CFS_FILE_SYSTEM_LIST:
				return cfsFileSystemList != null && !cfsFileSystemList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cmVerifyResources: ");
		result.append(cmVerifyResources);
		result.append(", cmVerifyMaintenance: ");
		result.append(cmVerifyMaintenance);
		result.append(", cfsVerifyConfiguration: ");
		result.append(cfsVerifyConfiguration);
		result.append(", cfsVerifyMaintenance: ");
		result.append(cfsVerifyMaintenance);
		result.append(", cfsFileSystemList: ");
		result.append(cfsFileSystemList);
		result.append(')');
		return result.toString();
	}

} //LUW105VerifyDB2PureClusterStatusCommandImpl
