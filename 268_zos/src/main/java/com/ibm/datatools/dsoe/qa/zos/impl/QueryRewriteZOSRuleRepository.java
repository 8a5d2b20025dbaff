/*
 * Builds one shared set of seventeen query-rewrite rules when the class loads and stores them in a
 * map keyed by the string form of each rule's ID. Callers can get them as a full array, as an
 * array filtered by enabled flag, or one at a time by ID. Each rule is created from its analyzer
 * class, explanation, rule type, default severity, supported DB2 versions and three message IDs.
 * saveConfig then changes the enabled flag and user severity on those same rule objects, so every
 * later read through getInstance sees the change. Only saveConfig is synchronized; the read
 * methods take no lock.
 */
package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSExplanation;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSRuleType;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

public class QueryRewriteZOSRuleRepository {
	/**
	 * Created eagerly during static initialization, before CLASS_NAME further down is assigned, so
	 * the constructor must not rely on CLASS_NAME.
	 */
	private final static QueryRewriteZOSRuleRepository instance = 
		new QueryRewriteZOSRuleRepository();
	
	
	/**
	 * Raw map from a rule's ID string to the rule. It is filled once in the constructor and never
	 * added to or removed from afterwards, so lookups and saveConfig only ever reach these rules.
	 * HashMap iteration order is unspecified, so arrays built from values() do not follow the
	 * order in which the rules are created.
	 */
	private final HashMap ruleMap;
	
	/**
	 * Used as the map's initial capacity and as the array length in getRules(), and it matches the
	 * seventeen put calls below. If the map held more entries, toArray would allocate a new array.
	 * If it held fewer, the returned array would end in null slots.
	 */
	private final static int totalRules = 17;
	
	//rule to find residual predicates
	private final QueryRewriteZOSRule ruleResidualPred;
	
	//rule to find non-sargable predicates
	private final QueryRewriteZOSRule ruleSargablePred;
	
	//rule to find predicate transitive closure
	private final QueryRewriteZOSRule rulePTC;
	
	//rule to find predicate push down
	private final QueryRewriteZOSRule rulePredPushDown;
	
	//rule to find predicate localization - single table
	private final QueryRewriteZOSRule rulePredLocalizeST;
	
	//rule to find predicate localization - join
	private final QueryRewriteZOSRule rulePredLocalizeJoin;
	
	//rule to find missing referential integrity join predicates
	private final QueryRewriteZOSRule ruleRIJoinPred;
	
	//rule to reorganize group by columns
	private final QueryRewriteZOSRule ruleReorgGB;
	
	//rule to replace distinct by group by
	private final QueryRewriteZOSRule ruleGBRepDistinct;
	
	//rule to find other best practice issues
	private final QueryRewriteZOSRule ruleSelectStar;
	private final QueryRewriteZOSRule ruleCartesianJoin;
	private final QueryRewriteZOSRule ruleAmbiguousCursor;
	
	//rule to check join keys
	private final QueryRewriteZOSRule ruleJoinKey;
	
	//rule to find outer join to parent table
	private final QueryRewriteZOSRule ruleOutJ2ParentTable;
	
	//rule to find not in subquery
	private final QueryRewriteZOSRule ruleNotInSubq;
	
	//rule to find no op predicates
	private final QueryRewriteZOSRule ruleNoOpPred;
	
	//rule to find distinct aggregation function
	private final QueryRewriteZOSRule ruleDistinctAggrFun;
	
	
	private QueryRewriteZOSRuleRepository () {
		final String METHOD_NAME = "QueryRewriteRuleRepository()";
		// Most rules support all three versions and share this one array; the V8-only rules are
		// each given a separate one-element array instead.
		QueryRewriteZOSSupportedDB2Version[] versions = {QueryRewriteZOSSupportedDB2Version.DB2_V8, QueryRewriteZOSSupportedDB2Version.DB2_V9, QueryRewriteZOSSupportedDB2Version.DB2_V10};
		
		// Every rule is built with its arguments in the same order. These are analyzer class,
		// explanation, a boolean passed as true for every rule, rule type, rule ID (whose string
		// form becomes the map key), default warning severity, supported versions, then three
		// message IDs, which here are named high, medium and low.
		ruleResidualPred = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.RESIDUAL_PRED_REWRITE, 
				QueryRewriteZOSExplanation.RESIDUAL_PRED_REWRITE, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.RESIDUAL_PRED_REWRITE,
				QueryRewriteZOSWarningSeverity.MEDIUM,
				versions,
				QueryRewriteZOSMessageID.RESIDUAL_PRED_REWRITE_HIGH,
				QueryRewriteZOSMessageID.RESIDUAL_PRED_REWRITE_MEDIUM,
				QueryRewriteZOSMessageID.RESIDUAL_PRED_REWRITE_LOW);
		
		ruleSargablePred = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.SARGABLE_PRED_REWRITE, 
				QueryRewriteZOSExplanation.SARGABLE_PRED_REWRITE, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.SARGABLE_PRED_REWRITE,
				QueryRewriteZOSWarningSeverity.MEDIUM,
				versions,
				QueryRewriteZOSMessageID.SARGABLE_PRED_REWRITE_HIGH,
				QueryRewriteZOSMessageID.SARGABLE_PRED_REWRITE_MEDIUM,
				QueryRewriteZOSMessageID.SARGABLE_PRED_REWRITE_LOW);
		
		rulePTC = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.PRED_TRANSITIVE_CLOSURE, 
				QueryRewriteZOSExplanation.PRED_TRANSITIVE_CLOSURE, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.PRED_TRANSITIVE_CLOSURE,
				QueryRewriteZOSWarningSeverity.MEDIUM,
				versions,
				QueryRewriteZOSMessageID.PRED_TRANSITIVE_CLOSURE_HIGH,
				QueryRewriteZOSMessageID.PRED_TRANSITIVE_CLOSURE_MEDIUM,
				QueryRewriteZOSMessageID.PRED_TRANSITIVE_CLOSURE_LOW);
		
		rulePredPushDown = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.PRED_PUSH_DOWN, 
				QueryRewriteZOSExplanation.PRED_PUSH_DOWN, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.PRED_PUSH_DOWN,
				QueryRewriteZOSWarningSeverity.MEDIUM,
				versions,
				QueryRewriteZOSMessageID.PRED_PUSH_DOWN_HIGH,
				QueryRewriteZOSMessageID.PRED_PUSH_DOWN_MEDIUM,
				QueryRewriteZOSMessageID.PRED_PUSH_DOWN_LOW);
		
		rulePredLocalizeST = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.PRED_LOCALIZE_SINGLE_TAB, 
				QueryRewriteZOSExplanation.PRED_LOCALIZE_SINGLE_TAB, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.PRED_LOCALIZE_SINGLE_TAB,
				QueryRewriteZOSWarningSeverity.MEDIUM,
				versions,
				QueryRewriteZOSMessageID.PRED_LOCALIZE_SINGLE_TAB_HIGH,
				QueryRewriteZOSMessageID.PRED_LOCALIZE_SINGLE_TAB_MEDIUM,
				QueryRewriteZOSMessageID.PRED_LOCALIZE_SINGLE_TAB_LOW);
		
		rulePredLocalizeJoin = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.PRED_LOCALIZE_JOIN, 
				QueryRewriteZOSExplanation.PRED_LOCALIZE_JOIN, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.PRED_LOCALIZE_JOIN,
				QueryRewriteZOSWarningSeverity.MEDIUM,
				versions,
				QueryRewriteZOSMessageID.PRED_LOCALIZE_JOIN_HIGH,
				QueryRewriteZOSMessageID.PRED_LOCALIZE_JOIN_MEDIUM,
				QueryRewriteZOSMessageID.PRED_LOCALIZE_JOIN_LOW);
		
		// This rule carries the BEST_PRACTICE type, like the select-star, Cartesian join and
		// distinct aggregation rules; every other rule in the repository is TRANFORM_RULE.
		ruleRIJoinPred = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.MISSING_RI_JOIN_PRED, 
				QueryRewriteZOSExplanation.MISSING_RI_JOIN_PRED, 
				true, 
				QueryRewriteZOSRuleType.BEST_PRACTICE,
				QueryRewriteZOSRuleID.MISSING_RI_JOIN_PRED,
				QueryRewriteZOSWarningSeverity.MEDIUM,
				versions,
				QueryRewriteZOSMessageID.MISSING_RI_JOIN_PRED_HIGH,
				QueryRewriteZOSMessageID.MISSING_RI_JOIN_PRED_MEDIUM,
				QueryRewriteZOSMessageID.MISSING_RI_JOIN_PRED_LOW);
		
		// Limited to DB2 V8 with LOW default severity; the distinct-replacement and
		// ambiguous-cursor rules below each build their own V8-only array in the same way.
		ruleReorgGB = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.REORG_GROUP_BY_COL, 
				QueryRewriteZOSExplanation.REORG_GROUP_BY_COL, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.REORG_GROUP_BY_COL,
				QueryRewriteZOSWarningSeverity.LOW,
				new QueryRewriteZOSSupportedDB2Version[]{QueryRewriteZOSSupportedDB2Version.DB2_V8},
				QueryRewriteZOSMessageID.REORG_GROUP_BY_COL_HIGH,
				QueryRewriteZOSMessageID.REORG_GROUP_BY_COL_MEDIUM,
				QueryRewriteZOSMessageID.REORG_GROUP_BY_COL_LOW);
		
		ruleGBRepDistinct = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.DISTINCT_REPLACE_BY_GB, 
				QueryRewriteZOSExplanation.DISTINCT_REPLACE_BY_GB, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.DISTINCT_REPLACE_BY_GB,
				QueryRewriteZOSWarningSeverity.LOW,
				new QueryRewriteZOSSupportedDB2Version[]{QueryRewriteZOSSupportedDB2Version.DB2_V8},
				QueryRewriteZOSMessageID.DISTINCT_REPLACE_BY_GB_HIGH,
				QueryRewriteZOSMessageID.DISTINCT_REPLACE_BY_GB_MEDIUM,
				QueryRewriteZOSMessageID.DISTINCT_REPLACE_BY_GB_LOW);
		
		ruleSelectStar = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.STAR_IN_SELECT_LIST, 
				QueryRewriteZOSExplanation.STAR_IN_SELECT_LIST, 
				true, 
				QueryRewriteZOSRuleType.BEST_PRACTICE,
				QueryRewriteZOSRuleID.STAR_IN_SELECT_LIST,
				QueryRewriteZOSWarningSeverity.LOW,
				versions,
				QueryRewriteZOSMessageID.STAR_IN_SELECT_LIST_HIGH,
				QueryRewriteZOSMessageID.STAR_IN_SELECT_LIST_MEDIUM,
				QueryRewriteZOSMessageID.STAR_IN_SELECT_LIST_LOW);
		
		// The three message slots here take messages named for the shape of the join (two tables,
		// one isolated table, several isolated tables) rather than for high, medium and low.
		ruleCartesianJoin = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.CARTESIAN_JOIN, 
				QueryRewriteZOSExplanation.CARTESIAN_JOIN, 
				true, 
				QueryRewriteZOSRuleType.BEST_PRACTICE,
				QueryRewriteZOSRuleID.CARTESIAN_JOIN,
				QueryRewriteZOSWarningSeverity.MEDIUM,
				versions,
				QueryRewriteZOSMessageID.CARTESIAN_JOIN_TWO_TABLES,
				QueryRewriteZOSMessageID.CARTESIAN_JOIN_ONE_ISOLATED_TABLE,
				QueryRewriteZOSMessageID.CARTESIAN_JOIN_MULTI_ISOLATED_TABLES);
		
		// Another V8-only rule with LOW default severity, typed TRANFORM_RULE.
		ruleAmbiguousCursor = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.AMBIGUOUS_CURSOR, 
				QueryRewriteZOSExplanation.AMBIGUOUS_CURSOR, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.AMBIGUOUS_CURSOR,
				QueryRewriteZOSWarningSeverity.LOW,
				new QueryRewriteZOSSupportedDB2Version[]{QueryRewriteZOSSupportedDB2Version.DB2_V8},
				QueryRewriteZOSMessageID.AMBIGUOUS_CURSOR_HIGH,
				QueryRewriteZOSMessageID.AMBIGUOUS_CURSOR_MEDIUM,
				QueryRewriteZOSMessageID.AMBIGUOUS_CURSOR_LOW);

		ruleJoinKey = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.JOIN_KEY, 
				QueryRewriteZOSExplanation.JOIN_KEY, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.JOIN_KEY,
				QueryRewriteZOSWarningSeverity.MEDIUM,
				versions,
				QueryRewriteZOSMessageID.JOIN_KEY_HIGH,
				QueryRewriteZOSMessageID.JOIN_KEY_MEDIUM,
				QueryRewriteZOSMessageID.JOIN_KEY_LOW);
		
		// The ID constant is OUTJ_2_PARENT_TABLE while the analyzer and explanation constants are
		// OUTER_JOIN_2_PARENT_TABLE. The map key comes from the ID, so getRule and saveConfig only
		// find this rule by the ID's string form.
		ruleOutJ2ParentTable = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.OUTER_JOIN_2_PARENT_TABLE, 
				QueryRewriteZOSExplanation.OUTER_JOIN_2_PARENT_TABLE, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.OUTJ_2_PARENT_TABLE,
				QueryRewriteZOSWarningSeverity.LOW,
				versions,
				QueryRewriteZOSMessageID.OUTJ_2_PARENT_TABLE_HIGH,
				QueryRewriteZOSMessageID.OUTJ_2_PARENT_TABLE_MEDIUM,
				QueryRewriteZOSMessageID.OUTJ_2_PARENT_TABLE_LOW);
		
		// The first two message slots both take NOT_IN_TO_LOJ; only the third differs, with
		// NOT_IN_TO_NOT_EXISTS.
		ruleNotInSubq = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.NOT_IN_SUBQUERY, 
				QueryRewriteZOSExplanation.NOT_IN_SUBQUERY, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.NOT_IN_SUBQ,
				QueryRewriteZOSWarningSeverity.MEDIUM,
				versions,
				QueryRewriteZOSMessageID.NOT_IN_TO_LOJ,
				QueryRewriteZOSMessageID.NOT_IN_TO_LOJ,
				QueryRewriteZOSMessageID.NOT_IN_TO_NOT_EXISTS);
		
		// NO_OP_PREDICATE_2 fills both the second and third message slots; only the first slot
		// differs.
		ruleNoOpPred = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.NO_OP_PREDICATE, 
				QueryRewriteZOSExplanation.NO_OP_PREDICATE, 
				true, 
				QueryRewriteZOSRuleType.TRANFORM_RULE,
				QueryRewriteZOSRuleID.NO_OP_PREDICATE,
				QueryRewriteZOSWarningSeverity.LOW,
				versions,
				QueryRewriteZOSMessageID.NO_OP_PREDICATE_1,
				QueryRewriteZOSMessageID.NO_OP_PREDICATE_2,
				QueryRewriteZOSMessageID.NO_OP_PREDICATE_2);
		
		// All three message slots take the same DISTINCT_AGG_FUNCTION ID, so the message does not
		// depend on which slot is chosen.
		ruleDistinctAggrFun = new QueryRewriteZOSRuleImpl(
				QueryRewriteZOSRuleAnalyzerClass.DISTINCT_AGG_FUNCTION, 
				QueryRewriteZOSExplanation.DISTINCT_AGG_FUNCTION, 
				true, 
				QueryRewriteZOSRuleType.BEST_PRACTICE,
				QueryRewriteZOSRuleID.DISTINCT_AGGRE_FUNCTION,
				QueryRewriteZOSWarningSeverity.MEDIUM,
				versions,
				QueryRewriteZOSMessageID.DISTINCT_AGG_FUNCTION,
				QueryRewriteZOSMessageID.DISTINCT_AGG_FUNCTION,
				QueryRewriteZOSMessageID.DISTINCT_AGG_FUNCTION);
		
		// Keys are getID().toString(), so getRule and saveConfig match only that exact,
		// case-sensitive string. If two rules produced the same string, the later put would
		// replace the earlier rule, and the map would hold fewer than totalRules entries.
		ruleMap = new HashMap(totalRules);
		ruleMap.put(ruleResidualPred.getID().toString(), ruleResidualPred);
	    ruleMap.put(ruleSargablePred.getID().toString(), ruleSargablePred);
	    ruleMap.put(rulePTC.getID().toString(), rulePTC);
	    ruleMap.put(rulePredPushDown.getID().toString(), rulePredPushDown);
	    ruleMap.put(rulePredLocalizeST.getID().toString(), rulePredLocalizeST);
	    ruleMap.put(rulePredLocalizeJoin.getID().toString(), rulePredLocalizeJoin);
	    ruleMap.put(ruleRIJoinPred.getID().toString(), ruleRIJoinPred);
	    ruleMap.put(ruleReorgGB.getID().toString(), ruleReorgGB);
	    ruleMap.put(ruleGBRepDistinct.getID().toString(), ruleGBRepDistinct);
	    ruleMap.put(ruleSelectStar.getID().toString(), ruleSelectStar);
	    ruleMap.put(ruleCartesianJoin.getID().toString(), ruleCartesianJoin);
	    ruleMap.put(ruleAmbiguousCursor.getID().toString(), ruleAmbiguousCursor);
	    ruleMap.put(ruleJoinKey.getID().toString(), ruleJoinKey);
	    ruleMap.put(ruleOutJ2ParentTable.getID().toString(), ruleOutJ2ParentTable);
	    ruleMap.put(ruleNotInSubq.getID().toString(), ruleNotInSubq);
	    ruleMap.put(ruleNoOpPred.getID().toString(), ruleNoOpPred);
	    ruleMap.put(ruleDistinctAggrFun.getID().toString(), ruleDistinctAggrFun);
	    
	    // Uses the class literal directly because CLASS_NAME is still null while the static
	    // instance is being constructed.
	    if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceExit(QueryRewriteZOSRuleRepository.class.getName(), METHOD_NAME, "Rule repository is built successfully");
	}
	
	
	
	/**
	 * Get the repository instance.
	 * 
	 * @return the rule repository
	 */
	public static QueryRewriteZOSRuleRepository getInstance () {
		// The instance already exists once the class is initialized, and class initialization
		// makes it visible to every thread without further locking.
		return instance;
	}
	
	/**
	 * Get all rules in the repository.
	 * 
	 * @return the array of rules in the repository
	 */
	public QueryRewriteZOSRule[] getRules () {
		final String METHOD_NAME = "getRules()";
		
		// With exactly totalRules entries, toArray fills this array in place and returns it. The
		// cast holds because the array's runtime type is the rule type.
		QueryRewriteZOSRule[] rules = new QueryRewriteZOSRule[totalRules];
		rules = (QueryRewriteZOSRule[])ruleMap.values().toArray(rules);
		
		// The message reports the constant totalRules, not the number of rules actually copied.
		if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Get total " + totalRules +  " rules in repository successfully");
		
		return rules; 
	}
	
	/**
	 * Get all enabled or disabled rules in the repository.
	 * @param enable true: get all enabled rules
	 * 			  false: get all disabled rules
	 * 
	 * @return the array of rules in the repository
	 */
	public QueryRewriteZOSRule[] getRules (boolean enable) {
		final String METHOD_NAME = "getRules(boolean)";
		if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get rules by enabled: " + enable);
		
		// Collects matching rules into a list first because their count is not known until the
		// whole map has been scanned.
		LinkedList rulelist = new LinkedList();
		QueryRewriteZOSRule rule;
		Iterator itr = ruleMap.values().iterator();
		while(itr.hasNext()) {
			rule = (QueryRewriteZOSRule)itr.next();
			// Compares the boolean flag with ==, so while no saveConfig runs in between, each rule
			// lands in exactly one of getRules(true) and getRules(false).
			if(rule.isEnabled() == enable) rulelist.add(rule);
		}
		
		// Sized to the match count so toArray fills it exactly. When nothing matches, the result
		// is a zero-length array, not null.
		QueryRewriteZOSRule[] rules = new QueryRewriteZOSRule[rulelist.size()];
		rules = (QueryRewriteZOSRule[])rulelist.toArray(rules);
		
		if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
				"Get total " + rules.length +  " enabled(" + enable + ") rules in repository successfully");
		
		return rules; 
	}
	
	/**
	 * Get the rule object from the repository for specified rule id.
	 * 
	 * @param ruleID the string ID of the rule
	 * @return the rule with the specified ID in the repository
	 */
	public QueryRewriteZOSRule getRule (String ruleID) {
		final String METHOD_NAME = "getRule(String)";
		if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get rule from repository by ID " + ruleID);
		
		// Returns null for an unknown ID. That includes a null ID, since no null key is ever
		// stored. Both outcomes are only traced, so callers must check the result for null.
		QueryRewriteZOSRule rule = (QueryRewriteZOSRule)ruleMap.get(ruleID);
		
		if(rule == null) {
			if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Rule " + ruleID + " is not found in repository");
		} else {
			if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Get rule " + ruleID + " from repository successfully");
		}
		
		return rule; 
	}
	
	
	/**
	 *Save the configuration into the rule repository.
	 * 
	 * @param p the config properties
	 */
	public synchronized void saveConfig (Properties p) {
		final String METHOD_NAME = "saveConfig(Properties)";
		if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to save configuration into the rule repository");
		
		// propertyNames also lists keys from the Properties object's default list, and getProperty
		// consults those defaults too, so default entries are applied like explicit ones.
		Enumeration ruleIDs = p.propertyNames();
		String ruleID, enable;
		QueryRewriteZOSRule rule;
		// Each key names at most one rule and appears once in the enumeration, so the order in
		// which entries are applied does not change the outcome.
		while(ruleIDs.hasMoreElements()) {
			ruleID = (String)ruleIDs.nextElement();
			enable = p.getProperty(ruleID);
			//continue if the rule doesn't exists
			if(ruleMap.get(ruleID) == null) continue;
			rule = (QueryRewriteZOSRule)ruleMap.get(ruleID);
			
			//update the rule
			if(enable.equalsIgnoreCase("YES")) {
				rule.setEnabled(true);
				if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Rule " + ruleID + " is enabled by configuration value " + enable
						+ " and the severity of its warnings are controlled by system.");
			} else if(enable.equalsIgnoreCase("YES_LOW")) {
				rule.setEnabled(true);
				rule.setUserSpecifiedSeverity(QueryRewriteZOSWarningSeverity.LOW);
				if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Rule " + ruleID + " is enabled by configuration value " + enable
						+ " and the severity of its warnings are set to LOW by user.");
			} else if(enable.equalsIgnoreCase("YES_MEDIUM")) {
				rule.setEnabled(true);
				rule.setUserSpecifiedSeverity(QueryRewriteZOSWarningSeverity.MEDIUM);
				if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Rule " + ruleID + " is enabled by configuration value " + enable
						+ " and the severity of its warnings are set to MEDIUM by user.");
			} else if(enable.equalsIgnoreCase("YES_HIGH")) {
				rule.setEnabled(true);
				rule.setUserSpecifiedSeverity(QueryRewriteZOSWarningSeverity.HIGH);
				if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Rule " + ruleID + " is enabled by configuration value " + enable
						+ " and the severity of its warnings are set to HIGH by user.");
			} else {
				// Any other value, such as NO or " YES" with a leading space, disables the rule;
				// its user severity is left as it was.
				rule.setEnabled(false);
				if(QRTraceLogger.isTraceEnabled()) QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Rule " + ruleID + " is disabled by configuration value " + enable);
			}
		}
		
		// Reached after every property has been handled; rules not named in p keep whatever
		// settings they had before.
		QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Saves the configuration into the rule repository successfully");
	}
	
	/** class name used in trace */
	private static final String CLASS_NAME = QueryRewriteZOSRuleRepository.class.getName();
}
