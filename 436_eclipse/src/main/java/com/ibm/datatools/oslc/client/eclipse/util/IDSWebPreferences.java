/*
 * Supplies the web server URL, user id and password that loadDSWebPrefs copies into the shared
 * preferences.
 */
package com.ibm.datatools.oslc.client.eclipse.util;

public interface IDSWebPreferences
{
  public String getURL( );

  public void setURL( String url );

  public String getUserId( );

  public void setUserId( String userId );

  public String getPassword( );

  public void setPassword( String password );
  
  public boolean getSavePassword( );

}
