package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUWRestartDatabaseCommandFactoryImpl extends EFactoryImpl implements LUWRestartDatabaseCommandFactory {
	public static LUWRestartDatabaseCommandFactory init() {
		try {
			LUWRestartDatabaseCommandFactory theLUWRestartDatabaseCommandFactory = (LUWRestartDatabaseCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWRestartDatabaseCommandPackage.eNS_URI);
			if (theLUWRestartDatabaseCommandFactory != null) {
				return theLUWRestartDatabaseCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWRestartDatabaseCommandFactoryImpl();
	}

	public LUWRestartDatabaseCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWRestartDatabaseCommandPackage.LUW_RESTART_DATABASE_COMMAND: return createLUWRestartDatabaseCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUWRestartDatabaseCommand createLUWRestartDatabaseCommand() {
		LUWRestartDatabaseCommandImpl luwRestartDatabaseCommand = new LUWRestartDatabaseCommandImpl();
		return luwRestartDatabaseCommand;
	}

	public LUWRestartDatabaseCommandPackage getLUWRestartDatabaseCommandPackage() {
		return (LUWRestartDatabaseCommandPackage)getEPackage();
	}

} //LUWRestartDatabaseCommandFactoryImpl
