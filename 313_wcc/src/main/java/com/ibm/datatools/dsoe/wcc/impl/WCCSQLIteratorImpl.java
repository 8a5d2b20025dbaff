/*
 * Walks the statements of one workload row by row, from a result set that a constructor opens
 * through a static SQL executor, and turns each row into an SQL object. The attributes it fills
 * depend on the row's source type or on the requesting advisor. hasNext advances the cursor and
 * next reads the current row; the checkNext flag links them, so each row is read once however
 * often hasNext is called. When the requester is one of the five advisor names, the first next
 * drains every remaining row into a queue, and later calls are served from that queue. Iteration
 * ends at the last row, at stmtLimit or at workloadSize, and the executor is released once, either
 * at that point or in close.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class WCCSQLIteratorImpl implements SQLIterator{
	
	/**
	 * Advisor names matched against the advisor argument of the first constructor and against
	 * requester; each name selects which query runs and which attributes next(String) fills.
	 */
	public static String WQA="WQA";
	public static String WAPA="WAPA";
	public static String WIA="WIA";
	public static String WSA="WSA";
	public static String WTAA="WTAA";
	
	private String requester = null;//the advisor that requested this iterator
	/**
	 * Holds every statement read by cacheAllSQLs; after that, hasNext and next are answered from
	 * it through isEmpty and poll.
	 */
	private Queue<SQL> sqlCacheQueue;
	/**
	 * Turns true only after the queue has been filled, and then switches hasNext and next from the
	 * cursor to the queue.
	 */
	private boolean isGetSQLFromCache = false;
	protected int db2Version = 9;

	public WCCSQLIteratorImpl() {
		
	}

	/**
	 * Opens the cursor for the advisor path, with the workload id as the only host variable.
	 * Static statement 1197 runs for WQA or WAPA, and 1198 runs for WIA, WSA or WTAA. Any other
	 * advisor runs no query and leaves rs null, so hasNext returns false. A connection or JDBC
	 * failure is only logged and also leaves rs null. stmtLimit stays 0 here, which means no
	 * limit.
	 */
	public WCCSQLIteratorImpl(WorkloadImpl workload, List sqls, Connection con, int workloadSize, String advisor) {
		String methodName = "WCCSQLIteratorImpl(WorkloadImpl workload, List sqls," +
		 		"Timestamp startTime, Timestamp endTime, Connection con," +
		 		"int stmtNumber, int workloadSize, COMPONENT comp)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to initialize a WCCSQLIterator for workload "+workload.getId());
					
		this.workload = workload;
		this.sqls = sqls;
		
		this.workloadSize = workloadSize;
		
		// Setting requester makes nextOld delegate to next(String), and for the five known names
		// it makes next use the queue.
		requester = advisor;

		// Type and value arrays are matched by position: one INTEGER for the workload id.
		ParaType[] hvType = {ParaType.INTEGER};
		Object[] hvData = {new Integer(workload.getId())};
		
		try {
			staExecutor = WCCConst.newStaticSQLExecutor(con);
			if (WQA.equals(advisor) || WAPA.equals(advisor)) {
				rs = staExecutor.executeQuery(1197, hvType, hvData);
			} else if (WIA.equals(advisor) || WSA.equals(advisor) || WTAA.equals(advisor)) {
				rs = staExecutor.executeQuery(1198, hvType, hvData);
			}
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to get the statements in workload " + workload.getId()+" because of JDBC error");
		}
		catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ssee, className, methodName, "fail to initialize a static sql executor during get the statements in workload " + workload.getId()+" because of JDBC error");
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to initialize a WCCSQLIterator for workload "+workload.getId());
		
	}
	
	/**
	 * Opens the cursor for a time window, binding workload id, startTime and endTime in that
	 * order. Statement 1061 runs when the workload's monitor type is NONE, otherwise 1156.
	 * stmtNumber caps how many statements are returned, and 0 or less means no cap. requester
	 * stays null, so rows are read by nextOld with full per-source attributes. Failures are logged
	 * and leave rs null.
	 */
	public WCCSQLIteratorImpl(WorkloadImpl workload, List sqls, Timestamp startTime, Timestamp endTime, Connection con, int stmtNumber,	int workloadSize) {
		String methodName = "WCCSQLIteratorImpl(int workloadId, List sqls, Timestamp startTime," +
								"\tTimestamp endTime, StaticSQLExecutor executor)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to initialize a WCCSQLIterator for workload "+workload.getId());
			
		this.workload = workload;
		this.sqls = sqls;
		this.stmtLimit = stmtNumber;
		this.workloadSize = workloadSize;
		
		ParaType[] hvType = {ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP};
		Object[] hvData = {new Integer(workload.getId()), startTime, endTime};
		
		try {
			staExecutor = WCCConst.newStaticSQLExecutor(con);
			if(workload.getMonitorType() == MonitorType.NONE)
				rs = staExecutor.executeQuery(1061, hvType, hvData);
			else 
				rs = staExecutor.executeQuery(1156, hvType, hvData);
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to get the statements in workload " + workload.getId()+" because of JDBC error");
		}
		catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ssee, className, methodName, "fail to initialize a static sql executor during get the statements in workload " + workload.getId()+" because of JDBC error");
		} catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae, className, methodName, "fail to get the statements in workload " + workload.getId()+" because of JDBC error");
		} catch (ResourceNotFoundException rnfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnfe, className, methodName, "fail to get the statements in workload " + workload.getId()+" because of JDBC error");
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to initialize a WCCSQLIterator for workload "+workload.getId());
	}

	/**
	 * Answers from the queue once cacheAllSQLs has run, and from the cursor before that. While
	 * cacheAllSQLs is still looping the flag is false, so its loop reads the cursor.
	 */
	public boolean hasNext() {
		if (this.isGetSQLFromCache)
			return (!sqlCacheQueue.isEmpty());
		else
			return hasNextOld();
	}
	/**
	 * Moves the cursor only when checkNext is true, that is, after next consumed the current row;
	 * otherwise it returns the cached hasNext, so repeated calls don't skip rows. On the last row,
	 * or on reaching workloadSize, it closes rs and releases the executor. Rows whose INSTID
	 * equals the one just returned are skipped, so a statement spread over several consecutive
	 * rows yields one SQL.
	 */
	private boolean hasNextOld() {
		String methodName = "hasNext()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to check the next statement in the workload "+workload.getId());
		
		// stmtLimit is counted against sqls, which only nextOld grows, by one entry per statement
		// built; 0 disables the check. This return leaves checkNext as it was and the result set
		// open.
		if (this.stmtLimit > 0 && sqls.size() >= this.stmtLimit)
		    return false;
		
		// With rs null after a failed constructor, nothing is read and the cached false is
		// returned.
		if (this.checkNext == true && rs != null) {
			try {
				this.hasNext = rs.next();
				if (!this.hasNext) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.infoLogTrace(className, methodName, "there is no more statement in workload "+workload.getId()+" close the result set and static sql executor");
					rs.close();
					// isReturned limits release to one executor, done once, across this method and
					// close; the static executor is preferred when both are set.
					if (this.staExecutor != null && !this.isReturned) {
						SQLExecutorFactory.releaseSQLExecutor(staExecutor);
						this.isReturned = true;
					}
					
					if (this.executor != null && !this.isReturned) {
						SQLExecutorFactory.releaseSQLExecutor(executor);
						this.isReturned = true;
					}
				}
				else {
					// Once sqls holds workloadSize entries, the row just fetched is dropped and
					// iteration ends. A workloadSize of 0 therefore ends iteration at the first
					// row while sqls is empty.
					if (sqls.size() >= this.workloadSize) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.infoLogTrace(className, methodName, "this is the last statement in the workload: "+sqls.size()+"/"+this.workloadSize);
						hasNext = false;
						rs.close();
						if (this.staExecutor != null && !this.isReturned) {
							SQLExecutorFactory.releaseSQLExecutor(staExecutor);
							this.isReturned = true;
						}
						
						if (this.executor != null && !this.isReturned) {
							SQLExecutorFactory.releaseSQLExecutor(executor);
							this.isReturned = true;
						}
					}
					else {
						int currentStmtId = rs.getInt("INSTID");
						// skip further rows that belong to the statement already returned
						if (currentStmtId == previousStmtId) {
							// Example: rows with INSTID 5, 5, 7 after 5 was returned. The second 5
							// matches previousStmtId, the loop moves on to 7, b becomes true and 7
							// is remembered, so next reads the row with 7. If only matching rows
							// remain, the cursor is exhausted and iteration ends.
							boolean b = false;
							while (rs.next()) {
								currentStmtId = rs.getInt("INSTID");
								if (currentStmtId != previousStmtId) {
									b = true;
									break;
								}
							}
							if (b)
								previousStmtId = currentStmtId;
							else {
								hasNext = false;
								rs.close();
								if (this.staExecutor != null && !this.isReturned) {
									SQLExecutorFactory.releaseSQLExecutor(staExecutor);
									this.isReturned = true;
								}
								
								if (this.executor != null && !this.isReturned) {
									SQLExecutorFactory.releaseSQLExecutor(executor);
									this.isReturned = true;
								}
							}
						}
						else
							previousStmtId = currentStmtId;
					}
				}
			}
			catch (SQLException sqle) {
				// A JDBC error ends iteration but leaves rs and the executor open until close.
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle, className, "hasNext()", "fail to get the next sql for workload "+workload.getId());
				hasNext = false;
			}
		}
		// Cleared on every path, so later calls return the cached answer until next sets the flag
		// again.
		this.checkNext = false;
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to check the next statement in the workload "+workload.getId());
		return this.hasNext;
	}
	
	/**
	 * Builds a light SQL with no text, holding INSTID and LAST_EXPLAIN_TS. For WIA, WSA and WTAA
	 * it also holds the section number and the execution, elapsed and CPU statistics. An advisor
	 * outside the five names yields null. The first hasNext advances the cursor if needed; the
	 * second only returns the cached result, because checkNext is false by then.
	 */
	private SQL next (String advisor) {
		String methodName = "next(String advisor)";
		if (this.checkNext == true) {
			this.hasNext();
		}
		SQL sql = null;
		int currentStmtId = 0;
		
		if (this.hasNext()) {
			try {
				// previousStmtId is recorded so hasNextOld can skip further rows of this
				// statement.
				currentStmtId = rs.getInt("INSTID");
				previousStmtId = currentStmtId;
				if (WQA.equalsIgnoreCase(advisor) || WAPA.equalsIgnoreCase(advisor)) {
					sql = SQLManager.create(null, (HashMap) null);
					this.setAttrValue("INSTID", sql, rs, INTEGER_TYPE);
					sql.setAttr("LAST_EXPLAIN_TS", rs.getTimestamp("LAST_EXPLAIN_TS"));
				}
				else if (WIA.equalsIgnoreCase(advisor) || WSA.equalsIgnoreCase(advisor) || WTAA.equalsIgnoreCase(advisor)) {
					sql = SQLManager.create(null, (HashMap) null);
					this.setAttrValue("INSTID", sql, rs, INTEGER_TYPE);
					sql.setAttr("LAST_EXPLAIN_TS", rs.getTimestamp("LAST_EXPLAIN_TS"));
					this.setAttrValue("SECTNOI", sql, rs, INTEGER_TYPE);
					this.setAttrValue("STAT_EXEC", sql, rs, INTEGER_TYPE);
					this.setAttrValue("STAT_ELAP", sql, rs, FLOAT_TYPE);
					this.setAttrValue("STAT_CPU", sql, rs, FLOAT_TYPE);
				}
			}
			catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to get the "+sqls.size()+" sql in the workload "+workload.getId());
			}
		}
		if (this.hasNext) {
			// A row that was read is consumed whether or not a statement was built, so the next
			// hasNext advances the cursor.
			this.checkNext = true;
		}
		return sql;
	}
	
	/**
	 * The five advisor names always take the queue path, even before the queue exists; any other
	 * requester, or none, reads straight from the cursor through nextOld.
	 */
	public SQL next() {
		SQL sql = null;
		if (this.isGetSQLFromCache || (requester != null && (WQA.equalsIgnoreCase(requester) 
															|| WAPA.equalsIgnoreCase(requester)
															|| WIA.equalsIgnoreCase(requester)
															|| WSA.equalsIgnoreCase(requester)
															|| WTAA.equalsIgnoreCase(requester)) )
				) {
			sql = this.getOneSQLFromLocalCache();
		} else
			sql = this.nextOld();
		return sql;
	}

	/**
	 * The first call fills the queue from the cursor, and every call then takes its head, or null
	 * when the queue is empty. The flag must be set after filling: if it were set before,
	 * cacheAllSQLs would test the empty queue through hasNext and store nothing.
	 */
	private SQL getOneSQLFromLocalCache()  {
		SQL sql = null;
		if (!this.isGetSQLFromCache) {
			this.cacheAllSQLs();
		}
		
		sql = sqlCacheQueue.poll();
		this.isGetSQLFromCache = true;
		return sql;
	}
	
	/**
	 * Reads every remaining row into the queue through hasNext and nextOld, so the cursor is read
	 * to its end before the first statement is handed out. An entry may be null when a row could
	 * not be read, and hasNext still reports such an entry as present.
	 */
	private void cacheAllSQLs() {
			if (sqlCacheQueue == null) {
				this.sqlCacheQueue = new LinkedList<SQL>();
			} else {
				this.sqlCacheQueue.clear();
			}
				
			while(this.hasNext()) {
				this.sqlCacheQueue.add(this.nextOld());
			}
	}
	
	/**
	 * Full row reader. With a requester it hands off to next(String). Otherwise it builds an SQL
	 * from the row's text and qualifier and adds source-specific, statistical and
	 * version-dependent attributes.
	 */
	private SQL nextOld() {
		String methodName = "next()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to get the "+sqls.size()+" sql in the workload "+workload.getId());

		if (requester != null)
			return next(requester);
		
		// Advances the cursor if the previous row was consumed; the result is then read back
		// through the hasNext field below.
		if (this.checkNext == true) {
			this.hasNext();
		}
		SQL sql = null;

		Clob text = null;
		String textStr = null;
		String originalQueryText = null;
		String consolidatedQueryText = null;
		String qualifier = null;
		String literals = null;
		int srcType = 0;
		int currentStmtId = 0;
	

		if (this.hasNext) {
			try {
				textStr = rs.getString("TEXT");
				currentStmtId = rs.getInt("INSTID");
				previousStmtId = currentStmtId;
				// Short text arrives in TEXT. When that is null, the long form is read from the
				// STMT_TEXT_LONG CLOB, whose positions start at 1, so getSubString(1, length)
				// copies all of it.
				if (textStr == null){
					text = rs.getClob("STMT_TEXT_LONG");
					textStr = text.getSubString(1, (int)text.length());
				}
				
				// Turns the escaped forms of <, > and ' back into characters before the text is
				// used.
				originalQueryText = textStr.replaceAll("&lt;", "<");
				originalQueryText = originalQueryText.replaceAll("&gt;", ">");
				originalQueryText = originalQueryText.replaceAll("&apos;", "'");
				
				qualifier = rs.getString("QUALIFIER");
			  // On V10 NFM and above, a null QUALIFIER falls back to TQUALIFIER.
			  if(qualifier == null && this.isAboveV10()) {
				qualifier = rs.getString("TQUALIFIER");
              }
			     			 				
				literals = rs.getString("LITERALS");
				srcType = rs.getInt("SRCTYPE");
				
				// Literals get the same apostrophe unescaping as the text, so quoted values match
				// the query.
				if (literals != null) 
					literals = literals.replaceAll("&apos;", "'");
				  
				// When literals are present, they are filled back into the parameter markers in
				// the text and the literal string is kept as an attribute; an empty literal string
				// keeps the text as stored.
				if (literals != null && literals.length() != 0) {
					consolidatedQueryText = this.getConsolidatedQueryText(originalQueryText, literals);
					sql = getSQL(consolidatedQueryText, qualifier, srcType);
					sql.setAttr("LITERALS", literals);
				}
				else
					sql = getSQL(originalQueryText, qualifier, srcType);
				
				// The source type picks the attribute set; a type not listed here gets only the
				// common attributes below.
				if (srcType == SourceType.CACHE.toInt().intValue()) {
					setCacheAttributes(sql, rs);
				} else if (srcType == SourceType.QMFHPO.toInt().intValue()) {
					this.setQMFHPOAttributes(sql, rs);
				} else if (srcType == SourceType.QMF.toInt().intValue()) {
					this.setQMFAttributes(sql, rs);
				} else if ((srcType == SourceType.PLAN.toInt().intValue()) || (srcType == SourceType.PACKAGE.toInt().intValue())) {
					this.setCatalogAttributes(sql, rs);				
				} else if (srcType == SourceType.MONITOR.toInt().intValue()) {
					this.setMonitorAttributes(sql, rs);
				} else if (srcType == SourceType.WORKLOAD.toInt().intValue()) {
					this.setWorkloadAttributes(sql, rs);
				} else if (srcType == SourceType.QUERYMONITORSTATICSQL.toInt().intValue() || srcType == SourceType.QUERYMONITORDYNAMICSQL.toInt().intValue()) {
					this.setQMAttributes(sql, rs);
				} else if (srcType == SourceType.APPLSRC.toInt().intValue()) {
					this.setAPPLSRCAttributes(sql, rs);
				} else if (srcType == SourceType.STAGINGTABLE_ZOS.toInt().intValue()) {
					this.setStagingTableAttributes(sql, rs);
				} 
				
				this.setAttrValue("INSTID", sql, rs, INTEGER_TYPE);
				sql.setAttr("LAST_UPDATE_TS", rs.getTimestamp("LAST_UPDATE_TS"));
				sql.setAttr("LAST_EXPLAIN_TS", rs.getTimestamp("LAST_EXPLAIN_TS"));
				sql.setAttr("CACHED_TS", rs.getTimestamp("CACHED_TS"));
				// METHOD is read in its own try, so a result set without that column, or any other
				// failure, gives a null attribute instead of abandoning the row.
				Object method = null;
				try {
				    method = rs.getObject("METHOD");
				} catch(Exception e) {}
				sql.setAttr("METHOD", method);

				// Cache and monitor rows already got these statistics and their averages from
				// their own setters, so they are not read a second time here.
				if (srcType != SourceType.CACHE.toInt().intValue() && srcType != SourceType.MONITOR.toInt().intValue()) {
					this.setAttrValue("STAT_EXEC", sql, rs, INTEGER_TYPE);
					this.setAttrValue("STAT_ELAP", sql, rs, FLOAT_TYPE);
					this.setAttrValue("STAT_CPU", sql, rs, FLOAT_TYPE);
					this.setAttrValue("STAT_SUS_SYNIO", sql, rs, FLOAT_TYPE);
					this.setAttrValue("AVG_STAT_ELAP", sql, rs, FLOAT_TYPE);
					this.setAttrValue("AVG_STAT_CPU", sql, rs, FLOAT_TYPE);
					this.setAttrValue("AVG_STAT_SUS_SYNIO", sql, rs, FLOAT_TYPE);
				}

				this.setAttrValue("STAT_GPAG", sql, rs, INTEGER_TYPE);
				this.setAttrValue("AVG_STAT_GPAG", sql, rs, FLOAT_TYPE);
				
				sql.setAttr("SOURCENAME", rs.getString("SRCNAME"));
				sql.setAttr("WCC_STATEMENT", "Y");
				
				// The numeric status from the row is stored as the name of its ExplainStatusType.
				sql.setAttr("EXPLAIN_STATUS", ExplainStatusType.getType(rs.getInt("EXPLAIN_STATUS")).toString());
				
				// These cost and plan counts are read only on V10 NFM and above; a failed version
				// check counts as below.
				boolean isAboveV10 = this.isAboveV10();
				
				if(isAboveV10 == true) {
					sql.setAttr("COST_CATEGORY", rs.getString("COST_CATEGORY"));
					this.setAttrValue("PROCMS", sql, rs, INTEGER_TYPE);
					this.setAttrValue("PROCSU", sql, rs, INTEGER_TYPE);
				    this.setAttrValue("NUM_RELATIONAL_SCANS", sql, rs, INTEGER_TYPE);
				    this.setAttrValue("NUM_NONMATCHING_INDEXSCANS", sql, rs, INTEGER_TYPE);
				    this.setAttrValue("NUM_MERGESCAN_JOINS", sql, rs, INTEGER_TYPE);
				    this.setAttrValue("NUM_HYBRID_JOINS", sql, rs, INTEGER_TYPE);
				    this.setAttrValue("NUM_SORT_NODES", sql, rs, INTEGER_TYPE);
				}
								
				// Each built statement adds one placeholder to sqls, which is what stmtLimit and
				// workloadSize are compared against. If a column read fails after the object was
				// created, the partly filled object is still returned but is not counted.
				if (sql != null) {
					sqls.add("");
				}
			}
			catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to get the "+sqls.size()+" sql in the workload "+workload.getId());
			}
		}
		// Marks the row as consumed, so the next hasNext moves the cursor.
		if (this.hasNext)
			this.checkNext = true;

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to get the "+sqls.size()+" sql in the workload "+workload.getId());

		return sql;
	}
	
	
	/**
	 * Reads this.rs rather than the parameter; nextOld passes the same object. A null reason is
	 * stored as an empty string, and a failed read, such as a missing column, leaves the attribute
	 * unset.
	 */
	private void setWorkloadAttributes(SQL sql, ResultSet resultSet) {
		//SOURCENAME and EXPLAIN_STATUS are set by the caller
		try {
			String expansion_reason = this.rs.getString("EXPANSION_REASON");
			sql.setAttr("EXPANSION_REASON", expansion_reason==null?"":expansion_reason);
		}
		catch (SQLException e) {
		}

	}

	/**
	 * Creates the SQL with SOURCE set to the name of the source type and with QUALIFIER, which may
	 * be null here; per-source setters can replace QUALIFIER afterwards.
	 */
	protected SQL getSQL(String text, String qualifier, int type) {
		String methodName = "getSQL(String text, String qualifier)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to create an SQL object");
			Map sqlAttr = new HashMap();
			
			sqlAttr.put("SOURCE", SourceType.getSourceType(type).toString());
			sqlAttr.put("QUALIFIER", qualifier);
			SQL sql = SQLManager.create(text, (HashMap) sqlAttr);
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to create an SQL object");
		return sql;
	}
	
	/**
	 * Splits the text at each ? and the literals at each :, then puts the i-th literal after the
	 * i-th piece. A space is appended first because split drops trailing empty strings, so a final
	 * ? still yields a last piece. Example: "A=? AND B=?" becomes "A=? AND B=? " with three
	 * pieces, and literals "1:'x'" give two; 3 equals 2+1, so the result is "A=1 AND B='x' ". Any
	 * count mismatch, including a literal that itself holds a colon, returns the text unchanged
	 * and logs an error.
	 */
	protected String getConsolidatedQueryText(String queryText, String literals) {
		String methodName = "getConsolidatedQueryText(String queryText, String literals)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to merge query text and literals");
		StringBuffer originalText = new StringBuffer();
		if (queryText.charAt(queryText.length()-1) != ' ')
			queryText += ' ';
		
		String[] consolidatedText = queryText.split("[?]");
		String[] replaceLiterals = literals.split(":");
		if (consolidatedText.length == replaceLiterals.length+1) {
			for (int i = 0; i < consolidatedText.length-1; i++) {
				consolidatedText[i] += replaceLiterals[i];
				originalText.append(consolidatedText[i]);
			}
			originalText.append(consolidatedText[consolidatedText.length-1]);
		} else {
			originalText.append(queryText);
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.errorLogTrace(className, methodName, "fail to construct original query because the literal values are not identical to parametr markers: " + queryText + ": " + literals);
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to merge query text and literals");
		return originalText.toString();
	}

	/**
	 * QMF HPO rows reuse the plan, collection and timestamp columns under the attribute names this
	 * source expects; for example, PLANNAME is stored as OBJOWNER.
	 */
	private void setQMFHPOAttributes(SQL sql, ResultSet rs) 
	throws SQLException {
		sql.setAttr("OBJOWNER", rs.getString("PLANNAME"));
		sql.setAttr("OBJNAME", rs.getString("COLLID"));
		sql.setAttr("FTIMESTAMP", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("LTIMESTAMP", rs.getTimestamp("LAST_UPDATE_TS"));
	}


	/**
	 * Uses the same column reuse as the QMF HPO setter, mapped to a different set of attribute
	 * names.
	 */
	private void setQMFAttributes(SQL sql, ResultSet rs) 
	throws SQLException {
		sql.setAttr("OWNER", rs.getString("PLANNAME"));
		sql.setAttr("NAME", rs.getString("COLLID"));
		sql.setAttr("TYPE", rs.getString("PKGNAME"));
		sql.setAttr("SUBTYPE", rs.getString("VERSION"));
		sql.setAttr("RESTRICTED", rs.getString("BIND_CDATA"));
		sql.setAttr("CREATED", rs.getTimestamp("CACHED_TS"));
		sql.setAttr("LAST_USED", rs.getTimestamp("LAST_UPDATE_TS"));
	}

	/**
	 * Fills statement cache rows with bind options and the full set of counters and suspension
	 * times, each with its average column. SQL exceptions from these reads propagate to nextOld,
	 * which logs them and returns the row's object as it stands.
	 */
	private void setCacheAttributes(SQL sql, ResultSet rs) 
	throws SQLException {
		sql.setAttr("PRIMAUTH", rs.getString("PRIMAUTH"));
		sql.setAttr("CURSQLID", rs.getString("CURSQLID"));
		sql.setAttr("BIND_ISO", rs.getString("BIND_ISO"));
		sql.setAttr("BIND_CDATA", rs.getString("BIND_CDATA"));
		sql.setAttr("BIND_DYNRL", rs.getString("BIND_DYNRL"));
        sql.setAttr("BIND_DEGRE", rs.getString("BIND_DEGRE"));
		sql.setAttr("BIND_SQLRL", rs.getString("BIND_SQLRL"));
		sql.setAttr("BIND_CHOLD", rs.getString("BIND_CHOLD"));
		sql.setAttr("PROGRAM_NAME", rs.getString("PKGNAME"));
		
		// STMT_TOKEN is skipped only when the connection is in V8 compatibility mode; if that
		// check fails, isV8CM stays false and the column is read.
		boolean isV8CM = false;
		try {
		    if (staExecutor != null) {
		        isV8CM = ConnectionFactory.isV8CM(staExecutor.getConnection());
		    } else {
		        isV8CM = ConnectionFactory.isV8CM(executor.getConnection());
		    }
		} catch (OSCSQLException e) {
		    if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(e, className, "setCacheAttributes", "failed to get db version");
		}
		
		if (!isV8CM)
		    sql.setAttr("STMT_TOKEN", rs.getString("STMT_TOKEN"));
		this.setAttrValue("STAT_EXEC", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_GPAG", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_SYNR", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_WRIT", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_EROW", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_PROW", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_SORT", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_INDX", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_RSCN", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_PGRP", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_ELAP", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_CPU", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_SUS_SYNIO", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_SUS_LOCK", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_SUS_SWIT", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_SUS_GLCK", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_SUS_OTHR", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_SUS_OTHW", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_RIDLIMT", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_RIDSTOR", sql, rs, INTEGER_TYPE);
		
		this.setAttrValue("AVG_STAT_GPAG", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_SYNR", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_WRIT", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_EROW", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_PROW", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_SORT", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_INDX", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_RSCN", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_PGRP", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_ELAP", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_CPU", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_SUS_SYNIO", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_SUS_LOCK", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_SUS_SWIT", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_SUS_GLCK", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_SUS_OTHR", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_SUS_OTHW", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_RIDLIMT", sql, rs, FLOAT_TYPE);
		this.setAttrValue("AVG_STAT_RIDSTOR", sql, rs, FLOAT_TYPE);
		
	    // V10 NFM and above add LONG counters with a B suffix, more suspension times, and the
	    // group member and literal replacement columns.
	    boolean isAboveV10 = this.isAboveV10();
		
		if(isAboveV10 == true) {
			this.setAttrValue("STAT_EXECB", sql, rs, LONG_TYPE);
			this.setAttrValue("STAT_GPAGB", sql, rs, LONG_TYPE);
			this.setAttrValue("STAT_SYNRB", sql, rs, LONG_TYPE);
			this.setAttrValue("STAT_WRITB", sql, rs, LONG_TYPE);
			this.setAttrValue("STAT_EROWB", sql, rs, LONG_TYPE);
			this.setAttrValue("STAT_PROWB", sql, rs, LONG_TYPE);
			this.setAttrValue("STAT_SORTB", sql, rs, LONG_TYPE);
			this.setAttrValue("STAT_INDXB", sql, rs, LONG_TYPE);
			this.setAttrValue("STAT_RSCNB", sql, rs, LONG_TYPE);
			this.setAttrValue("STAT_PGRPB", sql, rs, LONG_TYPE);
			this.setAttrValue("STAT_RIDLIMTB", sql, rs, LONG_TYPE);
			this.setAttrValue("STAT_RIDSTORB", sql, rs, LONG_TYPE);
			this.setAttrValue("STAT_SUS_LATCH", sql, rs, FLOAT_TYPE);
			this.setAttrValue("STAT_SUS_PLATCH", sql, rs, FLOAT_TYPE);
			this.setAttrValue("STAT_SUS_DRAIN", sql, rs, FLOAT_TYPE);
			this.setAttrValue("STAT_SUS_CLAIM", sql, rs, FLOAT_TYPE);
			this.setAttrValue("STAT_SUS_LOG", sql, rs, FLOAT_TYPE);
			sql.setAttr("GROUP_MEMBER", rs.getString("GROUP_MEMBER"));
			sql.setAttr("LITERAL_REPL", rs.getString("LITERAL_REPL"));
		}
		// EXPANSION_REASON is optional: a failed read leaves it unset, and null becomes an empty
		// string.
		try {
			String expansion_reason = rs.getString("EXPANSION_REASON");
			sql.setAttr("EXPANSION_REASON", expansion_reason==null?"":expansion_reason);
		}
		catch (SQLException e) {
		}

	}
	
	/**
	 * Asks ConnectionFactory about the connection of whichever executor is set, preferring the
	 * static one. Any Throwable, including one from both executors being null, yields false, so
	 * callers treat an unknown level as below V10 NFM.
	 */
	private boolean isAboveV10() {
		boolean isAboveV10 = false;
		try {
			if (staExecutor != null) {
				isAboveV10 = ConnectionFactory.isV10NFMAbove(staExecutor.getConnection());
			} else {
				isAboveV10 = ConnectionFactory.isV10NFMAbove(executor.getConnection());
			}
		} catch (Throwable e) {
		}
		return isAboveV10;
	}

	/**
	 * Follows the same pattern as isAboveV10, using ConnectionFactory.isV10NFM; any failure yields
	 * false.
	 */
	private boolean isV10() {
		boolean isV10 = false;
		try {
			if (staExecutor != null) {
				isV10 = ConnectionFactory.isV10NFM(staExecutor.getConnection());
			} else {
				isV10 = ConnectionFactory.isV10NFM(executor.getConnection());
			}
		} catch (Throwable e) {
		}
		return isV10;
	}

	
	
	/**
	 * Plan and package rows. Name columns that are null are stored as empty strings, CREATOR is
	 * always empty, and SECTNOI is required. STMTNOI and STMTNO share one try, so if STMTNOI
	 * cannot be read, STMTNO is not tried.
	 */
	private void setCatalogAttributes(SQL sql, ResultSet rs) 
	throws SQLException {
		String plname = rs.getString("PLANNAME");
		String collid = rs.getString("COLLID");
		String pkgname = rs.getString("PKGNAME");		
		String version = rs.getString("VERSION");
		String degree = rs.getString("BIND_DEGRE");
		try {
			String expansion_reason = rs.getString("EXPANSION_REASON");
			sql.setAttr("EXPANSION_REASON", expansion_reason==null?"":expansion_reason);
		}
		catch (SQLException e) {
		}
			
		sql.setAttr("CREATOR", "");
		sql.setAttr("PLNAME", plname==null?"":plname);  // avoid the null problem
		sql.setAttr("COLLID", collid==null?"":collid); 
		sql.setAttr("NAME", pkgname==null?"":pkgname);
		sql.setAttr("VERSION", version==null?"":version);
		sql.setAttr("DEGREE", degree==null?"":degree);
		this.setAttrValue("SECTNOI", sql, rs, INTEGER_TYPE);
		try{
			this.setAttrValue("STMTNOI", sql, rs, INTEGER_TYPE);
			this.setAttrValue("STMTNO", sql, rs, INTEGER_TYPE);
		}catch(SQLException e){
			
		}
	}
	
	/**
	 * Monitor rows store totals, then derive each average by dividing the total by STAT_EXEC in
	 * float arithmetic; for example, STAT_GPAG 300 with STAT_EXEC 4 gives AVG_STAT_GPAG 75.0. The
	 * casts expect the Integer and Float objects that setAttrValue stores for these keys. A
	 * STAT_EXEC of 0 gives Infinity, or NaN when the total is also 0, rather than an exception.
	 */
	private void setMonitorAttributes(SQL sql, ResultSet rs) 
	throws SQLException {
		sql.setAttr("PRIMAUTH", rs.getString("PRIMAUTH"));
		sql.setAttr("CURSQLID", rs.getString("CURSQLID"));
		sql.setAttr("PLANNAME", rs.getString("PLANNAME"));
		sql.setAttr("COLLID", rs.getString("COLLID"));
		sql.setAttr("PKGNAME", rs.getString("PKGNAME"));
		sql.setAttr("VERSION", rs.getString("VERSION"));
		this.setAttrValue("SECTNOI", sql, rs, INTEGER_TYPE);
		sql.setAttr("BIND_ISO", rs.getString("BIND_ISO"));
		sql.setAttr("BIND_CDATA", rs.getString("BIND_CDATA"));
		sql.setAttr("BIND_DYNRL", rs.getString("BIND_DYNRL"));
        sql.setAttr("BIND_DEGRE", rs.getString("BIND_DEGRE"));
		sql.setAttr("BIND_SQLRL", rs.getString("BIND_SQLRL"));
		sql.setAttr("BIND_CHOLD", rs.getString("BIND_CHOLD"));
		this.setAttrValue("STAT_EXEC", sql, rs, INTEGER_TYPE);
		this.setAttrValue("EXCEPTION_COUNT", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_GPAG", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_SYNR", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_WRIT", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_EROW", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_PROW", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_SORT", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_INDX", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_RSCN", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_PGRP", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_ELAP", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_CPU", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_SUS_SYNIO", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_SUS_LOCK", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_SUS_SWIT", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_SUS_GLCK", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_SUS_OTHR", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_SUS_OTHW", sql, rs, FLOAT_TYPE);
		this.setAttrValue("STAT_RIDLIMT", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_RIDSTOR", sql, rs, INTEGER_TYPE);
		sql.setAttr("AVG_STAT_GPAG", new Float(((Integer)sql.getAttr("STAT_GPAG")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SYNR", new Float(((Integer)sql.getAttr("STAT_SYNR")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_WRIT", new Float(((Integer)sql.getAttr("STAT_WRIT")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_EROW", new Float(((Integer)sql.getAttr("STAT_EROW")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_PROW", new Float(((Integer)sql.getAttr("STAT_PROW")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SORT", new Float(((Integer)sql.getAttr("STAT_SORT")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_INDX", new Float(((Integer)sql.getAttr("STAT_INDX")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_RSCN", new Float(((Integer)sql.getAttr("STAT_RSCN")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_PGRP", new Float(((Integer)sql.getAttr("STAT_PGRP")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_ELAP", new Float(((Float)sql.getAttr("STAT_ELAP")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_CPU", new Float(((Float)sql.getAttr("STAT_CPU")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SUS_SYNIO", new Float(((Float)sql.getAttr("STAT_SUS_SYNIO")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SUS_LOCK", new Float(((Float)sql.getAttr("STAT_SUS_LOCK")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SUS_SWIT", new Float(((Float)sql.getAttr("STAT_SUS_SWIT")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SUS_GLCK", new Float(((Float)sql.getAttr("STAT_SUS_GLCK")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SUS_OTHR", new Float(((Float)sql.getAttr("STAT_SUS_OTHR")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_SUS_OTHW", new Float(((Float)sql.getAttr("STAT_SUS_OTHW")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_RIDLIMT", new Float(((Integer)sql.getAttr("STAT_RIDLIMT")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
		sql.setAttr("AVG_STAT_RIDSTOR", new Float(((Integer)sql.getAttr("STAT_RIDSTOR")).floatValue()/((Integer)sql.getAttr("STAT_EXEC")).floatValue()));
	}
	
	/**
	 * Query monitor rows. SOURCENAME is set only when the column holds a value, null names become
	 * empty strings, and QUALIFIER replaces the value given to getSQL, with null stored as an
	 * empty string.
	 */
	private void setQMAttributes(SQL sql, ResultSet rs) 
	throws SQLException{
		String sourcename = rs.getString("SRCNAME");
		String plname = rs.getString("PLANNAME");
		String collid = rs.getString("COLLID");
		String pkgname = rs.getString("PKGNAME");
		String version = rs.getString("VERSION");
		String authid = rs.getString("PRIMAUTH");
		String stmt_token = rs.getString("STMT_TOKEN");
		String qualifier = rs.getString("QUALIFIER");
		
		if (sourcename != null)
			sql.setAttr("SOURCENAME", sourcename);
		sql.setAttr("PLNAME", plname==null?"":plname);
		sql.setAttr("COLLID", collid==null?"":collid);
		sql.setAttr("PKGNAME", pkgname==null?"":pkgname);
		sql.setAttr("VERSION", version==null?"":version);
		sql.setAttr("PRIMAUTH", authid==null?"":authid);
		sql.setAttr("STMT_TOKEN", stmt_token==null?"":stmt_token);
		this.setAttrValue("SECTNOI", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_GPAG", sql, rs, INTEGER_TYPE);
		this.setAttrValue("AVG_STAT_GPAG", sql, rs, FLOAT_TYPE);

		sql.setAttr("QUALIFIER", qualifier==null?"":qualifier);
	}
	
	/**
	 * Application source rows take the same attributes as query monitor rows, except VERSION.
	 */
	private void setAPPLSRCAttributes(SQL sql, ResultSet rs) 
	throws SQLException{
		String sourcename = rs.getString("SRCNAME");
		String plname = rs.getString("PLANNAME");
		String collid = rs.getString("COLLID");
		String pkgname = rs.getString("PKGNAME");
		String authid = rs.getString("PRIMAUTH");
		String stmt_token = rs.getString("STMT_TOKEN");
		String qualifier = rs.getString("QUALIFIER");
		
		if (sourcename != null)
			sql.setAttr("SOURCENAME", sourcename);
		sql.setAttr("PLNAME", plname==null?"":plname);
		sql.setAttr("COLLID", collid==null?"":collid);
		sql.setAttr("PKGNAME", pkgname==null?"":pkgname);
		sql.setAttr("PRIMAUTH", authid==null?"":authid);
		sql.setAttr("STMT_TOKEN", stmt_token==null?"":stmt_token);
		this.setAttrValue("SECTNOI", sql, rs, INTEGER_TYPE);
		this.setAttrValue("STAT_GPAG", sql, rs, INTEGER_TYPE);
		this.setAttrValue("AVG_STAT_GPAG", sql, rs, FLOAT_TYPE);
		
		sql.setAttr("QUALIFIER", qualifier==null?"":qualifier);
		
        // The V10 check here comes from WCCConst.isDB2V10 rather than ConnectionFactory; when it
        // is true, the LONG execution and getpage counters are added.
        boolean isV10 = false;
        if (staExecutor != null) {
            isV10 = WCCConst.isDB2V10(staExecutor.getConnection());
        } else {
            isV10 = WCCConst.isDB2V10(executor.getConnection());
        }
        if(isV10) {
            this.setAttrValue("STAT_EXECB", sql, rs, LONG_TYPE);
            this.setAttrValue("STAT_GPAGB", sql, rs, LONG_TYPE);
        }
	}
	
	/**
	 * Staging table rows. SECTNOI is read with getInt, which gives 0 for SQL NULL, and is stored
	 * under both SECTNOI and SECTNO. REOPT and the bind options are read here as well, and the
	 * same V10 LONG counters as for application source rows are added.
	 */
	private void setStagingTableAttributes(SQL sql, ResultSet rs) 
	throws SQLException{
		String sourcename = rs.getString("SRCNAME");
		String plname = rs.getString("PLANNAME");
		String collid = rs.getString("COLLID");
		String pkgname = rs.getString("PKGNAME");
		String primauth = rs.getString("PRIMAUTH");
		String cursqlid = rs.getString("CURSQLID");
		String stmt_token = rs.getString("STMT_TOKEN");
		String version = rs.getString("VERSION");
		
		String bind_iso = rs.getString("BIND_ISO");
		String bind_cdata = rs.getString("BIND_CDATA");
		String bind_degree = rs.getString("BIND_DEGRE");
		String bind_sqlrl = rs.getString("BIND_SQLRL");
		String bind_chold = rs.getString("BIND_CHOLD");
		String bind_dynrl = rs.getString("BIND_dynrl");
		String reopt = rs.getString("REOPT");
		
		if (sourcename != null)
			sql.setAttr("SOURCENAME", sourcename);
		sql.setAttr("PLNAME", plname==null?"":plname);
		sql.setAttr("COLLID", collid==null?"":collid);
		sql.setAttr("PKGNAME", pkgname==null?"":pkgname);
		sql.setAttr("PRIMAUTH", primauth==null?"":primauth);
		sql.setAttr("CURSQLID", cursqlid==null?"":cursqlid);
		sql.setAttr("STMT_TOKEN", stmt_token==null?"":stmt_token);
		sql.setAttr("VERSION", version==null?"":version);
		
		Integer sectnoi = rs.getInt("SECTNOI");
		sql.setAttr("SECTNOI", sectnoi);
		sql.setAttr("SECTNO", sectnoi);
		
		sql.setAttr("BIND_ISO", version==null?"":bind_iso);
		sql.setAttr("BIND_CDATA", version==null?"":bind_cdata);
		sql.setAttr("BIND_DEGREE", version==null?"":bind_degree);
		sql.setAttr("BIND_SQLRL", version==null?"":bind_sqlrl);
		sql.setAttr("BIND_CHOLD", version==null?"":bind_chold);
		sql.setAttr("BIND_dynrl", version==null?"":bind_dynrl);
		sql.setAttr("REOPT", version==null?"":reopt);
		
		this.setAttrValue("STAT_GPAG", sql, rs, INTEGER_TYPE);
		this.setAttrValue("AVG_STAT_GPAG", sql, rs, FLOAT_TYPE);
		
		boolean isV10 = false;
        if (staExecutor != null) {
            isV10 = WCCConst.isDB2V10(staExecutor.getConnection());
        } else {
            isV10 = WCCConst.isDB2V10(executor.getConnection());
        }
		
        if(isV10) {
            this.setAttrValue("STAT_EXECB", sql, rs, LONG_TYPE);
            this.setAttrValue("STAT_GPAGB", sql, rs, LONG_TYPE);
        }
        try {
            String expansion_reason = rs.getString("EXPANSION_REASON");
            sql.setAttr("EXPANSION_REASON", expansion_reason==null?"":expansion_reason);
        }
        catch (SQLException e) {
        }
	}
	
	/**
	 * Closes rs and releases the executor unless hasNext already did. Calling close on a result
	 * set that hasNext already closed has no effect under JDBC.
	 */
	public void close() {
		String methodName = "close()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to close the sql collection of workload "+workload.getId());

		if (rs != null) {
			try {
				rs.close();
			}
			catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle, className, "close()", "fail to close sql collection for workload "+workload.getId());
			}
		}

		if (this.staExecutor != null && !this.isReturned) {
			SQLExecutorFactory.releaseSQLExecutor(staExecutor);
			this.isReturned = true;
		}
		
		if (this.executor != null && !this.isReturned) {
			SQLExecutorFactory.releaseSQLExecutor(executor);
			this.isReturned = true;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to close the sql collection of workload "+workload.getId());
	}

	/**
	 * Receives one empty placeholder per statement built by nextOld; its size is the count checked
	 * against stmtLimit and workloadSize.
	 */
	protected List sqls = null;
	protected WorkloadImpl workload = null;
	protected ResultSet rs = null;
	private StaticSQLExecutor staExecutor = null;
	protected DynamicSQLExecutor executor = null;
	/**
	 * True when the current row has been consumed, or when none has been read yet, so the next
	 * hasNext must advance the cursor.
	 */
	protected boolean checkNext = true;
	/**
	 * Cached answer of the last cursor move, returned while checkNext is false.
	 */
	protected boolean hasNext = false;
	/**
	 * Set once an executor has been released, so neither hasNextOld nor close releases it again.
	 */
	protected boolean isReturned = false;
	/**
	 * INSTID of the last statement read; following rows with the same id are skipped.
	 */
	protected int previousStmtId = 0;
	/**
	 * Maximum number of statements to return; 0 means no maximum.
	 */
	protected int stmtLimit = 0;
	/**
	 * Statement count at which iteration ends.
	 */
	protected int workloadSize = 0;
	
	private static String className =  "com.ibm.db2zos.osc.dc.wcc.impl.WCCSQLIteratorImpl";
	
	/**
	 * These select which typed ResultSet getter setAttrValue uses; any other string sets nothing.
	 */
	private static final String INTEGER_TYPE = "INTEGER";
	private static final String FLOAT_TYPE = "FLOAT";
	private static final String DOUBLE_TYPE = "DOUBLE";
	private static final String LONG_TYPE = "LONG";

	/**
	 * Reads keyToGet with the getter for the given type and stores it under keyToSet only when the
	 * column was not SQL NULL, so a NULL leaves any earlier value, or no attribute, in place.
	 * wasNull must be checked right after the getter, which is why each branch reads and then
	 * tests. A missing column throws SQLException to the caller.
	 */
	private void setAttrValue(String keyToSet, String keyToGet, SQL sql, ResultSet rs, String type)
		throws SQLException {
		if (INTEGER_TYPE.equals(type)) {
			Integer f = new Integer(rs.getInt(keyToGet));
			if (!rs.wasNull())
				sql.setAttr(keyToSet, f);
		}
		if (FLOAT_TYPE.equals(type)) {
			Float f = new Float(rs.getFloat(keyToGet));
			if (!rs.wasNull())
				sql.setAttr(keyToSet, f);
		}
		if (DOUBLE_TYPE.equals(type)) {
			Double f = new Double(rs.getDouble(keyToGet));
			if (!rs.wasNull())
				sql.setAttr(keyToSet, f);
		}
		
		if (LONG_TYPE.equals(type)) {
			Long f = new Long(rs.getLong(keyToGet));
			if (!rs.wasNull())
				sql.setAttr(keyToSet, f);
		}
	}
	
	/**
	 * Convenience form for the common case where the column and the attribute share a name.
	 */
	private void setAttrValue(String keyToSet, SQL sql, ResultSet rs, String type)
	throws SQLException {
	    setAttrValue(keyToSet, keyToSet, sql, rs, type);
	}
}
