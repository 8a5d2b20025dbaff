package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverDPFCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW105FP5RecoverCommandFactoryImpl extends EFactoryImpl implements LUW105FP5RecoverCommandFactory {
	public static LUW105FP5RecoverCommandFactory init() {
		try {
			LUW105FP5RecoverCommandFactory theLUW105FP5RecoverCommandFactory = (LUW105FP5RecoverCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW105FP5RecoverCommandPackage.eNS_URI);
			if (theLUW105FP5RecoverCommandFactory != null) {
				return theLUW105FP5RecoverCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW105FP5RecoverCommandFactoryImpl();
	}

	public LUW105FP5RecoverCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND: return createLUW105FP5RecoverCommand();
			case LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_DPF_COMMAND: return createLUW105FP5RecoverDPFCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW105FP5RecoverCommand createLUW105FP5RecoverCommand() {
		LUW105FP5RecoverCommandImpl luw105fp5RecoverCommand = new LUW105FP5RecoverCommandImpl();
		return luw105fp5RecoverCommand;
	}

	public LUW105FP5RecoverDPFCommand createLUW105FP5RecoverDPFCommand() {
		LUW105FP5RecoverDPFCommandImpl luw105fp5RecoverDPFCommand = new LUW105FP5RecoverDPFCommandImpl();
		return luw105fp5RecoverDPFCommand;
	}

	public LUW105FP5RecoverCommandPackage getLUW105FP5RecoverCommandPackage() {
		return (LUW105FP5RecoverCommandPackage)getEPackage();
	}

} //LUW105FP5RecoverCommandFactoryImpl
