/*
 * Builds the undoable edits for a relational data model. Most methods create new SQL model
 * elements through the DataModelElementFactory of the owning database's DatabaseDefinition, fill
 * in default names, types and settings, and return an AddCommand, SetCommand, RemoveCommand or a
 * DataToolsCompositeCommand of them instead of changing the owner directly. New names come from
 * the createUnique* helpers near the end, which scan the sibling collection and give the base name
 * or a preference-defined pattern the lowest free number. A few methods do change the model when
 * they are called: createAddDatabaseCommand adds to the resource, and others configure elements
 * through the shared command manager's runCommand or write into annotation details before
 * returning. Callers reach the factory through the INSTANCE singleton.
 */
package com.ibm.datatools.core.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.ChangeKeyMigrationCommand;
import com.ibm.datatools.core.internal.ui.command.CopyCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.KeyMigrationCommand;
import com.ibm.datatools.core.internal.ui.command.MoveCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.AttributeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.Domain;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.expressions.SearchConditionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpressionDefault;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class CommandFactory {
	
	/**
	 * Shared command manager of the plugin, read once when the class loads. Only
	 * createAddForeignKeyCommand and createSetViewSQLExpressionCommand use it, to run Runnables
	 * that change model objects apart from the command they return.
	 */
	private final static DataToolsCommandManager manager = DataToolsPlugin.getDefault().getCommandManager();

	/**
	 * Localized base names from ResourceLoader, one per kind of element. The createUnique* helpers
	 * append a number to them, so new schemas are named from SCHEMA followed by 1, 2 and so on.
	 */
	private static final String SCHEMA = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_SCHEMA;

	private static final String TABLE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_TABLE;

	private static final String FUNCTION = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_FUNCTION;

	private static final String RETURNSCALAR = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_RETURNSCALAR;

	private static final String RESULTTABLE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_RESULTTABLE;

	private static final String STOREDPROCEDURE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_SP;

	private static final String DOMAIN = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DOMAIN;

	private static final String DISTINCT_UDT = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DUDT;

	private static final String STRUCTURE_UDT = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_SUDT;

	private static final String ROW_UDT = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_RUDT;

	private static final String ARRAY_UDT = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_AUDT;

	private static final String SEQUENCE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_SEQUENCE;

	private static final String COLUMN = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_COLUMN;

	private static final String VIEW = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_VIEW;
	
	private static final String PARAM = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_PARAM;

	private static final String DEPENDENCY = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DEPENDENCY;

	private static final String ATTRIBUTE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ATTRIBUTE;

	/**
	 * Text stored as the child role name in every foreign key relationship annotation made in this
	 * class.
	 */
	private static final String VERB1 = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_VERB1;

	private static final String ROLE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ROLE;

	private static final String USER = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_USER;

	private static final String GROUP = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_GROUP;

	/**
	 * Empty text given to new SQL bodies, search conditions, trigger transition names and property
	 * values, so they start empty rather than null.
	 */
	private static final String BLANK = ""; //$NON-NLS-1$

	/**
	 * Single shared instance. The constructor is protected, so other code gets the factory here or
	 * through a subclass.
	 */
	public static final CommandFactory INSTANCE = new CommandFactory();

	/**
	 * Delegates to SetCommandService, which picks the concrete command. Use the five-argument
	 * overload when the previous value must be passed explicitly.
	 */
	public IDataToolsCommand createSetCommand(String label, EObject owner, EStructuralFeature feature, Object value) {
		return SetCommandService.INSTANCE.createSetCommand(label, owner, feature, value);
	}
	
	public IDataToolsCommand createSetCommand(String label, EObject owner, EStructuralFeature feature, Object value, Object oldValue) {
		// Builds the SetCommand directly with the caller's oldValue, bypassing SetCommandService.
		return new SetCommand(label, owner, feature, value, oldValue);
	}

	public IDataToolsCommand createAddCommand(String label, EObject owner, EStructuralFeature feature, List values) {
		return new AddCommand(label, owner, feature, values);
	}

	/**
	 * Deletion is left to DeletionService, which returns a general ICommand rather than an
	 * IDataToolsCommand.
	 */
	public ICommand createDeleteCommand(String label, EObject obj) {
		return DeletionService.INSTANCE.createDeleteCommand(label, obj);
	}

	/**
	 * Unlike the other factory methods, this changes the model at once: the new database is
	 * appended to the resource's contents, and the element itself is returned, not a command. Its
	 * name is unique among the resource's root objects, and its vendor and version are copied from
	 * the definition.
	 */
	public Database createAddDatabaseCommand(Resource resource, DatabaseDefinition def) {
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Database database = (Database)factory.create(SQLSchemaPackage.eINSTANCE.getDatabase());
		String name = createUniqueName(SQLObjectUtilities.getRoots(resource),ResourceLoader.DATATOOLS_CORE_UI_NEW_DATABASE);
		database.setName(name);
		database.setVendor(def.getProduct());
		database.setVersion(def.getVersion());
		resource.getContents().add(database);
		return database;
	}

	public IDataToolsCommand createAddSchemaCommand(String label, Database database) {
		// The definition registered for this database supplies the vendor factory, so the schema
		// gets the vendor's concrete class. The name is unique only among the database's existing
		// schemas.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Schema schema = (Schema) factory.create(SQLSchemaPackage.eINSTANCE.getSchema());
		String name = createUniqueName(database.getSchemas(), SCHEMA);
		schema.setName(name);
		// Only the addition of the schema is left to the command; the schema already carries its
		// name when the command is built.
		return new AddCommand(label, database, SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(), schema);
	}

	public IDataToolsCommand createAddRoleCommand(String label, Database database) {
		// Roles, users and groups follow one path and differ only in EClass and base name.
		return createAddAuthorizationIdCommand(label, database, SQLAccessControlPackage.eINSTANCE.getRole(), ROLE);
	}

	public IDataToolsCommand createAddUserCommand(String label, Database database) {
		return createAddAuthorizationIdCommand(label, database, SQLAccessControlPackage.eINSTANCE.getUser(), USER);
	}

	public IDataToolsCommand createAddGroupCommand(String label, Database database) {
		return createAddAuthorizationIdCommand(label, database, SQLAccessControlPackage.eINSTANCE.getGroup(), GROUP);
	}

	/**
	 * A role, user or group named uniquely among the database's authorization ids.
	 */
	private IDataToolsCommand createAddAuthorizationIdCommand(String label, Database database, EClass eClass, String baseName) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = def.getDataModelElementFactory();
		AuthorizationIdentifier authId = (AuthorizationIdentifier) factory.create(eClass);
		// Numbering runs over every authorization id of the database, not only those of the same
		// EClass.
		authId.setName(createUniqueName(database.getAuthorizationIds(), baseName));
		return new AddCommand(label, database, SQLSchemaPackage.eINSTANCE.getDatabase_AuthorizationIds(), authId);
	}

	public IDataToolsCommand createAddTableCommand(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		// The persistent table EClass is created here, although the result is held as a BaseTable.
		BaseTable table = (BaseTable) factory.create(SQLTablesPackage.eINSTANCE.getPersistentTable());
		// The table_key preference gives the naming pattern. See createUniqueTableName for how an
		// empty pattern, a pattern without {table}, or a pattern with it is handled.
		String name = createUniqueTableName(schema.getTables(), TABLE, PreferenceUtil.getString("table_key")); //$NON-NLS-1$
		table.setName(name);
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), table);
	}
	
	public IDataToolsCommand createAddCommentCommand(String label, SQLObject parent, String description) {
		// Comments are created with the generic SQLSchemaFactory, not the vendor factory, so no
		// database definition is needed and the parent may be any SQLObject.
		Comment comment = SQLSchemaFactory.eINSTANCE.createComment();
		comment.setDescription(description);
		return new AddCommand(label, parent, SQLSchemaPackage.eINSTANCE.getSQLObject_Comments(), comment);
	}

	public IDataToolsCommand createAddFunctionCommand(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		// A user-defined function gets a return scalar parameter. createAddFunctionTableCommand
		// instead makes a plain function with a result table.
		Function function = (Function) factory.create(SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction());
		String name = createUniqueName(schema.getRoutines(), FUNCTION);
		function.setName(name);

		Parameter param = (Parameter) factory.create(SQLRoutinesPackage.eINSTANCE.getParameter());
		// Named against the function's own parameter list. With an empty list, createUniqueName
		// returns the base name followed by 1.
		String paramName = createUniqueName(function.getParameters(), RETURNSCALAR);
		param.setName(paramName);

		// The predefined type is fetched by the name Char and cast to CharacterStringDataType, so
		// the definition must return a character string type for that name. Length 5 is the width
		// given to every new column, parameter, attribute and field in this class.
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char");
		dataType.setLength(5);
		param.setDataType(dataType);

		function.setReturnScalar(param);

		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Routines(), function);
	}

	public IDataToolsCommand createAddFunctionTableCommand(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		// Created from the generic Function EClass, not the user-defined function one used above.
		Function function = (Function) factory.create(SQLRoutinesPackage.eINSTANCE.getFunction());
		String name = createUniqueName(schema.getRoutines(), FUNCTION);
		function.setName(name);

		RoutineResultTable resultTable = (RoutineResultTable) factory.create(SQLRoutinesPackage.eINSTANCE.getRoutineResultTable());

		// The result table's name is numbered against the function's parameters, not against other
		// result tables.
		String resultTableName = createUniqueName(function.getParameters(), RESULTTABLE);
		resultTable.setName(resultTableName);

		function.setReturnTable(resultTable);

		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Routines(), function);
	}

	public IDataToolsCommand createAddStoredProcedureCommand(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Procedure procedure = (Procedure) factory.create(SQLRoutinesPackage.eINSTANCE.getProcedure());
		// Functions and procedures are numbered in the same routines list, each from its own base
		// name.
		String name = createUniqueName(schema.getRoutines(), STOREDPROCEDURE);
		procedure.setName(name);
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Routines(), procedure);
	}

	public IDataToolsCommand createAddDomainCommand(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Domain domain = (Domain) factory.create(SQLDataTypesPackage.eINSTANCE.getDomain());
		// Domains and every kind of user-defined type share the schema's user-defined types list,
		// each numbered from its own base name.
		String name = createUniqueName(schema.getUserDefinedTypes(), DOMAIN);
		domain.setName(name);
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes(), domain);
	}

	public IDataToolsCommand createAddDistinctUDT(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		DistinctUserDefinedType dUDT = (DistinctUserDefinedType) factory.create(SQLDataTypesPackage.eINSTANCE.getDistinctUserDefinedType());
		// A new distinct type is based on this definition's predefined INTEGER type.
		PredefinedDataType pDT = def.getPredefinedDataType("INTEGER");
		dUDT.setPredefinedRepresentation(pDT);
		String name = createUniqueName(schema.getUserDefinedTypes(), DISTINCT_UDT);
		dUDT.setName(name);
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes(), dUDT);
	}

	public IDataToolsCommand createAddStructuredUDT(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		StructuredUserDefinedType sUDT = (StructuredUserDefinedType) factory.create(SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType());
		String name = createUniqueName(schema.getUserDefinedTypes(), STRUCTURE_UDT);
		sUDT.setName(name);
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes(), sUDT);
	}

	/** A row type (the vendor's kind of row data type) with no fields yet. */
	public IDataToolsCommand createAddRowUDT(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		RowDataType rUDT = (RowDataType) factory.create(SQLDataTypesPackage.eINSTANCE.getRowDataType());
		String name = createUniqueName(schema.getUserDefinedTypes(), ROW_UDT);
		rUDT.setName(name);
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes(), rUDT);
	}

	/** An array type (the vendor's kind of array data type) of INTEGER elements, like a new distinct type. */
	public IDataToolsCommand createAddArrayUDT(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		ArrayDataType aUDT = (ArrayDataType) factory.create(SQLDataTypesPackage.eINSTANCE.getArrayDataType());
		// The element type wraps the contained INTEGER type; the array holds the wrapper, not the
		// type itself.
		ElementType element = (ElementType) factory.create(SQLDataTypesPackage.eINSTANCE.getElementType());
		element.setContainedType(def.getPredefinedDataType("INTEGER")); //$NON-NLS-1$
		aUDT.setElementType(element);
		String name = createUniqueName(schema.getUserDefinedTypes(), ARRAY_UDT);
		aUDT.setName(name);
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes(), aUDT);
	}

	public IDataToolsCommand createAddSequenceCommand(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		// Sequences are numbered with plain createUniqueName, not createUniqueSequenceName, so no
		// preference pattern applies here.
		Sequence seq = (Sequence) factory.create(SQLSchemaPackage.eINSTANCE.getSequence());
		String name = createUniqueName(schema.getSequences(), SEQUENCE);
		seq.setName(name);

		// Identity settings start at 1, step by 1, are bounded from 1 to 32672 and do not cycle.
		// createAddIdentitySpecifierCommand uses the same values for identity columns.
		IdentitySpecifier specifier = (IdentitySpecifier) factory.create(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());
		specifier.setStartValue(BigInteger.valueOf(1));
		specifier.setMinimum(BigInteger.valueOf(1));
		specifier.setIncrement(BigInteger.valueOf(1));
		specifier.setMaximum(BigInteger.valueOf(32672));
		specifier.setCycleOption(false);
		seq.setIdentity(specifier);

		// The sequence's value type is the predefined INTEGER of this definition.
		PredefinedDataType pDT = def.getPredefinedDataType("INTEGER");
		seq.setDataType(pDT);
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Sequences(), seq);
	}

	public IDataToolsCommand createAddTriggerCommand(String label, Table table) {

		// The trigger is named and registered within the table's schema, so the table must belong
		// to a schema that has a database.
		Schema schema = table.getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		Trigger trigger = (Trigger) factory.create(SQLTablesPackage.eINSTANCE.getTrigger());
		// A new trigger fires on insert; the other event flags keep the factory's defaults.
		trigger.setInsertType(true);
		// The trigger_key preference is expanded with the table and the new trigger, then made
		// unique among all triggers of the schema, not just this table's.
		// createUniqueConstraintName keeps the expanded text unchanged when it is free.
		String name = createUniqueConstraintName(schema.getTriggers(), PreferenceUtil.getExpandedString("trigger_key", table, trigger)); //$NON-NLS-1$
		trigger.setName(name);

		// Transition names start as empty text so editors read empty strings rather than null.
		trigger.setNewRow(BLANK);
		trigger.setNewTable(BLANK);
		trigger.setOldRow(BLANK);
		trigger.setOldTable(BLANK);

		// Triggers on views act instead of the triggering statement. On base tables the action
		// time keeps the factory default.
		if (table instanceof ViewTable) {
			trigger.setActionTime(ActionTimeType.INSTEADOF_LITERAL);
		}

		// The action body and the WHEN condition both start with empty SQL. Below, the statement
		// is added to the trigger and the condition is set on it.
		SQLStatement statement = (SQLStatement) factory.create(SQLStatementsPackage.eINSTANCE.getSQLStatementDefault());
		((SQLStatementDefault) statement).setSQL(BLANK);

		SearchCondition sc = (SearchCondition) factory.create(SQLExpressionsPackage.eINSTANCE.getSearchConditionDefault());
		((SearchConditionDefault) sc).setSQL(BLANK);

		// Order of the parts: the trigger is added to the schema's triggers, then to the table's
		// triggers, and only then are its action statement and WHEN condition attached, all within
		// one composite.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		cmd.compose(new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Triggers(), trigger));
		cmd.compose(new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getTable_Triggers(), trigger));
		cmd.compose(new AddCommand(label, trigger, SQLTablesPackage.eINSTANCE.getTrigger_ActionStatement(), statement));
		cmd.compose(new SetCommand(label, trigger, SQLTablesPackage.eINSTANCE.getTrigger_When(), sc));

		return cmd;
	}

	public IDataToolsCommand createAddIdentitySpecifierCommand(String label, Column col) {
		// The column must sit in a table that has a schema and database, since the vendor factory
		// is found through them.
		Schema schema = col.getTable().getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		// Same identity defaults as new sequences: start and minimum 1, step 1, maximum 32672, no
		// cycling.
		IdentitySpecifier specifier = (IdentitySpecifier) factory.create(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());
		specifier.setStartValue(BigInteger.valueOf(1));
		specifier.setMinimum(BigInteger.valueOf(1));
		specifier.setIncrement(BigInteger.valueOf(1));
		specifier.setMaximum(BigInteger.valueOf(32672));
		specifier.setCycleOption(false);

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// Setting an identity clears any generate expression and makes the column not nullable.
		// createSetGeneratedColumnCommand does the reverse and clears the identity when a column
		// becomes generated.
		cmd.compose(new SetCommand(label, col, SQLTablesPackage.eINSTANCE.getColumn_IdentitySpecifier(), specifier));
		cmd.compose(new SetCommand(label, col, SQLTablesPackage.eINSTANCE.getColumn_GenerateExpression(), null));
		// The nullable feature is looked up by name on the column's EClass and set through
		// SetCommandService.
		cmd.compose(createSetCommand(label, col, col.eClass().getEStructuralFeature("nullable"), new Boolean(false))); //$NON-NLS-1$

		return cmd;
	}

	public IDataToolsCommand createAddDataTypeCommand(String label, TypedElement typedElement, DataType dataType) {

		// The type goes into exactly one of the two features and the other is cleared. A null type
		// clears both, an SQLDataType becomes the contained type, and a UserDefinedType becomes
		// the referenced type. The checks run in that order and the first match wins; any other
		// DataType yields an empty composite.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		if (dataType == null) {
			cmd.compose(new SetCommand(label, typedElement, SQLSchemaPackage.eINSTANCE.getTypedElement_ReferencedType(), null));
			cmd.compose(new SetCommand(label, typedElement, SQLSchemaPackage.eINSTANCE.getTypedElement_ContainedType(), null));
		} else if (dataType instanceof SQLDataType) {
			cmd.compose(new SetCommand(label, typedElement, SQLSchemaPackage.eINSTANCE.getTypedElement_ReferencedType(), null));
			cmd.compose(new SetCommand(label, typedElement, SQLSchemaPackage.eINSTANCE.getTypedElement_ContainedType(), dataType));
		} else if (dataType instanceof UserDefinedType) {
			cmd.compose(new SetCommand(label, typedElement, SQLSchemaPackage.eINSTANCE.getTypedElement_ReferencedType(), dataType));
			cmd.compose(new SetCommand(label, typedElement, SQLSchemaPackage.eINSTANCE.getTypedElement_ContainedType(), null));
		}

		return cmd;

	}

	public IDataToolsCommand createAddIndexCommand(String label, Table table) {
		Schema schema = table.getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		// The index is created unnamed and without members; its name is chosen next.
		Index index = (Index) factory.create(SQLConstraintsPackage.eINSTANCE.getIndex());

		// Uniqueness is checked against this table's indexes only, although the index is also
		// added to the schema's index list below. The pattern comes from PreferenceUtil with no
		// columns given.
		String name = createUniqueConstraintName(table.getIndex(), PreferenceUtil.getExpandedIndexString(table, null));
		index.setName(name);

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// An index belongs to both its schema and its table, so both additions are composed into
		// the same command.
		cmd.compose(new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Indices(), index));
		cmd.compose(new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getTable_Index(), index));

		return cmd;
	}

	/**
	 * With preferXMLIndex, a DB2 index is made an XML column index.
	 */
	public IDataToolsCommand createAddIndexCommand(String label, Table table, boolean preferXMLIndex) {
		Schema schema = table.getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		Index index = (Index) factory.create(SQLConstraintsPackage.eINSTANCE.getIndex());
		// Only DB2Index instances carry an index type; with another factory the flag has no
		// effect.
		if (preferXMLIndex && index instanceof DB2Index) {
			((DB2Index) index).setIndexType(DB2IndexType.XMLCOLUMN_LOGICAL_LITERAL);
		}

		String name = createUniqueConstraintName(table.getIndex(), PreferenceUtil.getExpandedIndexString(table, null));
		index.setName(name);

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		cmd.compose(new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Indices(), index));
		cmd.compose(new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getTable_Index(), index));

		return cmd;
	}

	/**
	 * Members are built at once, one per column in list order. Each element must be a Column, and
	 * the same list also feeds the name pattern.
	 */
	@SuppressWarnings("unchecked")
	public IDataToolsCommand createAddIndexCommand(String label, Table table, EList columns) {
		Schema schema = table.getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		Index index = (Index) factory.create(SQLConstraintsPackage.eINSTANCE.getIndex());

		String name = createUniqueConstraintName(table.getIndex(), PreferenceUtil.getExpandedIndexString(table, columns));
		index.setName(name);

		Iterator colItor = columns.iterator();
		while (colItor.hasNext()) {

			Column column = (Column) colItor.next();

			// Members go straight into the new index, which is not yet in the model, so they need
			// no commands of their own.
			IndexMember indexMember = (IndexMember) factory.create(SQLConstraintsPackage.eINSTANCE.getIndexMember());
			indexMember.setColumn(column);
			index.getMembers().add(indexMember);
		}

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		cmd.compose(new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Indices(), index));
		cmd.compose(new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getTable_Index(), index));

		return cmd;
	}

	/**
	 * An index of the given name and uniqueness, with no members.
	 */
	public IDataToolsCommand createAddIndexCommand(String label, Table table, boolean isUnique, String name) {
		// Passing null columns gives an index with no members.
		return createAddIndexCommand(label, table, null, isUnique, name);
	}

	/**
	 * An index of the given name and uniqueness over the columns, one member per column in list
	 * order (none when columns is null).
	 */
	public IDataToolsCommand createAddIndexCommand(String label, Table table, EList columns, boolean isUnique, String name) {
		Schema schema = table.getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		Index index = (Index) factory.create(SQLConstraintsPackage.eINSTANCE.getIndex());
		// The given name is used unchanged, with no uniqueness check against the table's indexes.
		index.setName(name);
		index.setUnique(isUnique);

		if (columns != null) {
			for (Iterator colItor = columns.iterator(); colItor.hasNext();) {
				IndexMember indexMember = (IndexMember) factory.create(SQLConstraintsPackage.eINSTANCE.getIndexMember());
				indexMember.setColumn((Column) colItor.next());
				index.getMembers().add(indexMember);
			}
		}

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		cmd.compose(new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Indices(), index));
		cmd.compose(new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getTable_Index(), index));

		return cmd;
	}

	public IDataToolsCommand createAddIndexMemberCommand(String label, Index index, Column column) {
		// The column's table supplies the schema and database, so the column must already belong
		// to a table.
		Schema schema = column.getTable().getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		IndexMember indexMember = (IndexMember) factory.create(SQLConstraintsPackage.eINSTANCE.getIndexMember());
		indexMember.setColumn(column);

		// The member is built now but is added to the index's key members only by the command.
		return new AddCommand(label, index, SQLConstraintsPackage.eINSTANCE.getIndex_Members(), indexMember);

	}

	/**
	 * Compares the index's current members with the wanted columns and composes only the needed
	 * removes and adds. The caller's list is changed: each column already covered by a member is
	 * removed from it, so afterwards it holds only the columns that were added. For example,
	 * members over A and B with columns [B, C] give a remove of A's member, keep B's, and add a
	 * member for C.
	 */
	@SuppressWarnings("unchecked")
	public IDataToolsCommand createReplaceIndexMemberCommand(String label, Index index, ArrayList columns) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// A null index or list yields an empty composite rather than an error.
		if (index == null || columns == null)
			return cmd;

		// An empty list means no members are wanted, so every current member is removed.
		if (columns.size() == 0) {
			EList members = index.getMembers();
			Iterator memberItor = members.iterator();
			EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndex_Members();
			while (memberItor.hasNext()) {
				IndexMember member = (IndexMember) memberItor.next();
				cmd.compose(this.createRemoveCommand(label, index, feature, member));
			}
			return cmd;
		}

		EList members = index.getMembers();
		Iterator memberItor = members.iterator();
		EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndex_Members();
		while (memberItor.hasNext()) {
			IndexMember member = (IndexMember) memberItor.next();
			boolean keep = false;
			Iterator iter = columns.iterator();
			while (iter.hasNext()) {
				Column col = (Column) iter.next();
				// Columns are matched by identity, not by equals.
				if (col == member.getColumn()) {
					keep = true;
					break;
				}
			}
			// Kept columns leave the list, so the loop below adds only the missing ones.
			if (!keep)
				cmd.compose(this.createRemoveCommand(label, index, feature, member));
			else
				columns.remove(member.getColumn());
		}

		// Each column left in the list had no member and gets a new one through
		// createAddIndexMemberCommand, in list order.
		for (int i = 0; i < columns.size(); i++) {
			Column col = (Column) columns.get(i);
			cmd.compose(createAddIndexMemberCommand(label, index, col));
		}
		return cmd;
	}

	/**
	 * Same as createAddIndexMemberCommand, but the member goes to the index's included members
	 * rather than its key members.
	 */
	public IDataToolsCommand createAddIndexIncludedMemberCommand(String label, Index index, Column column) {
		Schema schema = column.getTable().getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		IndexMember indexMember = (IndexMember) factory.create(SQLConstraintsPackage.eINSTANCE.getIndexMember());
		indexMember.setColumn(column);

		return new AddCommand(label, index, SQLConstraintsPackage.eINSTANCE.getIndex_IncludedMembers(), indexMember);

	}

	/**
	 * Mirrors createReplaceIndexMemberCommand for included members, with the same identity
	 * comparison and the same change to the caller's list.
	 */
	@SuppressWarnings("unchecked")
	public IDataToolsCommand createReplaceIndexIncludedMemberCommand(String label, Index index, ArrayList columns) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		if (index == null || columns == null)
			return cmd;

		if (columns.size() == 0) {
			EList members = index.getIncludedMembers();
			Iterator membersItor = members.iterator();
			EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndex_IncludedMembers();
			while (membersItor.hasNext()) {
				IndexMember member = (IndexMember) membersItor.next();
				cmd.compose(this.createRemoveCommand(label, index, feature, member));
			}
			return cmd;
		}

		EList members = index.getIncludedMembers();
		Iterator membersItor = members.iterator();
		EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndex_IncludedMembers();
		while (membersItor.hasNext()) {
			IndexMember member = (IndexMember) membersItor.next();
			boolean keep = false;
			Iterator iter = columns.iterator();
			while (iter.hasNext()) {
				Column col = (Column) iter.next();
				if (col == member.getColumn()) {
					keep = true;
					break;
				}
			}
			if (!keep)
				cmd.compose(this.createRemoveCommand(label, index, feature, member));
			else
				columns.remove(member.getColumn());
		}

		for (int i = 0; i < columns.size(); i++) {
			Column col = (Column) columns.get(i);
			cmd.compose(createAddIndexIncludedMemberCommand(label, index, col));
		}
		return cmd;
	}

	public IDataToolsCommand createAddCheckConstraintCommand(String label, BaseTable table) {
		Schema schema = table.getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		CheckConstraint check = (CheckConstraint) factory.create(SQLConstraintsPackage.eINSTANCE.getCheckConstraint());

		// Named from the check constraint pattern and made unique among all of the table's
		// constraints, whatever their kind.
		String name = createUniqueConstraintName(table.getConstraints(), PreferenceUtil.getExpandedCheckConstraintString(table, null));
		check.setName(name);

		// The search condition starts as empty SQL. The composite sets it on the constraint after
		// adding the constraint to the table.
		SearchCondition searchCondition = (SearchCondition) factory.create(SQLExpressionsPackage.eINSTANCE.getSearchConditionDefault());
		((SearchConditionDefault) searchCondition).setSQL(BLANK);

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		cmd.compose(new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), check));
		cmd.compose(new SetCommand(label, check, SQLConstraintsPackage.eINSTANCE.getCheckConstraint_SearchCondition(), searchCondition));

		return cmd;
	}

	/**
	 * Adds to the table the implicit relationships found between it, as the child, and the other
	 * tables of the list (columns matching their primary keys); the model is changed only when it runs.
	 */
	public IDataToolsCommand createFindAndAddImplicitRels(String label, BaseTable table, List tables) {
		// The table is wrapped in a one-element list because Find takes a parent and a list of
		// candidate children.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		List child = new ArrayList();
		child.add(table);
		for (Iterator it = tables.iterator(); it.hasNext();) {
			Object parent = it.next();
			// Skips the table itself and anything that is not a BaseTable, so a table is never
			// proposed as its own parent.
			if (parent == table || !(parent instanceof BaseTable)) {
				continue;
			}
			Iterator found = com.ibm.datatools.core.implicitRelationship.ImplicitRelationshipHandler.INSTANCE
					.Find((BaseTable) parent, child).getImplicitRelationships().iterator();
			while (found.hasNext()) {
				com.ibm.datatools.core.implicitRelationship.ImplicitRelationship rel =
						(com.ibm.datatools.core.implicitRelationship.ImplicitRelationship) found.next();
				// Each relationship found has its foreign key added to the child table's
				// constraints. With no matches, the composite is empty.
				cmd.compose(new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), rel.getForeignKey()));
			}
		}
		return cmd;
	}

	public IDataToolsCommand createAddForeignKeyCommand(String label, BaseTable childTable, final BaseTable parentTable) {
		Schema schema = childTable.getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		final ForeignKey fk = (ForeignKey) factory.create(SQLConstraintsPackage.eINSTANCE.getForeignKey());

		// The name comes from the FK pattern expanded with both tables and is unique among the
		// child's constraints.
		final String name = createUniqueConstraintName(childTable.getConstraints(), PreferenceUtil.getExpandedFKString(childTable, parentTable));
		// The foreign key is configured through the shared manager's runCommand rather than inside
		// the returned command, which carries only the addition to the child's constraints. The
		// relationship annotation marks the key identifying, gives VERB1 as the child role name
		// and leaves the multiplicities and parent role empty. Deletes cascade.
		manager.runCommand(new Runnable() {

			public void run() {
				fk.setReferencedTable(parentTable);
				fk.setName(name);

				EAnnotation eAnnotation = fk.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
				fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, Boolean.TRUE.toString());
				fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, new String());
				fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_ROLE_NAME, VERB1);
				fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY, new String());
				fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_ROLE_NAME, new String());
				fk.setOnDelete(ReferentialActionType.CASCADE_LITERAL);
			}
		});

		return new AddCommand(label, childTable, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), fk);

	}

	public IDataToolsCommand createAddUniqueConstraintCommand(String label, BaseTable table) {
		Schema schema = table.getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		UniqueConstraint constraint = (UniqueConstraint) factory.create(SQLConstraintsPackage.eINSTANCE.getUniqueConstraint());

		// Named from the unique constraint pattern with no column given; this constraint starts
		// with no members.
		String name = createUniqueConstraintName(table.getConstraints(), PreferenceUtil.getExpandedUniqueConstraintString(table, null));
		constraint.setName(name);

		return new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), constraint);

	}

	public IDataToolsCommand createAddUniqueConstraintCommand(String label, BaseTable table, Column column) {
		Schema schema = table.getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		UniqueConstraint constraint = (UniqueConstraint) factory.create(SQLConstraintsPackage.eINSTANCE.getUniqueConstraint());

		String name = createUniqueConstraintName(table.getConstraints(), PreferenceUtil.getExpandedUniqueConstraintString(table, column));
		constraint.setName(name);

		// The column is put into the constraint before the command exists, since the constraint is
		// not in the model yet. Its name pattern was expanded with this column.
		constraint.getMembers().add(column);

		return new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), constraint);

	}

	/**
	 * Replaces all members of the key with the given columns, in the given order. Unlike the index
	 * variants it keeps nothing: every current member is removed, then each column is added, so
	 * the final order follows the list. For example, members [A, B] with columns [B, A] give
	 * removes of A and B, then adds of B and A. A null constraint or list gives an empty
	 * composite.
	 */
	public IDataToolsCommand createReplaceKeyConstraintColumnsCommand(String label, ReferenceConstraint constraint, ArrayList columns) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		if (constraint == null || columns == null)
			return cmd;

		// An empty list only removes, then returns early.
		if (columns.size() == 0) {

			//	remove the old members
			EList members = constraint.getMembers();
			Iterator memberItor = members.iterator();
			EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members();
			while (memberItor.hasNext()) {
				Column col = (Column) memberItor.next();
				cmd.compose(this.createRemoveCommand(label, constraint, feature, col));
			}
			return cmd;
		}

		EList members = constraint.getMembers();
		Iterator memberItor = members.iterator();
		EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members();
		// remove the old members
		while (memberItor.hasNext()) {
			Column col = (Column) memberItor.next();
			cmd.compose(this.createRemoveCommand(label, constraint, feature, col));
		}
		// add with sequence.
		for (int i = 0; i < columns.size(); i++) {
			Column col = (Column) columns.get(i);
			cmd.compose(this.createAddCommand(label, constraint, feature, col));
		}

		return cmd;
	}

	public IDataToolsCommand createAddForeignKeyConstraintCommand(String label, UniqueConstraint uniqueConstraint, BaseTable child, List childColumns, boolean isIdentifying) {
		Schema schema = child.getSchema();

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		ForeignKey fk = (ForeignKey) factory.create(SQLConstraintsPackage.eINSTANCE.getForeignKey());
		// The foreign key refers to the table that owns the unique constraint and to that
		// constraint, and takes all child columns as members in list order.
		fk.setReferencedTable(uniqueConstraint.getBaseTable());
		fk.setUniqueConstraint(uniqueConstraint);
		fk.getMembers().addAll(childColumns);

		// The FK pattern is expanded here with a null parent, and the name is made unique among
		// the child's constraints.
		String name = createUniqueConstraintName(child.getConstraints(), PreferenceUtil.getExpandedFKString(child, null));
		fk.setName(name);

		// The annotation stores whether the key is identifying as the text of a Boolean.
		// createKeyMigrationCommand later reads it back.
		EAnnotation eAnnotation = fk.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, new Boolean(isIdentifying).toString());
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, new String());
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_ROLE_NAME, VERB1);
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY, new String());
		fk.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_ROLE_NAME, new String());

		// Identifying keys cascade deletes; non-identifying ones restrict them.
		if (isIdentifying) {
			fk.setOnDelete(ReferentialActionType.CASCADE_LITERAL);
		} else {
			fk.setOnDelete(ReferentialActionType.RESTRICT_LITERAL);
		}

		return new AddCommand(label, child, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), fk);

	}

	public IDataToolsCommand createAddPKConstraintCommandWithFKSet(String label, BaseTable table, Column column) {
		Schema schema = table.getSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		PrimaryKey constraint = (PrimaryKey) factory.create(SQLConstraintsPackage.eINSTANCE.getPrimaryKey());

		// Named from the table's primary key pattern and made unique among its constraints.
		String name = createUniqueConstraintName(table.getConstraints(), PreferenceUtil.getExpandedPKString(table));
		constraint.setName(name);

		constraint.getMembers().add(column);

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// Adds the key, marks the column not nullable, then points every foreign key that refers
		// to this table at the new key.
		cmd.compose(new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), constraint));
		cmd.compose(createSetCommand(label, column, column.eClass().getEStructuralFeature("nullable"), new Boolean(false))); //$NON-NLS-1$

		// The referencing foreign keys are read when the command is built. Keys that refer to the
		// table only later are not repointed.
		Iterator iterator = table.getReferencingForeignKeys().iterator();
		while (iterator.hasNext()) {
			ForeignKey fk = (ForeignKey) iterator.next();
			cmd.compose(createSetCommand(label, fk, SQLConstraintsPackage.eINSTANCE.getForeignKey_UniqueConstraint(), constraint));
		}

		return cmd;
	}

	public IDataToolsCommand createAddPrimaryKeyConstraintCommand(String label, BaseTable table, Column column) {
		Schema schema = table.getSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		PrimaryKey constraint = (PrimaryKey) factory.create(SQLConstraintsPackage.eINSTANCE.getPrimaryKey());

		String name = createUniqueConstraintName(table.getConstraints(), PreferenceUtil.getExpandedPKString(table));
		constraint.setName(name);

		constraint.getMembers().add(column);

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// The key and the not-null change of its column are composed into one command.
		cmd.compose(new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), constraint));
		cmd.compose(createSetCommand(label, column, column.eClass().getEStructuralFeature("nullable"), new Boolean(false))); //$NON-NLS-1$

		return cmd;
	}

	/**
	 * Creates a Primary Key Constraint on a list of columns
	 * @param label
	 * @param table The table
	 * @param columns A list of columns to use ids for the pk
	 * @return command to create the Primary Key for the Table
	 */
	public IDataToolsCommand createAddPrimaryKeyConstraintCommand(String label, BaseTable table, List columns) {
		Schema schema = table.getSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		PrimaryKey constraint = (PrimaryKey) factory.create(SQLConstraintsPackage.eINSTANCE.getPrimaryKey());

		String name = createUniqueConstraintName(table.getConstraints(), PreferenceUtil.getExpandedPKString(table));
		constraint.setName(name);

		// All columns become members now, in list order. Each must be a Column, since the loop
		// below casts them.
		constraint.getMembers().addAll(columns);

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		cmd.compose(new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), constraint));
		Iterator colItor = columns.iterator();
		// Every key column is made not nullable by its own set command.
		while (colItor.hasNext()) {
			Column column = (Column) colItor.next();
			cmd.compose(createSetCommand(label, column, column.eClass().getEStructuralFeature("nullable"), new Boolean(false))); //$NON-NLS-1$
		}

		return cmd;
	}

	public IDataToolsCommand createAddPrimaryKeyColumnCommand(String label, PrimaryKey pkConstraint, Column col) {

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// With no key there is nothing to extend, so an empty composite is returned.
		if (pkConstraint == null)
			return cmd;

		// The members feature is looked up by name on the key's EClass. The added column is also
		// made not nullable.
		cmd.compose(this.createAddCommand(label, pkConstraint, pkConstraint.eClass().getEStructuralFeature("members"), col)); //$NON-NLS-1$
		cmd.compose(createSetCommand(label, col, col.eClass().getEStructuralFeature("nullable"), new Boolean(false))); //$NON-NLS-1$

		return cmd;

	}

	/**
	 * Creates an Inactiave FKRelationship from the Source to the Target
	 * @param label the reason for the command
	 * @param source
	 * @param target
	 * @param identifying true indicates a Identifying relationship, false indicates a NonIdentifying relationship
	 */
	public IDataToolsCommand createAddInactiveRelationshipCommand(String label, BaseTable source, BaseTable target, boolean identifying) {

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// Create a FK on the Target
		Database database = source.getSchema().getDatabase();
		// The source table's database picks the vendor factory. The foreign key itself lives on
		// the target and is named against the target's constraints, with the FK pattern expanded
		// for target and source.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = def.getDataModelElementFactory();
		ForeignKey constraint = (ForeignKey) factory.create(SQLConstraintsPackage.eINSTANCE.getForeignKey());
		String name = createUniqueConstraintName(target.getConstraints(), PreferenceUtil.getExpandedFKString(target, source));
		constraint.setName(name);

		// The annotation is built on its own, with its source and details filled in, before it is
		// attached to the key below.
		EAnnotation eAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
		eAnnotation.setSource(RDBCorePlugin.FK_MODELING_RELATIONSHIP);

		constraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, new Boolean(identifying).toString());

		constraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY, new String());
		constraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_CHILD_ROLE_NAME, VERB1);
		constraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY, new String());
		constraint.addEAnnotationDetail(eAnnotation, RDBCorePlugin.FK_PARENT_ROLE_NAME, new String());

		// The reference to the source table is set by the command, not now. The annotation and
		// delete rule, by contrast, are put on the key directly while it is still outside the
		// model.
		cmd.compose(new SetCommand(label, constraint, SQLConstraintsPackage.eINSTANCE.getForeignKey_ReferencedTable(), source));

		constraint.getEAnnotations().add(eAnnotation);

		if (identifying)
			constraint.setOnDelete(ReferentialActionType.CASCADE_LITERAL);
		else
			constraint.setOnDelete(ReferentialActionType.RESTRICT_LITERAL);

		// Composite order: the referenced table is set first, then the key is added to the
		// target's constraints.
		cmd.compose(new AddCommand(label, target, SQLTablesPackage.eINSTANCE.getBaseTable_Constraints(), constraint));

		return cmd;
	}

	/**
	 * Sets one entry of an annotation and creates the annotation when needed. Returns
	 * UnexecutableCommand when the annotation is missing and the value is null or empty, and when
	 * the entry already holds the value.
	 */
	@SuppressWarnings("unchecked")
	public ICommand createAddAnnotationEntryCommand(String label, EModelElement element, String annotationName, String entryKey, String entryValue) {

		EAnnotation ea = element.getEAnnotation(annotationName);
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		
		// Nothing to record: there is no annotation to change and no value to store.
		if (ea == null && (entryValue == null || entryValue.equals(""))) { //$NON-NLS-1$
			return UnexecutableCommand.INSTANCE;
		}

		// A missing annotation is created with the given source, and adding it to the element is
		// the first step of the composite.
		if (ea == null) {
			EClass eaEClass = EcorePackage.eINSTANCE.getEAnnotation();
			ea = (EAnnotation) eaEClass.getEPackage().getEFactoryInstance().create(eaEClass);
			ea.setSource(annotationName);

			EStructuralFeature feature = element.eClass().getEStructuralFeature("eAnnotations"); //$NON-NLS-1$
			cmd.compose(new AddCommand(label, element, feature, ea));
		}

		EStringToStringMapEntryImpl mapEntry = null;
		// A new entry is put into the annotation's details right away, outside the returned
		// command; only its value is set by the command.
		if (!ea.getDetails().containsKey(entryKey)) {
			mapEntry = (EStringToStringMapEntryImpl) ea.eClass().getEPackage().getEFactoryInstance().create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
			mapEntry.setKey(entryKey);
			ea.getDetails().add(mapEntry);
			// In both branches the entry is registered with the ResourceAdapterManager.
			ResourceAdapterManager.getManager().adapt(mapEntry);
		} else {
			// indexOfKey gives the position of the existing entry, so that same entry object is
			// reused.
			Object obj = ea.getDetails().get(ea.getDetails().indexOfKey(entryKey));
			mapEntry = (EStringToStringMapEntryImpl) obj;
			ResourceAdapterManager.getManager().adapt(mapEntry);
		}

		EStructuralFeature feature = mapEntry.eClass().getEStructuralFeature("value"); //$NON-NLS-1$

		// Storing the same value again would change nothing, so an unexecutable command is
		// returned instead. A new entry has a null value, so this check applies only to existing
		// entries.
		if (mapEntry.getTypedValue() != null && mapEntry.getTypedValue().equals(entryValue)) {
			return UnexecutableCommand.INSTANCE;
		}

		cmd.compose(new SetCommand(label, mapEntry, feature, entryValue));
		return cmd;
	}

	/**
	 * Renames the key of an annotation's entry. Nothing is done (an unexecutable command) when the
	 * annotation has no entry under the old key, the key is unchanged or the new key is taken.
	 */
	public ICommand createModifyAnnotationEntryKeyCommand(String label, EAnnotation annotation, String oldKey, String newKey) {
		if (oldKey == null || oldKey.equals(newKey) || !annotation.getDetails().containsKey(oldKey)
				|| annotation.getDetails().containsKey(newKey)) {
			return UnexecutableCommand.INSTANCE;
		}
		// The entry is found by position, and its key feature is set by name; the entry keeps its
		// value and its place in the details.
		EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl) annotation.getDetails().get(annotation.getDetails().indexOfKey(oldKey));
		EStructuralFeature feature = mapEntry.eClass().getEStructuralFeature("key"); //$NON-NLS-1$
		return new SetCommand(label, mapEntry, feature, newKey);
	}

	public IDataToolsCommand createAddColumnCommand(String label, Table table) {
		// New columns are nullable unless the caller says otherwise.
		return createAddColumnCommand(label, table, true);		
	}

	public IDataToolsCommand createAddColumnCommand(String label, Table table, boolean nullable) {
		// The vendor factory comes from the table's schema's database, so the table must sit in a
		// schema.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(table.getSchema().getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Column column = (Column) factory.create(SQLTablesPackage.eINSTANCE.getColumn());
		// The column_key preference gives the pattern; see createUniqueColumnName.
		String name = createUniqueColumnName(table.getColumns(), COLUMN, PreferenceUtil.getString("column_key")); //$NON-NLS-1$
		column.setName(name);

		column.setNullable(nullable);
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char");
		dataType.setLength(5);
		column.setContainedType(dataType);

		return new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getTable_Columns(), column);

	}

	public IDataToolsCommand createAddColumnToResultTableCommand(String label, RoutineResultTable table, Database db) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Column column = (Column) factory.create(SQLTablesPackage.eINSTANCE.getColumn());
		// Result table columns are looked up through the database passed in and named with plain
		// createUniqueName, without the column preference pattern.
		String name = createUniqueName(table.getColumns(), COLUMN);
		column.setName(name);

		column.setNullable(true);
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char");
		dataType.setLength(5);
		column.setContainedType(dataType);

		return new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getTable_Columns(), column);

	}

	public IDataToolsCommand createAddAttributeCommand(String label, StructuredUserDefinedType udt) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(udt.getSchema().getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		AttributeDefinition attribute = (AttributeDefinition) factory.create(SQLDataTypesPackage.eINSTANCE.getAttributeDefinition());

		// Attributes are numbered within this structured type only.
		String name = createUniqueName(udt.getAttributes(), ATTRIBUTE);
		attribute.setName(name);

		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char");
		dataType.setLength(5);
		attribute.setDataType(dataType);

		return new AddCommand(label, udt, SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType_Attributes(), attribute);
	}

	public IDataToolsCommand createAddDependencyCommand(String label, SQLObject sqlObj) {

		EClass depEClass = SQLSchemaPackage.eINSTANCE.getDependency();
		// Dependencies come from the package's generic factory, not the vendor one, so no database
		// definition is looked up.
		Dependency dep = (Dependency) depEClass.getEPackage().getEFactoryInstance().create(depEClass);
		EList dependencies = sqlObj.getDependencies();
		String name = createUniqueName(dependencies, DEPENDENCY);
		dep.setName(name);

		// The dependencies feature is looked up by name on the object's own EClass.
		EStructuralFeature feature = sqlObj.eClass().getEStructuralFeature("dependencies");
		return new AddCommand(label, sqlObj, feature, dep);
	}

	public IDataToolsCommand createAddDependencyCommand(String label, EObject source, EObject target) {
		EClass depEClass = SQLSchemaPackage.eINSTANCE.getDependency();
		Dependency dep = (Dependency) depEClass.getEPackage().getEFactoryInstance().create(depEClass);

		// This variant sets the target end but leaves the dependency unnamed.
		dep.setTargetEnd(target);

		// source must have a feature named dependencies.
		EStructuralFeature feature = source.eClass().getEStructuralFeature("dependencies");
		return new AddCommand(label, source, feature, dep);
	}
	
	public IDataToolsCommand createAddParameterCommand(String label, Routine proc) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(proc.getSchema().getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Parameter param = (Parameter) factory.create(SQLRoutinesPackage.eINSTANCE.getParameter());

		// Parameters are numbered within the routine, and the routine's schema gives the database.
		String name = createUniqueName(proc.getParameters(), PARAM);
		param.setName(name);

		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char");
		dataType.setLength(5);
		param.setDataType(dataType);

		return new AddCommand(label, proc, SQLRoutinesPackage.eINSTANCE.getRoutine_Parameters(), param);
	}

	public IDataToolsCommand createAddUserDefinedPropertyCommand(String label, EModelElement element, String annotationName, String baseName) {

		EAnnotation ea = element.getEAnnotation(annotationName);
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// A missing annotation is created and added first, under the fixed label Create Annotation
		// rather than the caller's label.
		if (ea == null) {
			EClass eaEClass = EcorePackage.eINSTANCE.getEAnnotation();
			ea = (EAnnotation) eaEClass.getEPackage().getEFactoryInstance().create(eaEClass);
			ea.setSource(annotationName);
			EStructuralFeature feature = element.eClass().getEStructuralFeature("eAnnotations"); //$NON-NLS-1$
			cmd.compose(new AddCommand("Create Annotation", element, feature, ea));
		}
		EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl) ea.eClass().getEPackage().getEFactoryInstance().create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());

		// A null base name defaults to Property.
		if (baseName == null)
			baseName = "Property"; //$NON-NLS-1$

		// The key is unique among the annotation's keys: the base name itself when no key equals
		// it, otherwise the base name with the lowest free number. The value starts as empty text.
		mapEntry.setTypedKey(createUniqueNameForAnnotationKeys(ea.getDetails(), baseName));
		mapEntry.setTypedValue(BLANK);
		EStructuralFeature feature = ea.eClass().getEStructuralFeature("details");
		// Adding the entry is composed last, and the result of compose is returned cast to
		// IDataToolsCommand.
		return (IDataToolsCommand) cmd.compose(new AddCommand(label, ea, feature, mapEntry));
	}

	public IDataToolsCommand createAddViewCommand(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		ViewTable view = (ViewTable) factory.create(SQLTablesPackage.eINSTANCE.getViewTable());

		// Views are numbered in the schema's tables list, which also holds base tables, using
		// plain createUniqueName and no preference pattern.
		String name = createUniqueName(schema.getTables(), VIEW);
		view.setName(name);

		// The view starts with an empty query and no check option.
		QueryExpressionDefault exp = (QueryExpressionDefault) factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
		exp.setSQL(BLANK);
		view.setQueryExpression(exp);

		view.setCheckType(CheckType.NONE_LITERAL);

		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), view);
	}

	public IDataToolsCommand createSetGenerateExpressionCommand(String label, Column column, String expStr) {

		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(column.getTable().getSchema().getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();

		// The expression text is stored as given, wrapped in a new ValueExpressionDefault from the
		// vendor factory.
		ValueExpression exp = (ValueExpression) factory.create(SQLExpressionsPackage.eINSTANCE.getValueExpressionDefault());
		((ValueExpressionDefault) exp).setSQL(expStr);

		return new SetCommand(label, column, SQLTablesPackage.eINSTANCE.getColumn_GenerateExpression(), exp);

	}

	public IDataToolsCommand createSetGeneratedColumnCommand(String label, Column column, boolean isGenerated) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(column.getTable().getSchema().getDatabase());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// Making a column generated clears its identity, sets its default value to empty text and
		// gives it an empty expression. Making it not generated only clears the expression and
		// leaves identity and default alone.
		if (isGenerated) {
			ValueExpression exp = (ValueExpression) factory.create(SQLExpressionsPackage.eINSTANCE.getValueExpressionDefault());
			((ValueExpressionDefault) exp).setSQL(BLANK);
			cmd.compose(new SetCommand(label, column, SQLTablesPackage.eINSTANCE.getColumn_IdentitySpecifier(), null));
			cmd.compose(new SetCommand(label, column, SQLTablesPackage.eINSTANCE.getColumn_DefaultValue(), ""));
			cmd.compose(new SetCommand(label, column, SQLTablesPackage.eINSTANCE.getColumn_GenerateExpression(), exp));
		} else {
			cmd.compose(new SetCommand(label, column, SQLTablesPackage.eINSTANCE.getColumn_GenerateExpression(), null));
		}

		return cmd;
	}

	public IDataToolsCommand createSetUniqueConstraintCommand(String label, ForeignKey fk, UniqueConstraint uniqueConstraint) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// Features are looked up by name on the foreign key's EClass. Pointing the key at a
		// constraint clears any unique index, and the key is also added to the constraint's
		// ForeignKey feature.
		EStructuralFeature rcFeature = fk.eClass().getEStructuralFeature("uniqueConstraint");
		EStructuralFeature uiFeature = fk.eClass().getEStructuralFeature("uniqueIndex");
		cmd.compose(new SetCommand(label, fk, rcFeature, uniqueConstraint));
		cmd.compose(new SetCommand(label, fk, uiFeature, null));

		// the unique constraint's foreign key reference
		EStructuralFeature fkFeature = uniqueConstraint.eClass().getEStructuralFeature("ForeignKey"); //$NON-NLS-1$
		cmd.compose(createAddCommand(label, uniqueConstraint, fkFeature, fk));
		return cmd;
	}

	public IDataToolsCommand createSetUniqueIndexAsConstraintCommand(String label, ForeignKey fk, Index index) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		EStructuralFeature rcFeature = fk.eClass().getEStructuralFeature("uniqueConstraint");
		EStructuralFeature uiFeature = fk.eClass().getEStructuralFeature("uniqueIndex");
		// The reverse choice: the constraint is cleared and the index is set, and the index side
		// is not touched.
		cmd.compose(new SetCommand(label, fk, rcFeature, null));
		cmd.compose(new SetCommand(label, fk, uiFeature, index));
		return cmd;
	}

	public IDataToolsCommand createSetViewSQLExpressionCommand(String label, final ViewTable view, QueryExpression exp, List colList) {

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// the view's query expression
		EStructuralFeature queryExp = view.eClass().getEStructuralFeature("queryExpression"); //$NON-NLS-1$
		
		// The view's old columns are cleared through the shared manager when this method runs, not
		// by the returned command. The composite then sets the query and adds colList as the new
		// columns.
		manager.runCommand(new Runnable(){
			public void run(){
				view.getColumns().clear();
			}
		});

		cmd.compose(new SetCommand(label, view, queryExp, exp));
		cmd.compose(new AddCommand(label, view, SQLTablesPackage.eINSTANCE.getTable_Columns(), colList));
		return cmd;

	}

	@SuppressWarnings("unchecked")
	public IDataToolsCommand createCopyColumnCommand(String label, Column[] data, Table target) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// One CopyCommand per column, each into the target's columns feature, which is found by
		// name.
		EStructuralFeature feature = target.eClass().getEStructuralFeature("columns"); //$NON-NLS-1$
		for (int i = 0; i < data.length; i++) {
			cmd.compose(new CopyCommand(label, data[i], target, feature));
		}
		return cmd;
	}

	@SuppressWarnings("unchecked")
	public IDataToolsCommand createMoveColumnCommand(String label, Column[] data, Table target) {

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// The same Table_Columns feature is used for both the remove and the add, so each column's
		// current container must be a table.
		EStructuralFeature feature = SQLTablesPackage.eINSTANCE.getTable_Columns();
		for (int i = 0; i < data.length; i++) {

			// first remove the column from old table
			cmd.compose(new RemoveCommand(label, data[i].eContainer(), feature, data[i]));
			// next add the column to new table
			cmd.compose(new AddCommand(label, target, feature, data[i]));
		}
		return cmd;

	}
	
	public IDataToolsCommand createMoveCommand(String label, EObject owner, EStructuralFeature feature, int oldPosition, int newPosition) {
		return new MoveCommand(label, owner, feature, oldPosition, newPosition);
	}
	
	public IDataToolsCommand createMoveUpCommand(String label, EObject owner, EStructuralFeature feature, int oldPosition) {
		// No range check is made here: moving position 0 up gives -1, and moving the last element
		// down gives the list size. Callers must keep positions inside the list.
		return new MoveCommand(label, owner, feature, oldPosition, oldPosition - 1);
	}

	public IDataToolsCommand createMoveDownCommand(String label, EObject owner, EStructuralFeature feature, int oldPosition) {
		return new MoveCommand(label, owner, feature, oldPosition, oldPosition + 1);
	}

	public IDataToolsCommand createAddCommand(String label, EObject owner, EStructuralFeature feature, Object value) {
		// Thin wrapper over AddCommand; the overload below also passes a position.
		return new AddCommand(label, owner, feature, value);
	}

	public IDataToolsCommand createAddCommand(String label, EObject owner, EStructuralFeature feature, Object value, int index) {
		return new AddCommand(label, owner, feature, value, index);
	}

	public IDataToolsCommand createRemoveCommand(String label, EObject owner, EStructuralFeature feature, EObject value) {
		return new RemoveCommand(label, owner, feature, value);
	}

	public IDataToolsCommand createRemoveCommand(String label, EObject owner, EStructuralFeature feature, List values) {
		return new RemoveCommand(label, owner, feature, values);
	}

	public IDataToolsCommand createKeyMigrationCommand(String label, UniqueConstraint uniqueConstraint, ForeignKey foreignKey, boolean isIdentifying, Column column, int oldIndex, int newIndex) {
		// These overloads only forward to KeyMigrationCommand. The overloads that take just a
		// constraint and read each foreign key's annotation come further down.
		return new KeyMigrationCommand(label, uniqueConstraint, foreignKey, isIdentifying, column, oldIndex, newIndex);
	}

	public IDataToolsCommand createKeyMigrationCommand(String label, UniqueConstraint uniqueConstraint, ForeignKey foreignKey, boolean isIdentifying) {
		return new KeyMigrationCommand(label, uniqueConstraint, foreignKey, isIdentifying);
	}

	public IDataToolsCommand createKeyMigrationCommand(String label, UniqueConstraint uniqueConstraint, BaseTable childTable, boolean isIdentifying) {
		return new KeyMigrationCommand(label, uniqueConstraint, childTable, isIdentifying);
	}

	/**
	 * Migrates a foreign key to the parent key it now refers to; foreign keys already in
	 * processedForeignKeys are not migrated again.
	 */
	public IDataToolsCommand createChangeKeyMigrationCommand(String label, UniqueConstraint uniqueConstraint, ForeignKey foreignKey, boolean isIdentifying, ArrayList processedForeignKeys) {
		return new ChangeKeyMigrationCommand(label, uniqueConstraint, foreignKey, isIdentifying, processedForeignKeys);
	}

	public IDataToolsCommand createChangeKeyMigrationCommand(String label, Index uniqueIndex, ForeignKey foreignKey, boolean isIdentifying, ArrayList processedForeignKeys) {
		// As the overload above, with a unique index as the parent key.
		return new ChangeKeyMigrationCommand(label, uniqueIndex, foreignKey, isIdentifying, processedForeignKeys);
	}

	public IDataToolsCommand createRemoveKeyColumnCommand(String label, UniqueConstraint constraint, EStructuralFeature feature, Column col) {

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// The column removal is always composed.
		cmd.compose(this.createRemoveCommand(label, constraint, feature, col));

		// When the column is the constraint's only member at build time, the constraint is also
		// removed from its table, so no empty key is left behind. The check uses equals on the
		// first member.
		if (constraint.getMembers().size() == 1 && ((Column) constraint.getMembers().get(0)).equals(col)) {
			BaseTable bTable = constraint.getBaseTable();
			cmd.compose(this.createRemoveCommand(label, bTable, bTable.eClass().getEStructuralFeature("constraints"), constraint));
		}

		return cmd;
	}

	public IDataToolsCommand createKeyMigrationCommand(String label, UniqueConstraint uniqueConstraint, Column column, int oldIndex, int newIndex) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// One migration command for each foreign key of the constraint whose relationship
		// annotation carries an identifying flag. Keys without the annotation or the flag are
		// skipped, and with no foreign keys the composite is empty.
		EList fkList = uniqueConstraint.getForeignKey();
		int size = fkList.size();
		if (size == 0)
			return cmd;
		ForeignKey fk = null;
		for (int i = 0; i < size; i++) {
			fk = (ForeignKey) fkList.get(i);

			EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);

			Boolean isIdentifyingBoolean = null;
			if (annotation != null) {
				String isIdentifyingString = (String) annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
				if (isIdentifyingString != null) {
					// new Boolean(String) is true only for true in any letter case; any other text
					// counts as non-identifying.
					isIdentifyingBoolean = new Boolean(isIdentifyingString);
					cmd.compose(createKeyMigrationCommand(label, uniqueConstraint, fk, isIdentifyingBoolean.booleanValue(), column, oldIndex, newIndex));
				}
			}
		}

		return cmd;
	}

	/**
	 * Gets the command required to migrate keys
	 * @param uniqueConstraint UniqueContraint who's FKs need to have their keys migrated
	 * @return IDataToolsCommand that is a composite of the commands needed to change the FK's member to the uniqueConstraint's members
	 */
	public IDataToolsCommand createKeyMigrationCommand(String label, UniqueConstraint uniqueConstraint) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// Same selection of foreign keys as the overload above, without moving a column.
		EList fkList = uniqueConstraint.getForeignKey();
		int size = fkList.size();
		if (size == 0)
			return cmd;
		ForeignKey fk = null;
		for (int i = 0; i < size; i++) {
			fk = (ForeignKey) fkList.get(i);

			EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);

			Boolean isIdentifyingBoolean = null;
			if (annotation != null) {
				String isIdentifyingString = (String) annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
				if (isIdentifyingString != null) {
					isIdentifyingBoolean = new Boolean(isIdentifyingString);
					cmd.compose(createKeyMigrationCommand(label, uniqueConstraint, fk, isIdentifyingBoolean.booleanValue()));
				}
			}
		}

		return cmd;
	}

	/**
	 * Protected so subclasses can extend the factory while callers use INSTANCE.
	 */
	protected CommandFactory() {
		super();
	}

	/**
	 * @param baseName the base-name
	 * @param existed the list to parse
	 * @return the new name
	 */
	/*
	 * Just create a name with form baseName + i where i >= 1, and also not
	 * conflict with the names in 'existed'.
	 */
	public String createUniqueName(Collection existed, String baseName) {
		// Finds the lowest number n from 1 such that baseName followed by n is not taken. flags[k]
		// records that number k+1 is used. size starts at the list size and drops for each name
		// that does not count: null, another prefix, a non-numeric suffix or an out-of-range
		// number.
		int baseLength = baseName.length();
		int size = existed.size();
		boolean flags[] = new boolean[size];

		for (Iterator it = existed.iterator(); it.hasNext();) {
			ENamedElement object = (ENamedElement) it.next();
			String name = object.getName();

			if (name == null || !name.startsWith(baseName)) {
				size--;
				continue;
			}

			String postfix = name.substring(baseLength);
			try {
				int value = Integer.parseInt(postfix);
				// Numbers above the running count are not recorded, and zero and negative numbers
				// never are.
				if (value <= 0 || value > size) {
					size--;
					continue;
				}

				flags[value - 1] = true;
			} catch (NumberFormatException ex) {
				size--;
			}
		}

		// Walks the flags from 1 upward and stops at the first gap. Example: base Table with
		// Table1, Table3 and Other. Table1 sets flags[0], Table3 sets flags[2] while size is 3,
		// and Other lowers size to 2; the walk finds flags[1] unset and returns Table2.
		int seq = 1;
		for (int i = 0; i < size; i++) {
			if (!flags[i])
				break;
			seq++;
		}

		// The base name alone is never returned, even when nothing is taken: an empty list gives
		// the base followed by 1.
		return new StringBuffer(baseName).append(seq).toString();
	}

	/**
	 * @param baseName the base-name
	 * @param existed the list to parse
	 * @param pattern the preference property that defines the format
	 * @return the new name
	 */
	/*
	 * Just create a name with form baseName + i where i >= 1, and also not
	 * conflict with the names in 'existed'.
	 */
	public String createUniqueTableName(Collection existed, String baseName, String pattern) {
		// An empty pattern, or one that is only the token, falls back to plain numbering of the
		// base name.
		if (pattern == null || pattern.length() == 0 || pattern.equals("{table}")) //$NON-NLS-1$
			return createUniqueName(existed, baseName);
		// A pattern without the token is used as a literal base name and numbered, so pattern T
		// gives T1, T2 and so on.
		if (pattern.length() > 0 && pattern.indexOf("{table}") < 0) //$NON-NLS-1$
			return createUniqueName(existed, pattern);

		String aName;
		List nameList = new ArrayList();
		// Only named elements with a non-null name count as taken.
		for (Iterator itor = existed.iterator(); itor.hasNext();) {
			Object anObj = itor.next();
			if (anObj instanceof ENamedElement) {
				String name = ((ENamedElement) anObj).getName();
				if (name != null)
					nameList.add(name);
			}
		}
		int i = 1;
		// Otherwise PreferenceUtil fills {table} with the base name, and that name is returned
		// without a number if it is free. Example: pattern T_{table}, base Table, with T_Table and
		// T_Table1 taken: T_Table1 is tried next and is taken, so T_Table2 is returned.
		aName = PreferenceUtil.replaceAllNoExpression(pattern, "\\{table\\}", baseName); //$NON-NLS-1$

		if (!nameList.contains(aName))
			return aName;

		// The number goes where the token was, right after the base name, so the pattern's
		// surrounding text stays at both ends.
		do {
			aName = PreferenceUtil.replaceAllNoExpression(pattern, "\\{table\\}", baseName + Integer.toString(i)); //$NON-NLS-1$
			i++;
		} while (nameList.contains(aName));

		return aName;
	}

	/**
	 * As createUniqueTableName, for a sequence: the pattern's {sequence} stands for the base name.
	 */
	public String createUniqueSequenceName(Collection existed, String baseName, String pattern) {
		if (pattern == null || pattern.length() == 0 || pattern.equals("{sequence}")) //$NON-NLS-1$
			return createUniqueName(existed, baseName);
		if (pattern.indexOf("{sequence}") < 0) //$NON-NLS-1$
			return createUniqueName(existed, pattern);
		List nameList = new ArrayList();
		for (Iterator itor = existed.iterator(); itor.hasNext();) {
			Object anObj = itor.next();
			if (anObj instanceof ENamedElement && ((ENamedElement) anObj).getName() != null)
				nameList.add(((ENamedElement) anObj).getName());
		}
		// Works like createUniqueTableName with the {sequence} token: the unnumbered filled name
		// is tried first, then numbers from 1.
		String aName = PreferenceUtil.replaceAllNoExpression(pattern, "\\{sequence\\}", baseName); //$NON-NLS-1$
		for (int i = 1; nameList.contains(aName); i++)
			aName = PreferenceUtil.replaceAllNoExpression(pattern, "\\{sequence\\}", baseName + i); //$NON-NLS-1$
		return aName;
	}

	/**
	 * @param baseName the base-name
	 * @param existed the list to parse
	 * @param pattern the preference property that defines the format
	 * @return the new name
	 */
	/*
	 * Just create a name with form baseName + i where i >= 1, and also not
	 * conflict with the names in 'existed'.
	 */
	public String createUniqueColumnName(Collection existed, String baseName, String pattern) {
		// Same three cases as createUniqueTableName, with the {column} token.
		if (pattern == null || pattern.length() == 0 || pattern.equals("{column}")) //$NON-NLS-1$
			return createUniqueName(existed, baseName);
		if (pattern.length() > 0 && pattern.indexOf("{column}") < 0) //$NON-NLS-1$
			return createUniqueName(existed, pattern);

		String aName;
		List nameList = new ArrayList();
		for (Iterator itor = existed.iterator(); itor.hasNext();) {
			Object anObj = itor.next();
			if (anObj instanceof ENamedElement) {
				String name = ((ENamedElement) anObj).getName();
				if (name != null)
					nameList.add(name);
			}
		}
		int i = 1;
		// Example: pattern {column}_C with base Column tries Column_C first, then Column1_C,
		// Column2_C and so on.
		aName = PreferenceUtil.replaceAllNoExpression(pattern, "\\{column\\}", baseName); //$NON-NLS-1$

		if (!nameList.contains(aName))
			return aName;

		do {
			aName = PreferenceUtil.replaceAllNoExpression(pattern, "\\{column\\}", baseName + Integer.toString(i)); //$NON-NLS-1$
			i++;
		} while (nameList.contains(aName));

		return aName;
	}

	/**
	 * @param existed the list to parse
	 * @param baseName the baseName
	 * @return the string
	 */
	/*
	 * Create a unique contraint name with form *baseName (no integer postfix
	 * needed) or *baseName + i (where i >= 0) and also not conflict with names
	 * in existed.
	 */

	public String createUniqueConstraintName(Collection existed, String baseName) {
		// Like createUniqueName, but counts from 0, where 0 stands for the base name with no
		// suffix. flags[k] marks suffix k as taken, and size drops for each name that does not
		// count.
		int baseLength = baseName.length();
		int size = existed.size();
		boolean flags[] = new boolean[size];

		for (Iterator it = existed.iterator(); it.hasNext();) {
			ENamedElement object = (ENamedElement) it.next();
			String name = object.getName();

			if (name == null || !name.startsWith(baseName)) {
				size--;
				continue;
			}

			String postfix = name.substring(baseLength);
			try {
				int value = -1;
				// An empty suffix is the base name itself and takes slot 0.
				if (postfix.equals(BLANK))
					value = 0;
				else
					value = Integer.parseInt(postfix);
				// Suffixes at or above the running count, and negative ones, are not recorded.
				if (value < 0 || value >= size) {
					size--;
					continue;
				}

				flags[value] = true;
			} catch (NumberFormatException ex) {
				size--;
			}
		}

		// Example: with PK_T and PK_T1 taken, PK_T marks slot 0 and PK_T1 slot 1, so the walk
		// passes both and returns PK_T2. With only PK_T taken it returns PK_T1, and with neither
		// taken it returns the base name itself.
		int seq = 0;
		for (int i = 0; i < size; i++) {
			if (!flags[i])
				break;
			seq++;
		}

		// A free slot 0 means the base name is free, so it is returned without a number.
		if (seq > 0)
			return new StringBuffer(baseName).append(seq).toString();
		return baseName;
	}

	/**
	 * As {@link #createUniqueConstraintName(Collection, String)}, the base name shortened until
	 * the name fits maxLength characters (no limit when maxLength is not positive).
	 */
	public String createUniqueConstraintName(Collection existed, String baseName, int maxLength) {
		// Each pass cuts the base by the overflow, at least one character, and names again.
		// Example: maxLength 5 and a free base FK_ORDERS: the 9-character name is cut by 4 to
		// FK_OR. If FK_OR is taken, FK_OR1 is one character too long, so the base becomes FK_O.
		// The loop also stops once the base is empty.
		String name = createUniqueConstraintName(existed, baseName);
		while (maxLength > 0 && name.length() > maxLength && baseName.length() > 0) {
			baseName = baseName.substring(0, baseName.length() - Math.max(1, name.length() - maxLength));
			name = createUniqueConstraintName(existed, baseName);
		}
		return name;
	}

	/**
	 * @param existed the list to parse
	 * @param baseName the pattern for the name
	 * @return the string
	 */
	@SuppressWarnings("unchecked")
	private String createUniqueNameForAnnotationKeys(EMap existed, String baseName) {
		// Returns the base name unchanged unless some key equals it exactly; otherwise it appends
		// the lowest free number from 1. Every key must be non-null, since startsWith is called on
		// it.
		boolean baseNameFound = false;
		int baseLength = baseName.length();
		int size = existed.size();
		boolean flags[] = new boolean[size];

		for (Iterator it = existed.iterator(); it.hasNext();) {
			Object obj = it.next();
			EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl) obj;
			String name = mapEntry.getTypedKey();
			if (name.startsWith(baseName)) {
				String postfix = name.substring(baseLength);
				try {
					// Keys whose suffix is a number from 1 to the running count are recorded and
					// skip the decrement. The base itself has an empty suffix, which does not
					// parse.
					int value = Integer.parseInt(postfix);
					if (value > 0 && value <= size) {
						flags[value - 1] = true;
						continue;
					}
				} catch (NumberFormatException ex) {
					// do nothing
				}
			}
			// Any key not recorded above lowers size, and the exact base name is noted along the
			// way.
			if (name.equals(baseName))
				baseNameFound = true;
			size--;
		}
		if (!baseNameFound)
			return baseName;
		// Example: keys Property and Property1. Property lowers size to 1 and marks the base as
		// found, Property1 sets flags[0], and the walk returns Property2.
		int seq = 1;
		for (int i = 0; i < size; i++) {
			if (!flags[i])
				break;
			seq++;
		}

		return new StringBuffer(baseName).append(seq).toString();
	}

	/**
	 * Adds a new column (nullable, as createAddColumnCommand(label, table) makes it) at the given
	 * position of the table's columns.
	 */
	public IDataToolsCommand createAddColumnCommand(String label, Table table, int index) {
		// Finds the database through SQLObjectUtilities rather than the table's schema, and passes
		// the position on to AddCommand.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(SQLObjectUtilities.getDatabase(table));
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Column column = (Column) factory.create(SQLTablesPackage.eINSTANCE.getColumn());
		column.setName(createUniqueColumnName(table.getColumns(), COLUMN, PreferenceUtil.getString("column_key"))); //$NON-NLS-1$
		column.setNullable(true);
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char"); //$NON-NLS-1$
		dataType.setLength(5);
		column.setContainedType(dataType);
		return new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getTable_Columns(), column, index);
	}

	/**
	 * As createUniqueColumnName(existed, baseName, pattern), with names kept within maxLength
	 * characters (a maxLength of 0 or less sets no limit): a name too long is cut, and a cut name
	 * already taken ends in the lowest free number instead.
	 */
	public String createUniqueColumnName(Collection existed, String baseName, String pattern, int maxLength) {
		// Uniqueness is settled first, then withinLength cuts the name if it is too long.
		return withinLength(existed, createUniqueColumnName(existed, baseName, pattern), maxLength);
	}

	/**
	 * As createUniqueTableName(existed, baseName, pattern), with names kept within maxLength characters.
	 */
	public String createUniqueTableName(Collection existed, String baseName, String pattern, int maxLength) {
		return withinLength(existed, createUniqueTableName(existed, baseName, pattern), maxLength);
	}

	/**
	 * As createUniqueName(existed, baseName), with names kept within maxLength characters.
	 */
	public String createUniqueName(Collection existed, String baseName, int maxLength) {
		return withinLength(existed, createUniqueName(existed, baseName), maxLength);
	}

	private String withinLength(Collection existed, String name, int maxLength) {
		// A name that fits, or any name when maxLength is 0 or less, passes unchanged. Otherwise
		// the name is cut to maxLength; if that cut is taken, its end is replaced by the lowest
		// free number. Example: CUSTOMER_ADDRESS with maxLength 8 becomes CUSTOMER; if that is
		// taken, CUSTOME1, then CUSTOME2, and at 10 CUSTOM10.
		if (maxLength <= 0 || name.length() <= maxLength)
			return name;
		List nameList = new ArrayList();
		for (Iterator itor = existed.iterator(); itor.hasNext();) {
			Object anObj = itor.next();
			if (anObj instanceof ENamedElement && ((ENamedElement) anObj).getName() != null)
				nameList.add(((ENamedElement) anObj).getName());
		}
		String aName = name.substring(0, maxLength);
		for (int i = 1; nameList.contains(aName); i++) {
			String suffix = Integer.toString(i);
			// Math.max keeps the cut at zero or more when the number is longer than maxLength; the
			// number then stands alone.
			aName = name.substring(0, Math.max(0, maxLength - suffix.length())) + suffix;
		}
		return aName;
	}

	/**
	 * Gives a character string type a new, empty character set.
	 */
	public IDataToolsCommand createAddCharacterSetCommand(String label, CharacterStringDataType dataType) {
		// The character set is created with the generic SQLDataTypesFactory, not the vendor
		// factory.
		return new SetCommand(label, dataType, SQLDataTypesPackage.eINSTANCE.getCharacterStringDataType_CharacterSet(),
				org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory.eINSTANCE.createCharacterSet());
	}

	/**
	 * Takes the character set from a character string type.
	 */
	public IDataToolsCommand createDeleteCharacterSetCommand(String label, CharacterStringDataType dataType) {
		return new SetCommand(label, dataType, SQLDataTypesPackage.eINSTANCE.getCharacterStringDataType_CharacterSet(), null);
	}

	/**
	 * The new field of the row type gets type Char, with length 5, and a name unique among the
	 * row type's fields.
	 */
	public IDataToolsCommand createAddFieldCommand(String label, RowDataType rowType) {
		// The row type's database is found through SQLObjectUtilities. Fields are numbered from
		// the fixed base Field within this row type, not from a localized label.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(SQLObjectUtilities.getDatabase(rowType));
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Field field = (Field) factory.create(SQLDataTypesPackage.eINSTANCE.getField());
		field.setName(createUniqueName(rowType.getFields(), "Field")); //$NON-NLS-1$

		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char"); //$NON-NLS-1$
		dataType.setLength(5);
		field.setDataType(dataType);

		// a DB2 row type holds its fields under a feature of its own model, named alike
		EStructuralFeature fields = rowType.eClass().getEStructuralFeature("fields"); //$NON-NLS-1$
		return new AddCommand(label, rowType, fields, field);
	}
}
