package com.ibm.datatools.appmgmt.common.all.util;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.TableNames;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

/** Utilities for dumping the metadata store
 * 
 *
 */
public class DumpUtilitiesBase {

	/** dump all metadata tables
	 * 
	 * @return				File containing the copy of the metadata. 
	 * 
	 * @throws MetadataException
	 * @throws SQLException
	 * @throws IOException
	 */
	public static File dumpMetadata(Connection connection, String schema) throws MetadataException, SQLException, IOException {
		File f;
		
		// A new temp file is made on every call and is not deleted here; the caller owns it.
		f = File.createTempFile("md_tables", ".txt");
		FileOutputStream fos = null;
		PrintStream ps = null;
		
		ResultSet rs = null;
		
		try {
			// dump contents of all of the tables
			fos = new FileOutputStream(f);
			// On an exception the partly written file is still returned to no one, but the finally
			// block closes the stream.
			ps = new PrintStream(fos);
			System.out.println( "dumping tables to file " + f.getAbsolutePath());
			
			// STMT_T and STACK_T have no ORDER BY, so their row order can vary between dumps.
			printTable(connection, "select * from " + schema + "." + "STMT_T", schema + "." + "STMT_T", ps, null);

			printTable(connection, "select * from " + schema + "." + "SRCINFO_T" 
					+ " ORDER BY " + "PROJECT_KEY, STACK_ID, STACKTRACEORDER", schema + "." + "SRCINFO_T", ps, null);
			
			printTable(connection, "select * from " + schema + "." + "SRC_STMT_T" + " ORDER BY " + "STMT_KEY", schema + "." + "SRC_STMT_T", ps, null);
			
			printTable(connection, "select * from " + schema + "." + "DBINFO_T" + " ORDER BY " + "DBPKG_KEY", schema + "." + "DBINFO_T", ps, null);
			
			printTable(connection, "select * from " + schema + "." + "DEPTAB_T" + " ORDER BY " + "STMT_KEY", schema + "." + "DEPTAB_T",  ps, null);

			// Only these columns are dumped from METADATASOURCE_T; any other columns are left out.
			printTable(connection, "select " + "METADATASRC_KEY" + ", "
											 + "SOURCE" + ", "
											 + "IMPORT_TIME" + ", "
											 + "SOURCEFILE"
											 + " from " 
											 + schema + "." + "METADATASOURCE_T" 
											 + " ORDER BY " + "METADATASRC_KEY", schema + "." + "METADATASOURCE_T", ps, null);
			
			printTable(connection, "select * from " + schema + "." + "PROJECT_T" + " ORDER BY " + "PROJECT_KEY", schema + "." + "PROJECT_T", ps, null);
			
			printTable(connection, "select * from " + schema + "." + "APP_T" + " ORDER BY " + "APP_KEY", schema + "." + "APP_T", ps, null);
			
			printTable(connection, "select * from " + schema + "." + "METADATASOURCE_STMT_T" + " ORDER BY " + "METADATASRC_KEY", schema + "." + "METADATASOURCE_STMT_T", ps, null);

			printTable(connection, "select * from " + schema + "." + "STACK_T", schema + "." + "STACK_T", ps, null);
			
			// dump contents of any tables not included in the above list.
			// create list of already-dumped tables from the names in TableNames constant
			List<String> alreadyDumpedTables = Arrays.asList(TableNames.AllTables);
			
			// get list of tables in this metadata store from the DatabaseMetaData. list excludes tables marked "already dumped"
			DatabaseMetaData dbmd = connection.getMetaData();
			// The schema is matched as given, so its case must agree with how the database stores
			// names.
			rs = dbmd.getTables(null, schema, null, new String[] { "TABLE" } );
			
			while (rs.next()){
				// column 3 is TABLE_NAME
				String tblName = rs.getString(3);
				if (!(alreadyDumpedTables.contains(tblName))){
					String fullName = schema + "." + tblName; 
					printTable(connection,  "select * from " + fullName, fullName, ps, null);
				}
			}
		} finally {
			// ps is null if opening the file failed, and this would then throw
			// NullPointerException and hide the original error.
			ps.flush();
			ps.close();

			if (rs != null) {
				rs.close();
			}
		}
		
		return f;
	}
	
	// ======================================
	// utility methods
	// ======================================
	protected static void printTable(Connection connection, String sql, String tblName, PrintStream os, String colNameToDeserialize) throws MetadataException, SQLException{
		List<String[]> stmtData = SQLUtilities.runQuerySQL(connection, sql, true, colNameToDeserialize);
		// The first row holds column names, so a table with 2 data rows returns 3 rows and prints
		// "2 rows".
		os.println(tblName + "  ( " + (stmtData.size()-1) + " rows)");	// -1 since first row is col names
		printTableData(stmtData, os);
		os.println("------------------------");
		os.flush();
	}

	protected static void printTableData(List<String[]> data, PrintStream os){
		for (String[] row : data){
			for (String cell : row){
				if (cell != null){
					// check for an empty string. If so, identify it as being empty in some way other than blanks
					String trimmedValue = cell.trim();
					// A cell that is empty or all blanks is printed as a marker, so it can be told
					// apart from the separator spaces.
					if (trimmedValue.length() == 0){
						os.print("<" + trimmedValue.length() + " length blank str>");
					}
					else{
						os.print(trimmedValue);
					}
				}
				else{
					os.print("<null>");
				}
				os.print("  ");
			}	
			os.println();
		}
		
	}

}
