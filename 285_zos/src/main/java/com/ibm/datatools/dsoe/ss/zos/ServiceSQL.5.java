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
 * Processor that resolves the service options and validates them, runs rawProcess, and then
 * attaches a ServiceSQLInfoImpl to the SQL. Each option is taken from the per-call parameters when
 * present, and otherwise from the defaults read by initialize.
 */
public class ServiceSQL implements Processor
{
  /**
   * The defaults are static, so every instance shares them, and the latest initialize call on any
   * instance sets them for all.
   */
  private static String defaultScope;
  private static String defaultEdited;
  private static String defaultParallelism;
  private static String defaultVersionFormat;
  private static String defaultOutputDir;
  private static String defaultImportMqt;
  private static String defaultUseSP = "NO";
  private String scope;
  private String edited;
  private String parallelism;
  /**
   * -1 means no conversion; otherwise it holds the target major version: 7, 8, 9 or 10.
   */
  private int convertToVersion;// represents the user input of VERSION_FORMAT
  private String[] pmrNumber_parts = null;
  private String importMqt;
  private boolean convertToNFMode = false;// represents the user input whether in NFM or CM input when converting
  private String outputDir;
  private String[] additionalFiles;
  private String className = this.getClass().getName();

  /**
   * Reads the defaults and gives absent keys a fallback; OUTPUT_DIR has none. Values are matched
   * exactly and case-sensitively. An illegal value throws InvalidConfigurationException naming
   * that option.
   */
  public boolean initialize(Properties properties) throws DSOEException
  {
    String methodName = "initialize";
    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.entryTrace(className, methodName);
    }

    synchronized (this)
    {
      try
      {
        // Unlike SCOPE and the other options, VERSION_FORMAT is not trimmed, so leading or
        // trailing spaces make it fail the check below.
        defaultVersionFormat = properties.getProperty("VERSION_FORMAT");
        if (defaultVersionFormat == null)
        {
          defaultVersionFormat = "no_conversion";
        }

        defaultScope = properties.getProperty("SCOPE");
        if (defaultScope == null)
        {
          defaultScope = "ALL";
        }
        else
        {
          defaultScope = defaultScope.trim();
        }

        defaultParallelism = properties.getProperty("PARALLELISM");
        if (defaultParallelism == null)
        {
          defaultParallelism = "NO";
        }
        else
        {
          defaultParallelism = defaultParallelism.trim();
        }

        defaultEdited = properties.getProperty("EDITED");
        if (defaultEdited == null)
        {
          defaultEdited = "YES";
        }
        else
        {
          defaultEdited = defaultEdited.trim();
        }

        // With no fallback this stays null when the key is absent, and process then insists on
        // OUTPUT_DIR being passed per call.
        defaultOutputDir = properties.getProperty("OUTPUT_DIR");
        if (defaultOutputDir != null)
        {
          defaultOutputDir = defaultOutputDir.trim();
        }

        defaultImportMqt = properties.getProperty("IMPORT_MQT");
        if (defaultImportMqt == null)
        {
          defaultImportMqt = "NO";
        }
        else
        {
          defaultImportMqt = defaultImportMqt.trim();
        }

        // SP_USED is not trimmed either, so " YES" fails the YES/NO check below.
        defaultUseSP =  properties.getProperty("SP_USED");
        if(defaultUseSP  == null)
          defaultUseSP = "NO";
      }
      catch (RuntimeException e)
      {
        // The token names the first default still null, in the order the defaults are read.
        String[] tokens = new String[1];
        if (defaultVersionFormat == null)
        {
          tokens[0] = "VERSION_FORMAT";
        }
        else if (defaultScope == null)
        {
          tokens[0] = "SCOPE";
        }
        else if (defaultParallelism == null)
        {
          tokens[0] = "PARALLELISM";
        }
        else if (defaultEdited == null)
        {
          tokens[0] = "EDITED";
        }
        else if (defaultOutputDir == null)
        {
          tokens[0] = "OUTPUT_DIR";
        }
        else if (defaultImportMqt == null)
        {
          tokens[0] = "IMPORT_MQT";
        }
        else if (defaultUseSP  == null)
          tokens[0] = "SP_USED";
        throw new InvalidConfigurationException(e, new OSCMessage(
            "06000001", tokens));
      }

      // Only no_conversion, V9_NFM, V9_CM, v8_new_function_mode, v8_compatibility_mode and v7 pass
      // here. V10_NFM and V10_CM are accepted only as per-call values in process.
      if ((!defaultVersionFormat.equals("no_conversion") && !defaultVersionFormat
          .equals("V9_NFM")))
      {
        if (!defaultVersionFormat.equals("V9_CM")
            && !defaultVersionFormat.equals("v8_new_function_mode")
            && !defaultVersionFormat.equals("v8_compatibility_mode")
            && !defaultVersionFormat.equals("v7"))
        {
          if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
          {
            SSRoutine.errorLogTrace(className, methodName,
                "Illegal input for option VERSION_FORMAT");
          }
          String[] token = new String[1];
          token[0] = "VERSION_FORMAT";
          OSCMessage mess = new OSCMessage("06000006", token);
          throw new InvalidConfigurationException(null, mess);
        }
      }

      if (!defaultScope.equals("DDL_ONLY") && !defaultScope.equals("STAT_ONLY")
          && !defaultScope.equals("ALL"))
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
        }
        String[] token = new String[1];
        token[0] = "SCOPE";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

      if (!defaultParallelism.equals("YES") && !defaultParallelism.equals("NO"))
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
        }
        String[] token = new String[1];
        token[0] = "PARALLELISM";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

      if (!defaultEdited.equals("NO") && !defaultEdited.equals("YES"))
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
        }
        String[] token = new String[1];
        token[0] = "EDITED";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

      if (!defaultImportMqt.equals("NO") && !defaultImportMqt.equals("YES"))
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
        }
        String[] token = new String[1];
        token[0] = "IMPORT_MQT";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }
      if ((!defaultUseSP.equals("YES") && !defaultUseSP.equals("NO")))
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SP_USED");
        }
        String[] token = new String[1];
        token[0] = "SP_USED";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }
    }
    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.exitTrace(className, methodName);
    }
    return true;
  }

  /**
   * Per-call options are trimmed and validated again, because they never pass through initialize.
   * The method is synchronized because the resolved options are kept in instance fields, which a
   * concurrent call on the same instance would overwrite.
   */
  public synchronized void process(Connection connection, SQL sql, Properties parameters)
      throws DSOEException
  {
    String methodName = "process";
    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.entryTrace(className, methodName);
    }

    if (connection == null || sql == null || parameters == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for ServiceSQL.process()");
      }

      String invalidInputPara = "";
      if (connection == null)
      {
        invalidInputPara = "Connection";
      }
      else if (sql == null)
      {
        invalidInputPara = " SQL";
      }
      else if (parameters == null)
      {
        invalidInputPara = " Properties ";
      }

      String[] token = new String[1];
      token[0] = invalidInputPara;
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    // A missing ExplainInfo is allowed; the call is rejected only when one is attached and its
    // status is not COMPLETED.
    ExplainInfo explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
    if (explainInfo != null
        && ((ExplainInfoImpl) explainInfo).getStatus() != SQLInfoStatus.COMPLETED)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "Invalid ExplainInfo:The status of ExplainInfo is "
                + ((ExplainInfoImpl) explainInfo).getStatus() + " instead of COMPLETED.");
      }
      String[] token = new String[1];
      token[0] = "ExplainInfo";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (parameters.getProperty("SCOPE") == null)
    {
      scope = defaultScope;
    }
    else
    {
      scope = parameters.getProperty("SCOPE").trim();
    }

    // Reached only when no SCOPE is passed and initialize has never run, so the static default is
    // still null.
    if (scope == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "The option SCOPE is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = new String[1];
      token[0] = "SCOPE";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (!scope.equals("DDL_ONLY") && !scope.equals("STAT_ONLY") && !scope.equals("ALL"))
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
      }
      String[] token = new String[1];
      token[0] = "SCOPE";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.infoTrace(className, methodName, "-------The input option SCOPE is:" + scope
          + "\r\n");
    }

    if (parameters.getProperty("EDITED") == null)
    {
      edited = defaultEdited;
    }
    else
    {
      edited = parameters.getProperty("EDITED").trim();
    }

    if (edited == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "The option EDITED is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = new String[1];
      token[0] = "EDITED";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (!edited.equals("NO") && !edited.equals("YES"))
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
      }
      String[] token = new String[1];
      token[0] = "EDITED";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.infoTrace(className, methodName, "-------The input option EDITED is:" + edited
          + "\r\n");
    }

    if (parameters.getProperty("PARALLELISM") == null)
    {
      parallelism = defaultParallelism;
    }
    else
    {
      parallelism = parameters.getProperty("PARALLELISM").trim();
    }

    if (parallelism == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "The option PARALLELISM is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = new String[1];
      token[0] = "PARALLELISM";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (!parallelism.equals("YES") && !parallelism.equals("NO"))
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
      }
      String[] token = new String[1];
      token[0] = "PARALLELISM";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.infoTrace(className, methodName,
          "-------The input option PARALLELISM is:" + parallelism + "\r\n");
    }

    String versionFormat;
    if (parameters.getProperty("VERSION_FORMAT") == null)
    {
      versionFormat = defaultVersionFormat;
    }
    else
    {
      versionFormat = parameters.getProperty("VERSION_FORMAT").trim();
    }

    if (versionFormat == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "The option VERSION_FORMAT is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = new String[1];
      token[0] = "VERSION_FORMAT";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    // Both no_conversion and v7 leave convertToNFMode unchanged, so it keeps the value from an
    // earlier call on this instance.
    if (versionFormat.equals("no_conversion"))
    {
      convertToVersion = -1;
    }
    else if (versionFormat.equals("V10_NFM"))
    {
      convertToVersion = 10;
      convertToNFMode = true;
    }
    else if (versionFormat.equals("V10_CM"))
    {
      convertToVersion = 10;
      convertToNFMode = false;
    }
    else if (versionFormat.equals("V9_NFM"))
    {
      convertToVersion = 9;
      convertToNFMode = true;
    }
    else if (versionFormat.equals("V9_CM"))
    {
      convertToVersion = 9;
      convertToNFMode = false;
    }
    else if (versionFormat.equals("v8_new_function_mode"))
    {
      convertToVersion = 8;
      convertToNFMode = true;
    }
    else if (versionFormat.equals("v8_compatibility_mode"))
    {
      convertToVersion = 8;
      convertToNFMode = false;
    }
    else if (versionFormat.equals("v7"))
    {
      convertToVersion = 7;
    }
    else
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
      }
      String[] token = new String[1];
      token[0] = "VERSION_FORMAT";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.infoTrace(className, methodName,
          "-------The input option VERSION_FORMAT is:" + convertToVersion + "\r\n");
    }

    if(SSRoutine.isTraceEnabled())
      SSRoutine.infoTrace(className, methodName, "-------The input option NFM is:" + convertToNFMode + "\r\n");

    if (parameters.getProperty("PMR_NUMBER") == null)
    {
      // Reset on every call so a PMR number from an earlier call is not reused.
      pmrNumber_parts = null;
    }
    else
    {
      // The trim is used only for the blank check. The split below works on the untrimmed value,
      // so surrounding spaces stay inside the first and last parts.
      if (parameters.getProperty("PMR_NUMBER").trim().equals(""))
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName,
              "Illegal input for option PMR_NUMBER:The PMR_NUMBER is blank.");
        }
        String[] token = new String[1];
        token[0] = "PMR_NUMBER";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }
      // For example, "12345-678-901" splits into 3 parts and is padded below to {"12345", "678",
      // "901", ""}, while "1-2-3-4-5" gives 5 parts and is rejected. String.split drops trailing
      // empty strings, so "1-2-3-" counts as 3 parts.
      pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-");
      if (pmrNumber_parts.length != 3 && pmrNumber_parts.length != 4)
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName,
              "Illegal input for option PMR_NUMBER:The PMR_NUMBER should has 3 or 4 parts.");
        }
        String[] token = new String[1];
        token[0] = "PMR_NUMBER";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }
      // Padding to a fourth part means later code can always read index 3.
      if (pmrNumber_parts.length == 3)
      {
        String[] newPmrNumber = new String[4];
        newPmrNumber[0] = pmrNumber_parts[0];
        newPmrNumber[1] = pmrNumber_parts[1];
        newPmrNumber[2] = pmrNumber_parts[2];
        newPmrNumber[3] = "";

        pmrNumber_parts = newPmrNumber;
      }
      if (SSRoutine.isTraceEnabled())
      {
        SSRoutine.infoTrace(className, methodName, "-------The input option PMR_NUMBER is:"
            + pmrNumber_parts[0] + " " + pmrNumber_parts[1] + " " + pmrNumber_parts[2] + " "
            + pmrNumber_parts[3] + " " + "\r\n");
      }
    }

    if (parameters.getProperty("OUTPUT_DIR") == null)
    {
      outputDir = defaultOutputDir;
    }
    else
    {
      // A blank per-call value becomes "" after trimming and passes the null check below.
      outputDir = parameters.getProperty("OUTPUT_DIR").trim();
    }

    if (outputDir == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "The parameter OUTPUT_DIR is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = new String[1];
      token[0] = "OUTPUT_DIR";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.infoTrace(className, methodName, "-------The input parameter OUTPUT_DIR is:"
          + outputDir + "\r\n");
    }

    if (parameters.getProperty("IMPORT_MQT") == null)
    {
      importMqt = defaultImportMqt;
    }
    else
    {
      importMqt = parameters.getProperty("IMPORT_MQT").trim();
    }

    if (importMqt == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "The option IMPORT_MQT is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = new String[1];
      token[0] = "IMPORT_MQT";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (!importMqt.equals("NO") && !importMqt.equals("YES"))
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
      }
      String[] token = new String[1];
      token[0] = "IMPORT_MQT";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.infoTrace(className, methodName, "-------The input option IMPORT_MQT is:"
          + importMqt + "\r\n");
    }

    // The status and timestamps bracket rawProcess. If rawProcess throws, the info is never added
    // to sql.
    ServiceSQLInfoImpl ssInfo = new ServiceSQLInfoImpl();
    ssInfo.setStatus(SQLInfoStatus.STARTED);
    ssInfo.setBeginTime(new Timestamp((new Date()).getTime()));

    rawProcess(connection, sql, parameters, false, ssInfo);

    ssInfo.setEndTime(new Timestamp((new Date()).getTime()));
    ssInfo.setStatus(SQLInfoStatus.COMPLETED);
    // additionalFiles is whatever the instance field holds at this point; it is null unless
    // something has set it.
    ssInfo.setAdditionalFiles(additionalFiles);
    sql.addInfo(ssInfo);

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.exitTrace(className, methodName);
    }
  }

}
