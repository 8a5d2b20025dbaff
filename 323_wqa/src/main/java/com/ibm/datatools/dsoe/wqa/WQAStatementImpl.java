/*
 * Holds one analysed SQL statement of a workload: its id, status, text, qualifier, query rewrite
 * analysis and annotation. getWarnings filters the warnings held in the analysis info by rule type
 * and severity, and getNumberOfWarnings counts that filtered set. toXMLString writes the scalar
 * fields as attributes and nests the analysis XML inside the element. release resets the fields
 * and disposes the held analysis and annotation objects. The analysis info may come from the
 * factory in the default constructor, from the full constructor or from the setter, and filtering
 * and XML output both read whatever is held at call time.
 */
package com.ibm.datatools.dsoe.wqa;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSRuleType;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;
import com.ibm.datatools.dsoe.wqa.util.WQAConstant;
import com.ibm.datatools.dsoe.wqa.util.WQAObjectFactory;
import com.ibm.datatools.dsoe.wqa.util.XMLUtil;

import java.io.BufferedReader;

/**
 * A implementation of the WQAStatement interface.
 * 
 * 
 */
public class WQAStatementImpl implements WQAStatement {

  /**
   * Class name passed to the trace calls as the logging source.
   */
  private static final String className = WQAStatementImpl.class.getName();
  private int statementId;

  private QueryRewriteZOSAnalysisInfo queryRewriteAnalysisInfo;
  private String text;
  private String qualifier;
  private short status;
  private AnnotateInfo annotateInfo;

  /**
   * Starts with statement id -99, status -1 and null text and qualifier. It also asks the factory
   * for an analysis info, so getWarnings has an object to query before any setter runs. The
   * annotation stays null until setAnnotateInfo is called.
   */
  public WQAStatementImpl() {
    statementId = -99;
    qualifier = null;
    // The factory result is cast to the implementation class, so an object of any other type fails
    // here with ClassCastException.
    queryRewriteAnalysisInfo = (QueryRewriteZOSAnalysisInfoImpl) WQAObjectFactory
        .generate(QueryRewriteZOSAnalysisInfoImpl.class.getName());
    text = null;
    status = -1;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wqa.WQAStatement#getText()
   * 
   * 
   */
  public String getText() {
    return text;

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wqa.WQAStatement#getQualifier()
   * 
   * 
   */
  public String getQualifier() {

    return qualifier;

  }


  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wqa.WQAStatement#getNumberOfWarnings(com.ibm.datatools.dsoe.qa.zos.
   * QueryRewriteZOSRuleType, com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity)
   * 
   * 
   */
  public short getNumberOfWarnings(QueryRewriteZOSRuleType rule, QueryRewriteZOSWarningSeverity severity) {

    // The count is the size of the filtered set from getWarnings, cast to short; a null set counts
    // as 0.
    QueryRewriteZOSWarnings qrw = getWarnings(rule, severity);
    if (qrw == null)
      return 0;
    return (short) qrw.size();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wqa.WQAStatement#getWarnings(com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSRuleType
   * , com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity)
   * 
   * 
   */
  public QueryRewriteZOSWarnings getWarnings(QueryRewriteZOSRuleType rule, QueryRewriteZOSWarningSeverity severity) {

    String methodName = "getWarnings(QRRuleLevel rule, QRWarningSeverity severity, QRRecommendationConfidence confidence,QRRecommendationType recommendation)";
    WQAConstant.entryLogTrace(className, methodName, "Start getting filtered warnings");

    // A fresh result set is created first, so both early exits below return an empty set rather
    // than null.
    QueryRewriteZOSWarningsImpl filteredWarnings = (QueryRewriteZOSWarningsImpl) WQAObjectFactory
        .generate(QueryRewriteZOSWarningsImpl.class.getName());
    if (queryRewriteAnalysisInfo == null) {
      WQAConstant.exitLogTrace(className, methodName, "Failed to get the filtered warnings because queryRewriteAnalysisInfo is null.");
      return filteredWarnings;
    }
    QueryRewriteZOSWarnings qrws = queryRewriteAnalysisInfo.getQueryRewriteWarnings();
    if (qrws == null) {
      WQAConstant.exitLogTrace(className, methodName, "Finish getting filtered warnings.");
      return filteredWarnings;
    }
    QueryRewriteZOSWarningIterator warningIterator = qrws.iterator();
    while (warningIterator.hasNext()) {
      QueryRewriteZOSWarning warning = warningIterator.next();
      // A null rule or severity matches every warning, so getWarnings(null, null) copies all
      // warnings. For example, rule R with severity null keeps every warning of rule R whatever
      // its severity. Both types are compared by identity, not equals.
      if ((rule == null || rule == warning.getRuleType()) && (severity == null || severity == warning.getWarningSeverity()))
        filteredWarnings.add(warning);
    }
    WQAConstant.exitLogTrace(className, methodName, new StringBuilder().append("Finish getting filtered warnings: ").append(filteredWarnings.size())
        .append(" warnings with specified filter: ").append(rule).append(";").append(severity).append(";").toString());

    return filteredWarnings;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wqa.WQAStatement#getQueryRewriteAnalysisInfo()
   * 
   * 
   */
  public QueryRewriteZOSAnalysisInfo getQueryRewriteAnalysisInfo() {
    return queryRewriteAnalysisInfo;
  }

  /**
   * Constructor with parameters
   * 
   * @param stmtId
   * @param status
   * @param stmtText
   * @param qualifier
   * @param qrInfo
   */
  public WQAStatementImpl(final int stmtId, final short status, final String stmtText, final String qualifier,
      final QueryRewriteZOSAnalysisInfo qrInfo) {
    // Stores the given values as they are, with no checks. The annotation info stays null.
    this.statementId = stmtId;
    this.status = status;
    this.text = stmtText;
    this.qualifier = qualifier;
    this.queryRewriteAnalysisInfo = qrInfo;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wqa.WQAStatement#getStatementId()
   * 
   * 
   */
  public int getStatementId() {
    return statementId;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wqa.WQAStatement#getStatus()
   * 
   * 
   */
  public short getStatus() {
    return status;
  }

  /**
   * Sets qualifiers.
   * 
   * @param qualifier
   */
  public void setQualifier(String qualifier) {
    this.qualifier = qualifier;
  }

  /**
   * Sets QueryRewriteAnalysisInfo.
   * 
   * @param queryRewriteAnalysisInfo
   */
  public void setQueryRewriteAnalysisInfo(QueryRewriteZOSAnalysisInfo queryRewriteAnalysisInfo) {
    this.queryRewriteAnalysisInfo = queryRewriteAnalysisInfo;
  }

  /**
   * Sets the statement Id.
   * 
   * @param statementId
   */
  public void setStatementId(int statementId) {
    this.statementId = statementId;
  }

  /**
   * Sets status.
   * 
   * @param status
   */
  public void setStatus(short status) {
    this.status = status;
  }

  /**
   * Sets text.
   * 
   * @param text
   */
  public void setText(String text) {
    this.text = text;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wqa.WQAStatement#getAnnotateInfo()
   */
  public AnnotateInfo getAnnotateInfo() {
    return annotateInfo;
  }

  /**
   * Sets AnnotateInfo
   * 
   * @param annotateInfo
   */
  public void setAnnotateInfo(AnnotateInfo annotateInfo) {
    this.annotateInfo = annotateInfo;
  }

  /**
   * Generates a XML string representation of this Statement.
   * 
   * @return the XML string representation of this statement
   */
  public String toXMLString() throws DSOEException {
    String methodName = "toXMLString()";
    if (QRTraceLogger.isTraceEnabled())
      WQAConstant.entryLogTrace(className, methodName, "Start converting the WQAStatment to XML string.");
    // The element is opened with '>' rather than closed, because the analysis XML is nested inside
    // it. The text and the qualifier are escaped.
    StringBuffer sb = new StringBuffer("<WQAStatement ");
    sb.append("STATEMENTID='").append(statementId).append("' ");
    sb.append("QUALIFIER='").append(XMLUtil.replaceStringToXMLString(qualifier)).append("' ");
    sb.append("STATUS='").append(status).append("' ");
    sb.append("TEXT='").append(XMLUtil.replaceStringToXMLString(text)).append("'>");

    BufferedReader bp = null;
    try {
      // The analysis XML is nested only when the info and its warnings are both present; otherwise
      // the element has no child. The cast to the implementation class means another
      // implementation raises ClassCastException, which the catch below wraps.
      if (queryRewriteAnalysisInfo != null && queryRewriteAnalysisInfo.getQueryRewriteWarnings() != null)
        sb.append(((QueryRewriteZOSAnalysisInfoImpl) queryRewriteAnalysisInfo).toXMLString());
    } catch (Exception e) {
      if (QRTraceLogger.isTraceEnabled())
        WQAConstant.exceptionTraceOnly(e, className, methodName, "Fail to generate xml string for  queryRewriteAnalysisInfo. Exception occurred.");

      // Any failure, checked or unchecked, is rethrown as DSOEException with message code 25999999
      // after an optional trace.
      throw new DSOEException(e, new OSCMessage("25999999"));
    } finally {
      try {
        bp.close();
      } catch (Exception e) {

      }
    }

    // Closes the element opened with '>' above, after any nested analysis XML.
    sb.append("</WQAStatement>");
    if (QRTraceLogger.isTraceEnabled())
      WQAConstant.exitLogTrace(className, methodName, "Finish converting the WQAStatment to XML string.");
    return sb.toString();
  }

  /**
   * realease the resource
   * 
   * 
   */
  public void release() {
    qualifier = null;
    text = null;
    // Id and status are reset to -1, which differs from the -99 id the default constructor uses.
    statementId = -1;
    status = -1;
    if (annotateInfo != null) {
      try {
        // A failing dispose is swallowed, so the analysis info below is still disposed and release
        // never throws DSOEException.
        annotateInfo.dispose();
      } catch (DSOEException e) {
        // ignore the error
      }
    }
    if (queryRewriteAnalysisInfo != null) {
      try {
        queryRewriteAnalysisInfo.dispose();
      } catch (DSOEException e) {
        // ignore the error
      }
    }
  }
}
