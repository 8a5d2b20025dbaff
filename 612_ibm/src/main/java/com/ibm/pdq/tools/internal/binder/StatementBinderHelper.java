/*
 * Reorganizes the statementSet elements of a captured SQL XML document into bindable and DDL
 * packages, then writes the result back. configurePackages is the entry point: it first loads
 * option values into instance fields, which every later step reads. It then either rebuilds all
 * packages (clean option) or handles named sets by their configureStatus and gathers the
 * statements of unnamed sets into new packages. New packages are filled through shared working
 * lists: statementList_, the special register buckets and newStatementSetList_ are filled by one
 * step and drained by the next, so the order of calls inside configureUnnamedPackages matters.
 * Cursor naming is a separate two-step pass, resolveCursorNames for each set followed by
 * resolvePositionUpdateCursors, and the two share the cursor maps and counter.
 */
package com.ibm.pdq.tools.internal.binder;

import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.exception.WarningFactory;
import com.ibm.pdq.runtime.internal.CentralStoreKey;
import com.ibm.pdq.runtime.internal.StaticProfileConstants;
import com.ibm.pdq.runtime.internal.db.SqlStatementKey;
import com.ibm.pdq.runtime.internal.db.StaticProfileCaptureHelper;
import com.ibm.pdq.runtime.internal.db.XmlFileHelper;
import com.ibm.pdq.runtime.internal.parser.EscapeLexer;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.wrappers.StatementExecutionHandler;
import com.ibm.pdq.runtime.internal.xml.DOMUtil;
import com.ibm.pdq.runtime.internal.xml.XmlTags;
import com.ibm.pdq.runtime.statement.SqlStatementType;
import com.ibm.pdq.tools.internal.StatementUtilities;
import com.ibm.pdq.tools.internal.ToolsLogger;
import com.ibm.pdq.tools.internal.optionsProcessing.ArtifactOptionsSet;
import com.ibm.pdq.tools.internal.optionsProcessing.PossibleArgs;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.security.PrivilegedActionException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.regex.Matcher;

import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StatementBinderHelper {

	/**
	 * Statements that configureUnnamedPackages will place into new packages: those taken from
	 * unnamed statement sets plus those evicted from named packages. The elements stay usable
	 * after their old sets are detached, because moveStatement copies them.
	 */
	private List<Element> statementList_ = new ArrayList<Element>();
	/**
	 * Every statement in the document with a non-empty referencedQuery. configurePackages collects
	 * these only when an inactivity cutoff is set; they are used to keep an old cursor query whose
	 * positioned update was used after the cutoff.
	 */
	private List<Element> posUpdateStmtsInFile_ = new ArrayList<Element>();

	/**
	 * Statements without special register values, filled by groupStmtBasedOnSpecialRegisters or
	 * addStmtToSRList and later turned into one package tagged NO_SRINFO.
	 */
	private List<Element> zeroSpecialRegStmtList_ = new ArrayList<Element>();
	/**
	 * Statements with exactly one special register value, keyed by statement and mapped to that
	 * value. Iteration is in hash order, so the statement order inside each one-value package is
	 * not the capture order.
	 */
	private HashMap<Element, String> oneSpecialRegStmtList_ = new HashMap<Element, String>();

	/**
	 * Statements with several values after merging; they all share one package tagged
	 * MULTI_SRINFO.
	 */
	private List<Element> multipleSpecialRegStmtList_ = new ArrayList<Element>();
	/**
	 * Distinct single values in first-seen order; groupStmtsIntoStmtSetsBasedOnSpecialRegisters
	 * creates one package per entry, in this order.
	 */
	private List<String> uniqueSRVal_ = new ArrayList<String>();

	/**
	 * DDL counterparts of the four buckets above, kept apart so DDL statements end up only in DDL
	 * packages.
	 */
	private List<Element> zeroDDLSpecialRegStmtList_ = new ArrayList<Element>();
	private HashMap<Element, String> oneDDLSpecialRegStmtList_ = new HashMap<Element, String>();

	private List<Element> multipleDDLSpecialRegStmtList_ = new ArrayList<Element>();
	private List<String> uniqueDDLSRVal_ = new ArrayList<String>();

	/**
	 * Statements carrying referencedQuery, held back from grouping so
	 * moveRefQueryStmtsAndApplySQLLimit can place each one in the same package as the cursor query
	 * whose key it names.
	 */
	private List<Element> refQueryStmts_ = new ArrayList<Element>();
	/**
	 * New statement sets created during the current run. Each later step (string grouping, SQL
	 * limit) replaces the list with the sets it builds, and the final list is numbered and named.
	 */
	private List<Element> newStatementSetList_ = new ArrayList<Element>();
	/**
	 * Distinct DDL texts in first-seen order. configurePackages writes them to the DDL script, and
	 * an empty list makes it delete an old script.
	 */
	private ArrayList<String> ddlList_ = new ArrayList<String>();
	/**
	 * Statement count at which moveRefQueryStmtsAndApplySQLLimit closes a new package; set from
	 * getSqlLimit.
	 */
	private int sqlLimit_ = 0;
	private int currentPkgSqlCount_ = 0;
	/**
	 * Running counts of SET and SET_METHOD statements across configured packages, and of those
	 * whose statementType carries isSETUsedAfterConnectionInit; reported only with the
	 * show-details option.
	 */
	private int totalSETStmtCount_ = 0;
	private int totalSETUsedAfterConnectionInitAttributeCount_ = 0;
	/**
	 * Post-status option value. "FINAL" makes configured and newly created sets FINAL; otherwise
	 * REQUIRED sets become AUTO and new sets start as AUTO.
	 */
	private String setPostStatusOfAllPkgs_ = null;
	/**
	 * Pre-status option value. When it is AUTO, REQUIRED or FINAL (in any case), it overwrites the
	 * status of every set before validation. Under the clean option, AUTO or FINAL only triggers a
	 * warning, because all sets become REQUIRED.
	 */
	private String setPreStatusOfAllPkgs_ = null;
	/**
	 * Set by resolveCursorNames when a FINAL set has no package name; configureUnnamedPackages
	 * then prints its informational message once.
	 */
	private boolean finalUnnamedPkgFound_ = false;
	/**
	 * Package name prefix. New packages are named this plus a letter suffix, or this alone when
	 * cleanConfOption_ holds and only one new set exists.
	 */
	private String rootPkgName_ = null;
	/**
	 * "true" or "false" from the mark-DDL option, or null when it is not given. REQUIRED DDL
	 * packages and all their statements receive it as isBindable.
	 */
	private String markDDL_ = null;
	/**
	 * "true" writes forceSingleBindIsolation on the package, "false" removes it from REQUIRED
	 * packages, and null leaves it unchanged.
	 */
	private String forceSingleBindIsolation_ = null;
	/**
	 * Collection value read with the second argument false, used only as a flag: when it is
	 * non-null, REQUIRED bindable packages get collectionName_ written. New bindable packages get
	 * collectionName_ regardless.
	 */
	private String collectionNameGiven_ = null;
	private String collectionName_ = null;
	/**
	 * Version option, passed with each new consistency token to
	 * StatementUtilities.getPackageVersion; a null result leaves the version attribute as it was.
	 */
	private String pkgVersion_ = null;
	/**
	 * Cutoff date in XML format from getDateGiven. Null disables both the removal of inactive SQL
	 * and the FINAL-package warnings about it.
	 */
	private String removeInactiveSQLBefore_ = null;
	/**
	 * Option value as left by readCommandLineOptionsAndPopulateInstanceVariables, forced false
	 * when the document version is not "4".
	 */
	private boolean groupSqlBySpecialRegisters_ = false;
	/**
	 * Suffix of the next package name. getNextPkgName returns the current suffix and advances it,
	 * and getNextSuffix starts it after the highest suffix already used.
	 */
	private String currentPkgSuffix_ = "A";
	private int currentPkgSuffixLength_ = 1;
	/**
	 * True under the clean option, or when no set in the document has a non-empty package name; it
	 * lets a single new set take the root name without a suffix.
	 */
	private boolean cleanConfOption_ = false;
	/**
	 * True when no mark-DDL value was given. This stops
	 * setisBindableAndSectionNumberAndConsistencyTokenForNewStmts from overwriting isBindable on
	 * DDL statements; markDDLForBind_ holds the given value.
	 */
	private boolean markDDLUnspecified_ = false;
	private String markDDLForBind_ = "false";
	/**
	 * Number used in the next generated cursor name DB_PDQ_SPC<n>. It is loaded from the capture
	 * record's lastCursorIndex plus one and saved back as this value minus one.
	 */
	private int currentCursorNdx_ = 1;
	/**
	 * Two-way maps between cursor names and the string form of their statement keys.
	 * resolvePositionUpdateCursors reads the key-to-name map and then clears it. The name-to-key
	 * map detects duplicate cursor names and is not cleared there.
	 */
	private HashMap<String, String> stmtCursorToKeyMap_ = new HashMap<String, String>();
	private HashMap<String, String> stmtKeyToCursorMap_ = new HashMap<String, String>();
	/**
	 * Positioned update statements whose cursor name may be replaced; queued by resolveCursorNames
	 * and rewritten by resolvePositionUpdateCursors.
	 */
	private List<Element> replaceablePosUpdateStmtList_ = new ArrayList<Element>();
	/**
	 * Becomes true once a cursor name is generated or a positioned update is queued, and stays
	 * true until resolvePositionUpdateCursors resets it. Meanwhile the current set and any later
	 * set passed to resolveCursorNames are marked REQUIRED.
	 */
	private boolean isConfigStatusChangeReqd_ = false;
	/**
	 * Raw group-by-strings option, parsed into the two maps below; null when absent or ignored for
	 * the document version.
	 */
	private String sqlGroupedByString_ = null;
	private boolean showDetails_ = false;
	/**
	 * Maps each upper-cased match string to its group index, in input order. The order decides
	 * which string wins when an SQL text contains more than one.
	 */
	private LinkedHashMap<String, Integer> orderedInputOfStringsForSQLMatch_ = null;
	/**
	 * Maps each group index to that group's strings joined by "|", written as SQLGroupedByStrings
	 * on the packages of that group.
	 */
	private HashMap<Integer, String> xmlTagsForSqlGroupedByString_ = null;




	/**
	 * Config status enumerator.
	 * Constants :
	 * <li> FINAL : Configure status of a package is FINAL.
	 * <li> AUTO : Configure status of a package is AUTO.
	 * <li> REQUIRED : Configure status of a package is REQUIRED.
	 *
	 */
	public enum ConfigureStatusValues {
		FINAL, AUTO, REQUIRED;

		/**
		 * Parses case-insensitively. Null, empty or unknown text yields REQUIRED, the status under
		 * which packages are rebuilt, so a missing or mistyped status never blocks configuration.
		 */
		public static ConfigureStatusValues getValueOf(String stringValue) {
			if ((null == stringValue) || ("" == stringValue)) {
				return REQUIRED;

			}
			if ("REQUIRED".equalsIgnoreCase(stringValue)) {
				return REQUIRED;
			}
			if ("AUTO".equalsIgnoreCase(stringValue)) {
				return AUTO;
			}
			if ("FINAL".equalsIgnoreCase(stringValue)) {
				return FINAL;
			}
			return REQUIRED;
		}
	}

	/**
	 * Config result enumerator.
	 * Constants:
	 * <li> NO_CHANGE_NEEDED
	 * <li> CHANGED
	 * <li> CHANGE_NEEDED_BUT_FINAL
	 */
	private enum ConfigureResult {
		NO_CHANGE_NEEDED, CHANGED, CHANGE_NEEDED_BUT_FINAL;
		/**
		 * Consistency check between a statement result and the package status. CHANGED from a
		 * FINAL package, or CHANGE_NEEDED_BUT_FINAL from a non-FINAL one, throws. FINAL packages
		 * may only be reported, never modified, and only FINAL packages report without modifying.
		 */
		public void checkConfigureResult(ConfigureStatusValues configureStatus) {
			if ( ((ConfigureResult.CHANGED == this) && (ConfigureStatusValues.FINAL == configureStatus)) || ((ConfigureResult.CHANGE_NEEDED_BUT_FINAL == this) && (ConfigureStatusValues.FINAL != configureStatus)) ) {
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", this),null, 10816);
			}
		}
	}

	/**
	 * Method to get SQL limit for splitting packages.
	 * Uses 100 when the option is not given or is 0.
	 *
	 * @return The number of SQL statements to contain in a package.
	 */
	private static int getSqlLimit(ArtifactOptionsSet artifactOptionsSet) {
		String sqlLimitString = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.SQL_LIMIT);

		int sqlLimit = 100;
		if (null != sqlLimitString) {
			try {
				sqlLimit = Integer.parseInt(sqlLimitString);
				// Negative values are kept as given. With a limit of 1 or less,
				// moveRefQueryStmtsAndApplySQLLimit makes every statement group its own package.
				if (sqlLimit == 0) {
					sqlLimit = 100;
				}
			} catch (NumberFormatException ex) {
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_PROFILER_SQLLIMIT_INTEGER",
						"SQLLIMIT", sqlLimitString), ex, 10519);
			}
		}
		return sqlLimit;
	}

	/**
	 * Checks the allowStaticRowsetCursors attribute of every query in one statement set, and of
	 * any other statement already carrying it. Each statement result is checked against the
	 * status, and the package result becomes the latest result other than NO_CHANGE_NEEDED;
	 * because of that check, one package can only collect one kind of change. A FINAL package that
	 * needs a change throws with a numbered list of reasons. A changed package is marked REQUIRED
	 * so later steps rebuild it.
	 */
	private void checkAndPossiblyFixPackage(Element statementSetElement, ArtifactOptionsSet artifactOptionsSet, PrintWriter printWriter) {
		ConfigureStatusValues configureStatus = ConfigureStatusValues.getValueOf(statementSetElement.getAttribute("configureStatus"));

		Node statements = DOMUtil.getFirstChildByName(statementSetElement, "statements");
		ArrayList<Element> stmtNodeList = DOMUtil.getNodesByName(statements, "statement");
		Element packageElement = DOMUtil.getFirstChildByName(statementSetElement, "package");
		String packageName = packageElement.getAttribute("name");
		// Reasons are gathered only for FINAL packages, the only case that reports them; other
		// statuses pass null and nothing is added.
		List<String> errorMessages = ((ConfigureStatusValues.FINAL == configureStatus) ? new ArrayList<String>() : null);

		//= Case where we will force the package to be REQUIRED.  We clean the package when it is REQUIRED,
		// so if we pretend it was REQUIRED it will allow us to do AUTO fix ups.  We won't actually mark
		// it REQUIRED unless we have to.
		if ( (ConfigureStatusValues.REQUIRED != configureStatus) && ((null==packageName) || packageName.matches("\\s*")
				|| artifactOptionsSet.getOptionValueBoolean(PossibleArgs.CLEAN_CONFIGURE)) ) {
			// Only the local status changes here. A FINAL or AUTO unnamed set, or any set under
			// clean configure, is therefore adjusted instead of raising CHANGE_NEEDED_BUT_FINAL.
			configureStatus = ConfigureStatusValues.REQUIRED;
		}

		ConfigureResult configureResultForPackage = ConfigureResult.NO_CHANGE_NEEDED;
		int stmtNodeLen = stmtNodeList.size();
		for (int ii=0; ii<stmtNodeLen; ii++) {
			Element currentStatement = stmtNodeList.get(ii);

			Element stmtDesc = DOMUtil.getFirstChildByName(currentStatement, "statementDescriptor");
			String sqlType = DOMUtil.getFirstValueByName(stmtDesc, "statementType");
			Element statementAttributes = DOMUtil.getFirstChildByName(stmtDesc, "statementAttributes");

			if (sqlType.equals("QUERY") || statementAttributes.hasAttribute("allowStaticRowsetCursors")) {
				ConfigureResult configureResultForStatement = checkAndPossiblyFixAllowStaticRowsetCursors(configureStatus, packageName, currentStatement, artifactOptionsSet.getOptionValueFromPredefinedOptionValues(PossibleArgs.ALLOW_STATIC_ROWSET_CURSORS), errorMessages, printWriter);
				configureResultForStatement.checkConfigureResult(configureStatus);
				if ( (ConfigureResult.NO_CHANGE_NEEDED != configureResultForStatement) && (configureResultForStatement != configureResultForPackage) ){
					configureResultForPackage = configureResultForStatement;
				}
			}
		}

		if (ConfigureResult.CHANGE_NEEDED_BUT_FINAL == configureResultForPackage) {
			StringBuilder errorString = new StringBuilder();
			if ((null != errorMessages) && (0 < errorMessages.size())) {
				errorString.append("\n");
				for (int ii=0; ii<errorMessages.size(); ++ii) {
					// Each reason is numbered from 1 on its own line, e.g. "(1) ...\n(2) ...".
					errorString.append("("+(ii+1)+") "+errorMessages.get(ii)+"\n");
				}
			}
			throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_FINAL_PACKAGE_HAS_ERROR",
					packageName, "configureStatus", "statementSet", "FINAL", "REQUIRED", errorString.toString()), null, 10693);
		}

		if (ConfigureResult.CHANGED == configureResultForPackage) {
			statementSetElement.setAttribute("configureStatus", "REQUIRED");
		}
	}

	/**
	 * Decides the attribute for one statement and reports what happened. When absent, cursor type
	 * defaults to forward-only, concurrency to read-only and the old attribute to false.
	 * StatementUtilities decides from the SQL, concurrency and result columns whether rowset
	 * cursors may be used at all. The option value applies only under REQUIRED: FINAL only reports
	 * a true attribute that is not allowed, AUTO only removes such an attribute, and REQUIRED
	 * removes it or writes the option result.
	 */
	private ConfigureResult checkAndPossiblyFixAllowStaticRowsetCursors(ConfigureStatusValues configureStatus, String packageName, Element currentStatement, PossibleArgs.PredefinedOptionValues commandLineAllowStaticRowsetCursorsValue, List<String> errorMessages, PrintWriter printWriter) {

		ConfigureResult valueToReturn = ConfigureResult.NO_CHANGE_NEEDED;

		Element stmtDesc = DOMUtil.getFirstChildByName(currentStatement, "statementDescriptor");
		String sql = DOMUtil.getFirstValueByName(stmtDesc, "prepareSql");
		String statementId = currentStatement.getAttribute("id");
		String sqlStatementTypeString = DOMUtil.getFirstValueByName(stmtDesc, "statementType");
		SqlStatementType sqlStatementType = SqlStatementType.getSqlStatementType(sqlStatementTypeString);
		Element statementAttributes = DOMUtil.getFirstChildByName(stmtDesc, "statementAttributes");
		String cursorTypeString = statementAttributes.getAttribute("resultSetType");
		int cursorType = ( (null==cursorTypeString) || (0==cursorTypeString.trim().length()) ) ? ResultSet.TYPE_FORWARD_ONLY : XmlTags.getCursorTypeNumber(cursorTypeString);
		String concurrencyString = statementAttributes.getAttribute("resultSetConcurrency");
		int concurrency = ( (null==concurrencyString) || (0==concurrencyString.trim().length()) ) ? ResultSet.CONCUR_READ_ONLY : XmlTags.getConcurrencyNumber(concurrencyString);
		String  oldValueOfAllowStaticRowsetCursorsXmlAttributeString = ( statementAttributes.hasAttribute("allowStaticRowsetCursors") ? statementAttributes.getAttribute("allowStaticRowsetCursors") : null );
		boolean oldValueOfAllowStaticRowsetCursorsXmlAttribute = XmlTags.getValueOfBoolean(oldValueOfAllowStaticRowsetCursorsXmlAttributeString, false);
		Element resultSetMetadata = DOMUtil.getFirstChildByName(stmtDesc, "resultSetMetadata");
		ArrayList<Element> columns = ( (null != resultSetMetadata) ? DOMUtil.getNodesByName(resultSetMetadata, "column") : null );

		// The reason text is collected only when the status is not REQUIRED and the attribute is
		// currently true; otherwise messages receive an empty reason.
		StringBuffer              reason = ( (ConfigureStatusValues.REQUIRED != configureStatus) && (oldValueOfAllowStaticRowsetCursorsXmlAttribute) ? new StringBuffer() : null );
		boolean pureQueryAllowsSQLToUseRowsetsCursors = StatementUtilities.doesPureQueryAllowSQLToUseRowsetCursors(sql, sqlStatementType, false, concurrency, columns, (int[])null, reason);
		String reasonPDQDoesNotAllowSQLToUseRowsetCursors = ( (null != reason) ? reason.toString() : "" );

		boolean newValueOfAllowStaticRowsetCursorsXmlAttribute = false;
		// Without the option the old value stands. Under AUTO or FINAL with the option set, the
		// new value stays false, but those branches below never write it.
		if (null == commandLineAllowStaticRowsetCursorsValue) {
			newValueOfAllowStaticRowsetCursorsXmlAttribute = oldValueOfAllowStaticRowsetCursorsXmlAttribute;
		} else if (ConfigureStatusValues.REQUIRED == configureStatus) {
			switch(commandLineAllowStaticRowsetCursorsValue) {
			case NEVER:
				newValueOfAllowStaticRowsetCursorsXmlAttribute = false;
				break;
			case READ_ONLY_SCROLLABLE:
				// Example: a TYPE_SCROLL_INSENSITIVE cursor gets true, a forward-only cursor
				// false.
				newValueOfAllowStaticRowsetCursorsXmlAttribute = ( (ResultSet.TYPE_SCROLL_SENSITIVE == cursorType) || (ResultSet.TYPE_SCROLL_INSENSITIVE == cursorType) );
				break;
			case READ_ONLY_FORWARD_ONLY:
				newValueOfAllowStaticRowsetCursorsXmlAttribute = (ResultSet.TYPE_FORWARD_ONLY == cursorType);
				break;
			case READ_ONLY:
				newValueOfAllowStaticRowsetCursorsXmlAttribute = true;
				break;
			default:
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_SWITCH_CASE", commandLineAllowStaticRowsetCursorsValue),null,10818);
			}
		}
		// Whatever the option asks, the new value is false when the SQL may not use rowset
		// cursors.
		newValueOfAllowStaticRowsetCursorsXmlAttribute &= pureQueryAllowsSQLToUseRowsetsCursors;

		switch(configureStatus) {
		case FINAL:
			if ( (oldValueOfAllowStaticRowsetCursorsXmlAttribute) && (!pureQueryAllowsSQLToUseRowsetsCursors) ) {
				valueToReturn = ConfigureResult.CHANGE_NEEDED_BUT_FINAL;
				if (null != errorMessages) {
					errorMessages.add(Messages.getText("ERR_ALLOWSTATICROWSETCURSOR_NOT_ALLOWED_XML", packageName, statementId, "allowStaticRowsetCursors", "true", reasonPDQDoesNotAllowSQLToUseRowsetCursors));
				}
			}
			break;
		case AUTO:
			if (!pureQueryAllowsSQLToUseRowsetsCursors) {
				statementAttributes.removeAttribute("allowStaticRowsetCursors");
				if (oldValueOfAllowStaticRowsetCursorsXmlAttribute) {
					valueToReturn = ConfigureResult.CHANGED;
				}
			}
			break;
		case REQUIRED:
			if (!pureQueryAllowsSQLToUseRowsetsCursors) {
				statementAttributes.removeAttribute("allowStaticRowsetCursors");
				if (oldValueOfAllowStaticRowsetCursorsXmlAttribute) {
					valueToReturn = ConfigureResult.CHANGED;
				}
			} else if (null != commandLineAllowStaticRowsetCursorsValue) {
				// Example under REQUIRED: option READ_ONLY_FORWARD_ONLY, forward-only cursor, SQL
				// allowed and old value false, so the attribute is written as true and CHANGED is
				// returned. With old value true it is rewritten and NO_CHANGE_NEEDED is returned.
				String stringValueToSet = XmlTags.getStringValueOfBoolean(newValueOfAllowStaticRowsetCursorsXmlAttribute);
				statementAttributes.setAttribute("allowStaticRowsetCursors", stringValueToSet);
				if (oldValueOfAllowStaticRowsetCursorsXmlAttribute != newValueOfAllowStaticRowsetCursorsXmlAttribute) {
					valueToReturn = ConfigureResult.CHANGED;
				}
			}
			// Only an implicit removal, made when no option was given, is printed and logged;
			// removals the user asked for stay silent.
			if ((!pureQueryAllowsSQLToUseRowsetsCursors) && (ConfigureResult.CHANGED == valueToReturn) && (null == commandLineAllowStaticRowsetCursorsValue)) {
				// Warn when the attribute was removed without the user asking for it
				String message = "";
				// Named packages get a message citing the package, unnamed ones a message citing
				// the SQL text.
				if (packageName != null && !packageName.matches("\\s*")) {
					message = Messages.getText("ERR_ALLOWSTATICROWSETCURSOR_NOT_ALLOWED_XML_AUTO", statementId, packageName, "allowStaticRowsetCursors", "true", "false", reasonPDQDoesNotAllowSQLToUseRowsetCursors);
				} else {
					message = Messages.getText("ERR_ALLOWSTATICROWSETCURSOR_NOT_ALLOWED_STMT_TEXT", statementId, sql, "allowStaticRowsetCursors", "true", "false", reasonPDQDoesNotAllowSQLToUseRowsetCursors);
				}
				printWriter.println(message);
				WarningFactory.createPureQueryWarningForToolsLogOnly(message,10832,this.getClass(),"checkAndPossiblyFixAllowStaticRowsetCursors");
			}
			break;
		default:
			break;

		}

		return valueToReturn;
	}

	/**
	 * A null value leaves markDDLForBind_ at "false" and records that the option was absent, so
	 * DDL statements keep their captured isBindable values.
	 */
	private void setMarkDDLForBind(String markDDLForBind) {
		if (markDDLForBind != null) {
			markDDLForBind_ = markDDLForBind;
		} else {
			markDDLUnspecified_ = true;
		}
	}

	/**
	 * True when the first statementAttributes below the node has a non-empty referencedQuery. DOM
	 * getAttribute returns an empty string for a missing attribute, so a statement without it
	 * yields false. The node must be an Element with a statementAttributes descendant.
	 */
	public static boolean isStmtWithRefQueryAttr(Node node){

			Node stmtAttr = (Node) ((Element)node).getElementsByTagName("statementAttributes").item(0);
			String refQuery = ((Element) stmtAttr).getAttribute("referencedQuery");
			if(! "".equals(refQuery)) {
				return true;
			}
		return false;
	}


	private void setPackageLevelIsBindable(Element targetStatementSet, String isBind) {
		Element packageElem = DOMUtil.getFirstChildByName(targetStatementSet, "package");
		packageElem.setAttribute("isBindable", isBind);
	}

	/**
	 * Exact comparison of the statement's referencedQuery with the string form of a cursor query's
	 * key. Callers pass SqlStatementKey.toString() from MergeImpl.getStmtKey.
	 */
	public static boolean checkForReferencedQueryAttribute(Node node, String selRefQuery){
		 Element posStmtAttrElem = (Element) ((Element)node).getElementsByTagName("statementAttributes").item(0);
		 String posRefQuery = posStmtAttrElem.getAttribute("referencedQuery");
		 if(posRefQuery.equals(selRefQuery)) {
			 return true;
		 }

		return false;
	}

	/**
	 * Marks a statement isBindable="false" when it cannot be bound: OTHERSQL or SET statements
	 * matching the commit, rollback, savepoint or set-current-package patterns, and CALL
	 * statements with any array parameter. It never sets isBindable to true, so otherwise the
	 * earlier value stands.
	 */
	private void checkAndSetIfNonBindable(Element currStmt) {
		String sqlType = currStmt.getElementsByTagName("statementType").item(0).getTextContent();
		if(sqlType.equals("OTHERSQL")|| sqlType.equals("SET")) {
			String sql = currStmt.getElementsByTagName("prepareSql").item(0).getTextContent();
			// Comments are filtered first, so a keyword inside an SQL comment does not make the
			// statement non-bindable.
			sql = StatementExecutionHandler.filterComments(sql, true);
			Matcher commitPattern = StaticProfileConstants.COMMITPat.matcher(sql);
			Matcher rollbackPattern = StaticProfileConstants.ROLLBACKPat.matcher(sql);
			Matcher savepointPattern = StaticProfileConstants.SAVEPOINTPat.matcher(sql);
			Matcher setCurrentPackagePattern = StaticProfileConstants.SetCurrentPackagePat.matcher(sql);
			if (commitPattern.find() || rollbackPattern.find() || savepointPattern.find() || setCurrentPackagePattern.find()) {
				Element stmtAttrib = (Element) currStmt.getElementsByTagName("statementAttributes").item(0);
				stmtAttrib.setAttribute("isBindable", "false");
			}

		}else if(sqlType.equals("CALL")){
			NodeList pMetaDataNL = currStmt.getElementsByTagName("parameterMetadata");
			if(pMetaDataNL != null && pMetaDataNL.getLength() > 0){
				NodeList parameterList = ((Element)pMetaDataNL.item(0)).getElementsByTagName("parameter");
				if(parameterList != null){
					int len = parameterList.getLength();
					boolean isArray = false;
					for(int i =0; i< len ; i++){
						// Boolean.valueOf accepts "true" in any case; a missing attribute gives an
						// empty string and therefore false. The first array parameter ends the
						// scan.
						isArray = Boolean.valueOf(((Element) parameterList.item(i)).getAttribute("isArray"));
						if(isArray){
							Element stmtAttrib = (Element) currStmt.getElementsByTagName("statementAttributes").item(0);
							stmtAttrib.setAttribute("isBindable", "false");
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the root name with the current suffix, then advances the suffix. The suffix works as
	 * a counter over A to Z that carries leftward and grows by one letter when every letter is Z.
	 * Examples: A→B, Z→AA, AZ→BA, AZZ→BAA, ZZ→AAA. The first call after a fresh start therefore
	 * yields the root name plus A.
	 */
	private String getNextPkgName() {
		String pkgName = rootPkgName_+currentPkgSuffix_;
		String prefix= "";
		// Next letter after the last suffix letter; a Z gives a character above Z, which triggers
		// the carry.
		char nextChar = (char)(currentPkgSuffix_.charAt(currentPkgSuffix_.length() - 1) +1);

		currentPkgSuffixLength_= currentPkgSuffix_.length();
		if(nextChar > 'Z' ) {
			if(currentPkgSuffixLength_ != 1) {
				// Carry case: the last letter wraps to A, then the loop moves left, wrapping each
				// Z to A and increasing the first non-Z letter. Trace for AZZ: AZA, then AAA after
				// the middle position wraps, then BAA.
				currentPkgSuffix_ = currentPkgSuffix_.substring(0, currentPkgSuffixLength_-1).concat("A");
				for(int k=currentPkgSuffixLength_-1 ; k>0 ; k--) {
					if(currentPkgSuffix_.charAt(k-1) !='Z'){
						currentPkgSuffix_ = currentPkgSuffix_.substring(0, k-1) + 
								(char)(currentPkgSuffix_.charAt(k-1)+1) + 
								currentPkgSuffix_.substring(k,currentPkgSuffix_.length());
						break;
					}
					else {
						// All letters were Z, so the suffix becomes one letter longer and all A's,
						// e.g. ZZ→AAA.
						if(k==1){
							currentPkgSuffixLength_++;
							currentPkgSuffix_ = "";
							for(int count=currentPkgSuffixLength_; count>0 ; count--) {
								currentPkgSuffix_ = currentPkgSuffix_.concat("A");
							}
							break;
						}else {
							currentPkgSuffix_ = currentPkgSuffix_.substring(0, k-1) + "A" + 
									currentPkgSuffix_.substring(k,currentPkgSuffix_.length());

						}
					}
				}
			}
			else {
				// A single Z wraps to AA.
				currentPkgSuffix_ = "AA";
				currentPkgSuffixLength_++;
			}

		} else {
			if(currentPkgSuffixLength_ > 1) {
				prefix = currentPkgSuffix_.substring(0,currentPkgSuffix_.length()-1);
			}
			currentPkgSuffix_ = prefix + nextChar;
		}

		return pkgName;
	}

	/**
	 * Derives the DDL script name from the capture key. An extension of xml or pdqxml (any case),
	 * or an empty one, is replaced by ddl: "cap.pdqxml"→"cap.ddl" and "cap."→"cap.ddl". A name
	 * without a dot gets ".ddl" appended. For any other extension, ".ddl" is appended to the key's
	 * string form.
	 */
	private String getDDLFileNameFromCaptureFile(CentralStoreKey capKey) throws SQLException {
		String ddlKeyString = null;
		String capKeyString = capKey.getFileName() + (capKey.hasExtension() ? "." + capKey.getKeyExtension() : "");
		int lastDot = capKeyString.lastIndexOf('.');
		if (lastDot == -1) {
			ddlKeyString = capKeyString + ".ddl";
		} else {
			String suffix = capKeyString.substring(lastDot+1);
			if(suffix.equals("") || suffix.equalsIgnoreCase("xml") || suffix.equalsIgnoreCase("pdqxml")) {
				ddlKeyString = capKeyString.substring(0, lastDot+1) + "ddl";
			}
			else 
				ddlKeyString = capKey + ".ddl";
		}
		return ddlKeyString;
	}

	private void createDLLScriptFile(String ddlFileName) throws FileNotFoundException, IOException {

		// FileWriter truncates an existing script. Each DDL statement is written followed by a
		// semicolon and CRLF.
		BufferedWriter out = new BufferedWriter(new FileWriter(ddlFileName));
		try {
			for (int i = 0; i < ddlList_.size(); i++) {
				out.write(ddlList_.get(i));
				out.write(";");
				out.write("\r\n");
				out.flush();
			}
		} finally {
			out.close();
		}

	}

	private boolean deleteDDLScriptFile(String ddlFileName){
		boolean success = (new File(ddlFileName)).delete(); 
		return success;
	}

	/**
	 * Builds a key from the capture key's string plus "_" and the version, e.g. version V1 gives
	 * "<key>_V1". A version consisting of two double-quote characters adds nothing after the
	 * underscore.
	 */
	private CentralStoreKey renameCaptureFileWithVersionAppended(CentralStoreKey xmlKey, String pkgVersion) throws SQLException {
		String fileName = xmlKey.toString() + "_";
		if (!pkgVersion.equals("\"\"")) {
			fileName += pkgVersion;
		}
		return new CentralStoreKey(fileName, null, false, null);
	}

	/**
	 * Adds the SET and SET_METHOD statements of the set at the given position to the run totals.
	 * It also counts those whose statementType element carries isSETUsedAfterConnectionInit. The
	 * position indexes the sets as they are currently in the document.
	 */
	private void updateSETStmtCounts(XmlFileHelper xmlFileHelper, int position )
	{
		ArrayList<Element> pkgNodeList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		Node pkgNode = pkgNodeList.get(position);
		Node statements = DOMUtil.getFirstChildByName(pkgNode, "statements");
		ArrayList<Element> nodeList = DOMUtil.getNodesByName(statements, "statement");

		Element stmtNode;
		Element stmtType;
		int len = nodeList.size();
		for (int i = 0; i < len; i++) {
			stmtNode = nodeList.get(i);
			stmtType = (Element) stmtNode.getElementsByTagName("statementType").item(0);

			if (stmtType.getTextContent().equals("SET") || stmtType.getTextContent().equals("SET_METHOD")) {
				totalSETStmtCount_++;
				if (stmtType.hasAttribute("isSETUsedAfterConnectionInit")) {
					totalSETUsedAfterConnectionInitAttributeCount_++;
				}
			}
		}
	}

	/**
	 * For a bindable package, checks that each bindable statement's section range ends below the
	 * next bindable statement's section number; non-bindable statements are skipped on both sides.
	 * It returns true at the first overlap. Otherwise it reports, through the optional one-element
	 * array, the last bindable statement's section number plus its reserved sections, or 0 when
	 * there is none or the number is not positive.
	 */
	private boolean checkIfSectionNumbersNotInOrder(XmlFileHelper xmlFileHelper, int position, Integer[] greatestSectionNumberUsed)
	{
		ArrayList<Element> pkgNodeList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		Node pkgNode = pkgNodeList.get(position);
		Element elem = (Element) ((Element) pkgNode).getElementsByTagName("package").item(0);
		Element statementWithHighestSectionNumber = null;

		if(elem.getAttribute("isBindable").equalsIgnoreCase("true")){
			// getElementsByTagName returns all statement descendants in document order, which is
			// the order section numbers must follow.
			NodeList nodeList = ((Element) pkgNodeList.get(position)).getElementsByTagName("statement");
			int secNumber = 0;
			int secNumberNext = 0;
			int pos = 0;

			Element secElemNext = null;
			Element secElem = null;
			String secElemBindable = null;
			String secElemNextBindable = null;

			int len = nodeList.getLength();
			for (int i = 0; i < len; i++) {
				//Get section number of current statement
				pos = i;
				secElem = (Element) nodeList.item(pos);
				if (secElem != null) {
					secElemBindable = ((Element) secElem.getElementsByTagName("statementAttributes").item(0)).getAttribute("isBindable");	

					// Non-bindable statements carry section 0 and take no part in the ordering.
					if(secElemBindable.equalsIgnoreCase("false")) {
						continue;
					}

					secNumber = Integer.parseInt(secElem.getAttribute("sectionNumber"));
					statementWithHighestSectionNumber = secElem;
				}//if

				//Get section number of next bindable statement and make sure it is not contained within section numbers used by current bindable statement
				secElemNextBindable = null;
				pos++;
				secElemNext = (Element) nodeList.item(pos);
				if (secElemNext != null) {

					secElemNextBindable =((Element) secElemNext.getElementsByTagName("statementAttributes").item(0)).getAttribute("isBindable");	

					while(secElemNext != null && secElemNextBindable.equalsIgnoreCase("false")) {
						pos++;
						secElemNext = (Element) nodeList.item(pos);
						if (secElemNext != null) {
							secElemNextBindable =((Element) secElemNext.getElementsByTagName("statementAttributes").item(0)).getAttribute("isBindable");		
						}
					}
					if(secElemNext !=null) {		
						secElemNext = (Element) nodeList.item(pos);
						secNumberNext  = Integer.parseInt(secElemNext.getAttribute("sectionNumber"));
						statementWithHighestSectionNumber = secElemNext;
						int reservedSectionCount = XmlFileHelper.countReservedSectionsReqd(secElem);
						// A statement at section n with r reserved sections occupies n to n+r, so
						// the next must be at least n+r+1. For example, section 3 reserving 2
						// needs the next at 6 or higher, and 5 is reported as out of order.
						if(secNumberNext < secNumber + reservedSectionCount + 1) return true; 
					}

				}//if
			}// for
		}// if

		// Callers validating FINAL packages pass null, since they only need the yes/no answer. On
		// an early true return the array is not filled, and fixSectionNumberOrderingIfNeeded
		// supplies the value instead.
		if (null != greatestSectionNumberUsed) {
			if (null == statementWithHighestSectionNumber) {
				greatestSectionNumberUsed[0] = 0;
			} else {
				int sectionNumber = Integer.parseInt(statementWithHighestSectionNumber.getAttribute("sectionNumber"));
				if (0 < sectionNumber) {
					int reservedSectionCount = XmlFileHelper.countReservedSectionsReqd(statementWithHighestSectionNumber);
					greatestSectionNumberUsed[0] = sectionNumber + reservedSectionCount;
				} else {
					// No positive section number was assigned.
					greatestSectionNumberUsed[0] = 0;
				}
			}
		}
		return false;	
	}

	/**
	 * Renumbers the bindable statements of a bindable package consecutively from 1, leaving room
	 * for reserved sections and recording numReservedSections; non-bindable statements get section
	 * 0. Returns the highest section used. For example, three bindable statements where the second
	 * reserves 2 get sections 1, 2 and 5, and 5 is returned. A non-bindable package, or one
	 * without bindable statements, returns 0.
	 */
	private int fixSectionNumberOrdering(XmlFileHelper xmlFileHelper, int position) {
		ArrayList<Element> statementSetNodeList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		Element statementSetElement = statementSetNodeList.get(position);
		Element packageElement = (Element) statementSetElement.getElementsByTagName("package").item(0);
		int greatestSectionNumberUsed = 0;

		if(packageElement.getAttribute("isBindable").equalsIgnoreCase("true")) {
			//Reassign section numbers first.
			int sectionNumber = 1;
			Node statements = DOMUtil.getFirstChildByName(statementSetElement, "statements");
			ArrayList<Element> nodeList = DOMUtil.getNodesByName(statements, "statement");

			int len = nodeList.size();

			for (int i = 0; i < len; i++) {
				Element secElem = null;
				String bindableStmt = null;
				secElem = nodeList.get(i);

				bindableStmt =  ((Element) secElem.getElementsByTagName("statementAttributes").item(0)).getAttribute("isBindable");

				if (secElem != null) {
					/* Reassign section numbers -
					 * Check if statement is bindable if not, set sectionNumber as 0	
					 */
					if(bindableStmt.equalsIgnoreCase("true")) {
						xmlFileHelper.setAttributeValueForNode(secElem, "sectionNumber", String.valueOf(sectionNumber++));
						int reservedSectionCount = XmlFileHelper.countReservedSectionsReqd(secElem);
						if (reservedSectionCount > 0) {
							secElem.setAttribute("numReservedSections", ""+reservedSectionCount);
							sectionNumber += reservedSectionCount;
						}
					} else {
						xmlFileHelper.setAttributeValueForNode(secElem, "sectionNumber", String.valueOf(0));
					}
				}//if

			}//for
			if (1 < sectionNumber) {
				greatestSectionNumberUsed = Math.max(greatestSectionNumberUsed, sectionNumber-1);
			}
		}//if
		return greatestSectionNumberUsed;
	}


	private boolean checkPackageNameDuplication(XmlFileHelper xmlFileHelper, String pkgName, int position) {
		//Check whether package name being used is already in use in the file or not.
		//Method returns true if a later statement set uses the same package name else it returns false.
		ArrayList<Element> stmtNodeList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		// Only later sets are searched, so each duplicate pair is reported once, from the earlier
		// set's position.
		int len = stmtNodeList.size();
		for (int j = position+1; j < len; j++) {
			Element currStmtSet = stmtNodeList.get(j);
			Element pkgNode = DOMUtil.getFirstChildByName(currStmtSet, "package");
			String pkgNodeName = pkgNode.getAttribute("name");
			if (pkgNodeName.equals(pkgName)) {
				return true;
			}
		}
		return false;
	}

	private void checkForPackageNameDuplicationAndLogMessage(XmlFileHelper xmlFileHelper, String pkgName, int position, PrintWriter printWriter) {
		//Check whether package name being used is already in use in the file or not.
		boolean dupPkg = checkPackageNameDuplication(xmlFileHelper, pkgName, position);
		if (dupPkg) {
			printWriter.println(Messages.getText("MSG_DUPLICATE_PACKAGE_NAME", pkgName));			
			WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_DUPLICATE_PACKAGE_NAME", pkgName), 10694, this.getClass(), "checkForPackageNameDuplicationAndLogMessage");
		}
	}

	/**
	 * For every updatable cursor query in the set at the position, scans all statements of all
	 * other sets for the same cursorName and for a referencedQuery equal to the query's key. The
	 * flags accumulate over all cursors of the set. Any duplicate name makes the result false and
	 * prints a warning; otherwise, any reference from another set makes it true.
	 */
	private boolean checkForCursorReferences(XmlFileHelper xmlFileHelper, int position, PrintWriter printWriter) {
		// Returns true if a cursor declared in this package is referenced from other packages and not declared again there.
		ArrayList<Element> nodeSetList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		String cursorName = null;
		boolean dupDeclareFound = false;
		boolean cursorRefFound = false;
		String dupCursorName = null;

		Node statements = DOMUtil.getFirstChildByName(nodeSetList.get(position), "statements");
		ArrayList<Element> stmtNodeList = DOMUtil.getNodesByName(statements, "statement");

		int len = stmtNodeList.size();
		for (int i=0; i < len; i++) {
			Node stmtNode = stmtNodeList.get(i);
			cursorName = XmlFileHelper.getUpdatableCursorName(stmtNode);
			if (cursorName != null) {
				SqlStatementKey stmtKey = MergeImpl.getStmtKey((Element) stmtNode);
				String refQueryValue = stmtKey.toString();
				//Look at each statement in every other package for cursors referenced by positionedUpdateCursor.
				int nodeSetLen = nodeSetList.size();
				for (int j=0; j < nodeSetLen; j++) {
					if (j != position) {
						Node otherStmts = DOMUtil.getFirstChildByName(nodeSetList.get(j), "statements");
						ArrayList<Element> otherStmtList = DOMUtil.getNodesByName(otherStmts, "statement");
						int otherStmtlen = otherStmtList.size();
						for (int k=0; k < otherStmtlen; k++) {
							Node otherStmtNode = otherStmtList.get(k);
							Element stmtAttribute = (Element) ((Element) otherStmtNode).getElementsByTagName("statementAttributes").item(0);
							if (stmtAttribute.hasAttribute("cursorName")) {
								if (stmtAttribute.getAttribute("cursorName").equals(cursorName)) {
									  dupDeclareFound = true;
									  dupCursorName = cursorName;
								}
							}
							if (checkForReferencedQueryAttribute(otherStmtNode, refQueryValue)) {
								 cursorRefFound = true;
							}
						}
					}
				}
			}
		}

		if(!dupDeclareFound && cursorRefFound) return true;

		if(dupDeclareFound) {
			printWriter.println(Messages.getText("MSG_DUPLICATE_CURSOR_NAME_IN_OTHER_PKG", dupCursorName));
			WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_DUPLICATE_CURSOR_NAME_IN_OTHER_PKG", dupCursorName), 10695, this.getClass(), "checkForCursorReferences");	
		}

		return false;
	}

	/**
	 * Moves every statement in other sets whose referencedQuery names one of this set's cursor
	 * queries into this set's statements element. Cursor names that another set also declares are
	 * skipped. Names found declared elsewhere accumulate in cursorList for the rest of the call,
	 * and for them the duplicate warning is issued for each statement scanned in the other sets.
	 */
	private void fixCursorReferences(XmlFileHelper xmlFileHelper, int position, PrintWriter printWriter) {
		ArrayList<Element> nodeSetList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		String cursorName = null;
		List<String> cursorList = new ArrayList<String>();

		Node statements = DOMUtil.getFirstChildByName(nodeSetList.get(position), "statements");
		ArrayList<Element> stmtNodeList = DOMUtil.getNodesByName(statements, "statement");

		int len = stmtNodeList.size();
		for (int i=0; i < len; i++) {
			Node stmtNode = stmtNodeList.get(i);
			cursorName = XmlFileHelper.getUpdatableCursorName(stmtNode);
			if (cursorName != null) {
				SqlStatementKey stmtKey = MergeImpl.getStmtKey((Element) stmtNode);
				String refQueryValue = stmtKey.toString();
				//Look at each statement in every other package for cursors referenced by positionedUpdateCursor.
				int nodeLen = nodeSetList.size();
				for (int j=0; j < nodeLen; j++) {
					if (j != position) {
						NodeList otherStmtList = nodeSetList.get(j).getElementsByTagName("statement");
						for (int k=0; k < otherStmtList.getLength(); k++) {
							Node otherStmtNode = otherStmtList.item(k);
							Element stmtAttribute = (Element) ((Element) otherStmtNode).getElementsByTagName("statementAttributes").item(0);
							if (stmtAttribute.hasAttribute("cursorName")) {
								if (stmtAttribute.getAttribute("cursorName").equals(cursorName)) {
									cursorList.add(cursorName);
								}
							}
						}
					}
				}

				for (int j=0; j < nodeLen; j++) {
					if (j != position) {
						NodeList otherStmtList = nodeSetList.get(j).getElementsByTagName("statement");
						for (int k=0; k < otherStmtList.getLength(); k++) {
							Element otherStmt = (Element) otherStmtList.item(k);
							//check for reference
							if (checkForReferencedQueryAttribute(otherStmt, refQueryValue) && !cursorList.contains(cursorName)) {
								//move cursorUpdate statement statement to the correct package statements
								statements.appendChild(otherStmt);
								// appendChild detaches the node from its old parent, and the
								// NodeList from getElementsByTagName is live, so the index steps
								// back to avoid skipping the next statement.
								k--;
							}
							// If the cursor is already in the cursor list, there was a duplication problem
							if (cursorList.contains(cursorName)) {
								printWriter.println(Messages.getText("MSG_DUPLICATE_CURSOR_NAME_IN_OTHER_PKG", cursorName));
								WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_DUPLICATE_CURSOR_NAME_IN_OTHER_PKG", cursorName), 10696, this.getClass(), "fixCursorReferences");	
							}
						}
					}
				}			
			}
		}
	}

	/**
	 * Moves references only when checkForCursorReferences reports them, and returns whether the
	 * document changed so the caller can assign a new consistency token.
	 */
	private boolean fixCursorReferencesIfNeeded(XmlFileHelper xmlFileHelper, int position, PrintWriter printWriter) {
		boolean curRef = checkForCursorReferences(xmlFileHelper, position, printWriter); 
		boolean changeMade = false;
		if (curRef) {
			fixCursorReferences(xmlFileHelper, position, printWriter);
			changeMade = true;
		}

		return changeMade;
	}

	/**
	 * Renumbers only when the order check fails, in which case the out-array receives the
	 * renumbered maximum; otherwise the check itself has filled it.
	 */
	private boolean fixSectionNumberOrderingIfNeeded(XmlFileHelper xmlFileHelper, int position, Integer[] greatestSectionNumberUsed) {
		boolean secNumNotInOrder = checkIfSectionNumbersNotInOrder(xmlFileHelper, position, greatestSectionNumberUsed);
		boolean changeMade = false;
		if (secNumNotInOrder) {
			greatestSectionNumberUsed[0] = fixSectionNumberOrdering(xmlFileHelper, position);
			changeMade = true;
		}
		return changeMade;
	}

	/**
	 * Looks up the set at the position among the document's current statement sets and delegates;
	 * the returned token feeds the package version.
	 */
	private long assignNewConsistencyTokenAndSetGreatestSectionNumberUsed(XmlFileHelper xmlFileHelper, int position, Integer greatestSectionNumberUsedPassedIn) {
		ArrayList<Element> statementSetList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		Element statementSetElement = statementSetList.get(position);
		return XmlFileHelper.assignNewConsistencyTokenAndSetGreatestSectionNumberUsed(xmlFileHelper, statementSetElement, greatestSectionNumberUsedPassedIn);
	}

	/**
	 * Validates named FINAL sets without changing them. It lists each package and adds its SET
	 * counts. It throws when section numbers overlap or when another package references its
	 * cursors. It only warns about SQL older than the cutoff and about statements whose special
	 * register values would change grouping. Unnamed FINAL sets are skipped here and handled with
	 * the other unnamed sets.
	 */
	private void validatePackagesWithConfigureStatusFinal(XmlFileHelper xmlFileHelper, CentralStoreKey xmlCapKey, ArtifactOptionsSet artifactOptionsSet, PrintWriter printWriter) throws SQLException {
		ArrayList<Element> stmtSetList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		int len = stmtSetList.size();
		boolean msgPrinted = false;
		int pkgCount = 1;
		
		for (int i = 0; i < len; i++) {
			Node pkgNodeList = stmtSetList.get(i); 

			ConfigureStatusValues configureStatus = ConfigureStatusValues.getValueOf(((Element) pkgNodeList).getAttribute("configureStatus"));

			Element elem = DOMUtil.getFirstChildByName(pkgNodeList, "package");
			String pkgName =  elem.getAttribute("name");

			if(ConfigureStatusValues.FINAL == configureStatus && pkgName != null && !pkgName.matches("\\s*")) {
				if(!msgPrinted) {
					printWriter.println(Messages.getText("MSG_PKG_LIST"));
				}
				msgPrinted = true;
				//Package is configured. No changes made to this package anymore. Only validate it.
				printWriter.println(pkgCount+") Package "+pkgName);
				pkgCount++;
				updateSETStmtCounts(xmlFileHelper, i);
				if (checkIfSectionNumbersNotInOrder(xmlFileHelper, i, null)) {
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_SECTION_NUMBERS_NOT_IN_ORDER", pkgName),null,10697);
				}
				if (checkForCursorReferences(xmlFileHelper, i, printWriter)) {
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_CURSOR_REFERENCE_IN_OTHER_PACKAGES", pkgName),null,10699);
				}
				if (removeInactiveSQLBefore_ != null) {
					checkIfUnusedSQLPresent(xmlFileHelper, i, printWriter);
				}
				if (groupSqlBySpecialRegisters_ == true) {
					ArrayList<Element> srStmtList = DOMUtil.getNodesByName(DOMUtil.getFirstChildByName(pkgNodeList, "statements"), "statement");
					for (int k = 0; k < srStmtList.size(); k++) {
						boolean srValChangeNeeded = checkIfSRValueChangeNeeded(srStmtList.get(k));
						if (srValChangeNeeded == true) {
							String stmtText = srStmtList.get(k).getElementsByTagName("prepareSql").item(0).getTextContent();
							printWriter.println(Messages.getText("MSG_SR_GROUPING_NEEDED", stmtText)); 	
							WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_SR_GROUPING_NEEDED", stmtText), 10846, this.getClass(), "validatePackagesWithConfigureStatusFinal");					
						}
					}
				}
			}
		}//for
	}

	/**
	 * Merges base and incremental special register values, and row-parameter attributes, for every
	 * statement in the set. Returns true when any statement's special register values changed.
	 */
	private boolean mergeSRValuesInAllStmts(XmlFileHelper xmlFileHelper, int pos) {
		boolean changeDone = false;
		ArrayList<Element> stmtSetList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		Node pkgNodeList = stmtSetList.get(pos);
		Node statements = DOMUtil.getFirstChildByName(pkgNodeList, "statements");
		ArrayList<Element> nodeList = DOMUtil.getNodesByName(statements, "statement");
		int numStmts = nodeList.size(); 

		for (int i = 0; i < numStmts; i++) {
			Element currStmt = nodeList.get(i);

			changeDone |= mergeStmtAttr(currStmt);
		} //for 

		return changeDone;
	}

	/**
	 * Removes from the set every statement that no longer matches the set's
	 * SQLGroupedBySpecialRegisters group, after addStmtToSRList has parked it in a bucket.
	 * configureUnnamedPackages later returns parked statements to statementList_ through
	 * addStmtsToStmtList, so they land in new packages. Removal runs after the scan so the list
	 * being walked is not altered.
	 */
	private boolean moveStmtsIfNeeded(XmlFileHelper xmlFileHelper, int pos, String groupAttr) {
		boolean moveDone = false;
		ArrayList<Element> stmtSetList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		Node stmtsNode = DOMUtil.getFirstChildByName(stmtSetList.get(pos), "statements");
		ArrayList<Element> nodeList = DOMUtil.getNodesByName(stmtsNode, "statement");
		int numStmts = nodeList.size(); 

		//collect statements that no longer fit the special register group of the current package
		List<Element> extraStmtList = new ArrayList<Element>();
		for (int i = 0; i < numStmts; i++) {
			Element currStmt = nodeList.get(i);
			boolean addToExtraStmtList = addStmtToSRList(currStmt, xmlFileHelper, groupAttr);
			if(addToExtraStmtList == true) {
				extraStmtList.add(currStmt);
				moveDone = true;
			}
		} //for 

		if(! extraStmtList.isEmpty()) {
			for(int i = 0; i < extraStmtList.size(); i++) {
				stmtsNode.removeChild(extraStmtList.get(i));
			}
		}	

		return moveDone;	
	}

	/**
	 * Handles named AUTO sets. It counts SET statements, drops statements older than the cutoff
	 * and merges special register values; when grouping is on and values changed, it moves
	 * mismatched statements out. It also repairs cross-package cursor references and overlapping
	 * section numbers. A new consistency token is assigned only if the move, cursor or section
	 * steps changed something, so an untouched package keeps its token.
	 */
	private void validatePackagesWithConfigureStatusAuto(XmlFileHelper xmlFileHelper, PrintWriter printWriter) throws SQLException, IOException, PrivilegedActionException {
		ArrayList<Element> stmtSetList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		int len = stmtSetList.size();

		for (int i = 0; i < len; i++) {
			boolean changeMade = false;
			Node pkgNodeList = stmtSetList.get(i);
			ConfigureStatusValues configureStatus = ConfigureStatusValues.getValueOf(((Element) pkgNodeList).getAttribute("configureStatus"));
			Element pkgElem = DOMUtil.getFirstChildByName(pkgNodeList, "package");
			String pkgName = pkgElem.getAttribute("name");
			if(ConfigureStatusValues.AUTO == configureStatus && pkgName != null && !pkgName.matches("\\s*")) {
				updateSETStmtCounts(xmlFileHelper, i);

				if (removeInactiveSQLBefore_ != null) {
					removeUnusedStmts(pkgNodeList, printWriter); 
				}

				// Merge values for special Registers
				String groupAttr = pkgElem.getAttribute("SQLGroupedBySpecialRegisters");
				boolean srMergeDone = false;
				srMergeDone = mergeSRValuesInAllStmts(xmlFileHelper, i);
				// Three cases. If the package was grouped but the option is off, the grouping
				// stays and a message says so. If the package was grouped and the option is on,
				// mismatched statements move out. If the option is on but the package was never
				// grouped, nothing moves and a message says so.
				if (groupAttr.length() > 0 && groupSqlBySpecialRegisters_ == false) {
					printWriter.println(Messages.getText("MSG_SR_GROUPING_DONE"));
					WarningFactory.createPureQueryWarningForToolsLogOnly(
							Messages.getText("MSG_SR_GROUPING_DONE"),
							10847, this.getClass(),
							"validatePackagesWithConfigureStatusAuto");
				} else if (groupAttr.length() > 0 && groupSqlBySpecialRegisters_ == true) {
					// Move stmt to correct package according to new sr value
					if(srMergeDone == true) {
						changeMade |= moveStmtsIfNeeded(xmlFileHelper, i, groupAttr); 
					}
				} else if (groupAttr.length() == 0 && groupSqlBySpecialRegisters_ == true) {
					// print MSG saying had the option been set to true there would have been change 
					printWriter.println(Messages.getText("MSG_SR_GROUPING_NOT_DONE", pkgName));
					WarningFactory.createPureQueryWarningForToolsLogOnly(
							Messages.getText("MSG_SR_GROUPING_NOT_DONE", pkgName),
							10871, this.getClass(),
							"validatePackagesWithConfigureStatusAuto");
				}

				//Check that cursorName and positionedUpdateCursor pair are in file
				changeMade |= fixCursorReferencesIfNeeded(xmlFileHelper, i, printWriter);
				// The array starts with null and is filled by the section check or by the
				// renumbering before it is read.
				Integer[] greatestSectionNumberUsed = {null};
				changeMade |= fixSectionNumberOrderingIfNeeded(xmlFileHelper, i, greatestSectionNumberUsed);
				if (changeMade) {
					assignNewConsistencyTokenAndSetGreatestSectionNumberUsed(xmlFileHelper, i, greatestSectionNumberUsed[0]);
				}

				//Package is configured. Set config status to FINAL
				if (setPostStatusOfAllPkgs_ != null && setPostStatusOfAllPkgs_.equalsIgnoreCase("FINAL")) { 
					((Element) pkgNodeList).setAttribute("configureStatus", "FINAL");
				}
			}
		}//for
	}

	/**
	 * Rebuilds named REQUIRED sets unconditionally. Cursor references are moved in before
	 * renumbering, so moved statements get sections. The consistency token is assigned after
	 * renumbering and before the version, so the version can be derived from it. DDL marking,
	 * collection, isolation and version options are then applied. The set finally becomes AUTO, or
	 * FINAL with the post-status option; this pass runs after the AUTO pass, so no set is handled
	 * twice.
	 */
	private void validatePackagesWithConfigureStatusRequired(XmlFileHelper xmlFileHelper, CentralStoreKey xmlCapKey, ArtifactOptionsSet artifactOptionsSet, PrintWriter printWriter) throws SQLException, IOException, PrivilegedActionException {
		//Fix section numbers that are out of order

		ArrayList<Element> stmtSetList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		int len = stmtSetList.size();

		for (int i = 0; i < len; i++) {	
			Node pkgNodeList = stmtSetList.get(i); 
			ConfigureStatusValues configureStatus = ConfigureStatusValues.getValueOf(((Element) pkgNodeList).getAttribute("configureStatus"));

			Element elem = DOMUtil.getFirstChildByName(pkgNodeList, "package");
			String pkgName =  elem.getAttribute("name");

			if (ConfigureStatusValues.REQUIRED == configureStatus && pkgName != null && !pkgName.matches("\\s*")) {
				updateSETStmtCounts(xmlFileHelper, i);

				if (removeInactiveSQLBefore_ != null) {
					removeUnusedStmts(pkgNodeList, printWriter); 
				}

				fixCursorReferences(xmlFileHelper, i, printWriter);
				int greatestSectionNumberUsed = fixSectionNumberOrdering(xmlFileHelper, i);

				//Merge the incr and base SRs
				String groupAttr = elem.getAttribute("SQLGroupedBySpecialRegisters");
				mergeSRValuesInAllStmts(xmlFileHelper, i);
				if (groupAttr.length() > 0 && groupSqlBySpecialRegisters_ == false) {
					printWriter.println(Messages.getText("MSG_SR_GROUPING_DONE"));	
					WarningFactory.createPureQueryWarningForToolsLogOnly(
							Messages.getText("MSG_SR_GROUPING_DONE"),
							10848, this.getClass(),
							"validatePackagesWithConfigureStatusRequired");
				} else if (groupAttr.length() > 0 && groupSqlBySpecialRegisters_ == true) {
					moveStmtsIfNeeded(xmlFileHelper, i, groupAttr); 
				} else if (groupAttr.length() == 0 && groupSqlBySpecialRegisters_ == true) {
					// print MSG saying had the option been set to true there would have been change
					printWriter.println(Messages.getText("MSG_SR_GROUPING_NOT_DONE", pkgName));
					WarningFactory.createPureQueryWarningForToolsLogOnly(
							Messages.getText("MSG_SR_GROUPING_NOT_DONE", pkgName),
							10872, this.getClass(),
							"validatePackagesWithConfigureStatusRequired");
				}

				// assign consistency token
				long conToken = assignNewConsistencyTokenAndSetGreatestSectionNumberUsed(xmlFileHelper, i, greatestSectionNumberUsed);

				//For a DDL package, mark the package and all its statements as bindable or not
				//according to the markDDLForBind option, if it is specified

				String isDDL = elem.getAttribute("isDDLPackage");
				if(isDDL.equalsIgnoreCase("true") && markDDL_ != null){
					elem.setAttribute("isBindable", markDDL_);

					ArrayList<Element> stmtList = DOMUtil.getNodesByName(pkgNodeList, "statement");
					int stmtListLen = stmtList.size();
					Element currStmt = null;
					for(int j=0; j<stmtListLen; j++){
						currStmt = stmtList.get(j);
						Element stmtAttr = (Element) currStmt.getElementsByTagName("statementAttributes").item(0);
						stmtAttr.setAttribute("isBindable",markDDL_);						
					}
				}

				// collection id change
				if (collectionNameGiven_ != null && elem.getAttribute("isBindable").equalsIgnoreCase("true")) {
					xmlFileHelper.setAttributeValueForNode(elem, "collection", collectionName_);
				}	

				if (forceSingleBindIsolation_ != null && forceSingleBindIsolation_.equalsIgnoreCase("true")) {	
					xmlFileHelper.setAttributeValueForNode(elem, "forceSingleBindIsolation", forceSingleBindIsolation_);
				}
				else if(forceSingleBindIsolation_ != null && forceSingleBindIsolation_.equalsIgnoreCase("false")) {
					elem.removeAttribute("forceSingleBindIsolation");
				}

				if(pkgVersion_ != null && elem.getAttribute("isBindable").equalsIgnoreCase("true")) {
					String pkgVer =  StatementUtilities.getPackageVersion(pkgVersion_,conToken);
					if (pkgVer != null) {
						xmlFileHelper.setAttributeValueForNode(elem, "version", pkgVer);
					}
				} 
				if (setPostStatusOfAllPkgs_ != null && setPostStatusOfAllPkgs_.equalsIgnoreCase("FINAL")) {
					//Package is configured. Set config status to FINAL
					((Element) pkgNodeList).setAttribute("configureStatus", "FINAL");
				} else {
					((Element) pkgNodeList).setAttribute("configureStatus", "AUTO");
				}
			}
		}//for
	}

	/**
	 * Tells whether a statement no longer fits the package group groupAttr and, if so, parks it in
	 * the matching bucket (DDL or not). No values fits only NO_SRINFO; one value does not fit
	 * NO_SRINFO or MULTI_SRINFO; several comma-separated values fit only MULTI_SRINFO. Example: in
	 * a NO_SRINFO package, a statement with value "A" goes to the one-value bucket under "A".
	 */
	private boolean addStmtToSRList(Element elem, XmlFileHelper xmlFileHelper, String groupAttr) {
		boolean moveDone = false;
		boolean isDDLStmt= false;
		String specialRegVal = null;

		if ( ((Element) elem.getElementsByTagName("statementAttributes").item(0)).hasAttribute("specialRegValuesUsed") ){
			specialRegVal = ((Element) elem.getElementsByTagName("statementAttributes").item(0)).getAttribute("specialRegValuesUsed");
		}

		String sqlType = ((Element)elem.getElementsByTagName("statementType").item(0)).getTextContent();
		if(StaticProfileCaptureHelper.isDDLStatementTag(sqlType)){
			isDDLStmt = true;
		}	

		//Put them in the correct lists based on values		
		if ( (specialRegVal == null || specialRegVal.matches("\\s*")) && (!groupAttr.equals("NO_SRINFO")) ) {
			if(isDDLStmt){
				zeroDDLSpecialRegStmtList_.add(elem);
			} else {
				zeroSpecialRegStmtList_.add(elem);
			}
			moveDone = true;
		}

		if ( specialRegVal != null && specialRegVal.indexOf(',') == -1 && ( groupAttr.equals("NO_SRINFO") || groupAttr.equals("MULTI_SRINFO")) ) {
			if(isDDLStmt){
				oneDDLSpecialRegStmtList_.put(elem, specialRegVal);
			}else{
				oneSpecialRegStmtList_.put(elem, specialRegVal);
			}
			moveDone = true;
		} 

		if ( (specialRegVal != null && specialRegVal.indexOf(',') != -1 &&  !groupAttr.equals("MULTI_SRINFO"))) {
			if(isDDLStmt){
				multipleDDLSpecialRegStmtList_.add(elem);
			} else {
				multipleSpecialRegStmtList_.add(elem);
			}
			moveDone = true;
		} 

		return moveDone;
	}


	/**
	 * Merges two comma-separated value lists into one sorted list without duplicates. Example:
	 * "B,A" and "A,C" give "B,A,A,C", sorted A,A,B,C, returned as "A,B,C". String.split drops
	 * trailing empty tokens, so "A" with an empty second list gives "A".
	 */
	public static String getSRValuesUsedAttr(String baseSRVal, String baseIncrSRVal){
		//Merge unique values from both SR strings, sorted and comma separated
		String unique ="", mergeSRVal ;

		baseSRVal = baseSRVal + ",";
		mergeSRVal = baseSRVal.concat(baseIncrSRVal);

		String [] tokens = mergeSRVal.split(",");
		Arrays.sort(tokens);

		for(int i=0; i<tokens.length; i++) {
			if (i > 0 && tokens[i].equals(tokens[i-1])) {
				continue;
			}else { 
				if (unique.length() > 0)
					unique= unique + "," + tokens[i];
				else
					unique = tokens[i];
			}
		}
		return unique;
	}

	/**
	 * Folds incremental special register values into specialRegValuesUsed, and the multi-row
	 * indicator into parameterType. Returns true only when special register values were rewritten;
	 * the parameter changes do not count.
	 */
	private boolean mergeStmtAttr(Element elem) {
		String specialRegVal = null;
		String incrSpecialRegVal = null;
		String mriInd = null;
		String paramType = null;
		boolean mergeSRValDone = false;

		if ( ((Element) elem.getElementsByTagName("statementAttributes").item(0)).hasAttribute("specialRegValuesUsed")) {
			specialRegVal = ((Element) elem.getElementsByTagName("statementAttributes").item(0)).getAttribute("specialRegValuesUsed");
		}

		if ( ((Element) elem.getElementsByTagName("statementAttributes").item(0)).hasAttribute("incrementalSpecialRegValuesUsed")){
			incrSpecialRegVal = ((Element) elem.getElementsByTagName("statementAttributes").item(0)).getAttribute("incrementalSpecialRegValuesUsed");
		}

		if ( ((Element) elem.getElementsByTagName("statementAttributes").item(0)).hasAttribute("mriIndicator")){
			mriInd = ((Element) elem.getElementsByTagName("statementAttributes").item(0)).getAttribute("mriIndicator");
		}

		if ( ((Element) elem.getElementsByTagName("statementAttributes").item(0)).hasAttribute("parameterType")){
			paramType = ((Element) elem.getElementsByTagName("statementAttributes").item(0)).getAttribute("parameterType");
		}

		// Merge base and incremental SR values
		if ( (specialRegVal != null) && (!specialRegVal.matches("\\s*")) || (incrSpecialRegVal == null) ) {
			if(specialRegVal != null && incrSpecialRegVal != null ) {
				specialRegVal = getSRValuesUsedAttr(specialRegVal, incrSpecialRegVal);
				((Element) elem.getElementsByTagName("statementAttributes").item(0)).setAttribute("specialRegValuesUsed", specialRegVal);
				((Element) elem.getElementsByTagName("statementAttributes").item(0)).removeAttribute("incrementalSpecialRegValuesUsed");
				mergeSRValDone = true;
			}
		} else {
			// no base SR values, take the incremental values
			((Element) elem.getElementsByTagName("statementAttributes").item(0)).setAttribute("specialRegValuesUsed", incrSpecialRegVal);
			((Element) elem.getElementsByTagName("statementAttributes").item(0)).removeAttribute("incrementalSpecialRegValuesUsed");
			mergeSRValDone = true;		
		}

		// Merge paramType and mri values
		if ( ( (paramType == null) || (paramType.equals("SINGLE_ROW_PARAMETERS")) ) && ((mriInd != null) && (mriInd.equals("true"))) ) {
			((Element) elem.getElementsByTagName("statementAttributes").item(0)).setAttribute("parameterType", "MULTI_ROW_PARAMETERS");
			((Element) elem.getElementsByTagName("statementAttributes").item(0)).removeAttribute("mriIndicator");	
			// Switching to multi-row parameters can need reserved sections, so the count is
			// recomputed and stored on the statement.
			int reservedSectionCount = XmlFileHelper.countReservedSectionsReqd(elem);
			if (reservedSectionCount > 0) {
				elem.setAttribute("numReservedSections", ""+reservedSectionCount);
			}
		} else if ( (paramType != null) && (paramType.equals("MULTI_ROW_PARAMETERS")) && (mriInd != null)) {
			((Element) elem.getElementsByTagName("statementAttributes").item(0)).removeAttribute("mriIndicator");
		}

		return mergeSRValDone;
	}

	/**
	 * Predicts whether merging and regrouping would change the statement's group, for FINAL
	 * packages that are only reported. True when either list holds several values, or when base
	 * values are missing or blank and a single incremental value exists. Examples: base "A" with
	 * no incremental gives false; base "A,B" gives true; no base with incremental "C" gives true.
	 */
	private boolean checkIfSRValueChangeNeeded(Element elem) {
		String specialRegVal = null;
		String incrSpecialRegVal = null;
		boolean changeNeeded = false;
		Element stmtAttr = null;
		Element incrStmtAttr = null;

		stmtAttr  = (Element) elem.getElementsByTagName("statementAttributes").item(0);
		if ( (stmtAttr != null) && stmtAttr.hasAttribute("specialRegValuesUsed") ) {
			specialRegVal = ((Element) elem.getElementsByTagName("statementAttributes").item(0)).getAttribute("specialRegValuesUsed");
		}

		incrStmtAttr = (Element)elem.getElementsByTagName("statementAttributes").item(0);
		if ((incrStmtAttr != null) && incrStmtAttr.hasAttribute("incrementalSpecialRegValuesUsed")) {
			incrSpecialRegVal = ((Element) elem.getElementsByTagName("statementAttributes").item(0)).getAttribute("incrementalSpecialRegValuesUsed");
		}

		//Check if attribute needs to be changed
		if ( ( (specialRegVal != null) && (!specialRegVal.matches("\\s*")) ) || (incrSpecialRegVal == null) || (incrSpecialRegVal.indexOf(',') != -1) ) {
			if ( (specialRegVal != null) && (specialRegVal.indexOf(',') != -1) || (incrSpecialRegVal != null) && (incrSpecialRegVal.indexOf(',') != -1) ) {
				changeNeeded = true;
			}
		} else {
			// only a single incremental SR value is present
			changeNeeded = true;		
		}

		return changeNeeded;	
	}

	/**
	 * For FINAL packages, only warns about statements last used strictly before the cutoff;
	 * nothing is removed. XMLGregorianCalendar.compare returns a negative value only for LESSER,
	 * so statements with an indeterminate order are not reported.
	 */
	private void checkIfUnusedSQLPresent(XmlFileHelper xmlFileHelper, int pos, PrintWriter printWriter) {
		ArrayList<Element> stmtSetList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		Node stmtsNode = DOMUtil.getFirstChildByName(stmtSetList.get(pos), "statements");

		ArrayList<Element> nodeList = DOMUtil.getNodesByName(stmtsNode, "statement");
		int nodeLen = nodeList.size(); 

		for (int i = 0; i < nodeLen ; i++) {
			Element currStmt = nodeList.get(i);
			String stmtText = currStmt.getElementsByTagName("prepareSql").item(0).getTextContent(); 
			Element stmtStat = (Element)currStmt.getElementsByTagName("captureStatistics").item(0);

			String lastUsedTime = null;
			if ( stmtStat.getElementsByTagName("lastUsedTimestamp").item(0) != null)
				lastUsedTime = stmtStat.getElementsByTagName("lastUsedTimestamp").item(0).getTextContent();

			if ( (lastUsedTime != null) && (removeInactiveSQLBefore_ != null) ) {
				XMLGregorianCalendar lastUsedDate = XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(lastUsedTime);
				XMLGregorianCalendar givenDate    = XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(removeInactiveSQLBefore_); 

				if (lastUsedDate.compare(givenDate) < 0 ) {
					printWriter.println(Messages.getText("MSG_OLD_SQL_CANNOT_BE_REMOVED", stmtText));
					WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_OLD_SQL_CANNOT_BE_REMOVED", stmtText), 10849, this.getClass(), "checkIfUnusedSQLPresent");
				}
			}
		}
	}

	/**
	 * Removes the statements of a set last used strictly before the cutoff. Statements without
	 * lastUsedTimestamp are kept. An updatable cursor query is kept, with a message naming it,
	 * when any positioned update in the file that references its key was used after the cutoff.
	 * Other old statements, including positioned updates themselves, are removed. Removals happen
	 * after the scan, and with show-details each removed text is printed.
	 */
	private boolean removeUnusedStmts(Node stmtSetNode, PrintWriter printWriter) {
		boolean sqlRemoved = false;
		List<Element> extraStmtList = new ArrayList<Element>();

		Node stmtsNode = DOMUtil.getFirstChildByName(stmtSetNode, "statements");
		ArrayList<Element> nodeList = DOMUtil.getNodesByName(stmtsNode, "statement");
		int numStmts = nodeList.size(); 
		int numPosStmts = posUpdateStmtsInFile_.size();
		XMLGregorianCalendar lastUsedDate = null;
		XMLGregorianCalendar givenDate = null; 
		if (removeInactiveSQLBefore_ != null)
			givenDate = XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(removeInactiveSQLBefore_);

		for (int i = 0; i < numStmts; i++) {
			Element currStmt = nodeList.get(i);

			Element stmtStat = (Element)currStmt.getElementsByTagName("captureStatistics").item(0);

			String lastUsedTime = null;
			if ( stmtStat.getElementsByTagName("lastUsedTimestamp").item(0) != null) {
				lastUsedTime = stmtStat.getElementsByTagName("lastUsedTimestamp").item(0).getTextContent();
			}

			if ( (lastUsedTime != null) && (removeInactiveSQLBefore_ != null) ) { 
				lastUsedDate = XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(lastUsedTime);

				if ((removeInactiveSQLBefore_ != null || !removeInactiveSQLBefore_.matches("\\s*")) && lastUsedDate != null && lastUsedDate.compare(givenDate) < 0) {
					String cursorName = XmlFileHelper.getUpdatableCursorName(currStmt);
					if (cursorName != null && (!isStmtWithRefQueryAttr(currStmt))) { //updatable cursor that is not itself a positioned update statement
						//  Get all updatable cursor statements list for current statement
						if (cursorName != null) {
							boolean laterPosStmtFound = false;
							SqlStatementKey stmtKey = MergeImpl.getStmtKey(currStmt);
							String refQueryValue = stmtKey.toString();

							for (int j = 0; j < numPosStmts; j++) {
								Element posStmt = posUpdateStmtsInFile_.get(j);

								if (checkForReferencedQueryAttribute(posStmt, refQueryValue)) {
									Element posStmtStat = (Element)posStmt.getElementsByTagName("captureStatistics").item(0);

									String posLastUsedTime = null;
									if ( posStmtStat.getElementsByTagName("lastUsedTimestamp").item(0) != null)
										posLastUsedTime = posStmtStat.getElementsByTagName("lastUsedTimestamp").item(0).getTextContent();
									if (posLastUsedTime != null) {
										XMLGregorianCalendar posLastUsedDate = XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(posLastUsedTime);

										if (!laterPosStmtFound && posLastUsedDate != null && posLastUsedDate.compare(givenDate) > 0) {
											laterPosStmtFound = true;
											String stmtText = ((Element) currStmt.getElementsByTagName("prepareSql").item(0)).getTextContent();
											printWriter.println(Messages.getText("MSG_MERGE_LATER_POSUPDATE_FOUND", stmtText));
											WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_MERGE_LATER_POSUPDATE_FOUND", stmtText), 10873, this.getClass(), "removeUnusedStmts");
										}
									}
								}
							}
							if (!laterPosStmtFound) {		
								extraStmtList.add(currStmt);
								sqlRemoved = true;
							}
						}
					} else {   
						extraStmtList.add(currStmt);
						sqlRemoved = true;
					}
				}// if stmt is not recently used
			} //if
		}//for 

		if (!extraStmtList.isEmpty()) {
			for (int ii = 0; ii < extraStmtList.size(); ii++) {
				stmtsNode.removeChild(extraStmtList.get(ii));
				if (showDetails_) {
					String stmtText = (extraStmtList.get(ii)).getElementsByTagName("prepareSql").item(0).getTextContent();
					printWriter.println(Messages.getText("MSG_STMT_REMOVED", stmtText));	
				}
			}
		}//if

		return sqlRemoved;
	}

	/**
	 * Creates an empty bindable statementSet and appends it to the document root. Its package
	 * carries an empty version, collection NULLID, isDDLPackage false and the optional grouping
	 * tags. It receives a consistency token with greatest section 0 but no name yet;
	 * setisBindableAndSectionNumberAndConsistencyTokenForNewStmts names it later.
	 */
	private Element initBindableStmtSet(XmlFileHelper xmlFileHelper, String numOfSRs, String token) {
		Element statementSet = xmlFileHelper.getXmlDocument().createElement("statementSet");
		if(setPostStatusOfAllPkgs_ != null && setPostStatusOfAllPkgs_.equalsIgnoreCase("FINAL") ){
			statementSet.setAttribute("configureStatus", "FINAL");
		} else {
			statementSet.setAttribute("configureStatus", "AUTO");
		}

		Element packageElement = xmlFileHelper.getXmlDocument().createElement("package");
		Element stmtsElem = xmlFileHelper.getXmlDocument().createElement("statements");

		packageElement.setAttribute("version", "");
		packageElement.setAttribute("collection", "NULLID");
		packageElement.setAttribute("isDDLPackage","false");

		//put number of srs in package level
		if(numOfSRs!= null){
			packageElement.setAttribute("SQLGroupedBySpecialRegisters",numOfSRs);
		}
		
		//put matched strings for SQLGroupedByStrings
		if (token!= null){
			packageElement.setAttribute("SQLGroupedByStrings",token);
		}

		statementSet.appendChild(packageElement);
		statementSet.appendChild(stmtsElem);
		(xmlFileHelper.getXmlDocument().getDocumentElement()).appendChild(statementSet);

		XmlFileHelper.assignNewConsistencyTokenAndSetGreatestSectionNumberUsed(xmlFileHelper, statementSet, 0);
		currentPkgSqlCount_ = 0;	  
		return statementSet;  
	}

	/**
	 * Same as initBindableStmtSet, but the package is marked isDDLPackage true.
	 */
	private Element initDDLStmtSet(XmlFileHelper xmlFileHelper, String numOfSRs, String token) {
		Element configuredDDLStmtSet = xmlFileHelper.getXmlDocument().createElement("statementSet");

		if(setPostStatusOfAllPkgs_ != null && setPostStatusOfAllPkgs_.equalsIgnoreCase("FINAL") ){
			configuredDDLStmtSet.setAttribute("configureStatus", "FINAL");
		} else {
			configuredDDLStmtSet.setAttribute("configureStatus","AUTO");
		}

		Element configuredDdlPkg = xmlFileHelper.getXmlDocument().createElement("package");
		configuredDdlPkg.setAttribute("version", "");
		configuredDdlPkg.setAttribute("collection", "NULLID");
		configuredDdlPkg.setAttribute("isDDLPackage","true");
		if(numOfSRs!= null){
			configuredDdlPkg.setAttribute("SQLGroupedBySpecialRegisters",numOfSRs);
		}
		
		//put matched strings for SQLGroupedByStrings
		if (token!= null){
			configuredDdlPkg.setAttribute("SQLGroupedByStrings", token);
		}

		Element configureDdlStmts = xmlFileHelper.getXmlDocument().createElement("statements");

		configuredDDLStmtSet.appendChild(configuredDdlPkg);
		configuredDDLStmtSet.appendChild(configureDdlStmts);
		(xmlFileHelper.getXmlDocument().getDocumentElement()).appendChild(configuredDDLStmtSet);

		XmlFileHelper.assignNewConsistencyTokenAndSetGreatestSectionNumberUsed(xmlFileHelper, configuredDDLStmtSet, 0);

		return configuredDDLStmtSet;
	}

	/**
	 * Takes the DDL statements out of statementList_, merges their attributes and records each
	 * distinct SQL text for the script. They go either into special register buckets that become
	 * DDL packages, or into one DDL package. They are removed from statementList_ at the end so
	 * the bindable packages built next skip them.
	 */
	private void filterDDLStmtsAndAddToFile(XmlFileHelper xmlFileHelper, boolean namedPkgSeen) {
		Element currStmt = null;
		List<Element> tempDDLList = new ArrayList<Element>();

		int tCount = statementList_==null ? 0 : statementList_.size();
		for (int i=0; i< tCount; i++) {
			currStmt = statementList_.get(i);

			String sqlType = ((Element)currStmt.getElementsByTagName("statementType").item(0)).getTextContent();
			if(StaticProfileCaptureHelper.isDDLStatementTag(sqlType)) {
				mergeStmtAttr(currStmt);

				if (groupSqlBySpecialRegisters_) {
					groupStmtBasedOnSpecialRegisters(currStmt);
				}

				String sqlStr = ((Element)currStmt.getElementsByTagName("prepareSql").item(0)).getTextContent();
				if(!ddlList_.contains(sqlStr)){
					ddlList_.add(sqlStr);
				}

				tempDDLList.add(currStmt);
			}
		}

		if (groupSqlBySpecialRegisters_) {
			groupStmtsIntoStmtSetsBasedOnSpecialRegisters(xmlFileHelper, true);
		} else {
			addDDLStmtSetToList(tempDDLList, xmlFileHelper, null);
		}

		int ddlCnt = tempDDLList==null ? 0 : tempDDLList.size();
		for (int i=0; i<ddlCnt; i++) {
			statementList_.remove(tempDDLList.get(i));
		}
	}

	/**
	 * Creates one DDL package and copies every given statement into it.
	 */
	private void addDDLStmtSetToList(List<Element> stmtsList, XmlFileHelper xmlFileHelper, String numOfSRs) {
		Element targetStmtSet = null;
		targetStmtSet = initDDLStmtSet(xmlFileHelper, numOfSRs, null);

		for (int i = 0; i < stmtsList.size(); i++) {
			Element stmtNode = stmtsList.get(i);
			moveStatement(xmlFileHelper, targetStmtSet, stmtNode, true);
		}

		newStatementSetList_.add(targetStmtSet);
	}

	/**
	 * Turns the buckets filled by groupStmtBasedOnSpecialRegisters into packages. There is one
	 * NO_SRINFO package, one package per distinct single value tagged with that value (in
	 * first-seen order), and one MULTI_SRINFO package. Empty buckets produce no package.
	 */
	private void groupStmtsIntoStmtSetsBasedOnSpecialRegisters(XmlFileHelper xmlFileHelper, boolean isDDL) {
		List<Element> zeroSRStmtList = new ArrayList<Element>();
		HashMap<Element, String> oneSRStmtList = new HashMap<Element, String>();
		List<Element> multipleSRStmtList = new ArrayList<Element>();
		List<String> SRVal = new ArrayList<String>();

		if(isDDL) {
			zeroSRStmtList = zeroDDLSpecialRegStmtList_;
			oneSRStmtList = oneDDLSpecialRegStmtList_;
			multipleSRStmtList = multipleDDLSpecialRegStmtList_;
			SRVal = uniqueDDLSRVal_;
		} else {
			zeroSRStmtList = zeroSpecialRegStmtList_;
			oneSRStmtList = oneSpecialRegStmtList_;
			multipleSRStmtList = multipleSpecialRegStmtList_;
			SRVal = uniqueSRVal_;
		}
		// case when there are no SRs present
		if(zeroSRStmtList.size() > 0) {
			if(isDDL) {
				addDDLStmtSetToList(zeroSRStmtList, xmlFileHelper, "NO_SRINFO");
			} else {
				addStmtSetToList(zeroSRStmtList, xmlFileHelper, "NO_SRINFO");
			}
		}

		//case when one SR is present
		if (oneSRStmtList.size() > 0) {
			List<Element>  specialRegListBasedOnSRVal = new ArrayList<Element>();
			for (int i = 0; ((SRVal.size() != 0) && (i < SRVal.size())); i++) {
				String uniqueSRVal = SRVal.get(i);
				for (Map.Entry<Element, String> elemNode : oneSRStmtList.entrySet()){
					Element elem = elemNode.getKey();
					String srVal = elemNode.getValue(); 
					if(srVal.equals(uniqueSRVal)){
						specialRegListBasedOnSRVal.add(elem);
					}
				}

				if(specialRegListBasedOnSRVal.size() > 0) {
					if(isDDL) {
						addDDLStmtSetToList(specialRegListBasedOnSRVal, xmlFileHelper, uniqueSRVal); 
					} else {
						addStmtSetToList(specialRegListBasedOnSRVal, xmlFileHelper, uniqueSRVal); 
					}
				}
				// The list is reused for the next value; the add method has already copied the
				// statements into the package.
				specialRegListBasedOnSRVal.clear();
			}
		}

		//case when multiple SR is present
		if (multipleSRStmtList.size() > 0) {
			if(isDDL) {
				addDDLStmtSetToList(multipleSRStmtList, xmlFileHelper, "MULTI_SRINFO");
			} else {
				addStmtSetToList(multipleSRStmtList, xmlFileHelper, "MULTI_SRINFO");
			}
		}
	}

	/**
	 * importNode with a deep copy creates a copy owned by the same document and leaves the source
	 * where it was, so callers detach the source set or statement themselves.
	 */
	private void moveStatement(XmlFileHelper xmlFileHelper, Element targetStatementSet, Node statement, boolean isDDL) {
		Node statements = DOMUtil.getFirstChildByName(targetStatementSet, "statements");
		statements.appendChild(xmlFileHelper.getXmlDocument().importNode(statement, true));
		currentPkgSqlCount_++;
	}

	/**
	 * Scans all package names that start with the root name and keeps the greatest suffix: a
	 * longer suffix counts as greater, and equal lengths are compared as strings. The suffix is
	 * then advanced once so new names continue after it. Example with root PKG and names PKGA,
	 * PKGC, PKGAB: AB is kept and the next name uses AC. When no set has a non-empty name,
	 * clean-configure naming is enabled.
	 */
	private void getNextSuffix(XmlFileHelper xmlFileHelper) {

		NodeList stmtSetList = (xmlFileHelper.getRootElement()).getElementsByTagName("statementSet");
		String pkgName = null;
		String currSuffix = "";
		String nextSuffix = "";
		boolean allUnnamedPkgsFound = true;

		int len = stmtSetList.getLength();
		for (int i = 0; i < len; i++) {
			Node pkgNode = stmtSetList.item(i);
			Element elem = (Element) ((Element) pkgNode).getElementsByTagName("package").item(0);
			if (elem.hasAttribute("name")) {
				pkgName = elem.getAttribute("name");
				if(!pkgName.equals("")) {
					allUnnamedPkgsFound = false;
				}
				// Packages named root plus suffix drive the suffix. The kept suffix is replaced by
				// one that is longer, or of equal length and compares greater.
				if (pkgName.startsWith(rootPkgName_)) {
					nextSuffix = pkgName.substring(rootPkgName_.length(), pkgName.length());
					//Find the highest suffix string from all the packages
					if(currSuffix.equals("") && !nextSuffix.equals("")) {
						currSuffix = nextSuffix;
					} else if ((nextSuffix.length() > currSuffix.length()) || (nextSuffix.length() == currSuffix.length() && nextSuffix.compareTo(currSuffix) > 0)) {
						currSuffix = nextSuffix;
					}
				}
			}
		}
		if(allUnnamedPkgsFound) {
			cleanConfOption_ = true;
		}

		if(0 != currSuffix.length()) {
			currentPkgSuffix_ = currSuffix;
			// Only the side effect is needed; the returned name is discarded.
			getNextPkgName();
		}
	}

	/**
	 * Moves every statement parked in the six special register buckets back to statementList_ and
	 * empties the buckets. Statements evicted from named packages are thus configured together
	 * with those from unnamed sets. The one-value maps contribute in hash order.
	 */
	private void addStmtsToStmtList()
	{
		// add statements in previous statementSet to statementList
		for(int i=0; ((!zeroSpecialRegStmtList_.isEmpty()) &&  (i < zeroSpecialRegStmtList_.size())); i++) {
			statementList_.add(zeroSpecialRegStmtList_.get(i));
		}
		zeroSpecialRegStmtList_.clear();

		for(int i=0; ((!zeroDDLSpecialRegStmtList_.isEmpty()) &&  (i < zeroDDLSpecialRegStmtList_.size())); i++) {
			statementList_.add(zeroDDLSpecialRegStmtList_.get(i));
		}
		zeroDDLSpecialRegStmtList_.clear();

		for(Map.Entry<Element, String> elemNode: oneSpecialRegStmtList_.entrySet()){
			Element elem = elemNode.getKey();
			statementList_.add(elem);
		}
		oneSpecialRegStmtList_.clear();

		for(Map.Entry<Element, String> elemNode: oneDDLSpecialRegStmtList_.entrySet()){
			Element elem = elemNode.getKey();
			statementList_.add(elem);
		}
		oneDDLSpecialRegStmtList_.clear();

		for(int i=0; ((!multipleSpecialRegStmtList_.isEmpty()) &&  (i < multipleSpecialRegStmtList_.size())); i++) {
			statementList_.add(multipleSpecialRegStmtList_.get(i));
		}
		multipleSpecialRegStmtList_.clear();

		for(int i=0; ((!multipleDDLSpecialRegStmtList_.isEmpty()) &&  (i < multipleDDLSpecialRegStmtList_.size())); i++) {
			statementList_.add(multipleDDLSpecialRegStmtList_.get(i));
		}
		multipleDDLSpecialRegStmtList_.clear();
	}

	/**
	 * Collects statements from unnamed sets and builds new packages from them. Each unnamed set
	 * must have isBindable exactly "true" or "false"; its statements are marked non-bindable where
	 * needed and filtered by the cutoff, and the set is removed from the document. The kept
	 * statements then pass through DDL separation, SET counting, attribute merging, special
	 * register or single-package grouping, optional string grouping, cursor placement with the SQL
	 * limit, and finally numbering and naming. Each step reads the lists the previous one left.
	 */
	private void configureUnnamedPackages(XmlFileHelper xmlFileHelper, CentralStoreKey xmlCapKey, ArtifactOptionsSet artifactOptionsSet, PrintWriter printWriter) throws FileNotFoundException, IOException, SQLException, PrivilegedActionException {

		List<Element> unnamedStatementSetList = new ArrayList<Element>();
		boolean namedPkgSeen = false;

		// Must run before any new package is named, so suffixes continue after the names already
		// present.
		getNextSuffix(xmlFileHelper);

		setMarkDDLForBind(markDDL_);
		boolean msgLogged = false;

		// Clear all the lists before loading the statements into them.
		if(!statementList_.isEmpty()) 
			statementList_.clear();

		if(!ddlList_.isEmpty())
			ddlList_.clear();

		if(!newStatementSetList_.isEmpty()) 
			newStatementSetList_.clear();

		if(!unnamedStatementSetList.isEmpty())
			unnamedStatementSetList.clear();

		ArrayList<Element> stmtSetList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		int stmtSetlen = stmtSetList.size();
		for (int i = 0; i < stmtSetlen; i++) {
			Element currentStmtSet = stmtSetList.get(i);
			Element currentPackage = (Element) currentStmtSet.getElementsByTagName("package").item(0);
			String pkgName = currentPackage.getAttribute("name");

			if ( (null == pkgName) || pkgName.matches("\\s*") ) {
				if (finalUnnamedPkgFound_ && !msgLogged) {
					printWriter.println(Messages.getText("MSG_PROFILER_FINAL_PKG_CONFIGURED1"));    
					ToolsLogger.getLogger().log(Level.INFO, Messages.getText("MSG_PROFILER_FINAL_PKG_CONFIGURED1"));    
					msgLogged = true;
				}

				String bindableString = currentPackage.getAttribute("isBindable");
				// The comparison is case-sensitive, so values such as "TRUE" or an empty string
				// throw.
				if (("false".equals(bindableString) == false) && ("true".equals(bindableString) == false)) {
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_INVALID_ISBINDABLE", bindableString, "isBindable"), null, 
							10757);
				}

				NodeList stmtList = currentStmtSet.getElementsByTagName("statement");
				int stmtListLen = stmtList.getLength();
				int posStmtLen = posUpdateStmtsInFile_.size();
				Element currStmt = null;
				XMLGregorianCalendar lastUsedDate = null;
				XMLGregorianCalendar givenDate = null; 
				if (removeInactiveSQLBefore_ != null)
					givenDate = XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(removeInactiveSQLBefore_);

				for(int j = 0; j < stmtListLen; j++)
				{
					currStmt = (Element) stmtList.item(j);

					//Check for non-bindable SQL statements
					checkAndSetIfNonBindable(currStmt);

					Element stmtStat = (Element)currStmt.getElementsByTagName("captureStatistics").item(0);

					String lastUsedTime = null;
					if ( stmtStat.getElementsByTagName("lastUsedTimestamp").item(0) != null)
						lastUsedTime = stmtStat.getElementsByTagName("lastUsedTimestamp").item(0).getTextContent();


					lastUsedDate = null;
					if (lastUsedTime != null)
						lastUsedDate = XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(lastUsedTime);
					// A statement counts as dropped unless added to statementList_ below. It is
					// kept when there is no cutoff, no last-used time, or a use after the cutoff.
					// A cursor query used at or before the cutoff is kept only when a positioned
					// update referencing its key was used after it. Other statements used at or
					// before the cutoff are dropped.
					boolean isRemoved = true;
					if ((removeInactiveSQLBefore_ == null || removeInactiveSQLBefore_.matches("\\s*")) || (( removeInactiveSQLBefore_ != null || !removeInactiveSQLBefore_.matches("\\s*") ) && givenDate != null)) {
						String cursorName = XmlFileHelper.getUpdatableCursorName(currStmt);
						//Statement not used after the given date
						if (givenDate != null && lastUsedDate != null && lastUsedDate.compare(givenDate) <= 0) {
							//Process only updatable cursor statements and ignore other types
							if (cursorName != null) {
								// The scan below stops at the first referencing statement used
								// after the cutoff, which also limits the message to one per
								// cursor query.
								boolean laterPosStmtFound = false;
								SqlStatementKey stmtKey = MergeImpl.getStmtKey(currStmt);
								String refQueryValue = stmtKey.toString();

								// To check whether positional update statement is used recently, if found it will be moved to statementList
								for(int jj=0; ((jj < posStmtLen) && (!laterPosStmtFound)); jj++) {
									Element posStmt = posUpdateStmtsInFile_.get(jj);
									if ( checkForReferencedQueryAttribute(posStmt, refQueryValue) ) {
										Element posStmtStat = (Element)posStmt.getElementsByTagName("captureStatistics").item(0);
										String posLastUsedTime = null;
										if ( posStmtStat.getElementsByTagName("lastUsedTimestamp").item(0) != null)
											posLastUsedTime = posStmtStat.getElementsByTagName("lastUsedTimestamp").item(0).getTextContent();
										if (posLastUsedTime != null) {
											XMLGregorianCalendar posLastUsedDate = XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(posLastUsedTime);
											if (!laterPosStmtFound && posLastUsedDate != null && givenDate != null && posLastUsedDate.compare(givenDate) > 0) {
												laterPosStmtFound = true;
												String stmtText = currStmt.getElementsByTagName("prepareSql").item(0).getTextContent();
												printWriter.println(Messages.getText("MSG_MERGE_LATER_POSUPDATE_FOUND", stmtText));
												WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_MERGE_LATER_POSUPDATE_FOUND", stmtText), 11023, this.getClass(), "configureUnnamedPackages");
											}
										}
									}
								}
								//Depending on laterPosStmtFound status, add statement to statementList
								if (laterPosStmtFound){
									statementList_.add(currStmt);
									isRemoved = false;
								}
							}
						} else {                               
							statementList_.add(currStmt);
							isRemoved = false;
						}
					}
					if (showDetails_ && isRemoved) {        			
						String stmtText = currStmt.getElementsByTagName("prepareSql").item(0).getTextContent(); 
						printWriter.println(Messages.getText("MSG_STMT_REMOVED", stmtText));           		
					}   

				}
				// Unnamed sets are detached only after the scan over all sets, so the positions in
				// the list stay intact.
				unnamedStatementSetList.add(currentStmtSet);

			} else {
				namedPkgSeen=true;
				// Statements parked by moveStmtsIfNeeded during the AUTO and REQUIRED passes
				// return to statementList_ here, when a named set is met.
				if(!zeroSpecialRegStmtList_.isEmpty() || !oneSpecialRegStmtList_.isEmpty() || !multipleSpecialRegStmtList_.isEmpty() || !zeroDDLSpecialRegStmtList_.isEmpty() || !oneDDLSpecialRegStmtList_.isEmpty() || !multipleDDLSpecialRegStmtList_.isEmpty()){
					addStmtsToStmtList();
				}
			}
		}

		//Remove all unnamed statement set
		if (!unnamedStatementSetList.isEmpty()) {
			// The detached statements remain referenced from statementList_ and are copied into
			// new sets later.
			for (int i=0; i<unnamedStatementSetList.size(); i++) {
				Node currentStmtSet = unnamedStatementSetList.get(i);
				(xmlFileHelper.getRootElement()).removeChild(currentStmtSet);
			}
		}

		if(!statementList_.isEmpty()) {
			// filter out DDL statements from the list and add to a new configured DDL statement set
			filterDDLStmtsAndAddToFile(xmlFileHelper, namedPkgSeen);

			// Count set statements  
			for (int i = 0; i < statementList_.size(); i++) {
				// SET counts for new packages are added here, since updateSETStmtCounts only runs
				// on named sets.
				Element stmtNode = statementList_.get(i);
				Element stmtType = (Element) stmtNode.getElementsByTagName("statementType").item(0);

				if (stmtType.getTextContent().equals("SET") || stmtType.getTextContent().equals("SET_METHOD")) {
					totalSETStmtCount_++;
					if (stmtType.hasAttribute("isSETUsedAfterConnectionInit")) {
						totalSETUsedAfterConnectionInitAttributeCount_++;
					}
				}

				mergeStmtAttr(stmtNode);

				// Positioned update statements are held in refQueryStmts_ instead of being
				// grouped, so they later follow the query whose cursor they use.
				if (groupSqlBySpecialRegisters_ && !isStmtWithRefQueryAttr(stmtNode)) {
					groupStmtBasedOnSpecialRegisters(stmtNode);
				} else if (groupSqlBySpecialRegisters_ && isStmtWithRefQueryAttr(stmtNode)) {
					refQueryStmts_.add(stmtNode);
				} else if (!groupSqlBySpecialRegisters_ && isStmtWithRefQueryAttr(stmtNode)) {
					refQueryStmts_.add(stmtNode);			
				} 		
			}

			if (groupSqlBySpecialRegisters_) {
				groupStmtsIntoStmtSetsBasedOnSpecialRegisters(xmlFileHelper, false);
			} else {
				// Without grouping they are taken out of statementList_ first, so the single
				// package does not also receive them.
				for (int i=0; i < refQueryStmts_.size(); i++) {
					statementList_.remove(refQueryStmts_.get(i));
				}	
				addStmtSetToList(statementList_, xmlFileHelper, null);	
			}
			
			// Each new set is split into one set per matched string group plus one for unmatched
			// SQL, and the original set is removed from the document.
			if (sqlGroupedByString_ != null && (!newStatementSetList_.isEmpty())){
				List<Element> newGroupByStringStatementSetList = new ArrayList<Element>();
				List<Element> groupByStringForAStatementSetList = null;
				for (int i =0;  i < newStatementSetList_.size(); i++) { //for each statement set use the group by strings info entered by user.
					Element currentStmtSet = newStatementSetList_.get(i);
					/* Move the statements of this statement set into new statement sets, one per
					   group of matched strings, and drop the original statement set.
					 */			
				     groupByStringForAStatementSetList = groupSQLsMatchedByStringsIntoStatementsSets(xmlFileHelper, currentStmtSet);
				     newGroupByStringStatementSetList.addAll(groupByStringForAStatementSetList);
					(xmlFileHelper.getRootElement()).removeChild(currentStmtSet);				 
			     }
				 newStatementSetList_ = newGroupByStringStatementSetList; 
		    }

			// Runs after all grouping, so the SQL limit and cursor placement apply to the final
			// groups.
			moveRefQueryStmtsAndApplySQLLimit(xmlFileHelper);	
			// set isBindable and sectionnumber for new statements and write to file, if required.
			if (xmlFileHelper != null && !newStatementSetList_.isEmpty()) {
				setisBindableAndSectionNumberAndConsistencyTokenForNewStmts(newStatementSetList_, xmlFileHelper, artifactOptionsSet,  xmlCapKey);
			}
		}
	}

	/**
	 * Rebuilds every new set. The set is detached and its statements are collected in order into a
	 * pending list; whenever the list reaches sqlLimit_, a new set of the same kind and grouping
	 * tags receives copies of them. An updatable cursor query is added together with every held
	 * positioned update whose referencedQuery equals its key, so a cursor and its updates always
	 * share a package, even beyond the limit. Example with limit 2 and statements Q (a cursor with
	 * updates U1, U2), S1, S2: the sets are {Q, U1, U2} and {S1, S2}.
	 */
	private void moveRefQueryStmtsAndApplySQLLimit(XmlFileHelper xmlFileHelper) {
		List<Element> tempStatementSetList = new ArrayList<Element>();

		for(int i =0; ((!newStatementSetList_.isEmpty()) && (i < newStatementSetList_.size())); i++) {
			Element stmtSet = newStatementSetList_.get(i);
			Element pkgElem = DOMUtil.getFirstChildByName(stmtSet, "package"); 
			String srGrpAttr = null;
			String groupSQLByString = null;
			String isDDLPkg = null;
			if (pkgElem.hasAttribute("SQLGroupedBySpecialRegisters")) {
				srGrpAttr = pkgElem.getAttribute("SQLGroupedBySpecialRegisters");
			}
			
			if (pkgElem.hasAttribute("SQLGroupedByStrings")) {
				groupSQLByString = pkgElem.getAttribute("SQLGroupedByStrings");
			}
			
			
			if (pkgElem.hasAttribute("isDDLPackage")) {
				isDDLPkg = pkgElem.getAttribute("isDDLPackage");
			}

			Node statements = DOMUtil.getFirstChildByName(stmtSet, "statements");
			ArrayList<Element> stmtNodeList = DOMUtil.getNodesByName(statements, "statement");
			int numStmts = stmtNodeList.size();
			List<Element> oldStmtList = new ArrayList<Element>();
			for (int j =0; j<numStmts; j++) {
				Element oldStmt = stmtNodeList.get(j);
				oldStmtList.add(oldStmt);
			}

			List<Element> newStmtList = new ArrayList<Element>();
			(xmlFileHelper.getRootElement()).removeChild(stmtSet);
			for (int j =0; j<numStmts; j++) {	
				Element stmtElem = stmtNodeList.get(j);				
				String cursorName = XmlFileHelper.getUpdatableCursorName(stmtElem);

				if (cursorName != null) {
					//Add stmtElem
					newStmtList.add(stmtElem);
					oldStmtList.remove(stmtElem);

					SqlStatementKey stmtKey = MergeImpl.getStmtKey(stmtElem);
					String refQueryValue = stmtKey.toString();

					//Add referencedQuery statements that are associated with this cursorName
					for (int k  =0;  k < refQueryStmts_.size(); k++) {
						Element posStmt = refQueryStmts_.get(k);

						if ( (posStmt != null) && checkForReferencedQueryAttribute(posStmt, refQueryValue)) {
							newStmtList.add(posStmt);
						}
					}
				} else if (!isStmtWithRefQueryAttr(stmtElem) || cursorName == null) {//Add statement that is not made up of cursor or cursor reference
					newStmtList.add(stmtElem);
					oldStmtList.remove(stmtElem);
				}

				Element newStmtSet = null;
				if (!newStmtList.isEmpty() && newStmtList.size() >= sqlLimit_) {
					if(isDDLPkg.equals("true")) {
						newStmtSet = initDDLStmtSet(xmlFileHelper, srGrpAttr, groupSQLByString);
					} else {
						newStmtSet = initBindableStmtSet(xmlFileHelper, srGrpAttr, groupSQLByString);
					}
					for (int p = 0; p < newStmtList.size(); p++) {
						Element stmtNode = newStmtList.get(p);
						moveStatement(xmlFileHelper, newStmtSet, stmtNode, false);
					}
					tempStatementSetList.add(newStmtSet);
					newStmtList.clear();
				}
			}

			// Leftover statements below the limit form a final, smaller set.
			if (!newStmtList.isEmpty()) {
				Element newStmtSet = null;
				if (isDDLPkg.equals("true")) {
					newStmtSet = initDDLStmtSet(xmlFileHelper, srGrpAttr, groupSQLByString);
				} else {
					newStmtSet = initBindableStmtSet(xmlFileHelper, srGrpAttr, groupSQLByString);
				}

				for (int p = 0; p < newStmtList.size(); p++) {
					Element stmtNode = newStmtList.get(p);
					moveStatement(xmlFileHelper, newStmtSet, stmtNode, false);
				}

				tempStatementSetList.add(newStmtSet);
			}
		}

		// The list is replaced only when new sets were built.
		if (!tempStatementSetList.isEmpty()){
			newStatementSetList_.clear();
			for (int i = 0; i < tempStatementSetList.size(); i++) {
				newStatementSetList_.add(tempStatementSetList.get(i));
			}
		}
	}

	/**
	 * Creates one bindable package and copies every non-DDL statement of the list into it; DDL
	 * statements are left for DDL packages.
	 */
	private void addStmtSetToList(List<Element> stmtsList, XmlFileHelper xmlFileHelper, String numOfSRs)
	{
		Element targetStmtSet = null;
		targetStmtSet = initBindableStmtSet(xmlFileHelper, numOfSRs, null);

		for (int i = 0; i < stmtsList.size(); i++) {
			Element stmtNode = stmtsList.get(i);

			String sqlType = stmtNode.getElementsByTagName("statementType").item(0).getTextContent();
			if (!StaticProfileCaptureHelper.isDDLStatementTag(sqlType)) {
				moveStatement(xmlFileHelper, targetStmtSet, stmtNode, false);
			}
		}

		newStatementSetList_.add(targetStmtSet);
	}

	/**
	 * Sorts one statement into the special register buckets, merging incremental values into
	 * specialRegValuesUsed. A statement with no non-blank values goes to the zero bucket. A single
	 * base value without incremental values, or no base value with a single incremental value,
	 * goes to the one-value bucket under that value and adds the value to the distinct list. Base
	 * values combined with incremental values, several base values, or no base value with several
	 * incremental values go to the multiple bucket.
	 */
	private void groupStmtBasedOnSpecialRegisters(Element stmtNode) {
		String specialRegVal = null;
		String incrSpecialRegVal = null;
		boolean isDDLStmt= false;

		String sqlType = ((Element)stmtNode.getElementsByTagName("statementType").item(0)).getTextContent();
		if(StaticProfileCaptureHelper.isDDLStatementTag(sqlType)){
			isDDLStmt = true;
		}

		if ( ((Element) stmtNode.getElementsByTagName("statementAttributes").item(0)).hasAttribute("specialRegValuesUsed")) {
			specialRegVal = ((Element) stmtNode.getElementsByTagName("statementAttributes").item(0)).getAttribute("specialRegValuesUsed");
		}

		if ( ((Element) stmtNode.getElementsByTagName("statementAttributes").item(0)).hasAttribute("incrementalSpecialRegValuesUsed")) {
			incrSpecialRegVal = ((Element) stmtNode.getElementsByTagName("statementAttributes").item(0)).getAttribute("incrementalSpecialRegValuesUsed");
		}

		if ( ( specialRegVal != null && !specialRegVal.matches("\\s*") ) || ( incrSpecialRegVal != null && !incrSpecialRegVal.matches("\\s*") ) ) {
			if ( specialRegVal != null  && specialRegVal.indexOf(',') == -1 && (incrSpecialRegVal == null || incrSpecialRegVal.matches("\\s*")) ) {
				//single base SR value and no incremental values
				if(isDDLStmt){
					oneDDLSpecialRegStmtList_.put(stmtNode, specialRegVal);
					if (!(uniqueDDLSRVal_.contains(specialRegVal))){
						uniqueDDLSRVal_.add(specialRegVal);
					}
				}else{
					oneSpecialRegStmtList_.put(stmtNode, specialRegVal);
					if (!(uniqueSRVal_.contains(specialRegVal))){
						uniqueSRVal_.add(specialRegVal);
					}
				}
			} else if ( ( specialRegVal != null  && !specialRegVal.matches("\\s*") ) || incrSpecialRegVal == null || incrSpecialRegVal.indexOf(',') != -1 ) {
				if ( ( specialRegVal != null  && !specialRegVal.matches("\\s*") ) || incrSpecialRegVal == null || incrSpecialRegVal.indexOf(',') == -1 ) {
					// Both lists are present, so they are merged and the incremental attribute is
					// removed, e.g. base "A" and incremental "B" give "A,B". The statement goes to
					// the multiple bucket even when the merged list holds only one value.
					if (specialRegVal != null && incrSpecialRegVal != null) {
						//merge base and incremental values
						specialRegVal = getSRValuesUsedAttr(specialRegVal, incrSpecialRegVal);
						((Element) stmtNode.getElementsByTagName("statementAttributes").item(0)).setAttribute("specialRegValuesUsed", specialRegVal);
						((Element) stmtNode.getElementsByTagName("statementAttributes").item(0)).removeAttribute("incrementalSpecialRegValuesUsed");
						if(isDDLStmt){
							multipleDDLSpecialRegStmtList_.add(stmtNode);
						} else{
							multipleSpecialRegStmtList_.add(stmtNode);
						}
					} else if (specialRegVal != null && specialRegVal.indexOf(',') != -1 && (incrSpecialRegVal == null || incrSpecialRegVal.matches("\\s*"))) {
						//multiple base SR values only
						if(isDDLStmt){
							multipleDDLSpecialRegStmtList_.add(stmtNode);
						} else{
							multipleSpecialRegStmtList_.add(stmtNode);
						}
					}
				} else {
					//no base SR values, multiple incremental values
					((Element) stmtNode.getElementsByTagName("statementAttributes").item(0)).setAttribute("specialRegValuesUsed", incrSpecialRegVal);
					((Element) stmtNode.getElementsByTagName("statementAttributes").item(0)).removeAttribute("incrementalSpecialRegValuesUsed");
					if(isDDLStmt){
						multipleDDLSpecialRegStmtList_.add(stmtNode);
					} else {
						multipleSpecialRegStmtList_.add(stmtNode);
					}
				}
			} else {
				//no base SR values, single incremental value
				((Element) stmtNode.getElementsByTagName("statementAttributes").item(0)).setAttribute("specialRegValuesUsed", incrSpecialRegVal);
				((Element) stmtNode.getElementsByTagName("statementAttributes").item(0)).removeAttribute("incrementalSpecialRegValuesUsed");
				if(isDDLStmt){
					oneDDLSpecialRegStmtList_.put(stmtNode, incrSpecialRegVal);
					if (!(uniqueDDLSRVal_.contains(incrSpecialRegVal))){
						uniqueDDLSRVal_.add(incrSpecialRegVal);
					}
				}else{
					oneSpecialRegStmtList_.put(stmtNode, incrSpecialRegVal);
					if (!(uniqueSRVal_.contains(incrSpecialRegVal))){
						uniqueSRVal_.add(incrSpecialRegVal);
					}
				}
			}
		} else if(isDDLStmt){
			zeroDDLSpecialRegStmtList_.add(stmtNode);
		} else {
			zeroSpecialRegStmtList_.add(stmtNode);
		}
	}

	/**
	 * Processes each new set in turn. DDL packages give the mark-DDL value to every statement when
	 * it was given. Bindable statements are numbered from 1 with reserved gaps, others get 0, and
	 * the package is bindable when any statement is. Bindable packages get a consistency token, a
	 * version derived from it, the collection and optional isolation; others get an empty version
	 * and collection. Each set is then named. If the most recently computed version is non-empty,
	 * the document is also printed under a key with that version appended.
	 */
	private void setisBindableAndSectionNumberAndConsistencyTokenForNewStmts(List<Element> newStatementSetList, XmlFileHelper xmlFileHelper, ArtifactOptionsSet artifactOptionsSet, CentralStoreKey capKey) throws SQLException, IOException, PrivilegedActionException {
		String pkgVersion = null;
		boolean isBindableTrueFound = false;
		Element secElem = null;
		String bindableStmt = null;
		int len = 0;
		int count = 0;
		String isDDLPkg = "false";

		int numStmtSets = newStatementSetList.size();
		for (int j = 0; j < numStmtSets; j++) {
			Element statementSetElement = newStatementSetList.get(j);
			Element packageElement = DOMUtil.getFirstChildByName(statementSetElement, "package");
			if (packageElement.hasAttribute("isDDLPackage")) {
				isDDLPkg = packageElement.getAttribute("isDDLPackage");
			} else {
				isDDLPkg = "false";
			} 

			int greatestSectionNumberUsed = 0;
			Node statements = DOMUtil.getFirstChildByName(statementSetElement, "statements");
			ArrayList<Element> stmtNodeList = DOMUtil.getNodesByName(statements, "statement");	

			len = stmtNodeList.size();
			count = 0;

			isBindableTrueFound = false;
			int sectionNumber = 1;

			for (; count < len; count++) {
				secElem = stmtNodeList.get(count);
				Element stmtDesc = DOMUtil.getFirstChildByName(secElem, "statementDescriptor");
				Element stmtAttributes = DOMUtil.getFirstChildByName(stmtDesc, "statementAttributes");
				// DDL statements take the mark-DDL value only when it was given; otherwise their
				// captured isBindable decides their numbering.
				if(isDDLPkg.equals("true") && !markDDLUnspecified_){
					stmtAttributes.setAttribute("isBindable",markDDLForBind_);
				}
				bindableStmt = stmtAttributes.getAttribute("isBindable");

				if (bindableStmt.equalsIgnoreCase("true")) {
					isBindableTrueFound = true;
					xmlFileHelper.setAttributeValueForNode(secElem, "sectionNumber", String.valueOf(sectionNumber++));
					int reservedSectionCount = XmlFileHelper.countReservedSectionsReqd(secElem);
					if (reservedSectionCount > 0) {
						secElem.setAttribute("numReservedSections", ""+reservedSectionCount);
						sectionNumber += reservedSectionCount;
					}
				} else {
					xmlFileHelper.setAttributeValueForNode(secElem, "sectionNumber", String.valueOf(0));
				}
			}//for	

			if(isBindableTrueFound == false) {
				setPackageLevelIsBindable(statementSetElement, "false");
			}
			else {
				setPackageLevelIsBindable(statementSetElement, "true");
			}

			if (1 < sectionNumber) {
				greatestSectionNumberUsed = Math.max(greatestSectionNumberUsed, sectionNumber-1);
			}

			if (packageElement.getAttribute("isBindable").equalsIgnoreCase("true")) {
				//Assign new consistency token.
				long consistencyToken = XmlFileHelper.assignNewConsistencyTokenAndSetGreatestSectionNumberUsed(xmlFileHelper, statementSetElement, greatestSectionNumberUsed);

				pkgVersion = StatementUtilities.getPackageVersion(pkgVersion_,consistencyToken);
				if (pkgVersion != null) {
					xmlFileHelper.setAttributeValueForNode(packageElement, "version", pkgVersion);
				}

				xmlFileHelper.setAttributeValueForNode(packageElement, "collection", collectionName_);
				if(forceSingleBindIsolation_ != null && forceSingleBindIsolation_.equalsIgnoreCase("true")) {	
					xmlFileHelper.setAttributeValueForNode(packageElement, "forceSingleBindIsolation", forceSingleBindIsolation_);
				}
			} else {
				xmlFileHelper.setAttributeValueForNode(packageElement, "version", "");
				xmlFileHelper.setAttributeValueForNode(packageElement, "collection", "");		
				xmlFileHelper.setAttributeValueForNode(packageElement, "isBindable", "false");			
			}

			// The root name without a suffix is used only when clean naming applies and exactly
			// one new set exists. Otherwise names come from getNextPkgName, e.g. root PKG yields
			// PKGA, PKGB and so on.
			if (cleanConfOption_ && (numStmtSets == 1)) {
				packageElement.setAttribute("name", rootPkgName_);
			} else {	
				packageElement.setAttribute("name", getNextPkgName());
			}
		}//for

		BufferedWriter[] outBuffWriter = new BufferedWriter[1];
		if(pkgVersion != null && pkgVersion.length() > 0) {
			CentralStoreKey newfile = renameCaptureFileWithVersionAppended(capKey, pkgVersion);
			xmlFileHelper.printToFile(xmlFileHelper.getXmlDocument(), newfile, outBuffWriter[0]);
		}
	}

	/**
	 * Removes every statement set that has no statements element or no statement descendant, such
	 * as sets emptied by moves or by cutoff removal. Sets are collected first and removed
	 * afterwards.
	 */
	public static void removeEmptyNodes(XmlFileHelper xmlFileHelper) {
		List<Element> emptyStmtSetList = new ArrayList<Element>();

		//Get all statement sets
		ArrayList<Element> stmtSetList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		NodeList currStmtList;
		NodeList stmtsList;
		Element currStmtSet;
		int len = stmtSetList.size();

		//Get a list of all the statement sets without statements elements or without any statements
		for (int i = 0; i < len; i++) {
			currStmtSet = stmtSetList.get(i);
			currStmtList = currStmtSet.getElementsByTagName("statement");
			stmtsList = currStmtSet.getElementsByTagName("statements");

			if (currStmtList.getLength() == 0 || stmtsList.getLength() == 0 || currStmtList == null || stmtsList == null) { 
				emptyStmtSetList.add(currStmtSet);
			}
		}
		//Remove all statement set without statements element or statement element
		for (int i=0; i<emptyStmtSetList.size(); i++) {
			(xmlFileHelper.getRootElement()).removeChild(emptyStmtSetList.get(i));
		}
	}

	/**
	 * The attribute is looked up with getElementsByTagName on the whole document, so every package
	 * element loses it, including those in sets already configured.
	 */
	public static void cleanDownlevelFiles(XmlFileHelper xmlFileHelper) {
		int xmlVersion = xmlFileHelper.getPureQueryXmlVersion();
		// If the file is version 4 or later, the greatestSectionNumberUsed attribute is valid.
		if (xmlVersion < 4) {
			NodeList packageList = xmlFileHelper.getXmlDocument().getElementsByTagName("package");
			if (packageList != null) {
				int len = packageList.getLength();
	
				for (int i=0; i<len; i++) {
					Element currPkg = (Element) packageList.item(i);
					if (currPkg.hasAttribute("greatestSectionNumberUsed")) {
						currPkg.removeAttribute("greatestSectionNumberUsed");
					}
				}
			}
		}
	}

	/**
	 * Gives cursor names to the query statements of one set and queues positioned updates for
	 * renaming. Callers pass isFirstStmtSet for the first set, so the counter is loaded once from
	 * lastCursorIndex; a blank value means starting at 1. Names are replaced in replacement mode,
	 * which applies under clean configure (counter restarted at 1), under REQUIRED status, and for
	 * an unnamed FINAL or AUTO set. AUTO also replaces SQL_CUR names. Any replacement marks the
	 * set REQUIRED.
	 */
	protected void resolveCursorNames(XmlFileHelper xmlFileHelper, Node stmtSet, boolean isCleanConfigure, boolean isFirstStmtSet, PrintWriter printWriter)
	{
		Node statements = null;
		ArrayList listOfStmts = null;
		statements = DOMUtil.getFirstChildByName(stmtSet, "statements");
		listOfStmts = DOMUtil.getNodesByName(statements, "statement");
		String configStatus  = ((Element)stmtSet).getAttribute("configureStatus"); 
		boolean replaceCursorName = false;
		Element stmt = null, stmtAttribute = null;
		String posCursor = null;

		Element captureRec = DOMUtil.getCaptureRecord(xmlFileHelper.getXmlDocument());
		if (captureRec.hasAttribute("lastCursorIndex")) {
			if (isFirstStmtSet) { 	
				//Get the last cursor index from capture record.
				String cursorName = captureRec.getAttribute("lastCursorIndex");
				if (cursorName.matches("\\s*")) {
					currentCursorNdx_  = 1;
				} else {
					// Example: lastCursorIndex 7 makes the next generated name DB_PDQ_SPC8;
					// non-numeric text throws NumberFormatException.
					currentCursorNdx_ = Integer.parseInt(cursorName) + 1 ; 
				}
			}
		}
		String pkgName = null;

		Element pkgElem = DOMUtil.getFirstChildByName(stmtSet, "package");
		pkgName =  pkgElem.getAttribute("name");

		if (isCleanConfigure) {
			replaceCursorName = true;
			if (isFirstStmtSet) {
				currentCursorNdx_  = 1;
			}
		}
		else if (configStatus.equals("REQUIRED")) {
			replaceCursorName = true;
		}
		else if ((configStatus.equals("FINAL") || configStatus.equals("AUTO")) && (pkgName == null || pkgName.matches("\\s*"))) {
			if (configStatus.equals("FINAL")) { 
				finalUnnamedPkgFound_ = true; 
			}
			replaceCursorName = true;  
		}

		int len = listOfStmts.size();
		for (int i = 0; i < len; ++i) {
			stmt = (Element) listOfStmts.get(i);
			stmtAttribute = (Element) (stmt.getElementsByTagName("statementAttributes")).item(0);
			String stmtType = stmt.getElementsByTagName("statementType").item(0).getTextContent();

			//-  For every query statement, resolve cursor name to ensure uniqueness i.e. every query has its cursor name
			if (stmtType.equals("QUERY")) {
				checkAndSetCursorName(configStatus, replaceCursorName, stmt, stmtAttribute, captureRec, isCleanConfigure, pkgName, printWriter); 
			} else if (StaticProfileConstants.userSQLIsNestedInASELECTForAGKs(stmt)) {
				checkAndSetCursorName(configStatus, replaceCursorName, stmt, stmtAttribute, captureRec, isCleanConfigure, pkgName, printWriter); 
			}
			//- For every positionalUpdateCursor statement, store in global list 
			else {
				if (stmtAttribute.hasAttribute("positionedUpdateCursor")) { 
					posCursor= stmtAttribute.getAttribute("positionedUpdateCursor");
					if (isCursorCandidateForReplacement(configStatus, replaceCursorName, posCursor)) {
						replaceablePosUpdateStmtList_.add(stmt);
						isConfigStatusChangeReqd_ = true;
					} 
				}		
			}
		}

		if (isConfigStatusChangeReqd_) {
			((Element)stmtSet).setAttribute("configureStatus", "REQUIRED");  	
		}
	}

	/**
	 * Stores the last generated number: after DB_PDQ_SPC1 to DB_PDQ_SPC3 the counter is 4, and "3"
	 * is saved.
	 */
	private void updateCaptureRecord(XmlFileHelper xmlFileHelper) {
		Element capRec = DOMUtil.getCaptureRecord(xmlFileHelper.getXmlDocument());
		if (capRec != null) {
			capRec.setAttribute("lastCursorIndex", ""+(currentCursorNdx_-1));
		}
	}

	/**
	 * Generates DB_PDQ_SPC<n> when the statement has no name, a blank name or a replaceable one,
	 * then records the name in both maps. A name already recorded by an earlier statement in this
	 * run throws, citing the package name or "unnamed".
	 */
	private void checkAndSetCursorName(String configStatus, boolean replaceCursorName, Element stmt, Element stmtAttribute, Element captureRec, boolean isCleanConfigure, String pkgName, PrintWriter printWriter){
		SqlStatementKey cursorStmtKey = null;
		String cursorName = null;

		if (stmtAttribute.hasAttribute("cursorName")) {
			cursorName = stmtAttribute.getAttribute("cursorName");
		}

		if ((cursorName == null || cursorName.matches("\\s*")) || isCursorCandidateForReplacement(configStatus, replaceCursorName, cursorName)) {
			cursorName = "DB_PDQ_SPC" + currentCursorNdx_;
			stmtAttribute.setAttribute("cursorName", cursorName);
			currentCursorNdx_ ++;
			isConfigStatusChangeReqd_ = true;
		}

		//Keeping a map of <StatementKey , cursorName> and also <cursorName, StatementKey>.
		if (stmtAttribute.hasAttribute("cursorName")) {
			cursorStmtKey = MergeImpl.getStmtKey(stmt);
			cursorName = stmtAttribute.getAttribute("cursorName");

			if ( (pkgName != null) && !pkgName.matches("\\s*") ) {	
				if (stmtCursorToKeyMap_.containsKey(cursorName)) {
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_DUP_CURSOR_DEFINED_IN_PACKAGE", cursorName, pkgName), null, 
							10698);
				}
			} else if (stmtCursorToKeyMap_.containsKey(cursorName)) {
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_DUP_CURSOR_DEFINED_IN_PACKAGE", cursorName, "unnamed"), null, 
						10741);
			}

			stmtKeyToCursorMap_.put(cursorStmtKey.toString(), cursorName);
			stmtCursorToKeyMap_.put(cursorName, cursorStmtKey.toString());
		}
	}

	/**
	 * True in replacement mode for null names and for names starting with SQL_CUR or DB_PDQ_SPC,
	 * and under AUTO for null names and SQL_CUR names. Example: AUTO outside replacement mode
	 * keeps DB_PDQ_SPC7 but replaces SQL_CUR2.
	 */
	private boolean isCursorCandidateForReplacement(String configStatus, boolean replaceCursorName, String cursorName) {
		return ((replaceCursorName && isValidCursorPrefix(cursorName)) || (configStatus.equals("AUTO") && (cursorName == null || cursorName.startsWith("SQL_CUR"))));
	}

	private boolean isValidCursorPrefix(String cursorName) {
		if (cursorName == null) {
			return true;
		} else {
			return cursorName.startsWith("SQL_CUR") || cursorName.startsWith("DB_PDQ_SPC");
		}
	}

	/**
	 * Must run after resolveCursorNames has seen every set, since it looks up each queued update's
	 * new cursor name by its referencedQuery key. It sets positionedUpdateCursor and rewrites the
	 * first match of the cursor-clause pattern in prepareSql and processedSql with the new name.
	 * Updates whose query was not found are reported. It then clears the queue, the flag and the
	 * key map, saves the counter to the capture record and refreshes the root element.
	 */
	protected void resolvePositionUpdateCursors(XmlFileHelper xmlFileHelper, PrintWriter printWriter)
	{
		String refQuery = null;
		String replacementCursor = null;
		String prepareSql = null;
		String processedSql = null;
		StringBuffer tempSB = new StringBuffer();

		for (int i = 0; i < replaceablePosUpdateStmtList_.size(); i++) {
			Element stmt = (Element) replaceablePosUpdateStmtList_.get(i);
			Element stmtAttribute = (Element) (stmt.getElementsByTagName("statementAttributes")).item(0);
			tempSB.delete(0, tempSB.length());
			processedSql = null;
			refQuery = stmtAttribute.getAttribute("referencedQuery");
			replacementCursor = stmtKeyToCursorMap_.get(refQuery); 

			String posUpdateCursor = stmtAttribute.getAttribute("positionedUpdateCursor");

			stmtAttribute.setAttribute("positionedUpdateCursor", replacementCursor);

			prepareSql = stmt.getElementsByTagName("prepareSql").item(0).getTextContent();

			if (replacementCursor != null) {
				Matcher m = StaticProfileConstants.WCOPat_.matcher(prepareSql);
				if (m.find()) {
					// appendReplacement followed by appendTail replaces only the first match and
					// keeps the text before and after it; the group(1) text is kept in front of
					// the new name.
					m.appendReplacement(tempSB, " " + m.group(1)+ replacementCursor + " ");
					m.appendTail(tempSB);
					stmt.getElementsByTagName("prepareSql").item(0).setTextContent(tempSB.toString());
				}
				tempSB.delete(0, tempSB.length());

				processedSql = stmt.getElementsByTagName("processedSql").item(0).getTextContent();
				if (processedSql != null && processedSql.length() >  0) {     	
					m = StaticProfileConstants.WCOPat_.matcher(processedSql);
					if (m.find()) {
						m.appendReplacement(tempSB, " " + m.group(1)+ replacementCursor + " ");
						m.appendTail(tempSB);
						stmt.getElementsByTagName("processedSql").item(0).setTextContent(tempSB.toString());
					}
				}
			}

			if (replacementCursor == null) {
				String sqlStr = ( (processedSql != null) && (processedSql.length() > 0 ) ) ? processedSql : prepareSql; 
				printWriter.println(Messages.getText("MSG_IC_CURSOR_DECLARATION_NOT_FOUND", posUpdateCursor, sqlStr));
				WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_IC_CURSOR_DECLARATION_NOT_FOUND", posUpdateCursor, sqlStr), 10740, this.getClass(), "resolvePositionUpdateCursors");
			}  
		}

		isConfigStatusChangeReqd_ = false;
		replaceablePosUpdateStmtList_.clear();
		stmtKeyToCursorMap_.clear();

		updateCaptureRecord(xmlFileHelper);

		xmlFileHelper.setRootElement();
	}

	/**
	 * Normalizes statuses: a missing status becomes REQUIRED, then the pre-status option overrides
	 * every set. It warns about repeated package names, applies the rowset-cursor check, and runs
	 * the FINAL, AUTO, REQUIRED and unnamed passes in that order. Each pass only turns sets into
	 * statuses whose pass has already run, so no set is handled twice. The unnamed pass runs last
	 * so statements evicted by earlier passes can be placed.
	 */
	public void checkConfigureStatusAndValidatePackages(XmlFileHelper xmlFileHelper, CentralStoreKey xmlCapkey, ArtifactOptionsSet artifactOptionsSet, PrintWriter printWriter) throws FileNotFoundException, IOException, SQLException, PrivilegedActionException {

		NodeList stmtSetList = (xmlFileHelper.getRootElement()).getElementsByTagName("statementSet");

		int stmtSetListLen = stmtSetList.getLength();
		for (int i = 0; i < stmtSetListLen; i++) {
			if (!((Element) (stmtSetList.item(i))).hasAttribute("configureStatus")) { //config status is not present set it to REQUIRED, the most lenient value
				((Element) stmtSetList.item(i)).setAttribute("configureStatus", "REQUIRED");
			}

			if ( setPreStatusOfAllPkgs_ != null && (setPreStatusOfAllPkgs_).equalsIgnoreCase("AUTO")) {
				((Element) (stmtSetList.item(i))).setAttribute("configureStatus", "AUTO");
			} else if (setPreStatusOfAllPkgs_ != null && (setPreStatusOfAllPkgs_).equalsIgnoreCase("REQUIRED")) {
				((Element) (stmtSetList.item(i))).setAttribute("configureStatus", "REQUIRED");
			} else if (setPreStatusOfAllPkgs_ != null && (setPreStatusOfAllPkgs_).equalsIgnoreCase("FINAL")) {
				((Element) (stmtSetList.item(i))).setAttribute("configureStatus", "FINAL");
			}

			Node pkgNodeList = stmtSetList.item(i);
			Element elem = (Element) ((Element) pkgNodeList).getElementsByTagName("package").item(0);
			String pkgName =  elem.getAttribute("name");
			if (pkgName != null && !pkgName.matches("\\s*")) {
				checkForPackageNameDuplicationAndLogMessage(xmlFileHelper, pkgName, i, printWriter);
			}

			checkAndPossiblyFixPackage((Element)stmtSetList.item(i), artifactOptionsSet, printWriter);
		}

		validatePackagesWithConfigureStatusFinal(xmlFileHelper, xmlCapkey, artifactOptionsSet, printWriter); 
		validatePackagesWithConfigureStatusAuto(xmlFileHelper, printWriter);
		validatePackagesWithConfigureStatusRequired(xmlFileHelper, xmlCapkey, artifactOptionsSet, printWriter);
		configureUnnamedPackages(xmlFileHelper, xmlCapkey, artifactOptionsSet, printWriter);
	}

	/**
	 * Entry point. Options are loaded first because every step reads the fields. With the clean
	 * option, every set becomes REQUIRED with a blank name and is rebuilt through
	 * configureUnnamedPackages alone; otherwise all statuses are handled. Afterwards empty sets
	 * and down-level attributes are cleaned up, SET totals are reported with show-details, the
	 * document is written if changed, and the DDL script is written or an old one deleted.
	 */
	public void configurePackages(boolean cleanOption, XmlFileHelper xmlFileHelper, CentralStoreKey xmlCapkey, ArtifactOptionsSet artifactOptionsSet, PrintWriter printWriter) throws FileNotFoundException, IOException, SQLException, PrivilegedActionException 
	{
		readCommandLineOptionsAndPopulateInstanceVariables(xmlFileHelper,artifactOptionsSet, printWriter);

		ArrayList<Element> stmtSetList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statementSet");
		int stmtSetLength = stmtSetList.size();	

		// Get a list of position update statements in the file
		if (removeInactiveSQLBefore_ != null) {
			// Collected from the whole document before any set changes, so positioned updates in
			// any set can keep their cursor queries.
			ArrayList<Element> filestmtList = DOMUtil.getNodesByName(xmlFileHelper.getRootElement(), "statement");
			int fileNumStmts = filestmtList.size();
			for (int j =0; j<fileNumStmts; j++) {
				Element posStmt = filestmtList.get(j);
				if(isStmtWithRefQueryAttr(posStmt)){	        	  
					posUpdateStmtsInFile_.add(posStmt);
				}
			}
		}

		/* Clean option sets configureStatus of all packages to REQUIRED,
		 * removes the package names and configures them again.
		 */

		if (cleanOption) {
			cleanConfOption_ = true;
			// The pre-status option cannot apply under clean configure, because every set is
			// forced to REQUIRED below.
			if(setPreStatusOfAllPkgs_ != null && (setPreStatusOfAllPkgs_.equalsIgnoreCase("AUTO") || setPreStatusOfAllPkgs_.equalsIgnoreCase("FINAL")  ) ) {
				printWriter.println(Messages.getText("MSG_STATUS_ALL_PKGS_AUTO"));	
				WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_STATUS_ALL_PKGS_AUTO"),
						10853,this.getClass(),
				"configurePackages");
			}

			for (int i = 0; i < stmtSetLength; i++) {
				//Status is changed to REQUIRED.
				(stmtSetList.get(i)).setAttribute("configureStatus", "REQUIRED");
				Node pkgNodeList = stmtSetList.get(i);
				Element elem = DOMUtil.getFirstChildByName(pkgNodeList, "package");
				String pkgName =  elem.getAttribute("name");
				// Blanking the name makes configureUnnamedPackages treat the set as unnamed.
				if (pkgName != null || !pkgName.matches("\\s*")) {
					elem.setAttribute("name", "");
				}
				checkAndPossiblyFixPackage(stmtSetList.get(i), artifactOptionsSet, printWriter);
			}

			configureUnnamedPackages(xmlFileHelper, xmlCapkey, artifactOptionsSet, printWriter);
		} else {
			checkConfigureStatusAndValidatePackages(xmlFileHelper, xmlCapkey, artifactOptionsSet, printWriter);
		}

		removeEmptyNodes(xmlFileHelper);
		cleanDownlevelFiles(xmlFileHelper);

		if (showDetails_) {
			// Example: 5 SET statements with 2 flagged gives 3 reported as running before other
			// SQL and 2 as after.
			int setBeforeCount = totalSETStmtCount_ - totalSETUsedAfterConnectionInitAttributeCount_;
			int setAfterCount = totalSETUsedAfterConnectionInitAttributeCount_;
			if (setBeforeCount != 0) {	
				printWriter.println(Messages.getText("MSG_SET_STATEMENT_COUNT_BEFORE_OTHER_SQL_EXECUTION",setBeforeCount));
				WarningFactory.createPureQueryWarningForToolsLogOnly(
						Messages.getText("MSG_SET_STATEMENT_COUNT_BEFORE_OTHER_SQL_EXECUTION",setBeforeCount),
						10877, this.getClass(),
				"configurePackages");
			}

			if (setAfterCount != 0) {	
				printWriter.println(Messages.getText("MSG_WARN").concat(Messages.getText("MSG_SET_STATEMENT_COUNT_AFTER_OTHER_SQL_EXECUTION",setAfterCount)));
				WarningFactory.createPureQueryWarningForToolsLogOnly(
						Messages.getText("MSG_WARN").concat(Messages.getText("MSG_SET_STATEMENT_COUNT_AFTER_OTHER_SQL_EXECUTION",setAfterCount)),
						10878, this.getClass(),
				"configurePackages");
			}
		}

		BufferedWriter[] outBuffWriter = new BufferedWriter[1];
		xmlFileHelper.printToFileIfChanged(xmlFileHelper.getXmlDocument(), xmlCapkey, outBuffWriter[0]);

		//Create ddl file
		String ddlFileName = getDDLFileNameFromCaptureFile(xmlCapkey);

		// Deleting when no DDL was found keeps a script from an earlier run from lingering; a
		// missing file is ignored.
		if (ddlList_ != null && !ddlList_.isEmpty()) {
			createDLLScriptFile(ddlFileName);
		}else{
			//delete ddl file if it present in previous build
			deleteDDLScriptFile(ddlFileName);
		}
	}

	/**
	 * Converts a day count into a cutoff: today's date in the default time zone minus that many
	 * days, at midnight, in XML format. Example: "30" gives the date 30 days ago at 00:00:00.
	 * Null, zero or a negative count yields null, meaning no cutoff; non-numeric text throws.
	 */
	public static String getDateGiven(String numDaysGiven) {
		String dateToReturn = null;
		if (null != numDaysGiven) {
			try {
				int dateInt = Integer.parseInt(numDaysGiven);
				if (dateInt > 0) {
					Duration duration = XmlFileHelper.datatypeFactory_.newDuration(false, 0, 0, dateInt, 0, 0, 0);
					XMLGregorianCalendar returnDate = XmlFileHelper.datatypeFactory_.newXMLGregorianCalendar(new GregorianCalendar());
					returnDate.add(duration);
					returnDate.setHour(0);
					returnDate.setMinute(0);
					returnDate.setSecond(0);
					returnDate.setMillisecond(0);
					returnDate.setFractionalSecond(new BigDecimal(0));
					dateToReturn = returnDate.toXMLFormat();
				}
			} catch (NumberFormatException ex) {
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_PROFILER_SQLLIMIT_INTEGER",
						PossibleArgs.REMOVEINACTIVESQLBEFORE, numDaysGiven), ex, 10891);
			}
		}
		return dateToReturn;
	}

	/**
	 * Loads every option into fields and derives the SQL limit and the cutoff. The string grouping
	 * option is parsed before the version check, so malformed input throws even when the option is
	 * then ignored. The cutoff, special register grouping and string grouping options are dropped
	 * with a warning unless the root version attribute is exactly "4".
	 */
	private void readCommandLineOptionsAndPopulateInstanceVariables(XmlFileHelper xmlFileHelper,ArtifactOptionsSet artifactOptionsSet, PrintWriter printWriter) throws SQLException 
	{
		rootPkgName_ = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.ROOT_PKG_NAME);
		collectionNameGiven_ = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.COLLECTION, false);
		collectionName_      = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.COLLECTION, true);
		pkgVersion_          = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.PACKAGE_VERSION);
		forceSingleBindIsolation_ = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.FORCE_SINGLE_BIND_ISOLATION);

		boolean isMarkDDLOptionSpecified = artifactOptionsSet.isOptionOrArtifactSpecified(PossibleArgs.MARKDDLFORBIND);

		markDDL_ = isMarkDDLOptionSpecified ? XmlTags.getStringValueOfBoolean(artifactOptionsSet.getOptionValueBoolean(PossibleArgs.MARKDDLFORBIND)) : null;

		sqlLimit_                = getSqlLimit(artifactOptionsSet);
		setPostStatusOfAllPkgs_ = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.SETPOSTSTATUSOFALLPKGS);
		setPreStatusOfAllPkgs_  = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.SETPRESTATUSOFALLPKGS);
		String removeSQLOptionVal =  artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.REMOVEINACTIVESQLBEFORE);
		groupSqlBySpecialRegisters_ = artifactOptionsSet.getOptionValueBoolean(PossibleArgs.GROUPSQLBYSPECIALREGISTERS);

		String version = (xmlFileHelper.getRootElement()).getAttribute("version");

		sqlGroupedByString_ = artifactOptionsSet.getOptionOrArtifactSingleValue(PossibleArgs.GROUP_SQL_BY_STRINGS);
		if (sqlGroupedByString_ != null){
			orderedInputOfStringsForSQLMatch_ = this.returnOrderedMapFromInputOfGroupSQLByStringsOption(printWriter);
		}
		
		if (((removeSQLOptionVal != null) || groupSqlBySpecialRegisters_ || sqlGroupedByString_ != null) && !(version.equals("4"))) {
			if (removeSQLOptionVal != null) {
				printWriter.println(Messages.getText("MSG_OPTION_IGNORED_FOR_THIS_VERSION", version, PossibleArgs.REMOVEINACTIVESQLBEFORE));
				WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_OPTION_IGNORED_FOR_THIS_VERSION", version, PossibleArgs.REMOVEINACTIVESQLBEFORE), 10854, this.getClass(), "readCommandLineOptionsAndPopulateInstanceVariables");
				removeSQLOptionVal = null;
			}
			if (groupSqlBySpecialRegisters_) {
				printWriter.println(Messages.getText("MSG_OPTION_IGNORED_FOR_THIS_VERSION", version, PossibleArgs.GROUPSQLBYSPECIALREGISTERS));
				WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_OPTION_IGNORED_FOR_THIS_VERSION", version, PossibleArgs.GROUPSQLBYSPECIALREGISTERS), 10894, this.getClass(), "readCommandLineOptionsAndPopulateInstanceVariables");
				groupSqlBySpecialRegisters_ = false;
			}
			if (sqlGroupedByString_ != null) {
				printWriter.println(Messages.getText("MSG_OPTION_IGNORED_FOR_THIS_VERSION", version, PossibleArgs.GROUP_SQL_BY_STRINGS));
				WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_OPTION_IGNORED_FOR_THIS_VERSION", version, PossibleArgs.GROUP_SQL_BY_STRINGS), 10855, this.getClass(), "readCommandLineOptionsAndPopulateInstanceVariables");
				sqlGroupedByString_ = null;
			}
		}

		// Conversion runs after the version check, so an ignored option leaves the cutoff null.
		removeInactiveSQLBefore_ = getDateGiven(removeSQLOptionVal);

		showDetails_ = artifactOptionsSet.getOptionValueBoolean(PossibleArgs.SHOW_DETAILS);

	}

	/**
	 * Splits one statement set by the group-by-strings option. Each statement's SQL is upper-cased
	 * outside quoted strings and tested against the strings in input order, and the first
	 * contained string decides its group. Each group gets one new set of the same kind and special
	 * register tag, tagged with that group's strings. Unmatched statements share one set tagged
	 * *NO_MATCH_FOUND*. Example with (SELECT|INSERT)(UPDATE): an update statement goes to the
	 * UPDATE set, an insert to the SELECT|INSERT set.
	 */
	public List<Element> groupSQLsMatchedByStringsIntoStatementsSets(XmlFileHelper xmlFileHelper, Element currentStatementSet) throws SQLException{
		List<Element> groupByStringForAStatementSetList = new ArrayList<Element>();
		String isDDLPkg = "false";
		LinkedHashMap <Integer, Element> mapOfStringsAndAssosciatedTargetStatementSet =   new LinkedHashMap <Integer, Element> (); // Map  <sqlMatchedByInputStringIndexFromMap, statSetReferenceForThisString>
		Node statements = DOMUtil.getFirstChildByName(currentStatementSet, "statements");
		ArrayList<Element> currStmtList = DOMUtil.getNodesByName(statements, "statement");
		Element pkgElem = (Element)currentStatementSet.getElementsByTagName("package").item(0);

		// Moving statements from original statement set to new statement sets grouped by strings
		String srGrpAttr = null;
		if (pkgElem.hasAttribute("SQLGroupedBySpecialRegisters")) {
			srGrpAttr = pkgElem.getAttribute("SQLGroupedBySpecialRegisters");
		}
		if (pkgElem.hasAttribute("isDDLPackage")) {
			isDDLPkg = pkgElem.getAttribute("isDDLPackage");
		} 

		Element useStatementTagToGetSQL = null;
		String modifiedSQL = null;
		Element targetStmtSet = null;
		boolean stringMatched = false;

		int tokenListSize = orderedInputOfStringsForSQLMatch_.size();
		int index = 0;

		int stmtLen = currStmtList.size();
		for ( int i = 0; i< stmtLen; i++) {	
			useStatementTagToGetSQL = currStmtList.get(i);
			Element prepareSQL = (Element) (useStatementTagToGetSQL).getElementsByTagName("prepareSql").item(0);
			String sql = prepareSQL.getTextContent();
			EscapeLexer lexSQL = new EscapeLexer(sql);				
			modifiedSQL = lexSQL.upperCaseSQLNotInQuotedString(sql);		
			index = 0;
			stringMatched = false;
			Iterator<String> inputTokens = orderedInputOfStringsForSQLMatch_.keySet().iterator();
			while ((index < tokenListSize) && (stringMatched == false)){
				index = index + 1;
				String token = inputTokens.next();
				if (modifiedSQL.contains(token) ){
					stringMatched = true;
					// Sets are keyed by group index, so strings of one group share a set.
					if (mapOfStringsAndAssosciatedTargetStatementSet.size() > 0 && (targetStmtSet = mapOfStringsAndAssosciatedTargetStatementSet.get(orderedInputOfStringsForSQLMatch_.get(token))) != null) {
						moveStatement(xmlFileHelper, targetStmtSet, useStatementTagToGetSQL, false);	      		
					}else{ 
						if(isDDLPkg.equals("true")) {
							 targetStmtSet = initDDLStmtSet(xmlFileHelper, srGrpAttr, xmlTagsForSqlGroupedByString_.get(orderedInputOfStringsForSQLMatch_.get(token)));
						} else { 
							 targetStmtSet = initBindableStmtSet(xmlFileHelper, srGrpAttr, xmlTagsForSqlGroupedByString_.get(orderedInputOfStringsForSQLMatch_.get(token)));
						}
						moveStatement(xmlFileHelper, targetStmtSet, useStatementTagToGetSQL, false);
						groupByStringForAStatementSetList.add(targetStmtSet);
						mapOfStringsAndAssosciatedTargetStatementSet.put(orderedInputOfStringsForSQLMatch_.get(token), targetStmtSet);
					}
				}
			}
			// if no match, the statement goes to the statement set stored under key -999 in the map
			if (stringMatched == false) {
				// Group indexes start at 0, so the key -999 cannot collide with a group.
				if (mapOfStringsAndAssosciatedTargetStatementSet.size() > 0 && (targetStmtSet = mapOfStringsAndAssosciatedTargetStatementSet.get(-999)) != null) {
					moveStatement(xmlFileHelper, targetStmtSet, useStatementTagToGetSQL, false); 
				}else {  
					if(isDDLPkg.equals("true")) {
						targetStmtSet = initDDLStmtSet(xmlFileHelper, srGrpAttr, "*NO_MATCH_FOUND*");
					}else {
						targetStmtSet = initBindableStmtSet(xmlFileHelper, srGrpAttr,  "*NO_MATCH_FOUND*");  
					}
					moveStatement(xmlFileHelper, targetStmtSet, useStatementTagToGetSQL, false); 
					groupByStringForAStatementSetList.add(targetStmtSet);
					mapOfStringsAndAssosciatedTargetStatementSet.put(-999, targetStmtSet);
				}
			}
		}	
		return groupByStringForAStatementSetList;
	}

	/**
	 * Parses the option into a map from upper-cased string to group index. Tokens are split at
	 * "(", ")" and "|". "(" may start the input or follow "(" or ")"; "|" and ")" must follow a
	 * string; a string may not start the input or follow ")"; parentheses must balance. Each
	 * violation throws. Each "(" opens the next group index, e.g. "(A|B)(C)" maps A and B to 0 and
	 * C to 1. A repeated string keeps its first index and is reported.
	 */
	private LinkedHashMap<String, Integer> returnOrderedMapFromInputOfGroupSQLByStringsOption (PrintWriter printWriter) throws SQLException{
		String defaultDelimitersSet__ = "()|";
		EscapeLexer lexerForInput = new EscapeLexer(sqlGroupedByString_, defaultDelimitersSet__);
		String token = null;
		int index=-1;
		LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
		List<String> array = new ArrayList<String>();
		int openParenCount = 0;
		int closeParentCount = 0;
		String previousToken = null;

		while (lexerForInput.hasMoreTokens()) {
			token = lexerForInput.nextToken();
			// Check that the tokens follow the expected order: strings are separated by '|'
			// and each group of strings is enclosed in parentheses.
			
			if (token.equals("(")) {
				if (!(previousToken == null || previousToken.equals(")")) && !(previousToken.equals("("))) {
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(
							Messages.getText("ERR_INVALID_INPUT_STRING_IN_GROUPBYSQL", sqlGroupedByString_),
							null, 10856);
				}
				index = index + 1;
				openParenCount = openParenCount + 1 ; 
			} else if (token.equals("|")) {
				if (previousToken == null || previousToken.equals("(") || previousToken.equals(")")) {
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(
							Messages.getText("ERR_INVALID_INPUT_STRING_IN_GROUPBYSQL", sqlGroupedByString_),
							null, 10857);
				}
			} else if (token.equals(")")) {
				if (previousToken == null || previousToken.equals("(") || previousToken.equals("|")) {
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(
							Messages.getText("ERR_INVALID_INPUT_STRING_IN_GROUPBYSQL", sqlGroupedByString_),
							null, 10858);
				}
				closeParentCount = closeParentCount + 1;
			} else {
				if (previousToken == null || previousToken.equals(")")){  // a string may not directly follow ')'
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(
							Messages.getText("ERR_INVALID_INPUT_STRING_IN_GROUPBYSQL", sqlGroupedByString_),
							null, 10859);

				}
				// A string containing a double quote is upper-cased only outside the quoted part,
				// matching how statement SQL is prepared for comparison.
				if (token.contains("\"")) {
					EscapeLexer tokenLexer = new EscapeLexer(token);
					String tokenInUpperCase = tokenLexer.upperCaseSQLNotInQuotedString(token.trim());
					if ((map.get(tokenInUpperCase.trim()) == null)) {
						map.put(tokenInUpperCase.trim(), index);
						array.add(tokenInUpperCase.trim());
					} else {
						printWriter.println(Messages.getText("MSG_DUPLICATE_STRING_IN_GROUPBYSQL", token));			
						WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_DUPLICATE_STRING_IN_GROUPBYSQL", tokenInUpperCase), 10860, this.getClass(), "returnOrderedMapFromInputOfGroupSQLByStringsOption");			 
					}
				} else {
					if ((map.get(token.trim().toUpperCase()) == null)){
						map.put(token.trim().toUpperCase(), index);
						array.add(token.trim().toUpperCase());
					} else {
						printWriter.println(Messages.getText("MSG_DUPLICATE_STRING_IN_GROUPBYSQL", token));			
						WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_DUPLICATE_STRING_IN_GROUPBYSQL", token), 10861, this.getClass(), "returnOrderedMapFromInputOfGroupSQLByStringsOption");			 
					}
				}
			}
			previousToken = token;
		}
		if (openParenCount != closeParentCount) {
			throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(
					Messages.getText("ERR_INVALID_INPUT_STRING_IN_GROUPBYSQL", sqlGroupedByString_),
					null, 10862);
		}
		
		//create an xml tags for grouping SQL by Match strings
		xmlTagsForSqlGroupedByString_ = this.buildMapOfXmlTagForGroupingSQLByString(array, map);
		
		// For printing warning message if String token is contained inside another token
		for (int i = 0; i < array.size(); i++ ){
			// A string contained in a later string is reported: it is tested first, so the later
			// one can never match, e.g. UPD listed before UPDATE.
			String currentStringToken = array.get(i);
			for(int checkValue = i+1; checkValue < array.size(); checkValue++){ 
				if ((array.get(checkValue)).contains(currentStringToken)) {
					printWriter.println(Messages.getText("MSG_MATCHES_PREVIOUS_STRING_IN_GROUPBYSQL", currentStringToken, array.get(checkValue)));			
					WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("MSG_MATCHES_PREVIOUS_STRING_IN_GROUPBYSQL", currentStringToken, array.get(checkValue)), 10863, this.getClass(), "returnOrderedMapFromInputOfGroupSQLByStringsOption");			 
				}
			}
		}
		return map;
	}
	
	/**
	 * Joins the strings of each group with "|" in input order, keyed by group index. Example:
	 * strings A, B, C with indexes 0, 0, 1 give {0: "A|B", 1: "C"}. Strings of one group are
	 * adjacent in the list, because indexes only grow while parsing.
	 */
	private HashMap<Integer, String> buildMapOfXmlTagForGroupingSQLByString(List<String> array,
			LinkedHashMap<String, Integer> map) {
		HashMap<Integer, String> xmlTagMap = new HashMap<Integer, String>();
		String xmlTag = "";   //element1|element2|element3
		int currentPackageIndex = 0;
		int lastPackageIndex = -1;
		String currentStringToken = null;
		// join the tokens of one group like (token1, token2) -> token1|token2
		// xmlTagMap contains token1|token2 under the corresponding package index
		for (int i = 0; i < array.size(); i++) {
			currentStringToken = array.get(i);

			currentPackageIndex = map.get(currentStringToken);
			if (lastPackageIndex == -1) {
				xmlTag = currentStringToken;
			} else {
				if (currentPackageIndex == lastPackageIndex) {
					xmlTag = xmlTag + "|" + currentStringToken;
				} else {
					xmlTagMap.put(lastPackageIndex, xmlTag);
					xmlTag = currentStringToken;
				}
			}
			lastPackageIndex = currentPackageIndex;
			xmlTagMap.put(lastPackageIndex, xmlTag);
		}
		
		return xmlTagMap;
	}
}
