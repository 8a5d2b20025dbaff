/*
 * Turns rows of an application-source result set into a lazily filled list of SQL objects. While
 * the result set is open, iterator() returns ApplicationSourceRSIterator, whose hasNext calls
 * fetchStatements when it reaches the end of the list. fetchStatements joins consecutive rows of
 * one statement into an ApplsrcElement and passes each finished element to createAnSQL.
 * createAnSQL builds the SQL, decodes hex text for the static view, and keeps it only if its text
 * starts with a captured prefix. A fetch stops after 20 kept statements and carries the unfinished
 * element over to the next call. Package encodings are looked up through the connection and cached
 * in a map shared with decodeHexStmt.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds two views of the same data: sqlList, which grows as rows are consumed, and the live result
 * set, which is read only forward. Iterators created while the result set is open share sqlList,
 * so each new iterator starts again at the first statement already fetched.
 */
public class SQLCollectionFromApplsrc  implements SQLCollection 
{	
	public static final String className = SQLCollectionFromApplsrc.class.getName();	
	private List<SQL> sqlList;
	private ResultSet rs;
	private SQLExecutor sqlExecutor;
	private Connection conn;	
	private boolean isV10NFM = false;  //indicate if the db is in V10NFM or not	
	private boolean isV8CM = false;  //indicate if the db is in V8CM or not
	private HashMap<PackageEncoding,String> encodings = new HashMap<PackageEncoding,String>(); //stores the encoding of calls made to date keyed by package	
	/**
	 * The element begun when the previous fetchStatements call stopped at 20 statements; the next
	 * call keeps merging rows into it instead of losing it.
	 */
	private ApplsrcElement currentElementLastFetchFromDB = null;
	/**
	 * Records the SQL state of the last SQLException raised while reading a column in
	 * getResultData.
	 */
	private String sqlstate;
	private boolean isStaticSQLView = false;
	//Statement prefixes that are captured; other statements are not included in the SQL collection.
	String[] stmtType4Capture = new String[] {"SELECT ", "UPDATE ", "INSERT ", "INSERT INTO ", "MERGE ", "DELETE ", "WITH ", "VALUES ", "DECLARE "};	
	
	/**
	 * isResultSetClosed decides which iterator iterator() returns; hasMoreRows stops hasNext from
	 * calling fetchStatements again once a fetch finds no further rows.
	 */
	private boolean isResultSetClosed, hasMoreRows;
	
	public static final String APPLSRC_FILTER_INDICATOR = "METRICS.";
	public static String OBJ_TYPE_ALIAS = "A";
	public static String OBJ_TYPE_INDEX = "I";
	public static String OBJ_TYPE_MQT = "M";
	public static String OBJ_TYPE_SYNONYM = "S";
	public static String OBJ_TYPE_TABLE = "T";
	public static String OBJ_TYPE_VIEW = "V";
	public static String OBJ_TYPE_TABLESPACE = "R";
	public static String OBJ_TYPE_DATABASE = "D";
	
	/**
	 * Constructor
	 * @param rs result set with the application source rows
	 * @param sqlExecutor executor released when the collection is closed
	 * @param connection connection used to get the db version and package encodings
	 * @param isStaticSQLView whether the statements come from the static SQL view
	 */
		
	public SQLCollectionFromApplsrc(ResultSet rs, SQLExecutor sqlExecutor, Connection connection, boolean isStaticSQLView)
	{
		// Open the result set		
		if (rs != null)
		{
			// A non-null result set starts the collection in lazy mode; with null it starts closed
			// and iterator() walks the empty sqlList.
			this.rs = rs;
			isResultSetClosed = false;
			hasMoreRows = true;
		}
		else
		{			
			isResultSetClosed = true;
			hasMoreRows = false;	
		}
		if ( sqlExecutor != null)
		{
			this.sqlExecutor = sqlExecutor;
		}
		if (connection != null)
		{
			this.conn = connection;
			try {
				// Version 8 with a mode below 5 sets isV8CM. If the lookup throws, both version
				// flags stay false and the failure is only traced.
				int dbMode = ConnectionFactory.getDbMode(conn);
				int dbVersion = ConnectionFactory.getDBVersion(conn);
				if (dbVersion == 8 && dbMode < 5)
					isV8CM = true;
				isV10NFM = ConnectionFactory.isV10NFM(conn);
			}
			catch (OSCSQLException e)
			{
				if (InputConst.isTraceEnabled())
				{					
					InputConst.exceptionTraceOnly(e, className, "SQLCollectionFromApplicationSource", "Failed to get db version.");
				}
			}
		}
		this.isStaticSQLView = isStaticSQLView;
		// Starts empty; statements are added only by createAnSQL during fetches.
		sqlList = new ArrayList<SQL>();		
	}
	
	public void close()
	{
		String methodName = "void close()";
		
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to close the result set.");
		// After close the already fetched statements stay in sqlList, and iterator() switches to a
		// plain list iterator over them.
		SQLExecutorFactory.releaseSQLExecutor(this.sqlExecutor);
		sqlExecutor = null;
		rs = null;
		isResultSetClosed = true;
		hasMoreRows = false;
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set.");
	}
	
	public SQLIterator iterator() 
	{	
		String methodName = "SQLIterator iterator()";
		
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "Began to get the iterator of the SQL collection.");
				
		SQLIterator sqlItr = null;
		
		// Closed, or created without a result set: iterate only what was already collected.
		if (isResultSetClosed)
		{
			if (sqlList != null)
				sqlItr = new SQLItr(sqlList.iterator());
			else 
			{
				sqlItr = null;
			}
			
		} 
				
		else if (!isResultSetClosed)
		{
			// Open result set: the iterator fetches more rows on demand.
			sqlItr = new ApplicationSourceRSIterator();			
		}						
		else
		{
			sqlItr = null;
		}
		
		
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.exitLogTrace(className, methodName, "Succeeded to get the iterator of the SQL collection.");
		return sqlItr;
	}
	
	/**
	 * Return number of SQL
	 * @return Number of the SQL in the collection
	 */	
	
	public int size()
	{
		// Counts only statements fetched so far, not rows still unread in the result set.
		int size = 0;
		
		if (sqlList != null)
		{
			size = sqlList.size();
		}		
		
		return size;
		
	}			

	/**
	 * Index-based cursor over the shared sqlList that grows the list from the result set when it
	 * runs out.
	 */
	class ApplicationSourceRSIterator implements SQLIterator
	{
		/**
		 * Starts before the first element, so next() first returns index 0.
		 */
		private int index =  -1;	

		
		public boolean hasNext() {
			boolean hasNextStmt;
			if (this.index+1 < sqlList.size())
				hasNextStmt = true;
			else
				hasNextStmt = false;
			
			// If the current stmt is the last stmt in the list, try to get the following stmts
			if (!hasNextStmt)
			{
				// Keeps fetching until the list grows or the result set has no more rows. A fetch
				// that adds nothing with rows left would otherwise end the iteration too early.
				int currentSize = size();
				int newSize = currentSize;
				
				while (hasMoreRows && !isResultSetClosed && (currentSize == newSize))
				{
					hasMoreRows  = fetchStatements();
					newSize = size();
				}
				
			}
			
			// Checked again because the fetch above may have added statements.
			if (this.index+1 < sqlList.size())
				hasNextStmt = true;
			else
				hasNextStmt = false;
			
			return hasNextStmt;
		}

		public SQL next() {
			
			// No bounds check: calling next() without a true hasNext() makes List.get throw
			// IndexOutOfBoundsException.
			this.index ++;			
			return sqlList.get(this.index);
		}				
		
	}		
	
	/**
	 * Reads statements from the application source result set and adds the
	 * capturable ones to the SQL list, stopping after 20 valid statements.
	 * @return true if 20 statements were read and more rows may remain
	 */
	private boolean fetchStatements()
	{
		String methodName="fetchStatements()";
		if (InputConst.isTraceEnabled())
		{
			InputConst.entryTraceOnly(className, methodName, "Began to generate the SQL objects from the result set from generic application source.");
		}	
		
		ApplsrcElement currentSQL = null;
		ApplsrcElement prevSQL = null;
			
		ResultSetMetaData metaInfo = null;
		int numOfColumns = 0;
		boolean isSQLValid = false;	
		
		// Resume with the element left open by the previous call, so its remaining text rows are
		// still merged into it.
		if (currentElementLastFetchFromDB != null){
			prevSQL = currentElementLastFetchFromDB;
		}
		
		int numberOfStmts = 0;
		boolean hasMoreRow = false;
		try {
			// Columns are read from the metadata once; the same column set is used for every row.
			if (rs != null && (!this.isResultSetClosed))
			{
				metaInfo = rs.getMetaData();
				numOfColumns = metaInfo.getColumnCount();
			}				
						
			// These values live outside the row loop. A column missing from the result set keeps
			// its default here, for example -1 for sectnoi, and that default then blocks merging
			// below.
			String db2_subsystem = "";
			Timestamp start_interval = null, end_interval = null;
			String planname = ""; 
			String pkgname = "";
			String collid = "";
			String contoken = "";
			long sectnoi = -1;
			long stmtnoi = -1;
			long stat_exec = -1;
			double stat_cpu = -1, stat_elap = -1, avg_stat_cpu = -1, avg_stat_elap = -1;
			String stmtid = "";
			String metricid = "";
			String sqltext = "";
			int seqno = -1;
			
			
			long stat_gpag = -1;
			double avg_stat_gpag = -1;
			
			String authid = "";
					
			int coltype = -1, i;
			String colname = "";
			String default_schema = "";
			
			Object value = null;
			String hexsqltext = "";
			
			while (!this.isResultSetClosed && rs.next())
			{
				// Columns are matched by name, so their order in the query does not matter;
				// unknown names are ignored.
				for (i = 1; i <= numOfColumns; i ++)
				{
					coltype = metaInfo.getColumnType(i);
					colname = metaInfo.getColumnName(i);
					
					if (colname == null)
						continue;
					
					// getResultData returns INTEGER, SMALLINT and BIGINT columns as Strings. For
					// example, BIGINT 42 arrives as "42" and goes through the String branches
					// below.
					value = getResultData(rs, i, coltype);
										
					if (colname.equals("DB2_SUBSYSTEM"))
					{
						if (value instanceof String)
							db2_subsystem = (String) value;
						else
							db2_subsystem = "";							
					}
					else if (colname.equals("START_INTERVAL"))
					{
						// A String value is parsed with Timestamp.valueOf, which expects the JDBC
						// escape form; blank strings become null.
						if (value instanceof String && ((String) value).trim().length() > 0)
							start_interval = Timestamp.valueOf((String) value);
						else if (value instanceof Timestamp)
							start_interval = (Timestamp)value;
						else
							start_interval = null;
					}
					else if (colname.equals("END_INTERVAL"))
					{
						if (value instanceof String && ((String) value).trim().length() > 0)
							end_interval = Timestamp.valueOf((String) value);
						else if (value instanceof Timestamp)
							end_interval = (Timestamp)value;
						else
							end_interval = null;
					}
					else if (colname.equals("PLNAME"))
					{
						if (value instanceof String)
							planname = (String) value;
						else
							planname = "";
					}
					
					else if (colname.equals("PKGNAME"))
					{
						if (value instanceof String)
							pkgname = (String) value;
						else
							pkgname = "";
					}
					else if (colname.equals("COLLID"))
					{
						if (value instanceof String)
							collid = (String) value;
						else
							collid = "";
					}
					else if (colname.equals("CONTOKEN"))
					{
						// Consistency Token is kept as a String
						if (value instanceof String)
							contoken = (String)value;
						else if (value instanceof Timestamp)
							contoken = ((Timestamp)value).toString();
						else if (value instanceof Long || value instanceof Integer || value instanceof Short)
						{
							// If the consistence token is in BIGINT format
							contoken = ((Long)value).toString();
						}
						else if (value instanceof byte[]){
							// Binary tokens become uppercase hex, for example bytes 0x1A,0xFF give
							// "1AFF".
							contoken = convertByteArrayToHexString((byte[])value);
						}
						else
							contoken = "";
					}
					else if (colname.equals("SECTNOI"))
					{
						// The String is parsed as an int and then widened to long.
						if (value instanceof String)
							sectnoi = Integer.valueOf((String) value );
						else if (value instanceof Long || value instanceof Integer || value instanceof Short)
							sectnoi = ((Long)value);	
						else
							sectnoi = -1;
					}
					else if (colname.equals("STMTNOI"))
					{
						if (value instanceof String)
							stmtnoi = Integer.valueOf((String) value );
						else if (value instanceof Long || value instanceof Integer || value instanceof Short)
							stmtnoi = ((Long)value);	
						else
							stmtnoi = -1;
					}
					else if (colname.equals("STAT_EXEC") || colname.equals("STAT_EXECB"))
					{
						// Both column names fill the same value; if both are present, the later
						// column in the metadata wins.
						if (value instanceof String)
						{
							stat_exec = Long.valueOf((String) value ).longValue();
						}
						else if (value instanceof Long || value instanceof Integer || value instanceof Short)
						{
							stat_exec = ((Long)value).longValue();							
						}
						else
							stat_exec = -1;						
						
					}
					else if (colname.equals("STAT_CPU"))
					{
						if (value instanceof String)
						{
							stat_cpu = Double.valueOf((String) value);							
						}
						else if (value instanceof Double)
						{
							stat_cpu = ((Double)value).doubleValue();							
						}
						else if (value instanceof Long || value instanceof Integer || value instanceof Short)
							stat_cpu = ((Long)value);	
						else
							stat_cpu = -1;
					}
					else if (colname.equals("STAT_ELAP"))
					{
						if (value instanceof String)
						{
							stat_elap = Double.valueOf((String) value);
						}	
						else if (value instanceof Double)
						{
							stat_elap = ((Double)value).doubleValue();							
						}
						else if (value instanceof Long || value instanceof Integer || value instanceof Short)
							stat_elap = ((Long)value);	
						else
							stat_elap = -1;
					}
					else if (colname.equals("AVG_STAT_CPU"))
					{
						if (value instanceof String)
						{
							avg_stat_cpu = Double.valueOf((String) value);
						}
						else if (value instanceof Double)
						{
							avg_stat_cpu = ((Double)value).doubleValue();		
						}
						else if (value instanceof Long || value instanceof Integer || value instanceof Short)
							avg_stat_cpu = ((Long)value);
						else
							avg_stat_cpu = -1;
					}
					else if (colname.equals("AVG_STAT_ELAP"))
					{
						if (value instanceof String)
						{
							avg_stat_elap = Double.valueOf((String) value);
						}
						else if (value instanceof Double)
						{
							avg_stat_elap = ((Double)value).doubleValue();
						}
						else if (value instanceof Long || value instanceof Integer || value instanceof Short)
							avg_stat_elap = ((Long)value);
						else
							avg_stat_elap = -1;
					}
					else if (colname.equals("STMTID"))
					{
						if (value instanceof Long || value instanceof Integer )
						{
							stmtid = ((Long)value).toString(); 
						}
						else if (value instanceof byte[]){
							stmtid = convertByteArrayToHexString((byte[])value);
						}
						else if (value instanceof String)
							stmtid = (String) value;
						else
							stmtid = "";
					}
					else if (colname.equals("METRICID"))
					{
						if (value instanceof Long || value instanceof Integer)
						{
							metricid = ((Long)value).toString();
						}
						else if (value instanceof byte[]){
							metricid = convertByteArrayToHexString((byte[])value);
						}
						else if (value instanceof String)
						{
							metricid = (String) value;
						}
						else
							metricid = "";
					}
					else if (colname.equals("STMT_TEXT"))
					{
						// Reset for every row so a hex text from an earlier row is not decoded
						// again for this one.
						hexsqltext = "";
						if (value instanceof String)
						{
							sqltext = (String) value;
						}
						else if (value instanceof byte[])
						{
							// HEX String
							hexsqltext = convertByteArrayToHexString(((byte[])value));
							sqltext = "";
						}						
						else
							sqltext = "";
					}
					else if (colname.equals("SEQNO"))
					{
						if (value instanceof String)
						{
							seqno = Integer.valueOf((String) value).intValue();
						}
						else if (value instanceof Long || value instanceof Integer || value instanceof Short)
							seqno = (Integer)value;
						else
							seqno = -1;
					}
					else if (colname.equals("STAT_GPAG") || colname.equals("STAT_GPAGB"))
					{
						if (value instanceof String)
						{
							stat_gpag = Long.valueOf((String) value).longValue();
						}
						else if (value instanceof Long || value instanceof Integer || value instanceof Short)
							stat_gpag = (Long)value;
						else
							stat_gpag = -1;
					}
					else if (colname.equals("AVG_STAT_GPAG"))
					{
						if (value instanceof String)
						{
							avg_stat_gpag = Double.valueOf((String) value).doubleValue();
						}
						else if (value instanceof Double)
						{
							avg_stat_gpag = ((Double)value).doubleValue();
						}
						else if (value instanceof Long || value instanceof Integer || value instanceof Short)
							avg_stat_gpag = ((Long)value);
						else
							avg_stat_gpag = -1;
					}
					else if (colname.equals("PRIMAUTH"))
					{
						if (value instanceof String)
						{
							authid = (String) value;
						}
						else
							authid = "";
					}
					else if (colname.equals("DEFAULT_SCHEMA"))
					{
						if (value instanceof String)
						{
							default_schema = (String) value;
						}
						else
							default_schema = "";
					}
				}
					
				// Parse and decode the stmt_text
				if (sqltext.equals("") && (!hexsqltext.equals("")))
				{
					// Only binary text was read for this row, so decode it with the package's
					// encoding.
					sqltext = decodeHexStmt(collid, pkgname, hexsqltext);
				}
				
				// Split the SQL from the RS into SQL objects
				if (prevSQL == null)
				{
					currentSQL = new ApplsrcElement(db2_subsystem, start_interval, end_interval, planname, pkgname, collid, contoken, 
							sectnoi, stmtnoi, stat_exec, stat_cpu, stat_elap, avg_stat_cpu, avg_stat_elap, stmtid , metricid, sqltext, seqno
							, stat_gpag, avg_stat_gpag, authid, default_schema);
					
					prevSQL = currentSQL;
				}
				else 
				{					
					// A row of the same statement with another sequence number continues its text
					if (!db2_subsystem.equals("") && prevSQL.getDb2_subsystem().equalsIgnoreCase(db2_subsystem) &&
							String.valueOf(prevSQL.getStart_interval()).equalsIgnoreCase(String.valueOf(start_interval)) &&
							String.valueOf(prevSQL.getEnd_interval()).equalsIgnoreCase(String.valueOf(end_interval)) &&
							!contoken.equals("") && prevSQL.getContoken().equalsIgnoreCase(contoken )&& 
							!pkgname.equals("") && prevSQL.getPkgname().equalsIgnoreCase(pkgname)
							&& (sectnoi != -1) && prevSQL.getSectnoi() == sectnoi
							&& (stmtnoi != -1) && prevSQL.getStmtnoi() == stmtnoi
							&& !stmtid.equalsIgnoreCase("" ) && prevSQL.getStmtid().equalsIgnoreCase(stmtid)
							&& (seqno != prevSQL.getSeqno()) )
					{
						prevSQL.appendSqltext(sqltext);
					}
					else
					{
						// The row starts another statement, so the pending element is complete and
						// is converted now, before being replaced.
						isSQLValid = createAnSQL(prevSQL);
						
						currentSQL = new ApplsrcElement(db2_subsystem, start_interval, end_interval, planname, pkgname, collid, contoken, 
								sectnoi, stmtnoi, stat_exec, stat_cpu, stat_elap, avg_stat_cpu, avg_stat_elap, stmtid , metricid, sqltext, seqno
								, stat_gpag, avg_stat_gpag, authid, default_schema);
						
						prevSQL = currentSQL;
						if (isSQLValid)
						{
							numberOfStmts ++;
							// After the 20th kept statement, the element just begun is saved for
							// the next call and the loop stops, leaving later rows unread.
							if (numberOfStmts >= 20)
							{							
								currentElementLastFetchFromDB = prevSQL;
								break;
							}
						}
					}
					
				}					
			}			
		}
		catch (SQLException sqlEx)
		{
			// A failure closes the collection, so hasNext stops fetching; statements already added
			// stay in the list.
			sqlEx.printStackTrace();			
			if (InputConst.isTraceEnabled())
			{
				InputConst.exceptionTraceOnly(sqlEx, className, methodName, "SQLException occured when getting statements.");
			}
			
			close();			
		}				
		// Equals 20 only when the loop broke on the limit; then the saved element is flushed by a
		// later call, not here.
		if (numberOfStmts == 20) // a full group was read, more rows may remain
		{					
			hasMoreRow = true;
		}
		else
		{
			// Rows ran out, so the last pending element is converted here. Otherwise its statement
			// would be lost.
			if (prevSQL != null)
			{
				isSQLValid = createAnSQL(prevSQL);
				if (!isSQLValid)
				{
					if (Tracer.isEnabled())
					Tracer.trace(0, className, methodName,"Last statement text is not added to sql list because it is not a tuneable query");
				}
			}	
			hasMoreRow = false;
		}
		
		if (InputConst.isTraceEnabled())
		{
			InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the SQL objects from the result set.");
		}		
		return hasMoreRow;
	}
	/**
	 * Builds an SQL from a finished element, adds it to sqlList if its text starts with a captured
	 * prefix, and returns whether it was added.
	 */
	private boolean createAnSQL(ApplsrcElement element)
	{
		HashMap<String, Object> sqlAttr = new HashMap<String, Object>();
		boolean isSQLValid = false;
		
		sqlAttr.put("SOURCE", "APPLSRC");
		sqlAttr.put("START_INTERVAL", element.getStart_interval());
		sqlAttr.put("END_INTERVAL", element.getEnd_interval());
		sqlAttr.put("DB2_SUBSYSTEM", element.getDb2_subsystem());
		sqlAttr.put("PLNAME", element.getPlanname());
		sqlAttr.put("COLLID", element.getCollid());
		sqlAttr.put("PKGNAME", element.getPkgname());
		// Statement and section numbers are stored under two names each, as are the authid and
		// default schema below, so readers of either name find the value.
		sqlAttr.put("STMTNO", new Long(element.getStmtnoi()));
		sqlAttr.put("STMTNOI", new Long(element.getStmtnoi()));
		sqlAttr.put("SECTNO", new Long(element.getSectnoi()));
		sqlAttr.put("SECTNOI", new Long(element.getSectnoi()));
		sqlAttr.put("SEQNO", new Integer(element.getSeqno()));
		sqlAttr.put("CONTOKEN", element.getContoken());
		sqlAttr.put("AUTHID", element.getAuthid());		
		sqlAttr.put("PRIMAUTH", element.getAuthid());
		sqlAttr.put("DEFAULT_SCHEMA", element.getDefault_schema());
		sqlAttr.put("QUALIFIER", element.getDefault_schema());
		
		// The B-suffixed counters are added only in V10NFM; the plain names are always set.
		if (isV10NFM)
		{
			sqlAttr.put("STAT_EXECB", new Long(element.getStat_exec()));
			sqlAttr.put("STAT_GPAGB", new Long(element.stat_gpag));
		}	
		sqlAttr.put("STAT_EXEC", new Long(element.getStat_exec()));
		sqlAttr.put("STAT_GPAG", new Long(element.stat_gpag));
		sqlAttr.put("STAT_CPU", new Double(element.getStat_cpu()));
		sqlAttr.put("STAT_ELAP", new Double(element.getStat_elap()));
		sqlAttr.put("AVG_STAT_CPU", new Double(element.getAvg_stat_cpu()));
		sqlAttr.put("AVG_STAT_ELAP", new Double(element.getAvg_stat_elap()));
		sqlAttr.put("AVG_STAT_GPAG", new Double(element.getAvg_stat_gpag()));
		sqlAttr.put("STMTID", element.getStmtid());
		sqlAttr.put("METRICID", element.getMetricid());
		sqlAttr.put("STMT_TEXT", element.getSqltext());
			
		SQL createdSQL = SQLManager.create(element.getSqltext(), sqlAttr);
		
		// The static SQL view returns the statement text in hex, decode it
		if (!isV10NFM && isStaticSQLView)
		{
			boolean useVETransformMethod = false;
			
				// In V8CM the encoding is not looked up; VE decoding is always used.
				if (this.isV8CM)
					useVETransformMethod = true;
				else{
					char es ='N';
					PackageEncoding pe = new PackageEncoding(element.getCollid(),element.getPkgname(), null);
					// check if the encoding for this package has previously been loaded - if so get it
					if(encodings.containsKey(pe))
						es=encodings.get(pe).charAt(0);
					// otherwise get it from the db and put it in the encodings cache too
					else
					{
						// An 'N' result is not cached, so the same package is looked up again on
						// its next statement.
						es = PackageStmtDecodingUtils.getEncodingOfPackage(conn, element.getCollid(),element.getPkgname(), null);

						if (es != 'N')
							encodings.put(pe,String.valueOf(es));
					}
					// If the identifying character of the encoding scheme describes an encoding scheme as 'Unicode UTF-8 strings',
					// then the string should be decoded as normal
					if (es == 'U')
						useVETransformMethod = false;
					else 
						// we assume the only other option is 'Extended EBCDIC' as the algorithm used by the stored proc.
						useVETransformMethod = true;
				} 
				String temp = "";
				int textLength = 0;
				try{
					// trying to get the length this way will tell us if we have a private protocol (char column) or real DB2 (vargraphic)
					textLength=Long.valueOf(element.getSqltext().substring(8, 16), 16).intValue();
					temp = element.getSqltext().substring(16, 16+2*textLength);
				}catch (IndexOutOfBoundsException e){
					// if the above causes an exception, then we are using the private protocol, so use this
					try{
						// Second layout: a 4-digit hex length at characters 8 to 12, with the text
						// starting at character 12.
						textLength=Integer.valueOf(element.getSqltext().substring(8, 12), 16);
						temp = element.getSqltext().substring(12, 12+2*textLength);
					}catch (IndexOutOfBoundsException e1) {
						temp = "";
						textLength=0;
					}catch (NumberFormatException e1) {
						temp = "";
						textLength=0;
					}
					// TEXTLENGTH is set only when the first layout failed, even if the second
					// layout also failed and left 0.
					createdSQL.setAttr("TEXTLENGTH",textLength);
				}catch (NumberFormatException e){ // insurance in case result of 'Long' is not a number or outside the expected range
					temp = "";
					textLength=0;
				}			
				String decodedString= "";
				if (!temp.equals("")){
					// get VE decoded String from chars provided.
					if (useVETransformMethod)
						decodedString = PackageStmtDecodingUtils.decodeTheHexStringAsVE(temp);
					else{
						byte[] byteArray = XMLUtil.hexStringToBytes(temp);
						try {
							decodedString = new String(byteArray, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							if(Tracer.isEnabled()) Tracer.exception(1, className, "createAnSQL()", e);
						}						
					}
				}			
				// The decoded text replaces the hex text. If no layout matched, the text becomes
				// empty, and the prefix check below then drops the statement.
				createdSQL.setText(decodedString);
		}
		
		// Matching is done on uppercased text, so lowercase statements are captured too; a null
		// text matches no prefix.
		String upperCaseSql = ((createdSQL != null && createdSQL.getText() != null) ? createdSQL.getText().toUpperCase() : "");
		for (int i = 0; i<stmtType4Capture.length; i++)
		{
			if (upperCaseSql.startsWith(stmtType4Capture[i]))
			{
				// DECLARE statements are kept only when they declare a cursor.
				if (upperCaseSql.startsWith("DECLARE "))
				{
					if (upperCaseSql.contains(" CURSOR "))
					{
						sqlList.add(createdSQL);
						isSQLValid = true;
					}
				}
				else
				{
					sqlList.add(createdSQL);
					isSQLValid = true;
				}
				// Only the first matching prefix is considered.
				break;
			}
		}			
		return isSQLValid;
	}

	/**
	 * Reads one column in a form the fetch loop handles: Timestamp, String, Double or byte[].
	 */
	private Object getResultData(ResultSet rs, int colpos, int coltype)
	{
		// Without a result set every column reads as an empty string.
		if (rs == null)
		{
			return (new String(""));
		}
		try
		{
			switch(coltype)
			{
			case Types.TIMESTAMP:
			case Types.TIME:
				return rs.getTimestamp(colpos);

			// Integer types are returned as decimal Strings, not as numbers.
			case Types.INTEGER:

				return new Integer(rs.getInt(colpos)).toString();
				
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
				return rs.getString(colpos);
			case Types.CLOB:
				return rs.getString(colpos);
			case Types.SMALLINT:

				return new Short(rs.getShort(colpos)).toString();
				
			case Types.BIGINT:
				
				return new Long(rs.getLong(colpos)).toString();
				
			case Types.FLOAT:
			case Types.DOUBLE:
			case Types.DECIMAL:
				
				// FLOAT, DOUBLE and DECIMAL come back as Double, which the fetch loop reads
				// without parsing.
				return new Double(rs.getDouble(colpos));
			case Types.BINARY:
			case Types.LONGVARBINARY:		
				// Binary columns are read fully into a byte array, which the fetch loop turns into
				// hex.
				InputStream dataStream = rs.getBinaryStream(colpos);
				// The stream is read to its end, so all bytes of the column are returned.
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				byte[] chunk = new byte[4096];
				int n;
				while ((n = dataStream.read(chunk)) != -1)
					buffer.write(chunk, 0, n);
				return buffer.toByteArray();		

			case Types.BLOB:				
				// A BLOB is returned as a UTF-8 String, not as bytes, so it does not take the hex
				// path.
				Blob b = rs.getBlob(colpos);
				if (b != null)
					return new String(b.getBytes(1, (int)b.length()),"UTF-8");
				else
					return new String("");

			
			}
				// Any other type, for example VARBINARY, is read with getString.
				return (rs.getString(colpos));
		}
		catch (Exception ex)
		{
			// On any failure a single space is returned in place of the value; for an SQLException
			// its SQL state is kept in sqlstate.
			if(Tracer.isEnabled()) Tracer.exception(1, className, "getResultData( ResultSet)", ex);
			if (ex instanceof SQLException)
				this.sqlstate = ((SQLException)ex).getSQLState();
		
			return (" "); //$NON-NLS-1$
		}
		
	}
	
	/**
	 * Convert the byte array into a hex string.
	 */
	public static String convertByteArrayToHexString(byte[] b)
	{
		// Each byte gives two uppercase hex digits, high nibble first. The mask makes bytes
		// unsigned, for example -1 becomes 0xFF and "FF". An empty array gives "".
		StringBuilder s = new StringBuilder(2 * b.length);
		final byte[] HEXCHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
		for (int i = 0; i < b.length; ++i)
		{
			int v = b[i] & 0xFF;

			s.append((char) HEXCHARS[v >> 4]);
			s.append((char) HEXCHARS[v & 0xF]);
		}
		return s.toString();
	}
	
	/**
	 * Decodes a hex statement record read from a binary STMT_TEXT column. It uses the same
	 * encoding choice and cache as createAnSQL.
	 */
	private String decodeHexStmt(String collection, String pkg, String hexstr)
	{
		String methodName = "decodeHexStmt( String, String, Stirng )";
		
		boolean useVETransformMethod =false;
		
        /* First check the encoding for the package we are collecting. If the package has
         * already been accessed, the encoding is already known and in the encodings cache;
         * otherwise it is read from the database.
         */
				if (this.isV8CM)
					useVETransformMethod = true;
				else{
					char es ='N';
					PackageEncoding pe = new PackageEncoding(collection,pkg, null);
					// check if the encoding for this package has previously been loaded - if so get it
					if(encodings.containsKey(pe))
						es=encodings.get(pe).charAt(0);
					// otherwise get it from the db and put it in the encodings cache too
					else
					{
						es = PackageStmtDecodingUtils.getEncodingOfPackage(this.conn, collection,pkg, null);
						if (es != 'N')
							encodings.put(pe,String.valueOf(es));
					}
					// If the identifying character of the encoding scheme describes an encoding scheme as 'Unicode UTF-8 strings',
					// then the string should be decoded as normal
					if (es == 'U')
						useVETransformMethod = false;
					else 
						// we assume the only other option is 'Extended EBCDIC' as the algorithm used by the stored proc.
						useVETransformMethod = true;
				} 
		int textLength = -1;
		try {
			// An unparsable or too-short header gives -1.
			textLength = Integer.parseInt(hexstr.substring(8, 16), 16);
			if (InputConst.isTraceEnabled())
				InputConst.traceOnly(className, methodName, new StringBuilder("The length of the stmt:").append(textLength).toString());
		} catch (NumberFormatException e) {
			textLength = -1;
		} catch (IndexOutOfBoundsException e) {
			textLength = -1;
		}
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly(className, methodName, new StringBuilder("\ntextLength=").append(textLength).append(" HEXTEXT=").append(hexstr).toString());
		
		String currtoken = "";
					try {
						// With -1 the end index becomes 14, before the start at 16, so substring
						// throws and the shorter 4-digit layout is tried.
						currtoken = hexstr.substring(16, 16+2*textLength);
					}catch (IndexOutOfBoundsException Ex){
						// if the above causes an exception, then we are using the private protocol, so use this
						try{
							// Second layout: a 4-digit hex length at characters 8 to 12, with the
							// text from character 12.
							textLength=Integer.valueOf(hexstr.substring(8, 12), 16);
							currtoken = hexstr.substring(12, 12+2*textLength);
						}catch (IndexOutOfBoundsException e1) {
							currtoken = "";
							textLength=0;
						}
					}
		 
		String decodedString= "";
		// If neither layout yields text, an empty string is returned, and createAnSQL's prefix
		// check then drops the statement.
		if (!currtoken.equals("")){
			// get VE decoded String from chars provided.
			if (useVETransformMethod)
				decodedString = PackageStmtDecodingUtils.decodeTheHexStringAsVE(currtoken);
			else {

				byte[] byteArray = XMLUtil.hexStringToBytes(currtoken);
				try {
					decodedString = new String(byteArray, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					if(Tracer.isEnabled()) Tracer.exception(1, className, methodName, e);
				}
			}			
		}
			
		return decodedString;
	}
}
