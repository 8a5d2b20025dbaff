package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;

import java.sql.Connection;

/**
 * The interface each rule analyzer has to implement
 * 
 */
public interface QueryRewriteZOSRuleAnalyzer {

	/**
	 * Main entry call of each rule analyzer
	 * 
	 * @param conn 
	 * 			a connection contains privileges
	 * @param explainInfo 
	 * 			explain info
	 * @param parseInfo 
	 * 			parse info 
	 * @param annotateInfo
	 * 			annotate info
	 * @param info the analysis info containing the analyzer warnings
	 * @return the warnings found by the analyzer
	 * @throws QueryRewriteZOSUnSupportedDB2Exception if the DB2 server is not supported by the rule
	 * @throws QueryRewriteZOSExplainInfoMissingException if explain info missing
	 * @throws QueryRewriteZOSParseTreeInfoMissingException if parse tree info missing
	 * @throws OSCSQLException
	 */
	public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo, ParseInfo parseInfo, AnnotateInfoImpl annotateInfo,
			QueryRewriteZOSAnalysisInfoImpl info)
			throws QueryRewriteZOSUnSupportedDB2Exception, QueryRewriteZOSExplainInfoMissingException, QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException;
	
	/**
	 * Setup the parent QueryRewriteRule of the analyzer
	 * @param rule the QueryRewriteRule
	 */
	public void setQueryRewriteRule(QueryRewriteZOSRule rule);

}
