package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSExplanation;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSRuleType;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.util.HashMap;

/**
 * Implementation class of interface {@link QueryRewriteZOSRule}.
 * 
 */
public class QueryRewriteZOSRuleImpl implements QueryRewriteZOSRule
{

	private QueryRewriteZOSRuleID ruleID = null;

	private QueryRewriteZOSRuleAnalyzerClass analyzerClass = null;

	private QueryRewriteZOSExplanation warningExplanation = null;

	private QueryRewriteZOSRuleType ruleType = null;

	private QueryRewriteZOSWarningSeverity warningSeverity = null;

	private boolean isEnable = true;
	
	/**
	 * SYSDEFAULT marks that the user has not chosen a severity; warningSeverity keeps the rule's
	 * own default separately.
	 */
	private QueryRewriteZOSWarningSeverity userSpecifiedSeverity = QueryRewriteZOSWarningSeverity.SYSDEFAULT;

	private QueryRewriteZOSSupportedDB2Version[] supportedDB2Versions = null;

	private HashMap messageMap = null;

	// trace related
	private final static String CLASS_NAME = QueryRewriteZOSRuleImpl.class.getName();

	/**
	 * Constructor with explanation.
	 * 
	 * @param analyzer
	 * @param explanation
	 * @param enable
	 * @param level
	 * @param ruleid
	 * @param severity
	 * @param versions
	 * @param highSevMesID
	 * @param medSevMesID
	 * @param lowSevMesID
	 */

	public QueryRewriteZOSRuleImpl(QueryRewriteZOSRuleAnalyzerClass analyzer, QueryRewriteZOSExplanation explanation, 
			boolean enable, QueryRewriteZOSRuleType level, QueryRewriteZOSRuleID ruleid, QueryRewriteZOSWarningSeverity severity, 
			QueryRewriteZOSSupportedDB2Version[] versions, QueryRewriteZOSMessageID highSevMesID, QueryRewriteZOSMessageID medSevMesID,
			QueryRewriteZOSMessageID lowSevMesID) {
		final String METHOD_NAME = "QueryRewriteRuleImpl(QRRuleAnalyzerClass,QRExplanation,boolean,QRRuleLevel,QRRecommendationConfidence,QRRecommendationType,QueryRewriteRuleID,QRWarningSeverity,QRSupportedDB2Version[],QueryRewriteMessageID,QueryRewriteMessageID,QueryRewriteMessageID)";
		this.analyzerClass = analyzer;
		this.warningExplanation = explanation;
		this.isEnable = enable;
		this.ruleType = level;
		this.ruleID = ruleid;
		this.warningSeverity = severity;
		// A null versions array throws NullPointerException here; an empty array gives a rule that
		// isSupportedDB2Version rejects for every version.
		int len = versions.length;
		this.supportedDB2Versions = new QueryRewriteZOSSupportedDB2Version[len];
		// The elements are copied into a new array, so later changes to the caller's array do not
		// affect this rule; the elements themselves are still shared.
		for (int i = 0; i < len; i++)
		{
			this.supportedDB2Versions[i] = versions[i];
		}
		// Only HIGH, MEDIUM and LOW are keys, so getMessageID returns null for any other severity,
		// including SYSDEFAULT.
		this.messageMap = new HashMap(3);
		messageMap.put(QueryRewriteZOSWarningSeverity.HIGH, highSevMesID);
		messageMap.put(QueryRewriteZOSWarningSeverity.MEDIUM, medSevMesID);
		messageMap.put(QueryRewriteZOSWarningSeverity.LOW, lowSevMesID);

		StringBuffer sb = new StringBuffer();
		// The trace message is built even when tracing is off; a null rule ID, analyzer,
		// explanation, type or severity throws NullPointerException here and the constructor
		// fails.
		sb.append("Query rewrite rule is created successfully").append(" with rule ID: ").append(this.ruleID.toString())
				.append(", analyzer class: ").append(this.analyzerClass.toString())
				.append(", explanation: ").append(explanation.toString()).append(", rule type: ")
				.append(this.ruleType.toString()).append(", default warning severity: ").append(this.warningSeverity.toString())
				.append(", high severity warning message ID: ").append(highSevMesID)
				.append(", medium severity warning message ID: ").append(medSevMesID).append(", low severity warning message ID: ")
				.append(lowSevMesID).append(", enable: ").append(Boolean.toString(this.isEnable));

		String msg = sb.toString();
		if (QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, msg);
		}

	}

	/**
	 * Returns rule identification.
	 * 
	 * @return
	 */
	public QueryRewriteZOSRuleID getID()
	{
		return ruleID;
	}

	/**
	 * Returns analyzer instance of this rule. the specific implementation classes are not defined in this interface.
	 * 
	 * @return
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws ClassNotFoundException
	 */
	public QueryRewriteZOSRuleAnalyzer getAnalyzer() throws InstantiationException, IllegalAccessException, ClassNotFoundException
	{
		QueryRewriteZOSRuleAnalyzer analyzer = null;
		final String METHOD_NAME = "getAnalyzer()";
		// Each call creates a new analyzer by reflection, so analyzers are not shared between
		// calls; the implementation class needs an accessible no-argument constructor, otherwise
		// InstantiationException or IllegalAccessException is thrown.
		analyzer = (QueryRewriteZOSRuleAnalyzer) Class.forName(this.analyzerClass.toString()).newInstance();
		// The analyzer is bound back to this rule before it is returned, so it can read this
		// rule's settings.
		analyzer.setQueryRewriteRule(this);
		if (QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"Analyzer instance is created successfully by implementation class " + this.analyzerClass.toString());
		}
		return analyzer;
	}

	/**
	 * Returns the explanation of this rule.
	 * 
	 * @return
	 */
	public QueryRewriteZOSExplanation getExplanation()
	{
		return this.warningExplanation;
	}

	/**
	 * Returns rule type. Possible values are available as instance variables of {@link QueryRewriteZOSRuleType}.
	 * 
	 * @return
	 */
	public QueryRewriteZOSRuleType getType()
	{
		return this.ruleType;
	}

	/**
	 * Returns warning severity of this rule.
	 * 
	 * @return
	 */
	public QueryRewriteZOSWarningSeverity getWarningSeverity()
	{
		return this.warningSeverity;
	}

	/**
	 * Returns message ID for each warning severity.
	 * 
	 * @param severity
	 * @return
	 */
	public QueryRewriteZOSMessageID getMessageID(QueryRewriteZOSWarningSeverity severity)
	{
		// Returns null when the severity is not one of the three mapped keys, or when null was
		// passed in for that severity.
		QueryRewriteZOSMessageID messageID = (QueryRewriteZOSMessageID) this.messageMap.get(severity);
		return messageID;
	}

	/**
	 * Returns an indicator if this rule is enabled.
	 * 
	 * @return
	 */
	public boolean isEnabled()
	{
		return this.isEnable;
	}

	/**
	 * Enables/disables this rule.
	 * 
	 * @param isEnabled
	 */
	public void setEnabled(boolean isEnabled)
	{
		final String METHOD_NAME = "setEnabled(boolean)";
		this.isEnable = isEnabled;
		if (QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Status of rule "+this.ruleID.toString()+" is set to "+Boolean.toString(this.isEnable));
		}
	}

	/**
	 * Returns an indicator indicating if this rule is supported on the specified DB2 version.
	 * 
	 * @param majorVer
	 * @return
	 */
	public boolean isSupportedDB2Version(int majorVer)
	{
		final String METHOD_NAME = "isSupportedDB2Version(int)";
		if (QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to decide whether current DB2 version is supported: " + majorVer);
		}
		int len = this.supportedDB2Versions.length;
		for (int i = 0; i < len; i++)
		{
			// Matches on major version only; the first match ends the loop. For example, with
			// supported versions 8 and 9, majorVer 9 returns true and 10 returns false.
			if (this.supportedDB2Versions[i].getMajorVersion() == majorVer)
			{
				if (QRTraceLogger.isTraceEnabled())
				{
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Supported DB2 version: " + this.supportedDB2Versions[i].toString());
				}
				return true;
			}
		}
		if (QRTraceLogger.isTraceEnabled())
		{
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Not supported DB2 version: V" + majorVer);
		}
		return false;
	}

	/**
	 * Returns the supported DB2 versions of this rule.
	 * 
	 * @return
	 */
	public QueryRewriteZOSSupportedDB2Version[] getSupportedDB2Versions()
	{
		// Returns the internal array itself, so callers that change it also change what
		// isSupportedDB2Version checks.
		return this.supportedDB2Versions;
	}

	/**
	 * Returns rule name.
	 * 
	 * @return
	 */
	public String getName()
	{
		return this.ruleID.getName();
	}

	/**
	 * Returns user specified warning severity
	 * 
	 * @return
	 */
	public QueryRewriteZOSWarningSeverity getUserSpecifiedSeverity()
	{
		return this.userSpecifiedSeverity;
	}

	/**
	 * Sets user specified warning severity
	 * 
	 * @param severity
	 */
	public void setUserSpecifiedSeverity(QueryRewriteZOSWarningSeverity severity)
	{
		// The value is stored as given, with no check; null is accepted.
		this.userSpecifiedSeverity = severity;
	}
}
