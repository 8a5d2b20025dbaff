/*
 * Declares how the recommendations and figures of one design advisor run are read back from the
 * advise tables. The advisor entry class calls isDPF first, then the getters of each kind asked
 * for, then the improvement, the disk use and the statement detail, and it adds every list of each
 * String-keyed map to the info's flat lists.
 */
package com.ibm.datatools.dsoe.wda.luw.db;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wda.common.WDARecommendation;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedIndex;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedMDC;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedMQT;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedTP;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the recommendations of one design advisor run (index, MQT, MDC, partitioning) and its
 * figures (performance improvement, disk use, statement costs) from the advise tables.
 */
public interface RecommendationOperator {

	/**
	 * The caller stores this answer in the info before the partitionings are read, and reads them
	 * only when it is true and 'P' was asked for.
	 */
	boolean isDPF() throws ConnectionFailException, OSCSQLException, SQLException;

	List<String[]> getMQTRefs(String schema, String name);

	List<String[]> getIndexRelatedStatement() throws ConnectionFailException, OSCSQLException, SQLException;

	double getPerferenceImprovement() throws ConnectionFailException, OSCSQLException, SQLException;

	/**
	 * Keyed by statement instance ID; the caller casts element 0 and element 1 of each array to
	 * Double (cost before, cost after) and element 3 to String (the compile message), and skips
	 * any ID that is not in its own statement map.
	 */
	HashMap<Integer, Object[]> getStatementDetail() throws ConnectionFailException, OSCSQLException, SQLException;

	/**
	 * The caller concatenates all value lists in map order, so the keys only group the
	 * recommendations.
	 */
	Map<String, List<WDARecommendedIndex>> getRecommandedIndexes() throws SQLException, ConnectionFailException, OSCSQLException;

	Map<String, List<WDARecommendedMDC>> getRecommandedMDCs() throws SQLException, ConnectionFailException, OSCSQLException;

	Map<String, List<WDARecommendedMQT>> getRecommandedMQTs() throws SQLException, ConnectionFailException, OSCSQLException;

	/**
	 * adviseType is the upper-cased ADVISE_TYPE letters ("IMCP" when unset), and the caller adds
	 * this result whatever letters are given.
	 */
	Map<String, List<WDARecommendedMQT>> getRecommandedMQTs(String adviseType) throws SQLException, ConnectionFailException, OSCSQLException;

	Map<String, List<WDARecommendedTP>> getRecommandedTPs() throws SQLException, ConnectionFailException, OSCSQLException;

	Map<String, List<WDARecommendation>> getPartitionReplications() throws SQLException, ConnectionFailException, OSCSQLException;

	double getEstimatedDASDUsage() throws ConnectionFailException, OSCSQLException, SQLException;

	List<WDARecommendedMQT> getExistingObjecs() throws SQLException, ConnectionFailException, OSCSQLException;

	List<WDARecommendedMQT> getUnusedObjecs() throws SQLException, ConnectionFailException, OSCSQLException;
}
