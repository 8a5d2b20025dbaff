/*
 * Builds RUNSTATS utility command text for the table spaces and tables of a workload statistics
 * explanation, and marks the tables, column groups and indexes those commands cover as
 * problematic. The generate entry turns each explained table space into an RCTablespace,
 * optionally merges stats profiles fetched from the server, stores the resulting profile text on
 * the matching explanation tables, then emits either one table-space-wide command or one command
 * per part task. The two generateSaved entries instead build table spaces only from profiles
 * stored on the server, grouped by table space full name. All three public entry points share the
 * static spTableStatus flag and are synchronized on the class. Each RCTablespace is disposed after
 * its commands have been built.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.sa.zos.util.SARoutines;
import com.ibm.datatools.dsoe.sa.zos.util.XMLUtil;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wsa.WSAExplanation;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.WSATablespace;
import com.ibm.datatools.dsoe.wsa.WSATablespaceIterator;
import com.ibm.datatools.dsoe.wsa.WSATablespaces;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Holds only static members; the single piece of shared state is spTableStatus.
 */
public final class RecommendationGenerator {
	
	/**
	 * UNKNOWN until a profile fetch returns data (TABLE_EXIST) or fails with SQLCODE -204
	 * (TABLE_NOT_EXIST).
	 */
	private static enum TableStatus {UNKNOWN, TABLE_EXIST, TABLE_NOT_EXIST};
	
	/**
	 * Passed as the class name in every Tracer call.
	 */
	private static String className = RecommendationGenerator.class.getName();
	
	/**
	 * Shared across all calls and reset to UNKNOWN at the start of each public entry point. A -204
	 * from the server sets it to TABLE_NOT_EXIST, which ends the profile lookup loops early.
	 * The public entry points are synchronized, so concurrent callers do not overwrite each other's value.
	 */
	private static TableStatus spTableStatus = TableStatus.UNKNOWN;

	/**
	 * No instances; every member is static.
	 */
	private RecommendationGenerator() {
	}

	/**
	 * Loads the server-stored stats profile of each explanation table and groups the returned
	 * table spaces by full name, so a table space shared by several tables yields one set of
	 * commands. Each group first gets a REPAIR-type table-space command; if that yields nothing,
	 * it falls back to per-part tasks. With a null connection no profile loads and no command is
	 * added.
	 */
	public static synchronized void generateSaved(WSAExplanationImpl explanation, WSAParameters parameters, RecommendationImpl recommendation, Connection conn) {
		// 1. generate a bigger ts by adding all of the involved tables
		HashMap<String, RCTablespace> ranTbsps = new HashMap<String, RCTablespace>();
		// The flag is static, so it may still hold TABLE_NOT_EXIST from an earlier call; resetting
		// lets this call query the server again.
		spTableStatus = TableStatus.UNKNOWN;
		WSATableIterator tbIt = explanation.getTables().iterator();
		while (tbIt.hasNext()) {
			WSATable tb = tbIt.next();
			// Checked before each fetch: once a -204 has been seen, the method returns before the
			// command-building step, so no commands are added and any table spaces already
			// collected are left undisposed.
			if (spTableStatus == TableStatus.TABLE_NOT_EXIST ) {
				return;
			}
			RCTablespace tsInServer = getStatsProfileFromServer(tb.getCreator(), tb.getName(), conn);
			// Null covers a null connection, no stored profile and any fetch or parse failure;
			// that table contributes nothing.
			if (tsInServer == null) {
				continue;
			}
			// Example: tables A and B both live in DB1.TS1; A's profile is stored under that name,
			// and B's is merged into it instead of creating a second entry.
			RCTablespace repeat = ranTbsps.get(tsInServer.getFullName());
			if (repeat == null) {
				ranTbsps.put(tsInServer.getFullName(), tsInServer);
			} else {
				repeat.merge(tsInServer,parameters);
			}
		}
			
		// 2. generate stmt base on ts segments.
		for (RCTablespace ts:ranTbsps.values()) {
			// for table space scope statements 
			String rcmd = generateRecommendation(ts, parameters, RecommendationType.REPAIR);
			// A non-null text is a table-space-scope command covering every table of the merged
			// table space.
			if (rcmd != null) {
				RunstatsCommandImpl command = new RunstatsCommandImpl();
				command.setText(rcmd);
				recommendation.addRunstatsCommand(command);	
				attachTablesToCommand(command, ts);
			} else { // for table scope  statements 
				// Reached only when no table-space command was produced; each part task's runstats
				// text becomes a separate command, each tagged with the whole table space and all
				// its tables.
				StatisticsTask[] partTasks = ts.generateTasksForParts(parameters);
				if (partTasks.length > 0) {
					for (int i = 0; i < partTasks.length; i++) {
						RunstatsCommandImpl command = new RunstatsCommandImpl();
						command.setText(partTasks[i].runstats);
						recommendation.addRunstatsCommand(command);
						attachTablesToCommand(command, ts);
				    }
				}
			}
		}
		//clean up RCTable
		for (RCTablespace ts:ranTbsps.values()) {
			// Disposal waits until every command is built, because attachTablesToCommand still
			// reads the tables of each table space.
			ts.dispose();
		}

	}
	/**
	 * Same flow as the explanation-based generateSaved, but over the given list in list order.
	 */
	public static synchronized void generateSaved(List<WSATable> tbList, WSAParameters parameters, RecommendationImpl recommendation, Connection conn) {
		// 1. generate a bigger ts by adding all of the involved tables
		HashMap<String, RCTablespace> ranTbsps = new HashMap<String, RCTablespace>();
		spTableStatus = TableStatus.UNKNOWN;
		for (int i=0; i< tbList.size() ; i++) {
			WSATable tb = tbList.get(i);
			if (spTableStatus == TableStatus.TABLE_NOT_EXIST ) {
				return;
			}
			RCTablespace tsInServer = getStatsProfileFromServer(tb.getCreator(), tb.getName(), conn);
			if (tsInServer == null) {
				continue;
			}
			RCTablespace repeat = ranTbsps.get(tsInServer.getFullName());
			if (repeat == null) {
				ranTbsps.put(tsInServer.getFullName(), tsInServer);
			} else {
				repeat.merge(tsInServer,parameters);
			}
		}
			
		// 2. generate stmt base on ts segments.
		for (RCTablespace ts:ranTbsps.values()) {
			// for table space scope statements 
			String rcmd = generateRecommendation(ts, parameters, RecommendationType.REPAIR);
			if (rcmd != null) {
				RunstatsCommandImpl command = new RunstatsCommandImpl();
				command.setText(rcmd);
				recommendation.addRunstatsCommand(command);	
				attachTablesToCommand(command, ts);
			} else { // for table scope  statements 
				StatisticsTask[] partTasks = ts.generateTasksForParts(parameters);
				if (partTasks.length > 0) {
					for (int i = 0; i < partTasks.length; i++) {
						RunstatsCommandImpl command = new RunstatsCommandImpl();
						command.setText(partTasks[i].runstats);
						recommendation.addRunstatsCommand(command);
						attachTablesToCommand(command, ts);
				    }
				}
			}
		}
		//clean up RCTable
		for (RCTablespace ts:ranTbsps.values()) {
			ts.dispose();
		}

	}

	/**
	 * Tags the command with the table space full name and with the creator and name of every table
	 * in the table space, in the map's iteration order.
	 */
	private static void attachTablesToCommand(RunstatsCommandImpl command, RCTablespace ts) {
		command.attachTSFullName(ts.getFullName());
		Iterator<RCTable> it = ts.getTables().values().iterator();
		while (it.hasNext()) {
			RCTable t = it.next();
			command.addTable(t.getCreator(), t.getName());
		}
	}

	/**
	 * Fetches one table's stats profile XML through SARoutines, parses it into a DOM and loads it
	 * as an RCTablespace. Returns null on a null connection, a missing profile or any failure; its
	 * only other effect is updating spTableStatus.
	 */
	private static RCTablespace getStatsProfileFromServer(String tbCreator, String tbName, Connection con) {
		if (con == null) { // forbid connect to server
			return null;
		}
		
		try {
			String profile = SARoutines.getStatsProfileFromServer(con, tbCreator, tbName);
			
			if (profile == null) { // no profile in server
				return null;
			}
			
			// Set before parsing, so a profile that fails to parse still leaves the flag at
			// TABLE_EXIST, because the profile table did answer.
			spTableStatus = TableStatus.TABLE_EXIST;
			Document document = XMLUtil.getDocument(profile);
			return StatsProfileLoader.load(document);
		
		} catch( OSCSQLException e1) {
			// SQLCODE -204 means the stats profile table is missing. The static flag then stops
			// the current call's table loop, so later tables are not queried again.
			if ("-204".equals(e1.getSqlCode())) {
				Tracer.exit(19, className, "getStatsProfileFromServer", "stats profile table not exist");
				spTableStatus = TableStatus.TABLE_NOT_EXIST;
			}
			
		}catch (Throwable e) {
			// Any other failure is traced only when tracing is on; the flag is left unchanged, so
			// the next table is still tried.
			if (WSAConst.isTraceEnabled()) {
				Tracer.exception(19, className, "getStatsProfileFromServer", e);
				Tracer.trace(19, className, "getStatsProfileFromServer", "get nothing from server profile");
			}
		}
		
		return null;
	}
	
	/**
	 * For each table space of the explanation: transform and preprocess it for the type, merge
	 * server profiles for COMPLETE, store profile text on the tables, then append either one
	 * table-space command or per-part commands. When db2Version is above 9, runstatsProfileRecomm
	 * also receives SET PROFILE and UPDATE PROFILE commands per table. Returns the same
	 * recommendation object it was given, with the new commands appended.
	 */
	public static synchronized RecommendationImpl generate(WSAExplanation explanation, RecommendationType type, WSAParameters parameters,
			QueryWeightPolicy weightPolicy, RecommendationImpl recommendation, RunstatsProfileRecommendationImpl runstatsProfileRecomm, Connection conn) {
		// 1. transformation
		RCTransformer transformer = new RCTransformer(parameters);
		WSATablespaces tablespaces = explanation.getTablespaces();
		// Reset because the static flag may carry TABLE_NOT_EXIST from a previous call.
		spTableStatus = TableStatus.UNKNOWN;
		HashMap<String, RCTablespace> tsInSysMap=null;
		// Failures of the version check are caught here and do not stop generation.
		try {
			if (WSAConst.isTraceEnabled()) {
		      Tracer.trace(19,  className,  "ConnectionFactory.isV11NFMAbove", "temporary remove the call for SCA");
			}
			if (ConnectionFactory.isV11NFMAbove(conn)) {
				RecommendationType completeType = RecommendationType.COMPLETE;
			}
		}catch(OSCSQLException e1 ) {
			if (WSAConst.isTraceEnabled()) {
				Tracer.exception(19,  className,  "ConnectionFactory.isV11NFMAbove", e1);
			    Tracer.trace(19,  className,  "ConnectionFactory.isV11NFMAbove", "failed to judge if v11 and above");
			}
		} catch(Throwable e ) {
			Tracer.exception(19,  className,  "ConnectionFactory.isV11NFMAbove.StatsCatalogLoader.load", e);
		}

		WSATablespaceIterator it = tablespaces.iterator();
		while (it.hasNext()) {
			WSATablespace tablespace = it.next();
			RCTablespace ts = transformer.transform(tablespace);
			// a preprocessing before merging
			ts.preprocessing(type);
			// Server profiles are merged only for COMPLETE; REPAIR uses the transformed table
			// space alone.
			if (RecommendationType.COMPLETE == type) {
				Iterator<RCTable> tbIt = ts.getTables().values().iterator();
				while (tbIt.hasNext()) {
					RCTable tbl = tbIt.next();
					// The flag is not reset per table space, so after one -204 every later table
					// space in this call also stops at its first table, and no more server queries
					// are made.
					if (spTableStatus == TableStatus.TABLE_NOT_EXIST){
						break;
					}
				    RCTablespace tsInServer = getStatsProfileFromServer(tbl.getCreator(), tbl.getName(), conn);
					// Each table's profile is merged into the same table space; a table space with
					// tables T1 and T2 that both have profiles is merged twice.
					if (tsInServer != null) {
					    // 2. merging the global statistics 
					     ts.merge(tsInServer, parameters);
                    }
					if (tsInSysMap != null) {
						RCTablespace tsInSYS=tsInSysMap.get(ts.getFullName());
						if (tsInSYS != null) {
							ts.merge(tsInSYS, parameters);
						}
					}
				}
			}
			
			// set profile avaialbe
			setProfile(explanation, type, parameters, ts);
			

			// 3. generate stmt base on ts segments.
			// for table space scope statements 
			
			String rcmd = generateRecommendation(ts, parameters, type, runstatsProfileRecomm);
			// As in generateSaved, a non-null text becomes one command; otherwise per-part tasks
			// are used.
			if (rcmd != null) {
				RunstatsCommandImpl command = new RunstatsCommandImpl();
				command.setText(rcmd);
				recommendation.addRunstatsCommand(command);	
				attachTablesToCommand(command, ts);
			} else { // for table scope  statements 
				StatisticsTask[] partTasks = ts.generateTasksForParts(parameters);
				if (partTasks.length > 0) {
					for (int i = 0; i < partTasks.length; i++) {
						RunstatsCommandImpl command = new RunstatsCommandImpl();
						command.setText(partTasks[i].runstats);
						recommendation.addRunstatsCommand(command);
						attachTablesToCommand(command, ts);
				    }
				    //setProfile work in RCTablespace scope automaticlly
					setProfile(explanation, type, parameters, ts);
				}
			}
			
			// Disposed at the end of each iteration, after its commands and profile text have been
			// produced.
			ts.dispose();
		}

		return recommendation;
	}

	/**
	 * For every table, picks the single columns and column groups needing statistics, builds a
	 * TABLE(...) clause with optional sampling, and collects indexes marked for collection other
	 * than spatial ones; the chosen objects are marked problematic. Returns null when no table
	 * clause and no index exist; otherwise returns a RUNSTATS TABLESPACE command, or a RUNSTATS
	 * INDEX-only command when no table clause was built.
	 */
	private static String generateRecommendation(RCTablespace ts, WSAParameters parameter, RecommendationType type) {
		// 1. list all prefix of each table
		List<String> tableStmtOnTablespace = new LinkedList<String>();
		List<RCIndex> indexesOnTablespace = new LinkedList<RCIndex>();
		boolean hasColgroupClause = false;
		Iterator<RCTable> tableIt = ts.getTables().values().iterator();
		while (tableIt.hasNext()) {
			RCTable tbl = tableIt.next();
			
			// getNeededColumns marks the columns it picks as cardinality-collected before
			// getNeededColgroups scans the same column groups.
			List<RCColgroup> runstatsColumns = getNeededColumns(tbl);
			List<RCColgroup> runstatsColgroups = getNeededColgroups(tbl);
			if (type == RecommendationType.COMPLETE) {
				// For COMPLETE, column groups picked by neither list are detached from their WSA
				// table.
				removeNotRecommandColgroups(tbl, runstatsColumns, runstatsColgroups);
			}
			
			if (!runstatsColgroups.isEmpty()) {
				// Controls whether the SORTDEVT/SORTNUM option line follows the table clauses.
				hasColgroupClause = true;
			}
			
		    String tblStmt = generateTablePartStmt(tbl, runstatsColumns, runstatsColgroups, parameter);
		    
		    // Null means nothing to collect and the table is not flagged for collection; an empty
		    // string still produces a bare TABLE(...) line.
		    if (tblStmt != null) {
			    StringBuffer tbStmtOnTS = new StringBuffer();
			    tbStmtOnTS.append("         TABLE(");
			    tbStmtOnTS.append(tbl.getFullNameWithQuote());
			    tbStmtOnTS.append(")");
			    
                if (tbl.isSampling()) {
                	// Versions above 9 use TABLESAMPLE SYSTEM, others SAMPLE. Example: version 10,
                	// table rate 0, parameter rate 25 gives " TABLESAMPLE SYSTEM 25".
                	if (9 < parameter.db2Version) {
	                    tbStmtOnTS.append(" TABLESAMPLE SYSTEM ");
                	}
                	else {
	                    tbStmtOnTS.append(" SAMPLE ");
                	}
                    // A positive table-specific rate takes precedence over the parameter rate.
                    int sr = tbl.getSampleRate() > 0 ? tbl.getSampleRate() : parameter.getSamplingRate();
                    tbStmtOnTS.append(String.valueOf(sr));
                }
                tbStmtOnTS.append(WSAConst.LINE_SEPARATOR);
                
		        tableStmtOnTablespace.add(tbStmtOnTS.toString() + tblStmt);
		    }
		    boolean indexCollectOnTable = false;
		    Iterator<RCIndex> it = tbl.getIndexes().values().iterator();
		    while (it.hasNext()) {
		    	RCIndex idx = it.next();
		    	// Spatial indexes are never added to the INDEX clause, even when marked
		    	// collecting.
		    	if (idx.isCollecting() && idx.getWsaIndex().getExtensionType() != IndexExtensionType.SPATIAL_INDEX) {
		    		indexesOnTablespace.add(idx);
		    		indexCollectOnTable = true;
		    	}
		    }
		    
		    //Advisor.problematic[table,index,...] <- true
		    setColgroupProlematic(runstatsColumns, runstatsColgroups);
		    // A table is flagged if it got a table clause (an empty one included) or at least one
		    // of its indexes is collected.
		    if (tbl.getWsaTable() != null && (tblStmt != null || indexCollectOnTable)) {
		    	tbl.getWsaTable().setProblematic(true);
		    }
		}
		// Index flags are set once, after every table has contributed its indexes.
		setIndexProlematic(indexesOnTablespace);
		
		// Null tells the caller to fall back to per-part tasks.
		if (tableStmtOnTablespace.isEmpty() && indexesOnTablespace.isEmpty()) {
			return null;
		}
		
		// 2. concate into a single string
		StringBuffer result = new StringBuffer();
		
		if (!tableStmtOnTablespace.isEmpty()) {
			result.append("RUNSTATS TABLESPACE ");
			result.append(ts.getFullNameWithQuote());
			result.append(WSAConst.LINE_SEPARATOR);
			
			for (String stmt : tableStmtOnTablespace) {
				result.append(stmt);
			}
			if (hasColgroupClause) {
				String cgOption = generateColgroupOption(ts, parameter);
				result.append(cgOption);
			}
			// The indentation lines the INDEX clause up under the TABLE clauses.
			if (!indexesOnTablespace.isEmpty()) {
				result.append("         ");
			    String indexStmt = generateIndexPartStmt(indexesOnTablespace, parameter);
				result.append(indexStmt);
			}
			String stmtOption = generateStmtOption(ts, parameter);
			result.append(stmtOption);
		} else { // only index clauses
			if (!indexesOnTablespace.isEmpty()) {
				// No TABLESPACE keyword here: the result reads "RUNSTATS INDEX(...)" followed by
				// the statement options.
				result.append("RUNSTATS ");
				String indexStmt = generateIndexPartStmt(indexesOnTablespace, parameter);
				result.append(indexStmt);
				String stmtOption = generateStmtOption(ts, parameter);
				result.append(stmtOption);
			}
		}
		
		return result.toString();
	}
	
	/**
	 * Builds the same combined command as the three-argument version. In addition, when db2Version
	 * is above 9, it builds one profile text per table and adds it twice to runstatsProfileRecomm:
	 * once ending in SET PROFILE and once ending in UPDATE PROFILE.
	 */
	private static String generateRecommendation(RCTablespace ts, WSAParameters parameter, RecommendationType type, RunstatsProfileRecommendationImpl runstatsProfileRecomm) {
		// 1. list all prefix of each table
		List<String> tableStmtOnTablespace = new LinkedList<String>();
		List<RCIndex> indexesOnTablespace = new LinkedList<RCIndex>();
		boolean hasColgroupClause = false;
		Iterator<RCTable> tableIt = ts.getTables().values().iterator();
		while (tableIt.hasNext()) {
			RCTable tbl = tableIt.next();
			
			List<RCColgroup> runstatsColumns = getNeededColumns(tbl);
			List<RCColgroup> runstatsColgroups = getNeededColgroups(tbl);
			if (type == RecommendationType.COMPLETE) {
				removeNotRecommandColgroups(tbl, runstatsColumns, runstatsColgroups);
			}
			
			if (!runstatsColgroups.isEmpty()) {
				hasColgroupClause = true;
			}
			
		    String tblStmt = generateTablePartStmt(tbl, runstatsColumns, runstatsColgroups, parameter);
		    
		    if (tblStmt != null) {
			    StringBuffer tbStmtOnTS = new StringBuffer();
			    tbStmtOnTS.append("         TABLE(");
			    tbStmtOnTS.append(tbl.getFullNameWithQuote());
			    tbStmtOnTS.append(")");
			    
                if (tbl.isSampling()) {
                	if (9 < parameter.db2Version) {
	                    tbStmtOnTS.append(" TABLESAMPLE SYSTEM ");
                	}
                	else {
	                    tbStmtOnTS.append(" SAMPLE ");
                	}
                    int sr = tbl.getSampleRate() > 0 ? tbl.getSampleRate() : parameter.getSamplingRate();
                    tbStmtOnTS.append(String.valueOf(sr));
                }
                tbStmtOnTS.append(WSAConst.LINE_SEPARATOR);
                
		        tableStmtOnTablespace.add(tbStmtOnTS.toString() + tblStmt);
		    }
		    boolean indexCollectOnTable = false;
		    Iterator<RCIndex> it = tbl.getIndexes().values().iterator();
		    while (it.hasNext()) {
		    	RCIndex idx = it.next();
		    	if (idx.isCollecting() && idx.getWsaIndex().getExtensionType() != IndexExtensionType.SPATIAL_INDEX) {
		    		indexesOnTablespace.add(idx);
		    		indexCollectOnTable = true;
		    	}
		    }
		    
		    //Advisor.problematic[table,index,...] <- true
		    setColgroupProlematic(runstatsColumns, runstatsColgroups);
		    if (tbl.getWsaTable() != null && (tblStmt != null || indexCollectOnTable)) {
		    	tbl.getWsaTable().setProblematic(true);
		    }
		    
		    // The per-table profile text has a RUNSTATS TABLESPACE header, a TABLE line for this
		    // table, its column lines, sort options and an INDEX clause limited to this table's
		    // indexes.
		    if (9 < parameter.db2Version) {
	            StringBuffer profileResult = new StringBuffer();
	            
	            String tb_tblStmt = tblStmt;
	            String indexStmt = "";
	            if (!indexesOnTablespace.isEmpty()) {
	                // indexesOnTablespace holds indexes of this and all earlier tables; the helper
	                // keeps only those belonging to tbl.
	                indexStmt = generateIndexPartStmtForEachTable(tbl, indexesOnTablespace, parameter);
	            }
	            
				// The header is written only when the table has column text or indexes; an empty
				// tblStmt alone produces no profile text.
				if (!(tb_tblStmt == null || tb_tblStmt.equals("")) || !indexStmt.equals("")) {
				    profileResult.append("RUNSTATS TABLESPACE ");
				    profileResult.append(ts.getFullNameWithQuote());
				    profileResult.append(WSAConst.LINE_SEPARATOR);
				    
				    profileResult.append("         TABLE(");
				    profileResult.append(tbl.getFullNameWithQuote());
				    profileResult.append(")");
					profileResult.append(WSAConst.LINE_SEPARATOR);
				}
				
				if (!(tb_tblStmt == null || tb_tblStmt.equals(""))) {
	                profileResult.append(tblStmt);
				}
				// hasColgroupClause accumulates over the tables seen so far, not just the current
				// one.
				if (hasColgroupClause && profileResult.length() > 0) {
					String cgOption = generateColgroupOption(ts, parameter);
					profileResult.append(cgOption);
				}
				 
				if (!indexStmt.equals("")) {
					profileResult.append("         ");
					profileResult.append(indexStmt);
				}
				
				// An empty profile text means this table gets no SET or UPDATE PROFILE command.
				if (profileResult.length() < 1) {
					continue;
				}
				
				RunstatsProfileCommandImpl setProfileCommand = new RunstatsProfileCommandImpl();
				// The SET and UPDATE variants share the same body and differ only in the final
				// keyword.
				setProfileCommand.setText(profileResult.toString() + "         SET PROFILE");
				runstatsProfileRecomm.addSetProfileCommand(setProfileCommand);
				
				RunstatsProfileCommandImpl updateProfileCommand = new RunstatsProfileCommandImpl();
				updateProfileCommand.setText(profileResult.toString() + "         UPDATE PROFILE");
				runstatsProfileRecomm.addUpdateProfileCommand(updateProfileCommand);
		    }
		}
		setIndexProlematic(indexesOnTablespace);
		
		if (tableStmtOnTablespace.isEmpty() && indexesOnTablespace.isEmpty()) {
			return null;
		}
		
		// 2. concate into a single string
		StringBuffer result = new StringBuffer();
		
		if (!tableStmtOnTablespace.isEmpty()) {
			result.append("RUNSTATS TABLESPACE ");
			result.append(ts.getFullNameWithQuote());
			result.append(WSAConst.LINE_SEPARATOR);
			
			for (String stmt : tableStmtOnTablespace) {
				result.append(stmt);
			}
			if (hasColgroupClause) {
				String cgOption = generateColgroupOption(ts, parameter);
				result.append(cgOption);
			}
			if (!indexesOnTablespace.isEmpty()) {
				result.append("         ");
			    String indexStmt = generateIndexPartStmt(indexesOnTablespace, parameter);
				result.append(indexStmt);
			}
			String stmtOption = generateStmtOption(ts, parameter);
			result.append(stmtOption);
		} else { // only index clauses
			if (!indexesOnTablespace.isEmpty()) {
				result.append("RUNSTATS ");
				String indexStmt = generateIndexPartStmt(indexesOnTablespace, parameter);
				result.append(indexStmt);
				String stmtOption = generateStmtOption(ts, parameter);
				result.append(stmtOption);
			}
		}
		
		return result.toString();
	}

	/**
	 * For each column group of the table that is in neither list, removes its WSA column group
	 * from the WSA table's collection, clears the link and resets its problematic flag. Groups
	 * without a WSA counterpart or WSA table are left alone. The cast requires the table's column
	 * groups to be a WSAColgroupsImpl.
	 */
	private static void removeNotRecommandColgroups(RCTable tbl, List<RCColgroup> runstatsColumns, List<RCColgroup> runstatsColgroups) {
		Iterator<RCColgroup> cgIt = tbl.getColgroups().values().iterator();
		while (cgIt.hasNext()) {
			RCColgroup colgroup = cgIt.next();
			if (!runstatsColumns.contains(colgroup) && !runstatsColgroups.contains(colgroup)) {
				WSAColgroupImpl wsaColgroup = colgroup.getWsaColgroup();
				if (wsaColgroup != null ) {
					WSATable wsaTable = wsaColgroup.getTable();
					if (wsaTable != null) {
						WSAColgroupsImpl wsaColgroups = (WSAColgroupsImpl) wsaTable.getColgroups();
						wsaColgroups.remove(wsaColgroup);
						colgroup.setWsaColgroup(null);
						wsaColgroup.setProblematic(false);
					}
				}
			}
		}
	}

	/**
	 * Flags the WSA counterpart of every column in both lists; entries without a WSA link are
	 * skipped.
	 */
	private static void setColgroupProlematic(List<RCColgroup> runstatsColumns, List<RCColgroup> runstatsColgroups) {
		Iterator<RCColgroup> it = runstatsColumns.iterator();
		while(it.hasNext()){
			RCColgroup col = it.next();
			WSAColgroupImpl wsaColgroup = col.getWsaColgroup();
			if (wsaColgroup != null) {
				wsaColgroup.setProblematic(true);
			}
		}
		it = runstatsColgroups.iterator();
		while(it.hasNext()){
			RCColgroup col = it.next();
			WSAColgroupImpl wsaColgroup = col.getWsaColgroup();
			if (wsaColgroup != null) {
				wsaColgroup.setProblematic(true);
			}
		}
	}

	/**
	 * Flags the WSA counterpart of each collected index; entries without one are skipped.
	 */
	private static void setIndexProlematic(List<RCIndex> indexes) {
		Iterator<RCIndex> it = indexes.iterator();
		while (it.hasNext()) {
			RCIndex idx = it.next();
			WSAIndexImpl wsaIndex = idx.getWsaIndex();
			if (wsaIndex != null) {
				wsaIndex.setProblematic(true);
			}
		}
	}

	/**
	 * Saves the table space and each of its tables as profile text through StatsProfileSaver, then
	 * stores it on the matching explanation table: the repair profile for REPAIR, the consolidate
	 * profile for COMPLETE, and nothing for other types. Tables not found in the explanation are
	 * skipped.
	 */
	private static void setProfile(WSAExplanation explain, RecommendationType type, WSAParameters parameter, RCTablespace ts) {
		Iterator<RCTable> tableIt = ts.getTables().values().iterator();
		while (tableIt.hasNext()) {
			RCTable tb = tableIt.next();
            String statsProfile = StatsProfileSaver.saveTable(ts, tb, parameter, "").toString();
			WSATableImpl saTable = getTable(explain, tb.getCreator(), tb.getName());
			if (saTable != null) {
				if (RecommendationType.REPAIR == type) {
				    saTable.setRepairStatsProfile(statsProfile);
				} else if (RecommendationType.COMPLETE == type) {
			        saTable.setConsolidateStatsProfile(statsProfile);
				} 
			}
		}
	}

	/**
	 * Returns null when there is nothing to collect and the table is not flagged, "" when it is
	 * flagged, and otherwise one COLUMN line followed by one line per COLGROUP clause.
	 */
	private static String generateTablePartStmt(RCTable tbl,
			List<RCColgroup> cols, List<RCColgroup> cgs, WSAParameters para) {
		if (cols.isEmpty() && cgs.isEmpty()) {
			if (tbl.getCollect()) { //should collect
				return "";
			} else {
				return null;
			}
		}
		
		StringBuffer result = new StringBuffer();
		
		//writing line for columns
		System.out.println(result.toString());
		if (!cols.isEmpty()) {
			result.append("         COLUMN(");
			Iterator<RCColgroup> it = cols.iterator();
			result.append(it.next().getFullNameWithQuote());
			int count = 1;
			while (it.hasNext()) {
				RCColgroup column = it.next();
				result.append(",");
				// Wraps before every sixth, eleventh and later column. Example: seven columns
				// print c1 to c5 on the first line and c6,c7 on an indented second line, since
				// count is 5 when c6 is reached.
				if (count % 5 == 0) {
					result.append(WSAConst.LINE_SEPARATOR);
					result.append("                ");
				}
				result.append(column.getFullNameWithQuote());
				count++;
			}
			result.append(")");
			result.append(WSAConst.LINE_SEPARATOR);
		} else if (cols.isEmpty() && !cgs.isEmpty()) {
			RCColgroup colgroup = cgs.get(0);
			RCColumn column = (RCColumn) colgroup.getColumns().getFirst();
			result.append("         COLUMN(");
			result.append(column.getNameWithQuote());
			result.append(")");
			result.append(WSAConst.LINE_SEPARATOR);
		}

		//writing COLGROUP(...,...) ...
		if (!cgs.isEmpty()) {
			// Consolidation runs before sortColgroup orders the list, and before any clause is
			// written.
			ColgroupConsolidator.consolidate(cgs);
			List<RCColgroup> newColgroups = sortColgroup(cgs);
			for (RCColgroup colgroup : newColgroups) {
				String cgClause = generateOneColgroupClause(colgroup, para);
				result.append(cgClause);
			}
		}
		
		return result.toString();
	}
	
	
	/**
	 * Returns "" when the group needs nothing. Otherwise writes COLGROUP(name), adding FREQVAL
	 * COUNT and/or HISTOGRAM NUMQUANTILES; a group needing only cardinality gets a bare COLGROUP
	 * clause. Example: freq needed, own count 0, parameter 10 gives " FREQVAL COUNT 10".
	 */
	private static String generateOneColgroupClause(RCColgroup colgroup,
			WSAParameters para) {
		boolean card = colgroup.isCardNeed();
		boolean freq = colgroup.isFreqNeed();
		boolean hist = colgroup.isHistNeed();
		if (!card && !freq && !hist) {
			return "";
		}
		
		StringBuffer result = new StringBuffer();
		result.append("         COLGROUP(");
		result.append(colgroup.getFullNameWithQuote());
		result.append(")");
		
		// Auxiliary groups are marked cardinality-collected whenever any clause is written for
		// this group.
		for (RCColgroup aux : colgroup.getAuxs()) {
			aux.setCardinalityCollected();
		}
		if (freq) {
			result.append(" FREQVAL COUNT ");
			int freqVal = colgroup.getCollectFreqCount();
			// A non-positive per-group count falls back to the parameter value; the same rule
			// applies to the quantile count.
			if (freqVal <= 0) {
				freqVal = para.getFrequencyValueCount();
			}
			result.append(freqVal);
			//set auxs all frequency collected
			for (RCColgroup aux : colgroup.getAuxs()) {
				aux.setFrequencyCollected();
			}
		}	
		if (hist) {
				result.append(" HISTOGRAM NUMQUANTILES ");
			    int quantileVal = colgroup.getCollectQuantileCount();
			    if (quantileVal <= 0) {
				    quantileVal = para.getQuantileCount();
			    }
			    result.append(quantileVal);
			    colgroup.setHistogramCollected();
		}
		
		
		result.append(WSAConst.LINE_SEPARATOR);
		return result.toString();
	}

	/**
	 * Picks single-column groups that need cardinality but no frequency or histogram; these go
	 * into the COLUMN clause instead of a COLGROUP clause.
	 */
	private static List<RCColgroup> getNeededColumns(RCTable tbl) {
		LinkedList<RCColgroup> ret = new LinkedList<RCColgroup>();
		Iterator<RCColgroup> cgIt = tbl.getColgroups().values().iterator();
		while (cgIt.hasNext()) {
			RCColgroup colgroup = cgIt.next();
			
			boolean card = colgroup.isCardNeed();
			boolean freq = colgroup.isFreqNeed();
			boolean hist = colgroup.isHistNeed();
			
			if (colgroup.getColCount()==1) {
				if (card && !freq && !hist) {
					colgroup.setCardinalityCollected(); // preset to mute next cardinality collection
					ret.add(colgroup);
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * Keeps every column group with at least one of the cardinality, frequency or histogram needs,
	 * whatever its column count.
	 */
	private static List<RCColgroup> getNeededColgroups(RCTable tbl) {
		LinkedList<RCColgroup> ret = new LinkedList<RCColgroup>();
		Iterator<RCColgroup> it = tbl.getColgroups().values().iterator();
		while (it.hasNext()) {
			RCColgroup colgroup = it.next();
			
			boolean card = colgroup.isCardNeed();
			boolean freq = colgroup.isFreqNeed();
			boolean hist = colgroup.isHistNeed();
			
			if (!card && !freq && !hist) {
				continue;
			}
			
			ret.add(colgroup);
		}
		
		return ret;
	}

	/**
	 * Histogram groups not yet collected go to the front, in reverse input order because of
	 * addFirst; the rest keep their order at the end. Example: [A, H1, B, H2] becomes [H2, H1, A,
	 * B].
	 */
	private static List<RCColgroup> sortColgroup(
			List<RCColgroup> runstatsColgroups) {
		LinkedList<RCColgroup> adjustedColgroups = new LinkedList<RCColgroup>(); 
		Iterator<RCColgroup> it = runstatsColgroups.iterator();
		while (it.hasNext()) {
			RCColgroup colgroup = it.next();
			if (colgroup.isCollectingHistogram() && !colgroup.isHistogramCollected()) {
				adjustedColgroups.addFirst(colgroup);
			} else {
				adjustedColgroups.addLast(colgroup);
			}
		}
		return adjustedColgroups;
	}

	/**
	 * The list must be non-empty, since the first element is read unconditionally; callers check
	 * this. Output looks like "INDEX(i1 clause,", a new line, then the indented i2 clause and ")".
	 */
	private static String generateIndexPartStmt(List<RCIndex>indexes, WSAParameters parameter) {
		StringBuffer result = new StringBuffer("INDEX(");
		Iterator<RCIndex> it = indexes.iterator();
		RCIndex index = it.next();
		String indexClause = generateOneIndexClause(index, parameter);
		result.append(indexClause);
		while (it.hasNext()) {
			index = it.next();
			result.append(',');
			result.append(WSAConst.LINE_SEPARATOR);
			result.append("               ");
			indexClause = generateOneIndexClause(index, parameter);
			result.append(indexClause);
		}
		result.append(')');
		result.append(WSAConst.LINE_SEPARATOR);
		return result.toString();
	}
	
	
	
	/**
	 * Keeps only indexes of the list that are the very same objects (==) as this table's indexes,
	 * in the table's map order, and formats them like generateIndexPartStmt; returns "" when none
	 * match.
	 */
	private static String generateIndexPartStmtForEachTable(RCTable table, List<RCIndex>indexes, WSAParameters parameter) {
		
		List<RCIndex> indexesOnTable= new LinkedList<RCIndex>();
		
        Iterator<RCIndex> iter = table.getIndexes().values().iterator();
		while (iter.hasNext()) {
	    	RCIndex tbIdx = iter.next();
	    	Iterator<RCIndex> it = indexes.iterator();
	    	while (it.hasNext()) {
	    		RCIndex index = it.next();
	    		if (index == tbIdx) {
	    			indexesOnTable.add(tbIdx);
	    		}
	    	}
		}
		
		
		if (indexesOnTable.size() > 0) {
			StringBuffer result = new StringBuffer("INDEX(");
			Iterator<RCIndex> it = indexesOnTable.iterator();
			RCIndex index = it.next();
			String indexClause = generateOneIndexClause(index, parameter);
			result.append(indexClause);
			while (it.hasNext()) {
				index = it.next();
				result.append(',');
				result.append(WSAConst.LINE_SEPARATOR);
				result.append("               ");
				indexClause = generateOneIndexClause(index, parameter);
				result.append(indexClause);
			}
			result.append(')');
			result.append(WSAConst.LINE_SEPARATOR);
			return result.toString();
		}
		
		
		return "";
	}
	
	

	/**
	 * The index builds its own clause text from the parameter frequency and quantile counts.
	 */
	private static String generateOneIndexClause(RCIndex index, WSAParameters parameter) {
		return index.generateTask(parameter.getFrequencyValueCount(), parameter.getQuantileCount());
	}

	/**
	 * Emits SORTDEVT only when set and SORTNUM only when it is at least 2, followed by a line
	 * break; returns "" when neither applies. Example: SORTDEVT SYSDA and SORTNUM 4 gives
	 * "SORTDEVT SYSDA SORTNUM 4".
	 */
	private static String generateColgroupOption(RCTablespace ts, WSAParameters parameter) {
		StringBuffer result = new StringBuffer();
		boolean hasSortDevt = ts.getRunstatsSortdevt() != null;
		if (hasSortDevt) {
			result.append("         SORTDEVT ");
			result.append(ts.getRunstatsSortdevt());
		}
		boolean hasSortNum = ts.getRunstatsSortnum() >= 2;
		if (hasSortNum) {
			result.append(" SORTNUM ");
			result.append(ts.getRunstatsSortnum());
		}
		if (hasSortDevt || hasSortNum) {
			result.append(WSAConst.LINE_SEPARATOR);
		}

		return result.toString();
	}

	/**
	 * Each of SHRLEVEL, REPORT, UPDATE and HISTORY comes from the table space when set, otherwise
	 * from the parameters. The boolean report flag becomes YES or NO, and REPORT is always
	 * upper-cased. Example: "SHRLEVEL CHANGE REPORT YES UPDATE ALL HISTORY NONE".
	 */
	private static String generateStmtOption(RCTablespace ts, WSAParameters parameter) {
		String runstatsShareLevel = ts.getRunstatsShareLevel();
		if (runstatsShareLevel == null) {
			runstatsShareLevel = parameter.getShareLevel();
		}
		String runstatsReport = ts.getRunstatsReport();
		if(runstatsReport == null) {
			runstatsReport = parameter.getRunstatsReport() ? "YES" : "NO";
		}
		String runstatsUpdate = ts.getRunstatsUpdate();
		if (runstatsUpdate == null) {
			runstatsUpdate = parameter.getUpdate();
		}
		String runstatsHistory = ts.getRunstatsHistory();
		if (runstatsHistory == null) {
			runstatsHistory = parameter.getHistory();
		}

		StringBuffer result = new StringBuffer();
		result.append("SHRLEVEL ");
		result.append(runstatsShareLevel);
		result.append(" REPORT ");
		result.append(runstatsReport.toUpperCase());
		result.append(" UPDATE ");
		result.append(runstatsUpdate);
		result.append(" HISTORY ");
		result.append(runstatsHistory);
		result.append(WSAConst.LINE_SEPARATOR);

		return result.toString();
	}

	/**
	 * Linear search by exact, case-sensitive name and creator; returns the first match cast to
	 * WSATableImpl, or null.
	 */
	private static WSATableImpl getTable(WSAExplanation explain,
			String creator, String name) {
		WSATableIterator it = explain.getTables().iterator();
		while (it.hasNext()) {
			WSATable table = it.next();
			if (table.getName().equals(name) && table.getCreator().equals(creator)) {
				return (WSATableImpl)table;
			}
		}
		return null;
	}

}
