package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.common.IParseInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;

/**
 * Parse results holding the statement as parsed and the statement after changes such as moving ON
 * clause predicates.
 */
public interface ParseInfo extends IParseInfo {
	
	public Statement getStatement();
	
	/**
	 * The statement after changes to the tree, which is what the mover edits.
	 */
	public Statement getStatementAfter();
	
	/**
	 * Provides a ExplainInfo corresponded to the stmt in SQL
	 */
	public ExplainInfo getCorrespondingExplainInfo(SQL sql);

}
