/*
 * Supplies the DB2 for LUW side of what-if index analysis: it picks the explain table schema,
 * explains statements, and writes and deletes rows describing virtual indexes. init must run
 * first. It calls the superclass setup, checks the server version, resolves the schema and loads
 * the statement list from whatif_luw.sql. Every other method reads that list by position through
 * the shared executor dExec. insertIndexes flattens each index into one row of values whose width
 * depends on the version flag. Explain results are read back through Explainer, using properties
 * from a stored query, and can be saved for a task through WCCExplainerLUW.
 */
package com.ibm.datatools.dsoe.wia.luw.db;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.InfoCache;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Explainer;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW;
import com.ibm.datatools.dsoe.wda.luw.exception.DBAdvisorException;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.config.WIACommonConfig;
import com.ibm.datatools.dsoe.wia.util.ConnectionUtils;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.CommonWhatifResult;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;
import com.ibm.datatools.dsoe.wia.whatif.WhatifDAO;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Properties;

/**
 * The what-if DAO for DB2 LUW.
 */
public class WhatifDAO4LUW extends WhatifDAO
{
	private static String className = WhatifDAO4LUW.class.getName();
	
	//the flag to indicate if DB2 LUW version 10.5 or later is used
	private boolean isKelper = false;
	
	public void init(Connection conn, WIACommonConfig config) throws Throwable
	{
		// The superclass setup runs first, because the version check and the later queries here
		// use the inherited db2conn, dExec and sqlList.
		super.init(conn, config);
		final String methodName = "init";
		
		isKelper = DBUtil.isGreaterEqualThanDB2LUWVersion(db2conn, DB2LUWVersion.V10_5);

		String givedSqlid = config.getQuotedString("SQLID");

		// The schema is resolved from the current SQLID only when none is given or the global
		// schema is given. An explicit schema is the explain table schema.
		if (givedSqlid == null || DSOEConstants.OQT_LUW_GLOBAL_SCHEMA.equals(givedSqlid))
		{
			String authId = ConnectionUtils.getCurrentSQLID(conn);

			switch (checkExplainTableEnable(authId))
			{
				// Only part of the explain tables exist under the current SQLID, or the check
				// failed with a table manager error, so init stops with a message naming that
				// schema.
				case -1:
					Object[] tokens = new Object[1];
					tokens[0] = authId;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(className, methodName,"Missing some explain table in current sechma");
					throw new DBAdvisorException(null, new OSCMessage("08100108",
							tokens));
				// All explain tables exist under the current SQLID, which then becomes the schema.
				case 0:
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(className, methodName,"Use " + authId + " as explain table sechma");
					explainTableSchema = authId;
					break;
				// None exist under the current SQLID, so the global schema is used.
				case 1:
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(className, methodName,"Use SYSTOOLS as explain table sechma");
					explainTableSchema = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
					break;
				// checkExplainTableEnable returns only -1, 0 or 1, so this branch is a fallback
				// that also picks the global schema.
				default:
					explainTableSchema = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
					break;
			}
		}
		else
		{
			explainTableSchema = givedSqlid;
		}
		InputStream is = this.getClass().getResourceAsStream("whatif_luw.sql");
		// loadSQL fills sqlList from the resource. The indexes used across this class (0 to 5, 10,
		// 11 and 31) are statement positions in that file, so reordering it changes what each
		// method runs.
		loadSQL(is);
		is.close();
		dExec.setSQLStatement(sqlList.get(0));
		ResultSet rs = dExec.executeQuery();
		// If the first statement returns several rows, rowCount keeps the first column of the last
		// row; with no rows it keeps its earlier value.
		while (rs.next())
		{
			rowCount = rs.getInt(1);
		}
		rs.close();

		long time = config.getLong("RUN_ID");
		// RUN_ID is taken as milliseconds for a Timestamp. Zero or a negative value leaves runId
		// as it was, null on a first init, and each inserted row then binds null for it.
		if (time > 0L)
		{
			runId = new Timestamp(time);
		}
	}

	protected boolean setSpecialRegister(Object stmtNo) throws Throwable
	{

		return false;
	}

	protected SQL callExplainCommand(String sqlText, String sqlSchema) throws Throwable
	{

		/* clean the sqltext for 
		 * 1. trim the request
		 * 2. remove tailing ';',	 
		 */
		String cleanedSQLText = sqlText;
		cleanedSQLText = SQLCleaner.cleanForExplain(cleanedSQLText);
		cleanedSQLText = cleanedSQLText.trim();

		// Strips any number of trailing semicolons after the trim, so "SELECT * FROM T;;" becomes
		// "SELECT * FROM T"; whitespace sitting before a semicolon stays.
		while (cleanedSQLText.endsWith(";"))
		{
			cleanedSQLText = cleanedSQLText.substring(0, cleanedSQLText.length() - 1);
		}

		try
		{
			// Statement 10 runs before the cleaned text is executed, and statement 11 runs in the
			// finally block. Statement 11 therefore also runs when the explained statement throws,
			// and an exception from statement 11 replaces the earlier one.
			dExec.setSQLStatement(sqlList.get(10));
			dExec.executeUpdate();

			dExec.setSQLStatement(cleanedSQLText);
			dExec.execute();

		}
		finally
		{
			dExec.setSQLStatement(sqlList.get(11));
			dExec.executeUpdate();
		}

		// The returned SQL object is built from the cleaned text, not the text passed in.
		SQL sqlObj = SQLManager.create(cleanedSQLText, null);

		return sqlObj;
	}

	public IExplainInfo getExplainInfo(SQL sqlObj) throws DSOEException, SQLException
	{
		// Explainer.process attaches its result to sqlObj, which is then read back under the
		// ExplainInfo class name and cast.
		Explainer ep = new Explainer();
		Properties epProps = getExplainProperties();
		ep.process(db2conn, sqlObj, epProps);
		ExplainInfo epInfo = (ExplainInfo) sqlObj.getInfo(ExplainInfo.class.getName());

		return epInfo;
	}

	public IExplainInfo getExplainInfo(SQL sqlObj, boolean partial) throws Throwable
	{

		// The partial flag is not used; both overloads explain in full.
		return this.getExplainInfo(sqlObj);
	}

	private Properties getExplainProperties() throws ConnectionFailException, OSCSQLException,
			SQLException
	{
		// Properties come from statement 4. With no rows the set is empty, including the fixed
		// keys; with several rows the last row's values win.
		dExec.setSQLStatement(sqlList.get(4));
		ResultSet rs = dExec.executeQuery();
		Properties props = new Properties();

		while (rs.next())
		{
			props.setProperty("REEXPLAIN", "NO");
			props.setProperty("HAS_EXPLAIN_HANDLE", "YES");
			props.setProperty("EXPLAIN_TABLE_QUALIFIER", explainTableSchema);
			props.setProperty("RETURN_VIRTUAL_INDEXES", "YES");
			props.put("EXPLAIN_TIME", rs.getString("EXPLAIN_TIME"));
			props.put("EXPLAIN_REQUESTER", rs.getString("EXPLAIN_REQUESTER"));
			props.put("SOURCE_NAME", rs.getString("SOURCE_NAME"));
			props.put("SOURCE_SCHEMA", rs.getString("SOURCE_SCHEMA"));
			props.put("SOURCE_VERSION", rs.getString("SOURCE_VERSION"));
			props.put("STMTNO", rs.getString("STMTNO"));
			props.put("SECTNO", rs.getString("SECTNO"));
			props.put("QUERYNO", rs.getString("QUERYNO"));
		}
		rs.close();
		return props;

	}

	public void lockVirtualIndexTable() throws Throwable
	{	
	}

	protected void deleteAllInVirtualIndexesTable() throws ConnectionFailException, OSCSQLException
	{
		// Statement 2 runs with no parameters, unlike statement 5, which deletes the rows named by
		// each index.
		dExec.setSQLStatement(sqlList.get(2));
		dExec.executeUpdate();
	}

	protected void deleteIndexesInVirtualIndexTable(Collection<VirtualIndex> virtualIndex)
			throws ConnectionFailException, OSCSQLException
	{
		// Values are flattened four per index in the order table creator, table name, index
		// creator, index name; two indexes give eight values against the four types of one row.
		LinkedList<Object> paras = new LinkedList<Object>();
		for (VirtualIndex ix : virtualIndex)
		{
			paras.add(ix.getTableCreator());
			paras.add(ix.getTableName());
			paras.add(ix.getCreator());
			paras.add(ix.getName());
		}

		// An empty collection returns before statement 5 is set, so nothing is sent.
		if (paras.size() == 0)
			return;

		ParaType[] paraTypes = new ParaType[4];
		// The array holds four types for one row, so this loop runs once, with i = 0.
		for (int i = 0; i < paraTypes.length; i += 4)
		{
			paraTypes[i] = ParaType.VARCHAR;
			paraTypes[i + 1] = ParaType.VARCHAR;
			paraTypes[i + 2] = ParaType.VARCHAR;
			paraTypes[i + 3] = ParaType.VARCHAR;
		}

		dExec.setSQLStatement(sqlList.get(5));
		dExec.batchUpdatePreparedStmt(paraTypes, paras.toArray());
	}

	/*
	 * the inserted columns depend on whether DB2 LUW 10.5 or later is used;
	 * the later version has one more column
	 */
	public void insertIndexes(Collection<VirtualIndex> indexes)
			throws ConnectionFailException, OSCSQLException
	{
		// The type array must line up one-to-one with the values that getInsertValuesForVIX adds
		// for each index: 29 values on 10.5 or later, 28 otherwise.
		// SEQUENTIAL_PAGES (the 14th) is bound as the whole number of pages the index gives.
		ParaType[] insertTypesForVIX;

		if (isKelper)
		{
			insertTypesForVIX = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.VARCHAR, ParaType.CLOB, ParaType.VARCHAR,
					ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE,
					ParaType.DOUBLE, ParaType.INTEGER, ParaType.DOUBLE, ParaType.INTEGER,
					ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,
					ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.CLOB, ParaType.TIMESTAMP, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
			dExec.setSQLStatement(sqlList.get(31));
		}
		else
		{
			insertTypesForVIX = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.VARCHAR, ParaType.CLOB, ParaType.VARCHAR,
					ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE,
					ParaType.DOUBLE, ParaType.INTEGER, ParaType.DOUBLE, ParaType.INTEGER,
					ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,
					ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.CLOB, ParaType.TIMESTAMP, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.VARCHAR };
			dExec.setSQLStatement(sqlList.get(1));
		}

		Object[] data = getInsertValuesForVIX(indexes);
		// the elements which equal to NULL_VALUE should be set to null
		for (int i = 0; i < data.length; i++)
		{
			// The comparison is by identity, so only the NULL_VALUE object itself becomes null,
			// never a value that merely looks equal.
			if (data[i] == NULL_VALUE)
			{
				data[i] = null;
			}
		}

		traceData(data, insertTypesForVIX.length);
		dExec.batchUpdatePreparedStmt(insertTypesForVIX, data);
	}
	
	private Object[] getInsertValuesForVIX(Collection<VirtualIndex> virtualIndexes)
	{
		final String methodName = "getInsertValuesForVIX";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName);
		Collection<Object> retValue = new LinkedList<Object>();
		String colNames;

		for (VirtualIndex index : virtualIndexes)
		{
			retValue.add(index.getName());
			retValue.add(index.getCreator());
			retValue.add(index.getTableName());
			retValue.add(index.getTableCreator());

			// Key columns are joined with + for ascending and - for descending, then include
			// columns always with +. Keys A ascending and B descending with include C give
			// "+A-B+C"; a key with any other ordering adds nothing.
			colNames = "";
			for (int i = 0; i < index.getKeys().length; i++)
			{
				VirtualIndexKey key = index.getKeys()[i];
				if (key.getOrdering().equals(WIAKeyOrder.ASC))
				{
					colNames += ("+" + key.getColumnName());
				}
				else
					if (key.getOrdering().equals(WIAKeyOrder.DESC))
					{
						colNames += ("-" + key.getColumnName());
					}
			}
			for (int i = 0; i < index.getIncludeKeys().length; i++)
			{
				VirtualIndexKey key = index.getIncludeKeys()[i];
				colNames += ("+" + key.getColumnName());
			}

			retValue.add(colNames);
			retValue.add(index.isUnique() ? "U" : "D");
			// The column count covers keys and include columns alike, 3 in the example above.
			retValue.add(index.getKeys().length + index.getIncludeKeys().length);
			retValue.add(index.getLeafPages());
			retValue.add(index.getLevels());
			retValue.add(index.getFirstKeyCard());
			retValue.add(index.getFullKeyCard());
			// intValue drops the fraction of the cluster ratio, so 87.9 becomes 87; the value
			// after it is always -1.0.
			retValue.add(new Double(index.getClusterRatio()).intValue());
			retValue.add(new Double(-1));	
			retValue.add(index.getSequentialPages());
			retValue.add(index.getDensity());
			retValue.add(index.getFirst2KeyCard());
			retValue.add(index.getFirst3KeyCard());
			retValue.add(index.getFirst4KeyCard());
			retValue.add(index.getPctfree());
			// Unique indexes store the number of key columns only, without include columns (2 in
			// the example); other indexes store -1.
			if (index.isUnique())
				retValue.add(index.getKeys().length);
			else
				retValue.add(-1);
			retValue.add(index.getMinPctUsed());
			retValue.add(index.getReverseScans());
			// The drop flag is written twice in opposite forms: "I" here and "Y" at the 28th value
			// when dropping, "Y" here and "N" there otherwise.
			retValue.add(index.isDrop() ? "I" : "Y");
			retValue.add("");
			if (runId == null)
			{
				retValue.add(NULL_VALUE);
			}
			else
			{
				retValue.add(runId);
			}
			retValue.add("REG");
			retValue.add("N");

			retValue.add(index.isDrop() ? "Y" : "N");
			// A 29th value is added only on 10.5 or later, matching the longer type array and
			// statement 31 in insertIndexes.
			if (isKelper)
			{
				retValue.add(index.isNullKeys() ? "Y" : "N");
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName);

		return retValue.toArray();
	}

	public void cleanExplainTable() throws ConnectionFailException, OSCSQLException
	{
		dExec.setSQLStatement(sqlList.get(3));
		dExec.executeUpdate();

	}
	
	/**
	 * check if all of the explain table enabled.
	 * 
	 * retrun value -1 : some explain table doesn't exist; 0 : all explain table
	 * exist in this sechma; 1 : none of explain table exist in this sechma;
	 */
	private int checkExplainTableEnable(String schema)
	{
		final String methodName = "checkExplainTableEnable";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName);
		try
		{
			int explainExists = LUWTableManager.lightCheckEnabled(db2conn, schema,
					"EXPLAIN AND ADVISE", new ArrayList<String>());
			// TOTAL_MISSING maps to 1, ENABLED to 0 and PARTIAL_MISSING to -1; any other status
			// falls through to the final return 1.
			if (explainExists == LUWTableManager.TOTAL_MISSING)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(className, methodName, "all explian table missing");
				return 1;
			}
			else
				if (explainExists == LUWTableManager.ENABLED)
				{
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(className, methodName, "all explian table exist");
					return 0;
				}
				else
					if (explainExists == LUWTableManager.PARTIAL_MISSING)
					{
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceExit(className, methodName,
									"some explian table missing");
						return -1;
					}

		} catch (TableManagerException e)
		{

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "");

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, methodName, "some table missing");
			return -1;

		} catch (Throwable e)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "");

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(className, methodName, "suppose all missing");
			return 1;
		}
		
		return 1;
	}

	public CommonWhatifResult getWhatifResult(SQL sqlObj)
			throws Throwable
	{

		return null;
	}
	
	public void updateExplainInfo(int instID, IExplainInfo epInfo) throws Throwable{
		
		// TASK_ID from the config selects the task the explain info is stored under. The info is
		// saved, zipped and passed along with the current explain table schema.
		int id = config.getInt("TASK_ID");

		WCCExplainerLUW.addExplainInfo(db2conn, id, instID, epInfo.getBeginTime(), InfoCache.zip(epInfo.save()),
				explainTableSchema, (ExplainInfo) epInfo, 3);

	
	}
	
	/**
	 * A unique object compared by identity in insertIndexes, marking values that must be bound as
	 * SQL null.
	 */
	private static final Object NULL_VALUE = new Object();
	/**
	 * Null unless init saw a positive RUN_ID.
	 */
	private Timestamp runId;


}
