package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Properties;

/**
 * Processor that checks the Service SQL options, runs rawProcess on one statement and attaches a
 * ServiceSQLInfoImpl to it. Defaults are static, so every instance shares the values from the most
 * recent initialize call.
 */
public class ServiceSQL implements Processor {
  private static String defaultScope; // SCOPE could be either of "DDL_ONLY", "STAT_ONLY", or "ALL"
  private static String defaultParallelism; // PARALLELISM could be either of "YES" or "NO"
  private static String defaultEdited; // EDITED could be either of "YES" or "NO"
  private static String defaultVersionFormat; // VERSION_FORMAT could be either of "no_conversion", "v7", "v8_new_function_mode", "v8_compatibility_mode", "V9_NFM", or "V9_CM"
  private static String defaultOutputDir;
  private static String defaultImportMqt; // IMPORT_MQT could be either of "YES" or "NO"
  /**
   * The per-call option fields are overwritten by each process call, which is why process is
   * synchronized.
   */
  private String scope;
  private String edited;
  private String parallelism;
  /**
   * -1 means no_conversion. For 8 and 9, convertToNFMode tells new function mode from
   * compatibility mode.
   */
  private int convertToVersion; // 7, 8, 9 or -1
  /**
   * Null when no PMR_NUMBER is passed. Otherwise it always has exactly four entries.
   */
  private String[] pmrNumber_parts = null;
  private boolean convertToNFMode = false;
  private String outputDir;
  private String importMqt;
  private String[] additionalFiles;
  private String className = this.getClass().getName();

  /**
   * Do initialization, set parameters
   */
  public boolean initialize(Properties properties) throws DSOEException {
    // Reads and checks the default options. Each one except VERSION_FORMAT is trimmed before its
    // value is checked. Returns true or throws InvalidConfigurationException.
    String methodName = "initialize";
    if(SSRoutine.isTraceEnabled()){
       SSRoutine.entryTrace(className,methodName);
    }

    synchronized (this) {
      try {
        defaultVersionFormat = (String) properties.getProperty("VERSION_FORMAT");
        // A missing key makes getProperty return null, so trim throws NullPointerException, and
        // the catch below turns that into a configuration error.
        defaultScope = ((String) properties.getProperty("SCOPE")).trim();
        defaultParallelism = ((String) properties.getProperty("PARALLELISM")).trim();
        defaultEdited = ((String) properties.getProperty("EDITED")).trim();
        defaultOutputDir = ((String) properties.getProperty("OUTPUT_DIR")).trim();
        defaultImportMqt =  ((String)properties.getProperty("IMPORT_MQT")).trim();
      } catch (RuntimeException e) {

        // Names the first option, in reading order, whose default is still null. Such a null marks
        // the key that was missing.
        String[] tokens = new String[1];
        if (defaultVersionFormat == null)
          tokens[0] = "VERSION_FORMAT";
        else if (defaultScope == null)
          tokens[0] = "SCOPE";
        else if (defaultParallelism == null)
          tokens[0] = "PARALLELISM";
        else if (defaultEdited == null)
          tokens[0] = "EDITED";
        else if (defaultOutputDir == null)
          tokens[0] = "OUTPUT_DIR";
        else if (defaultImportMqt == null)
          tokens[0] = "IMPORT_MQT";

        throw new InvalidConfigurationException(e, new OSCMessage(
            "06000001", tokens));
      }

      // VERSION_FORMAT is not trimmed here, so surrounding blanks make it fail this exact match.
      if ((!defaultVersionFormat.equals("no_conversion"))
          && (!defaultVersionFormat.equals("V9_NFM"))
          && (!defaultVersionFormat.equals("V9_CM"))
          && (!defaultVersionFormat.equals("v8_new_function_mode"))
          && (!defaultVersionFormat.equals("v8_compatibility_mode"))
          && (!defaultVersionFormat.equals("v7"))) {
        
        if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
            SSRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
        }
        String[] token = { "VERSION_FORMAT" };
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

      if ((!defaultScope.equals("DDL_ONLY")) && (!defaultScope.equals("STAT_ONLY"))
          && (!defaultScope.equals("ALL"))) {
        
        if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
            SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
        }
        String[] token = { "SCOPE" };
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

      if ((!defaultParallelism.equals("YES")) && (!defaultParallelism.equals("NO"))) {
        
        if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
            SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
        }
        String[] token = { "PARALLELISM" };
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

      if ((!defaultEdited.equals("NO")) && (!defaultEdited.equals("YES"))) {
        
        if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
            SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
        }
        String[] token = { "EDITED" };
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }
      
      if ((!defaultImportMqt.equals("NO")) && (!defaultImportMqt.equals("YES"))) {
        
        if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
            SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
        }
        String[] token = { "IMPORT_MQT" };
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

    }

    if(SSRoutine.isTraceEnabled()){
        SSRoutine.exitTrace(className,methodName);
     }

    return true;

  } 

  /**
   * Validate the options and do service SQL process
   */
  public synchronized void process(Connection connection, SQL sql, Properties parameters)
      throws DSOEException {
    String methodName = "process";
    if(SSRoutine.isTraceEnabled()){
        SSRoutine.entryTrace(className,methodName);
     }
    if (connection == null || sql == null || parameters == null) {
      
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for ServiceSQL.process()");
      }
      
      String invalidInputPara = "";
      if (connection == null)
        invalidInputPara = "Connection";
      else if (sql == null)
        invalidInputPara = " SQL";
      else if (parameters == null)
        invalidInputPara = " Properties ";

      String[] token = { invalidInputPara };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    // A statement without explain info is accepted. Only explain info that exists but is not
    // COMPLETED is rejected.
    ExplainInfoImpl explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
    if (explainInfo != null && explainInfo.getStatus() != SQLInfoStatus.COMPLETED) {
      
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
          SSRoutine.errorLogTrace(className, methodName, "Invalid ExplainInfo:The status of ExplainInfo is "
          + explainInfo.getStatus() + " instead of COMPLETED.");
      }
      String[] token = { "ExplainInfo" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }


    // An option absent from parameters falls back to its default. The value is still null if
    // initialize never ran, and the null check after it catches that.
    if (parameters.getProperty("SCOPE") == null)
      scope = defaultScope;
    else
      scope = ((String) parameters.getProperty("SCOPE")).trim();
    if (scope == null) {
      
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
          SSRoutine.errorLogTrace(className, methodName, "The option SCOPE is neither initialized nor passed in ServiceSQL.process()");
      }
      
      String[] token = { "SCOPE" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }
    
    if ((!scope.equals("DDL_ONLY")) && (!scope.equals("STAT_ONLY"))
        && (!scope.equals("ALL"))) {
      
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
      }
      String[] token = { "SCOPE" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }
    
    if(SSRoutine.isTraceEnabled()){
      SSRoutine.infoTrace(className, methodName, "-------The input option SCOPE is:" + scope + "\r\n");
    }

    if (parameters.getProperty("EDITED") == null)
      edited = defaultEdited;
    else
      edited = ((String) parameters.getProperty("EDITED")).trim();
    if (edited == null) {
      
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
        SSRoutine.errorLogTrace(className, methodName, "The option EDITED is neither initialized nor passed in ServiceSQL.process()");
      }
      
      String[] token = { "EDITED" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null,mess);
    }
    
    if ((!edited.equals("NO")) && (!edited.equals("YES"))) {
      
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
      }
      String[] token = { "EDITED" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if(SSRoutine.isTraceEnabled()){
      SSRoutine.infoTrace(className, methodName, "-------The input option EDITED is:" + edited + "\r\n");
    }
    if (parameters.getProperty("PARALLELISM") == null)
      parallelism = defaultParallelism;
    else
      parallelism = ((String) parameters.getProperty("PARALLELISM")).trim();
    if (parallelism == null) {
    
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
        SSRoutine.errorLogTrace(className, methodName, "The option PARALLELISM is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = { "PARALLELISM" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }
    if ((!parallelism.equals("YES")) && (!parallelism.equals("NO"))) {
    
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
      }
      String[] token = { "PARALLELISM" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }
    
    if(SSRoutine.isTraceEnabled()){
      SSRoutine.infoTrace(className, methodName, "-------The input option PARALLELISM is:" + parallelism + "\r\n");
    }
    String versionFormat;
    if (parameters.getProperty("VERSION_FORMAT") == null)
      versionFormat = defaultVersionFormat;
    else
      versionFormat = ((String) parameters.getProperty("VERSION_FORMAT")).trim();
    if (versionFormat == null) {
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
        SSRoutine.errorLogTrace(className, methodName, "The option VERSION_FORMAT is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = { "VERSION_FORMAT" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    
    // Maps the format to a version number and mode. For example, "V9_CM" gives version 9 with
    // convertToNFMode false.
    if (versionFormat.equals("no_conversion")){
        convertToVersion = -1;
    }
    else if (versionFormat.equals("V9_NFM")){
      convertToVersion = 9;
      convertToNFMode = true; 
    }
    else if (versionFormat.equals("V9_CM")){
      convertToVersion = 9;
      convertToNFMode = false;  
      }
    else if (versionFormat.equals("v8_new_function_mode")){
        convertToVersion = 8;
        convertToNFMode = true;
      
    }
      else if (versionFormat.equals("v8_compatibility_mode")){
        convertToVersion = 8;
        convertToNFMode = false;
        }
      else if (versionFormat.equals("v7")){
          // v7 does not assign convertToNFMode.
          convertToVersion = 7;
      }
      else {
        if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
        }
        String[] token = { "VERSION_FORMAT" };
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
    }
    if(SSRoutine.isTraceEnabled()){
      SSRoutine.infoTrace(className, methodName, "-------The input option VERSION_FORMAT is:" + convertToVersion + "\r\n");
      SSRoutine.infoTrace(className, methodName, "-------The input option NFM is:" + convertToNFMode + "\r\n");
    }
    if (parameters.getProperty("PMR_NUMBER") == null)
      pmrNumber_parts = null;
    else {
      // The blank check uses the trimmed value, but the split below uses the raw one.
      if(parameters.getProperty("PMR_NUMBER").trim().equals("")){
          if(SSRoutine.isLogEnabled()|| SSRoutine.isTraceEnabled()){
           SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PMR_NUMBER:The PMR_NUMBER is blank.");
         }
         String[] token = { "PMR_NUMBER" };
         OSCMessage mess = new OSCMessage("06000006", token);
         throw new InvalidConfigurationException(null, mess);
      }
      // String.split drops trailing empty strings, so "1-2-3-" gives three parts and gets padded.
      // Empty parts in the middle are kept: "1--3" gives three parts.
      pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-");
      if (!(pmrNumber_parts.length == 3 || pmrNumber_parts.length == 4)){
          if(SSRoutine.isLogEnabled()|| SSRoutine.isTraceEnabled()){
           SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PMR_NUMBER:The PMR_NUMBER should has 3 or 4 parts.");
         }
         String[] token = { "PMR_NUMBER" };
         OSCMessage mess = new OSCMessage("06000006", token);
         throw new InvalidConfigurationException(null, mess);
      }
      // pad a three-part number with an empty fourth part
      if(pmrNumber_parts.length == 3){
         String[] newPmrNumber = new String[4];
         newPmrNumber[0] = pmrNumber_parts[0];
         newPmrNumber[1] = pmrNumber_parts[1];
         newPmrNumber[2] = pmrNumber_parts[2];
         newPmrNumber[3] = "";
         pmrNumber_parts = newPmrNumber;
      }
      if(SSRoutine.isTraceEnabled()){
        SSRoutine.infoTrace(className, methodName, "-------The input option PMR_NUMBER is:" + pmrNumber_parts[0] + " " + pmrNumber_parts[1] + " " + pmrNumber_parts[2] + " " + pmrNumber_parts[3] + " " + "\r\n");
      }
    }

       // OUTPUT_DIR is only checked for null. Any text, including an empty one after trim, is
       // accepted.
       if(parameters.getProperty("OUTPUT_DIR") == null)
           outputDir = defaultOutputDir;
       else
         outputDir = ((String)parameters.getProperty("OUTPUT_DIR")).trim();
       if(outputDir == null){
               
               if(SSRoutine.isLogEnabled()|| SSRoutine.isTraceEnabled()){
                   SSRoutine.errorLogTrace(className, methodName, "The parameter OUTPUT_DIR is neither initialized nor passed in ServiceSQL.process()");
            }
            String[] token = { "OUTPUT_DIR" };
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null,mess);
       }

       if(SSRoutine.isTraceEnabled()){
          SSRoutine.infoTrace(className, methodName, "-------The input parameter OUTPUT_DIR is:" + outputDir + "\r\n");
       }

      if (parameters.getProperty("IMPORT_MQT") == null)
         importMqt = defaultImportMqt;
       else
         importMqt = parameters.getProperty("IMPORT_MQT").trim();
       if (importMqt == null) {
         
         if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
             SSRoutine.errorLogTrace(className, methodName, "The option IMPORT_MQT is neither initialized nor passed in ServiceSQL.process()");
         }
         String[] token = { "IMPORT_MQT" };
         OSCMessage mess = new OSCMessage("06000006", token);
         throw new InvalidConfigurationException(null,mess);
       }
       if ((!importMqt.equals("NO")) && (!importMqt.equals("YES"))) {
         
         if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
             SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
         }
         String[] token = { "IMPORT_MQT" };
         OSCMessage mess = new OSCMessage("06000006", token);
         throw new InvalidConfigurationException(null,mess);
       }

       if(SSRoutine.isTraceEnabled()){
          SSRoutine.infoTrace(className, methodName, "-------The input option IMPORT_MQT is:" + importMqt + "\r\n");
       }

    // All options have been validated before this point, so rawProcess reads the fields set above.
    ServiceSQLInfoImpl ssInfo = new ServiceSQLInfoImpl();
    ssInfo.setStatus(SQLInfoStatus.STARTED);
    ssInfo.setBeginTime(new Timestamp(new Date().getTime()));
   
    
    // If rawProcess throws, the info never reaches sql and the statement carries no ServiceSQL
    // info.
    this.rawProcess(connection, sql, parameters, false, ssInfo);
    
    ssInfo.setEndTime(new Timestamp(new Date().getTime()));
    ssInfo.setStatus(SQLInfoStatus.COMPLETED);
    
    // Attaches whatever additionalFiles holds when rawProcess returns.
    ssInfo.setAdditionalFiles(additionalFiles);
    // Added only after the status has been set to COMPLETED, so any ServiceSQL info on the
    // statement is always a finished one.
    sql.addInfo(ssInfo);
    
    if(SSRoutine.isTraceEnabled()){
        SSRoutine.exitTrace(className,methodName);
     }
  }


}
