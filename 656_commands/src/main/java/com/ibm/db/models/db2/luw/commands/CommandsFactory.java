package com.ibm.db.models.db2.luw.commands;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.db2.luw.commands.CommandsPackage
 * @generated
 */
public interface CommandsFactory extends EFactory {
	CommandsFactory eINSTANCE = com.ibm.db.models.db2.luw.commands.impl.CommandsFactoryImpl.init();

	TwoPartName createTwoPartName();

	LuwImportInsertColumns createLuwImportInsertColumns();

	LuwExportCommand createLuwExportCommand();

	LuwHPUCommand createLuwHPUCommand();

	LuwImportCommand createLuwImportCommand();

	LuwDB2LoadCommandParm createLuwDB2LoadCommandParm();

	LuwDB2LoadCommand createLuwDB2LoadCommand();

	UpdateCommandOption createUpdateCommandOption();

	LuwUpdateCommand createLuwUpdateCommand();

	LuwQuiesceCommand createLuwQuiesceCommand();

	LuwUnQuiesceCommand createLuwUnQuiesceCommand();

	LuwRunstatsCommand createLuwRunstatsCommand();

	LuwReOrgCommand createLuwReOrgCommand();

	LuwBindCommand createLuwBindCommand();

	LuwRebindCommand createLuwRebindCommand();

	LuwAddDBPartitionNumCommand createLuwAddDBPartitionNumCommand();

	LuwDropDBPartitionNumCommand createLuwDropDBPartitionNumCommand();

	CommandsPackage getCommandsPackage();

} //CommandsFactory
