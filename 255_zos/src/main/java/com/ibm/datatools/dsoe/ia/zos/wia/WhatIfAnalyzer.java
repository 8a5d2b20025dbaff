/*
 * Runs a what-if index analysis for one workload statement: the candidate indexes are written as
 * virtual index rows, the statement is explained, and the chosen access paths and costs are read
 * back. analyze drives a fixed order inside one transaction: drop leftover virtual indexes, lock
 * the virtual index tables, clean them, insert candidates, explain, clean again, optionally apply
 * the result, then roll back. changeSchema and changeSQLID switch the connection's special
 * registers and return the previous value, or null when nothing changed, so callers restore only
 * what they altered. applyWIAChange writes a WIAResult's costs and per-table access choices to the
 * WIA tables, either inside the caller's transaction or committed on its own.
 */
package com.ibm.datatools.dsoe.ia.zos.wia;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.IASQLs;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAWIAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WIAPhase;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.impl.EventStatusType;
import com.ibm.datatools.dsoe.ia.zos.impl.Workload;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.ArrayUtil;
import com.ibm.datatools.dsoe.ia.zos.util.V8cmUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.ia.zos.vic.VICFactory;
import com.ibm.datatools.dsoe.ia.zos.vic.VirtualIndexCreator;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds only static methods, so the per-call state lives in locals, in the connection's
 * transaction and in its CURRENT SCHEMA and SQLID registers, which each step sets and then puts
 * back.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
/**
 * Description:
 * The Class WhatIfAnalyzer.
 */
public class WhatIfAnalyzer {
	/** The class name. */
	private static final String className = WhatIfAnalyzer.class.getName();
	
	/** The default query number. */
	private static int DEFAULT_QUERYNO = 10001;
	
	// Prefix test value: both "V8" and "V8CM" start with it, so the checks that use startsWith
	// treat V8 compatibility mode as V8.
	private static final String V8 = "V8";
	
	// Exact-match version tag chosen when V8cmUtil reports compatibility mode; it selects the
	// alternative statements 821, 822 and 823 for the virtual index table.
	private static final String V8CM = "V8CM";

	/**
	 * Description:
	 * The analyze.
	 * 
	 * @param	conn
	 * 				Jdbc connection
	 * @param	wiaConfiguration
	 * 				WIAConfiguration
	 * @param	stmtID
	 * 				The stmt id
	 * @param	indexIDs
	 * 				The index ids
	 * @param	updateDB
	 * 				The apply result to db or not
	 * @param	wiaInfo
	 * 				The analysis info checked for pause or cancel
	 * 				
	 * @return	WIAResult
	 * 				WIA Result
	 * @throws	StaticSQLExecutorException
	 * 				StaticSQLExecutorException
	 * @throws	SQLException
	 * 				SQLException
	 * @throws	ConnectionFailException
	 * 				ConnectionFailException
	 * @throws	OSCSQLException
	 * 				OSCSQLException
	 * @throws	ExplainStoredProcedureException
	 * 				ExplainStoredProcedureException
	 */
	public static WIAResult analyze(Connection conn,
			WIAConfiguration wiaConfiguration, int stmtID,
			int[] indexIDs, boolean updateDB, WorkloadIndexAnalysisInfo wiaInfo)
			throws StaticSQLExecutorException, SQLException,
			ConnectionFailException, OSCSQLException,
			ExplainStoredProcedureException {
		// The result is null when the run stops early for a pause or cancel, so callers must
		// handle a null result.
		String methodName = "analyze";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logEntry(className, //$NON-NLS-1$
					methodName, "Start to do the What-If Analysis for stmtID: " //$NON-NLS-1$
							+ stmtID
							+ "; sessionID: " //$NON-NLS-1$
							+ wiaConfiguration.getCurrentSessionID());
		}
		
		//check whether to stop
		if( isToStop(wiaInfo) ){
			// Checked before any database work, so a paused or cancelling analysis leaves the
			// connection untouched.
			return null;
		}

		// These are declared outside the try so the finally block can release the executors and
		// can tell whether the transaction must be rolled back or autocommit restored.
		StaticSQLExecutor sExecutor = null;
		DynamicSQLExecutor dExecutor = null;
		boolean isFinished = false;
		boolean autoCommitChanged = false;
		WIAResult result = null;

		// Duplicates are removed so each candidate index is queried and inserted as a virtual row
		// only once.
		int[] uniqueIndexIDs = ArrayUtil.removeDuplication(indexIDs);
		try {
			String dbVersion;
			// Compatibility mode is checked first because it needs its own SQL statements and has
			// no CURRENT SCHEMA register.
			if (V8cmUtil.isV8cm(conn)) {
				dbVersion = V8CM;//need to differentiate V8 CM vs V8
			} else {
				// The tag is "V" plus the reported version, so version 8 gives "V8", which matches
				// the V8-only branches through startsWith.
				dbVersion = "V" + ConnectionFactory.getDBVersion(conn);
			}
			
			//drop virtual indexes those left by others abnormally
			VirtualIndexCreator vic = (VirtualIndexCreator)VICFactory.generate(VirtualIndexCreator.class.getName());
			// Virtual indexes left by an earlier run that ended abnormally are dropped first, and
			// then the creator itself is dropped, so they do not affect this explain.
			VICFactory.drop(vic.analyze(conn, wiaConfiguration, wiaInfo));
			VICFactory.drop(vic);
			
			//check whether to stop
			if( isToStop(wiaInfo) ){
				// A second stop check comes after the cleanup; the finally block still runs and
				// rolls back because isFinished is false.
				return null;
			}

			// The static executor is bound to the current session ID; the dynamic executor runs
			// the lock, clean, insert and explain statements on the same connection.
			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					WIAWIAStaticSQLExecutorImpl.class.getName(),
					wiaConfiguration.getCurrentSessionID());


			dExecutor = com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.newDynamicSQLExecutor(conn);

			// Synchronizing on the connection stops other threads that share it from interleaving
			// with the autocommit switch and the single transaction below.
			synchronized (conn) {
				// Both branches run the same sequence. This branch also turns autocommit off so
				// that the virtual rows and the explain stay uncommitted and can be discarded, and
				// it records that autocommit must be switched back on.
				if (conn.getAutoCommit()) {
					conn.setAutoCommit(false);
					autoCommitChanged = true;
					
					// The qualifier names the schema whose virtual index and explain tables are
					// locked, cleaned and filled.
					String explainTabQualifier = getEPTableQualifier(
							wiaConfiguration, dExecutor);
					
					// lock virtual index table
					lockVirtualIndexTable(wiaConfiguration, dExecutor, explainTabQualifier, dbVersion);
					
					// clean virtual index table
					cleanVirtualIndexTable(wiaConfiguration, dExecutor, explainTabQualifier, dbVersion);

					// prepare virtual index table for what-if analysis
					HashMap indexNameIDMap = prepareVirtualIndexTable(
							wiaConfiguration, sExecutor, dExecutor, stmtID,
							uniqueIndexIDs, explainTabQualifier, dbVersion);

					// explain
					result = explain(wiaConfiguration, sExecutor, dExecutor,
							stmtID, indexNameIDMap, dbVersion);
					
					// clean virtual index table
					cleanVirtualIndexTable(wiaConfiguration, dExecutor, explainTabQualifier, dbVersion);

					// check whether to apply analysis result
					if (updateDB) {

						applyWIAChange(wiaConfiguration, sExecutor, result);
					}

					// The rollback discards the virtual index rows inserted in this transaction,
					// so no other session sees them.
					conn.rollback();
					conn.setAutoCommit(true);
				} else {

					// Autocommit is already off here, so the caller's transaction is used as is
					// and autocommit is left unchanged.
					String explainTabQualifier = getEPTableQualifier(
							wiaConfiguration, dExecutor);

					// lock virtual index table 
					lockVirtualIndexTable(wiaConfiguration, dExecutor, explainTabQualifier, dbVersion);
					
					// clean virtual index table
					cleanVirtualIndexTable(wiaConfiguration, dExecutor, explainTabQualifier, dbVersion);

					// prepare virtual index table for what-if analysis
					HashMap indexNameIDMap = prepareVirtualIndexTable(
							wiaConfiguration, sExecutor, dExecutor, stmtID,
							uniqueIndexIDs, explainTabQualifier, dbVersion);

					// explain
					result = explain(wiaConfiguration, sExecutor, dExecutor,
							stmtID, indexNameIDMap, dbVersion);
					
					// clean virtual index table
					cleanVirtualIndexTable(wiaConfiguration, dExecutor, explainTabQualifier, dbVersion);

					// check whether to apply analysis result
					if (updateDB) {
						applyWIAChange(wiaConfiguration, sExecutor, result);
					}

					// The rollback also undoes any work the caller had pending on this connection,
					// because the same transaction is used.
					conn.rollback();
				}

				// Set only after the whole sequence succeeds; the finally block uses it to decide
				// whether to roll back.
				isFinished = true;
			}

		} catch (StaticSQLExecutorException e) {
			// Each exception type is traced and rethrown unchanged, so callers see the original
			// type while the finally block cleans up.
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, methodName,
						"Exception occured!"); //$NON-NLS-1$
			}
			throw e;
		} catch (ConnectionFailException e) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, methodName,
						"Exception occured!"); //$NON-NLS-1$
			}
			throw e;
		} catch (OSCSQLException e) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, methodName,
						"Exception occured!"); //$NON-NLS-1$
			}
			throw e;
		} catch (SQLException e) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, methodName,
						"Exception occured!"); //$NON-NLS-1$
			}
			throw e;
		} finally {
			// Release and rollback run on every exit path, including the early stop return inside
			// the try.
			try {
				SQLExecutorFactory.releaseSQLExecutor(sExecutor);
				com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.releaseSQLExecutor(dExecutor);
				// A failure or early return leaves the virtual rows uncommitted, so they are
				// rolled back here.
				if (!isFinished) {
					
					conn.rollback();
				}
				// On success autocommit was already set back on above; setting it again is
				// harmless and covers the exception path.
				if (autoCommitChanged) {
					conn.setAutoCommit(true);
				}
			} catch (SQLException e) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(e, className, methodName,
							"Exception occured!"); //$NON-NLS-1$
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(className, methodName,
					"WIA(what-if) result: " + result.toString());
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}

		return result;

	}

	/**
	 * Description:
	 * The lock IX table in WRITE mode.
	 * 
	 * @param	wiaConfiguration
	 * 				WIAConfiguration
	 * @param	dExecutor
	 * 				DynamicSQLExecutor
	 * 				
	 * @throws	SQLException
	 * 				SQLException
	 * @throws	ConnectionFailException
	 * 				ConnectionFailException
	 * @throws	OSCSQLException
	 * 				OSCSQLException
	 */
	private static void lockVirtualIndexTable(WIAConfiguration wiaConfiguration,
			DynamicSQLExecutor dExecutor, String explainTableQualifier, String dbVersion)
			throws ConnectionFailException, OSCSQLException, SQLException {
		// Must run with autocommit off: the lock statements then belong to the transaction that
		// analyze ends with a rollback.
		String methodName = "lockVirtualIndexTable";
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		
        // Switching CURRENT SCHEMA to the explain qualifier makes the unqualified table names in
        // the catalog statements resolve to that qualifier's tables.
        String oldSchema = changeSchema(explainTableQualifier, dExecutor);
        
        // lock Virtual Index Table
        if (!dbVersion.equals(V8CM)) {
    		// V8 compatibility mode uses statement 822 in place of 805 for the main virtual index
    		// table.
    		dExecutor.setSQLStatement(IASQLs.getSQL(805));
        } else {
    		dExecutor.setSQLStatement(IASQLs.getSQL(822));
        }
		dExecutor.executeUpdatePreparedStmt(null, null);
		
		// lock Virtual Index Spac Table 
		dExecutor.setSQLStatement(IASQLs.getSQL(813));
		dExecutor.executeUpdatePreparedStmt(null, null);
		
		// lock Virtual Index Stat Table 
		dExecutor.setSQLStatement(IASQLs.getSQL(814));
		dExecutor.executeUpdatePreparedStmt(null, null);
		
		// Statement 825 runs only for V8 levels, which include "V8CM" because the test is a prefix
		// match.
		if (dbVersion.startsWith(V8)) {
			// lock static Virtual Index Table
			dExecutor.setSQLStatement(IASQLs.getSQL(825));
			dExecutor.executeUpdatePreparedStmt(null, null);
		}
		
		// A null means the schema was already the qualifier, so there is nothing to restore.
		if (oldSchema != null) {
			changeSchema(oldSchema, dExecutor);
		}
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}
	
	/**
	 * Description:
	 * The prepare Virtual Index Table.
	 * 
	 * @param	wiaConfiguration
	 * 				WIAConfiguration
	 * @param	sExecutor
	 * 				StaticSQLExecutor
	 * @param	dExecutor
	 * 				DynamicSQLExecutor
	 * @param	stmtID
	 * 				The statment id
	 * @param	indexIDs
	 * 				The index ids
	 * 				
	 * @throws	SQLException
	 * 				SQLException
	 * @throws	ConnectionFailException
	 * 				ConnectionFailException
	 * @throws	OSCSQLException
	 * 				OSCSQLException
	 * @return  HashMap<String, String>
	 * 				key: index creator, index name; value: index id
	 */
	private static HashMap prepareVirtualIndexTable(
			WIAConfiguration wiaConfiguration, StaticSQLExecutor sExecutor,
			DynamicSQLExecutor dExecutor, int stmtID,
			int[] indexIDs, String explainTableQualifier, 
			String dbVersion) throws ConnectionFailException,
			OSCSQLException, SQLException {
		// Builds the virtual index rows for the candidate IDs and returns a map from
		// "creator.name" to the index ID as a string; explain uses this map to turn a chosen
		// access index back into an ID.
		String methodName = "prepareVirtualIndexTable";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		// The map also gets entries for candidates that are not inserted (page size -1 or type
		// "E"), and for the indexes that query 9 returns.
		HashMap indexNameIDmap = new HashMap(10);
		ArrayList indexes= new ArrayList(10);
		int[] colNos = null;
		String[] orderings = null;
		// count is the next column slot of the index being built; it is reset to 0 whenever a new
		// IID starts.
		int count = -1;
		
		int size = indexIDs.length;
		int round = 0;
		
		// index ids are queried in batches of 30
		if (size > 0) {
			// IDs are queried 30 at a time. For example, 65 IDs give (65-1)/30+1 = 3 rounds of 30,
			// 30 and 5; an empty array gives 0 rounds and no query.
			round = (size - 1) / 30 + 1;
		}
		
		// The array is reused for every round because statement 0 always takes a fixed array of 30
		// IDs.
		int[] lIndexIDs = new int[30];
		
		indexes.clear();
		//retrieve index information for indexes in IX index table
		for (int i = 0; i < round; i++) {
			
			// partLength is the smaller of 30 and the number of IDs left: 30 for every round
			// except the last, which gets the remainder.
			int partLength = (30 < (size - i
					* 30) ? 30
					: (size - i * 30));
			
			for (int j = 0; j < partLength; j++) {
				lIndexIDs[j] = indexIDs[i * 30 + j];
			}

			// pad with -1
			if (partLength < 30) {
				for (int j = partLength; j < 30; j++) {
					lIndexIDs[j] = -1;
				}
			}

			// Statement 0 returns one row per key column of each requested index, which is why the
			// loop groups rows by IID.
			ResultSet rs = sExecutor.executeQuery(
					0,
					new ParaType[] { ParaType.STRING_ARRAY },
					new Object[] { lIndexIDs });

			int currentIndexID = -1;
			while (rs.next()) {
				int indexID = rs.getInt("IID");
				// A new WIAIndex starts whenever IID changes, so the rows of one index must arrive
				// next to each other or that index would be built twice.
				if (currentIndexID == -1 || indexID != currentIndexID) {
					// a new index
					WIAIndex index = (WIAIndex) WIAFactory.generate(WIAIndex.class.getName());

					index.setTbcreator(rs.getString("TCREATOR"));
					index.setTbname(rs.getString("TNAME"));
					index.setIxcreator(rs.getString("ICREATOR"));
					index.setIxname(rs.getString("INAME"));
					index.setType(rs.getString("ITYPE"));
					// Each virtual row is created enabled ("Y"), with mode "C" and padded "N",
					// whatever the catalog row says.
					index.setEnable("Y");
                    index.setMode("C");
					index.setUniquerule(rs.getString("IVI_UNIQUE_RULE"));
					index.setColcount(rs.getInt("IKEYCOUNT"));
					index.setClustering(rs.getString("IVI_CLUSTERING"));
					index.setNleaf(rs.getInt("IVI_NLEAF"));
					index.setNlevels(rs.getInt("IVI_NLEVELS"));
					index.setIndextype(rs.getString("IVI_INDEXTYPE"));
					index.setPgsize(rs.getInt("IVI_PGSIZE"));
					index.setFirstkeycardf(rs.getDouble("IVI_FIRSTKEYCARDF"));
					index.setFullkeycardf(rs.getDouble("IVI_FULLKEYCARDF"));
					// The configured cluster ratio is a percentage and is stored as a fraction;
					// for example 80 becomes 0.8.
					index.setClusterratiof(wiaConfiguration.getClusterRatio() * 0.01);
					index.setPadded("N");

					// The arrays are sized by IKEYCOUNT and filled by the rows that follow, so the
					// rows for one index must not exceed its key count.
					colNos = new int[index.getColcount()];
					orderings = new String[index.getColcount()];
					index.setColnos(colNos);
					index.setOrderings(orderings);
                    
					// does not add index whose ivi_pgsize = -1;
					if (rs.getInt("IVI_PGSIZE") != -1){
                        indexes.add(index);
                    }
					

					indexNameIDmap.put((String) index.getIxcreator() + "."
							+ index.getIxname(), String.valueOf(indexID));
					currentIndexID = indexID;
					count = 0;
				}
				// Every row, including the first row of a new index, adds one key column with its
				// number and ordering in row order.
				colNos[count] = rs.getInt("CCOL_NO");
				orderings[count] = rs.getString("KORDER");
				count++;
			}

			// must close result set explicitly
			rs.close();
		}
		
		// insert index into virtual index tables
		String oldSchema = changeSchema(explainTableQualifier, dExecutor);

		// As with the lock and clean steps, compatibility mode uses its own insert statement, 821.
		if (!dbVersion.equals(V8CM)) {
			dExecutor.setSQLStatement(IASQLs
				.getSQL(801));
		} else {
			dExecutor.setSQLStatement(IASQLs
					.getSQL(821));
		}
		
		// Indexes of type "E" are never inserted as virtual rows; all others in the list get one
		// row with the 145 values built by getInsertValuesForVIX.
		for ( int i = 0; i < indexes.size(); i ++){
			WIAIndex index = (WIAIndex)indexes.get(i);
			if (!index.getType().equals("E")){
				dExecutor.executeUpdatePreparedStmt(
						insertTypesForVIX, getInsertValuesForVIX(index));
			}
		}
		
		// The index objects go back to the factory once their rows are inserted, because only the
		// name map is needed from here on.
		WIAFactory.dropAll(indexes);
		
		if (oldSchema != null) {
			changeSchema(oldSchema, dExecutor);
		}
		
		//retrive index information for indexes in SY index table
		ResultSet rs = sExecutor.executeQuery(
				9,
				new ParaType[] { ParaType.INTEGER, ParaType.INTEGER },
				new Object[] { new Integer(stmtID),
						new Integer(wiaConfiguration.getCurrentSessionID()) });

		int currentIndexID = -1;
		while (rs.next()) {
			int indexID = rs.getInt("IID");
			indexNameIDmap.put(
					(String) rs.getString("ICREATOR")
							+ "." + rs.getString("INAME"),
					String.valueOf(indexID));
		}

		rs.close();
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
		return indexNameIDmap;
	}
	
	/**
	 * Description:
	 * The clean Virtual Index Table.
	 * 
	 * @param	wiaConfiguration
	 * 				WIAConfiguration
	 * 				
	 * @throws	SQLException
	 * 				SQLException
	 * @throws	ConnectionFailException
	 * 				ConnectionFailException
	 * @throws	OSCSQLException
	 * 				OSCSQLException
	 */
	private static void cleanVirtualIndexTable(
			WIAConfiguration wiaConfiguration,
			DynamicSQLExecutor dExecutor, String explainTabQualifier, String dbVersion) 
		    	throws ConnectionFailException, OSCSQLException, SQLException {
		
		// Run both before inserting and after explaining, so the virtual index table is emptied
		// before the transaction ends.
		String methodName = "cleanVirtualIndexTable";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		
        // The delete statement, like the lock and insert, resolves against the explain qualifier
        // schema.
        String oldSchema = changeSchema(explainTabQualifier, dExecutor);
        
		// Compatibility mode uses delete statement 823 in place of 806.
		if (!dbVersion.equals(V8CM)) {
			dExecutor.setSQLStatement(IASQLs
					.getSQL(806));
        } else {
    		dExecutor.setSQLStatement(IASQLs
    				.getSQL(823));
        }
		dExecutor.executeUpdatePreparedStmt(null, null);
		
		if (oldSchema != null) {
			changeSchema(oldSchema, dExecutor);
		}
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * Description:
	 * The explain.
	 * 
	 * @param	wiaConfiguration
	 * 				WIAConfiguration
	 * @param	sExecutor
	 * 				StaticSQLExecutor
	 * @param	dExecutor
	 * 				DynamicSQLExecutor
	 * @param	stmtID
	 * 				The stmt id
	 * @param	indexNameIDMap
	 * 				The Hash map which maps index name to index id
	 * @return	WIAResult
	 * 				The WIA Result
	 * @throws	SQLException
	 * 				SQLException
	 * @throws	ConnectionFailException
	 * 				ConnectionFailException
	 * @throws	OSCSQLException
	 * 				OSCSQLException
	 * @throws	ExplainStoredProcedureException
	 * 				ExplainStoredProcedureException
	 */
	private static WIAResult explain(WIAConfiguration wiaConfiguration,
			StaticSQLExecutor sExecutor, DynamicSQLExecutor dExecutor,
			int stmtID, HashMap indexNameIDMap,String dbVersion) throws ConnectionFailException,
			OSCSQLException, SQLException, ExplainStoredProcedureException {
		// Explains the statement, reads the plan rows for its query number into table references
		// keyed "queryblock.tableno", then reads the total and CPU cost for the same explain time.
		String methodName = "explain"; //$NON-NLS-1$
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start..."); //$NON-NLS-1$
		}

		Workload workload = wiaConfiguration.getWorkload();
		// Only the first statement of the workload is used, so the workload must contain at least
		// one statement.
		SQL sql = (SQL)workload.getStatements(dExecutor.getConnection()).iterator().next();

		WIAResultImpl wiaResult = (WIAResultImpl) WIAFactory
				.generate(WIAResultImpl.class.getName());

		// Query 2 loads the stored SQL text, schema and the costs from before the what-if indexes,
		// so the result can compare old and new cost.
		ResultSet rs = sExecutor.executeQuery(2,
				new ParaType[] { ParaType.INTEGER, ParaType.INTEGER },
				new Object[] { new Integer(wiaConfiguration.getCurrentSessionID()),
						new Integer(stmtID) });

		// A missing statement row is treated as a caller error and raised as
		// IllegalArgumentException, which the catch blocks in analyze do not intercept.
		if (!rs.next()) {
			throw new IllegalArgumentException("No records in DSN_WIA_STMT for ID:" + stmtID
					+ ", session ID: " + wiaConfiguration.getCurrentSessionID());
		}

		String sqlText = rs.getString("SSQL_TEXT");
		String sqlSchema = rs.getString("SSQL_SCHEMA");
		if(sqlSchema !=null){
			sqlSchema = sqlSchema.trim();
		}
		wiaResult.setOldCostBase(rs.getDouble("SEST_COST_BASE"));
		wiaResult.setOldEstCost1(rs.getDouble("SEST_COST_1"));
		wiaResult.setOldOriginalCost(rs.getDouble("SORIGINAL_COST"));
		rs.close();

		int queryNO = 0;
		
		// Any query number of 0 or below falls back to 10001.
		if ( wiaConfiguration.getQueryNO() > 0 ) {
			queryNO = wiaConfiguration.getQueryNO();
		} else {
			queryNO = DEFAULT_QUERYNO;
		}
		
		String oldSQLID = null;
		String explainTabQualifier = null;

		// The explain tables are qualified by the configured SQLID when it is non-empty, and
		// otherwise by the current SQLID; getEPTableQualifier uses the same rule.
		if ( wiaConfiguration.getSQLID() != null && wiaConfiguration.getSQLID().length() > 0 ) {
			explainTabQualifier = wiaConfiguration.getSQLID();
		} else {
			explainTabQualifier = getSQLID(dExecutor);
		}

		String oldSchema = null;

		/* used SP to explain */
		if (wiaConfiguration.isExplainByProc()) {

			try {

				// The stored procedure gets the qualifier, the query number, the text and the
				// schema itself, so no registers are switched on this path.
				explainByProc(wiaConfiguration.getProcSchema(),
						wiaConfiguration.getProcName(), queryNO,
						explainTabQualifier, sqlText, sqlSchema, dExecutor);
			} catch (ExplainStoredProcedureException e) {
				WIATraceLogger.traceException(e, className, methodName,
						"Explain error, then call SP..."); //$NON-NLS-1$
				String source = (String)sql.getAttr("SOURCE");
				String oldSource = (String)sql.getAttr("OLD_SOURCE");
				// The retry happens only when the statement came from a package, procedure or
				// plan; for other sources the failure is only traced and the method goes on to
				// read the plan rows.
				if ( (source != null && (source.equals("PACKAGE") || source.equals("PROCEDURE") || source.equals("PLAN")))
						|| (oldSource != null && (oldSource.equals("PACKAGE") || oldSource.equals("PROCEDURE") ||oldSource.equals("PLAN")))) { //$NON-NLS-1$
					Integer stmtnoi = (Integer)sql.getAttr("STMTNOI");
					Integer sectnoi = (Integer)sql.getAttr("SECTNOI");
					String name = (String)sql.getAttr("NAME");
					String collid = (String)sql.getAttr("COLLID");
					String version = (String)sql.getAttr("VERSION");
					String plcreator = (String)sql.getAttr("CREATOR");
					String plname = (String)sql.getAttr("PLNAME");
					// The text is rebuilt with its statement number (-1 when missing), section
					// number (0 when missing) and package or plan details, and then explained a
					// second time.
					String sqlTextBySP = SQLCleaner.cleanForExplain(
							sqlText,
							(stmtnoi != null ? stmtnoi.intValue() : -1),
							(sectnoi != null ? sectnoi.intValue() : 0),
							name, plcreator, plname, collid,
							version, dExecutor.getConnection());

					explainByProc( wiaConfiguration.getProcSchema(), wiaConfiguration.getProcName(), queryNO,
							explainTabQualifier, sqlTextBySP, sqlSchema, dExecutor);
				}
			}

		} else {

			// The statement's own schema is set so that unqualified names in the statement resolve
			// as they did originally.
			if (sqlSchema != null && sqlSchema.length() > 0) {
				oldSchema = changeSchema(sqlSchema, dExecutor);
			}

			// CURRENT SQLID is switched to the qualifier because EXPLAIN writes its rows into
			// tables qualified by the SQLID.
			oldSQLID = changeSQLID(explainTabQualifier, dExecutor);

			try {
				dExecutor.setSQLStatement("EXPLAIN PLAN SET QUERYNO = "
						+ queryNO + " FOR "
						+ SQLCleaner.cleanForExplain(sqlText));
				dExecutor.executeUpdate();
			} catch (OSCSQLException e) {
				WIATraceLogger.traceException(e, className, methodName,
						"Explain error, then call SP..."); //$NON-NLS-1$
				String source = (String)sql.getAttr("SOURCE");
				String oldSource = (String)sql.getAttr("OLD_SOURCE");
				// This uses the same source test as the stored procedure path: only package,
				// procedure or plan statements are re-cleaned and explained again.
				if ( (source != null && (source.equals("PACKAGE") || source.equals("PROCEDURE") || source.equals("PLAN"))) 
						|| (oldSource != null && (oldSource.equals("PACKAGE") || oldSource.equals("PROCEDURE") ||oldSource.equals("PLAN")))) { //$NON-NLS-1$
					Integer stmtnoi = (Integer)sql.getAttr("STMTNOI");
					Integer sectnoi = (Integer)sql.getAttr("SECTNOI");
					String name = (String)sql.getAttr("NAME");
					String collid = (String)sql.getAttr("COLLID");
					String version = (String)sql.getAttr("VERSION");
					String plcreator = (String)sql.getAttr("CREATOR");
					String plname = (String)sql.getAttr("PLNAME");
					String sqlTextBySP = SQLCleaner.cleanForExplain(
							sqlText, (stmtnoi != null ? stmtnoi.intValue() : -1), 
									(sectnoi != null ? sectnoi.intValue() : 0),
									name, plcreator, plname, 
									collid, version, dExecutor.getConnection());

					dExecutor.setSQLStatement("EXPLAIN PLAN SET QUERYNO = "
							+ queryNO + " FOR " + sqlTextBySP);
					dExecutor.executeUpdate();
				}
			} finally {

				// The SQLID and schema are restored in the reverse order of how they were set.
				if (oldSQLID != null) {
					// The SQLID was set last and is restored first; each restore runs only when
					// the matching change actually altered the register.
					changeSQLID(oldSQLID, dExecutor);
				}

				if (oldSchema != null) {
					changeSchema(oldSchema, dExecutor);
				}
			}

		}

		oldSchema = null;
		// The schema is switched to the qualifier so that the unqualified explain tables in
		// statements 804 and 824 resolve to the rows just written.
		oldSchema = changeSchema(explainTabQualifier, dExecutor);

		Timestamp explainTime = null;

		HashMap tabRefsMap = wiaResult.getTableRefsMap();

		// A result from the factory should have an empty map; a non-empty one is traced and
		// cleared so stale references are not mixed in.
		if (tabRefsMap.size() > 0) {

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceInfo(className, methodName,
								"ERROR: WIRResult is not correctly disposed. tabRefsMap.size() > 0"); //$NON-NLS-1$
			}

			tabRefsMap.clear();
		}

		// Query 3 returns the plan rows for this query number, session and statement.
		rs = sExecutor.executeQuery(3,
				new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER },
				new Object[] { new Integer(queryNO),
						new Integer(wiaConfiguration.getCurrentSessionID()),
						new Integer(stmtID) });

		while (rs.next()) {

			// The timestamp of the first row identifies this explain, so the later cost query
			// picks the cost row from the same run.
			if (explainTime == null) {
				
				explainTime = rs.getTimestamp("PBIND_TIME");
			}

			int qBlockNo = rs.getInt("PQBLOCKNO");
			int tabNo = rs.getInt("PTABNO");
			// Rows with a negative table number are skipped because they do not refer to a table.
			if (tabNo < 0) {

				continue;
			}

			// Only the first row for a query block and table pair is kept; later duplicates are
			// traced and skipped.
			if (tabRefsMap.get(qBlockNo + "." + tabNo) != null){
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceInfo(className, methodName, "WARNNING: table reference existed!"); //$NON-NLS-1$
				}
				
				continue;		
			}
			
			WiaTableRefImpl tabRef = (WiaTableRefImpl) WIAFactory
						.generate(WiaTableRefImpl.class.getName());

			// The access type is trimmed because the column may be padded; for example "I " must
			// compare equal to "I".
			String accessType = rs.getString("PACCESSTYPE").trim();
			int matchCols = rs.getInt("PMATCHCOLS");

			tabRef.setMatchCols(matchCols);

			// Any row with matching columns is classed "M", whatever its access type. For example,
			// type "I" with 2 matching columns gives "M", while "I" with 0 gives "S" in the next
			// branch.
			if (matchCols > 0) {

				tabRef.setAccessType("M");
				// The chosen index is found by "creator.name" in the map from
				// prepareVirtualIndexTable; a name that is not there gets winner ID -1.
				String indexID = (String)indexNameIDMap
						.get((String) rs.getString("PACCESSCREATOR")
								+ "."
								+ rs.getString("PACCESSNAME"));
				if (indexID != null) {
					
					tabRef.setWinnerIndexID(Integer.parseInt(indexID));
				} else {

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(
										className,
										methodName,
										"WARNNING: Can not find the chosen index. Maybe it is a existing index not in WIA indexes table. Indxe name: "
												+ rs.getString("PACCESSCREATOR")
												+ "."
												+ rs.getString("PACCESSNAME")); //$NON-NLS-1$
					}

					tabRef.setWinnerIndexID(-1);
				}

			} else if (accessType.equals("I") || accessType.equals("I1")
					|| accessType.equals("N")) {

				tabRef.setAccessType("S");
				String indexID = (String)indexNameIDMap
						.get((String) rs.getString("PACCESSCREATOR")
								+ "."
								+ rs.getString("PACCESSNAME"));
				if (indexID != null) {
					tabRef.setWinnerIndexID(Integer.parseInt(indexID));
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(
										className,
										methodName,
										"WARNNING: Can not find the chosen index. Maybe it is a existing index not in WIA indexes table. Indxe name: "
												+ rs.getString("PACCESSCREATOR")
												+ "."
												+ rs.getString("PACCESSNAME")); //$NON-NLS-1$
					}
					tabRef.setWinnerIndexID(-1);
				}

			} else if (accessType.equals("M")) {

				tabRef.setAccessType("U");
				tabRef.setWinnerIndexID(-1);

			} else if (accessType.equals("R") || accessType.equals("RW")) {

				tabRef.setAccessType("F");

			} else {

				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(className, methodName,
							"ERROR: table access type unkown!"); //$NON-NLS-1$
				}

				// An unknown access type is stored as an empty string, but the row is still
				// recorded.
				tabRef.setAccessType("");
			}

			// The map key is qblock.tabno, for example "2.3"; applyWIAChange splits it on the dot
			// to bind the update.
			tabRef.setId(rs.getInt("TID"));
			tabRefsMap.put(qBlockNo + "." + tabNo, tabRef);
		}
		
		// must close result set explicitly
		rs.close();

        String sqlStatement = "";
        // Levels other than V8 query cost with statement 804 (query number and time); V8 and V8CM
        // use statement 824, which takes the same pair twice.
        if(!dbVersion.startsWith(V8)) {
            sqlStatement = IASQLs.getSQL(804);
            dExecutor.setSQLStatement(sqlStatement);
            rs = dExecutor.executeQueryPreparedStmt(
                    new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP },
                    new Object[] { new Integer(queryNO), explainTime });
        } else {
        	sqlStatement = IASQLs.getSQL(824);
            dExecutor.setSQLStatement(sqlStatement);
            rs = dExecutor.executeQueryPreparedStmt(
                    new ParaType[] { ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.INTEGER, ParaType.TIMESTAMP },
                    new Object[] { new Integer(queryNO), explainTime,
                            new Integer(queryNO), explainTime });
        }

		// Only the first cost row is read; if there is none, both costs are set to -1.
		if (rs.next()) {
			wiaResult.setStmtCost(rs.getDouble("TOTAL_COST"));
			wiaResult.setCPUCost(rs.getDouble("PROCMS"));

		} else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(className, methodName,
						"ERROR: NOT found TOTAL_COST."); //$NON-NLS-1$
			}
			wiaResult.setStmtCost(-1);
			wiaResult.setCPUCost(-1);

		}

		//must close resultset explicitly
		rs.close();
		
		// The schema is restored after the cost query, mirroring the switch made before the plan
		// rows were read.
		if (oldSchema != null) {
			changeSchema(oldSchema, dExecutor);
		}


		// The session and statement IDs are stamped on the result because applyWIAChange uses them
		// as the update keys.
		wiaResult.setSessionID(wiaConfiguration.getCurrentSessionID());
		wiaResult.setStmtID(stmtID);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End."); //$NON-NLS-1$
		}
		return wiaResult;
	}

	/**
	 * Description:
	 * The explain By proc.
	 * 
	 * @param	procSchem
	 * 				ProcSchem
	 * @param	procName
	 * 				proc name
	 * @param	queryNO
	 * 				query no
	 * @param	sqlId
	 * 				sql Id
	 * @param	sqlText
	 * 				sqlText
	 * @param	sqlSchema
	 * 				sqlSchema
	 * @param	dExecutor
	 * 				DynamicSQLExecutor
	 * @throws	ConnectionFailException
	 * 				ConnectionFailException
	 * @throws	ExplainStoredProcedureException
	 * 				ExplainStoredProcedureException
	 */
	private static void explainByProc(String procSchem, String procName,
			int queryNO, String sqlId, String sqlText, String sqlSchema,
			DynamicSQLExecutor dExecutor) throws ConnectionFailException,
			ExplainStoredProcedureException {
		// Calls the configured explain procedure with five inputs and three outputs, and turns
		// both a failed call and a negative returned SQLCODE into ExplainStoredProcedureException.
		String methodName = "explainByProc"; //$NON-NLS-1$

		// The eight markers are the five inputs followed by the three outputs, in the order of
		// inTypes and outTypes.
		String callSql = "CALL " + procSchem + "." + procName
				+ "(?,?,?,?,?,?,?,?)"; //$NON-NLS-1$
		dExecutor.setSQLStatement(callSql);

		String schemaMark = null;
		String schema = null;

		// A schema that is blank after trimming counts as absent: the flag is "N" and the schema
		// is sent as "DEFAULT".
		if (sqlSchema != null && sqlSchema.trim().length() > 0) {
			schemaMark = "Y";
			schema = sqlSchema;
		} else {
			schemaMark = "N";
			schema = "DEFAULT";
		}
		ParaType[] inTypes = { ParaType.VARCHAR, ParaType.INTEGER,
				ParaType.VARCHAR, ParaType.CHAR, ParaType.VARCHAR };

		Object[] inParas = { sqlId, new Integer(queryNO), sqlText, schemaMark,
				schema };

		ParaType[] outTypes = { ParaType.INTEGER, ParaType.CHAR,
				ParaType.VARCHAR };

		Object[] outParas = new Object[3];

		try {
			dExecutor.executeStoredProc(inTypes, inParas, outTypes, outParas);

		} catch (OSCSQLException e) {
			// A failed call is wrapped with message 03010401, whose tokens are the procedure
			// schema, the procedure name, the SQLCODE and the SQLSTATE.
			String[] tokens = { procSchem, procName, e.getSqlCode(),
					e.getSqlState() };
			OSCMessage msg = new OSCMessage("03010401", tokens);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, methodName,
						msg.getEnglishString());
			}
			throw new ExplainStoredProcedureException(e, msg);
		}

		// A null output SQLCODE is read as 0, so it counts as success.
		int sqlCode = (outParas[0] != null ? ((Integer) outParas[0]).intValue()
				: 0);
		String sqlState = (outParas[1] != null ? outParas[1].toString() : "");
		String sqlError_str = "SQLCODE = " + sqlCode + "\r\n " + "SQLSTATE = "
				+ sqlState;
		String errMsg = (outParas[2] != null ? outParas[2].toString() : "");

		// throw new exception if error
		if (sqlCode < 0) {
			SQLException sqlEx = new SQLException(sqlError_str + errMsg);
			String[] tokens = { procSchem, procName, String.valueOf(sqlCode),
					sqlState };
			OSCMessage msg = new OSCMessage("03010401", tokens);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(sqlEx, className, methodName,
						msg.getEnglishString());
			}
			throw new ExplainStoredProcedureException(sqlEx, msg);
		}
	}

	/**
	 * Description:
	 * The apply what if analysis result to DB.
	 * 
	 * @param	wiaConfiguraion
	 * 				WIAConfiguraion
	 * @param	sExecutor
	 * 				StaticSQLExecutor
	 * @param	wiaResult
	 * 				WIAResult
	 * @throws	ConnectionFailException
	 * 				ConnectionFailException
	 * @throws	OSCSQLException
	 * 				OSCSQLException
	 */
	private static void applyWIAChange(WIAConfiguration wiaConfiguraion,
			StaticSQLExecutor sExecutor, WIAResult wiaResult)
			throws ConnectionFailException, OSCSQLException {
		// Writes the costs for the statement and then one row per table reference; it does not
		// commit, because transaction control belongs to the caller.
		String methodName = "applyWIAChange(StaticSQLExecutor sExecutor, WIAResult wiaResult)"; //$NON-NLS-1$

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start..."); //$NON-NLS-1$
		}

		// check query benefir threshold
		if (wiaConfiguraion.getQueryBenefitThreshold() != -1
				&& wiaResult.getCostBenefit() < wiaConfiguraion
						.getQueryBenefitThreshold()) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceInfo(
								className,
								methodName,
								wiaResult.getCostBenefit()
										+ " < " + wiaConfiguraion.getQueryBenefitThreshold() + ", change not applied."); //$NON-NLS-1$
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(className, methodName, "End.");
			}
			return;
		}

		// The RCA phase updates through statement 12 and every other phase through statement 7;
		// both bind the statement cost, CPU cost, statement ID and session ID.
		if (wiaConfiguraion.getCurrentPhase().equals(
				WIAPhase.RCA)) {

			sExecutor.executeUpdate(
					12,
					new ParaType[] { ParaType.DOUBLE, ParaType.DOUBLE,
							ParaType.INTEGER, ParaType.INTEGER },
					new Object[] { new Double(wiaResult.getStmtCost()),
							new Double(wiaResult.getCPUCost()), new Integer(wiaResult.getStmtID()),
							new Integer(wiaResult.getSessionID()) });
		} else {
			sExecutor.executeUpdate(
					7,
					new ParaType[] { ParaType.DOUBLE, ParaType.DOUBLE,
							ParaType.INTEGER, ParaType.INTEGER },
					new Object[] { new Double(wiaResult.getStmtCost()),
							new Double(wiaResult.getCPUCost()), new Integer(wiaResult.getStmtID()),
							new Integer(wiaResult.getSessionID()) });
		}

		HashMap tabRefsMap = wiaResult.getTableRefsMap();
		Iterator iter = tabRefsMap.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();

			// The key "2.3" gives query block 2 and table 3; the dot is escaped because split
			// takes a regular expression.
			int qBlockNo = Integer.parseInt(key.split("\\.")[0]);
			int tabNO = Integer.parseInt(key.split("\\.")[1]);

			WiaTableRef tabRef = (WiaTableRef) tabRefsMap.get(key);

			// A winner ID of 0 or below is written as SQL null, so the -1 set for unmatched
			// indexes and for "U" access is stored as null.
			sExecutor.executeUpdate(
					8,
					new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR,
							ParaType.INTEGER, ParaType.INTEGER,
							ParaType.INTEGER, ParaType.INTEGER,
							ParaType.INTEGER },
					new Object[] {
							(tabRef.getWinnerIndexID() > 0 ? new Integer(tabRef
									.getWinnerIndexID()) : null),
							tabRef.getAccessType(),
							new Integer(tabRef.getMatchCols()),
							new Integer(wiaResult.getSessionID()), new Integer(wiaResult.getStmtID()),
							new Integer(qBlockNo), new Integer(tabNO) });
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End."); //$NON-NLS-1$
		}
	}

	/**
	 * Description:
	 * The apply result to DB or not.
	 * 
	 * @param	conn
	 * 				Jdbc connection
	 * @param	wiaConfiguration
	 * 				WIAConfiguration
	 * @param	wiaResult
	 * 				WIAResult
	 * @param	isTransactionUnit
	 * 				Whether to commit the change as its own transaction
	 * @throws	StaticSQLExecutorException
	 * 				StaticSQLExecutorException
	 * @throws	ConnectionFailException
	 * 				ConnectionFailException
	 * @throws	OSCSQLException
	 * 				OSCSQLException
	 * @throws	SQLException
	 * 				SQLException
	 */
	public static void applyWIAChange(Connection conn,
			WIAConfiguration wiaConfiguration, WIAResult wiaResult,
			boolean isTransactionUnit) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {

		// Public entry point for writing a result outside analyze, for example a result that
		// analyze returned without updateDB.
		String methodName = "applyWIAChange(Connection conn, WIAConfiguration wiaConfiguration, WIAResult wiaResult, boolean isTransactionUnit)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start..."); //$NON-NLS-1$
		}

		StaticSQLExecutor sExecutor = null;
		boolean isFinished = false;
		boolean autoCommitChanged = false;

		try {

			sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					WIAWIAStaticSQLExecutorImpl.class.getName(),
					wiaConfiguration.getCurrentSessionID());


			// With isTransactionUnit the change is committed on its own; otherwise it stays in the
			// caller's transaction and is neither committed nor rolled back here on success.
			if (isTransactionUnit) {
				synchronized (conn) {
					// If autocommit is on, it is switched off so both updates commit together, and
					// it is switched back on afterwards.
					if (conn.getAutoCommit()) {
						conn.setAutoCommit(false);
						autoCommitChanged = true;

						applyWIAChange(wiaConfiguration, sExecutor, wiaResult);

						conn.commit();

						conn.setAutoCommit(true);
					} else {
						applyWIAChange(wiaConfiguration, sExecutor, wiaResult);

						conn.commit();
					}

				}

			} else {

				applyWIAChange(wiaConfiguration, sExecutor, wiaResult);

			}

			isFinished = true;
		} catch (StaticSQLExecutorException e) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, methodName,
						"Exception occured!"); //$NON-NLS-1$
			}
			throw e;
		} catch (ConnectionFailException e) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, methodName,
						"Exception occured!"); //$NON-NLS-1$
			}
			throw e;
		} catch (OSCSQLException e) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(e, className, methodName,
						"Exception occured!"); //$NON-NLS-1$
			}
			throw e;
		} finally {
			try {
				SQLExecutorFactory.releaseSQLExecutor(sExecutor);
				// A plain SQLException is not caught above, but it still leaves isFinished false,
				// so this rollback runs before it propagates.
				if (!isFinished) {
					conn.rollback();
				}
				if (autoCommitChanged) {
					conn.setAutoCommit(true);
				}
			} catch (SQLException e) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(e, className, methodName,
							"Exception occured!"); //$NON-NLS-1$
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End."); //$NON-NLS-1$
		}

	}
	
	/**
	 * Description:
	 * The check whether the current phase should stop.
	 * 
	 * @param	wiaInfo
	 * 				WorkloadIndexAnalysisInfo
	 * @return	boolean
	 * 				Whether to stop (paused or cancelling)
	 */
	private static boolean isToStop(WorkloadIndexAnalysisInfo wiaInfo) {
		// Stops when the analysis is forced to pause or is being cancelled; a null info object
		// never stops the run.
		String methodName = "isToStop";
		WorkloadIndexAnalysisInfoImpl wiaInfoImpl = (WorkloadIndexAnalysisInfoImpl)wiaInfo;
		if( wiaInfoImpl != null && 
				( wiaInfoImpl.isForcePause() || EventStatusType.CANCELLING.equals(wiaInfoImpl.getStatus()) ) ){
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(
						className,
						methodName,
						"To stop the phase.");
			}
			return true;
		}
		return false;
	}

	/**
	 * Description:
	 * The change sqlid.
	 * 
	 * @param	newSQLID
	 * 				The new sqlid
	 * @param	dExecutor
	 * 				DynamicSQLExecutor
	 * @return	String
	 * 				Old sql id
	 * @throws	ConnectionFailException
	 * 				ConnectionFailException
	 * @throws	OSCSQLException
	 * 				OSCSQLException
	 * @throws	SQLException
	 * 				SQLException
	 */
	private static String changeSQLID(String newSQLID,
			DynamicSQLExecutor dExecutor) throws ConnectionFailException,
			OSCSQLException, SQLException {
		// Reads CURRENT SQLID first, so the caller can later put the original value back.
		dExecutor.setSQLStatement("select CURRENT SQLID from SYSIBM.SYSDUMMY1");
		ResultSet rs = dExecutor.executeQuery();
		rs.next();
		String oldSQLID = rs.getString(1);
		rs.close();

		// The return value is the old SQLID only when the register was changed, and null when it
		// already held the new value, so callers restore only real changes.
		if (!newSQLID.equals(oldSQLID)) {
			// Single quotes are doubled so the value stays a valid SQL string literal.
			dExecutor.setSQLStatement("SET CURRENT SQLID = '" + newSQLID.replace("'", "''") + "'");
			dExecutor.executeUpdate();
		} else {
			oldSQLID = null;
		}
		
		return oldSQLID;
	}
		
	/**
	 * Description:
	 * The get sql id.
	 * 
	 * @param	dExecutor
	 * 				DynamicSQLExecutor
	 * @return	String
	 * 				SQL id
	 * @throws	ConnectionFailException
	 * 				ConnectionFailException
	 * @throws	OSCSQLException
	 * 				OSCSQLException
	 * @throws	SQLException
	 * 				SQLException
	 */

	private static String getSQLID(DynamicSQLExecutor dExecutor)
					throws ConnectionFailException, OSCSQLException,
					SQLException {
		// Read-only lookup of CURRENT SQLID; the register is not changed.
		dExecutor.setSQLStatement("select CURRENT SQLID from SYSIBM.SYSDUMMY1");
		ResultSet rs = dExecutor.executeQuery();
		rs.next();
		String oldSQLID = rs.getString(1);
		rs.close();

		return oldSQLID;
	}

	/**
	 * Description:
	 * The change schema.
	 * 
	 * @param	newSchema
	 * 				The new schema
	 * @param	dExecutor
	 * 				DynamicSQLExecutor
	 * @return	String
	 * 				Old schema
	 * @throws	ConnectionFailException
	 * 				ConnectionFailException
	 * @throws	OSCSQLException
	 * 				OSCSQLException
	 * @throws	SQLException
	 * 				SQLException
	 */
	private static String changeSchema(String newSchema,
			DynamicSQLExecutor dExecutor) throws ConnectionFailException,
			OSCSQLException, SQLException {

		// Returns the previous schema, or null when it already equals newSchema; unlike the SQLID
		// version, the old value is trimmed before the comparison.
		String methodName = "newSchema";
		try {
			dExecutor.setSQLStatement("select CURRENT SCHEMA from SYSIBM.SYSDUMMY1");

			ResultSet rs = dExecutor.executeQuery();
			rs.next();
			String oldSchema = rs.getString(1).trim();
			rs.close();

			if (!newSchema.equals(oldSchema)) {
				dExecutor.setSQLStatement("SET CURRENT SCHEMA = '"
						+ newSchema.replace("'", "''") + "'");
				dExecutor.executeUpdate();
			} else {
				oldSchema = null;
			}

			return oldSchema;
		} catch (OSCSQLException e) {
			// SQLCODE -4700 is the V8 compatibility mode case, where CURRENT SCHEMA is not
			// available, so the SQLID is switched instead and the old SQLID is returned; restoring
			// through this method takes the same path.
			if ("-4700".equals(e.getSqlCode())) { // V8 CM
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(e, className, methodName, "V8 CM, no CURRENT SCHEMA.");
				}
				return changeSQLID(newSchema, dExecutor);
			}
			throw e;
		}
	}
	
	/**
	 * Description:
	 * The get explain table qualifier: EXPLAIN_TABLE_QUALIFIER.
	 * 
	 * @param	wiaConfiguration
	 * 				WIAConfiguration
	 * @param	dExecutor
	 * 				DynamicSQLExecutor
	 * @return	String
	 * 				Table qualifier.
	 * @throws	ConnectionFailException
	 * 				ConnectionFailException
	 * @throws	OSCSQLException
	 * 				OSCSQLException
	 * @throws	SQLException
	 * 				SQLException
	 */
	private static String getEPTableQualifier(
			WIAConfiguration wiaConfiguration,
			DynamicSQLExecutor dExecutor) throws ConnectionFailException,
			OSCSQLException, SQLException {

		// Uses the configured SQLID when it is non-empty, and otherwise the connection's current
		// SQLID.
		String explainTabQualifier = null;
		if (null != wiaConfiguration.getSQLID()
				&& wiaConfiguration.getSQLID().length() > 0) {
			explainTabQualifier = wiaConfiguration.getSQLID();
		} else {
			explainTabQualifier = getSQLID(dExecutor);
		}

		return explainTabQualifier;
	}
    
	/**
	 * Description:
	 * The set insert values for Virtual Index.
	 * 
	 * @param	index
	 * 				WIAIndex
	 * @return	Object[]
	 * 				insert values
	 */
    private static Object[] getInsertValuesForVIX( WIAIndex index){
        // The layout is 17 header values followed by 64 pairs of key column number and ordering:
        // 17 + 64 * 2 = 145, matching the order of insertTypesForVIX.
        Object[] retValue = new Object[145];
        
        retValue[0] = index.getTbcreator();
        retValue[1] = index.getTbname();
        retValue[2] = index.getIxcreator();
        retValue[3] = index.getIxname();
        retValue[4] = index.getEnable();
        retValue[5] = index.getMode();
        retValue[6] = index.getUniquerule();
        retValue[7] = new Integer(index.getColcount());
        retValue[8] = index.getClustering();
        retValue[9] = new Integer(index.getNleaf());
        retValue[10] = new Integer(index.getNlevels());
        retValue[11] = index.getIndextype();
        retValue[12] = new Integer(index.getPgsize());
        // A zero first-key or full-key cardinality is sent as -1; for example 0.0 becomes -1.0,
        // while 250.0 is sent unchanged.
        retValue[13] = new Double(index.getFirstkeycardf()!=0? index.getFirstkeycardf() : -1);
        retValue[14] = new Double(index.getFullkeycardf()!=0? index.getFullkeycardf():-1);
        retValue[15] = new Double(index.getClusterratiof());
        retValue[16] = index.getPadded();
        
        int[] colNOs = index.getColnos();
        String[] orderings = index.getOrderings();
        
        // Column numbers go into slots 17, 19, 21 and so on, and orderings into 18, 20, 22; for
        // example, a two-column index fills slots 17 to 20.
        for (int i=0; i < colNOs.length; i ++){
            retValue[17 + i * 2] = new Integer(colNOs[i]);
        }

        // Slots for key columns beyond the index's key count stay null, because a new Object array
        // starts filled with null.
        for (int i = colNOs.length; i < 64; i ++ ){
            retValue[17 + i * 2 + 1] = null;
        }
        
        for (int i=0; i < orderings.length; i ++){
            retValue[18 + i * 2] = orderings[i];
        }
        
        for (int i = orderings.length; i < 64; i ++ ){
            retValue[18 + i * 2] = null;
        }

        return retValue;
    }
    	
    	/** DB2 types for virtual index. */
	private static ParaType insertTypesForVIX[] = {ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, 
			ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, 
			ParaType.DOUBLE, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, 
			ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, 
			ParaType.VARCHAR};
}
