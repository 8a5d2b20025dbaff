package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.LUW105FP5StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.LUW105FP5StartInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.LUW105FP5StartInstanceCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW105FP5StartInstanceCommandFactoryImpl extends EFactoryImpl implements LUW105FP5StartInstanceCommandFactory {
	public static LUW105FP5StartInstanceCommandFactory init() {
		try {
			LUW105FP5StartInstanceCommandFactory theLUW105FP5StartInstanceCommandFactory = (LUW105FP5StartInstanceCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW105FP5StartInstanceCommandPackage.eNS_URI);
			if (theLUW105FP5StartInstanceCommandFactory != null) {
				return theLUW105FP5StartInstanceCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW105FP5StartInstanceCommandFactoryImpl();
	}

	public LUW105FP5StartInstanceCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW105FP5StartInstanceCommandPackage.LUW105_FP5_START_INSTANCE_COMMAND: return createLUW105FP5StartInstanceCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW105FP5StartInstanceCommand createLUW105FP5StartInstanceCommand() {
		LUW105FP5StartInstanceCommandImpl luw105fp5StartInstanceCommand = new LUW105FP5StartInstanceCommandImpl();
		return luw105fp5StartInstanceCommand;
	}

	public LUW105FP5StartInstanceCommandPackage getLUW105FP5StartInstanceCommandPackage() {
		return (LUW105FP5StartInstanceCommandPackage)getEPackage();
	}

} //LUW105FP5StartInstanceCommandFactoryImpl
