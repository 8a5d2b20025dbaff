package com.ibm.datatools.dsoe.wapc.zos.dao;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.PackageMatchManagerSQLs;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Pairs an owner's source and target package statements in the matching tables of the local Derby
 * database: the same package, text and expansion reason (and, comparing within one collection, the
 * same collection).
 */
public class PackageMatchManager {

	/** Empties the source and the target matching tables. */
	public static void clearPackageStagingSourceTable(DynamicSQLExecutor executor) throws ConnectionFailException,
			OSCSQLException {
		for (String table : new String[] { PackageMatchManagerSQLs.SOURCE_PACKAGES, PackageMatchManagerSQLs.TARGET_PACKAGES }) {
			executor.setSQLStatement(PackageMatchManagerSQLs.CLEAR_PACKAGE_STATEMENTS.replace("#", table));
			executor.executeUpdate();
		}
	}

	/**
	 * One row a statement: collection, package, query number, the hash of its text and its
	 * expansion reason
	 */
	public static void insertPackageStatements(DynamicSQLExecutor executor, Collection<StatementImpl> stmts,
			ComparisonGroupID group) throws ConnectionFailException, OSCSQLException {
		if (stmts.isEmpty())
			return;
		executor.setSQLStatement(PackageMatchManagerSQLs.INSERT_PACKAGE_STATEMENTS.replace("#",
				group == ComparisonGroupID.TARGET ? PackageMatchManagerSQLs.TARGET_PACKAGES : PackageMatchManagerSQLs.SOURCE_PACKAGES));
		ParaType[] types = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };
		List<Object> values = new ArrayList<Object>();
		for (StatementImpl stmt : stmts) {
			values.add(stmt.getCollectionID());
			values.add(stmt.getPkgName());
			values.add(stmt.getQueryNo());
			values.add(stmt.getStatementTextHashCode());
			// the identifiers spell a missing reason "null", and so does the matching
			values.add(String.valueOf(stmt.getExpansionReason()));
		}
		executor.batchUpdatePreparedStmt(types, values.toArray());
	}

	/**
	 * @param sameCollection whether a pair must also be of the same collection
	 * @return the pairs, numbered from 1; null when none
	 */
	public static List<MatchedSQLStatement> getMatchedStatements(DynamicSQLExecutor executor, boolean sameCollection)
			throws ConnectionFailException, OSCSQLException {
		executor.setSQLStatement(PackageMatchManagerSQLs.MATCH_PACKAGE_STATEMENTS.replace("#",
				sameCollection ? PackageMatchManagerSQLs.SAME_COLLID_PREDICATE : ""));
		List<MatchedSQLStatement> matched = new ArrayList<MatchedSQLStatement>();
		try {
			ResultSet rs = executor.executeQuery();
			while (rs.next()) {
				MatchedSQLStatement ms = new MatchedSQLStatement();
				ms.setNo(matched.size() + 1);
				ms.setsCollid(rs.getString("S_COLLID"));
				ms.setsPkgName(rs.getString("S_PKGNAME"));
				ms.setsQueryNo(rs.getInt("S_QUERYNO"));
				ms.setsExpansionReason(rs.getString("S_EXPANSION_REASON"));
				ms.settCollid(rs.getString("T_COLLID"));
				ms.settPkgName(rs.getString("T_PKGNAME"));
				ms.settQueryNo(rs.getInt("T_QUERYNO"));
				ms.settExpansionReason(rs.getString("T_EXPANSION_REASON"));
				matched.add(ms);
			}
			rs.close();
		} catch (SQLException e) {
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		}
		return matched.isEmpty() ? null : matched;
	}
}
