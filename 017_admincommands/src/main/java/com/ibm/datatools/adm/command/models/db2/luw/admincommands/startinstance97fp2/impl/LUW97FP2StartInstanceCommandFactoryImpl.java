package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW97FP2StartInstanceCommandFactoryImpl extends EFactoryImpl implements LUW97FP2StartInstanceCommandFactory {
	public static LUW97FP2StartInstanceCommandFactory init() {
		try {
			LUW97FP2StartInstanceCommandFactory theLUW97FP2StartInstanceCommandFactory = (LUW97FP2StartInstanceCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW97FP2StartInstanceCommandPackage.eNS_URI);
			if (theLUW97FP2StartInstanceCommandFactory != null) {
				return theLUW97FP2StartInstanceCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW97FP2StartInstanceCommandFactoryImpl();
	}

	public LUW97FP2StartInstanceCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW97FP2StartInstanceCommandPackage.LUW97_FP2_START_INSTANCE_COMMAND: return createLUW97FP2StartInstanceCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW97FP2StartInstanceCommand createLUW97FP2StartInstanceCommand() {
		LUW97FP2StartInstanceCommandImpl luw97fp2StartInstanceCommand = new LUW97FP2StartInstanceCommandImpl();
		return luw97fp2StartInstanceCommand;
	}

	public LUW97FP2StartInstanceCommandPackage getLUW97FP2StartInstanceCommandPackage() {
		return (LUW97FP2StartInstanceCommandPackage)getEPackage();
	}

} //LUW97FP2StartInstanceCommandFactoryImpl
