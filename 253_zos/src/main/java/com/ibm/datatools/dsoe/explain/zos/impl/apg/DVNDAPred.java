/*
 * Holds one predicate of a query block, along with its predicate row, an optional filter-factor
 * row and four independent stage flags. setStage sets those flags from a text, and setPredDesc
 * then builds a "predicate" descriptor. That descriptor takes values from both rows, a STAGE
 * string made from the flags, a TEXT value from the cleaned text and a label from the raw text.
 * setUnusedPredDesc builds a smaller descriptor from the predicate row only. setDerivedPredAttr,
 * isJoinPred and isAfterjoinPred read predDesc, so one of the two builders must run first.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.util.Vector;

class DVNDAPred
{
  private int predno;
  private int qbno;
  private String predText;
  /**
   * The raw text becomes the descriptor label, while predText, after replaceIllegalChar, becomes
   * the TEXT attribute.
   */
  private String original_predText;
  private DVNDADataSetStruc predInfo;
  private DVNDADataSetStruc filInfo;//pred_filter_factor
  private DVNDADescriptor predDesc;

  /**
   * The four flags are independent, so one predicate can be, for example, both STAGE1 and
   * MATCHING.
   */
  private boolean stage1 = false;//S1/S2/M/SCR
  private boolean stage2 = false;
  private boolean matching = false;
  private boolean screening = false;
  
  private boolean QBPred = false;
  /**
   * Set when DVNDAPreds.getPred finds this predicate.
   */
  private boolean used = false;
  
  DVNDAPred(int predno, int qbno, String predText, DVNDADataSetStruc predInfo, DVNDAInputConst inputConst)
  {
    this.predno = predno;
    this.qbno = qbno;
    original_predText = predText;
    this.predText = DVNDACatalogCenter.replaceIllegalChar(predText);
    this.predInfo = predInfo;
    this.inputConst = inputConst;
  }

  int getPredno() {
    return predno;
  }
  
  int getQBno()
  {
    return qbno;
  }

  String getPredText() {
    return predText;
  }

  DVNDADataSetStruc getPredInfo() {
    return predInfo;
  }
  
  DVNDADataSetStruc getFilInfo()
  {
    return filInfo;
  }

  DVNDADescriptor getPredDesc() {
    return predDesc;
  }

  boolean isQBPred()
  {
    return QBPred;
  }
  
  boolean isUsed()
  {
    return used;
  }
  
  void setQBPred()
  {
    if(QBPred == false)
      QBPred = true;
  }
  
  void setUsed()
  {
    if(used == false)
      used = true;
  }
  void setPredDesc(DVNDADescriptor desc)
  {
    this.predDesc = desc;
  }
  
  /**
   * Each flag is set when the text contains either its word or the matching DVNDATbConst code;
   * flags are only ever turned on. For example, "STAGE1 MATCHING" sets stage1 and matching.
   */
  void setStage(String predInfo)
  {
    if (predInfo.indexOf("MATCHING")!= -1||predInfo.indexOf(DVNDATbConst.MAPRED_VAL_E)!= -1)
      setMatching();
    if (predInfo.indexOf("SCREENING")!= -1||predInfo.indexOf(DVNDATbConst.SCPRED_VAL_E)!= -1)
      setScreening();
    if (predInfo.indexOf("STAGE1")!= -1||predInfo.indexOf(DVNDATbConst.S1PRED_VAL_E)!= -1)
      setStage1();
    if (predInfo.indexOf("STAGE2")!= -1||predInfo.indexOf(DVNDATbConst.S2PRED_VAL_E)!= -1)
      setStage2();
  }
  
  void setFilInfo(DVNDADataSetStruc info)
  {
    this.filInfo = info;
  }
  
  void setPredDesc() throws DVNDAException
  {
    DVNDADescriptor desc = new DVNDADescriptor("predicate");
    DVNDADescContent content = (DVNDADescContent) inputConst.descContentMap.getDescContent("predicate");
    desc.setViews(content);
    Vector sectionVec = content.getSectionVec();
    for(int i=0;i<sectionVec.size();i++)
    {
      DVNDADescSection section = (DVNDADescSection) sectionVec.elementAt(i);
      // A section's source is qualified as the quoted sqlid, then a dot, then the source name, and
      // is compared with the predicate and filter table names. If the filter row is absent,
      // filInfo is null.
      String sourceName = "\"" + inputConst.sqlid + "\"." + section.getSourceName();
      if(sourceName.equals(DVNDATbConst.CUR_PREDTABLE))
        section.retrieveValue(desc, predInfo);
      if(sourceName.equals(DVNDATbConst.CUR_FILTABLE))
        section.retrieveValue(desc, filInfo);
    }
    // STAGE is taken from the current flags, so setStage must be called before this.
    DVNDADescAttr stageAttr = (DVNDADescAttr) desc.findAttrBySource("STAGE");
    
    stageAttr.setAttrValue(getStageString());
    desc.setNameLabel(original_predText);
    DVNDADescAttr textAttr = (DVNDADescAttr) desc.findAttrBySource("TEXT");
    
    textAttr.setAttrValueForPredicateText(predText);
    predDesc = desc;
  }
  
  /**
   * Fills only the predicate-table section and TEXT: no views, filter values, STAGE or label are
   * set.
   */
  void setUnusedPredDesc() throws DVNDAException
  {
    DVNDADescriptor desc = new DVNDADescriptor("predicate");
    DVNDADescContent content = (DVNDADescContent) inputConst.descContentMap.getDescContent("predicate");
    Vector sectionVec = content.getSectionVec();
    for(int i=0;i<sectionVec.size();i++)
    {
      DVNDADescSection section = (DVNDADescSection) sectionVec.elementAt(i);
      String sourceName = "\"" + inputConst.sqlid + "\"." + section.getSourceName();
      if(sourceName.equals(DVNDATbConst.CUR_PREDTABLE))
        section.retrieveValue(desc, predInfo);
    }

    DVNDADescAttr textAttr = (DVNDADescAttr) desc.findAttrBySource("TEXT");
    textAttr.setAttrValueForPredicateText(predText);
    predDesc = desc;
  }

  void setDerivedPredAttr() throws DVNDAException
  {
    DVNDADescAttr lhscardAttr = predDesc.getDerivedAttrByName("LHSCARD");
    DVNDADescAttr rhscardAttr = predDesc.getDerivedAttrByName("RHSCARD");
    lhscardAttr.setAttrValue(findColCard(predDesc.findAttrValueBySource("LHS_TABNO"),predDesc.findAttrValueBySource("LEFT_HAND_SIDE")));
    rhscardAttr.setAttrValue(findColCard(predDesc.findAttrValueBySource("RHS_TABNO"),predDesc.findAttrValueBySource("RIGHT_HAND_SIDE")));
  }
  
  /**
   * Returns "" when tabno is zero or below, when no table has that number, or when the node's
   * descriptor is neither "table" nor "index". For an index, it uses the first descriptor in its
   * "Table" group. A tabno that is not a number makes Integer.parseInt throw.
   */
  private String findColCard(String tabno, String colName) throws DVNDAException
  {
    String colcard = new String("");
    if(Integer.parseInt(tabno) <= 0)
      return colcard;
    DVNDANode table = inputConst.query.getTableByTabno(tabno);
    if(table == null)
      return colcard;
    DVNDADescriptor tableDesc = null;
    if(table.getDesc().getName().equals("table"))
      tableDesc = table.getDesc();
    else if(table.getDesc().getName().equals("index"))
    {
      DVNDADescGroup tableGroup = table.getDesc().getDescGroupByName("Table");
      if(tableGroup != null)
        tableDesc = (DVNDADescriptor) tableGroup.getDescList().firstElement();
    }
    else
      return colcard;
    colcard = DVNDACatalogCenter.findColCardByColName(tableDesc,colName);
    return colcard;
  }
  
  boolean isJoinPred()
  {
    String join = predDesc.findAttrValueBySource("JOIN");
    // Only an exact "Y" counts as a join predicate.
    if(join.equals("Y"))
      return true;
    return false;
  }
  
  boolean isAfterjoinPred()
  {
    String afterjoin = predDesc.findAttrValueBySource("AFTER_JOIN");
    // Both "Y" and "A" count as after-join.
    if(afterjoin.equals("Y")||afterjoin.equals("A"))
      return true;
    return false;
  }
  
  boolean isMatchingPred(){
    return matching;
  }
  
  boolean isScreeningPred(){
    return screening;
  }
  
  boolean isStage1Pred() {
    return stage1;
  }
  
  boolean isStage2Pred() {
    return stage2;
  }  
    
  void setStage1() {
    if(stage1 == false)
      stage1 = true;
  }
  
  void setStage2() {
    if(stage2 == false)
      stage2 = true;
  }

  void setMatching() {
    if(matching == false)
      matching = true;
  }
  
  void setScreening() {
    if(screening == false)
      screening = true;
  }
  
  /**
   * The words always appear in this fixed order, each followed by a space, so stage1 plus matching
   * gives "STAGE1 MATCHING ".
   */
  private String getStageString()
  {
    String stage = new String();
    stage = "";
    if(stage1)
      stage +="STAGE1 ";
    if(stage2)
      stage +="STAGE2 ";
    if(matching)
      stage += "MATCHING ";
    if(screening)
      stage += "SCREENING ";
    return stage;
  }

  void print() {
    predDesc.print();
  }

  /**
   * Drops the rows and the descriptor; after this call, print and the join checks would fail on
   * the null predDesc.
   */
  void clean() {
    predInfo = null;
    filInfo = null;
    predDesc = null;
  }

  //InputConst
  DVNDAInputConst inputConst;
}
