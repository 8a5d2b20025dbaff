/*
 * Rule analyzer whose analyze ignores every argument and returns a new, empty warnings collection,
 * so this rule never reports anything. The constructor only records the class name in the
 * inherited CLASS_NAME field.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;

import java.sql.Connection;

/**
 * 
 * Analyzer for the fetch first n rows only rule; it currently reports no warnings.
 *
 */

public class FetchFirstOnlyAnalyzerImpl extends AbstractRuleAnalyzerImpl {
	
	public FetchFirstOnlyAnalyzerImpl() {
		CLASS_NAME = FetchFirstOnlyAnalyzerImpl.class.getName();
	}
	
	@Override
	public QueryRewriteZOSWarnings analyze(Connection conn,
			ExplainInfo explainInfo, ParseInfo parseInfo,
			AnnotateInfoImpl queryAnnotationInfoImpl,
			QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception,
			QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException {
		// No prepare call and no check of the inputs happen here, so none of the arguments, null
		// or not, is ever read.
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();
		return warnings;
	}

}
