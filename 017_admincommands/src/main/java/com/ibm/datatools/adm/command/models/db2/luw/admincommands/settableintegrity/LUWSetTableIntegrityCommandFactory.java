package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandPackage
 * @generated
 */
public interface LUWSetTableIntegrityCommandFactory extends EFactory {
	LUWSetTableIntegrityCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl.LUWSetTableIntegrityCommandFactoryImpl.init();

	LUWSetTableIntegrityCommand createLUWSetTableIntegrityCommand();

	LUWSetTableIntegrityCommandAttributes createLUWSetTableIntegrityCommandAttributes();

	LUWSetTableIntegrityCommandPackage getLUWSetTableIntegrityCommandPackage();

} //LUWSetTableIntegrityCommandFactory
