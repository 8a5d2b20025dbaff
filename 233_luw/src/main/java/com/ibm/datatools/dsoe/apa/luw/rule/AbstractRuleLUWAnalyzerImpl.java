/*
 * Base for LUW access path rule analyzers: it holds the rule being checked, the explain data and
 * the analysis info, and builds warnings pre-filled from that rule. setAccessPathAnalysisRule must
 * be called before generateWarning or the three-argument issueWarning, since both read rule.
 */
package com.ibm.datatools.dsoe.apa.luw.rule;

import com.ibm.datatools.dsoe.apa.common.AccessPathWarning;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.apa.luw.APARuleLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWAnalysisRule;
import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWWarning;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisRuleImpl;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWWarningFactory;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWWarningImpl;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;

/**
 * Abstract rule analyzer for LUW
 *
 */
abstract class AbstractRuleLUWAnalyzerImpl implements APARuleLUWAnalyzer {
	
	/**
	 * Static, so one value is shared by every subclass; each subclass constructor overwrites it,
	 * and getClassName returns whichever value was assigned last.
	 */
	protected static String CLASS_NAME;
	
	//the rule need to be analyzed
	protected AccessPathLUWAnalysisRuleImpl rule;
	
	//the explain data for the SQL statement to be analyzed
	protected ExplainInfo explainInfo;
	
	//general analysis information
	protected AccessPathLUWAnalysisInforImpl apaInfoImpl;
	
	public void  setAccessPathAnalysisRule(AccessPathLUWAnalysisRule rule){
		// The cast requires the rule to be an AccessPathLUWAnalysisRuleImpl; any other
		// implementation throws ClassCastException.
		this.rule = (AccessPathLUWAnalysisRuleImpl)rule;
	}
	
	protected AccessPathLUWWarningImpl generateWarning(String[] tokens){
		AccessPathLUWWarning warning = AccessPathLUWWarningFactory.generate();
		AccessPathLUWWarningImpl warningImpl = (AccessPathLUWWarningImpl)warning;
		warningImpl.setExplanation(rule.getExplanation());
		warningImpl.setWarningSeverity(rule.getWarningSeverity());
		OSCMessage msg = new OSCMessage(rule.getMessageID().toString(),
				tokens);
		warningImpl.setMessage(msg);
		return warningImpl;
	}
	
	/**
	 * issue a warning
	 * @param operators
	 * @param severity
	 * @param tokens
	 * @return
	 */
	protected AccessPathWarning issueWarning(ExplainOperator[] operators, AccessPathWarningSeverity severity,String[] tokens){
		// A null severity keeps the rule's own severity set by generateWarning; a non-null one
		// replaces it for this warning only.
		AccessPathLUWWarningImpl warning = generateWarning(tokens);
		warning.setOperatorIDs(operators);
		if(severity!=null)
			warning.setWarningSeverity(severity);
		return warning;
	}
	
	protected AccessPathWarning issueWarning(ExplainOperator[] operators) {
		
		// Unlike the other overload, this sets only the operator IDs; message, severity and
		// explanation are left as the factory created them.
		AccessPathLUWWarning warning =  AccessPathLUWWarningFactory.generate();

		warning.setOperatorIDs(operators);
		
		return warning;
		
	}
	
	protected abstract String[] getMessageToken(ExplainOperator operator);
	
	public String getClassName(){
		return CLASS_NAME;
	}
	


}
