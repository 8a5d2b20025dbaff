package com.ibm.datatools.routines.dbservices.jar.makers;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.db.models.db2.DB2Jar;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * BasicJarPathUpdater is the superclass for classes that either actually do, or provide the environment for,
 * the DB2 JAR path update process.
 * The Services object is used as both the conduit for information to and
 * from the Jar object (to and from the tool user) and as the conduit
 * for information to and from the JAR builder objects.
 * 
 */
public abstract class BasicJarPathUpdater extends AbstractJarMaker implements Runnable,  JarPathUpdater {


	protected boolean		doInThread;

	/**
	 * Index 0 holds the jar tag from init, index 1 the last failure message; index 2 stays empty.
	 */
	protected String[]	msgsubs = {"","","" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	protected DB2Jar		myJar;

	/**
	 * Constructor BasicJarPathUpdater.
	 * @param aConInfo
	 * @param aJar
	 */
	protected BasicJarPathUpdater(ConnectionInfo aConInfo, DB2Jar aJar) throws Exception {
		super(aConInfo, aJar);
		// Repeats what the superclass constructor already set; init needs myJar, so it must come
		// first.
		myConnectionInfo = aConInfo;
		myJar = aJar;
		init();
	}

	protected void init() {

		String myMessageTag;
		Schema schema = myJar.getSchema();
		if (schema != null) {
			// Example: schema MYSCHEMA and jar J1 give the tag MYSCHEMA.J1; without a schema only
			// J1.
			myMessageTag = myJar.getSchema().getName() + "." + myJar.getName(); //$NON-NLS-1$
		} else {
			myMessageTag = myJar.getName();
		}
		msgsubs[0] = myMessageTag;
	}
  
	/*
	 * @see Runnable#run()
	 */
	public abstract void run();
	public abstract void runInCurrentThread() throws Exception;

	/**
	 * @see JarPathUpdater#setDoInThread(boolean)
	 */
	public void setDoInThread(boolean value) {
		this.doInThread = value;
	}

	/**
	 * @see JarPathUpdater#setJDBCConnection(Connection)
	 */
	public void setJDBCConnection(Connection con) {
		myCon = con; 
	}

	/**
	 * @see JarPathUpdater#updatePath()
	 */
	public void updatePath() {
		try {
			// The connection is obtained and its schema set before any thread starts, so setup
			// failures go to updatePathFailed on the calling thread.
			myCon = requestConnection();
			if (this.doInThread) {
				Thread th = new Thread(this, "updatePath");  //$NON-NLS-1$
				th.start();
			} else {
				run();
			}
		} catch (SQLException sqlex) {
			getServices().putMessage(5, sqlex.getMessage());
			updatePathFailed(sqlex);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
			getServices().putMessage(5, ex.getMessage());
			updatePathFailed(ex);
		}
	}
	
	
	public void updatePath(Connection con) throws Exception{
		// Bypasses requestConnection, so the current schema is not changed and the caller owns the
		// connection.
		myCon = con;
		runInCurrentThread();
	}
	

	protected void updatePathStarted( )  {
		getServices().putMessage(5, 
				NLS.bind(DbServicesMessages.ALTER_JAVA_PATH_STARTED,msgsubs));
	}

	protected void updatePathCompleted()  {
		try {
			if (null != myCon) {
				// Commit happens before the completion message; a commit failure turns the result
				// into a failure message instead.
				myCon.commit();
			}
			getServices().putFinalMessage(2, NLS.bind(DbServicesMessages.ALTER_JAVA_PATH_COMPLETED, msgsubs), true);
		} catch (SQLException sqle) {
			ConService.checkException(sqle, myConnectionInfo, myCon);
			
			getServices().putFinalMessage(4, NLS.bind(DbServicesMessages.ALTER_JAVA_PATH_FAILED, msgsubs), true);
		}
	}

	protected void updatePathFailed(Exception anException) {
		if (anException.getMessage() != null) {
			msgsubs[1] = anException.getMessage();
		} else {
			msgsubs[1] = anException.toString();
		}

		getServices().putMessage(5, NLS.bind(DbServicesMessages.ALTER_JAVA_PATH_EXEPT, msgsubs));

		// Runs before rollback so the connection problem is checked while myCon still refers to
		// the failed connection.
		ConService.checkException(anException, myConnectionInfo, myCon);
		
		
		try {
			if (null != myCon) {
				// Rollback is attempted only when a connection exists; a failed exclusive
				// connection request leaves myCon null.
				myCon.rollback();
				getServices().putMessage(5, NLS.bind(DbServicesMessages.ROLLBACK_SUCCESS, msgsubs));
			}
		} catch (SQLException sqle) {
			
			ConService.checkException(sqle, myConnectionInfo, myCon);
			
			getServices().putMessage(5, NLS.bind(DbServicesMessages.ROLLBACK_FAILED, msgsubs));
		}

		// Sent even when rollback fails, so listeners always get a completion event with status 4.
		getServices().putFinalMessage(4, NLS.bind(DbServicesMessages.MSG_INFO_5, msgsubs), true);
		return;
	}

 
	/**
	 * Sets myCon to an open connection, or opens one if needed,
	 * and sets the current schema to the connection's user name.
	 */

	protected Connection requestConnection() throws SQLException, Exception {
		// A connection set through setJDBCConnection is reused; otherwise an exclusive one is held
		// and must be released.
		boolean held = false;
		if (null == this.myCon) {
			try {
				this.myCon = ConService.holdExclusiveConnection(myConnectionInfo);
				held = true;
			} catch (Exception ce) {
				ConService.checkException(ce, myConnectionInfo, myCon);
				this.myCon = null;
				throw ce;
			}
		}
		try {
		    DatabaseService dbsvc = ServiceFactory.createDatabaseService(myConnectionInfo,myCon);
		    // Sets the schema to the login user name each time, replacing any schema the reused
		    // connection had.
		    dbsvc.setCurrentSchema(myConnectionInfo.getUserName());
		} catch (Exception e) {
			if (held) {
				releaseConnection();
			}
			throw e;
		}
		
		return this.myCon;
	}

	/**
	 * release a connection owned (unless myCon is null)
	 */

	protected void releaseConnection() {
		// Clears myCon afterwards so a later updatePath holds a new connection instead of reusing
		// a released one.
		ConService.releaseConnection(myConnectionInfo, myCon);
		this.myCon = null;
	}
	
 
}
