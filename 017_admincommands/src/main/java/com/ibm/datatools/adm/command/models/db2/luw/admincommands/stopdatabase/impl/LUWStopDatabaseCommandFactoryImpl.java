package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUWStopDatabaseCommandFactoryImpl extends EFactoryImpl implements LUWStopDatabaseCommandFactory {
	public static LUWStopDatabaseCommandFactory init() {
		try {
			LUWStopDatabaseCommandFactory theLUWStopDatabaseCommandFactory = (LUWStopDatabaseCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWStopDatabaseCommandPackage.eNS_URI);
			if (theLUWStopDatabaseCommandFactory != null) {
				return theLUWStopDatabaseCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWStopDatabaseCommandFactoryImpl();
	}

	public LUWStopDatabaseCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWStopDatabaseCommandPackage.LUW_STOP_DATABASE_COMMAND: return createLUWStopDatabaseCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUWStopDatabaseCommand createLUWStopDatabaseCommand() {
		LUWStopDatabaseCommandImpl luwStopDatabaseCommand = new LUWStopDatabaseCommandImpl();
		return luwStopDatabaseCommand;
	}

	public LUWStopDatabaseCommandPackage getLUWStopDatabaseCommandPackage() {
		return (LUWStopDatabaseCommandPackage)getEPackage();
	}

} //LUWStopDatabaseCommandFactoryImpl
