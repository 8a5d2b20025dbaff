package com.ibm.datatools.adm.db2.luw.connection.listener;

import com.ibm.datatools.adm.db2.luw.Activator;

import java.sql.Connection;
import java.util.HashMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Listens to any connection state changes for a Connection Profile.
 */
public class LUWConnectionProfilePropertySetListener implements IPropertySetListener
{
  /**
   * init() runs while INSTANCE is still null, so it always builds the single instance here.
   */
  public static LUWConnectionProfilePropertySetListener INSTANCE = init();

  /**
   * Holds one threads manager per profile, made on the first DB2 UDB connect and reused on later
   * connects, so queries for a profile stay in order.
   */
  private HashMap<IConnectionProfile, LUWConnectionProfileQueryingThreadsManager> queryingThreadManagers;

  private LUWConnectionProfilePropertySetListener()
  {
    queryingThreadManagers = new HashMap<IConnectionProfile, LUWConnectionProfileQueryingThreadsManager>();
  }

  private static LUWConnectionProfilePropertySetListener init()
  {
    if (INSTANCE == null)
    {
      return new LUWConnectionProfilePropertySetListener();
    }
    else
    {
      return INSTANCE;
    }
  }

  /**
   * @see org.eclipse.datatools.connectivity.IPropertySetListener#propertySetChanged
   */
  public void propertySetChanged(IPropertySetChangeEvent event)
  {
    if (event.getPropertySetType().equals(IConnectionProfile.CONNECTION_PROFILE_PROPERTY_SET))
    {
      // A non-null old value means this event changed the connection state. Other property changes
      // are ignored.
      Object oldConnectionStateObject = event.getChangedProperty("connectionState");
      if (oldConnectionStateObject != null)
      {
        IConnectionProfile profile = event.getConnectionProfile();
        // 1 is the connected state
        if (profile.getConnectionState() == 1)
        {
          //New Connection made to profile.  Query for additional properties and store in profile.
          handleConnectEvent(event);
        }
      }
    }
  }

  /**
   * Receives the new event and connects to the Server to discover more properties of the connection profile.
   * 
   * @param event - connection profile connected event
   */
  public void handleConnectEvent(IPropertySetChangeEvent event)
  {

    IConnectionProfile connectionProfile = event.getConnectionProfile();

    IManagedConnection mConn = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");

    if (mConn != null)
    {
      IConnection conn = mConn.getConnection();
      ConnectionInfo conInfo = (ConnectionInfo) conn.getRawConnection();
      if (conInfo != null)
      {
        Connection jdbcCon = conInfo.getSharedConnection();
        if (jdbcCon != null)
        {

          DatabaseDefinition dbDefinition = null;
          dbDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().recognize(jdbcCon);
          String dbProduct = dbDefinition.getProduct();
          // The recognised product must be "DB2 UDB", ignoring case. A profile set up as "DB2
          // ALIAS" is queried only if its server is recognised as that.
          if ("DB2 UDB".equalsIgnoreCase(dbProduct))
          {
            LUWConnectionProfileQueryingThreadsManager queryingThreadsManager = null;
            if (queryingThreadManagers.containsKey(connectionProfile))
            {
              queryingThreadsManager = queryingThreadManagers.get(connectionProfile);
            }
            else
            {
              queryingThreadsManager = new LUWConnectionProfileQueryingThreadsManager(connectionProfile);
              queryingThreadManagers.put(connectionProfile, queryingThreadsManager);
            }
            // This may start nothing if a thread is already waiting to run. That thread queries
            // later, so it still sees this connect.
            queryingThreadsManager.createThread();
          }
        }
      }
    }

  }

  /**
   * Waits for LUWConnectionProfileQueryingThread to die. This ensures that connection profile properties will be set before editing a script
   */
  public void waitForQueryingThreadOnConnectionProfile(IConnectionProfile connectionProfile)
  {
    // Returns at once for a profile with no manager. The current thread joins the older one before
    // querying, so when it ends both are done.
    if (queryingThreadManagers.containsKey(connectionProfile))
    {
      Thread queryingThread = queryingThreadManagers.get(connectionProfile).getCurrentThread();
      if (queryingThread != null)
      {
        Display display = PlatformUI.getWorkbench().getDisplay();

        while (queryingThread.isAlive())
        {
          try
          {
            // Short joins let the UI thread dispatch events between them. An interrupt is logged
            // and the wait goes on.
            queryingThread.join(100);
          }
          catch (InterruptedException e)
          {
            //logging
            Activator.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
          }

          // SWT specific code to deal with the fact that opening the wizard
          // is in the UI thread.
          // We need to "pump" the SWT event loop to allow us to stay in the
          // UI thread
          if (display.getThread() == Thread.currentThread())
          {
            // Drains all pending events before the next join, stopping when the queue is empty or
            // the display is disposed.
            while (!display.isDisposed() && display.readAndDispatch())
            {
            }
          }
        }
      }
    }
  }

  public static String copyright()
  {
    return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

}
