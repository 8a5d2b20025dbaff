/*
 * Represents the primary side of an HADR setup. On construction and on refresh, init reads
 * instance, host and URL port from the connection profile. When a catalog database is reachable,
 * it also asks a QueryHandler for logging type, infinite logging, OS name and backup images.
 * getBackupImageList re-queries backups while the connection is open and sets newImagesflag to say
 * whether the list size changed.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.dbtools.common.ConnectionService;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class PrimaryDb extends DatabaseParams {
	public static String copyright() {
		return DbCfgParams.IBM_COPYRIGHT;
	}
	private QueryHandler primaryQueryHandler;
	private String dbLoggingType;
	private String primaryOS;
	private boolean isInfiniteLoggingEnabled;
	public PrimaryDb(Database database) {
		super(database);
		init();
	}

	public PrimaryDb(IConnectionProfile cp) {
		super(cp);
		init();
	}

	/**
	 * dbLoggingType is set only when init reached a catalog database, so this relies on that path
	 * having run.
	 */
	public boolean isLoggingArchive(){
		return dbLoggingType.equalsIgnoreCase(IAManager.DB_LOGGING_TYPE_ARCHIVE);
	}
	
	public void refresh(){
		init();
	}

	public boolean isInfiniteLoggingEnabled() {
		return isInfiniteLoggingEnabled;
	}

	public String getPrimaryDB2Path() {
		return primaryQueryHandler.getDB2Path();
	}

	public String getDbLoggingType() {
		return dbLoggingType;
	}
	private DbBackup[] dbBackUp;
	private DbBackup[] newdbBackUp;
	public boolean newImagesflag = true;
	/**
	 * Example: previous and current lists of 3 and 3 set newImagesflag false. 3 then 4 sets it
	 * true and remembers the new list. Only lengths are compared. With a null or closed
	 * connection, or an SQLException, the last loaded list is returned.
	 */
	public DbBackup[] getBackupImageList() {
		try {
			if(connection != null){
				if(!connection.isClosed())
				{
					dbBackUp = primaryQueryHandler.getBackupImageList();
				}	
			}	
		} catch (SQLException e) {
			// keep the previously loaded list
		}	
		newImagesflag = true;
		if(newdbBackUp != null && dbBackUp != null)
		{

			if(newdbBackUp.length != dbBackUp.length)
			{
				newdbBackUp = dbBackUp;						
			}
			else
			{
				newImagesflag = false;
			}
			return dbBackUp;
			
		}
		else
		{
			newdbBackUp = dbBackUp;
			return dbBackUp;
		}
		
	}

	public CopyObjects[] getCopyObjectList() {
		return primaryQueryHandler.getCopyObjectList();
	}

	public String getOSName() {
		return primaryOS;
	}

	/**
	 * The URL port is cached first so port checks have it. A connected profile with no database
	 * gets the shared database by profile name. Without a catalog database, only the name and role
	 * are filled through ModelHelper.
	 */
	private void init() {
		if(connProfile != null){
			cachePortNumberFromURL();
			if (ConnectionService.getDB2Instance(connProfile) != null){
				setHadrLocalInstanceName(ConnectionService.getDB2Instance(connProfile));
			}
			setHadrParam("HADR_LOCAL_HOST", ConnectionService.getHostName(connProfile));
			if (database == null && connProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE){
				ConnectionInfo ci = ConnectionService.getConnectionInfo(connProfile.getName());
				database = ci.getSharedDatabase();
			}
		}

		if (database != null && (database instanceof ICatalogObject)) {
			primaryQueryHandler = new QueryHandler(connProfile, database, this);
			dbLoggingType = primaryQueryHandler.getLoggingType();
			isInfiniteLoggingEnabled = primaryQueryHandler.isInfiniteLoggingEnabled();
			primaryOS = ConnectionService.getDataServerOS(connProfile);
			// When the profile cannot tell the server OS, the database itself is queried.
			if ("UNKNOWN".equals(primaryOS)){
					primaryOS = primaryQueryHandler.getOSName();
				}
			
			dbBackUp = primaryQueryHandler.getBackupImageList();

			setHadrParam("HADR_LOCAL_HOST", ConnectionService.getHostName(connProfile));
		} else {
			ModelHelper mh = new ModelHelper(connProfile);
			dbName = ConnectionService.getDatabaseName(connProfile);
			hadr_db_role = mh.getDbRole(dbName);
		}
	}

	/**
	 * UI choices that start as true until the setters change them.
	 */
	private boolean logIndexBuild = true;
	private boolean indexRec = true;

	public boolean isLogIndexBuild() {
		return logIndexBuild;
	}

	public void setLogIndexBuild(boolean logIndexBuild) {
		this.logIndexBuild = logIndexBuild;
	}

	public boolean isIndexRec() {
		return indexRec;
	}

	public void setIndexRec(boolean indexRec) {
		this.indexRec = indexRec;
	}
}
