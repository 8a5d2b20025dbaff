/*
 * Static helpers read a parsed z/OS explain model (ExplainInfo, Query, QueryBlock, Plan,
 * IndexOperation) and turn parts of it into labels, names, costs, cardinalities and flags for
 * display rows and pods. Most public methods take an Object and branch with instanceof, so callers
 * can pass any node; input of an unsupported type gives "", -1, null or false. Raw plan-table rows
 * are read through QueryBlock.getPlanList(), a list of HashMaps keyed by column name, and a row is
 * tied to a Plan through its "PLANNO" value. Column values and pod lists are resolved by handing a
 * map of named model objects, together with the DataExtractionConfig.xml resource path, to the
 * parser from ParserServiceMgr. Cost methods recurse from query to top block to last plan, and
 * set-operation blocks add up their child blocks. The class keeps no mutable state; its only field
 * is a constant.
 */
package com.ibm.datatools.dsoe.tap.core.internal.zos;

import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.IndexAccess;
import com.ibm.datatools.dsoe.explain.zos.IndexOperation;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.ParallelGroup;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.SortKey;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.Tablespace;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinType;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.SortReason;
import com.ibm.datatools.dsoe.explain.zos.constants.Subtype;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.zos.impl.SimplePredicateImpl;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;
import com.ibm.datatools.dsoe.explain.zos.list.PageRanges;
import com.ibm.datatools.dsoe.explain.zos.list.ParallelGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ParallelGroups;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.explain.zos.list.TableParts;
import com.ibm.datatools.dsoe.explain.zos.util.DBEncoding;
import com.ibm.datatools.dsoe.tap.core.internal.TAPUtil;
import com.ibm.datatools.dsoe.tap.core.internal.parser.ParserServiceMgr;
import com.ibm.datatools.dsoe.tap.core.model.Pod;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A utility extension to process the input/output data Object of ExplainQueryZOS/ExplainPlanZOS
 * processor.
 * 
 * 
 */
public class TAPZOSUtil {

  /**
   * Class name passed to the trace logger when getPodListByType starts.
   */
  private static final String className = TAPZOSUtil.class.getName();

  /**
   * get the table number string or empty string
   * 
   * @param obj should be the instance of plan
   * @return
   */
  public static String getTableNo(Object obj) {
    // Only a Plan whose table reference exists and has an access type other than BLANK gets a
    // number; for example, table number 2 gives "(2)", and every other case gives "".
    if (obj instanceof Plan) {
      // if have the tableRef attribute, get the number
      if (((Plan) obj).getTableRef() != null
          && (!((Plan) obj).getTableRef().getAccessType().equals(AccessType.BLANK))) {
        return "(" + ((Plan) obj).getTableRef().getTabNo() + ")";
      }
    }
    return "";
  }

  /**
   * get the plan object type (Query, QB, Optstep, Indexstep, Microstep.)
   * 
   * @param obj the instanace opt, one of Query, QB, opt, indexopt, microopt.
   * @return
   */
  public static String getPlanObjectType(Object obj) {
    // ExplainInfo and Query are both labelled by the query number. An IndexOperation is labelled
    // by its position in a post-order walk of its whole operation tree, because it has no stored
    // step number.
    if (obj instanceof ExplainInfo) {
      Query q = (Query) ((ExplainInfo) obj).getQuery();
      return Properties.getString("QUERY.NO", q.getQueryNo() + "");
    } else if (obj instanceof Query) {
      return Properties.getString("QUERY.NO", ((Query) obj).getQueryNo() + "");
    } else if (obj instanceof QueryBlock) {
      return Properties.getString("QB.NO", ((QueryBlock) obj).getNo() + "");
    } else if (obj instanceof Plan) {
      return Properties.getString("PLAN.NO", ((Plan) obj).getNo() + "");
    } else if (obj instanceof IndexOperation) {
      IndexOperation ix = null;
      // The wrapper is unwrapped first so that the tree walk compares the underlying operation
      // with the nodes reached from the root.
      if (obj instanceof IndexOperationWrapper) {
        ix = ((IndexOperationWrapper) obj).getIndexOperation();
      } else
        ix = (IndexOperation) obj;

      // The walk starts at the root and numbers each node after its left and then its right
      // subtree. For a root AND with leaf children A and B, A is step 1, B is step 2 and the AND
      // is step 3.
      IndexOperation root = findRootIndexOperation(ix);
      // Fresh lists on each call restart the numbering; the recursion fills them.
      List<IndexOperation> ixoptlist = new ArrayList<IndexOperation>();
      List<IndexOperation> ixStack = new ArrayList<IndexOperation>();
      int step = getOperationStepNo(ixoptlist, root, ix, ixStack);
      return Properties.getString("INDEXSTEP.NO", step + "");
    } else {
      return "";
    }
  }

  /**
   * extract column data to row data.
   * 
   * @param name
   * @param rowData
   * @param opt if obj is IndexOperation or IndexOperationWrapper, then parse it as a
   *        IndexOperation
   */
  public static void extrateColumnData(String name, TAPRowData rowData, Object opt) {
    // The keys "planObj", "tableRef" and "indexAccess" are the names the extraction configuration
    // resolves against. An ExplainInfo is replaced by its Query so that the configuration sees a
    // Query object.
    HashMap<String, Object> dataSource = new HashMap<String, Object>();
    if (opt instanceof ExplainInfo) {
      dataSource.put("planObj", ((ExplainInfo) opt).getQuery());
    } else
      dataSource.put("planObj", opt);
    if (opt instanceof Plan) {
      TableRef tbf = ((Plan) opt).getTableRef();
      dataSource.put("tableRef", tbf);
      if (tbf != null)
        dataSource.put("indexAccess", tbf.getIndexAccess());
    } else if (opt instanceof IndexOperation) {
      // For an index operation the "tableRef" slot holds the index's Table, not a TableRef.
      // Without an index access neither key is set.
      if (((IndexOperation) opt).getIndexAccess() != null) {
        dataSource.put("tableRef", ((IndexOperation) opt).getIndexAccess().getIndex().getTable());
        dataSource.put("indexAccess", ((IndexOperation) opt).getIndexAccess());
      }
    }
    // The trimmed name is used for both the lookup and the fallback, so names with padding map to
    // the same entry.
    Property p =
        ParserServiceMgr
            .getParser()
            .getProperty(
                dataSource,
                name.trim(),
                "com/ibm/datatools/dsoe/tap/core/internal/zos/DataExtractionConfig.xml");
    // An entry the parser cannot resolve still adds a property with an empty value, so each call
    // adds exactly one property to the row.
    if (p == null)
      p = new Property(name.trim(), "");
    rowData.addProperty(p);
  }

  /**
   * get the cumulative IO cost
   * 
   * @param obj
   * @return
   */
  public static double getCumuIOCost(Object obj) {
    // Recursion goes from ExplainInfo to Query, then to the top query block, then to a plan. -1
    // means the input type is unsupported or no block or plan was found. For example, a query
    // whose top block's last plan has a composite IO cost of 40 returns 40.
    if (obj instanceof ExplainInfo) {
      Query q = (Query) ((ExplainInfo) obj).getQuery();
      return getCumuIOCost(q);
    } else if (obj instanceof Query) {
      QueryBlock tqb = getTopQueryBlock(obj);
      if (tqb != null)
        return getCumuIOCost(tqb);
      else
        return -1;
    } else if (obj instanceof QueryBlock) {
      QueryBlock qb = (QueryBlock) obj;
      // A set-operation block hands off to its first plan. The Plan branch below then adds up the
      // block's children.
      if (qb.getType().equals(QBlockType.UNION) || qb.getType().equals(QBlockType.UNIONA)
          || qb.getType().equals(QBlockType.EXCEPT)
          || qb.getType().equals(QBlockType.EXCEPT_ALL)
          || qb.getType().equals(QBlockType.INTERSECT)
          || qb.getType().equals(QBlockType.INTERSECT_ALL))
        return getCumuIOCost(qb.getPlans().iterator().next());
      // For any other block, the last plan's composite cost stands for the whole block. A null or
      // empty plan list falls through to -1.
      Plans plans = ((QueryBlock) obj).getPlans();
      if (plans != null && plans.size() > 0) {
        return getLastPlan(plans).getCompIOCost();
      }
    } else if (obj instanceof Plan) {
      // An ordinary plan returns its own composite IO cost. A plan in a set-operation block
      // returns the combined cost of that block's children instead.
      QueryBlock qb = ((Plan) obj).getQueryBlock();
      // set operations sum up the cost of their child query blocks
      if (!(qb.getType().equals(QBlockType.UNION) || qb.getType().equals(QBlockType.UNIONA)
          || qb.getType().equals(QBlockType.EXCEPT)
          || qb.getType().equals(QBlockType.EXCEPT_ALL)
          || qb.getType().equals(QBlockType.INTERSECT) || qb.getType().equals(
          QBlockType.INTERSECT_ALL)))
        return ((Plan) obj).getCompIOCost();
      else {
        // Each child block is costed recursively, so nested set operations add up level by level.
        // For example, a UNION over blocks costing 10 and 25 gives 35; a block with no children
        // gives 0.
        QueryBlocks qbs = qb.getChildren();
        if (qbs == null || qbs.size() == 0)
          return 0;
        QueryBlockIterator qbiter = qbs.iterator();
        double sum = 0;
        while (qbiter.hasNext()) {
          sum += getCumuIOCost(qbiter.next());
        }
        return sum;
      }
    }
    return -1;
  }

  /**
   * get the cumulative CPU Cost
   * 
   * @param obj
   * @return
   */
  public static double getCumuCPUCost(Object obj) {
    // Uses the same descent and set-operation handling as getCumuIOCost but reads the composite
    // CPU cost. The three cost methods list the same six block types.
    if (obj instanceof ExplainInfo) {
      Query q = (Query) ((ExplainInfo) obj).getQuery();
      return getCumuCPUCost(q);
    } else if (obj instanceof Query) {
      QueryBlock tqb = getTopQueryBlock(obj);
      if (tqb != null)
        return getCumuCPUCost(tqb);
      else
        return -1;
    } else if (obj instanceof QueryBlock) {
      QueryBlock qb = (QueryBlock) obj;
      // UNION, UNIONA, EXCEPT, EXCEPT_ALL, INTERSECT and INTERSECT_ALL blocks go through their
      // first plan, which then sums the children.
      if (qb.getType().equals(QBlockType.UNION) || qb.getType().equals(QBlockType.UNIONA)
          || qb.getType().equals(QBlockType.EXCEPT)
          || qb.getType().equals(QBlockType.EXCEPT_ALL)
          || qb.getType().equals(QBlockType.INTERSECT)
          || qb.getType().equals(QBlockType.INTERSECT_ALL))
        return getCumuCPUCost(qb.getPlans().iterator().next());

      Plans plans = ((QueryBlock) obj).getPlans();
      if (plans != null && plans.size() > 0) {
        return getLastPlan(plans).getCompCPUCost();
      }
    } else if (obj instanceof Plan) {
      QueryBlock qb = ((Plan) obj).getQueryBlock();
      if (!(qb.getType().equals(QBlockType.UNION) || qb.getType().equals(QBlockType.UNIONA)
          || qb.getType().equals(QBlockType.EXCEPT)
          || qb.getType().equals(QBlockType.EXCEPT_ALL)
          || qb.getType().equals(QBlockType.INTERSECT)
          || qb.getType().equals(QBlockType.INTERSECT_ALL)))
        return ((Plan) obj).getCompCPUCost();
      else {
        // With no child blocks the sum is 0, not -1; otherwise each child's CPU cost is added
        // recursively.
        QueryBlocks qbs = qb.getChildren();
        if (qbs == null || qbs.size() == 0)
          return 0;
        QueryBlockIterator qbiter = qbs.iterator();
        double sum = 0;
        while (qbiter.hasNext()) {
          sum += getCumuCPUCost(qbiter.next());
        }
        return sum;
      }
    }
    return -1;
  }

  /**
   * get the cumulative total cost
   * 
   * @param obj
   * @return
   */
  public static double getCumuTotalCost(Object obj) {
    // Uses the same descent and set-operation handling as getCumuIOCost, reading the composite
    // total cost from getCompCost.
    if (obj instanceof ExplainInfo) {
      Query q = (Query) ((ExplainInfo) obj).getQuery();
      return getCumuTotalCost(q);
    } else if (obj instanceof Query) {
      QueryBlock tqb = getTopQueryBlock(obj);
      if (tqb != null)
        return getCumuTotalCost(tqb);
      else
        return -1;
    } else if (obj instanceof QueryBlock) {
      QueryBlock qb = (QueryBlock) obj;
      if (qb.getType().equals(QBlockType.UNION) || qb.getType().equals(QBlockType.UNIONA)
          || qb.getType().equals(QBlockType.EXCEPT)
          || qb.getType().equals(QBlockType.EXCEPT_ALL)
          || qb.getType().equals(QBlockType.INTERSECT)
          || qb.getType().equals(QBlockType.INTERSECT_ALL))
        return getCumuTotalCost(qb.getPlans().iterator().next());

      Plans plans = ((QueryBlock) obj).getPlans();
      if (plans != null && plans.size() > 0) {
        return getLastPlan(plans).getCompCost();
      }
    } else if (obj instanceof Plan) {
      QueryBlock qb = ((Plan) obj).getQueryBlock();

      if (!(qb.getType().equals(QBlockType.UNION) || qb.getType().equals(QBlockType.UNIONA)
          || qb.getType().equals(QBlockType.EXCEPT)
          || qb.getType().equals(QBlockType.EXCEPT_ALL)
          || qb.getType().equals(QBlockType.INTERSECT) || qb.getType().equals(
          QBlockType.INTERSECT_ALL)))
        return ((Plan) obj).getCompCost();
      else {
        // Child totals are added up recursively; for example, children costing 3.5 and 1.5 give
        // 5.0.
        QueryBlocks qbs = qb.getChildren();
        if (qbs == null || qbs.size() == 0)
          return 0;
        QueryBlockIterator qbiter = qbs.iterator();
        double sum = 0;
        while (qbiter.hasNext()) {
          sum += getCumuTotalCost(qbiter.next());
        }
        return sum;
      }
    }
    return -1;
  }

  /**
   * get the parallel group data
   * 
   * @param obj
   * @return
   */
  public static ParallelGroup getParallGroup(Object obj) {
    // gp stays null for input that is not a Plan, so the final return also gives null in that
    // case.
    ParallelGroup gp = null;
    if (obj instanceof Plan) {
      Plan p = (Plan) obj;
      QueryBlock qb = p.getQueryBlock();
      // The group id comes from the raw ACCESS_PGROUP_ID plan-table column, not from the model. A
      // missing or non-integer value returns null before any group is searched.
      String gIdStr = getPlanTableObject(obj, "ACCESS_PGROUP_ID");
      if (!TAPUtil.isInteger(gIdStr))
        return null;
      int gId = Integer.parseInt(gIdStr);
      // Groups of the plan's own block are searched, and the first one whose id equals the parsed
      // id is returned.
      ParallelGroups gps = qb.getParallelGroups();
      ParallelGroupIterator gpiter = gps.iterator();
      // If no id matches, null is returned.
      while (gpiter.hasNext()) {
        gp = gpiter.next();
        if (gp.getID() == gId)
          return gp;
      }
      return null;
    }
    return gp;
  }

  /**
   * get the object from plan table
   * 
   * @param obj it should be a plan
   * @param key key is the column name
   * @return Return the object if hit, or null
   */
  public static String getPlanTableObject(Object obj, String key) {
    // A raw row matches the plan when the text of its PLANNO value equals the plan number, so an
    // Integer 3 and a String "3" both match plan 3. The first matching row wins, and its value for
    // key is returned as text, or null when the row lacks that key.
    if (obj instanceof Plan) {
      Plan p = (Plan) obj;
      QueryBlock qb = p.getQueryBlock();
      List pList = qb.getPlanList();
      HashMap np = null;
      for (int i = 0; i < pList.size(); i++) {
        np = (HashMap) pList.get(i);
        if (String.valueOf(np.get("PLANNO")).equals(p.getNo() + ""))
          return np.get(key) == null ? null : np.get(key) + "";
      }
      return null;
    } else if (obj instanceof List) {
      // get by the get("QBLOCKNO") == No
    }
    return null;

  }

  /**
   * judege whether the plan table object exists.
   * 
   * @param obj a Query object or a No of QB
   * @param key
   * @param value
   * @return
   */
  public static boolean isPlanTableObjectExist(Object obj, String key, String value) {
    // Every raw plan-table row of every block is checked in block order. The first row whose value
    // for key equals value ends the search with true; input that is not a Query returns false.
    if (obj instanceof Query) {
      Query query = (Query) obj;
      QueryBlockIterator qbiter = ((Query) obj).getQueryBlocks().iterator();
      List pList = null;
      HashMap m = null;
      String target = null;
      boolean hit = false;
      while (qbiter.hasNext()) {
        QueryBlock qb = qbiter.next();
        pList = qb.getPlanList();
        for (int i = 0; i < pList.size(); i++) {
          m = (HashMap) pList.get(i);
          target = (String) m.get(key);
          if (target != null && target.equals(value)) {
            hit = true;
            break;
          }
        }
        if (hit)
          return hit;
      }
      return hit;
    } else if (obj instanceof List) {
      // get by the get("QBLOCKNO") == No
    }
    return false;
  }

  /**
   * classify predicates by stage, ie stage1, stage2, matching and screening.
   * 
   * @param plan
   * @return
   */
  public static HashMap<String, List> getClassifiedPredicate(Plan plan) {
    // The map always holds all four stage keys, even when their lists are empty, so callers can
    // look up any stage without a null check.
    HashMap<String, List> map = new HashMap<String, List>();
    Predicates preds = plan.getPredicates();
    List<Predicate> s1p = new ArrayList<Predicate>();
    map.put(PredicateStage.STAGE1.toString(), s1p);
    List<Predicate> s2p = new ArrayList<Predicate>();
    map.put(PredicateStage.STAGE2.toString(), s2p);
    List<Predicate> mp = new ArrayList<Predicate>();
    map.put(PredicateStage.MATCHING.toString(), mp);
    List<Predicate> sp = new ArrayList<Predicate>();
    map.put(PredicateStage.SCREENING.toString(), sp);
    PredicateIterator iter = preds.iterator();
    Predicate p = null;
    PredicateStage[] stageArr = null;
    while (iter.hasNext()) {
      p = iter.next();
      // Predicate Stage Array
      stageArr = p.getStage();
      // A predicate with several stages, such as MATCHING and STAGE1, is added to each of those
      // lists. The lookup relies on each stage's toString matching one of the four keys put above.
      for (PredicateStage st : stageArr) {
        map.get(st.toString()).add(p);
      }
    }
    return map;
  }

  /**
   * get the join predicates of the plan step
   * 
   * @param plan
   * @return
   */
  public static List<Predicate> getJoinPredicate(Plan plan) {
    // Keeps the plan's predicate order and returns only predicates flagged as join predicates; the
    // result may be an empty list.
    Predicates preds = plan.getPredicates();
    List<Predicate> pList = new ArrayList<Predicate>();
    PredicateIterator iter = preds.iterator();
    Predicate p = null;
    while (iter.hasNext()) {
      p = iter.next();
      if (p.getJoin())
        pList.add(p);
    }
    return pList;
  }

  /**
   * Joins the reason names with commas and then cuts the trailing comma; for example, reasons R1
   * and R2 give "R1,R2". Null or empty input gives "".
   */
  public static String getSortReasons(SortReason[] reasons) {
    if (reasons == null || reasons.length == 0)
      return "";
    String str = "";
    for (SortReason s : reasons) {
      str += s.toString() + ",";
    }
    return str.length() > 1 ? str.substring(0, str.length() - 1) : str;
  }

  /**
   * The composite-table sort flags are checked before the new-table flags, so a plan with flags of
   * both kinds reports "SORTC". A plan with no sort flag gives "".
   */
  public static String getSortTarget(Plan plan) {
    if (plan.getSortCompGroupBy() || plan.getSortCompJoin() || plan.getSortCompOrderBy()
        || plan.getSortCompUniq())
      return "SORTC";
    if (plan.getSortNewGroupBy() || plan.getSortNewJoin() || plan.getSortNewOrderBy()
        || plan.getSortNewUniq())
      return "SORTN";
    return "";
  }

  /**
   * Flags are checked in a fixed order: group by, join, order by, then uniqueness, with the
   * composite and new variants together. Only the first match is reported; for example, a plan
   * sorting for both join and order by gives the join label.
   */
  public static String getSortType(Plan plan) {
    if (plan.getSortCompGroupBy() || plan.getSortNewGroupBy())
      return "SORT_GRPBY";
    if (plan.getSortCompJoin() || plan.getSortNewJoin())
      return "SORT_JOIN";
    if (plan.getSortCompOrderBy() || plan.getSortNewOrderBy())
      return "SORT_ORDERBY";
    if (plan.getSortCompUniq() || plan.getSortNewUniq())
      return "SORT_QNIQ";
    return "";
  }

  /**
   * get the page range
   * 
   * @param obj pagerange column
   * @return
   */
  public static String isPageRange(Object obj) {
    // Gives "Y" when the plan's table reference has at least one page range, "N" when the list is
    // null or empty, and "" for input that is not a Plan.
    if (obj instanceof Plan) {
      Plan plan = (Plan) obj;
      PageRanges ranges = plan.getTableRef().getPageRanges();
      if (ranges != null && ranges.size() >= 1)
        return "Y";
      else
        return "N";
    }
    return "";
  }

  /**
   * get the query block type
   * 
   * @param obj queryblock type
   * @return
   */
  public static String getQBType(Object obj) {
    if (obj instanceof QueryBlock) {
      return ((QueryBlock) obj).getType().toString();
    }
    return "";
  }

  /**
   * get the access name
   * 
   * @param obj access object name.
   * @return
   */
  public static String getAccessObjectName(Object obj) {
    // A table-space scan is named by its table as creator.name, with the correlation name in
    // parentheses when one is set, for example "C.T(X)". The four index-scan access types are
    // named by their index as creator.index when an index access exists. Other cases give "".
    if (obj instanceof Plan) {
      Plan p = (Plan) obj;
      TableRef t = p.getTableRef();
      if (t.getAccessType().equals(AccessType.TABLE_SPACE_SCAN)) {
        // creator.table
        if (t.getCorrelationName() != null)
          return t.getTable().getCreator() + "." + t.getTable().getName() + "("
              + t.getCorrelationName() + ")";
        else
          return t.getTable().getCreator() + "." + t.getTable().getName();
      }
      if ((t.getAccessType().equals(AccessType.INDEX_SCAN)
          || t.getAccessType().equals(AccessType.ONE_FETCH_INDEX_SCAN)
          || t.getAccessType().equals(AccessType.IN_INDEX_SCAN)
          || t.getAccessType().equals(AccessType.MULTIPLE_INDEX_SCAN))
          && t.getIndexAccess() != null) {
        // creator.index
        return t.getIndexAccess().getIndex().getCreator() + "." + t.getIndexAccess().getIndex().getName();
      }
    } else if (obj instanceof IndexOperation) {
      IndexOperation io = (IndexOperation) obj;
      // An index operation is always named by the index behind its own index access.
      return io.getIndexAccess().getIndex().getCreator() + "." + io.getIndexAccess().getIndex().getName();
    }
    return "";
  }

  /**
   * get the access name
   * 
   * @param obj access object name.
   * @return
   */
  public static String getAccessTableName(Object obj) {
    // Unlike getAccessObjectName, every access type other than BLANK is named by its table,
    // including index access.
    if (obj instanceof Plan) {
      Plan p = (Plan) obj;
      TableRef t = p.getTableRef();
      if (!t.getAccessType().equals(AccessType.BLANK)) {
        // creator.table
        if (t.getCorrelationName() != null)
          return t.getTable().getCreator() + "." + t.getTable().getName() + "("
              + t.getCorrelationName() + ")";
        else
          return t.getTable().getCreator() + "." + t.getTable().getName();
      }
    }
    return "";
  }

  /**
   * get the access name
   * 
   * @param obj access object name.
   * @return
   */
  public static String getAccessIndexName(Object obj) {
    // Gives the index name only for the four index-scan access types when an index access is
    // present. An IndexOperation is named by its own index.
    if (obj instanceof Plan) {
      Plan p = (Plan) obj;
      TableRef t = p.getTableRef();
      if ((t.getAccessType().equals(AccessType.INDEX_SCAN)
          || t.getAccessType().equals(AccessType.ONE_FETCH_INDEX_SCAN)
          || t.getAccessType().equals(AccessType.IN_INDEX_SCAN) || t.getAccessType().equals(
          AccessType.MULTIPLE_INDEX_SCAN))
          && t.getIndexAccess() != null) {
        // creator.index
        return t.getIndexAccess().getIndex().getCreator() + "."
            + t.getIndexAccess().getIndex().getName();
      }
    } else if (obj instanceof IndexOperation) {
      IndexOperation io = (IndexOperation) obj;
      return io.getIndexAccess().getIndex().getCreator() + "." + io.getIndexAccess().getIndex().getName();
    }
    return "";
  }

  /**
   * get the access type
   * 
   * @param obj e
   * @return
   */
  public static String getAccessType(Object obj) {
    // For a plan this is the text of the table reference's access type; for an index operation it
    // is the text of its operation kind.
    if (obj instanceof Plan) {
      return ((Plan) obj).getTableRef().getAccessType().toString();
    } else if (obj instanceof IndexOperation) {
      return ((IndexOperation) obj).getOperation().toString();
    }
    return "";
  }

  /**
   * get join method
   * 
   * @param obj
   * @return
   */
  public static String getJoinMethod(Object obj) {
    // A Plan gives the text of its join method; other input besides an index operation gives "".
    if (obj instanceof Plan) {
      return ((Plan) obj).getMethod().toString();
    }
    if (obj instanceof IndexOperation) {
      // always return NONE for index operation.
      return JoinMethod.NONE.toString();
    }
    return "";
  }

  /**
   * find the pod list
   * 
   * @param type could be one of the enum types e.g.
   *        OperatorType,DescendantStateType,Predicate.StateType
   * @param qb
   * @return list
   */
  @SuppressWarnings("unchecked")
  public static List<Pod> getPodListByType(String type, Object qb) {
    // The trace records this label as the method name.
    String methodName = "getPodListByOperator";
    if (TAPLogTracer.isTraceEnabled())
      TAPLogTracer.entryTraceOnly(TAPZOSUtil.className, methodName, "Start to extrace pod data");
    List<Pod> podlist = new ArrayList<Pod>();
    // Builds a map of named model objects for the parser. ExplainInfo adds "epInfo" and "query";
    // Query adds "query"; QueryBlock adds "qblock"; Plan adds "plan" and "tableRef", plus "table",
    // "indexAccess" and "index" when they are reachable.
    HashMap<String, Object> dataSource = new HashMap<String, Object>();
    if (qb instanceof ExplainInfo) {
      Query q = (Query) ((ExplainInfo) qb).getQuery();
      dataSource.put("epInfo", qb);
      dataSource.put("query", q);
    }
    if (qb instanceof Query)
      dataSource.put("query", (Query) qb);
    if (qb instanceof QueryBlock)
      dataSource.put("qblock", (QueryBlock) qb);
    if (qb instanceof Plan) {
      dataSource.put("plan", (Plan) qb);
      TableRef tbf = ((Plan) qb).getTableRef();
      dataSource.put("tableRef", tbf);
      if (tbf != null) {
        dataSource.put("table", tbf.getTable());
        IndexAccess ixAcc = tbf.getIndexAccess();
        dataSource.put("indexAccess", ixAcc);
        if (ixAcc != null) {
          dataSource.put("index", ixAcc.getIndex());
        }
      }
    }
    String zosConfigFile =
        "com/ibm/datatools/dsoe/tap/core/internal/zos/DataExtractionConfig.xml";
    // type selects which pod definition in the configuration file is applied to these objects. The
    // parser's list replaces the empty list created above.
    podlist =
        (List<Pod>) ParserServiceMgr.getParser().getPodsList(dataSource, type.toString(),
            zosConfigFile);
    return podlist;
  }

  /**
   * get the platform version
   * 
   * @param info
   * @return
   */
  public static String getPlatfromVersion(ExplainInfoImpl info) {
    // Joins the version and mode values with a dot.
    return info.getDB2Version() + "." + info.getDB2Mode();
  }

  /**
   * get the out cardinality
   * 
   * @param obj
   * @return
   */
  public static double getOutputCardinality(Object obj) {
    // Blocks report their estimated rows and plans their returned rows; any other input gives -1.
    if (obj instanceof QueryBlock)
      return ((QueryBlock) obj).getRows();
    if (obj instanceof Plan)
      return ((Plan) obj).getReturnedRows();
    return -1;
  }

  /**
   * get the last plan of the plans
   * 
   * @param plans
   * @return
   */
  public static Plan getLastPlan(Plans plans) {
    // Walks the whole iterator and keeps the last element, so an empty Plans gives null.
    PlanIterator iter = plans.iterator();
    Plan p = null;
    while (iter.hasNext()) {
      p = iter.next();
    }
    return p;
  }

  /**
   * judge whether the obj exists.
   * 
   * @param obj
   * @return
   */
  public static boolean isObjExist(Object obj) {
    if (obj != null)
      return true;
    else
      return false;
  }

  /**
   * Determines whether to enable or disable join for a step
   * 
   * @param obj
   * @return
   */
  public static boolean joinSwitcher(Object obj) {
    // Steps whose join method is NONE or SORT have no join to show. Any other method enables it,
    // and only a Plan can enable it.
    if (obj != null && obj instanceof Plan) {
      Plan plan = (Plan) obj;
      JoinMethod jm = plan.getMethod();
      // if method = none or sort,then return false
      if (jm.equals(JoinMethod.NONE) || jm.equals(JoinMethod.SORT))
        return false;
      return true;
    }
    return false;
  }

  /**
   * Determines whether to enable or disable access for a step
   * 
   * @param obj
   * @return
   */
  public static boolean accessSwitcher(Object obj) {
    // Any Plan with a table reference enables access; every other input disables it.
    if (obj != null && obj instanceof Plan) {
      Plan plan = (Plan) obj;
      // if have no table ref,then false
      if (plan.getTableRef() == null)
        return false;
      return true;
    }
    return false;
  }

  /**
   * get the hit hint id
   * 
   * @param obj if query
   * @return
   */
  public static String getHintUsed(Object obj) {
    // For a query only the first block returned by the iterator is consulted, and its first
    // non-empty HINT_USED row value is used. Plans read their own raw row. An index operation must
    // be an IndexOperationWrapper, since its parent plan's row is what gets read.
    if (obj instanceof Query) {
      // a partial query
      Query query = (Query) obj;
      if (query == null) {
        // it means there is no result returned for the query
        return "";
      }
      QueryBlocks qbs = query.getQueryBlocks();
      QueryBlockIterator qbit = qbs.iterator();
      if (qbit.hasNext()) {
        QueryBlock qb = qbit.next();
        return getQBHintUsed(qb);
      }
    } else if (obj instanceof QueryBlock) {
      return getQBHintUsed((QueryBlock) obj);
    } else if (obj instanceof Plan) {
      Plan p = (Plan) obj;
      return getPlanTableObject(p, "HINT_USED");
    } else if (obj instanceof IndexOperation) {
      IndexOperationWrapper ixo = (IndexOperationWrapper) obj;
      return getPlanTableObject(ixo.getParentPlan(), "HINT_USED");
    }
    return "";
  }

  /**
   * generate the mcardf.
   * 
   * @param table
   * @param index
   * @param currentKey
   * @return
   */
  public static double generateMcardf(Table table, Index index, Key currentKey) {
    {

      // Gives the cardinality of the leading index columns up to and including this key's
      // position. Position 1 uses the first-key cardinality, the last position uses the full-key
      // cardinality, and positions in between need a column group on the table with exactly those
      // leading columns in order. For example, key 2 of an index on (A,B,C) needs a group (A,B);
      // without one the result is -1.
      int indexPosition = currentKey.getSequence();
      Column[] sequentialIndexColumns = generateIndexColumns(index);
      if (indexPosition == 1) { // Column 1 - use first key card
        return index.getFirstKeyCard();
      }
      if (indexPosition == sequentialIndexColumns.length) {
        return index.getFullKeyCard();
      }

      {
        ColGroupIterator colGroups = table.getColGroups().iterator();
        ColGroup columnGroup = null;
        while (colGroups.hasNext()) {
          columnGroup = colGroups.next();
          if (colGroupEquals(columnGroup, sequentialIndexColumns, indexPosition)) {
            return columnGroup.getCardinality();
          }
        }
      }

      {
        String s = "";
        for (int i = 0; i < indexPosition; i++) {
          s += sequentialIndexColumns[i].getName() + ", ";
        }
      }
      // col cardf not found in catalog
      return -1;
    }
  }

  /**
   * get unused predicate
   * 
   * @param query
   * @return
   */
  public static List<Predicate> getUnusedPredicate(Query query) {
    // A predicate counts as unused when it has no plan, is not flagged as added, has a stage array
    // of exactly one null entry, and is a SimplePredicateImpl. Predicates are collected from all
    // blocks in block order.
    List<Predicate> unused = new ArrayList<Predicate>();

    QueryBlocks qbs = query.getQueryBlocks();
    QueryBlockIterator qbit = qbs.iterator();
    while (qbit.hasNext()) {
      QueryBlock qb = qbit.next();
      Predicates ps = qb.getPredicates();
      PredicateIterator pst = ps.iterator();
      while (pst.hasNext()) {
        Predicate predicate = pst.next();
        Plan plan = predicate.getPlan();
        if (plan == null) { // unused predicates
        	if (!predicate.getAdded() 
        			&&(predicate.getStage()).length==1
        				&&  predicate.getStage()[0]==null
        					 && predicate instanceof SimplePredicateImpl ) {
            unused.add(predicate);
          }
        }
      }
    }

    return unused;
  }

  /**
   * True when any stage of the predicate is MATCHING; a null predicate gives false.
   */
  public static boolean isMatching(Predicate predicate) {
    if (predicate != null) {
      for (PredicateStage stage : predicate.getStage()) {
        if (stage.equals(PredicateStage.MATCHING))
          return true;
      }
    }
    return false;
  }

  /**
   * True when any stage of the predicate is SCREENING; a null predicate gives false.
   */
  public static boolean isScreening(Predicate predicate) {
    if (predicate != null) {
      for (PredicateStage stage : predicate.getStage()) {
        if (stage.equals(PredicateStage.SCREENING))
          return true;
      }
    }
    return false;
  }

  /**
   * Only a plan whose table name starts with "DSNWFQB" can be this block's parent. The number
   * between "(" and the last character is compared with the block number, so "DSNWFQB(2)" matches
   * block 2. A plan without a table reference gives false.
   */
  public static boolean isQueryBlockParent(Object obj, QueryBlock qb) {
    boolean hit = false;
    if (obj instanceof Plan) {
      Plan ppp = (Plan) obj;
      if (ppp.getTableRef() == null)
        return hit;
      if (ppp.getTableRef().getTable().getName().indexOf("DSNWFQB") != 0)
        return false;
      {
        String tN = ppp.getTableRef().getTable().getName();
        int no1 = Integer.parseInt(tN.substring(tN.indexOf("(") + 1, tN.length() - 1));
        if (no1 == qb.getNo()) {
          hit = true;
        }
      }
    }
    return hit;
  }

  /**
   * Post-order numbering. Each node is pushed onto ixStack and at once moved to resultList, so
   * resultList grows in visit order and its size when ix is reached is the 1-based step. -1 means
   * ix is not in this subtree. A positive result from a child returns at once, so later nodes are
   * not numbered.
   */
  private static int getOperationStepNo(List<IndexOperation> resultList, IndexOperation root,
      IndexOperation ix, List<IndexOperation> ixStack) {
    int index = -1;
    if (root.getLeftChild() != null) {
      index = getOperationStepNo(resultList, root.getLeftChild(), ix, ixStack);
      if (index > 0)
        return index;
    }
    if (root.getRightChild() != null) {
      index = getOperationStepNo(resultList, root.getRightChild(), ix, ixStack);
      if (index > 0)
        return index;
    }
    if (!ixStack.contains(root)) {
      ixStack.add(0, root);
    }
    if (ixStack.size() > 0) {
      {
        resultList.add(ixStack.remove(0));
        if (resultList.contains(ix))
          return resultList.size();
      }
    }
    return -1;
  }

  /**
   * Follows parent links up to the node that has no parent.
   */
  private static IndexOperation findRootIndexOperation(IndexOperation ixo) {
    if (ixo.getParent() != null)
      return findRootIndexOperation(ixo.getParent());
    return ixo;
  }

  /**
   * Returns the first non-null, non-empty HINT_USED in raw row order, or null when there is none;
   * getHintUsed passes that null on for blocks.
   */
  private static String getQBHintUsed(QueryBlock qb) {
    String hintUsed;
    List list = qb.getPlanList();

    int planNum = list.size();

    for (int i = 0; i < planNum; i++) {

      HashMap map = (HashMap) list.get(i);
      hintUsed = (String) map.get("HINT_USED");

      if (hintUsed != null && (!hintUsed.isEmpty())) {
        return hintUsed;
      }

    }

    return null;

  }

  /**
   * The array is sized by the index's column count and filled in key iteration order, so
   * generateMcardf relies on the keys iterating in sequence order for position i to hold the
   * column of key i+1.
   */
  private static Column[] generateIndexColumns(Index index) {

    Column[] columns = new Column[index.getColCount()];

    int i = 0;
    KeyIterator kit = index.getKeys().iterator();
    while (kit.hasNext()) {
      Key key = kit.next();
      columns[i] = key.getColumn();
      i++;
    }

    return columns;
  }

  /**
   * A group matches only if it has exactly indexPosition columns, each equal in iteration order to
   * the leading index columns. For example, a group (B,A) does not match the index prefix (A,B).
   */
  private static boolean colGroupEquals(ColGroup columnGroup, Column[] sequentialIndexColumns,
      int indexPosition) {

    if (columnGroup.getColumns().size() != indexPosition)
      return false;

    int i = 0;
    ColumnIterator columns = columnGroup.getColumns().iterator();
    while (columns.hasNext()) {
      Column column = columns.next();
      if (!column.equals(sequentialIndexColumns[i])) {
        return false;
      }
      i++;
    }
    return true;
  }

  /**
   * Returns the first partitioning key on the table whose column equals the given column, or null
   * when there is none.
   */
  private static Key getCloumnMappingPartKey(Table table, Column column) {
    Keys keys = table.getPartKeys();
    KeyIterator kit = keys.iterator();
    while (kit.hasNext()) {
      Key key = kit.next();
      if (key.getColumn().equals(column))
        return key;
    }
    return null;
  }

  /**
   * Names are compared as creator.name. A node with an index access decides by its own index and
   * does not look at its children; a node without one searches its left subtree, then its right.
   */
  private static boolean findUsedIndex(IndexOperation ixopt, String indexName) {
    if (ixopt == null || indexName == null)
      return false;
    if (ixopt.getIndexAccess() != null && ixopt.getIndexAccess().getIndex() != null) {
      Index ix = ixopt.getIndexAccess().getIndex();
      // creator.index
      String iName = ix.getCreator() + "." + ix.getName();
      if (iName.equals(indexName))
        return true;
      else
        return false;
    } else {
      if (findUsedIndex(ixopt.getLeftChild(), indexName))
        return true;
      if (findUsedIndex(ixopt.getRightChild(), indexName))
        return true;
    }
    return false;
  }

  /**
   * Child blocks are found by scanning every block of the query and keeping those whose parent
   * plan is this very plan object, compared by reference.
   */
  private static List<QueryBlock> getChildrenQB(Plan plan) {
    QueryBlockIterator qbs = plan.getQueryBlock().getQuery().getQueryBlocks().iterator();
    List<QueryBlock> childQBs = new ArrayList<QueryBlock>();
    while (qbs.hasNext()) {
      QueryBlock qb = qbs.next();
      if (qb.getParentPlan() == plan)
        childQBs.add(qb);
    }
    return childQBs;
  }

  /**
   * Returns the first block whose context is TOP_LEVEL. If none is found, qb holds the last block
   * iterated, and a query with no blocks gives null.
   */
  private static QueryBlock getTopQueryBlock(Object obj) {
    if (obj instanceof Query) {
      Query q = (Query) obj;
      QueryBlock qb = null;
      QueryBlockIterator qbiter = q.getQueryBlocks().iterator();
      while (qbiter.hasNext()) {
        qb = qbiter.next();
        if (qb.getContext().equals(QBlockContext.TOP_LEVEL)) {
          break;
        }
      }
      return qb;
    }
    return null;
  }

  /**
   * Gives the sequence of the partitioning key on this column, or 0 when the column is not a
   * partitioning key.
   */
  public static int getPartitionKeySeq(Table table, Column column) {
    Key key = getCloumnMappingPartKey(table, column);
    if (key != null) {
      return key.getSequence();
    }
    return 0;
  }

  /**
   * Gives the ordering of the partitioning key on this column, or null when the column is not a
   * partitioning key.
   */
  public static OrderType getPartitionKeyOrd(Table table, Column column) {
    Key key = getCloumnMappingPartKey(table, column);
    if (key != null) {
      return key.getOrdering();
    }
    return null;
  }

  /**
   * Checks run in order: partitioned by index, partitioned by table, non-zero segment pages, and
   * otherwise simple. The labels come from the Properties bundle.
   */
  public static String getTableSpaceType(Table table) {
    if (table.isPartitionedByIndex()) {
      return Properties.getString("TSTYPE.PARTITIONING");
    }
    if (table.isPartitionedByTable()) {
      return Properties.getString("TSTYPE.PARTITIONED");
    }
    if (table.getTablespace().getSegmentPages() != 0) {
      return Properties.getString("TSTYPE.SEGMENT");
    }
    return Properties.getString("TSTYPE.SIMPLE");
  }

  /**
   * get quer pan table object
   * 
   * @param query
   * @param key
   * @return
   */
  public static String getQueryPlanTableObject(Query query, String key) {
    // Reads key from the first raw row of the query's top block. An empty row list gives "", and a
    // key missing from the row gives the text "null" through string concatenation.
    QueryBlock qb = query.getTopQueryBlock();
    List pList = qb.getPlanList();
    if (pList == null || pList.size() <= 0)
      return "";
    HashMap np = null;
    np = (HashMap) pList.get(0);
    System.out.println(np.get(key) + "");
    return np.get(key) + "";
  }

  /**
   * convert hex value of predicate's bound data to real value
   * 
   * @param hex the hex data
   * @param column
   * @return
   */
  public static String convertHexValue(String hex, Column column) {

    // Passes the column's type name, CCSID, length, scale, nullability and whether its subtype is
    // BIT to DBEncoding, which does the conversion.
    String colType = column.getType().toString();
    int ccsid = column.getCCSID();
    int colLen = column.getLength();
    int colScale = column.getScale();
    boolean nullable = column.getNullable();
    boolean bitData = column.getSubtype().equals(Subtype.BIT);
    return DBEncoding
        .convertHexValue(hex, colType, ccsid, colLen, colScale, bitData, nullable);

  }

  /**
   * obatin the input cardinality of plan step
   * 
   * @param obj
   * @return
   */
  public static double getInputCardinality(Object obj) {
    // Only plans reading a work file or a temporary intermediate table get an input cardinality;
    // other plans and other input give -1.
    if (obj instanceof Plan) {
      Plan plan = (Plan) obj;
      if (plan.getTableRef() == null)
        return -1;
      if (plan.getTableRef().getTableType().equals(TabTypeInAccessPath.WORK_FILE)
          || plan.getTableRef().getTableType().equals(TabTypeInAccessPath.TEMP_INTERMEDIATE)) {
        // 1. get the qb
        List<QueryBlock> qbs = getChildrenQB(plan);
        // Each pass overwrites card, so it ends as the rows of the last child block in the list,
        // or 0 when there are none.
        double card = 0;
        for (int i = 0; i < qbs.size(); i++) {
          card = qbs.get(i).getRows();
        }
        String tName = plan.getTableRef().getTable().getName();
        // Only when the child blocks give 0 and the table name has the work-file prefix is the
        // name parsed. For example, "DSNWFQB(4)" yields 4, and the first block holding a raw row
        // with QBLOCKNO "4" supplies the rows; with no such row the result stays card.
        if ((card == 0) && (tName.indexOf("DSNWFQB") == 0)) {// it is a query block
          // the query block number is given in parentheses in the work file name
          int no = Integer.parseInt(tName.substring(tName.indexOf("(") + 1, tName.length() - 1));
          // find the query block with that number in the plan table rows
          Query query = plan.getQueryBlock().getQuery();
          QueryBlock qb = null;
          QueryBlockIterator qbiter = query.getQueryBlocks().iterator();
          List pList = null;
          HashMap m = null;
          String target = null;
          boolean hit = false;
          while (qbiter.hasNext()) {
            qb = qbiter.next();
            pList = qb.getPlanList();
            for (int i = 0; i < pList.size(); i++) {
              m = (HashMap) pList.get(i);
              target = (String) m.get("QBLOCKNO");
              if (target != null && target.equals(no + "")) {
                hit = true;
                break;
              }
            }
            if (hit)
              break;
          }
          if (hit)
            return qb.getRows();
        }
        return card;
      }
    }
    return -1;
  }

  /**
   * Uses the same table-type test as getInputCardinality, so it is true exactly when that method
   * takes its work-file path.
   */
  public static boolean showInputCardinality(Plan obj) {
    if (obj instanceof Plan) {
      Plan plan = (Plan) obj;
      if (plan.getTableRef() == null)
        return false;
      if (plan.getTableRef().getTableType().equals(TabTypeInAccessPath.WORK_FILE)
          || plan.getTableRef().getTableType().equals(TabTypeInAccessPath.TEMP_INTERMEDIATE)) {
        return true;
      }
    }
    return false;
  }

  /**
   * show if in/out card
   * 
   * @param obj plan
   * @return
   */
  public static boolean showInOutInputCardinality(Object obj) {
    // True only for plans whose join type is INNER_OR_NOJOIN and whose method is neither NONE nor
    // SORT; a null join type gives false.
    if (obj instanceof Plan) {
      Plan plan = (Plan) obj;
      if (plan.getJoinType() == null)
        return false;
      if (plan.getJoinType().equals(JoinType.INNER_OR_NOJOIN)) {
        // get the method
        if (plan.getMethod().equals(JoinMethod.NONE) || plan.getMethod().equals(JoinMethod.SORT))
          return false;
        return true;
      }
      return false;
    }
    return false;
  }

  public static double getInnerInputCardf(Plan plan) {
    // The inner input is the table reference's qualified rows.
    return plan.getTableRef().getQualifiedRows();
  }

  /**
   * The outer input is the returned rows of the plan whose raw row comes just before this plan's
   * row in the block's list; for example, rows for plans 1, 2 and 3 give plan 2 the rows of plan
   * 1. When no earlier row is matched, np is left as the last row checked. -1 when no plan in the
   * block has the resulting number.
   */
  public static double getOuterInputCardf(Plan plan) {
    QueryBlock qb = plan.getQueryBlock();
    List pList = qb.getPlanList();
    HashMap np = null;
    for (int i = 0; i < pList.size(); i++) {
      np = (HashMap) pList.get(i);
      if (String.valueOf(np.get("PLANNO")).equals(plan.getNo() + "") && i > 0) {
        np = (HashMap) pList.get(i - 1);
        break;
      }
    }
    int pId = Integer.parseInt(np.get("PLANNO") + "");
    PlanIterator piter = qb.getPlans().iterator();
    Plan p = null;
    while (piter.hasNext()) {
      p = piter.next();
      if (p.getNo() == pId)
        return p.getReturnedRows();
    }
    return -1;
  }

  /**
   * judge whether is CTE table.
   * 
   * @param tableref
   * @return
   */
  public static boolean isCTE(TableRef tableref) {
    // Both CTE and recursive CTE table types count.
    if (tableref.getTableType().equals(TabTypeInAccessPath.CTE)
        || tableref.getTableType().equals(TabTypeInAccessPath.RCTE))
      return true;
    return false;
  }

  /**
   * judeg whether is table function.
   * 
   * @param table
   * @return
   */
  public static boolean isTableFunction(Table table) {
    // The type is cast through Object so that instanceof can test it. Values of another class give
    // false, and only TABLE_FUNCTION gives true.
    if ((Object) table.getType() instanceof TabTypeInAccessPath) {
      TabTypeInAccessPath type = (TabTypeInAccessPath) (Object) table.getType();
      if (type.equals(TabTypeInAccessPath.TABLE_FUNCTION)) {
        return true;
      }
    }
    return false;
  }

  /**
   * judge whether is partitioned table space.
   * 
   * @param ts
   * @return
   */
  public static boolean isPartitionedTablespace(Tablespace ts) {
    // A tablespace with no partitions, or with a single partition numbered 0, counts as not
    // partitioned; for example, partitions numbered 1 to 4 give true.
    if (ts.getPartitions() == null || ts.getPartitions().size() == 0)
      return false;
    TableParts partition = ts.getPartitions();
    if (partition == null) {
      return false;
    }
    if (partition.size() == 1 && partition.iterator().next().getNo() == 0) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * judge whether is simple index .
   * 
   * @param ix
   * @return
   */
  public static boolean isSimpleIndex(Index ix) {
    // isExtendedndex is defined as the opposite of this test, so any extension type other than
    // SIMPLE_INDEX counts as extended.
    return ix.getExtensionType().equals(IndexExtensionType.SIMPLE_INDEX);
  }

  public static boolean isExtendedndex(Index ix) {
    return !(isSimpleIndex(ix));
  }

  public static boolean isWorkFile(Table table) {
    // Only a TabTypeInAccessPath value equal to WORK_FILE gives true; types of another class give
    // false.
    if ((Object) table.getType() instanceof TabTypeInAccessPath) {
      TabTypeInAccessPath type = (TabTypeInAccessPath) (Object) table.getType();
      if (type.equals(TabTypeInAccessPath.WORK_FILE))
        return true;
    }
    return false;
  }

  public static boolean isBufferTable(Table table) {
    // Only a TabTypeInAccessPath value equal to BUFFERS_INSERT_IN_SELECT gives true.
    if ((Object) table.getType() instanceof TabTypeInAccessPath) {
      TabTypeInAccessPath type = (TabTypeInAccessPath) (Object) table.getType();
      if (type.equals(TabTypeInAccessPath.BUFFERS_INSERT_IN_SELECT))
        return true;
    }
    return false;
  }

  public static boolean isCommonTable(Table table) {
    // A table counts as common unless its type is one of five special access-path types; types of
    // another class count as common.
    if ((Object) table.getType() instanceof TabTypeInAccessPath) {
      TabTypeInAccessPath type = (TabTypeInAccessPath) (Object) table.getType();
      if (type.equals(TabTypeInAccessPath.WORK_FILE)
          || type.equals(TabTypeInAccessPath.TABLE_FUNCTION)
          || type.equals(TabTypeInAccessPath.RCTE) || type.equals(TabTypeInAccessPath.CTE)
          || type.equals(TabTypeInAccessPath.BUFFERS_INSERT_IN_SELECT))
        return false;
    }
    return true;
  }

  /**
   * Searches every plan in every block of the plan's query, not only the given plan. An index
   * matches by reference, by equals, or by creator.name text, either through a table reference's
   * index access or anywhere in its index-operation tree.
   */
  public static boolean isIndexUsed(Plan plan, Index index) {
    Query q = plan.getQueryBlock().getQuery();
    QueryBlockIterator iters = q.getQueryBlocks().iterator();
    QueryBlock qb = null;
    Plans plans = null;
    PlanIterator qiters = null;
    Plan p = null;
    IndexAccess ixAccess = null;
    while (iters.hasNext()) {
      qb = iters.next();
      plans = qb.getPlans();
      if (plans != null) {
        qiters = plans.iterator();
        while (qiters.hasNext()) {
          p = qiters.next();
          if (p.getTableRef() != null) {
            if (p.getTableRef().getIndexAccess() != null) {
              ixAccess = p.getTableRef().getIndexAccess();
              if (ixAccess.getIndex() == index
                  || (ixAccess.getIndex()).equals(index))
                return true;
              // The text comparison also catches distinct Index objects that name the same index.
              if ((ixAccess.getIndex().getCreator() + "." + ixAccess.getIndex().getName())
                  .equals(index.getCreator() + "." + index.getName()))
                return true;
            }
            // A plan whose index-operation tree uses the index decides the result; otherwise
            // later plans and blocks are still searched.
            if (p.getTableRef().getIndexOperation() != null
                && findUsedIndex(p.getTableRef().getIndexOperation(), index.getCreator() + "."
                    + index.getName())) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * True when any predicate marked as indexed, in any block of the query, has the key's column on
   * its left or right side, compared by reference or by equals.
   */
  public static boolean isIndexKeyUsed(Plan plan, Key key) {
    Query q = plan.getQueryBlock().getQuery();
    QueryBlockIterator iters = q.getQueryBlocks().iterator();
    QueryBlock qb = null;
    Predicates preds = null;
    PredicateIterator qiters = null;
    Predicate p = null;
    while (iters.hasNext()) {
      qb = iters.next();
      preds = qb.getPredicates();
      if (preds != null) {
        qiters = preds.iterator();
        while (qiters.hasNext()) {
          p = qiters.next();
          if (p.getIndexed()
              && (p.getLeftColumn() == key.getColumn()
                  || (p.getLeftColumn()).equals(key.getColumn())
                  || p.getRightColumn() == key.getColumn() || (p.getRightColumn()).equals(key
                  .getColumn()))) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Finds the first column, across the tables of every plan in the query, whose full
   * creator.table.column name occurs in the sort key text. For example, key text containing
   * "C.T.X" returns the cardinality of column X of table C.T. -1 when no column matches.
   */
  public static double getSortKeyColumnCardf(Plan plan, SortKey skey) {
    Query q = plan.getQueryBlock().getQuery();
    QueryBlockIterator iters = q.getQueryBlocks().iterator();
    QueryBlock qb = null;
    Plans plans = null;
    PlanIterator qiters = null;
    Plan p = null;
    Table tb = null;
    String colName = "";
    Column c = null;
    while (iters.hasNext()) {
      qb = iters.next();
      plans = qb.getPlans();
      if (plans != null) {
        qiters = plans.iterator();
        while (qiters.hasNext()) {
          p = qiters.next();
          if (p.getTableRef() != null) {
            if (p.getTableRef().getTable() != null) {
              tb = p.getTableRef().getTable();
              ColumnIterator cols = tb.getColumns().iterator();
              while (cols.hasNext()) {
                c = cols.next();
                colName = tb.getCreator() + "."
                    + tb.getName() + "." + c.getName();
                if (skey.getText().indexOf(colName) > -1) {
                  return c.getCardinality();
                }
              }
            }
          }
        }
      }
    }
    return -1;
  }

}
