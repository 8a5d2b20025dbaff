package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

/**
 * Contract for model components built from one node of the parsed statement XML. Callers pass the
 * same shared maps and sets to every child they build, so entries added by one component are
 * visible to the components built after it. The javadoc below names some parameters differently
 * from the signature; root, con, qblockHash order and disableAutoCommit follow the signature.
 */
public interface BuildProcess {

	
	/**
	 *  Build FMComponent object.
	 * @param sqlObj               SQL object of current analyze
	 * @param queryNo              An int given by outside to identify this query
	 * @param node                 XML node corresponding current FMComponent
	 * @param connection           DB2Connection used to query catalog
	 * @param timestamp            The timestamp of current analyze
	 * @param viewDefHash          HashMap used to store view definition map
	 * @param tabRefHash           HashMap used to store the mapping from <code>TNO</code> to <code>TableReference</code> 
	 * @param subqueryHash         HashMap used to store Subquery component
	 * @param tabColHash           HashMap used to store the mapping from <code>TNO_QBno</code> to Column Name List
	 * @param cteHash              HashMap used to store <code>CommonTableExpression</code> component
	 * @param workfileHash         HashMap used to store <code>Workfile</code> component
	 * @param columnList           List used to store column list. For rowChange
	 * @param etnoTabRefHash       HashMap used to store the mapping from <code>ETNO</code> to TableReference
	 * @param queryStage           Stage of this SQL statement 
	 * @param index                A container to store index information
	 * @param subPredQuery         Subquery of current IN/QuantifiedPredicate
	 * @param fileName             the name of input file
	 * @param xmlStringInstance    A StringBuffer to keep XML String for output
	 * @param stmtType             statement type
	 * @param paras                Parameters 
	 * @param tnoQBNOHash          HashMap used to store the mapping from <code>TNO:QBNO</code> to <code>TableReference</code>
	 * @param qblockHash           HashMap used to store the mapping from <code>QBNO</code> to <code>Query Block</code> for update/deletecontent
	 * @param predicateSet         HashSet used to store the predicate string.
	 * @param viewDegree           number of degree that reflect nesting level of views (or CTEs)  
	 * @throws DSOEException       Exception thrown when build failed
	 */
	public void buildComponent(SQL sqlObj, Node root, Node node,
			Connection con, int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, 
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, 
			HashMap etnoTabRefHash, String queryStage, IndexClass index, Subquery subPredQuery, String fileName, StringBuffer xmlStringInstance,
			String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException;
}
