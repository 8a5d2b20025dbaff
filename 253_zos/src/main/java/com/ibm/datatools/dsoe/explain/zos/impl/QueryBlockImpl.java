/*
 * Models one query block of an explain result. loadData fills its scalar attributes from one row
 * of DSN_STRUCT_TABLE-style columns. Package-level setters, plus the
 * addChild/updateChildrenWithTemp and addPGroup/updatePGroupWithTemp pairs, link the block to its
 * query, parent blocks, plans, predicates and parallel groups. Root predicates for WHERE, HAVING
 * and ON are picked from the block's predicates: a root has no parent and the matching clause. The
 * WHERE root and the parent plan are worked out on first request and cached, addPlanRecord keeps
 * parent-plan rows as column maps, and dispose releases owned plans, groups and predicates and
 * clears links and numbers.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.EPResultSetCommon;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateClause;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.list.ParallelGroups;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.explain.zos.list.impl.ParallelGroupsImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.PlansImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.PredicatesImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.QueryBlocksImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class QueryBlockImpl extends ExplainTableElement implements QueryBlock {
  private final static String className = QueryBlockImpl.class.getName();

  /**
   * Set from QBLOCKNO by loadData or directly by setQbNo.
   */
  private int qblockno;

  /**
   * Parsed from the TIMES string; a null column gives 0.0.
   */
  private double times;

  private double rowcount;

  private boolean atopen;

  private QBlockContext context;

  /**
   * Raw DOATOPEN_PARENT number; the block it points to is stored separately through
   * setDoAtopenParent and returned by getRuntimeParent.
   */
  private int doAtopen_parentQBlockNo;
 
  private QueryBlockImpl doAtopen_parent;

  private QBlockType qblock_type;

  /**
   * One HashMap per parent-plan row added by addPlanRecord; stays null until the first record is
   * added.
   */
  private List planList;
  
  private QueryImpl query;

  private QueryBlockImpl[] children;

  /**
   * Collects blocks passed to addChild until updateChildrenWithTemp turns them into the children
   * array; null when nothing is pending.
   */
  private ArrayList childrenTemp = null;

  /**
   * Serves both as the parent block number and as the first part of the "block.plan" key that
   * getParentPlan looks up.
   */
  private int parentQBlockNo;

  private QueryBlockImpl parent;

  private PlanImpl[] plans;

  private PredicateImpl[] predicates;

  private ParallelGroupImpl[] pGroups;

  private ArrayList pGroupsTemp;

  private SimplePredicateImpl predicate;

  /**
   * Number taken from a CTE-type QBLOCK_TYPE string; 0 for every other type.
   */
  private int cteNo;

  /**
   * Cache for getWhereRootPredicate; stays null while no WHERE root has been found, so that search
   * repeats on each call.
   */
  private Predicate whereRoot;

  /**
   * A value of 0 or less means not yet known; getParentPlanNo fills it from the first plan.
   */
  private int parentPlanNo = 0;

  private PlanImpl parentPlan;

  /**
   * Starts true and changes only through setEligibleForAQT; dispose does not reset it.
   */
  private boolean eligibleForAQT = true;

  public QueryBlockImpl() {

  }

  /**
   * Reads one row into the scalar fields and always returns true; bad input shows up as warnings
   * or exceptions. An unrecognised CONTEXT or QBLOCK_TYPE leaves that field null and adds warning
   * 03010203 naming the column and DSN_STRUCT_TABLE. The load goes on rather than failing.
   */
  boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
    final String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";    
    
    // Only a trimmed value of exactly "Y" sets atopen; any other text gives false.
    atopen = data.getString("ATOPEN").trim().equals("Y");
    context = QBlockContext.getType(data.getString("CONTEXT"));
    if (context == null) {
      String[] tokens = { "CONTEXT", "DSN_STRUCT_TABLE" };
      OSCMessage msg = new OSCMessage("03010203", tokens);
      epInfo.addWarnings(msg);
        
      if (EPLogTracer.isTraceEnabled()) {
        EPLogTracer.traceOnly(className, methodName, msg.toString());
      }
    }
    doAtopen_parentQBlockNo = data.getInt("DOATOPEN_PARENT");    
    parentQBlockNo = data.getInt("PARENT");

    qblock_type = QBlockType.getType(data.getString("QBLOCK_TYPE"));
    if (qblock_type == null) {
      String[] tokens = { "QBLOCK_TYPE", "DSN_STRUCT_TABLE" };
      OSCMessage msg = new OSCMessage("03010203", tokens);
      epInfo.addWarnings(msg);
        
      if (EPLogTracer.isTraceEnabled()) {
        EPLogTracer.traceOnly(className, methodName, msg.toString());
      }
    }

    // For a CTE block the number follows the "CTE" prefix: "CTE3" becomes "3" after replaceFirst,
    // so cteNo is 3. A non-numeric remainder is traced and the NumberFormatException is rethrown,
    // which ends the load.
    if (QBlockType.CTE.equals(this.qblock_type)) {
      String str = data.getString("QBLOCK_TYPE");
      try {
        cteNo = Integer.parseInt(str.replaceFirst("CTE", "").trim());
      } catch (NumberFormatException e) {
        if (EPLogTracer.isTraceEnabled()) {
          EPLogTracer.traceOnly(className, methodName,
              "CTE query block type is not format of CTE** with ** as a integer number");
        }
        throw e;
      }
    }

    qblockno = data.getInt("QBLOCKNO");

    // A null ROWCOUNT or TIMES counts as 0.0; non-numeric text throws NumberFormatException.
    rowcount = Double.parseDouble(data.getString("ROWCOUNT") != null ? data.getString("ROWCOUNT")
        : "0.0");
    times = Double.parseDouble(data.getString("TIMES") != null ? data.getString("TIMES") : "0.0");

    return true;
  }

  public int getNo() {
    return qblockno;
  }

  public double getTimes() {
    return times;
  }

  public double getRows() {
    return rowcount;
  }

  public boolean getDoAtOpen() {
    
    return atopen;
  }

  public QBlockType getType() {
    return qblock_type;
  }

  public QBlockContext getContext() {

    return context;
  }

  public QueryBlock getParent() {

    return parent;
  }

  public QueryBlock getRuntimeParent() {
    
    return doAtopen_parent;
  }

  /**
   * Wraps the current children array in a new list object on each call; the array comes from
   * setChildren or updateChildrenWithTemp.
   */
  public QueryBlocks getChildren() {
 
    return new QueryBlocksImpl(children);
  }

  public Plans getPlans() {
    
    return new PlansImpl(plans);
  }

  public Predicates getPredicates() {
     
    return new PredicatesImpl(predicates);
  }

  public ParallelGroups getParallelGroups() {
  
    return new ParallelGroupsImpl(pGroups);
  }

  public Query getQuery() {
    
    return query;
  }

  public List getPlanList() {
    return planList;
  }

  /**
   * Returns the first predicate that has no parent and clause HAVING, or null when there is none;
   * later matches are ignored.
   */
  public Predicate getHavingRootPredicate() {
    Predicate retValue = null;

    PredicateIterator iterator = getPredicates().iterator();
    while (iterator.hasNext()) {
      PredicateImpl current = (PredicateImpl) iterator.next();
      if (current.getParent() == null && current.getClause() != null
          && current.getClause().equals(PredicateClause.HAVING)) {
        retValue = current;
        break;
      }
    }

    return retValue;
  }

  /*
   * Several WHERE root predicates are joined under a generated AND predicate;
   * the result is cached.
   */
  public Predicate getWhereRootPredicate() {
    final String methodName = "getWhereRootPredicate()";
    
    Predicate retValue = null;

    // Runs the scan only while nothing is cached.
    if (whereRoot == null) {

      boolean isOneRoot = false;
      CompoundPredicateImpl makeUpRoot = null;
      PredicateIterator iterator = getPredicates().iterator();
      while (iterator.hasNext()) {
        PredicateImpl current = (PredicateImpl) iterator.next();
        if (current.getParent() == null && current.getClause() != null
            && current.getClause().equals(PredicateClause.WHERE)) {
          // The first root found is held as the candidate. When a second root appears, the
          // candidate and each later root become children of one generated AND. For example, roots
          // A, B and C give AND(A, B, C).
          if (!isOneRoot) {
            retValue = current;
            isOneRoot = true;
          } else {
            if (makeUpRoot == null) {
              if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.traceOnly(className, methodName, "\"Make up\" a new root AND predicate");
              }
              makeUpRoot = (CompoundPredicateImpl) EPElementFactory
                  .generate(CompoundPredicateImpl.class.getName());
              // Re-parents the roots. After this they no longer count as roots in a new scan, so
              // whereRoot is what keeps later calls returning the generated AND.
              makeUpRoot.addChild((PredicateImpl) retValue);
              ((PredicateImpl) retValue).setParent(makeUpRoot);
              makeUpRoot.setType(PredicateType.AND);
              // A null parent makes the generated AND itself a root; it takes the candidate's
              // query block and WHERE clause.
              makeUpRoot.setParent(null);
              makeUpRoot.setQblock((QueryBlockImpl) retValue.getQblock());
              makeUpRoot.setClause(retValue.getClause());
            }
            makeUpRoot.addChild(current);
            current.setParent(makeUpRoot);
          }
        }
      }
      if (makeUpRoot != null) {
        // Called only after the loop, once every root has been added. The generated AND is kept
        // only in whereRoot, not in the predicates array.
        makeUpRoot.updateChildrenWithTemp();
        retValue = makeUpRoot;
      }
      whereRoot = retValue;
      return retValue;
    } else {
      retValue = whereRoot;
    }

    return retValue;
  }

  /**
   * Unlike WHERE, every ON root is returned as its own entry, none are combined, and nothing is
   * cached.
   */
  public Predicates getOnRootPredicates() {
    ArrayList rootPreds = new ArrayList();

    PredicateIterator iterator = getPredicates().iterator();
    while (iterator.hasNext()) {
      PredicateImpl current = (PredicateImpl) iterator.next();
      if (current.getParent() == null && current.getClause() != null
          && current.getClause().equals(PredicateClause.ON)) {
        rootPreds.add(current);
      }
    }
    return new PredicatesImpl((PredicateImpl[]) rootPreds
        .toArray(new PredicateImpl[rootPreds.size()]));
  }

  public int getCTENo() {

    return this.cteNo;
  }
  
  /**
   * Works out the parent plan number from the first plan if it is still unknown, then looks up the
   * query's full plan map by the key "parentQBlockNo.parentPlanNo". For example, parent block 2
   * and plan 3 give "2.3". Returns null when there are no plans, the number is 0 or less, or the
   * key is missing. Only a found plan is cached, so a miss is retried on the next call.
   */
  public Plan getParentPlan() {
    
    if (this.parentPlanNo <= 0) 
      getParentPlanNo();
    
    if (parentPlanNo > 0 ) {
      if (parentPlan == null) {
        // This local String hides the int field of the same name; the right-hand side uses
        // this.parentPlanNo explicitly.
        String parentPlanNo = parentQBlockNo + "." + this.parentPlanNo;
        Object obj = this.query.getFullPlanNoPlanMap().get(parentPlanNo);
        if (obj != null)
          parentPlan = (PlanImpl) obj;
      }
    }
    
    return parentPlan;
  }
  
  /**
   * The first plan's parent plan number stands for the whole block. With no plans, the stored
   * value is returned unchanged: 0 after loadDefault or dispose.
   */
  int getParentPlanNo() {
    if (this.plans != null && this.plans.length > 0)
      parentPlanNo = plans[0].getParentPlanNo();
    
    return parentPlanNo;
  }
  
  
  public boolean eligibleForAQT() {
 
    return this.eligibleForAQT;
  }

  int getDoAtopenParentQBlockNo() {
    return this.doAtopen_parentQBlockNo;
  }

  int getParentQBlockNo() {
    return this.parentQBlockNo;
  }

  void setChildren(QueryBlockImpl[] children) {
    this.children = children;
  }

  /**
   * @return the predicate
   */
  SimplePredicateImpl getPredicate() {
    return predicate;
  }

  /**
   * @param predicate the predicate to set
   */
  void setPredicate(SimplePredicateImpl predicate) {
    this.predicate = predicate;
  }

  /**
   * @param doAtopen_parent the doAtopen_parent to set
   */
  void setDoAtopenParent(QueryBlockImpl doAtopen_parent) {
    this.doAtopen_parent = doAtopen_parent;
  }

  void setParent(QueryBlockImpl parent) {
    this.parent = parent;
  }

  void setPGroups(ParallelGroupImpl[] pGroups) {
    this.pGroups = pGroups;
  }

  void setPlans(PlanImpl[] plans) {
    this.plans = plans;
  }

  void setPredicates(PredicateImpl[] predicates) {
    this.predicates = predicates;
  }

  void setQuery(QueryImpl query) {
    this.query = query;
  }

  void setQbNo(int no) {
    this.qblockno = no;
  }

  void setQbType(QBlockType qbType) {
    this.qblock_type = qbType;
  }

  /**
   * Sets the row-derived fields to neutral values, with context UNKNOWN rather than null.
   * qblockno, the block type and cteNo are left untouched, so setQbNo and setQbType supply those.
   */
  void loadDefault() {
    atopen = false;
    context = QBlockContext.UNKNOWN;
    doAtopen_parentQBlockNo = 0;
    parentQBlockNo = 0;
    rowcount = 0.0;
    times = 0.0;
    parentPlanNo = 0;
  }

  public void setEligibleForAQT(boolean eligible) {
    this.eligibleForAQT = eligible;

  }

  void addChild(QueryBlockImpl child) {
    if (this.childrenTemp == null) {
      childrenTemp = new ArrayList();
    }
    childrenTemp.add(child);
  }

  /**
   * Replaces children outright with the collected blocks and drops the accumulator. With nothing
   * pending, the existing array is kept, so a second call does not empty it.
   */
  void updateChildrenWithTemp() {
    if (childrenTemp == null) {
      return;
    }
    children = (QueryBlockImpl[]) childrenTemp.toArray(new QueryBlockImpl[childrenTemp.size()]);
    childrenTemp.clear();
    childrenTemp = null;
  }

  void addPGroup(ParallelGroupImpl child) {
    if (pGroupsTemp == null) {
      pGroupsTemp = new ArrayList();
    }
    pGroupsTemp.add(child);
  }

  /**
   * Same freeze step as updateChildrenWithTemp, applied to the parallel groups gathered by
   * addPGroup.
   */
  void updatePGroupWithTemp() {
    if (pGroupsTemp == null) {
      return;
    }
    pGroups = (ParallelGroupImpl[]) pGroupsTemp.toArray(new ParallelGroupImpl[pGroupsTemp.size()]);
    pGroupsTemp.clear();
    pGroupsTemp = null;
  }

  /**
   * Copies the parent-plan columns, which carry a leading "P" in the result set, into a map under
   * the unprefixed names; PQBLOCKNO, for instance, becomes QBLOCKNO. Every value is stored as a
   * string. QUERYNO comes from the owning query, so setQuery must have run before this.
   */
  void addPlanRecord(ResultSet data) throws SQLException {
    final String methodName = "addPlanRecord(java.sql.ResultSet data)";
    
    HashMap record = new HashMap();

    record.put("QUERYNO", String.valueOf(this.query.getQueryNo()));
    record.put("QBLOCKNO", data.getString("PQBLOCKNO"));
    record.put("APPLNAME", data.getString("PAPPLNAME"));
    record.put("PROGNAME", data.getString("PPROGNAME"));
    record.put("PLANNO", data.getString("PPLANNO"));
    record.put("METHOD", data.getString("PMETHOD"));
    record.put("CREATOR", data.getString("PCREATOR"));
    record.put("TNAME", data.getString("PTNAME"));
    record.put("TABNO", data.getString("PTABNO"));
    record.put("ACCESSTYPE", data.getString("PACCESSTYPE"));
    record.put("MATCHCOLS", data.getString("PMATCHCOLS"));
    record.put("ACCESSCREATOR", data.getString("PACCESSCREATOR"));
    record.put("ACCESSNAME", data.getString("PACCESSNAME"));
    record.put("INDEXONLY", data.getString("PINDEXONLY"));
    record.put("SORTN_UNIQ", data.getString("PSORTN_UNIQ"));
    record.put("SORTN_JOIN", data.getString("PSORTN_JOIN"));
    record.put("SORTN_ORDERBY", data.getString("PSORTN_ORDERBY"));
    record.put("SORTN_GROUPBY", data.getString("PSORTN_GROUPBY"));
    record.put("SORTC_UNIQ", data.getString("PSORTC_UNIQ"));
    record.put("SORTC_JOIN", data.getString("PSORTC_JOIN"));
    record.put("SORTC_ORDERBY", data.getString("PSORTC_ORDERBY"));
    record.put("SORTC_GROUPBY", data.getString("PSORTC_GROUPBY"));
    record.put("TSLOCKMODE", data.getString("PTSLOCKMODE"));
    record.put("TIMESTAMP", data.getString("PTIMESTAMP"));
    record.put("REMARKS", data.getString("PREMARKS"));
    record.put("PREFETCH", data.getString("PPREFETCH"));
    record.put("COLUMN_FN_EVAL", data.getString("PCOLUMN_FN_EVAL"));
    record.put("MIXOPSEQ", data.getString("PMIXOPSEQ"));
    record.put("VERSION", data.getString("PVERSION"));
    record.put("COLLID", data.getString("PCOLLID"));

    record.put("ACCESS_DEGREE", data.getString("PACCESS_DEGREE"));
    record.put("ACCESS_PGROUP_ID", data.getString("PACCESS_PGROUP_ID"));
    record.put("JOIN_DEGREE", data.getString("PJOIN_DEGREE"));
    record.put("JOIN_PGROUP_ID", data.getString("PJOIN_PGROUP_ID"));
    record.put("SORTC_PGROUP_ID", data.getString("PSORTC_PGROUP_ID"));
    record.put("SORTN_PGROUP_ID", data.getString("PSORTN_PGROUP_ID"));
    record.put("PARALLELISM_MODE", data.getString("PPARALLELISM_MODE"));
    record.put("MERGE_JOIN_COLS", data.getString("PMERGE_JOIN_COLS"));
    record.put("CORRELATION_NAME", data.getString("PCORRELATION_NAME"));
    record.put("PAGE_RANGE", data.getString("PPAGE_RANGE"));
    record.put("JOIN_TYPE", data.getString("PJOIN_TYPE"));
    record.put("GROUP_MEMBER", data.getString("PGROUP_MEMBER"));
    record.put("IBM_SERVICE_DATA", data.getString("PIBM_SERVICE_DATA"));
    record.put("WHEN_OPTIMIZE", data.getString("PWHEN_OPTIMIZE"));
    record.put("QBLOCK_TYPE", data.getString("PQBLOCK_TYPE"));
    record.put("BIND_TIME", data.getString("PBIND_TIME"));
    record.put("OPTHINT", data.getString("POPTHINT"));
    record.put("HINT_USED", data.getString("PHINT_USED"));

    HashSet<String> colNameSet = EPResultSetCommon.getColNames(data);
   
    // The primary access type can arrive as PPRIMARY_ACCESSTYP or PPRIMARY_ACCESSTYPE; either way
    // it is stored under PRIMARY_ACCESSTYPE.
    if (colNameSet.contains("PPRIMARY_ACCESSTYP")) {
      record.put("PRIMARY_ACCESSTYPE", data.getString("PPRIMARY_ACCESSTYP"));
    } else {
      if (EPLogTracer.isTraceEnabled()) {
        EPLogTracer.exitTraceOnly(className, methodName, "The epInfo_*.xml is generated by a previous OSC release");
      }      
      record.put("PRIMARY_ACCESSTYPE", data.getString("PPRIMARY_ACCESSTYPE"));
    }

    record.put("PARENT_QBLOCKNO", data.getString("PPARENT_QBLOCKNO"));
    record.put("TABLE_TYPE", data.getString("PTABLE_TYPE"));
    record.put("TABLE_ENCODE", data.getString("PTABLE_ENCODE"));
    record.put("TABLE_SCCSID", data.getString("PTABLE_SCCSID"));
    record.put("TABLE_MCCSID", data.getString("PTABLE_MCCSID"));
    record.put("TABLE_DCCSID", data.getString("PTABLE_DCCSID"));
    record.put("ROUTINE_ID", data.getString("PROUTINE_ID"));
    record.put("CTEREF", data.getString("PCTEREF"));
    record.put("STMTTOKEN", data.getString("PSTMTTOKEN"));
    
    // Each of these columns is copied only when the result set has it, so the map's keys depend on
    // the input.
    if (colNameSet.contains("PPARENT_PLANNO")){
      record.put("PARENT_PLANNO", data.getString("PPARENT_PLANNO"));      
    }        
    if (colNameSet.contains("PBIND_EXPLAIN_ONLY")){
      record.put("BIND_EXPLAIN_ONLY", data.getString("PBIND_EXPLAIN_ONLY"));      
    }
    if (colNameSet.contains("PSECTNOI")){
    	record.put("SECTNOI", data.getString("PSECTNOI"));      
    }    
    if (colNameSet.contains("PEXPLAIN_TIME")){
      record.put("EXPLAIN_TIME", data.getString("PEXPLAIN_TIME"));
    }
    if (colNameSet.contains("PMERGC")){
    	record.put("MERGC", data.getString("PMERGC"));
    }
    if (colNameSet.contains("PMERGN")){
    	record.put("MERGN", data.getString("PMERGN"));
    }
    if (colNameSet.contains("PEXPANSION_REASON")){
    	record.put("EXPANSION_REASON", data.getString("PEXPANSION_REASON"));
    }
    if (colNameSet.contains("PSCAN_DIRECTION")){
    	record.put("SCAN_DIRECTION", data.getString("PSCAN_DIRECTION"));
    }
	
    if (this.planList == null) {
      this.planList = new ArrayList();
    }
    this.planList.add(record);
  }

  /**
   * Returns null when plans is absent or empty; otherwise the last array entry.
   */
  PlanImpl getLastPlan() {
    if (this.plans == null || plans.length <= 0)
      return null;

    return this.plans[this.plans.length - 1];
  }

  /**
   * Each owned plan, parallel group and predicate is disposed, handed to EPElementFactory.drop,
   * and its slot nulled before the array is released. Parent, runtime parent, children and query
   * are only unlinked, not disposed.
   */
  void dispose() {
    final String methodName = "dispose()";
    if (EPLogTracer.isTraceEnabled()) {
      EPLogTracer.traceOnly(className, methodName, "Disposing current object");
    }

    if (this.plans != null) {
      for (int i = 0; i < plans.length; i++) {
        plans[i].dispose();
        EPElementFactory.drop(plans[i]);
        plans[i] = null;
      }
      plans = null;
    }

    if (this.pGroups != null) {
      for (int i = 0; i < pGroups.length; i++) {
        pGroups[i].dispose();
        EPElementFactory.drop(pGroups[i]);
        pGroups[i] = null;
      }
      pGroups = null;
    }

    if (this.predicates != null) {
      for (int i = 0; i < predicates.length; i++) {
        predicates[i].dispose();
        EPElementFactory.drop(predicates[i]);
        predicates[i] = null;
      }
      predicates = null;
    }

    doAtopen_parent = null;
    parent = null;
    children = null;
    predicate = null;
    query = null;
    whereRoot = null;
    parentPlan = null;

    qblockno = 0;
    parentPlanNo = 0;
    parentQBlockNo = 0;
    atopen = false;
    doAtopen_parentQBlockNo = 0;

    rowcount = 0.0;
    times = 0.0;
    cteNo = 0;

    context = null;
    qblock_type = null;
    
    if (this.planList != null) {
      this.planList.clear();
      this.planList = null;
    }

    if (this.childrenTemp != null) {
      this.childrenTemp.clear();
      this.childrenTemp = null;
    }

    if (this.pGroupsTemp != null) {
      this.pGroupsTemp.clear();
      this.pGroupsTemp = null;
    }
  }
}
