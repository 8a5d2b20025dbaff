package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW95FP6QuiesceCommandFactoryImpl extends EFactoryImpl implements LUW95FP6QuiesceCommandFactory {
	public static LUW95FP6QuiesceCommandFactory init() {
		try {
			LUW95FP6QuiesceCommandFactory theLUW95FP6QuiesceCommandFactory = (LUW95FP6QuiesceCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW95FP6QuiesceCommandPackage.eNS_URI);
			if (theLUW95FP6QuiesceCommandFactory != null) {
				return theLUW95FP6QuiesceCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW95FP6QuiesceCommandFactoryImpl();
	}

	public LUW95FP6QuiesceCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW95FP6QuiesceCommandPackage.LUW95_FP6_QUIESCE_COMMAND: return createLUW95FP6QuiesceCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW95FP6QuiesceCommand createLUW95FP6QuiesceCommand() {
		LUW95FP6QuiesceCommandImpl luw95fp6QuiesceCommand = new LUW95FP6QuiesceCommandImpl();
		return luw95fp6QuiesceCommand;
	}

	public LUW95FP6QuiesceCommandPackage getLUW95FP6QuiesceCommandPackage() {
		return (LUW95FP6QuiesceCommandPackage)getEPackage();
	}

} //LUW95FP6QuiesceCommandFactoryImpl
