package com.ibm.datatools.project.dev.routines.configuration.check;

import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.IStatus;

/**
 * This utility class prepares the content of IDataServerConfiguration
 * objects.
 * 
 * Different methods create particular instances (IDataServerConfiguration objects)
 * and extract specific data to populate the instance.
 * It involves executing a SQL query to retrieve information 
 * and generating strings so that UI can display the information.
 *
 */
public class DataServerConfigurationFactory {

	/**
	 * Utility method shared by several methods to create a Configuration class.
	 * It includes a SQL query against DB2 to discover which routines are available.
	 * @param myCon connection to the server
	 * @param configName name of the configuration
	 * @param sql query returning three columns
	 * @param action recommendation shown when nothing is found
	 * @param title headers of the three columns
	 * @return the populated configuration
	 */
	@Deprecated
	private static IDataServerConfiguration createUtilConfiguration( 
			Connection myCon, String configName, String sql, String action, String [] title ) {

		IDataServerConfiguration configuration = new DataServerConfiguration();

		String details = "";
		String sqlErrors = null;

		configuration.setName( configName );

		ArrayList<String> schemaList = new ArrayList<String>();
		ArrayList<String> utilList = new ArrayList<String>();
		ArrayList<String> wlmList = new ArrayList<String>();
		// Formating for HTML
		StringBuffer buf = new StringBuffer();

		PreparedStatement statement = null;
		try {
			statement = myCon.prepareStatement( sql );
			ResultSet resultSet = DataServerConfigurationRetriever.executePreparedSQL( statement );

			// Columns are read by position, so the query must return schema, name and WLM (or the
			// equivalent) as its first three columns.
			while (resultSet.next()) {

				String schema = resultSet.getString(1);
				String name = resultSet.getString(2);
				String wlm = resultSet.getString(3);
				schemaList.add( schema );
				utilList.add( name );
				wlmList.add( wlm );
			}
			statement.close();
		} catch (SQLException e) {
			// The message is kept only to be shown when no rows came back. Rows read before the
			// failure still count as found.
			sqlErrors = e.getMessage();
			if ( statement != null ) {
				try {
					statement.close();
				} catch (SQLException ex) {
					// Closing after a failed query is best effort.
				}
			}
		} 

		
		// If you find it, it's a 'heuristic CONFIRM'
		//  "And for the following schema.names THESE WLMs"
		//  So instead of the all WLMs under one setStatus per routine
		//  it's the opposite :-) 
		if ( schemaList.size() > 0) {
			
			// Format title
			buf.append("<p>").append( 
					RoutineResourceLoader.Configuration_Details_Found_Header ).append("</p>");
			buf.append( "\n" );
			
			// Format the results
			buf.append( "<table border='1'>" )
			.append( "<tr>" )
			.append( "<th>" )
			.append( title[0] )
			.append( "</th>" )
			.append( "<th>" )
			.append( title[1] )
			.append("</th>")
			.append("<th>")
			.append( title[2] )
			.append("</th>")
			.append("</tr>");

			for (int i=0; i<schemaList.size(); i++) {
				buf.append( "<tr>" )
				.append( "<td>" )
				.append( schemaList.get(i) )
				.append( "</td>" )
				.append( "<td>" )
				.append(utilList.get(i) )
				.append( "</td>" )
				.append( "<td>" )
				.append(wlmList.get(i) )
				.append( "</td>" );
			}

			buf.append( "</table>" );
			details = buf.toString();

		} else {
			// No returned result!
			if ( null != sqlErrors ) {
				// An empty result caused by an SQL error is reported apart from a plain "not
				// found".
				configuration.setStatus( DataConfigurationStatus.AVAIL_NO_ERROR );
				// Formating for HTML
				buf.append("<p>").append( 
						RoutineResourceLoader.Configuration_Details_SQL_Error_Header ).append("</p>");
				buf.append( "\n" );
				buf.append("<p>").append( sqlErrors ).append("</p>");
				buf.append( "\n" );
				configuration.setRecommendation( buf.toString() );
			} else {
				configuration.setStatus( DataConfigurationStatus.AVAIL_NO );
				// Formating for HTML
				buf.append("<p>").append( 
						RoutineResourceLoader.Configuration_Details_Not_Found_Header ).append("</p>");
				buf.append( "\n" );
				buf.append("<p>").append( action ).append("</p>");
				buf.append( "\n" );
				configuration.setRecommendation( buf.toString() );
			}	
			// Returns early without details. Only the found path below sets AVAIL_YES and the HTML
			// table.
			return configuration;
		}

		
		configuration.setStatus( DataConfigurationStatus.AVAIL_YES );
		configuration.setDetails( details );

		return configuration;
	}
	
	/**
	 *  This method creates 5 different IDataServerConfiguration.
	 *  It grouped all required configuration for Routine Development
	 * @param myCon connection to the server
	 * @return the populated configurations
	 */
	public static ArrayList<IDataServerConfiguration> createConfigurationGroup(
			Connection myCon ) {
		// These five items run in this order and produce their results in the same order. The Auth
		// item is not part of the group.
		ArrayList<ConfigurationItem> requests = new ArrayList<ConfigurationItem>();

		// Group under the same "bucket" some of the configuration items so that
		//  their queries share a single statement.
		requests.add( createDebuggerConfiguration() );
		requests.add( createSQLMetadataConfiguration() );
		requests.add( createSQLAdminConfiguration() );
		requests.add( createDB2SuppliedConfiguration() );
		requests.add( createJDBCPackagesConfiguration() );
		
		ArrayList<IDataServerConfiguration> configurations = 
			createUtilConfigurationGroup( myCon, requests );
		
		return configurations;
		
	}
	
	
	/**
	 * This method manages an atomic SQL statement per IDataServerConfiguration
	 * @param myCon connection to the server
	 * @param requests configuration items to execute and format
	 * @return one configuration per item
	 */
	private static ArrayList<IDataServerConfiguration> createUtilConfigurationGroup(
			Connection myCon, ArrayList<ConfigurationItem> requests ) {

		// This must run first. It fills the result and sqlerrors of each item, and the loop below
		// reads them.
		executeGroup( myCon, requests );
		
		ArrayList<IDataServerConfiguration> all = new ArrayList<IDataServerConfiguration>();
		
		for (ConfigurationItem config : requests ) {

			IDataServerConfiguration configuration = new DataServerConfiguration();

			String details = "";
			String sqlErrors = null;

			StringBuffer buf = new StringBuffer();

			// The id is the ordinal of the ConfigID constant, so reordering or inserting enum
			// constants changes the ids handed out.
			configuration.setId( Integer.toString( config.id.ordinal() ) );
			configuration.setName( config.configName );
			configuration.setCategory(config.category);

			// The lists are fetched by title, so the keys must match those executeGroup stored for
			// the same item.
			ArrayList<String> schemaList = config.result.get( config.title[0] );
			ArrayList<String> utilList = config.result.get( config.title[1] );
			ArrayList<String> wlmList = config.result.get( config.title[2] );

			sqlErrors = config.sqlerrors;
			
			// If you find it, it's a 'heuristic CONFIRM'
			//  "And for the following schema.names THESE WLMs"
			//  So instead of the all WLMs under one setStatus per routine
			//  it's the opposite :-) 
			if ( schemaList.size() > 0) {
				
				// Format title
				buf.append("<p>").append( 
						RoutineResourceLoader.Configuration_Details_Found_Header ).append("</p>");
				buf.append( "\n" );
				
				// Format the results
				buf.append( "<table border='1'>" )
				.append( "<tr>" )
				.append( "<th>" )
				.append( config.title[0] )
				.append( "</th>" )
				.append( "<th>" )
				.append( config.title[1] )
				.append("</th>")
				.append("<th>")
				.append( config.title[2] )
				.append("</th>")
				.append("</tr>");

				for (int i=0; i<schemaList.size(); i++) {
					buf.append( "<tr>" )
					.append( "<td>" )
					.append( schemaList.get(i) )
					.append( "</td>" )
					.append( "<td>" )
					.append(utilList.get(i) )
					.append( "</td>" )
					.append( "<td>" )
					.append(wlmList.get(i) )
					.append( "</td>" );
				}

				buf.append( "</table>" );
				details = buf.toString();
				configuration.setStatus( DataConfigurationStatus.AVAIL_YES );
				configuration.setDetails( details );
				
			} else {
				// No returned result!
				if ( null != sqlErrors ) {
					configuration.setStatus( DataConfigurationStatus.AVAIL_NO_ERROR );
					// Formating for HTML
					buf.append("<p>").append( 
							RoutineResourceLoader.Configuration_Details_SQL_Error_Header ).append("</p>");
					buf.append( "\n" );
					buf.append("<p>").append( sqlErrors ).append("</p>");
					buf.append( "\n" );
					configuration.setRecommendation( buf.toString() );
					
				} else {
					configuration.setStatus( DataConfigurationStatus.AVAIL_NO );
					// Formating for HTML
					buf.append("<p>").append( 
							RoutineResourceLoader.Configuration_Details_Not_Found_Header ).append("</p>");
					buf.append( "\n" );
					buf.append("<p>").append( config.action ).append("</p>");
					buf.append( "\n" );
					configuration.setRecommendation( buf.toString() );
				}	
			
			}
			
			// Check some odd cases here and if so set the status to PARTIAL
			if ( schemaList.size() > 0 )
			{
				postProcess( config, configuration, schemaList, utilList, wlmList );
				
			}
			// The output list keeps the order of the requests, with one configuration per item.
			all.add( configuration );
		}
		return all;
	}

	/**
	 * Generic method to identify additional cases where the 
	 * status of a configuration has to be set to "PARTIAL"!
	 * @param config
	 * @param configuration
	 * @param schemaList
	 * @param utilList
	 * @param wlmList
	 */
	private static void postProcess(
			ConfigurationItem config, IDataServerConfiguration configuration,
			ArrayList<String> schemaList, ArrayList<String> utilList,
			ArrayList<String> wlmList) {
		// Only the JDBC package item has an extra rule. Every other id keeps the status set by the
		// caller, so a new item needs its own case here to ever become PARTIAL.
		switch (config.id) {
		case JDBCPackage:
			boolean dsnjdbc = false;
			boolean nullid = false;
			boolean sysxsr = false;

			// Collection names are trimmed and compared without case, so padded or lower-case
			// values still match. Any row whose collection is not one of the three names is
			// ignored.
			for ( String item : schemaList ) {
				if ( item.trim().equalsIgnoreCase("DSNJDBC")) {
					dsnjdbc = true;
				} else if ( item.trim().equalsIgnoreCase("NULLID")) {
					nullid = true;		
				} else if ( item.trim().equalsIgnoreCase("SYSXSR")) {
					sysxsr = true;	
				}
			}
			// Then check VALID of the first row only
			Iterator<String> iterator = wlmList.iterator();
			if (iterator.hasNext()) {
				String item = iterator.next();
				if (! item.trim().equalsIgnoreCase("Y") )
				{
					dsnjdbc = false;
				}
			}

			// All three collections must be present, and the first row must be valid, for the
			// status to stay AVAIL_YES. For example, rows for DSNJDBC and NULLID but none for
			// SYSXSR end up as AVAIL_YES_PARTIAL.
			if (dsnjdbc && nullid && sysxsr ) {

			} else {
				// The required set of packages was not found so this is a partial result
				configuration.setStatus( DataConfigurationStatus.AVAIL_YES_PARTIAL );
			}
			break;
		default:
			break;
		}
		
	}

	/**
	 * Runs the query of every configuration item through one shared statement
	 * and stores the rows (or the SQL error) in the item.
	 * @param con connection to the server
	 * @param configs list of configuration items to be initialized and store the result of the execution
	 */
	private static void executeGroup(Connection con,
			ArrayList<ConfigurationItem> configs) {

		Statement statement = null;
		
		try {
			// One Statement is shared by every item. Each executeQuery replaces the previous
			// result set, so the rows of an item must be read completely before the next query
			// runs.
			statement = con.createStatement();

			for (Iterator<ConfigurationItem> ic = configs.iterator(); ic.hasNext();) {
				ConfigurationItem config = ic.next();
				// Three titles are needed because the result map is keyed by the first three of
				// them. Two equal titles would share one list and mix their columns.
				assert( config.title.length >= 3 ); 
				// The map and its three empty lists are created before the query runs. A failing
				// item still ends up with empty lists, which the caller reads as "nothing found".
				config.result = new TreeMap<String, ArrayList<String>>();

				ArrayList<String> schemaList = new ArrayList<String>();
				ArrayList<String> utilList = new ArrayList<String>();
				ArrayList<String> wlmList = new ArrayList<String>();
				config.result.put( config.title[0], schemaList );
				config.result.put( config.title[1], utilList );
				config.result.put( config.title[2], wlmList );
				try {
					ResultSet resultSet = statement.executeQuery( config.sql );
					
					while (resultSet.next()) {

						String schema = resultSet.getString(1);
						String name = resultSet.getString(2);
						String wlm = resultSet.getString(3);
						schemaList.add( schema );
						utilList.add( name );
						wlmList.add( wlm );
					}
				} catch (SQLException e) {
					// A failure in one query is stored on its item and the loop goes on, so the
					// other items still run. The error is only shown when the item returned no
					// rows.
					config.sqlerrors = e.getMessage();
					
				} 
			}
			statement.close();
		} catch (SQLException e) {
			// An error outside the per-item handling, such as from createStatement or close, is
			// logged. Items that were not reached get empty lists and its message as sqlerrors.
			DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			for (ConfigurationItem config : configs) {
				if (config.result == null) {
					config.result = new TreeMap<String, ArrayList<String>>();
					config.result.put( config.title[0], new ArrayList<String>() );
					config.result.put( config.title[1], new ArrayList<String>() );
					config.result.put( config.title[2], new ArrayList<String>() );
					config.sqlerrors = e.getMessage();
				}
			}
		} 
	}

	/**
	 * The ordinal of each constant becomes the configuration id, so the order of the constants
	 * matters to consumers of that id.
	 */
	public enum ConfigID { Debugger, SQLMeta, SQLAdmin, DB2Supplied, JDBCPackage, Auth, JavaVersion };

	public static class ConfigurationItem {
		ConfigID id;
		String configName;
		String sql;
		String action;
		String[] title;

		// Used as entry and exit points of the configuration group API (batching of requests)
		Map<String, ArrayList<String>> result;
		/**
		 * Null unless this item's query threw.
		 */
		String sqlerrors;
		String category;
		public ConfigurationItem( ConfigID id, String configName, 
				String sql, String action, String[] title, String category) {
			this.id = id;
			this.configName = configName;
			this.sql = sql;
			this.action = action;
			this.title = title;
			this.category = category;
		}
	}
	
	
	public static ConfigurationItem createDebuggerConfiguration() {
		// Retrieve DBG wrapper from current server
		ConfigID id = ConfigID.Debugger;
		String configName = RoutineResourceLoader.Configuration_Component_Debugger_SP;
		// The LIKE pattern 'DBG%' matches every SYSPROC routine whose name starts with DBG.
		String sql = "SELECT SCHEMA, NAME, WLM_ENVIRONMENT FROM SYSIBM.SYSROUTINES "
				+ "WHERE SCHEMA = 'SYSPROC' AND NAME LIKE 'DBG%' ";	
		String action = RoutineResourceLoader.Configuration_Action_Debugger_SP;
		String [] title = new String [] { 
				"SCHEMA",
				"NAME",
				"WLM_ENVIRONMENT" };
		
		String category = RoutineResourceLoader.Configuration_Category_Both;

		return new ConfigurationItem( id, configName, sql, action, title, category );
	}

	public static ConfigurationItem createSQLMetadataConfiguration() {

		// Retrieve SQL metadata procedures
		ConfigID id = ConfigID.SQLMeta;
		String configName = RoutineResourceLoader.Configuration_Component_Metadata_SP;
		String sql = 		"SELECT SCHEMA, NAME, WLM_ENVIRONMENT FROM SYSIBM.SYSROUTINES "
				+ "WHERE SCHEMA = 'SYSIBM' AND NAME LIKE 'SQL%' ";	
		String action = RoutineResourceLoader.Configuration_Action_Metadata_SP;
		String [] title = new String [] { 
				"SCHEMA",
				"NAME",
				"WLM_ENVIRONMENT" };
		
		String category = RoutineResourceLoader.Configuration_Category_Both;

		return new ConfigurationItem( id, configName, sql, action, title, category );
	}

	public static ConfigurationItem createSQLAdminConfiguration() {
		// Retrieve Admin_ procedures
		ConfigID id = ConfigID.SQLAdmin;
		String configName = RoutineResourceLoader.Configuration_Component_Admin_SP;
		String sql = "SELECT SCHEMA, NAME, WLM_ENVIRONMENT FROM SYSIBM.SYSROUTINES "
				+ "WHERE SCHEMA = 'SYSPROC' AND NAME LIKE 'ADMIN%'";	
		String action = RoutineResourceLoader.Configuration_Action_Admin_SP;
		String [] title = new String [] { 
				"SCHEMA",
				"NAME",
				"WLM_ENVIRONMENT" };
		
		String category = RoutineResourceLoader.Configuration_Category_Both;

		return new ConfigurationItem( id, configName, sql, action, title, category );    	
	}

	public static ConfigurationItem createDB2SuppliedConfiguration() {
		// Retrieve DB2-supplied procedures from current server
		ConfigID id = ConfigID.DB2Supplied;
		String configName = RoutineResourceLoader.Configuration_Component_DB2_supplied_SP;
		String sql = "SELECT SCHEMA, NAME, WLM_ENVIRONMENT FROM SYSIBM.SYSROUTINES "
				+ "WHERE SCHEMA = 'SYSPROC' AND NAME IN ('DSNTPSMP', 'DSNTBIND', 'WLM_REFRESH')";	
		String action = RoutineResourceLoader.Configuration_Action_DB2_supplied_SP;
		String [] title = new String [] { 
				"SCHEMA",
				"NAME",
		"WLM_ENVIRONMENT" };
		
		String category = RoutineResourceLoader.Configuration_Category_SQL;

		return new ConfigurationItem( id, configName, sql, action, title, category );
	}

	public static ConfigurationItem createJDBCPackagesConfiguration() {
		// Retrieve JDBC packages and their VALID flag
		ConfigID id = ConfigID.JDBCPackage;
		String configName = RoutineResourceLoader.Configuration_Component_JDBC_Packages;
		// The columns are COLLID, NAME and VALID. postProcess relies on this order because it
		// reads the collection from column one and VALID from column three.
		String sql =  "SELECT COLLID, NAME, VALID  FROM SYSIBM.SYSPACKAGE WHERE NAME LIKE 'SYSLH%' ";
		String action = RoutineResourceLoader.Configuration_Action_JDBC_Packages;
		String [] title = new String [] { 
				"COLLID",
				"NAME",
		"VALID" };
		
		String category = RoutineResourceLoader.Configuration_Category_Both;

		return new ConfigurationItem( id, configName, sql, action, title, category );
	}

	public static ConfigurationItem createAuthConfiguration() {
		// Retrieve execute authorizations on the SYSPROC debugger routines
		ConfigID id = ConfigID.Auth;
		String configName = RoutineResourceLoader.Configuration_Component_User_Authorization;
		// In LIKE, the underscore matches any single character, so 'DBG_%' needs at least one
		// character after DBG.
		String sql =  "SELECT SCHEMA, SPECIFICNAME, EXECUTEAUTH  FROM SYSIBM.SYSROUTINEAUTH WHERE SCHEMA='SYSPROC' AND SPECIFICNAME LIKE 'DBG_%' ";
		String action = RoutineResourceLoader.Configuration_Action_User_Authorization;
		String [] title = new String [] { 
				"SCHEMA",
				"SPECIFICNAME",
		"EXECUTEAUTH" };
		
		String category = RoutineResourceLoader.Configuration_Category_Both;

		return new ConfigurationItem( id, configName, sql, action, title, category );
	}

	@Deprecated
	public static IDataServerConfiguration createDebuggerConfiguration(
			Connection myCon) {
		// Reuses the item definition so the standalone and grouped checks run the same query and
		// titles.
		ConfigurationItem item = createDebuggerConfiguration();
		IDataServerConfiguration configuration = 
			createUtilConfiguration( myCon, item.configName, item.sql, item.action, item.title );
		return configuration;
	}

	@Deprecated
	public static IDataServerConfiguration createSQLMetadataConfiguration(
			Connection myCon) {
		ConfigurationItem item = createSQLMetadataConfiguration();

		IDataServerConfiguration configuration = 
			createUtilConfiguration( myCon, item.configName, item.sql, item.action, item.title );
		return configuration;
	}

	@Deprecated
	public static IDataServerConfiguration createSQLAdminConfiguration(
			Connection myCon) {
		ConfigurationItem item = createSQLAdminConfiguration();

		IDataServerConfiguration configuration = 
			createUtilConfiguration( myCon, item.configName, item.sql, item.action, item.title );
		return configuration;
	}

	@Deprecated
	public static IDataServerConfiguration createDB2SuppliedConfiguration(
			Connection myCon) {
		ConfigurationItem item = createDB2SuppliedConfiguration();
		IDataServerConfiguration configuration = 
			createUtilConfiguration( myCon, item.configName, item.sql, item.action, item.title );
		return configuration;
	}

	@Deprecated
	public static IDataServerConfiguration createJDBCPackagesConfiguration(
			Connection myCon) {
		ConfigurationItem item = createJDBCPackagesConfiguration();
		IDataServerConfiguration configuration = 
			createUtilConfiguration( myCon, item.configName, item.sql, item.action, item.title );
		return configuration;
	}

	@Deprecated
	public static IDataServerConfiguration createAuthConfiguration(
			Connection myCon) {
		ConfigurationItem item = createAuthConfiguration();

		IDataServerConfiguration configuration = 
			createUtilConfiguration( myCon, item.configName, item.sql, item.action, item.title );
		return configuration;
	}

}
