package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.SQLTextManager;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Imports statement texts, statement instances and explain and activity keys from workload XML
 * into database tables.
 */
public class WorkloadLUWImpl extends AbstractWorkload implements WorkloadLUW {
	private int id = 0;
	private DynamicSQLExecutor sqlExecutor;
	/**
	 * Keys are workload ids read from imported documents; values are this workload's id.
	 */
	private HashMap<Integer, Integer> workloadIDMap = new HashMap<Integer, Integer>();

	/**
	 * Empty until retrieveExplainHandle has run.
	 */
	String explain_table_schema = "";

	/**
	 * True when any of the six runtime attributes has a value. DOM getAttribute returns "" for an
	 * absent attribute, so the length checks, not the null checks, decide the result.
	 */
	private boolean isNeedtoInsertRunTimeInfoTable(Element runtimeNode) {
		if ((runtimeNode.getAttribute("NUM_EXECUTIONS".toLowerCase()) != null && runtimeNode
				.getAttribute("NUM_EXECUTIONS".toLowerCase()).length() > 0)
				|| (runtimeNode.getAttribute("TOTAL_CPU_TIME".toLowerCase()) != null && runtimeNode
						.getAttribute("TOTAL_CPU_TIME".toLowerCase()).length() > 0)
				|| (runtimeNode.getAttribute("STMT_EXEC_TIME".toLowerCase()) != null && runtimeNode
						.getAttribute("STMT_EXEC_TIME".toLowerCase()).length() > 0)
				|| (runtimeNode.getAttribute("cpu_time") != null && runtimeNode.getAttribute("cpu_time").length() > 0)
				|| (runtimeNode.getAttribute("elapsed_time") != null && runtimeNode.getAttribute("elapsed_time").length() > 0)
				|| (runtimeNode.getAttribute("sql_calls") != null && runtimeNode.getAttribute("sql_calls").length() > 0)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Null or empty gives null, meaning "absent". Text that is not a plain integer is read as a
	 * float and truncated, e.g. "1.5E3" gives 1500 and "2.9" gives 2. Anything unparsable gives
	 * -1L, so callers can tell bad input from missing input.
	 */
	private Long string2Long(String s) {
		try {
			if (s == null || s.length() < 1) {
				return null;
			}
			return new Long(s);
		} catch (NumberFormatException e) {
			// if we get here, s should be scientific notation
			try {
				float floatValue = Float.parseFloat(s);
				return (long) (floatValue);
			} catch (NumberFormatException e1) {
				return -1L;
			}
		}
	}

	/**
	 * Null or empty gives null; any other non-integer text throws NumberFormatException to the
	 * caller.
	 */
	private Integer string2Integer(String s) {
		if (s == null || s.length() < 1) {
			return null;
		}
		return new Integer(s);

	}

	/**
	 * In refine mode the text id must already be in stmt_text_id; a missing or non-numeric value
	 * throws. Otherwise an explicit stmt_text_id still wins over the element text.
	 */
	private int importStatementText(Element thisInst, boolean isRefine) throws DataAccessException {
		if (isRefine) {
			NamedNodeMap instAttrs = thisInst.getAttributes();
			String stmt_text_id = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("stmt_text_id"));
			return Integer.valueOf(stmt_text_id);
		} else {
			String stmtTextID = thisInst.getAttribute("stmt_text_id");
			if (stmtTextID != null && stmtTextID.length() > 0)
				return Integer.parseInt(stmtTextID);
			NodeList textList = thisInst.getElementsByTagName("statement_text");
			Element thisText = (Element) textList.item(0);
			NamedNodeMap textAttrs = thisText.getAttributes();
			String text = null;
			text = XMLUtility.replaceXMLStringToString(thisText.getFirstChild());
			// Blank text returns -1 without touching the database.
			if (text == null || "".equals(text.trim()))
				return -1;
			if (textAttrs.getNamedItem("escape") != null && textAttrs.getNamedItem("escape").getNodeValue().equals("true"))
				text = XMLUtil.assic2String(text, null);
			String hashkey = XMLUtility.replaceXMLStringToString(textAttrs.getNamedItem("hashkey"));
			// A missing hashkey is treated as 0 for both lookup and insert.
			if (hashkey == null)
				hashkey = "0";
			int textID = SQLTextManager.getQueryTextId(this.getConnection(), text, Integer.parseInt(hashkey));
			// A result of 0 means the text is not stored yet, so it is added; existing text is
			// reused instead of duplicated.
			if (textID == 0)
				textID = SQLTextManager.addQueryText(this.getConnection(), text, Integer.parseInt(hashkey));
			return textID;

		}

	}

	/**
	 * Also sets the explain_table_schema field as a side effect. Note the constructor takes name
	 * before schema.
	 */
	private ExplainHandle retrieveExplainHandle(Element thisInst) {
		ExplainHandle explainHandle = null;
		NamedNodeMap instAttrs = thisInst.getAttributes();
		explain_table_schema = XMLUtility.getNumericValue(instAttrs.getNamedItem("EXPLAIN_TABLE_SCHEMA".toLowerCase()));
		String explain_requester = XMLUtility.getNumericValue(instAttrs.getNamedItem("EXPLAIN_REQUESTER".toLowerCase()));
		String explain_time = XMLUtility.getNumericValue(instAttrs.getNamedItem("EXPLAIN_TIME".toLowerCase()));
		String source_schema = XMLUtility.getNumericValue(instAttrs.getNamedItem("PKGSCHEMA".toLowerCase()));
		String source_name = XMLUtility.getNumericValue(instAttrs.getNamedItem("PKGNAME".toLowerCase()));
		String source_version = XMLUtility.getNumericValue(instAttrs.getNamedItem("PKGVERSION".toLowerCase()));
		String stmtno = XMLUtility.getNumericValue(instAttrs.getNamedItem("STATEMENT_NUMBER".toLowerCase()));
		String sectno = XMLUtility.getNumericValue(instAttrs.getNamedItem("SECTION_NUMBER".toLowerCase()));
		explainHandle = new ExplainHandle(explain_requester, explain_time, source_name, source_schema, source_version, stmtno, sectno);

		return explainHandle;
	}

	private ActivityKey retrieveActivityKey(Element thisInst) {
		ActivityKey activityKey = null;
		NamedNodeMap instAttrs = thisInst.getAttributes();
		String activity_id = XMLUtility.getNumericValue(instAttrs.getNamedItem("ACTIVITY_ID".toLowerCase()));
		String appl_id = XMLUtility.getNumericValue(instAttrs.getNamedItem("APPL_ID".toLowerCase()));
		String uow_id = XMLUtility.getNumericValue(instAttrs.getNamedItem("UOW_ID".toLowerCase()));
		String event_monitor_name = XMLUtility.getNumericValue(instAttrs.getNamedItem("EVENT_MONITOR_NAME".toLowerCase()));
		// Constructor order is application id, unit of work id, activity id, then monitor name,
		// not the order read above.
		activityKey = new ActivityKey(appl_id, uow_id, activity_id, event_monitor_name);
		return activityKey;
	}

	/**
	 * Returns the INSTID from the insert query, or 0 when no row comes back. EXPLAIN_STATUS must
	 * be numeric or the import fails.
	 */
	private int importStatementInstance(Element thisInst, int textID, Integer srcID, int srcType, String defaultSchemaFromFile, String tempDir)
			throws ConnectionFailException, OSCSQLException, SQLException, DOMException, DataAccessException {

		int instID = 0;
		// The statement is only replaced when it differs, so repeated calls keep the one already
		// set on the executor.
		if (this.sqlExecutor.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(1001).equalsIgnoreCase(this.sqlExecutor.getSQLStatement())) {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1001));
		}
		NamedNodeMap instAttrs = thisInst.getAttributes();

		String epStatusStr = XMLUtility.getNumericValue(instAttrs.getNamedItem("EXPLAIN_STATUS".toLowerCase()));
		Integer explain_status = new Integer(epStatusStr);

		// Each field below tries its primary attribute first, then a fallback name.
		String pkgschema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PKGSCHEMA".toLowerCase()));
		if (pkgschema == null) {
			pkgschema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PACKAGE_CREATOR".toLowerCase()));
		}
		String pkgname = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PKGNAME".toLowerCase()));
		if (pkgname == null) {
			pkgname = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PACKAGE_NAME".toLowerCase()));
		}
		String stmtno = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STMTNO".toLowerCase()));
		if (stmtno == null) {
			stmtno = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STATEMENT_NUMBER".toLowerCase()));
		}
		Long STMTNO_LONG = (stmtno == null) ? null : new Long(stmtno);
		String owner = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("OWNER".toLowerCase()));
		String defaultSchema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("DEFAULT_SCHEMA".toLowerCase()));
		if (defaultSchema == null) {
			defaultSchema = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("QUALIFIER".toLowerCase()));

		}
		// The schema given for the whole file is the last resort, after DEFAULT_SCHEMA and
		// QUALIFIER.
		if (defaultSchema == null)
			defaultSchema = defaultSchemaFromFile;

		String UNIQUE_ID = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("UNIQUE_ID".toLowerCase()));

		String TOTAL_SECT = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("TOTAL_SECT".toLowerCase()));

		Integer TOTAL_SECT_INT = (TOTAL_SECT == null) ? null : new Integer(TOTAL_SECT);

		String ISOLATION = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ISOLATION".toLowerCase()));

		String FUNC_PATH = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("FUNC_PATH".toLowerCase()));

		String QUERYOPT = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("QUERYOPT".toLowerCase()));
		Integer QUERYOPT_INT = (QUERYOPT == null) ? null : new Integer(QUERYOPT);

		String EXPLAIN_LEVEL = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("EXPLAIN_LEVEL".toLowerCase()));

		String EXPLAIN_MODE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("EXPLAIN_MODE".toLowerCase()));

		String EXPLICIT_BIND_TIME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("EXPLICIT_BIND_TIME".toLowerCase()));

		Timestamp EXPLICIT_BIND_TIME_TIMESTAMP = null;
		if (EXPLICIT_BIND_TIME != null) {
			// Timestamp.valueOf needs "yyyy-mm-dd hh:mm:ss[.f...]" and throws
			// IllegalArgumentException otherwise; LAST_BIND_TIME follows the same rule.
			EXPLICIT_BIND_TIME_TIMESTAMP = Timestamp.valueOf(EXPLICIT_BIND_TIME);
		}

		String LAST_BIND_TIME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("LAST_BIND_TIME".toLowerCase()));

		Timestamp LAST_BIND_TIME_TIMESTAMP = null;
		if (LAST_BIND_TIME != null) {
			LAST_BIND_TIME_TIMESTAMP = Timestamp.valueOf(LAST_BIND_TIME);
		}
		String DEGREE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("DEGREE".toLowerCase()));

		String DYNAMICRULES = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("DYNAMICRULES".toLowerCase()));

		String REFRESHAGE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("REFRESHAGE".toLowerCase()));

		BigDecimal REFRESHAGE_DECIMAL = null;
		if (REFRESHAGE != null) {
			REFRESHAGE_DECIMAL = new BigDecimal(REFRESHAGE);
		}

		String REOPTVAR = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("REOPTVAR".toLowerCase()));

		String PKGVERSION = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("PKGVERSION".toLowerCase()));

		String OPTPROFILESCHEMA = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("OPTPROFILESCHEMA".toLowerCase()));

		String OPTPROFILENAME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("OPTPROFILENAME".toLowerCase()));

		String LASTUSED = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("LASTUSED".toLowerCase()));

		// Date.valueOf needs "yyyy-[m]m-[d]d" and throws IllegalArgumentException otherwise.
		Date LASTUSED_DATE = (LASTUSED == null) ? null : Date.valueOf(LASTUSED);

		String MEMBER = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("MEMBER".toLowerCase()));

		Integer MEMBER_INT = (MEMBER == null) ? null : new Integer(MEMBER);

		String SECTION_TYPE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("SECTION_TYPE".toLowerCase()));
		// fall back to the SQL type attribute when no section type is given
		if (SECTION_TYPE == null) {
			SECTION_TYPE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("SQL_TYPE".toLowerCase()));
		}

		String EXECUTABLE_ID = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("EXECUTABLE_ID".toLowerCase()));

		String SECTION_NUMBER = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("SECTNO".toLowerCase()));
		if (SECTION_NUMBER == null) {
			SECTION_NUMBER = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("SECTION_NUMBER".toLowerCase()));
		}
		Long SECTION_NUMBER_LONG = (SECTION_NUMBER == null) ? null : new Long(SECTION_NUMBER);

		String NUM_EXECUTIONS = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("NUM_EXECUTIONS".toLowerCase()));
		Long NUM_EXECUTIONS_LONG = (NUM_EXECUTIONS == null) ? null : new Long(NUM_EXECUTIONS);

		// A missing or zero execution count is stored as 1.
		if (NUM_EXECUTIONS_LONG == null || NUM_EXECUTIONS_LONG.intValue() == 0)
		{
			NUM_EXECUTIONS_LONG = new Long("1");
		}

		String VALID = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("VALID".toLowerCase()));

		String STMT_TYPE_ID = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STMT_TYPE_ID".toLowerCase()));

		String STMT_PKG_CACHE_ID = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("STMT_PKG_CACHE_ID".toLowerCase()));
		Long STMT_PKG_CACHE_ID_LONG = (STMT_PKG_CACHE_ID == null) ? null : new Long(STMT_PKG_CACHE_ID);

		String MAINTAINED_TABLE_TYPE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("MAINTAINED_TABLE_TYPE".toLowerCase()));

		
		String ROUTINESCHEMA = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINESCHEMA".toLowerCase()));
		
		
		String ROUTINEMODULENAME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINEMODULENAME".toLowerCase()));
		
		
		String ROUTINENAME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINENAME".toLowerCase()));
		
		
		String ROUTINETYPE = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("ROUTINETYPE".toLowerCase()));
		
		
		String SPECIFICNAME = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("SPECIFICNAME".toLowerCase()));
		
		
		String DTERMINISTIC = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("DETERMINISTIC".toLowerCase()));
		
		
		String EXTERNAL_ACTION = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("EXTERNAL_ACTION".toLowerCase()));
		
		
		String NULLCALL = XMLUtility.replaceXMLStringToString(instAttrs.getNamedItem("NULLCALL".toLowerCase()));
		
		

		NodeList explainDBEnv = thisInst.getElementsByTagName("explain_db_env");

		Blob explainDBEnvStr = null;

		if (explainDBEnv.getLength() > 0) {
			// Only the first explain_db_env element is used; its trimmed text is resolved against
			// tempDir.
			explainDBEnvStr = this.getBlob(tempDir, explainDBEnv.item(0).getTextContent().trim());
		}

		ParaType[] hvType = null;
		Object[] hvData = null;

		// Types must line up index by index with hvData below; FUNC_PATH, at index 12, is bound as
		// a CLOB and the explain environment, last, as a BLOB.
		hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.LONG, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARBINARY, ParaType.INTEGER, ParaType.VARCHAR, ParaType.CLOB,
				ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.DECIMAL, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.DATE, ParaType.INTEGER,
				ParaType.VARCHAR, ParaType.VARBINARY, ParaType.LONG, ParaType.LONG, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.LONG, ParaType.VARCHAR,
				ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR, ParaType.VARCHAR, ParaType.BLOB
		};

		// Positional values for SQL 1001, 44 of them, one per entry of hvType above; adding,
		// removing or moving a field means changing both arrays and the statement's parameter
		// order together. UNIQUE_ID is bound as bytes decoded from hex, and an empty one is sent
		// as null.
		hvData = new Object[] { textID, this.getId(), srcID, explain_status, pkgschema, pkgname, STMTNO_LONG, owner, defaultSchema,
				(UNIQUE_ID == null || UNIQUE_ID.length() == 0) ? null : XMLUtil.hexStringToBytes(UNIQUE_ID), TOTAL_SECT_INT, ISOLATION, FUNC_PATH,
				QUERYOPT_INT, EXPLAIN_LEVEL, EXPLAIN_MODE, EXPLICIT_BIND_TIME_TIMESTAMP, LAST_BIND_TIME_TIMESTAMP, DEGREE, DYNAMICRULES,
				REFRESHAGE_DECIMAL, REOPTVAR, PKGVERSION, OPTPROFILESCHEMA, OPTPROFILENAME, LASTUSED_DATE, MEMBER_INT, SECTION_TYPE,
				EXECUTABLE_ID == null ? null : XMLUtil.hexStringToBytes(EXECUTABLE_ID), SECTION_NUMBER_LONG, NUM_EXECUTIONS_LONG, VALID,
				STMT_TYPE_ID, STMT_PKG_CACHE_ID_LONG, MAINTAINED_TABLE_TYPE, ROUTINESCHEMA, ROUTINEMODULENAME, ROUTINENAME, ROUTINETYPE, SPECIFICNAME, DTERMINISTIC, EXTERNAL_ACTION, NULLCALL, explainDBEnvStr };

		ResultSet rs = this.sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

		// If several rows come back, the last INSTID wins.
		while (rs.next()) {
			instID = rs.getInt("INSTID");
		}

		rs.close();

		return instID;
	}

	/**
	 * Maps the workload id in the root's wlid attribute to this workload's id. Without wlid no
	 * entry is added; a non-numeric wlid throws.
	 */
	private void iniWorkloadIDMap(Document doc) {
		Element workloadElement = doc.getDocumentElement();
		NamedNodeMap wlAttrs = workloadElement.getAttributes();

		String oldworkloadID = XMLUtility.replaceXMLStringToString(wlAttrs.getNamedItem("wlid"));

		if (oldworkloadID != null) {
			workloadIDMap.put(Integer.valueOf(oldworkloadID), this.id);
		}
	}
}
