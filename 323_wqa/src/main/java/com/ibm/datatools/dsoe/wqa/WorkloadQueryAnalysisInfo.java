package com.ibm.datatools.dsoe.wqa;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSRuleType;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wqa.list.WQAExceptions;
import com.ibm.datatools.dsoe.wqa.list.WQAStatements;

import java.sql.Connection;

/**
 * Read-only view of one analysis session run over a workload: its counts, its per-statement
 * results and the statements that failed analysis.
 */
public interface WorkloadQueryAnalysisInfo extends WorkloadInfo
{

	/**
	 * This method returns the analysis session id. The session id must be a non-negative number.
	 * @return the analysis session id
	 */
	public int getSessionId();

	/**
	 * This method returns the workload id that the WorkloadQueryAnalysisInfo is associated with.
	 * @return the workload id
	 */
	public int getWorkloadId();

	/**
	 * this method returns the number of statements that completed analysis phase.
	 * @return the number of statements that completed analysis phase.
	 */
	public int getFinished();

	/**
	 * This method returns all WQA statements.
	 * @return WQA statements
	 */
	public WQAStatements getWQAStatements();

	/**
	 * This method returns all statements with exceptions
	 * @return statements with exceptions
	 */
	public WQAExceptions getWQAExceptions();

	/**
	 * This method returns the number of successfully analyzed statements.
	 * @return the number of successfully analyzed statements.
	 */
	public int getNumberOfFinishedStatements();

	/**
	 * This method returns all the Statements that successfully analyzed but without warning.
	 * @return all the Statements that successfully analyzed but without warning.
	 */
	public WQAStatements getStatementsWithNonWarning();

	/**
	 * This method returns the WQAStatements that match the specified filter criteria
	 * @param types the specified types
	 * @param severities the specified severities
	 * @return the WQAStatements that match the specified types or severities
	 */
	public WQAStatements getFilteredWQAStatements(QueryRewriteZOSRuleType[] types, QueryRewriteZOSWarningSeverity[] severities);

	/**
	 * This method returns the number of WQAStatements that match the specified filter criteria
	 * @param types the specified types
	 * @param severities the specified severities
	 * @return the number of WQAStatements that match the specified filter criteria
	 */
	public int getNumberOfFilteredWQAStatements(QueryRewriteZOSRuleType[] types, QueryRewriteZOSWarningSeverity[] severities);

	/**
	 * This method returns the number of statements with exceptions
	 * @return the number of statements with exceptions
	 */
	public int getNumberOfWQAExceptions();

	/**
	 * This method returns the WQAStatements within the specified range, i.e. [startIndex,endIndex]
	 * 
	 * @param startIndex the start index (including) of the WQAStatements to be displayed. Must be a positive number
	 * @param endIndex the end index (includiong) of the WQAStatements to be displayed. Must be a positive number and greater
	 * than startIndex
	 * @param con the connection to repository database
	 * @return the found WQAStatements or null if no such range can be found
	 * @throws DSOEException
	 */
	public WQAStatements getWQAStatements(int startIndex, int endIndex, Connection con) throws DSOEException;

	/**
	 * This method returns the number of WQAStatements in the session,specified by the type, severity and the paged flag.
	 * the WQAStatements to be counted can be filtered by specifying types and severities, and can be counted as the number of pages, if the paged flag is set
	 * true.
	 * 
	 * @param types the specified types
	 * @param severities the specified severities
	 * @param paged the flag indicating whether the total number of Statements with the specified severities needs to be counted as pages,
	 * and each page consists of a fixed number of WQAStatements. If the paged is set true, then the methods returns the number of
	 * pages.
	 * @param con the connection to repository database
	 * @return the number of WQAStatements with the specified severities
	 */
	public int getNumberOfFilteredWQAStatements(QueryRewriteZOSRuleType[] types, QueryRewriteZOSWarningSeverity[] severities, boolean paged, Connection con) throws DSOEException;

	/**
	 * this method returns the WQAStatement in the same session of the current WQAStatementImpl, within the specified range ([startRow,endRow])
	 * 
	 * @param types the types to be filtered. If null is passed, then no type is specified
	 * @param severities the severities to be filtered. If null is passed, then no severity is specified
	 * @param paged the flag to indicate whether the startRow and endRow are considered as page. If it is set true, then it is page-based
	 * @param startRow the start index (including) of the WQAStatements to be displayed. Must be a positive number
	 * @param endRow the end index (includiong) of the WQAStatements to be displayed. Must be a positive number and greater
	 * than startRow
	 * @param con the connection to repository database
	 * @return the found WQAStatements or null if no such range can be found
	 * @throws DSOEException
	 */
	public WQAStatements getFilteredWQAStatements(QueryRewriteZOSRuleType[] types, QueryRewriteZOSWarningSeverity[] severities, boolean paged, int startRow, int endRow, Connection con) throws DSOEException;

}
