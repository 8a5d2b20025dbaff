package com.ibm.datatools.dsoe.qa.common.rule;

import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningSeverity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  Repository of rules for query rewrite.
 *  
 */
public abstract class QueryRewriteRuleRepository {
  
  /**
   * Hold the rewrite rules with key, and the key is the rule's string form.
   */
  protected final HashMap<String, QueryRewriteRule> ruleMap = new HashMap<String, QueryRewriteRule>();
  
  /**
   * Hold the rewrite rules with a list.
   */
  protected final List<QueryRewriteRule> ruleList = new ArrayList<QueryRewriteRule>();
  
  /**
   * STAR_IN_SELECT_LIST QueryRewriteRule
   */
  protected QueryRewriteRule ruleSelectStar = new QueryRewriteRule(QueryRewriteRuleID.STAR_IN_SELECT_LIST,
      QueryRewriteRuleExplanation.STAR_IN_SELECT_LIST, QueryRewriteRuleType.BEST_PRACTICE, QueryRewriteWarningSeverity.LOW);
  
  /**
   * AMBIGUOUS_CURSOR QueryRewriteRule
   */ 
  protected QueryRewriteRule ruleAmbiCursor = new QueryRewriteRule(QueryRewriteRuleID.AMBIGUOUS_CURSOR,
      QueryRewriteRuleExplanation.AMBIGUOUS_CURSOR, QueryRewriteRuleType.TRANFORM_RULE, QueryRewriteWarningSeverity.LOW);
  
  /**
   * CARTESIAN_JOIN QueryRewriteRule
   */ 
  protected QueryRewriteRule ruleCartesianJoin = new QueryRewriteRule(QueryRewriteRuleID.CARTESIAN_JOIN,
      QueryRewriteRuleExplanation.CARTESIAN_JOIN, QueryRewriteRuleType.BEST_PRACTICE, QueryRewriteWarningSeverity.MEDIUM);
  
  
  /**
   * MISSING_RI_JOIN_PRED QueryRewriteRule
   */ 
  protected QueryRewriteRule ruleMissingRIJoin = new QueryRewriteRule(QueryRewriteRuleID.MISSING_RI_JOIN_PRED,
      QueryRewriteRuleExplanation.MISSING_RI_JOIN_PRED, QueryRewriteRuleType.BEST_PRACTICE, QueryRewriteWarningSeverity.MEDIUM);
  
  /**
   * FETCH_FIRST_ONLY QueryRewriteRule
   */ 
  protected QueryRewriteRule ruleFetchFirstOnly = new QueryRewriteRule(QueryRewriteRuleID.FETCH_FIRST_ONLY,
      QueryRewriteRuleExplanation.FETCH_FIRST_ONLY, QueryRewriteRuleType.TRANFORM_RULE, QueryRewriteWarningSeverity.LOW);
  
  
  /**
   * MULTI_DISTINCT_AGG QueryRewriteRule
   */ 
  protected QueryRewriteRule ruleMultiDistinctAgg = new QueryRewriteRule(QueryRewriteRuleID.MULTI_DISTINCT_AGG,
      QueryRewriteRuleExplanation.MULTI_DISTINCT_AGG, QueryRewriteRuleType.BEST_PRACTICE, QueryRewriteWarningSeverity.MEDIUM);
  
  /**
   * NO_OP_PRED QueryRewriteRule
   */ 
  protected QueryRewriteRule ruleNoOpPred = new QueryRewriteRule(QueryRewriteRuleID.NO_OP_PRED,
      QueryRewriteRuleExplanation.NO_OP_PRED, QueryRewriteRuleType.TRANFORM_RULE, QueryRewriteWarningSeverity.LOW);

  
  /** <p> Update this method if adding new QueryRewriteRule </p>.
   *  
   *      To add a new {@link QueryRewriteRule},<p> need to create a new QueryRewriteRule here,
   *                                              <p> then put it into the ruleMap and ruleList.
   */
  public QueryRewriteRuleRepository() {
    // Each rule is keyed by its toString() form, so two rules with the same string form leave only
    // the later one in ruleMap while both stay in ruleList; the key must stay unique per rule.
    ruleMap.put(ruleSelectStar.toString(), ruleSelectStar);
    // ruleList keeps registration order (select star first, no-op predicate last), which a HashMap
    // does not, so code that walks the rules in a fixed order should read ruleList.
    ruleList.add(ruleSelectStar);
    
    // A new rule needs both a put and an add like this pair; adding it to only one collection
    // makes lookup by string and iteration over the list disagree.
    ruleMap.put(ruleAmbiCursor.toString(), ruleAmbiCursor);
    ruleList.add(ruleAmbiCursor);
    
    ruleMap.put(ruleCartesianJoin.toString(), ruleCartesianJoin);
    ruleList.add(ruleCartesianJoin);
    
    ruleMap.put(ruleMissingRIJoin.toString(), ruleMissingRIJoin);
    ruleList.add(ruleMissingRIJoin);
    
    ruleMap.put(ruleFetchFirstOnly.toString(), ruleFetchFirstOnly);
    ruleList.add(ruleFetchFirstOnly);
    
    ruleMap.put(ruleMultiDistinctAgg.toString(), ruleMultiDistinctAgg);
    ruleList.add(ruleMultiDistinctAgg);
    
    // If a subclass reassigns one of these protected rule fields later, the collections still hold
    // the object that was registered here.
    ruleMap.put(ruleNoOpPred.toString(), ruleNoOpPred);
    ruleList.add(ruleNoOpPred);
  } 
  
  
}
