package com.ibm.datatools.dsoe.qa.common;

import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningSeverity;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarnings;

/** The result of a query rewrite analysis of a statement: its warnings. */
public interface QueryRewriteAnalysisInfo extends SQLInfo
{
	QueryRewriteWarnings getQueryRewriteWarnings();

	/** the warnings of the given severity */
	QueryRewriteWarnings getQueryRewriteWarnings(QueryRewriteWarningSeverity severity);
}
