package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This class implements IConnectionProvider for the tutorial; it provides no real connection.
 * 
 *
 */
public class TutorialConnectionProvider implements IConnectionProvider
{
  /**
   * Constructor.
   */
  public TutorialConnectionProvider()
  {

  }

  /**
   * Always reports success without opening anything, so callers never get a live connection from
   * this provider.
   */
  public boolean connect()
  {
    // do nothing in tutorial
    return true;
  }

  /**
   * Callers receive null here and from the other accessors, and must handle the absence of a
   * connection.
   */
  public Connection getConnection()
  {
    return null;
  }

  public ConnectionInfo getConnectionInfo()
  {
    return null;
  }

  public boolean testConnection()
  {
    //do nothing for disconnect test
    return true;

  }

  /**
   * Get the connection profile of the client.
   * 
   * @return a connection profile.
   */
  public IConnectionProfile getConnectionProfile()
  {
    return null;

  }

  public boolean isConnectionRequiresRefresh()
  {
    return false;
  }

}
