package com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.util;

import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWAdminDatabasePartitionPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWDatabasePartitionCommandObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUWAdminDatabasePartitionAdapterFactory extends AdapterFactoryImpl {
	protected static LUWAdminDatabasePartitionPackage modelPackage;

	public LUWAdminDatabasePartitionAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWAdminDatabasePartitionPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected LUWAdminDatabasePartitionSwitch<Adapter> modelSwitch =
		new LUWAdminDatabasePartitionSwitch<Adapter>() {
			@Override
			public Adapter caseLUWDatabasePartitionCommandObject(LUWDatabasePartitionCommandObject object) {
				return createLUWDatabasePartitionCommandObjectAdapter();
			}
			@Override
			public Adapter caseCommandObject(CommandObject object) {
				return createCommandObjectAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createLUWDatabasePartitionCommandObjectAdapter() {
		return null;
	}

	public Adapter createCommandObjectAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //LUWAdminDatabasePartitionAdapterFactory
