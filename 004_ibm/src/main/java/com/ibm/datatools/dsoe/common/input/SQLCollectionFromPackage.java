package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Objects of this class represent an {@link SQL} collection. This collection is able to pop {@link SQL}
 * objects out. It is created from a {@link ResultSet} object which contains records of package
 * statements. It implements {@link #iterator()} which is able to return an {@link SQLIterator}.
 *
 */
public class SQLCollectionFromPackage implements SQLCollection
{
	/**
	 * Holds the first row of the statement still open when the previous batch stopped at 20
	 * statements. The next batch resumes with it as the pending statement.
	 */
	private PackageStatementElement prev_PackEle_last_fetch = null;
	// class name for logging
	private final String className = this.getClass().getName();

	// The statements are actually put into this list object.
	private List sqlList;

	// The result set on which the SQL collection is based. It is set to null when this collection
	// is closed.
	private java.sql.ResultSet rsForPackageStmtTable;

	// The SQL executor which is responsible for executing SQL statements and get the results. When
	// this collection has been closed, this variable is set to null
	private SQLExecutor sqlExecutor;
	/**
	 * When non-empty, only rows with EXPLAIN = 'Y' that have cost data are kept, and all other
	 * rows are skipped.
	 */
	private String plan_tablePredicate = null;

	// indicate if the underlying result set is closed.
	// This status is set to false when this collection is created with a result set. It is set to
	// true when the method close() is invoked.
	private boolean isResultSetClosed;

	// indicate if there are more rows available in the associated result set
	// This status is set to true when this collection is created with a result set. It is set to
	// false when the last row has been read from the associated result set.
	private boolean hasMoreRows;

	private Connection conn = null;

	/**
	 * These flags stay false if the version probe fails, which selects the pre-V10 path: hex text
	 * is decoded, and STMT_ID and STATEMENT are not read.
	 */
	private boolean isV8CM = false;

	private boolean isV10NFMAbove = false;

	private boolean isV11NFMAbove = false;

	/**
	 * One map is shared by every PackageSQLTextDecoder this collection creates, so its contents
	 * last across statements and batches.
	 */
	private HashMap<PackageEncoding, String> encodings = new HashMap<PackageEncoding, String>();

	/**
	 * Constructor of SQLCollectionFromPackage
	 * 
	 * @param rs
	 *            The result set of package statements on which the SQL collection is based.
	 * @param sqlExecutor
	 *            The SQL executor, which is created and passed from the caller. It is used to execute
	 *            SQL statements and provides a {@link ResultSet} object to
	 *            {@link SQLCollectionFromPackage}
	 * @param plan_predicate
	 *            The plan table predicate; when not empty, statements without cost are skipped.
	 * @param connection
	 *            The database connection.
	 */

	public SQLCollectionFromPackage(ResultSet rs, SQLExecutor sqlExecutor, String plan_predicate, Connection connection)
	{
		if (rs != null)
		{
			this.rsForPackageStmtTable = rs;
			this.isResultSetClosed = false;
			this.hasMoreRows = true;
		}
		else
		// when rs given is null, disable the lazy mode, set it as list empty mode.
		{
			this.isResultSetClosed = true;
			this.hasMoreRows = false;
			prev_PackEle_last_fetch = null;
		}

		if (sqlExecutor != null)
		{
			this.sqlExecutor = sqlExecutor;
		}
		this.plan_tablePredicate = plan_predicate;

		if (connection != null)
		{
			conn = connection;
			// update version
			try
			{
				int dbMode = ConnectionFactory.getDbMode(conn);
				int dbVersion = ConnectionFactory.getDBVersion(conn);
				// Set only for version 8 with a mode below 5; it is passed to the text decoder.
				if (dbVersion == 8 && dbMode < 5)
				{
					isV8CM = true;
				}
				isV10NFMAbove = ConnectionFactory.isV10NFMAbove(conn);
				// check if V11NFM or above
				isV11NFMAbove = ConnectionFactory.isV11NFMAbove(conn);

			}
			catch (OSCSQLException e)
			{
				if (InputConst.isTraceEnabled())
					InputConst.exceptionTraceOnly(e, className, "SQLCollectionFromPackage", "Failed to get db version.");
			}

		}

		sqlList = new ArrayList<SQL>();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.SQLCollection#iterator()
	 */
	@Override
	public SQLIterator iterator()
	{
		String methodName = "SQLIterator iterator()";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to get the iterator of the SQL collection.");

		SQLIterator sqlItr = null;

		// Without a result set or after close(), this gives a plain iterator over cached
		// statements. Otherwise it gives a new lazy iterator that shares sqlList with any others.
		if (this.isResultSetClosed)
		{
			if (this.sqlList != null)
				sqlItr = new SQLItr(this.sqlList.iterator());
			else
				sqlItr = null;
		}
		else
		{
			// Create SQL Iterator
			if (!isResultSetClosed)
				sqlItr = this.new PackageRSItr();
			else
				sqlItr = null;
		}

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to get the iterator of the SQL collection.");

		return sqlItr;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.SQLCollection#size()
	 */
	@Override
	public int size()
	{
		// Return the number of stmts.
		// The value returned is only the number of stmts that have been read out from
		// table. which
		// is accessed sequentially for one time. So this value is only returned for informational
		// purpose.
		int size = 0;

		if (this.sqlList != null)
			size = this.sqlList.size();

		return size;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.input.SQLCollection#close()
	 */
	@Override
	public void close()
	{
		String methodName = "void close()";

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to close the result set.");

		// Need to close the sql executor so that to release the resources held by
		// it.
		SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

		sqlExecutor = null;

		// Only the reference is dropped; the result set is not closed here.
		this.rsForPackageStmtTable = null;

		this.isResultSetClosed = true;

		this.hasMoreRows = false;

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set.");
	}

	/**
	 * An inner class whose objects represents an {@link SQLIterator}. It is an iterator for package
	 * SQLs
	 *
	 */
	class PackageRSItr implements SQLIterator
	{
		// An index which indicates the index number of the SQL object
		// in the sqlList. It is incremented by 1 one when each time next() is invoked.
		// It always points the last visited element.
		private int index = -1;

		@Override
		public boolean hasNext()
		{
			boolean hasNextStmt;

			// If the index is less than size(), returns true, else find out if there
			// are more rows in the result set.
			if (this.index + 1 < sqlList.size())
				hasNextStmt = true;
			else
				hasNextStmt = false;

			// Retrieve stmts from result set, as soon as the sqlList doesn't contain the
			// statement whose index is one more than the given index when this method is
			// invoked
			if (!hasNextStmt)
			{
				int currentSize = size();

				int newSize = currentSize;

				// The process of retrieving stmts from the result set will be repeated,
				// when there are more
				// rows in the result set and no sqlItem has been read in from the result
				// set yet. If there are
				// no more rows in the result set or sqlitem(s) have been read in from
				// the result set, this
				// while block is exited.
				while (hasMoreRows && !isResultSetClosed && currentSize == newSize)
				{
					// Each call completes up to 20 statements, and a false result ends all later
					// fetching.
					hasMoreRows = getStatementsFromPackage();

					// Update the size of the sqlList.
					newSize = size();
				}
			}

			// If the index is less than size(), returns true, else return false so as to
			// keep
			// consistant with the Iterator's hasNext().
			if (this.index + 1 < sqlList.size())
				hasNextStmt = true;
			else
				hasNextStmt = false;

			return hasNextStmt;
		}

		@Override
		public SQL next()
		{
			// This does not fetch, so hasNext() must be called first. Otherwise ArrayList.get
			// throws IndexOutOfBoundsException.
			this.index++;

			return (SQL) sqlList.get(this.index);
		}
	}

	private void constuctNewSQL(PackageStatementElement element) throws UnsupportedEncodingException
	{
		HashMap<String, Object> sqlAttr = new HashMap<String, Object>();
		sqlAttr.put("STMTNO", new Integer(element.getStmtNO()));
		sqlAttr.put("STMTNOI", new Integer(element.getStmtNOI()));
		sqlAttr.put("SECTNO", new Integer(element.getSectNo()));
		sqlAttr.put("SECTNOI", new Integer(element.getSectNoI()));
		sqlAttr.put("QUERYNO", new Integer(element.getQueryno()));
		sqlAttr.put("NAME", element.getPackageName());
		sqlAttr.put("PROCMS", new Integer(element.getCostInMillisec()));
		sqlAttr.put("PROCSU", new Integer(element.getCostInServUnits()));
		sqlAttr.put("COLLID", element.getCollid());
		sqlAttr.put("OWNER", element.getOwner());
		sqlAttr.put("QUALIFIER", element.getQualifier());
		sqlAttr.put("VERSION", element.getVersion());
		sqlAttr.put("BINDTIME", element.getBindTime());
		sqlAttr.put("ISOLATION", element.getIsolation());
		sqlAttr.put("DEFERPREP", element.getDeferPrep());
		sqlAttr.put("DEGREE", element.getDegree());
		sqlAttr.put("DYNAMICRULES", element.getDynamicRules());
		sqlAttr.put("PATHSCHEMAS", element.getPathSchemas());
		sqlAttr.put("GROUP_MEMBER", element.getGroupMember());
		sqlAttr.put("SOURCE", "PACKAGE");
		sqlAttr.put("EXPLAIN", element.getExplain());
		sqlAttr.put("EXPLAINABLE", element.getExplainable());
		sqlAttr.put("HEXTEXT", element.getHexText());
		sqlAttr.put("TEXTLENGTH", new Integer(element.getLength()));
		sqlAttr.put("STMT_ID", new Integer(element.getStmt_id()));
		sqlAttr.put("VALID", element.getValid());
		sqlAttr.put("OPERATIVE", element.getOperative());
		SQL createdSQL = SQLManager.create(element.getSqlText(), sqlAttr);

		// The SQL is added before decoding, so it is already in sqlList if decoding throws.
		this.sqlList.add(createdSQL);
		//only decode below V10 NFM. From V10 NFM, the STATEMENT column is used to get stmt text.
		if (!isV10NFMAbove)
		{
			PackageSQLTextDecoder packageSQLDecoder = new PackageSQLTextDecoder(createdSQL, isV8CM, conn, element,
					encodings);
			packageSQLDecoder.decode();
		}
		if (isV11NFMAbove)
		{
			sqlAttr.put("EXPANSION_REASON", element.getExpansionReason());
			sqlAttr.put("SYSTIMESENSITIVE", element.getSystimeSensitive());
			sqlAttr.put("BUSTIMESENSITIVE", element.getBusitimeSensitive());
			sqlAttr.put("ARCHIVESENSITIVE", element.getArchiveSensitive());
		}
	}

	/**
	 * Convert the rows from the result set to SQL objects, and store them into sqlList. At most 20
	 * statements are completed in one call; the statement being read when the limit is reached is
	 * kept for the next call.
	 * 
	 * @return true, if the end of the statement set has not been reached.
	 * 
	 */
	private boolean getStatementsFromPackage()
	{
		String methodName = "getStatementsFromPackage()";

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName,
					"Began to generate the SQL objects from the result set from packages.");

		// special PackageStatementElement including uncompleted statment
		PackageStatementElement prevRow = null;
		// A statement left open by the previous batch is resumed, so its continuation rows in this
		// batch are appended to it.
		if (this.prev_PackEle_last_fetch != null)
			prevRow = this.prev_PackEle_last_fetch;

		int tlength_int = 0;
		String tlength = "";
		int numberOfStmts = 0;

		boolean hasMoreRow = false;

		int procms_int = 0;
		int procsu_int = 0;

		try
		{
			while (!isResultSetClosed && rsForPackageStmtTable.next())
			{
				//read each row

				String owner = "", explain = "", explainable = "";
				int stmtno = -1, sectno = -1, sectnoI = -1, stmtnoI = -1, queryno = -1;
				Timestamp timestamp;
				int seqno = -1;
				String packageName = "";
				String isolation = "", degree = "", deferPrep = "", version = "", collid = "", dynamicRules = "";

				explain = rsForPackageStmtTable.getString("EXPLAIN");
				explainable = rsForPackageStmtTable.getString("EXPLAINABLE");

				stmtno = rsForPackageStmtTable.getInt("STMTNO");
				queryno = rsForPackageStmtTable.getInt("QUERYNO");

				owner = rsForPackageStmtTable.getString("OWNER");
				packageName = rsForPackageStmtTable.getString("NAME");
				if (packageName == null)
					packageName = "";

				collid = rsForPackageStmtTable.getString("COLLID");
				if (collid == null)
					collid = "";

				int stmt_id = 0;
				if (isV10NFMAbove)
				{
					stmt_id = rsForPackageStmtTable.getInt("STMT_ID");
				}

				timestamp = rsForPackageStmtTable.getTimestamp("TIMESTAMP");
				// Timestamp.toString() gives yyyy-mm-dd hh:mm:ss.fffffffff. The first 20
				// characters keep everything up to and including the dot. A null TIMESTAMP throws
				// NullPointerException.
				String tsString = timestamp.toString().substring(0, 20);
				//get microsecond and concat with timestamp
				String microSec = rsForPackageStmtTable.getString("MICROSEC");
				// MICROSEC is left-padded to six digits, so '42' becomes '000042' and the
				// timestamp gets microsecond precision. A null value or one longer than six
				// characters throws.
				microSec = "000000".substring(0, 6 - microSec.length()) + microSec;
				tsString += microSec;
				timestamp = Timestamp.valueOf(tsString);

				version = rsForPackageStmtTable.getString("VERSION");

				sectno = rsForPackageStmtTable.getInt("SECTNO");
				sectnoI = rsForPackageStmtTable.getInt("SECTNOI");
				stmtnoI = rsForPackageStmtTable.getInt("STMTNOI");
				seqno = rsForPackageStmtTable.getInt("SEQNO");

				String hexText = rsForPackageStmtTable.getString("HEXTEXT");//only hex
				String text = null;
				if (isV10NFMAbove)
				{
					// From V10 NFM the text comes from STATEMENT, which must be non-null here.
					// Below that, text stays null and is decoded later from the hex.
					text = rsForPackageStmtTable.getString("STATEMENT").toString();
				}

				String qualifier;
				qualifier = rsForPackageStmtTable.getString("QUALIFIER");

				char encoding = 'N';

				isolation = rsForPackageStmtTable.getString("ISOLATION");
				deferPrep = rsForPackageStmtTable.getString("DEFERPREP");
				degree = rsForPackageStmtTable.getString("DEGREE");
				dynamicRules = rsForPackageStmtTable.getString("DYNAMICRULES");
				String pathSchemas = rsForPackageStmtTable.getString("PATHSCHEMAS");
				String group_member = rsForPackageStmtTable.getString("GROUP_MEMBER");
				String valid = rsForPackageStmtTable.getString("VALID");
				String operative = rsForPackageStmtTable.getString("OPERATIVE");
				String expansionReason = null;
				String systimeSensitive = null;
				String busitimeSensitive = null;
				String archiveSensitive = null;
				if (isV11NFMAbove)
				{
					// These V11 columns must be non-null, because toString() is called on them.
					expansionReason = rsForPackageStmtTable.getString("EXPANSION_REASON").toString();
					systimeSensitive = rsForPackageStmtTable.getString("SYSTIMESENSITIVE").toString();
					busitimeSensitive = rsForPackageStmtTable.getString("BUSTIMESENSITIVE").toString();
					archiveSensitive = rsForPackageStmtTable.getString("ARCHIVESENSITIVE").toString();
				}
				// create PackageStatementElement with tlength
				tlength = rsForPackageStmtTable.getString("TLENGTH");
				try
				{
					// TLENGTH is hexadecimal, so '1A' gives 26. A null or non-hex value gives -1.
					tlength_int = Integer.parseInt(tlength, 16);
					if (InputConst.isTraceEnabled())
						InputConst.traceOnly(className, methodName, "The length of the stmt:" + tlength);

				}
				catch (NumberFormatException e)
				{
					tlength_int = -1;
				}

				// Both costs start at 0 and are set below.
				PackageStatementElement element = new PackageStatementElement(stmtno, stmtnoI, sectno, sectnoI, queryno, packageName, 0,
						0, text, collid, owner, qualifier, timestamp, explain, explainable, version, seqno, tlength_int, isolation,
						deferPrep, degree, dynamicRules, pathSchemas, group_member, valid, operative, expansionReason);
				element.setEncoding(encoding);
				element.setHexText(hexText);
				element.setStmt_id(stmt_id);
				if (isV11NFMAbove)
				{
					element.setSystimeSensitive(systimeSensitive);
					element.setBusitimeSensitive(busitimeSensitive);
					element.setArchiveSensitive(archiveSensitive);
				}

				procms_int = 0;
				procsu_int = 0;
				// EXPLAIN must be non-null. Cost is looked up only for the first row of a
				// statement. Continuation rows keep 0, because only their hex text is used.
				if (explain.equalsIgnoreCase("Y") == true)
				{
					boolean newQuery = !isRecordForSameQuery(prevRow, element);
					if (newQuery)
					{
						int expqueryno;
						// A QUERYNO of -1 falls back to the statement number for the cost lookup.
						if (queryno == -1)
						{
							expqueryno = stmtno;
						}
						else
						{
							expqueryno = queryno;
						}

						Integer[] cost = SQLCollectionGenerator.getCostInfoFromzPackStmtCostHash(conn, owner, collid, packageName,
								timestamp.toString(), expqueryno);
						if (cost != null)
						{
							procms_int = cost[0];
							procsu_int = cost[1];
						}
						else if (this.plan_tablePredicate != null && this.plan_tablePredicate.length() > 0)
						{//if explain=Y and plan table is provided
							// The row is skipped before it can become the pending statement. Each
							// further row of the same statement is again a new query compared with
							// prevRow, so it is skipped too.
							continue;// cost is null means plan table does not have this query. skip it
						}
						else
						{//if explain=Y but no plan table is provided, set the cost to 0
							procms_int = 0;
							procsu_int = 0;
						}
					}
				}
				else
				{
					if (this.plan_tablePredicate != null && this.plan_tablePredicate.length() > 0)
					{
						continue;//if explain=N and plan table is provided, skip the row
					}
				}
				element.setCostInMillisec(procms_int);
				element.setCostInServUnits(procsu_int);

				// A statement is complete only when a row of a different statement arrives. Only
				// adjacent rows are merged, so the rows of one statement must arrive consecutively
				// and in SEQNO order.
				if (prevRow == null)//record the first row
				{
					prevRow = element;
				}
				else if (isRecordForSameQuery(prevRow, element)) // continued row of the same statement
				{
					if (seqno != prevRow.getSeqno())
						prevRow.appendHexText(hexText);//rows with the seqno of the first row are not appended
				}
				else
				//new statement
				{
					//the previous statement has been completed
					constuctNewSQL(prevRow);
					prevRow = element;
					numberOfStmts++;

					//only after knowing new statement, we can claim there is a previous statment to process.

					if (numberOfStmts >= 20)
					{
						// The row that proved the 20th statement complete starts the next batch.
						// numberOfStmts is then exactly 20, which the check below relies on.
						this.prev_PackEle_last_fetch = prevRow;
						break;//stop fetching once 20 statements are completed; the last row is carried into the next fetch
					}

				}

			}
		}
		catch (java.io.UnsupportedEncodingException uee)
		{
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(uee, className, methodName,
						"SQLException occured when getting statements from catalog tables.UTF-8 is not supported");

			// Closing stops further fetching, but the pending statement is still emitted below.
			close();
		}
		catch (SQLException sqlEx)
		{
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(sqlEx, className, methodName,
						"SQLException occured when getting statements from catalog tables.");

			// Closing stops further fetching, but the pending statement is still emitted below.
			close();
		}

		// If the number of sql fetched from the result set reaches 20, the end of the result set is
		// not reached now.
		if (numberOfStmts == 20)
			hasMoreRow = true;//intermediate fetch round
		else
		{
			// On end of data, failure or close, the pending statement is emitted. Even a batch
			// that reads no new rows completes a statement carried from the previous batch.
			if (prevRow != null)
				try
				{
					constuctNewSQL(prevRow);//make the last statement available
				}
				catch (java.io.UnsupportedEncodingException uee)
				{
					if (InputConst.isTraceEnabled())
						InputConst.exceptionTraceOnly(uee, className, methodName,
								"SQLException occured when getting statements from catalog tables.UTF-8 is not supported");

					close();
				}
			hasMoreRow = false;//last batch processed
		}

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName,
					"Succeeded to generate the SQL objects from the result set from packages.");

		return hasMoreRow;

	}

	/**
	 * Test if two PackageStatementElement are records of the same package statement, i.e. they have
	 * the same bind time, collection, package name, version, statement number and section numbers.
	 * 
	 * @param prevRow
	 *            the previous row
	 * @param currentRow
	 *            the current row
	 * @return true, if both rows belong to the same statement
	 */
	public static boolean isRecordForSameQuery(PackageStatementElement prevRow, PackageStatementElement currentRow)
	{
		if (prevRow == null)
			return false;// no previous row

		if (currentRow == null)
			return false;//no current row

		// A null bind time on either row counts as a different statement. Names compare ignoring
		// case, and bind times compare by their string form.
		boolean result = (prevRow.getBindTime() != null && currentRow.getBindTime() != null)
				&& (prevRow.getBindTime().toString().equalsIgnoreCase(currentRow.getBindTime().toString())
						&& prevRow.getCollid().equalsIgnoreCase(currentRow.getCollid())
						&& prevRow.getPackageName().equalsIgnoreCase(currentRow.getPackageName())
						&& prevRow.getVersion().equalsIgnoreCase(currentRow.getVersion())
						&& prevRow.getStmtNO() == currentRow.getStmtNO() && prevRow.getSectNo() == currentRow.getSectNo()
						&& prevRow.getSectNoI() == currentRow.getSectNoI());
		return result;

	}
}
