/*
 * Prints analysis metadata for SQL statements and for the method calls that issue them, as
 * indented text. dump walks SQLInfo objects and shows each statement's packages, column
 * dependencies and source stacks with their timing entries. dumpMethodCalls walks MethodCall
 * objects and shows the location, the analysis expression, each statement with its uses, and any
 * alternate query text. It lists start times per operation type and run through
 * printPerformanceTimesFor. Both collection-level methods write to standard output when no stream
 * is given. dumpMetadata supplies a default connection and hands off to the inherited metadata
 * dump.
 */
package com.ibm.datatools.appmgmt.util;

import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.metadata.finder.AlternateQueryText;
import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.DatabaseInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SourceLocations;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants.SourceOpType;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfoByOpType;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.util.DumpUtilitiesBase;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DumpUtilities extends DumpUtilitiesBase {
	/**
	 * @param sqlInfos
	 * @param os
	 * 
	 * 			Given a list of SQLInfo object, dump them contents to designated output
	 * 
	 */
	public static void dump(Collection<SQLInfo> sqlInfos, PrintStream os)
			throws IOException {
		SQLInfo sqlInfo;
		int count = 0;
		boolean needFlush = false;
		// A null stream means standard output, and only that locally created wrapper is flushed at
		// the end; a caller's stream is left for the caller to flush.
		if (os == null) {
			os = new PrintStream(System.out);
			needFlush = true;
		}
		Iterator<SQLInfo> iterator = sqlInfos.iterator();
		while (iterator.hasNext()) {
			sqlInfo = iterator.next();
			// The pre-increment numbers entries from 1, so three infos print headers #1, #2 and
			// #3.
			os.println("(SQLInfo # " + ++count + ")--------");
			dump(sqlInfo, os);
		}
		if (needFlush)
			os.flush();
	}

	/**
	 * @param sqlInfo
	 * @param os
	 * 
	 * 			Dump the contents of an SQLInfo object
	 */
	public static void dump(SQLInfo sqlInfo, PrintStream os) throws IOException {
		os.println("SQL " + sqlInfo.getQueryText());
		os.println("Expr " + sqlInfo.getExpression() + "  ExprType: "
				+ sqlInfo.getExpressionType());
		List<DatabaseInfo> dbInfoList = sqlInfo.getDatabaseInfo();
		os.println("DB Package Info :");
		// A null package or column list still prints its heading, with nothing under it.
		if (dbInfoList != null) {
			for (DatabaseInfo dbInfo : dbInfoList) {
				os.println("  Package " + dbInfo.getPackageNameRoot()
						+ " collection " + dbInfo.getCollectionId());
			}
		}
		List<ColumnInfo> columnInfoList = sqlInfo
				.getColumnDependencyInfo();
		os.println("ColumnInfo :");
		if (columnInfoList != null)
			for (ColumnInfo colInfo : columnInfoList) {
				// Missing privacy info prints as false rather than null.
				String privacyInfo = "false";
				if (colInfo.getPrivacyInfo() != null)
					privacyInfo = colInfo.getPrivacyInfo().toString();
				os.println(colInfo.getSchemaName() + "." + colInfo.getTableName()
						+ "." + colInfo.getColumnName() + " isPrivate "
						+ privacyInfo);
			}

		os.println("Source Lists :");
		SourceLocations sourceLocations = sqlInfo.getSourceLocations();
		if (sourceLocations != null) {
			List<SourceLocation> listOfStacks = sourceLocations.getLocations();

			for (int i = 0; i < listOfStacks.size(); i++) {

				// for each stack trace, for each stack frame
				SourceLocation stack = listOfStacks.get(i);
				// A blank line separates consecutive stacks, but none comes before the first.
				if (i > 0)
					os.println();

				// The operation types this stack is used for print as one set on the stack's own
				// line.
				Set<SourceOpType> use = sourceLocations.getUseOf(stack);
				os.println(".." + use);
				for (int j = 0; j < stack.size(); j++) {
					SourceInfo si = (SourceInfo) stack.get(j);
					os.print("....");
					os.print(si.getPath());
					os.print(":" + si.getLineNumber());
					os.print("  (classname): " + si.getClassName());
					os.println("  (methodname): " + si.getMethodName());
					// After each frame come its start times, grouped by run id.
					Map<Object, List<PerformanceInfo>> piMap = si
							.getPerformanceInfoByRunId();
					Set<Entry<Object, List<PerformanceInfo>>> piEntrySet = piMap
							.entrySet();
					for (Entry<Object, List<PerformanceInfo>> entry : piEntrySet) {
						Object runId = entry.getKey();
						List<PerformanceInfo> performanceInfoList = entry
								.getValue();
						if (performanceInfoList != null
								&& performanceInfoList.size() > 0) {
							String runIdInfo2 = "";
							// The run id is printed only when the map holds more than one run;
							// with a single run the prefix is empty and lines show only the start
							// time.
							if (piMap.size() > 1)
								runIdInfo2 = runId.toString();
							Iterator<PerformanceInfo> perfInfoIterator = performanceInfoList
									.iterator();
							while (perfInfoIterator.hasNext()) {
								PerformanceInfo pi = perfInfoIterator.next();
								os.println("       " + runIdInfo2
										+ " Start Time " + pi.getEntry());
							}
						}
					}
				}
			}
			return;
		}
	}

	/**
	 * Dump list of method calls
	 * 
	 * @param methodCalls
	 * @param os
	 * 
	 *            For each method call, dump the following: (1) Source
	 *            location (2) Expression, if available (3) each query with
	 *            its uses and performance times (4) Alternate query text,
	 *            if any
	 */
	public static void dumpMethodCalls(Collection<MethodCall> methodCalls,
			PrintStream os) {
		int count = 0;
		String strLocation;
		String strAnalysisExpr;
		boolean needFlush = false;
		if (os == null) {
			os = new PrintStream(System.out);
			needFlush = true;
		}
		Iterator<MethodCall> iterator = methodCalls.iterator();
		while (iterator.hasNext()) {
			MethodCall methodCall = (MethodCall) iterator.next();
			count++;
			Set<Object> allRunIds = methodCall.getRunIds();
			SourceLocation sl = methodCall.getLocation();

			// This placeholder stays when the call has no source location.
			strLocation = "<source location is null>";
			if (sl != null) {
				strLocation = sl.generateKey();
				// For a single-frame location with a negative line number, the method name is
				// appended: a frame with line -1 in method run adds " methodName: run" to the key.
				if (sl.size() == 1) {
					SourceInfo si = (SourceInfo) sl.get(0);
					String mtdName = si.getMethodName();
					if (si.getLineNumber() < 0 && mtdName != null
							&& mtdName.length() > 0) {
						strLocation += " methodName: " + mtdName;
					}
				}
			}
			os.println("#" + count + " at " + strLocation);
			SQLInfo analysisExpr = methodCall.getAnalysisExpression();

			strAnalysisExpr = "<null>";
			if (analysisExpr != null)
				strAnalysisExpr = analysisExpr.getExpression();
			os.println("  expression " + strAnalysisExpr);
			// Only a non-null analysis expression gets the opType and query text details and the
			// timing lines; in the "<null>" case output stops at the expression line.
			if (analysisExpr != null) {
				os.println("  analysis opType "
						+ methodCall.getSqlUseFor(analysisExpr)
						+ " query text type "
						+ analysisExpr.getQueryTextType() + "  query text "
						+ analysisExpr.getQueryText());
				// Timings are looked up for every run id of the call, not just the runs seen for
				// this expression.
				printPerformanceTimesFor(analysisExpr, methodCall, os, allRunIds);
			}

			Collection<SQLInfo> sqlInfoSet = methodCall.getSql();
			Iterator<SQLInfo> sqlInfoIterator = sqlInfoSet.iterator();
			while (sqlInfoIterator.hasNext()) {
				SQLInfo sqlInfo = (SQLInfo) sqlInfoIterator.next();
				String sql = sqlInfo.getQueryText();
				Set<SourceOpType> opTypes = methodCall.getSqlUseFor(sqlInfo);
				os.println("   " + opTypes + "  " + sql);
				printPerformanceTimesFor(sqlInfo, methodCall, os, allRunIds);
				Map<Object, List<AlternateQueryText>> aqtMap = methodCall
						.getAlternateQueryTextFor(sqlInfo);
				// Alternate text is grouped by run id and then by operation type, and each level
				// is indented two spaces further than the one before.
				if (aqtMap != null && aqtMap.size() > 0) {
					os.println("    Alternate Query Text: ");
					Set<Entry<Object, List<AlternateQueryText>>> aqtEntrySet = aqtMap
							.entrySet();
					for (Entry<Object, List<AlternateQueryText>> mapEntry : aqtEntrySet) {
						os.println("      runId = "
								+ mapEntry.getKey().toString());
						List<AlternateQueryText> aqtList = mapEntry.getValue();
						Iterator<AlternateQueryText> aqtIterator = aqtList
								.iterator();
						while (aqtIterator.hasNext()) {
							AlternateQueryText aqt = aqtIterator.next();
							os.println("        " + aqt.getText());
							PerformanceInfoByOpType piByOpType = aqt
									.getPerformanceInfoByOpType();
							Set<Entry<SourceOpType, List<PerformanceInfo>>> entrySet = piByOpType
									.entrySet();
							for (Entry<SourceOpType, List<PerformanceInfo>> piMapEntry : entrySet) {
								os.println("          " + piMapEntry.getKey());
								List<PerformanceInfo> performanceInfoList = piMapEntry
										.getValue();
								for (PerformanceInfo pi : performanceInfoList) {
									os.println("            start time "
											+ pi.getEntry());
								}
							}
						}
					}
				}
			}
			// A separator line closes each call's block.
			os.println("--------");
		}
		if (needFlush)
			os.flush();
	}

	/**
	 * Prints start times for one statement of a call across every pairing of run id and
	 * SourceOpType, and pairings with no entries print nothing. The run id appears in the header
	 * only when the call has more than one; with runs r1 and r2, a header reads "Performance times
	 * for (<opType>, r1)".
	 */
	private static void printPerformanceTimesFor(SQLInfo sqlInfo,
			MethodCall methodCall, PrintStream os, Set<Object> allRunIds) {

		for (Object runId : allRunIds) {
			for (SourceOpType opType : SourceOpType.values()) {
				List<PerformanceInfo> performanceInfoList = methodCall
						.getPerformanceInfoFor(sqlInfo, opType, runId);
				if (performanceInfoList != null
						&& performanceInfoList.size() > 0) {
					String runIdInfo = "";
					if (allRunIds.size() > 1)
						runIdInfo = ", " + runId;
					os.println("       Performance times for (" + opType
							+ runIdInfo + ")  ");
					Iterator<PerformanceInfo> perfInfoIterator = performanceInfoList
							.iterator();
					while (perfInfoIterator.hasNext()) {
						PerformanceInfo pi = perfInfoIterator.next();
						os.println("         start time " + pi.getEntry());
					}
				}

			}
		}
	}

	/**
	 * Write metadata for category IBMPDQ
	 * @throws ConnectionException 
	 * @throws RepositorySetupException 
	 */
	public static File dumpMetadata(Connection connection) throws MetadataException, SQLException,
			IOException, ConnectionException, RepositorySetupException {
		
			// A null connection is replaced by the default connection for the IBMPDQ category
			// before the call below.
			if(connection==null) connection= Utility.getDefaultConnection("IBMPDQ");
		
		// Delegates to the base dump for category IBMPDQ.
		return dumpMetadata(connection, "IBMPDQ");
	}
}
