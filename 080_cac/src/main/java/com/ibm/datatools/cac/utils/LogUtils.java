package com.ibm.datatools.cac.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.runtime.Platform;

public class LogUtils {

  private static LogUtils logUtils = null;
  private String instancePath = null;
  
  private LogUtils() {
    // The constructor stores itself in the static field; the unsynchronized null check can create
    // extra instances under concurrent first calls.
    logUtils = this;
    // Trace files go into the workspace instance directory, read once when the instance is
    // created.
    this.instancePath = Platform.getInstanceLocation().getURL().getPath();
  }

  public static LogUtils getInstance() {
    if (logUtils == null) {
      new LogUtils();
    }
    return logUtils;
  }

  /**
   * Write message to a trace file location.
   * @param message
   * @param t
   */
  public void writeTrace(String message, Throwable t) {
    if (message == null) {
      message = "";
    }

    String calleeClass;
    String calleeMethod;
    
    if (t != null) {
      // With a throwable, the reported origin is the top frame of its stack, not the caller of
      // writeTrace.
      calleeClass = t.getStackTrace()[0].getClassName();
      calleeMethod = t.getStackTrace()[0].getMethodName();
    }
    else {
      // Index 1 skips writeTrace's own frame, naming the method that called it.
      calleeClass = new Throwable().getStackTrace()[1].getClassName();
      calleeMethod = new Throwable().getStackTrace()[1].getMethodName();
    }
    
    message = calleeClass + " : " + calleeMethod + " : " + message;

    String errorFilename = getTimestampErrorFilename(instancePath, "trcx",
        "log");
    PrintStream out = null;
    try {
      // Opened in append mode so all traces for one day go to the same file.
      out = new PrintStream(new FileOutputStream(errorFilename, true));

      out.println("*********" + new Date() + "**********");
      out.println(message);
      if (t != null) {
        t.printStackTrace(out);
      }
    } catch (Exception e) {
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (Exception e) {
        }
      }
    }
  }
  
  /**
   * Returns the error file name with a indicative timestamp.
   * @param location - The file location of the file.
   * @param prefix - Filename prefix
   * @param extension - The file extension to be used for the file.  Do not append
   *  the period.
   * @return - String returns the filename with contained complete path 
   */
  public static String getTimestampErrorFilename(String location, String prefix, String extension) {
    
    // Day resolution, e.g. prefix "trcx" and extension "log" give "trcx20240131.log" style names,
    // one per day.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    StringBuffer errorFilename = new StringBuffer();
    errorFilename.append(location);
    errorFilename.append(File.separator);
    errorFilename.append(prefix);
    errorFilename.append(sdf.format(new Date()));
    errorFilename.append(".");
    errorFilename.append(extension);
    
    return errorFilename.toString();
  }

}
