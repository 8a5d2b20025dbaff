package com.ibm.datatools.dsoe.qa.luw.impl;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule;
import com.ibm.datatools.dsoe.qa.common.util.QRTracer;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningsImpl;
import com.ibm.datatools.dsoe.qa.luw.exception.QueryRewriteLUWException;

import java.sql.Timestamp;

/**
 * Runs the enabled query rewrite rules of the LUW rule repository on the parsed statement of an
 * SQL object (its ParseInfo) and gathers their warnings into a query rewrite analysis info. A rule
 * whose analyzer cannot be made or fails is skipped (traced); the others still run.
 */
public class QueryRewriteLUWProcessor
{
	private static final String CLASS_NAME = QueryRewriteLUWProcessor.class.getName();

	/** the analysis of the SQL, FAILED when it holds no completed parse */
	public QueryRewriteLUWAnalysisInfo syncProcess(SQL sql)
	{
		QueryRewriteLUWAnalysisInfo info = new QueryRewriteLUWAnalysisInfo();
		info.setBeginTime(new Timestamp(System.currentTimeMillis()));
		info.setStatus(SQLInfoStatus.STARTED);
		try
		{
			generate(sql, info);
		} catch (QueryRewriteLUWException e)
		{
			QRTracer.traceException(e, CLASS_NAME, "syncProcess(SQL)", "The query rewrite analysis failed");
		}
		return info;
	}

	/** fills the info of the SQL and tells the caller when done (the exception as data when it failed) */
	public void asyncProcess(SQL sql, QueryRewriteLUWAnalysisInfo info, Notifiable caller)
	{
		Notification notification = new Notification();
		notification.sender = this;
		try
		{
			generate(sql, info);
			notification.data = info;
		} catch (QueryRewriteLUWException e)
		{
			QRTracer.traceException(e, CLASS_NAME, "asyncProcess(SQL, QueryRewriteLUWAnalysisInfo, Notifiable)",
					"The query rewrite analysis failed");
			notification.data = e;
		}
		notification.message = info.getStatus();
		caller.notify(notification);
	}

	private void generate(SQL sql, QueryRewriteLUWAnalysisInfo info) throws QueryRewriteLUWException
	{
		String METHOD_NAME = "generate(SQL, QueryRewriteLUWAnalysisInfo)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to analyze the SQL");
		ParseInfo parseInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());
		if (parseInfo == null || !SQLInfoStatus.COMPLETED.equals(parseInfo.getStatus()) || parseInfo.getParseResult() == null)
		{
			info.setEndTime(new Timestamp(System.currentTimeMillis()));
			info.setStatus(SQLInfoStatus.FAILED);
			throw new QueryRewriteLUWException(null, new OSCMessage(QueryRewriteLUWMessageID.PARSE_INFO_NOT_FOUND.toString()));
		}
		info.setStatement(parseInfo.getParseResult());

		QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();
		for (QueryRewriteRule rule : QueryRewriteLUWRuleRepository.getInstance().getRules(true))
		{
			if (info.isCanceling())
			{
				info.setEndTime(new Timestamp(System.currentTimeMillis()));
				info.setStatus(SQLInfoStatus.CANCELLED);
				return;
			}
			QueryRewriteLUWRuleAnalyzer analyzer;
			try
			{
				analyzer = (QueryRewriteLUWRuleAnalyzer) Class.forName(rule.getRuleAnalyzerName()).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e)
			{
				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "No analyzer for rule " + rule.getName() + ": " + e);
				continue;
			}
			analyzer.setQueryRewriteRule(rule);
			try
			{
				warnings.add(analyzer.analyze(parseInfo, info));
			} catch (QueryRewriteLUWException e)
			{
				QRTracer.traceException(e, CLASS_NAME, METHOD_NAME, "Rule " + rule.getName() + " failed");
			}
		}
		info.setQueryRewriteWarnings(warnings);
		info.setEndTime(new Timestamp(System.currentTimeMillis()));
		info.setStatus(SQLInfoStatus.COMPLETED);
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, warnings.size() + " warnings");
	}
}
