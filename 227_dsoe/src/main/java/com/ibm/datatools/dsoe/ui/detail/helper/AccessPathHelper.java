package com.ibm.datatools.dsoe.ui.detail.helper;

import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarning;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarning;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * This class is used to analysis the recommendation for the item
 * 
 *
 */
public class AccessPathHelper implements IAnalyseHelper
{

  private RecommendItem recommendItem;

  private java.util.Properties properties;

  private boolean isWorkload = false;

  /**
   * Constructor provide the recommendation
   * 
   * @param recommendItem
   */
  public AccessPathHelper(RecommendItem recommendItem)
  {
    // One Properties bag per helper; Properties rejects null values, so every put below needs a
    // non-null value.
    this.properties = new Properties();
    this.recommendItem = recommendItem;
  }

  /**
   * Set if it is workload
   * 
   * @param isWorkload
   */
  public void setWorkload(boolean isWorkload)
  {
    this.isWorkload = isWorkload;
  }

  /**
   * Get related information to this recommendation
   */
  public void analysis()
  {
    AccessPathAdvisorWarning accessPathWarning = null;
    // The item's info must be one of these two types; otherwise the warning stays null and the put
    // of ACCESS_PATH_WARNING throws.
    if (recommendItem.getInfo() instanceof AccessPathZOSAnalysisInfo)
    {
      accessPathWarning = new AccessPathAdvisorWarning();
      AccessPathZOSWarning warning = (AccessPathZOSWarning) recommendItem.getData();
      accessPathWarning.setMessage(warning.getMessage());
      accessPathWarning.setExplanationKey(warning.getExplanation().toString());
      accessPathWarning.setShowRelatedPlanTableRecords(true);

      // For a workload, plan table rows are not known yet; generatePlanTableInfo fills them when a
      // warning is selected.
      if (!isWorkload)
        accessPathWarning.setPlanTableRecords(generatePlanTable(warning,
            recommendItem.getVersion().getSQL()));

    }
    else if (recommendItem.getInfo() instanceof AccessPathAnalysisInfo)
    {
      accessPathWarning = new AccessPathAdvisorWarning();
      AccessPathWarning warning = (AccessPathWarning) recommendItem.getData();
      accessPathWarning.setMessage(warning.getMessage());
      accessPathWarning.setExplanationKey(warning.getExplanation().toString());
      // Non-zOS warnings never show related plan table rows.
      accessPathWarning.setShowRelatedPlanTableRecords(false);
    }

    this.properties.put(DSOEUIConstants.SUPPRESS_LISTENER, this.recommendItem.getSuppressListener());
    this.properties.put(DSOEUIConstants.SUPPRESS_VISABLE, Boolean.valueOf(recommendItem.isVisible()));

    this.properties.put(DSOEUIConstants.ACCESS_PATH_WARNING, accessPathWarning);

    // Workload items skip VERSION and SQL here; generatePlanTableInfo adds SQL later.
    if (!isWorkload)
    {
      this.properties.put(DSOEUIConstants.VERSION, recommendItem.getVersion());
      this.properties.put(DSOEUIConstants.SQL, recommendItem.getVersion().getSQL());
    }
  }

  private List<Map<String, String>> generatePlanTable(AccessPathZOSWarning warning, SQL sql)
  {
    List<Map<String, String>> datas = new ArrayList<Map<String, String>>();

    // A null warning or SQL yields an empty list rather than null.
    if (warning == null || sql == null)
      return datas;

    // Only the first query block number is matched; an empty array throws here.
    String qbno = String.valueOf(warning.getQueryBlockNumbers()[0]);

    //Check if have plan table records related to the qb number. 
    ExplainInfo ei = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
    // The SQL must already carry ExplainInfo, or the lookup result is null and the next call
    // throws.
    List records = ei.getQuery().getPlanTableRecords();
    for (int k = 0; k < records.size(); k++)
    {
      // Each record must be a HashMap keyed by column name; QBLOCKNO is compared as text, ignoring
      // case, e.g. "2" matches block number 2.
      HashMap row = (HashMap) records.get(k);
      String qbn = (String) row.get("QBLOCKNO");
      if (qbn == null || !qbn.equalsIgnoreCase(qbno))
        continue;
      datas.add((Map<String, String>) row);
    }

    return datas;
  }

  /**
   * For workload, when select warning, regenerate the plan table information
   * 
   * @param warning
   * @param sql
   */
  public void generatePlanTableInfo(AccessPathZOSWarning warning, SQL sql)
  {
    // Requires analysis() to have stored an AccessPathAdvisorWarning; the existing warning's
    // records are replaced, not appended.
    this.properties.put(DSOEUIConstants.SQL, sql);

    AccessPathAdvisorWarning accessPathWarning = (AccessPathAdvisorWarning) this.properties
        .get(DSOEUIConstants.ACCESS_PATH_WARNING);
    accessPathWarning.setPlanTableRecords(this.generatePlanTable(warning, sql));
  }

  /**
   * Get all the information
   */
  public Properties getInput()
  {

    return this.properties;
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

  /**
   * Unlike QueryRewriteHelper, the bag is kept, so keys set only by earlier calls carry over to
   * the new item.
   */
  public void setRecommendItem(RecommendItem item)
  {
    this.recommendItem = item;
    this.analysis();

  }

  /**
   * Set the key, value pair
   */
  public void put(java.lang.String key, java.lang.Object value)
  {
    this.properties.put(key, value);

  }

  /**
   * Get the value for key
   */
  public java.lang.Object get(java.lang.String key)
  {

    return this.properties.get(key);
  }

  /**
   * the source that use to pass the warning 
   */
  static public class AccessPathAdvisorWarning
  {

    //warning
    private OSCMessage message = null;

    private String explanationKey = null;

    private boolean showRelatedPlanTableRecords = false;

    private List<Map<String, String>> planTableRecords = null;

    /**
     * Constructor
     */
    public AccessPathAdvisorWarning()
    {
      // Starts with an empty list so readers get no rows rather than null before records are set.
      this.planTableRecords = new ArrayList<Map<String, String>>();
    }

    /**
     * Get the message
     * 
     * @return the message
     */
    public OSCMessage getMessage()
    {
      return message;
    }

    /**
     * Set the message
     * 
     * @param message
     */
    public void setMessage(OSCMessage message)
    {
      this.message = message;
    }

    /**
     * Explanation key
     * 
     * @return
     */
    public String getExplanationKey()
    {
      return explanationKey;
    }

    /**
     * Set the explanation key
     * 
     * @param explanationKey
     */
    public void setExplanationKey(String explanationKey)
    {
      this.explanationKey = explanationKey;
    }

    /**
     * If to show plan table related records
     * 
     * @return
     */
    public boolean isShowRelatedPlanTableRecords()
    {
      return showRelatedPlanTableRecords;
    }

    /**
     * Set true if need to show plan table related records
     * 
     * @param showRelatedPlanTableRecords
     */
    public void setShowRelatedPlanTableRecords(boolean showRelatedPlanTableRecords)
    {
      this.showRelatedPlanTableRecords = showRelatedPlanTableRecords;
    }

    /**
     * Get the plan table records
     * 
     * @return
     */
    public List<Map<String, String>> getPlanTableRecords()
    {
      return planTableRecords;
    }

    /**
     * Set the plan table records
     * 
     * @param planTableRecords
     */
    public void setPlanTableRecords(List<Map<String, String>> planTableRecords)
    {
      this.planTableRecords = planTableRecords;
    }
  }
}
