/*
 * Collects what a detail view needs to show one query rewrite recommendation into a Properties
 * map. analysis branches on the info type: the z/OS path copies the warning's line numbers as
 * given, and the other path lowers each one by one. Each path then runs a line analyser over the
 * SQL to record the text, the line range and whether to show line numbers. Afterwards analysis
 * walks from the version up to the project model and stores it alongside the warning and suppress
 * settings. setRecommendItem replaces the map before re-running analysis.
 */
package com.ibm.datatools.dsoe.ui.detail.helper;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.qa.common.QueryRewriteAnalysisInfo;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.tunesql.QALineInfo;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.luw.QALineAnalyser4LUW;
import com.ibm.datatools.dsoe.ui.tunesql.zos.QALineAnalyser4ZOS;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;

import java.util.Properties;

/**
 * This is a helper class to analysis the query rewrite recommendation
 * 
 *
 */
public class QueryRewriteHelper implements IAnalyseHelper
{

  /**
   * The recommendation being analysed; analysis reads its info, data and version, so it must be
   * set before analysis runs.
   */
  RecommendItem recommendItem;

  /**
   * Rebuilt on every analysis call and stored under QUERY_WARNING.
   */
  private QueryAdvisorWarning queryRewriteWarning;

  private Properties properties;

  /**
   * Constructor
   */
  public QueryRewriteHelper(RecommendItem recommendItem)
  {
    this.properties = new Properties();
    this.recommendItem = recommendItem;
  }

  public void analysis()
  {
    if (recommendItem.getInfo() instanceof QueryRewriteZOSAnalysisInfo)
    {
      QueryRewriteZOSAnalysisInfo info = (QueryRewriteZOSAnalysisInfo) recommendItem.getInfo();
      //Set the warning
      QueryRewriteZOSWarning warning = (QueryRewriteZOSWarning) recommendItem.getData();

      queryRewriteWarning = new QueryAdvisorWarning();
      queryRewriteWarning.setLineNumbers(warning.getLineNumbers());
      queryRewriteWarning.setMessage(warning.getMessage());
      queryRewriteWarning.setExplanationKey(warning.getExplanation().toString());

      analysis_zos(info);

    }
    else
    {
      // Every info that is not the z/OS subtype takes this branch and is cast to
      // QueryRewriteAnalysisInfo, with the data cast to QueryRewriteWarning.
      QueryRewriteAnalysisInfo info = (QueryRewriteAnalysisInfo) recommendItem.getInfo();

      //Set the warning
      QueryRewriteWarning warning = (QueryRewriteWarning) recommendItem.getData();
      queryRewriteWarning = new QueryAdvisorWarning();
      int[] lines = warning.getLineNumbers();
      // A warning without line numbers leaves an empty array, so on this path the stored warning
      // never holds null lines.
      int[] lines_ = new int[0];
      if (lines != null)
      {
        lines_ = new int[lines.length];
        for (int i = 0; i < lines.length; i++)
        {
          // Each line number is lowered by one, and getDisplayedLineNumber adds one back: a
          // warning on lines {3, 5} is stored as {2, 4} and displayed as "3,5".
          lines_[i] = lines[i] - 1;
        }
      }
      queryRewriteWarning.setLineNumbers(lines_);
      queryRewriteWarning.setMessage(warning.getMessage());
      queryRewriteWarning.setExplanationKey(warning.getExplanation().toString());

      analysis_luw(info);
    }

    // Walks from version to statement to group to project, dereferencing each getParent result, so
    // the version must sit inside a full project hierarchy.
    IStatement stmt = recommendItem.getVersion().getParent();
    IStatementGroup group = stmt.getParent();
    IProjectModel projModel = group.getParent();

    properties.put(DSOEUIConstants.SINGLE_QUERY_PROJECT, projModel);
    properties.put(DSOEUIConstants.RECOMMENDATION_TYPE, this.recommendItem.getPriority());
    properties.put(DSOEUIConstants.VERSION, recommendItem.getVersion());
    properties.put(DSOEUIConstants.QUERY_WARNING, queryRewriteWarning);
    // Properties rejects null values, so the editor input is stored only when present.
    if (recommendItem.getInput() != null)
      properties.put(DSOEUIConstants.EDITOR_INPUT, recommendItem.getInput());
    properties.put(DSOEUIConstants.SQL_INFO, recommendItem.getInfo());
    properties.put(DSOEUIConstants.SUPPRESS_LISTENER, this.recommendItem.getSuppressListener());
    properties.put(DSOEUIConstants.SUPPRESS_VISABLE, Boolean.valueOf(recommendItem.isVisible()));

  }

  private void analysis_zos(QueryRewriteZOSAnalysisInfo info)
  {
    //Get Line Information from QALineAnalyser4ZOS class
    QALineAnalyser4ZOS analyser = new QALineAnalyser4ZOS(recommendItem.getVersion().getSQL(), info);
    QALineInfo qaLineInfo = analyser.analysis();

    // These entries are stored under literal keys rather than DSOEUIConstants, so readers must use
    // the same strings; start and end are boxed on insertion.
    this.properties.put("showLineNumber", qaLineInfo.isShowLineNumber());
    this.properties.put(DSOEUIConstants.SQL_TXT, qaLineInfo.getSqlText());
    this.properties.put("start", qaLineInfo.getStart());
    this.properties.put("end", qaLineInfo.getEnd());

  }

  private void analysis_luw(QueryRewriteAnalysisInfo info)
  {
    //Get Line Information from QALineAnalyser4LUW class
    QALineAnalyser4LUW analyser = new QALineAnalyser4LUW(recommendItem.getVersion().getSQL(), info);
    QALineInfo qaLineInfo = analyser.analysis();

    this.properties.put("showLineNumber", qaLineInfo.isShowLineNumber());
    this.properties.put(DSOEUIConstants.SQL_TXT, qaLineInfo.getSqlText());
    this.properties.put("start", qaLineInfo.getStart());
    this.properties.put("end", qaLineInfo.getEnd());

  }

  /**
   * Get all the information
   */
  public Properties getInput()
  {

    return this.properties;
  }

  public static QueryRewriteZOSWarning[] filterSuppressRules(QueryRewriteZOSWarning[] input)
  {
    return input;
  }

  public static QueryRewriteWarning[] filterSuppressRules(QueryRewriteWarning[] input)
  {
    return input;
  }

  /**
   * Builds a comma-separated list of one-based numbers from zero-based ones; for example {0, 4}
   * gives "1,5", and null or an empty array gives an empty string.
   */
  public static String getDisplayedLineNumber(int[] lineNumbers)
  {
    if (lineNumbers == null)
      return "";
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < lineNumbers.length; i++)
    {
      if (i > 0)
      {
        buffer.append(",");
      }
      buffer.append(String.valueOf(lineNumbers[i] + 1));
    }
    return buffer.toString();
  }

  static public class QueryAdvisorWarning
  {

    private OSCMessage message = null;

    private String explanationKey = null;

    private int[] lineNumbers = null;

    public OSCMessage getMessage()
    {
      return message;
    }

    public void setMessage(OSCMessage message)
    {
      this.message = message;
    }

    public String getExplanationKey()
    {
      return explanationKey;
    }

    public void setExplanationKey(String explanationKey)
    {
      this.explanationKey = explanationKey;
    }

    public int[] getLineNumbers()
    {
      return lineNumbers;
    }

    public void setLineNumbers(int[] lineNumbers)
    {
      this.lineNumbers = lineNumbers;
    }
  }

  /**
   * Get the recommendation item
   * 
   * @return recommendation item
   */
  public RecommendItem getRecommendItem()
  {

    return this.recommendItem;
  }

  public void setRecommendItem(RecommendItem item)
  {
    // A fresh map drops entries left from the previous item, such as an editor input the new item
    // lacks; a map obtained earlier from getInput keeps the old data.
    this.properties = new Properties();
    this.recommendItem = item;
    this.analysis();
  }

}
