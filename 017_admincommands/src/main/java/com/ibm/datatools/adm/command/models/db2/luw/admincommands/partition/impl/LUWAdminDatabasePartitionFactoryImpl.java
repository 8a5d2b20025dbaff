package com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWAdminDatabasePartitionFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWAdminDatabasePartitionPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWDatabasePartitionCommandObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUWAdminDatabasePartitionFactoryImpl extends EFactoryImpl implements LUWAdminDatabasePartitionFactory {
	public static LUWAdminDatabasePartitionFactory init() {
		try {
			LUWAdminDatabasePartitionFactory theLUWAdminDatabasePartitionFactory = (LUWAdminDatabasePartitionFactory)EPackage.Registry.INSTANCE.getEFactory(LUWAdminDatabasePartitionPackage.eNS_URI);
			if (theLUWAdminDatabasePartitionFactory != null) {
				return theLUWAdminDatabasePartitionFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWAdminDatabasePartitionFactoryImpl();
	}

	public LUWAdminDatabasePartitionFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWAdminDatabasePartitionPackage.LUW_DATABASE_PARTITION_COMMAND_OBJECT: return createLUWDatabasePartitionCommandObject();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUWDatabasePartitionCommandObject createLUWDatabasePartitionCommandObject() {
		LUWDatabasePartitionCommandObjectImpl luwDatabasePartitionCommandObject = new LUWDatabasePartitionCommandObjectImpl();
		return luwDatabasePartitionCommandObject;
	}

	public LUWAdminDatabasePartitionPackage getLUWAdminDatabasePartitionPackage() {
		return (LUWAdminDatabasePartitionPackage)getEPackage();
	}

} //LUWAdminDatabasePartitionFactoryImpl
