package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;
import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * Reads the run options, validates them, and drives the service steps in
 * order, checking for cancellation of asynchronous runs along the way.
 */
public class ServiceSQL implements Processor {

	private Connection connection;

	private DynamicSQLExecutor sqlExecutor;

	private ServiceSQLDataList dataLists;

	private static String defaultScope;

	private static String defaultEdited;

	private static String defaultParallelism;

	private static String defaultVersionFormat;

	private static String defaultOutputDir;

	private static String defaultImportMqt;

	private String scope;

	private String edited;

	private String parallelism;

	private int convertToVersion;

	private String[] pmrNumber_parts = null;

	private String importMqt;

	private boolean convertToNFMode = false;

	private String outputDir;

	private String[] additionalFiles;

	private File sqlFile;

	private File parmFile;

	private File ddlFile;

	private File statsFile;

	private File colstatsFile;

	private File explFile;

	private String className = this.getClass().getName();

	/**
	 * Runs one service pass for a statement: resolves options from the properties, validates them,
	 * then builds tables, statements, DDL and statistics in order and writes the files.
	 * Synchronized because every option and result is kept in instance fields, so two runs on one
	 * object would overwrite each other.
	 */
	private synchronized void rawProcess(Connection connection, SQL sql, Properties parameters, boolean isAsync,
			ServiceSQLInfoImpl ssInfo) throws ServiceSQLException, InvalidConfigurationException {

		// initialize the output dir
		if (parameters.getProperty("OUTPUT_DIR") == null) {
			outputDir = defaultOutputDir;
		} else {
			outputDir = parameters.getProperty("OUTPUT_DIR").trim();
		}

		File dir = new File(outputDir);
		if (!dir.exists()) {
			try {
				dir.mkdirs();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}

		// get the pmr number here
		if (parameters.getProperty("PMR_NUMBER") != null
				&& !parameters.getProperty("PMR_NUMBER").trim().equals("")) {
			// This first parse of PMR_NUMBER never fails, because the log file is not open yet; a
			// count other than 3 or 4 parts is dropped here and rejected later once logging is
			// available.
			pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-");
			if (pmrNumber_parts.length == 3 || pmrNumber_parts.length == 4) {
				// do nothing
			} else {
				pmrNumber_parts = null;
			}
			// A 3-part number is padded with an empty fourth part so later code can always index
			// four parts, e.g. "A-B-C" becomes {"A","B","C",""}.
			if (pmrNumber_parts != null && pmrNumber_parts.length == 3) {
				String[] newPmrNumber = new String[4];
				newPmrNumber[0] = pmrNumber_parts[0];
				newPmrNumber[1] = pmrNumber_parts[1];
				newPmrNumber[2] = pmrNumber_parts[2];
				newPmrNumber[3] = "";
				pmrNumber_parts = newPmrNumber;
			}
		} else {
			pmrNumber_parts = null;
		}

		this.connection = connection;

		// The catalog version is read before the log file is opened and read again after the
		// tables are parsed.
		getCatalogVersion();

		// Generate log file
		Date pli8Timestamp = new Date();
		String logFileName = getFileNamePrefix(pli8Timestamp) + ".FB1024.log";

		// A separator is appended only for a non-blank dir without one, e.g. "out" becomes "out" +
		// File.separator; a blank dir leaves the log name relative.
		if (outputDir != null && !outputDir.trim().equals("") && !outputDir.trim().endsWith(File.separator))
			outputDir = outputDir.trim() + File.separator;
		logFileName = outputDir + logFileName;
		SSRoutine.initialSSLogFile(logFileName);

		try {
			String methodName = "rawProcess";
			// Print logging information for input parameters
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.entryTrace(className, methodName);
			}
			if (isAsync) {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------Invoked in asyncProcess().\r\n");
				}
			} else {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------Invoked in process().\r\n");
				}
			}

			// Initialize the java objects for this SS run
			resetAllData();

			// explain information attached to the statement
			ExplainInfo explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());

			this.connection = connection;
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);

			if (sql.getText() != null)
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName,
							"-------The input SQL is:" + sql.getText() + "\r\n");
				}

			if (parameters.getProperty("SCOPE") == null) {
				scope = defaultScope;
			} else {
				scope = parameters.getProperty("SCOPE").trim();
			}

			// Only the exact upper-case values are accepted once trimmed; anything else stops the
			// run with message 06000006 naming the option.
			if (!scope.equals("DDL_ONLY") && !scope.equals("STAT_ONLY")
					&& !scope.equals("ALL")) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
				}

				String[] token = { "SCOPE" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName,
						"-------The input option SCOPE is:" + scope + "\r\n");
			}

			if (parameters.getProperty("EDITED") == null) {
				edited = defaultEdited;
			} else {
				edited = parameters.getProperty("EDITED").trim();
			}

			if (!edited.equals("NO") && !edited.equals("YES")) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
				}

				String[] token = { "EDITED" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName,
						"-------The input option EDITED is:" + edited + "\r\n");
			}

			if (parameters.getProperty("PARALLELISM") == null) {
				// A missing PARALLELISM falls back to the static default, which must then be
				// non-null, or trim throws.
				parallelism = defaultParallelism.trim();
			} else {
				parallelism = parameters.getProperty("PARALLELISM").trim();
			}

			if (!parallelism.equals("YES") && !parallelism.equals("NO")) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
				}

				String[] token = { "PARALLELISM" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName,
						"-------The input option PARALLELISM is:" + parallelism + "\r\n");
			}

			// OUTPUT_DIR is resolved again here, which discards the separator appended above; the
			// final rename below uses this value.
			if (parameters.getProperty("OUTPUT_DIR") == null) {
				outputDir = defaultOutputDir;
			} else {
				outputDir = parameters.getProperty("OUTPUT_DIR").trim();
			}

			String versionFormat;
			if (parameters.getProperty("VERSION_FORMAT") == null) {
				versionFormat = defaultVersionFormat;
			} else {
				versionFormat = parameters.getProperty("VERSION_FORMAT").trim();
			}

			// VERSION_FORMAT sets the target version, with -1 meaning no conversion. For
			// "no_conversion" and "v7" convertToNFMode is not assigned and keeps the value from
			// the previous run on this object.
			if (versionFormat.equals("no_conversion")) {
				convertToVersion = -1;
			} else if (versionFormat.equals("V9_NFM")) {
				convertToVersion = 9;
				convertToNFMode = true;
			} else if (versionFormat.equals("V9_CM")) {
				convertToVersion = 9;
				convertToNFMode = false;
			} else if (versionFormat.equals("v8_new_function_mode")) {
				convertToVersion = 8;
				convertToNFMode = true;
			} else if (versionFormat.equals("v8_compatibility_mode")) {
				convertToVersion = 8;
				convertToNFMode = false;
			} else if (versionFormat.equals("v7")) {
				convertToVersion = 7;
			} else {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
				}

				String[] token = { "VERSION_FORMAT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName,
						"-------The input option VERSION_FORMAT is:" + convertToVersion + "\r\n");
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------The input option NFM is:" + convertToNFMode + "\r\n");
			}

			// get the PMR number
			if (parameters.getProperty("PMR_NUMBER") == null) {
				pmrNumber_parts = null;
			} else if (parameters.getProperty("PMR_NUMBER").trim().equals("")) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName,
							"Illegal input for option PMR_NUMBER:The PMR_NUMBER is blank.");
				}

				String[] token = { "PMR_NUMBER" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			} else {
				pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-");
				if (pmrNumber_parts.length == 3 || pmrNumber_parts.length == 4) {
					// do nothing
				} else {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(className, methodName,
								"Illegal input for option PMR_NUMBER:The PMR_NUMBER should has 3 or 4 parts.");
					}

					String[] token = { "PMR_NUMBER" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}

				if (pmrNumber_parts.length == 3) {
					String[] newPmrNumber = new String[4];
					newPmrNumber[0] = pmrNumber_parts[0];
					newPmrNumber[1] = pmrNumber_parts[1];
					newPmrNumber[2] = pmrNumber_parts[2];
					newPmrNumber[3] = "";
					pmrNumber_parts = newPmrNumber;
				}

				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(
							className, methodName, "-------The input option PMR_NUMBER is:" + pmrNumber_parts[0] + " "
									+ pmrNumber_parts[1] + " " + pmrNumber_parts[2] + " " + pmrNumber_parts[3] + " "
									+ "\r\n");
				}
			}

			if (parameters.getProperty("ADDITIONAL_FILES") != null
					&& !parameters.getProperty("ADDITIONAL_FILES").trim().equals("")) {
				// Split on ';' with no trimming of the names, and a later run without the option
				// keeps the previous list.
				additionalFiles = parameters.getProperty("ADDITIONAL_FILES").split(";");
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------The input ADDITIONAL_FILES has "
							+ additionalFiles.length + " files.\r\n");
				}
			}

			if (parameters.getProperty("IMPORT_MQT") == null) {
				importMqt = defaultImportMqt.trim();
			} else {
				importMqt = parameters.getProperty("IMPORT_MQT").trim();
			}

			if (!importMqt.equals("NO")
					&& !importMqt.equals("YES")) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
				}

				String[] token = { "IMPORT_MQT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName,
						"-------The input option IMPORT_MQT is:" + importMqt + "\r\n");
			}

			boolean alterPartition = false;
			// PARTITION_ROTATE must exactly match one of the SSConst values when present; absent
			// means no rotation.
			if (parameters.getProperty("PARTITION_ROTATE") == null) {
				alterPartition = false;
			} else {
				String rotate = parameters.getProperty("PARTITION_ROTATE").trim();
				if (rotate.equals(SSConst.PART_ROTATE_YES)) {
					alterPartition = true;
				} else if (rotate.equals(SSConst.PART_ROTATE_NO)) {
					alterPartition = false;
				} else {
					String[] token = { "PARTITION_ROTATE" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			}

			// Reset the info
			dataLists.clearAllData();

			// Each async step boundary polls for cancellation. On cancel it marks CANCELING,
			// clears the gathered data, reports only the log file, then marks CANCELLED.
			// Synchronous runs never stop early.
			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			// add the tables referenced by the statement
			addTables(explainInfo, parameters, sql);

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			parseListOfAllTable();

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			// re-get catalog version
			getCatalogVersion();

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			// add statement text into the SS data object
			addSQLStatements(sql);

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			// Generate systables update statements
			generateSystablesUpdateStmt();

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			ArrayList udts = null;
			List warningMessages = new ArrayList(2);
			// SCOPE was already validated, so the final else here cannot normally be reached. udts
			// stays null for STAT_ONLY.
			if (scope.equals("DDL_ONLY")) {
				udts = generateDDL(sql, warningMessages, alterPartition);
			} else if (scope.equals("STAT_ONLY")) {
				generateStatOfBaseTables();
				generateStatOfMQTs();
			} else if (scope.equals("ALL")) {
				udts = generateDDL(sql, warningMessages, alterPartition);
				generateStatOfBaseTables();
				generateStatOfMQTs();
			} else {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
				}

				String[] token = { "SCOPE" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			processPlantableRecords(explainInfo, parameters);

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			generateFinalResult(udts, sql);

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			writeOutput(pli8Timestamp);

			// Output files are reported only after a full run; cancelled runs report just the log.
			ssInfo.setServiceFiles(sqlFile, parmFile, ddlFile, statsFile, colstatsFile, logFileName, explFile);

			ssInfo.setValidVPSize(dataLists.isValidVPSize());

			// Tables that were not found do not stop the run; they become one warning listing
			// "creator.name; " pairs.
			if (dataLists.getListOfNonExistTable() != null && dataLists.getListOfNonExistTable().size() > 0) {

				String token = "";
				for (int i = 0; i < dataLists.getListOfNonExistTable().size(); i++) {
					String[] tablePair = (String[]) dataLists.getListOfNonExistTable().get(i);
					token = token + tablePair[0] + "." + tablePair[1] + "; ";
				}

				OSCMessage mess = new OSCMessage("06000024", new String[] { token });
				warningMessages.add(mess);
			}

			ssInfo.setWarningMessages(warningMessages);

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exitTrace(className, methodName);
			}
		} catch (InvalidConfigurationException e) {
			if (isAsync) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, className, "rawProcess",
							"Failed in asyncProcess() because " + e.getMessages() + "\r\n");
				}
			}
			throw e;
		} catch (ServiceSQLException e) {
			if (isAsync) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, className, "rawProcess",
							"Failed in asyncProcess() because " + e.getMessages() + "\r\n");
				}
			}
			throw e;
		} finally {
			// Only the async cancellation paths set CANCELLED, so this trace fires just when one
			// of the early returns above was taken; the log is still closed and renamed after it.
			if (isAsync && ssInfo.getStatus().equals(SQLInfoStatus.CANCELLED)) {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, "rawProcess", "The rawProcess is cancelled in asyncProcess() .\r\n");
				}
			}

			// The log file must be closed before the rename, or the move can fail while the file
			// is still held open.
			SSRoutine.closeSSLogFile();
			File logFile = new File(logFileName);
			// The log was opened under the output dir as it stood before the separator was
			// appended, and outputDir was reassigned from OUTPUT_DIR after that, so the file is
			// renamed into whatever outputDir holds now; when both resolve to the same path the
			// rename changes nothing.
			logFile.renameTo(new File(outputDir, getFileNamePrefix(pli8Timestamp) + ".FB1024.log"));
		}
	}

}
