package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW105FP5BackupCommandFactoryImpl extends EFactoryImpl implements LUW105FP5BackupCommandFactory {
	public static LUW105FP5BackupCommandFactory init() {
		try {
			LUW105FP5BackupCommandFactory theLUW105FP5BackupCommandFactory = (LUW105FP5BackupCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW105FP5BackupCommandPackage.eNS_URI);
			if (theLUW105FP5BackupCommandFactory != null) {
				return theLUW105FP5BackupCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW105FP5BackupCommandFactoryImpl();
	}

	public LUW105FP5BackupCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND: return createLUW105FP5BackupCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW105FP5BackupCommand createLUW105FP5BackupCommand() {
		LUW105FP5BackupCommandImpl luw105fp5BackupCommand = new LUW105FP5BackupCommandImpl();
		return luw105fp5BackupCommand;
	}

	public LUW105FP5BackupCommandPackage getLUW105FP5BackupCommandPackage() {
		return (LUW105FP5BackupCommandPackage)getEPackage();
	}

} //LUW105FP5BackupCommandFactoryImpl
