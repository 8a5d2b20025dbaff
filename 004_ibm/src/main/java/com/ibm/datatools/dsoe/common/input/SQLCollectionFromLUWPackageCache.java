/*
 * Turns rows of a DB2 LUW package cache result set into SQL objects, each built by
 * SQLManager.create from the statement text and a map of attributes. Rows are read lazily, 20
 * added statements at a time, and the results accumulate in sqlList. The result-set iterator asks
 * for the next batch only after the caller has used up the loaded statements. The columns read
 * depend on the server version: releases below 9.7 get one fixed set, and later releases keep only
 * DML rows and also parse the compilation environment. Both paths add extra columns listed in a
 * version-specific XML template that loadPackageCacheMeta reads.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;

import java.io.File;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class SQLCollectionFromLUWPackageCache implements SQLCollection
{
	//contains the String constant of class name
    private final String className = getClass().getName();
	/**
	 * the list of SQL objects
	 */    
    private List sqlList;

    /**
     * the result set containing the statements from LUW Package Cache
     */
    private ResultSet rsForLUWPackageCache;

    /**
     * the sql executor
     */
    private SQLExecutor sqlExecutor;

    /**
     * the connection to database
     */
    private Connection conn;
    
    /**
     * if result set is closed
     */
    private boolean isResultSetClosed;
    
    /**
     * if result set has more rows
     */
    private boolean hasMoreRows;
    
	/**
	 * composite environment values
	 */
	ArrayList<String> compEnvValues;
	
    /**
     * A null result set starts the collection closed and empty, so iterator() walks an empty list.
     * A null executor or connection leaves that field null. loadPackageCacheMeta uses this form
     * with three nulls only to get an enclosing instance.
     */
    public SQLCollectionFromLUWPackageCache(ResultSet rsForLUWPackageCache, SQLExecutor sqlExecutor, Connection conn)
    {
    	if (rsForLUWPackageCache != null)
    	{
    		this.rsForLUWPackageCache = rsForLUWPackageCache;
    		this.isResultSetClosed = false;
    		this.hasMoreRows = true;
    	}
    	else
    	{
    		this.isResultSetClosed = true;
    		this.hasMoreRows = false;
    	}
    	
    	if(sqlExecutor != null)
    		this.sqlExecutor = sqlExecutor;
    	if (conn != null)
    		this.conn = conn;
    	
		this.sqlList = new ArrayList();
		
		this.compEnvValues = new ArrayList();
		compEnvValues.add("ISOLATION");
		compEnvValues.add("QUERY_OPTIMIZATION");
		compEnvValues.add("DEGREE");
		compEnvValues.add("SQLRULES");
		compEnvValues.add("REFRESH_AGE");
		compEnvValues.add("SCHEMA");
		compEnvValues.add("PATH");
		compEnvValues.add("MAINTAINED_TABLE_TYPE");
    }
    
    
    public SQLIterator iterator() 
    {
		String methodName = "SQLIterator iterator()";
        
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        	InputConst.entryLogTrace(className, methodName, "Began to get the iterator of the SQL collection.");
        
        SQLIterator sqlItr = null;
        // Once closed, only statements already loaded can be walked. While open, the lazy iterator
        // shares sqlList and the fetch state with this object, so several iterators see the same
        // list and take turns fetching.
        if (isResultSetClosed)
        {
        	if( sqlList != null)
        		sqlItr = new SQLItr(sqlList.iterator());
        	else
        		sqlItr = null;
        }
        else if(!isResultSetClosed)
        {
        	sqlItr = new LUWPackageCacheRSItr();
        }
        else
        	sqlItr = null;
        
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        	InputConst.exitLogTrace(className, methodName, "Succeeded to get the iterator of the SQL collection.");
        
        return sqlItr;
    }


    
    /**
     * Counts only statements already loaded, not rows still in the result set, so the value grows
     * as iteration goes on.
     */
    public int size() 
    {
    	int size = 0;
    	
    	if (sqlList != null)
    		size = sqlList.size();
    	
		return size;
    }

    /**
     * Releases the executor to the factory and drops the result set reference. Statements already
     * loaded stay in sqlList, and a later iterator() walks just those.
     */
    public void close()
    {
		String methodName = "void close()";
        
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        	InputConst.entryLogTrace(className, methodName, "Began to close the result set.");
        
        // Runs before the fields are cleared, so the executor that is released is the one this
        // collection was given.
        SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
        sqlExecutor = null;
        rsForLUWPackageCache = null;
        isResultSetClosed = true;
        hasMoreRows = false;
        
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        	InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set.");
    }

    
    /**
     * Holds a position in sqlList and fetches the next batch only when that position reaches the
     * end of the list. next() reads by position and fetches nothing, so hasNext() must come first;
     * calling next() past the end makes List.get throw.
     */
    class LUWPackageCacheRSItr implements SQLIterator
    {
    	/**
    	 * Starts at -1, so the first next() returns element 0.
    	 */
    	private int index = -1;
    	
    	public boolean hasNext()
    	{
    		boolean hasNextStmt = true;
    		
    		if(index + 1 < sqlList.size())
    			hasNextStmt = true;
    		else
    			hasNextStmt = false;
    		
    		//If current statements have all been returned
    		//get more statements if possibly left
    		if(!hasNextStmt)
    		{
    			int currentSize = size();
    			int newSize = currentSize;
	    		// Loops until a fetch adds at least one statement or the source runs out. For
	    		// example, with index 19 and 20 loaded, the fetch adds 20 more, size becomes 40,
	    		// and the loop ends. A call that adds nothing also returns false and ends the
	    		// loop.
	    		while(hasMoreRows && !isResultSetClosed && currentSize == newSize)
	    		{
	    			hasMoreRows = getStatementsFromLUWPackageCache();
	    			newSize = size();
	    		}
    		}
    		
    		
    		// Checked again after the fetch, because a fetch may have added statements.
    		if(index + 1 < sqlList.size())
    			hasNextStmt = true;
    		else
    			hasNextStmt = false;
    		
    		return hasNextStmt;
    	}

    	public SQL next() 
        {   
    		index++;
    		return (SQL) sqlList.get(index);
        }
    }

    
    /**
     * Create SQL objects from the result set of statements from LUW package cache. Only retrieve 20 statements at a time.
     * 
     * @return true if 20 statements were retrieved and more rows may be left
     */
    private boolean getStatementsFromLUWPackageCache()
    {
    	String methodName = "getStatementsFromLUWPackageCache()";
    	if (InputConst.isTraceEnabled())
    		InputConst.entryTraceOnly(className, methodName, "Began to generate the SQL objects from the result set from LUW package cache.");

    	int numberOfStmts = 0;
		boolean hasMoreRow = false;

		try
		{
			// The closed flag is tested first, so the result set is never touched after close().
			while (!isResultSetClosed && rsForLUWPackageCache.next())
			{
				HashMap sqlAttr = new HashMap();
				// Releases below 9.7 have no DML filter and no compilation environment. These rows
				// also get copies of their values under the newer attribute names listed below.
				if(DBUtil.isLessThanDB2LUWVersion(conn, DB2LUWVersion.V9_7))
				{
					//SNAPSHOT_TIMESTAMP
					sqlAttr.put("SNAPSHOT_TIMESTAMP", rsForLUWPackageCache.getTimestamp("SNAPSHOT_TIMESTAMP"));
				  //NUM_EXECUTIONS
					sqlAttr.put("NUM_EXECUTIONS", rsForLUWPackageCache.getLong("NUM_EXECUTIONS"));			
				  //PREP_TIME_WORST
					sqlAttr.put("PREP_TIME_WORST", rsForLUWPackageCache.getLong("PREP_TIME_WORST"));				
				  //ROWS_READ
					sqlAttr.put("ROWS_READ", rsForLUWPackageCache.getLong("ROWS_READ"));							
				  //ROWS_WRITTEN
					sqlAttr.put("ROWS_WRITTEN", rsForLUWPackageCache.getLong("ROWS_WRITTEN"));	
				  //STMT_SORTS
					sqlAttr.put("STMT_SORTS", rsForLUWPackageCache.getLong("STMT_SORTS"));										
				  //TOTAL_SORT_TIME
					sqlAttr.put("TOTAL_SORT_TIME", rsForLUWPackageCache.getLong("TOTAL_SORT_TIME"));												
				  //TOTAL_EXEC_TIME
					sqlAttr.put("TOTAL_EXEC_TIME", rsForLUWPackageCache.getLong("TOTAL_EXEC_TIME"));	
				  //TOTAL_USR_CPU_TIME
					sqlAttr.put("TOTAL_USR_CPU_TIME", rsForLUWPackageCache.getLong("TOTAL_USR_CPU_TIME"));	
					//TOTAL_SYS_CPU_TIME
					sqlAttr.put("TOTAL_SYS_CPU_TIME", rsForLUWPackageCache.getLong("TOTAL_SYS_CPU_TIME"));
				  //DBPARTITIONNUM for multi-partition config
					sqlAttr.put("DBPARTITIONNUM", rsForLUWPackageCache.getInt("DBPARTITIONNUM"));							

				  //PREP_TIME, store PREP_TIME_WORST as PREP_TIME for extra metrics page. 
					sqlAttr.put("PREP_TIME", rsForLUWPackageCache.getLong("PREP_TIME_WORST"));				
				  //ROWS_MODIFIED, store ROWS_WRITTEN as ROWS_MODIFIED for extra metrics page. 
					sqlAttr.put("ROWS_MODIFIED", rsForLUWPackageCache.getLong("ROWS_WRITTEN"));
				  //TOTAL_SORTS, store STMT_SORTS as TOTAL_SORTS for extra metrics page. 
					sqlAttr.put("TOTAL_SORTS", rsForLUWPackageCache.getLong("STMT_SORTS"));										
				  //TOTAL_SECTION_SORT_TIME, TOTAL_SORT_TIME as TOTAL_SECTION_SORT_TIME for extra metrics page. 
					sqlAttr.put("TOTAL_SECTION_SORT_TIME", rsForLUWPackageCache.getLong("TOTAL_SORT_TIME"));												
				  //COORD_STMT_EXEC_TIME, TOTAL_EXEC_TIME as COORD_STMT_EXEC_TIME for extra metrics page. 
					sqlAttr.put("COORD_STMT_EXEC_TIME", rsForLUWPackageCache.getLong("TOTAL_EXEC_TIME"));	
				  //STMT_EXEC_TIME, TOTAL_EXEC_TIME_MS as STMT_EXEC_TIME for extra metrics page. 
					sqlAttr.put("STMT_EXEC_TIME", rsForLUWPackageCache.getLong("TOTAL_EXEC_TIME_MS"));	
				  //TOTAL_CPU_TIME
					sqlAttr.put("TOTAL_CPU_TIME", rsForLUWPackageCache.getLong("TOTAL_USR_CPU_TIME_MS"));	

					//MEMBER, DBPARTITIONNUM as MEMBER for LUW extra metrics page. 
					sqlAttr.put("MEMBER", rsForLUWPackageCache.getInt("DBPARTITIONNUM"));							
					
					// The template file is found and parsed again for every row.
					PackageCacheMeta pkgCacheMeta = loadPackageCacheMeta(conn);
					if (pkgCacheMeta != null) 
					{
						for (int i = 0; i < pkgCacheMeta.getColumns().size(); i++) 
						{
							Column col = (Column) pkgCacheMeta.getColumns().get(i);
							String name = col.getName();
							String type = col.getType();
							Object value = null;

							// For these two template columns the value is read from a different
							// result set column but stored under the template name. For example,
							// INSERT_TIMESTAMP is filled from SNAPSHOT_TIMESTAMP.
							if (col.getName().equals("TOTAL_SECTION_TIME")) 
								name = "TOTAL_SYS_CPU_TIME";
							
							if (col.getName().equals("INSERT_TIMESTAMP")) 
								name = "SNAPSHOT_TIMESTAMP";
							
							// A column whose type is not listed here is stored with a null value.
							if (type.equals("BIGINT")) 
								value = rsForLUWPackageCache.getLong(name);
							else if (type.equals("INTEGER")) 
								value = rsForLUWPackageCache.getInt(name);
							else if (type.equals("TIMESTAMP"))
								value = rsForLUWPackageCache.getTimestamp(name);
							else if (type.equals("VARCHAR") || type.equals("CHAR")) 
								value = rsForLUWPackageCache.getString(name);
							else if (type.equals("BLOB"))
								value = rsForLUWPackageCache.getBlob(name);

							sqlAttr.put(col.getName(), value);
						}
					}
				}			
				else
				{
					//MEMBER
					sqlAttr.put("MEMBER", rsForLUWPackageCache.getShort("MEMBER"));
					//SECTION_TYPE
					sqlAttr.put("SECTION_TYPE", rsForLUWPackageCache.getString("SECTION_TYPE"));
					//EXECUTABLE_ID
					sqlAttr.put("EXECUTABLE_ID", rsForLUWPackageCache.getBytes("EXECUTABLE_ID"));
					//PKGNAME
					String pkgName = rsForLUWPackageCache.getString("PACKAGE_NAME");
					// A null package name becomes "" and others are trimmed. Both key spellings
					// get the same value, and the schema below is handled the same way.
					if (pkgName == null)
						pkgName = "";
					else
						pkgName = pkgName.trim();
					
					sqlAttr.put("PKGNAME", pkgName);
					sqlAttr.put("PACKAGE_NAME", pkgName);
					//PKGSCHEMA
					String pkgSchema = rsForLUWPackageCache.getString("PACKAGE_SCHEMA");
					if (pkgSchema == null)
						pkgSchema = "";
					else
						pkgSchema = pkgSchema.trim();
					
					sqlAttr.put("PKGSCHEMA", pkgSchema);					
					sqlAttr.put("PACKAGE_SCHEMA", pkgSchema);					
					//package version
					sqlAttr.put("PKGVERSION", rsForLUWPackageCache.getString("PACKAGE_VERSION_ID"));
					sqlAttr.put("PACKAGE_VERSION_ID", rsForLUWPackageCache.getString("PACKAGE_VERSION_ID"));					
					//SECTION_NUMBER
					sqlAttr.put("SECTION_NUMBER", rsForLUWPackageCache.getLong("SECTION_NUMBER"));
	
					//EFFECTIVE_ISOLATION
					sqlAttr.put("EFFECTIVE_ISOLATION", rsForLUWPackageCache.getString("EFFECTIVE_ISOLATION"));
					
					//NUM_EXECUTIONS
					sqlAttr.put("NUM_EXECUTIONS", rsForLUWPackageCache.getLong("NUM_EXECUTIONS"));
					//NUM_EXEC_WITH_METRICS
					sqlAttr.put("NUM_EXEC_WITH_METRICS", rsForLUWPackageCache.getLong("NUM_EXEC_WITH_METRICS"));
					//PREP_TIME
					sqlAttr.put("PREP_TIME", rsForLUWPackageCache.getLong("PREP_TIME"));
					//TOTAL_ACT_TIME
					sqlAttr.put("TOTAL_ACT_TIME", rsForLUWPackageCache.getLong("TOTAL_ACT_TIME"));
					//TOTAL_CPU_TIME
					sqlAttr.put("TOTAL_CPU_TIME", rsForLUWPackageCache.getLong("TOTAL_CPU_TIME"));
					//POOL_READ_TIME
					sqlAttr.put("POOL_READ_TIME", rsForLUWPackageCache.getLong("POOL_READ_TIME"));
					//POOL_WRITE_TIME
					sqlAttr.put("POOL_WRITE_TIME", rsForLUWPackageCache.getLong("POOL_WRITE_TIME"));
					//DIRECT_READ_TIME
					sqlAttr.put("DIRECT_READ_TIME", rsForLUWPackageCache.getLong("DIRECT_READ_TIME"));
					//DIRECT_WRITE_TIME
					sqlAttr.put("DIRECT_WRITE_TIME", rsForLUWPackageCache.getLong("DIRECT_WRITE_TIME"));
	
					//LOCK_WAIT_TIME
					sqlAttr.put("LOCK_WAIT_TIME", rsForLUWPackageCache.getLong("LOCK_WAIT_TIME"));
	
					//TOTAL_SECTION_SORT_TIME
					sqlAttr.put("TOTAL_SECTION_SORT_TIME", rsForLUWPackageCache.getLong("TOTAL_SECTION_SORT_TIME"));
					//TOTAL_SECTION_SORT_PROC_TIME
					sqlAttr.put("TOTAL_SECTION_SORT_PROC_TIME", rsForLUWPackageCache.getLong("TOTAL_SECTION_SORT_PROC_TIME"));
					//TOTAL_SECTION_SORTS
					sqlAttr.put("TOTAL_SECTION_SORTS", rsForLUWPackageCache.getLong("TOTAL_SECTION_SORTS"));
					//ROWS_MODIFIED
					sqlAttr.put("ROWS_MODIFIED", rsForLUWPackageCache.getLong("ROWS_MODIFIED"));
					//ROWS_READ
					sqlAttr.put("ROWS_READ", rsForLUWPackageCache.getLong("ROWS_READ"));
					//ROWS_RETURNED
					sqlAttr.put("ROWS_RETURNED", rsForLUWPackageCache.getLong("ROWS_RETURNED"));
					//TOTAL_SORTS
					sqlAttr.put("TOTAL_SORTS", rsForLUWPackageCache.getLong("TOTAL_SORTS"));
					//NUM_COORD_EXEC
					sqlAttr.put("NUM_COORD_EXEC", rsForLUWPackageCache.getLong("NUM_COORD_EXEC"));
					//NUM_COORD_EXEC_WITH_METRICS
					sqlAttr.put("NUM_COORD_EXEC_WITH_METRICS", rsForLUWPackageCache.getLong("NUM_COORD_EXEC_WITH_METRICS"));
					
					//VALID
					sqlAttr.put("VALID", rsForLUWPackageCache.getString("VALID"));
					
					//TOTAL_ROUTINE_TIME
					sqlAttr.put("TOTAL_ROUTINE_TIME", rsForLUWPackageCache.getLong("TOTAL_ROUTINE_TIME"));
					//TOTAL_ROUTINE_INVOCATIONS
					sqlAttr.put("TOTAL_ROUTINE_INVOCATIONS", rsForLUWPackageCache.getLong("TOTAL_ROUTINE_INVOCATIONS"));
					
	
					//Only DML statements are collected, others are skipped
					String stmtTypeID = rsForLUWPackageCache.getString("STMT_TYPE_ID");
					// A row whose type does not start with "DML" is skipped through continue,
					// before the counter is incremented, so skipped rows never count toward the
					// batch of 20.
					if (stmtTypeID != null && stmtTypeID.startsWith("DML"))
					{
						//STMT_TYPE_ID
						sqlAttr.put("STMT_TYPE_ID", rsForLUWPackageCache.getString("STMT_TYPE_ID"));
						//QUERY_COST_ESTIMATE
						sqlAttr.put("QUERY_COST_ESTIMATE", rsForLUWPackageCache.getLong("QUERY_COST_ESTIMATE"));
						//STMT_PKG_CACHE_ID
						sqlAttr.put("STMT_PKG_CACHE_ID", rsForLUWPackageCache.getLong("STMT_PKG_CACHE_ID"));
	
						//Extra Runtime metrics
						sqlAttr.put("COORD_STMT_EXEC_TIME", rsForLUWPackageCache.getLong("COORD_STMT_EXEC_TIME"));
	
						//STMT_EXEC_TIME/AVG_STMT_EXEC_TIME
						sqlAttr.put("STMT_EXEC_TIME", rsForLUWPackageCache.getLong("STMT_EXEC_TIME"));
						sqlAttr.put("AVG_STMT_EXEC_TIME", rsForLUWPackageCache.getLong("AVG_STMT_EXEC_TIME"));
	
						//AVG_CPU_TIME
						sqlAttr.put("AVG_CPU_TIME", rsForLUWPackageCache.getLong("AVG_CPU_TIME"));
	
						//LOCK_WAIT_TIME/AVG_LOCK_WAIT_TIME
						sqlAttr.put("TOTAL_LOCK_WAIT_TIME", rsForLUWPackageCache.getLong("LOCK_WAIT_TIME"));
						sqlAttr.put("AVG_LOCK_WAIT_TIME", rsForLUWPackageCache.getLong("AVG_LOCK_WAIT_TIME"));
	
						//TOTAL_IO_WAIT_TIME/AVG_IO_WAIT_TIME
						sqlAttr.put("TOTAL_IO_WAIT_TIME", rsForLUWPackageCache.getLong("TOTAL_IO_WAIT_TIME"));
						sqlAttr.put("AVG_IO_WAIT_TIME", rsForLUWPackageCache.getLong("AVG_IO_WAIT_TIME"));
					
						//ROWS_READ_PER_ROWS_RETURNED
						sqlAttr.put("ROWS_READ_PER_ROWS_RETURNED", rsForLUWPackageCache.getLong("ROWS_READ_PER_ROWS_RETURNED"));	
	
	
						//Set additional attribute SOURCE with the type as "LUWPACKAGECACHE"
						sqlAttr.put("SOURCE", "LUWPACKAGECACHE");	
						
						// These template values are added after the fixed ones, so a template
						// column with the same name overwrites that attribute.
						PackageCacheMeta pkgCacheMeta = loadPackageCacheMeta(conn);
						if (pkgCacheMeta != null) 
						{
							for (int i = 0; i < pkgCacheMeta.getColumns().size(); i++) 
							{
								Column col = (Column) pkgCacheMeta.getColumns().get(i);
								String name = col.getName();
								String type = col.getType();
								Object value = null;
	
								if (type.equals("BIGINT")) 
									value = rsForLUWPackageCache.getLong(col.getName());
								else if (type.equals("INTEGER")) 
									value = rsForLUWPackageCache.getInt(col.getName());
								else if (type.equals("TIMESTAMP"))
									value = rsForLUWPackageCache.getTimestamp(col.getName());
								else if (type.equals("VARCHAR") || type.equals("CHAR")) 
									value = rsForLUWPackageCache.getString(col.getName());
								else if (type.equals("BLOB"))
									value = rsForLUWPackageCache.getBlob(col.getName());
	
								sqlAttr.put(name, value);
							}
						}
						
						//compilation environment values
						String compEnv = rsForLUWPackageCache.getString("COMP_ENV");
						// Adds the whitelisted settings taken from COMP_ENV, renamed where needed,
						// on top of the attributes above. A null COMP_ENV adds nothing.
						parseCompEnvValues(compEnv, sqlAttr);
					}
					else
					{
						continue;
					}
				}

				String stmtText = "";	
				try 
				{
					// A null STMT_TEXT gives a null Clob, and the getSubString call below then
					// throws, so the catch handles that case too and leaves the text as "".
					Clob clobObject = (Clob) rsForLUWPackageCache.getObject("STMT_TEXT");
					//If there is an exception when retrieving the clob object as string, do nothing, 
					//just keep the statement text as the empty string "".
					String lobStr = clobObject.getSubString(1L, (int) clobObject.length());
					// JDBC LOB positions start at 1, so this takes the whole Clob; the cast to int
					// limits it to Integer.MAX_VALUE characters.
					stmtText = lobStr;
					if (InputConst.isTraceEnabled())
						InputConst.traceOnly(className, methodName,
								"LUWPackageCache Filter: The statement got from package cache: " + lobStr);
				}
				catch (Exception e)
				{
					if (InputConst.isTraceEnabled())
						InputConst.traceOnly(className, methodName,
								"LUWPackageCache Filter: Some exception occurs when get the statement from the STMT_TEXT LOB object.");
					stmtText = "";
				}
				sqlAttr.put("STMT_TEXT", stmtText);

				// Only rows that reach this point count toward the batch.
				SQL createdSQL = SQLManager.create(stmtText, sqlAttr);
				sqlList.add(createdSQL);

				// The pre-increment counts this statement first, so the loop stops right after the
				// 20th is added and the cursor stays on the next unread row.
				if( ++numberOfStmts >= 20 )
					break;
			}
		}
		catch (SQLException sqlEx)
		{
			// The close() below sets the closed flag, and this batch's count is then below 20, so
			// the iterator stops fetching. Statements added before the error stay in sqlList.
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(sqlEx, className, methodName, "SQLException occured when getting statements from catalog tables.");

			//Close the result set
			close();
		}

		// Exactly 20 means more rows may remain. If the rows ran out right at 20, the next call
		// adds none and returns false.
		if (numberOfStmts == 20)
			hasMoreRow = true;
		else
			hasMoreRow = false;

		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the SQL objects from the result set from LUW packages.");

		return hasMoreRow;
    }
    
    
    /**
     * Walks the COMP_ENV text entry by entry, each ending at "</NAME>". Only entries whose name is
     * in compEnvValues are stored, some under a new key.
     */
    private void parseCompEnvValues(String compEnv, HashMap sqlAttr)
	{
    	if (compEnv == null)
    		return;
    	String temp = new String(compEnv);
		// A string with no "</NAME>" adds nothing.
		int idx = temp.indexOf("</NAME>");
		
		while(idx != -1)
		{
			// Each entry is expected to start 6 characters before its name and to hold the name
			// and value split by the first space. For example, "<NAME>ISOLATION CS</NAME>" gives
			// name ISOLATION and value CS. An entry with no space is skipped.
			String nameValuePair = temp.substring(6, idx);
			int nameIdx = nameValuePair.indexOf(" ");

			String name = nameIdx == -1 ? nameValuePair : nameValuePair.substring(0, nameIdx);	
			
			// Entries with no value part, or with names not in the whitelist, are passed over but
			// still consumed.
			if(nameIdx != -1 && compEnvValues.contains(name))
			{
				String value = nameValuePair.substring(nameIdx + 1, nameValuePair.length());
			
				// PATH, QUERY_OPTIMIZATION, REFRESH_AGE and SCHEMA are stored as FUNC_PATH,
				// QUERYOPT, REFRESHAGE and DEFAULT_SCHEMA, and the other whitelisted names keep
				// their own.
				if(name.equals("PATH"))
					name = "FUNC_PATH";
			
				if(name.equals("QUERY_OPTIMIZATION"))
					name = "QUERYOPT";
			
				if(name.equals("REFRESH_AGE"))
					name = "REFRESHAGE";
							
				if(name.equals("SCHEMA"))
				{
					name = "DEFAULT_SCHEMA";
					// Only the schema value is passed through
					// DSOECommonUtil.addQuotesIfLowerOrMixedCase before it is stored.
					if(value != null)
						value = DSOECommonUtil.addQuotesIfLowerOrMixedCase(value);
				}
								
				sqlAttr.put(name, value);
			}
			
			//get the next <NAME></NAME> pair
			temp = temp.substring(idx + 7, temp.length());
			idx = temp.indexOf("</NAME>");
		}
	}
    
    
    /**
     * convert the information of statement form package cache to XML format and store the xml as an attribute value
     * 
     * @param rs
     * @param sqlAttr -- SQL attribute
     * @throws SQLException
     */
    private void constructRuntimeMetricsXML(ResultSet rs , HashMap sqlAttr)
            throws SQLException
    {      
        PackageCacheMeta pkgCacheMeta = loadPackageCacheMeta(conn);

        if (pkgCacheMeta == null)
            return;

        StringBuffer xmlFileBuffer = new StringBuffer();
        // The document carries its own DTD ahead of the root element.
        xmlFileBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xmlFileBuffer.append("<!DOCTYPE PACKAGE_CACHE_DETAIL [\r\n");
        xmlFileBuffer.append("<!ELEMENT PACKAGE_CACHE_DETAIL  (Column*)> \r\n");
        xmlFileBuffer.append("<!ELEMENT Column   (NAME, VALUE)>\r\n");
        xmlFileBuffer.append("<!ELEMENT NAME (#PCDATA)>\r\n");
        xmlFileBuffer.append("<!ELEMENT VALUE (#PCDATA)>\r\n");
        xmlFileBuffer.append("]>\n\r");
        xmlFileBuffer.append("<PACKAGE_CACHE_DETAIL>\r\n");
        for (int i = 0; i < pkgCacheMeta.getColumns().size(); i++)
        {
            Column col = (Column) pkgCacheMeta.getColumns().get(i);
            xmlFileBuffer.append("<COLUMN>\r\n");
            // ">" is replaced so that a "]]>" in the data cannot end the CDATA section early. The
            // text then carries a literal "&gt;".
            xmlFileBuffer.append("<NAME><![CDATA[" + col.getName().replaceAll(">", "&gt;") + "]]></NAME>\r\n");
            String type = col.getType();
            Object value = null;

            // Values are read by column name according to the type text in the template, in the
            // same way as the fetch loop.
            if (type.equals("BIGINT"))
            {
                value = rs.getLong(col.getName());                
            }
            else if (type.equals("INTEGER"))
            {
                value = rs.getInt(col.getName());
            }
            else if (type.equals("TIMESTAMP"))
            {
                value = rs.getTimestamp(col.getName());
            }
            else if (type.equals("VARCHAR") || type.equals("CHAR"))
            {
                value = rs.getString(col.getName());
            }

            xmlFileBuffer.append("<VALUE><![CDATA[" + value.toString().replaceAll(">", "&gt;") + "]]></VALUE>\r\n");
            xmlFileBuffer.append("</COLUMN>\r\n");
        }

        xmlFileBuffer.append("</PACKAGE_CACHE_DETAIL>\r\n");

        sqlAttr.put("DETAILS", xmlFileBuffer.toString());
    }
    
    
    /**
     * Holds what loadPackageCacheMeta reads from a template file: the VERSION text, the SOURCE
     * text and the columns in document order.
     */
    public class PackageCacheMeta
    {
        private String version;
        private String source;

        private ArrayList<Column> columns;

        public PackageCacheMeta()
        {
            columns = new ArrayList<Column>();
        }

        public String getVersion()
        {
            return version;
        }

        public String getSource()
        {
            return source;
        }

        /**
         * Returns the stored list itself, so changes made through it change this object.
         */
        public ArrayList<Column> getColumns()
        {
        	return columns;
        }

        public void setVersion(String version)
        {
            this.version = version;
        }

        public void setSource(String source)
        {
            this.source = source;
        }

        public void addColumn(Column col)
        {
            columns.add(col);
        }

        /**
         * Builds a new list on each call, in the same order as the columns.
         */
        public ArrayList<String> getColumnNames()
        {
            ArrayList<String> names = new ArrayList<String>();

            for (Column col : columns)
                names.add(col.getName());

            return names;
        }
    }

    /**
     * One template column. Its type text controls which ResultSet getter the fetch loop uses.
     */
    public class Column
    {
        private String name;
        private String type;
        private String description;

        public Column(String name, String type, String description)
        {
            this.name = name;
            this.type = type;
            this.description = description;
        }

        public String getName()
        {
            return name;
        }

        public String getType()
        {
            return type;
        }

        public String getDescription()
        {
            return description;
        }
    }

    /**
     * Returns the data of the first CDATA child only. A null element, an element without children,
     * or text written without CDATA all give "".
     */
    private static  String getText(Element e)
    {
        if (e == null)
            return "";

        NodeList nl = e.getChildNodes();
        if (nl != null)
        {
            int nlLength = nl.getLength();
           
            for (int i = 0; i < nlLength; i++)
            {
                if (nl.item(i).getNodeType() == Node.CDATA_SECTION_NODE)
                {
                    return ((Text) nl.item(i)).getData();
                }
            }
            
            return "";
        }        
       
       
        return "";
    }
    
    
    /**
     * Picks the template file by server version and returns null on any failure, so callers treat
     * null as having no extra columns. The file name is the configured template path plus
     * "LUWPACKAGECACHE" and a suffix such as "V97.xml".
     */
    public static PackageCacheMeta loadPackageCacheMeta(Connection conn)
    {
        String className = "SQLCollectionFromLUWPackageCache";
        String methodName = "loadPackageCacheMeta";

        String filePath = InputConst.getConfigureTemplatePath() + "LUWPACKAGECACHE";
        // The ranges are half-open and do not overlap, so at most one suffix is added. A version
        // below 9.5 gets no suffix, and if no file exists under that bare name, null is returned.
        if (DBUtil.isGreaterEqualThanDB2LUWVersion(conn, DB2LUWVersion.V9_5) && DBUtil.isLessThanDB2LUWVersion(conn, DB2LUWVersion.V9_7))
        {
        	filePath += "V95.xml";
        }
        else if (DBUtil.isGreaterEqualThanDB2LUWVersion(conn, DB2LUWVersion.V9_7) && DBUtil.isLessThanDB2LUWVersion(conn, DB2LUWVersion.V9_8))
        {
        	filePath += "V97.xml";
        }
        else if(DBUtil.isGreaterEqualThanDB2LUWVersion(conn, DB2LUWVersion.V9_8)&& DBUtil.isLessThanDB2LUWVersion(conn, DB2LUWVersion.V9_8FP2))
        {
        	filePath += "V98.xml";
        }
        else if(DBUtil.isGreaterEqualThanDB2LUWVersion(conn, DB2LUWVersion.V9_8FP2) && DBUtil.isLessThanDB2LUWVersion(conn, DB2LUWVersion.V10_1))
        {
        	filePath += "V982.xml";
        }
        else if(DBUtil.isGreaterEqualThanDB2LUWVersion(conn, DB2LUWVersion.V10_1))
        {
        	filePath += "V10.xml";
        }
        // Only existence is checked here; an unreadable file fails in parse and ends up in the
        // catch.
        File packageCacheMetaFile = new File(filePath);
        
        if (!packageCacheMetaFile.exists())
        {
            if (InputConst.isTraceEnabled()) 
                InputConst.entryTraceOnly(className, methodName, "Failed to find LUW Package Cache meta DTD file.");            
            return null;
        }

        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Turning validation off means the DTD is not enforced, so missing child elements show
            // up later as "" text, not as parse errors.
            factory.setValidating(false);
            //do not resolve external entities
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // These two features turn off general and parameter external entities, so the parser
            // does not pull in outside content named by the file.
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            Document doc = factory.newDocumentBuilder().parse(packageCacheMetaFile);

            if (doc == null)
            {
                if (InputConst.isTraceEnabled()) 
                    InputConst.entryTraceOnly(className, methodName, "Invalid LUW Package Cache meta DTD file.");  
                return null;
            }

            Element rootElement = doc.getDocumentElement();
            // The root name is compared ignoring case, but the child tags below are matched
            // exactly.
            if (rootElement == null || !rootElement.getNodeName().equalsIgnoreCase("PACKAGE_CACHE_META"))
            {
                if (InputConst.isTraceEnabled()) 
                    InputConst.entryTraceOnly(className, methodName, "Invalid LUW Package Cache meta DTD root");
                return null;
            }

            // PackageCacheMeta and Column are inner, non-static classes, so a static method needs
            // an instance of the outer class to create them. This one is built closed and empty.
            SQLCollectionFromLUWPackageCache encloser = new SQLCollectionFromLUWPackageCache(null, null, null);
            SQLCollectionFromLUWPackageCache.PackageCacheMeta pkgCacheMeta = encloser.new PackageCacheMeta();

            Element versionElement = (Element) (rootElement.getElementsByTagName("VERSION").item(0));
            pkgCacheMeta.setVersion(getText(versionElement));
            Element sourceElement = (Element) (rootElement.getElementsByTagName("SOURCE").item(0));
            pkgCacheMeta.setSource(getText(sourceElement));

            // getElementsByTagName finds COLUMN elements at any depth under the root, in document
            // order.
            NodeList colList = rootElement.getElementsByTagName("COLUMN");
            if (colList != null && colList.getLength() > 0)
            {
                for (int i = 0; i < colList.getLength(); i++)
                {
                    Element colElement = (Element) colList.item(i);

                    // A COLUMN without one of these children yields "" for that field; a column
                    // with an empty type is later stored with a null value.
                    Element colNameElement = (Element) (colElement.getElementsByTagName("NAME").item(0));
                    Element colTypeElement = (Element) (colElement.getElementsByTagName("TYPE").item(0));
                    Element colDescElement = (Element) (colElement.getElementsByTagName("DESCRIPTION").item(0));
                    SQLCollectionFromLUWPackageCache.Column col = encloser.new Column(getText(colNameElement),
                                                                             getText(colTypeElement),
                                                                             getText(colDescElement));
                    pkgCacheMeta.addColumn(col);
                }            
             }

            return pkgCacheMeta;
        }
        catch (Exception e)
        {
            if (InputConst.isTraceEnabled()) 
            	InputConst.exceptionTraceOnly(e, className, methodName, "Failed to parse LUW Package Cache meta DTD file " + filePath);     
            return null;
        }
    }
}
