package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW97SetupHADRCommandFactoryImpl extends EFactoryImpl implements LUW97SetupHADRCommandFactory {
	public static LUW97SetupHADRCommandFactory init() {
		try {
			LUW97SetupHADRCommandFactory theLUW97SetupHADRCommandFactory = (LUW97SetupHADRCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW97SetupHADRCommandPackage.eNS_URI);
			if (theLUW97SetupHADRCommandFactory != null) {
				return theLUW97SetupHADRCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW97SetupHADRCommandFactoryImpl();
	}

	public LUW97SetupHADRCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW97SetupHADRCommandPackage.LUW97_SETUP_HADR_COMMAND: return createLUW97SetupHADRCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW97SetupHADRCommand createLUW97SetupHADRCommand() {
		LUW97SetupHADRCommandImpl luw97SetupHADRCommand = new LUW97SetupHADRCommandImpl();
		return luw97SetupHADRCommand;
	}

	public LUW97SetupHADRCommandPackage getLUW97SetupHADRCommandPackage() {
		return (LUW97SetupHADRCommandPackage)getEPackage();
	}

} //LUW97SetupHADRCommandFactoryImpl
