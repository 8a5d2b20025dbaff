/*
 * Reads package roots from XTOOL.DBINFO, either as one flat distinct list or grouped by project
 * through joins with the statement and source tables. Each finder keeps one connection, given by
 * the caller or taken from Utility's default connection when null is passed. Every SQL or close
 * failure is rethrown as a MetadataException with the cannot-read message key.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

import com.ibm.datatools.appmgmt.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.repository.RepositorySetupException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

public class PackageFinder {

	private Connection connection;

	/**
	 * Passing null makes the other constructor fetch the default connection.
	 */
	public PackageFinder() throws MetadataException {
		this(null);
	}

	public PackageFinder(Connection connection) throws MetadataException {
		
		// Connection failures and repository setup failures are reported under distinct message
		// keys.
		if (connection == null) {
			try {
				this.connection = Utility.getDefaultConnection();
			} catch (ConnectionException e) {
				throw new MetadataException(
						ResourceLoader.CANNOT_CONNECT_RESPOSITORY, e);
			} catch (RepositorySetupException e) {
				throw new MetadataException(
						ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
			}
		} else {
			this.connection = connection;
		}
	}

	public List<String> getPackages() throws MetadataException {
		
		PreparedStatement statement = null;
		ResultSet rs = null;
		LinkedList<String> list = new LinkedList<String>();
		
	    try
	    {
	      // distinct removes duplicate roots across statements; there is no null filter here, so a
	      // null root stored in the table comes back as a null entry.
	      statement = this.connection.prepareStatement("select distinct DBPKGROOT from XTOOL.DBINFO");

	      rs = statement.executeQuery();
	      while (rs.next())
	        list.add(rs.getString(1));
	    }
	    catch (SQLException e)
	    {
	      throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
	    }
	    finally
	    {
	      // The result set is closed before its statement, and a close failure is reported with
	      // the same cannot-read key as a query failure.
	      if (rs != null)
	        try
	        {
	          rs.close();
	        }
	        catch (SQLException e)
	        {
	          throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
	        }
	      if (statement != null)
	      {
	        try
	        {
	          statement.close();
	        }
	        catch (SQLException e) {
	          throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
	        }
	      }
	    }
	    return list;
	}
	
	public Hashtable<String, List<String>> getPackagesWithProjects ()
  			throws MetadataException
	{
		PreparedStatement statement = null;
		ResultSet rs = null;
		Hashtable<String, List<String>> table = new Hashtable<String, List<String>>();

    try
    {
      // A root appears only when its DBINFO key has a STMT row and a SRC_STMT row whose STACK_ID
      // matches a SRCINFO row; null roots are excluded, and distinct applies to the root and
      // project pair, so a root is listed at most once per project.
      statement = this.connection.prepareStatement("select distinct DBPKGROOT, PROJECT from XTOOL.DBINFO DBINFO, XTOOL.STMT STMT, XTOOL.SRCINFO SRCINFO, XTOOL.SRC_STMT SRC_STMT where DBINFO.STMT_KEY = STMT.STMT_KEY and DBINFO.STMT_KEY = SRC_STMT.STMT_KEY and SRC_STMT.STACK_ID = SRCINFO.STACK_ID and DBPKGROOT IS NOT NULL");

      rs = statement.executeQuery();
      while (rs.next())
      {
        String packageRoot = rs.getString(1);
        String projectName = rs.getString(2);

        // Builds each project's list on first sight, e.g. rows (P1, A), (P2, A), (P1, B) give A
        // mapped to [P1, P2] and B to [P1].
        List<String> packageList = table.get(projectName);
        if (packageList == null)
        {
          packageList = new LinkedList<String>();
          table.put(projectName, packageList);
        }
        packageList.add(packageRoot);
      }
    }
    catch (SQLException e)
    {
      throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
    }
    finally {
      if (rs != null)
        try
        {
          rs.close();
        }
        catch (SQLException e)
        {
          throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
        }
      if (statement != null)
      {
        try
        {
          statement.close();
        }
        catch (SQLException e) {
          throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
        }
      }
    }
    return table;
	}
}
