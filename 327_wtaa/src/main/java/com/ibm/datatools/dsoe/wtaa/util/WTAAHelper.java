/*
 * Static helpers for the acceleration analysis of a workload. doIDAAExplain runs a dynamic EXPLAIN
 * for one statement, optionally under a CURRENT QUERY ACCELERATION setting, then reads the
 * REASON_CODE and QI_DATA rows back to set the statement's reason code, eligibility and
 * rewritability. identifyExistingIDAAs loads accelerators keyed by name;
 * linkExistingIDAATableToWTAATable and findAllTablesInAccelerator read accelerated-table rows and
 * attach them, with the matching accelerator from that map, to table objects keyed as
 * CREATOR.NAME. linkTableListWithStmtList then wires tables and statements together, so it relies
 * on eligibility having been set first. The remaining methods split or build SCHEMA.TABLE names,
 * classify reason codes, tidy SQL text for EXPLAIN and read CLOB contents.
 */
package com.ibm.datatools.dsoe.wtaa.util;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WTAASQLs;
import com.ibm.datatools.dsoe.common.da.WTAAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.wtaa.WTAAParameters;
import com.ibm.datatools.dsoe.wtaa.WTAAStatement;
import com.ibm.datatools.dsoe.wtaa.WTAATable;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratedTableImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratorImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class WTAAHelper {
	
	/**
	 * Passed as the source class name to every trace call in this class.
	 */
	private static final String className = WTAAHelper.class.getName();

	/**
	 * Returns true when the result query finds at least one plan row for this statement's query
	 * number and begin timestamp, and false at once for null or blank SQL text. When the virtual
	 * accelerator is requested, CURRENT QUERY ACCELERATION is set for the EXPLAIN and afterwards
	 * set to NONE, not to the value it held before. The current schema is switched to the
	 * statement's qualifier and restored afterwards. Connection failures and errors from the
	 * acceleration or result SQL become DSOEException, while an SQL error from the EXPLAIN itself
	 * is only traced.
	 */
	public static boolean doIDAAExplain(Connection con, WTAAParameters parameters, WTAAStatementImpl wtaaStmt, String connectionCurrentSQLID, Timestamp beginTS) throws SQLException, DSOEException{     
		String methodName = "boolean doIDAAExplain(Connection con, WTAAParameters parameters, WTAAStatementImpl wtaaStmt, Timestamp beginTS)";
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, methodName, "Begin: EXPLAIN with CURRENT QUERY ACCELERATION");

		boolean result = false;
		boolean explainError = false;
		// The flag just mirrors the parameter and decides both the acceleration switching and the
		// release of the static executor.
		boolean useVirtualAccelerator = true;
		if (parameters.getWtaaUseVirtualAccelerator()) useVirtualAccelerator = true;
		else useVirtualAccelerator = false;
		
		if (wtaaStmt.getSqlText() != null && !wtaaStmt.getSqlText().trim().equals("")) {
			
			// first set CURRENT QUERY ACCELERATION to the requested option
			String SQL = null;
			String currentQueryAccelerationOption = null;
			StaticSQLExecutor sqlExecutor = null;
			String stmtText = wtaaStmt.getSqlText();
			
			if(useVirtualAccelerator){
				// The static executor exists only in this branch; it is reused for the reset to
				// NONE and released under the same condition after the EXPLAIN.
				sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con, WTAAStaticSQLExecutorImpl.class.getName());
				
				// The text of statement 8 is fetched only for the trace messages; executeUpdate
				// runs it by number with the option bound as a VARCHAR.
				SQL = WTAASQLs.getSQL(8);
				currentQueryAccelerationOption = parameters.getCurrentQueryAcceleration();
				ParaType[] paraType = {ParaType.VARCHAR};
				Object[] paraData = {currentQueryAccelerationOption};
				try {
					sqlExecutor.executeUpdate(8, paraType, paraData);
				} catch (ConnectionFailException e) {
					String msg = "ConnectionFailException happened when executing: "+SQL;
					if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, methodName, msg);
					throw new DSOEException(e);
				} catch (OSCSQLException e) {
					String msg = "OSCSQLException happened when executing: "+SQL;
					if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, methodName, msg);
					throw new DSOEException(e);
				}
			}
			
			// get queryno number accordingly
			Random r = new Random();
			// A random non-negative number from 0 to Integer.MAX_VALUE - 1 tags this EXPLAIN's
			// plan rows, so the result query can pick out only them together with beginTS.
			int queryNo = r.nextInt(Integer.MAX_VALUE);
			// When this constant is set, every statement is explained under the same fixed query
			// number instead of a random one.
			if (DSOEConstants.WTAA_SPECIAL_KNOB1) {
				queryNo = Integer.MAX_VALUE;
			}
			// The number is stored on the statement before the EXPLAIN runs, so it is kept even if
			// no plan row comes back.
			wtaaStmt.setQueryNo(queryNo);
			
			// switch the current schema to the statement's qualifier
			String origQualifier = null;
			// The schema in effect is saved first so it can be set back after the EXPLAIN, letting
			// unqualified names in the statement resolve against its own qualifier.
			origQualifier = DSOECommonUtil.getProcessedValue(TableManager.getCurrentSchema(con));
			String defaultQualifier = DSOECommonUtil.getProcessedValue(wtaaStmt.getQualifier());
			// When the processed qualifier is null the current schema is left as it is, and
			// unqualified names resolve against whatever schema the connection already had.
			if(defaultQualifier != null){
				TableManager.setCurrentSchema(con, defaultQualifier);
			}
            
			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = "INSTID: " + wtaaStmt.getInstID() + "\n" + "statement text: " + stmtText + "\n" + "queryNo: " + queryNo;
				
				WTAATraceLogger.traceInfo(className, methodName, msg);
			}

			//dynamic sql doExplain
			DynamicSQLExecutor dynSqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

			// The statement text is appended as is; for example query number 12345 gives "EXPLAIN
			// PLAN SET QUERYNO = 12345 FOR SELECT ...".
			SQL = "EXPLAIN PLAN SET QUERYNO = "+queryNo+" FOR "+stmtText;
			
			// execute the EXPLAIN statements
			dynSqlExecutor.setSQLStatement(SQL);
			// An OSCSQLException here is traced but not rethrown, so the acceleration reset and
			// schema restore below still run and the result query is still issued.
			try{
				// doing EXPLAIN
				dynSqlExecutor.executeUpdate();
			} catch (ConnectionFailException e) {
				String msg = "ConnectionFailException happened when executing: "+SQL;
				if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, methodName, msg);
				throw new DSOEException(e);
			} catch (OSCSQLException e) {
				String msg = "OSCSQLException happened when executing: "+SQL;
				if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, methodName, msg);
			}
			
			// then change back CURRENT QUERY ACCELERATION = NONE
			if(useVirtualAccelerator){
				// The register is always set back to NONE here, whatever value the connection held
				// before this method changed it.
				currentQueryAccelerationOption = "NONE";
				SQL = WTAASQLs.getSQL(8);
				ParaType[] paraType1 = {ParaType.VARCHAR};
				Object[] paraData1 = {currentQueryAccelerationOption};
				try {
					sqlExecutor.executeUpdate(8, paraType1, paraData1);
				} catch (ConnectionFailException e) {
					String msg = "ConnectionFailException happened when executing: "+SQL;
					if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, methodName, msg);
					throw new DSOEException(e);
				} catch (OSCSQLException e) {
					String msg = "OSCSQLException happened when executing: "+SQL;
					if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, methodName, msg);
					throw new DSOEException(e);
				}
			}
			// change back the current schema
			if (origQualifier != null)
				TableManager.setCurrentSchema(con, origQualifier);

			// process explain result
			if (!explainError) {
				// The result query is built for the caller's SQLID and reuses the dynamic
				// executor; it binds the query number as INTEGER and beginTS as TIMESTAMP.
				SQL = WTAASQLs.getSQL(1, connectionCurrentSQLID);
				dynSqlExecutor.setSQLStatement(SQL);
				ParaType[] paraType2 = { ParaType.INTEGER, ParaType.TIMESTAMP };
				Object[] paraData2 = { new Integer(queryNo), beginTS };
				
				ResultSet rs = null;
				try{
					rs = dynSqlExecutor.executeQueryPreparedStmt(paraType2, paraData2);
				} catch (ConnectionFailException e) {
					String msg = "ConnectionFailException happened when executing: "+SQL;
					if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, methodName, msg);
					throw new DSOEException(e);
				} catch (OSCSQLException e) {
					String msg = "OSCSQLException happened when executing: "+SQL;
					if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, methodName, msg);
					throw new DSOEException(e);
				}
	
				// Each row overwrites the reason code and QI_DATA, so the last row decides; rows
				// with codes 4 then 0 leave the statement at 0 and therefore eligible.
				if (rs.next()) {
					do{
						int reasonCode = rs.getInt("REASON_CODE");
						wtaaStmt.setReasonCode(reasonCode);
						String qiData = rs.getString("QI_DATA");
						wtaaStmt.setQI_DATA(qiData);
						if (WTAATraceLogger.isTraceEnabled()) {
							String msg = "REASON_CODE: " + reasonCode + "\n" + "QI_DATA: " + qiData;
							WTAATraceLogger.traceInfo(className, methodName, msg);
						}
						result = true;
						}while(rs.next());
					}
				else {
					// Without plan rows the statement gets 1000 when isIUDM is true and 1001
					// otherwise; both are nonzero and not 4, so the checks below mark it neither
					// eligible nor rewritable.
					boolean isIUDM = wtaaStmt.isIUDM();
					if (isIUDM) { // no plan data for an insert/update/delete/merge statement
						wtaaStmt.setReasonCode(1000);
						String qiData = OSCMessage.getMessage("39001000");
						wtaaStmt.setQI_DATA(qiData);
						
						if (WTAATraceLogger.isTraceEnabled()) {
							String msg = "REASON_CODE: " + 1000 + "\n" + "QI_DATA: " + qiData;
							WTAATraceLogger.traceInfo(className, methodName, msg);
						}	
						
					} else { // no plan data for any other statement
						wtaaStmt.setReasonCode(1001);
						String qiData = OSCMessage.getMessage("39001001");
						wtaaStmt.setQI_DATA(qiData);
						if (WTAATraceLogger.isTraceEnabled()) {
							String msg = "REASON_CODE: " + 1001 + "\n" + "QI_DATA: " + qiData;
							WTAATraceLogger.traceInfo(className, methodName, msg);
						}
					}
				} 
			} else {
				wtaaStmt.setReasonCode(1001);
				String qiData = OSCMessage.getMessage("39001001");
				wtaaStmt.setQI_DATA(qiData);
				if (WTAATraceLogger.isTraceEnabled()) {
					String msg = "REASON_CODE: " + 1001 + "\n" + "QI_DATA: " + qiData;
					WTAATraceLogger.traceInfo(className, methodName, msg);
				}
			}
			// Both executors are released before classification, which only reads the reason code
			// already stored on the statement.
			SQLExecutorFactory.releaseSQLExecutor(dynSqlExecutor);
			if(useVirtualAccelerator) SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			// Eligible means reason code 0 and rewritable means reason code 4, so the two flags
			// are never both true.
			if (checkWTAAStatementEligible(wtaaStmt)) {
				wtaaStmt.setEligible(true);
			} else {
				wtaaStmt.setEligible(false);
			}
			
			if (checkWTAAStatementRewritable(wtaaStmt)) {
				wtaaStmt.setRewritable(true);
			} else {
				wtaaStmt.setRewritable(false);
			}
			
			if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceExit(className, methodName, "Succeed: EXPLAIN with CURRENT QUERY ACCELERATION");
			return result;

		}
		
		// For blank text no SQL runs and the statement's query number, reason code and flags stay
		// as they were.
		return false;

	}
	//for splitting a full table name
	private static final String splitToken = "\\.";
	
	/**
	 * Returns the text before the first dot: "SCH.TAB" gives "SCH", "A.B.C" gives "A" and a name
	 * without a dot is returned whole. Null input gives null, and "." splits into an empty array
	 * whose index failure is caught, so it also gives null.
	 */
	public static String parseSchemaFromFullName(String fullTableName) {

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "String parseSchemaFromFullName(String fullTableName)", "Begin: parse Schema Name from Full Name");

		String tbSchema = null;
		try {
			if (fullTableName != null) {
				// splitToken is a regular expression with the dot escaped, so the split is on
				// literal dots.
				String[] splitArray = fullTableName.split(splitToken);
				tbSchema = splitArray[0];
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.logException(ex, className, "String parseSchemaFromFullName(String fullTableName)", "Exception caught when parsing schema name");

			return null;
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "String parseSchemaFromFullName(String fullTableName)", "Succeed: parse Schema Name from Full Name");
		return tbSchema;

	}

	/**
	 * Returns the second dot-separated part: "SCH.TAB" gives "TAB" and "A.B.C" gives "B". A name
	 * without a dot makes index 1 fail; the failure is caught and null is returned, as for null
	 * input.
	 */
	public static String parseTableFromFullName(String fullTableName) {
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "String parseTableFromFullName(String fullTableName)", "Begin: parse Table Name from Full Name");

		String tbName = null;
		try {
			if (fullTableName != null) {
				String[] splitArray = fullTableName.split(splitToken);
				tbName = splitArray[1];
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.logException(ex, className, "String parseTableFromFullName(String fullTableName)", "Exception caught when parsing table name");
			return null;
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "String parseTableFromFullName(String fullTableName)", "Succeed: parse Table Name from Full Name");
		return tbName;

	}

	/**
	 * Builds the set of trimmed SCHEMA.NAME strings, so "SYS " and " T1" give "SYS.T1", and a
	 * table listed more than once appears only once.
	 */
	public static HashSet<String> extractFullTableNameFromTAMTable(TAMInfo tamInfo) {

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "HashSet<String> extractFullTableNameFromTAMTable(TAMInfo tamInfo)", "Begin: extract full table name from TAM");

		HashSet<String> fullTabNameList = new HashSet<String>();
		for (TAMTable table : tamInfo.getTAMTables()) {
			String tbSchema = table.getSchema().trim();
			String tbName = table.getName().trim();
			String fullTabName = tbSchema + "." + tbName;
			if (!fullTabNameList.contains(fullTabName)) {
				fullTabNameList.add(fullTabName);
			}
		}
		
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "HashSet<String> extractFullTableNameFromTAMTable(TAMInfo tamInfo)", "Succeed: extract full table name from TAM");
		
		return fullTabNameList;
	}

	/**
	 * Same as the TAM variant but over the map's values; the map keys are ignored and only the
	 * trimmed schema and name are used.
	 */
	public static HashSet<String> extractFullTableNameFromWTAATable(HashMap<String, WTAATableImpl> tableMap) {

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "HashSet<String> extractFullTableNameFromWTAATable(HashMap<String, WTAATableImpl> tableMap)", "Begin: extract full table name from WTAATable");
		
		HashSet<String> fullTabNameList = new HashSet<String>();
		for(WTAATable tab : tableMap.values()){
			
			String tbSchema = tab.getTabSchema().trim();
			String tbName = tab.getTabName().trim();
			String fullTabName = tbSchema+"."+tbName;
			
			if (fullTabNameList.contains(fullTabName)) continue;
			else fullTabNameList.add(fullTabName);
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "HashSet<String> extractFullTableNameFromWTAATable(HashMap<String, WTAATableImpl> tableMap)", "Succeed: extract full table name from WTAATable");
		
		return fullTabNameList;
	}

	/**
	 * Returns the value only when it is a Number that is not negative; null, a non-numeric object
	 * or -1 give null, while 0 is returned, and so is NaN, because NaN < 0 is false.
	 */
	public static Number getNumber(Object obj) {
		if (obj != null && obj instanceof Number) {
			Number ret = (Number) obj;
			if (ret.doubleValue() < 0)
				return null;
			return ret;
		}
		return null;
	}

	/**
	 * Runs statement 14 when supportLevel is 1, otherwise statement 6; for level 1 the ARCHIVE
	 * column is not read and archive is set to "N/A". Each row becomes an accelerated-table entry
	 * attached only to a table already in tableMap under CREATOR.NAME, and rows for other tables
	 * are dropped. The executor is released in the finally block even when reading a row fails.
	 */
	public static void linkExistingIDAATableToWTAATable(Connection conn, 
			HashMap<String, WTAAAcceleratorImpl> WTAAAcceleratorMap, HashMap<String, WTAATableImpl> tableMap, int supportLevel) throws SQLException, DSOEException {
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "void linkExistingIDAATableToWTAATable(Connection conn, HashMap<String, WTAATableImpl> tableMap)",
					"Begin: Link existing IDAA to wtaaTable");
		
		String SQL = null;
		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());
		if(supportLevel == 1) SQL = WTAASQLs.getSQL(14);
		else SQL = WTAASQLs.getSQL(6);
		
		ResultSet rs = null;
		try {
			if(supportLevel == 1) rs = sqlExecutor.executeQuery(14, new ParaType[]{}, new Object[]{});
			else rs = sqlExecutor.executeQuery(6, new ParaType[]{}, new Object[]{});
		} catch (ConnectionFailException e) {
			String msg = "ConnectionFailException happened when executing: "+SQL;
			if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, "void linkExistingIDAATableToWTAATable(Connection conn, HashMap<String, WTAATableImpl> tableMap)", msg);
			throw new DSOEException(e);
		} catch (OSCSQLException e) {
			String msg = "OSCSQLException happened when executing: "+SQL;
			if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, "void linkExistingIDAATableToWTAATable(Connection conn, HashMap<String, WTAATableImpl> tableMap)", msg);
			throw new DSOEException(e);
		}
		try {
		while (rs.next()) {
			String name = rs.getString("NAME");
			String creator = rs.getString("CREATOR");
			String acceleratorName = rs.getString("ACCELERATORNAME");
			String remoteName = rs.getString("REMOTENAME");
			String remoteCreator = rs.getString("REMOTECREATOR");
			String enable = rs.getString("ENABLE");
			String createdBy = rs.getString("CREATEDBY");
			Timestamp createdTS = rs.getTimestamp("CREATEDTS");
			Timestamp alteredTS = rs.getTimestamp("ALTEREDTS");
			Timestamp refresh_time = rs.getTimestamp("REFRESH_TIME");
			short supportlevel = rs.getShort("SUPPORTLEVEL");
			String archive = null;
			if(supportLevel == 1) archive = "N/A";
			else archive = rs.getString("ARCHIVE");
			
			WTAAAcceleratedTableImpl acceleratedTable = new WTAAAcceleratedTableImpl();
			acceleratedTable.setName(name);
			acceleratedTable.setCreator(creator);
			acceleratedTable.setAcceleratorName(acceleratorName);
			acceleratedTable.setRemoteName(remoteName);
			acceleratedTable.setRemoteCreator(remoteCreator);
			acceleratedTable.setEnable(enable);
			acceleratedTable.setCreatedBy(createdBy);
			acceleratedTable.setCreatedTS(createdTS);
			acceleratedTable.setAlteredTS(alteredTS);
			acceleratedTable.setrefresh_time(refresh_time);
			acceleratedTable.setSupportlevel(supportlevel);
			acceleratedTable.setArchive(archive);
			
			// Only the exact value "Y" marks the entry enabled; any other value, including null,
			// leaves the default.
			if ("Y".equals(enable)) {
				acceleratedTable.setIsEnabled(true);
			}
			
			// The accelerator is null when its name is not in the map, and the entry keeps that
			// null.
			WTAAAcceleratorImpl existingIDAA = findMatchingAccelerator(WTAAAcceleratorMap, acceleratorName);
			WTAAAcceleratorImpl accel = new WTAAAcceleratorImpl();
			accel = existingIDAA;
			
			acceleratedTable.setAccelerator(accel);

			// get the current WTAATable Object
			String quantifiedTable = creator+"."+name;
			// The key is built from the raw column values, so it matches only map keys written in
			// exactly the same form.
			WTAATableImpl wtaaTab = tableMap.get(quantifiedTable);
			
			if (wtaaTab != null) {
				// A table held by several accelerators gets one entry per result row.
				wtaaTab.addExistingIDAAs(acceleratedTable);
				wtaaTab.setIsAcceleratedCurrent(true);

			}
		}
		
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "void linkExistingIDAATableToWTAATable(Connection conn, HashMap<String, WTAATableImpl> tableMap)",
					"Succeed: Link existing IDAA to wtaaTable");
	}

	/**
	 * Runs statement 7 and turns each row into an accelerator holding its name and location, keyed
	 * by ACCELERATORNAME; a later row with the same name replaces the earlier one, and no rows
	 * give an empty map.
	 */
	public static HashMap<String, WTAAAcceleratorImpl> identifyExistingIDAAs(Connection conn) throws DSOEException, SQLException {

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "HashMap<String, WTAAAcceleratorImpl> identifyExistingIDAAs(Connection conn)", "Begin: Identify existing IDAA in the DB2 system");

		HashMap<String, WTAAAcceleratorImpl> acceleratorMap = null;
		acceleratorMap = new HashMap<String, WTAAAcceleratorImpl>();

		if(DSOEConstants.WTAA_SPECIAL_KNOB2) conn=null;
		
		String SQL = WTAASQLs.getSQL(7);
		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());
		
		ResultSet rs = null;
		try {
			rs = sqlExecutor.executeQuery(7, new ParaType[]{}, new Object[]{});
		} catch (ConnectionFailException e) {
			String msg = "ConnectionFailException happened when executing: "+SQL;
			if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, "HashMap<String, WTAAAcceleratorImpl> identifyExistingIDAAs(Connection conn)", msg);
			throw new DSOEException(e);
		} catch (OSCSQLException e) {
			String msg = "OSCSQLException happened when executing: "+SQL;
			if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, "HashMap<String, WTAAAcceleratorImpl> identifyExistingIDAAs(Connection conn)", msg);
			throw new DSOEException(e);
		}
		while (rs.next()) {
			WTAAAcceleratorImpl accel = new WTAAAcceleratorImpl();
			String acceleratorName = rs.getString("ACCELERATORNAME");
			String location = rs.getString("LOCATION");
			accel.setAcceleratorName(acceleratorName);
			accel.setLocation(location);
			acceleratorMap.put(acceleratorName, accel);
		}

		SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "HashMap<String, WTAAAcceleratorImpl> identifyExistingIDAAs(Connection conn)",
					"Succeed: Identify existing IDAA in the DB2 system");
		return acceleratorMap;
	}

	/**
	 * check eligibility of a statement, based on the EXPLAIN result, getting
	 * the REASON_CODE in PLAN_TABLE
	 */
	public static boolean checkWTAAStatementEligible(WTAAStatement stmt) {
		// Like the checks below, this looks only at the reason code that doIDAAExplain stored.
		boolean result = false;
		if (stmt.getReasonCode() == 0) {
			result = true;
		}
		return result;

	}

	/**
	 * check rewriable of a statement, based on the EXPLAIN result, getting the
	 * REASON_CODE in PLAN_TABLE
	 */
	public static boolean checkWTAAStatementRewritable(WTAAStatement stmt){
		boolean result = false;
		if (stmt.getReasonCode() == 4) {
			result = true;
		}
		return result;
	}

	/**
	 * Returns true if the statement is non-eligible due to hard criteria,
	 * judged by its EXPLAIN reason code.
	 */
	public static boolean checkWTAAStatementHardCriteria(WTAAStatement stmt) {

		// Codes 7, 8, 9, 10, 11, 15, 18 and 21 count as hard criteria; every other code, 0
		// included, returns false.
		boolean result = false;
		int reasonCode = stmt.getReasonCode();
		switch (reasonCode) {
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 15:
		case 18:
		case 21:
			result = true;
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Returns true if the statement is non-eligible due to soft criteria,
	 * judged by its EXPLAIN reason code.
	 */
	public static boolean checkWTAAStatementSoftCriteria(WTAAStatement stmt) {

		// Codes 4, 6, 12, 17, 19 and 20 count as soft criteria, so code 4 is both soft and
		// rewritable, and no code is both hard and soft.
		boolean result = false;
		int reasonCode = stmt.getReasonCode();
		switch (reasonCode) {
		
		case 4:
		case 6:
		case 12:
		case 17:
		case 19:
		case 20:
			result = true;
			break;

		
		default:
			break;
		}

		return result;

	}
	
	/**
	 * True only for reason code 3, which belongs to neither the hard nor the soft list.
	 */
	public static boolean checkWTAAStatementShortRunning(WTAAStatement stmt) {
		
		boolean result = false;
		if(stmt.getReasonCode() == 3){
			result = true;
		}

		return result;

	}


	/**
	 * True when the table has at least one eligible statement; a null list is treated the same as
	 * an empty one.
	 */
	public static boolean checkWTAATableRecommanded(WTAATable tab) {

		boolean result = false;
		if (tab.getEligibleStmtList() == null || tab.getEligibleStmtList().isEmpty()) {
		} else {
			result = true;
		}

		return result;

	}

	/**
	 * In the first pass each table collects every statement whose referenced names contain the
	 * table's ID, filed as eligible or ineligible, and is marked recommended when at least one is
	 * eligible. In the second pass each statement gets one table object per referenced name,
	 * looked up by map key rather than by ID. An empty or null table or statement map returns
	 * before either pass, so nothing is linked. The third map must be non-null whenever a
	 * referenced name is missing from tableMap.
	 */
	public static void linkTableListWithStmtList(HashMap<String, WTAATableImpl> tableMap, HashMap<Integer, WTAAStatementImpl> stmtMap,HashMap<String, WTAATableImpl> WTAATableInAcceleratorMap) {

		if (tableMap == null || tableMap.isEmpty() || stmtMap == null || stmtMap.isEmpty())
			return;

		for (WTAATableImpl tab : tableMap.values()) {
			for (WTAAStatementImpl stmt : stmtMap.values()) {
				Set<String> tabRefNameList = stmt.getReferencedTableNameSet();
				// A statement whose set holds two names equal to this table's ID is added to the
				// table twice.
				for (String tabRefName : tabRefNameList) {
					if (tabRefName.equals(tab.getTabID())) {
						if (stmt.isEligible()) {
							tab.addEligibleStmt(stmt);
						} else {
							tab.addIneligibleStmt(stmt);
						}
					}
				}
			}

			// The recommended flag is only ever set to true here, never cleared, so a table
			// already marked stays marked.
			if (checkWTAATableRecommanded(tab)) {
				tab.setAcceleratedRecommeded(true);
			}

		}

		for (WTAAStatementImpl stmt : stmtMap.values()) {
			Set<String> refTableNameSet = stmt.getReferencedTableNameSet();

			for (String tabName : refTableNameSet) {
				WTAATableImpl tab = tableMap.get(tabName);
				if (tab != null) {
					stmt.addReferencedTable(tab);
				} else {

					WTAATableImpl uncheckedTable = new WTAATableImpl();
					// reuse the WTAATable from the accelerator if there is one
					WTAATableImpl wtaaTab = WTAATableInAcceleratorMap.get(tabName);
					if (wtaaTab != null) {
						// The flag is set on the shared object from the accelerator map, so the
						// change is visible through that map as well.
						uncheckedTable = wtaaTab;
						uncheckedTable.setIsDummyTabCreatedForUncheckedTabInWhatIf(true);
					} else {
						// The placeholder is filled from the parsed name: "SCH.TAB" gives table
						// TAB in schema SCH, while a name without a dot gives a null table name
						// and the whole string as schema.
						String name = parseTableFromFullName(tabName);
						String schema = parseSchemaFromFullName(tabName);
						uncheckedTable.setTabName(name);
						uncheckedTable.setTabSchema(schema);
						uncheckedTable.setIsDummyTabCreatedForUncheckedTabInWhatIf(true);
					}

					stmt.addReferencedTable(uncheckedTable);
				}
			}
		}

	}
	
	/**
	 * Scans the values and returns the first accelerator whose name equals IDAAName, or null when
	 * none matches or the map is empty.
	 */
	private static WTAAAcceleratorImpl findMatchingAccelerator(HashMap<String, WTAAAcceleratorImpl> WTAAAcceleratorMap, String IDAAName){
		WTAAAcceleratorImpl matchedAccelerator = null;
		for(WTAAAcceleratorImpl IDAA :WTAAAcceleratorMap.values()){
			if(IDAA.getAcceleratorName().equals(IDAAName)){
				matchedAccelerator = IDAA;
				break;
			}
		}
		return matchedAccelerator;
	}
	
	/**
	 * Cleans the SQL text for EXPLAIN, puts a space after a leading
	 * SELECT/INSERT/UPDATE/DELETE keyword if none follows it and strips
	 * trailing semicolons.
	 */
	public static String getModifiedSql(String sqlTxt) {
		// Trimming first makes the keyword test look at the true start of the text.
		String txt = SQLCleaner.cleanForExplain(sqlTxt).trim();
		String[] keywords = {"SELECT", "INSERT", "UPDATE", "DELETE"};
		for (String word : keywords) {
			int wordLength = word.length();
			// Text no longer than a keyword has no following token glued to it. Example:
			// "SELECT*FROM T;" becomes "SELECT *FROM T".
			if (txt.length() <= wordLength) {
				continue;
			}
			String firstKeyWord = txt.substring(0, wordLength);
			// The keyword test ignores case but keeps the original spelling, and any character
			// other than a blank counts as glued, so "update\tT" becomes "update \tT". Only the
			// first matching keyword is handled.
			if (firstKeyWord.equalsIgnoreCase(word) && txt.charAt(wordLength) != ' ') {
				txt = firstKeyWord + " " + txt.substring(wordLength);
				break;
			}
		}
		// Repeated semicolons with blanks between them are all removed, so "SELECT 1 ; ;" becomes
		// "SELECT 1".
		while (txt.endsWith(";")) {
			txt = txt.substring(0, txt.length() - 1).trim();
		}

		return txt;
	}
	
	/**
	 * Reads the CLOB through its ASCII stream with the platform default charset, one character at
	 * a time. The reader, and with it the stream, is closed when reading ends.
	 */
	public static String clobToString(Clob clob) throws DSOEException {
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "String clobToString(Clob clob)", "Begin: convert clob to string");
		String output = null;
		InputStream in = null;
		try {
			in = clob.getAsciiStream();
		} catch (SQLException e1) {
			String msg = "SQLException happened in getAsciiStream";
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, "String clobToString(Clob clob)", msg);
			throw new DSOEException(e1);
		}
		// Each read returns one character, which is written straight into the in-memory buffer.
		Reader read = new InputStreamReader(in);
		StringWriter write = new StringWriter();
		int c = -1;
		try {
			while ((c = read.read()) != -1) {
				write.write(c);
			}
		} catch (IOException e1) {
			String msg = "IOException happened in write";
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, "String clobToString(Clob clob)", msg);
			throw new DSOEException(e1);
		} finally {
			try {
				read.close();
			} catch (IOException e2) {
				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger.traceException(e2, className, "String clobToString(Clob clob)", "IOException happened in close");
			}
		}
		// The text is assembled only after the reader is closed; a read failure becomes
		// DSOEException, while a failure on close is only traced.
		write.flush();
		output = write.toString();
		
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "String clobToString(Clob clob)", "Succeed: convert clob to string");
		return output;
	}
	
	/**
	 * Runs statement 12 and returns true when the first column of the first row is at least 1; no
	 * row or a null result set gives false, and every failure becomes DSOEException after the
	 * executor is released.
	 */
	public static boolean isIDAAv3AndAbove(Connection conn) throws DSOEException{
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "String clobToString(Clob clob)", "Begin: check if IDAA version is v3 or above");
		boolean isIDAAv3AndAbove = false;
		String SQL = WTAASQLs.getSQL(12);
		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());
		
		ResultSet rs = null;
		try{
			rs = sqlExecutor.executeQuery(12, new ParaType[]{}, new Object[]{});
			if(rs != null){
		         if(rs.next()){
		            int index = rs.getInt(1);
		            // For example a value of 0 gives false, while 1 or 2 gives true.
		            if((index >= 1)) isIDAAv3AndAbove = true;
		         }
		         rs.close();
		      }
		} catch (ConnectionFailException e) {
			String msg = "ConnectionFailException happened when executing: "+SQL;
			if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, "String clobToString(Clob clob)", msg);
			throw new DSOEException(e);
		} catch (OSCSQLException e) {
			String msg = "OSCSQLException happened when executing: "+SQL;
			if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, "String clobToString(Clob clob)", msg);
			throw new DSOEException(e);
		} catch (SQLException e) {
			String msg = "SQLException happened when executing: "+SQL;
			if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, "String clobToString(Clob clob)", msg);
			throw new DSOEException(e);
		}
		finally{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "String clobToString(Clob clob)", "Succeed: IDAA version is v3 or above: "+isIDAAv3AndAbove);
		return isIDAAv3AndAbove;
	}
	
	/**
	 * Reads the same accelerated-table rows as linkExistingIDAATableToWTAATable, chosen by
	 * supportLevel the same way, but returns a new map with every accelerated table keyed as
	 * CREATOR.NAME. A table found in existingTableMap is reused, and it gains the entry in that
	 * map too; an unknown one becomes a new table flagged as not referenced. The result has the
	 * same shape as the third parameter of linkTableListWithStmtList.
	 */
	public static HashMap<String, WTAATableImpl> findAllTablesInAccelerator(Connection conn, HashMap<String, WTAAAcceleratorImpl> WTAAAcceleratorMap, HashMap<String, WTAATableImpl> existingTableMap, int supportLevel) throws SQLException, DSOEException{
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger
					.traceEntry(
							className,
							"HashMap<String, WTAATableImpl> findAllTablesInAccelerator(Connection conn, HashMap<String, WTAAAcceleratorImpl> WTAAAcceleratorMap, HashMap<String, WTAATableImpl> existingTableMap, int supportLevel)",
							"Begin: return all tables in the accelerator");
		HashMap<String, WTAATableImpl> WTAATableInAcceleratorMap = null;
		WTAATableInAcceleratorMap = new HashMap<String, WTAATableImpl>();
		String SQL = null;
		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn, WTAAStaticSQLExecutorImpl.class.getName());
		if(supportLevel == 1) SQL = WTAASQLs.getSQL(14);
		else SQL = WTAASQLs.getSQL(6);
		
		ResultSet rs = null;
		try {
			if(supportLevel == 1) rs = sqlExecutor.executeQuery(14, new ParaType[]{}, new Object[]{});
			else rs = sqlExecutor.executeQuery(6, new ParaType[]{}, new Object[]{});
		} catch (ConnectionFailException e) {
			String msg = "ConnectionFailException happened when executing: "+SQL;
			if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, "HashMap<String, WTAATableImpl> findAllTablesInAccelerator(Connection conn, HashMap<String, WTAAAcceleratorImpl> WTAAAcceleratorMap, HashMap<String, WTAATableImpl> existingTableMap, int supportLevel)", msg);
			throw new DSOEException(e);
		} catch (OSCSQLException e) {
			String msg = "OSCSQLException happened when executing: "+SQL;
			if (WTAATraceLogger.isTraceEnabled()) WTAATraceLogger.traceException(e, className, "HashMap<String, WTAATableImpl> findAllTablesInAccelerator(Connection conn, HashMap<String, WTAAAcceleratorImpl> WTAAAcceleratorMap, HashMap<String, WTAATableImpl> existingTableMap, int supportLevel)", msg);
			throw new DSOEException(e);
		}
		try {
		while (rs.next()) {
			String name = rs.getString("NAME");
			String creator = rs.getString("CREATOR");
			String acceleratorName = rs.getString("ACCELERATORNAME");
			String remoteName = rs.getString("REMOTENAME");
			String remoteCreator = rs.getString("REMOTECREATOR");
			String enable = rs.getString("ENABLE");
			String createdBy = rs.getString("CREATEDBY");
			Timestamp createdTS = rs.getTimestamp("CREATEDTS");
			Timestamp alteredTS = rs.getTimestamp("ALTEREDTS");
			Timestamp refresh_time = rs.getTimestamp("REFRESH_TIME");
			short supportlevel = rs.getShort("SUPPORTLEVEL");
			String archive = null;
			if(supportLevel == 1) archive = "N/A";
			else archive = rs.getString("ARCHIVE");

			WTAAAcceleratedTableImpl acceleratedTable = new WTAAAcceleratedTableImpl();
			acceleratedTable.setName(name);
			acceleratedTable.setCreator(creator);
			acceleratedTable.setAcceleratorName(acceleratorName);
			acceleratedTable.setRemoteName(remoteName);
			acceleratedTable.setRemoteCreator(remoteCreator);
			acceleratedTable.setEnable(enable);
			acceleratedTable.setCreatedBy(createdBy);
			acceleratedTable.setCreatedTS(createdTS);
			acceleratedTable.setAlteredTS(alteredTS);
			acceleratedTable.setrefresh_time(refresh_time);
			acceleratedTable.setSupportlevel(supportlevel);
			acceleratedTable.setArchive(archive);
			
			if ("Y".equals(enable)) {
				acceleratedTable.setIsEnabled(true);
			}
			
			// A null accelerator is kept on the entry when its name is missing from the map.
			WTAAAcceleratorImpl existingIDAA = findMatchingAccelerator(WTAAAcceleratorMap, acceleratorName);
			WTAAAcceleratorImpl accel = new WTAAAcceleratorImpl();
			accel = existingIDAA;
			
			acceleratedTable.setAccelerator(accel);

			// get the current WTAATable Object
			String quantifiedTable = creator+"."+name;
			WTAATableImpl wtaaTab = existingTableMap.get(quantifiedTable);
			// Looking in the map being built as well lets a table that appears in several rows
			// keep one object.
			if (wtaaTab == null) wtaaTab = WTAATableInAcceleratorMap.get(quantifiedTable);
			WTAATableImpl tab = new WTAATableImpl();
			if (wtaaTab != null) { //the table is already known, reuse it
				tab = wtaaTab;
				tab.addExistingIDAAs(acceleratedTable);
				tab.setIsAcceleratedCurrent(true);
			} else {//the table is not known yet, wrap it as not referenced
				tab.setTabName(name);
				tab.setTabSchema(creator);
				// Only tables missing from both maps are flagged as not referenced, so reused
				// objects keep their earlier flags.
				tab.setIsNotReferenced(true);
				tab.addExistingIDAAs(acceleratedTable);
				tab.setIsAcceleratedCurrent(true);
			}
			
			// A table listed under several accelerators is put once per row under the same key.
			// The object from an earlier row is reused, so it collects every accelerated-table
			// entry.
			WTAATableInAcceleratorMap.put(quantifiedTable, tab);
		}
		
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		
		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "HashMap<String, WTAATableImpl> findAllTablesInAccelerator(Connection conn, HashMap<String, WTAAAcceleratorImpl> WTAAAcceleratorMap, HashMap<String, WTAATableImpl> existingTableMap, int supportLevel)",
					"Succeed: return all tables in the accelerator");
		return WTAATableInAcceleratorMap;
	}
}
