/*
 * Builds add commands for new DB2 LUW module content: PL/SQL packages in a schema, objects inside
 * a module, and fields in a row type. Every method looks up the DatabaseDefinition of the database
 * that owns the target schema and asks its DataModelElementFactory for the new element. It then
 * names the element, fills in defaults, and wraps element, owner and containment feature in an
 * AddCommand. The element itself is not attached to its owner here. Names are either made unique
 * among the owner's existing children or taken unchanged from the caller.
 */
package com.ibm.datatools.db2.luw.module.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleArrayDataType;
import com.ibm.db.models.db2.luw.LUWModuleCondition;
import com.ibm.db.models.db2.luw.LUWModuleCursorDataType;
import com.ibm.db.models.db2.luw.LUWModuleDistinctType;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.PLSQLPackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.FieldImpl;

/**
 * Creates commands for the available operations.
 * Most create methods initialize the element and create the command.
 * 
 */
public class LUWModuleCommandFactory {

	/** Instance of the factory. */
	public static final LUWModuleCommandFactory INSTANCE = 
		new LUWModuleCommandFactory();
	/**
	 * Separator placed between keyword, name and parameter list in the generated procedure and
	 * function bodies below.
	 */
	public static String SPACE = " "; //$NON-NLS-1$

	/**
	 * Creates a command for adding a PL/SQL package to a schema; like a module, it joins the
	 * schema's modules.
	 * @param label
	 * @param schema
	 * @return the command
	 */
	public IDataToolsCommand createAddPLSQLPackageCommand(String label, DB2Schema schema) {

		// The definition is chosen by the database the schema belongs to, so the schema must
		// already sit inside a database that the registry knows.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		// The cast relies on the factory returning an instance of the requested PLSQLPackage
		// metaclass.
		PLSQLPackage pkg = (PLSQLPackage) factory.create(LUWPackage.eINSTANCE.getPLSQLPackage());
		String name = CommandFactory.INSTANCE.createUniqueName(schema.getModules(), Messages.LUW_PLSQL_PACKAGE);
		pkg.setName(name);
		// The package goes into the DB2Schema modules feature, not into a separate package list.
		return new AddCommand(label, schema, DB2ModelPackage.eINSTANCE.getDB2Schema_Modules(), pkg);
	}

	/**
	 * Creates a command for adding a module condition.
	 * @param label
	 * @param module
	 * @return the command
	 */
	public IDataToolsCommand createAddLUWModuleConditionCommand(String label, LUWModule module) {

		// The module must have an owning schema that is a DB2Schema; otherwise the cast throws
		// ClassCastException before any element is created.
		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		LUWModuleCondition condition = (LUWModuleCondition) factory.create(LUWPackage.eINSTANCE.getLUWModuleCondition());
		// Conditions, variables, types, procedures and functions all live in the single
		// moduleObjects list, so a generated name is unique across every kind of module object,
		// not just among conditions.
		String name = CommandFactory.INSTANCE.createUniqueName(module.getModuleObjects(), Messages.LUW_CONDITION);		
		condition.setName(name);
		return new AddCommand(label, module, LUWPackage.eINSTANCE.getLUWModule_ModuleObjects(), condition);
	}
	
	/**
	 * Creates a command for adding a module variable.
	 * @param label
	 * @param module
	 * @return the command
	 */
	public IDataToolsCommand createAddLUWModuleVariableCommand(String label, LUWModule module) {

		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		// The new variable gets its name, an INTEGER data type and a non-constant flag before the
		// command is built.
		LUWModuleGlobalVariable variable = (LUWModuleGlobalVariable) factory.create(LUWPackage.eINSTANCE.getLUWModuleGlobalVariable());
		String name = CommandFactory.INSTANCE.createUniqueName(module.getModuleObjects(), Messages.LUW_VARIABLE);
		variable.setName(name);
		// The type is fetched from the database definition by its name; the cast assumes the
		// definition returns a PredefinedDataType for "INTEGER".
		PredefinedDataType pDT = (PredefinedDataType) def.getPredefinedDataType("INTEGER");
		variable.setDataType(pDT);
		// The constant flag is set explicitly to false rather than left to the model default.
		variable.setIsConstant(false);
		return new AddCommand(label, module, LUWPackage.eINSTANCE.getLUWModule_ModuleObjects(), variable);
	}

	/**
	 * Creates a command for adding a distinct type.
	 * @param label
	 * @param module
	 * @return the command
	 */
	public IDataToolsCommand createAddLUWModuleDistinctTypeCommand(String label, LUWModule module) {

		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		LUWModuleDistinctType type = (LUWModuleDistinctType) factory.create(LUWPackage.eINSTANCE.getLUWModuleDistinctType());
		// Distinct, array, row and cursor types share the Messages.LUW_DATA_TYPE base name, so
		// their generated names are numbered together within the module.
		String name = CommandFactory.INSTANCE.createUniqueName(module.getModuleObjects(), Messages.LUW_DATA_TYPE);		
		type.setName(name);
		PredefinedDataType pDT = (PredefinedDataType) def.getPredefinedDataType("INTEGER");
		// A distinct type is based on a predefined type; INTEGER is the starting representation.
		type.setPredefinedRepresentation(pDT);		
		return new AddCommand(label, module, LUWPackage.eINSTANCE.getLUWModule_ModuleObjects(), type);
	}

	/**
	 * Creates a command for adding a array data type.
	 * @param label
	 * @param module
	 * @return the command
	 */
	public IDataToolsCommand createAddLUWModuleArrayDataTypeCommand(String label, LUWModule module) {

		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		// The new array type gets a unique name and an INTEGER element type.
		LUWModuleArrayDataType type = (LUWModuleArrayDataType) factory.create(LUWPackage.eINSTANCE.getLUWModuleArrayDataType());
		String name = CommandFactory.INSTANCE.createUniqueName(module.getModuleObjects(), Messages.LUW_DATA_TYPE);		
		type.setName(name);
		// An array type does not hold its data type directly: a separate ElementType is created
		// through the same factory, given the INTEGER type, and then set as the array's element
		// type.
		ElementType eleType = (ElementType) factory.create(SQLDataTypesPackage.eINSTANCE.getElementType());	
		PredefinedDataType pDT = (PredefinedDataType) def.getPredefinedDataType("INTEGER");
		eleType.setDataType(pDT);
		type.setElementType(eleType);		
		return new AddCommand(label, module, LUWPackage.eINSTANCE.getLUWModule_ModuleObjects(), type);
	}
	
	/**
	 * Creates a command for adding a row data type.
	 * @param label
	 * @param module
	 * @return the command
	 */
	public IDataToolsCommand createAddLUWModuleRowDataTypeCommand(String label, LUWModule module) {

		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		// A row type starts with a unique name and no fields; fields are added separately through
		// createAddFieldCommand.
		LUWModuleRowDataType type = (LUWModuleRowDataType) factory.create(LUWPackage.eINSTANCE.getLUWModuleRowDataType());
		String name = CommandFactory.INSTANCE.createUniqueName(module.getModuleObjects(), Messages.LUW_DATA_TYPE);		
		type.setName(name);		
		return new AddCommand(label, module, LUWPackage.eINSTANCE.getLUWModule_ModuleObjects(), type);
	}
	
	/**
	 * Creates a command for adding a cursor data type.
	 * @param label
	 * @param module
	 * @return the command
	 */
	public IDataToolsCommand createAddLUWModuleCursorDataTypeCommand(String label, LUWModule module) {

		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		// A cursor type gets only a unique name; no row type or other setting is filled in.
		LUWModuleCursorDataType type = (LUWModuleCursorDataType) factory.create(LUWPackage.eINSTANCE.getLUWModuleCursorDataType());
		String name = CommandFactory.INSTANCE.createUniqueName(module.getModuleObjects(), Messages.LUW_DATA_TYPE);		
		type.setName(name);		
		return new AddCommand(label, module, LUWPackage.eINSTANCE.getLUWModule_ModuleObjects(), type);
	}
	
	/**
	 * Same as the two-argument distinct type method, but the caller's inName is used unchanged; no
	 * uniqueness check against the module's objects happens here, so the caller must supply a
	 * suitable name.
	 */
	public IDataToolsCommand createAddLUWModuleDistinctTypeCommand(String label, LUWModule module, String inName) {

		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();
		
		LUWModuleDistinctType newType = (LUWModuleDistinctType) factory.create(LUWPackage.eINSTANCE.getLUWModuleDistinctType());
		newType.setName(inName);
		PredefinedDataType pDT = (PredefinedDataType) def.getPredefinedDataType("INTEGER"); //$NON-NLS-1$
		newType.setPredefinedRepresentation(pDT);		
		return new AddCommand(label, module, LUWPackage.eINSTANCE.getLUWModule_ModuleObjects(), newType);
	}
	
	/**
	 * Same as the two-argument row type method, but the caller's inName is used unchanged without
	 * a uniqueness check.
	 */
	public IDataToolsCommand createAddLUWModuleRowDataTypeCommand(String label, LUWModule module, String inName) {

		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		LUWModuleRowDataType newType = (LUWModuleRowDataType) factory.create(LUWPackage.eINSTANCE.getLUWModuleRowDataType());
		newType.setName(inName);	
		return new AddCommand(label, module, LUWPackage.eINSTANCE.getLUWModule_ModuleObjects(), newType);
	}
	
	/**
	 * Same as the two-argument array type method, including the INTEGER ElementType, but the
	 * caller's inName is used unchanged.
	 */
	public IDataToolsCommand createAddLUWModuleArrayDataTypeCommand(String label, LUWModule module, String inName) {

		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		LUWModuleArrayDataType newType = (LUWModuleArrayDataType) factory.create(LUWPackage.eINSTANCE.getLUWModuleArrayDataType());
		newType.setName(inName);	
		ElementType eleType = (ElementType) factory.create(SQLDataTypesPackage.eINSTANCE.getElementType());	
		PredefinedDataType pDT = (PredefinedDataType) def.getPredefinedDataType("INTEGER");
		eleType.setDataType(pDT);
		newType.setElementType(eleType);		
		return new AddCommand(label, module, LUWPackage.eINSTANCE.getLUWModule_ModuleObjects(), newType);
	}
	
	/**
	 * Same as the two-argument cursor type method, but the caller's inName is used unchanged
	 * without a uniqueness check.
	 */
	public IDataToolsCommand createAddLUWModuleCursorDataTypeCommand(String label, LUWModule module, String inName) {

		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		LUWModuleCursorDataType newType = (LUWModuleCursorDataType) factory.create(LUWPackage.eINSTANCE.getLUWModuleCursorDataType());
		newType.setName(inName);
		return new AddCommand(label, module, LUWPackage.eINSTANCE.getLUWModule_ModuleObjects(), newType);
	}

	/**
	 * Creates a command for adding a module procedure.
	 * @param label
	 * @param module
	 * @return the command
	 */
	public IDataToolsCommand createAddLUWModuleProcedureCommand(String label, LUWModule module) {

		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		// Besides a unique name, the procedure gets a DB2Source holding a skeleton body built from
		// that name.
		LUWModuleProcedure proc = (LUWModuleProcedure) factory.create(LUWPackage.eINSTANCE.getLUWModuleProcedure());
		String  name = CommandFactory.INSTANCE.createUniqueName(module.getModuleObjects(), Messages.LUW_MODULE_PROCEDURE_NAME);
		proc.setName(name);

		// The source object comes straight from DB2ModelFactory, not from the definition's element
		// factory used for the procedure itself.
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		// For a generated name P1 the body reads " PROCEDURE P1 (  ) \nDYNAMIC RESULT SETS
		// 1\nCONTAINS SQL\n\nBEGIN\nEND\n". It has a leading space, an empty parameter list and an
		// empty BEGIN...END block.
		String body = new StringBuilder(" PROCEDURE").append(SPACE).append(name).append(SPACE). //$NON-NLS-1$
						append("(  ) ").append("\n").append("DYNAMIC RESULT SETS 1\nCONTAINS SQL\n\n").append("BEGIN\n").append("END\n").toString(); //$NON-NLS-1$
		source.setBody(body);
		// The body text repeats the element name only at creation time; renaming the procedure
		// later does not change this text.
		proc.setSource(source);
		return new AddCommand(label, module, LUWPackage.eINSTANCE.getLUWModule_ModuleObjects(), proc);
	}

	/**
	 * Creates a command for adding a module function.
	 * @param label
	 * @param module
	 * @return the command
	 */
	public IDataToolsCommand createAddLUWModuleFunctionCommand(String label, LUWModule module) {

		DB2Schema schema = (DB2Schema) module.getOwningSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		// A function follows the same path as a procedure: a unique name, then a DB2Source with a
		// skeleton body.
		LUWModuleFunction func = (LUWModuleFunction) factory.create(LUWPackage.eINSTANCE.getLUWModuleFunction());
		String  name = CommandFactory.INSTANCE.createUniqueName(module.getModuleObjects(), Messages.LUW_MODULE_FUNCTION_NAME);
		func.setName(name);

		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		// For a generated name F1 the body reads " FUNCTION F1 (  ) \nRETURNS INTEGER\nBEGIN
		// ATOMIC\nEND\n". It has no parameters, an INTEGER return type and an empty atomic block.
		String body = new StringBuilder(" FUNCTION").append(SPACE).append(name).append(SPACE). //$NON-NLS-1$
						append("(  ) ").append("\n").append("RETURNS INTEGER\n").append("BEGIN ATOMIC\n").append("END\n").toString(); //$NON-NLS-1$
		source.setBody(body);
		func.setSource(source);
		return new AddCommand(label, module, LUWPackage.eINSTANCE.getLUWModule_ModuleObjects(), func);
	}

	/**
	 * Creates a command for adding a field.
	 * @param label
	 * @param udt
	 * @return the command
	 */
	public IDataToolsCommand createAddFieldCommand(String label, LUWModuleRowDataType udt) {
		
		// A row type has no schema of its own, so the definition is reached through its module's
		// owning schema. The row type must therefore already belong to a module with an owning
		// schema.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(udt.getModule().getOwningSchema()));
		DataModelElementFactory factory = def.getDataModelElementFactory();

		// The result is cast to the concrete FieldImpl, which assumes the factory returns that
		// implementation class for the Field metaclass.
		FieldImpl field = (FieldImpl) factory.create(SQLDataTypesPackage.eINSTANCE.getField());
		// Field names are made unique only among this row type's fields, separately from the
		// module's objects.
		String  name = CommandFactory.INSTANCE.createUniqueName(udt.getFields(), Messages.LUW_ROW_TYPE_FIELD);
		field.setName(name);

		// The field starts as a character type looked up under the name "Char"; the cast assumes
		// the definition returns a CharacterStringDataType for it.
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char"); //$NON-NLS-1$
		// The length of 5 is set on the object returned by getPredefinedDataType before it is
		// assigned, giving the field a CHAR(5) default.
		dataType.setLength(5);
		field.setDataType(dataType);
		// The field is added through the generic RowDataType fields feature, with the row type as
		// owner.
		return new AddCommand(label, udt, SQLDataTypesPackage.eINSTANCE.getRowDataType_Fields(), field);
	}
}
