package com.ibm.db.models.db2.luw.commands;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.db2.luw.commands.CommandsFactory
 * @model kind="package"
 * @generated
 */
public interface CommandsPackage extends EPackage {
	String eNAME = "commands";

	String eNS_URI = "http:///com/ibm/db/models/db2/luw/commands.ecore";

	String eNS_PREFIX = "commands";

	CommandsPackage eINSTANCE = com.ibm.db.models.db2.luw.commands.impl.CommandsPackageImpl.init();

	int LUW_COMMAND = 0;

	int LUW_COMMAND_FEATURE_COUNT = SQLStatementsPackage.SQL_STATEMENT_DEFAULT_FEATURE_COUNT + 0;

	int TWO_PART_NAME = 1;

	int TWO_PART_NAME__SCHEMA = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int TWO_PART_NAME_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int LUW_IMPORT_INSERT_COLUMNS = 2;

	int LUW_IMPORT_INSERT_COLUMNS__TABLE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int LUW_IMPORT_INSERT_COLUMNS_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int LUW_EXPORT_COMMAND = 3;

	int LUW_EXPORT_COMMAND__SELECT_STATEMENT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_EXPORT_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 1;

	int LUW_HPU_COMMAND = 4;

	int LUW_HPU_COMMAND__SELECT_STATEMENT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_HPU_COMMAND__IS_UNIX_OS = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 1;

	int LUW_HPU_COMMAND__FILENAME = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 2;

	int LUW_HPU_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 3;

	int LUW_IMPORT_COMMAND = 5;

	int LUW_IMPORT_COMMAND__INSERT_COLUMNS = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_IMPORT_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 1;

	int LUW_DB2_LOAD_COMMAND_PARM = 6;

	int LUW_DB2_LOAD_COMMAND_PARM__PARM_NAME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int LUW_DB2_LOAD_COMMAND_PARM__PARM_VALUE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int LUW_DB2_LOAD_COMMAND_PARM_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int LUW_DB2_LOAD_COMMAND = 7;

	int LUW_DB2_LOAD_COMMAND__INSERT_COLUMN = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_DB2_LOAD_COMMAND__COMMAND_PARMS = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 1;

	int LUW_DB2_LOAD_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 2;

	int UPDATE_COMMAND_OPTION = 8;

	int UPDATE_COMMAND_OPTION__OPTION_LETTER = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int UPDATE_COMMAND_OPTION__ON_OFF_STATUS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int UPDATE_COMMAND_OPTION_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int LUW_UPDATE_COMMAND = 9;

	int LUW_UPDATE_COMMAND__UPDATE_COMMAND_OPTIONS = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_UPDATE_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 1;

	int LUW_QUIESCE_COMMAND = 10;

	int LUW_QUIESCE_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_UN_QUIESCE_COMMAND = 11;

	int LUW_UN_QUIESCE_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_RUNSTATS_COMMAND = 12;

	int LUW_RUNSTATS_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_RE_ORG_COMMAND = 13;

	int LUW_RE_ORG_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_BIND_COMMAND = 14;

	int LUW_BIND_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_REBIND_COMMAND = 15;

	int LUW_REBIND_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_ADD_DB_PARTITION_NUM_COMMAND = 16;

	int LUW_ADD_DB_PARTITION_NUM_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_DROP_DB_PARTITION_NUM_COMMAND = 17;

	int LUW_DROP_DB_PARTITION_NUM_COMMAND_FEATURE_COUNT = CommandsPackage.LUW_COMMAND_FEATURE_COUNT + 0;

	int LUW_DB2_LOAD_COMMAND_PARM_NAME_ENUM = 18;

	EClass getLuwCommand();

	EClass getTwoPartName();

	EAttribute getTwoPartName_Schema();

	EClass getLuwImportInsertColumns();

	EReference getLuwImportInsertColumns_Table();

	EClass getLuwExportCommand();

	EReference getLuwExportCommand_SelectStatement();

	EClass getLuwHPUCommand();

	EReference getLuwHPUCommand_SelectStatement();

	EAttribute getLuwHPUCommand_IsUnixOS();

	EAttribute getLuwHPUCommand_Filename();

	EClass getLuwImportCommand();

	EReference getLuwImportCommand_InsertColumns();

	EClass getLuwDB2LoadCommandParm();

	EAttribute getLuwDB2LoadCommandParm_ParmName();

	EAttribute getLuwDB2LoadCommandParm_ParmValue();

	EClass getLuwDB2LoadCommand();

	EReference getLuwDB2LoadCommand_InsertColumn();

	EReference getLuwDB2LoadCommand_CommandParms();

	EClass getUpdateCommandOption();

	EAttribute getUpdateCommandOption_OptionLetter();

	EAttribute getUpdateCommandOption_OnOffStatus();

	EClass getLuwUpdateCommand();

	EReference getLuwUpdateCommand_UpdateCommandOptions();

	EClass getLuwQuiesceCommand();

	EClass getLuwUnQuiesceCommand();

	EClass getLuwRunstatsCommand();

	EClass getLuwReOrgCommand();

	EClass getLuwBindCommand();

	EClass getLuwRebindCommand();

	EClass getLuwAddDBPartitionNumCommand();

	EClass getLuwDropDBPartitionNumCommand();

	EEnum getLuwDB2LoadCommandParmNameEnum();

	CommandsFactory getCommandsFactory();

	interface Literals {
		EClass LUW_COMMAND = eINSTANCE.getLuwCommand();

		EClass TWO_PART_NAME = eINSTANCE.getTwoPartName();

		EAttribute TWO_PART_NAME__SCHEMA = eINSTANCE.getTwoPartName_Schema();

		EClass LUW_IMPORT_INSERT_COLUMNS = eINSTANCE.getLuwImportInsertColumns();

		EReference LUW_IMPORT_INSERT_COLUMNS__TABLE = eINSTANCE.getLuwImportInsertColumns_Table();

		EClass LUW_EXPORT_COMMAND = eINSTANCE.getLuwExportCommand();

		EReference LUW_EXPORT_COMMAND__SELECT_STATEMENT = eINSTANCE.getLuwExportCommand_SelectStatement();

		EClass LUW_HPU_COMMAND = eINSTANCE.getLuwHPUCommand();

		EReference LUW_HPU_COMMAND__SELECT_STATEMENT = eINSTANCE.getLuwHPUCommand_SelectStatement();

		EAttribute LUW_HPU_COMMAND__IS_UNIX_OS = eINSTANCE.getLuwHPUCommand_IsUnixOS();

		EAttribute LUW_HPU_COMMAND__FILENAME = eINSTANCE.getLuwHPUCommand_Filename();

		EClass LUW_IMPORT_COMMAND = eINSTANCE.getLuwImportCommand();

		EReference LUW_IMPORT_COMMAND__INSERT_COLUMNS = eINSTANCE.getLuwImportCommand_InsertColumns();

		EClass LUW_DB2_LOAD_COMMAND_PARM = eINSTANCE.getLuwDB2LoadCommandParm();

		EAttribute LUW_DB2_LOAD_COMMAND_PARM__PARM_NAME = eINSTANCE.getLuwDB2LoadCommandParm_ParmName();

		EAttribute LUW_DB2_LOAD_COMMAND_PARM__PARM_VALUE = eINSTANCE.getLuwDB2LoadCommandParm_ParmValue();

		EClass LUW_DB2_LOAD_COMMAND = eINSTANCE.getLuwDB2LoadCommand();

		EReference LUW_DB2_LOAD_COMMAND__INSERT_COLUMN = eINSTANCE.getLuwDB2LoadCommand_InsertColumn();

		EReference LUW_DB2_LOAD_COMMAND__COMMAND_PARMS = eINSTANCE.getLuwDB2LoadCommand_CommandParms();

		EClass UPDATE_COMMAND_OPTION = eINSTANCE.getUpdateCommandOption();

		EAttribute UPDATE_COMMAND_OPTION__OPTION_LETTER = eINSTANCE.getUpdateCommandOption_OptionLetter();

		EAttribute UPDATE_COMMAND_OPTION__ON_OFF_STATUS = eINSTANCE.getUpdateCommandOption_OnOffStatus();

		EClass LUW_UPDATE_COMMAND = eINSTANCE.getLuwUpdateCommand();

		EReference LUW_UPDATE_COMMAND__UPDATE_COMMAND_OPTIONS = eINSTANCE.getLuwUpdateCommand_UpdateCommandOptions();

		EClass LUW_QUIESCE_COMMAND = eINSTANCE.getLuwQuiesceCommand();

		EClass LUW_UN_QUIESCE_COMMAND = eINSTANCE.getLuwUnQuiesceCommand();

		EClass LUW_RUNSTATS_COMMAND = eINSTANCE.getLuwRunstatsCommand();

		EClass LUW_RE_ORG_COMMAND = eINSTANCE.getLuwReOrgCommand();

		EClass LUW_BIND_COMMAND = eINSTANCE.getLuwBindCommand();

		EClass LUW_REBIND_COMMAND = eINSTANCE.getLuwRebindCommand();

		EClass LUW_ADD_DB_PARTITION_NUM_COMMAND = eINSTANCE.getLuwAddDBPartitionNumCommand();

		EClass LUW_DROP_DB_PARTITION_NUM_COMMAND = eINSTANCE.getLuwDropDBPartitionNumCommand();

		EEnum LUW_DB2_LOAD_COMMAND_PARM_NAME_ENUM = eINSTANCE.getLuwDB2LoadCommandParmNameEnum();
	}

} //CommandsPackage
