/*
 * Copies each command of a change list into a new list and appends RUNSTATS commands for tables
 * whose changes call for fresh statistics. Both generate methods first record affected tables
 * through addTableToMap, which fills tablesNeedingRunstats and tablePKeys. On the first recorded
 * table they fetch stored statistics profiles for all collected keys in one catalog query, built
 * by genStatisticsQuery and run by getRunstatsProfileSettings. A table that has a stored profile
 * and matches a table dropped earlier in the list gets a RUNSTATS that re-applies that profile
 * text. dropTables, tablePKeys and the map are never cleared, so a second generate call on the
 * same instance also sees the entries from the first.
 */
package com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider;

import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.CommandList;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWLoadChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnInlineLengthCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateIndexCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwReorgChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRunstatsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.convert.LuwConvertRow2ColTableCommand;
import com.ibm.datatools.ddl.service.command.maintenance.db2.luw.LuwMaintenanceGenerator;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This class generates the necessary RUNSTATS commands for the command list.
 */
public class LuwRunstatsProvider {
	/**
	 * Input list; the generate methods only iterate it and build new lists.
	 */
	private final CommandList commands;
	/**
	 * Per-table record: indexes stays null until an index is added, tableReorg is set by load,
	 * reorg and inline length changes, and inlineLengthChange is set only when the entry is first
	 * created.
	 */
	static class TableIndexMapping {
		public Table table;
		public List<Index> indexes;		
		public boolean tableReorg;
		private boolean inlineLengthChange;
	}
	
	/**
	 * Keyed by the ID string from the plugin's key provider; as a HashMap its iteration order, and
	 * so the order of appended RUNSTATS, is unspecified.
	 */
	private final Map<String, TableIndexMapping> tablesNeedingRunstats = new HashMap<String, TableIndexMapping>();	
	
	/**
	 * One key per new map entry, used to build the profile query.
	 */
	List<SQLTablePKey> tablePKeys = new ArrayList<SQLTablePKey>();
	/**
	 * Tables dropped so far in the list; a later CREATE TABLE for the same key is treated as a
	 * recreate.
	 */
	List<Table> dropTables = new ArrayList<Table>();
	
	public LuwRunstatsProvider (CommandList commands) {
		this.commands = commands;
	}	
	
	/**
	 * Records only drop-then-create pairs and emits RUNSTATS only for recreated tables that have a
	 * stored profile, so other tables get no command here.
	 */
	public CommandList generateRunstatsCommandsToRecoverProfile(){
	  CommandList commandsWithRunstats = new CommandList ();

    for(ChangeCommand command : commands.getCommands ()) {
      commandsWithRunstats.add (command);
      if (command instanceof LuwDropTableCommand) {
        //save drop table for statstics profile setting
        dropTables.add((Table)((LuwDropTableCommand) command).getChangeObject());           
      }     
      if (command instanceof LuwCreateTableCommand) {
        Table table = (Table)((LuwCreateTableCommand) command).getChangeObject();
        // Because dropTables is filled in list order, DROP S.T followed by CREATE S.T matches,
        // while CREATE S.T before its drop finds an empty list and records nothing.
        SQLTablePKey pkey = SQLTablePKey.factory(table);;
        //If the table was dropped earlier, add the table to the map
        for (Table dropTable: dropTables) {
          SQLTablePKey dropTable_pkey = SQLTablePKey.factory(dropTable);
          if (dropTable_pkey.equals(pkey)){
            // A table dropped twice matches twice, but the second addTableToMap call finds the
            // entry and returns, so no duplicate arises.
            addTableToMap(table, null, false, false); 
          }
        }
      }                          
    } 
    
    boolean isFirst = true;
    Map<SQLTablePKey, String> runstatsProfileSettings = new HashMap <SQLTablePKey, String>();
    // schemaName, tableName, options from SYSCAT.TABLES
    for (TableIndexMapping tableInfo : tablesNeedingRunstats.values()) {
      Table table = tableInfo.table;            
      // The profile lookup runs once for all keys; here isFirst is cleared even when the first
      // table is not a catalog object, in which case no query is made and the map stays empty.
      if (isFirst) {
        if (table instanceof ICatalogObject) {
          ConnectionInfo connInfo = ConnectionUtil.getConnectionForEObject(table);
          runstatsProfileSettings = getRunstatsProfileSettings(tablePKeys, connInfo.getSharedConnection());
        }
        isFirst = false;
      }               
      boolean recoverProfile = false;
      String profile_ddl = null;
      // The labelled block lets break leave the if at the first dropped table whose schema and
      // table names equal this table's.
      pkeySearch: 
        if (runstatsProfileSettings.get(SQLTablePKey.factory(table)) != null){           
          for (Table t: dropTables) {
            if (t.getSchema().getName().equals(table.getSchema().getName()) && t.getName().equals(table.getName())){
              recoverProfile = true;
              //There was a statistics profile, and it was dropped, make sure to recover it
              profile_ddl = runstatsProfileSettings.get(SQLTablePKey.factory(table));
              break pkeySearch;
            }     
          }
        }        
      // Only tables with a recovered profile get a command, carrying Flags(1) and the stored
      // profile text.
      if (recoverProfile)
        commandsWithRunstats.add (new LuwRunstatsCommand (table, new Flags (1), profile_ddl));           
  }
    return commandsWithRunstats;
	}

	/**
	 * Generates runstats commands for tables that are loaded, reorganized,
	 * converted, indexed, altered in inline length, or recreated after a drop.
	 */
	public CommandList generateRunstatsCommands () {
		// All input commands are copied first, so every RUNSTATS lands after them at the end of
		// the list.
		CommandList commandsWithRunstats = new CommandList ();
		
		for(ChangeCommand command : commands.getCommands ()) {			
			commandsWithRunstats.add (command);
			if (command instanceof LuwDropTableCommand) {
				//save drop table for statstics profile setting
				dropTables.add((Table)((LuwDropTableCommand) command).getChangeObject());						
			}						
			// A command matches at most one branch of this chain; the CREATE TABLE check below is
			// separate.
			if (command instanceof LUWLoadChangeCommand) {
				Table table = (Table)((LUWLoadChangeCommand) command).getChangeObject();
				addTableToMap (table, null, false, true);			
			}
			else if (command instanceof LuwConvertRow2ColTableCommand){
				Table table = (Table)((LuwConvertRow2ColTableCommand) command).getChangeObject ();
				addTableToMap(table, null, false, false);
			}
			else if (command instanceof LuwCreateIndexCommand) {
				Index index = (Index)((LuwCreateIndexCommand) command).getChangeObject ();
				Table table = index.getTable();
				addTableToMap (table, index, false,false);			
			}
			else if (command instanceof LuwReorgChangeCommand) {
				Table table = (Table)((LuwReorgChangeCommand) command).getChangeObject ();
				addTableToMap (table, null, false, true);
			}
			else if (command instanceof LuwAlterTableAlterColumnInlineLengthCommand) {
				Table table = (Table)((LuwAlterTableAlterColumnInlineLengthCommand) command).getChangeObject ();
				// Only the inline length branch passes allIndex as true, which marks
				// inlineLengthChange when the entry is new.
				addTableToMap (table, null, true, true);
			}
						
			if (command instanceof LuwCreateTableCommand) {
				Table table = (Table)((LuwCreateTableCommand) command).getChangeObject();
				SQLTablePKey pkey = SQLTablePKey.factory(table);;
				//If the table was dropped earlier, add the table to the map
				for (Table dropTable: dropTables) {
					SQLTablePKey dropTable_pkey = SQLTablePKey.factory(dropTable);
					if (dropTable_pkey.equals(pkey)){
					  //collect statistics on the table when a drop has happened in the script
					  addTableToMap(table, null, false, false); 
					}						
				}				
      }                          
		}				
		boolean isFirst = true;
		Map<SQLTablePKey, String> runstatsProfileSettings = new HashMap <SQLTablePKey, String>();
		// schemaName, tableName, options from SYSCAT.TABLES
		for (TableIndexMapping tableInfo : tablesNeedingRunstats.values()) {
		  Table table = tableInfo.table;
			// Unlike the recover method, isFirst is cleared only inside the catalog branch, so the
			// query runs on the first catalog table reached.
			if (isFirst) {		
        if (table instanceof ICatalogObject) {
          ConnectionInfo connInfo = ConnectionUtil.getConnectionForEObject(table);
          runstatsProfileSettings = getRunstatsProfileSettings(tablePKeys, connInfo.getSharedConnection());		
          isFirst = false;
        }
      }		 			
      boolean hasProfile = false;
      boolean recoverProfile = false;
      String profile_ddl = null;
      pkeySearch: 
        if (runstatsProfileSettings.get(SQLTablePKey.factory(table)) != null){					  
          // Records that a profile exists, which the table-level RUNSTATS below receives.
          hasProfile = true;
		      for (Table t: dropTables) {
		        if (t.getSchema().getName().equals(table.getSchema().getName()) && t.getName().equals(table.getName())){
		          recoverProfile = true;
		          //There was a statistics profile, and it was dropped, make sure to recover it
			        profile_ddl = runstatsProfileSettings.get(SQLTablePKey.factory(table));
			        break pkeySearch;
		        }			        
		      }
        }								                            
      List<Index> indexes = tableInfo.indexes;	
      // Precedence is profile recovery, then one table-level RUNSTATS for reorg or inline length,
      // then one per created index; a loaded and indexed table gets only the table-level one. A
      // table recorded only by convert or recreate, with no profile and no index, gets none.
      if (recoverProfile){
        commandsWithRunstats.add (new LuwRunstatsCommand (table, new Flags (1), profile_ddl));          
      }
      else{
        if (tableInfo.inlineLengthChange || tableInfo.tableReorg){
          commandsWithRunstats.add (new LuwRunstatsCommand (table, new Flags (Integer.MIN_VALUE), hasProfile));
        }  
        else if (indexes != null && indexes.size() > 0){
          for (Index index : indexes) {
            commandsWithRunstats.add (new LuwRunstatsCommand (table, index));
          }
        }
      }
		                
		}
		return commandsWithRunstats;
	}

	/**
	 * Adds a table to the map of tables with collected information.
	 * 
	 * @param table - the table to add
	 * @param index - an associated Index to add to the table
	 * @param allIndex - runstats on all columns
	 * @param isReorgCommand - the table is reorganized or loaded
	 */
	private void addTableToMap (Table table, Index index, boolean allIndex, boolean isReorgCommand) {		
		// Federated tables get no entry and no key.
		if (!LuwMaintenanceGenerator.isFederated (table) ) {
			// Keep track of the indexes that have been created on an individual table
			String pkey = DDLServicePlugin.getPKeyProvider ().identify (table).getID ();
			List<Index> indexList = null;
			TableIndexMapping tableInfo = tablesNeedingRunstats.get(pkey);
			// Not new
			if (tableInfo != null) {
			  if (index != null){
          indexList = tableInfo.indexes;
          if (indexList == null) {
            indexList = new ArrayList<Index>();
            tableInfo.indexes = indexList;
          }
          indexList.add(index);
        }
				if (isReorgCommand){
				  tableInfo.tableReorg = true;
				}
				return;
			}
			// Handle new one
			tableInfo = new TableIndexMapping();
			tableInfo.table = table;
			// Added only for new entries, so each table appears once in the query.
			tablePKeys.add(SQLTablePKey.factory(table));			
			tableInfo.tableReorg = isReorgCommand;
			tableInfo.inlineLengthChange = allIndex;
			if (index != null){
        indexList = new ArrayList<Index>();
        indexList.add(index);
			}
			// Stays null when no index was given, which the generate method treats as no indexes.
			tableInfo.indexes = indexList;
			tablesNeedingRunstats.put(pkey, tableInfo);
		}
	}	

	/**
   * get Runstats profile settings for tables that are in the tablePKeys list
	 * @param tablePKeys
   * @param connection
   * @return Map Table P key -> Runstats options
   */
  public Map<SQLTablePKey, String> getRunstatsProfileSettings(List<SQLTablePKey> tablePKeys, Connection connection){
    // An empty key list gives a null query, and a null connection gives an empty map; either way
    // no lookup happens.
    String lastStatisticsOptionsQuery = genStatisticsQuery (tablePKeys);   
    Map<SQLTablePKey, String> tableProfilesMap = new HashMap <SQLTablePKey, String>();
    if (connection == null)
      return tableProfilesMap;

    if (lastStatisticsOptionsQuery != null) {
      try {
        // The statement is closed in finally; the result set is closed only on the normal path.
        Statement statement = connection.createStatement();
        try {
        ResultSet resultSet = statement.executeQuery(lastStatisticsOptionsQuery);
        while (resultSet.next()) {
          // Schema and name are trimmed before building the lookup key.
          String schemaName = resultSet.getString(1).trim();
          String name = resultSet.getString(2).trim();
          String s = resultSet.getString(3);          
          
          // Null or blank profiles are left out, so a null lookup means the table has no profile.
          if (s != null && s.trim().length() > 0){            
            tableProfilesMap.put(SQLTablePKey.factory(schemaName, name), s);          
          }
        }
        resultSet.close();
        } finally {
          statement.close();
        }
      } catch (SQLException exception) {
        // SQL errors are logged and whatever was read so far is returned, so callers proceed with
        // partial or empty profiles.
        DDLServicePlugin.log (exception);
      }
    }
    return tableProfilesMap;
  }
  
  /**
	 * 
	 * @param tablePKeys
	 * @return the statistics options query 
	 */
	public String genStatisticsQuery(List<SQLTablePKey> tablePKeys) {	
		// For keys (S1,T1) and (S2,T2) the query filters TABSCHEMA IN ('S1','S2') AND TABNAME IN
		// ('T1','T2') AND an OR of the exact pairs; the exact pairs stop cross matches such as
		// (S1,T2).
		String lastStatisticsOptionsQuery = null;
		StringBuffer whereClause = new StringBuffer();
		StringBuffer schemaInClause = new StringBuffer();
		StringBuffer tabNameInClause = new StringBuffer();

		for (SQLTablePKey tablePkey : tablePKeys) {
			String schemaName = escapeLiteral(tablePkey.getSchemaName());
			String tabName = escapeLiteral(tablePkey.getName());			

			whereClause.append("(TABSCHEMA='" + schemaName + "' AND TABNAME='"
					+ tabName + "') OR");
			schemaInClause.append("'" + schemaName + "',");
			tabNameInClause.append("'" + tabName + "',");
		}

		if (whereClause.length() > 0) {

			// Drops the trailing "OR", leaving a harmless trailing space before the closing
			// parenthesis.
			String whereClauseStr = whereClause.substring(0, whereClause
					.length() - 2).toString();
			// Drops the trailing comma; a schema shared by several tables repeats in the list.
			String schemaInStr = schemaInClause.substring(0, schemaInClause
					.length() - 1).toString();
			String tabNameInStr = tabNameInClause.substring(0, tabNameInClause
					.length() - 1).toString();

			lastStatisticsOptionsQuery = "SELECT TABSCHEMA,TABNAME,STATISTICS_PROFILE FROM SYSCAT.TABLES WHERE TABSCHEMA IN ("
					+ schemaInStr
					+ ") AND TABNAME IN ("
					+ tabNameInStr
					+ ") AND ("
					+ whereClauseStr
					+ ")";

		}
		return lastStatisticsOptionsQuery;
	}

	/**
	 * Doubles single quotes so the value can be placed in an SQL string literal.
	 */
	private static String escapeLiteral(String value) {
		// Null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns a fixed notice assembled from constant strings.
	 */
	public static String copyright() {
		String copyrightYear = "2014";
		String copyrightOwner = "Copyright IBM Corp. ";
		String notice = "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-2$
				"\ufffd "+copyrightOwner+copyrightYear+". " +
				"All Rights Reserved. " +
				"US Government Users Restricted Rights - " +
				"Use, duplication or disclosure restricted by GSA ADP Schedule " +
				"Contract with IBM Corp."; //$NON-NLS-2$
		return notice;
	}
}
