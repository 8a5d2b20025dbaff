/*
 * Manages DSN_STATEMENT_CACHE_TABLE under a given qualifier: it checks the table's status, creates
 * it, makes aliases for it, grants and revokes privileges on it, migrates old versions and fills
 * it from the statement cache. Most operations first get a TableStatus for the CACHE table type
 * through TableManagerUtil. They then check it with validFormat or checkEnabled and pass it to
 * TableStatusManager to save or cache, often in a finally block so the status is stored even when
 * a step fails. Lower-level failures are turned into TableManagerException, which carries an
 * OSCMessage ID and tokens. All methods are static, and the two listAvailableAuthIDs overloads are
 * the only synchronized ones.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Holds no instance state; the three constants below are the only fields.
 */
public class StatementCacheTableManager {
	
	/**
	 * Passed to every AdminConst trace and log call in this class as the source class name.
	 */
	private static final String className = StatementCacheTableManager.class.getName();
	
	/**
	 * Statement that the one-argument explainStatementCache runs as an update after emptying the
	 * table.
	 */
	private static final String EXPLAIN_STMTCACHE = "EXPLAIN STMTCACHE ALL";
	
	/**
	 * Unqualified table name; methods prefix it with a qualifier, quoted or bare depending on the
	 * method, and also use it to build tablespace names and error tokens.
	 */
	private static final String CACHE_TB_NAME = "DSN_STATEMENT_CACHE_TABLE";

	/**
	 * Maps the status from getTableStatus to an answer: MISSING gives false, CORRECT_FORMAT gives
	 * true, UNKNOWN_FORMAT and OLD_VERSION throw TableManagerException, and any other type falls
	 * through to false. Types are compared by their toString values. Failures while reading the
	 * status arrive already wrapped by getTableStatus.
	 */
	public static boolean checkEnabled(Connection connection, String qualifier) throws TableManagerException {
        String methodName =  "int checkEnabled(Connection connection, String qualifier)";
        if (AdminConst.isTraceEnabled()) {
        	AdminConst.entryTraceOnly(className, methodName,  "Began to check whether the explain tables are created for " + qualifier + '.');
        }
        
        TableStatus ts = getTableStatus(connection, qualifier);
        TableStatusType tbStatusType = ts.getStatusType();
        String tbStatusTypeString = tbStatusType.toString();
        // Unquoted token such as MYQUAL.DSN_STATEMENT_CACHE_TABLE for qualifier MYQUAL, used only
        // in the error messages below.
        String errorToken = qualifier + "." + CACHE_TB_NAME;
        if (tbStatusTypeString.equals(TableStatusType.MISSING.toString())) {
        	if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
        		AdminConst.exitLogTrace(className, methodName,  "Succeeded to check whether the CACHE tables are created. " + CACHE_TB_NAME + "  are missing." );
        	}
            return false;
		} else if (tbStatusTypeString.equals(TableStatusType.UNKNOWN_FORMAT.toString())) {
        	if (AdminConst.isTraceEnabled()) {
        		AdminConst.exitTraceOnly(className, methodName,  "The format of tables " + errorToken + " is not supported." );
        	}

        	// validFormat raises the same message ID for the same unknown-format case.
        	throw new TableManagerException(null,
        			new OSCMessage("17020115",errorToken));
        } else if (tbStatusTypeString.equals(TableStatusType.OLD_VERSION.toString())) {
        	String[] tokens = {errorToken};
        	if (AdminConst.isTraceEnabled()) {
        		AdminConst.exitTraceOnly(className, methodName, "The format of the tables " + errorToken + " is out of date." );
        	}
        	
        	throw new TableManagerException(null,
        			new OSCMessage("17020116", tokens));
		} else if (tbStatusTypeString.equals(TableStatusType.CORRECT_FORMAT.toString())) {
			return true;
		}
        
        // Reached only for a status type outside the four handled above.
        return false;
	}

	/**
	 * Creates an alias aliasQualifier.DSN_STATEMENT_CACHE_TABLE that points at
	 * qualifier.DSN_STATEMENT_CACHE_TABLE, then returns true. The base table must exist in
	 * CORRECT_FORMAT and must not itself be an alias; otherwise TableManagerException is thrown. A
	 * V8CM connection returns true at once and creates nothing. TableManagerExceptions from
	 * checkEnabled and from the checks here are not among the caught types, so they reach the
	 * caller unchanged, while the finally block still runs.
	 */
	public static boolean createAlias(Connection con,String qualifier, String aliasQualifier) throws TableManagerException {
		String methodName = "createAlias(Connection con, String qualifier, String aliasQualifier)";
		
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryLogTrace(className, methodName, "Began to create aliase for cache table of qualifier:"+qualifier +", aliasQualifier:" + aliasQualifier);
		}
		
		// Both names are quoted later in the CREATE ALIAS statement, and quoted identifiers keep
		// their case, so folding to uppercase here decides which schema is actually named.
		if (DSOEConstants.isToUppercase) {
			qualifier = qualifier.trim().toUpperCase();
			aliasQualifier = aliasQualifier.trim().toUpperCase();
		}
		
		// Tokens for message 17020123; they hold the possibly uppercased qualifier.
		String[] tokens = {"CACHE", qualifier};
		String tbName = qualifier + "." + CACHE_TB_NAME;

        TableStatus ts = null;
		try {
            // This early return is inside the try, so the finally block still runs, with ts still
            // null.
            if (ConnectionFactory.isV8CM(con)) {
            	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            		AdminConst.exitTraceOnly(className, methodName, "It is v8cm and no cache table." );
            	}
            	return true;
            }
            
            //get or refresh table status
            ts = TableManagerUtil.getTableStatusFromDB(con, TableType.CACHE, qualifier);

            // checkEnabled returns false only for a missing table, because unknown or old formats
            // throw from inside it; so the branch below means the base table is absent.
            boolean exist = checkEnabled(con, qualifier);
            if (!exist) {

            	if (AdminConst.isTraceEnabled()) {
            		AdminConst.exitTraceOnly(className, methodName,  "The base table " + tbName + " does not exist." );
            	}
            	
            	String[] eToken = {"Statement Cache", qualifier, tbName};
            	
            	throw new TableManagerException(null,
            			new OSCMessage("17020127", eToken));
            }

            // No alias is built on top of another alias; the base must be a real table, which
            // keeps aliases one level deep, the depth validFormat accepts.
            if( ts.isAlias()){
            	if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            		AdminConst.exitLogTrace(className, methodName, "There are some aliases " + tbName + " under " + qualifier + ". Failed to create the aliass based on aliases.");
            	}
            	String[] errors = {tbName};
            	throw new TableManagerException(null, 
            			new OSCMessage("17020131",errors));
            }
            
        	//create alias for the cache table:
            TableManager.createAlias(con,"\"" + aliasQualifier + "\"" + "." +CACHE_TB_NAME,
            		"\"" + qualifier + "\"" + "." +CACHE_TB_NAME);
            
        	// A fresh status for the alias qualifier goes to the status cache first; the alias
        	// flag, base qualifier, base status and CORRECT_FORMAT are then set on that same
        	// object.
        	TableStatus aliasTs = new TableStatus(TableType.CACHE, aliasQualifier);
        	
        	TableStatusManager.updateTableStatusCache(con,aliasTs);

        	aliasTs.setAlias(true);
        	aliasTs.setBaseQualifier(qualifier);
        	ArrayList<TableProperties> exist_tabs = new ArrayList<TableProperties>();

        	TableProperties tp = new TableProperties();
        	tp.setName(CACHE_TB_NAME);
        	tp.setQualifier(aliasQualifier);
        	tp.setBaseName(CACHE_TB_NAME);
        	tp.setBaseQualifier(qualifier);
        	exist_tabs.add(tp);

            // validFormat follows getBaseTableStatus from an alias status to check the base, and
            // rejects a base that has a base of its own.
            aliasTs.setBaseTableStatus(ts);
        	aliasTs.setStatusType(TableStatusType.CORRECT_FORMAT);
            
        }catch(OSCSQLException oscSqlEx) {
            if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionLogTrace(oscSqlEx, className, methodName, "Failed to create aliase for cache table of "+qualifier + '.');
            }
            throw new TableManagerException(oscSqlEx, new OSCMessage("17020123", tokens));
		}catch(ConnectionFailException conFailE) {
            if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionLogTrace(conFailE, className, methodName, "Failed to create aliase for cache table of "+qualifier + '.');
            }
            throw new TableManagerException(conFailE, new OSCMessage("17020123", tokens));
        }catch(XMLParserFailException xmlE) {
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(xmlE, className, methodName, "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(xmlE, new OSCMessage("17020106", "EXPLAIN"));
        }catch(StaticSQLExecutorException staticSqlE){
        	if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(staticSqlE, className, methodName, "Failed to check whether the explain tables are created for " + qualifier + '.');
            } 
            throw new TableManagerException(staticSqlE, new OSCMessage("17020106", "EXPLAIN"));
        }finally{
            // Saves the base status on every exit from the try, whether it returned, threw or
            // completed; ts is still null if the V8CM branch returned or the status lookup threw.
            TableStatusManager.saveTableStatus(con,ts);
        }
		
        if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
        	AdminConst.exitLogTrace(className, methodName, "Succeeded to create aliase for cache table of "+qualifier + '.' );
        }
		return true;
	}

	/**
	 * Hands removal to TableManagerUtil.disable for the CACHE type and returns true whenever that
	 * call does not throw. Each of the four caught failure types becomes message 17020102 with
	 * token EXPLAIN Tables. The qualifier is passed as given, without the uppercasing that
	 * createAlias and grant apply.
	 */
	public static boolean disable(Connection connection,String qualifier) throws TableManagerException {
        String methodName = "boolean disable(Connection connection, String qualifier)";
        if(AdminConst.isTraceEnabled()) {
            AdminConst.entryTraceOnly(className, methodName, "Began to disable the explain tables for " + qualifier + '.');
        }
        
        try {
        	TableManagerUtil.disable(connection, TableType.CACHE, qualifier);
        }catch(OSCSQLException oscSqlE) {
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(oscSqlE, className, methodName, "Failed to disable the explain tables for " + qualifier + '.');
            }
            throw new TableManagerException(oscSqlE, new OSCMessage("17020102", "EXPLAIN Tables"));
        }catch(ConnectionFailException conFailE) {
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(conFailE, className, methodName, "Failed to disable the explain tables for " + qualifier + '.');
            }
            throw new TableManagerException(conFailE, new OSCMessage("17020102", "EXPLAIN Tables"));
        }catch(XMLParserFailException xmlE) {
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(xmlE, className, methodName, "Failed to disable the explain tables for " + qualifier + '.');
            }
            throw new TableManagerException(xmlE, new OSCMessage("17020102", "EXPLAIN Tables"));
        }catch(StaticSQLExecutorException staticSqlE){
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(staticSqlE, className, methodName, "Failed to disable the explain tables for " + qualifier + '.');
            } 
            throw new TableManagerException(staticSqlE, new OSCMessage("17020102", "EXPLAIN Tables"));
        }

        if(AdminConst.isTraceEnabled()) {
            AdminConst.exitTraceOnly(className, methodName, "Succeeded to disable the explain tables for " + qualifier + '.');
        }
        
        return true;
	}

	/**
	 * Makes sure the cache table exists under qualifier and returns true. If the status already
	 * lists existing tables, nothing is created: validFormat checks the format, throwing for
	 * unknown or old formats or bad aliases, and the status is saved. Otherwise the newest
	 * definition for the database version and mode is created. The status is then set to one
	 * existing table in CORRECT_FORMAT, and for DB2OSC an alias under DB2OSCA is added and granted
	 * ALL. db_name and stgGroup_idx are only passed on to createTable.
	 */
	public static boolean enable(Connection connection,String db_name,String stgGroup_idx,String qualifier) throws TableManagerException{
        String methodName = "boolean enable(Connection connection,String db_name,String stgGroup_idx,String qualifier)";
        if(AdminConst.isTraceEnabled()) {
            AdminConst.entryLogTrace(className, methodName, "Began to create cache table for "+qualifier + '.');
        }

        TableStatus ts = null;
        try {
         	if (AdminConst.isTraceEnabled()) {
         		AdminConst.traceOnly(className, methodName, "db_name: "+db_name + "; stgGroup_idx: " + stgGroup_idx+ "; qualifier: " + qualifier);
         	}
         	
        	// Version and mode pick the table definition; dbVersion is also handed to validFormat.
        	int dbVersion = ConnectionFactory.getDBVersion(connection);
        	int dbMode = ConnectionFactory.getDbMode(connection);
        	//get or refresh table status
        	ts = TableManagerUtil.getTableStatusFromDB(connection, TableType.CACHE, qualifier);
        	List existingTbs = ts.getExistingTables();
        	List missingTbs = ts.getMissingTables();
            
        	// Any existing entry leads here; after validation the status is saved, and the finally
        	// block then saves it a second time.
        	if (existingTbs.size() > 0) {
        		if (AdminConst.isTraceEnabled()) {
        			AdminConst.traceOnly(className, methodName, "The table alread existed.");
        		}
        		validFormat(connection, ts, dbVersion);

        		if (AdminConst.isTraceEnabled()) {
        			AdminConst.traceOnly(className, methodName, "The format of the existing table is correct.");
        		}
        	
        		TableStatusManager.saveTableStatus(connection, ts);
              
        		return true;

        	} else {
        		// The generic manager for the CACHE type supplies the versioned definition and
        		// performs the creation.
        		GenericTableManager tableManager = GenericTableManager.getTableManager(TableType.CACHE);
        		VersionedTable table = tableManager.getLatestVersionedTable(dbVersion, dbMode, CACHE_TB_NAME, connection);
    			
        		String ts_name=null;
            	String[] auxTabspaces = null;
    			if(table!=null) {

                   	// For the qualifier DB2OSC in exact case, tablespace names come from qualified
                   	// names such as DB2OSC.DSN_STATEMENT_CACHE_TABLE; for any other qualifier they
                   	// come from the bare table and aux table names, so they do not depend on the
                   	// qualifier.
                   	if (qualifier.equals("DB2OSC")) {
                   		ts_name=TableManagerUtil.getTsName(qualifier + "." + CACHE_TB_NAME);
                   		// One tablespace name is built per aux table, in list order; auxTabspaces
                   		// stays null when the definition has no aux tables.
                   		if(table.getAuxTableList().size()>0) {
                   			auxTabspaces = new String[table.getAuxTableList().size()];
                   			for(int i=0; i<table.getAuxTableList().size(); i++) {
                   				auxTabspaces[i] = TableManagerUtil.getTsName(qualifier + "." + ((AuxTableVO) table.getAuxTableList().get(i)).getAuxTableName());
                   			}
                   		}
                   		
                   	} else {
                   		ts_name=TableManagerUtil.getTsName(CACHE_TB_NAME);
                   		if(table.getAuxTableList().size()>0) {
                   			auxTabspaces = new String[table.getAuxTableList().size()];
                   			for(int i=0; i<table.getAuxTableList().size(); i++) {
                   				auxTabspaces[i] = TableManagerUtil.getTsName(((AuxTableVO) table.getAuxTableList().get(i)).getAuxTableName());
                   			}
                   		}
                   	}
                   	
                   	tableManager.createTable(connection, qualifier, CACHE_TB_NAME, db_name, ts_name, auxTabspaces, stgGroup_idx);
                }
                
				// The in-memory status is rewritten to match what was just created rather than
				// read back: no missing tables, one existing non-alias table, CORRECT_FORMAT. It
				// is pushed to the status cache and, in the finally block, saved.
				missingTbs.clear();

				TableProperties tp = new TableProperties();
				tp.setAlias(false);
				tp.setName(CACHE_TB_NAME);
				tp.setQualifier(qualifier);
				existingTbs.add(tp);
				ts.setStatusType(TableStatusType.CORRECT_FORMAT);
            
				// update
				TableStatusManager.updateTableStatusCache(connection, ts);

				//the qualifier is db2osc
				if(qualifier.equalsIgnoreCase("DB2OSC")){
					if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
						AdminConst.infoLogTrace(className, methodName, "The qualifier is DB2OSC and will create the ailias under DB2OSCA.");
					}
					// Alias or grant failures are only logged, so enable still returns true with
					// the base table created. The alias comes first, and the grant targets
					// DB2OSC.DSN_STATEMENT_CACHE_TABLE with authorization ID DB2OSCA.
					try{
						StatementCacheTableManager.createAlias(connection, qualifier, "DB2OSCA");

						List priviList = new ArrayList();
						priviList.add("ALL");
						StatementCacheTableManager.grant(connection, qualifier, "DB2OSCA", priviList);
					}catch(TableManagerException e){
						if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
							AdminConst.exceptionLogTrace(e, className, methodName, "Failed to Failed to create the aliase under DB2OSCA.");
						}
					}
				}

				if (AdminConst.isTraceEnabled()) {
					AdminConst.entryLogTrace(className, methodName, "Succeeded to create cache table for "+qualifier + '.');
				}
        	}
        }catch(OSCSQLException oscSqlEx) {
        	if(AdminConst.isTraceEnabled()) {
        		AdminConst.exceptionLogTrace(oscSqlEx, className, methodName, "Failed to enable cache table for "+qualifier + '.');
        	}
        	throw new TableManagerException(oscSqlEx, new OSCMessage("17020101", "\"" + qualifier + "\"" + ".DSN_STATEMENT_CACHE_TABLE"));
		}catch(ConnectionFailException conFailEx) {
			if(AdminConst.isTraceEnabled()) {
				AdminConst.exceptionLogTrace(conFailEx, className, methodName, "Failed to enable cache table for "+qualifier + '.');
			}
            throw new TableManagerException(conFailEx, new OSCMessage("17020101", "\"" + qualifier + "\"" + ".DSN_STATEMENT_CACHE_TABLE"));
		}catch(XMLParserFailException xmlE) {
			if(AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(xmlE, className, methodName, "Failed to check whether the explain tables are created for " + qualifier + '.');
			}
			throw new TableManagerException(xmlE, new OSCMessage("17020106", "EXPLAIN"));
		}catch(StaticSQLExecutorException staticSqlE){
			if(AdminConst.isTraceEnabled()) {
				AdminConst.exceptionLogTrace(staticSqlE, className, methodName, "Failed to enable cache table for "+qualifier + '.');
			} 
			throw new TableManagerException(staticSqlE, new OSCMessage("17020101", "\"" + qualifier + "\"" + ".DSN_STATEMENT_CACHE_TABLE"));
		}finally{
			// Runs on every exit, including the early return after validation and after a failure
			// was converted above; ts is null if the version calls or the status lookup threw
			// first.
			TableStatusManager.saveTableStatus(connection, ts);   
		}
		
		return true;
	}

	/**
	 * Reads the CACHE-type status for qualifier through TableManagerUtil.getTableStatus and turns
	 * each of its four failure types into message 17020106 with token EXPLAIN. createAlias, enable
	 * and migrate use getTableStatusFromDB instead.
	 */
	private static TableStatus getTableStatus(Connection connection, String qualifier) throws TableManagerException {
        String methodName = "TableStatus getTableStatus(Connection connection, String qualifier)";
        if(AdminConst.isTraceEnabled()) {
            AdminConst.entryTraceOnly(className, methodName, "Began to get the status of the EXPLAIN tables of "+ qualifier + "." );
        }
        
        TableStatus ts = null;
        try{
            ts = TableManagerUtil.getTableStatus(connection, TableType.CACHE, qualifier);
        }catch(OSCSQLException oscSqlE) {
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(oscSqlE, className, methodName, "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(oscSqlE, new OSCMessage("17020106", "EXPLAIN"));
        }catch(ConnectionFailException conFailE) {
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(conFailE, className, methodName, "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(conFailE, new OSCMessage("17020106", "EXPLAIN"));
        }catch(XMLParserFailException xmlE) {
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(xmlE, className, methodName, "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(xmlE, new OSCMessage("17020106", "EXPLAIN"));
        }catch(StaticSQLExecutorException staticSqlE){
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(staticSqlE, className, methodName, "Failed to check whether the explain tables are created for " + qualifier + '.');
            } 
            throw new TableManagerException(staticSqlE, new OSCMessage("17020106", "EXPLAIN"));
        }

        if(AdminConst.isTraceEnabled()) {
            AdminConst.exitTraceOnly(className, methodName, "Succeeded to get the status of EXPLAIN tables of "+ qualifier + "." );
        }
        
        return ts;
	}

	/**
	 * Grants the listed privileges on qualifier.DSN_STATEMENT_CACHE_TABLE to authID and returns
	 * true. It first checks that the table exists. If it does not, message 17020135 is thrown, and
	 * because that TableManagerException is not a caught type it reaches the caller directly. Both
	 * names are quoted in the grant, so the optional uppercasing decides their case; privileges is
	 * passed through unchanged.
	 */
	public static boolean grant(Connection con,
            String qualifier, String authID, List privileges) throws TableManagerException {
		String methodName = "grant(Connection con, String qualifier, String authID, List privileges)";

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
			AdminConst.entryLogTrace(className, methodName, "Began to grant the privileges of  cache table from qualifier:"+qualifier +" to " + authID + '.');
		}
		
		if (DSOEConstants.isToUppercase) {
			qualifier = qualifier.trim().toUpperCase();
			authID = authID.trim().toUpperCase();
		}

		String[] tokens = {"CACHE", qualifier, authID};

        try {
            boolean exist = TableManager.isTableExist(con, CACHE_TB_NAME, qualifier);

            if (!exist) {
            	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            		AdminConst.exitLogTrace(className, methodName, "Failed to create the aliase for the table " + qualifier + "." + CACHE_TB_NAME + " because the table does not exist." );
            	}
            	throw new TableManagerException(null,
                        new OSCMessage("17020135", qualifier + "." + CACHE_TB_NAME));
            }
            
            TableManager.grantTable(con, "\"" + qualifier + "\"" + "." +CACHE_TB_NAME,
                    privileges, "\"" + authID + "\"");
        }catch(OSCSQLException oscSqlEx) {
            if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionLogTrace(oscSqlEx, className, methodName, "Failed to grante the privileges of cache table to "+authID + '.');
            }
            throw new TableManagerException(oscSqlEx, new OSCMessage("17020124", tokens));
        }catch(ConnectionFailException conFailE) {
            if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionLogTrace(conFailE, className, methodName, "Failed to grante the privileges of cache table to "+authID + '.');
            }
            throw new TableManagerException(conFailE, new OSCMessage("17020124", tokens));
        }catch(StaticSQLExecutorException e) {
            if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionLogTrace(e, className, methodName, "Failed to grante the privileges of cache table to "+authID + '.');
            }
            throw new TableManagerException(e, new OSCMessage("17020124", tokens));
        }
        
        if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
        	AdminConst.exitLogTrace(className, methodName, "Succeeded to grante the privileges of cache table to "+authID + '.');
        }
       
        return true;
	}

	/**
	 * The authIDs with statement cache tables, unfiltered (as ExplainTableManager's form of the
	 * call without conditions).
	 */
	public static synchronized HashMap listAvailableAuthIDs(Connection connection) throws TableManagerException {
		// Calling the other synchronized overload on the same class lock is allowed, since Java
		// monitors are reentrant.
		return listAvailableAuthIDs(connection, new Properties());
	}

	/**
	 * Returns a map from each candidate authID to an Integer code: 1 for CORRECT_FORMAT and 4 for
	 * MISSING. A status read as UNKNOWN_FORMAT or OLD_VERSION gives 2 when validation threw
	 * 17020116 and 3 when it threw 17020115. Candidates come from
	 * TableManager.listAvailableAuthIDs, narrowed by ExplainTableManager.applyFilterCondition. An
	 * ID gets no entry when it is one of four reserved names, when its status cannot be read, or
	 * when validation fails any other way.
	 */
	public static synchronized HashMap listAvailableAuthIDs(Connection connection,Properties filterConditions) throws TableManagerException {
        String methodName = "String[] listAvailableAuthIDs(Connection connection)";
        if(AdminConst.isTraceEnabled()) {
		    AdminConst.entryTraceOnly(className, methodName, "Began to get the available authIDs for explain tables.");
		}
        
		String[] authIDs = TableManager.listAvailableAuthIDs(connection, 1);
		
		authIDs = ExplainTableManager.applyFilterCondition(authIDs, filterConditions);
		
        // num is taken after filtering, so only the remaining IDs are examined; an empty array
        // gives an empty map.
        int num = authIDs.length;
        HashMap retAuthIDs = new HashMap();
        String authid = null;
        TableStatusType enableStatus = null;
        for(int i=0; i<num; i++) {
            authid = authIDs[i];
            // Reset for each ID so the catch block maps an exception only when this ID's status
            // was read; a failure inside getTableStatus leaves it null, and the ID is skipped.
            enableStatus = null;
            // DB2OSC, DB2OSCA, SYSIBM and DB2OE are never reported; the comparison ignores case.
            if(!authid.equalsIgnoreCase("DB2OSC")
               && !authid.equalsIgnoreCase("DB2OSCA")
               && !authid.equalsIgnoreCase("SYSIBM")
               && !authid.equalsIgnoreCase("DB2OE")) {
                try {
            	    if(AdminConst.isTraceEnabled()) {
            	        AdminConst.entryTraceOnly(className, methodName, "Began to check whether the explain tables are created for " + authid + '.');
            	    }
            	    TableStatus ts = getTableStatus(connection, authid);
                    enableStatus = ts.getStatusType();
                    // A MISSING status is not validated and goes straight to code 4; any other
                    // status goes through validFormat, with the database version read again for
                    // each such ID.
                    if(!enableStatus.equals(TableStatusType.MISSING)) {
                        int dbVersion = ConnectionFactory.getDBVersion(connection);
                       validFormat(connection,ts, dbVersion);                   
                    }
                    // Saved only when validation passed; a throw from validFormat skips the save
                    // for this ID.
                    TableStatusManager.saveTableStatus(connection,ts);

                    if(AdminConst.isTraceEnabled()) {
                        AdminConst.exitTraceOnly(className, methodName, "The status of the table of " + authid+" is " + enableStatus);
                    }
                    
                    if(enableStatus.equals(TableStatusType.CORRECT_FORMAT)) {
                        retAuthIDs.put(authid, 1);
                         
                        if(AdminConst.isTraceEnabled()) {
                            AdminConst.traceOnly(className, methodName, authid+" is enabled");
                        }
                    }else if(enableStatus.equals(TableStatusType.MISSING)) {
                        retAuthIDs.put(authid, 4);
                        
                        if(AdminConst.isTraceEnabled()) {
                            AdminConst.traceOnly(className, methodName, authid+" is partially missing");
                        }
                    }
                }catch(TableManagerException e) {
                    // Only a status read as UNKNOWN_FORMAT or OLD_VERSION is mapped, and the code
                    // follows the message ID actually thrown: for example, read as UNKNOWN_FORMAT
                    // and thrown 17020115 gives 3. Exceptions for other statuses, such as alias
                    // errors on a CORRECT_FORMAT status, leave the ID out.
                    if(enableStatus != null && (enableStatus.equals(TableStatusType.UNKNOWN_FORMAT) 
                       || enableStatus.equals(TableStatusType.OLD_VERSION))) {
                        OSCMessage msg = e.getOSCMessage();
                        String msgid = msg.getResourceID();
                        if(msgid.equalsIgnoreCase("17020116")) {
                            retAuthIDs.put(authid, 2);

                            if(AdminConst.isTraceEnabled()) {
                                AdminConst.traceOnly(className, methodName, authid+":2, " +msg.getEnglishString());
                            }
                        }else if(msgid.equalsIgnoreCase("17020115")){
                            retAuthIDs.put(authid, 3);

                            if(AdminConst.isTraceEnabled()) {
                                AdminConst.traceOnly(className, methodName, authid+":3, "+msg.getEnglishString());
                            }                            
                        }else{
                            if(AdminConst.isTraceEnabled()) {
                                AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to check the status of the explain tables of "+authid);
                            }
                        }
                    }
                }
            }
        }
        
        if(AdminConst.isTraceEnabled()) {
           AdminConst.exitTraceOnly(className, methodName, "Succeeded to get the available authIDs for explain tables.");
        }

        return retAuthIDs;
	}

	/**
	 * Ignores its arguments and returns false.
	 */
	public static boolean maintain(Connection connection, String qualifier, Timestamp max_runTs) {
		return false;
	}

	/**
	 * Migrates an old-version cache table under qualifier, then returns true once the status
	 * passes validFormat and has been saved. It returns false with no changes when the status
	 * reports a missing table or no old-version tables. The old-version map keys a table name to
	 * an Integer version ID, which is passed to the CACHE manager's migrate. Failures become
	 * 17020106, except SQLException, which becomes 17020101.
	 */
	public static boolean migrate(Connection connection, String qualifier) throws TableManagerException {
        String methodName = "migrate(Connection connection,String qualifier)";
        try {
        	// get table status from DB
            TableStatus ts = TableManagerUtil.getTableStatusFromDB(connection, TableType.CACHE, qualifier);
            if (ts.getMissingTables().size() > 0) {
            	if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            		AdminConst.exitLogTrace(className, methodName, "Failed to migrate the table  " + qualifier + "." + CACHE_TB_NAME + " because it does not exist.");
            	}
            	return false;
            }

            HashMap oldVerTabs = ts.getOldVersionTables();
            int tabNum = oldVerTabs.size();
            if(tabNum<=0) {
            	return false;
            }
            
            String tabName = null;
            int versionID = 0;
            Iterator iterator = oldVerTabs.keySet().iterator();
            if(iterator.hasNext()) {
                tabName = (String)iterator.next();
                versionID = (Integer)oldVerTabs.get(tabName);
            	if(AdminConst.isTraceEnabled()) {
            		AdminConst.traceOnly(className, methodName, "old version table: "+tabName+" version is: "+versionID);
            	}    
            	GenericTableManager tableManager = GenericTableManager.getTableManager(TableType.CACHE);
            	tableManager.migrate(connection, qualifier, tabName, versionID);
            	
            	iterator.remove();
            }
            
            int dbVersion = ConnectionFactory.getDBVersion(connection);
        	
        	// validFormat refreshes the type of the status read before migration and still throws
        	// if the format is unknown or old.
        	validFormat(connection, ts, dbVersion);
            TableStatusManager.saveTableStatus(connection, ts);
            return true;
        }catch(OSCSQLException oscSqlE) {
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(oscSqlE, className, methodName, "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(oscSqlE, new OSCMessage("17020106", "EXPLAIN"));
        }catch(ConnectionFailException conFailE) {
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(conFailE, className, methodName, "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(conFailE, new OSCMessage("17020106", "EXPLAIN"));
        }catch(XMLParserFailException xmlE) {
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(xmlE, className, methodName, "Failed to check whether the explain tables are created for " + qualifier + '.');
            }
            throw new TableManagerException(xmlE, new OSCMessage("17020106", "EXPLAIN"));
        }catch(StaticSQLExecutorException staticSqlE){
            if(AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionTraceOnly(staticSqlE, className, methodName, "Failed to check whether the explain tables are created for " + qualifier + '.');
            } 
            throw new TableManagerException(staticSqlE, new OSCMessage("17020106", "EXPLAIN"));	
        }catch(SQLException sqlE) {
        	if(AdminConst.isTraceEnabled()) {
        		AdminConst.exceptionTraceOnly(sqlE, className, methodName, "Failed to create explain tables for "+qualifier + '.');
        	}
        	throw new TableManagerException(sqlE, new OSCMessage("17020101", "EXPLAIN TABLES"));
		}
	}

    /**
     * Checks the format of the cache table, following an alias to its base table.
     */
    private static void validFormat(Connection connection,TableStatus ts, int dbVersion) throws TableManagerException {
        String methodName = "validFormat(OSCTableStatus ots)";
        // The status type is refreshed before anything reads it, so the checks at the end see the
        // updated type.
        TableStatusManager.updateTableStatusType(ts);
        
        String qualifier = ts.getQualifier();
        String errorToken = qualifier + "." + CACHE_TB_NAME;
        // For an alias status the base is checked first, so an alias problem throws before the
        // alias's own type is looked at.
        if(ts.isAlias()){
            if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
                AdminConst.infoLogTrace(className, methodName, "The table "+errorToken+" is aliass. Checks the format of the base table.");
            }
            // With no linked base status, each existing entry is inspected. An entry whose name
            // equals its base name but whose qualifier differs from its base qualifier is an
            // ordinary alias of the same table in another schema, so it is skipped. Any other
            // entry throws 17020137, for example alias A.X over B.Y, or an entry whose qualifier
            // equals its base qualifier.
            if(ts.getBaseTableStatus() == null) {
                Iterator itr = ts.getExistingTables().iterator();
                TableProperties otp = null;
                while (itr.hasNext()) {
                    otp = (TableProperties) itr.next();
                    if ( otp.getBaseName().equalsIgnoreCase(otp.getName()) 
                         && !otp.getBaseQualifier().equalsIgnoreCase(otp.getQualifier())
                         ) {
                        continue;
                    }

                    if ( AdminConst.isTraceEnabled() ){
                        AdminConst.traceOnly(className, methodName, "The aliases "+otp.getQualifier()+"."+otp.getName()+
                        				" are created for the base tables with different name or under different schema: " +
                        				otp.getBaseQualifier() + "." + otp.getBaseName());
                    }

                    String[] tokens = {otp.getQualifier()+"."+otp.getName(), otp.getBaseQualifier()+"."+otp.getBaseName(), "CACHE"};

                    ts.setBaseTableStatus(null);

                    throw new TableManagerException(null, 
                                           new OSCMessage("17020137", tokens));
                }
            } 
            else { 
                // A base that has its own base means an alias of an alias, which is rejected with
                // 17020132. Otherwise the base is validated by one nested call, whose own base is
                // null, so recursion never goes deeper.
                if(ts.getBaseTableStatus().getBaseTableStatus() != null) {
                    String qualifi = ts.getQualifier();
                    String tableCreator = ts.getBaseQualifier();
                    String otherCreator = ts.getBaseQualifier();
                    if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
                        AdminConst.infoLogTrace(className, methodName, "The table under "+qualifier + " is alias for the table under " + tableCreator+", but the tables under "+tableCreator+" is also alias for the table under " + otherCreator);
                    }
                    String[] errorTokenA = {tableCreator, qualifi};
                    
                    throw new TableManagerException(null, 
                            new OSCMessage("17020132", errorTokenA));
                }
                
                validFormat(connection, ts.getBaseTableStatus(), dbVersion);
            }
        }
        
        // Reached for non-alias statuses and for aliases whose base passed; CORRECT_FORMAT,
        // MISSING and any other type return without a throw.
        TableStatusType tbStatusType = ts.getStatusType();
		if(tbStatusType.equals(TableStatusType.UNKNOWN_FORMAT)) {
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.infoLogTrace(className, methodName, "Unsupported table: "+errorToken);
			}
			if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.exitLogTrace(className, methodName, "Failed to create CACHE tables.");
			}
			throw new TableManagerException(null,
			        new OSCMessage("17020115",errorToken));
		} else if(tbStatusType.equals(TableStatusType.OLD_VERSION)) {
		    String[] tokens = {errorToken};
		    if(AdminConst.isTraceEnabled()) {
		        AdminConst.exitTraceOnly(className, methodName, "The format of the tables " + errorToken + " is out of date." );
		    }
		    
		    throw new TableManagerException(null,
		            new OSCMessage("17020116", tokens));
		}

    }
    
    /**
     * Empties the cache table and refills it with EXPLAIN STMTCACHE ALL. The DELETE names the
     * table without a qualifier, so the database resolves it against the connection's current
     * schema. With auto-commit off, each step is committed separately, so the table stays emptied
     * even if the EXPLAIN then fails. SQLException becomes OSCSQLException with message 04010201
     * plus the original error code and SQL state, the other two types are rethrown as they are,
     * and the executor is closed and released on every path.
     */
    public static void explainStatementCache(Connection con)throws OSCSQLException,ConnectionFailException{
		
		String methodName = " void explainStatementCache(Connection con, String qualifier)";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName, "Began to populate the statement cache table.");
		}
		
		String tableName = CACHE_TB_NAME;  
		String deleteStr = "DELETE FROM " + tableName;	
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try{
			sqlExecutor.setSQLStatement(deleteStr);
			sqlExecutor.executeUpdate();
			// Auto-commit is read after the DELETE, and that one value decides both commits.
			boolean isAutoCommit = con.getAutoCommit();
			if (!isAutoCommit) {
				con.commit();
			}
			
			sqlExecutor.setSQLStatement(EXPLAIN_STMTCACHE);
			sqlExecutor.executeUpdate();		
			
			if (!isAutoCommit) {
				con.commit();
			}
			
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exitTraceOnly(className, methodName, "Began to populate the statement cache table.");
			}
				
		}catch(SQLException sqlEx){
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(sqlEx, className, methodName, "Began to populate the statement cache table.");
			}
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),sqlEx.getSQLState());	
		}catch (OSCSQLException oscSqlEx) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(oscSqlEx, className, methodName, "Began to populate the statement cache table.");
			}
			throw oscSqlEx;
		}catch (ConnectionFailException conFailEx) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(conFailEx, className, methodName, "Began to populate the statement cache table.");
			}
			throw conFailEx;
		}finally{
			sqlExecutor.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}
    
    /**
     * Empties the cache table under the given or current SQL ID, then fills it by calling a stored
     * procedure, SYSPROC.OSC_RUNSQL unless procSchema and procName name another. A null or blank
     * sqlId is replaced by TableManager.getCurrentSQLID; that ID both qualifies the DELETE and is
     * the first procedure argument. The procedure reports its result through three OUT values, and
     * a negative code is raised as SQLException and wrapped like other SQL failures.
     */
    public static void explainStatementCache(Connection con,String sqlId, String procSchema, String procName, int stmtId )throws OSCSQLException,ConnectionFailException{
    	
    	String methodName = "explainStatementCache(Connection con,String sqlId,String procSchema,String prcName,int stmtId)";
    	if (AdminConst.isTraceEnabled()) {
    		AdminConst.entryTraceOnly(className, methodName, "Began to populate the statement cache table.");
		}
    	if (AdminConst.isTraceEnabled()) {
    		AdminConst.traceOnly(className, methodName, "SQLID: "+sqlId + " \n SCHEMA: " + procSchema + "\n NAME: " + procName + " \n stmtId:"+stmtId);
    	}
    	
		String processedSQLID = sqlId;
		if (processedSQLID == null || processedSQLID.trim().length()==0) {
			processedSQLID = TableManager.getCurrentSQLID(con);
		}
		
		String schema = procSchema;
		if (schema == null || schema.trim().length()==0) {
			schema = "SYSPROC";
		}
		
		String name = procName;
		if (name == null || name.trim().length()==0) {
			name = "OSC_RUNSQL";
		}
		
		String tableName = CACHE_TB_NAME;  
		// Each part goes through toSQLIdentifier, so an ID containing lower case or spaces is
		// quoted; for example my id becomes "my id".
		String deleteStr = "DELETE FROM " + toSQLIdentifier(processedSQLID) + "." + tableName;	
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try{
			sqlExecutor.setSQLStatement(deleteStr);
			sqlExecutor.executeUpdate();
			boolean isAutoCommit = con.getAutoCommit();
			if (!isAutoCommit) {
				con.commit();
			}
			
			// Seven markers: four inputs (SQL ID, stmtId, an empty string, an integer flag) and
			// three outputs (code, state, message), in that order.
			sqlExecutor.setSQLStatement("CALL " + toSQLIdentifier(schema) + "."+ toSQLIdentifier(name) + "(?,?,?,?,?,?,?)");
			ParaType[] inTypes = {ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER};
			Object[] inParas = {processedSQLID, new Integer(stmtId),"", new Integer(2)};
			// The flag is 2 for a positive stmtId and 1 for zero or a negative one; for example
			// stmtId 0 sends 1.
			if (stmtId <= 0) {
				inParas[3] = new Integer(1);
			}
			
			//out parameters
			ParaType[] outTypes = {ParaType.INTEGER, ParaType.CHAR, ParaType.VARCHAR };
			Object[] outParas = new Object[3];

			sqlExecutor.executeStoredProc(inTypes, inParas, outTypes, outParas);	
			
			// The commit happens before the OUT code is checked, so the procedure's work is
			// committed even when it reports failure.
			if (!isAutoCommit) {
				con.commit();
			}
			
			// Null OUT values default to code 0, empty state and empty message, so a procedure
			// that sets nothing counts as success. For code -1 and state X the text is SQLCODE =
			// -1, a line break, SQLSTATE = X, then the procedure's message with no separator.
			int sqlCode = (outParas[0] != null) ? ((Integer)outParas[0]).intValue() : 0;
			String sqlState = (outParas[1] != null) ? outParas[1].toString() : "";
			String sqlError_str = "SQLCODE = " + sqlCode + "\r\n SQLSTATE = " + sqlState;
			String errMsg = (outParas[2] != null) ? outParas[2].toString() : "";
			if(sqlCode < 0) {
				SQLException sqlEx = new SQLException(sqlError_str + errMsg);
				if (AdminConst.isTraceEnabled()) {
					AdminConst.exceptionTraceOnly(sqlEx, className, methodName, "The call failed due to SQL exceptions.");
				}
				// Thrown inside the try, so the handler below catches it and rethrows it as
				// OSCSQLException with message 04010201; its error code is 0 and its SQL state
				// null, since this constructor sets only the text.
				throw sqlEx;
			}

			
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exitTraceOnly(className, methodName, "Began to populate the statement cache table.");
			}
				
		}catch(SQLException sqlEx){
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(sqlEx, className, methodName, "Began to populate the statement cache table.");
			}
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),sqlEx.getSQLState());	
		}catch (OSCSQLException oscSqlEx) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(oscSqlEx, className, methodName, "Began to populate the statement cache table.");
			}
			throw oscSqlEx;
		}catch (ConnectionFailException conFailEx) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(conFailEx, className, methodName, "Began to populate the statement cache table.");
			}
			throw conFailEx;
		}finally{
			sqlExecutor.close();
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		
    	
    }

	/**
	 * Returns a string usable as one SQL identifier. An ordinary identifier (letter, _, #, @ or $
	 * first, then those or digits) is returned trimmed and unquoted, so the database applies its
	 * usual case folding. An already-quoted identifier whose inner quotes are all doubled is kept
	 * as it is. Anything else is wrapped in double quotes with each inner quote doubled: SYSPROC
	 * stays SYSPROC, a"b becomes "a""b", and "x""y" is kept. A null argument throws
	 * NullPointerException from trim.
	 */
	private static String toSQLIdentifier(String identifier) {
		String id = identifier.trim();
		if (id.matches("[A-Za-z_#@$][A-Za-z0-9_#@$]*")) {
			return id;
		}
		if (id.length() > 1 && id.startsWith("\"") && id.endsWith("\"")
				&& id.substring(1, id.length() - 1).replace("\"\"", "").indexOf('"') < 0) {
			return id;
		}
		return "\"" + id.replace("\"", "\"\"") + "\"";
	}

	/**
	 * Revokes the listed privileges on the quoted qualifier.DSN_STATEMENT_CACHE_TABLE from the
	 * quoted authID and returns true. Unlike grant, it does not check first that the table exists.
	 * When uppercasing is on, the qualifier goes through DSOECommonUtil.getProcessedValue and
	 * authID is trimmed and uppercased. Only OSCSQLException and ConnectionFailException are
	 * caught, and both become message 17020126 with the CACHE, qualifier and authID tokens.
	 */
	public static boolean revoke(Connection connection, String qualifier,
			String authID, List priviList) throws TableManagerException {
		String methodName = "revoke(Connection connection, String qualifier, String authID, List priviList)";
		
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
			AdminConst.entryLogTrace(className, methodName, "Began to revoke the privileges of  cache table  qualifier:"+qualifier+", authID:"+authID );
		}
		
		if (DSOEConstants.isToUppercase) {
			qualifier = DSOECommonUtil.getProcessedValue(qualifier);
			authID = authID.trim().toUpperCase();
		}

		String[] tokens = {"CACHE", qualifier, authID};

        try {
            TableManager.revokeTable(connection, "\"" + qualifier + "\"" + "." +CACHE_TB_NAME,
                    priviList, "\"" + authID + "\"");
        }catch(OSCSQLException oscSqlEx) {
            if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionLogTrace(oscSqlEx, className, methodName, "Failed to revoke the privileges of cache table from "+authID + '.');
            }
            throw new TableManagerException(oscSqlEx, new OSCMessage("17020126", tokens));
        }catch(ConnectionFailException conFailE) {
            if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
            	AdminConst.exceptionLogTrace(conFailE, className, methodName, "Failed to revoke the privileges of cache table from "+authID + '.');
            }
            throw new TableManagerException(conFailE, new OSCMessage("17020126", tokens));
        }
        
        if(AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
        	AdminConst.exitLogTrace(className, methodName, "Succeeded to revoke the privileges of cache table from "+authID + '.');
        }
       
        return true;
	}
}
