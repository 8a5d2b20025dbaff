/*
 * Builds DB2 LUW DDL text for modules, the conditions, variables, types and routines inside them,
 * and PL/SQL packages and package bodies. Three public entry points (create, drop, comment) test
 * the element's runtime type and hand it to one private builder per kind. Module members are
 * written as ALTER MODULE statements. These start with the module name from getName(LUWModule,
 * ...) and then add PUBLISH or ADD, or DROP, plus a clause for the member. Helpers turn names into
 * quoted or qualified text and turn typed elements into type strings. Each option helper returns
 * either a clause that starts with a newline and tab, or EMPTY_STRING. No instance state is kept:
 * each call builds its text in a fresh StringBuffer or String, so the builders can be called in
 * any order.
 */
package com.ibm.datatools.db2.luw.module.ddl;

import com.ibm.datatools.core.ddl.builder.ElementDdlBuilder;
import com.ibm.datatools.core.ddl.builder.IElementDdlBuilder;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.OriginType;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleArrayDataType;
import com.ibm.db.models.db2.luw.LUWModuleCondition;
import com.ibm.db.models.db2.luw.LUWModuleCursorDataType;
import com.ibm.db.models.db2.luw.LUWModuleDistinctType;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;
import com.ibm.db.models.db2.luw.LUWRowDataType;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.luw.PLSQLPackageBody;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * This is the DDLBuilder class for modules and related objects
 */
public class LUWModuleDdlBuilder extends ElementDdlBuilder implements
		IElementDdlBuilder {
	/**
	 * The platform line separator, so line breaks inside the generated statements differ between
	 * operating systems.
	 */
	protected static final String NEWLINE = System.getProperty("line.separator"); //$NON-NLS-1$
	/**
	 * Option helpers return this to mean "no clause", so callers can append the result without
	 * checking it.
	 */
	protected static final String EMPTY_STRING = ""; //$NON-NLS-1$
	protected static final String SPACE = " "; //$NON-NLS-1$
	protected static final String SINGLE_QUOTE = "'"; //$NON-NLS-1$
	protected static final String DOUBLE_QUOTE = "\""; //$NON-NLS-1$
	protected static final String DOT = "."; //$NON-NLS-1$
	protected static final String TAB = "\t"; //$NON-NLS-1$
	protected static final String COMMA = ","; //$NON-NLS-1$
	protected static final String LEFT_PARENTHESIS = "("; //$NON-NLS-1$
	protected static final String RIGHT_PARENTHESIS = ")"; //$NON-NLS-1$
	/**
	 * The keyword constants carry no surrounding blanks, so every builder inserts SPACE, or
	 * NEWLINE plus TAB, between them.
	 */
	protected static final String CREATE = "CREATE"; //$NON-NLS-1$
	protected static final String DROP = "DROP"; //$NON-NLS-1$
	protected static final String COMMENT = "COMMENT"; //$NON-NLS-1$
	protected static final String ALTER = "ALTER"; //$NON-NLS-1$
	protected static final String ADD = "ADD"; //$NON-NLS-1$
	protected static final String ON = "ON"; //$NON-NLS-1$
	protected static final String IS = "IS"; //$NON-NLS-1$
	protected static final String MODULE = "MODULE"; //$NON-NLS-1$
	protected static final String FOR = "FOR"; //$NON-NLS-1$
	protected static final String CONDITION = "CONDITION"; //$NON-NLS-1$
	protected static final String SQL_STATE = "SQLSTATE"; //$NON-NLS-1$
	protected static final String VARIABLE = "VARIABLE"; //$NON-NLS-1$
	protected static final String CONSTANT = "CONSTANT"; //$NON-NLS-1$
	protected static final String DEFAULT = "DEFAULT"; //$NON-NLS-1$
	protected static final String PUBLISH = "PUBLISH"; //$NON-NLS-1$
	protected static final String TYPE = "TYPE"; //$NON-NLS-1$
	protected static final String AS = "AS"; //$NON-NLS-1$
	protected static final String ARRAY = "ARRAY"; //$NON-NLS-1$
	protected static final String PROCEDURE = "PROCEDURE"; //$NON-NLS-1$
	protected static final String FUNCTION = "FUNCTION"; //$NON-NLS-1$
	protected static final String ROW = "ROW"; //$NON-NLS-1$
	protected static final String CURSOR = "CURSOR"; //$NON-NLS-1$
	protected static final String PACKAGE = "PACKAGE"; //$NON-NLS-1$
	protected static final String BODY = "BODY"; //$NON-NLS-1$
	protected static final String SPECIFIC = "SPECIFIC"; //$NON-NLS-1$
	protected static final String INOUT = "INOUT"; //$NON-NLS-1$
	protected static final String OUT = "OUT"; //$NON-NLS-1$
	protected static final String LOCATOR = "LOCATOR"; //$NON-NLS-1$
	protected static final String RETURNS = "RETURNS"; //$NON-NLS-1$
	protected static final String CAST = "CAST"; //$NON-NLS-1$
	protected static final String FROM = "FROM"; //$NON-NLS-1$
	protected static final String TABLE = "TABLE"; //$NON-NLS-1$
	protected static final String TEMPLATE = "TEMPLATE"; //$NON-NLS-1$
	protected static final String EXTERNAL = "EXTERNAL"; //$NON-NLS-1$
	/**
	 * BLOB through DATALINK are the formatted type names that createModuleDistinctType compares
	 * against to decide whether to omit WITH COMPARISONS.
	 */
	protected static final String BLOB = "BLOB"; //$NON-NLS-1$
	protected static final String CLOB = "CLOB"; //$NON-NLS-1$
	protected static final String DBCLOB = "DBCLOB"; //$NON-NLS-1$	
	protected static final String LONG = "LONG"; //$NON-NLS-1$
	protected static final String VARCHAR = "VARCHAR"; //$NON-NLS-1$
	protected static final String VARGRAPHIC = "VARGRAPHIC"; //$NON-NLS-1$
	protected static final String COMPARISONS  = "COMPARISONS"; //$NON-NLS-1$
	protected static final String DATALINK  = "DATALINK"; //$NON-NLS-1$
	protected static final String WITH  = "WITH"; //$NON-NLS-1$
	
	/**
	 * Returns the string of executable DDL statement represents the creation 
	 * of {@code element}.
	 * 
	 * @param element The RDBMS element to be created.
	 * @param quoteIdentifiers Whether names are used with quotation.
	 * @param qualifyNames Whether names are used with full qualification.     
	 * @return The created DDL statement, or {@code null} if the creation of
	 *         such RDBMS element is not supported.
	 */
	public String buildCreateStatement(SQLObject element, boolean quoteIdentifiers, boolean qualifyNames) {
		// The package and package body checks run before the module chain. Each returns its
		// builder's result directly, and that result is null when the stored source is missing or
		// blank.
		if (element instanceof PLSQLPackage) {
			return createPLSQLPackage((PLSQLPackage) element, quoteIdentifiers, qualifyNames);
		}

		if (element instanceof PLSQLPackageBody) {
			return createPLSQLPackageBody((PLSQLPackageBody) element, quoteIdentifiers, qualifyNames);
		}

		// The instanceof tests are tried in order and the first match wins, so an element that
		// matched more than one of these types would be built by the earliest branch.
		if (element instanceof LUWModule) {
			return createModule((LUWModule) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleCondition) {
			return createModuleCondition((LUWModuleCondition) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleGlobalVariable) {
			return createModuleVariable((LUWModuleGlobalVariable) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleArrayDataType) {
			return createModuleArrayDataType((LUWModuleArrayDataType) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleProcedure) {
			return createModuleProcedure((LUWModuleProcedure) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleFunction) {
			return createModuleFunction((LUWModuleFunction) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleRowDataType) {
			return createModuleRowDataType((LUWModuleRowDataType) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleCursorDataType) {
			return createModuleCursorDataType((LUWModuleCursorDataType) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleDistinctType) {
			return createModuleDistinctType((LUWModuleDistinctType) element, quoteIdentifiers, qualifyNames);
		} 
		else {
			// Any element type not listed here gets null, which tells the caller this element has
			// no create statement.
			return null;
		}
		
	}

	
	/**
	 * Returns the string of executable DDL statement represents the deletion
	 * of {@code element}.
	 * 
	 * @param element The RDBMS element to be deleted.
	 * @param quoteIdentifiers Whether names are used with quotation.
	 * @param qualifyNames Whether names are used with full qualification.     
	 * @return The created DDL statement, or {@code null} if the deletion of
	 *         such RDBMS element is not supported.
	 */
	public String buildDropStatement(SQLObject element, boolean quoteIdentifiers, boolean qualifyNames) {

		// Drops mirror buildCreateStatement, but packages and package bodies get generated DROP
		// text rather than stored source.
		if (element instanceof PLSQLPackage) {
			return dropPLSQLPackage((PLSQLPackage) element, quoteIdentifiers, qualifyNames);
		}

		if (element instanceof PLSQLPackageBody) {
			return dropPLSQLPackageBody((PLSQLPackageBody) element, quoteIdentifiers, qualifyNames);
		}

		if (element instanceof LUWModule) {
			return dropModule((LUWModule) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleCondition) {
			return dropModuleCondition((LUWModuleCondition) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleGlobalVariable) {
			return dropModuleVariable((LUWModuleGlobalVariable) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleArrayDataType) {
			// Array, row, cursor and distinct types all share dropModuleDataType and all produce
			// ALTER MODULE m DROP TYPE t. The cast to LUWModuleObject would throw
			// ClassCastException for an element that is not a module object.
			return dropModuleDataType((LUWModuleObject) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleProcedure) {
			return dropModuleProcedure((LUWModuleProcedure) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleFunction) {
			return dropModuleFunction((LUWModuleFunction) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleRowDataType) {
			return dropModuleDataType((LUWModuleObject) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleCursorDataType) {
			return dropModuleDataType((LUWModuleObject) element, quoteIdentifiers, qualifyNames);
		} else if (element instanceof LUWModuleDistinctType) {
			return dropModuleDataType((LUWModuleObject) element, quoteIdentifiers, qualifyNames);
		} 
		else {
			return null;
		}
		
			
	}

	
	/**
	 * Returns the string of executable DDL statement represents the commenting
	 * on the {@code element}. Only modules are commented on.
	 * 
	 * @param element The RDBMS element to be commented on.
	 * @param quoteIdentifiers Whether names are used with quotation.
	 * @param qualifyNames Whether names are used with full qualification.     
	 * @return The commenting DDL statement, or {@code null} if the element is
	 *         not a module or has no description.
	 */
	public String buildCommentStatement(SQLObject element, boolean quoteIdentifiers, boolean qualifyNames) {
		// Only modules get a comment statement; every other element, including module members and
		// packages, gets null.
		if (element instanceof LUWModule) {
			return commentOn((LUWModule) element, quoteIdentifiers, qualifyNames);
		}

		return null;
	}

	
	private String createModule( LUWModule module, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		// With both flags on, module M in schema S gives CREATE MODULE "S"."M"; with both off it
		// gives CREATE MODULE M.
		s.append(CREATE).append(SPACE).append(MODULE).append(SPACE).append(getName(module, quoteIdentifiers, qualifyNames));
		return s.toString();
	}

	
	private String dropModule( LUWModule module, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		s.append(DROP).append(SPACE).append(MODULE).append(SPACE).append(getName(module, quoteIdentifiers, qualifyNames));
		return s.toString();
	}

	
	private String commentOn( LUWModule module, boolean quoteIdentifiers, boolean qualifyNames) {
		String theComment = module.getDescription();
	
		// A null or empty description means no COMMENT statement is produced, so callers must
		// accept null here even for a module.
		if (theComment == null || theComment.equals(EMPTY_STRING)) {
			return null;
		}
	
		StringBuffer s = new StringBuffer();
		// The comment text goes on a new line after IS, single-quoted with embedded quotes
		// doubled, so a description It's becomes 'It''s'.
		s.append(COMMENT).append(SPACE).append(ON).append(SPACE).append(MODULE).append(SPACE).append(getName(module, quoteIdentifiers, qualifyNames)).append(SPACE).append(IS).append(NEWLINE).append((getSingleQuotedString(theComment)));
		return s.toString();
	}

	
	private String createModuleCondition( LUWModuleCondition condition, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		// The module name follows qualifyNames, but the condition name goes through the
		// two-argument getName and is never schema-qualified. The SQLSTATE value is wrapped in
		// single quotes as stored; its own quotes are not doubled.
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(condition.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append((condition.isPublished() ? PUBLISH : ADD)).append(NEWLINE).append(TAB).append(CONDITION).append(SPACE).append(getName(condition, quoteIdentifiers)).append(SPACE).append(FOR).append(SPACE).append(SQL_STATE).append(SPACE).append(SINGLE_QUOTE).append(condition.getSqlstate()).append(SINGLE_QUOTE);
		return s.toString();
	}

	
	private String dropModuleCondition( LUWModuleCondition condition, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		// Unlike the create form, the drop clause stays on the same line as the module name.
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(condition.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append(DROP).append(SPACE).append(CONDITION).append(SPACE).append(getName(condition, quoteIdentifiers));
		return s.toString();
	}

	
	private String createModuleVariable( LUWModuleGlobalVariable variable, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		// The variable's type string is resolved against the variable's own schema. The other
		// builders use the module's owning schema instead.
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(variable.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append((variable.isPublished() ? PUBLISH : ADD)).append(NEWLINE).append(TAB).append(VARIABLE).append(SPACE).append(getName(variable, quoteIdentifiers)).append(SPACE).append(getDataTypeString(variable, variable.getSchema(), quoteIdentifiers, qualifyNames));
		
		String defaultValue = variable.getDefaultValue();
		// The clause is added only for a non-null, non-empty default. The constant flag picks
		// CONSTANT over DEFAULT, and the value is wrapped in parentheses, so a default of 10 gives
		// DEFAULT (10).
		if (defaultValue != null && ! "".equals(defaultValue)) {
			if (variable.isIsConstant()) {
				s.append(NEWLINE).append(TAB).append(CONSTANT);
			} else {
				s.append(NEWLINE).append(TAB).append(DEFAULT);
			}
			
			s.append(SPACE).append(LEFT_PARENTHESIS).append(defaultValue).append(RIGHT_PARENTHESIS);
		}
		
		return s.toString();
	}

	
	private String dropModuleVariable( LUWModuleGlobalVariable variable, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(variable.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append(DROP).append(SPACE).append(VARIABLE).append(SPACE).append(getName(variable, quoteIdentifiers));
		return s.toString();
	}

	
	private String createModuleArrayDataType( LUWModuleArrayDataType datatype, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		// The element type is resolved against the module's owning schema. A positive maximum
		// cardinality goes inside the brackets and zero or less leaves them empty, so 100 gives
		// ARRAY [100] and 0 gives ARRAY [].
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(datatype.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append((datatype.isPublished() ? PUBLISH : ADD)).append(NEWLINE).append(TAB).append(TYPE).append(SPACE).append(getName(datatype, quoteIdentifiers)).append(SPACE).append(AS).append(SPACE).append(getDataTypeString(datatype.getElementType(), datatype.getModule().getOwningSchema(), quoteIdentifiers, qualifyNames)).append(SPACE).append(ARRAY).append(SPACE).append("[").append((datatype.getMaxCardinality() > 0) ? datatype.getMaxCardinality() : "").append("]");
		return s.toString();
	}

	
	private String dropModuleDataType( LUWModuleObject datatype, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		// The type name is never qualified, because the module name before it already places it.
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(datatype.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append(DROP).append(SPACE).append(TYPE).append(SPACE).append(getName(datatype, quoteIdentifiers));
		return s.toString();
	}

	
	private String dropModuleProcedure( LUWModuleProcedure routine, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(routine.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append(DROP).append(SPACE).append(PROCEDURE).append(SPACE).append(getName(routine, quoteIdentifiers));
		// The signature follows the name with no space between them, and its parameter types are
		// joined by bare commas; a procedure P1 with two parameters of types t1 and t2 gives
		// P1(t1,t2).
		s.append(LEFT_PARENTHESIS).append(getSignature(routine, routine.getModule().getOwningSchema(), quoteIdentifiers, qualifyNames)).append(RIGHT_PARENTHESIS);
		return s.toString();
	}

	
	private String createModuleProcedure( LUWModuleProcedure routine, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		// The prefix already ends with a space after PROCEDURE, and both branches below append
		// another, so two spaces separate the keyword from what follows.
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(routine.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append((routine.isPublished() ? PUBLISH : ADD)).append(NEWLINE).append(TAB).append(PROCEDURE).append(SPACE);
		String routineLanguage = routine.getLanguage();
	
		// A routine with no language is treated as SQL and takes the stored-source path.
		if ( routineLanguage == null ) {
			routineLanguage = "SQL";
		} 
		
		if ( routineLanguage.equalsIgnoreCase("SQL"))  {
	
			Source source = routine.getSource();
			// A SQL procedure with no source or no body yields an empty string, not null, so the
			// caller still receives a statement value.
			if ( source == null ) return "";
			
			String content = source.getBody(); 
			if ( content == null ) return "";
			
			// Only the first whitespace-delimited PROCEDURE keyword is split on, and the match
			// ignores case. A stored
			// body "CREATE PROCEDURE P1 () BEGIN END" leaves "P1 () BEGIN END" to follow the
			// PROCEDURE already written into the ALTER MODULE prefix.
			String[] out = content.split("(?i)[\\s]PROCEDURE[\\s]", 2);
	    	// When no whitespace-delimited PROCEDURE keyword is found, the whole body is appended
	    	// unchanged after the prefix.
	    	if ( out.length > 1 ) {
	    		content = out[1];
				s.append(SPACE).append( content) ;
	    	}
	    	else {
	    		content = out[0];
				s.append(SPACE).append(content);
	    	}
			return s.toString();
		}
		else {
			// A non-SQL procedure is rebuilt from model attributes in this fixed order: name,
			// parameters, SPECIFIC, data access, DETERMINISTIC, DYNAMIC RESULT SETS, FEDERATED,
			// LANGUAGE, fenced and threadsafe, PARAMETER STYLE, PROGRAM TYPE, DBINFO. Each helper
			// supplies its own leading newline and tab, or nothing.
			s.append(SPACE).append(getName(routine, quoteIdentifiers));
			s.append(LEFT_PARENTHESIS).append(getParameters(routine, quoteIdentifiers, qualifyNames)).append(RIGHT_PARENTHESIS);
			s.append(getSpecificOption(routine, quoteIdentifiers, qualifyNames));
			s.append(getDataAccessOption(routine.getSqlDataAccess()));
			s.append(getDeterministicOption(routine));
			s.append(getDynamicResultSetsOption(routine));
			s.append(getFederatedOption(routine));
			s.append(NEWLINE).append(TAB).append("LANGUAGE ").append(routineLanguage);
			s.append(getFencedOption(routine));
			s.append(getParameterStyleOption(routine));
			s.append(getProgramTypeOption(routine));
			s.append(getDBInfoOption(routine));
			
			return s.toString();
		}
	}

	
	private String createModuleFunction( LUWModuleFunction routine, boolean quoteIdentifiers, boolean qualifyNames) {
		// SQL functions reuse their source body; other languages are built as
		// either a template function or an external function.
		StringBuffer s = new StringBuffer();
		// The prefix matches the procedure builder's, with FUNCTION in place of PROCEDURE and the
		// same trailing space.
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(routine.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append((routine.isPublished() ? PUBLISH : ADD)).append(NEWLINE).append(TAB).append(FUNCTION).append(SPACE);
		String routineLanguage = routine.getLanguage();
	
		if ( routineLanguage == null ) {
				routineLanguage = "SQL";
		}

		if ( routineLanguage.equalsIgnoreCase("SQL"))  {
	
			Source source = routine.getSource();
			if ( source == null ) return "";
			
			String content = source.getBody(); 
			if ( content == null ) return "";
			
			// The leading reluctant ".*?" makes the match use the first whitespace-delimited FUNCTION
			// in the body, like the procedure path. The match ignores case
			// and DOTALL lets it span lines.
			Pattern p = Pattern.compile(".*?[\\s]FUNCTION[\\s]+?(.*)", 
							   	Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
			Matcher m = p.matcher(content);
			// If the body has no whitespace-delimited FUNCTION, only the prefix is returned. The
			// procedure path, by contrast, appends the whole body in that case.
			if (m.matches()) {
				// group(1) starts right after the whitespace the reluctant quantifier consumed;
				// trim drops any leading whitespace left over and any trailing whitespace in the
				// body.
				content = m.group(1).trim(); 
				s.append(SPACE).append(content) ;
			}
			return s.toString();
		}
	    else {				
			   s.append(SPACE).append(getName(routine, quoteIdentifiers));
			   s.append(LEFT_PARENTHESIS).append(getParameters(routine, quoteIdentifiers, qualifyNames)).append(RIGHT_PARENTHESIS);
			   s.append(NEWLINE).append(TAB). append(getFunctionReturnsClause(routine, quoteIdentifiers, qualifyNames));
			   
			   // A template function gets AS TEMPLATE followed by only the DETERMINISTIC and
			   // external-action clauses; LANGUAGE, SPECIFIC and the other external options are
			   // left out.
			   if (routine.getOrigin() == OriginType.TEMPLATE_LITERAL) {
			   		s.append(NEWLINE).append(TAB).append(AS).append(SPACE).append(TEMPLATE);
			   		s.append(getDeterministicOption(routine));
			   		s.append(getExternalActionOption(routine));
			   }
		       else {
				   // External functions list LANGUAGE first and then the options in a fixed order.
				   // The parallel clause near the end always contributes a line.
				   s.append(NEWLINE).append(TAB).append("LANGUAGE ").append(routineLanguage);
				   s.append(getSpecificOption(routine, quoteIdentifiers, qualifyNames));
				   s.append(getExternalNameOption(routine, quoteIdentifiers, qualifyNames));
				   s.append(getParameterCcsidOption(routine));
				   s.append(getParameterStyleOption(routine));
		           s.append(getDeterministicOption(routine));
				   s.append(getFencedOption(routine));
				   s.append(getNullCallOption(routine));
				   s.append(getDataAccessOption(routine.getSqlDataAccess()));
		           s.append(getExternalActionOption(routine));
	
				   // SCRATCHPAD appears only for a positive length, FINAL CALL only when the flag
				   // is set, and ALLOW or DISALLOW PARALLEL in every case.
				   s.append(getScratchPadCallOption(routine));
				   s.append(getFinalCallOption(routine));
				   s.append(getParallelOption(routine));
				   s.append(getDBInfoOption(routine));
				   s.append(getPredicatesOption(routine));
		       }
		
		      return s.toString();
		}		
	}

	
	private String dropModuleFunction( LUWModuleFunction routine, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(routine.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append(DROP).append(SPACE).append(FUNCTION).append(SPACE).append(getName(routine, quoteIdentifiers));
		s.append(LEFT_PARENTHESIS).append(getSignature(routine, routine.getModule().getOwningSchema(), quoteIdentifiers, qualifyNames)).append(RIGHT_PARENTHESIS);
		return s.toString();
	}

	
	private String createModuleRowDataType( LUWModuleRowDataType datatype, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		// Row types open with AS ROW; the field list, if there is one, follows in parentheses.
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(datatype.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append((datatype.isPublished() ? PUBLISH : ADD)).append(NEWLINE).append(TAB).append(TYPE).append(SPACE).append(getName(datatype, quoteIdentifiers)).append(SPACE).append(AS).append(SPACE).append(ROW);
		EList fields = datatype.getFields();
	
		// An empty field list leaves the statement ending at AS ROW, with no parentheses.
		if ( ! fields.isEmpty() ) {
			s.append(LEFT_PARENTHESIS);
			Iterator it = fields.iterator();
			while(it.hasNext()) {
				Field f = (Field) it.next();
				String fdatatype = getDataTypeString(f, datatype.getModule().getOwningSchema(), quoteIdentifiers, qualifyNames);
				// Field names are appended exactly as stored, without quoting even when
				// quoteIdentifiers is set. Each field sits on its own tabbed line, and ", "
				// separates entries, so a field A of type t gives a line such as A t followed by a
				// comma before the next line.
				s.append(NEWLINE).append(TAB).append(f.getName()).append(SPACE).append(fdatatype);
				if (it.hasNext()) {
					s.append(COMMA + SPACE);
				}
			}
			s.append(RIGHT_PARENTHESIS);
		}
		return s.toString();
	}

	private String createModuleCursorDataType( LUWModuleCursorDataType datatype, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		// Unlike the other create builders, the TYPE clause follows PUBLISH or ADD on the same
		// line, separated by a single space.
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(datatype.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append((datatype.isPublished() ? PUBLISH : ADD)).append(SPACE).append(TYPE).append(SPACE).append(getName(datatype, quoteIdentifiers)).append(SPACE).append(AS).append(SPACE);
		LUWRowDataType rowtype = datatype.getRowType();
		// With a row type, the text reads AS r CURSOR, where r passes through the
		// user-defined-type naming and so carries its module prefix if it is a module object;
		// without a row type it is AS CURSOR.
		if ( rowtype != null ) s.append(getName(rowtype, quoteIdentifiers, qualifyNames)).append(SPACE);
		s.append(CURSOR);
		return s.toString();
	}

	
	private String createModuleDistinctType( LUWModuleDistinctType datatype, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer s = new StringBuffer();
		s.append(ALTER).append(SPACE).append(MODULE).append(SPACE).append(getName(datatype.getModule(), quoteIdentifiers, qualifyNames)).append(SPACE).append((datatype.isPublished() ? PUBLISH : ADD)).append(SPACE).append(TYPE).append(SPACE).append(getName(datatype, quoteIdentifiers)).append(SPACE).append(AS).append(SPACE);
		
		PredefinedDataType pdatatype = datatype.getPredefinedRepresentation();
		
		// A distinct type with no predefined representation yields null, and the prefix already
		// built is discarded.
		if ( pdatatype == null  ) return null;
	
		// The formatted source-type name comes from the database definition registered for the
		// database of the module's schema.
		DatabaseDefinition def = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(datatype.getModule().getOwningSchema().getDatabase());
		String formattedname = def.getPredefinedDataTypeFormattedName(pdatatype);
		s.append(formattedname);
	
		// This is exact, case-sensitive string equality with the formatted name. Only these six
		// names end the statement without WITH COMPARISONS; any other name, including one with a
		// length suffix, gets the clause.
		if ( formattedname.equals(BLOB) || formattedname.equals(CLOB) || formattedname.equals(DBCLOB) || formattedname.equals(LONG + SPACE + VARCHAR) || formattedname.equals(LONG + SPACE + VARGRAPHIC) || formattedname.equals(DATALINK) )  return s.toString();
	
		s.append(SPACE).append(WITH).append(SPACE).append(COMPARISONS);	
		return s.toString();
	}

	/**
	 * Builds a DDL statement to create a package.
	 * 
	 * @param pkg
	 *                  PLSQL Package
	 * @param quoteIdentifiers
	 * @param qualifyNames
	 * @return the package source, or {@code null} if it is missing or blank
	 */
	public String createPLSQLPackage(PLSQLPackage pkg, boolean quoteIdentifiers, boolean qualifyNames) {
		// The stored source text is the create statement as-is; quoteIdentifiers and qualifyNames
		// have no effect on it.
		Source source = pkg.getSource();
		if (source == null)
			return null;
		String content = source.getBody();
		if (content == null || content.trim().length() <= 0)
			return null;
		return content;
	}

	/**
	 * Builds a DDL statement to drop a package.
	 * 
	 * @param pkg
	 *                  PLSQL Package
	 * @param quoteIdentifiers
	 * @param qualifyNames
	 * @return the drop statement
	 */
	public String dropPLSQLPackage(PLSQLPackage pkg, boolean quoteIdentifiers, boolean qualifyNames) {
		// The package name follows both flags, e.g. DROP PACKAGE "S"."P" when both are on.
		return "DROP PACKAGE " + getName(pkg, quoteIdentifiers, qualifyNames); //$NON-NLS-1$
	}

	/**
	 * Builds a DDL statement to create a package body.
	 * 
	 * @param packageBody
	 *                  PLSQL Package Body
	 * @param quoteIdentifiers
	 * @param qualifyNames
	 * @return the package body, or {@code null} if it is missing or blank
	 */
	public String createPLSQLPackageBody(PLSQLPackageBody packageBody, boolean quoteIdentifiers, boolean qualifyNames) {
		// The package body holds its text directly, not through a Source object, and a blank or
		// whitespace-only body yields null.
		String content = packageBody.getBody();
		if (content == null || content.trim().length() <= 0)
			return null;
		return content;
	}

	/**
	 * Builds a DDL statement to drop a package body.
	 * 
	 * @param packageBody
	 *                  PLSQL Package Body
	 * @param quoteIdentifiers
	 * @param qualifyNames
	 * @return the drop statement
	 */
	public String dropPLSQLPackageBody(PLSQLPackageBody packageBody, boolean quoteIdentifiers, boolean qualifyNames) {
		// The body is dropped by the name of its owning package, so the statement carries the
		// package's name and schema.
		return "DROP PACKAGE BODY " + getName(packageBody.getPackage(), quoteIdentifiers, qualifyNames); //$NON-NLS-1$
	}


	/* internal utilities */
	private String getName( LUWModule module, boolean quoteIdentifiers, boolean qualifyNames) {
		// Quoting happens before qualification, so each part is quoted separately: "S"."M" rather
		// than one quoted "S.M".
		String nam = module.getName();
		String schemaName = module.getOwningSchema().getName();		
				
		if (quoteIdentifiers) {
			nam = getDoubleQuotedString(nam);
			schemaName = getDoubleQuotedString(schemaName);			
		}	
		
		if (qualifyNames)
		{
			nam = schemaName + DOT + nam;
		}		
		return nam;
	}

	/**
	 * Follows the same quote-then-qualify steps as the module overload, using the package's owning
	 * schema.
	 */
	private String getName( PLSQLPackage pkg, boolean quoteIdentifiers, boolean qualifyNames) {
		String nam = pkg.getName();
		String schemaName = pkg.getOwningSchema().getName();		
				
		if (quoteIdentifiers) {
			nam = getDoubleQuotedString(nam);
			schemaName = getDoubleQuotedString(schemaName);			
		}	
		
		if (qualifyNames)
		{
			nam = schemaName + DOT + nam;
		}		
		return nam;
	}

	
	private  String getName(UserDefinedType udt, boolean quoteIdentifiers, boolean qualifyNames)
	{
		// A module object always gets its module name as a prefix, whether or not qualifyNames is
		// set; the schema is added only when qualifyNames is true. For type T in module M of
		// schema S with quoting off, the result is S.M.T when qualifying and M.T otherwise. A
		// plain type gives S.T or T.
		boolean isModuleObject = (udt instanceof LUWModuleObject);
		String nam = udt.getName();
		if(quoteIdentifiers)
		{
			nam = getDoubleQuotedString(nam);	
		}
		if(isModuleObject)
		{
			String modnam = ((LUWModuleObject)udt).getModule().getName();
			String s = ((LUWModuleObject)udt).getModule().getOwningSchema().getName();
			if (quoteIdentifiers)
			{
				modnam = getDoubleQuotedString(modnam);
				s = getDoubleQuotedString(s);
			}			
			modnam += DOT + nam;
			nam = modnam;
			if(qualifyNames)
			{
				nam = s + DOT + nam;
			}
		}
		else
		{
			String s = udt.getSchema().getName();
			if (quoteIdentifiers)
			{
				s = getDoubleQuotedString(s);
			}
			if(qualifyNames)
			{
				nam = s + DOT + nam;
			}
		}
		
		return nam;
	}
	
	/**
	 * For example, the name a"b becomes "a""b".
	 */
	private String getDoubleQuotedString(String orignal) {
		// double any embedded double quotes

		orignal = orignal.replaceAll("\"", "\"\"");
		
        String result = orignal;
		return DOUBLE_QUOTE + result + DOUBLE_QUOTE;
	}	

	protected String getSingleQuotedString(String orignal) {
		// A zero-length input is returned unchanged, without surrounding quotes.
		if (orignal.length() == 0) {
			return orignal;
		}
		// double every embedded single quote, then wrap in single quotes
		return SINGLE_QUOTE + orignal.replace(SINGLE_QUOTE, SINGLE_QUOTE + SINGLE_QUOTE) + SINGLE_QUOTE;
	}

	/**
	 * Gives a module member's bare name, optionally quoted and never qualified; the statement
	 * builders supply the module name themselves.
	 */
	private String getName( LUWModuleObject object, boolean quoteIdentifiers) {
		String nam = ((SQLObject) object).getName();

		if (quoteIdentifiers) {
			nam = getDoubleQuotedString(nam);
		}
		
		return nam;
	}

	private String getDataTypeString( TypedElement te, Schema currentSchema, boolean quoteIdentifiers, boolean qualifyNames) {
		// A contained type means a built-in type, and a null contained type means the element
		// refers to a user-defined type.
		SQLDataType pdt = te.getContainedType();

		if (pdt != null) {
			// This is a predefined datatype
			if (pdt instanceof PredefinedDataType) {
				// The database definition is found through the containment root. If that root is
				// not a Database, or the contained type is not a PredefinedDataType, the method
				// falls through and returns null.
				EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(te);
				if (root instanceof Database) {
					Database db = (Database) root;
					DatabaseDefinition databaseDefinition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(db);
					String nam = databaseDefinition.getPredefinedDataTypeFormattedName((PredefinedDataType) pdt);
					return nam;
				}
			}
		} else {
			// This is a user defined datatype
			UserDefinedType udt = te.getReferencedType();

	        if(udt != null){
	        	// The schema test uses reference identity. A type in the current schema is left
	        	// unqualified only when qualifyNames is off; otherwise it is schema-qualified. A
	        	// module type keeps its module prefix in both cases.
	        	if(udt.getSchema() == currentSchema && !qualifyNames)
	    		{
	        		return getName(udt, quoteIdentifiers, false);
	    		}
	        	else
	        	{
	        		return getName(udt, quoteIdentifiers, true);
	        	}
	        }
		}

		return null;
	}

	/**
	 * Only INOUT and OUT modes write a keyword, so IN parameters start with their name. Names are
	 * appended raw, without quoting. AS LOCATOR follows the type for locator parameters. Entries
	 * are separated by a comma, newline and two tabs, e.g. INOUT X t1, then Y t2 on the next line.
	 */
	private String getParameters( LUWModuleProcedure routine, boolean quoteIdentifiers, boolean qualifyNames) {
		String strparams = EMPTY_STRING;
		Iterator it = routine.getParameters().iterator();
		while (it.hasNext()) {
			Parameter p = (Parameter) it.next();
			ParameterMode mode = p.getMode();
			if (mode == ParameterMode.INOUT_LITERAL) {
				strparams += INOUT + SPACE;
			} else if (mode == ParameterMode.OUT_LITERAL) {
				strparams += OUT + SPACE;
			}
			String nam = p.getName();
			if ((nam != null) && (nam.length() != 0))
				strparams += p.getName() + SPACE;
			strparams += getDataTypeString(p, routine.getModule().getOwningSchema(), quoteIdentifiers, qualifyNames);
			if (p.isLocator())
				strparams += SPACE + AS + SPACE + LOCATOR;
			if (it.hasNext())
				strparams += COMMA + NEWLINE + TAB + TAB;
		}
		return strparams;
	}

	private String getSpecificOption(DB2Routine routine, boolean quoteIdentifiers, boolean qualifyNames) {
		// The specific name is appended as stored, without quoting or qualification; both flags
		// are ignored here.
		String nam = routine.getSpecificName();

		if ((nam != null) && (nam.length() != 0)) {

			StringBuffer s = new StringBuffer();
			s.append(NEWLINE).append(TAB).append(SPECIFIC).append(SPACE).append(nam);
			return s.toString();
		}

		return EMPTY_STRING;
	}

	
	private String getDataAccessOption(DataAccess dataAccess) 
	{
	    // The four data-access literals map to their clause text; null or any other value yields
	    // no clause.
	    if(dataAccess == DataAccess.CONTAINS_SQL_LITERAL)
	        return NEWLINE + TAB + "CONTAINS SQL"; //$NON-NLS-1$
	    if(dataAccess == DataAccess.MODIFIES_SQL_DATA_LITERAL)
	        return NEWLINE + TAB + "MODIFIES SQL DATA"; //$NON-NLS-1$
	    if(dataAccess == DataAccess.NO_SQL_LITERAL)
	        return NEWLINE + TAB + "NO SQL"; //$NON-NLS-1$
	    if(dataAccess == DataAccess.READS_SQL_DATA_LITERAL)
	        return NEWLINE + TAB + "READS SQL DATA"; //$NON-NLS-1$
	    else 
	        return EMPTY_STRING;
	}
	
	private String getDeterministicOption(DB2Routine routine) 
	{
	    if(routine.isDeterministic())
	    	return  NEWLINE + TAB + "DETERMINISTIC"; //$NON-NLS-1$
	    else
	        return EMPTY_STRING;
	}

	
	private String getDynamicResultSetsOption(LUWModuleProcedure procedure) 
	{
		// Only a positive count is written, so 0 leaves out DYNAMIC RESULT SETS; 3 gives DYNAMIC
		// RESULT SETS 3.
		int n = procedure.getMaxResultSets();
		if(n > 0)
			return  NEWLINE + TAB + "DYNAMIC RESULT SETS " + n;
		else 
			return EMPTY_STRING;
	}
	
	private String getFederatedOption(DB2Routine routine) 
	{
	    if(routine.isFederated())
	        return NEWLINE + TAB + "FEDERATED"; //$NON-NLS-1$
	    else
	        return EMPTY_STRING;
	}
	
	private String  getFencedOption( DB2Routine routine) { 
		String s = routine.getFenced();
		// A null fenced value defaults to FENCED. The threadsafe value, itself defaulting to
		// THREADSAFE, is added only when the result is FENCED in any case, so null and null give
		// FENCED THREADSAFE, while NOT FENCED stands alone. The method returns a clause in every
		// case.
		if ( s == null ) s = "FENCED" ;
		if ( s.equalsIgnoreCase("FENCED")) {
			String n = routine.getThreadsafe();
 			if ( n == null) 
				n = "THREADSAFE" ;
 			s = s + SPACE + n;
		}
		return NEWLINE + TAB + s;
	}
	
	private String getParameterStyleOption(Routine routine) 
	{
	    // The stored style name is appended verbatim after PARAMETER STYLE; a null or empty name
	    // gives no clause.
	    String nam = routine.getParameterStyle();
	    if((nam != null) && (nam.length() != 0)) 
	        return NEWLINE + TAB + "PARAMETER STYLE " + nam; //$NON-NLS-1$
	    else
	        return EMPTY_STRING;
	}
	
	
	private String getProgramTypeOption(LUWModuleProcedure routine) {

		// Like the parameter style, the program type is written only when non-empty and is
		// appended verbatim.
		String nam = routine.getProgramType();
		if ((nam != null) && (nam.length() != 0))
			return NEWLINE + TAB + "PROGRAM TYPE " + nam; //$NON-NLS-1$
		else
			return EMPTY_STRING;

	}
	
	private String getDBInfoOption(DB2Routine routine) {
		if (routine.isDbInfo())
			return NEWLINE + TAB + "DBINFO"; //$NON-NLS-1$
		else
			return EMPTY_STRING;
	}
	/**
	 * The following methods interact with function objects
	 *  
	 */
	private  String getParameters( LUWModuleFunction routine, boolean quoteIdentifiers, boolean qualifyNames) {
		// Builds the same parameter text as the procedure overload, resolving types against the
		// function's module schema.
		String strparams = EMPTY_STRING;
		Iterator it = routine.getParameters().iterator();
		while (it.hasNext()) {
			Parameter p = (Parameter) it.next();
			ParameterMode mode = p.getMode();
			if (mode == ParameterMode.INOUT_LITERAL) {
				strparams += INOUT + SPACE;
			} else if (mode == ParameterMode.OUT_LITERAL) {
				strparams += OUT + SPACE;
			}
			String nam = p.getName();
			if ((nam != null) && (nam.length() != 0))
				strparams += p.getName() + SPACE;
			strparams += getDataTypeString(p, routine.getModule().getOwningSchema(), quoteIdentifiers, qualifyNames);
			if (p.isLocator())
				strparams += SPACE + AS + SPACE + LOCATOR;
			if (it.hasNext())
				strparams += COMMA + NEWLINE + TAB + TAB;
		}
		return strparams;
	}
	
	private  String getFunctionReturnsClause( LUWModuleFunction function,boolean quoteIdentifiers, boolean qualifyNames)
	{
		// The clause is chosen by precedence: a return scalar (plus CAST FROM when a cast is also
		// set), then a result table, then a cast alone, then the stored return clause. A scalar of
		// type t1 with a cast of type t2 gives RETURNS t1 CAST FROM t2.
		if(function.getReturnScalar() != null)
		{
			Parameter scaler = function.getReturnScalar();
			String text = RETURNS + SPACE + getDataTypeString(scaler,function.getModule().getOwningSchema(), quoteIdentifiers, qualifyNames);
			
			if(function.getReturnCast()!= null)
			{
				Parameter cast = function.getReturnCast();
				text = text + SPACE + CAST + SPACE + FROM + SPACE + getDataTypeString(cast,function.getModule().getOwningSchema(), quoteIdentifiers, qualifyNames);
			}
			
			return text;
		}
		else if(function.getReturnTable()!= null)
		{	
			RoutineResultTable resultTable = function.getReturnTable();
			
			String text = EMPTY_STRING;
			text = RETURNS + SPACE + TABLE + SPACE + LEFT_PARENTHESIS;
			
			// The table columns are written on one line as name type pairs separated by ", ", with
			// the names unquoted, e.g. RETURNS TABLE (A t1, B t2).
			Iterator itcolumns = resultTable.getColumns().iterator();
			while(itcolumns.hasNext())
			{
				Column c = (Column)itcolumns.next();
				text = text + c.getName() + SPACE + getDataTypeString(c,function.getModule().getOwningSchema(), quoteIdentifiers, qualifyNames);
				
				if(itcolumns.hasNext())
				{
					text = text + COMMA + SPACE;
				}
			}
			
			text = text + RIGHT_PARENTHESIS;
			
			return text;
		}
		else if(function.getReturnCast() != null)
		{
			Parameter cast = function.getReturnCast();
			String text = RETURNS + SPACE + getDataTypeString(cast,function.getModule().getOwningSchema(), quoteIdentifiers, qualifyNames);
			return text;
		}
		else
		{
			// The stored return clause is returned as-is and may be null.
			return function.getReturnClause();
		}
	}
	
	private String getExternalActionOption(DB2Function function) 
	{
	    // The clause is written when the flag is false: a function without external action gets NO
	    // EXTERNAL ACTION, and one with it gets nothing.
	    if(!function.isExternalAction())
        return NEWLINE + TAB + "NO EXTERNAL ACTION"; //$NON-NLS-1$
	    else 
	        return EMPTY_STRING;
	}
	
	private String getNullCallOption(Function function) 
	{
	    // CALLED ON NULL INPUT is written only when the null-call flag is set; otherwise no clause
	    // is added.
	    if(function.isNullCall())
	        return NEWLINE + TAB + "CALLED ON NULL INPUT"; //$NON-NLS-1$
	    else
	        return EMPTY_STRING;
	}
	
	private  String getParallelOption(DB2Function function)
	{
		// One of the two clauses is returned in every case, so every external function statement
		// states its parallel setting.
		if(function.isAllowParallel())
			return NEWLINE + TAB + "ALLOW PARALLEL";
		else
			return NEWLINE + TAB + "DISALLOW PARALLEL";
	}
	
	private String getExternalNameOption(Routine routine,boolean quoteIdentifiers, boolean qualifyNames) 
	{
	    String nam = routine.getExternalName();
	    // The external name is single-quoted with its own single quotes doubled; both flags are
	    // ignored.
	    if((nam != null) && (nam.length() != 0))
	    {
	    	nam = getSingleQuotedString(nam);
	    	String text = NEWLINE + TAB + EXTERNAL + " NAME " + nam;
	        return text; 
		}
	    else
	        return EMPTY_STRING;
	}
	
	private String getFinalCallOption(DB2Function function) 
	{
	    if(function.isFinalCall())
        return NEWLINE + TAB + "FINAL CALL"; //$NON-NLS-1$
		else
	        return EMPTY_STRING;
	}	
	
	private String getParameterCcsidOption(DB2Routine routine) 
	{
		// The CCSID option text is appended verbatim; null or empty gives no clause.
		String option = routine.getParmCcsid();
		if((option != null)  && (option.length() != 0))
			return  NEWLINE + TAB + "PARAMETER CCSID " + option;
		else
			return EMPTY_STRING;
    }
	
	
	private  String  getPredicatesOption( DB2Function function) {
		String option = function.getPredicate();
		// The predicate text is wrapped in parentheses after PREDICATES as stored.
		if((option != null) && (option.length() != 0))
			return NEWLINE + TAB + "PREDICATES " + "(" + option + ")";  
		else
			return EMPTY_STRING;
	}
	
	private String getScratchPadCallOption(DB2Function function) 
	{
		// Only a positive length is written; 0 or less gives no SCRATCHPAD clause.
		int n = function.getScratchPadLength();
		if(n > 0)
			return  NEWLINE + TAB + "SCRATCHPAD " + n;
		else 
			return EMPTY_STRING;		
	}
	
	
	private  String getSignature(Routine routine, Schema currentSchema, boolean quoteIdentifiers, boolean qualifyNames)
	{
		// The signature lists parameter types only, with no names or modes and no space after each
		// comma. A routine without parameters gives an empty string, so the drop statement ends in
		// ().
		String signature = EMPTY_STRING;
		Iterator it = routine.getParameters().iterator();
		while(it.hasNext())
		{
			Parameter p = (Parameter) it.next();
			signature = signature + getDataTypeString(p, currentSchema, quoteIdentifiers, qualifyNames);

			if(it.hasNext())
			{
				//add comma since we'll be adding more
				signature = signature + COMMA;
			}
		}

		return signature;
	}
}
