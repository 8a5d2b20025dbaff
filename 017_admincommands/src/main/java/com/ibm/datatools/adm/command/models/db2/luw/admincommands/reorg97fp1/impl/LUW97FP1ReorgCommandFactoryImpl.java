package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgTableCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW97FP1ReorgCommandFactoryImpl extends EFactoryImpl implements LUW97FP1ReorgCommandFactory {
	public static LUW97FP1ReorgCommandFactory init() {
		try {
			LUW97FP1ReorgCommandFactory theLUW97FP1ReorgCommandFactory = (LUW97FP1ReorgCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW97FP1ReorgCommandPackage.eNS_URI);
			if (theLUW97FP1ReorgCommandFactory != null) {
				return theLUW97FP1ReorgCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW97FP1ReorgCommandFactoryImpl();
	}

	public LUW97FP1ReorgCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND: return createLUW97FP1ReorgTableCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW97FP1ReorgTableCommand createLUW97FP1ReorgTableCommand() {
		LUW97FP1ReorgTableCommandImpl luw97fp1ReorgTableCommand = new LUW97FP1ReorgTableCommandImpl();
		return luw97fp1ReorgTableCommand;
	}

	public LUW97FP1ReorgCommandPackage getLUW97FP1ReorgCommandPackage() {
		return (LUW97FP1ReorgCommandPackage)getEPackage();
	}

} //LUW97FP1ReorgCommandFactoryImpl
