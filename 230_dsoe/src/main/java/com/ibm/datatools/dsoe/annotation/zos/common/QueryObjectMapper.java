package com.ibm.datatools.dsoe.annotation.zos.common;

import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAExplainInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;

import java.sql.Connection;

/*
 * This interface defines the methods used to map query objects between query model and plan table.
 * 
 */
public interface QueryObjectMapper
{
	/**
	 * Match the query objects for any SQL statement and its plan table info. This includes the
	 * matching of Query Blocks, Tables, Columns and Predicates.
	 * 
	 * @param currentSQL
	 *            the target SQL statement to be matched with its plan table info
	 * @param con
	 *            the JDBC connection
	 * @param parsetree
	 *            the parse tree information for the specified SQL statement
	 * @param explainTable 
	 * 			      the Explain Table information used to match against the parse tree information
	 * @throws QAExplainInfoMissingException
	 *             if explain table information cannot be found or is not valid
	 * @throws QAParseTreeInfoMissingException
	 *             If parse tree information cannot be found or is not valid
	 * @throws OSCSQLException
	 * @throws QAUnsupportedDB2VersionException
	 */
	public void match(SQL currentSQL, Connection con, ParseInfo parsetree, ExplainInfo explainTable)
			throws QAExplainInfoMissingException, QAParseTreeInfoMissingException, OSCSQLException,
			QAUnsupportedDB2VersionException;

	/**
	 * Match the query objects for a given subquery of an SQL statement and its plan table info. This includes the
	 * matching of Query Blocks, Tables, Columns and Predicates.
	 * 
	 * @param currentSQL
	 *            the target SQL statement having multiple subqueries to be matched with its plan table info
	 * @param con
	 *            the JDBC connection
	 * @param parsetree
	 *            the parse tree information for the specified SQL statement
	 * @param explainTable 
	 * 			      the Explain Table information used to match against the parse tree information
	 * @param subqueryIndicator
	 *            The indicator to indicate which query block or subquery in the specified SQL statement
	 * @param subqueryId
	 *            The Id number of the specific query block or subquery in the specified SQL statement.
	 * @throws QAExplainInfoMissingException
	 *             if explain table information can not be found
	 * @throws QAParseTreeInfoMissingException
	 *             If parse tree information is not found or is not valid
	 * @throws OSCSQLException
	 * @throws QAUnsupportedDB2VersionException
	 */
	public void match(SQL currentSQL, Connection con, ParseInfo parsetree, ExplainInfo explainTable, String subqueryIndicator, int subqueryId)
			throws QAExplainInfoMissingException, QAParseTreeInfoMissingException, OSCSQLException,
			QAUnsupportedDB2VersionException;
}
