/*
 * Attaches the shared DB2 property set listener to connection profiles whose vendor property is
 * "DB2 UDB" or "DB2 ALIAS". At workbench startup it first checks every profile the ProfileManager
 * already holds, then registers a profile listener so that profiles added later get the same
 * check. Every matching profile receives the same singleton INSTANCE, so one listener object
 * serves all of them.
 */
package com.ibm.datatools.adm.db2.luw;

import com.ibm.datatools.adm.db2.luw.connection.listener.LUWConnectionProfilePropertySetListener;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.ui.IStartup;

/**
 * Startup code that registers the connection profile property set listener on DB2 connection profiles.
 */
public class LUWConnectionInformationInitializer implements IStartup
{

  /**
   * Registers the listener on existing connection profiles and on profiles added later.
   * 
   * @see org.eclipse.ui.IStartup
   */
  public void earlyStartup()
  {
    //Set Listener on all pre-existing connection profiles
    setListenerOnExistingProfiles();
    ProfileManager profileManager = ProfileManager.getInstance();
    // Only additions are acted on; the deleted and changed callbacks are left empty, so a listener
    // that is already attached stays on its profile.
    profileManager.addProfileListener(new IProfileListener()
      {
        /**
         * @see org.eclipse.datatools.connectivity.IProfileListener(IConnectionProfile)
         */
        public void profileDeleted(IConnectionProfile profile)
        {

        }

        /**
         * @see org.eclipse.datatools.connectivity.IProfileListener(IConnectionProfile)
         */
        public void profileChanged(IConnectionProfile profile)
        {

        }

        /**
         * @see org.eclipse.datatools.connectivity.IProfileListener(IConnectionProfile)
         */
        public void profileAdded(IConnectionProfile connectionProfile)
        {
          Properties props = connectionProfile.getBaseProperties();
          // A profile with no base properties is skipped and gets no listener.
          if (props != null)
          {
            String vendor = props.getProperty("org.eclipse.datatools.connectivity.db.vendor");
            // The match is exact and case-sensitive; a missing vendor key yields null, and that
            // profile is left alone.
            if (vendor != null && (vendor.equals("DB2 UDB") || vendor.equals("DB2 ALIAS")))
            {
              connectionProfile.addPropertySetListener(LUWConnectionProfilePropertySetListener.INSTANCE);
            }
          }
        }
      });
  }

  /**
   * Adds the listener to every existing DB2 connection profile.
   */
  private void setListenerOnExistingProfiles()
  {
    ProfileManager profileManager = ProfileManager.getInstance();
    IConnectionProfile[] profiles = profileManager.getProfiles();

    // Applies the same vendor test as profileAdded; the two must stay identical so that existing
    // and newly added profiles are treated alike.
    for (int i = 0; i < profiles.length; i++)
    {
      Properties props = profiles[i].getBaseProperties();
      if (props != null)
      {
        String vendor = props.getProperty("org.eclipse.datatools.connectivity.db.vendor");
        if (vendor != null && (vendor.equals("DB2 UDB") || vendor.equals("DB2 ALIAS")))
        {
          profiles[i].addPropertySetListener(LUWConnectionProfilePropertySetListener.INSTANCE);
        }
      }
    }
  }

  public static String copyright()
  {
    return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
}
