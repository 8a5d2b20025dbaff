/*
 * Holds one access path analysis rule: its ID, analyzer class, explanation, severity, message ID,
 * enabled flag and supported DB2 versions. The constructor fixes all of these except the enabled
 * flag, which setEnabled can change later. getAnalyzer creates a new analyzer by reflection from
 * the string form of the analyzer class and binds it to this rule through
 * setAccessPathAnalysisRule. isSupportedDB2Version reports whether a major DB2 version appears in
 * the stored version list. The constructor, getAnalyzer, setEnabled and isSupportedDB2Version
 * write a trace exit entry when logging or tracing is enabled.
 */
package com.ibm.datatools.dsoe.apa.zos.impl;

import com.ibm.datatools.dsoe.apa.zos.APAZOSExplanation;
import com.ibm.datatools.dsoe.apa.zos.APAZOSRuleAnalyzer;
import com.ibm.datatools.dsoe.apa.zos.APAZOSRuleAnalyzerClass;
import com.ibm.datatools.dsoe.apa.zos.APAZOSSupportedDB2Version;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisRule;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisRuleID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.apa.zos.util.APAZOSTraceLogger;

public class AccessPathZOSAnalysisRuleImpl implements AccessPathZOSAnalysisRule
{
  private AccessPathZOSAnalysisRuleID ruleID;

  private APAZOSRuleAnalyzerClass analyzerClass;

  private APAZOSExplanation warningExplanation;

  private AccessPathZOSWarningSeverity warningSeverity;

  private AccessPathZOSAnalysisMessageID warningMessageID;

  /**
   * Defaults to true, but the constructor always overwrites it, and setEnabled is the only later
   * way to change it.
   */
  private boolean isEnable = true;

  private APAZOSSupportedDB2Version[] supportedDB2Versions;

  private static final String CLASS_NAME = AccessPathZOSAnalysisRuleImpl.class.getName();

  public AccessPathZOSAnalysisRuleImpl(APAZOSRuleAnalyzerClass analyzer,
      APAZOSExplanation explanation, boolean enable, AccessPathZOSAnalysisRuleID ruleid,
      AccessPathZOSWarningSeverity severity, AccessPathZOSAnalysisMessageID messageID,
      APAZOSSupportedDB2Version[] versions)
  {
    final String METHOD_NAME = "AccessPathAnalysisRuleImpl(APARuleAnalyzerClass,APAExplanation,boolean,AccessPathAnalysisRuleID,AccessPathWarningSeverity,AccessPathAnalysisMessageID,APASupportedDB2Version[])";

    analyzerClass = analyzer;
    warningExplanation = explanation;
    isEnable = enable;
    ruleID = ruleid;
    warningSeverity = severity;
    warningMessageID = messageID;
    // Copies the caller's array element by element, so later changes to that array do not alter
    // this rule; the version objects themselves are shared, and a null array throws
    // NullPointerException here.
    int len = versions.length;
    supportedDB2Versions = new APAZOSSupportedDB2Version[len];
    for (int i = 0; i < len; i++)
      supportedDB2Versions[i] = versions[i];

    // The trace text is built on every construction, even when logging is off, and each toString
    // call below throws NullPointerException if the rule ID, analyzer class, explanation or
    // severity is null.
    StringBuffer sb = new StringBuffer();
    sb.append("Access Path Analysis rule is created successfully with rule ID: ");
    sb.append(ruleID.toString());
    sb.append(", analyzer class: ");
    sb.append(analyzerClass.toString());
    sb.append(", explanation: ");
    sb.append(explanation.toString());
    sb.append(", warning severity: ");
    sb.append(warningSeverity.toString());
    sb.append(", warning message ID: ");
    // The message ID is appended as an object rather than through toString, so a null message ID
    // prints as null instead of failing.
    sb.append(messageID);
    sb.append(", enable: ");
    sb.append(Boolean.toString(isEnable));
    String msg = sb.toString();
    if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
      APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, msg);

  }

  public AccessPathZOSAnalysisRuleID getID()
  {
    return this.ruleID;
  }

  public APAZOSRuleAnalyzer getAnalyzer() throws InstantiationException, IllegalAccessException,
      ClassNotFoundException
  {
    final String METHOD_NAME = "getAnalyzer()";

    // Create the instance of rule analyzer via implementation class
    APAZOSRuleAnalyzer analyzer = (APAZOSRuleAnalyzer) Class.forName(analyzerClass.toString())
        .newInstance();
    // Binds the new analyzer back to this rule; every call creates and returns a separate analyzer
    // instance.
    analyzer.setAccessPathAnalysisRule(this);
    if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
      APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
          "Analyzer instance is created successfully by implementation class "
              + analyzerClass.toString());
    return analyzer;
  }

  public APAZOSExplanation getExplanation()
  {
    return this.warningExplanation;
  }

  public AccessPathZOSWarningSeverity getWarningSeverity()
  {
    return this.warningSeverity;
  }

  public AccessPathZOSAnalysisMessageID getMessageID()
  {
    return this.warningMessageID;
  }

  public boolean isEnabled()
  {
    return this.isEnable;
  }

  public void setEnabled(boolean isEnabled)
  {
    final String METHOD_NAME = "setEnabled(boolean)";

    this.isEnable = isEnabled;
    if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
      APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Status of rule " + this.ruleID.toString()
          + " is set to " + Boolean.toString(isEnable));
  }

  public boolean isSupportedDB2Version(int majorVer)
  {
    final String METHOD_NAME = "isSupportedDB2Version(int)";

    // Compares major versions only and stops at the first match: for a list whose entries have
    // majors 9 and 10, an input of 10 returns true and 8 returns false, and an empty list always
    // returns false.
    int len = supportedDB2Versions.length;
    for (int i = 0; i < len; i++)
    {
      if (supportedDB2Versions[i].getMajorVersion() == majorVer)
      {
        if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
          APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Supported DB2 version: "
              + supportedDB2Versions[i].toString());
        return true;
      }
    }
    if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled())
      APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Not supported DB2 version: V"
          + majorVer);
    return false;
  }

  public APAZOSSupportedDB2Version[] getSupportedDB2Versions()
  {
    // Returns the array held by the rule rather than a copy, so any element a caller replaces
    // changes what isSupportedDB2Version later reports.
    return this.supportedDB2Versions;
  }

}
