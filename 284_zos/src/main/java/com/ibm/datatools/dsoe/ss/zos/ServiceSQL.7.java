package com.ibm.datatools.dsoe.ss.zos;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Builds the service SQL output files for a run and writes them under outputDir, each file chosen
 * by scope, parallelism and what data is present.
 */
public class ServiceSQL implements Processor {
	private Connection connection;

	private ServiceSQLDataList dataLists;

	private String scope;

	private String parallelism;

	private int convertToVersion;

	private String[] pmrNumber_parts = null;

	private int currentVersion;

	private String sqlStr = "";

	private String ddlStr = "";

	private String statsStr = "";

	private String colstatsStr = "";

	private String parmStr = "";

	private String explStr = "";

	private String outputDir;

	private File sqlFile, parmFile, ddlFile, statsFile, colstatsFile, explFile;
	private String className = getClass().getName();

	/**
	 * Creates outputDir if needed, then writes the DDL, stats, column statistics, parm, SQL and
	 * EXPLAIN files in that order; the first failed write stops the rest.
	 */
	private void writeOutput(Date pli8Timestamp) throws ServiceSQLException,
			InvalidConfigurationException {
		String methodName = "writeOutput";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		File dir = new File(outputDir);
		if (!dir.exists()) {
			try {
				// The directory is only created when absent; only a runtime exception from mkdirs
				// is reported as a bad OUTPUT_DIR.
				dir.mkdirs();
			} catch (RuntimeException e) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option OUTPUT_DIR");
				}
				String[] token = new String[] { "OUTPUT_DIR" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(className, methodName, "Created the output directory:" + outputDir);
			}
		}
		// Every file in one run shares the prefix, so all outputs carry the same timestamp; the
		// FB80 or FB1024 tag is part of each name.
		String ddlFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.ddl";
		String statsFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.stats";
		String colstatsFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.colst";
		String parmFileName = getFileNamePrefix(pli8Timestamp) + ".FB1024.parm";
		String sqlFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.sql";
		String explFileName = getFileNamePrefix(pli8Timestamp) + ".FB1024.expl";
		try {
			// DDL is written only for the DDL_ONLY and ALL scopes; scope must be non-null.
			if (scope.trim().equals("DDL_ONLY") || scope.trim().equals("ALL")) {
				ddlFile = new File(outputDir, ddlFileName);
				BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
						outputDir + File.separator + ddlFileName), "UTF-8"));
				bw.write(ddlStr);
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.infoLogTrace(className, methodName, "Write the DDL file " + outputDir + ddlFileName
							+ " to the disk.\n");
				}
				bw.flush();
				bw.close();
			}
		} catch (Exception e) {
			String[] tokens = new String[2];
			// ddlFile is assigned before the stream opens, so it is set whenever the write itself
			// fails; the message names that file.
			tokens[0] = ddlFile.getName();
			tokens[1] = e.getLocalizedMessage();
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, className, methodName, "Failed to writeOutput the DDL file:"
						+ tokens[0] + " because " + e.getMessage());
			}
			throw new ServiceSQLException(e, new OSCMessage("06000007", tokens));
		}
		try {
			// Stats are written only for the STAT_ONLY and ALL scopes.
			if (scope.trim().equals("STAT_ONLY") || scope.trim().equals("ALL")) {
				statsFile = new File(outputDir, statsFileName);
				BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
						outputDir + File.separator + statsFileName), "UTF-8"));
				bw.write(statsStr);
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.infoLogTrace(className, methodName, "Write the Stats file:" + outputDir
							+ statsFile.getName());
				}
				bw.flush();
				bw.close();
			}
		} catch (Exception e) {
			String[] tokens = new String[2];
			tokens[0] = statsFile.getName();
			tokens[1] = e.getLocalizedMessage();
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, className, methodName, "Failed to writeOutput the Stats file:"
						+ tokens[0] + " because " + tokens[1]);
			}
			throw new ServiceSQLException(e, new OSCMessage("06000007", tokens));
		}
		try {
			// Column statistics need parallelism YES and any scope other than DDL_ONLY, so
			// STAT_ONLY and ALL both qualify.
			if (parallelism.trim().equals("YES") && !scope.trim().equals("DDL_ONLY")) {
				colstatsFile = new File(outputDir, colstatsFileName);

				BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
						outputDir + File.separator + colstatsFileName), "UTF-8"));
				bw.write(colstatsStr);
				bw.flush();
				bw.close();
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.infoLogTrace(className, methodName, "Write the colstats file:" + outputDir
							+ colstatsFile.getName());
				}
			}
		} catch (Exception e) {
			String[] tokens = new String[2];
			tokens[0] = colstatsFile.getName();
			tokens[1] = e.getLocalizedMessage();
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to writeOutput the colstats file:" + tokens[0] + " because " + tokens[1]);
			}
			throw new ServiceSQLException(e, new OSCMessage("06000007", tokens));
		}
		// The parm file is always produced, whatever the scope, and its writing and errors are
		// handled by the parser.
		parmFile = new File(outputDir, parmFileName);
		SSIbmServiceDataParser parser = new SSIbmServiceDataParser();
		parser.writeOutput(parmStr, parmFile, outputDir, pmrNumber_parts);
		// The SQL file is created only when there is at least one statement; sqlFile must be set
		// before writeSQLStatementIntoFile uses its name.
		if (dataLists.getListOfStatement().size() > 0) {
			sqlFile = new File(outputDir, sqlFileName);
			writeSQLStatementIntoFile(dataLists.getListOfStatement());
		}
		try {
			// An empty or null EXPLAIN string produces no file.
			if (explStr != null && explStr.length() > 0) {
				explFile = new File(outputDir, explFileName);
				BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputDir
						+ File.separator + explFileName), "UTF-8"));

				bw.write(explStr);
				bw.flush();
				bw.close();
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.infoLogTrace(className, methodName, "Write the EXPL file:" + outputDir
							+ explFile.getName());
				}
			}
		} catch (Exception e) {
			String[] tokens = new String[2];
			tokens[0] = explFile.getName();
			tokens[1] = e.getLocalizedMessage();
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to writeOutput the expl file:" + tokens[0] + " because " + tokens[1]);
			}
			throw new ServiceSQLException(e, new OSCMessage("06000007", tokens));
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	// Uses the PMR number parts if they are provided.
	// Otherwise, the format is "Pli8.D<yy><MM><dd>.V<version><HH><mm>"
	private String getFileNamePrefix(Date pli8Timestamp) {
		String prefix = "";

		// The two-digit year comes from the current clock, not from pli8Timestamp; month, day,
		// hour and minute come from pli8Timestamp. Example: 5 March 2024 09:07 with currentVersion
		// 10 gives "D240305" and "V100907".
		String pli8Date = "D" + String.valueOf((new Date().getYear() + 1900)).substring(2);
		if (pli8Timestamp.getMonth() + 1 > 9) {
			pli8Date += pli8Timestamp.getMonth() + 1;
		} else {
			pli8Date += "0" + (pli8Timestamp.getMonth() + 1);
		}
		if (pli8Timestamp.getDate() > 9) {
			pli8Date += pli8Timestamp.getDate();
		} else {
			pli8Date += "0" + pli8Timestamp.getDate();
		}
		String pli8Hour = "V" + (currentVersion);
		if (pli8Timestamp.getHours() > 9) {
			pli8Hour += pli8Timestamp.getHours();
		} else {
			pli8Hour += "0" + pli8Timestamp.getHours();
		}
		if (pli8Timestamp.getMinutes() > 9) {
			pli8Hour += pli8Timestamp.getMinutes();
		} else {
			pli8Hour += "0" + pli8Timestamp.getMinutes();
		}
		// pmrNumber_parts must hold at least four entries once its first entry is non-blank; parts
		// 1 and 2 are used unchecked and part 3 decides the suffix.
		if (pmrNumber_parts != null && pmrNumber_parts[0].trim().length() > 0) {
			prefix = pmrNumber_parts[0].trim() + "." + pmrNumber_parts[1].trim() + "."
					+ pmrNumber_parts[2].trim();
			// With a non-blank fourth part, the hour and minute are replaced by at most the first
			// four characters of that part, written after ".V" and the version.
			if (pmrNumber_parts[3].trim().length() > 0) {
				prefix += "." + pli8Date;
				prefix += ".V" + (currentVersion);
				// Only the first four characters are kept; shorter values are appended whole.
				if (pmrNumber_parts[3].trim().length() > 4) {
					prefix += pmrNumber_parts[3].trim().substring(0, 4);
				} else {
					prefix += pmrNumber_parts[3].trim();
				}
			} else {
				prefix += "." + pli8Date + "." + pli8Hour;
			}
		} else {
			// Without a usable first part, the prefix is "Pli8.D<yymmdd>.V<version><HHmm>".
			prefix = "Pli8" + "." + pli8Date + "." + pli8Hour;
		}
		return prefix;
	}

	/**
	 * Rebuilds sqlStr from scratch, wrapping each statement in an EXPLAIN with a QUERYNO that
	 * counts from 1 in list order.
	 */
	private void writeSQLStatementIntoFile(List listOfStatement) throws ServiceSQLException {
		String methodName = "writeSQLStatementIntoFile";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		// The header is built with false passed to getJCLHeader.
		sqlStr = getJCLHeader(false);
		sqlStr += SSRoutine.getComment("Sql statements ", true);

		for (int i = 0; i < listOfStatement.size(); i++) {
			String statement = (String) listOfStatement.get(i);
			// A statement with no semicolon anywhere gets one appended, so each EXPLAIN is
			// terminated.
			int pos = statement.indexOf(";");
			if (pos < 0) {
				statement += ";";
			}
			sqlStr += "EXPLAIN ALL SET QUERYNO = " + (i + 1) + " FOR \r\n";
			// Each line of the statement is formatted separately; empty lines vanish because the
			// tokenizer merges adjacent CR and LF delimiters.
			StringTokenizer st = new StringTokenizer(statement, "\r\n");
			while (st.hasMoreTokens()) {
				sqlStr += SSRoutine.formatCharStr(st.nextToken());
			}
		}

		BufferedWriter bw;
		try {
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputDir + File.separator
					+ sqlFile.getName()), "UTF-8"));
			bw.write(sqlStr);
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(className, methodName, "Write the file " + outputDir + sqlFile
						+ " to the disk.\n");
			}
			bw.flush();
			bw.close();
		} catch (Exception e) {
			String[] tokens = new String[2];
			tokens[0] = sqlFile.getName();
			tokens[1] = e.getLocalizedMessage();
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to write SQLStatement into the file:" + tokens[0] + " because " + tokens[1]);
			}
			throw new ServiceSQLException(e, new OSCMessage("06000007", tokens));
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Feeds every base table and then every MQT to a single generator built for the current and
	 * target versions.
	 */
	private void generateSystablesUpdateStmt() throws TableStatGenException {
		String methodName = "generateSystablesUpdateStmt";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		SystableStrGenerator generator = new SystableStrGenerator(convertToVersion, currentVersion,
				connection);
		for (int i = 0; i < dataLists.getListOfBaseTable().size(); i++) {
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			generator.generateSystablesUpdateStmt(table);
		}
		for (int i = 0; i < dataLists.getListOfMQT().size(); i++) {
			Table mqt = (Table) dataLists.getListOfMQT().get(i);
			generator.generateSystablesUpdateStmt(mqt);
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
		return;
	}


}
