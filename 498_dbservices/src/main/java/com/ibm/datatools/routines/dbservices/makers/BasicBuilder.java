package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.DB2Diagnosis;
import com.ibm.datatools.routines.dbservices.util.DBServicesGenUtil;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.osgi.util.NLS;

public abstract class BasicBuilder extends AbstractMaker implements Runnable, Builder {

	protected Object buildObject;

	/**
	 * These two flags are never cleared in this class, so they persist across repeated builds with
	 * the same instance.
	 */
	protected boolean warnings_issued = false;   // Issued warnings
	protected boolean exceptions_issued = false; // Got exceptions
	protected String buildActionType = "BUILD"; 
	// Default is to BUILD the routine
	protected String myBuildAction = "BUILD";

	protected String builderFunction;
	protected String javaHome;
	protected String jdkVersion;
	protected String jreVersion;
	protected boolean doInThread;
	protected boolean sourceFlag = true; // UDT enhancements
	
	protected boolean buildFlag;
	protected boolean dropFlag;
	protected boolean otherDropFlag;
	protected String workDirectory;
	protected boolean universalDriver;
	protected String db2path;
	
	protected String sqljTranslatorPath = "SQLJ translator path not set";
	protected String sqljTranslatorClass = "SQLJ translator class not set";
	protected boolean droppedFromDatabase; //whether the SP/UDF was dropped
	protected boolean isExistInDatabase; //whether the SP/UDF is not dropped
	protected boolean removeWorkDirectoryFlag;
	protected boolean commitOnSuccess;	//UDT enhancements
	protected String routineType;
	protected String myOldSpecificName;
	protected String myNewSpecificName;
    protected String myNewSQLPackageName;
	// UDT enhancement. Jar file contents for the build
	protected byte[] myJarStream;

	protected boolean isSetBuildConnection;
	protected boolean buildFailed;
	protected ConnectionInfo SourceConnectionInfo = null;
	protected String TargetLoadLib;
	protected String driverLocation;
	
	// tag used to identify routine being built in messages
	protected String myMessageTag;

	// substitutions used in build messages; the first entry is the routine tag
	protected String[] msgsubs = { "", "", "" };

	private boolean incomingAutoCommitState;
	
	// Flag whether WLM refresh is requested from a build action 
	private boolean refreshWLM = true;	
		
	// protected constructor prevents direct instantiation
	protected BasicBuilder() {
	}

	//////////////////////////////////////
	// constructors
	//////////////////////////////////////
	protected BasicBuilder(ConnectionInfo aConInfo, SQLObject aBuildObj) throws Exception {

		super(aConInfo, aBuildObj);

		myConnectionInfo = aConInfo;

		doInThread = true;
		buildFailed = false;
		removeWorkDirectoryFlag = true;
		commitOnSuccess = true;	//UDT enhancements
		buildObject = aBuildObj;

		init();

	}

	/**
	 * Needs buildObject to be a Routine, or the cast fails. Sets the message tag, which also
	 * becomes the first substitution in every build message, and picks the UDF or stored-procedure
	 * label.
	 */
	protected void init() {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(getClass().getName(), "init()");
        }    

		// Generate message tag used to identify the routine in messages
		myMessageTag = DBServicesGenUtil.genQualifiedName((Routine)buildObject, myConnectionInfo);
		// Use the tag as the first message substitution
		msgsubs[0] = myMessageTag; 
		// Set routine type
		if ((Routine) buildObject instanceof UserDefinedFunction) {
			routineType = DbServicesMessages.MSG_UDF;
		} else {
			routineType = DbServicesMessages.MSG_STORED_PROC;
		}

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "init()",
					new Object[] { myMessageTag });
        }
	}

	/**
	 * Perform the work associated with this runnable instance.
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public abstract void run();

	/**
	 * Indicate whether the action of this builder should be run in a separate
	 * thread.
	 * 
	 * @param value
	 *            boolean indicating whether the method should run in a separate
	 *            thread
	 * @see com.ibm.datatools.routines.dbservices.makers.Builder#setDoInThread(boolean)
	 */
	@Override
	public void setDoInThread(boolean value) {
		doInThread = value;
	}

	/**
	 * Returns boolean indicating whether the build/create failed.
	 * 
	 * @return boolean indicating whether the build failed.
	 * @see com.ibm.datatools.routines.dbservices.makers.Builder#isBuildFailed()
	 */
	@Override
	public boolean isBuildFailed() {
		return buildFailed; // default is false
	}

	/**
	 * Provide the connection to be used for building/creating the routine.
	 * 
	 * @param con
	 *            Connection that will be used for the build.
	 * @throws SQLException
	 * @see com.ibm.datatools.routines.dbservices.makers.Builder#setBuildConnection(java.sql.Connection)
	 */
	@Override
	public void setBuildConnection(Connection con) throws SQLException {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(getClass().getName(), "setBuildConnection()");
        }    

		// Any connection already held is handed back to ConService before it is replaced, so the
		// old one is not leaked. This also applies to a caller-supplied connection.
		if (myCon != null) {
			releaseConnection(); 
		}
		myCon = con;
		isSetBuildConnection = true;

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "setBuildConnection()",
					new Object[] { myCon });
        }
	}
	
	/**
	 * Unlike setBuildConnection, this does not release a connection already held; the previous
	 * myCon is simply overwritten.
	 */
	@Override
	public void setJDBCConnection(Connection con) {
		myCon = con;
		isSetBuildConnection = true;
	}

	/**
	 * Specifies the "builder function" that should be incorporated into the
	 * name of the work directory -- intended to distinguish between different
	 * use cases of builders.
	 * 
	 * @param aBuilderFunction
	 *            String indicating the "use case" of the builder.
	 */
	@Override
	public void setBuilderFunction(String aBuilderFunction) {
		builderFunction = aBuilderFunction;
	}

	//UDT enhancements - issue commit/rollback depending on whether build
	// succeeded or failed.
	/**
	 * Used to control whether the builder uses Connection.commit() to commit the
	 * changes made as part of the successful result of the build.  Setting the
	 * value to false is intended to allow higher levels to have finer-grained
	 * transactions.  Default is true.
	 * 
	 * @param value boolean indicating whether the builder should commit the build.
	 */
	@Override
	public void setCommitOnSuccess(boolean value) {
		commitOnSuccess = value;
	}
	
	// Enable any builder-based action to identify itself.
	@Override
	public void setBuildAction(String actid) {
		myBuildAction = actid;
	}

	/**
	 * Indicate whether the builder will build the routine such that it is ready
	 * for SQL debug (i.e. compile with debug first then compile without).
	 * Default is false (build has compile without only).
	 * 
	 * @param value
	 *            boolean indicating whether to build for debug
	 */
	@Override
	public void setBuildForDebug(boolean value) {
		buildFlag = value;
	}

	/**
	 * Generic method for drop before create - sets only the drop flag.
 	 *
	 * @param value boolean indicating whether the routine should be dropped before create 
	 */
	@Override
	public void setDropBeforeCreate(boolean value) {
		dropFlag = value;
	}
	
	/**
	 * Indicate whether the builder will drop the routine before creating (as
	 * opposed to creating w/ replace option). Optionally specify whether the
	 * drop was caused by cross reference add package/create Default is false
	 * used primarily for package builds (i.e. should not drop and create each
	 * routine in the package).
	 *
	 * @param value1 boolean indicating whether the routine should be dropped before create 
	 * @param value2 boolean indicating whether this is a drop caused by cross reference 
	 * add package/create 
	 */
	@Override
	public void setDropBeforeCreate(boolean value1, boolean value2) {
		dropFlag = value1;
		otherDropFlag = value2;
	}
	
	/**
	 * Indicate whether the work directory should be removed at the end of the
	 * build if it was successful. Default is to remove the directory. Set to
	 * false if in the "keepFiles" scenario.
	 * 
	 * @param value
	 *            boolean indicating whether to remove the work directory.
	 */
	@Override
	public void setRemoveWorkDirectoryFlag(boolean value) {
		removeWorkDirectoryFlag = value;

	}

	/**
	 * Syncronous or Asynchronous implementations of the logic to perform the
	 * build of the routine should use this method.
	 */
	@Override
	public void buildIt() {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(getClass().getName(), "buildIt()");
        }    

		buildActionType = "BUILD";
		
		try {
			if (!isSetBuildConnection)
				myCon = requestConnection(); 
			
			if (doInThread) {
				Thread th = new Thread(this, "buildIt");
				th.start();
			} else {
				run();
			}
		} catch (SQLException sqlex) {
			// tbd messageID
			getServices().putMessage(5, sqlex.getMessage());

			buildFailed(sqlex);

		} catch (Exception ex) {
			ex.printStackTrace(System.err);
			// tbd messageID
			getServices().putMessage(5, ex.getMessage());

			buildFailed(ex);
		}

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager()
					.exiting(getClass().getName(), "buildIt()");
        }
	}

	/**
	 * Syncronous or Asynchronous implementations of the logic to perform the
	 * build of the routine should use this method.
	 */
	@Override
	public void reBuildIt() {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(getClass().getName(), "reBuildIt()");
        }    

		buildActionType = "REBUILD";
		myBuildAction = "REBUILD";
		try {
			if (!isSetBuildConnection)
				myCon = requestConnection(); 
			
			if (doInThread) {
				Thread th = new Thread(this, "reBuildIt");
				th.start();
			} else {
				run();
			}
		} catch (SQLException sqlex) {
			// tbd messageID
			getServices().putMessage(4, sqlex.getMessage());

			buildFailed(sqlex);

		} catch (Exception ex) {
			ex.printStackTrace(System.err);
			getServices().putMessage(5, ex.getMessage());

			buildFailed(ex);
		}

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "reBuildIt()");
        }
	}
	
	/**
	 * Default implementation does nothing.
	 */
	@Override
	public void replaceIt() {

	}

	protected abstract void dropIt() throws SQLException, Exception;

	protected abstract void createIt() throws SQLException, Exception;

	/**
	 * Saves the caller's auto-commit state so restoreAutoCommit can put it back. It must run
	 * before restoreAutoCommit, and only once per build, or the saved state will be auto-commit
	 * off.
	 */
	protected void setAutoCommitToFalse() throws SQLException {

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
					"setAutoCommitToFalse()");

		incomingAutoCommitState = myCon.getAutoCommit();
		myCon.setAutoCommit(false);

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"setAutoCommitToFalse()");
	}

	/**
	 * Auto-commit is turned back on only if it was on when saved. A connection the builder
	 * obtained itself is released here, while a connection supplied through
	 * setBuildConnection/setJDBCConnection stays open and stays with the caller.
	 */
	protected void restoreAutoCommit() throws SQLException {

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
					"restoreAutoCommit()", new Object[] { Boolean.valueOf(incomingAutoCommitState) });

		if (incomingAutoCommitState) {
			myCon.setAutoCommit(true);
		}
		if (!isSetBuildConnection)
				releaseConnection();
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"restoreAutoCommit()");
	}

	
	protected abstract void checkItExistingInServer() throws SQLException, Exception;

	protected void buildStarted() throws SQLException, BuildException, Exception {

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
					"buildStarted()");

		if (buildFlag) {
			getServices().putMessage(1, NLS.bind(DbServicesMessages.MSG_INFO_BUILD_FOR_DEBUG_STARTED, msgsubs));
		} else {
			getServices().putMessage(1, NLS.bind(DbServicesMessages.MSG_INFO_65, msgsubs));
		}
		
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"buildStarted()");
	}

	/**
	 * Commits first (through postBuildProcess), then issues the final message. The message is a
	 * success when no warnings and no exceptions were recorded, and the warning variant otherwise.
	 * Each variant also depends on buildFlag, so that debug builds get their own text.
	 */
	protected void buildCompleted() {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
			"buildCompleted()");
		
        // Also fills myNewSpecificName, which the final messages below pass along.
        boolean failedBeforeCommit = buildFailed;
        postBuildProcess();

        if (buildFailed && !failedBeforeCommit) {
			// The commit failed; buildFailed has already issued the final message.
		} else if (!warnings_issued && !exceptions_issued) {
			// Issue different informational messages for build for debug
			if (buildFlag) {
				getServices().putFinalMessage(2, 
				        NLS.bind(DbServicesMessages.MSG_INFO_BUILD_FOR_DEBUG_SUCCESSFUL, msgsubs), myNewSpecificName, myNewSQLPackageName, null);
			} else {
				getServices().putFinalMessage(2, 
				        NLS.bind(DbServicesMessages.MSG_INFO_1, msgsubs), myNewSpecificName, myNewSQLPackageName, null);
			}
		} else {
		    if (buildFlag) {
				getServices().putFinalMessage(3, 
				        NLS.bind(DbServicesMessages.MSG_INFO_BUILD_FOR_DEBUG_WARNING, msgsubs), myNewSpecificName, myNewSQLPackageName, null);
		        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
					DbservicesPlugin.getTraceManager().logp(
						Level.FINEST,
						getClass().getName(),
						"buildCompleted()",
						"\n\nMSG_INFO_BUILD_FOR_DEBUG_WARNING\n",
						new Object[] { msgsubs, myNewSpecificName, myNewSQLPackageName });
		        }    			    
		    } else {
		        getServices().putFinalMessage(3, 
		                NLS.bind(DbServicesMessages.MSG_INFO_22, msgsubs), myNewSpecificName, myNewSQLPackageName, null);
		        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
					DbservicesPlugin.getTraceManager().logp(
						Level.FINEST,
						getClass().getName(),
						"buildCompleted()",
						"\n\nMSG_INFO_22\n",
						new Object[] { msgsubs, myNewSpecificName, myNewSQLPackageName });
		        }    
		    }
		}
		
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"buildCompleted()");
	}

	/**
	 * Marks the build failed, reports the failure, lets ConService inspect the exception for
	 * connection problems, then rolls back the connection. The final message is MSG_INFO_45 after
	 * a rollback, an empty final message when there is no connection, or MSG_INFO_46 plus the
	 * SQLCODE/SQLSTATE when the rollback itself throws. A null exception is allowed; buildFailed()
	 * passes one.
	 */
	protected void buildFailed(Exception anException) {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
					"buildFailed()", new Object[] { anException });

		buildFailed = true;
		
		// A stack trace is printed only when the exception has no message, because otherwise the
		// user would see nothing useful.
		if (anException != null && anException.getMessage() == null) {
			anException.printStackTrace(System.err);
		}

		// Issue different informational messages for build for debug
		if (buildFlag) {
			getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_BUILD_FOR_DEBUG_FAILED, msgsubs), anException);
		} else {
			getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_5, msgsubs), anException);
		}
		
		// Chk for connection problem
		ConService.checkException(anException, myConnectionInfo, myCon); 

		// Roll back the changes made by the failed build
		try {
			if (myCon != null) {
				myCon.rollback(); 
				getServices().putFinalMessage(4, NLS.bind(DbServicesMessages.MSG_INFO_45, msgsubs)); 
			} else {
				getServices().putFinalMessage(4, "");
			}
		} catch (SQLException sqle) {
			ConService.checkException(sqle, myConnectionInfo, myCon);  
			getServices().putMessage(5, sqle.getMessage());
			getServices().putFinalMessage(4, NLS.bind(DbServicesMessages.MSG_INFO_46, msgsubs)); 
			StringBuffer sb = new StringBuffer();
			sb.append("SQLCODE: ").append(sqle.getErrorCode()).append(", SQLSTATE: ").append(sqle.getSQLState());
			getServices().putFinalMessage(4, NLS.bind(DbServicesMessages.MSG_ERROR_92, sb.toString()));
		}

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
			DbservicesPlugin.getTraceManager().logp(
				Level.FINEST,
				getClass().getName(),
				"buildCompleted()",
				"\n\nRollback after build failed.\n",
				new Object[] { msgsubs });
        }    			    

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"buildFailed()");
	}
	
	/**
	 * Used when a failure has no exception; the same reporting and rollback apply.
	 */
	protected void buildFailed() {
		buildFailed(null);
	}

	/**
	 * A null new specific name is looked up from the server before committing. A commit failure is
	 * reported as "not committed" and marks the build failed.
	 */
	protected void postBuildProcess() {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
					"postBuildProcess()");

		// Chk if commit on Success is true and commit.
		// UDT enhancements
		if (myNewSpecificName == null)
			myNewSpecificName = this.getNewSpecificName();
		
		if (commitOnSuccess) {
			try {
				myCon.commit();
				getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_BUILD_COMMITTED, msgsubs)); 
			} catch (SQLException se) {
				getServices().putMessage(5, se.getMessage());
				getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_BUILD_NOT_COMMITTED, msgsubs)); 
				buildFailed(se);
			}
		}				
		
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"postBuildProcess()");
	}

	/**
	 * Reuses an existing connection. Otherwise it obtains an exclusive one, and on failure it
	 * reports the problem through checkException, leaves myCon null and rethrows.
	 */
	protected Connection requestConnection() throws SQLException, BuildException, Exception {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
					"requestConnection()", new Object[] { myCon });
        }
		
		if (myCon == null) {
			try {
				myCon = ConService.holdExclusiveConnection(myConnectionInfo);
			} catch(Exception ce) {
				ConService.checkException(ce, myConnectionInfo, myCon);  
				myCon = null;
				throw ce;
			}
		}

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"requestConnection()", new Object[] { myCon, myDBService });
        }
		return myCon;
	}
	
	/**
	 * Always nulls myCon after handing it back, so getMyDBService will fail until a new connection
	 * is set.
	 */
	void releaseConnection() throws SQLException{
		
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
			"releaseConnection()", new Object[] { myCon, myDBService });
        }
        
        ConService.releaseConnection(myConnectionInfo, myCon);
        myCon = null;
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "releaseConnection()");        
	}
	

	/**
	 * Returns null when the routine is not found on the server or the lookup fails; a failure is
	 * only reported as a message.
	 */
	public String getNewSpecificName() {
		String[] specific = new String[1];
		String newSpec = null;
		Routine myRtn = (Routine) buildObject;
		
		try {
			// The one-element array receives the specific name as an out parameter.
			if (getMyDBService().existingInServer(myRtn, specific)) {
				newSpec = specific[0];
			}
		} catch(Exception ex) {
			getServices().putMessage(5, ex.getMessage());
		}
		return newSpec;
	}

	/**
	 * Intended to be overriden in order to provide capability related to debug
	 * builds.
	 * 
	 * @throws SQLException
	 * @throws Exception
	 */
	protected void createBuildForDebugTables() throws SQLException, Exception{
	}	
	
	/**
	 * Throws when no connection is set. The database service is created once and cached, so it
	 * stays bound to the connection present at its creation, even after myCon is replaced.
	 */
	protected DatabaseService getMyDBService() throws SQLException, Exception {

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
					"getMyDBService()", new Object[] { myCon });

		if (myCon == null) {
			throw new Exception(NLS.bind(DbServicesMessages.MSG_ERROR_122, new String[] {"BasicBuilder", "getMyDBService() - myCon is not set" }));
		} else {
			if (myDBService == null) {
				myDBService = ServiceFactory.createDatabaseService(myConnectionInfo, myCon);
			}
		}

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"getMyDBService()", new Object[] { myDBService });

		return myDBService;
	}

    /* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.makers.Builder#setWorkDirectoryRoot(java.lang.String)
	 */
	@Override
	public void setWorkDirectoryRoot(String path) {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
					"setWorkDirectoryRoot()", new Object[] { path });
        }
		workDirectory = path;

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"setWorkDirectoryRoot()");
        }
	}
	
	@Override
	public void setRefreshWLM(boolean refreshWLM) {
		this.refreshWLM = refreshWLM;
	}

	@Override
	public boolean getRefreshWLM() {
		return refreshWLM;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.makers.Builder#getWorkDirectoryRoot()
	 */
	@Override
	public String getWorkDirectoryRoot() {
		return workDirectory;
	}
	
	String getJavaHome() {
		return javaHome;
	}
	
    protected String getJdkVersion() {
		return jdkVersion;
	}
    
    protected String getJreVersion() {
		return jreVersion;
	}
    
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.makers.Builder#setJavaHome(java.lang.String)
	 */
	@Override
	public void setJavaHome(String string) {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
					"setJavaHome()", new Object[] { string });
        }
		javaHome = string;

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"setJavaHome()");
        }
	}
	
    /* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.makers.Builder#setJdkVersion(java.lang.String)
	 */
    
	@Override
	public void setJdkVersion(String jdkVersion) {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
					"setJdkVersion()", new Object[] { jdkVersion });
        }
		this.jdkVersion = jdkVersion;

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"setJdkVersion()");
        }
	}
    /* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.makers.Builder#setJreVersion(java.lang.String)
	 */
    @Override
    public void setJreVersion(String jreVersion) {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
					"setJreVersion()", new Object[] { jreVersion });
        }
		this.jreVersion = jreVersion;

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"setJreVersion()");
        }
	}
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.routines.dbservices.makers.Builder#setSqljTranslatorClass(java.lang.String)
     */
    @Override
    public void setSqljTranslatorClass(String sqljTranslatorClass) {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(getClass().getName(),
                    "setSqljTranslatorClass()", new Object[] { sqljTranslatorClass });
        }
        this.sqljTranslatorClass = sqljTranslatorClass;

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
                    "setSqljTranslatorClass()");
        }
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.routines.dbservices.makers.Builder#setSqljTranslatorPath(java.lang.String)
     */
    @Override
    public void setSqljTranslatorPath(String sqljTranslatorPath) {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(getClass().getName(),
                    "setSqljTranslatorPath()", new Object[] { sqljTranslatorPath });
        }
        this.sqljTranslatorPath = sqljTranslatorPath;

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
                    "setSqljTranslatorPath()");
        }
    }
    
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.makers.Builder#setUniversalDriver(boolean)
	 */
	@Override
	public void setUniversalDriver(boolean universalDriver) {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(getClass().getName(),
					"setJavaHome()", new Object[] { new Boolean(universalDriver) });
        }
		this.universalDriver = universalDriver;

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
					"setUniversalDriver()");
        }
	}
	/* (non-Javadoc)
     * @see com.ibm.datatools.routines.dbservices.makers.Builder#getJarStream()
     */
    @Override
    public byte[] getJarStream() {
        return myJarStream;
    }

    @Override
    public void setJarStream(byte[] jarStream) {
        myJarStream = jarStream;
    }

	@Override
	public String getDb2path() {
		return db2path;
	}

	@Override
	public void setDb2path(String db2path) {
		this.db2path = db2path;
	}
	
	// UDT enhancements - source deploy flag, default True
	// True = source deploy
	// False = binary deploy
	@Override
	public boolean isSourceDeploy() {
		return sourceFlag;
	}
	
	@Override
	public void setSourceDeploy(boolean sourceFlag) {
		this.sourceFlag = sourceFlag;
	}
	

	// UDT enhancements - return connection info for source connection
	@Override
	public ConnectionInfo getSourceConnectionInfo() {
		return SourceConnectionInfo;
	}
	
	@Override
	public void setSourceConnectionInfo(ConnectionInfo sourceConnectionInfo) {
		SourceConnectionInfo = sourceConnectionInfo;
	}
	
	// UDT enhancements - return LoadLib of Target
	@Override
	public String getTargetLoadLib() {
		return TargetLoadLib;
	}
	
	@Override
	public void setTargetLoadLib(String targetLoadLib) {
		TargetLoadLib = targetLoadLib;
	}
	
	// This method will set the db2 client installed location
	@Override
	public void setDriverLocation(String driverLocation) {
		this.driverLocation = driverLocation;
	}
	
	public String getDriverLocation() {
		return driverLocation;
	}
	
	/**
	 * Walks the SQLException chain via getNextException and reports each link: a generic
	 * SQLCODE/SQLSTATE message, then the driver message prefixed with the routine tag and an error
	 * line. The loop stops at the first link whose error code is 0, so a head exception with code
	 * 0 reports nothing and throws nothing. If any link was reported, a BuildException carrying
	 * the message of the last reported link is thrown. Note that exceptions_issued is a field and
	 * stays true from earlier calls, so a later call whose head has code 0 still throws, using
	 * that head's message.
	 */
	protected void handleSQLException(SQLException e) throws BuildException {
		int errcode = e.getErrorCode();

		// Track the last processed exception; its message is used for
		// the BuildException thrown at the end.
		SQLException prevExcp = e;
		// Error code 0 ends the walk, both for the head exception and for any later link in the
		// chain.
		while (errcode != 0) {
			exceptions_issued = true;
			String sqlstate = e.getSQLState();
			Routine myRtn = (Routine) buildObject;
			
			String objstr = null;	
			objstr = this.getObjectTypeString(myRtn);
			
			StringBuffer sb = new StringBuffer();
			sb.append("SQLCODE: ").append(Integer.toString(errcode)).append(", SQLSTATE: ").append(sqlstate);

			// First get the default error 
			Object[] subs = { objstr, sb.toString() };
			getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_ERROR_65, subs));
			String emessage = e.getMessage();
			// check driver used
			if (e.getClass().getName().equals(
					"COM.ibm.db2.jdbc.DB2Exception")) {
				// For -7032, and only when a DB2 client path is known, the diagnostic file named
				// in the exception is read back through the connection. Any failure while reading
				// is swallowed, and the driver message is kept.
				if (errcode == -7032 && ClientUtil.getDB2Path() != null) {
					// build diagfile name and request error messages if possible
					String diagfile = BuildUtilities.getDiagFileName(e);		
					String schemaName = APIUtil.getSchemaName(myRtn);
					String messages = null;
					
					try {
						messages = BuildUtilities.getErrorMessages(myCon, schemaName, diagfile);
					} catch (Exception e1) {
					}
					
					if (messages != null) {
						emessage = messages;
					}
				}

				int errline = DbUtil.getLineNumber(e);
				// A line number of 0 or less leaves the message without the "tag: line:" prefix.
				// For example, line 12 on tag S.P1 gives "S.P1: 12: <message>".
				if (errline > 0) {
					Object[] errsubs = {Integer.toString(errline)};
					emessage = myMessageTag + ": " + errline + ": " + emessage;
				}

			} else {
				// Starts at 1, so the prefix always carries a line number even when DB2Diagnosis
				// finds none.
				int errline = 1;

				// Process db2 error lines
				DB2Diagnosis db2Diagnosis = new DB2Diagnosis(e);
				errline = db2Diagnosis.getErrLine(errline);

				emessage = myMessageTag + ": " + errline + ": " + emessage;
			}

			getServices().putMessage(5, emessage);

			// Remembered before advancing, so once e becomes null the thrown BuildException still
			// has a message source.
			prevExcp = e;
			// Check for nested Exception
			e = e.getNextException();

			if (e == null) {
				errcode = 0;
			} else {
				errcode = e.getErrorCode();
			}
		}

		// If there were exceptions, throw a BuildException with the last processed message.
		if (exceptions_issued) {
			throw new BuildException(prevExcp.getMessage());
		}
	}	// end handleSQLException()

	/**
	 * Anything that is not a DB2Procedure is labelled as a UDF.
	 */
	protected String getObjectTypeString(Routine myRtn) {
		String objstr;
		if ( myRtn instanceof DB2Procedure) {
			objstr = DbServicesMessages.MSG_STORED_PROC;
		} else {
			objstr = DbServicesMessages.MSG_UDF;
		}
		return objstr;
	}
	
    /**
     * Gathers every chained warning from the statement into one message, one "SQLCode = n - text"
     * line per warning. Any warning sets warnings_issued, which later turns the final build
     * message into the warning variant.
     */
    protected void showWarnings(Statement stmt) throws SQLException {
    	StringBuffer sb = new StringBuffer();

    	// Chk for warnings
    	SQLWarning w = stmt.getWarnings();
    	if (w == null) return; // no warnings occurred

    	while (w != null) {
    		warnings_issued = true;
    		// Format msg
    		sb.append("SQLCode = ").append(w.getErrorCode())
    		.append(" - ").append(w.getMessage()).append("\n");
    		w = w.getNextWarning();
    	}

    	// Issue consolidated message
    	if ((sb != null) && (warnings_issued && (sb.length() > 0))) {
    		// The label matches the routine type, UDF or stored procedure.
    		Object[] subs = { routineType, sb.toString() };
    		getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_ERROR_65, subs));
    	} 
    }

	public String getRoutineTypeString() {
		return routineType;

	}
	
}
