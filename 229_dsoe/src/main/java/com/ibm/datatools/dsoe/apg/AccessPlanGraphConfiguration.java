/*
 * Holds the access plan graph settings in one process-wide Properties cache and checks them
 * against the key list of the platform picked by three static flags. load reads a properties file,
 * validates it with checkInvidParameters and only then replaces the cache with a copy. save
 * validates the caller's Properties first, then writes them to the path and keeps that same object
 * as the cache. The flags are tested in the fixed order isDB2zOS, isDB2LUW, isIDS, so they must be
 * set before load or save. Rejected keys become an InvalidConfigurationException naming them, and
 * file errors become an InvalidConfigurationFileException carrying the path.
 */
package com.ibm.datatools.dsoe.apg;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.input.ProcessorConfiguration;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Every member is static, so the flags and the cache are shared by all callers of the class; load
 * and save lock on the class object, while the setters and listConfig take no lock.
 */
public class AccessPlanGraphConfiguration extends ProcessorConfiguration
{
  /**
   * Passed as the class argument of every trace call below.
   */
  private static String className = AccessPlanGraphConfiguration.class.getName();

  /**
   * Last configuration accepted by load or written by save; null until one of them succeeds, and
   * left as it was when load rejects a file.
   */
  private static Properties apgConfigureProperties = null;

  /**
   * When none of the three flags is true, no key is recognised and checkInvidParameters reports
   * nothing, so any properties are accepted.
   */
  private static boolean isDB2zOS = false;

  private static boolean isDB2LUW = false;

  private static boolean isIDS = false;

  /**
   * checkInvidParameters tests these keys by index 0 to 5, so reordering or inserting entries
   * changes which value rule applies to which key.
   */
  private static final String[] zosParameterKeys = { "zosCurrentDegreePreference",
      "zosCurrentMTTFOPreference", "zosCurrentRefreshAgePreference",
      "zosCurrentSchemaPreference", "zosCurrentSQLIDPreference", "sqlStmtDelimiterPreference" };

  /**
   * checkInvidParameters reads this list only for null properties, and then reports all eleven
   * keys.
   */
  private static final String[] luwParameterKeys = { "luwCurrentDegreePreference",
      "luwCurrentFedAsyncPreference", "luwCurrentIsolationPreference",
      "luwCurrentMTTFOPreference", "luwCurrentOptProfPreference",
      "luwCurrentRefreshAgePreference", "luwCurrentPathPreference",
      "luwCurrentQueryOptPreference", "luwCurrentSchemaPreference",
      "luwColumnGroupStatPerference", "sqlStmtDelimiterPreference" };

  /**
   * Indexes 0 to 6 are tied to the value rules in the isIDS branch of checkInvidParameters, in the
   * same way as zosParameterKeys.
   */
  private static final String[] idsParameterKeys = { "idsCollationPreference",
      "idsExtDirectivesPreference", "idsOptgoalPreference", "idsOptCompIndPreference",
      "idsOptimLevelPreference", "idsPdqPriorityPreference", "sqlStmtDelimiterPreference" };

  public static Properties listConfig()
  {
    // Returns the cached object itself, not a copy, so changes made through it alter the shared
    // configuration; null before the first successful load or save.
    return apgConfigureProperties;
  }

  /**
   * Setting one flag does not clear the others; if several are true, only the first in the order
   * isDB2zOS, isDB2LUW, isIDS takes effect.
   */
  public static void setDB2zOS(boolean flag)
  {
    isDB2zOS = flag;
  }

  public static void setDB2LUW(boolean flag)
  {
    isDB2LUW = flag;
  }

  public static void setIDS(boolean flag)
  {
    isIDS = flag;
  }

  /**
   * Determines whether a given key exists in configuration key list.
   * 
   * @param key The key to be checked
   * @return true if the given key exists in configuration key list; otherwise, returns false.
   * 
   */
  private static boolean isKeyInConfigurationKeyList(String key)
  {
    // Null is never a known key; other keys are trimmed before a case-sensitive comparison, so "
    // idsOptgoalPreference " matches under isIDS but "IDSOPTGOALPREFERENCE" does not.
    if (key == null)
    {
      return false;
    }
    else if (isDB2zOS)
    {
      int allParameterCount = AccessPlanGraphConfiguration.zosParameterKeys.length;
      for (int i = 0; i < allParameterCount; i++)
      {
        String standardKey = AccessPlanGraphConfiguration.zosParameterKeys[i];
        if (standardKey.equals(key.trim()))
          return true;
      }
      return false;
    }
    else if (isDB2LUW)
    {
      int allParameterCount = AccessPlanGraphConfiguration.luwParameterKeys.length;
      for (int i = 0; i < allParameterCount; i++)
      {
        String standardKey = AccessPlanGraphConfiguration.luwParameterKeys[i];
        if (standardKey.equals(key.trim()))
          return true;
      }
      return false;
    }
    else if (isIDS)
    {
      int allParameterCount = AccessPlanGraphConfiguration.idsParameterKeys.length;
      for (int i = 0; i < allParameterCount; i++)
      {
        String standardKey = AccessPlanGraphConfiguration.idsParameterKeys[i];
        if (standardKey.equals(key.trim()))
          return true;
      }
      return false;
    }
    // Reached only when no platform flag is set.
    return false;
  }

  /**
   * Checks which parameter is invalidate.
   * 
   * @param properties Properties
   * @return ArrayList
   */
  private static ArrayList checkInvidParameters(Properties properties)
  {
    final String methodName = "private static ArrayList checkInvidParameters(Properties properties)";

    if (InputConst.isTraceEnabled())
      InputConst.entryTraceOnly(className, methodName, "Begin to check which parameter is invalidate.");

    ArrayList invalidParameters = new ArrayList();

    // For null input every key of the active platform is reported, so load or save fails and names
    // all of them; with no flag set, the list stays empty.
    if (properties == null)
    {
      if (InputConst.isTraceEnabled())
        InputConst.exitTraceOnly(className, methodName, "Properties passed in is null.");

      if (isDB2zOS)
      {
        int count = AccessPlanGraphConfiguration.zosParameterKeys.length;
        for (int i = 0; i < count; i++)
          invalidParameters.add(AccessPlanGraphConfiguration.zosParameterKeys[i]);
      }
      else if (isDB2LUW)
      {
        int count = AccessPlanGraphConfiguration.luwParameterKeys.length;
        for (int i = 0; i < count; i++)
          invalidParameters.add(AccessPlanGraphConfiguration.luwParameterKeys[i]);
      }
      else if (isIDS)
      {
        int count = AccessPlanGraphConfiguration.idsParameterKeys.length;
        for (int i = 0; i < count; i++)
          invalidParameters.add(AccessPlanGraphConfiguration.idsParameterKeys[i]);
      }
    }
    else if (isDB2zOS)
    {
      // Each entry is matched by position against zosParameterKeys; an entry whose trimmed key
      // matches none of them falls to the final else and is reported as unknown.
      Enumeration keys = properties.keys();
      while (keys != null && keys.hasMoreElements())
      {
        // Keys and values must be Strings; a non-String entry in a caller's Properties throws
        // ClassCastException at these casts.
        String key = (String) keys.nextElement();
        // The value is looked up with the untrimmed key, while the matching below uses the trimmed
        // key.
        String value = (String) properties.get(key);

        // Indexes 0, 3, 4 and 5 only require a non-null value; any text, even an empty one,
        // passes.
        if (key != null
            && AccessPlanGraphConfiguration.zosParameterKeys[0].equals(key.trim()))
        {
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else if (key != null
            && AccessPlanGraphConfiguration.zosParameterKeys[1].equals(key.trim()))
        {
          // The value must trim to ALL, NONE, SYSTEM, USER or <database default>, ignoring case;
          // for example " system " passes and "SOME" is reported.
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
          else if (!value.trim().equalsIgnoreCase("ALL")
              && !value.trim().equalsIgnoreCase("NONE")
              && !value.trim().equalsIgnoreCase("SYSTEM")
              && !value.trim().equalsIgnoreCase("USER")
              && !value.trim().equalsIgnoreCase("<database default>"))
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else if (key != null
            && AccessPlanGraphConfiguration.zosParameterKeys[2].equals(key.trim()))
        {
          // Only ANY, 0, 99999999999999 and <database default> pass; the comparison is textual, so
          // "5" and even "00" are reported.
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
          else if (!value.trim().equalsIgnoreCase("ANY") && !value.trim().equalsIgnoreCase("0")
              && !value.trim().equalsIgnoreCase("99999999999999")
              && !value.trim().equalsIgnoreCase("<database default>"))
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else if (key != null
            && AccessPlanGraphConfiguration.zosParameterKeys[3].equals(key.trim()))
        {
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else if (key != null
            && AccessPlanGraphConfiguration.zosParameterKeys[4].equals(key.trim()))
        {
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else if (key != null
            && AccessPlanGraphConfiguration.zosParameterKeys[5].equals(key.trim()))
        {
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else
        {
          // Unknown keys are reported as well, so under isDB2zOS a file may hold only names from
          // zosParameterKeys.
          invalidParameters.add(key);
        }
      }
    }
    else if (isDB2LUW)
    {
      // LUW parameters are not validated
    }
    else if (isIDS)
    {
      // Same scheme as the isDB2zOS branch, with a value rule for each of indexes 0 to 5 and only
      // a non-null check for index 6.
      Enumeration keys = properties.keys();
      while (keys != null && keys.hasMoreElements())
      {
        String key = (String) keys.nextElement();
        String value = (String) properties.get(key);

        if (key != null
            && AccessPlanGraphConfiguration.idsParameterKeys[0].equals(key.trim()))
        {
          // Accepts NONE or en_us.8859-1 after trimming, ignoring case.
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
          else if (!value.trim().equalsIgnoreCase("NONE")
              && !value.trim().equalsIgnoreCase("en_us.8859-1"))
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else if (key != null
            && AccessPlanGraphConfiguration.idsParameterKeys[1].equals(key.trim()))
        {
          // Accepts ON or OFF after trimming, ignoring case; "YES" is reported.
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
          else if (!value.trim().equalsIgnoreCase("ON") && !value.trim().equalsIgnoreCase("OFF"))
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else if (key != null
            && AccessPlanGraphConfiguration.idsParameterKeys[2].equals(key.trim()))
        {
          // Accepts ALL_ROWS or FIRST_ROW after trimming, ignoring case.
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
          else if (!value.trim().equalsIgnoreCase("ALL_ROWS")
              && !value.trim().equalsIgnoreCase("FIRST_ROW"))
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else if (key != null
            && AccessPlanGraphConfiguration.idsParameterKeys[3].equals(key.trim()))
        {
          // Textual match on 0, 1 or 2, so "01" or "3" is reported.
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
          else if (!value.trim().equalsIgnoreCase("0") && !value.trim().equalsIgnoreCase("1")
              && !value.trim().equalsIgnoreCase("2"))
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else if (key != null
            && AccessPlanGraphConfiguration.idsParameterKeys[4].equals(key.trim()))
        {
          // Accepts HIGH or LOW after trimming, ignoring case.
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
          else if (!value.trim().equalsIgnoreCase("HIGH") && !value.trim().equalsIgnoreCase("LOW"))
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else if (key != null
            && AccessPlanGraphConfiguration.idsParameterKeys[5].equals(key.trim()))
        {
          // Delegates the range check to isValidInteger on the trimmed value: "50" passes, while
          // "101", "-1" and "ten" are reported.
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
          else if (!isValidInteger(value.trim()))
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else if (key != null
            && AccessPlanGraphConfiguration.idsParameterKeys[6].equals(key.trim()))
        {
          if (value == null)
          {
            if (InputConst.isTraceEnabled())
              InputConst.infoTraceOnly(className, methodName, key + " is invalid.");
            invalidParameters.add(key);
          }
        }
        else
        {
          invalidParameters.add(key);
        }
      }
    }

    if (InputConst.isTraceEnabled())
      InputConst.exitTraceOnly(className, methodName, "Exit the method.");

    // The order follows the Hashtable enumeration of the properties, not the order of the file,
    // and no key appears twice because Properties keys are unique.
    return invalidParameters;
  }

  /**
   * Accepts whole decimal numbers from 0 to 100 inclusive, "+20" included; Integer.parseInt
   * rejects blanks, "7.5" and values outside int range, which all give false.
   */
  private static boolean isValidInteger(String value)
  {
    try
    {
      int convertvalue = Integer.parseInt(value);

      if (convertvalue < 0 || convertvalue > 100)
        return false;
      else
        return true;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  /**
   * load configurations from file.
   * 
   * @param configurePath String
   * @return boolean
   */
  public synchronized static boolean load(String configurePath)
      throws InvalidConfigurationException, InvalidConfigurationFileException
  {
    String methodName = "public boolean load(String configurePath)";

    if (InputConst.isTraceEnabled())
      InputConst.entryTraceOnly(className, methodName, "Begin to load configurations from the configuration file.");

    try
    {
      // A missing or unopenable path throws FileNotFoundException here, before anything is read.
      FileInputStream propertiesStream = new FileInputStream(configurePath);
      Properties properties = new Properties();
      // The finally block closes the stream even when parsing fails on malformed input; an
      // IOException from either call goes to the IOException handler.
      try
      {
        properties.load(propertiesStream);
      }
      finally
      {
        propertiesStream.close();
      }

      // Validation runs on the parsed Properties before the cache is touched, so a rejected file
      // leaves the previous configuration in place.
      ArrayList invalidParameters = AccessPlanGraphConfiguration.checkInvidParameters(properties);

      if (invalidParameters.size() > 0)
      {
        // Joins the names with commas and no spaces, e.g. idsOptgoalPreference and
        // idsPdqPriorityPreference become "idsOptgoalPreference,idsPdqPriorityPreference", the
        // single message token.
        StringBuffer invalidPropString = new StringBuffer();
        for (int i = 0; i < invalidParameters.size(); i++)
        {
          String item = (String) invalidParameters.get(i);
          if (i == 0)
          {
            invalidPropString.append(item);
          }
          else
          {
            invalidPropString.append("," + item);
          }
        }

        String[] token = new String[1];
        token[0] = invalidPropString.toString();
        OSCMessage message = new OSCMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER, token);
        if (InputConst.isTraceEnabled())
          InputConst.exitTraceOnly(className, methodName, "Invalid parameters:"
              + invalidPropString.toString());
        // No underlying exception exists here, so the cause is null.
        throw new InvalidConfigurationException(null, message);
      }

      // Copies the entries into a fresh Properties; objects callers already got from listConfig
      // keep the older settings.
      Enumeration keys = properties.keys();

      apgConfigureProperties = new Properties();
      while (keys.hasMoreElements())
      {
        String key = (String) keys.nextElement();
        String value = (String) properties.get(key);
        apgConfigureProperties.put(key, value);
      }
    }
    catch (FileNotFoundException er)
    {
      // FileNotFoundException is a subclass of IOException, so its handler must come first to be
      // reachable; both build the same message with the path as its only token.
      if (InputConst.isTraceEnabled())
        InputConst.exitTraceOnly(className, methodName, "Failed to load configurations from the configuration file.");

      if (InputConst.isTraceEnabled())
        InputConst.exceptionTraceOnly(er, className, methodName, er.getMessage());

      String[] token = new String[1];
      token[0] = configurePath;
      OSCMessage oscMessage = new OSCMessage(InputConst.INVALIDATE_CONFIGURE_FILE, token);
      throw new InvalidConfigurationFileException(er, oscMessage);
    }
    catch (IOException er)
    {
      if (InputConst.isTraceEnabled())
        InputConst.exitTraceOnly(className, methodName, "Failed to load configurations from the configuration file.");

      if (InputConst.isTraceEnabled())
        InputConst.exceptionTraceOnly(er, className, methodName, er.getMessage());

      String[] token = new String[1];
      token[0] = configurePath;
      OSCMessage oscMessage = new OSCMessage(InputConst.INVALIDATE_CONFIGURE_FILE, token);
      throw new InvalidConfigurationFileException(er, oscMessage);
    }

    if (InputConst.isTraceEnabled())
      InputConst.exitTraceOnly(className, methodName, "Loads configurations from the configuration file successfully.");

    // load never returns false; every failure ends in an exception.
    return true;
  }

  /**
   * Save configurations to file.
   * 
   * @param configuration Properties
   * @param configurePath String
   * @return boolean
   */
  public synchronized static boolean save(Properties configuration, String configurePath)
      throws InvalidConfigurationException, InvalidConfigurationFileException
  {
    String methodName = "public boolean save(Properties configuration, String configurePath)";

    if (InputConst.isTraceEnabled())
      InputConst.entryTraceOnly(className, methodName, "Begin to save the configurations to the configuration file.");

    // Validation runs before the FileOutputStream is opened, which empties any existing file, so
    // rejected input leaves both the file and the cache unchanged.
    ArrayList invalidParameters = AccessPlanGraphConfiguration.checkInvidParameters(configuration);
    if (invalidParameters.size() > 0)
    {
      StringBuffer invalidPropString = new StringBuffer();
      int invalidParameterCount = invalidParameters.size();

      for (int i = 0; i < invalidParameterCount; i++)
      {
        String item = (String) invalidParameters.get(i);
        if (i == 0)
          invalidPropString.append(item);
        else
          invalidPropString.append("," + item);
      }

      String[] token = new String[1];
      token[0] = invalidPropString.toString();
      OSCMessage message = new OSCMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER, token);
      if (InputConst.isTraceEnabled())
        InputConst.exitTraceOnly(className, methodName, "Invalid parameters:"
            + invalidPropString.toString());

      throw new InvalidConfigurationException(null, message);
    }

    try
    {
      FileOutputStream propertiesOutStream = new FileOutputStream(configurePath);

      // The caller's object becomes the cache itself, not a copy, and it is assigned before store
      // runs, so the cache changes even if writing then throws.
      apgConfigureProperties = configuration;
      // Properties.store writes a comment line from the empty string and a timestamp line before
      // the escaped key=value entries.
      apgConfigureProperties.store(propertiesOutStream, "");
      propertiesOutStream.close();
    }
    catch (FileNotFoundException er)
    {
      // Write failures raise the same InvalidConfigurationFileException as in load, with the
      // target path as the token.
      if (InputConst.isTraceEnabled())
        InputConst.exitTraceOnly(className, methodName, "Failed to save configurations to the configuration file.");

      if (InputConst.isTraceEnabled())
        InputConst.exceptionTraceOnly(er, className, methodName, er.getMessage());

      String[] token = new String[1];
      token[0] = configurePath;
      OSCMessage oscMessage = new OSCMessage(InputConst.INVALIDATE_CONFIGURE_FILE, token);
      throw new InvalidConfigurationFileException(er, oscMessage);
    }
    catch (IOException er)
    {
      if (InputConst.isTraceEnabled())
        InputConst.exitTraceOnly(className, methodName, "Failed to save configurations to the configuration file.");

      if (InputConst.isTraceEnabled())
        InputConst.exceptionTraceOnly(er, className, methodName, er.getMessage());

      String[] token = new String[1];
      token[0] = configurePath;
      OSCMessage oscMessage = new OSCMessage(InputConst.INVALIDATE_CONFIGURE_FILE, token);
      throw new InvalidConfigurationFileException(er, oscMessage);
    }

    if (InputConst.isTraceEnabled())
      InputConst.exitTraceOnly(className, methodName, "Saves configurations to the configuration file successfully.");

    // As with load, success is always true and every failure is an exception.
    return true;
  }
}
