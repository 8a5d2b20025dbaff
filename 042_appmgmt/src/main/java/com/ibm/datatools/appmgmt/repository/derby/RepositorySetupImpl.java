/*
 * Keeps the metadata repository in an embedded Derby database stored as files under the configured
 * data directory. setupRepository connects and checks the stored version. On a mismatch it closes
 * the connection, shuts Derby down, deletes the whole database directory, reconnects (which
 * recreates an empty database) and runs the inherited setup. cleanup and recursiveCleanup delete
 * the directory tree. The connection alias is ignored, since the location always comes from
 * RepositoryConfiguration.
 */
package com.ibm.datatools.appmgmt.repository.derby;

import com.ibm.datatools.appmgmt.AppmgmtPlugin;
import com.ibm.datatools.appmgmt.ConnectionException;
import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.repository.BaseRepositorySetupImpl;
import com.ibm.datatools.appmgmt.repository.RepositoryConfiguration;
import com.ibm.datatools.appmgmt.repository.RepositorySetup;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.eclipse.core.runtime.Status;

/**
 * Derby-specific implementation class for running the repository setup.
 *
 */
public class RepositorySetupImpl extends BaseRepositorySetupImpl implements RepositorySetup
{
	/**
	 * Get the Derby-specific connection string for a file-based Derby repository
	 * at the default location
	 * 
	 * @return Derby-specific connection string of the form
	 * 
	 * jdbc:derby:&lt;data dir>/&lt;repository db name>;create=true
	 */
	private String getConnectionString()
	{
		// The create=true attribute makes Derby create the database on first connect, which is
		// what rebuilds it after cleanup has deleted the directory.
		return "jdbc:derby:" + getRepositoryPath() + ";create=true";
	}
	
	/**
     * @see com.ibm.datatools.appmgmt.repository.RepositorySetup#getConnection(String)
     */
	public Connection getConnection(String connectionAlias)
		throws ConnectionException
	{
		try {
			// Loads and instantiates the embedded driver so that DriverManager can resolve
			// jdbc:derby URLs.
			Class.forName("org.apache.derby.jdbc.EmbeddedDriver").newInstance();
			Connection connection = DriverManager.getConnection(getConnectionString());
			// Auto-commit is off, so callers must commit or roll back explicitly; setupRepository
			// relies on this.
			connection.setAutoCommit(false);
			connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
			return connection;
		} catch (Exception except) {
			throw new ConnectionException(
					ResourceLoader.bind(ResourceLoader.CANNOT_CONNECT_DB, getConnectionString()),
					except);
		}
	}

	public void shutdown() {
		try {
			// A URL with no database name shuts down the whole embedded engine; Derby reports a
			// successful shutdown by throwing SQLException, so the exception is ignored.
			DriverManager.getConnection("jdbc:derby:;shutdown=true");
		} catch (SQLException e) {
		}
	}

	/**
	 * Deletes depth-first, emptying a directory before deleting it. The result reflects only the
	 * top entry, because results from the child calls are discarded. A missing path counts as
	 * success.
	 */
	private boolean recursiveCleanup(File audio_data_directory)
	{
		if(!audio_data_directory.exists()) return true;
		if(audio_data_directory.isDirectory())
		{
			File[] filelist = audio_data_directory.listFiles();
			for(int i=0;i<filelist.length;i++)
			{
				String filename = filelist[i].getName();
				if(!filename.equals("..") && !filename.equals("."))
				{
					recursiveCleanup(filelist[i]);
				}
			}
				
			boolean ok = audio_data_directory.delete();
			if(!ok)
			{
				System.err.println("Cannot remove "+audio_data_directory.getPath());
				return false;
			}
			return true;
		}
		else
		{
			boolean ok = audio_data_directory.delete();
			if(!ok)
			{
				System.err.println("Cannot remove "+audio_data_directory.getPath());
				return false;
			}
			return true;
		}
	}

	private String getRepositoryPath()
	{
		RepositoryConfiguration config = RepositoryConfiguration.getInstance();
		// Builds the path from the configured data directory and database name, for example data
		// directory /ws/data and name repo give /ws/data/repo.
		return config.getDataDirectory() + "/" + config.getDBName();
	}
	
	@Override
	public boolean cleanup()
	{
		File file = new File(getRepositoryPath());
		return recursiveCleanup(file);
	}

	public synchronized void setupRepository(String connectionAlias, int version, int release, int mod, String schema)
	{
	    Connection c = null;
	    try
	    {
	      // A null alias is passed because the Derby getConnection never reads it.
	      c = getConnection(null);
	      if(!repositoryCorrectVersion(c, version, release, mod, schema))
	      {
	    	// if repository is not correct version - remove current repository directory
	    	Utility.closeDefaultConnection();
	        // The order matters: roll back and close the open connection, then shut Derby down so
	        // it releases its files, and only then delete the directory.
	        c.rollback();
	        c.close();
	        shutdown();
	        cleanup();
	        
	        // then create a new repository in its place
	    	c = getConnection(null);
	    	runSetupRepository(c, schema);
	      }
	      // Commits either the version check alone or the freshly built repository.
	      c.commit();
	    }
	    catch(Exception e)
	    {
	      String logMsg = "Error creating metadata repository."  
		        + "  Remove directory " + getRepositoryPath() + " and restart the product.";
	      AppmgmtPlugin.writeLog(Status.ERROR, 1, logMsg, e);
	    }
	    finally
	    {
		    if (c != null) {
		    	try {
					// Rolls back before closing, because with auto-commit off Derby refuses to
					// close a connection with an open transaction; after the commit above there is
					// nothing left to undo.
					c.rollback();
					c.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
		    }
		}
	}
}
