/*
 * Builds a StatisticsAnalysisInfoImpl from a DOM tree by walking it top-down, with one private
 * visit method for each element kind. load first creates the result with an empty
 * CSExplainStatement and RunInfoImpl, so callers get a usable object even when the document is
 * null or sections are missing. The visitors then fill those shared objects, and the
 * recommendation and explanation objects the result already holds, as matching child elements are
 * met in document order. Text attributes are usually unescaped through XMLUtil, and the rest are
 * converted with the standard valueOf parsers. Any IllegalArgumentException raised during the walk
 * reaches the caller of load as InvalidSAXMLContentException.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.sa.luw.ConflictReason;
import com.ibm.datatools.dsoe.sa.luw.exception.InvalidSAXMLContentException;
import com.ibm.datatools.dsoe.sa.luw.util.TypeConstants;
import com.ibm.datatools.dsoe.sa.luw.util.XMLUtil;

import java.sql.Timestamp;
import java.util.LinkedList;
import java.util.Vector;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Loader class to create a {@link StatisticsAnalysisInfoImpl} object from XML document
 */
public final class StatisticsAnalysisInfoLoader
{
  /**
   * Class name passed as the trace source to every Tracer entry, exit and exception call in this
   * class.
   */
  private static String className = StatisticsAnalysisInfoLoader.class.getName();

  /**
   * Parse the parameter XML Document to construct an instance of
   * {@link StatisticsAnalysisInfoImpl} and load it with data
   * 
   * @param document
   *          the {@link Document}
   * @return {@link StatisticsAnalysisInfoImpl}
   * @throws InvalidSAXMLContentException
   */
  public static StatisticsAnalysisInfoImpl load(Document document)
    throws InvalidSAXMLContentException
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "load", null);

    StatisticsAnalysisInfoImpl saInfo = new StatisticsAnalysisInfoImpl();

    // Initialize the CS Explain Statement in StatisticsAnalysisInfoImpl - in case empty tables
    // exist
    CSExplainStatement csexp = new CSExplainStatement();
    // The visitors fetch this statement and the run info back from saInfo, so both must be set
    // before visitDocument runs.
    saInfo.setCsexpStmt(csexp);

    // Initialize the RunInfo in StatisticsAnalysisInfoImpl - in case no runinfo exist
    RunInfoImpl runinfo = new RunInfoImpl();
    saInfo.setRunInfo(runinfo);
    // A null document is not an error: the caller still receives the object with its empty
    // statement and run info and no other data.
    if (document != null)
    {
      try
      {
        // Catching here covers parse failures anywhere in the tree. NumberFormatException from
        // Double, Integer and Long valueOf is a subclass of IllegalArgumentException, and
        // Timestamp.valueOf throws IllegalArgumentException for text that is not in its escape
        // format.
        visitDocument(document, saInfo);
      }
      catch (IllegalArgumentException e)
      {
        if (Tracer.isEnabled())
          Tracer.exception(7, className, "load", e);
        // The original exception is kept as the cause, so the failing attribute's parser message
        // is not lost.
        throw new InvalidSAXMLContentException(e);
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "load", null);

    return saInfo;
  }

  /**
   * Only a root element named statisticsanalysisinfo is read. Any other root is ignored without
   * error, which leaves saInfo as load set it up.
   */
  private static void visitDocument(Document document, StatisticsAnalysisInfoImpl saInfo)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitDocument", null);

    Element element = document.getDocumentElement();
    if (element != null)
    {
      if (element.getTagName().equals("statisticsanalysisinfo"))
      {
        visitElementSAInfo(element, saInfo);
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitDocument", null);
  }

  /**
   * Reads the root's attributes into saInfo, then dispatches each direct child element by tag
   * name. Unknown tags and non-element children such as whitespace text are skipped. A repeated
   * tag is visited again and writes into the same target objects.
   */
  private static void visitElementSAInfo(Element element, StatisticsAnalysisInfoImpl saInfo)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementSAInfo", null);

    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("begintime"))
      { // getting begintime
        // The literal text null marks an absent time, and in that case the setter is skipped. Any
        // other text must follow the yyyy-mm-dd hh:mm:ss[.fffffffff] form, for example 2020-01-31
        // 10:15:00.0, or Timestamp.valueOf throws.
        if (!attr.getValue().equals("null"))
        {
          Timestamp beginTime = Timestamp.valueOf(attr.getValue());
          saInfo.setBeginTime(beginTime);
        }
      }
      else if (attr.getName().equals("endtime"))
      { // getting endtime
        // Same null marker and timestamp format as begintime.
        if (!attr.getValue().equals("null"))
        {
          Timestamp endTime = Timestamp.valueOf(attr.getValue());
          saInfo.setEndTime(endTime);
        }
      }
      else if (attr.getName().equals("status"))
      { // getting status
        String status = attr.getValue();
        // Compares the text with each status constant's toString form. A value that matches none
        // of the four leaves the status unchanged.
        if (status.equals(SQLInfoStatus.STARTED.toString()))
        {
          saInfo.setStatus(SQLInfoStatus.STARTED);
        }
        else if (status.equals(SQLInfoStatus.CANCELING.toString()))
        {
          saInfo.setStatus(SQLInfoStatus.CANCELING);
        }
        else if (status.equals(SQLInfoStatus.CANCELLED.toString()))
        {
          saInfo.setStatus(SQLInfoStatus.CANCELLED);
        }
        else if (status.equals(SQLInfoStatus.COMPLETED.toString()))
        {
          saInfo.setStatus(SQLInfoStatus.COMPLETED);
        }
      }
      else if (attr.getName().equals("isObsoleteRuleUsingIUD"))
      {
        String isObsoleteRuleUsingIUD_str = attr.getValue();
        // Only the exact uppercase text TRUE sets the flag. Unlike the Boolean.valueOf parsing
        // used elsewhere, true or True gives false here.
        if (isObsoleteRuleUsingIUD_str.equals("TRUE"))
          saInfo.setObsoleteRuleUsingIUD(true);
        else
          saInfo.setObsoleteRuleUsingIUD(false);
      }
    }

    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("completerecommendation"))
          {
            visitElementCompleteRecommendation(nodeElement, saInfo);
          }
          else if (nodeElement.getTagName().equals("explanation"))
          {
            visitElementExplanation(nodeElement, saInfo);
          }
          else if (nodeElement.getTagName().equals("tables"))
          {
            visitElementTables(nodeElement, saInfo);
          }
          else if (nodeElement.getTagName().equals("runinfo"))
          {
            visitElementRunInfo(nodeElement, saInfo);
          }
          break;
        default:
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementSAInfo", null);
  }

  /**
   * Fills the run info object held by saInfo, which load set to a fresh RunInfoImpl before the
   * walk. Each check flag uses Boolean.valueOf, which gives true only for true in any letter case
   * and false for any other text, so a missing or misspelled value silently reads as false.
   */
  private static void visitElementRunInfo(Element element, StatisticsAnalysisInfoImpl saInfo)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementTableStatus", null);

    RunInfoImpl runinfo = (RunInfoImpl) saInfo.getRunInfo();
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("autostats"))
      {
        // autostats is kept as unescaped text rather than parsed into a flag.
        runinfo.setAutoStats(XMLUtil.replaceXMLStringToString(attr.getValue()));
      }
      else if (attr.getName().equals("inconsistentcheck"))
      {
        runinfo.setInconsistentCheckEnabled(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("newcolumngroupcheck"))
      {
        runinfo.setNewColumnGroupCheckEnabled(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("volatiletablecheck"))
      {
        runinfo.setVolatileTableCheckEnabled(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("xmlcheck"))
      {
        runinfo.setXmlCheckEnabled(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("sampledetailedindexcheck"))
      {
        runinfo.setSampledDetailedIndexCheckEnabled(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("StatsViewCheckEnabled"))
      {
        runinfo.setStatsViewCheckEnabled(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("obsoleteStatsCheckEnabled"))
      {
        runinfo.setObsoleteStatsCheckEnabled(Boolean.valueOf(attr.getValue()));
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementTableStatus", null);
  }

  /**
   * Every command child is added to the recommendation object saInfo already holds. No new
   * recommendation is created here, so commands from repeated completerecommendation elements
   * build up on that one object.
   */
  private static void visitElementCompleteRecommendation(Element element,
      StatisticsAnalysisInfoImpl saInfo)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementCompleteRecommendation", null);

    RecommendationImpl completeRecommendation = (RecommendationImpl) saInfo
        .getConsolidateRecommendation();
    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("command"))
            visitElementCommand(nodeElement, completeRecommendation);
          break;
        default:
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementCompleteRecommendation", null);
  }

  /**
   * Builds one ConsolidatedRecommendation from the command's text children and files it under a
   * key made from the command's schema and table attributes.
   */
  private static void visitElementCommand(Element element, RecommendationImpl recommendation)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementCommand", null);

    String schemaname = "";
    String tablename = "";
    ConsolidatedRecommendation conrec = new ConsolidatedRecommendation();
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("schema"))
      {
        // Schema and table are checked with two separate ifs. An attribute can match only one of
        // them, so the result is the same as with an else.
        schemaname = XMLUtil.replaceXMLStringToString(attr.getValue());
      }
      if (attr.getName().equals("table"))
      {
        tablename = XMLUtil.replaceXMLStringToString(attr.getValue());
      }
    }
    NodeList nodes = element.getChildNodes();

    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("runcommand"))
          {
            // The element text is read with XMLUtil.getText and then unescaped. A later element
            // with the same tag replaces the earlier text on this recommendation.
            conrec.setRunRecommendation(XMLUtil.replaceXMLStringToString(XMLUtil
                .getText(nodeElement)));
          }
          else if (nodeElement.getTagName().equals("savecommand"))
          {
            conrec.setSaveRecommendation(XMLUtil.replaceXMLStringToString(XMLUtil
                .getText(nodeElement)));
          }
          else if (nodeElement.getTagName().equals("runandsavecommand"))
          {
            conrec.setRunSaveRecommendation(XMLUtil.replaceXMLStringToString(XMLUtil
                .getText(nodeElement)));
          }
          else if (nodeElement.getTagName().equals("storedprofileinserver"))
          {
            conrec.setStoredProfileInServer(XMLUtil.replaceXMLStringToString(XMLUtil
                .getText(nodeElement)));
          }
          break;
        default:
      }
      // The key is a Vector holding the schema first and the table name second. Vector equality
      // compares elements in order, so any lookup must build a vector with the same two strings in
      // the same order.
      Vector<String> hashkey = new Vector<String>();
      hashkey.add(schemaname);
      hashkey.add(tablename);
      recommendation.addToconsolidatedCommandsHash(hashkey, conrec);
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementCommand", null);
  }

  /**
   * Sets the re-optimization flag and the predicate list on the explanation object that saInfo
   * already holds.
   */
  private static void visitElementExplanation(Element element, StatisticsAnalysisInfoImpl saInfo)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementExplanation", null);

    ExplanationImpl explanation = (ExplanationImpl) saInfo.getExplanation();

    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("reoptvarsuggested"))
      { // getting reoptvarsuggested
        // Boolean.valueOf treats any text other than true, in any case, as false.
        explanation.setReoptVarSuggested(Boolean.valueOf(attr.getValue()));
      }
    }
    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("predicatesforreoptvar"))
          { // call method to analysis predicate child
            visitElementPredicates(nodeElement, explanation);
          }
          break;
        default:
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementExplanation", null);
  }

  /**
   * Walks the children twice. The first pass counts predicate elements so that the array can be
   * sized exactly, and the second pass fills it in document order. For example, children text,
   * predicate, text, predicate, comment give a count of 2 and an array of two names. With no
   * predicate child, an array of length zero is passed on rather than null.
   */
  private static void visitElementPredicates(Element element, ExplanationImpl explanation)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementPredicates", null);

    NodeList nodes = element.getChildNodes();
    int count = 0;

    for (int i = 0; i < nodes.getLength(); i++)
    { // count to get number of nodes that are predicate
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("predicate"))
          {
            count++;
          }
          break;
        default:
      }
    }

    // construct a String array to hold predicates
    String[] predicates = new String[count];
    int j = 0;
    for (int i = 0; i < nodes.getLength(); i++)
    { // get predicate from every node
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("predicate"))
          {
            // j stays below count because both passes test the same node list with the same
            // condition.
            predicates[j] = visitElementPredicate(nodeElement);
            j++;
          }
          break;
        default:
      }
    }
    explanation.setPredicatesForReoptVar(predicates);

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementPredicates", null);
  }

  // get a predicate
  private static String visitElementPredicate(Element element)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementPredicate", null);

    // Returns the unescaped value of the first attribute named name, or null when there is none.
    // That null is stored in the predicates array as it is.
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("name"))
      { // getting predicate name
        // The exit trace is written here as well because this early return skips the trace at the
        // end of the method.
        if (Tracer.isEnabled())
          Tracer.exit(7, className, "visitElementPredicate", null);
        return XMLUtil.replaceXMLStringToString(attr.getValue());
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementPredicate", null);
    return null;
  }

  /**
   * Each table child becomes a new CSTable that is passed to addToCSTableList of the statement
   * load created. Other child tags are ignored.
   */
  private static void visitElementTables(Element element, StatisticsAnalysisInfoImpl sainfo)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementTables", null);

    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("table"))
          {
            visitElementTable(nodeElement, sainfo.getCsexpStmt());
          }
          break;
        default:
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementTables", null);
  }

  /**
   * Fills a new CSTable from its attributes and from its stats, columns, indexes and columngroups
   * children, and only then adds it to the statement. The child tags are tested with independent
   * ifs, but a tag can match at most one of them.
   */
  private static void visitElementTable(Element element, CSExplainStatement csexp)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementTable", null);

    CSTable table = new CSTable();

    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("creator"))
      {
        table.setSchema(XMLUtil.replaceXMLStringToString(attr.getValue()));
      }
      else if (attr.getName().equals("name"))
      {
        table.setName(XMLUtil.replaceXMLStringToString(attr.getValue()));
      }
      else if (attr.getName().equals("type"))
      {
        // The type text is unescaped and then mapped to a TableType constant through
        // TableType.getType.
        table.setType(TableType.getType(XMLUtil.replaceXMLStringToString(attr.getValue())));
      }
      else if (attr.getName().equals("indexesfoundinaccesspath"))
      {
        // Boolean.valueOf gives false for any text other than true in any case.
        table.setIndexesFoundInAccessPath(Boolean.valueOf(attr.getValue()));
      }
    }

    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("stats"))
          {
            visitElementTableStatus(nodeElement, table);
          }
          if (nodeElement.getTagName().equals("columns"))
          {
            visitElementColumnStatus(nodeElement, table);
          }
          if (nodeElement.getTagName().equals("indexes"))
          {
            visitElementIndexes(nodeElement, table);
          }
          if (nodeElement.getTagName().equals("columngroups"))
          {
            visitElementColgroups(nodeElement, table);
          }
          break;
        default:
      }
    }
    csexp.addToCSTableList(table);
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementTable", null);
  }

  /**
   * Passes each column child to visitElementColumn, which adds one CSColumn per child to the
   * table.
   */
  private static void visitElementColumnStatus(Element element, CSTable table)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementIndexes", null);

    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("column"))
          {
            visitElementColumn(nodeElement, table);
          }
          break;
        default:
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementIndexes", null);
  }

  private static void visitElementColumn(Element element, CSTable table)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementIndex", null);

    // A fresh CSColumn is used for each column element, so attributes from one column never carry
    // over to the next.
    CSColumn cscol = new CSColumn();

    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("name"))
      {
        cscol.setColname(attr.getValue());
      }
      else if (attr.getName().equals("cardinality"))
      {
        // Double.valueOf accepts forms such as 1500 or 1.5E3. Non-numeric text throws
        // NumberFormatException, which load reports as InvalidSAXMLContentException.
        cscol.setCardinality(Double.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("pointskewreason"))
      {
        // The skew reasons must be whole numbers. Text such as 2.0 makes Integer.valueOf throw.
        cscol.setPointSkew(Integer.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("rangeskewreason"))
      {
        cscol.setRangeSkew(Integer.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("conflicting"))
      {
        cscol.setConflicting(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("frequencystatsavailable"))
      {
        cscol.setFreqStatsAvailable(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("hasdefault"))
      {
        cscol.setHasDefault(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("histstatsavailable"))
      {
        cscol.setHistStatsAvailable(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("uniformstatsrequired"))
      {
        cscol.setUniformStatsRequired(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("frequencystatsconflicting"))
      {
        cscol.setFreqConflicting(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("quantilestatsconflicting"))
      {
        cscol.setHistConflicting(Boolean.valueOf(attr.getValue()));
      }
    }

    // child nodes may contain conflicts for columns
    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("conflict"))
          {
            visitElementConflictCol(nodeElement, cscol);
          }
          break;
        default:
      }
    }
    // The column is added only after its attributes and conflicts are read.
    table.addToCSColumnList(cscol);
    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementIndex", null);
  }

  /**
   * Copies the stats element's attributes onto the table. statstime uses the same null marker as
   * the root times, and IUDCounter is parsed as a long, so it accepts whole numbers only.
   */
  private static void visitElementTableStatus(Element element, CSTable table)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementTableStatus", null);

    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("cardinality"))
      {
        table.setCardinality(Double.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("statstime"))
      {
        if (!attr.getValue().equals("null"))
        {
          table.setStatsTime(Timestamp.valueOf(attr.getValue()));
        }
      }
      else if (attr.getName().equals("pages"))
      {
        // Pages are parsed as a double like cardinality, so 120 and 1.2E2 give the same value.
        table.setPages(Double.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("conflicting"))
      {
        table.setConflicting(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("obsolete"))
      {
        table.setObsolete(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("IUDCounter"))
      {
        table.setIUDCounter(Long.valueOf(attr.getValue()));
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementTableStatus", null);
  }

  /**
   * Passes each index child to visitElementIndex, which attaches one CSIndex per child to the
   * table.
   */
  private static void visitElementIndexes(Element element, CSTable table)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementIndexes", null);

    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("index"))
          {
            visitElementIndex(nodeElement, table);
          }
          break;
        default:
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementIndexes", null);
  }

  private static void visitElementIndex(Element element, CSTable table)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementIndex", null);

    // The index is linked to the table in both directions before its attributes are read. The
    // setters below act on the same object the table already holds.
    CSIndex index = new CSIndex();
    table.addIndex(index);
    index.setTable(table);

    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("creator"))
      {
        index.setCreator(XMLUtil.replaceXMLStringToString(attr.getValue()));
      }
      else if (attr.getName().equals("name"))
      {
        index.setName(XMLUtil.replaceXMLStringToString(attr.getValue()));
      }
      else if (attr.getName().equals("keys"))
      {
        index.setKeys(XMLUtil.replaceXMLStringToString(attr.getValue()));
      }
      else if (attr.getName().equals("firstkeycardinality"))
      {
        // The first-key through full-key cardinalities are parsed independently, and a missing
        // attribute leaves that value unset.
        index.setFirstKeyCard(Double.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("first2keycardinality"))
      {
        index.setFirst2KeyCard(Double.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("first3keycardinality"))
      {
        index.setFirst3KeyCard(Double.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("first4keycardinality"))
      {
        index.setFirst4KeyCard(Double.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("fullkeycardinality"))
      {
        index.setFullKeyCard(Double.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("statclusterfactor"))
      {
        index.setClusterFactor(Double.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("statclusterratio"))
      {
        index.setClusterRatio(Double.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("statstime"))
      {
        // The text null skips the setter. Other text must be a valid Timestamp escape string.
        if (!attr.getValue().equals("null"))
          index.setStatsTime(Timestamp.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("colcount"))
      {
        // colcount must be a whole number, or Integer.valueOf throws.
        index.setColCount(Integer.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("pagefetchpairs"))
      {
        // Page fetch pairs are kept as unescaped text, not parsed.
        index.setPageFetchPairs(XMLUtil.replaceXMLStringToString(attr.getValue()));
      }
      else if (attr.getName().equals("sampledetailstats"))
      {
        index.setSampleDetailedStats(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("qualifyingColumn"))
      {
        index.setQualifyingColumn(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("qualifyingColumnGroup"))
      {
        index.setQualifyingColumnGroup(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("isExcludeNullKeys"))
      {
        index.setExcludeNullKeys(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("isIdxCreatedOnColumnOrganizedTable"))
      {
        index.setIsIdxCreatedOnColumnOrganizedTable(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("unique"))
      {
        index.setUnique(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("conflicting"))
      {
        index.setConflict(Boolean.valueOf(attr.getValue()));
      }
    }

    // child nodes may contain conflicts for indexes
    NodeList nodes = element.getChildNodes();
    // Conflict children are parsed in document order and added to the index one by one.
    for (int j = 0; j < nodes.getLength(); j++)
    {
      Node node = nodes.item(j);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("conflict"))
          {
            visitElementConflictIndex(nodeElement, index);
          }
          break;
        default:
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementIndex", null);
  }

  /**
   * Attaches one parsed conflict to the index. The shared parsing lives in visitElementConflict.
   */
  private static void visitElementConflictIndex(Element element, CSIndex index)
  {
    index.addConflict(visitElementConflict(element));
  }

  /**
   * Attaches one parsed conflict to the column group.
   */
  private static void visitElementConflictColgroup(Element element, CSColGroup colgroup)
  {
    colgroup.addConflict(visitElementConflict(element));
  }

  /**
   * Attaches one parsed conflict to the column.
   */
  private static void visitElementConflictCol(Element element, CSColumn col)
  {
    col.addConflict(visitElementConflict(element));
  }

  /**
   * Builds a Conflict from an optional reason attribute and the text of each detail child. reason
   * stays null when the attribute is missing, and otherwise it is the unescaped text mapped
   * through TypeConstants.getConflictReason.
   */
  private static Conflict visitElementConflict(Element element)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementConflictDetail", null);

    LinkedList<String> details = new LinkedList<String>();

    Conflict conflict = null;
    ConflictReason reason = null;

    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("reason"))
      {
        String str = attr.getValue();
        reason = TypeConstants.getConflictReason(XMLUtil.replaceXMLStringToString(str));
      }
    }
    NodeList nodes = element.getChildNodes();
    for (int j = 0; j < nodes.getLength(); j++)
    {
      Node node = nodes.item(j);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("detail"))
          {
            // Details are gathered in a list first, because their number is not known until every
            // child has been seen.
            visitElementConflictDetail(nodeElement, details);
          }
          break;
        default:
      }
    }
    // The list is copied into a String array in the same order. For example, details a and b
    // become an array of length 2 holding a then b, and with no detail children the array has
    // length zero.
    Object[] objects = details.toArray();
    String[] strDetails = new String[objects.length];
    for (int z = 0; z < objects.length; z++)
    {
      strDetails[z] = (String) objects[z];
    }
    conflict = new Conflict(reason, strDetails);

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementConflictDetail", null);

    return conflict;
  }

  /**
   * Appends the unescaped text attribute of one detail element. A detail without that attribute
   * adds nothing, so the list can be shorter than the number of detail elements.
   */
  private static void visitElementConflictDetail(Element element, LinkedList<String> details)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementConflictDetail", null);

    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("text"))
      {
        details.add(XMLUtil.replaceXMLStringToString(attr.getValue()));
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementConflictDetail", null);
  }

  /**
   * Passes each columngroup child to visitElementColgroup, which adds one CSColGroup per child to
   * the table.
   */
  private static void visitElementColgroups(Element element, CSTable table)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementColgroups", null);

    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          if (nodeElement.getTagName().equals("columngroup"))
          {
            visitElementColgroup(nodeElement, table);
          }
          break;
        default:
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementColgroups", null);
  }

  private static void visitElementColgroup(Element element, CSTable table)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementColgroup", null);

    // The column group is added to the table before its name, status and conflicts are read. Later
    // setters act on the object the table already holds.
    CSColGroup colgroup = new CSColGroup();
    table.addColgroup(colgroup);

    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("name"))
      {
        colgroup.setColGroupName(XMLUtil.replaceXMLStringToString(attr.getValue()));
      }
    }

    // nodes may contain status or conflicts
    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          Element nodeElement = (Element) node;
          // A status child sets the group's numbers and flags, and each conflict child adds one
          // Conflict. A repeated status element overwrites the values set by the earlier one.
          if (nodeElement.getTagName().equals("status"))
          {
            visitElementColgroupStatus(nodeElement, colgroup);
          }
          else if (nodeElement.getTagName().equals("conflict"))
          {
            visitElementConflictColgroup(nodeElement, colgroup);
          }
          break;
        default:
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementColgroup", null);
  }

  /**
   * Copies cardinality as a double and the conflicting and qualifying flags with Boolean.valueOf
   * onto the column group. Attributes not listed are ignored.
   */
  private static void visitElementColgroupStatus(Element element, CSColGroup colgroup)
  {
    if (Tracer.isEnabled())
      Tracer.entry(7, className, "visitElementColgroupStatus", null);

    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr) attrs.item(i);
      if (attr.getName().equals("cardinality"))
      {
        colgroup.setCardinality(Double.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("conflicting"))
      {
        colgroup.setConflicting(Boolean.valueOf(attr.getValue()));
      }
      else if (attr.getName().equals("qualifying"))
      {
        colgroup.setQualifying(Boolean.valueOf(attr.getValue()));
      }
    }

    if (Tracer.isEnabled())
      Tracer.exit(7, className, "visitElementColgroupStatus", null);
  }
}
