package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW95FP6StartInstanceCommandFactoryImpl extends EFactoryImpl implements LUW95FP6StartInstanceCommandFactory {
	public static LUW95FP6StartInstanceCommandFactory init() {
		try {
			LUW95FP6StartInstanceCommandFactory theLUW95FP6StartInstanceCommandFactory = (LUW95FP6StartInstanceCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW95FP6StartInstanceCommandPackage.eNS_URI);
			if (theLUW95FP6StartInstanceCommandFactory != null) {
				return theLUW95FP6StartInstanceCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW95FP6StartInstanceCommandFactoryImpl();
	}

	public LUW95FP6StartInstanceCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW95FP6StartInstanceCommandPackage.LUW95_FP6_START_INSTANCE_COMMAND: return createLUW95FP6StartInstanceCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW95FP6StartInstanceCommand createLUW95FP6StartInstanceCommand() {
		LUW95FP6StartInstanceCommandImpl luw95fp6StartInstanceCommand = new LUW95FP6StartInstanceCommandImpl();
		return luw95fp6StartInstanceCommand;
	}

	public LUW95FP6StartInstanceCommandPackage getLUW95FP6StartInstanceCommandPackage() {
		return (LUW95FP6StartInstanceCommandPackage)getEPackage();
	}

} //LUW95FP6StartInstanceCommandFactoryImpl
