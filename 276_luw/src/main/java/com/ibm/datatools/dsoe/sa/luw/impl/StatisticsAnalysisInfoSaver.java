/*
 * Serializes a StatisticsAnalysisInfo into an XML document held in a StringBuffer, built by plain
 * string appends. save runs a fixed sequence: preprocessing writes the XML declaration and opens
 * the statisticsanalysisinfo root, then the consolidated commands, the explanation, the per-table
 * statistics tree and the run options follow, and postprocessing closes the root. Every helper
 * appends to the one buffer passed down from save, so each must close its own element before
 * returning for later sections to nest correctly. Text values go through
 * XMLUtil.replaceStringToXMLString, while numbers and booleans are appended as they are.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.sa.luw.ConflictReason;
import com.ibm.datatools.dsoe.sa.luw.Explanation;
import com.ibm.datatools.dsoe.sa.luw.Recommendation;
import com.ibm.datatools.dsoe.sa.luw.RunInfo;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.sa.luw.util.TypeConstants;
import com.ibm.datatools.dsoe.sa.luw.util.XMLUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

/**
 * the class StatisticsAnalysisInfoSaver responsible for saving an instance of the
 * StatisticsAnalysisInfo into the string of the xml format.
 */
public final class StatisticsAnalysisInfoSaver
{
  
  /**
   * Class name passed to every Tracer entry and exit call so trace records identify this saver.
   */
  private static String className = StatisticsAnalysisInfoSaver.class
      .getName();
  
  /**
   * All members are static and the class is final, so this private constructor keeps it from being
   * instantiated.
   */
  private StatisticsAnalysisInfoSaver()
  {
    
  }
  
  /**
   * Returns a new buffer; a null saInfo yields an empty buffer, not a document with an empty root
   * element.
   */
  public static StringBuffer save(StatisticsAnalysisInfo saInfo)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "save", null);
    
    StringBuffer xmlContent = new StringBuffer();
    
    // The order of these calls is the element order of the output, and preprocessing must come
    // first and postprocessing last because they open and close the root element that wraps
    // everything else.
    if (saInfo != null)
    {
      preprocessing(xmlContent, saInfo);
      
      processCompleteRecommendation(xmlContent,
          saInfo.getConsolidateRecommendation());
      
      processExplanation(xmlContent, saInfo);
      
      processConflicts(xmlContent, saInfo);
      
      processRunInfo(xmlContent, saInfo);
      
      postprocessing(xmlContent);
    }
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "save", null);
    return xmlContent;
  }
  
  /**
   * Writes a single self-closing runinfo element whose attributes record which checks were enabled
   * for the run; only autostats is text and so is escaped, the rest are booleans.
   */
  private static void processRunInfo(StringBuffer xmlContent,
      StatisticsAnalysisInfo saInfo)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processRunInfo", null);
    RunInfo runinfo = saInfo.getRunInfo();
    xmlContent
        .append("<runinfo " + "autostats=\""
            + XMLUtil.replaceStringToXMLString(runinfo.getAutoStats())
            + "\" ");
    // StringBuffer.append(boolean) writes lowercase true or false, so these flags appear as "true"
    // or "false".
    xmlContent.append("inconsistentcheck=\"");
    xmlContent.append(runinfo.isInconsistentCheckEnabled());
    xmlContent.append("\" ");
    xmlContent.append("newcolumngroupcheck=\"");
    xmlContent.append(runinfo.isNewColumnGroupCheckEnabled());
    xmlContent.append("\" ");
    xmlContent.append("volatiletablecheck=\"");
    xmlContent.append(runinfo.isVolatileTableCheckEnabled());
    xmlContent.append("\" ");
    xmlContent.append("xmlcheck=\"");
    xmlContent.append(runinfo.isXMLCheckEnabled());
    xmlContent.append("\" ");
    xmlContent.append("sampledetailedindexcheck=\"");
    xmlContent.append(runinfo.isSampledDetailedIndexCheckEnabled());
    xmlContent.append("\" ");
    xmlContent.append("StatsViewCheckEnabled=\"");
    xmlContent.append(runinfo.isStatsViewCheckEnabled());
    xmlContent.append("\" ");
    xmlContent.append("obsoleteStatsCheckEnabled=\"");
    xmlContent.append(runinfo.isObsoleteStatsCheckEnabled());
    // The element closes itself here, and the element that follows is closed by postprocessing.
    xmlContent.append("\"/>\n");
    
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processRunInfo", null);
  }
  
  /**
   * Writes the XML declaration and the opening root tag, leaving it open with ">" so later
   * sections become its children.
   */
  private static void preprocessing(StringBuffer xmlContent,
      StatisticsAnalysisInfo saInfo)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "preprocessing", null);
    
    xmlContent.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    xmlContent.append("<statisticsanalysisinfo appname=\"Statistics Advisor\" ");
    xmlContent.append("version=\"3.0\" db2platform=\"db2luw\" ");
    // The time, status and priority values are concatenated without escaping, so a null from any
    // getter shows up as the text null in its attribute.
    xmlContent.append("begintime=\"" + saInfo.getBeginTime() + "\" ");
    xmlContent.append("endtime=\"" + saInfo.getEndTime() + "\" ");
    xmlContent.append("status=\"" + saInfo.getStatus() + "\" ");
    xmlContent.append("healthstatus=\"" + saInfo.getHealthStatus() + "\" ");
    // Unlike the other boolean attributes in this document, this one is written in uppercase, TRUE
    // or FALSE, so readers comparing values must match case accordingly.
    String isObsoleteRuleUsingIUDText = saInfo.isObsoleteRuleUsingIUD() ? "TRUE"
        : "FALSE";
    xmlContent.append("isObsoleteRuleUsingIUD=\"" + isObsoleteRuleUsingIUDText
        + "\" ");
    xmlContent.append("priority=\"" + saInfo.getPriority() + "\">\n");
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "preprocessing", null);
  }
  
  /**
   * Closes the root element opened by preprocessing; calling it without that earlier call leaves
   * an unmatched closing tag.
   */
  private static void postprocessing(StringBuffer xmlContent)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "postprocessing", null);
    xmlContent.append("</statisticsanalysisinfo>\n");
    
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "postprocessing", null);
  }
  
  /**
   * Emits one command element per entry of the consolidated-command map, wrapped in a
   * completerecommendation element that is written even when the map is empty.
   */
  private static void processCompleteRecommendation(
      StringBuffer xmlContent, Recommendation completeRecommendation)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processCompleteRecommendation", null);
    
    xmlContent.append("<completerecommendation>\n");
    // Output order follows the key iteration order of whatever map getConsolidatedCommands
    // returns.
    Iterator<Vector<String>> keys = completeRecommendation
        .getConsolidatedCommands().keySet().iterator();
    while (keys.hasNext())
    {
      // Each key is a two-element vector: index 0 is passed as the schema and index 1 as the table
      // name, so a key with fewer than two elements makes get throw.
      Vector<String> tablename = keys.next();
      // The map value is cast to ConsolidatedRecommendation, so any other value type in the map
      // throws ClassCastException here.
      ConsolidatedRecommendation command = (ConsolidatedRecommendation) completeRecommendation
          .getConsolidatedCommands().get(tablename);
      processRunstatsCommand(xmlContent, command, tablename.get(0),
          tablename.get(1));
    }
    xmlContent.append("</completerecommendation>\n");
    
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processCompleteRecommendation", null);
  }
  
  /**
   * Writes a command element for one table with four child elements, each carrying one form of the
   * recommended statement text.
   */
  private static void processRunstatsCommand(StringBuffer xmlContent,
      ConsolidatedRecommendation command, String schemaname, String tablename)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processRunstatsCommand", null);
    
    // Schema and table names are escaped so quotes or angle brackets in identifiers cannot end the
    // attribute early.
    xmlContent.append("<command schema=\"");
    xmlContent.append(XMLUtil.replaceStringToXMLString(schemaname));
    xmlContent.append("\"");
    xmlContent.append(" table=\"");
    xmlContent.append(XMLUtil.replaceStringToXMLString(tablename));
    xmlContent.append("\">\n");
    
    // The same four-step pattern repeats for each statement form: open the element and a CDATA
    // section, append the text, close the CDATA, close the element.
    xmlContent.append("<runcommand><![CDATA[");
    xmlContent.append(XMLUtil.replaceStringToXMLString(command
        .getRunRecommendation()));
    xmlContent.append("]]>");
    xmlContent.append("</runcommand>\n");
    
    xmlContent.append("<runandsavecommand><![CDATA[");
    xmlContent.append(XMLUtil.replaceStringToXMLString(command
        .getRunSaveRecommendation()));
    xmlContent.append("]]>");
    xmlContent.append("</runandsavecommand>\n");
    
    xmlContent.append("<savecommand><![CDATA[");
    xmlContent.append(XMLUtil.replaceStringToXMLString(command
        .getSaveRecommendation()));
    xmlContent.append("]]>");
    xmlContent.append("</savecommand>\n");
    
    xmlContent.append("<storedprofileinserver><![CDATA[");
    xmlContent.append(XMLUtil.replaceStringToXMLString(command
        .getStoredProfileInServer()));
    xmlContent.append("]]>");
    xmlContent.append("</storedprofileinserver>\n");
    
    xmlContent.append("</command>\n");
    
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processRunstatsCommand", null);
  }
  
  /**
   * Writes the explanation element, whose reoptvarsuggested attribute repeats the flag that
   * processPredicates uses to decide whether to list predicates.
   */
  private static void processExplanation(StringBuffer xmlContent,
      StatisticsAnalysisInfo sainfo)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processExplanation", null);
    
    xmlContent.append("<explanation reoptvarsuggested=\"");
    xmlContent.append(sainfo.getExplanation().isReoptVarSuggested());
    xmlContent.append("\">\n");
    processPredicates(xmlContent, sainfo.getExplanation());
    xmlContent.append("</explanation>\n");
    
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processExplanation", null);
  }
  
  /**
   * The predicatesforreoptvar element is always written; it holds predicate children only when
   * reopt is suggested, so a false flag gives an empty element even if the array has entries.
   */
  private static void processPredicates(StringBuffer xmlContent,
      Explanation explanation)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processPredicates", null);
    
    xmlContent.append("<predicatesforreoptvar>\n");
    
    if (explanation.isReoptVarSuggested())
    {
      // The array is fetched again on every iteration; with three predicates the getter runs four
      // times in total, once for the length and once per element.
      int size = explanation.getPredicatesForReoptVar().length;
      for (int i = 0; i < size; i++)
      {
        xmlContent.append("<predicate name=\"");
        xmlContent.append(XMLUtil.replaceStringToXMLString(explanation
            .getPredicatesForReoptVar()[i]));
        xmlContent.append("\"/>\n");
      }
    }
    xmlContent.append("</predicatesforreoptvar>\n");
    
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processPredicates", null);
  }
  
  /**
   * Walks the table list of the explain statement in list order, writing one table element per
   * entry inside a tables wrapper.
   */
  private static void processTables(StringBuffer xmlContent,
      CSExplainStatement csexpstmt)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processTables", null);
    
    xmlContent.append("<tables>\n");
    
    Iterator<CSTable> it = csexpstmt.getCSTableList().iterator();
    while (it.hasNext())
    {
      CSTable cstab = it.next();
      processTable(xmlContent, cstab);
    }
    xmlContent.append("</tables>\n");
    
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processTables", null);
  }
  
  /**
   * Writes one table element: identifying attributes, then a self-closing stats element, then
   * nested columns, indexes and column groups, in that order.
   */
  private static void processTable(StringBuffer xmlContent, CSTable table)
  {
    
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processTable", null);
    
    xmlContent.append("<table creator=\""
        + XMLUtil.replaceStringToXMLString(table.getSchema()) + "\" ");
    xmlContent.append("name=\""
        + XMLUtil.replaceStringToXMLString(table.getName()) + "\" ");
    // The numeric table type is turned into its name by TypeConstants before escaping, so the
    // attribute holds a readable type rather than a code.
    xmlContent
        .append("type=\""
            + XMLUtil.replaceStringToXMLString(TypeConstants
                .tableTypeToString(table.getType()))
            + "\" ");
    xmlContent.append("problematic=\"");
    xmlContent.append(table.isProblematic() + "\" ");
    xmlContent.append("indexesfoundinaccesspath=\"");
    xmlContent.append(table.isIndexesFoundInAccessPath());
    xmlContent.append("\">\n");
    xmlContent.append("<stats cardinality=\"");
    // String.valueOf is applied to the numeric statistics, while statstime is concatenated as is,
    // so a null time is written as null.
    xmlContent.append(String.valueOf(table.getCardinality()) + "\" ");
    xmlContent.append("IUDCounter=\"");
    xmlContent.append(String.valueOf(table.getIUDCounter()) + "\" ");
    xmlContent.append("statstime=\"");
    xmlContent.append(table.getStatsTime() + "\" ");
    xmlContent.append("pages=\"");
    xmlContent.append(String.valueOf(table.getPages()) + "\" ");
    xmlContent.append("missing=\"");
    xmlContent.append(table.isMissing());
    xmlContent.append("\" ");
    xmlContent.append("conflicting=\"");
    xmlContent.append(table.isConflicting());
    xmlContent.append("\" ");
    xmlContent.append("obsolete=\"");
    xmlContent.append(table.isObsolete());
    xmlContent.append("\" ");
    // Only tables whose type equals TableType.VIEW get the extra flag from
    // isSVStatsOlderThanBaseTableStats; for any other type the attribute is left out entirely.
    if (table.getType() == TableType.VIEW)
    {
      xmlContent.append("Statistical View Statistics is Older Than Base Table Statistics=\"");
      xmlContent.append(table.isSVStatsOlderThanBaseTableStats());
      xmlContent.append("\" ");
    }
    xmlContent.append("norow=\"");
    xmlContent.append(table.isRecommendNoRow());
    // The stats element closes itself so that the column, index and column-group sections that
    // follow are siblings of it inside the table element.
    xmlContent.append("\"/>\n");
    processColumns(xmlContent, table.getCSColumnList());
    processIndexes(xmlContent, table.getIndexes());
    processColgroups(xmlContent, table.getColgroups());
    xmlContent.append("</table>\n");
    
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processTable", null);
  }
  
  /**
   * Writes a columns wrapper and delegates each column in list order; an empty list still yields
   * the wrapper with no children.
   */
  private static void processColumns(StringBuffer xmlContent,
      LinkedList<CSColumn> columnList)
  {
    xmlContent.append("<columns>\n");
    Iterator<CSColumn> it = columnList.iterator();
    while (it.hasNext())
    {
      CSColumn cscolumn = it.next();
      processColumn(xmlContent, cscolumn);
    }
    xmlContent.append("</columns>\n");
  }
  
  /**
   * Writes a column element with its statistics flags, then one conflict child per entry of the
   * column's conflict list.
   */
  private static void processColumn(StringBuffer xmlContent, CSColumn cscol)
  {
    
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processIndex", null);
    
    xmlContent.append("<column name=\""
        + XMLUtil.replaceStringToXMLString(cscol.getColname()) + "\" ");
    xmlContent.append("problematic=\"");
    xmlContent.append(cscol.isProblematic() + "\" ");
    xmlContent.append("cardinality=\"");
    xmlContent.append(String.valueOf(cscol.getCardinality()) + "\" ");
    xmlContent.append("pointskewreason=\"");
    // Skew reasons go through String.valueOf, so whatever value the getters return is written in
    // its string form rather than being escaped.
    xmlContent.append(String.valueOf(cscol.getPointSkewReason()) + "\" ");
    xmlContent.append("rangeskewreason=\"");
    xmlContent.append(String.valueOf(cscol.getRangeSkewReason()) + "\" ");
    xmlContent.append("conflicting=\"");
    xmlContent.append(String.valueOf(cscol.isConflicting()) + "\" ");
    xmlContent.append("frequencystatsavailable=\"");
    xmlContent.append(String.valueOf(cscol.isFreqStatsAvailable()) + "\" ");
    xmlContent.append("hasdefault=\"");
    xmlContent.append(String.valueOf(cscol.isHasDefault()) + "\" ");
    xmlContent.append("histstatsavailable=\"");
    xmlContent.append(String.valueOf(cscol.isHistStatsAvailable()) + "\" ");
    xmlContent.append("uniformstatsrequired=\"");
    xmlContent.append(String.valueOf(cscol.isUniformStatsRequired()) + "\" ");
    xmlContent.append("frequencystatsconflicting=\"");
    xmlContent.append(String.valueOf(cscol.isFreqConflicting()) + "\" ");
    xmlContent.append("quantilestatsconflicting=\"");
    xmlContent.append(String.valueOf(cscol.isHistConflicting()) + "\" ");
    xmlContent.append(">\n");
    Conflict conflict = null;
    ConflictReason reason;
    // The same conflict-writing loop appears for columns, indexes and column groups; changes to
    // the conflict format must be made in all three places to keep the output consistent.
    for (Iterator<Conflict> it = cscol.getConflictList().iterator(); it
        .hasNext();)
    {
      conflict = it.next();
      reason = conflict.getReason();
      
      xmlContent.append("<conflict reason=\"");
      // A null reason is written as the literal text null, because concatenating a null reference
      // with a string produces "null"; a present reason is converted with toString and escaped.
      if (reason != null)
        xmlContent.append(XMLUtil
            .replaceStringToXMLString(reason.toString())
            + "\" ");
      else
        xmlContent.append(null + "\" ");
      xmlContent.append(">\n");
      String[] details = conflict.getDetails();
      // A null details array writes the conflict with no detail children, the same as an empty
      // array.
      if (details != null)
      {
        for (int i = 0; i < details.length; i++)
        {
          String detail = details[i];
          processConflictDetail(xmlContent, detail);
        }
      }
      xmlContent.append("</conflict>\n");
      
    }
    xmlContent.append("</column>\n");
    
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processIndex", null);
  }
  
  /**
   * Writes an indexes wrapper with one index element per list entry, kept in list order.
   */
  private static void processIndexes(StringBuffer xmlContent,
      LinkedList<CSIndex> indexes)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processIndexes", null);
    
    xmlContent.append("<indexes>\n");
    Iterator<CSIndex> it = indexes.iterator();
    while (it.hasNext())
    {
      CSIndex csindex = it.next();
      processIndex(xmlContent, csindex);
    }
    xmlContent.append("</indexes>\n");
    
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processIndexes", null);
  }
  
  /**
   * Writes one index element whose attributes cover its key cardinalities, clustering statistics
   * and flags, followed by its conflicts.
   */
  private static void processIndex(StringBuffer xmlContent, CSIndex index)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processIndex", null);
    
    xmlContent.append("<index creator=\""
        + XMLUtil.replaceStringToXMLString(index.getCreator()) + "\" ");
    xmlContent.append("name=\""
        + XMLUtil.replaceStringToXMLString(index.getName()) + "\" ");
    xmlContent.append("problematic=\"");
    xmlContent.append(index.isProblematic() + "\" ");
    // The key list is a string and is escaped because column names inside it may contain
    // characters special to XML.
    xmlContent.append("keys=\""
        + XMLUtil.replaceStringToXMLString(index.getKeys()) + "\" ");
    // Cardinalities for the first one to four key columns and the full key are written separately
    // so a reader can compare how selectivity grows as more key columns are added.
    xmlContent.append("firstkeycardinality=\"");
    xmlContent.append(String.valueOf(index.getFirstKeyCard()) + "\" ");
    xmlContent.append("first2keycardinality=\"");
    xmlContent.append(String.valueOf(index.getFirst2KeyCard()) + "\" ");
    xmlContent.append("first3keycardinality=\"");
    xmlContent.append(String.valueOf(index.getFirst3KeyCard()) + "\" ");
    xmlContent.append("first4keycardinality=\"");
    xmlContent.append(String.valueOf(index.getFirst4KeyCard()) + "\" ");
    xmlContent.append("fullkeycardinality=\"");
    xmlContent.append(String.valueOf(index.getFullKeyCard()) + "\" ");
    xmlContent.append("statclusterfactor=\"");
    xmlContent.append(String.valueOf(index.getClusterFactor()) + "\" ");
    xmlContent.append("statclusterratio=\"");
    xmlContent.append(String.valueOf(index.getClusterRatio()) + "\" ");
    xmlContent.append("statstime=\"");
    xmlContent.append(index.getStatsTime() + "\" ");
    xmlContent.append("missing=\"");
    xmlContent.append(index.isStatsMissing());
    xmlContent.append("\" ");
    xmlContent.append("conflicting=\"");
    xmlContent.append(index.isConflicting());
    xmlContent.append("\" ");
    xmlContent.append("colcount=\"");
    xmlContent.append(index.getColCount() + "\" ");
    // getPageFetchPairs is concatenated as is and so is not escaped, unlike the other text
    // attributes of this element.
    xmlContent.append("pagefetchpairs=\"");
    xmlContent.append(index.getPageFetchPairs() + "\" ");
    xmlContent.append("sampledetailstats=\"");
    xmlContent.append(index.isSampleDetailedStats() + "\" ");
    xmlContent.append("qualifyingColumn=\"");
    xmlContent.append(index.isQualifyingColumn() + "\" ");
    xmlContent.append("qualifyingColumnGroup=\"");
    xmlContent.append(index.isQualifyingColumnGroup() + "\" ");
    xmlContent.append("isExcludeNullKeys=\"");
    xmlContent.append(index.isExcludeNullKeys() + "\" ");
    xmlContent.append("isIdxCreatedOnColumnOrganizedTable=\"");
    xmlContent.append(index.isIdxCreatedOnColumnOrganizedTable() + "\" ");
    xmlContent.append("unique=\"");
    xmlContent.append(index.isUnique() + "\" ");
    xmlContent.append(">\n");
    
    Conflict conflict = null;
    ConflictReason reason;
    for (Iterator<Conflict> it = index.getConflictList().iterator(); it
        .hasNext();)
    {
      conflict = it.next();
      reason = conflict.getReason();
      
      xmlContent.append("<conflict reason=\"");
      if (reason != null)
        xmlContent.append(XMLUtil
            .replaceStringToXMLString(reason.toString())
            + "\" ");
      else
        xmlContent.append(null + "\" ");
      xmlContent.append(">\n");
      String[] details = conflict.getDetails();
      if (details != null)
      {
        for (int i = 0; i < details.length; i++)
        {
          String detail = details[i];
          processConflictDetail(xmlContent, detail);
        }
      }
      xmlContent.append("</conflict>\n");
    }
    xmlContent.append("</index>\n");
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processIndex", null);
  }
  
  /**
   * Writes the columngroups wrapper and one columngroup child per list entry, in list order.
   */
  private static void processColgroups(StringBuffer xmlContent,
      LinkedList<CSColGroup> colgroups)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processColgroups", null);
    xmlContent.append("<columngroups>");
    Iterator<CSColGroup> it = colgroups.iterator();
    while (it.hasNext())
    {
      CSColGroup colgroup = it.next();
      processColgroup(xmlContent, colgroup);
    }
    xmlContent.append("</columngroups>\n");
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processColgroups", null);
  }
  
  /**
   * Writes one column group: its name and problematic flag on the outer element, a self-closing
   * status element with cardinality, conflicting and qualifying, then its conflicts.
   */
  private static void processColgroup(StringBuffer xmlContent,
      CSColGroup colgroup)
  {
    
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processColgroup", null);
    
    xmlContent.append("<columngroup name=\""
        + XMLUtil.replaceStringToXMLString(colgroup.getColGroupName())
        + "\" ");
    xmlContent.append("problematic=\"");
    xmlContent.append(colgroup.isProblematic());
    xmlContent.append("\">\n");
    xmlContent.append("<status cardinality=\"");
    xmlContent.append(String.valueOf(colgroup.getCardinality()));
    xmlContent.append("\" ");
    xmlContent.append("conflicting=\"");
    xmlContent.append(colgroup.isConflicting());
    xmlContent.append("\" ");
    xmlContent.append("qualifying=\"");
    xmlContent.append(colgroup.isQualifying());
    xmlContent.append("\"/>\n");
    Conflict conflict = null;
    ConflictReason reason;
    for (Iterator<Conflict> it = colgroup.getConflictList().iterator(); it
        .hasNext();)
    {
      conflict = it.next();
      reason = conflict.getReason();
      
      xmlContent.append("<conflict reason=\"");
      if (reason != null)
        xmlContent.append(XMLUtil
            .replaceStringToXMLString(reason.toString())
            + "\" ");
      else
        xmlContent.append(null + "\" ");
      xmlContent.append(">\n");
      String[] details = conflict.getDetails();
      if (details != null)
      {
        for (int i = 0; i < details.length; i++)
        {
          String detail = details[i];
          processConflictDetail(xmlContent, detail);
        }
      }
      xmlContent.append("</conflict>\n");
    }
    
    xmlContent.append("</columngroup>\n");
    
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processColgroup", null);
  }
  
  /**
   * Table statistics come from the explain statement on the implementation class, so the argument
   * must be a StatisticsAnalysisInfoImpl or the cast throws ClassCastException.
   */
  private static void processConflicts(StringBuffer xmlContent,
      StatisticsAnalysisInfo sainfo)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processConflicts", null);
    
    processTables(xmlContent,
        ((StatisticsAnalysisInfoImpl) sainfo).getCsexpStmt());
    
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processConflicts", null);
    
  }
  
  /**
   * Writes one self-closing detail element; a null detail gives an empty text attribute instead of
   * the word null, unlike the reason attribute of a conflict.
   */
  private static void processConflictDetail(StringBuffer xmlContent,
      String detail)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "processConflictDetail", detail);
    
    xmlContent.append("<detail text=\"");
    xmlContent.append(detail == null ? "" : XMLUtil
        .replaceStringToXMLString(detail));
    xmlContent.append("\"/>\n");
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "processConflictDetail", detail);
  }
}
