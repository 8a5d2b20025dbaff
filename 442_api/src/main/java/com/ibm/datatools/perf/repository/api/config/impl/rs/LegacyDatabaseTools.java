/*
 * Looks up legacy database and instance rows in the performance repository, using view DAOs and
 * plain JDBC, and wraps each row in an immutable holder. Database lookups by profile ID or by
 * local alias share one criterion query that accepts zero or one match. Instance lookups read the
 * instance view and turn its Y/N active flag into a boolean. The port and lookup-name checks scan
 * each active instance except an excluded ID and ID 0, reading the parameter from that instance's
 * schema. Every DAO and statement is closed in a finally block, while the connection passed in is
 * never closed here.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ConnectionProfileViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.DatabasesViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.InstancesViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.EntityNotFoundPerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

public class LegacyDatabaseTools {
	
	/**
	 * Used only for the debug trace written in the finally block of retrieveDatabaseForCriterion.
	 */
	private final static RsApiTracer tracer = RsApiTracer.getTracer(LegacyDatabaseTools.class);

	/**
	 * One row of the databases view, carrying the schema of its instance as well; all fields are
	 * public final and set once by the constructor.
	 */
	public static class Database{
		public final int databaseID;
		public final int profileID;
		public final int instanceID;
		public final String dbName;
		public final String instanceSchema;
		public final String localDatabaseAlias;

		/**
		 * Argument order differs from field order: instanceID and instanceSchema come before
		 * dbName, and profileID comes before the alias.
		 */
		public Database(int databaseID, int instanceID, String instanceSchema, String dbName, int profileID,
				String localDatabaseAlias) {
			super();
			this.databaseID = databaseID;
			this.instanceID = instanceID;
			this.dbName = dbName;
			this.profileID = profileID;
			this.instanceSchema = instanceSchema;
			this.localDatabaseAlias=localDatabaseAlias;
		}
		
	}

	/**
	 * Turns the null "not found" result into an unchecked IllegalStateException, for callers that
	 * already know a feature configuration exists for the profile.
	 */
	public static Database retrieveDatabaseForSurelyExisitingProfileId(Connection connection, int profileID) throws RSConfigException{
		Database db=retrieveDatabaseForProfileId(connection, profileID);
		if (db==null) {
			throw new IllegalStateException("FeatureConfiguration exists for profileID="+profileID+", but there is no related database in legacy DATABASES table");
		}
		return db;
	}
	
	public static Database retrieveDatabaseForProfileId(Connection connection, int profileID) throws RSConfigException {
		return retrieveDatabaseForCriterion(connection, null, profileID);
	}
	
	public static Database retrieveDatabaseForLocalAlias(Connection connection, String localDatabaseAlias) throws RSConfigException{
		return retrieveDatabaseForCriterion(connection, localDatabaseAlias, null);
	}
	
	/**
	 * The DAO receives both criteria; each public caller passes exactly one of them and leaves the
	 * other null.
	 */
	private static Database retrieveDatabaseForCriterion(Connection connection, String localDbAlias, Integer profileId) throws RSConfigException{
		DatabasesViewDAO dbViewDAO = new DatabasesViewDAO();
		List<Database> returnList=new LinkedList<Database>();
		try {
			dbViewDAO.retrieveDatabaseWithCriteria(connection,profileId,localDbAlias);
			
			// All rows are collected before the count is checked, so the DAO is closed in finally
			// before any exception about the count is thrown.
			while (dbViewDAO.nextEntry()) {
				int databaseID=(Integer)dbViewDAO.getValue(DatabasesViewDAO.COLUMN_NAMES.D_DB_ID.toString());
				int retrievedInstanceID=(Integer)dbViewDAO.getValue(DatabasesViewDAO.COLUMN_NAMES.D_I_INSTANCE_ID.toString());
				String dbName=(String)dbViewDAO.getValue(DatabasesViewDAO.COLUMN_NAMES.D_DB_NAME.toString());
				// The schema column belongs to the instances view but is read through the
				// databases DAO's joined result.
				String instanceSchema =(String)dbViewDAO.getValue(InstancesViewDAO.COLUMN_NAMES.I_SCHEMA_DB2PM.toString());
				String localDatabaseAlias =(String)dbViewDAO.getValue(DatabasesViewDAO.COLUMN_NAMES.D_DB_ALIAS.toString());
				// The profile ID arrives as a Long and is narrowed to int for Database; a value
				// beyond the int range would wrap.
				long profileID=(Long)dbViewDAO.getValue(DatabasesViewDAO.COLUMN_NAMES.D_PROFILE_ID.toString());
				returnList.add(new Database(databaseID, retrievedInstanceID, instanceSchema, dbName, (int)profileID,localDatabaseAlias));
			}
		}finally {
			dbViewDAO.close();
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG,"retrieveDatabaseForCriterion in finally");
		}
		// Two or more matching rows throw IllegalStateException, one row is returned, and no row
		// gives null.
		if (returnList.size()>1) {
			throw new IllegalStateException("query for db by profile_id returned number of results: "+returnList.size()+" while expected 0 or 1, SQL command=refer to DatabasesViewDAO.SPECIAL_QUERY_SELECT_DB_FOR_CRITERION");
		}
		if (returnList.size()==1) {
			return returnList.get(0);
		}
		return null;
	}
	
	public static class DbInstance{
		public final int instanceID;
		public final boolean isActive;
		public final String schemaName;
		public DbInstance(int instanceID, boolean isActive, String schemaName) {
			super();
			this.instanceID = instanceID;
			this.isActive = isActive;
			this.schemaName = schemaName;
		}
		
	}
	
	public static int getNumOfDatabasesWithinInstance(Connection connection,int instanceID) throws RSConfigException {
		// The statement has no bind parameters; the instance ID is written into the SQL text, and
		// the same text is reported if the query fails.
		String SQL_SELECT_INSTANCES="select count(*)  from db2pm.databases where  d_i_instance_id="+instanceID;
		PreparedStatement stmt=null;
		ResultSet rs=null;
		try{
			stmt = connection.prepareStatement(SQL_SELECT_INSTANCES);
			stmt.execute();
			rs=stmt.getResultSet();
			// count(*) yields one row even when no databases match, returning 0; the else branch
			// only covers an empty result set.
			if (rs.next()){
				int databasesCount=rs.getInt(1);
				return databasesCount;
			}else{
				throw new IllegalStateException("SQL query returned no result for query="+SQL_SELECT_INSTANCES);
			}
		}catch (SQLException e) {
			// SQL failures are wrapped in RSConfigException together with the SQL text that
			// failed.
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,SQL_SELECT_INSTANCES);
		}finally {
			// The result set is closed before its statement, on success and on failure alike.
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	
	/**
	 * Returns the connection name from the first row only; if there is no row, the DAO is closed
	 * first and IllegalStateException is thrown afterwards.
	 */
	public static String retrieveConnectionNameForProfileId(Connection connection,int profileID) throws RSConfigException{
		ConnectionProfileViewDAO cpViewDAO = new ConnectionProfileViewDAO();
		try {
			cpViewDAO.readConnectionNameForProfileId(connection, profileID);
			if (cpViewDAO.nextEntry()) {
				return (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.CONNECTION_NAME.toString());
			}
		}finally {
			cpViewDAO.close();
		}
		throw new IllegalStateException("SQL query returned no result for query=Refer to ConnectionProfileViewDAO.SPECIAL_QUERY_SELECT_CONNECTION_NAME");
	}
	
	public static DbInstance retrieveInstance(Connection connection,int instanceID) throws RSConfigException{
		List<DbInstance> returnList=retrieveInstances(connection, instanceID);
		// Zero rows or several rows both throw, so callers get exactly one instance or an
		// exception.
		if (returnList.size()!=1) {
			throw new IllegalStateException("query for db by instanceID returned number of results: "+returnList.size()+" while expected 1, requested instanceID="+instanceID);
		}
		return returnList.get(0);
	}
	
	/**
	 * A null instanceID is handed to the DAO by the two checks below to list instances without an
	 * ID filter, while retrieveInstance passes a concrete ID.
	 */
	private static List<DbInstance> retrieveInstances(Connection connection,Integer instanceID) throws RSConfigException{
		List<DbInstance> returnList=new LinkedList<DbInstance>();
		InstancesViewDAO inViewDAO = new InstancesViewDAO();
		try {
			inViewDAO.retrieveInstances(connection, instanceID);
			while (inViewDAO.nextEntry()) {
				String isActiveAsYNtext=(String)inViewDAO.getValue(InstancesViewDAO.COLUMN_NAMES.I_ACTIVE.toString());
				// Any text beginning with "Y" counts as active, for example "Y" or "YES", and "N"
				// gives false; a null flag would throw NullPointerException.
				boolean isActive=isActiveAsYNtext.startsWith("Y");
				String schemaName=(String)inViewDAO.getValue(InstancesViewDAO.COLUMN_NAMES.I_SCHEMA_DB2PM.toString());
				int instID=(Integer)inViewDAO.getValue(InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID.toString());
				returnList.add(new DbInstance(instID,isActive,schemaName));
			}
			
		}finally {
			inViewDAO.close();
		}
		return returnList;
	}

	
	/**
	 * Returns true at the first other active instance whose CMX monitor port equals cmxPort, and
	 * false otherwise.
	 */
	public static boolean isCmxPortAlreadyUsed(int cmxPort,Connection connection, InstanceTableReader instanceTableReader,int notCheckedInstanceId) throws RSConfigException{
		List<DbInstance> avilableInstances=retrieveInstances(connection,null);
		try{
			for (DbInstance instance : avilableInstances) {
				// Inactive instances, the instance given as notCheckedInstanceId, and instance ID
				// 0 are skipped, so an instance being checked does not collide with its own stored
				// port.
				if (instance.isActive && instance.instanceID != notCheckedInstanceId && instance.instanceID != 0) {
					try {
						// Example: cmxPort 6000; instance 1 stores 5000 and does not match,
						// instance 2 has no such parameter and is skipped through EntityNotFound,
						// instance 3 stores 6000, so true is returned at instance 3.
						int readCmxPort=instanceTableReader.readIntegerParameter(connection, instance.schemaName, InstanceTableReader.ParameterTableSetting.CMXMONITORPORT);
						if (cmxPort==readCmxPort) {
							return true;
						}
					} catch (EntityNotFoundPerformanceRepositoryDAOException e) {
						//if nothing was found for some instance - no problem, search another one
					}
				}
			}
		}catch (PerformanceRepositoryDAOException e) {
			// Any other DAO failure while reading parameters is wrapped in RSConfigException with
			// the DAO's description of the SQL command.
			throw new RSConfigException( e,
					Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
					e.getSqlCommandDescription());
		}
		return false;
	}
	
	public static boolean isLogicalLookupNameAlreadyUsed(String logicalLookupName,Connection connection, InstanceTableReader instanceTableReader,int notCheckedInstanceId) throws RSConfigException{
		// A null name is rejected before any query runs, because equals is later called on it.
		if (logicalLookupName==null) {
			throw new IllegalArgumentException("logicalLookupName cannot be null");
		}
		List<DbInstance> avilableInstances=retrieveInstances(connection,null);
		try{
			for (DbInstance instance : avilableInstances) {
				if (instance.isActive && instance.instanceID != notCheckedInstanceId && instance.instanceID != 0) {
					try {
						String readLookupName=instanceTableReader.readStringParameter(connection, instance.schemaName, InstanceTableReader.ParameterTableSetting.EI_LOGICAL_LOOKUP_NAME);
						// equals is called on the argument, so a null stored name simply does not
						// match; the comparison is case-sensitive.
						if (logicalLookupName.equals(readLookupName)) {
							return true;
						}
					} catch (EntityNotFoundPerformanceRepositoryDAOException e) {
						//if nothing was found for some instance - no problem, search another one
					}
				}
			}
		}catch (PerformanceRepositoryDAOException e) {
			throw new RSConfigException( e,
					Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
					e.getSqlCommandDescription());
		}
		// Reached only when no checked instance stores the same logical lookup name.
		return false;
	}
}
