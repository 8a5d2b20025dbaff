/*
 * Turns a revalidate command model into SQL CALL statements for the
 * SYSPROC.ADMIN_REVALIDATE_DB_OBJECTS procedure. The command's revalidate type picks one of three
 * forms: one call without arguments for the whole database, one call per schema with object type
 * and name left NULL, or one call per object with its type keyword, schema and name. getObjectInfo
 * maps each supported model object to those three values. escapeQuotes doubles single quotes in
 * schema and object names before they are placed inside string literals.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.revalidate;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Method;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModule;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class LUWRevalidateCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

	/**
	 * Prefix for every statement; each branch appends its arguments and then closes with
	 * RIGHT_PAREN.
	 */
	private static final String CALL_SYSPROC_REVALIDATE = "CALL SYSPROC.ADMIN_REVALIDATE_DB_OBJECTS("; //$NON-NLS-1$
	private static final String NULL = "NULL"; //$NON-NLS-1$
	private static final String COMMA = ","; //$NON-NLS-1$
	private static final String SINGLE_QUOTE = "'"; //$NON-NLS-1$
	private static final String RIGHT_PAREN = ")"; //$NON-NLS-1$

	/**
	 * Type keywords passed as the first argument of the object-level call; unlike names, they are
	 * inserted without escaping.
	 */
	protected static final String FUNCTION = "FUNCTION"; //$NON-NLS-1$
	protected static final String METHOD = "METHOD"; //$NON-NLS-1$
	protected static final String PROCEDURE = "PROCEDURE"; //$NON-NLS-1$
	protected static final String TRIGGER = "TRIGGER"; //$NON-NLS-1$
	protected static final String VIEW = "VIEW"; //$NON-NLS-1$
	protected static final String TABLE = "TABLE"; //$NON-NLS-1$
	protected static final String MODULE = "MODULE"; //$NON-NLS-1$
	protected static final String PERMISSION = "PERMISSION"; //$NON-NLS-1$
	protected static final String MASK = "MASK"; //$NON-NLS-1$
	protected static final String GLOBAL_VARIABLE = "GLOBAL_VARIABLE"; //$NON-NLS-1$
	protected static final String TYPE = "TYPE"; //$NON-NLS-1$

	/**
	 * Returns an empty list for any revalidate type other than the three handled below, and for
	 * schema or object level when no command object yields a call.
	 */
	protected ArrayList<String> generateScriptStatements(AdminCommand command) {
		ArrayList<String> scriptStatements = new ArrayList<String>();

		LUWRevalidateCommand revalidateCommand = (LUWRevalidateCommand) command;
		Iterator<?> objects = revalidateCommand.getCommandObjects().iterator();

		String[] objInfo = null;
		switch (revalidateCommand.getRevalidateType()) {
		case DB_LEVEL:
			// Command objects are ignored here, so the result is exactly one statement: CALL
			// SYSPROC.ADMIN_REVALIDATE_DB_OBJECTS().
			StringBuffer stringBuffer = new StringBuffer(CALL_SYSPROC_REVALIDATE);
			stringBuffer.append(RIGHT_PAREN);
			scriptStatements.add(stringBuffer.toString());
			break;

		case SCHEMA_LEVEL:
			while (objects.hasNext()) {
				CommandObject obj = (CommandObject) objects.next();

				// Only schema objects produce a call; for schema SALES the statement is CALL
				// SYSPROC.ADMIN_REVALIDATE_DB_OBJECTS(NULL,'SALES',NULL).
				if (obj.getSqlObject() instanceof Schema) {
					StringBuffer schemaStr = new StringBuffer(CALL_SYSPROC_REVALIDATE);
					schemaStr.append(NULL + COMMA);
					schemaStr.append(SINGLE_QUOTE + escapeQuotes(obj.getSqlObject().getName()) + SINGLE_QUOTE + COMMA);
					schemaStr.append(NULL);
					schemaStr.append(RIGHT_PAREN);
					scriptStatements.add(schemaStr.toString());
				}

			}
			break;

		case OBJECT_LEVEL:
			while (objects.hasNext()) {
				CommandObject obj = (CommandObject) objects.next();

				// The instanceof test also rules out a null SQL object.
				if (obj.getSqlObject() instanceof SQLObject) {
					objInfo = getObjectInfo(obj.getSqlObject());
					// Kinds that getObjectInfo does not map, a Schema among them, return null and
					// are skipped without a statement.
					if (objInfo != null) {
						StringBuffer objStr = new StringBuffer(CALL_SYSPROC_REVALIDATE);
						// For view V1 in schema HR this builds CALL
						// SYSPROC.ADMIN_REVALIDATE_DB_OBJECTS('VIEW','HR','V1').
						objStr.append(SINGLE_QUOTE + objInfo[0] + SINGLE_QUOTE + COMMA);
						objStr.append(SINGLE_QUOTE + escapeQuotes(objInfo[1]) + SINGLE_QUOTE + COMMA);
						objStr.append(SINGLE_QUOTE + escapeQuotes(objInfo[2]) + SINGLE_QUOTE);
						objStr.append(RIGHT_PAREN);
						scriptStatements.add(objStr.toString());
					}

				}

			}
			break;

		default:
			break;
		}

		return scriptStatements;
	}

	/*
	 * Doubles single quotes so the name can be placed inside an SQL string literal.
	 */
	private static String escapeQuotes(String value) {
		// For example A'B becomes A''B, which SQL reads back as the original text inside quotes.
		return value == null ? null : value.replace(SINGLE_QUOTE, SINGLE_QUOTE + SINGLE_QUOTE);
	}

	/**
	 * Returns {type keyword, schema name, object name}, or null when the object matches none of
	 * the checked kinds. The checks run in order and the first match wins, so for an object
	 * satisfying several the earlier test decides; DB2Method is tested before Function and
	 * ViewTable before PersistentTable.
	 */
	private String[] getObjectInfo(SQLObject obj) {

		String[] objInfo = new String[3];
		if (obj instanceof DB2Method) {
			objInfo[0] = METHOD;
			objInfo[1] = ((DB2Method) obj).getSchema().getName();
			objInfo[2] = obj.getName();
			return objInfo;
		} else if (obj instanceof Function) {
			objInfo[0] = FUNCTION;
			objInfo[1] = ((Function) obj).getSchema().getName();
			objInfo[2] = obj.getName();
			return objInfo;
		} else if (obj instanceof Procedure) {
			objInfo[0] = PROCEDURE;
			objInfo[1] = ((Procedure) obj).getSchema().getName();
			objInfo[2] = obj.getName();
			return objInfo;
		} else if (obj instanceof LUWModule) {
			objInfo[0] = MODULE;
			// Modules reach their schema through getOwningSchema rather than getSchema.
			objInfo[1] = ((LUWModule) obj).getOwningSchema().getName();
			objInfo[2] = obj.getName();
			return objInfo;
		} else if (obj instanceof Trigger) {
			objInfo[0] = TRIGGER;
			objInfo[1] = ((Trigger) obj).getSchema().getName();
			objInfo[2] = obj.getName();
			return objInfo;
		} else if (obj instanceof ViewTable) {
			objInfo[0] = VIEW;
			objInfo[1] = ((ViewTable) obj).getSchema().getName();
			objInfo[2] = obj.getName();
			return objInfo;
		} else if (obj instanceof PersistentTable) {
			objInfo[0] = TABLE;
			objInfo[1] = ((PersistentTable) obj).getSchema().getName();
			objInfo[2] = obj.getName();
			return objInfo;
		} else if (obj instanceof DB2Permission) {
			objInfo[0] = PERMISSION;
			objInfo[1] = ((DB2Permission) obj).getSchema().getName();
			objInfo[2] = obj.getName();
			return objInfo;
		} else if (obj instanceof DB2Mask) {
			objInfo[0] = MASK;
			objInfo[1] = ((DB2Mask) obj).getSchema().getName();
			objInfo[2] = obj.getName();
			return objInfo;
		} else if (obj instanceof LUWGlobalVariable) {
			objInfo[0] = GLOBAL_VARIABLE;
			objInfo[1] = ((LUWGlobalVariable) obj).getSchema().getName();
			objInfo[2] = obj.getName();
			return objInfo;
		} else if (obj instanceof UserDefinedType) {
			objInfo[0] = TYPE;
			objInfo[1] = ((UserDefinedType) obj).getSchema().getName();
			objInfo[2] = obj.getName();
			return objInfo;
		}
		return null;
	}
}
