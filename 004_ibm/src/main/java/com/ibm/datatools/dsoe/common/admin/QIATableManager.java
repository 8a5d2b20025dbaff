/*
 * Creates, drops and checks the QIA tables for one qualifier, using table definitions parsed from
 * an XML DDL file that is loaded once into ddl_v9. Table state lives in an OSCTableStatus that
 * getTableStatus takes from TableManager's cache, or that updatetTableStatusFromDB rebuilds from
 * the server by sorting tables into missing and existing, then sorting existing names into
 * matching (V9) and unknown formats. enable and checkEnabled pass that status through validFormat,
 * which rejects any table whose format does not match. enable and disable edit the status lists in
 * place and write the subsystem map back in a finally block. Every public method is synchronized
 * on the class, so calls share the static DDL and the static warnings list one at a time.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, so all callers share one DDL cache and one warning list.
 */
public class QIATableManager {
    
    /**
     * Class name passed to every log and trace call.
     */
    private static String className = QIATableManager.class.getName();
    /**
     * Scheme prefix joined to the config path in loadXMLDDL to build the DDL file URI, e.g.
     * "file:" + "/" + config path + "QIA_ddl_v9.xml" on a system whose separator is "/".
     */
    private static String file_prefix ="file:"+File.separator; 
    
    //DDL definitions of the V9 QIA tables, loaded once
    private static OSCDDL ddl_v9 =null;

    /**
     * One list shared by every call and every caller. It accumulates warnings from enable until
     * cleared, and getWarning returns a copy of it.
     */
    private static List warnings = new ArrayList();
    
    /**
     * Disable the QIA tables
     * 
     * @param connection
     * @param qualifier
     * @return
     * @throws TableManagerException 
     */
    synchronized public static boolean disable(Connection connection, String qualifier) throws TableManagerException{

    	// Label used only in log and trace output.
    	String methodName = "boolean disable(Connection connection)";
    	if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
    		AdminConst.entryLogTrace(className, methodName, "Began to disable the QIA tables .");
    	
		try {			
			// A cached status is used when TableManager has one, so the tables dropped are those
			// the status records, without a fresh server query.
			OSCTableStatus ots = getTableStatus(connection, qualifier);			
			List missingTb = ots.getTablesMissing();
			List existingTb = ots.getTablesExisting();
			
			// Aliases and base tables need different drop calls, chosen per entry by isAlias.
			Iterator itr = existingTb.iterator();
			OSCTableProperties otp = null;
			String droppedTable = null;
			while(itr.hasNext()){
				otp = (OSCTableProperties)(itr.next());
				if(otp.isAlias()){
					if(AdminConst.isTraceEnabled())
						AdminConst.traceOnly(className, methodName, qualifier+"."+otp.getName()+" is an alias and is going to be dropped." );
					TableManager.dropAlias(connection, qualifier,otp.getName());
				}
				else{
					if(AdminConst.isTraceEnabled())
						AdminConst.traceOnly(className, methodName, qualifier+"."+otp.getName()+" is a base table and is going to be dropped." );
					TableManager.dropTB(connection, qualifier, otp.getName(),true);	
				}
				droppedTable = droppedTable+qualifier+"."+otp.getName()+" ";
				// Removing through the iterator edits the status's own existing list, and the name
				// is added to its missing list, so the status shows the table as gone without
				// another query.
				itr.remove();
				missingTb.add(otp.getName());
			}
			if(AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, methodName, "Table are dropped.");
			
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, methodName, "Succeeded to disable the QIA tables for "+qualifier+'.');
			
			// With every table dropped, no name can stay in the matching-format or unknown-format
			// lists.
			if(ots.getTablesV9() != null){
				ots.getTablesV9().clear();
			}
			
			if(ots.getTablesUnknown() != null)
				ots.getTablesUnknown().clear();
			
			return true;
			
		} catch (OSCSQLException oscSqlE) {
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(oscSqlE, className, methodName, "Failed to disable the QIA tables for "+qualifier+'.');
			// Each failure type is logged and rewrapped with message code 17020102, including a
			// TableManagerException from a drop call.
			throw new TableManagerException(oscSqlE, new OSCMessage("17020102","QIA Tables") );	
		} catch (ConnectionFailException conFailE) {
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(conFailE, className, methodName, "Failed to disable the QIA tables for "+qualifier+'.');
			throw new TableManagerException(conFailE, new OSCMessage("17020102","QIA Tables") );	
		} catch(TableManagerException e){
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(e, className, methodName, "Failed to disable the QIA tables for "+qualifier+'.');
			throw new TableManagerException(e, new OSCMessage("17020102","QIA Tables") );
		} finally{			
			// Runs on success and on failure, so drops made before an exception are still written
			// to the subsystem map.
			TableManager.writeSubsysMap(connection);	//Writes the SysibmSubsysMap cache into database
		} 
    }    
    
    /**
     * Create the QIA tables.
     * 
     * @param connection
     * @param qualifier
     * @param db_name: database to which created tables should belong.
     * @param ts_name: tablespace to which created tables should belong.
     * @throws TableManagerException 
     */
    synchronized public static boolean enable(Connection connection, String qualifier, String db_name, String ts_name) throws TableManagerException{    	
    	// Label used only in log and trace output.
    	String methodName = "boolean enable(Connection connection, String db_name, String ts_name)";
    	if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
    		AdminConst.entryLogTrace(className, methodName, "Began to create QIA tables.");
    	
    	try {
    		// Versions below 8 skip the whole creation block, and the method returns false after
    		// the finally block runs.
    		int dbVersion = ConnectionFactory.getDBVersion(connection);
    		
    		// Always rebuilt from the server rather than taken from the cache, so creation starts
    		// from the tables that exist now; this also loads the DDL when needed.
    		OSCTableStatus ots = updatetTableStatusFromDB(connection, qualifier);        	

    		List missingTb = ots.getTablesMissing();
    		List existingTbs = ots.getTablesExisting();        				
    		List v9Tb = ots.getTablesV9();
    		
    		if(dbVersion>=8){    		
    			// Throws before any table is created if an existing table has an unmatched format;
    			// the exception is rewrapped with 17020101 further down.
    			validFormat(ots);    			
    			// Tables that already exist in the matching format become one warning of
    			// comma-joined qualified names, e.g. qualifier Q and names A, B give "Q.A, Q.B".
    			if(v9Tb.size()>0){
    				String existingTbName = "";
    				for(int i = 0, length = v9Tb.size(); i < length; i++){    					
    					if(i == 0){
    						existingTbName = qualifier+"."+(String)v9Tb.get(i);
    						if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
    							AdminConst.infoLogTrace(className, methodName, "existing table: "+(String)v9Tb.get(i));
    					}
    					else	
    						existingTbName += ", "+qualifier+"."+(String)v9Tb.get(i);
    				}
    				String[] warningToken = new String[1];
    				warningToken[0] = existingTbName;
    				// The warning is appended to the shared list and stays there until
    				// clearWarning is called.
    				warnings.add(new OSCMessage("17020117",warningToken));
    			}
    			
    			Iterator itr = missingTb.iterator();    			
    			while(itr.hasNext() ){
    				String missingTbName = (String)itr.next();
    				if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
    		    		AdminConst.infoLogTrace(className, methodName, "Missed table: "+missingTbName);    				    				
    				// Looks up the parsed definition for the missing name in ddl_v9, which
    				// updatetTableStatusFromDB has loaded by this point.
    				OSCTable table = ddl_v9.findTableByName(missingTbName);  
					table.createTable(connection, qualifier, db_name, ts_name,false);
    				// Commits after each table when autocommit is off, so tables created before a
    				// later failure remain.
    				if(!connection.getAutoCommit())
    					connection.commit();    					
    				// The created name moves from missing to the matching-format list. The
    				// existing list holds OSCTableProperties objects, as disable reads them, so a
    				// new one is built with name and qualifier.
    				itr.remove();
    				v9Tb.add(missingTbName);
    				OSCTableProperties otp = new OSCTableProperties();
    				otp.setName(missingTbName);
    				otp.setQualifier(qualifier);
    				existingTbs.add(otp);
    			}
    			
    			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
    				AdminConst.exitLogTrace(className, methodName, "Succeeded to create QIA tables.");
    			return true;  			
    		}else{

    			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
    				AdminConst.exitLogTrace(className, methodName, "Failed to create QIA tables because the version is not supported.");    			
    		}    			
		} catch (SQLException sqlE) {
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
	    		AdminConst.exceptionLogTrace(sqlE, className, methodName, "Failed to create QIA tables.");
	    	throw new TableManagerException( sqlE, new OSCMessage("17020101", "QIA TABLES"));    		
		}catch(OSCSQLException oscSqlEx){
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
	    		AdminConst.exceptionLogTrace(oscSqlEx, className, methodName, "Failed to create QIA tables.");
	    	throw new TableManagerException( oscSqlEx, new OSCMessage("17020101", "QIA TABLES"));	
		}catch(ConnectionFailException conFailEx){
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
	    		AdminConst.exceptionLogTrace(conFailEx, className, methodName, "Failed to create QIA tables.");
	    	throw new TableManagerException( conFailEx, new OSCMessage("17020101","QIA Tables") );	
		}catch(TableManagerException e){
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
	    		AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create QIA tables.");
	    	throw new TableManagerException( e, new OSCMessage("17020101","QIA Tables") );	
		} finally{			
			// Runs on both paths, so status changes for tables created before a failure are
			// written too.
			TableManager.writeSubsysMap(connection);	//Writes the SysibmSubsysMap cache into database
		} 
    	
    	// Reached only when the database version is below 8.
    	return false;
    }  

    /**
     * Whether the QIA tables are enabled
     * 
     * @param connection
     * @param qualifier
     * @return
     * @throws TableManagerException 
     */   
    synchronized public static boolean checkEnabled(Connection connection, String qualifier) throws TableManagerException
    {
    	String methodName = "boolean checkEnabled(Connection connection)";
    	if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
    		AdminConst.entryLogTrace(className, methodName, "Began to check whether the QIA tables are created .");
    	try {
    		// Uses the cached status when present, so the answer reflects the last refresh rather
    		// than a new server query.
    		OSCTableStatus ots = getTableStatus(connection, qualifier);

    		List missingTb = ots.getTablesMissing();    		
    		
    		// Any missing table makes the result false; the joined names are built only for the
    		// log message.
    		if(missingTb.size()>0){
    			String missingTable = "";
    			for(int i = 0, length = missingTb.size(); i < length; i++){
    				if(i == 0)
    					missingTable += (String)missingTb.get(i);
    				else
    					missingTable += ", "+(String)missingTb.get(i);
    			}
    			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
    				AdminConst.exitLogTrace(className, methodName, "Succeeded to check whether the QIA tables are created. "+missingTable+"  are missing.");
    			return false;    			
    		} else {
    			if(AdminConst.isTraceEnabled())
        			AdminConst.traceOnly(className, methodName, "All QIA tables exist." );
    			// With every table present, validFormat throws if any has an unmatched format. It
    			// sets the consistent-format flag otherwise, and the next line writes that state
    			// back.
    			validFormat(ots);
    			TableManager.writeSubsysMap(connection);
    			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
        			AdminConst.exitLogTrace(className, methodName, "All QIA tables are correct." );    				
    		}
    		return true;   					
		} catch(TableManagerException e){
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(e, className, methodName, "Failed to check whether the QIA tables are created.");
			// Failures from the status lookup or the format check are rewrapped with code
			// 17020106.
			throw new TableManagerException( e, new OSCMessage("17020106", "QIA"));	
		}
    }
    
    /**
     * Does nothing for the QIA tables.
     */
    synchronized public static boolean maintain(Connection connection, String creator, Timestamp timestamp) throws TableManagerException
    {    	
    	return false;
    }
    
    /**
     * Does nothing for the QIA tables.
     */
    synchronized public static void migrate(Connection con, String creator_name, String db_name, String ts_name, String tname) throws TableManagerException{    
    	return;
    }

    /**
     * Does nothing for the QIA tables.
     */
    synchronized static void repair(Connection con, String db_name, String ts_name, String tname) throws TableManagerException{	   	
    	return;    	
    }   

    /**
     * Loads the QIA table DDLs for the given DB2 version.
     * 
     * @throws XMLParserFailException
     * @throws TableManagerException 
     */
    synchronized private static void loadXMLDDL(int dbVersion) throws XMLParserFailException, TableManagerException{
    	// Label used only in trace output.
    	String methodName = "void LoadXMLDDL()";
    	if(AdminConst.isTraceEnabled())
    		AdminConst.entryTraceOnly(className, methodName, "Began to load DDLs.");
    	
    	// The file name is fixed, so every supported version reads the same DDL file.
    	String uri = file_prefix+ OSCTbInputConst.getConfigPath()+"QIA_ddl_v9.xml";
		// Any version of 8 or above loads that file. Below 8 the error carries the version string
		// from OSCTbInputConst, not the dbVersion argument.
		if(dbVersion >= 8){			
			loadDdl( uri);			
		}else{
			String db2Version = OSCTbInputConst.getDbVersion();
			if(AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, methodName, "Failed to load ddls since the DB2 Version "+db2Version+" is not supported.");
			throw new TableManagerException( null, new OSCMessage("17020114", db2Version));
		}
		
		if(AdminConst.isTraceEnabled())
    		AdminConst.exitTraceOnly(className, methodName, "Succeeded to load DDLs.");
    }
    
    /**
     * 
     * @param connection
     * @param missingTb
     * @param existingTb
     * @param existingTbNames
     * @param creatorName
     * @throws OSCSQLException 
     * @throws ConnectionFailException 
     * @throws StaticSQLExecutorException 
     */
    synchronized private static void getExistingQIATables( Connection connection, ArrayList missingTb, ArrayList existingTb, ArrayList existingTbNames, String creatorName) throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException
    {
    	 // Label used only in trace output.
    	 String methodName = "void getExistingQIATables(Connection connection, ArrayList missingTb, ArrayList existingTb," +
 		 		"String creatorName) ";
    	 
    	 if(AdminConst.isTraceEnabled())
     		AdminConst.entryTraceOnly(className, methodName, "Began to get the existing QIA tables for "+creatorName+'.');

    	 //Add existing QIA table properties to the properties list.
    	 ddl_v9.checkExistingTbProperties( connection, missingTb, existingTb, existingTbNames, creatorName);
    	 
    	 if(AdminConst.isTraceEnabled())
    		 AdminConst.entryTraceOnly(className, methodName, "Succeeded to get the existing QIA tables for "+creatorName+'.');
    }

    private static void loadDdl(String uri_v9) throws XMLParserFailException
    {
		// Label used only in trace output.
		String methodName = "loadDdl(String uri)";
		if( AdminConst.isTraceEnabled()) 
			AdminConst.entryTraceOnly(className, methodName, "Began to load ddls.");
		if( AdminConst.isTraceEnabled())
			AdminConst.traceOnly(className, methodName, "URI : "+uri_v9);
		
		// The DDL is kept once it parses successfully. Later calls keep those definitions and
		// ignore the uri passed in.
		if(ddl_v9 == null){
			// Parses into a local first and assigns the field only after loadDdlXML returns, so a
			// parse exception leaves ddl_v9 null and the next call tries again.
			OSCDDL ddl = new OSCDDL();
			ddl.loadDdlXML(uri_v9);
			ddl_v9 = ddl;
		}

		if( AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName, "Succeeded to load ddls.");
    }
   
    /**
     * existingTb here is the list of table names, not properties objects, as the cast to String in
     * the loop shows.
     */
    synchronized private static void getQIATableFormat(Connection connection, String qualifier, ArrayList existingTb, ArrayList v9Tb, ArrayList otherTb) throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException
    {    	
    	// Each name goes into exactly one output list: the matching-format list when the server
    	// table matches its DDL definition, otherwise the unknown-format list.
    	for(int i = 0; i < existingTb.size(); ++ i){			
    		String tableName = (String)existingTb.get(i);
    		OSCTable table = ddl_v9.findTableByName(tableName); 

			if(table.isSameTableFormat(connection,qualifier))
				v9Tb.add(tableName);			
			else
				otherTb.add(tableName);
    	}
    }
    
    /**
     * Empties the shared list, so warnings from earlier enable calls by any caller are lost.
     */
    synchronized public static void clearWarning(){
    	warnings.clear();    	
    }
    
    synchronized public static List getWarning(){
    	// Returns a copy, so a caller changing the result does not alter the shared list.
    	return new ArrayList(warnings);
    }
    
    synchronized private static OSCTableStatus updatetTableStatusFromDB(Connection connection, String qualifier) throws TableManagerException
    {
    	// Label used only in trace output.
    	String methodName = "OSCTableStatus updatetTableStatusFromDB(Connection connection)";
    	if(AdminConst.isTraceEnabled())
    		AdminConst.entryTraceOnly(className, methodName, "Gets the status of the QIA tables of "+qualifier+"  from the server.");
    	
    	// A cached status is reset and reused rather than replaced, so it stays the same object
    	// TableManager returned. A new status is registered through updateSubsysMap.
    	OSCTableStatus ots = TableManager.getTableStatus(connection, OSCTableType.QIA, qualifier);    	
    	if(ots == null){
    		ots = new OSCTableStatus(OSCTableType.QIA, qualifier); 
    		TableManager.updateSubsysMap(connection, ots);    		
    	} else{
    		ots.resetStatus();  
    		ots.resetVersion();    		
    		// The format is treated as unconfirmed until validFormat succeeds on the refreshed
    		// lists.
    		ots.setFormatConsistent(false);
    		if(ots.getTablesExisting() != null)
    			ots.getTablesExisting().clear();
    		
    		if(ots.getTablesMissing() != null)
    			ots.getTablesMissing().clear();
    		
    		if(ots.getTablesV9() != null)
    			ots.getTablesV9().clear();
    		
    		if(ots.getTablesV8New() != null)
    			ots.getTablesV8New().clear();
    		
    		if(ots.getTablesV8() != null)
    			ots.getTablesV8().clear();
    		
    		if(ots.getTablesUnknown() != null)
    			ots.getTablesUnknown().clear();
    	}
    	    	    	
    	
    	// Fresh lists are filled and then set on the status, replacing the ones cleared above.
    	ArrayList missingTb = new ArrayList();			
    	ArrayList existingTb = new ArrayList();
    	ArrayList existingTbNames = new ArrayList();
    	ArrayList v9Tb = new ArrayList();
    	ArrayList otherTb = new ArrayList();
		
		try {			
			// The DDL loads on the first refresh only, and the loader needs the server version to
			// choose or reject a file.
			if(ddl_v9 == null ){
				int dbVersion = ConnectionFactory.getDBVersion(connection);
				loadXMLDDL(dbVersion);				
			}
			
			// Must run before the format check, which reads the existing names this call collects.
			getExistingQIATables(connection, missingTb, existingTb, existingTbNames, qualifier);
			ots.setTablesMissing(missingTb);
			ots.setTablesExisting(existingTb);
			
			// Sorts by format only the tables found to exist.
			getQIATableFormat(connection, qualifier, existingTbNames, v9Tb, otherTb);			
    		ots.setTablesV9(v9Tb);    			
			ots.setTablesUnknown(otherTb);
			
		} catch (OSCSQLException oscSqlE) {
			// All four checked failures are logged and rewrapped with the same code 17020106.
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(oscSqlE, className, methodName, "Failed to check whether the explain tables are created for "+qualifier+'.');
			throw new TableManagerException( oscSqlE, new OSCMessage("17020106", "QIA"));	
		}catch(ConnectionFailException conFailE){
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(conFailE, className, methodName, "Failed to check whether the explain tables are created for "+qualifier+'.');
			throw new TableManagerException( conFailE, new OSCMessage("17020106", "QIA"));	
		}catch(XMLParserFailException xmlE){
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(xmlE, className, methodName, "Failed to check whether the explain tables are created for "+qualifier+'.');
			throw new TableManagerException( xmlE, new OSCMessage("17020106", "QIA"));	
		}
		catch(StaticSQLExecutorException staticSqlE){
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(staticSqlE, className, methodName, "Failed to check whether the explain tables are created for "+qualifier+'.');
			throw new TableManagerException( staticSqlE, new OSCMessage("17020106", "QIA"));	
		}
    	    	
    	return ots;
    }
        
    private static OSCTableStatus getTableStatus(Connection connection, String qualifier) throws TableManagerException
    { 
    	// Label used only in trace output.
    	String methodName = "OSCTableStatus getTableStatus(Connection connection)";
    	if(AdminConst.isTraceEnabled())
    		AdminConst.entryTraceOnly(className, methodName, "Began to get the status of the QIA tables of "+qualifier+".");
    	
    	// On a cache miss the status is rebuilt from the server, which also registers it with
    	// TableManager for later calls.
    	OSCTableStatus ots = TableManager.getTableStatus(connection, OSCTableType.QIA, qualifier);		
		if(ots != null)
		{
			if(AdminConst.isTraceEnabled())
        		AdminConst.traceOnly(className, methodName, "The status of the QIA tables of "+qualifier+" is cached. Get the status from the cache." );
		}else{
			if(AdminConst.isTraceEnabled())
        		AdminConst.traceOnly(className, methodName, "The status of the QIA tables of "+qualifier+" is not cached. Get the status from the server." );
			ots = updatetTableStatusFromDB(connection, qualifier);
		}		
		
		if(AdminConst.isTraceEnabled())
    		AdminConst.exitTraceOnly(className, methodName, "Succeeded to get the status of QIA tables of " + qualifier+".");
		
		return ots;		
    }   
    
    /**
     * Rejects a status that has any unknown-format table and marks it consistent otherwise. The
     * status must already hold the unknown list, which updatetTableStatusFromDB sets.
     */
    private static void validFormat(OSCTableStatus ots) throws TableManagerException{
    	String methodName = "validFormat(OSCTableStatus ots)";
    	List otherTb = ots.getTablesUnknown();    	
		String qualifier = ots.getQualifier();
		
    	// The error token joins qualified names, e.g. qualifier Q and unknown names T1, T2 give
    	// "Q.T1, Q.T2", carried in message 17020115.
    	if( otherTb.size()> 0 ){
    	String errorToken = "";
			for(int i = 0, length = otherTb.size(); i < length; i++){
				if(i == 0)
					errorToken += qualifier+"."+(String)otherTb.get(i);
				else	
					errorToken += ", "+qualifier+"."+(String)otherTb.get(i);				
			}
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
	    		AdminConst.infoLogTrace(className, methodName, "Unsupported table: "+errorToken); 		    				
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, methodName, "Failed to create QIA tables.");    			
			throw new TableManagerException( null, new OSCMessage("17020115", errorToken) );
    	}
    	
    	// Reached only when no unknown-format table exists; the flag is never set false here.
    	ots.setFormatConsistent(true);
    }
}
