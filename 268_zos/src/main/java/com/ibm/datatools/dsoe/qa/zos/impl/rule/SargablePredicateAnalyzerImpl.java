/*
 * Emits one warning for each stage 1 predicate from getPredicates (STAGE1, false, null) that is a
 * boolean term, is not marked indexed, and has text. The predicate text is the message's only
 * token. The severity is the user's setting unless that is SYSDEFAULT. Stage 1 predicates that are
 * indexed, or that are not boolean terms, produce nothing.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;

/**
 * Sargable predicate rewrite: a boolean-term predicate that DB2 evaluates at stage 1 but cannot
 * use on an index (not indexable) is to be rewritten into an indexable form. One warning a
 * predicate, with its text.
 */
public class SargablePredicateAnalyzerImpl extends AbstractRuleAnalyzerImpl
{
	public SargablePredicateAnalyzerImpl()
	{
		// The inherited CLASS_NAME is given this class's name for the trace calls below.
		CLASS_NAME = SargablePredicateAnalyzerImpl.class.getName();
	}

	public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo, ParseInfo parseInfo,
			AnnotateInfoImpl queryAnnotationInfoImpl, QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception, QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException
	{
		final String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";
		// prepare receives the inputs before the inherited helpers getPredicates and
		// generateWarning are used.
		prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();
		// A missing query is an error, so an exception is thrown rather than an empty result
		// returned.
		if (explainInfo.getQuery() == null)
			throw new QueryRewriteZOSExplainInfoMissingException(null, null);
		// Predicates DB2 added itself (transitive closure ...) are not the user's to rewrite.
		Predicate[] preds = getPredicates(PredicateStage.STAGE1, false, null);
		for (int i = 0; i < preds.length; i++)
		{
			Predicate pred = preds[i];
			// Three conditions must all hold. A predicate that is not a boolean term is skipped,
			// and so is an indexed one. A predicate without text is skipped too, since there is
			// nothing to show. For example, a boolean-term "C2 LIKE '%A'" at stage 1 that is not
			// indexed gets a warning.
			if (!(pred.getBooleanTerm() && !pred.getIndexed() && pred.getText() != null))
				continue;
			String[] tokens = { pred.getText() };
			QueryRewriteZOSWarningImpl warning = generateWarning();
			// A user-specified severity wins unless it is SYSDEFAULT, in which case the rule's
			// default is used.
			QueryRewriteZOSWarningSeverity severity = rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT
					? rule.getUserSpecifiedSeverity() : rule.getWarningSeverity();
			warning.setWarningSeverity(severity);
			// The message ID depends on the severity, and its single token is the predicate text.
			warning.setMessage(new OSCMessage(rule.getMessageID(severity).toString(), tokens));
			warnings.add(warning);
			// The trace ties each warning to the predicate's number in the explain.
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "warning for predicate no." + pred.getNo() + ": " + pred.getText());
		}
		// The list is empty when no stage 1 predicate passes the filter.
		return warnings;
	}
}
