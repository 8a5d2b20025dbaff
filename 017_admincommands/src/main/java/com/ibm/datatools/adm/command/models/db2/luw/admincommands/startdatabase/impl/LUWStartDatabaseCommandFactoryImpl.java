package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUWStartDatabaseCommandFactoryImpl extends EFactoryImpl implements LUWStartDatabaseCommandFactory {
	public static LUWStartDatabaseCommandFactory init() {
		try {
			LUWStartDatabaseCommandFactory theLUWStartDatabaseCommandFactory = (LUWStartDatabaseCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWStartDatabaseCommandPackage.eNS_URI);
			if (theLUWStartDatabaseCommandFactory != null) {
				return theLUWStartDatabaseCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWStartDatabaseCommandFactoryImpl();
	}

	public LUWStartDatabaseCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWStartDatabaseCommandPackage.LUW_START_DATABASE_COMMAND: return createLUWStartDatabaseCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUWStartDatabaseCommand createLUWStartDatabaseCommand() {
		LUWStartDatabaseCommandImpl luwStartDatabaseCommand = new LUWStartDatabaseCommandImpl();
		return luwStartDatabaseCommand;
	}

	public LUWStartDatabaseCommandPackage getLUWStartDatabaseCommandPackage() {
		return (LUWStartDatabaseCommandPackage)getEPackage();
	}

} //LUWStartDatabaseCommandFactoryImpl
