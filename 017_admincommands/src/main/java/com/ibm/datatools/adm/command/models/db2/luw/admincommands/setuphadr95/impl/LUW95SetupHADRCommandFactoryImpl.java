package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW95SetupHADRCommandFactoryImpl extends EFactoryImpl implements LUW95SetupHADRCommandFactory {
	public static LUW95SetupHADRCommandFactory init() {
		try {
			LUW95SetupHADRCommandFactory theLUW95SetupHADRCommandFactory = (LUW95SetupHADRCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW95SetupHADRCommandPackage.eNS_URI);
			if (theLUW95SetupHADRCommandFactory != null) {
				return theLUW95SetupHADRCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW95SetupHADRCommandFactoryImpl();
	}

	public LUW95SetupHADRCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW95SetupHADRCommandPackage.LUW95_SETUP_HADR_COMMAND: return createLUW95SetupHADRCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW95SetupHADRCommand createLUW95SetupHADRCommand() {
		LUW95SetupHADRCommandImpl luw95SetupHADRCommand = new LUW95SetupHADRCommandImpl();
		return luw95SetupHADRCommand;
	}

	public LUW95SetupHADRCommandPackage getLUW95SetupHADRCommandPackage() {
		return (LUW95SetupHADRCommandPackage)getEPackage();
	}

} //LUW95SetupHADRCommandFactoryImpl
