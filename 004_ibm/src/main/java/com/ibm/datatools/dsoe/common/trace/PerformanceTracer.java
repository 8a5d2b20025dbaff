/*
 * Appends timing records for named operations to c:/temp/oqtperf.log and can take a JVM heap dump.
 * The static initializer runs once on class load, setting the heap-dump flag from
 * c:/temp/oqtperf.ini and enabling tracing from the state of the log file. Single operations log a
 * start and an end timestamp; repeated operations collect elapsed time per key across loopJobStart
 * and loopJobAddTime pairs and log the sum at loopJobEnd. The synchronized static methods share
 * one writer and two maps, and each returns at once while tracing is off.
 */
package com.ibm.datatools.dsoe.common.trace;

import com.ibm.jvm.Dump;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * This class traces the runtime of tasks.
 * An operation identifier must be passed to identify the operation.  
 * More identifiers can be created if necessary.
 */
public class PerformanceTracer {
	/**
	 * Key strings for the tracing methods; any other string behaves the same, since keys serve
	 * only as map keys and as text in the log.
	 */
	public static final String EXPLAIN_TOTAL = "EXPLAIN_TOTAL";

	public static final String EXPLAIN_LUW_SP = "EXPLAIN_LUW_SP";

	public static final String EXPLAIN_LUW_CLIENT_BUILD_EXPLAIN_MODEL = "EXPLAIN_LUW_CLIENT_BUILD_EXPLAIN_MODEL";
	
	public static final String EXPLAIN_LUW_SP_REEXPLAIN = "EXPLAIN_LUW_SP_REEXPLAIN";
	
	public static final String EXPLAIN_LUW_SP_PER_SQL = "EXPLAIN_LUW_SP_PER_SQL";
	
	public static final String EXPLAIN_LUW_SP_PER_SQL_SET_DB_ENV = "EXPLAIN_LUW_SP_PER_SQL_SET_DB_ENV";
	
	public static final String EXPLAIN_LUW_SP_PER_SQL_EXPLAIN = "EXPLAIN_LUW_SP_PER_SQL_EXPLAIN";
	
	public static final String EXPLAIN_LUW_SP_PER_SQL_RESET_DB_ENV = "EXPLAIN_LUW_SP_PER_SQL_RESET_DB_ENV";
	
	public static final String EXPLAIN_LUW_CLIENT_PER_SQL = "EXPLAIN_LUW_CLIENT_PER_SQL";
	
	public static final String EXPLAIN_LUW_CLIENT_GEN_EXP_MODEL = "EXPLAIN_LUW_CLIENT_GEN_EXP_MODEL";
	
	public static final String EXPLAIN_LUW_CLIENT_SAVE_EXP_INFO = "EXPLAIN_LUW_CLIENT_SAVE_EXP_INFO";

	public static final String WIA_LUW_RETRIVE_STMT = "WIA_LUW_RETRIVE_STMT";

	public static final String WIA_LUW_INSERT_WORKLOAD = "WIA_LUW_INSERT_WORKLOAD";

	public static final String WIA_LUW_DB2ADVIS = "WIA_LUW_DB2ADVIS";

	public static final String WIA_LUW_GET_DB2ADVIS_RCMD = "WIA_LUW_GET_DB2ADVIS_RCMD";
	
	public static final String WIA_LUW_WHAT_IF = "WIA_LUW_WHAT_IF";

	public static final String WIA_LUW_TOTAL = "WIA_LUW_TOTAL";

	public static final String WSA_LUW_TOTAL = "WSA_LUW_TOTAL";

	public static final String WSA_LUW_GENERATE = "WSA_LUW_GENERATE";

	public static final String WSA_LUW_TBANALYZER = "WSA_LUW_TBANALYZER";

	public static final String WSA_LUW_STATSVIEWANALYZER = "WSA_LUW_STATSVIEWANALYZER";

	public static final String WSA_LUW_GETTABLESTATS_LOOP1 = "WSA_LUW_GETTABLESTATS_LOOP1";

	public static final String WSA_LUW_GETTABLESTATS_LOOP2 = "WSA_LUW_GETTABLESTATS_LOOP2";

	public static final String WCC_ANALYZE_TASK = "WCC_ANALYZE_TASK";

	public static final String TAM_TOTAL = "TAM_TOTAL";

	public static final String TAM_LOAD_EXPLAININFO = "TAM_LOAD_EXPLAININFO";

	public static final String WSVA_LUW_TOTAL = "WSVA_LUW_TOTAL";

	public static final String WSVA_LUW_GENERATE = "WSVA_LUW_GENERATE";

	public static final String WSVA_LUW_WORKLOADJOIN_ANALYZER = "WSVA_LUW_WORKLOADJOIN_ANALYZER";

	public static final String WSVA_LUW_STATSVIEW_MERGE = "WSVA_LUW_STATSVIEW_MERGE";

	public static final String WSVA_LUW_STATSVIEW_PRUNE = "WSVA_LUW_STATSVIEW_PRUNE";

	public static final String WSVA_LUW_WHAT_IF = "WSVA_LUW_WHAT_IF";

	public static final String WSA_ZOS_SORT_TABLE = "WSA_ZOS_SORT_TABLE";

	public static final String WDA_LUW_TOTAL = "WDA_LUW_TOTAL";

	public static final String WDA_LUW_DB2ADVIS = "WDA_LUW_DB2ADVIS";

	public static final String WDA_LUW_GET_DB2ADVIS_DATA = "WDA_LUW_GET_DB2ADVIS_DATA";

	public static final String WDA_LUW_ANALYSIS_STMT = "WDA_LUW_ANALYSIS_STMT";

	public static final String WDA_LUW_INSERT_WORKLOAD = "WDA_LUW_INSERT_WORKLOAD";
	
	public static final String WTSA_LUW_TOTAL = "WTSA_LUW_TOTAL";

	private static boolean enabled = false;
	/**
	 * Set only by the initializer; read through isGenHDumpAfterBuildTAMInfo and not tied to
	 * whether tracing is enabled.
	 */
	private static boolean genHDumpAfterBuildTAMInfo = false;
	private static Writer writer;
	/**
	 * Accumulated milliseconds per loop key; an entry appears at the first loopJobAddTime for that
	 * key after a reset.
	 */
	private static Map<String, Long> loopJobSumTimeMap;
	/**
	 * Most recent loopJobStart time per key; loopJobAddTime does not remove it, so two adds after
	 * one start both measure from that start.
	 */
	private static Map<String, Long> loopJobLatestStartTimeMap;

	static {

		// try to read ini file, if value is present, enable heap dump function.

		File perfTraceSetupFile = new File("c:/temp/oqtperf.ini");

		// A missing or unreadable ini file leaves the flag false without any message; any line
		// containing the marker text turns it on.
		try {

			FileReader fr = new FileReader(perfTraceSetupFile);

			BufferedReader br = new BufferedReader(fr);

			String line = null;

			while ((line = br.readLine()) != null) {
				if (line == null) {

					continue;

				} else if (line.indexOf("genHDumpAfterBuildTAMInfo") != -1) {

					genHDumpAfterBuildTAMInfo = true;

				}
			}

			br.close();
			fr.close();
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}

		// Tracing is on only when this log file already exists and opens for writing. It is never
		// created here, and the stream appends to its existing content.
		File perfTraceFile = new File("c:/temp/oqtperf.log");
		if (perfTraceFile.exists()) {
			try {
				writer = new OutputStreamWriter(new FileOutputStream(perfTraceFile, true));
				enabled = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

		loopJobSumTimeMap = new HashMap<String, Long>();
		loopJobLatestStartTimeMap = new HashMap<String, Long>();
	}

	public static synchronized void atomJobStart(String key) {
		if (!enabled) {
			return;
		}
		Long currentTime = System.currentTimeMillis();
		try {
			// Each record starts with a newline, then the key, the word Start and the epoch time
			// in milliseconds.
			writer.write("\n#Job " + key + " Start: " + currentTime);
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static synchronized void atomJobEnd(String key) {
		if (!enabled) {
			return;
		}
		Long currentTime = System.currentTimeMillis();
		try {
			writer.write("\n#Job " + key + " End: " + currentTime);
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static synchronized void loopJobStart(String key) {
		if (!enabled) {
			return;
		}

		Long currentTime = System.currentTimeMillis();
		loopJobLatestStartTimeMap.put(key, currentTime);
	}

	public static synchronized void loopJobAddTime(String key) {
		if (!enabled) {
			return;
		}

		Long currentTime = System.currentTimeMillis();
		// Needs a prior loopJobStart for the same key since the last reset, because the stored
		// start is unboxed in the subtraction.
		Long latestStartTime = loopJobLatestStartTimeMap.get(key);
		Long diff = currentTime - latestStartTime;

		// Example: starts at 1000 and 2000 with adds at 1250 and 2100 give 250 and then 350 for
		// the key.
		if (loopJobSumTimeMap.get(key) == null) {
			loopJobSumTimeMap.put(key, diff);
		} else {

			long sum = loopJobSumTimeMap.get(key);
			sum = sum + diff;
			loopJobSumTimeMap.put(key, sum);
		}
	}

	public static synchronized void loopJobEnd(String key) {
		if (!enabled) {
			return;
		}

		long sum = -1;
		try {
			// Unboxing a missing sum throws NullPointerException, which is caught so a key with no
			// added time logs nothing; the sum stays after logging and keeps growing until reset.
			sum = loopJobSumTimeMap.get(key);
		} catch (NullPointerException e) {
			return;
		}

		try {
			writer.write("\n#Job " + key + " total time(ms): " + sum);
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static synchronized void reset() {
		if (!enabled) {
			return;
		}
		// Clears both maps so later loop sums restart from zero, then writes two newlines, leaving
		// a blank line before the next record.
		loopJobLatestStartTimeMap.clear();
		loopJobSumTimeMap.clear();
		
		try {
			writer.write("\n\n");
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static boolean isGenHDumpAfterBuildTAMInfo() {
		return genHDumpAfterBuildTAMInfo;
	}

	public static void generateHeapDump() {
		try {

			// Five collection requests with a one-second pause after each, about five seconds in
			// all; an interrupt ends the waiting early and the dump is still taken.
			for (int i = 0; i < 5; i++) {

				// Run GC a few times to give it a chance to collect

				System.gc();

				Thread.sleep(1000);

			}

		} catch (InterruptedException e) {

		}

		// Needs a JVM that provides com.ibm.jvm.Dump.
		Dump.HeapDump();

	}

}
