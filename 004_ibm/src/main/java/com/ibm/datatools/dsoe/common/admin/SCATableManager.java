/*
 * Checks, creates and removes the SCA tables under the fixed DB2OSC qualifier, and gathers
 * warnings. checkEnabled turns the status from getTableStatus into true, false or an exception.
 * enable reads the DB2 version and mode, gets the needed tablespaces and drops those whose tables
 * already exist, checks the database and the remaining tablespaces, creates each missing table,
 * validates the result and puts a comment on AOC_STATS_HIST. The static warnings list is shared
 * across calls, and every public method except getTableStatus is synchronized on the class.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All members are static, so callers use the class directly and share the single warnings list and
 * qualifier.
 */
public class SCATableManager 
{

	private static final String className = SCATableManager.class.getName();
	
	/**
	 * Schema prefix for every table name here: it goes into tablespace lookups, error tokens and
	 * the last field of the AOC_STATS_HIST comment.
	 */
	final static String qualifier = "DB2OSC";
	
	/**
	 * Shared by every call and never cleared here: enable() appends to it, and it grows until
	 * clearWarning() is called. getWarning() returns a copy of this list.
	 */
	private static List warnings = new ArrayList();

	/**
	 * Returns true only for CORRECT_FORMAT. It returns false for MISSING, for a null status type,
	 * for any other type, and for UNKNOWN_FORMAT with an empty unknown-table list. It throws for
	 * UNKNOWN_FORMAT with at least one unknown table and for every OLD_VERSION status.
	 */
	public static synchronized boolean checkEnabled(Connection connection) throws TableManagerException {
		String methodName = "int checkEnabled(Connection connection)";
		
		if(AdminConst.isTraceEnabled()){
			AdminConst.entryTraceOnly(className, methodName, "Began to check whether the SCA tables are created for " + qualifier + ".");
		}
		
		TableStatus ts = getTableStatus(connection);
		TableStatusType tbStatusType = ts.getStatusType();
		if(tbStatusType == null)
		{
			return false;
		}
		// The status types are compared by their string forms, not by reference.
		String tbStatusTypeString = tbStatusType.toString();
		
		boolean status = false;
		String errorToken = "";
		if(tbStatusTypeString.equals(TableStatusType.MISSING.toString()))
		{
			status = false;
		}
		else if(tbStatusTypeString.equals(TableStatusType.UNKNOWN_FORMAT.toString()))
		{
			
			ArrayList<String> otherTb = ts.getUnknownTables();
			if(otherTb.size() > 0)
			{
				// Joins the names with ", ", so unknown tables A and B give the token "DB2OSC.A,
				// DB2OSC.B".
				int length = otherTb.size();
				for (int i = 0; i < length; i++) {
					if (i == 0) {
						errorToken = errorToken + qualifier + "." + otherTb.get(i);
					} else {
						errorToken = errorToken + ", " + qualifier + "." + otherTb.get(i);
					}
				}
				if (AdminConst.isTraceEnabled())
					AdminConst.exitTraceOnly(className, methodName, "The format of tables " + errorToken + " is not supported.");
				throw new TableManagerException(null, new OSCMessage("17020115", errorToken));
			}
		}
		else if(tbStatusTypeString.equals(TableStatusType.OLD_VERSION.toString()))
		{
			// Joins the old-version table names with "," and no space, e.g. "DB2OSC.A,DB2OSC.B".
			// The exception below is thrown even when the map is empty, in which case the token is
			// "".
			Iterator<String>  oldVerTabsIt = ts.getOldVersionTables().keySet().iterator();
			while(oldVerTabsIt.hasNext())
			{
				if(errorToken.length() > 0)
				{
					errorToken = errorToken + "," + qualifier + "." + oldVerTabsIt.next();
				}
				else 
				{
					errorToken = errorToken + qualifier + "." + oldVerTabsIt.next();
				}
			}
				
			String[] tokens = {errorToken};
			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, methodName, "The format of the tables " + errorToken + " is out of date.");
			throw new TableManagerException(null, new OSCMessage("17020116", tokens));
			
		}
		else if(tbStatusTypeString.equals(TableStatusType.CORRECT_FORMAT.toString()))
		{
			status = true;
		}
		
		return status;
		
		
		
	}
	
	/**
	 * Wraps each of the four checked failures from TableManagerUtil in a TableManagerException
	 * with message 17020106 and keeps the original as the cause. Unlike the other public methods,
	 * it is not synchronized.
	 */
	public static TableStatus getTableStatus(Connection connection)
	throws TableManagerException {
		String methodName = "TableStatus getTableStatus(Connection connection)";

		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName, "Began to get the status of the SCA tables of " + qualifier + ".");
		}

		TableStatus ts = null;
		try {
			ts = TableManagerUtil.getTableStatus(connection, TableType.SCA, qualifier);
		} catch (OSCSQLException oscSqlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(oscSqlE, className,
				methodName,
				"Failed to check whether the SCA tables are created for " + qualifier + ".");
			}
			throw new TableManagerException(oscSqlE, new OSCMessage("17020106", "SCA"));
		} catch (ConnectionFailException conFailE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(conFailE, className,
				methodName,
				"Failed to check whether the SCA tables are created for " + qualifier + ".");
			}
			throw new TableManagerException(conFailE, new OSCMessage("17020106", "SCA"));
		} catch (XMLParserFailException xmlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(xmlE, className,
				methodName,
				"Failed to check whether the SCA tables are created for " + qualifier + ".");
			}
			throw new TableManagerException(xmlE, new OSCMessage("17020106", "SCA"));
		} catch (StaticSQLExecutorException staticSqlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(staticSqlE, className,
				methodName,
				"Failed to check whether the SCA tables are created for " + qualifier + ".");
			}
			throw new TableManagerException(staticSqlE, new OSCMessage("17020106", "SCA"));
		}

		if (AdminConst.isTraceEnabled()) {
			AdminConst.exitTraceOnly(className, methodName, "Succeeded to get the status of SCA tables of " + qualifier + ".");
		}
		
		return ts;
	}
	
	/**
	 * Recomputes the status type of ots first, so the unknown-table list reflects any tables just
	 * added. It throws 17020115 if that list is non-empty and otherwise returns without a result.
	 */
	private static void validFormat(TableStatus ots) throws TableManagerException{
		String methodName = "validFormat(TableStatus ots)";

		TableStatusManager.updateTableStatusType(ots);

		ArrayList<String> otherTb = ots.getUnknownTables(); 
		if(otherTb.size() > 0)
		{
			String errorToken = "";
			int length = otherTb.size();
			for (int i = 0; i < length; i++) {
				if (i == 0) {
					errorToken = errorToken + qualifier + "." + otherTb.get(i);
				} else {
					errorToken = errorToken + ", " + qualifier + "." + otherTb.get(i);
				}
			}
			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, methodName, 
				"Unsupported table: " + errorToken);
			throw new TableManagerException(null, new OSCMessage("17020115", errorToken));	
		}
	}
	
	
	/**
	 * Either returns true or throws; it has no path that returns false. Parameter values are only
	 * passed along and traced, never checked here.
	 */
	public static synchronized boolean enable(Connection connection,String db_name,String stgGroup,String bp4k, String bp8k, String bp16k, String bp32k,String stgGroup_idx,String bp4k_idx) throws TableManagerException {
		String methodName = "boolean enable(Connection connection,String db_name,String stgGroup,String bp4k, String bp8k, String bp16k, String bp32k,String stgGroup_idx,String bp4k_idx)";

		if(	AdminConst.isTraceEnabled()){
			AdminConst.entryTraceOnly(className, methodName, "Begin to create SCA tables.");
		}
		 
		TableStatus ots = null;

		try {

			if(	AdminConst.isTraceEnabled()){
				AdminConst.traceOnly(className, methodName, "db_name: " + db_name + "; stgGroup: " + stgGroup + "; bp4k: " + bp4k
					+ "; bp8k: " + bp8k + "; bp16k: " + bp16k + "; bp32k: " + bp32k + "; stgGroup_idx: " + stgGroup_idx + "; bp4k_idx: " + bp4k_idx);
			}
			
			// get the DB2 version and mode of the connection
			int dbVersion = ConnectionFactory.getDBVersion(connection);
			int dbMode = ConnectionFactory.getDbMode(connection);	
						
			//get the tablespaces needed by the SCA tables
			List<TableSpace> tablespaces = TableManagerUtil.getTablespaces(TableType.SCA, dbVersion, dbMode);
			if(	AdminConst.isTraceEnabled()){
				AdminConst.traceOnly(className, methodName, "Checks the Database and the tablespaces.");
			}
			
			//get the status of tables matching with oscmetatable
			ots = TableManagerUtil.getTableStatusFromDB(connection, TableType.SCA, qualifier);
			ArrayList<String>missingTb = ots.getMissingTables();
			ArrayList<TableProperties> existingTbs = ots.getExistingTables();
			
			ArrayList<String> existingTbNames = ots.getExistingTableNames();
			// Drops the tablespaces of tables that already exist (names matched
			// case-insensitively), so checkDbAndTs only sees tablespaces still to be created.
			// Iterator.remove is used so the list can be changed while it is walked.
			for(String tbNameTemp:existingTbNames)
			{
				Iterator<TableSpace> tsIt = tablespaces.iterator();
				while(tsIt.hasNext())
				{
					if(tsIt.next().getTableName().equalsIgnoreCase(tbNameTemp))
					{
						tsIt.remove();
					}
				}
			}
				
			//check DATABASE and tablespaces which imported and predefined in metabase are existed
			TableManagerUtil.checkDbAndTs(connection, db_name,stgGroup,bp4k, bp8k, bp16k, bp32k,bp4k_idx,tablespaces,TableType.SCA);
			
			
			// Runs before the creation loop appends to existingTbs, so warning 17020117 lists only
			// tables that were present before this call.
			if(existingTbs.size() > 0)
			{
				String existingTbName = "";
				int length = existingTbs.size();
				for (int i = 0; i < length; i++) {
					if (i == 0) {
						existingTbName = qualifier + "." + existingTbs.get(i).getName();
					} else {
						existingTbName = existingTbName + ", " + qualifier + "." + existingTbs.get(i).getName();
					}
				}
									
				String[] warningToken = {existingTbName};
				warnings.add(new OSCMessage("17020117", warningToken));
			}

			//create missed tables
			Iterator<String> itr = missingTb.iterator();
			while(itr.hasNext())
			{
				String missingTbName = itr.next();
				if(	AdminConst.isTraceEnabled()){
					AdminConst.traceOnly(className, methodName, "Missed table: " + missingTbName);
				}
				
				GenericTableManager tableManager = GenericTableManager.getTableManager(TableType.SCA);
			
				VersionedTable table = null;
				table = tableManager.getLatestVersionedTable(dbVersion, dbMode, missingTbName,null); 
				if(table != null)
				{
					// The main tablespace name comes from the qualified table name. auxTabspaces
					// gets one entry per auxiliary table and stays null when there are none.
					String ts_name = TableManagerUtil.getTsName(qualifier+"."+missingTbName);
					String[] auxTabspaces = null;
					if(table.getAuxTableList().size() > 0)
					{
						auxTabspaces = new String[table.getAuxTableList().size()];
						for(int i = 0; i < table.getAuxTableList().size(); i++)
						{
							auxTabspaces[i] = TableManagerUtil.getTsName(qualifier+"."+((AuxTableVO) table.getAuxTableList().get(i)).getAuxTableName());															
						}
					}
					tableManager.createTable(connection, qualifier,missingTbName , db_name,ts_name,auxTabspaces,stgGroup_idx);
					
					// Commits after each table when auto-commit is off, so tables already created
					// persist if a later create fails.
					if(!connection.getAutoCommit())
					{
						connection.commit();
					}
						
					// Moves the name from the missing list to the existing list inside ots, so
					// validFormat and the saved status both count the new table.
					itr.remove();
					
					TableProperties otp = new TableProperties();
					otp.setName(missingTbName);
					otp.setQualifier(qualifier);
					existingTbs.add(otp);
				}

			}
			//update the status of tables
			validFormat(ots);
			
			if(	AdminConst.isTraceEnabled()){
				AdminConst.exitTraceOnly(className, methodName, "Succeeded to create SCA tables.");
			}
			
			try {
				// The fields go in the order db_name, stgGroup, stgGroup_idx, bp4k, bp4k_idx,
				// bp8k, bp16k, bp32k, qualifier, which is not the parameter order. For example,
				// DB, SG, SGI, BP0, BP1, BP8, BP16, BP32 give
				// "DB:SG:SGI:BP0:BP1:BP8:BP16:BP32:DB2OSC".
				String comment = db_name + ":" + stgGroup + ":" + stgGroup_idx +  ":" + bp4k + ":" + bp4k_idx 
									+ ":" + bp8k  + ":" + bp16k   + ":" + bp32k + ":" +  qualifier;

				TableManager.commentTable(connection, qualifier, "AOC_STATS_HIST", comment);
				
				return true;
				
			} catch (ConnectionFailException e) {
				if (AdminConst.isTraceEnabled()) {
					AdminConst.traceOnly(className, methodName, "unexpected error happen, e.getMessage" + e.getMessage());
				}
				return true;
			}catch (OSCSQLException e) {
				if (AdminConst.isTraceEnabled()) {
					AdminConst.traceOnly(className, methodName, "unexpected error happen, e.getMessage" + e.getMessage());
				}
				return true;
			}

		} catch (SQLException sqlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(sqlE, className,
				methodName,
				"Failed to create SCA tables.");
			}
			throw new TableManagerException(sqlE, new OSCMessage("17020101", "SCA TABLES"));
		} catch (DSOEException oscSqlEx) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(oscSqlEx, className,
				methodName,
				"Failed to create SCA tables.");
			}
			throw new TableManagerException(oscSqlEx, new OSCMessage("17020101", "SCA TABLES"));
		}
		finally
		{
			// Saves the status on success and on failure alike. ots is still null if the failure
			// came before getTableStatusFromDB returned.
			TableStatusManager.saveTableStatus(connection, ots);
		}

	}

	/**
	 * Delegates all removal work to TableManagerUtil and maps each of its four checked failures to
	 * message 17020102. It returns true whenever no exception is thrown.
	 */
	public static synchronized boolean disable(Connection connection) throws TableManagerException{
		String methodName = "boolean disable(Connection connection)";

		if(AdminConst.isTraceEnabled()){
			AdminConst.entryTraceOnly(className, methodName, "Began to disable the SCA tables for " + qualifier + ".");
		}

		try {
			TableManagerUtil.disable(connection, TableType.SCA, qualifier);
		} catch (OSCSQLException oscSqlE) {
			if(AdminConst.isTraceEnabled()){
				AdminConst.exceptionTraceOnly(oscSqlE, className,
													methodName,
													"Failed to disable the SCA tables for " + qualifier + ".");
			}
			throw new TableManagerException(oscSqlE, new OSCMessage("17020102", "SCA Tables"));
		}catch (ConnectionFailException conFailE) {
			if(AdminConst.isTraceEnabled()){
				AdminConst.exceptionTraceOnly(conFailE, className,
													methodName,
													"Failed to disable the SCA tables for " + qualifier + ".");
			}
			throw new TableManagerException(conFailE, new OSCMessage("17020102", "SCA Tables"));
		} catch (XMLParserFailException xmlE) {
			if(AdminConst.isTraceEnabled()){
				AdminConst.exceptionTraceOnly(xmlE, className,
													methodName,
													"Failed to disable the SCA tables for " + qualifier + ".");
			}
			throw new TableManagerException(xmlE, new OSCMessage("17020102", "SCA Tables"));
		} catch (StaticSQLExecutorException staticSqlE) {
			if(AdminConst.isTraceEnabled()){
				AdminConst.exceptionTraceOnly(staticSqlE, className,
													methodName,
													"Failed to disable the SCA tables for " + qualifier + ".");
			}
			throw new TableManagerException(staticSqlE, new OSCMessage("17020102", "SCA Tables"));
		}

		if(AdminConst.isTraceEnabled()){
			AdminConst.exitTraceOnly(className, methodName, "Succeeded to disable the SCA tables for " + qualifier + ".");
		}	
		return true;

	}
	/**
	 * Synchronized, like enable(), which adds to the same list.
	 */
	public static synchronized void clearWarning(){
		warnings.clear();
	}
	/**
	 * Returns a copy, so a caller can iterate it while a later enable call appends to the shared
	 * list.
	 */
	public static synchronized List getWarning(){
		return new ArrayList(warnings);
	}

}
