/*
 * Holds the values shared across the first-database wizard's pages. These are the vendor page
 * names set by the selection page, plus host, port, user, password and instance strings kept
 * through plain getters and setters. Each string starts empty rather than null. It also produces a
 * connection profile name not yet taken in ProfileManager.
 */
package com.ibm.datatools.adm.ui.wizard;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class CreateFirstDbInput 
{
  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }
  
  /**
   * Fetched once when the class is initialized, so the core plugin must be available by then.
   */
  protected static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

  /**
   * Base name for the temporary profile; createUniqueConnectionName appends a number when this
   * name is taken.
   */
  private static final String TEMP_CONNECTION_PROFILE_NAME = "TEMPCP"; //$NON-NLS-1$

  protected Object selectedObj;

  protected Database db = null;

  protected IConnectionProfile cp = null;

  protected String contributor_id;

  protected String nextPage = "";
  
  protected String selectedDbVendorPage = "";
  
  private String hostNameText = "";
  
  private String portNumberText = "";
  
  private String userNameText = "";
  
  private String passwordText = "";

  private String instanceNameText = "";
  
  // name for connection created before we know what we are connecting to
  public String getProfileName()
  {
    // The name is recomputed on every call, so two calls give the same name only while no profile
    // with that name is created in between.
    return createUniqueConnectionName(TEMP_CONNECTION_PROFILE_NAME);
  }
  
  public String getInstanceName()
  {
    return instanceNameText;
  }

  public String getSelectedDbVendorPage()
  {
    return selectedDbVendorPage;
  }

  public void setSelectedDbVendorPage(String selectedDbVendorPage)
  {
    this.selectedDbVendorPage = selectedDbVendorPage;
  }
  
  public String getNextPage()
  {
    return nextPage;
  }

  public void setNextPage(String nextPage)
  {
    this.nextPage = nextPage;
  }
  
  public String getHostName() { 
    return hostNameText; 
  }
  public String getUserName() { 
    return userNameText; 
  }
  public String getPassword() { 
    return passwordText; 
  }
 
  public String getPortNumber() 
  {     
    return portNumberText; 
  }
  
  public void setHostName(String hostNameText)
  {
    this.hostNameText = hostNameText;
  }
  
  public void setPortNumber(String portNumberText)
  {
    this.portNumberText = portNumberText;
  }
  
  public void setUserName(String userNameText)
  {
    this.userNameText = userNameText;
  }
  
  public void setPassword(String passwordText)
  {
    this.passwordText = passwordText;
  }

  public void setInstanceName(String instanceNameText)
  {
    this.instanceNameText = instanceNameText;
  }
  
  /**
   * Creates an unique connection name based on the given base name.  
   * 
   * @param baseName
   * @return A unique connection name
   */
  private String createUniqueConnectionName(String baseName)
  {
    String uniqueName = baseName;
    int index = 0;

    // Counts up from 1 until the name is free. With TEMPCP and TEMPCP1 taken, the loop tries
    // TEMPCP1, then TEMPCP2, and returns TEMPCP2. With TEMPCP free, it is returned with no suffix.
    while (ProfileManager.getInstance().getProfileByName(uniqueName) != null)
    {
      index++;
      uniqueName = baseName + index;
    }

    return uniqueName;
  }
}
