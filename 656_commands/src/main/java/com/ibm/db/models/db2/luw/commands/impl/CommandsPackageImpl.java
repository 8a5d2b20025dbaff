package com.ibm.db.models.db2.luw.commands.impl;

import com.ibm.db.models.db2.luw.commands.CommandsFactory;
import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwAddDBPartitionNumCommand;
import com.ibm.db.models.db2.luw.commands.LuwBindCommand;
import com.ibm.db.models.db2.luw.commands.LuwCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParm;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParmNameEnum;
import com.ibm.db.models.db2.luw.commands.LuwDropDBPartitionNumCommand;
import com.ibm.db.models.db2.luw.commands.LuwExportCommand;
import com.ibm.db.models.db2.luw.commands.LuwHPUCommand;
import com.ibm.db.models.db2.luw.commands.LuwImportCommand;
import com.ibm.db.models.db2.luw.commands.LuwImportInsertColumns;
import com.ibm.db.models.db2.luw.commands.LuwQuiesceCommand;
import com.ibm.db.models.db2.luw.commands.LuwReOrgCommand;
import com.ibm.db.models.db2.luw.commands.LuwRebindCommand;
import com.ibm.db.models.db2.luw.commands.LuwRunstatsCommand;
import com.ibm.db.models.db2.luw.commands.LuwUnQuiesceCommand;
import com.ibm.db.models.db2.luw.commands.LuwUpdateCommand;
import com.ibm.db.models.db2.luw.commands.TwoPartName;
import com.ibm.db.models.db2.luw.commands.UpdateCommandOption;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class CommandsPackageImpl extends EPackageImpl implements CommandsPackage {
	private EClass luwCommandEClass = null;

	private EClass twoPartNameEClass = null;

	private EClass luwImportInsertColumnsEClass = null;

	private EClass luwExportCommandEClass = null;

	private EClass luwHPUCommandEClass = null;

	private EClass luwImportCommandEClass = null;

	private EClass luwDB2LoadCommandParmEClass = null;

	private EClass luwDB2LoadCommandEClass = null;

	private EClass updateCommandOptionEClass = null;

	private EClass luwUpdateCommandEClass = null;

	private EClass luwQuiesceCommandEClass = null;

	private EClass luwUnQuiesceCommandEClass = null;

	private EClass luwRunstatsCommandEClass = null;

	private EClass luwReOrgCommandEClass = null;

	private EClass luwBindCommandEClass = null;

	private EClass luwRebindCommandEClass = null;

	private EClass luwAddDBPartitionNumCommandEClass = null;

	private EClass luwDropDBPartitionNumCommandEClass = null;

	private EEnum luwDB2LoadCommandParmNameEnumEEnum = null;

	private CommandsPackageImpl() {
		super(eNS_URI, CommandsFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static CommandsPackage init() {
		if (isInited) return (CommandsPackage)EPackage.Registry.INSTANCE.getEPackage(CommandsPackage.eNS_URI);

		// Obtain or create and register package
		CommandsPackageImpl theCommandsPackage = (CommandsPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof CommandsPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new CommandsPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLSchemaPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theCommandsPackage.createPackageContents();

		// Initialize created meta-data
		theCommandsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCommandsPackage.freeze();

		EPackage.Registry.INSTANCE.put(CommandsPackage.eNS_URI, theCommandsPackage);
		return theCommandsPackage;
	}

	public EClass getLuwCommand() {
		return luwCommandEClass;
	}

	public EClass getTwoPartName() {
		return twoPartNameEClass;
	}

	public EAttribute getTwoPartName_Schema() {
		return (EAttribute)twoPartNameEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwImportInsertColumns() {
		return luwImportInsertColumnsEClass;
	}

	public EReference getLuwImportInsertColumns_Table() {
		return (EReference)luwImportInsertColumnsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwExportCommand() {
		return luwExportCommandEClass;
	}

	public EReference getLuwExportCommand_SelectStatement() {
		return (EReference)luwExportCommandEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwHPUCommand() {
		return luwHPUCommandEClass;
	}

	public EReference getLuwHPUCommand_SelectStatement() {
		return (EReference)luwHPUCommandEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLuwHPUCommand_IsUnixOS() {
		return (EAttribute)luwHPUCommandEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLuwHPUCommand_Filename() {
		return (EAttribute)luwHPUCommandEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLuwImportCommand() {
		return luwImportCommandEClass;
	}

	public EReference getLuwImportCommand_InsertColumns() {
		return (EReference)luwImportCommandEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwDB2LoadCommandParm() {
		return luwDB2LoadCommandParmEClass;
	}

	public EAttribute getLuwDB2LoadCommandParm_ParmName() {
		return (EAttribute)luwDB2LoadCommandParmEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLuwDB2LoadCommandParm_ParmValue() {
		return (EAttribute)luwDB2LoadCommandParmEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLuwDB2LoadCommand() {
		return luwDB2LoadCommandEClass;
	}

	public EReference getLuwDB2LoadCommand_InsertColumn() {
		return (EReference)luwDB2LoadCommandEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLuwDB2LoadCommand_CommandParms() {
		return (EReference)luwDB2LoadCommandEClass.getEStructuralFeatures().get(1);
	}

	public EClass getUpdateCommandOption() {
		return updateCommandOptionEClass;
	}

	public EAttribute getUpdateCommandOption_OptionLetter() {
		return (EAttribute)updateCommandOptionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getUpdateCommandOption_OnOffStatus() {
		return (EAttribute)updateCommandOptionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLuwUpdateCommand() {
		return luwUpdateCommandEClass;
	}

	public EReference getLuwUpdateCommand_UpdateCommandOptions() {
		return (EReference)luwUpdateCommandEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLuwQuiesceCommand() {
		return luwQuiesceCommandEClass;
	}

	public EClass getLuwUnQuiesceCommand() {
		return luwUnQuiesceCommandEClass;
	}

	public EClass getLuwRunstatsCommand() {
		return luwRunstatsCommandEClass;
	}

	public EClass getLuwReOrgCommand() {
		return luwReOrgCommandEClass;
	}

	public EClass getLuwBindCommand() {
		return luwBindCommandEClass;
	}

	public EClass getLuwRebindCommand() {
		return luwRebindCommandEClass;
	}

	public EClass getLuwAddDBPartitionNumCommand() {
		return luwAddDBPartitionNumCommandEClass;
	}

	public EClass getLuwDropDBPartitionNumCommand() {
		return luwDropDBPartitionNumCommandEClass;
	}

	public EEnum getLuwDB2LoadCommandParmNameEnum() {
		return luwDB2LoadCommandParmNameEnumEEnum;
	}

	public CommandsFactory getCommandsFactory() {
		return (CommandsFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		luwCommandEClass = createEClass(LUW_COMMAND);

		twoPartNameEClass = createEClass(TWO_PART_NAME);
		createEAttribute(twoPartNameEClass, TWO_PART_NAME__SCHEMA);

		luwImportInsertColumnsEClass = createEClass(LUW_IMPORT_INSERT_COLUMNS);
		createEReference(luwImportInsertColumnsEClass, LUW_IMPORT_INSERT_COLUMNS__TABLE);

		luwExportCommandEClass = createEClass(LUW_EXPORT_COMMAND);
		createEReference(luwExportCommandEClass, LUW_EXPORT_COMMAND__SELECT_STATEMENT);

		luwHPUCommandEClass = createEClass(LUW_HPU_COMMAND);
		createEReference(luwHPUCommandEClass, LUW_HPU_COMMAND__SELECT_STATEMENT);
		createEAttribute(luwHPUCommandEClass, LUW_HPU_COMMAND__IS_UNIX_OS);
		createEAttribute(luwHPUCommandEClass, LUW_HPU_COMMAND__FILENAME);

		luwImportCommandEClass = createEClass(LUW_IMPORT_COMMAND);
		createEReference(luwImportCommandEClass, LUW_IMPORT_COMMAND__INSERT_COLUMNS);

		luwDB2LoadCommandParmEClass = createEClass(LUW_DB2_LOAD_COMMAND_PARM);
		createEAttribute(luwDB2LoadCommandParmEClass, LUW_DB2_LOAD_COMMAND_PARM__PARM_NAME);
		createEAttribute(luwDB2LoadCommandParmEClass, LUW_DB2_LOAD_COMMAND_PARM__PARM_VALUE);

		luwDB2LoadCommandEClass = createEClass(LUW_DB2_LOAD_COMMAND);
		createEReference(luwDB2LoadCommandEClass, LUW_DB2_LOAD_COMMAND__INSERT_COLUMN);
		createEReference(luwDB2LoadCommandEClass, LUW_DB2_LOAD_COMMAND__COMMAND_PARMS);

		updateCommandOptionEClass = createEClass(UPDATE_COMMAND_OPTION);
		createEAttribute(updateCommandOptionEClass, UPDATE_COMMAND_OPTION__OPTION_LETTER);
		createEAttribute(updateCommandOptionEClass, UPDATE_COMMAND_OPTION__ON_OFF_STATUS);

		luwUpdateCommandEClass = createEClass(LUW_UPDATE_COMMAND);
		createEReference(luwUpdateCommandEClass, LUW_UPDATE_COMMAND__UPDATE_COMMAND_OPTIONS);

		luwQuiesceCommandEClass = createEClass(LUW_QUIESCE_COMMAND);

		luwUnQuiesceCommandEClass = createEClass(LUW_UN_QUIESCE_COMMAND);

		luwRunstatsCommandEClass = createEClass(LUW_RUNSTATS_COMMAND);

		luwReOrgCommandEClass = createEClass(LUW_RE_ORG_COMMAND);

		luwBindCommandEClass = createEClass(LUW_BIND_COMMAND);

		luwRebindCommandEClass = createEClass(LUW_REBIND_COMMAND);

		luwAddDBPartitionNumCommandEClass = createEClass(LUW_ADD_DB_PARTITION_NUM_COMMAND);

		luwDropDBPartitionNumCommandEClass = createEClass(LUW_DROP_DB_PARTITION_NUM_COMMAND);

		// Create enums
		luwDB2LoadCommandParmNameEnumEEnum = createEEnum(LUW_DB2_LOAD_COMMAND_PARM_NAME_ENUM);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		SQLStatementsPackage theSQLStatementsPackage = (SQLStatementsPackage)EPackage.Registry.INSTANCE.getEPackage(SQLStatementsPackage.eNS_URI);
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		luwCommandEClass.getESuperTypes().add(theSQLStatementsPackage.getSQLStatementDefault());
		twoPartNameEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwImportInsertColumnsEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwExportCommandEClass.getESuperTypes().add(this.getLuwCommand());
		luwHPUCommandEClass.getESuperTypes().add(this.getLuwCommand());
		luwImportCommandEClass.getESuperTypes().add(this.getLuwCommand());
		luwDB2LoadCommandParmEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwDB2LoadCommandEClass.getESuperTypes().add(this.getLuwCommand());
		updateCommandOptionEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		luwUpdateCommandEClass.getESuperTypes().add(this.getLuwCommand());
		luwQuiesceCommandEClass.getESuperTypes().add(this.getLuwCommand());
		luwUnQuiesceCommandEClass.getESuperTypes().add(this.getLuwCommand());
		luwRunstatsCommandEClass.getESuperTypes().add(this.getLuwCommand());
		luwReOrgCommandEClass.getESuperTypes().add(this.getLuwCommand());
		luwBindCommandEClass.getESuperTypes().add(this.getLuwCommand());
		luwRebindCommandEClass.getESuperTypes().add(this.getLuwCommand());
		luwAddDBPartitionNumCommandEClass.getESuperTypes().add(this.getLuwCommand());
		luwDropDBPartitionNumCommandEClass.getESuperTypes().add(this.getLuwCommand());

		// Initialize classes and features; add operations and parameters
		initEClass(luwCommandEClass, LuwCommand.class, "LuwCommand", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(twoPartNameEClass, TwoPartName.class, "TwoPartName", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTwoPartName_Schema(), ecorePackage.getEString(), "schema", null, 0, 1, TwoPartName.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwImportInsertColumnsEClass, LuwImportInsertColumns.class, "LuwImportInsertColumns", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwImportInsertColumns_Table(), this.getTwoPartName(), null, "table", null, 0, 1, LuwImportInsertColumns.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwExportCommandEClass, LuwExportCommand.class, "LuwExportCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwExportCommand_SelectStatement(), theEcorePackage.getEObject(), null, "selectStatement", null, 0, 1, LuwExportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwHPUCommandEClass, LuwHPUCommand.class, "LuwHPUCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwHPUCommand_SelectStatement(), theEcorePackage.getEObject(), null, "selectStatement", null, 0, 1, LuwHPUCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLuwHPUCommand_IsUnixOS(), ecorePackage.getEBoolean(), "isUnixOS", null, 0, 1, LuwHPUCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLuwHPUCommand_Filename(), ecorePackage.getEString(), "filename", null, 0, 1, LuwHPUCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwImportCommandEClass, LuwImportCommand.class, "LuwImportCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwImportCommand_InsertColumns(), this.getLuwImportInsertColumns(), null, "insertColumns", null, 0, -1, LuwImportCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDB2LoadCommandParmEClass, LuwDB2LoadCommandParm.class, "LuwDB2LoadCommandParm", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLuwDB2LoadCommandParm_ParmName(), this.getLuwDB2LoadCommandParmNameEnum(), "parmName", "NON_RECOVERABLE", 0, 1, LuwDB2LoadCommandParm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLuwDB2LoadCommandParm_ParmValue(), ecorePackage.getEString(), "parmValue", null, 0, 1, LuwDB2LoadCommandParm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwDB2LoadCommandEClass, LuwDB2LoadCommand.class, "LuwDB2LoadCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwDB2LoadCommand_InsertColumn(), this.getLuwImportInsertColumns(), null, "insertColumn", null, 0, 1, LuwDB2LoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLuwDB2LoadCommand_CommandParms(), this.getLuwDB2LoadCommandParm(), null, "commandParms", null, 0, -1, LuwDB2LoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(updateCommandOptionEClass, UpdateCommandOption.class, "UpdateCommandOption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUpdateCommandOption_OptionLetter(), ecorePackage.getEString(), "optionLetter", null, 0, 1, UpdateCommandOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUpdateCommandOption_OnOffStatus(), ecorePackage.getEString(), "onOffStatus", null, 0, 1, UpdateCommandOption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwUpdateCommandEClass, LuwUpdateCommand.class, "LuwUpdateCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLuwUpdateCommand_UpdateCommandOptions(), this.getUpdateCommandOption(), null, "updateCommandOptions", null, 0, -1, LuwUpdateCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwQuiesceCommandEClass, LuwQuiesceCommand.class, "LuwQuiesceCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwUnQuiesceCommandEClass, LuwUnQuiesceCommand.class, "LuwUnQuiesceCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwRunstatsCommandEClass, LuwRunstatsCommand.class, "LuwRunstatsCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwReOrgCommandEClass, LuwReOrgCommand.class, "LuwReOrgCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwBindCommandEClass, LuwBindCommand.class, "LuwBindCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwRebindCommandEClass, LuwRebindCommand.class, "LuwRebindCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwAddDBPartitionNumCommandEClass, LuwAddDBPartitionNumCommand.class, "LuwAddDBPartitionNumCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwDropDBPartitionNumCommandEClass, LuwDropDBPartitionNumCommand.class, "LuwDropDBPartitionNumCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(luwDB2LoadCommandParmNameEnumEEnum, LuwDB2LoadCommandParmNameEnum.class, "LuwDB2LoadCommandParmNameEnum");
		addEEnumLiteral(luwDB2LoadCommandParmNameEnumEEnum, LuwDB2LoadCommandParmNameEnum.NON_RECOVERABLE_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //CommandsPackageImpl
