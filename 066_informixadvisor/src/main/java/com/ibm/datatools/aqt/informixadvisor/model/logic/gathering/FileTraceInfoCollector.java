package com.ibm.datatools.aqt.informixadvisor.model.logic.gathering;

import com.ibm.datatools.aqt.informixadvisor.model.Query;
import com.ibm.datatools.aqt.informixadvisor.model.Table;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class is an implementation of the <code>AbstractQueryCollector</code>
 * that retrieves the queries from a File. The information are not from the
 * systrace table, but from a file.
 * 
 */
public class FileTraceInfoCollector extends AbstractQueryCollector {

	/**
	 * Keyed by the sixth field of each entry, so traces sharing it merge into one Query.
	 */
	protected final Map<String, Query> traceInfo = new HashMap<String, Query>();
	final File file;

	/**
	 * @param cp
	 *            the database cache
	 * @param file
	 *            the file to retrieve the queries
	 */
	public FileTraceInfoCollector(DatabaseCache cp, File file) {
		super(cp);
		this.file = file;
	}

	public IStatus collectQueries(IProgressMonitor monitor) {
		// Cleared so that repeated calls do not mix results from earlier runs.
		traceInfo.clear();

		IStatus status = Status.OK_STATUS;

		try {
			monitor.beginTask("Receiving table information.",
					IProgressMonitor.UNKNOWN);
			// Table information must be loaded first, because the system-table filter in
			// collectTraces looks tables up.
			tabInfoUtil.collectTableInfo();
			monitor.done();
			collectTraces(monitor);
		} catch (Exception e) {
			status = ErrorHandler.createStatus(
					"Error while extracting trace information from file.", e);
		}

		return status;
	}

	protected void collectTraces(IProgressMonitor monitor) throws Exception {

		monitor.beginTask("Extracting trace information...",
				IProgressMonitor.UNKNOWN);

		FileReader fileReader = null;
		BufferedReader reader = null;
		int line = 1;
		// Any exception while reading or parsing ends the loop and is passed on to the caller,
		// which reports an error status.
		try {
			fileReader = new FileReader(file);
			reader = new BufferedReader(fileReader);

			String entry = readCompleteStatement(reader);
			while (entry != null) {
				// Each entry has seven '|'-separated fields: time, executions, estimated cost,
				// statement, id, identifier and table list.
				String[] traceItems = entry.split("\\|");
				// Unparsable numbers become 0 rather than failing the entry.
				float queryTime = parseFloat(traceItems[0]);
				int sqlExecutions = parseInt(traceItems[1]);
				int estimatedCost = parseInt(traceItems[2]);
				String sqlStatement = traceItems[3];
				int sqlId = parseInt(traceItems[4]);
				String sqlIdentifier = traceItems[5];
				String tableList = traceItems[6];

				Query query = new Query(sqlStatement, sqlExecutions, queryTime,
						estimatedCost, sqlId);

				Query tInfo = traceInfo.get(sqlIdentifier);
				/*
				 * evaluate query traces
				 */
				if (tInfo == null) {
					/*
					 * new query trace
					 * 
					 * check whether table list contains system tables
					 */
					boolean acceptQuery = true;
					// Names are split on single spaces. Unknown tables return null and do not
					// reject the query.
					for (String tableName : tableList.split(" ")) {
						Table tableInfo = tabInfoUtil.getTable(
								ConnectionProfileUtility
										.getDatabaseName(dbCache
												.getIConnectionProfile()),
								tableName);
						if ((tableInfo != null) && (tableInfo.isSystemTable()))
							acceptQuery = false;
					}
					if (acceptQuery)
						traceInfo.put(sqlIdentifier, query);
				} else {
					/*
					 * already exists a query trace with the same statement
					 * hash
					 */
					tInfo.increaseSqlExecutions(query.getSqlExecutions());
					tInfo.increaseSqlTotalTime(query.getSqlTotalTime());
				}
				entry = readCompleteStatement(reader);
				line++;
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (reader != null)
				reader.close();
			if (fileReader != null)
				fileReader.close();
		}

		monitor.done();
	}

	private int parseInt(String integer) {
		try {
			return Integer.parseInt(integer);
		} catch (Exception e) {
			return 0;
		}
	}

	private float parseFloat(String floatingPoint) {
		try {
			return Float.parseFloat(floatingPoint);
		} catch (Exception e) {
			return 0;
		}
	}

	/*
	 * joins lines ending with a backslash with the following line
	 */
	private String readCompleteStatement(BufferedReader reader)
			throws IOException {
		String line = reader.readLine();
		// A trailing backslash joins the next line, so "ab\" then "cd" gives "abcd". At end of
		// file the trailing backslash is dropped.
		while (line != null && line.endsWith("\\")) {
			String next = reader.readLine();
			line = line.substring(0, line.length() - 1) + (next == null ? "" : next);
			if (next == null)
				break;
		}
		return line;
	}

	public List<Query> getQueries() {
		// A copy in HashMap order, so the order is unspecified.
		return new ArrayList<Query>(traceInfo.values());
	}
}
