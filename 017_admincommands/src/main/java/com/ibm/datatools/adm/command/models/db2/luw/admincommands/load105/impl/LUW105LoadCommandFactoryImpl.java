package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW105LoadCommandFactoryImpl extends EFactoryImpl implements LUW105LoadCommandFactory {
	public static LUW105LoadCommandFactory init() {
		try {
			LUW105LoadCommandFactory theLUW105LoadCommandFactory = (LUW105LoadCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW105LoadCommandPackage.eNS_URI);
			if (theLUW105LoadCommandFactory != null) {
				return theLUW105LoadCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW105LoadCommandFactoryImpl();
	}

	public LUW105LoadCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW105LoadCommandPackage.LUW105_LOAD_COMMAND: return createLUW105LoadCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW105LoadCommand createLUW105LoadCommand() {
		LUW105LoadCommandImpl luw105LoadCommand = new LUW105LoadCommandImpl();
		return luw105LoadCommand;
	}

	public LUW105LoadCommandPackage getLUW105LoadCommandPackage() {
		return (LUW105LoadCommandPackage)getEPackage();
	}

} //LUW105LoadCommandFactoryImpl
