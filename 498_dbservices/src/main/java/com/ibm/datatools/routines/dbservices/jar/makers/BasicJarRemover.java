/*
 * Base for dropping a DB2 JAR. Subclasses supply run and runInCurrentThread, and call
 * removeStarted, then removeCompleted or removeFailed, to report progress through the services'
 * messages. removeIt() first gets a connection with requestConnection, then runs either on a new
 * thread or inline. removeIt(Connection) runs inline on the caller's connection and lets
 * exceptions propagate. All steps share myCon and msgsubs: slot 0 holds the JAR name used in
 * messages, and slot 1 holds the failure text.
 */
package com.ibm.datatools.routines.dbservices.jar.makers;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.jar.JarServices;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.db.models.db2.DB2Jar;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * This class is the master for removing JAR.  For specific needs,
 * this class must be extended.
 *
 */
public abstract class BasicJarRemover 
extends AbstractJarMaker
implements Runnable, JarRemover
{

	//	string substitutions, see DbServicesMessages
	protected String[] msgsubs = { "", "", "" };

	protected Database myDb;
	protected Connection myCon;
	protected DB2Jar myJar;
	protected String myAction = "DESTROY";

	protected DropOptions myDropOptions;
	
	protected JarServices myJarService;

	protected boolean doInThread;
	/**
	 * Auto-commit value saved by setAutoCommitToFalse; it stays false until that method runs, so
	 * calling restoreAutoCommit first would switch auto-commit off.
	 */
	private boolean orgAutoCommit;
	private char myDelim;
	
	protected BasicJarRemover(
		ConnectionInfo aConInfo,
		DB2Jar aJar)
	throws Exception
	{
		super(aConInfo, aJar);
		myConnectionInfo = aConInfo;
		myDb = aConInfo.getSharedDatabase();
		myJar = aJar;
		// init needs myJar, so it must run after the assignment above.
		init();
	}
	
	/**
	 * Builds the name used in every message, qualified when a schema is known, e.g. schema ADMIN
	 * and JAR MYJAR give "ADMIN.MYJAR", while no schema gives "MYJAR".
	 */
	protected void init()
	{
		String myMessageTag;
		if (myJar.getSchema() != null)
		{
			myMessageTag =
				myJar.getSchema().getName() + "." + myJar.getName();
		}
		else
		{
			myMessageTag = myJar.getName();
		}

		msgsubs[0] = myMessageTag;
	}

	public abstract void run();
	
	public abstract void runInCurrentThread()
	throws Exception;

	public void setJDBCConnection(Connection con)
	{
		myCon = con;
	}
	
	public void setDoInThread(boolean value)
	{
		doInThread = value;
	}
	
	public void removeIt()
	{
		try
		{
			// The connection is obtained before any thread starts, so a connection failure is
			// reported here rather than inside run.
			myCon = requestConnection();

			if (doInThread)
			{
				// The caller returns at once; results reach the user only through the messages
				// that run posts.
				Thread th = new Thread(this, "removeIt");
				th.start();
			}
			else
			{
				run();
			}
		}
		catch (SQLException sqlex)
		{
			getServices().putMessage(
				5, sqlex.getMessage());
			removeFailed(sqlex);
		}
		catch (Exception ex)
		{
			ex.printStackTrace(System.err);
			getServices().putMessage(
				5, ex.getMessage());
			removeFailed(ex);
		}
	}
	
	/**
	 * No connection is requested and exceptions are not caught here, so the caller owns the
	 * connection and handles failures.
	 */
	public void removeIt (Connection con)
	throws Exception
	{
		myCon = con;
		runInCurrentThread();
	}

	/**
	 * Set current auto commit setting to be false
	 * Opposite call of restoreAutoCommit method.
	 */
	protected void setAutoCommitToFalse()
	throws SQLException
	{
		if (myCon != null)
		{
			// Saved before the change so the matching restoreAutoCommit can put it back.
			orgAutoCommit = myCon.getAutoCommit();
			myCon.setAutoCommit(false);
		}
	}
	
	/**
	 * Restore auto commit.
	 * Opposite call of setAutoCommitToFalse method.
	 */
	protected void restoreAutoCommit()
	throws SQLException
	{
		if (myCon != null)
		{
			myCon.setAutoCommit(orgAutoCommit);
		}
	}	

	/**
	 * Log that drop is being performed
	 */
	protected void removeStarted()
	{
		getServices().putMessage(5,
			NLS.bind(DbServicesMessages.DROP_STARTED, msgsubs));
	}

	/**
	 * Commit any pending transactions and log that drop was successful.
	 */
	protected void removeCompleted()
	{
		try
		{
			if (myCon != null)
			{
				// Commits whatever the subclass did on this connection, so the drop becomes
				// visible only after this point.
				myCon.commit();
			}
			getServices().putFinalMessage(2,
				NLS.bind(DbServicesMessages.DROP_COMPLETED, msgsubs), true);
		}
		catch (SQLException sqle)
		{
			// A failed commit is reported as a failed drop, with severity 4 instead of 2.
			ConService.checkException(sqle, myConnectionInfo, myCon);
			getServices().putFinalMessage(4,
				NLS.bind(DbServicesMessages.DROP_FAILED, msgsubs), true);
		}		
	}

	/**
	 * Process exception for failed drop operation
	 */
	protected void removeFailed(Exception anException)
	{
		// Some exceptions carry no message; toString then still gives text, e.g. the class name of
		// a NullPointerException.
		if (anException.getMessage() != null)
		{
			msgsubs[1] = anException.getMessage();
		}
		else
		{
			msgsubs[1] = anException.toString();
		}
		
		getServices().putMessage(5,
			NLS.bind(DbServicesMessages.DROP_EXEPT, msgsubs));
		ConService.checkException(anException, myConnectionInfo, myCon);
		try {
			if (myCon != null) {
				// Undoes uncommitted work, so any partial drop is not kept after the failure.
				myCon.rollback();
				getServices().putMessage(
					5,
					NLS.bind(DbServicesMessages.ROLLBACK_SUCCESS, msgsubs));
			}
		}
		catch (SQLException sqle) {
			ConService.checkException(
				sqle, myConnectionInfo, myCon);
			getServices().putMessage(
				5,
				NLS.bind(DbServicesMessages.ROLLBACK_FAILED, msgsubs));
		}
		
		getServices().putFinalMessage(4,
			NLS.bind(DbServicesMessages.DROP_FAILED, msgsubs), true);
	}

	/**
	 * Get a JDBC Connection and
	 * Set the value of myCon if it was null
	 */
	protected Connection requestConnection()
	throws SQLException, Exception
	{
		boolean acquired = false;
		// A connection set earlier through setJDBCConnection or removeIt(Connection) is reused as
		// is.
		if (myCon == null) 
		{
			try
			{
				myCon = ConService.holdExclusiveConnection(myConnectionInfo);
				// Records that this call took the connection, so only a connection obtained here
				// is released if setting the schema fails.
				acquired = true;
			} catch (Exception ce) 
			{
				ConService.checkException(ce, myConnectionInfo, myCon);
				myCon = null;
				throw ce;
			}
		}
		
		try
		{
			DatabaseService dbsvc = 
				ServiceFactory.createDatabaseService(myConnectionInfo, myCon);
			// The current schema is set to the user name on every call, including for reused
			// connections.
			dbsvc.setCurrentSchema(myConnectionInfo.getUserName());
		}
		catch (Exception e)
		{
			if (acquired)
			{
				releaseConnection();
			}
			throw e;
		}
		return myCon;
	}

	/**
	 * Return Connection to Connection Service.
	 * Set myCon to be null
	 */
	protected void releaseConnection()
	{
		ConService.releaseConnection(myConnectionInfo, myCon);
		// Clearing the field makes the next requestConnection obtain a fresh connection.
		myCon = null;
	}	
	


}
