package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

public class SQLCollectionFromPackageDGTT implements SQLCollection
{
	private final static String className = "SQLCollectionFromPackageDGTT";

	//rows of the package statements, read by the iterator
	private ResultSet rsForPackageStmtTable;

	//the current connection
	private Connection conn;

	/**
	 * Stays false when conn is null or the mode or version lookup fails.
	 */
	private boolean isV8CM;

	private boolean isV10NFMAbove;
	

	//the callers will load the iterator and loop through the collections.
	private SQL sql = null;

	/**
	 * Reused by every decoder this collection creates.
	 */
	private HashMap<PackageEncoding, String> encodings = new HashMap<PackageEncoding, String>();

	/**
	 * @param resultSet - package statement result set
	 * @param conn
	 */
	public SQLCollectionFromPackageDGTT(ResultSet resultSet, Connection conn)
	{		
		this.rsForPackageStmtTable = resultSet;
		if (conn != null)
		{
			this.conn = conn;

			try
			{
				int mode = ConnectionFactory.getDbMode(conn);
				int version = ConnectionFactory.getDBVersion(conn);

				//check if V8 in a mode below new function mode
				if (version == 8 && mode < 5)
				{
					isV8CM = true;
				}
				isV10NFMAbove = ConnectionFactory.isV10NFMAbove(conn);
				
			}
			catch (OSCSQLException e)
			{
				if (InputConst.isTraceEnabled())
				{
					InputConst.exceptionTraceOnly(e, className, "SQLCollectionFromPackage",
							"Failed to get db version.");
				}
			}

		}
	}

	public SQLIterator iterator()
	{
		//return the iterator for iterating the collection
		return new PackageDGTTDDLIter();
	}

	public int size()
	{
		// Always 0; the count is unknown until the rows are read.
		return 0;
	}

	/**
	 * Closes the package statement result set.
	 */
	public void close()
	{
		try
		{
			if (rsForPackageStmtTable != null && !rsForPackageStmtTable.isClosed())
			{
				rsForPackageStmtTable.close();
			}
		}
		catch (SQLException e)
		{
			if (InputConst.isTraceEnabled())
			{
				InputConst.exceptionTraceOnly(e, className, "close", "Failed to close result set.");
			}
		}
	}

	class PackageDGTTDDLIter implements SQLIterator
	{
		boolean hasMoreRow = false;

		//the last row of the previous sql statement, cached for next cycle
		private PackageStatementElement prevRow;

		public boolean hasNext()
		{
			// Each call reads ahead to the next statement, so calling hasNext twice without next
			// skips a statement.
			buildSQL();

			return hasMoreRow;
		}

		/**
		 * Returns the statement built by the last hasNext call and does not advance the rows.
		 */
		public SQL next()
		{
			return sql;
		}

		private void buildSQL()
		{
			final String methodName = "buildSQL";

			boolean isReadRow = false;

			hasMoreRow = false;

			try
			{
				// A closed result set counts as empty, so after close() only the kept statement
				// can still be returned.
				boolean isEmptyPackageStmtResultSet = rsForPackageStmtTable.isClosed();

				while (!isEmptyPackageStmtResultSet && rsForPackageStmtTable.next())
				{
					isReadRow = true;

					int stmtid = rsForPackageStmtTable.getInt("STMTNO");

					String packageName = rsForPackageStmtTable.getString("NAME");

					if (packageName == null)
					{
						packageName = "";
					}

					String collid = rsForPackageStmtTable.getString("COLLID");
					if (collid == null)
					{
						collid = "";
					}

					int stmt_id = 0;

					Timestamp consistencyToken = rsForPackageStmtTable.getTimestamp("TIMESTAMP");

					//rebuild the timestamp with the microseconds padded to six digits
					String tsString = consistencyToken.toString().substring(0,"yyyy-mm-dd hh:mm:ss.".length());
					String microSec = rsForPackageStmtTable.getString("MICROSEC");
					
					// Left-pads MICROSEC to six digits, so "4500" becomes "004500", appended after
					// the first 20 characters of the timestamp, which end with the dot.
					microSec = "000000".substring(0, 6 - microSec.length()) + microSec;
					tsString += microSec;
					
					consistencyToken = Timestamp.valueOf(tsString);

					String version = rsForPackageStmtTable.getString("VERSION");
					
					int sectno = rsForPackageStmtTable.getInt("SECTNO");
					//add sectno_i as key
					int sectnoI = rsForPackageStmtTable.getInt("SECTNOI");

					int seqno = rsForPackageStmtTable.getInt("SEQNO");

					String text = null;

					// The statement text is read only at V10 NFM or above; below that,
					// constuctNewSQL decodes it.
					if (isV10NFMAbove)
					{
						text = rsForPackageStmtTable.getString("STATEMENT").toString();
					}
					String hexText = rsForPackageStmtTable.getString("HEXTEXT");
					String tlength = rsForPackageStmtTable.getString("TLENGTH");
					int tlength_int;
					try
					{
						//TLENGTH is a hex string; an unparsable value gives -1
						tlength_int = Integer.parseInt(tlength, 16);

						if (InputConst.isTraceEnabled())
						{
							InputConst.traceOnly(className, methodName,
									"The length of the stmt:" + tlength);
						}
					}
					catch (NumberFormatException ne)
					{
						tlength_int = -1;
					}

					PackageStatementElement row = new PackageStatementElement(stmtid, 0, sectno,
							sectnoI, 0, packageName, 0, 0, text, collid, "", "", consistencyToken,
							"", "", version, seqno, tlength_int, "", "", "", "", "", "", "", "", "");

					row.setHexText(hexText);

					//set stmt_id
					row.setStmt_id(stmt_id);

					// Rows of one statement are consecutive. A statement is emitted only when the
					// first row of the next one arrives, and that row is kept for the next call.
					if (prevRow == null)
					{
						prevRow = row;
						continue;
					}
					else if (!SQLCollectionFromPackage.isRecordForSameQuery(prevRow, row))
					{
						sql = constuctNewSQL(prevRow);

						prevRow = row;

						hasMoreRow = true;
						break;

					}
					else
					{
						// A row with the same seqno as the kept row adds no hex text.
						if (seqno != prevRow.getSeqno())
						{
							prevRow.appendHexText(hexText);
						}
					}
				}

				// No statement was emitted in this call, so the result set is used up and the last
				// kept statement is emitted once. Clearing prevRow makes the following call return
				// false.
				if (!hasMoreRow && prevRow != null)
				{
					sql = constuctNewSQL(prevRow);

					//set prevRow to null, it the last statement
		            prevRow =null;
					hasMoreRow = true;

				}
			}			
			catch (UnsupportedEncodingException uee)
			{
				if (InputConst.isTraceEnabled())
				{
					InputConst
							.exceptionTraceOnly(
									uee,
									className,
									methodName,
									"SQLException occured when getting statements from catalog tables."
											+ "UTF-8 is not supported");
				}

				close();
			}
			catch (SQLException sqlEx)
			{
				if (InputConst.isTraceEnabled())
				{
					InputConst.exceptionTraceOnly(sqlEx, className, methodName,
							"SQLException occured when getting statements from catalog tables.");
				}

				close();

				hasMoreRow = false;
			}

		}
	}

	/**
	 * @param prevRow
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private SQL constuctNewSQL(PackageStatementElement prevRow) throws UnsupportedEncodingException
	{
		HashMap<String, Object> sqlAttr = new HashMap<String, Object>();
		sqlAttr.put("TEXTLENGTH", new Integer(prevRow.getLength()));

		SQL createdSQL;
			createdSQL = SQLManager.create(prevRow.getSqlText(), sqlAttr);

			//call the SQLTextDecoder to set the encoding and ccsid
			if (!isV10NFMAbove)				
			{
				PackageSQLTextDecoder packageSQLDecoder = new PackageSQLTextDecoder(createdSQL, isV8CM,
						conn, prevRow, encodings);

				packageSQLDecoder.decode();
			}

		return createdSQL;
	}
}
