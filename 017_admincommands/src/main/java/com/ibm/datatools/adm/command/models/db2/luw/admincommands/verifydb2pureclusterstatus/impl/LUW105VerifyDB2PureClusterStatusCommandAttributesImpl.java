package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>LUW105VerifyDB2PureClusterStatusCommandAttributes</b></em>'.
 * @generated
 */
public class LUW105VerifyDB2PureClusterStatusCommandAttributesImpl extends AdminCommandAttributesImpl implements LUW105VerifyDB2PureClusterStatusCommandAttributes {
	protected EList<String> cfsFileSystemList;

	/**
	 * @generated
	 */
	public LUW105VerifyDB2PureClusterStatusCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWVerifyDB2PureClusterStatusCommandPackage.Literals.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES;
	}

	public EList<String> getCfsFileSystemList() {
		if (cfsFileSystemList == null) {
			cfsFileSystemList = new EDataTypeUniqueEList<String>(String.class, this, LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES__CFS_FILE_SYSTEM_LIST);
		}
		return cfsFileSystemList;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES__CFS_FILE_SYSTEM_LIST:
				return getCfsFileSystemList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES__CFS_FILE_SYSTEM_LIST:
				getCfsFileSystemList().clear();
				getCfsFileSystemList().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES__CFS_FILE_SYSTEM_LIST:
				getCfsFileSystemList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWVerifyDB2PureClusterStatusCommandPackage.LUW105_VERIFY_DB2_PURE_CLUSTER_STATUS_COMMAND_ATTRIBUTES__CFS_FILE_SYSTEM_LIST:
				return cfsFileSystemList != null && !cfsFileSystemList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cfsFileSystemList: ");
		result.append(cfsFileSystemList);
		result.append(')');
		return result.toString();
	}

} //LUW105VerifyDB2PureClusterStatusCommandAttributesImpl
