package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommandPackage
 * @generated
 */
public interface LUW105FP5BackupCommandFactory extends EFactory {
	LUW105FP5BackupCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.impl.LUW105FP5BackupCommandFactoryImpl.init();

	LUW105FP5BackupCommand createLUW105FP5BackupCommand();

	LUW105FP5BackupCommandPackage getLUW105FP5BackupCommandPackage();

} //LUW105FP5BackupCommandFactory
