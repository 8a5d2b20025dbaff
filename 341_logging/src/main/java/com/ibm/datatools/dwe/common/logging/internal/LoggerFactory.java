package com.ibm.datatools.dwe.common.logging.internal;

import com.ibm.datatools.dwe.common.logging.ILogger;

import java.util.HashMap;

public class LoggerFactory {

  private static ILogger globalLogger = null;

  private static HashMap classLoggerMap = new HashMap();

  // access controlled by synchronized getLogger() for global and class level
  // logger creation

  /**
   * Obtain the global ILogger, which has a null class associated, and with the logging plugin ID
   */
  public static ILogger getGlobalLogger() {
    return LoggerFactory.getLogger(null, null);
  }

  /**
   * Obtain the appropriate ILogger for the source Class
   * 
   * @param src The source class mapped to the logger
   */
  public static ILogger getClassLevelLogger(String pluginID, Class src) {
    return LoggerFactory.getLogger(pluginID, src);
  }

  /**
   * The class lock guards both the global logger and the per-class map.
   */
  private synchronized static ILogger getLogger(String pluginID, Class src) {
    ILogger l = null;
    if (src == null) {
      if (globalLogger == null) {
        globalLogger = new EclipseLogger();

        // getGlobalLogger always passes null here, so the global logger is bound to the logging
        // plugin with the prefix "LoggerFactory: ".
        if (pluginID == null) {
          // default to the common logging plugin ID
          globalLogger.setPluginClass("com.ibm.datatools.dwe.common.logging", LoggerFactory.class);
        }
      }
      l = globalLogger;
    } else {
      // caller is asking for a per class level logger
      String klassName = src.getName();
      // Keyed by class name only. A later request for the same class with a different plugin ID
      // gets the first logger.
      if (classLoggerMap.containsKey(klassName)) {
        l = (ILogger) classLoggerMap.get(klassName);
      } else {
        l = new EclipseLogger();

        // Configured before caching. If setPluginClass throws, nothing is stored and the next call
        // tries again.
        l.setPluginClass(pluginID, src);
        classLoggerMap.put(klassName, l);
      }
    }
    return l;
  }

}
