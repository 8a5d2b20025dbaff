package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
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
 * An implementation of the model object '<em><b>LUWGenericCommand</b></em>'.
 * @generated
 */
public class LUWGenericCommandImpl extends AdminCommandImpl implements LUWGenericCommand {
	protected EList<LUWDatabasePartition> partitions;

	/**
	 * @generated
	 */
	public LUWGenericCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWGenericCommandPackage.Literals.LUW_GENERIC_COMMAND;
	}

	public EList<LUWDatabasePartition> getPartitions() {
		if (partitions == null) {
			partitions = new EObjectResolvingEList<LUWDatabasePartition>(LUWDatabasePartition.class, this, LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS);
		}
		return partitions;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS:
				return getPartitions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS:
				getPartitions().clear();
				getPartitions().addAll((Collection<? extends LUWDatabasePartition>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS:
				getPartitions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS:
				return partitions != null && !partitions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LUWGenericCommandImpl
