package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWTable;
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
 * An implementation of the model object '<em><b>LUWReorgCommandAttributes</b></em>'.
 * @generated
 */
public class LUWReorgCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWReorgCommandAttributes {
	protected EList<LUWTable> mdcTables;

	protected EList<LUWDatabasePartition> tablePartitions;

	/**
	 * @generated
	 */
	public LUWReorgCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWReorgCommandPackage.Literals.LUW_REORG_COMMAND_ATTRIBUTES;
	}

	public EList<LUWTable> getMdcTables() {
		if (mdcTables == null) {
			mdcTables = new EObjectResolvingEList<LUWTable>(LUWTable.class, this, LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__MDC_TABLES);
		}
		return mdcTables;
	}

	public EList<LUWDatabasePartition> getTablePartitions() {
		if (tablePartitions == null) {
			tablePartitions = new EObjectResolvingEList<LUWDatabasePartition>(LUWDatabasePartition.class, this, LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__TABLE_PARTITIONS);
		}
		return tablePartitions;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__MDC_TABLES:
				return getMdcTables();
			case LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__TABLE_PARTITIONS:
				return getTablePartitions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__MDC_TABLES:
				getMdcTables().clear();
				getMdcTables().addAll((Collection<? extends LUWTable>)newValue);
				return;
			case LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__TABLE_PARTITIONS:
				getTablePartitions().clear();
				getTablePartitions().addAll((Collection<? extends LUWDatabasePartition>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__MDC_TABLES:
				getMdcTables().clear();
				return;
			case LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__TABLE_PARTITIONS:
				getTablePartitions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__MDC_TABLES:
				return mdcTables != null && !mdcTables.isEmpty();
			case LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__TABLE_PARTITIONS:
				return tablePartitions != null && !tablePartitions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LUWReorgCommandAttributesImpl
