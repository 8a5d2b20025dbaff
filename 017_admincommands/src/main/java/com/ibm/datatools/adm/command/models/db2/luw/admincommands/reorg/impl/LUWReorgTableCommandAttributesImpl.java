package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWReorgTableCommandAttributes</b></em>'.
 * @generated
 */
public class LUWReorgTableCommandAttributesImpl extends LUWReorgCommandAttributesImpl implements LUWReorgTableCommandAttributes {
	protected EList<LUWTableSpace> systemTempTableSpaces;

	protected EList<LUWTableSpace> largeTableSpaces;

	/**
	 * @generated
	 */
	public LUWReorgTableCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWReorgCommandPackage.Literals.LUW_REORG_TABLE_COMMAND_ATTRIBUTES;
	}

	public EList<LUWTableSpace> getSystemTempTableSpaces() {
		if (systemTempTableSpaces == null) {
			systemTempTableSpaces = new EObjectResolvingEList<LUWTableSpace>(LUWTableSpace.class, this, LUWReorgCommandPackage.LUW_REORG_TABLE_COMMAND_ATTRIBUTES__SYSTEM_TEMP_TABLE_SPACES);
		}
		return systemTempTableSpaces;
	}

	public EList<LUWTableSpace> getLargeTableSpaces() {
		if (largeTableSpaces == null) {
			largeTableSpaces = new EObjectResolvingEList<LUWTableSpace>(LUWTableSpace.class, this, LUWReorgCommandPackage.LUW_REORG_TABLE_COMMAND_ATTRIBUTES__LARGE_TABLE_SPACES);
		}
		return largeTableSpaces;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWReorgCommandPackage.LUW_REORG_TABLE_COMMAND_ATTRIBUTES__SYSTEM_TEMP_TABLE_SPACES:
				return getSystemTempTableSpaces();
			case LUWReorgCommandPackage.LUW_REORG_TABLE_COMMAND_ATTRIBUTES__LARGE_TABLE_SPACES:
				return getLargeTableSpaces();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWReorgCommandPackage.LUW_REORG_TABLE_COMMAND_ATTRIBUTES__SYSTEM_TEMP_TABLE_SPACES:
				getSystemTempTableSpaces().clear();
				getSystemTempTableSpaces().addAll((Collection<? extends LUWTableSpace>)newValue);
				return;
			case LUWReorgCommandPackage.LUW_REORG_TABLE_COMMAND_ATTRIBUTES__LARGE_TABLE_SPACES:
				getLargeTableSpaces().clear();
				getLargeTableSpaces().addAll((Collection<? extends LUWTableSpace>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWReorgCommandPackage.LUW_REORG_TABLE_COMMAND_ATTRIBUTES__SYSTEM_TEMP_TABLE_SPACES:
				getSystemTempTableSpaces().clear();
				return;
			case LUWReorgCommandPackage.LUW_REORG_TABLE_COMMAND_ATTRIBUTES__LARGE_TABLE_SPACES:
				getLargeTableSpaces().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWReorgCommandPackage.LUW_REORG_TABLE_COMMAND_ATTRIBUTES__SYSTEM_TEMP_TABLE_SPACES:
				return systemTempTableSpaces != null && !systemTempTableSpaces.isEmpty();
			case LUWReorgCommandPackage.LUW_REORG_TABLE_COMMAND_ATTRIBUTES__LARGE_TABLE_SPACES:
				return largeTableSpaces != null && !largeTableSpaces.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LUWReorgTableCommandAttributesImpl
