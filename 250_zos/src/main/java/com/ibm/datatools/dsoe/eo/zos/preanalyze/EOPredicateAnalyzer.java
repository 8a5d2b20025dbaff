/*
 * Picks, from the explain output of one SQL statement, the predicates worth counting and stores
 * them as EOPredicateData keyed by predicate number. analyze reads the ExplainInfo and ParseInfo
 * attached to the SQL and builds two predicate mappings ("AFTER" and "BEFORE"). It records tables
 * whose cardinality is negative or zero, then walks each query block's predicates and drops the
 * ones that do not qualify. Non-join predicates go through the filters, while join predicates are
 * grouped by table pair and judged by analyzeJoinPred. Both paths end in addIntoCandidate, which
 * needs the mappings built by analyze, so callers read the results through the getters after
 * analyze returns.
 */
package com.ibm.datatools.dsoe.eo.zos.preanalyze;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.MappingUtil;
import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.db.PredicateRecord;
import com.ibm.datatools.dsoe.eo.zos.util.EOTraceLogger;
import com.ibm.datatools.dsoe.eo.zos.util.Utility;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateClause;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl;
import com.ibm.datatools.dsoe.explain.zos.impl.SimplePredicateImpl;
import com.ibm.datatools.dsoe.explain.zos.impl.TableRefImpl;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroups;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.impl.FMColumnImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FMPredicateImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.LHSImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.PredicateBasicImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.RHSImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnIteratorImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EOPredicateAnalyzer
{

  /**
   * Class name passed to every trace call.
   */
  private static final String CLASS_NAME = EOPredicateAnalyzer.class.getName();

  
  /**
   * Stored and returned only through getConnection and setConnection; the analysis in this class
   * does not read it.
   */
  private Connection conn;

  /**
   * Maps an explain predicate to its parse-model predicate using the "AFTER" option. analyze sets
   * it, and analyzeJoinPred and addIntoCandidate read it, so they must run only after analyze has
   * built it.
   */
  private PredicateMapping predMap;

  /**
   * Mapping built with the "BEFORE" option; addIntoCandidate consults it only when the "AFTER"
   * text contains an expression.
   */
  private PredicateMapping predMap_before;

  /**
   * Filters in the order initPredFilter adds them; each qualifying non-join predicate is offered
   * to every filter.
   */
  private ArrayList<IEOPredicateFilter> predFilters;

  /**
   * Candidates keyed by explain predicate number. put replaces an earlier entry, so if two filters
   * both accept predicate 5, the second filter's data is the one kept.
   */
  private HashMap<Integer, EOPredicateData> candidatePred;
  
  /**
   * One record (predicate number, query block number) per explain predicate visited, including
   * predicates that are later skipped.
   */
  private List<PredicateRecord> predRecords=new ArrayList<PredicateRecord>();
  
  /**
   * Entries are "creator.name" of tables whose cardinality is negative; analyze clears this list
   * before it fills it.
   */
  private ArrayList<String> tableCardMissingList=new ArrayList<String>();;
  
  /**
   * Entries are "creator.name" of tables whose cardinality is exactly 0.
   */
  private ArrayList<String> tableCardEqual0List=new ArrayList<String>();;
  
  public ArrayList<String> getTableCardMissingList()
  {
  	// Returns the list itself, not a copy, so a caller's changes affect this object.
  	return tableCardMissingList;
  }

  public ArrayList<String> getTableCardEqual0List()
  {
  	return tableCardEqual0List;
  }
  
  public EOPredicateAnalyzer(Connection conn)
  {
    // The filters are created here, so analyze can be called right after construction.
    this.conn = conn;
    this.predFilters = new ArrayList<IEOPredicateFilter>();
    this.candidatePred = new HashMap<Integer, EOPredicateData>();
    initPredFilter();
  }

  private void initPredFilter()
  {
    // Order matters: for the same predicate, a later filter's result overwrites an earlier one in
    // candidatePred.
    predFilters.add(new EXPLAINFFPredFilter());
    predFilters.add(new SingleTableCountingPredFilter());

  }

  /**
   * Precondition: sql must carry both an ExplainInfo and a ParseInfo, stored under their class
   * names; both are cast and dereferenced without a null check.
   */
  public void analyze(SQLExecutor sqlExecutor, SQL sql)

  {
    String methodName = "analyze(SQLExecutor sqlExecutor, AOWorkloadImpl wl, SQL sql, int sessionID)";
    if (EOTraceLogger.isTraceEnabled())
      EOTraceLogger.traceOnly(CLASS_NAME, methodName, "Start EOPredicateAnalyzer analyze");

    ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
    ParseInfo paInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());

    MappingUtil mapper = new MappingUtil();
    // The "AFTER" mapping is the main link from each explain predicate to the parse model.
    predMap = mapper.getPredicateMapping(paInfo, epInfo, "AFTER");
    
    MappingUtil mapperBefore = new MappingUtil();
    predMap_before = mapperBefore.getPredicateMapping(paInfo, epInfo, "BEFORE");
    Query query = epInfo.getQuery();
    Tables allTable=query.getTables();
    TableIterator tableIterator=allTable.iterator();
    Table t;
    // Only the missing list is reset here.
    tableCardMissingList.clear();
    while(tableIterator.hasNext()){
    	t=tableIterator.next();
    	// A negative cardinality counts as missing, and continue keeps it out of the zero list;
    	// for example, -1 lands only in the missing list.
    	if(t.getCardinality()<0){
    		tableCardMissingList.add(t.getCreator()+"."+t.getName());
    		continue;
    	}
    	if(t.getCardinality()==0){
    		tableCardEqual0List.add(t.getCreator()+"."+t.getName());
    	}
    }

    // Each query block is handled on its own. Join groups are built per block, so predicates from
    // different blocks never share a group.
    QueryBlockIterator qbItr = query.getQueryBlocks().iterator();
    while (qbItr.hasNext())
    {
      Predicates preds = qbItr.next().getPredicates();

      // One inner list per unordered pair of joined tables; see addIntoList.
      List<List<PredicateImpl>> joinPredList = new ArrayList<List<PredicateImpl>>();

      PredicateIterator predItr = preds.iterator();

      while (predItr.hasNext())
      {
        PredicateImpl pred = (PredicateImpl) predItr.next();
        // Recorded before any skip test, so every predicate appears in predRecords.
        predRecords.add(new PredicateRecord(pred.getNo(), pred.getQblock().getNo()));
        // Null when the predicate has no parse-model counterpart; later steps handle null.
        FMPredicateImpl fmPred = (FMPredicateImpl) this.predMap.getPredInQueryModel(pred);
        if (EOTraceLogger.isTraceEnabled())
          EOTraceLogger.infoLogTrace(CLASS_NAME, "analyze(SQLExecutor sqlExecutor, SQL sql)",
            "explainer predicate is " + pred.getText());
        
        if (pred.getClause().equals(PredicateClause.HAVING))	
      			continue;
      	
        // Only SIMPLE predicates go on; compound predicates are skipped.
        if (!pred.getType().equals(PredicateType.SIMPLE))
          continue;

        // A predicate is skipped when either side's table is a CTE, MQT, RCTE, intermediate temp
        // table, virtual table or work file.
        if ((pred.getLeftTable() != null)
          && ((pred.getLeftTable().getTableType().equals(TabTypeInAccessPath.CTE)) || (pred.getLeftTable().getTableType().equals(TabTypeInAccessPath.MQT))
          || (pred.getLeftTable().getTableType().equals(TabTypeInAccessPath.RCTE)) || (pred.getLeftTable().getTableType().equals(TabTypeInAccessPath.TEMP_INTERMEDIATE))
          || (pred.getLeftTable().getTableType().equals(TabTypeInAccessPath.VIRTUAL_TABLE)) || (pred.getLeftTable().getTableType().equals(TabTypeInAccessPath.WORK_FILE))))
          continue;
        if ((pred.getRightTable() != null)
          && ((pred.getRightTable().getTableType().equals(TabTypeInAccessPath.CTE)) || (pred.getRightTable().getTableType().equals(TabTypeInAccessPath.MQT))
          || (pred.getRightTable().getTableType().equals(TabTypeInAccessPath.RCTE)) || (pred.getRightTable().getTableType().equals(TabTypeInAccessPath.TEMP_INTERMEDIATE))
          || (pred.getRightTable().getTableType().equals(TabTypeInAccessPath.VIRTUAL_TABLE)) || (pred.getRightTable().getTableType().equals(TabTypeInAccessPath.WORK_FILE))))
          continue;

        // A predicate with parameter markers stays only if it has at least one literal; a null
        // array and an empty array both drop it.
        if (pred.getMarker() && pred.getLiterals() == null)
          continue;
        if (pred.getMarker() && pred.getLiterals() != null && pred.getLiterals().length == 0)
          continue;
        // Without a parse mapping, a predicate stays only if at least one side is a column. It is
        // also dropped if it is RANGE, EQUAL, IN or BETWEEN and its text holds an expression.
        if (fmPred == null)
        {
        	if (EOTraceLogger.isTraceEnabled())
        		EOTraceLogger.infoLogTrace(CLASS_NAME, "analyze(SQLExecutor sqlExecutor, SQL sql)", "fmPred is null");
        	if(((pred.getLHS() == null) || (!pred.getLHS().equals(SideType.COLUMN))) && ((pred.getRHS() == null) || (!pred.getRHS().equals(SideType.COLUMN))))
        		continue;
        	// skip range, equal, in and between predicates whose text contains an expression
        	if((pred.getTypeString().equals("RANGE") || pred.getTypeString().equals("EQUAL") || pred.getTypeString().equals("IN") || pred.getTypeString().equals("BETWEEN"))
        		&& Utility.hasEXPR(pred.getText()))
        		continue;
        }
      

        // Join predicates never reach applyFilters. They are grouped here and judged together
        // after the block's loop.
        if (pred.isJoin())
        {
        	if (EOTraceLogger.isTraceEnabled())
        		EOTraceLogger.infoLogTrace(CLASS_NAME, "analyze(SQLExecutor sqlExecutor, SQL sql)", "This is a join predicate.");
          // Only the four types RANGE, EQUAL, IN and BETWEEN are grouped; any other join predicate
          // is dropped.
          if(!pred.getTypeString().equals("RANGE") && !pred.getTypeString().equals("EQUAL") &&!pred.getTypeString().equals("IN")&&!pred.getTypeString().equals("BETWEEN"))
          {
        	  if (EOTraceLogger.isTraceEnabled())
        		  EOTraceLogger.infoLogTrace(CLASS_NAME, "analyze(SQLExecutor sqlExecutor, SQL sql)", "Only 1.both left and right are column 2.one side is column, the other is colexp, and only one table is invovled inthe colexp , 2.type is either range or equal,or in or between can be selected, this is not");
        	  continue;
          }
          // A column-to-column join is grouped with no further test.
          if (pred.getLHS().equals(SideType.COLUMN) && pred.getRHS().equals(SideType.COLUMN))
          {
        	  addIntoList(pred, joinPredList);
          }
          else if (pred.getLHS().equals(SideType.COLUMN) && pred.getRHS().equals(SideType.COLEXP))
          {
            // A column-to-expression join is grouped only if the mapped parse predicate is basic
            // and every column in the expression comes from one table reference; a null mapping
            // drops it.
            if ((fmPred != null) && (fmPred instanceof PredicateBasicImpl))
            {
              PredicateBasicImpl fmPredbasicimpl = (PredicateBasicImpl) fmPred;
              FMColumns fmCols = ((RHSImpl)fmPredbasicimpl.getRHS()).getDistinctColumns();
              if (isSingleTableInvolved(fmCols))
              {
            	  addIntoList(pred, joinPredList);
              }
            }

          }
          else if (pred.getRHS().equals(SideType. COLUMN) && pred.getLHS().equals(SideType.COLEXP))
          {
            // Mirror case: the expression is on the left side, so its distinct columns are read
            // from the parse predicate's LHS.
            if ((fmPred != null) && (fmPred instanceof PredicateBasicImpl))
            {
              PredicateBasicImpl fmPredbasicimpl = (PredicateBasicImpl) fmPred;
              FMColumns fmCols = ((LHSImpl)fmPredbasicimpl.getLHS()).getDistinctColumns();
              if (isSingleTableInvolved(fmCols))
              {
                addIntoList(pred, joinPredList);
              }
            }
          }
          // Ends handling of a join predicate whether or not it was grouped.
          continue;
        }
        applyFilters(pred, fmPred);
      }
      // Runs after every predicate of the block has been grouped, so each group is complete.
      analyzeJoinPred(joinPredList);
    }
    
    if (EOTraceLogger.isTraceEnabled())
      EOTraceLogger.exitTraceOnly(CLASS_NAME, methodName, "Finish EOPredicateAnalyzer analyze");

  }

  /**
   * Returns true when the columns come from zero or one distinct table reference, so an empty
   * column set counts as a single table. Distinctness is decided by List.contains, which uses
   * equals.
   */
  private boolean isSingleTableInvolved(FMColumns fmCols)
  {
    ArrayList<TabRef> tableRefList = new ArrayList<TabRef>();
    FMColumnsImpl fmColsImpl = (FMColumnsImpl) fmCols;
    FMColumnIteratorImpl fmColItr = (FMColumnIteratorImpl) fmColsImpl.iterator();
    while (fmColItr.hasNext())
    {
      FMColumnImpl fmCol = (FMColumnImpl) fmColItr.next();
      TabRef fmTabRef = fmCol.getTabRef();
      if (!tableRefList.contains(fmTabRef))
          tableRefList.add(fmTabRef);
    }
    if(tableRefList.size()>1)
    	return false;
    else return true;

  }

  /**
   * Groups join predicates by unordered table pair, comparing against the first predicate of each
   * group. For example, T1.a = T2.b and T2.c = T1.d share one group. A predicate with a null table
   * never matches an existing group and starts a new one.
   */
  private void addIntoList(PredicateImpl pred, List<List<PredicateImpl>> joinPredList)
  {
    TableRef leftTable = pred.getLeftTable();
    TableRef rightTable = pred.getRightTable();
    boolean flag = false;
    for (int i = 0; i < joinPredList.size(); i++)
    {
      List<PredicateImpl> list = joinPredList.get(i);
      PredicateImpl p = list.get(0);
      TableRef t1 = p.getLeftTable();
      TableRef t2 = p.getRightTable();
      if ((t1 != null) && (t2 != null))
      {
        if ((t1.equals(leftTable) && t2.equals(rightTable)) || (t2.equals(leftTable) && t1.equals(rightTable)))
        {
          flag = true;
          list.add(pred);
          break;
        }
      }
    }
    if (!flag)
    {
      List<PredicateImpl> list = new ArrayList<PredicateImpl>();
      list.add(pred);
      joinPredList.add(list);
    }
  }

  /**
   * Decides, for each table-pair group, whether its join predicates become DIRECTCOUNTING
   * candidates.
   */
  private void analyzeJoinPred(List<List<PredicateImpl>> list)
  {
	String methodName=" analyzeJoinPred(List<PredicateImpl> joinPredList)";
    for (int i = 0; i < list.size(); i++)
    {
      List<PredicateImpl> joinPredList = list.get(i);
      if (joinPredList.size() == 1) // only one join predicate
      {
        PredicateImpl pred = joinPredList.get(0);
        // May be null; addIntoCandidate then uses the explain text.
        FMPredicateImpl fmPred = (FMPredicateImpl) this.predMap.getPredInQueryModel(pred);
        // A lone EQUAL join is a candidate only if its two column cardinalities differ greatly
        // according to checkCardVeryDiff.
        if (pred.getTypeString().equals("EQUAL"))
        {
          if (pred.getLeftColumn() == null || pred.getRightColumn() == null){
        	// This skips only the current group. Any remaining join groups of this query block
        	// are still analyzed.
        	continue;
          }
            
          double leftColcard = pred.getLeftColumn().getCardinality();
          double rightColcard = pred.getRightColumn().getCardinality();
          boolean isDiff = checkCardVeryDiff(leftColcard, rightColcard);
          if (isDiff)
          {
        	if (EOTraceLogger.isTraceEnabled())
        		EOTraceLogger.infoLogTrace(CLASS_NAME, methodName, "This is a candidate predicate type is "+" DIRECTCOUNTING");  
            EOPredicateData predData = new EOPredicateData();
            predData.setAnalyzeType(FFQueryType.DIRECTCOUNTING);
            addIntoCandidate(predData, pred, fmPred);
          }
          else
          {
        	if (EOTraceLogger.isTraceEnabled())
        		EOTraceLogger.infoLogTrace(CLASS_NAME, methodName, "This is equal join and col cards are not very different, this is not candidate");  
          }

        }
        else if (pred.getTypeString().equals("BETWEEN") || pred.getTypeString().equals("RANGE"))
        {
        	// A lone BETWEEN or RANGE join is always a candidate. A lone IN join matches neither
        	// branch and is not added.
        	if (EOTraceLogger.isTraceEnabled())
        		EOTraceLogger.infoLogTrace(CLASS_NAME, methodName, "This is a candidate predicate type is "+" DIRECTCOUNTING");  
        	EOPredicateData predData = new EOPredicateData();
        	predData.setAnalyzeType(FFQueryType.DIRECTCOUNTING);
        	addIntoCandidate(predData, pred, fmPred);
        } 
      }
      else// more than one join predicate
      {
        // flag is set by any BETWEEN or RANGE in the group, and count tallies EQUAL predicates. A
        // group of EQUAL and IN therefore gets neither flag nor a full count and is not added.
        boolean flag = false;
        int count = 0;
        for (PredicateImpl pred : joinPredList)
        {
          // check if there is any between pred is range pred
          if (pred.getTypeString().equals("BETWEEN") || pred.getTypeString().equals("RANGE"))
          {
            flag = true;
            break;
          }
          // Check how many equal pred are there.
          else if (pred.getTypeString().equals("EQUAL"))
          {
            count++; 
          }
        }

        // No between or range pred and all pred are equal
        if (!flag && count == joinPredList.size())
        {
          //Then we need to check the card of the colgroup, these colgroups could be leading or not, so be careful.
          ColGroups leftColGroups = joinPredList.get(0).getLeftTable().getTable().getColGroups();
          // Both column-group lists come from the tables of the group's first predicate. If either
          // table has no column group, the else branch makes the group a candidate.
          ColGroups rightColGroups = joinPredList.get(0).getRightTable().getTable().getColGroups();
          //If there is card, then do it
          if (leftColGroups.size() >= 1 && rightColGroups.size() >= 1)
          {
           
            // The columns are lined up with the first predicate's left table, t1. A predicate
            // written the other way around, such as T2.x = T1.y, has its sides swapped, so
            // leftCols always holds t1's columns.
            List<Column> leftCols = new ArrayList<Column>();
            List<Column> rightCols = new ArrayList<Column>();
            // Compares the underlying Table, not the TableRef; this differs from the grouping in
            // addIntoList.
            Table t1 = joinPredList.get(0).getLeftTable().getTable();
            Table t;
            for (PredicateImpl pred : joinPredList)
            {
              t = pred.getLeftTable().getTable();
              if (t.equals(t1))
              {
                leftCols.add(pred.getLeftColumn());
                rightCols.add(pred.getRightColumn());
              }
              else
              {
                leftCols.add(pred.getRightColumn());
                rightCols.add(pred.getLeftColumn());
              }

            }
           
            // Stays 0 when no column group matches, and the test below then requires both values
            // to be above 0. An all-EQUAL group with column groups but no match is therefore not a
            // candidate.
            double leftColGroupCard = 0.0f;
            double rightColGroupCard = 0.0f;
            ColGroup colGroup;
            Columns cols;
            ColGroupIterator colGroupIterator = leftColGroups.iterator();
            while (colGroupIterator.hasNext())
            {
              colGroup = colGroupIterator.next();
              cols = colGroup.getColumns();
              // A match needs the same size and the same column order; see matchColums.
              if (matchColums(cols, leftCols))
              {
                leftColGroupCard = colGroup.getCardinality();
                break;
              }
            }
            colGroupIterator = rightColGroups.iterator();
            while (colGroupIterator.hasNext())
            {
              colGroup = colGroupIterator.next();
              cols = colGroup.getColumns();
              if (matchColums(cols, rightCols))
              {
                rightColGroupCard = colGroup.getCardinality();
                break;
              }
            }
            // Only when both matched column groups have a positive cardinality is the cardinality
            // gap tested.
            if (leftColGroupCard > 0.0f && rightColGroupCard > 0.0f)
            {
              //If very diff, then it is candidate
              if (checkCardVeryDiff(leftColGroupCard, rightColGroupCard))
              {
                flag = true;
              }
            }
          }
          else
          //If there is no card, then it is candidate.
          {
          	if (EOTraceLogger.isTraceEnabled())
          		EOTraceLogger.infoLogTrace(CLASS_NAME, methodName, "No column group card");
            // Either table lacking column groups makes the whole all-EQUAL group a candidate.
            flag = true;
          }
        }
      
        // All join predicates of a candidate group are counted directly
        if(flag)
        {
          // Every predicate of a candidate group is added, each with its own mapping looked up
          // again.
          for (PredicateImpl pred : joinPredList)
          {
            EOPredicateData predData = new EOPredicateData();
            predData.setAnalyzeType(FFQueryType.DIRECTCOUNTING);
            if (EOTraceLogger.isTraceEnabled())
        		EOTraceLogger.infoLogTrace(CLASS_NAME, methodName, "This is candidate predicate, type is"+" DIRECTCOUNTING");
            addIntoCandidate(predData, pred, (FMPredicateImpl) predMap.getPredInQueryModel(pred));
          }

        } 
      }
    }
  }

  /**
   * Positional match: lists [A,B] and [B,A] do not match, and lists of different sizes return
   * false at once.
   */
  private boolean matchColums(Columns srcCols, List<Column> targetCols)
  {
    int i = 0;
    if (srcCols.size() == targetCols.size())
    {
      ColumnIterator colIterator = srcCols.iterator();
      while (colIterator.hasNext())
      {
        if (colIterator.next().equals(targetCols.get(i++)))
            continue;
        else
            return false;
      }
      return true;
    }
    else
        return false;
  }

  private boolean checkCardVeryDiff(double card1, double card2)
  {
    // A cardinality of exactly -1 on either side counts as very different.
    if (-1.0f == card1 || -1.0f == card2)
      return true;
    else
    {
      // The threshold card2 / sqrt(card2 / L), with L = max(1, ln card2), equals sqrt(card2 * L).
      // For card2 = 10000, L ≈ 9.21 and the threshold is about 303.5, so card1 = 100 is very
      // different and card1 = 500 is not. A card1 of 1 or less never passes this first test.
      if (card1 > 1.0 && card1 < card2 / Math.sqrt(card2 / Math.max(1.0, Math.log(card2))))
       return true;
     else
         if (card2 > 1.0 && card2 < card1 / Math.sqrt(card1 / Math.max(1.0, Math.log(card1))))
            return true;
        else
            return false;
    }
  }

  private void applyFilters(PredicateImpl pred, FMPredicateImpl fmPred)
  {
    // Any filter that returns non-null data adds a candidate; a later filter can overwrite an
    // earlier one for the same predicate number.
    Iterator<IEOPredicateFilter> filterItr = this.predFilters.iterator();
    while (filterItr.hasNext())
    {
      IEOPredicateFilter filter = filterItr.next();
      EOPredicateData predData = filter.filter(pred, fmPred);
      if (predData != null)
      {
        addIntoCandidate(predData, pred, fmPred);
      }
    }
  }

  /**
   * Builds the text and details of a candidate and stores it. A predicate whose text still holds
   * an expression after the fallback is dropped without any message.
   */
  private void addIntoCandidate(EOPredicateData predData, PredicateImpl pred, FMPredicateImpl fmPred)
  {
  	
    String text=null;
    // The parse-model text is preferred; the explain text is used only when there is no mapping.
    if(fmPred==null)
    	text=pred.getText();
    else 
    	text=fmPred.getText();
    
    if(Utility.hasEXPR(text)){
    	// When the text holds an expression, the "BEFORE" mapping's text is tried instead; if
    	// there is none, the predicate is dropped.
    	FMPredicate fmPred_Before=predMap_before.getPredInQueryModel(pred);
    	if(fmPred_Before == null)
    		return;
    	text=fmPred_Before.getText();
    }
    
    if(Utility.hasEXPR(text))
    	return;
	
    predData.setQueryBlockNo(pred.getQblock().getNo());
    predData.setType(EOPredicateAdapter.getEOPredicateType(pred, fmPred));
    predData.setJoin(pred.isJoin());
    //text is the orignial predicate text, but we need to remove correlation name
    String origPredText=text;
    // Correlation names are rewritten as quoted creator.name, so the stored text refers to the
    // tables directly.
    String changedPText=origPredText;
    //For left side
    int rhsIndex=0;
    String lhStr="";
    String rhStr="";
    // Example: with left alias A over table S.T1, the text "A"."C1" = "B"."C2" becomes
    // "S"."T1"."C1" = "B"."C2". Pattern.quote and Matcher.quoteReplacement make the alias and the
    // name literal, so characters such as $ are not read as regex.
    if(pred.getLeftTable()!=null && pred.getLeftTable().getCorrelationName()!=null)
    {
    	String aliasName="\""+pred.getLeftTable().getCorrelationName()+"\"";
    	String fullName="\""+((TableRefImpl)pred.getLeftTable()).getTable().getCreator()+"\""+"."+"\""+((TableRefImpl)pred.getLeftTable()).getTable().getName()+"\"";
    	changedPText=origPredText.replaceAll(Pattern.quote(aliasName+"."), Matcher.quoteReplacement(fullName+"."));
    	// The split point is the end of the last qualified left-table reference. Only text after
    	// it is rewritten for the right table, so a self-join keeps both sides apart. If the
    	// qualified name is not found, there is no split and the whole text is the right side.
    	int lastIdx=changedPText.lastIndexOf(fullName);
    	rhsIndex=lastIdx<0 ? 0 : lastIdx+fullName.length();
    	lhStr=changedPText.substring(0, rhsIndex);
    	rhStr=changedPText.substring(rhsIndex);
    }
    //The pred  may have both left and right table
    if(pred.getRightTable()!=null && pred.getRightTable().getCorrelationName()!=null)
    {
    	// The right alias is replaced the same way; "B". becomes "creator"."name". for the right
    	// table.
    	String aliasName="\""+pred.getRightTable().getCorrelationName()+"\"";
    	String fullName="\""+((TableRefImpl)pred.getRightTable()).getTable().getCreator()+"\""+"."+"\""+((TableRefImpl)pred.getRightTable()).getTable().getName()+"\"";
    	//If there is left side changed, then for right side, we can only
    	//change the right
    	if(rhsIndex>0)
    	{
    		// Only the part after the split is rewritten, so in a self-join the left side already
    		// holds the full name and is not touched again.
    		rhStr=rhStr.replaceAll(Pattern.quote(aliasName+"."), Matcher.quoteReplacement(fullName+"."));
    		changedPText=lhStr+rhStr;
    	}
    	else
    	{
    		// With no split, the left side made no change, so rewriting from the original text
    		// loses nothing.
    		changedPText=origPredText.replaceAll(Pattern.quote(aliasName+"."), Matcher.quoteReplacement(fullName+"."));
    	}
    }
    predData.setText(changedPText);
    predData.addEpBasicPred((SimplePredicateImpl) pred);
    // fmPred may be null here and is then passed on as null.
    predData.addPaBasicPred((PredicateBasicImpl) fmPred);
    predData.setPredNo(pred.getNo());
    if(pred.getParent()!=null)
    	predData.setParentPNo(pred.getParent().getNo());
    predData.setLeftColumn(pred.getLeftColumn());
    predData.setTypeString(pred.getTypeString());
    predData.setAddedPred(pred.getAdded());
    predData.setRedundantPred(pred.getRedundant());
    predData.setMarker(pred.getMarker());
    predData.setLiterals(pred.getLiterals());
   
    // A second candidate with the same predicate number replaces the first.
    candidatePred.put(predData.getPredNo(), predData);
  }

  public Connection getConnection()
  {
    return conn;
  }

  protected void setConnection(Connection conn)
  {
    this.conn = conn;
  }

  public HashMap<Integer, EOPredicateData> getCandidatePredMap()
  {
    // Returns the live map that analyze fills; it is not a copy.
    return this.candidatePred;
  }

  public List<PredicateRecord> getPredRecords()
  {
  	return predRecords;
  }
  
  /**
   * Check the predicate which can contain (in) subquery, any subquery type 
   * such as from clause subquery, join condition subquery, where/having
   * clause subquery, etc, are all included.
   */
  public boolean checkIfContainSubquery( FMPredicate predicate) {
	  
	  // Only basic predicates are tested; any other predicate type returns false. EXISTS counts
	  // only when it is not negated, so NOT EXISTS with a subquery returns false, while NOT IN and
	  // the comparison operators count when their right side is a subquery.
	  boolean containSubquery = false;
	  
	  if (predicate instanceof PredicateBasic) {
		  	
		  PredicateBasic basicPredicate = (PredicateBasic) predicate;
		  // The operator's string form must match one of the listed texts exactly.
		  String operator = basicPredicate.getOperator().toString();
		  
		  // the following is all possiable subquery condition operator
		  // operator = "=" ANY / "<>" ALL
		  if (( operator.equals("EXISTS") && !predicate.isNegative())
				  || operator.equals("IN")
				  || operator.equals(">")
				  || operator.equals("<")
                  || operator.equals("=")
                  || operator.equals(">=")
                  || operator.equals("<=")
                  || operator.equals("<>")
                  || operator.equals("!=")
                  || operator.equals("IS DISTINCT FROM")
                  || operator.equals("NOT IN")) {
			  
			  if (basicPredicate.getRHS().isSubquery()) { 
				  
				  containSubquery = true;
			  }
		  }
		  
	  }
	  
	  return containSubquery;
 }
  
  
}
