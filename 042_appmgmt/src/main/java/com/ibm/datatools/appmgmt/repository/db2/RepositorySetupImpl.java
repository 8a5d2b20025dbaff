/*
 * Sets up the metadata repository in a DB2 database reached through a named connectivity profile.
 * setupRepository opens a connection, asks the inherited repositoryCorrectVersion whether the
 * stored repository matches the requested version, release and mod. On a mismatch it drops the
 * schema, commits and runs the inherited setup on the same connection. Errors are logged, not
 * thrown, and the connection is always closed.
 */
package com.ibm.datatools.appmgmt.repository.db2;

import com.ibm.datatools.appmgmt.AppmgmtPlugin;
import com.ibm.datatools.appmgmt.ConnectionException;
import com.ibm.datatools.appmgmt.repository.BaseRepositorySetupImpl;
import com.ibm.datatools.appmgmt.repository.RepositorySetup;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

/**
 * DB2-specific class for running the repository setup
 *
 */
public class RepositorySetupImpl extends BaseRepositorySetupImpl implements RepositorySetup
{
  public Connection getConnection(String connectionName) throws ConnectionException 
  {
	    IConnectionProfile connectionProfile  = ProfileManager.getInstance().getProfileByName(connectionName);
	    // Asks the profile for a connection of type java.sql.Connection and unwraps the underlying
	    // JDBC object; the result is unchecked and the caller owns and must close it.
	    return (Connection) connectionProfile.createConnection("java.sql.Connection").getRawConnection();
  }
  
  
  /**
   * Shutdown the repository
   */
  public void shutdown() {
	  //do nothing
  }
  
  /**
   * No disk artifacts to clean up for DB2; always returns false
   */
  @Override
  public boolean cleanup() {
	  return false;
  }

  public synchronized void setupRepository(String connectionAlias, int version, int release, int mod, String schema) {
	  Connection c = null;
	    try {
	    c = getConnection(connectionAlias);
	    boolean correctVersion = repositoryCorrectVersion(c, version, release, mod, schema);

	    if(!correctVersion){
	      Statement statement = c.createStatement();
	      try{
	        // The schema name is appended as given, so it must already be a valid DB2 identifier.
	        statement.execute("drop schema " + schema);
	      }
	      catch(SQLException e){
	        // The schema may not exist yet or may still hold objects; setup continues either way.
	      }
	      finally{
	        statement.close();
	      }
	      // Commits the drop before setup runs, so the old schema stays dropped even if
	      // runSetupRepository fails afterwards.
	      c.commit();
	      runSetupRepository(c, schema);
	    }
	  }
	  catch(Exception e){
	    // The message tells the user to drop the schema by hand, because a half-built schema would
	    // otherwise remain.
	    String logMsg = "Error creating metadata repository.  Drop schema "
	        + schema
	        + " in database " + connectionAlias + " and try again.";
	    AppmgmtPlugin.writeLog(Status.ERROR, 1, logMsg, e);
	  }
	  finally {
		  if (c != null) {
			  try {
				c.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		  }
	  }
  }
}
