/*
 * Builds a parsed semantic model from routine source text, and copies parameter descriptions from
 * SQL comment tokens onto a routine's parameters. The LUW and z/OS entry points each turn a
 * DatabaseDefinition into a DatabaseTypeAndVersion, falling back to a fixed DB2 default. The
 * four-argument getSemanticModel then gets a ParserManager from the factory singleton, unless the
 * caller passed one. The five-argument overload configures that manager and parses. A null model,
 * or an empty BasicEList, is reported as a RoutineSemanticModelException rather than returned.
 */
package com.ibm.datatools.routines.visitors;

import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseResult;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

import lpg.runtime.IToken;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class DB2VisitorUtil {

	/**
	 * Builds a name-to-description table from the comment tokens, then sets the description of
	 * each routine parameter whose name matches a key exactly, case included. If several comments
	 * name the same parameter, the last one wins.
	 */
	public static void emitSqlComments(IToken[] comments, DB2Routine db2Procedure) {
		Hashtable paraCommHash = new Hashtable();

		// Scanning starts at index 2, so the first two comment tokens are never examined; an array
		// of three or fewer tokens leaves every description unchanged.
		for (int i = 2; i < comments.length; i++) {
			String sqlcomment = comments[i].toString();
			if (sqlcomment != null) {
				StringTokenizer t = new StringTokenizer(sqlcomment.trim());
				String paraName = null;
				String paraComment = null;
				int pos = 0;
				while (t.hasMoreTokens()) {
					String current = t.nextToken();

					if (current == null)
						continue;
					// pos marks the end of the last token read in the untrimmed comment, so the
					// later search for the description starts after the parameter name. For "-- P1
					// P1 text", the name is P1 and the description is "P1 text", not a match on
					// the name itself.
					pos = sqlcomment.indexOf(current, pos) + current.length();

					// Tokens that contain a hyphen, such as the "--" marker, are skipped. The
					// first other token is the name and ends the scan, so a comment holding only a
					// name adds no entry.
					if (current.indexOf("-") == -1) {
						paraName = current;

						if (t.hasMoreTokens())
							paraComment = t.nextToken();
						break;
					}

				}// end of while

				if (paraComment != null) {
					// The description runs from the token after the parameter name to the
					// end of the comment, so multi-word text is kept whole. For "-- P1 the count",
					// P1 maps to "the count".
					paraComment = sqlcomment.substring(sqlcomment.indexOf(paraComment, pos)).trim();
					paraCommHash.put(paraName, paraComment);
				}
			}// end of null check
		}// end of parser comments loop

		EList parameters = db2Procedure.getParameters();
		for (Iterator iterator = parameters.iterator(); iterator.hasNext();) {
			Parameter parm = (Parameter) iterator.next();
			// Nameless parameters are skipped because Hashtable.get(null) throws
			// NullPointerException.
			if (parm == null || parm.getName() == null)
				continue;

			String comment = (String) paraCommHash.get(parm.getName());
			if (comment != null) {
				parm.setDescription(comment);
			}
		}
	}

	/**
	 * The definition's own product and version are used only when the product is "DB2 UDB" in any
	 * case; a null definition or any other product gets the "DB2 UDB" "V10.1" default.
	 */
	public static Object getLUWRoutineSemanticModel(String statement, DatabaseDefinition dbDefinition, String terminator) {
		DatabaseTypeAndVersion type = null;
		if (dbDefinition == null)
			type = new DatabaseTypeAndVersion("DB2 UDB", "V10.1");
		else if (!dbDefinition.getProduct().equalsIgnoreCase("UNKNOWN") && dbDefinition.getProduct().equalsIgnoreCase("DB2 UDB"))
			type = new DatabaseTypeAndVersion(dbDefinition.getProduct(), dbDefinition.getVersion());
		else
			type = new DatabaseTypeAndVersion("DB2 UDB", "V10.1");

		Object semanticModel = getSemanticModel(statement, type, dbDefinition, terminator);

		return semanticModel;

	}

	/**
	 * Same type selection as the three-argument overload, but parses with the caller's
	 * ParserManager instead of one from the factory.
	 */
	public static Object getLUWRoutineSemanticModel(String statement, DatabaseDefinition dbDefinition, String terminator,
			ParserManager pm) {
		DatabaseTypeAndVersion type = null;
		if (dbDefinition == null)
			type = new DatabaseTypeAndVersion("DB2 UDB", "V10.1");
		else if (!dbDefinition.getProduct().equalsIgnoreCase("UNKNOWN") && dbDefinition.getProduct().equalsIgnoreCase("DB2 UDB"))
			type = new DatabaseTypeAndVersion(dbDefinition.getProduct(), dbDefinition.getVersion());
		else
			type = new DatabaseTypeAndVersion("DB2 UDB", "V10.1");

		Object semanticModel = getSemanticModel(statement, type, dbDefinition, terminator, pm);

		return semanticModel;

	}

	/**
	 * Unlike the LUW variant, any product other than "UNKNOWN" is passed through with its version;
	 * only null or "UNKNOWN" gets the zSeries default.
	 */
	public static Object getzOSRoutineSemanticModel(String statement, DatabaseDefinition dbDefinition, String terminator) {
		DatabaseTypeAndVersion type = null;
		if (dbDefinition == null)
			type = new DatabaseTypeAndVersion("DB2 UDB zSeries", "V10 (New-Function Mode)");
		else if (dbDefinition.getProduct().equalsIgnoreCase("UNKNOWN"))
			type = new DatabaseTypeAndVersion("DB2 UDB zSeries", "V10 (New-Function Mode)");
		else
			type = new DatabaseTypeAndVersion(dbDefinition.getProduct(), dbDefinition.getVersion());

		Object semanticModel = getSemanticModel(statement, type, dbDefinition, terminator);

		return semanticModel;

	}

	private static Object getSemanticModel(String statement, DatabaseTypeAndVersion type, DatabaseDefinition dbDefinition, String terminator) {
		ParserManagerFactory factory = ParserManagerFactory.getInstance();
		ParserManager pm = factory.getParserManager(type);

		return getSemanticModel(statement, type, dbDefinition, terminator, pm);
	}

	/**
	 * Source, definition and terminator must all be set on pm before getParseResult, since parsing
	 * happens there; a null terminator falls back to a single backslash.
	 */
	private static Object getSemanticModel(String statement, DatabaseTypeAndVersion type, DatabaseDefinition dbDefinition, String terminator, ParserManager pm) {

		pm.setSource(statement);
		pm.setDatabaseDefinition(dbDefinition);

		if (terminator != null) {
			pm.setStatementTerminator(terminator);
		} else
			pm.setStatementTerminator("\\"); // TODO determine whether we
												// can rely on the statement
												// terminator or we need to
												// fetch it differently

		pm.setMaxErrorCount(5);
		pm.setErrorRecoveryCount(-1);

		ParseResult parseResult = pm.getParseResult();
		Object semanticModel = parseResult.getSemanticModel();

		// a missing model or an empty model list means the source did not parse
		if (semanticModel != null && (!(semanticModel instanceof BasicEList) || ((BasicEList) semanticModel).size() != 0)) {
		} else {
			// Only a BasicEList is checked for emptiness; a non-null model of any other type is
			// returned even if it holds nothing.
			throw new RoutineSemanticModelException("Source Code Error");
		}

		return semanticModel;

	}

}
