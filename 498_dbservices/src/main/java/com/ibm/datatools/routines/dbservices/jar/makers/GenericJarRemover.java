package com.ibm.datatools.routines.dbservices.jar.makers;

import com.ibm.datatools.routines.core.util.Utility;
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
			
			// The jar name is qualified with the jar's schema when one is known, as the installer
			// names it.
			BuildUtilities.callRemoveJar(myCon, Utility.getSchemaNameWithSeparator(myJar) + myJar.getName());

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

			BuildUtilities.callRemoveJar(myCon, Utility.getSchemaNameWithSeparator(myJar) + myJar.getName());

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
