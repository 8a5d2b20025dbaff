package com.ibm.datatools.dsoe.qa.luw.impl;

import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRuleRepository;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRuleType;
import com.ibm.datatools.dsoe.qa.common.util.QRTracer;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningSeverity;
import com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer.JoinKeyLUWAnalyzer;
import com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer.PredExprColLUWAnalyzer;
import com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer.PredExprLUWAnalyzer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

/**
 * The singleton repository that contains all rules. Queries can be performed to get the rule by a
 * unique rule ID, all rules, all enabled or disabled rules.
 */
public class QueryRewriteLUWRuleRepository extends QueryRewriteRuleRepository
{

	private static final String CLASS_NAME = QueryRewriteLUWRuleRepository.class.getName();

	/**
	 * Built eagerly when the class is loaded, so every caller shares one rule set and its enable
	 * flags.
	 */
	private static final QueryRewriteLUWRuleRepository instance = new QueryRewriteLUWRuleRepository();

	/**
	 * Constructs a repository and populate all query rewrite rules.
	 */
	private QueryRewriteLUWRuleRepository()
	{
		String METHOD_NAME = "private QueryRewriteLUWRuleRepository()";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to build the QueryRewriteLUWRuleRepository");

		//All rules are supported on DB2 V9
		QueryRewriteLUWSupportedDB2Version[] supportedAlllVersions = { QueryRewriteLUWSupportedDB2Version.DB2_V9 };
		// Rules already in ruleList come from the parent repository; each gets an analyzer class
		// name built from its rule name, so rule "X" maps to ".ruleAnalyzer.XLUWAnalyzer" in this
		// package.
		for (int i = 0; i < ruleList.size(); i++)
		{
			QueryRewriteRule commonRule = (QueryRewriteRule) ruleList.get(i);
			String ruleName = commonRule.getName();
			String ruleProcessor = this.getClass().getPackage().getName() + ".ruleAnalyzer." + ruleName + "LUWAnalyzer";
			commonRule.setRuleAnalyzerName(ruleProcessor);

			QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "The analyzer is:" + ruleProcessor);

			commonRule.setSupportedDataServerVersions(supportedAlllVersions);
		}

		QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "All common rule are loaded in QueryRewriteLUWRuleRepository");

		// The platform rules are appended after the loop so they keep their explicit analyzer
		// class names instead of the name pattern used for the inherited rules.
		QueryRewriteRule joinKeyRule = new QueryRewriteRule(QueryRewriteLUWRuleID.JOIN_KEY, QueryRewriteLUWExplanation.JOIN_KEY,
				QueryRewriteRuleType.TRANFORM_RULE, QueryRewriteWarningSeverity.LOW);
		joinKeyRule.setRuleAnalyzerName(JoinKeyLUWAnalyzer.class.getName());
		joinKeyRule.setSupportedDataServerVersions(supportedAlllVersions);
		ruleList.add(joinKeyRule);
		// Each rule goes into both the list and the map so lookups by ID and listing in order stay
		// in step.
		ruleMap.put(joinKeyRule.getName(), joinKeyRule);
		
		QueryRewriteRule predExprRule = new QueryRewriteRule(QueryRewriteLUWRuleID.PREDICATE_EXPRESSION, QueryRewriteLUWExplanation.PRED_EXPRESSION,
				QueryRewriteRuleType.TRANFORM_RULE, QueryRewriteWarningSeverity.MEDIUM);
		predExprRule.setRuleAnalyzerName(PredExprLUWAnalyzer.class.getName());
		predExprRule.setSupportedDataServerVersions(supportedAlllVersions);
		ruleList.add(predExprRule);
		ruleMap.put(predExprRule.getName(), predExprRule);
		
		QueryRewriteRule predExprColRule = new QueryRewriteRule(QueryRewriteLUWRuleID.PRED_EXPR_COL, QueryRewriteLUWExplanation.PRED_EXPR_COL,
				QueryRewriteRuleType.TRANFORM_RULE, QueryRewriteWarningSeverity.LOW);
		predExprColRule.setRuleAnalyzerName(PredExprColLUWAnalyzer.class.getName());
		predExprColRule.setSupportedDataServerVersions(supportedAlllVersions);
		ruleList.add(predExprColRule);
		ruleMap.put(predExprColRule.getName(), predExprColRule);

		// This closing trace uses traceEntry, not traceExit, so it is logged as an entry record.
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME, "Finish to build the QueryRewriteLUWRuleRepository");
	}

	/**
	 * Get the singleton repository that contains all rules.
	 * 
	 * @return the singleton repository that contains all rules.
	 */
	public static QueryRewriteLUWRuleRepository getInstance()
	{
		return instance;
	}

	/**
	 * Save the configuration into the rule repository. Each rule found in the repository is
	 * enabled or disabled according to its input configuration value.
	 * 
	 * @param config
	 *            the input configuration value.
	 */
	public synchronized void saveConfig(Properties config)
	{
		String METHOD_NAME = "saveConfig(Properties)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to save configuration into the rule repository");

		@SuppressWarnings("rawtypes")
		Enumeration ruleIDs = config.propertyNames();
		while (ruleIDs.hasMoreElements())
		{
			String ruleID = (String) ruleIDs.nextElement();

			String enable = config.getProperty(ruleID);
			// Unknown rule IDs are ignored here just as in validation, so one configuration can be
			// shared with other repositories.
			if (ruleMap.get(ruleID) == null)
			{
				continue;
			}

			QueryRewriteRule rule = (QueryRewriteRule) ruleMap.get(ruleID);

			// All four YES forms only enable the rule; the severity named in the value is recorded
			// in the trace but is not applied to the rule here.
			if (enable.equalsIgnoreCase("YES"))
			{
				rule.setEnable(true);
				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "Rule " + ruleID + " is enabled by configuration value " + enable
						+ " and the severity of its warnings are controlled by system.");
			} else if (enable.equalsIgnoreCase("YES_LOW"))
			{
				rule.setEnable(true);
				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "Rule " + ruleID + " is enabled by configuration value " + enable
						+ " and the severity of its warnings are set to LOW by user.");
			} else if (enable.equalsIgnoreCase("YES_MEDIUM"))
			{
				rule.setEnable(true);
				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "Rule " + ruleID + " is enabled by configuration value " + enable
						+ " and the severity of its warnings are set to MEDIUM by user.");
			} else if (enable.equalsIgnoreCase("YES_HIGH"))
			{
				rule.setEnable(true);
				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "Rule " + ruleID + " is enabled by configuration value " + enable
						+ " and the severity of its warnings are set to HIGH by user.");
			} else
			// the enable is NO or the value is invalid
			{
				// Any value other than the four YES forms disables the rule, so a value that
				// skipped validation turns the rule off instead of failing.
				rule.setEnable(false);
				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "Rule " + ruleID + " is disabled by configuration value " + enable);
			}

		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, "Saves the configuration into the rule repository successfully");
	}

	/**
	 * Get the rule by a given ID from the repository.
	 * 
	 * @param ruleID
	 *            the given ID
	 * @return the rule correspond to the rule ID.
	 */
	public QueryRewriteRule getRule(String ruleID)
	{
		String METHOD_NAME = "getRule(String)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get rule from repository by ID " + ruleID);
		QueryRewriteRule rule = (QueryRewriteRule) ruleMap.get(ruleID);
		if (rule == null)
		{
			QRTracer.traceError(CLASS_NAME, METHOD_NAME, "Error: Rule " + ruleID + " is not found in repository");
		} else
		{
			QRTracer.traceExit(CLASS_NAME, METHOD_NAME, "Get rule " + ruleID + " from repository successfully");
		}

		return rule;
	}

	/**
	 * Get all rules from repository.
	 * 
	 * @return all rules in the repository.
	 */
	public QueryRewriteRule[] getRules()
	{
		String METHOD_NAME = "getRules()";
		// Returns a new array on each call, so resizing it does not change the repository's list,
		// though the rule objects in it are shared.
		QueryRewriteRule[] rules = (QueryRewriteRule[]) ruleList.toArray(new QueryRewriteRule[ruleList.size()]);

		QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "Get total " + ruleList.size() + " rules in repository successfully");
		return rules;
	}

	/**
	 * Get all enabled rules or disabled rules from repository.
	 * 
	 * @param enable
	 *            indicates whether to retrieve enabled rules or disabled rules. 'true' means
	 *            retrieving all enabled rules. 'false' means retrieving all disabled rules.
	 * @return all enabled rules or disabled rules in the repository.
	 */
	public QueryRewriteRule[] getRules(boolean enable)
	{
		String METHOD_NAME = "getRules(boolean)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get rules by enabled: " + enable);
		List<QueryRewriteRule> rulelist = new ArrayList<QueryRewriteRule>();
		int size = ruleList.size();
		for (int i = 0; i < size; i++)
		{
			QueryRewriteRule rule = (QueryRewriteRule) ruleList.get(i);
			// Compares the current enable flags, so the result reflects the most recent saveConfig
			// call.
			if (rule.isEnable() == enable)
			{
				rulelist.add(rule);
			}
		}

		QueryRewriteRule[] rules = new QueryRewriteRule[rulelist.size()];
		rules = rulelist.toArray(rules);

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, "Get total " + rules.length + " enabled(" + enable + ") rules in repository successfully");
		return rules;
	}
}
