package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The user's settings of each subsystem kept in the tuning configuration folder
 * (subsystemUserID.properties): the JDBC package collection a connection to the subsystem puts
 * first in its package path, under the subsystem alias + ".collid".
 */
public class SubsystemUserIDProperty
{
  private static final String FILE_NAME = "subsystemUserID.properties"; //$NON-NLS-1$

  private final Properties props = new Properties();

  public SubsystemUserIDProperty()
  {
    String dir = DSOEConstants.CONFIG_PATH != null ? DSOEConstants.CONFIG_PATH
        : System.getProperty("user.home") + File.separator + ".querytuner" + File.separator; //$NON-NLS-1$ //$NON-NLS-2$
    File file = new File(dir, FILE_NAME);
    if (file.isFile())
    {
      try (InputStream in = new FileInputStream(file))
      {
        props.load(in);
      }
      catch (IOException e)
      {
        // no settings read: no collection given
      }
    }
  }

  /** The collection set for the subsystem, or "" when none is set. */
  public String getJDBCCollid(String alias)
  {
    return props.getProperty(alias + ".collid", ""); //$NON-NLS-1$ //$NON-NLS-2$
  }
}
