package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV8;
import com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV8CM;
import com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV9;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.memory.SourceFactory;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A workload backed by database rows keyed by id. The isV8 flag picks which statement numbers run,
 * and the batch calls need the executor to be the matching WCCStaticSQLExecutorImpl subclass.
 */
public class WorkloadImpl implements Workload {
	private Connection con = null;
	private boolean isV8=true;
	private boolean isV8CM=false;

	private int id = 0; 

	private String name = null;

	private String description = null;

	private WorkloadStatusType status = null;

	private ExplainStatusType explainStatus = ExplainStatusType.NONE;

	private String owner = null;

	private int analyzeCount = 0;

	private Map sources = new HashMap();

	private StaticSQLExecutor executor = null;
	
	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	

	/**
	 * Replaces this workload's table reference rows. Old rows are deleted before new ones are
	 * inserted, so a failure partway through can leave the old rows gone. Every failure is
	 * rethrown as DataAccessException.
	 */
	@Override
	public void gatherTableUsage() throws DataAccessException {
		String methodName = "gatherTableUsage()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName,
					"starts to gather table reference on workload " + this.name);
		}

		try {
			// delete records of the workload
			ParaType[] reportType = new ParaType[] { ParaType.INTEGER,
					ParaType.INTEGER };
			// The second value is 1 here and 2 in gatherIndexUsage. The same pair feeds every
			// delete and the 1168 query.
			Object[] reportData = new Object[] { new Integer(this.id),
					new Integer(1) };
            if (this.isV8){
			    this.executor.executeUpdate(4109,
					reportType, reportData);			
			this.executor.executeUpdate(
					3014,
					reportType, reportData);
			this.executor.executeUpdate(
					3020,
					reportType, reportData);

			this.executor.executeUpdate(4110,
					reportType, reportData);

            // Mode 4 or lower takes the row-by-row path, and that path requires a V8CM executor.
            // Higher modes use the single statement 3022.
            int dbMode = ConnectionFactory.getDbMode(this.con);
			// read the catalog row by row and insert the table info in one batch
			if (dbMode <= 4){	
				ParaType[] reportType169 = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
				ParaType[] reportType3039 = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.VARCHAR, ParaType.FLOAT, ParaType.FLOAT, ParaType.TIMESTAMP };
				ResultSet rs168 = executor.executeQuery(1168, reportType, reportData);				
				ResultSet rs169 = null;
				ArrayList al = new ArrayList();
				// For each table returned by 1168, query 1169 runs with that table's creator and
				// name. Every matching row adds exactly 8 values in the order of reportType3039,
				// so two rows give 16 values. The add order must match that type array.
				while (rs168.next()) {
					Object[] reportData169 = new Object[] { rs168.getString("CREATOR"), rs168.getString("NAME") };
					rs169 = executor.executeQuery(1169, reportType169, reportData169);
					while (rs169.next()) {
						al.add(new Integer(this.id));
						al.add(rs169.getString("NAME"));
						al.add(rs169.getString("CREATOR"));
						al.add(rs169.getString("DBNAME"));
						al.add(rs169.getString("TSNAME"));
						al.add(new Float(rs169.getFloat("CARDF")));
						al.add(new Float(rs169.getFloat("NPAGESF")));
						al.add(rs169.getTimestamp("STATSTIME"));
					}					
					rs169.close();					
				}
				rs168.close();
				// reportData is reused as the batch payload. If the catalog returns no rows, the
				// batch gets an empty array.
				reportData = al.toArray();
				((WCCStaticSQLExecutorImplV8CM) executor).executeBatchUpdate(3039, reportType3039, reportData);
				al.clear();reportData = null;
			} else {
				this.executor.executeUpdate(3022,reportType, reportData);				
			}
			
            } else{
			// The non-V8 path uses 4151 and 4152 in place of 4109 and 4110, and it always finishes
			// with 3022.
			this.executor.executeUpdate(4151,
						reportType, reportData);
			this.executor.executeUpdate(
					3014,
					reportType, reportData);
			this.executor.executeUpdate(
					3020,
					reportType, reportData);

			this.executor.executeUpdate(4152,
					reportType, reportData);
			this.executor.executeUpdate(3022,
					reportType, reportData);
            }
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, this.className,
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch(OSCSQLException ose){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(
						ose,
						this.className,
						methodName,
						"fail to clear statement instance report on table for workload "
								+ this.name + " because of JDBC error.");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle){			
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName,"fail to retrieve the data because of SQLException");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(this.className, methodName,
					"succeeds to gather table reference on workload "
							+ this.name);
		}

	}

	/**
	 * Rebuilds the index reference rows. Each index gets one inserted row, with its column names
	 * joined by commas into the last value. Rows are written in batches of 100 indexes.
	 */
	@Override
	public void gatherIndexUsage() throws DataAccessException {
		String methodName = "gatherIndexUsage()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName,
					"starts to gather index reference on workload " + this.name);
		}

		// gather index reference from index instance report
		// column list is delimited by comma and put into a string

		ParaType[] insertReportType = new ParaType[] { ParaType.INTEGER,
				ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.FLOAT, ParaType.FLOAT,
				ParaType.FLOAT, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.TIMESTAMP, ParaType.VARCHAR };
		Object[] insertReportData = null;
		List insertReportDataList = new ArrayList();
		try {
			int insertCount = 0;
			StringBuffer keys = new StringBuffer();
			String indexName = null;
			String indexCreator = null;
			ResultSet rs = null;
			ParaType[] reportType = new ParaType[] { ParaType.INTEGER,
					ParaType.INTEGER };
			Object[] reportData = new Object[] { new Integer(this.id),
					new Integer(2) };

			if (this.isV8) {
				this.executor.executeUpdate(4109,
						reportType, reportData);
				this.executor
						.executeUpdate(
								3019,
								reportType, reportData);
				this.executor
						.executeUpdate(
								3021,
								reportType, reportData);

				this.executor.executeUpdate(4111,
						reportType, reportData);
			} else {
				this.executor.executeUpdate(4151,
						reportType, reportData);
				this.executor
						.executeUpdate(
								3019,
								reportType, reportData);
				this.executor
						.executeUpdate(
								3021,
								reportType, reportData);

				this.executor.executeUpdate(4153,
						reportType, reportData);
			}
			// This uses the same mode split as gatherTableUsage, but here it also requires isV8.
			// Every other case reads 1030 directly with the workload parameters.
			if (this.isV8 && ConnectionFactory.getDbMode(this.con) <= 4){
				ParaType[] reportTypeIn = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR};
				ResultSet rsIn=null;
						
				ResultSet rsOut = executor.executeQuery(1167, reportType, reportData);
				
			
				while (rsOut.next()) {
					
					Object[] reportDataIn = new Object[] { rsOut.getString("CREATOR"),
							rsOut.getString("NAME") };
					// indexName, indexCreator and keys are not reset between tables, so grouping
					// carries across the outer loop. A pending index is written only when a
					// different index appears, or after rsOut is done.
					rsIn = executor.executeQuery(1030, reportTypeIn, reportDataIn);
					while (rsIn.next()) {
						{
							// Rows of one index must arrive one after another. If the same index
							// shows up again after a different one, it is written as a second row.
							if (indexCreator == null && indexName == null) {
								// first index of a table instance report
								indexName = rsIn.getString("NAME");
								indexCreator = rsIn.getString("CREATOR");
								// Only 11 of the 12 values are added here. The column list is
								// added when the index ends, so the list always ends with one
								// unfinished row.
								insertReportDataList.add(new Integer(this.id));
								insertReportDataList.add(indexName);
								insertReportDataList.add(indexCreator);
								insertReportDataList.add(rsIn.getString("TBNAME"));
								insertReportDataList.add(rsIn.getString("TBCREATOR"));
								insertReportDataList.add(new Float(rsIn.getFloat("FIRSTKEYCARDF")));
								insertReportDataList.add(new Float(rsIn.getFloat("FULLKEYCARDF")));
								insertReportDataList.add(new Float(rsIn.getFloat("CLUSTERRATIOF")));
								insertReportDataList.add(new Integer(rsIn.getInt("NLEAF")));
								insertReportDataList.add(new Integer(rsIn.getInt("NLEVELS")));
								insertReportDataList.add(rsIn.getTimestamp("STATSTIME"));
					
								keys.append(rsIn.getString("COLNAME"));
							} else {
								// the same index as previous one
								if (indexCreator.equals(rsIn.getString("CREATOR"))
										&& indexName.equals(rsIn.getString("NAME"))) {
									// append column name list
									keys.append(",").append(
											rsIn.getString("COLNAME"));
									
								} else {
									// end of last index
									if (keys.length() <= 1000) {
										// Column lists are cut to 1000 characters. For example, a
										// 1200-character list keeps only its first 1000.
										insertReportDataList
												.add(keys.toString());
									} else {
										insertReportDataList.add(keys
												.substring(0, 1000));
									}

									// The count goes up after the finished index's 12th value is
									// added and before the next index starts. A flush therefore
									// sends exactly 100 complete rows (1200 values), and the new
									// index then starts in the emptied list.
									if (++insertCount == 100) {
										insertReportData = insertReportDataList
												.toArray();						
											 {
											// Batch dispatch: V8 at mode 4 or lower uses the V8CM
											// executor, other V8 modes use the V8 executor, and
											// everything else uses the V9 executor. The casts fail
											// if the executor is of another type.
											if (this.isV8){
												if (ConnectionFactory.getDbMode(this.con) <= 4){												 
													((WCCStaticSQLExecutorImplV8CM) executor).executeBatchUpdate(
															3023, insertReportType, insertReportData);		
												} else {
													((WCCStaticSQLExecutorImplV8) executor).executeBatchUpdate(
															3023, insertReportType, insertReportData);													
												}
											} else{													
												((WCCStaticSQLExecutorImplV9) executor).executeBatchUpdate(
															3023, insertReportType, insertReportData);
											}										
										    
										}
										insertReportDataList.clear();insertReportData = null;										
																				
										insertCount = 0;
									}

									keys.delete(0, keys.length());
									indexName = rsIn.getString("NAME");
									indexCreator = rsIn.getString("CREATOR");
									insertReportDataList.add(new Integer(this.id));
									insertReportDataList.add(indexName);
									insertReportDataList.add(indexCreator);
									insertReportDataList.add(rsIn.getString("TBNAME"));
									insertReportDataList.add(rsIn.getString("TBCREATOR"));
									insertReportDataList.add(new Float(rsIn.getFloat("FIRSTKEYCARDF")));
									insertReportDataList.add(new Float(rsIn.getFloat("FULLKEYCARDF")));
									insertReportDataList.add(new Float(rsIn.getFloat("CLUSTERRATIOF")));
									insertReportDataList.add(new Integer(rsIn.getInt("NLEAF")));
									insertReportDataList.add(new Integer(rsIn.getInt("NLEVELS")));
									insertReportDataList.add(rsIn.getTimestamp("STATSTIME"));
									
									keys.append(rsIn.getString("COLNAME"));
								}
							}
						}
					}
					rsIn.close();
				}
				rsOut.close();
				// end of last index
				if (indexName != null) {
					if (keys.length() <= 1000) {
						insertReportDataList.add(keys.toString());
					} else {
						insertReportDataList.add(keys.substring(0, 1000));
					}
					insertReportData = insertReportDataList.toArray();
					
					{
						if (this.isV8){
							if (ConnectionFactory.getDbMode(this.con) <= 4){												 
								((WCCStaticSQLExecutorImplV8CM) executor).executeBatchUpdate(
										3023, insertReportType, insertReportData);
	
							} else {
								((WCCStaticSQLExecutorImplV8) executor).executeBatchUpdate(
										3023, insertReportType, insertReportData);												
							}
						} else{													
							((WCCStaticSQLExecutorImplV9) executor).executeBatchUpdate(
										3023, insertReportType, insertReportData);											
						}							   
					}						
				}
			
			} else {		
				rs = this.executor.executeQuery(1030,
						reportType, reportData);
				
				while (rs.next()) {
					if (indexCreator == null && indexName == null) {
						// first index of a table instance report
						indexName = rs.getString("NAME");
						indexCreator = rs.getString("CREATOR");
						insertReportDataList.add(new Integer(this.id));
						insertReportDataList.add(indexName);
						insertReportDataList.add(indexCreator);
						insertReportDataList.add(rs.getString("TBNAME"));
						insertReportDataList.add(rs.getString("TBCREATOR"));
						insertReportDataList.add(new Float(rs.getFloat("FIRSTKEYCARDF")));
						insertReportDataList.add(new Float(rs.getFloat("FULLKEYCARDF")));
						insertReportDataList.add(new Float(rs.getFloat("CLUSTERRATIOF")));
						insertReportDataList.add(new Integer(rs.getInt("NLEAF")));
						insertReportDataList.add(new Integer(rs.getInt("NLEVELS")));
						insertReportDataList.add(rs.getTimestamp("STATSTIME"));
						
						keys.append(rs.getString("COLNAME"));
					} else {
						// the same index as previous one
						if (indexCreator.equals(rs.getString("CREATOR"))
								&& indexName.equals(rs.getString("NAME"))) {
							// append column name list
							keys.append(",").append(
									rs.getString("COLNAME"));
							
						} else {
							// end of last index
							if (keys.length() <= 1000) {
								insertReportDataList
										.add(keys.toString());
							} else {
								insertReportDataList.add(keys
										.substring(0, 1000));
							}

							if (++insertCount == 100) {
								insertReportData = insertReportDataList
										.toArray();						
									// On this path the executor type is chosen by
									// WCCConst.isRealDB2V8 on the connection, not by the isV8
									// field.
									if (WCCConst.isRealDB2V8(this.con)) {
										if (ConnectionFactory.getDbMode(this.con) <= 4){												 
											((WCCStaticSQLExecutorImplV8CM) executor).executeBatchUpdate(
													3023, insertReportType, insertReportData);		
										} else {
											((WCCStaticSQLExecutorImplV8) executor).executeBatchUpdate(
													3023, insertReportType, insertReportData);													
										}
									} else{													
										((WCCStaticSQLExecutorImplV9) executor).executeBatchUpdate(
													3023, insertReportType, insertReportData);
									}										
								    
								
								insertReportDataList.clear();insertReportData = null;										
																		
								insertCount = 0;
							}

							keys.delete(0, keys.length());
							indexName = rs.getString("NAME");
							indexCreator = rs.getString("CREATOR");
							insertReportDataList.add(new Integer(this.id));
							insertReportDataList.add(indexName);
							insertReportDataList.add(indexCreator);
							insertReportDataList.add(rs.getString("TBNAME"));
							insertReportDataList.add(rs.getString("TBCREATOR"));
							insertReportDataList.add(new Float(rs.getFloat("FIRSTKEYCARDF")));
							insertReportDataList.add(new Float(rs.getFloat("FULLKEYCARDF")));
							insertReportDataList.add(new Float(rs.getFloat("CLUSTERRATIOF")));
							insertReportDataList.add(new Integer(rs.getInt("NLEAF")));
							insertReportDataList.add(new Integer(rs.getInt("NLEVELS")));
							insertReportDataList.add(rs.getTimestamp("STATSTIME"));
							
							keys.append(rs.getString("COLNAME"));
						}
					}
				}
				// end of last index
				if (indexName != null) {
					if (keys.length() <= 1000) {
						insertReportDataList.add(keys.toString());
					} else {
						insertReportDataList.add(keys.substring(0, 1000));
					}
					insertReportData = insertReportDataList.toArray();
					
					if (WCCConst.isRealDB2V8(this.con)) {
						if (ConnectionFactory.getDbMode(this.con) <= 4){												 
							((WCCStaticSQLExecutorImplV8CM) executor).executeBatchUpdate(
									3023, insertReportType, insertReportData);

						} else {
							((WCCStaticSQLExecutorImplV8) executor).executeBatchUpdate(
									3023, insertReportType, insertReportData);												
						}
					} else{													
						((WCCStaticSQLExecutorImplV9) executor).executeBatchUpdate(
									3023, insertReportType, insertReportData);											
					}							   
					
								
				}

				rs.close();
			}

		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, this.className,
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(
						ose,
						this.className,
						methodName,
						"fail to clear statement instance report on index for workload "
								+ this.name + " because of JDBC error.");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(
						sqle,
						this.className,
						methodName,
						"fail to clear statement instance report on index for workload "
								+ this.name + " because of JDBC error.");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		}		

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(this.className, methodName,
					"succeeds to gather index reference on workload "
							+ this.name);
		}

	}	

	/**
	 * Puts the object back in its initial state for reuse. Fields return to defaults, every source
	 * is dropped through SourceFactory before the map is cleared, and the executor is handed back
	 * to SQLExecutorFactory.
	 */
	public void reset() {
		String methodName = "reset()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName,
					"starts to reset the workload " + this.name);
		}

		this.id = 0;
		this.name = null;
		this.description = null;
		this.status = WorkloadStatusType.DEFINED;
		this.explainStatus = ExplainStatusType.NONE;
		this.owner = null;
		this.analyzeCount = 0;
		this.isV8 = true;
		this.isV8CM = false;

		// Sources are dropped while iterating the keys. The map is cleared only after the loop, so
		// the iterator's map is not changed under it.
		Set keys = this.sources.keySet();
		Iterator iterator = keys.iterator();
		while (iterator.hasNext()) {
			SourceFactory.drop((SourceImpl) this.sources.get(iterator.next()));
		}
		this.sources.clear();

		// release the static SQL executor
		SQLExecutorFactory.releaseSQLExecutor(this.executor);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(this.className, methodName,
					"succeeds to reset the workload " + this.name);
		}

	}	

	/**
	 * Re-keys a source after its name changed: it is removed under srcName and added back through
	 * addSource. An unknown name does nothing.
	 */
	void refreshSourceName(String srcName) {
		SourceImpl src = (SourceImpl) sources.remove(srcName);
		if (src != null)
			addSource(src);
	}

	public StaticSQLExecutor getExecutor() {
		return this.executor;
	}

	/**
	 * A failed refresh is only logged, so this returns the last known status instead of throwing.
	 */
	@Override
	public ExplainStatusType getExplainStatus() throws DataAccessException {
		final String methodName = "getExplainStatus()";

		try {
			refreshStatus();
		} catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, this.className,
						methodName, "fail to refresh workload " + this.name
								+ " status.");
			}
		}

		return this.explainStatus;
	}

	/**
	 * Runs the statement-level updates 2085 to 2089 in this order, then 2090 for the workload
	 * itself. With workloadOnly set, only 2090 runs. Returns true only when 2086 changed at least
	 * one row.
	 */
	public boolean setExplainStatus(boolean workloadOnly)
			throws DataAccessException {
		final String methodName = "setExplainStatus()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName,
					"starts to set workload " + this.name + " explain status");
		}
		boolean explained = false;

		try {
			if (!workloadOnly) {
				ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER,
						ParaType.INTEGER };
				// Only the first value changes between statements. The id and the NONE value in
				// the third slot stay fixed.
				Object[] hvData = {
						ExplainStatusType.NONE.toInt(),
						new Integer(this.id),
						ExplainStatusType.NONE.toInt() };
				this.executor.executeUpdate(
						2085, hvType, hvData);
	
				hvData[0] = ExplainStatusType.FULL.toInt();
				int count = this.executor.executeUpdate(
						2086, hvType, hvData);
				if (count > 0)
					explained = true;
	
				hvData[0] = ExplainStatusType.FULL.toInt();
				this.executor.executeUpdate(
						2087, hvType,
						hvData);
	
				hvData[0] = ExplainStatusType.EXTERNAL.toInt();
				this.executor.executeUpdate(
						2088, hvType, hvData);
				hvData[0] = ExplainStatusType.PLAN.toInt();
				this.executor.executeUpdate(
						2089, hvType,
						hvData);
			}
			ParaType[] updateWorkloadStatusType = { ParaType.INTEGER };
			Object[] updateWorkloadStatusData = { new Integer(this.id) };
			this.executor.executeUpdate(
					2090,
					updateWorkloadStatusType, updateWorkloadStatusData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, this.className,
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(
						ose,
						this.className,
						methodName,
						"fail to set explain status for workload "
								+ this.name + " because of JDBC error.");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(this.className, methodName,
					"starts to set workload " + this.name + " explain status");
		}

		return explained;
	}
	
}
