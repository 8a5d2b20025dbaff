package com.ibm.datatools.dsoe.wqa;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSMessageID;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRule;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleRepository;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;
import com.ibm.datatools.dsoe.wqa.util.WQAConstant;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This is the main configurations of query advisor.
 * 
 * 
 */
public final class WorkloadQueryAdvisorConfiguration {

  private static String className = WorkloadQueryAdvisorConfiguration.class.getName();

  /**
   * This is shared static state. It is replaced by load(), copied out by listConfig(), and
   * accessed without synchronization.
   */
  private static Properties configuration = new Properties();
  /**
   * These are the only accepted rule values, compared case-insensitively.
   */
  final static String ENABLE_RULE_WITH_SYSDEFAULT_SEVERITY = "YES";
  final static String ENABLE_RULE_WITH_LOW_SEVERITY = "YES_LOW";
  final static String ENABLE_RULE_WITH_MEDIUM_SEVERITY = "YES_MEDIUM";
  final static String ENABLE_RULE_WITH_HIGH_SEVERITY = "YES_HIGH";
  final static String DISABLE_RULE = "NO";

  /**
   * <p>
   * Description:Load the configuration file in the given path and validate it. The file may contain
   * a SESSION_ID entry and one entry per rule, whose value is one of YES, YES_LOW, YES_MEDIUM,
   * YES_HIGH or NO.
   * </p>
   * 
   * 
   * @return true if succeed, false if no file path is given. If the content is invalid,
   *         InvalidConfigurationException is raised.
   * 
   */
  public static boolean load(String configFilePath) throws InvalidConfigurationException, InvalidConfigurationFileException {
    String methodName = "load(String configFilePath)";

    WQAConstant.entryLogTrace(className, methodName, new StringBuilder("Start loading configuration file from").append(configFilePath).toString());

    // A null path returns false rather than throwing.
    if (configFilePath == null) {
      WQAConstant.exitLogTrace(className, methodName, "Failed to load configuration file. The file is not sepcified.");
      return false;
    }

    // The file is read into a fresh Properties so keys from an earlier file do not survive. It
    // replaces configuration only after the read and validation succeed.
    Properties loaded = new Properties();
    try (FileInputStream in = new FileInputStream(configFilePath)) {
      loaded.load(in);
    } catch (FileNotFoundException e) {
      WQAConstant.exitLogTrace(className, methodName, new StringBuilder("Fail loading configuration file.").append(configFilePath)
          .append(" is not found").toString());
      throw new InvalidConfigurationFileException(e, new OSCMessage("25010101", configFilePath));
    } catch (IOException e) {
      WQAConstant.exceptionLogTrace(e, className, methodName, new StringBuilder("Failed to load configuration file from").append(configFilePath)
          .toString());
      WQAConstant.exitLogTrace(className, methodName, "Failed to load configuration file. ");
      throw new InvalidConfigurationFileException(e, new OSCMessage("25010101", configFilePath));
    }
    try {
      validateConfig(loaded);
    } catch (InvalidConfigurationException e) {
      WQAConstant.exceptionLogTrace(e, className, methodName, new StringBuilder("Failed to load configuration file ").append(configFilePath)
          .append("It contains invalid value.").toString());
      WQAConstant.exitLogTrace(className, methodName, "Failed to load configuration file. ");
      throw e;
    }

    configuration = loaded;
    WQAConstant.exitLogTrace(className, methodName, new StringBuilder("Finish loading the configuration file from").append(configFilePath)
        .toString());
    return true;

  }

  /**
   * <p>
   * Validate the given configuration and save it to the specified configuration file. It throws
   * <i> InvalidConfigurationFileException </i> if no file is specified or to save to the file is
   * failed.
   * 
   * @param properties
   *          . The configuration to save.
   * @param configFilePath
   *          . The configuration file to save to.
   * 
   * @return It returns true if it is successfully saved to the file.
   * 
   */
  public static boolean save(Properties properties, String configFilePath) throws InvalidConfigurationFileException,
      InvalidConfigurationException {
    String methodName = "save(properties,configFilePath)";

    WQAConstant.entryLogTrace(className, methodName, new StringBuilder("Start saving the WQA config to").append(configFilePath).toString());

    // The exception thrown for a null path has no cause.
    if (configFilePath == null) {
      InvalidConfigurationFileException e = new InvalidConfigurationFileException(null, new OSCMessage(
          "25010101", configFilePath));
      WQAConstant.exitLogTrace(className, methodName, "Failed to save configuration because the file not specified.");
      throw e;
    }
    // Validation runs before the file is opened, so invalid properties never truncate an existing
    // file.
    try {
      validateConfig(properties);
    } catch (InvalidConfigurationException e) {
      WQAConstant.exitLogTrace(className, methodName, "Failed to save configuration because it contains invalid value.");
      throw e;
    }
    // FileOutputStream truncates any existing file. This method writes the given properties only
    // and does not change the in-memory configuration.
    try (FileOutputStream out = new FileOutputStream(configFilePath)) {
      properties.store(out, "Service Center Workload-based Query Advisor configurations");
    } catch (IOException e) {
      WQAConstant.exceptionLogTrace(e, className, methodName, new StringBuilder("Failed to save configuration to the file ").append(configFilePath)
          .toString());
      WQAConstant.exitLogTrace(className, methodName, "Failed to save configuration.");
      throw new InvalidConfigurationFileException(e, new OSCMessage(QueryRewriteZOSMessageID.FILE_CANNOT_SAVE.toString(), configFilePath));
    }

    WQAConstant.exitLogTrace(className, methodName, new StringBuilder("Finish saving the WQA config to").append(configFilePath).toString());
    return true;
  }

  /**
   * Gets the current configuration of qa.
   * 
   * @return The current configuration of qa.
   */
  public static Properties listConfig() {
    String method = "listConfig()";

    WQAConstant.entryLogTrace(className, method, "Start listing the WQA config");
    WQAConstant.exitLogTrace(className, method, "Finish listing the WQA config");

    // This returns a copy, so callers' edits do not reach the shared configuration.
    return (Properties) configuration.clone();
  }

  /**
   * To validate the given qaconfig properties.
   * 
   * 
   * @throws InvalidConfigurationException
   *           if the qaconfig is invalid.
   */
  public static void validateConfig(Properties config) throws InvalidConfigurationException {
    String methodName = "validateConfig(Properties config)";
    if (QRTraceLogger.isTraceEnabled())
      WQAConstant.entryLogTrace(className, methodName, "Start validating the config for WQA");

    QueryRewriteZOSRuleRepository repository = QueryRewriteZOSRuleRepository.getInstance();

    // Null is rejected with its own message code. Empty properties pass validation.
    if (config == null) {
      String[] tokens = (String[]) null;
      OSCMessage msg = new OSCMessage("25010201", tokens);
      if (QRTraceLogger.isTraceEnabled())
        WQAConstant.exitLogTrace(className, methodName, msg.getEnglishString());
      throw new InvalidConfigurationException(null, msg);
    }

    // propertyNames also includes keys from the Properties defaults.
    Enumeration ruleIDs = config.propertyNames();

    while (ruleIDs.hasMoreElements()) {
      String ruleID = (String) ruleIDs.nextElement();

      // The session id must be an integer not less than -1
      if (ruleID.equalsIgnoreCase("SESSION_ID")) {
        String sIdString = config.getProperty(ruleID);
        try {
          int sessionId = Integer.parseInt(sIdString);
          if (sessionId < -1) {
            String[] tokens = new String[] {sIdString};
            OSCMessage msg = new OSCMessage("25010202", tokens);
            if (QRTraceLogger.isTraceEnabled())
              WQAConstant.exitLogTrace(className, methodName, msg.getEnglishString());
            throw new InvalidConfigurationException(null, msg);
          }
        } catch (Exception e) {
          String[] tokens = new String[] {sIdString};
          OSCMessage msg = new OSCMessage("25010202", tokens);
          if (QRTraceLogger.isTraceEnabled())
            WQAConstant.exitLogTrace(className, methodName, msg.getEnglishString());
          throw new InvalidConfigurationException(e, msg);

        }
        continue;
      }

      // Keys that are neither SESSION_ID nor a known rule are ignored without error.
      QueryRewriteZOSRule rule = repository.getRule(ruleID);
      if (rule != null) {
        String enable = config.getProperty(ruleID);

        // For example, "yes_high" is accepted but "HIGH" is rejected. The error tokens carry the
        // bad value and the rule ID.
        if (!(enable.equalsIgnoreCase(ENABLE_RULE_WITH_SYSDEFAULT_SEVERITY) || enable.equalsIgnoreCase(ENABLE_RULE_WITH_LOW_SEVERITY)
            || enable.equalsIgnoreCase(ENABLE_RULE_WITH_MEDIUM_SEVERITY) || enable.equalsIgnoreCase(ENABLE_RULE_WITH_HIGH_SEVERITY) || enable
            .equalsIgnoreCase(DISABLE_RULE))) {
          String[] tokens = new String[] {enable, ruleID};
          OSCMessage msg = new OSCMessage(QueryRewriteZOSMessageID.INVALID_CONFIG.toString(), tokens);
          if (QRTraceLogger.isTraceEnabled())
            WQAConstant.exitLogTrace(className, methodName, msg.getEnglishString());
          throw new InvalidConfigurationException(null, msg);
        }
      }
    }

    if (QRTraceLogger.isTraceEnabled())
      WQAConstant.exitLogTrace(className, methodName, "Finish validating the config for WQA");
  }

}
