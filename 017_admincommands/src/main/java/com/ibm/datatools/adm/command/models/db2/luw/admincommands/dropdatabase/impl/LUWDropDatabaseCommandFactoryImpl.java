package com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUWDropDatabaseCommandFactoryImpl extends EFactoryImpl implements LUWDropDatabaseCommandFactory {
	public static LUWDropDatabaseCommandFactory init() {
		try {
			LUWDropDatabaseCommandFactory theLUWDropDatabaseCommandFactory = (LUWDropDatabaseCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWDropDatabaseCommandPackage.eNS_URI);
			if (theLUWDropDatabaseCommandFactory != null) {
				return theLUWDropDatabaseCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWDropDatabaseCommandFactoryImpl();
	}

	public LUWDropDatabaseCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWDropDatabaseCommandPackage.LUW_DROP_DATABASE_COMMAND: return createLUWDropDatabaseCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUWDropDatabaseCommand createLUWDropDatabaseCommand() {
		LUWDropDatabaseCommandImpl luwDropDatabaseCommand = new LUWDropDatabaseCommandImpl();
		return luwDropDatabaseCommand;
	}

	public LUWDropDatabaseCommandPackage getLUWDropDatabaseCommandPackage() {
		return (LUWDropDatabaseCommandPackage)getEPackage();
	}

} //LUWDropDatabaseCommandFactoryImpl
