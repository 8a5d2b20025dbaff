package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSExplanation;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSRuleType;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;

/**
 * 
 * Interface QueryRewriteRule
 * <p>
 * An interface defines a QueryRewriteRule
 * 
 */
public interface QueryRewriteZOSRule {
	
	/**
	 * Obtains the ID of the rule
	 * @return QueryRewriteRuleID
	 */
	public QueryRewriteZOSRuleID getID();
	
	/**
	 * Get the name of the rule
	 * @return rule name string
	 */
	public String getName();
	
	/** 
	 * Get the analyzer to determine whether the rule should be applied
	 * @exception throws ClassNotFoundException if the analyzer class specified by the rule cannot be found
	 * 				throws InstantiationException if the analyzer class specified by the rule could not be instantiated
	 * 				throws IllegalAccessException if the analyzer class specified by the rule cannot be accessed
	 * @return the analyzer of the rule
	 */
	public QueryRewriteZOSRuleAnalyzer getAnalyzer() throws InstantiationException, IllegalAccessException, ClassNotFoundException;
	
	/**
	 * Get the explanation of the query rewrite rule
	 * @return explanation object
	 */
	public QueryRewriteZOSExplanation getExplanation();
	
	/**
	 * Get the QueryRewriteRuleType of the rule
	 * @return the QueryRewriteRuleType
	 */
	public QueryRewriteZOSRuleType getType();
	
	/**
	 * Get the system default warning severity of the rule
	 * @return the WarningSeverity object
	 */
	public QueryRewriteZOSWarningSeverity getWarningSeverity();
	
	
	/**
	 * Get the message ID of the rule
	 * @param severity the warning severity
	 * @return the message ID for the given severity
	 */
	public QueryRewriteZOSMessageID getMessageID(QueryRewriteZOSWarningSeverity severity);
	
	/**
	 * Check whether the rule is supported for this DB2 version
	 * @param version the DB2 version in two digital
	 * @return true if supported/false if not supported
	 */
	public boolean isSupportedDB2Version(int version);
	
	/**
	 * Get the array containing all the valid version info for this rule
	 * @return an array of definition
	 */
	public QueryRewriteZOSSupportedDB2Version[] getSupportedDB2Versions();
	
	/**
	 * Determine whether the rule is enabled
	 * @return true/false
	 */
	public boolean isEnabled();
	
	/**
	 * Setup the rule enable status
	 * @param enable 
	 */
	public void setEnabled(boolean enable);
	
	/**
	 * Setup the user specified WarningSeverity of the rule
	 * @param severity the WarningSeverity object
	 * 
	 */
	public void setUserSpecifiedSeverity(QueryRewriteZOSWarningSeverity severity);
	
	/**
	 * Get the user specified WarningSeverity of the rule
	 * @return the WarningSeverity object
	 */
	public QueryRewriteZOSWarningSeverity getUserSpecifiedSeverity();

}
