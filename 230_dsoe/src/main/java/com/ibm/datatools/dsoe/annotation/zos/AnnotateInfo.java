package com.ibm.datatools.dsoe.annotation.zos;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;

import java.util.List;

/**
 * This class contains all data that are gathered by OSC in order to produce an annotated SQL.
 * 
 * 
 */
public interface AnnotateInfo extends SQLInfo {

	/**
	 * This method returns the <code>ParseInfo</code> which the input SQL corresponds to.
	 * 
	 * @param input
	 *            the SQL statement for which the <code>ParseInfo</code> is intended to get
	 * @return a <code>ParseInfo<code> object containing the parse tree information for the SQL statement
	 */
	public ParseInfo getCorrespondingParseInfo(SQL input);

	/**
	 * This method returns all processed SQL statements.
	 * 
	 * @param currentStage
	 *            - the stage of processing
	 * @return a <code>List</code> object containing all SQL statements.
	 */
	public List getSQLWithAnnotation(QueryStage currentStage);

	/**
	 * This method returns the predicate mapping object for a given annotate information set.
	 * 
	 * @return a <code>PredicateMapping<code> instance, storing all information about the predicate mapping between query model and query plan
	 */
	public PredicateMapping getPredicateMapping();

	/**
	 * This method returns the query block mapping object for a given annotate information set.
	 * 
	 * @return a <code>QueryBlockMapping<code> instance, storing all information about the query block mapping between query model and query plan
	 */
	public QueryBlockMapping getQueryBlockMapping();

	/**
	 * This method returns the annotation for certain line in query model.
	 * 
	 * @param lineNumber
	 *            the line number used to identify the line
	 * @return a <code>String</code> object containing the query model annotation for the given line
	 */
	public String getAnnotation(int lineNumber);
}
