package com.ibm.datatools.dsoe.qa.zos;

import com.ibm.datatools.dsoe.common.input.SQLInfo;

/**
 * <p>
 * The QueryRewriteZOSAnalysisInfo interface defines APIs for query rewrite analysis warning
 * information of a SQL statement on the ZOS platform.
 * 
 */
public interface QueryRewriteZOSAnalysisInfo extends SQLInfo {
	/**
	 * Returns the overall QueryRewriteZOSWarnings object
	 * <p>
	 * 
	 * @return QueryRewriteZOSWarnings
	 */
	public QueryRewriteZOSWarnings getQueryRewriteWarnings();

	/**
	 * Obtains the performance warning information by warning level
	 * 
	 * @param warnSeverity
	 *            warning level
	 * 
	 * @return QueryRewriteZOSWarnings
	 */
	public QueryRewriteZOSWarnings getQueryRewriteWarnings(QueryRewriteZOSWarningSeverity warnSeverity);

}
