package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage
 * @generated
 */
public interface LUWExportCommandFactory extends EFactory {
	LUWExportCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.impl.LUWExportCommandFactoryImpl.init();

	LUWExportCommand createLUWExportCommand();

	LUWExportMethodDetails createLUWExportMethodDetails();

	LUWExportCommandPackage getLUWExportCommandPackage();

} //LUWExportCommandFactory
