/*
 * Serializes a workload AQT analysis result into one XML string: a WorkloadAQTAnalysisInfo root
 * element carrying workload-level attributes, with one Mart child per mart returned by the mart
 * advisor. toXML writes the root attributes and hands each mart to processMart. processMart emits
 * that mart's attributes, its stored mart XML wrapped in CDATA, then its Table and Statement
 * children. Begin time, end time and status must be non-null, or an OSCIOException is thrown and
 * no string is returned.
 */
package com.ibm.datatools.dsoe.waqt.impl;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.waqt.WAQTConst;
import com.ibm.datatools.dsoe.waqt.WAQTMart;
import com.ibm.datatools.dsoe.waqt.WAQTStatement;
import com.ibm.datatools.dsoe.waqt.WAQTTR;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

public class WorkloadAQTAnalysisInfoSaver
{
  /**
   * Source name passed to every trace call in both methods.
   */
  private static String CLASS_NAME = WorkloadAQTAnalysisInfoSaver.class.getName();
  
  /**
   * Prevent class instantiation via constructor
   *
   */
  private WorkloadAQTAnalysisInfoSaver()
  {}

  /**
   * Builds the document in a single buffer. If a required value is missing, that buffer is
   * abandoned and the exception carries message 24010902, with the workload name as its only
   * token.
   */
  public static String toXML(WorkloadAQTAnalysisInfoImpl waqtInfo)
      throws OSCIOException
  {
    final String METHOD_NAME = "toXML()";
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Starting to save the object into an XML file");
    }

    StringBuffer xml = new StringBuffer();
    xml.append("<WorkloadAQTAnalysisInfo ");
    xml.append("Version = \"");
    xml.append("2011-1Q");
    xml.append("\" ");
    // A null name drops the Workload attribute entirely, but the name is still used as the message
    // token in the checks below, even when it is null.
    if (waqtInfo.getWorkloadName() != null)
    {
      xml.append("Workload = \"");
      xml.append(XMLUtil.replaceStringToXMLString(waqtInfo.getWorkloadName()));
      xml.append("\" ");
    }

    // This check runs after earlier attributes were appended, but the partial buffer never leaves
    // the method because the throw ends it.
    if (waqtInfo.getBeginTS() == null)
    {
      String[] token = new String[1];
      token[0] = waqtInfo.getWorkloadName();
      OSCMessage msg = new OSCMessage("24010902", token);
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger
            .traceExit(CLASS_NAME, METHOD_NAME,
                "Cannot save XML with null begin time, throwing exception ...");
      }
      throw new OSCIOException(null, msg);
    }
    xml.append("BeginTime = \"");
    // The timestamp is written through toString, so the attribute takes whatever text form the
    // timestamp type produces.
    xml.append(waqtInfo.getBeginTS().toString());
    xml.append("\" ");
    if (waqtInfo.getEndTS() == null)
    {
      String[] token = new String[1];
      token[0] = waqtInfo.getWorkloadName();
      OSCMessage msg = new OSCMessage("24010902", token);
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger
            .traceExit(CLASS_NAME, METHOD_NAME,
                "Cannot save XML with null end time, throwing exception ...");
      }
      throw new OSCIOException(null, msg);
    }

    xml.append("EndTime = \"");
    xml.append(waqtInfo.getEndTS().toString());
    xml.append("\" ");
    if (waqtInfo.getStatus() == null)
    {
      String[] token = new String[1];
      token[0] = waqtInfo.getWorkloadName();
      OSCMessage msg = new OSCMessage("24010902", token);
      if (WIATraceLogger.isTraceEnabled())
      {
        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
            "Cannot save XML with null status, throwing exception ...");
      }
      throw new OSCIOException(null, msg);
    }

    xml.append("Status = \"");
    // Status is stored in its abbreviated form, not its full name.
    xml.append(waqtInfo.getStatus().toAbbreviation());
    xml.append("\" ");
    xml.append("SessionID = \"");
    xml.append(waqtInfo.getSessionID());
    xml.append("\" ");
    xml.append("PerformanceImprovement = \"");
    // The numeric value becomes a string first and is then passed to WAQTConst.decValueOf with 4.
    // Sizes, benefits and costs in processMart follow the same pattern.
    xml.append(WAQTConst.decValueOf(
        String.valueOf(waqtInfo.getPerformanceImprovement()), 4));
    xml.append("\" ");
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
          "save performance improvement: "
              + waqtInfo.getPerformanceImprovement());
    }
    xml.append("ReasonCode = \"");
    xml.append(waqtInfo.getReason());
    xml.append("\" ");
    // Closes the root start tag so that the Mart elements nest inside it, in the order getMarts
    // returns them.
    xml.append(">\n");

    for (WAQTMart m : waqtInfo.getMartAdvisor().getMarts())
    {
      xml.append(processMart(m));
    }

    xml.append("</WorkloadAQTAnalysisInfo>");
    System.out.println("XML: " + xml.toString());
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Finished saving the object into an XML file");
    }
    return xml.toString();
  }

  /**
   * Produces one complete Mart element, from open to close tag. toXML calls it once per mart and
   * appends the returned text directly.
   */
  private static String processMart(WAQTMart mart)
  {
    final String METHOD_NAME = "processMart";
    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Starting to process the mart object");
    }

    StringBuffer xml = new StringBuffer();
    xml.append("<Mart ");
    xml.append("Name=\"" + mart.getName() + "\" ");
    xml.append("FactTable=\"" + mart.getFactTable() + "\" ");
    xml.append("NumStatements=\"" + mart.getNumStatements() + "\" ");
    xml.append("MemorySize=\""
        + WAQTConst.decValueOf(String.valueOf(mart.getMemorySize()), 4) + "\" ");
    xml.append("Benefit=\""
        + WAQTConst.decValueOf(String.valueOf(mart.getBenefit()), 4) + "\" ");
    xml.append(">\n");

    // Wrapping the mart's own XML in CDATA keeps its markup as character data instead of letting a
    // parser read it as child elements.
    xml.append("<InputMartXML><![CDATA[");
    xml.append(mart.getMartXML());
    xml.append("]]>");
    xml.append("</InputMartXML>\n");

    // Each table becomes an empty Table element, with all its information in attributes.
    for (WAQTTR table : mart.getTableList())
    {
      xml.append("<Table ");
      xml.append("TbCreator=\"" + table.getTableSchema() + "\" ");
      xml.append("TbName=\"" + table.getTableName() + "\" ");
      xml.append("TbSize=\""
          + WAQTConst.decValueOf(String.valueOf(table.getTableSize()), 4)
          + "\" ");
      // Cardinality is written through String.valueOf alone, without the decValueOf formatting
      // used for the size.
      xml.append("Cardinality=\"" + String.valueOf(table.getTableCard())
          + "\" ");
      xml.append("isFact=\"" + table.getFactInfo() + "\">");
      xml.append("</Table>\n");
    }

    for (WAQTStatement stmt : mart.getStatementDetailsInMart())
    {
      xml.append("<Statement ");
      // The SQL text goes through XMLUtil.replaceStringToXMLString before it is placed inside the
      // quoted attribute, as the workload name is in toXML.
      xml.append("SQL=\""+XMLUtil.replaceStringToXMLString(stmt.getStatementText())+"\" ");
      xml.append("OriginalCost=\""
          + WAQTConst.decValueOf(String.valueOf(stmt.getOriginalCost()), 4)
          + "\" ");
      xml.append("NewCost=\""
          + WAQTConst.decValueOf(String.valueOf(stmt.getImprovedCost()), 4)
          + "\" ");
      xml.append("CostBenefit=\""
          + WAQTConst.decValueOf(String.valueOf(stmt.getCostBenefit()), 4)
          + "\">");
      xml.append("</Statement>\n");
    }
    // Within a Mart, the CDATA block comes first, then all tables, then all statements.
    xml.append("</Mart>\n");

    if (WIATraceLogger.isTraceEnabled())
    {
      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Finished processing the mart object");
    }
    return xml.toString();
  }

}
