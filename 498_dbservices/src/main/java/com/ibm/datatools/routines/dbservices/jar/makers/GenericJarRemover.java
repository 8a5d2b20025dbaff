package com.ibm.datatools.routines.dbservices.jar.makers;

import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Jar;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * SQL Jar remover
 */
public class GenericJarRemover 
extends BasicJarRemover 
{
	public GenericJarRemover(
		ConnectionInfo aConInfo,
		DB2Jar aJar)
	throws Exception
	{
		super(aConInfo, aJar);
	}

	/*
	(non-Javadoc)
	 * @see BasicJarRemover#run()
	 */	
	public void run() 
	{
		try 
		{
			removeStarted();

			setCurrentSchema();
			
			// Only the unqualified jar name is passed; schema resolution relies on the current
			// schema set above.
			BuildUtilities.callRemoveJar(myCon, myJar.getName());

			removeCompleted();
		} 
		catch (Exception e) 
		{
			removeFailed(e);
		} finally 
		{
			try 
			{
				// Restore errors are ignored so the connection is always released.
				restoreCurrentSchema();
			} catch (SQLException e) {
				// ignore
			}
			releaseConnection();
		}
	}

	/*
	(non-Javadoc)
	 * @see BasicJarRemover#runInCurrentThread()
	 */
	public void runInCurrentThread() 
	throws Exception 
	{
		try 
		{
			removeStarted();

			setCurrentSchema();

			BuildUtilities.callRemoveJar(myCon, myJar.getName());

			removeCompleted();
		} 
		catch (Exception e) 
		{
			removeFailed(e);
			// Rethrown after rollback and messages; the connection is not released here.
			throw e;
		} finally 
		{
			try 
			{
				restoreCurrentSchema();
			} catch (SQLException e) {
				// ignore
			}
		}
	}

}
