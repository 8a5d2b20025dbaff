/*
 * Runs what-if index analysis for DB2 for z/OS over one connection: it loads virtual index rows
 * into DSN_VIRTUAL_INDEXES, explains statements under a random QUERYNO, and reads the resulting
 * access paths and costs back out of the explain tables. init must run first. It picks the
 * explain-table schema and SQLID, sets special registers, loads the numbered SQL list, and fixes
 * the row layout in type that insertIndexes fills. useDB2OE then routes each operation either to
 * the static executor sExec by statement number or to the dynamic executor with sqlList text.
 * restoreSepcialResgister undoes the session changes and releases sExec, so it comes after all
 * other work.
 */
package com.ibm.datatools.dsoe.wia.wia;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.TableStatus;
import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.InfoCache;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.WIAWIAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.wcc.constant.QueryConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.SpecialRegisterSetter;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.config.WIACommonConfig;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.db.TabRefAccessType;
import com.ibm.datatools.dsoe.wia.exception.WIAEnablementException;
import com.ibm.datatools.dsoe.wia.util.ConnectionUtils;
import com.ibm.datatools.dsoe.wia.util.HashHashMap;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.CommonWhatifResult;
import com.ibm.datatools.dsoe.wia.whatif.CommonWhatifTableRef;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;
import com.ibm.datatools.dsoe.wia.whatif.WhatifDAO;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Random;
import java.util.TreeSet;

public class WhatifDAO4ZOS extends WhatifDAO

{
	/**
	 * Class name passed to every trace call as the source identifier.
	 */
	private static final String className = com.ibm.datatools.dsoe.wia.wia.WhatifDAO4ZOS.class.getName();

	/**
	 * True when the explain tables live under the DB2OE schema, set only by setSQLID. Selects the
	 * static executor path with sExec instead of the dynamic sqlList path in every data method.
	 */
	private boolean useDB2OE;

	/**
	 * Static batch executor created in init only on the DB2OE path; it stays null otherwise and is
	 * released and nulled in restoreSepcialResgister.
	 */
	private BatchStaticSQLExecutor sExec;

	/**
	 * Parameter types for one virtual index row, 145 slots or 147 with the V11 columns;
	 * insertIndexes lays out its data array in rows of exactly this length.
	 */
	private ParaType[] type;

	/**
	 * Register values to put back on restore, keyed by register name; setSepcialRegsiter fills it
	 * only with the original SQLID, and only when that differs from the chosen explain schema.
	 */
	private HashMap<String, String> oldSpecialRegister = new HashMap<String, String>();

	/**
	 * Starts as the V11-or-above result in init but is cleared by findMissingTables when any
	 * required table is an old version, so it must settle before type is sized.
	 */
	private boolean containsV11IxEnh;

	/**
	 * Setter for per-statement registers applied through setSpecialRegister, separate from the
	 * global one so the two can be reset independently.
	 */
	private SpecialRegisterSetter specialResgisterSetter = null;
	private SpecialRegisterSetter globalSpeciaRegisterSetter = null;

	/**
	 * Holds the configured QUERY ACCELERATION value only when it was ALL; the register itself is
	 * set to ELIGIBLE and this original value is passed to the explainer as a parameter instead.
	 */
	private String specialRegisgter_QUERY_ACCELERATION = null;

	@Override
	public void init(Connection conn, WIACommonConfig config) throws Throwable
	{
		// The superclass must initialise first because db2conn, config and dExec are used by
		// everything below.
		super.init(conn, config);

		// Evaluated before setSepcialRegsiter because the table checks there may turn the V11
		// enhancement off again.
		containsV11IxEnh = ConnectionFactory.isV11Above(conn);

		globalSpeciaRegisterSetter = new SpecialRegisterSetter(new Properties(), db2conn);
		specialResgisterSetter = new SpecialRegisterSetter(new Properties(), db2conn);
		// Must run before the useDB2OE branch below, since setSQLID is what decides useDB2OE.
		setSepcialRegsiter();

		InputStream is = getClass().getResourceAsStream("whatif_zos.sql");
		// Loads the numbered statements into sqlList; the indexes used throughout (1, 3, 4, 5, 6,
		// 10, 11, 15, 24, 30) refer to positions in this resource.
		loadSQL(is);
		is.close();

		if (!useDB2OE)
		{
			// Statement 30 is run only on the dynamic path; if it yields several rows, rowCount
			// keeps the first column of the last one.
			dExec.setSQLStatement(sqlList.get(30));
			ResultSet rs = dExec.executeQuery();
			while (rs.next())
			{
				rowCount = rs.getInt(1);
			}
			rs.close();
		}
		else
		{
			sExec = (BatchStaticSQLExecutor) SQLExecutorFactory.newStaticSQLExecutor(db2conn,
					WIAWIAStaticSQLExecutorImpl.class.getName());
			rowCount = 0;
		}

		if (containsV11IxEnh)
		{
			// V11 layout: 17 fixed columns (0..16), 64 key pairs of column number and ordering
			// (17..144), then the filter factor as FLOAT at 145 and the unique key count at 146.
			type = new ParaType[147];

			for (int i = 0; i <= 6; i++)
				type[i] = ParaType.VARCHAR;
			type[7] = ParaType.INTEGER;
			type[8] = ParaType.CHAR;
			type[9] = ParaType.INTEGER;
			type[10] = ParaType.INTEGER;
			type[11] = ParaType.CHAR;
			type[12] = ParaType.INTEGER;
			for (int i = 13; i <= 15; i++)
				type[i] = ParaType.DOUBLE;
			type[16] = ParaType.CHAR;

			// At i = 145 the loop also writes VARCHAR into 146; both slots are overwritten right
			// after with the FLOAT and INTEGER types.
			for (int i = 17; i < type.length; i += 2)
			{
				type[i] = ParaType.INTEGER;
				type[i + 1] = ParaType.VARCHAR;
			}

			type[145] = ParaType.FLOAT;
			type[146] = ParaType.INTEGER;
		}
		else
		{
			// Pre-V11 layout: the same 17 fixed columns followed by 64 key pairs filling slots
			// 17..144, so the loop ends exactly at the array end.
			type = new ParaType[145];

			for (int i = 0; i <= 6; i++)
				type[i] = ParaType.VARCHAR;
			type[7] = ParaType.INTEGER;
			type[8] = ParaType.CHAR;
			type[9] = ParaType.INTEGER;
			type[10] = ParaType.INTEGER;
			type[11] = ParaType.CHAR;
			type[12] = ParaType.INTEGER;
			for (int i = 13; i <= 15; i++)
				type[i] = ParaType.DOUBLE;
			type[16] = ParaType.CHAR;

			for (int i = 17; i < type.length; i += 2)
			{
				type[i] = ParaType.INTEGER;
				type[i + 1] = ParaType.VARCHAR;
			}
		}
	}

	/**
	 * Chooses the SQLID and explain schema, remembers the original SQLID for restore, then gathers
	 * explain options from the configuration and applies them as global special registers. Options
	 * that are missing, the text "NULL", or fail to read are skipped one by one without stopping
	 * the rest.
	 */
	private void setSepcialRegsiter() throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, WIAEnablementException, TableManagerException
	{
		String givedSqlid = config.getQuotedString("SQLID");
		String origSqlid = ConnectionUtils.getCurrentSQLID(db2conn);

		// With no configured SQLID the current one is tried first, so an unset option falls back
		// to the explain tables under the connection's own ID.
		if (givedSqlid != null)
			setSQLID(givedSqlid, origSqlid);
		else
			setSQLID(origSqlid, origSqlid);

		if (!origSqlid.equals(explainTableSchema))
			oldSpecialRegister.put("SQLID", origSqlid);

		Properties globalsqlAttribute = new Properties();

		String[] allNames = { "DEGREE", "PATH", "MAINTAINED TABLE TYPES", "REFRESH AGE",
				"QUERY ACCELERATION", "QUERY_ACCELERATION", "GET_ACCEL_ARCHIVE",
				"TEMPORAL SYSTEM_TIME", "TEMPORAL BUSINESS_TIME", "SYSIBMADM.GET_ARCHIVE",
				"GET_ARCHIVE", "TEMPORAL_SYSTIME_TIME", "TEMPORAL_BUSINESS_TIME" };
		for (String srName : allNames)
		{
			try
			{
				String val = config.getExplainOption(srName);
				if (val == null || "NULL".equals(val))
					continue;
				// The configuration accepts alias spellings; GET_ARCHIVE and QUERY_ACCELERATION
				// are renamed to the register names the setter expects, so either spelling ends up
				// as the same key.
				if ("GET_ARCHIVE".equals(srName))
					srName = "SYSIBMADM.GET_ARCHIVE";

				if ("QUERY_ACCELERATION".equals(srName))
					srName = "QUERY ACCELERATION";

				// ALL is downgraded to ELIGIBLE for the register, while the ALL value is kept for
				// getExplainInfo to pass to the explainer.
				if ("QUERY ACCELERATION".equals(srName) && "ALL".equals(val))
				{
					specialRegisgter_QUERY_ACCELERATION = val;
					val = "ELIGIBLE";
				}

				globalsqlAttribute.put(srName, val);
			}
			catch (Throwable e)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.logError(className, "setSepcialRegsiter", "");
			}
		}

		if (!globalsqlAttribute.isEmpty())
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.logInfo(className, "setGlobalSepcialRegsiters",
						"set special registers + " + globalsqlAttribute.toString());

			try
			{
				// A failure here is only logged; analysis continues with the registers unchanged.
				globalSpeciaRegisterSetter.setSpecialRegister(globalsqlAttribute, false);
			}
			catch (DataAccessException e)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.logException(e, className, "setGlobalSepcialRegsiters", "");
				e.printStackTrace();
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.logExit(className, "setGlobalSepcialRegsiters");
	}

	/**
	 * Settles explainTableSchema and useDB2OE. It first tries firstTryId, and if required tables
	 * are missing there it falls back to DB2OE when switching is enabled. Then, if needed, it
	 * switches the connection's current SQLID to the chosen schema. It throws
	 * WIAEnablementException when no usable schema is found.
	 */
	private void setSQLID(String firstTryId, String origSqlid) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException, WIAEnablementException,
			TableManagerException
	{
		String methodName = "setSQLID";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.logEntry(className, methodName, "");

		// table name should be unquoted
		ArrayList<String> requiredTables = new ArrayList<String>(4);
		requiredTables.add("PLAN_TABLE");
		requiredTables.add("DSN_STATEMENT_TABLE");
		requiredTables.add("DSN_DETCOST_TABLE");
		requiredTables.add("DSN_VIRTUAL_INDEXES");

		LinkedList<String> missingTables = null;

		// do not check explain tables for "DB2OSCA"
		if ("DB2OSCA".equals(firstTryId))
		{
			missingTables = new LinkedList<String>();
			missingTables.add("DSN_VIRTUAL_INDEXES");
		}
		else
		{
			try
			{
				missingTables = findMissingTables(firstTryId, requiredTables);

				if (WIATraceLogger.isTraceEnabled() && !missingTables.isEmpty())
					WIATraceLogger.logInfo(className, methodName, "Missing tables:"
							+ missingTables);
			}
			catch (TableManagerException e)
			{
				// A failed check leaves missingTables null, which is treated like missing tables
				// and leads to the DB2OE fallback below.
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.logException(e, className, methodName, "Error checking "
							+ firstTryId);
			}
		}

		if (missingTables != null && missingTables.isEmpty())
		{
			explainTableSchema = firstTryId;
			// useDB2OE is true here only when the first try was itself DB2OE and all its tables
			// were found.
			useDB2OE = "DB2OE".equals(explainTableSchema);
		}
		else
		{
			if (!DSOEConstants.ENABLE_SWTICH_SQLID)
				throw buildException(firstTryId, missingTables);

			// If this status lookup throws, the TableManagerException propagates out of init.
			missingTables = findMissingTables("DB2OE", requiredTables);

			if (WIATraceLogger.isTraceEnabled() && !missingTables.isEmpty())
				WIATraceLogger.logInfo(className, methodName, "Missing tables with DB2OE:"
						+ missingTables);

			if (!missingTables.isEmpty())
				throw buildException("DB2OE", missingTables);

			explainTableSchema = "DB2OE";
			useDB2OE = true;
		}

		if (!origSqlid.equals(explainTableSchema))
		{
			try
			{
				ConnectionUtils.setSqlid(explainTableSchema, db2conn);
			}
			catch (OSCSQLException e)
			{
				// SQLCODE -553 on the DB2OE fallback is reported as the original missing-tables
				// error for firstTryId; any other SQL error is rethrown as is.
				if ("-553".equals(e.getSqlCode()) && useDB2OE)
					throw buildException(firstTryId, missingTables);
				else
					throw e;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.logExit(className, methodName, "Use Explain table under: "
					+ explainTableSchema);
	}

	/**
	 * Reads the explain-table status for sqlid and returns, in requiredTables order, each table
	 * reported as missing or unknown. A table in both sets appears twice. An old-version required
	 * table turns containsV11IxEnh off as a side effect.
	 */
	private LinkedList<String> findMissingTables(String sqlid, ArrayList<String> requiredTables)
			throws TableManagerException
	{
		TableStatus tStatus = ExplainTableManager.getTableStatus(db2conn, sqlid);

		// table name should be unquoted
		LinkedList<String> missingTables = new LinkedList<String>();
		for (String t : requiredTables)
		{
			if (tStatus.getMissingTables().contains(t))
				missingTables.add(t);
			if (tStatus.getUnknownTables().contains(t))
				missingTables.add(t);

			// do not enable V11 index enhance if there are old version tables.
			if (containsV11IxEnh && tStatus.getOldVersionTables().containsKey(t))
				containsV11IxEnh = false;
		}

		return missingTables;
	}

	/**
	 * Builds message 24010601 from the missing table list and the schema tried; a null list is
	 * rendered as an empty string. The caller throws the result.
	 */
	private WIAEnablementException buildException(String sqlid, LinkedList<String> missingTables)
	{
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.logError(className, "setSQLID", "Missing explain tables:"
					+ missingTables);

		String tbStr = missingTables == null ? "" : missingTables.toString();

		Object[] token = new Object[2];
		token[0] = tbStr;
		token[1] = sqlid;
		OSCMessage msg = new OSCMessage("24010601", token);
		return new WIAEnablementException(null, msg);
	}

	/**
	 * Explains sqlText under a random QUERYNO in 0..99999 and returns an SQL object carrying that
	 * number in its QUERYNO attribute, which getWhatifResult later reads to find the explain rows.
	 * The stored procedure is used only below V11 and when EXPLAIN_BYPROC is set; otherwise a
	 * dynamic EXPLAIN PLAN statement is issued.
	 */
	protected SQL callExplainCommand(String sqlText, String sqlSchema)
			throws ConnectionFailException, ExplainStoredProcedureException, OSCSQLException
	{
		Random r = new Random();
		int queryNO = r.nextInt(100000);

		if (!ConnectionFactory.isV11Above(db2conn) && config.is("EXPLAIN_BYPROC"))
		{
			explainByProc(queryNO, sqlText, sqlSchema);
		}
		else
		{
			dExec.setSQLStatement("EXPLAIN PLAN SET QUERYNO = " + queryNO + " FOR " + sqlText);
			dExec.executeUpdate();
		}

		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("QUERYNO", queryNO);
		return SQLManager.create(sqlText, attrs);
	}

	/**
	 * Calls the configured explain procedure with five inputs and three outputs, which are
	 * SQLCODE, SQLSTATE and message text. A negative returned SQLCODE becomes an
	 * ExplainStoredProcedureException with message 03010401. A null SQLCODE counts as 0 and is
	 * treated as success.
	 */
	private void explainByProc(int queryNO, String sqlText, String sqlSchema)
			throws ConnectionFailException, ExplainStoredProcedureException, OSCSQLException
	{
		String procSchem = config.getQuotedString("PROCSCHEMA");
		String procName = config.getQuotedString("PROCNAME");
		String callSql = "CALL " + procSchem + "." + procName + "(?,?,?,?,?,?,?,?)";

		dExec.setSQLStatement(callSql);

		String schemaMark;
		String schema;
		// A blank or null schema is sent as flag N with the placeholder DEFAULT; any other value
		// is sent with flag Y.
		if (sqlSchema == null || sqlSchema.trim().length() <= 0)
		{
			schemaMark = "N";
			schema = "DEFAULT";
		}
		else
		{
			schemaMark = "Y";
			schema = sqlSchema;
		}

		ParaType[] inTypes = { ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, ParaType.CHAR,
				ParaType.VARCHAR };
		// Newlines in the statement text are replaced by spaces before it is passed to the
		// procedure.
		Object[] inParas = { explainTableSchema, new Integer(queryNO), sqlText.replace("\n", " "),
				schemaMark, schema };

		ParaType[] outTypes = { ParaType.INTEGER, ParaType.CHAR, ParaType.VARCHAR };
		Object[] outParas = new Object[3];

		dExec.executeStoredProc(inTypes, inParas, outTypes, outParas);

		int sqlCode = outParas[0] != null ? (Integer) outParas[0] : 0;
		String sqlState = outParas[1] != null ? outParas[1].toString() : "";
		String sqlError_str = "SQLCODE = " + sqlCode + "\r\n SQLSTATE = " + sqlState;
		String errMsg = outParas[2] != null ? outParas[2].toString() : "";

		if (sqlCode < 0)
		{
			SQLException sqlEx = new SQLException(sqlError_str + errMsg);
			String[] tokens = { procSchem, procName, String.valueOf(sqlCode), sqlState };
			OSCMessage msg = new OSCMessage("03010401", tokens);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(sqlEx, className, "explainByProc",
						msg.getEnglishString());

			throw new ExplainStoredProcedureException(sqlEx, msg);
		}
	}

	/**
	 * Full explain, with partial set to false.
	 */
	public IExplainInfo getExplainInfo(SQL sqlObj) throws DSOEException
	{
		return getExplainInfo(sqlObj, false);
	}

	/**
	 * Explains sqlObj with the Explainer under the chosen explain schema. It asks for virtual
	 * indexes to be included and for no re-explain. The ExplainInfo the Explainer stored on sqlObj
	 * is returned, so the result depends on ep.process attaching it.
	 */
	@Override
	public IExplainInfo getExplainInfo(SQL sqlObj, boolean partial) throws DSOEException
	{
		Explainer ep = new Explainer();
		Properties epPara = new Properties();
		epPara.setProperty("SQLID", explainTableSchema);
		epPara.setProperty("SCHEMA", explainTableSchema);

		// The DEGREE, HINT, MQT and MQT_AGE attributes are forwarded only when present and not the
		// literal NULL.
		if (sqlObj.getAttr("DEGREE") != null
				&& !sqlObj.getAttr("DEGREE").equals("NULL"))
			epPara.setProperty("DEGREE", sqlObj.getAttr("DEGREE").toString());

		if (sqlObj.getAttr("HINT") != null
				&& !sqlObj.getAttr("HINT").equals("NULL"))
			epPara.setProperty("HINT", sqlObj.getAttr("HINT").toString());

		if (sqlObj.getAttr("MQT") != null
				&& !sqlObj.getAttr("MQT").equals("NULL"))
			epPara.setProperty("MQT", sqlObj.getAttr("MQT").toString());

		if (sqlObj.getAttr("MQT_AGE") != null
				&& !sqlObj.getAttr("MQT_AGE").equals("NULL"))
			epPara.setProperty("MQT_AGE", sqlObj.getAttr("MQT_AGE").toString());

		// An explicit INVOKE_SOURCE attribute wins; without one, WIA is set only for partial
		// explains.
		Object source = sqlObj.getAttr("INVOKE_SOURCE");
		if (source != null)
			epPara.setProperty("INVOKE_SOURCE", source.toString());
		else if (partial)
			epPara.setProperty("INVOKE_SOURCE", "WIA");

		epPara.setProperty("REEXPLAIN", "NO");
		epPara.setProperty("RETURN_VIRTUAL_INDEXES", "YES");

		// Passes ALL through here because setSepcialRegsiter set the register itself to ELIGIBLE.
		if (specialRegisgter_QUERY_ACCELERATION != null)
			epPara.setProperty("QUERY_ACCELERATION", specialRegisgter_QUERY_ACCELERATION);

		ep.process(db2conn, sqlObj, epPara);
		ExplainInfo epInfo = (ExplainInfo) sqlObj.getInfo(ExplainInfo.class.getName());

		return epInfo;
	}

	protected void deleteAllInVirtualIndexesTable() throws ConnectionFailException, OSCSQLException
	{
		if (useDB2OE)
		{
			// Statement 6 empties the virtual index table on both paths.
			sExec.executeUpdate(6, null, null);
		}
		else
		{
			this.dExec.setSQLStatement(sqlList.get(6));
			dExec.executeUpdate();
		}
	}

	/**
	 * Writes the given virtual indexes to the virtual index table in one batch of rows of
	 * type.length values each. Invalid and duplicate indexes are removed first by prepareIndex.
	 * Slots for unused key pairs stay null. Example: an index with 2 keys and 1 include key fills
	 * slots 17..22 of its row, and the rest of the key slots stay null.
	 */
	@Override
	public void insertIndexes(Collection<VirtualIndex> indexes) throws ConnectionFailException,
			OSCSQLException
	{
		Collection<VirtualIndex> preparedIxList = prepareIndex(indexes);

		if (preparedIxList.isEmpty())
			return;

		Object[] data = new Object[type.length * preparedIxList.size()];
		int i = 0;
		for (VirtualIndex ix : preparedIxList)
		{
			int base = type.length * i;
			data[base + 0] = ix.getTableCreator();
			data[base + 1] = ix.getTableName();
			data[base + 2] = ix.getCreator();
			data[base + 3] = ix.getName();
			data[base + 4] = "Y";

			// Marks the row as a drop or a create.
			data[base + 5] = ix.isDrop() ? "D" : "C"; // C creates, D drops
			data[base + 6] = ix.isUnique() ? "U" : "D";

			// Total column count, keys plus include keys; each counted column fills one pair of
			// key slots below.
			data[base + 7] = ix.getKeys().length + ix.getIncludeKeys().length;

			data[base + 8] = ix.isClustering() ? "Y" : "N";

			// default statistics when configured or for dropped indexes
			if (!config.is("USE_DEFAULT_STATS") && !ix.isDrop())
			{
				// Non-positive leaf page, level and cardinality values become -1.
				data[base + 9] = ix.getLeafPages() <= 0 ? -1 : ix.getLeafPages();
				data[base + 10] = ix.getLevels() <= 0 ? -1 : ix.getLevels();
				// Only the index type D is kept as D; null or any other value is sent as 2.
				data[base + 11] = ix.getIndexType() == null ? "2" : (ix.getIndexType().equals("D") ? "D" : "2");

				int pgsize = ix.getPageSize();
				// Page sizes other than 4, 8, 16 or 32 fall back to 4.
				if (pgsize != 4 && pgsize != 8 && pgsize != 16 && pgsize != 32)
					pgsize = 4;

				data[base + 12] = pgsize;
				data[base + 13] = ix.getFirstKeyCard() > 0 ? ix.getFirstKeyCard() : -1;
				data[base + 14] = ix.getFullKeyCard() > 0 ? ix.getFullKeyCard() : -1;
			}
			else
			{
				data[base + 9] = -1;
				data[base + 10] = -1;
				data[base + 11] = ix.getIndexType() == null ? "2" : (ix.getIndexType().equals("D") ? "D" : "2");
				data[base + 12] = 4;
				data[base + 13] = -1.0;
				data[base + 14] = -1.0;
			}

			// The cluster ratio is scaled down by 100, for example 95 is sent as 0.95.
			data[base + 15] = ix.getClusterRatio() / 100.0;
			data[base + 16] = "Y";

			int keyBase = base + 17;
			LinkedList<VirtualIndexKey> allKeys = new LinkedList<VirtualIndexKey>();
			for (VirtualIndexKey key : ix.getKeys())
				allKeys.add(key);
			for (VirtualIndexKey key : ix.getIncludeKeys())
				allKeys.add(key);

			VirtualIndexKey[] keyAry = allKeys.toArray(new VirtualIndexKey[0]);
			for (int j = 0; j < keyAry.length; j++)
			{
				data[keyBase + j * 2] = keyAry[j].getColNO();
				WIAKeyOrder ordering = keyAry[j].getOrdering();
				// Include columns are written with the ASC short code, so only the key count in
				// slot 7 tells keys and include columns apart.
				data[keyBase + 1 + j * 2] = ordering == WIAKeyOrder.INCLUDE ? WIAKeyOrder.ASC
						.toShortString() : ordering.toShortString();
			}

			if (containsV11IxEnh)
			{
				// keyBase now points at the start of the next row, so keyBase - 2 and keyBase - 1
				// are slots 145 and 146 of this row, where the V11 columns go.
				keyBase = type.length * (i + 1);
				data[keyBase - 2] = ix.getDRF();

				// key count for unique indexes
				if (ix.isUnique())
					data[keyBase - 1] = ix.getKeys().length;
				else
					data[keyBase - 1] = 0;
			}

			i++;
		} // end for

		traceData(data, type.length);

		// Statement 15 matches the 147-column V11 row and statement 1 the 145-column row; the
		// choice must agree with how type was sized.
		int queryno = containsV11IxEnh ? 15 : 1;

		if (useDB2OE)
		{
			sExec.executeBatchUpdate(queryno, type, data);
		}
		else
		{
			dExec.setSQLStatement(sqlList.get(queryno));
			dExec.batchUpdatePreparedStmt(type, data);
		}
	}

	/**
	 * Returns drop requests first, in input order, followed by valid create requests in sorted
	 * order with duplicates removed. Indexes with neither keys nor include keys are dropped from
	 * the result. Creates with any key column number of -1 are left out as well.
	 */
	private Collection<VirtualIndex> prepareIndex(Collection<VirtualIndex> indexes)
	{
		Comparator<VirtualIndex> comparator = new Comparator<VirtualIndex>()
		{
			public int compare(VirtualIndex object1, VirtualIndex object2)
			{
				// sort by index type in descending order first
				String type1 = object1.getIndexType(), type2 = object2.getIndexType();
				// Descending by index type, with nulls after non-null types. For example, D sorts
				// before 2 because D compares greater and the result is negated.
				int tCompare = type1 == null ? (type2 == null ? 0 : -1) : (type2 == null ? 1 : type1.compareTo(type2));
				if (tCompare != 0)
					return 0 - tCompare;

				String n1 = object1.getTableCreator() + "." + object1.getTableName(), n2 = object2
						.getTableCreator() + "." + object2.getTableName();
				int nCompare = n1.compareTo(n2);
				if (nCompare != 0)
					return nCompare;

				// After table creator.name, shorter key lists sort first, then key column numbers
				// are compared position by position, then the same for include columns. Key
				// ordering is not compared.
				int l1 = object1.getKeys().length;
				int l2 = object2.getKeys().length;
				if (l1 != l2)
					return l1 - l2;
				for (int i = 0; i < l1; i++)
				{
					int c1 = object1.getKeys()[i].getColNO();
					int c2 = object2.getKeys()[i].getColNO();
					if (c1 != c2)
						return c1 - c2;
				}

				int il1 = object1.getIncludeKeys().length;
				int il2 = object2.getIncludeKeys().length;
				if (il1 != il2)
					return il1 - il2;
				for (int i = 0; i < il1; i++)
				{
					int c1 = object1.getIncludeKeys()[i].getColNO();
					int c2 = object2.getIncludeKeys()[i].getColNO();
					if (c1 != c2)
						return c1 - c2;
				}

				// return 0 if equal, and then the set will skip the element
				return 0;
			}
		};

		Collection<VirtualIndex> sorttedIndexes = new TreeSet<VirtualIndex>(comparator);

		// Built from the still-empty set, so this is an empty list; the sorted creates are
		// appended only after the loop.
		LinkedList<VirtualIndex> retList = new LinkedList<VirtualIndex>(sorttedIndexes);

		for (VirtualIndex vi : indexes)
		{
			// skips invalide index
			if (vi.getKeys().length == 0 && vi.getIncludeKeys().length == 0)
				continue;

			if (vi.isDrop())
			{
				// Drop requests bypass the set and its key check, so identical drops are not
				// merged.
				retList.add(vi);
			}
			else
			{
				// skip indexes with a missing key column
				boolean valide = true;
				for (VirtualIndexKey key : vi.getKeys())
				{
					if (key.getColNO() == -1)
					{
						valide = false;
						break;
					}
				}

				if (valide)
					sorttedIndexes.add(vi);
			}
		}

		retList.addAll(sorttedIndexes);
		return retList;
	}

	@Override
	public void cleanExplainTable() throws ConnectionFailException, OSCSQLException
	{
		if (useDB2OE)
		{
			sExec.executeUpdate(13, null, null);
			sExec.executeUpdate(14, null, null);
		}
	}

	@Override
	public void restoreSepcialResgister()
	{
		for (String name : oldSpecialRegister.keySet())
		{
			String statement = QueryConst.getSetRegister(name, oldSpecialRegister.get(name));
			dExec.setSQLStatement(statement);
			try
			{
				dExec.executeUpdate();
			}
			catch (Throwable e)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, "restoreSepcialResgister", "");
			}
		}

		super.restoreSepcialResgister();

		// Releases the static executor and nulls it, so no DB2OE-path method may be called after
		// this.
		SQLExecutorFactory.releaseSQLExecutor(sExec);
		sExec = null;

		try
		{
			// Global special registers are reset last, after the saved SQLID has been put back.
			globalSpeciaRegisterSetter.resetSpecialRegister();
		}
		catch (DataAccessException e)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, "restoreSepcialResgister", "");
		}

	}

	/**
	 * Removes the given virtual indexes on the dynamic path only; the DB2OE path and an empty
	 * collection do nothing. Indexes created under viCreator are removed together by one delete by
	 * creator, and all others are deleted one by one by full name. Example: three indexes of which
	 * two belong to viCreator cause one statement 11 delete and a statement 10 batch for the
	 * third.
	 */
	protected void deleteIndexesInVirtualIndexTable(Collection<VirtualIndex> virtualIndex)
			throws ConnectionFailException, OSCSQLException
	{
		if (useDB2OE || virtualIndex.isEmpty())
			return;

		Collection<VirtualIndex> delByNameIx = findIndexNeededDelByName(virtualIndex);

		// A size difference means at least one index belongs to viCreator, so all of that
		// creator's rows are deleted at once.
		if (delByNameIx.size() != virtualIndex.size())
		{
			// drop by createdBy only
			ParaType[] type = new ParaType[] { ParaType.VARCHAR };
			Object[] data = new Object[] { viCreator };
			dExec.setSQLStatement(sqlList.get(11));
			dExec.batchUpdatePreparedStmt(type, data);
		}

		if (!delByNameIx.isEmpty())
		{
			// drop creator, indexName, tableCreator, tableName
			ParaType[] type = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.VARCHAR };
			LinkedList<Object> data = new LinkedList<Object>();
			for (VirtualIndex index : delByNameIx)
			{
				data.add(index.getCreator());
				data.add(index.getName());
				data.add(index.getTableCreator());
				data.add(index.getTableName());
			}
			if (data.isEmpty())
				return;

			dExec.setSQLStatement(sqlList.get(10));
			dExec.batchUpdatePreparedStmt(type, data.toArray());
		}
	}

	/**
	 * Returns the indexes whose creator is not viCreator, keeping input order.
	 */
	private Collection<VirtualIndex> findIndexNeededDelByName(Collection<VirtualIndex> virtualIndex)
	{
		Collection<VirtualIndex> delByNameIx = new LinkedList<VirtualIndex>();
		for (VirtualIndex vi : virtualIndex)
		{
			if (!vi.getCreator().equals(viCreator))
				delByNameIx.add(vi);
		}
		return delByNameIx;
	}

	public Connection getConnection()
	{
		return db2conn;
	}

	/**
	 * Stores the zipped, saved explain info for instID as one batched XML row with its begin time,
	 * the TASK_ID setting and the constant 3, in the order addXMLsBatch reads them.
	 */
	public void updateExplainInfo(int instID, IExplainInfo epInfo) throws DataAccessException,
			OSCSQLException
	{
		ArrayList<Object> data = new ArrayList<Object>(3);
		data.add(instID);
		data.add(epInfo.getBeginTime());
		data.add(InfoCache.zip(epInfo.save()));
		data.add(config.getInt("TASK_ID"));
		data.add(3);
		com.ibm.datatools.dsoe.wcc.util.Explainer.addXMLsBatch(db2conn, data);
	}

	/**
	 * Reads the table references and cost for the QUERYNO that callExplainCommand attached to
	 * sqlObj; the attribute must be an Integer.
	 */
	@Override
	public CommonWhatifResult getWhatifResult(SQL sqlObj) throws Throwable
	{
		CommonWhatifResult ret = new CommonWhatifResult();
		int queryNo = (Integer) sqlObj.getAttr("QUERYNO");

		setTabRef(queryNo, ret);
		setCost(queryNo, ret);

		return ret;
	}

	/**
	 * Turns the plan rows for queryNO, read by statement 3, into table references on result. Rows
	 * with an unrecognised access type, or with an empty creator or name, are skipped. Multiple
	 * index scan rows that share plan and table numbers are merged into one reference.
	 */
	private void setTabRef(int queryNO, CommonWhatifResult result) throws ConnectionFailException,
			OSCSQLException, SQLException
	{
		ParaType[] type = new ParaType[] { ParaType.INTEGER };
		Object[] data = new Object[] { queryNO };
		ResultSet rs;

		if (useDB2OE)
			rs = sExec.executeQuery(3, type, data);
		else
		{
			dExec.setSQLStatement(sqlList.get(3));
			rs = dExec.executeQueryPreparedStmt(type, data);
		}

		// <planNo, tabNo, ref>
		HashHashMap<Integer, Integer, CommonWhatifTableRef> trMap = new HashHashMap<Integer, Integer, CommonWhatifTableRef>();

		while (rs.next())
		{
			// if multiple index, we have more than one table reference object
			int matchColsNo = rs.getInt("MATCHCOLS");
			AccessType epAccessType = AccessType.getType(rs.getString("ACCESSTYPE").trim());
			if (epAccessType == null)
				continue;

			TabRefAccessType wiaAccessType;
			if (epAccessType == AccessType.INDEX_SCAN
					|| epAccessType == AccessType.ONE_FETCH_INDEX_SCAN
					|| epAccessType == AccessType.IN_INDEX_SCAN)
			{
				// Index scans with matching columns are INDEX_ONLY when INDEXONLY is Y and
				// otherwise matching scans; with zero matching columns they are non-matching
				// scans.
				if (matchColsNo > 0)
				{
					if ("Y".equals(rs.getString("INDEXONLY").trim()))
						wiaAccessType = TabRefAccessType.INDEX_ONLY;
					else
						wiaAccessType = TabRefAccessType.MATCHING_INDEX_SCAN;
				}
				else
				{
					wiaAccessType = TabRefAccessType.NON_MATCHING_INDEX_SCAN;
				}
			}
			else if (epAccessType == AccessType.MULTIPLE_INDEX_SCAN)
			{
				wiaAccessType = TabRefAccessType.MULTIPLE_INDEX_SCAN;
			}
			else
			{
				// Every other recognised access type is reported as a table scan.
				wiaAccessType = TabRefAccessType.TABLE_SCAN;
			}

			String creator = rs.getString("ACCESSCREATOR").trim();
			String name = rs.getString("ACCESSNAME").trim();
			int planNo = rs.getInt("PLANNO");
			int tabNo = rs.getInt("TABNO");
			int qbNo = rs.getInt("QBLOCKNO");

			// All rows of one multiple index scan share one reference keyed by plan and table
			// number. Each row adds its index name, and matchCols ends up as the last row's value.
			if (wiaAccessType == TabRefAccessType.MULTIPLE_INDEX_SCAN)
			{
				CommonWhatifTableRef tabRef = trMap.get(planNo).get(tabNo);
				if (tabRef == null)
				{
					tabRef = new CommonWhatifTableRef();
					tabRef.setMatchCols(0);
					tabRef.setAccessType(wiaAccessType);
					trMap.put(planNo, tabNo, tabRef);
					result.getTabRefList().add(tabRef);

					tabRef.setPlanNo(planNo);
					tabRef.setTabNo(tabNo);
					tabRef.setQbNo(qbNo);
				}
				tabRef.setMatchCols(matchColsNo);
				if (!creator.isEmpty() && !name.isEmpty()) // skip empty reference
					tabRef.getObjectNameList().add(new String[] { creator, name });
				continue;
			}

			// for table scans, creator/name come from CREATOR/TNAME
			if (wiaAccessType == TabRefAccessType.TABLE_SCAN)
			{
				creator = rs.getString("CREATOR").trim();
				name = rs.getString("TNAME").trim();
			}

			if (creator.isEmpty() || name.isEmpty()) // skip empty reference
				continue;

			// non MULTIPLE_INDEX
			CommonWhatifTableRef tabRef = new CommonWhatifTableRef();
			tabRef.setAccessType(wiaAccessType);
			tabRef.setMatchCols(matchColsNo);
			tabRef.getObjectNameList().add(new String[] { creator, name });
			tabRef.setPlanNo(planNo);
			tabRef.setTabNo(tabNo);
			tabRef.setQbNo(qbNo);
			result.getTabRefList().add(tabRef);
		}

		rs.close();
	}

	/**
	 * Sets total and CPU cost from the first statement-table row for queryNO, taken from
	 * TOTAL_COST and PROCMS. When no row exists, both are set to -1. The dynamic path uses
	 * statement 4 on V9 and above and statement 24 below.
	 */
	private void setCost(int queryNO, CommonWhatifResult result) throws ConnectionFailException,
			OSCSQLException, SQLException
	{
		String methodName = "setCost";
		ParaType[] type = new ParaType[] { ParaType.INTEGER };
		Object[] data = new Object[] { queryNO };

		ResultSet rs;
		if (useDB2OE)
			rs = sExec.executeQuery(4, type, data);
		else
		{
			dExec.setSQLStatement(sqlList.get(ConnectionFactory.isV9AndAbove(db2conn) ? 4 : 24));
			rs = dExec.executeQueryPreparedStmt(type, data);
		}

		if (rs.next())
		{
			result.setTotalCost(rs.getDouble("TOTAL_COST"));
			result.setCpuCost(rs.getDouble("PROCMS"));
		}
		else
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, methodName, "ERROR: NOT found TOTAL_COST.");

			// table is empty
			result.setTotalCost(-1);
			result.setCpuCost(-1);
		}

		rs.close();
	}

	/**
	 * Runs statement 5 with no parameters on whichever path is active.
	 */
	public void lockVirtualIndexTable() throws Throwable
	{
		if (useDB2OE)
			sExec.executeUpdate(5, new ParaType[] {}, new Object[] {});
		else
		{
			dExec.setSQLStatement(sqlList.get(5));
			dExec.executeUpdatePreparedStmt(new ParaType[] {}, new Object[] {});
		}
	}

	/**
	 * Applies the special registers the WIAConfiguration holds for statement number stmtNo, with
	 * ALL acceleration downgraded to ELIGIBLE. It returns the setter's result. It returns false
	 * for other configuration types, when no registers are configured, or when any error is caught
	 * and traced.
	 */
	protected boolean setSpecialRegister(Object stmtNo) throws Throwable
	{
		boolean setStmtExecuted = false;
		if (config instanceof WIAConfiguration)
		{
			try
			{
				WIAConfiguration conf = (WIAConfiguration) config;
				Properties p = conf.getSpecialResisterByQueryNo((Integer) stmtNo);
				if (p != null)
				{
					if (specialResgisterSetter != null)
					{
						if (p.containsKey("QUERY ACCELERATION")
								&& p.getProperty("QUERY ACCELERATION").equals("ALL"))
							p.setProperty("QUERY ACCELERATION", "ELIGIBLE");
						setStmtExecuted = specialResgisterSetter.setSpecialRegister(p, false);
					}
				}
			}
			catch (Throwable e)
			{
				e.printStackTrace();
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceException(e, className, "setSpecialRegister",
									"Unexpected error happened when set special register for stmtNo " + stmtNo);
			}
		}
		return setStmtExecuted;
	}
}
