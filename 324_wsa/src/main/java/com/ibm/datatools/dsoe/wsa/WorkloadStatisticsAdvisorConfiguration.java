package com.ibm.datatools.dsoe.wsa;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * This class provides the controls (load, save and list) on the parameters that used by WLAdvisor
 * component.<br>
 * <ul>
 * <li>To load parameters from configuration file: WorkloadStatisticsAdvisorConfiguration.load(...)</li>
 * <li>To save parameters to a configuration file: WorkloadStatisticsAdvisorConfiguration.save(...)</li>
 * <li>To list parameters used by WLAdvisor: WorkloadStatisticsAdvisorConfiguration.listConfig()</li>
 * </ul>
 * 
 */
public final class WorkloadStatisticsAdvisorConfiguration
{
  /**
   * Process-wide settings that start at the WSAParameters defaults. They are shared by every
   * caller and guarded by the class lock in the synchronized methods.
   */
  private static Properties configuration = new WSAParameters().toProperties();
  private static String className = WorkloadStatisticsAdvisorConfiguration.class.getName();

  private WorkloadStatisticsAdvisorConfiguration()
  {}

  /**
   * Loads the configuration from a specific file<br>
   * The previous parameters will be kept, if the corresponding parameters are not specified in the
   * new configuration file. All values are validated.
   * 
   * @param configFilePath
   *          the full path of the configuration file.
   * @return true if the load operation is done successfully.
   * @throws InvalidConfigurationException
   * @throws InvalidConfigurationFileException
   */
  public static synchronized boolean load(String configFilePath)
      throws InvalidConfigurationException, InvalidConfigurationFileException
  {
    if (WSAConst.isTraceEnabled())
      Tracer.entry(19, className, "load", "file : " + configFilePath);

    // A null path returns false instead of throwing, unlike save.
    if (configFilePath == null)
    {
      if (WSAConst.isTraceEnabled())
        Tracer.trace(19, className, "load", null);
      return false;
    }
    // Merges into the live settings, so keys absent from the file keep their earlier values.
    try (FileInputStream in = new FileInputStream(configFilePath))
    {
      //load properties
      configuration.load(in);
    }
    catch (FileNotFoundException e)
    {
      if (WSAConst.isTraceEnabled())
        Tracer.exception(19, className, "load", e);

      // A missing file and an unreadable file give the same message.
      throw new InvalidConfigurationFileException(e, new OSCMessage("07010102", configFilePath));
    }
    catch (IOException e)
    {
      if (WSAConst.isTraceEnabled())
        Tracer.exception(19, className, "load", e);

      throw new InvalidConfigurationFileException(e, new OSCMessage("07010102", configFilePath));
    }

    // Verification runs after the merge, so when it throws the invalid values stay in the live
    // configuration.
    try
    {
      //validate new paramters set
      verify(configuration);
    }
    catch (InvalidConfigurationException e)
    {
      if (WSAConst.isTraceEnabled())
        Tracer.exception(19, className, "load", e);
      throw e;
    }

    if (WSAConst.isTraceEnabled())
      Tracer.exit(19, className, "load", "file : " + configFilePath);
    return true;
  }

  /**
   * Saves the current configuration to a specific file. The default values of the parameters
   * without user setting are also saved. This can ensure that all runtime values are saved.
   * 
   * @param configuration
   *          properties.
   * @param configFilePath
   *          the full path of the configuration file that will be overwritten.
   * @return true if the save operation is done successfully.
   * @throws InvalidConfigurationException
   * @throws InvalidConfigurationFileException
   */
  public static synchronized boolean save(Properties configuration, String configFilePath)
      throws InvalidConfigurationException, InvalidConfigurationFileException
  {
    if (WSAConst.isTraceEnabled())
      Tracer.entry(19, className, "save", "file : " + configFilePath);

    // Builds from the argument, not the live settings, so saving does not change the current
    // configuration.
    WSAParameters parms = new WSAParameters();
    parms.load(configuration, false);
    // add defaults for missing values.
    Properties configWithDefaults = parms.toProperties();

    // Unlike load, a null path throws here.
    if (configFilePath == null)
    {
      InvalidConfigurationFileException e = new InvalidConfigurationFileException(null,
          new OSCMessage("07010102", configFilePath));

      if (WSAConst.isTraceEnabled())
        Tracer.exception(19, className, "save", e);

      throw e;
    }
    // Verification runs before the file is opened, so an invalid set leaves the existing file
    // untouched.
    try
    {
      //validate new parameters set
      verify(configWithDefaults);
    }
    catch (InvalidConfigurationException e)
    {
      if (WSAConst.isTraceEnabled())
        Tracer.exception(19, className, "save", e);
      throw e;
    }
    // The output stream truncates the target file, so a write error partway through can leave it
    // incomplete.
    try (FileOutputStream out = new FileOutputStream(configFilePath))
    {
      //store properties
      configWithDefaults.store(out, "Service Center Workload-based Statistics Advisor configurations");
    }
    catch (IOException e)
    {
      if (WSAConst.isTraceEnabled())
        Tracer.exception(19, className, "save", e);
      throw new InvalidConfigurationFileException(e, new OSCMessage("07010102", configFilePath));
    }

    if (WSAConst.isTraceEnabled())
      Tracer.exit(19, className, "save", "file : " + configFilePath);
    return true;
  }

  /**
   * Lists WLAdvisor configuration.
   * 
   * @return a copy of the WLAdvisor configuration.
   */
  public static synchronized Properties listConfig()
  {
    if (WSAConst.isTraceEnabled())
      Tracer.entry(19, className, "listConfig", null);

    if (WSAConst.isTraceEnabled())
      Tracer.exit(19, className, "listConfig", null);
    // Returns a clone so callers cannot change the shared settings without going through load.
    return (Properties) (configuration.clone());
  }

  /**
   * This method verifies if the attributes of the configuration are valid.
   * 
   * @param configuration
   * @throws InvalidConfigurationException
   */
  private static void verify(Properties configuration) throws InvalidConfigurationException
  {
    if (WSAConst.isTraceEnabled())
      Tracer.entry(19, className, "verify",
          "Verifies if the attributes of the configuration are valid");

    WSAParameters para = new WSAParameters();
    // Verification works only by loading in strict mode. The true flag is what makes invalid
    // values throw, where save's own load uses false.
    para.load(configuration, true);

    if (WSAConst.isTraceEnabled())
      Tracer.exit(19, className, "verify",
          "Verifies if the attributes of the configuration are valid");
  }

}
