package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW98FP4StartInstanceCommandFactoryImpl extends EFactoryImpl implements LUW98FP4StartInstanceCommandFactory {
	public static LUW98FP4StartInstanceCommandFactory init() {
		try {
			LUW98FP4StartInstanceCommandFactory theLUW98FP4StartInstanceCommandFactory = (LUW98FP4StartInstanceCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW98FP4StartInstanceCommandPackage.eNS_URI);
			if (theLUW98FP4StartInstanceCommandFactory != null) {
				return theLUW98FP4StartInstanceCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW98FP4StartInstanceCommandFactoryImpl();
	}

	public LUW98FP4StartInstanceCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW98FP4StartInstanceCommandPackage.LUW98_FP4_START_INSTANCE_COMMAND: return createLUW98FP4StartInstanceCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW98FP4StartInstanceCommand createLUW98FP4StartInstanceCommand() {
		LUW98FP4StartInstanceCommandImpl luw98fp4StartInstanceCommand = new LUW98FP4StartInstanceCommandImpl();
		return luw98fp4StartInstanceCommand;
	}

	public LUW98FP4StartInstanceCommandPackage getLUW98FP4StartInstanceCommandPackage() {
		return (LUW98FP4StartInstanceCommandPackage)getEPackage();
	}

} //LUW98FP4StartInstanceCommandFactoryImpl
