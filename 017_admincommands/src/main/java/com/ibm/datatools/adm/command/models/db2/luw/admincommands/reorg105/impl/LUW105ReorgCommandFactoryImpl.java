package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgTableCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW105ReorgCommandFactoryImpl extends EFactoryImpl implements LUW105ReorgCommandFactory {
	public static LUW105ReorgCommandFactory init() {
		try {
			LUW105ReorgCommandFactory theLUW105ReorgCommandFactory = (LUW105ReorgCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW105ReorgCommandPackage.eNS_URI);
			if (theLUW105ReorgCommandFactory != null) {
				return theLUW105ReorgCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW105ReorgCommandFactoryImpl();
	}

	public LUW105ReorgCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW105ReorgCommandPackage.LUW105_REORG_TABLE_COMMAND: return createLUW105ReorgTableCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW105ReorgTableCommand createLUW105ReorgTableCommand() {
		LUW105ReorgTableCommandImpl luw105ReorgTableCommand = new LUW105ReorgTableCommandImpl();
		return luw105ReorgTableCommand;
	}

	public LUW105ReorgCommandPackage getLUW105ReorgCommandPackage() {
		return (LUW105ReorgCommandPackage)getEPackage();
	}

} //LUW105ReorgCommandFactoryImpl
