package com.ibm.db.parsers.sql.db2.luw.modelgen;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.emf.common.util.EList;

import com.ibm.db.models.db2.ddl.OptionTypeEnumeration;
import com.ibm.db.models.db2.ddl.luw.DDLLUWFactory;
import com.ibm.db.models.db2.ddl.luw.LuwArgumentOptionElement;
import com.ibm.db.models.db2.ddl.luw.LuwColumnDefinition;
import com.ibm.db.models.db2.ddl.luw.LuwCreateFunctionStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageBodyStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateProcedureStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTriggerStatement;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageBodyFunction;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageBodyProcedure;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageProtoFunction;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageProtoProcedure;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import com.ibm.db.parsers.sql.db2.modelgen.DB2Modelgen;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.plsql.PLSQLParsedVariables;
import com.ibm.db.parsers.util.plsql.PLSQLStatementInfo;
import com.ibm.db.parsers.util.plsql.ParserManagerForPLSQL;

/**
 * The model generator of DB2 for Linux, UNIX and Windows routine DDL (SQL PL and PL/SQL): a CREATE
 * PROCEDURE, FUNCTION, TRIGGER, PACKAGE or PACKAGE BODY gives its statement of the LUW DDL model,
 * with its two-part name and, for a routine, its arguments (name, mode, data type; a type of no
 * predefined name as a user-defined type by its two-part name), a package with its procedures and
 * functions. The headers are read by 652's PL/SQL header reader. Other statements give none.
 */
public class DB2LUWModelgenDDL extends DB2Modelgen {

	private static final Set<String> CHARACTER = new HashSet<String>(Arrays.asList("CHAR", "CHARACTER", "VARCHAR", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"VARCHAR2", "NVARCHAR2", "NCHAR", "NVARCHAR", "CLOB", "NCLOB", "LONG", "GRAPHIC", "VARGRAPHIC", "DBCLOB", "STRING")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$
	private static final Set<String> INTEGER = new HashSet<String>(Arrays.asList("INTEGER", "INT", "SMALLINT", "BIGINT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"PLS_INTEGER", "BINARY_INTEGER", "SIMPLE_INTEGER", "NATURAL", "POSITIVE")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final Set<String> FIXED = new HashSet<String>(Arrays.asList("DECIMAL", "DEC", "NUMERIC", "NUMBER")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final Set<String> APPROXIMATE = new HashSet<String>(Arrays.asList("REAL", "DOUBLE", "FLOAT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"BINARY_DOUBLE", "BINARY_FLOAT", "DECFLOAT")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final Set<String> BINARY = new HashSet<String>(Arrays.asList("BLOB", "BINARY", "VARBINARY", "RAW")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private final ParserManagerForPLSQL headers = new ParserManagerForPLSQL();

	public Object generate(Object statement, ParserManager parserManager) {
		if (!(statement instanceof StatementInfo)) {
			return null;
		}
		String text = ((StatementInfo) statement).getText();
		try {
			PLSQLStatementInfo header = headers.getFirstResult(text);
			if (header == null) {
				return null;
			}
			Object model = null;
			String kind = header.getType();
			if (kind.equals("PROCEDURE")) { //$NON-NLS-1$
				model = procedure(header);
			}
			else if (kind.equals("FUNCTION")) { //$NON-NLS-1$
				model = function(header);
			}
			else if (kind.equals("TRIGGER")) { //$NON-NLS-1$
				LuwCreateTriggerStatement trigger = DDLLUWFactory.eINSTANCE.createLuwCreateTriggerStatement();
				trigger.setTriggerName(name(header));
				model = trigger;
			}
			else if (kind.equals("PACKAGE")) { //$NON-NLS-1$
				LuwCreatePLSQLPackageStatement spec = DDLLUWFactory.eINSTANCE.createLuwCreatePLSQLPackageStatement();
				spec.setPkgName(name(header));
				spec.setName(header.getName());
				addRoutines(text, spec.getPrototypeList(), false);
				model = spec;
			}
			else if (kind.equals("PACKAGE BODY")) { //$NON-NLS-1$
				LuwCreatePLSQLPackageBodyStatement body = DDLLUWFactory.eINSTANCE.createLuwCreatePLSQLPackageBodyStatement();
				body.setPkgName(name(header));
				body.setName(header.getName());
				addRoutines(text, body.getPkgBodyList(), true);
				model = body;
			}
			if (model instanceof org.eclipse.emf.ecore.EObject) {
				addModelElements((org.eclipse.emf.ecore.EObject) model);
			}
			return model;
		}
		catch (Exception e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private void addRoutines(String packageText, EList list, boolean body) {
		for (PLSQLStatementInfo routine : headers.getRoutines(packageText)) {
			if (routine.getType().equals("PROCEDURE")) { //$NON-NLS-1$
				if (body) {
					LuwPLSQLPackageBodyProcedure element = DDLLUWFactory.eINSTANCE.createLuwPLSQLPackageBodyProcedure();
					element.setProcedureStmt(procedure(routine));
					list.add(element);
				}
				else {
					LuwPLSQLPackageProtoProcedure element = DDLLUWFactory.eINSTANCE.createLuwPLSQLPackageProtoProcedure();
					element.setProcedureStmt(procedure(routine));
					list.add(element);
				}
			}
			else if (routine.getType().equals("FUNCTION")) { //$NON-NLS-1$
				if (body) {
					LuwPLSQLPackageBodyFunction element = DDLLUWFactory.eINSTANCE.createLuwPLSQLPackageBodyFunction();
					element.setFunctionStmt(function(routine));
					list.add(element);
				}
				else {
					LuwPLSQLPackageProtoFunction element = DDLLUWFactory.eINSTANCE.createLuwPLSQLPackageProtoFunction();
					element.setFunctionStmt(function(routine));
					list.add(element);
				}
			}
		}
	}

	private LuwCreateProcedureStatement procedure(PLSQLStatementInfo header) {
		LuwCreateProcedureStatement procedure = DDLLUWFactory.eINSTANCE.createLuwCreateProcedureStatement();
		procedure.setProcName(name(header));
		procedure.setName(header.getName());
		addArguments(header, procedure.getArgs());
		return procedure;
	}

	private LuwCreateFunctionStatement function(PLSQLStatementInfo header) {
		LuwCreateFunctionStatement function = DDLLUWFactory.eINSTANCE.createLuwCreateFunctionStatement();
		function.setFuncName(name(header));
		function.setName(header.getName());
		addArguments(header, function.getArgs());
		return function;
	}

	@SuppressWarnings("unchecked")
	private void addArguments(PLSQLStatementInfo header, EList args) {
		if (header.getParams() == null) {
			return; // a routine without a parameter list
		}
		for (PLSQLParsedVariables variable : header.getParams()) {
			LuwArgumentOptionElement argument = DDLLUWFactory.eINSTANCE.createLuwArgumentOptionElement();
			argument.setName(variable.getVarName());
			String mode = variable.getMode() == null ? "" : variable.getMode().toUpperCase(Locale.ROOT).replaceAll("\\s+", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			argument.setOption(mode.equals("OUT") ? OptionTypeEnumeration.OUT_LITERAL //$NON-NLS-1$
					: mode.equals("INOUT") ? OptionTypeEnumeration.INOUT_LITERAL : OptionTypeEnumeration.IN_LITERAL); //$NON-NLS-1$
			argument.setArgType(columnDefinition(variable.getVarType(), variable.getVarTypeSchema()));
			args.add(argument);
		}
	}

	/**
	 * The type of an argument: a predefined type by its name, any other as a user-defined type; the
	 * type's two-part name is kept too, for readers that find no predefined type of that name in
	 * their database definition (an Oracle name such as NUMBER on DB2).
	 */
	private static LuwColumnDefinition columnDefinition(String typeText, String typeSchema) {
		LuwColumnDefinition definition = DDLLUWFactory.eINSTANCE.createLuwColumnDefinition();
		String name = typeText == null ? "" : typeText.trim(); //$NON-NLS-1$
		int paren = name.indexOf('(');
		if (paren > 0) {
			name = name.substring(0, paren).trim();
		}
		String base = name.toUpperCase(Locale.ROOT).split("\\s+")[0]; //$NON-NLS-1$
		SQLDataTypesFactory f = SQLDataTypesFactory.eINSTANCE;
		DataType type;
		if (CHARACTER.contains(base)) {
			type = f.createCharacterStringDataType();
		}
		else if (INTEGER.contains(base)) {
			type = f.createIntegerDataType();
		}
		else if (FIXED.contains(base)) {
			type = f.createFixedPrecisionDataType();
		}
		else if (APPROXIMATE.contains(base)) {
			type = f.createApproximateNumericDataType();
		}
		else if (BINARY.contains(base)) {
			type = f.createBinaryStringDataType();
		}
		else if (base.equals("DATE")) { //$NON-NLS-1$
			type = f.createDateDataType();
		}
		else if (base.equals("TIME") || base.equals("TIMESTAMP")) { //$NON-NLS-1$ //$NON-NLS-2$
			type = f.createTimeDataType();
		}
		else if (base.equals("BOOLEAN")) { //$NON-NLS-1$
			type = f.createBooleanDataType();
		}
		else if (base.equals("XML")) { //$NON-NLS-1$
			type = f.createXMLDataType();
		}
		else {
			DistinctUserDefinedType udt = f.createDistinctUserDefinedType();
			type = udt;
		}
		type.setName(type instanceof DistinctUserDefinedType ? name : name.toUpperCase(Locale.ROOT).replaceAll("\\s+", " ")); //$NON-NLS-1$ //$NON-NLS-2$
		definition.setDataType(type);
		LuwTwoPartNameElement typeName = DDLLUWFactory.eINSTANCE.createLuwTwoPartNameElement();
		typeName.setName(type.getName());
		typeName.setSchema(typeSchema == null || typeSchema.length() == 0 ? null : typeSchema);
		definition.setUdtDataType(typeName);
		return definition;
	}

	private static LuwTwoPartNameElement name(PLSQLStatementInfo header) {
		LuwTwoPartNameElement name = DDLLUWFactory.eINSTANCE.createLuwTwoPartNameElement();
		name.setName(header.getName());
		name.setSchema(header.getSchema() == null || header.getSchema().length() == 0 ? null : header.getSchema());
		return name;
	}
}
