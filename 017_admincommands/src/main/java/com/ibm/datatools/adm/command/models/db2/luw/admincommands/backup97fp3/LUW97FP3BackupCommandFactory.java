package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage
 * @generated
 */
public interface LUW97FP3BackupCommandFactory extends EFactory {
	LUW97FP3BackupCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.impl.LUW97FP3BackupCommandFactoryImpl.init();

	LUW97FP3BackupCommand createLUW97FP3BackupCommand();

	LUW97FP3BackupCommandPackage getLUW97FP3BackupCommandPackage();

} //LUW97FP3BackupCommandFactory
