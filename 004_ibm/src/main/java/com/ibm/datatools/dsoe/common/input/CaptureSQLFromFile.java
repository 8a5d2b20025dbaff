package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaptureSQLFromFile {

	static final String className = CaptureSQLFromFile.class.getName();

	public static final String EXPLAIN_STATUS = "ExplainStatus";

	public static final String DEFAULT_SCHEMA = "DefaultSchema";

	public static final String SCHEMA = "schema";

	public static final String STATEMENT_INSTANCE_ID = "StatementInstanceId";

	public static final String FULL_STATEMENT_TEXT = "FullStatementText";

	public static final String STATEMENT_TEXT = "StatementText";

	public static final String SQL_FILE_NAME = "SQLFILENAME";

	public static final String STMT_DELIMITER = "STMT_DELIMITER";

	/*
	 * @param sqlFileName : Name of file containing SQL statements
	 * 
	 * @param stmtDelim : SQL statement delimiter
	 * 
	 * @param MAX_SQL_FRAGMENT_LEN : Max length of StatementText field. If the file doesn't exist or
	 * is not a file, an empty list is returned.
	 */
	public static List<Object> collectSql(final String sqlFileName, String stmtDelim, final int MAX_SQL_FRAGMENT_LEN,
			String defaultSchema) {
		// Traces under the name captureSQLFromFile, not collectSql.
		if (Tracer.isEnabled())
			Tracer.entry(21, className, "captureSQLFromFile( final String, final String, final int)",
					"Entering captureSQLFromFile(). sqlFileName=" + sqlFileName + "; stmtDelim=" + stmtDelim);

		// A null or empty delimiter falls back to a semicolon.
		if (stmtDelim == null || stmtDelim.length() == 0) {
			stmtDelim = ";";
		}

		if (defaultSchema == null) {
			defaultSchema = "";
		}

		List rows = new ArrayList();
		String sql = "";
		String currStmt = "";

		// open the file
		File sqlFile = new File(sqlFileName);

		// A missing path or a directory skips reading, and an empty list is returned.
		if (sqlFile.isFile() && sqlFile.exists()) {
			BufferedReader br = null;
			try {
				br = new BufferedReader(new FileReader(sqlFile));
				String line = "";
				// Starts at -1 and is incremented after each use, so the first statement gets id
				// "-1", the second "0", and so on.
				long stmtid = -1;
				int idx = 0;
				line = br.readLine(); // read one line at a time

				while (line != null) {
					// The first delimiter on a line ends a statement; the rest of that line
					// becomes the start of the next statement, and is read again if it holds another.
					idx = line.indexOf(stmtDelim);
					if (idx != -1) {
						currStmt = sql + line.substring(0, idx);
						sql = line.substring(idx + stmtDelim.length());

						// construct the row which is returned
						if (currStmt != null && currStmt.length() > 0) {
							// Empty pieces, such as those between two adjacent delimiters, never
							// reach this point, so no row is produced for them.
							Map<String, Object> currRowMap = new HashMap<String, Object>();

							// set statement text with length up to MAX_SQL_FRAGMENT_LEN.
							currRowMap.put(STATEMENT_TEXT,
									(currStmt.length() > MAX_SQL_FRAGMENT_LEN) ? (currStmt.substring(0, Math.max(0, MAX_SQL_FRAGMENT_LEN - 3)) + "...")
											: currStmt);

							// full statement text
							currRowMap.put(FULL_STATEMENT_TEXT, currStmt);

							// fake statement id for identification
							currRowMap.put(STATEMENT_INSTANCE_ID, new Long(stmtid++).toString());

							// default schema
							currRowMap.put(DEFAULT_SCHEMA, defaultSchema);

							// indicates whether this is a "No" explain, which should be "No" when
							// collecting statements from file.
							currRowMap.put(EXPLAIN_STATUS, "No");

							// Each row is a map keyed by the constants above; the returned list
							// holds these maps.
							rows.add(currRowMap);

						}
						currStmt = "";
						if (sql.indexOf(stmtDelim) != -1) {
							line = sql;
							sql = "";
							continue;
						}

					} else {
						// Lines without a delimiter are joined with a trailing space, so "SELECT
						// *" and "FROM T;" become "SELECT * FROM T".
						sql = sql + line + " ";
					}
					line = br.readLine();
					if (line == null && sql.trim().length() > 0) {
						line = stmtDelim;
					}
				}
			} catch (FileNotFoundException e) {
				// Read errors are only traced; the rows collected before the failure are still
				// returned.
				if (Tracer.isEnabled()) {
					Tracer.exception(21, className, "captureSQLFromFile( final String, final String, final int)", e);
				}
			} catch (IOException e) {
				if (Tracer.isEnabled()) {
					Tracer.exception(21, className, "captureSQLFromFile( final String, final String, final int)", e);
				}
			} finally {
				// Closes the reader on every path, including after a read error.
				try {
					if (br != null)
						br.close();
				} catch (IOException e) {
					if (Tracer.isEnabled()) {
						Tracer.exception(21, className, "captureSQLFromFile( final String, final String, final int)", e);
					}
				}
			}
		}

		return rows;
	}

}
