package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class ExplainThread extends Thread
{
	private final static String className = ExplainThread.class.getName();
	
	private Connection conn = null;
	boolean isLoadFromFile = false;
	private DynamicSQLExecutor dSQLExecutor = null;
	private String userName = "";
	private boolean isAllExpTableAuth = false;
	private boolean isAllExpTableSys = false;
	
	private HashMap<String, ExplainObjectImpl> expObjectsHash = new HashMap<String, ExplainObjectImpl>();
	private HashMap<String, ExplainObjectImpl> moreRowsTableFunctionsHash = new HashMap<String, ExplainObjectImpl>();
	private HashMap<Integer, ExplainOperatorImpl> expOperatorsHash = new HashMap<Integer, ExplainOperatorImpl>();
    HashMap<Integer,String> sqlNoTabNameHash = null;
	private EPResultSet epData = null;
	
	/**
	 * Link all ExplainStream objects to their ExplainOperator objects and
	 * ExplainObject objects, respectively
	 * 
	 * @param explainStreams the streams to link
	 */
	private void buildInputOutputStreams(ExplainStreams explainStreams)
	{
		final String methodName = "buildInputOutputStreams(ExplainStreams explainStreams)";
		
		HashMap<Integer, List<ExplainStream>>  operIdInputStreamsHash = new HashMap<Integer, List<ExplainStream>>();
		HashMap<Integer, List<ExplainStream>>  operIdOutputStreamsHash = new HashMap<Integer, List<ExplainStream>>();
		List<ExplainStream> operInputStreams = null;
		List<ExplainStream> operOutputStreams = null;
		
		HashMap<String, List<ExplainStream>>  objInputStreamsHash = new HashMap<String, List<ExplainStream>>();
		String schmaAndNameAndType = "";
		HashMap<String, List<ExplainStream>>  objOutputStreamsHash = new HashMap<String, List<ExplainStream>>();
		List<ExplainStream> objInputStreams = null;
		List<ExplainStream> objOutputStreams = null;
		ExplainOperatorImpl explainOperator = null;
		ExplainObjectImpl expObject = null;
		
		ExplainStreamIterator streamIterator =  explainStreams.iterator();
		ExplainStream expStream = null;
		int targetId = -1;
		int sourceId = -1;
		// output streams of table functions returning more than one row, grouped by correlation name
		HashMap<String, List<ExplainStream>> moreRowsTableFunOutputStreamsHash = new HashMap<String, List<ExplainStream>>();
		List<ExplainStream> moreRowsTableFunOutputStreams = null;
		while(streamIterator.hasNext())
		{
			expStream = streamIterator.next();  
			
			//build INPUT streams 
			if(expStream.getTargetType().equals(ElementType.OPERATOR))
			{
				// Input streams are grouped by operator ID so that each operator gets all its
				// inputs in one array. An ID of -1 is not added to any list, but the put below
				// still runs for it, which stores whatever list the variable last held.
				targetId = ((ExplainOperator)expStream.getTarget()).getID();
				if(targetId != -1)
				{
					if(operIdInputStreamsHash.containsKey(targetId))
					{
						operInputStreams = operIdInputStreamsHash.get(targetId);
					}
					else
					{
						operInputStreams = new ArrayList<ExplainStream>();
					}
					operInputStreams.add(expStream);	
				}
				operIdInputStreamsHash.put(targetId, operInputStreams);
			}
			else
			{
				// Objects are keyed as "schema.name.type", and this must match the keys of
				// expObjectsHash or the streams will not be attached. Two objects that share
				// schema and name but differ in type therefore stay separate.
				schmaAndNameAndType = ((ExplainObject)expStream.getTarget()).getSchema()+"."+((ExplainObject)expStream.getTarget()).getName()+"."+((ExplainObject)expStream.getTarget()).getType().toString();
				if(objInputStreamsHash.containsKey(schmaAndNameAndType))
				{
					objInputStreams = objInputStreamsHash.get(schmaAndNameAndType);
				}
				else
				{
					objInputStreams = new ArrayList<ExplainStream>();
				}
				objInputStreams.add(expStream);
				objInputStreamsHash.put(schmaAndNameAndType, objInputStreams);
			}	
			
			//build OUTPUT streams
			if(expStream.getSourceType().equals(ElementType.OPERATOR))
			{
				sourceId = ((ExplainOperator)expStream.getSource()).getID();
				if(sourceId != -1)
				{
					if(operIdOutputStreamsHash.containsKey(sourceId))
					{
						operOutputStreams = operIdOutputStreamsHash.get(sourceId);
					}
					else
					{
						operOutputStreams = new ArrayList<ExplainStream>();
					}
					operOutputStreams.add(expStream);	
				}
				operIdOutputStreamsHash.put(sourceId, operOutputStreams);
			}
			else
			{
				// Output streams from table functions are not put in objOutputStreamsHash. They
				// are attached here straight away or grouped by correlation name, and the later
				// object loop skips TABLEFUNC so that these assignments are not overwritten.
				if(((ExplainObject)expStream.getSource()).getType().equals(RefObjectType.TABLEFUNC))
				{
					// A table function with a row count of 0 or 1 gets this single stream as its
					// whole output array. If several such streams share one source, each call
					// replaces the earlier one.
					if(expStream.getCount() == 1.0 || expStream.getCount() == 0.0)
					{						
						List<ExplainStream> tableFuncStreamsList = new ArrayList<ExplainStream>();
						tableFuncStreamsList.add(expStream);
						((ExplainObjectImpl)expStream.getSource()).setOutputStreams((ExplainStreamImpl[]) tableFuncStreamsList.toArray(new ExplainStreamImpl[tableFuncStreamsList.size()]));				
					}
					else if(expStream.getCount() > 1.0)
					{
						try 
						{
							// Table functions returning more than one row are grouped by the
							// correlation name of their first stream column. That name must match
							// a key in moreRowsTableFunctionsHash for the streams to be attached
							// at the end.
							String corrName = (expStream.getStreamColumns().iterator().next()).getCorrelationName();
							if(moreRowsTableFunOutputStreamsHash.containsKey(corrName))
							{
								moreRowsTableFunOutputStreams = moreRowsTableFunOutputStreamsHash.get(corrName);
							}
							else
							{
								moreRowsTableFunOutputStreams = new ArrayList<ExplainStream>();
							}
							moreRowsTableFunOutputStreams.add(expStream);
							moreRowsTableFunOutputStreamsHash.put(corrName, moreRowsTableFunOutputStreams);	
						} 
						catch(NullPointerException npe)
						{
							if(EPLogTracer.isTraceEnabled()) 
							{
								EPLogTracer.traceOnly(className, methodName, " explain stream data: source is "+((ExplainObjectImpl)expStream.getSource()).getSchema()+"."+((ExplainObjectImpl)expStream.getSource()).getName()+" expStream.getCount()="+expStream.getCount());
							}
							List<ExplainStream> tableFuncStreamsList = new ArrayList<ExplainStream>();
							tableFuncStreamsList.add(expStream);
							((ExplainObjectImpl)expStream.getSource()).setOutputStreams((ExplainStreamImpl[]) tableFuncStreamsList.toArray(new ExplainStreamImpl[tableFuncStreamsList.size()]));
						}
					}
					else
					{
						if(EPLogTracer.isTraceEnabled()) 
						{
							EPLogTracer.traceOnly(className, methodName, "WARNING:  explain data error, expStream.getCount() = "+expStream.getCount());
						}
					}				
				}
				else
				{
					schmaAndNameAndType = ((ExplainObject)expStream.getSource()).getSchema()+"."+((ExplainObject)expStream.getSource()).getName()+"."+((ExplainObject)expStream.getSource()).getType().toString();
					if(objOutputStreamsHash.containsKey(schmaAndNameAndType))
					{
						objOutputStreams = objOutputStreamsHash.get(schmaAndNameAndType);
					}
					else
					{
						objOutputStreams = new ArrayList<ExplainStream>();
					}
					objOutputStreams.add(expStream);
					objOutputStreamsHash.put(schmaAndNameAndType, objOutputStreams);
				}
				
			}	
		}
		
		
		Integer operatorIdInteger = null;
		Iterator iterator = operIdInputStreamsHash.keySet().iterator();
		while(iterator.hasNext())
		{
			//Set the input streams to operators
			operatorIdInteger = (Integer)iterator.next();
			int operatorId = operatorIdInteger.intValue();
			
			// Operators found in the streams but missing from expOperatorsHash are traced and
			// skipped. expOperatorsHash must therefore be filled before this method runs.
			explainOperator = expOperatorsHash.get(operatorId);
			if(explainOperator != null)
			{
				operInputStreams = operIdInputStreamsHash.get(operatorId);
				explainOperator.setInputStreams((ExplainStreamImpl[]) operInputStreams.toArray(new ExplainStreamImpl[operInputStreams.size()]));
			}
			else
			{
				if(EPLogTracer.isTraceEnabled()) EPLogTracer.traceOnly(className, methodName, "WARNING: There is no explain operator "+operatorId+" in the expOperatorsHash.");
			}
		}
		
		iterator = operIdOutputStreamsHash.keySet().iterator();
		while(iterator.hasNext())
		{
			//Set the output streams to operators
			operatorIdInteger = (Integer)iterator.next();
			int operatorId = operatorIdInteger.intValue();
			explainOperator = expOperatorsHash.get(operatorId);
			if(explainOperator != null)
			{
				operOutputStreams = operIdOutputStreamsHash.get(operatorId);
				explainOperator.setOutputStreams((ExplainStreamImpl[]) operOutputStreams.toArray(new ExplainStreamImpl[operOutputStreams.size()]));
			}
			else
			{
				if(EPLogTracer.isTraceEnabled()) EPLogTracer.traceOnly(className, methodName, "WARNING: There is no explain operator "+operatorId+" in the expOperatorsHash.");
			}
		}
		
		iterator = objInputStreamsHash.keySet().iterator();
		while(iterator.hasNext())
		{
			//Set the input streams to objects
			schmaAndNameAndType = (String)iterator.next();
			
			expObject = expObjectsHash.get(schmaAndNameAndType);
			if(expObject != null)
			{
				objInputStreams = objInputStreamsHash.get(schmaAndNameAndType);
				expObject.setInputStreams((ExplainStreamImpl[]) objInputStreams.toArray(new ExplainStreamImpl[objInputStreams.size()]));
			}
			else
			{
				if(EPLogTracer.isTraceEnabled()) EPLogTracer.traceOnly(className, methodName, "WARNING: There is no explain object "+schmaAndNameAndType+" in the expObjectsHash.");
			}
		}
		
		iterator = objOutputStreamsHash.keySet().iterator();
		while(iterator.hasNext())
		{
			//Set the output streams to objects
			schmaAndNameAndType = (String)iterator.next();
			
			expObject = expObjectsHash.get(schmaAndNameAndType);
			if(expObject != null)
			{
				// Table functions already got their output streams in the first loop, so they are
				// excluded here to keep those arrays.
				if(!expObject.getType().equals(RefObjectType.TABLEFUNC))
				{
					objOutputStreams = objOutputStreamsHash.get(schmaAndNameAndType);
					expObject.setOutputStreams((ExplainStreamImpl[]) objOutputStreams.toArray(new ExplainStreamImpl[objOutputStreams.size()]));
				}
			}
			else
			{
				if(EPLogTracer.isTraceEnabled()) EPLogTracer.traceOnly(className, methodName, "WARNING: There is no explain object "+schmaAndNameAndType+" in the expObjectsHash.");
			}
		}
		//Set the output streams to table functions returning more than one row
		ExplainObjectImpl tableFun = null;
		iterator = moreRowsTableFunOutputStreamsHash.keySet().iterator();
		while(iterator.hasNext())
		{
			String corrName = (String)iterator.next();
			// The correlation names gathered from the streams are expected to be keys of
			// moreRowsTableFunctionsHash. A name that is not present gives a null tableFun here.
			tableFun = moreRowsTableFunctionsHash.get(corrName);
			moreRowsTableFunOutputStreams = moreRowsTableFunOutputStreamsHash.get(corrName);
			tableFun.setOutputStreams(moreRowsTableFunOutputStreams.toArray(new ExplainStreamImpl[moreRowsTableFunOutputStreams.size()]));
		}
	}

	/**
	 * Runs explain query number sqlNo and feeds its rows into epData, or replays them from epData
	 * when loading from a file. Query 0 is bound by requester, time, source, query number and tag.
	 * Query 1 is bound by requester, time and source only. Query 8 is bound by statement and
	 * section, with no explain time. Every other number is bound by the full key including the
	 * explain level.
	 */
	private ResultSet executeSQLExplainTable(int sqlNo, Properties expKeyPro)
	throws ConnectionFailException, OSCSQLException, SQLException {
		final String methodName = "executeSQLExplainTable(int sqlNo, Properties expKeyPro)";
		
        ParaType[] paraTypes = null;
		String explainRequester = null;
		Timestamp explainTime = null;
		String sourceName = null;
		String sourceSchema = null;
		String sourceVersion = null;
		int queryno = 0;
		String querytag = null;
		int stmtno = 0;
		int sectno = 0;
		String explainLevel = null;
		Object[] paras = null;
		if (!isLoadFromFile){
			if(EPLogTracer.isTraceEnabled()) EPLogTracer.entryTraceOnly(className, methodName, "Starts to execute the SQL of ExplainThread as a dynamic SQL. SQL # " + sqlNo );
			
            DynamicSQLExecutor executor= null;
    		// The dynamic executor is created lazily on first use and then reused for every later
    		// sqlNo on this thread.
    		if(dSQLExecutor == null){
    			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
     		}
    		executor = dSQLExecutor;
    		
			String epSQL = null;
	        epSQL = ExplainerSQLs.getSQL(sqlNo);
			executor.setSQLStatement(epSQL);
		    ResultSet rs;
			if(sqlNo == 0){
				paraTypes = new ParaType[]{ParaType.VARCHAR,ParaType.TIMESTAMP,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.INTEGER,ParaType.VARCHAR};
				explainRequester = expKeyPro.getProperty("EXPLAIN_REQUESTER");
				// These casts assume the caller stored a Timestamp under EXPLAIN_TIME and Integers
				// under QUERYNO, STMTNO and SECTNO. Any other type, or a missing Integer, fails at
				// this point.
				explainTime = (Timestamp) expKeyPro.get("EXPLAIN_TIME");
				sourceName = expKeyPro.getProperty("SOURCE_NAME");
				sourceSchema = expKeyPro.getProperty("SOURCE_SCHEMA");
				sourceVersion = expKeyPro.getProperty("SOURCE_VERSION");				
				queryno = ((Integer) expKeyPro.get("QUERYNO")).intValue();
				querytag = expKeyPro.getProperty("QUERYTAG");				
				paras = new Object[]{explainRequester,explainTime,sourceName,sourceSchema,sourceVersion,queryno,querytag};
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			}else if(sqlNo == 1){
				paraTypes = new ParaType[]{ParaType.VARCHAR,ParaType.TIMESTAMP,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR};
				explainRequester = expKeyPro.getProperty("EXPLAIN_REQUESTER");
				explainTime = (Timestamp) expKeyPro.get("EXPLAIN_TIME");
				sourceName = expKeyPro.getProperty("SOURCE_NAME");
				sourceSchema = expKeyPro.getProperty("SOURCE_SCHEMA");
				sourceVersion = expKeyPro.getProperty("SOURCE_VERSION");				
				paras = new Object[]{explainRequester,explainTime,sourceName,sourceSchema,sourceVersion};
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			}else if(sqlNo == 8){
				paraTypes = new ParaType[]{ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.INTEGER,ParaType.INTEGER };
				explainRequester = expKeyPro.getProperty("EXPLAIN_REQUESTER");
				sourceName = expKeyPro.getProperty("SOURCE_NAME");
				sourceSchema = expKeyPro.getProperty("SOURCE_SCHEMA");
				sourceVersion = expKeyPro.getProperty("SOURCE_VERSION");
				stmtno = ((Integer) expKeyPro.get("STMTNO")).intValue();
				sectno = ((Integer) expKeyPro.get("SECTNO")).intValue();
				// Source name and schema are each bound twice, so the order of this array must
				// follow the order of the markers in SQL 8.
				paras = new Object[] {explainRequester,sourceName,sourceSchema,sourceName,sourceSchema,sourceVersion,stmtno,sectno};
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			}else{
				paraTypes = new ParaType[]{ParaType.VARCHAR,ParaType.TIMESTAMP,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.INTEGER,ParaType.INTEGER };
				explainRequester = expKeyPro.getProperty("EXPLAIN_REQUESTER");
				explainTime = (Timestamp) expKeyPro.get("EXPLAIN_TIME");
				sourceName = expKeyPro.getProperty("SOURCE_NAME");
				sourceSchema = expKeyPro.getProperty("SOURCE_SCHEMA");
				sourceVersion = expKeyPro.getProperty("SOURCE_VERSION");
				explainLevel = expKeyPro.getProperty("EXPLAIN_LEVEL");
				stmtno = ((Integer) expKeyPro.get("STMTNO")).intValue();
				sectno = ((Integer) expKeyPro.get("SECTNO")).intValue();
				paras = new Object[] {explainRequester,explainTime,sourceName,sourceSchema,sourceVersion,explainLevel,stmtno,sectno};
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			}
			
			String source = null;
			// Records which qualified explain table the rows came from: the user's schema when all
			// tables are under the user, SYSTOOLS when they are all there, and otherwise null.
			if (isAllExpTableAuth) {
			    source = userName + "." + sqlNoTabNameHash.get(sqlNo);
			} else if (isAllExpTableSys){
				source = "SYSTOOLS." + sqlNoTabNameHash.get(sqlNo);
			}

			// Rows from SQL 8 are stored in result slot 0, the same slot as SQL 0. Consumers of
			// slot 0 read them the same way.
			if(sqlNo == 8){
			    epData.newResultSet(rs, 0, "NO", source);
			}
			else{
			    epData.newResultSet(rs, sqlNo, "NO", source);
			}
			
			
			if(EPLogTracer.isTraceEnabled()) EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to execute the SQL for ExplainThread as a dynamic SQL. SQL # "  +sqlNo );
			return rs;
			
		}
		else{
			if(EPLogTracer.isTraceEnabled()) EPLogTracer.entryTraceOnly(className, methodName, "Starts to get data from file for SQL #" + sqlNo );
			// In file mode no query runs. epData itself is returned as the result set after it is
			// positioned on the rows stored for sqlNo.
			epData.getSQLResult(sqlNo,"NO");
			if(EPLogTracer.isTraceEnabled()) EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to get data from file for SQL #" + sqlNo );	
			return epData;
		}
	}

}
