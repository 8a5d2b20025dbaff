/*
 * Finds routine parsers by language and inspects DB2 scalar function source to decide whether it
 * needs a version identifier. getParser caches parsers from the RoutineParser extension point in a
 * static map. requireDefaultVersionIDOnZOS parses the function body through
 * getRoutineSemanticModel, which gets its parser from getParserManager. It then reads the options,
 * the body start and the last RETURN statement from the semantic model, naming the routine with
 * getFullRoutineName.
 */
package com.ibm.datatools.project.dev.routines.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.sql.db2.util.DDLModelHelperProvider;
import com.ibm.db.models.sql.db2.util.DDLModelHelperProviderFactory;
import com.ibm.db.models.sql.db2.util.RoutineHelper;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseResult;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;

public class RoutineParserUtil {
	/**
	 * Shared cache from language to parser, filled lazily by getParser and never cleared.
	 */
	private static Map<String, RoutineParser> routineParsers = new HashMap<String, RoutineParser>();

	public static RoutineParser getParser(String lanaguage) {
		// search the local map first
		RoutineParser rp = routineParsers.get(lanaguage);
		if (rp != null)
			return rp;

		// local map dose not have the parser, try to look up in the plugin
		// reg.
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.datatools.project.dev.routines", "RoutineParser"); //$NON-NLS-1$ //$NON-NLS-2$

		IExtension[] extensions = extensionPoint.getExtensions();
		// On a cache miss, every parser element of every extension is instantiated and cached, not
		// only the requested language, so one scan fills the map. A later element with the same
		// language replaces an earlier one.
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement elements[] = extensions[i]
					.getConfigurationElements();
			for (int j = 0; j < elements.length; j++) {
				if (elements[j].getName().equals("parser")) { //$NON-NLS-1$

					elements[j].getAttribute("vendor");
					elements[j].getAttribute("version");
					String lan = elements[j].getAttribute("langage");
					try {
						RoutineParser parser = (RoutineParser) elements[j]
								.createExecutableExtension("parserclass");
						routineParsers.put(lan, parser);
					} catch (CoreException e) {
						// A parser class that fails to load is skipped after its stack trace is
						// printed.
						e.printStackTrace();
					}
				}
			}
		}

		// Returns null when no extension declares the language, and each later call for that
		// language scans the registry again.
		return routineParsers.get(lanaguage);
	}

	/**
	 * Returns {@code true} if routine function requires a definition of a version identifier
	 * 
	 * @param routine
	 * @param dbDefinition
	 * @see DB2Routine#getVersion()
	 * @return
	 * @throws Exception 
	 */
	public static boolean requireDefaultVersionIDOnZOS(DB2UserDefinedFunction routine, DatabaseDefinition dbDefinition) 
	throws Exception {
		// The checks run in order, and any failed precondition returns false. The parsed body must
		// yield a DB2UserDefinedFunction, the database must be at least 10.1.5, the given
		// routine's function type must be S, and its version must be empty.
		boolean requireID = false;
		DB2Version version = new DB2Version(dbDefinition);
		String body = routine.getSource().getBody();
			
		Object semanticModel = getRoutineSemanticModel(body, dbDefinition);
		DDLModelHelperProviderFactory.getInstance();
		DDLModelHelperProvider helper = DDLModelHelperProviderFactory.getModelHelperProvider(dbDefinition);
		RoutineHelper routineHelper = helper.getRoutineHelper();
		UserDefinedFunction rt = routineHelper.getFirstUserDefinedFunction(semanticModel);
		
		if (!(rt instanceof DB2UserDefinedFunction)) {
			return requireID;
		}

		// Only scalar functions without a version on DB2 10.1.5 or later are checked
		if (!version.isAtLeast(10, 1, 5)) {
			return requireID;
		}
		
		String functionType = routine.getFunctionType();
		if (!"S".equalsIgnoreCase(functionType)) {
			return requireID;
		}
		
		String rnVersion = routine.getVersion();
		if (rnVersion != null && rnVersion.length() > 0) {
			return requireID;
		}
		
		Map<String, String> myOptions = routineHelper.getFirstRoutineOptionsMap(semanticModel);
		
		//Check if routine begins with compound statement
		List<StatementInfo> bodyInfo = routineHelper.getElementLocationListByName(semanticModel, RoutineParserUtil.getFullRoutineName(routine), 3);
		if ((rt == null) || (! (rt instanceof DB2UserDefinedFunction))) {
			return requireID;
		}
		if (bodyInfo.size() > 0) {
			// Starts the text at the offset of the first located element and compares its first
			// five characters. For example, "begin atomic ..." gives "begin" and sets true, while
			// text shorter than five characters can never match.
			String stmtBody = body.substring( bodyInfo.get(0).getOffset());
			if (stmtBody.length() > 5) {
				stmtBody = stmtBody.substring(0, 5);
			}
			if (stmtBody.equalsIgnoreCase("BEGIN")) {
				requireID = true;
			}
		}
		
		//Check if there are optional keywords after the RETURNs clause in CREATE FUNCTION options
		if (!requireID) {
		
			DB2UserDefinedFunction func = (DB2UserDefinedFunction) (rt);
			functionType = func.getFunctionType();
			if (functionType.equalsIgnoreCase("S")) {
				rnVersion = func.getVersion();
				// This second check reads the type and version from the parsed function rather
				// than from the routine passed in.
				if (rnVersion == null || rnVersion.length() == 0) {
					// Any option outside this list requires a version identifier
					ArrayList<String> inLineOptions = new ArrayList<String>(Arrays.asList( 
							"RETURNS", "LANGUAGE SQL", "SPECIFIC", "PARAMETER CCSID ASCII",
							"PARAMETER CCSID EBCDIC", "PARAMETER CCSID UNICODE",
							"NOT DETERMINISTIC", "DETERMINISTIC", "EXTERNAL ACTION",
							"NO EXTERNAL ACTION", "READS SQL DATA", "CONTAINS SQL", 
							"STATIC DISPATCH", "CALLED ON NULL INPUT"));

					for (String thistype: myOptions.keySet()) {
						// Option keys are upper-cased before lookup, so "not deterministic" is
						// accepted, while a key such as "ALLOW PARALLEL" is not in the list and
						// sets true.
						if ( ! inLineOptions.contains(thistype.toUpperCase())) {
							requireID = true;
							break;
						}
					}
				}
			}
		}
		if (requireID) {
			return requireID;
		}
		
		// Determine if the last RETURN statement contains a select
		ParserManager pm = getParserManager(dbDefinition);
		List<StatementInfo> stmtInfo = routineHelper.getStatementInfoListByName(semanticModel, RoutineParserUtil.getFullRoutineName(routine));
		// Walks the statements from the end and stops at the first RETURN found, so only the last
		// RETURN decides; with no RETURN, the result stays false.
		for (int i=stmtInfo.size()-1; i > -1;  i--) {
			if (StatementTypes.getInstance().RETURN.equalsIgnoreCase(stmtInfo.get(i).getType())) {
				// Dropping six characters removes the RETURN keyword: "RETURN SELECT MAX(C) FROM
				// T" leaves " SELECT MAX(C) FROM T", which parses as SELECT and gives true.
				String stmtBody = stmtInfo.get(i).getText().trim().substring(6);
				pm.parse(stmtBody);
				requireID = StatementTypes.getInstance().SELECT.equalsIgnoreCase(pm.getStatementType());
				break;
			}
		}
		return requireID;
	}

	public static String getFullRoutineName(Routine aRoutine) {
		String routineName = aRoutine.getName();
		// The schema is prefixed unless the routine marks it implicit, so schema ADMIN and name F1
		// give "ADMIN.F1". Because of the cast, the argument must be a DB2Routine.
		if ( ((DB2Routine)aRoutine).isImplicitSchema() == false && aRoutine.getSchema() != null)
			routineName = aRoutine.getSchema().getName() + "." + routineName;
		return routineName;
	}
	
	/**
	 * Parses the statement with backslash as the terminator and no limit on error recovery; the
	 * terminator and recovery settings are applied before the parse.
	 */
	public static Object getRoutineSemanticModel(String statement, DatabaseDefinition dbDefinition)
	{
		ParserManager pm = getParserManager(dbDefinition);
		pm.setDatabaseDefinition(dbDefinition);
		pm.setStatementTerminator("\\");
	    pm.setErrorRecoveryCount(-1);
		pm.parse(statement);

        // Final parse result holding the semantic model
		ParseResult parseResult = pm.getParseResult();
        
        // The result is read back from the manager after parse, so the manager itself carries the
        // parse between these calls.
        Object semanticModel = parseResult.getSemanticModel();
        return semanticModel;
	}
	
	public static ParserManager getParserManager(DatabaseDefinition dbDefinition)
	{
		DatabaseTypeAndVersion type = new DatabaseTypeAndVersion(dbDefinition
				.getProduct(), dbDefinition.getVersion());
		ParserManagerFactory factory = ParserManagerFactory.getInstance();
		// The manager is chosen by the product and version of the database definition.
		ParserManager pm = factory.getParserManager(type);
		
		return pm;
	}
}
