/*
 * Writes CSV snapshots of one session's WIA repository tables into a "wiadump" folder under the
 * trace directory. The public entry points gather the phase name, connection, session ID, schema
 * prefix and file suffix from either an info object or a runtime context, then catch and drop
 * every Throwable. The private dumpWiaTables queries each table, formats rows with appendRS and
 * writes the first file with saveResult. It then runs a candidate-index join and writes a second
 * file. saveRS writes any single result set through the same helpers.
 */
package com.ibm.datatools.dsoe.wia.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wia.impl.AbstractWIAInfoForZOS;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DumpTables
{

	/**
	 * @param info
	 * @param con 
	 * @param isDerbyCon
	 */
	public static void dumpWiaTables(AbstractWIAInfoForZOS info, Connection con, boolean isDerbyCon)
	{
		try
		{
			// For Derby, tables are unqualified and files get no suffix; otherwise queries use the
			// "DB2OE." schema and file names end in "_db2".
			dumpWiaTables(info.getPhase().toString(), con, info.getSessionID(), isDerbyCon ? "" : "DB2OE.", isDerbyCon ? "" : "_db2");
		}
		catch (Throwable e)
		{
			// no op
		}
	}
	
	/**
	 * @param context 
	 */
	public static void dumpWiaTables(RuntimeContext context)
	{
		try
		{
		    dumpWiaTables(context.getCurrentPhase().toString(), context.getRepoConnection(), context.tableCache.getCurrentSessionID(), 
		    		context.config.isUsingDerby() ? "" : "DB2OE.", context.config.isUsingDerby() ? "" : "_db2");
		}
		catch (Throwable e)
		{
			// no op
		}
	}
	
	
	/**
	 * @param context
	 * @param e
	 */
	public static void dumpWiaException(RuntimeContext context, Throwable e)
	{
		try
		{
			// The stack trace is printed before the dump is attempted, so it still appears if the
			// dump itself fails.
			e.printStackTrace();
		    String name = "Exception_in_" + context.getCurrentPhase().toString();
		    dumpWiaTables(name, context.getRepoConnection(), context.tableCache.getCurrentSessionID(), 
		    		context.config.isUsingDerby() ? "" : "DB2OE.", context.config.isUsingDerby() ? "" : "_db2");
		}
		catch (Throwable t)
		{
			// no op
		}
	}

	/**
	 * @param phase
	 * @param con
	 * @param sid 
	 * @param schema
	 * @param append
	 * @throws SQLException 
	 */
	private static void dumpWiaTables(String phase, Connection con, int sid, String schema, String append)
			throws SQLException
	{
		final File p = new File(Tracer.getDefaultTraceFileDirectory());
		// If the trace directory does not exist, no files are written.
		if (!p.exists())
			return;
		String path = p.getAbsolutePath();
		
		String[] WIA_TABLE_NAMES = new String[] { "DSN_WIA_SESSION", // use column 'ID' as session ID
				"DSN_WIA_STMT",
				"DSN_WIA_QBLOCK",
				"DSN_WIA_TABLES",
				"DSN_WIA_COLUMNS",
				"DSN_WIA_INDEXES", 
				"DSN_WIA_KEYS",
				"DSN_WIA_TAB_REF",
				"DSN_WIA_COL_SEQ",
				"DSN_WIA_COLSEQ_KEY",
				"DSN_WIA_PREDICATE", 
				"DSN_WIA_GBOBDIST", 
				"DSN_WIA_COL_REF", 
				"DSN_WIA_SESION_HIS", 
				"DSN_WIA_ERROR_HIST",
                "DSN_WIA_TABREF_IDX",
                "DSN_WIA_HC_RESULT",
		};
		
		
		StringBuffer sb = new StringBuffer();
		for (String tbName : WIA_TABLE_NAMES)
		{
			sb.append(tbName + "\r\n");
			String sql;
			// Comparing by reference holds here because tbName is taken from this same array. The
			// session table is filtered on its ID column, not on SESSION_ID.
			if (tbName == WIA_TABLE_NAMES[0])
			{
				sql = "SELECT * FROM " + schema + "DSN_WIA_SESSION WHERE ID = " + sid; 
			}
			else
			if (tbName == WIA_TABLE_NAMES[2]
					|| tbName == WIA_TABLE_NAMES[6]
					|| tbName == WIA_TABLE_NAMES[9]
					|| tbName == WIA_TABLE_NAMES[13]
					|| tbName == WIA_TABLE_NAMES[14]
					|| tbName == WIA_TABLE_NAMES[16])
			{
				// These tables are read without ORDER BY; every other table except the session
				// table is sorted by ID.
				sql = "SELECT * FROM " + schema + tbName + " WHERE SESSION_ID = " + sid;
			}
			else
			{
				sql = "SELECT * FROM " + schema + tbName + " WHERE SESSION_ID = " + sid + " ORDER BY ID";
			}
			
			Statement stmt = null;
			ResultSet rs = null;
			try
			{
				stmt = con.createStatement();
				rs = stmt.executeQuery(sql);
	
				appendRS(sb, rs);
			}
			catch (SQLException e)
			{
				// A failed query only prints its trace and the loop moves on, so that table
				// appears as a name line with no header or rows.
				e.printStackTrace();
			}
			finally
			{
				close(rs, stmt);
			}
		}
		
		// Example file name: a "Exception_in_X" phase with the "_db2" suffix gives
		// "<timestamp>_Exception_in_X_db2.csv".
		saveResult(sb, phase + append, path);
		
		//dump candidate index here
		sb = new StringBuffer();
		String sql = "SELECT DISTINCT T.CREATOR, T.NAME, I.KEY_COL_NOS, I.TYPE, I.VI_INDEXTYPE, I.LOST_REASON FROM "
		+ schema + "DSN_WIA_INDEXES I, " + schema + "DSN_WIA_TABLES T "
		+ "WHERE T.SESSION_ID = I.SESSION_ID " 
		+ "  AND T.SESSION_ID = ? "
		+ "  AND T.ID = I.TABLE_ID           "
		+ " ORDER BY T.CREATOR, T.NAME, I.TYPE, I.KEY_COL_NOS";
		// Unlike the per-table loop, failures in this query are not caught here; the SQLException
		// reaches the public caller, which discards it.
		PreparedStatement stmt = con.prepareStatement(sql);
		ResultSet rs = null;
		try
		{
			stmt.setInt(1, sid);
			rs = stmt.executeQuery();
			appendRS(sb, rs);
		}
		finally
		{
			close(rs, stmt);
		}
		
		saveResult(sb, phase + "_candidate" + append, path);
	}

	private static void close(ResultSet rs, Statement stmt)
	{
		// Each close is wrapped in its own try, so a failure closing the result set still lets the
		// statement be closed.
		try { if (rs != null) rs.close(); } catch (SQLException e) { }
		try { if (stmt != null) stmt.close(); } catch (SQLException e) { }
	}

	
	/**
	 * @param result
	 * @param phase 
	 * @param pathname
	 * @return the written file name, or "" on failure
	 */
	private static String saveResult(StringBuffer result, String phase, String pathname)
	{
		// The millisecond timestamp at the start of the name separates successive dumps of the
		// same phase in one folder.
		SimpleDateFormat tempDate = new SimpleDateFormat("yy_MM_dd_HH_mm_ss_SSS");   
		String datetime = tempDate.format(new Date());   
		pathname += File.separator + "wiadump" + File.separator;
		// Creates the "wiadump" folder if it is missing. If that fails, the FileOutputStream
		// constructor throws IOException, and the method returns "".
		new File(pathname).mkdirs();
		String fileName = pathname + datetime + "_" + phase + ".csv";
		try
		{
			 OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
			 out.write(result.toString());
			 out.flush();
			 out.close();
			 System.out.println(fileName);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return "";
		}
		
		return fileName;
	}
	
	
	/**
	 * @param rs
	 * 
	 */
	public static void saveRS(ResultSet rs)
	{
		final String  base = "savedRS";
		// This value is the trace directory and is passed as the path argument, so the output is
		// "<trace dir>/wiadump/<timestamp>_savedRS.csv".
		final String  phase =  Tracer.getDefaultTraceFileDirectory();
		StringBuffer sb = new StringBuffer();
		try
		{
			appendRS(sb, rs);
			saveResult(sb, base, phase);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * @param sb
	 * @param rs
	 * @throws SQLException
	 */
	private static void appendRS(StringBuffer sb, ResultSet rs)
			throws SQLException
	{
		
		ResultSetMetaData rsmd = rs.getMetaData();
		for (int i = 1; i <= rsmd.getColumnCount(); i++)
		{
			String name = rsmd.getColumnName(i);
			// Each header name and each value is followed by a comma, so every CSV line ends with
			// a trailing comma before "\r\n".
			sb.append(name + ",");
		}
		sb.append("\r\n");

		while (rs.next())
		{
			for (int i = 1; i <= rsmd.getColumnCount(); i++)
			{
				String val = rs.getString(i);
				if (val == null)
				{
					val = "";
				}
				else
				{
					// Commas, quotes and line breaks are removed so that no value can split a cell
					// or a row in the comma-separated output.
					val = val.replaceAll("[,'\"\n\r]", "");
				}
				// Values starting with "00" get a "0x" prefix, so "00010002" becomes "0x00010002"
				// and its leading zeros stay visible when the file is opened.
				if (val.startsWith("00"))
					val = "0x" + val;
				sb.append(val + ",");
			}
			sb.append("\r\n");
		}
	}
	
}
