package com.ibm.datatools.dsoe.waqtbe.impl;

import com.ibm.datatools.aqt.aqtcreator.AQTCreator;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIAWIAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.waqt.WAQTMart;
import com.ibm.datatools.dsoe.waqt.impl.Mart;
import com.ibm.datatools.dsoe.waqt.impl.WAQTEmptyRecommendation;
import com.ibm.datatools.dsoe.waqt.impl.WAQTStatementImpl;
import com.ibm.datatools.dsoe.waqt.impl.WAQTTableRef;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadAQTPredicateAnalyzer;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class is the class that is responsible for creating VirtualAQTs and
 * running the EXPLAIN on the marts to see if the candidate AQTs would help the statements or not
 */
public class WAQTWhatIfAnalyzer
{

    private static final String CLASS_NAME = WAQTWhatIfAnalyzer.class.getName();


	private LinkedList<WAQTMart> martList;

	private WorkloadAQTPredicateAnalyzer joinInfo;

	private WIADataPool dataPool;

	private Connection conn;

	private HashMap<Integer, WAQTStatementImpl> stmtPool;

	/**
	 * Holds the candidate AQTs keyed by "CREATOR.NAME". The key is used both for DROP TABLE and
	 * for matching plan rows.
	 */
	private HashMap<String, VirtualAQT> virtualAQTHash = new HashMap<String, VirtualAQT>();

	/**
	 * inner class used to keep the number of tables referenced in each query block for each stmt
	 * using waqt info 
	 */
	private HashMap<String, QBlockTableCountInfo>  qblockTableCountMap = new HashMap<String, QBlockTableCountInfo>();
	/**
	 * Groups the distinct table references of one query block. A count of exactly one marks a
	 * single-table block.
	 */
	private class QBlockTableCountInfo
	{
		private int stmtID, qBlockNo;
		private ArrayList<WIATableRefData> tableNums = new ArrayList<WIATableRefData>();

		QBlockTableCountInfo(int stmtID, int qBlockNo, WIATableRefData tableRef)
		{
			this.stmtID = stmtID;
			this.qBlockNo = qBlockNo;
			this.tableNums.add(tableRef);
		}

		int getStmtID()
		{
			return this.stmtID;
		}

		int getQBlockNo()
		{
			return this.qBlockNo;
		}

		int getNumTables()
		{
			return this.tableNums.size();
		}

		ArrayList<WIATableRefData> getTableNums()
		{
			return this.tableNums;
		}
	}

	/**
	 * DB2OE userid used for the EXPLAIN
	 */
	private static final String SQLID = "DB2OE";


	/**
	 * The constructor
	 * @param joinInfo
	 * @param dataPool
	 * @param stmtPool
	 * @param martList
	 * @param connection
	 */
	public WAQTWhatIfAnalyzer(WorkloadAQTPredicateAnalyzer joinInfo, WIADataPool dataPool,
			HashMap<Integer, WAQTStatementImpl> stmtPool, LinkedList<WAQTMart> martList,
			Connection connection)
	{
		super();
		this.joinInfo = joinInfo;
		this.dataPool = dataPool;
		this.stmtPool = stmtPool;
		this.martList = martList;
		this.conn = connection;
	}


	/**
	 * The main method called to perform the refinement of the AQTs
	 * 
	 * Process:
	 * 1. Create AQT XML document for each Mart using the joins of the statements in the mart
	 * 2. Call the AQT creator to create the AQT definitions for the whole AQT XML document for each mart
	 * 3. Create the AQTs on the system
	 * 4. Refine the list of statements by letting the Optimizer pick from our list of AQTs
	 * 5. Statements that do not benefit from an AQT are removed from the marts
	 *  
	 * @return: true if any statement was pruned from a mart
	 */
	public boolean analyze()
	{
		boolean prunedFromMarts = false ;
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "analyze","Starting to analyze the created marts for what-if phase");

		// The same unique name is used later to create, stop and delete the accelerator.
		String uniqueAccelName = VirtualAcceleratorCreator.getUniqueAcceleratorName(conn); 
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, "analyze", "Unique virtual accelerator name generated:" + uniqueAccelName);

		// This must run before the marts are explained, because it fills each mart's single-table
		// statement list used at 558.
		this.setupQblockTableInfo();

		VirtualAQTListGenerator vaqtGen = new VirtualAQTListGenerator(joinInfo,dataPool,conn);


		//CREATE all the mart document for the whole session
		for (WAQTMart m : martList)
		{
			String martXML = "";
			//Generate the mart document
			Mart mart = (Mart) m;
			martXML = vaqtGen.generateMartXML(mart);

			mart.setMartXML(martXML);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, "analyze", "Input xml data:" + martXML);

			if(!martXML.isEmpty() && !martXML.equals("")){

				String aqtXML = "";			
				//create the virtual AQT for the mart

				try {
					// A creator failure clears the mart XML, records a reason and skips DDL for
					// that mart only. Later marts are still processed.
					aqtXML = AQTCreator.createVirtualAQTs(martXML);
				} catch (Exception e) {
					e.printStackTrace();
					//empty the mart document
					martXML = "";
					mart.setMartXML(martXML);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceException(e,CLASS_NAME, "analyze",
								"Internal Error: In aqtCreator for the input mart" + 
										" with message: " + e.getMessage());

					//set reason
					WAQTEmptyRecommendation.setReason(4);
					continue;
				}

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, "analyze", "Output xml data:" + aqtXML);

				// Every mart shares one virtualAQTHash, so the AQTs of all marts are created,
				// explained and dropped together.
				VirtualAQTCreator vac = new VirtualAQTCreator(aqtXML,uniqueAccelName,virtualAQTHash,conn);

				vac.createDDLs();
			}
		}//for each MART 

		/* the virtualAQTHash contain the list of the AQTs that might be feasible to help the stmts in this session
		 * call explain using the virtual accelerator method to check for each stmt if there are any 
		 * of the candidate AQT that actually helps the stmt. 
		 * Any stmt with no AQTs is removed from its mart
		 */
		if (WIATraceLogger.isTraceEnabled())
			for (VirtualAQT v : virtualAQTHash.values())
				WIATraceLogger.traceInfo(CLASS_NAME, "analyze", v.toString());

		// With no virtual AQTs, every statement is removed from every mart, but prunedFromMarts is
		// not set, so analyze returns false.
		if (virtualAQTHash.isEmpty())
		{
			//No virtual AQTs generated so all stmts are to be removed from marts
			for (WAQTMart m : martList)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, "analyze", "Removing ALL statements in mart:" + m.getName());
				// The ID list is copied before removal so that removing statements does not
				// disturb the iteration.
				LinkedList<Integer> stmtToBeRemoved = new LinkedList<Integer>();
				stmtToBeRemoved.addAll(m.getStatementIDList());
				for (int stmtID : stmtToBeRemoved)
				{
					WAQTUtility.removeStmtFromMart(m, stmtID, joinInfo);
				}
			} // for all marts
		}// if there are no virtual AQTs
		else {
			
		try {	
			// Autocommit is switched on around process(), which still commits each step
			// explicitly. It is switched back to false only when it was false on entry and is
			// still true after process() returns or throws. Locking on conn keeps other users of
			// this connection out while the setting differs.
			boolean status = conn.getAutoCommit();
			if(!status){
				synchronized (conn) {
					conn.setAutoCommit(true);   
					try {
						prunedFromMarts = process(uniqueAccelName);
					} finally {
						if (!status && conn.getAutoCommit()) {
							conn.setAutoCommit(false);
						}
					}

				}
			}
			else
				prunedFromMarts = process(uniqueAccelName);

		} catch (SQLException e) {
			e.printStackTrace();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e,CLASS_NAME, "analyze",
						"Internal database error: " + e.getMessage());

			//For exceptions remove all statements for the mart
			for (WAQTMart m : martList)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, "analyze", "Removing ALL statements in mart:" + m.getName());
				LinkedList<Integer> stmtToBeRemoved = new LinkedList<Integer>();
				stmtToBeRemoved.addAll(m.getStatementIDList());
				for (int stmtID : stmtToBeRemoved)
				{
					WAQTUtility.removeStmtFromMart(m, stmtID, joinInfo);
				}
			} // for all marts for fall back

		}
	} // else if there are virtual AQTs to be tested

	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceExit(CLASS_NAME, "analyze","Finished analyzing the created marts for what-if phase");
	
	return prunedFromMarts;
}//analyze

/**
 * The order matters: tables are created before the accelerator, and EXPLAIN runs only after both
 * exist. The finally block stops and deletes the accelerator, then drops the tables, so the
 * virtual objects are removed even if a step throws.
 */
private boolean process(String uniqueAccelName) throws SQLException {
	boolean prunedFromMarts = false ;
	
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "process","Starting to execute the virtual AQT refinement algorithm");

		try {

			// Create the VirtualAQTs
			createAQTables();
			conn.commit();

			// Create a Virtual Accelerator
			VirtualAcceleratorCreator.createAndStartAccelerator(conn, uniqueAccelName); 
			conn.commit();

			//Do the EXPLAIN for each mart and finish filling the mart object with refined list of stmts
			prunedFromMarts = explain();
			conn.commit();

		} finally {

			// Clean up the virtualAQTs and virtual accelerator
			try {
				VirtualAcceleratorCreator.stopAndDeleteAccelerator(conn, uniqueAccelName);
				conn.commit();
			} finally {


				dropAQTables();
				conn.commit();
			}


		}	
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "process","Finished executing the virtual AQT refinement algorithm");
		return prunedFromMarts;

}


/**
 * Create the DDL of the virtual AQTs 
 * @throws SQLException
 */
private void createAQTables() throws SQLException
{
	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceEntry(CLASS_NAME, "createAQTables","Starting to create virtual AQTs");

	Statement stmt = null;
	try
	{
		stmt = conn.createStatement();
		// A failing CREATE is traced and skipped, and the remaining AQTs are still created. A
		// skipped AQT simply never shows up in a plan.
		for (VirtualAQT v : virtualAQTHash.values())
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, "createAQTables", "create AQT Name = " + v.getName());
			try{
				stmt.executeUpdate(v.getAqtDefinition());
			}catch(SQLException e)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e,CLASS_NAME, "createAQTables",
							"Exception in create AQT Name = " + v.getName() + " with message: "+ e.getMessage());
			}
		}
	}
	finally
	{
		if (stmt != null)
			stmt.close();
	}
	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceExit(CLASS_NAME, "createAQTables","Finished creating virtual AQTs");

}

/**
 * Drop the virtual AQT tables
 * 
 * @throws SQLException
 */
private void dropAQTables() throws SQLException
{
	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceEntry(CLASS_NAME, "dropAQTables","Starting to drop virtual AQTs"); 
	String query = "DROP TABLE ";
	Statement stmt = null;
	try
	{
		stmt = conn.createStatement();
		// The map keys are the qualified table names used as DROP targets. Drop failures are
		// traced and do not stop the other drops.
		for (String aqt : virtualAQTHash.keySet())
		{
			try{
				stmt.executeUpdate(query + aqt);
			}catch(SQLException e)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e,CLASS_NAME, "dropAQTables",
							"Error dropping AQT table:" + aqt + " SQLException:" +
									e.getMessage());
			}
		}
	}
	finally
	{
		if (stmt != null)
			stmt.close();
	}
	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceExit(CLASS_NAME, "dropAQTables","Finished dropping virtual AQTs");
}

/**
 * Manual test of the AQT creator against sample files
 */
private void sampleTestCode(){

	String martXML = "";
	String aqtXML  = "";

	try {
		martXML = getFileContents("C:\\temp\\AQT\\sample-1.xml");
		aqtXML = AQTCreator.createVirtualAQTs(martXML);
		saveStringToFile("C:\\temp\\AQT\\sample-1_AQT_generated.xml",aqtXML);

		if (compareFiles("C:\\temp\\AQT\\sample-1_AQT_generated.xml","C:\\temp\\AQT\\aqt-defs.xml"))
			System.out.println("SUCCESS");
		else
			System.out.println("FAILED");

	} catch (Exception e) {
		System.out.println("Exception: " + e.getMessage());
	}	
}


/**
 * Each byte is cast directly to a char with no charset decoding, so only single-byte content reads
 * back unchanged.
 */
private static String getFileContents(String Filename) throws IOException{
	File readfile = new File(Filename);
	FileInputStream instream = new FileInputStream(readfile);
	StringBuilder strbuff = new StringBuilder(1000);
	int i;
	while((i = instream.read()) != -1)
		strbuff.append((char)i);

	return strbuff.toString();
}

private static void saveStringToFile(String Filename, String content) throws IOException{
	File writefile = new File(Filename);
	BufferedWriter writer = new BufferedWriter(new FileWriter(writefile));

	writer.append(content);
	writer.close();
}

private static boolean compareFiles(String file1, String file2) throws IOException {
	boolean different = false;

	FileInputStream instream1 = new FileInputStream(new File(file1));
	FileInputStream instream2 = new FileInputStream(new File(file2));

	// Files count as equal only when the bytes still available and every byte read match.
	different = (instream1.available() != instream2.available()); 

	while( !different && instream1.available() > 0 )
		different = !( (instream1.read() == instream2.read()) );

	return !different;
}

/**
 * Calls explain using the virtual accelerator method to 
 * refine the list of statements for each mart, update the marts with the new list of stmts
 * and refine the stmt cost by setting the new cost obtained from dsn_statemnt_table.
 * Statements with no feasible AQTs are removed from the mart.
 * 
 * @return true if any statement was pruned from a mart
 */
private boolean explain(){
	
	boolean prunedFromMarts = false ;
	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceEntry(CLASS_NAME, "explain","Starting to explain the statements in the marts");

	StaticSQLExecutor sExecutor = null ;
	DynamicSQLExecutor dExecutor = null;
	String oldSQLID = "";

	try {
		sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,WIAWIAStaticSQLExecutorImpl.class.getName());
		dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);


		// REFRESH AGE ANY lets the optimizer consider the AQTs when it picks a plan.
		dExecutor.setSQLStatement("SET CURRENT REFRESH AGE=ANY");
		dExecutor.executeUpdate();

		dExecutor.setSQLStatement("select CURRENT SQLID from SYSIBM.SYSDUMMY1");
		ResultSet rs = dExecutor.executeQuery();
		if(rs.next())
		{
			oldSQLID = rs.getString(1);
		}
		rs.close();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, "explain","Old SQLID:" + oldSQLID);

		// EXPLAIN output is read from the DB2OE-qualified PLAN_TABLE and DSN_STATEMNT_TABLE, so
		// the SQLID is switched to DB2OE. The finally block at 661 switches it back to the saved
		// value.
		if (!SQLID.equals(oldSQLID))
		{
			dExecutor.setSQLStatement("SET CURRENT SQLID = '" + SQLID + "'");
			dExecutor.executeUpdate();
		}
		conn.commit();

		// This same pair of calls runs again after every single-statement explain (830-831).
		sExecutor.executeUpdate(13, null, null);
		sExecutor.executeUpdate(14, null, null);

		VirtualAQTListGenerator vaqtGen = new VirtualAQTListGenerator(joinInfo,dataPool,conn);


		//The order of execution for every mart is to:
		//(loop):Get each stmt in that mart --> explain(stmt) --> if the stmt is feasible then leave it otherwise remove
		//Once done with the mart then update the marts XML doc
		for (WAQTMart m : martList)
		{

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, "explain","Explaining statements in mart:" + m.getName());

			// The special registers are set again and committed before each mart, so every mart's
			// explains start from the same session state.
			dExecutor.setSQLStatement("SET CURRENT REFRESH AGE=ANY");
			dExecutor.executeUpdate();

			if (!SQLID.equals(oldSQLID))
			{
				dExecutor.setSQLStatement("SET CURRENT SQLID = '" + SQLID + "'");
				dExecutor.executeUpdate();
			}
			conn.commit();
			
			//explain statements in the mart only if the mart is NOT empty
			if(!m.getMartXML().isEmpty() && !m.getMartXML().trim().isEmpty()){

				boolean stmtChanged = false;
				// Removals are collected first and applied after the loop, so the statement list
				// is not changed while it is being iterated.
				LinkedList<Integer> stmtToBeRemoved = new LinkedList<Integer>();
				for (int stmtID : m.getStatementIDList())
				{

					WAQTStatementImpl stmtData = stmtPool.get(stmtID);

					// Statements missing from the pool are neither explained nor removed, so they
					// stay in the mart.
					if(stmtData != null){

						boolean aqtUsed = false;
						try
						{
							// Any exception from one statement's explain counts as "no AQT used".
							// That statement is pruned, and the rest of the mart still runs.
							aqtUsed = explain(stmtID, stmtData, sExecutor, dExecutor);

						}catch(Exception e){  
							//explain failed for this statement
							aqtUsed = false;
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, "explain","Exception while explaining the stmt with id=" + stmtID
										+ " in mart:" + m.getName() + " .Error:" + e.getMessage());

						}

						if (!aqtUsed)
						{
							//no AQT helps this statement, so it is removed from the mart
							WAQTEmptyRecommendation.setReason(8);
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, "explain","Remove statement "+stmtID+" in mart:" + m.getName());
							stmtChanged = true;
							prunedFromMarts = true;
							stmtToBeRemoved.add(stmtID);
						}
						else 
						{
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, "explain","Successful explain with AQT of statement "+stmtID+" in mart:" + m.getName());
						}
					}// if stmtData is not null

				}//for each stmt in mart

				for (int stmtID : stmtToBeRemoved){//Remove all stmts that are infeasible
					WAQTUtility.removeStmtFromMart(m, stmtID, joinInfo);
				}
				
				//we lost some stmt and have other stmt left in the mart
				if(m.getNumStatements() != 0 && m.getJoinIDList() != null && !m.getJoinIDList().isEmpty()){
					//Run the single table query stmts to explain and see if they use AQTs
					WIATraceLogger.traceInfo(CLASS_NAME, "explain","Explain statement with single query table blocks on fact tables");

					for (int stmtID : ((Mart)m).getSingleTabStatementIDList())
					{
						WAQTStatementImpl stmtData = stmtPool.get(stmtID);
						if (stmtData != null)
						{
							boolean aqtUsed = false;
							try
							{
								aqtUsed = explain(stmtID, stmtData, sExecutor, dExecutor);

							}catch(Exception e){  
								//explain failed for this statement
								aqtUsed = false;
								if (WIATraceLogger.isTraceEnabled())
									WIATraceLogger.traceInfo(CLASS_NAME, "explain","Exception while explaining the stmt with id=" + stmtID
											+ " in mart:" + m.getName() + " .Error:" + e.getMessage());

							}

							// A single-table statement is added only when an AQT lowers its cost
							// and it is not already listed. Adding one does not set
							// prunedFromMarts.
							if (aqtUsed && !(m.getStatementIDList().contains(stmtID)))
							{
								if (WIATraceLogger.isTraceEnabled())
									WIATraceLogger.traceInfo(CLASS_NAME, "explain","Add statement " + stmtID + " in mart:" + m.getName());
								stmtChanged = true;
								m.getStatementIDList().add(stmtID);							
							}

						}//stmtData != null

					}//traverse the stmts

				}//single table QBlock(s) stmts

				else{
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, "explain","We have no statements with joins "
								+ "that matched the AQTs so we have empty mart: " + m.getName());
				}

				// The mart XML is rebuilt only when statements were removed or added, keeping it
				// consistent with the final list.
				if(stmtChanged){
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, "explain",
								"We fond a change in the marts's statements list so recreate the XML mart "
										+ "document fr mart: " + m.getName());

					String martXML = "";
					Mart mart = (Mart) m;
					martXML = vaqtGen.generateMartXML(mart);
					mart.setMartXML(martXML);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, "explain",
								"Mart "  + m.getName() + " New Input xml data:" + martXML);

				}
			} // if the XML mart doc for this mart is not empty
			else{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, "explain",
							"Empty XML doc so no explain needed for " + m.getName() + "remove all statements");

				// A mart with empty XML, for example after AQTCreator failed at 172, loses all its
				// statements without any EXPLAIN.
				if(!m.getStatementIDList().isEmpty()){
					LinkedList<Integer> stmtAllToBeRemoved = new LinkedList<Integer>();
					for (Integer stmtID : m.getStatementIDList())
					{
						stmtAllToBeRemoved.add(stmtID);
					}
					for (int stmtID : stmtAllToBeRemoved){
						WAQTUtility.removeStmtFromMart(m, stmtID, joinInfo);
					}

				}							
			}
		} // for all marts
	}
	catch (StaticSQLExecutorException e)
	{
		e.printStackTrace();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceException(e,CLASS_NAME, "explain",
					"Internal database error: " + e.getMessage());
	} 

	catch (SQLException | ConnectionFailException | OSCSQLException e){
		e.printStackTrace();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceException(e,CLASS_NAME, "explain",
					"Internal database error: " + e.getMessage());
		//For exceptions remove all statements for the marts
		for (WAQTMart m : martList)
		{
			LinkedList<Integer> stmtAllToBeRemoved = new LinkedList<Integer>(m.getStatementIDList());
			for (int stmtID : stmtAllToBeRemoved)
				WAQTUtility.removeStmtFromMart(m, stmtID, joinInfo);
		}

	}finally{
		try{
			//restore the original SQLID
			if (dExecutor != null && !SQLID.equals(oldSQLID)){
				dExecutor.setSQLStatement("SET CURRENT SQLID = '" + oldSQLID  + "'");
				dExecutor.executeUpdate();
			}		
		}catch (ConnectionFailException e){
			e.printStackTrace();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e,CLASS_NAME,"explain",
						"Internal database error: " + e.getMessage());
		}catch (OSCSQLException e){
			e.printStackTrace();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e,CLASS_NAME,"explain",
						"Internal database error: " + e.getMessage());
		}
	}

	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceEntry(CLASS_NAME, "explain","Finished explaining the statements in the marts");
	return prunedFromMarts;
}//explain

/**
 * do the explain for the given stmt and check if an AQT was picked up
 * 
 * @param stmtID
 * @throws ConnectionFailException
 * @throws OSCSQLException
 * @throws SQLException
 */
private boolean explain(int stmtID, WAQTStatementImpl stmtData, StaticSQLExecutor sExecutor, 
		DynamicSQLExecutor dExecutor
) throws  
ConnectionFailException, OSCSQLException, SQLException
{
	final String METHOD_NAME = "explain(stmtID,..)";
	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to explain the statement with ID:" + stmtID);

	String sqlText = SQLCleaner.cleanForExplain(stmtData.getStatementText());
	String sqlSchema = stmtData.getSchema(); 

	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "SQL text:" + sqlText);

	boolean aqtUsed = false;

	//get original stmt cost and initialize the improved cost given original cost
	double origCost = (double)stmtData.getOriginalCost();
	/**
	 * Init improved cost to orig cost so that if the explain fails or the AQT does NOT help,
	 * the statement keeps its original cost
	 */
	stmtData.setImprovedCost(origCost);

	String oldSchema = null;
	boolean v8cm = false;

	try
	{
		dExecutor.setSQLStatement("select CURRENT SCHEMA from SYSIBM.SYSDUMMY1");
		ResultSet rs = dExecutor.executeQuery();
		rs.next();
		oldSchema = rs.getString(1).trim(); 
		rs.close();
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"SQL schema:" + sqlSchema + " Old Schema:" + oldSchema);

		if (sqlSchema != null && !sqlSchema.equals(oldSchema))
		{
			dExecutor.setSQLStatement("SET CURRENT SCHEMA = '" + sqlSchema + "'");
			dExecutor.executeUpdate();
		}
	}
	catch (OSCSQLException e) {
		// Only SQLCODE -4700 is tolerated here, which this code treats as CURRENT SCHEMA being
		// unavailable. Any other code aborts this statement's explain.
		if (!"-4700".equals(e.getSqlCode())) {
			throw e;
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceException(e,CLASS_NAME, METHOD_NAME,
					"V8 CM, no CURRENT SCHEMA.");
		}
		v8cm = true;

	}
	
	// A failed EXPLAIN is swallowed and yields no plan row, which means "no AQT". It is rethrown,
	// with an extra message, only when CURRENT SCHEMA was unavailable and the SQLCODE -204 message
	// names a DB2OE object.
	try{
		dExecutor.setSQLStatement("EXPLAIN PLAN SET QUERYNO = " + stmtID
				+ " FOR " + sqlText);
		dExecutor.executeUpdate();
			}catch(OSCSQLException e){
				if (v8cm && e.getSqlCode().equals("-204") && e.getMessages().indexOf("DB2OE.")>=0) {
					e.appendMessage(new OSCMessage("24020501"));	
					throw e;
				}
			}
		

	try
	{
		if (sqlSchema != null && !sqlSchema.equals(oldSchema))
		{
			dExecutor.setSQLStatement("SET CURRENT SCHEMA = '" + oldSchema + "'");
			dExecutor.executeUpdate();
		}
	}
	catch (OSCSQLException e) {
		if (!"-4700".equals(e.getSqlCode())) {
			throw e;
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceException(e,CLASS_NAME, METHOD_NAME,
					"V8 CM, no CURRENT SCHEMA.");
		}
	}
	

	//The convention is: 
	//if the explain of the stmt is done and no AQT is used then the stmt is
	//NOT feasible and does not get recommended
	String aqtQuery =
		"SELECT P.CREATOR, P.TNAME, ST.TOTAL_COST " +
		"FROM "+SQLID+".PLAN_TABLE P " +
		", "+SQLID+".DSN_STATEMNT_TABLE ST " +
		"WHERE  P.ACCESSTYPE = 'A' " +
		"AND P.QUERYNO="
		+ stmtID + " " +
				"AND P.QUERYNO = ST.QUERYNO "
				+ "AND P.BIND_TIME = ST.EXPLAIN_TIME " +
				" AND P.BIND_TIME = (SELECT MAX(BIND_TIME) FROM "+SQLID+".PLAN_TABLE " +
						"WHERE QUERYNO="
						+ stmtID + ")" ;		

	dExecutor.setSQLStatement(aqtQuery);
	ResultSet rs = dExecutor.executeQuery();

	// Only the first matching row is examined. With no row (for example after a swallowed EXPLAIN
	// failure), aqtUsed stays false and the statement is pruned.
	if (rs.next())
	{
		//get values
		String creator = rs.getString("CREATOR");
		String name = rs.getString("TNAME");
		double newCost = rs.getDouble("TOTAL_COST");

		// The map is keyed by the qualified name "CREATOR.NAME". A table that is not one of this
		// session's virtual AQTs does not count as a hit.
		if (virtualAQTHash.get(creator + "." + name) != null)
		{
			//the virtual AQT is used by this query
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "HIT!!...AQT used:" + creator + "." + name);
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Old Cost=" + origCost + " New Cost=" + newCost);
			}

			//the AQT counts only if it lowers the cost
			if(newCost >=  origCost){
				//the AQT is causing performance degradation 
				aqtUsed = false ;

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Due to performance degradation, flagging the stmt "
							+ "as if AQT was not matched");
			}else{	
				aqtUsed = true ;
				stmtData.setImprovedCost(newCost);	
			} 
		}
	}

	rs.close();

	// Reset value
	sExecutor.executeUpdate(13, null, null);
	sExecutor.executeUpdate(14, null, null);

	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
				"Finished explaining the statement with ID:" + stmtID +
				" and AQT used=" + aqtUsed);
	return aqtUsed;

} //explain stmt


/**
 * Needs to be called after refinement algorithm
 * 
 */
public void calculateCostBenefit()
{
	final String METHOD_NAME = "calculateCostBenefit";
	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,"Starting to compute cost benefit for statements in the mart");

	for (WAQTMart m : martList)
	{
		Mart mart = (Mart) m;
		double benefit = WAQTUtility.getCostBenefit(mart, stmtPool);
		mart.setCostBenefit(benefit);
	}

	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,"Finished computing cost benefit for statements in the mart");

}

/**
 * Collects the statements whose query blocks reference a single fact table
 * and adds them to the single table statement list of the matching mart
 */
private void setupQblockTableInfo()
{
	final String METHOD_NAME = "setupQblockTableInfo";


	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceEntry(CLASS_NAME,  METHOD_NAME, "Starting to setup the table information for qblocks");
	
	// Setup is skipped when there is no data pool or no statements, leaving the single-table lists
	// unchanged.
	if (dataPool != null && stmtPool != null && !stmtPool.isEmpty()) {
	
	//all statements in the pool
	WAQTStatementImpl[] stmtList = new WAQTStatementImpl[stmtPool.size()];
	stmtList = (WAQTStatementImpl[]) stmtPool.values().toArray(stmtList);

	if (WIATraceLogger.isTraceEnabled())
		WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Returns " + stmtList.length +
														" statements in pool");

	WIATableRefData[] tableRefList = null ;
	
		// Get each statement in pool
		for (WAQTStatementImpl stmtEntry : stmtList)
		{
		int firstStmtID = stmtEntry.getStatementID();
		tableRefList = dataPool.getTableRefs(firstStmtID);

		
		//collect the distinct tables referenced in each query block
		for (int t = 0; t < tableRefList.length; t++)
		{
			int qblockNo = tableRefList[t].getQBlockNo();
			int stmtID = tableRefList[t].getStmtID();
			// The map key joins statement and block number, for example statement 17, block 2
			// gives "17.2".
			String qblockStr = stmtID + "." + qblockNo ;
			Integer[] integers = { stmtID, qblockNo };

			if (tableRefList[t] != null){

				if (qblockTableCountMap.containsKey(qblockStr))
				{
					QBlockTableCountInfo qblockPtr = qblockTableCountMap.get(qblockStr);

					// The same table reference is counted once per block.
					if (!qblockPtr.getTableNums().contains(tableRefList[t]))
						qblockPtr.getTableNums().add(tableRefList[t]);
				}
				else
				{
					//the qblock has a table that is being referenced for the first time

					QBlockTableCountInfo qblockPtr = new QBlockTableCountInfo(stmtID, qblockNo, tableRefList[t]) ;
					qblockTableCountMap.put(qblockStr, qblockPtr);
				}
			} //table is null so ignore it
		} //for each table ref
		} //for each statement in pool


		QBlockTableCountInfo [] qblockList = new QBlockTableCountInfo[qblockTableCountMap.size()];
		qblockList = (QBlockTableCountInfo[])qblockTableCountMap.values().toArray(qblockList);


		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"Returns " + qblockList.length + " blocks in list to recompile");

		//for each qblock in the list we can mark statements that have single table in query with a flag
		for(QBlockTableCountInfo qblockPtr: qblockList)			
		{
			// The condition holds only for exactly one table.
			if(qblockPtr.getNumTables() <= 1 && qblockPtr.getNumTables() != 0){
				//this q block has 1 table only 

				WIATableRefData tabRefData = (WIATableRefData) (qblockPtr.getTableNums().get(0));
				WIATableData table = tabRefData.getTableData();
				WAQTTableRef tabRef = null;
				for(WAQTMart waqtm : martList){
					Mart m = (Mart) waqtm;
					tabRef = m.getTablebyID(table.getCreator(), table.getName());
					int stmtID = qblockPtr.getStmtID();
					if(tabRef != null && tabRef.getFactInfo()){
						//we have a hit
						if (!m.getStatementIDList().contains(stmtID)
								&& !m.getSingleTabStatementIDList().contains(stmtID)){
							//not in the mart list yet then add!
							m.getSingleTabStatementIDList().add(stmtID);
						}
						// The first mart that has this table as a fact table takes the statement.
						// Later marts are not checked.
						break;//the first mart with this table as a fact table takes the statement
					}//tabRef != null
				}//foreach mart
			}//count ==1 
		}//Qblock

		//release the map
		qblockTableCountMap = null ;
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished computing qblock table info");
	} else {
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,"Finished " +
					"computing qblock table info since datapool is null");

	}
}

}
