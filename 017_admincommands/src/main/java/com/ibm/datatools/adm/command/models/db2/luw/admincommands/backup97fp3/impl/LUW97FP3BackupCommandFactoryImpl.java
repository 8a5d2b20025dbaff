package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUW97FP3BackupCommandFactoryImpl extends EFactoryImpl implements LUW97FP3BackupCommandFactory {
	public static LUW97FP3BackupCommandFactory init() {
		try {
			LUW97FP3BackupCommandFactory theLUW97FP3BackupCommandFactory = (LUW97FP3BackupCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUW97FP3BackupCommandPackage.eNS_URI);
			if (theLUW97FP3BackupCommandFactory != null) {
				return theLUW97FP3BackupCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW97FP3BackupCommandFactoryImpl();
	}

	public LUW97FP3BackupCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND: return createLUW97FP3BackupCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUW97FP3BackupCommand createLUW97FP3BackupCommand() {
		LUW97FP3BackupCommandImpl luw97fp3BackupCommand = new LUW97FP3BackupCommandImpl();
		return luw97fp3BackupCommand;
	}

	public LUW97FP3BackupCommandPackage getLUW97FP3BackupCommandPackage() {
		return (LUW97FP3BackupCommandPackage)getEPackage();
	}

} //LUW97FP3BackupCommandFactoryImpl
