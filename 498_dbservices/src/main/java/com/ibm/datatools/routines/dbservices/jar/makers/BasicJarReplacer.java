/*
 * Base for replacing a DB2 JAR, sharing its connection field myCon and myConnectionInfo with the
 * inherited class. replaceIt() gets a connection with requestConnection, sets the current schema
 * to the user name, then runs the subclass's run on a new thread or inline. replaceIt(Connection)
 * runs runInCurrentThread on the caller's connection and lets exceptions propagate. Subclasses
 * report through replaceStarted, then replaceCompleted or replaceFailed, which fill msgsubs with
 * the JAR name and the failure text.
 */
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
 * This is a base class for JAR replacer. Until you have a more specific
 * generator for replacing a JAR, you should extend this generator. 
 */
public abstract class BasicJarReplacer
extends AbstractJarMaker
implements Runnable, JarReplacer
{

	/**
	 * When true, replaceIt() starts a thread named "replaceIt" instead of calling run directly.
	 */
	protected boolean doInThread;
	
	//	string substitutions, see DbServicesMessages
	protected String[] msgsubs = { "", "", "" };

	protected DB2Jar myJar;

	protected BasicJarReplacer(
		ConnectionInfo aConInfo,
		DB2Jar aJar)
	throws Exception
	{
		super(aConInfo, aJar);
		
		myConnectionInfo = aConInfo;
		myJar = aJar;
		// init reads myJar, so it runs only after the assignment above.
		init();
	}

	/**
	 * Sets msgsubs[0], e.g. schema ADMIN and JAR MYJAR give "ADMIN.MYJAR", and no schema gives
	 * "MYJAR".
	 */
	protected void init() {
		Schema schema = myJar.getSchema();
		String myMessageTag;
		if (schema != null)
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

	public void setDoInThread(boolean value)
	{
		doInThread = value;
	}
	
	public void setJDBCConnection(Connection con)
	{
		myCon = con;
	}

	public void replaceIt()
	{
		try
		{
			// The connection and schema are set up before any thread starts, so these failures are
			// caught here.
			myCon = requestConnection();
			
			if (doInThread)
			{
				Thread th = new Thread(this, "replaceIt");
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
			replaceFailed(sqlex);
			// The connection is released on this path whether it came from requestConnection or
			// from setJDBCConnection.
			if (myCon != null) releaseConnection();
		}
		catch (Exception ex)
		{
			ex.printStackTrace(System.err);
			getServices().putMessage(
				5, ex.getMessage());
			replaceFailed(ex);
			if (myCon != null) releaseConnection();
		}
	}
	
	/**
	 * The caller keeps ownership of the connection; nothing here requests or releases it.
	 */
	public void replaceIt(Connection con)
	throws Exception
	{
		myCon = con;
		runInCurrentThread();
	}
	
	public abstract void run();
	
	public abstract void runInCurrentThread()
	throws Exception;
		
	/**
	 * Log that replace is being performed
	 */
	protected void replaceStarted()
	{
		getServices().putMessage(5,
			NLS.bind(DbServicesMessages.REPLACE_STARTED, msgsubs));
	}

	/**
	 * Commit any pending transactions and
	 * log that replace was successful.
	 */
	protected void replaceCompleted()
	{
		try
		{
			if (myCon != null)
			{
				// Makes the replacement permanent; without a connection there is nothing to commit
				// and success is still reported.
				myCon.commit();
			}
			getServices().putFinalMessage(2,
				NLS.bind(DbServicesMessages.REPLACE_COMPLETED, msgsubs),
					true);
		}
		catch (SQLException sqle)
		{
			// A failed commit turns the final message into a failure with severity 4.
			ConService.checkException(sqle, myConnectionInfo, myCon);
			getServices().putFinalMessage(4,
				NLS.bind(DbServicesMessages.REPLACE_FAILED, msgsubs), true);
		}		
	}

	/**
	 * Process exception for failed replace operation
	 */
	protected void replaceFailed(
		Exception anException)
	{
		// Fills msgsubs[1] for the messages below, using toString when the exception has no
		// message.
		if (anException.getMessage() != null)
		{
			msgsubs[1] = anException.getMessage();
		}
		else
		{
			msgsubs[1] = anException.toString();
		}
		
		getServices().putMessage(5,
			NLS.bind(DbServicesMessages.REPLACE_EXEPT, msgsubs));
		ConService.checkException(anException, myConnectionInfo, myCon);
		try {
			if (myCon != null) {
				// Rolls back uncommitted work so a partly replaced JAR is not left in place.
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
			NLS.bind(DbServicesMessages.REPLACE_FAILED, msgsubs), true);
	}

	/**
	 * Get a JDBC Connection and
	 * Set the value of myCon if it was null
	 */
	protected Connection requestConnection()
	throws SQLException, Exception
	{
		// Reuses a connection already set; only a null field leads to obtaining an exclusive one.
		if (myCon == null) 
		{
			try
			{
				myCon = ConService.holdExclusiveConnection(myConnectionInfo);
			} catch (Exception ce) 
			{
				ConService.checkException(ce, myConnectionInfo, myCon);
				myCon = null;
				throw ce;
			}
		}
		
		DatabaseService dbsvc = 
			ServiceFactory.createDatabaseService(myConnectionInfo, myCon);
		// If this throws, the connection is not released here; replaceIt releases it in its catch
		// blocks.
		dbsvc.setCurrentSchema(myConnectionInfo.getUserName());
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
