package com.ibm.datatools.dsoe.wapc.zos.dao;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.workload.SessionMessageUtil;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.CostComparisonManagerSQLS;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.PreFilterSQLGenerator;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.StagingTableManagerSQLS;
import com.ibm.datatools.dsoe.wapc.zos.dto.PackageStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The packages of a package comparison: their owners, an owner's explainable statements of each
 * side brought into the staging tables with the bind time of their explain, and their costs
 * (DSN_STATEMNT_TABLE).
 */
public class CostComparisonManager {

	/**
	 * The owners of the side's (0 source, 1 target) explained packages that the pre-filter takes;
	 * null when there are none
	 */
	public static ArrayList<String> getInitOwnerList(DynamicSQLExecutor executor, PreFilterSQLGenerator generator,
			int side) throws ConnectionFailException, OSCSQLException {
		List<Object> params = new ArrayList<Object>();
		executor.setSQLStatement(generator.getInitialOwnerListSQL(side == 0 ? PreFilter.SOURCE : PreFilter.TARGET, params));
		ArrayList<String> owners = new ArrayList<String>();
		try {
			ResultSet rs = executor.executeQueryPreparedStmt(types(params), params.toArray());
			while (rs.next())
				owners.add(rs.getString(1).trim());
			rs.close();
		} catch (SQLException e) {
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		}
		return owners.isEmpty() ? null : owners;
	}

	/**
	 * Brings the owner's explainable statements of the target, then of the source packages into the
	 * staging tables with the bind time of their explain, leaving out those never explained.
	 *
	 * @return how many statements the two sides have
	 */
	public static int populatePackagesData(DynamicSQLExecutor executor, PreFilterSQLGenerator generator, String owner,
			SessionMessageUtil smUtility) throws ConnectionFailException, OSCSQLException {
		int count = 0;
		try {
			for (int side : new int[] { PreFilter.TARGET, PreFilter.SOURCE }) {
				List<Object> params = new ArrayList<Object>();
				executor.setSQLStatement(generator.getInsertQualifiedStatementsSQL(side, owner, params));
				executor.executeUpdatePreparedStmt(types(params), params.toArray());
				executor.setSQLStatement(generator.getUpdateBindTimeSQL(side));
				executor.executeUpdate();
				String table = side == PreFilter.SOURCE ? StagingTableManagerSQLS.PACKAGE_STAGING_SOURCE_TABLE_NAME
						: StagingTableManagerSQLS.PACKAGE_STAGING_TARGET_TABLE_NAME;
				executor.setSQLStatement(CostComparisonManagerSQLS.REMOVE_BIND_TIME_IS_NULL.replace("#", table));
				executor.executeUpdate();
				executor.setSQLStatement(CostComparisonManagerSQLS.GET_TABLE_COUNT.replace("#", table));
				ResultSet rs = executor.executeQuery();
				if (rs.next())
					count += rs.getInt(1);
				rs.close();
			}
		} catch (OSCSQLException e) {
			smUtility.addErrorMessage("31000104", e, new String[] { String.valueOf(e.getSqlCode()), "", e.getMessage() });
			throw e;
		} catch (SQLException e) {
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		}
		return count;
	}

	/**
	 * The owner's staged source statements with their costs; null when there are none (the staging
	 * table holds the source collection's packages only, so collid does not narrow them further)
	 */
	public static List<PackageStatement> getSourcePackageStatementCost(DynamicSQLExecutor executor, String collid,
			String owner) throws ConnectionFailException, OSCSQLException {
		return getPackageStatementCost(executor, StagingTableManagerSQLS.PACKAGE_STAGING_SOURCE_TABLE_NAME, owner);
	}

	/** as getSourcePackageStatementCost, of the target */
	public static List<PackageStatement> getTargetPackageStatementCost(DynamicSQLExecutor executor, String collid,
			String owner) throws ConnectionFailException, OSCSQLException {
		return getPackageStatementCost(executor, StagingTableManagerSQLS.PACKAGE_STAGING_TARGET_TABLE_NAME, owner);
	}

	private static List<PackageStatement> getPackageStatementCost(DynamicSQLExecutor executor, String table,
			String owner) throws ConnectionFailException, OSCSQLException {
		boolean v11 = CompUtil.isV11Up(executor.getConnection());
		boolean v9 = CompUtil.isV9Up(executor.getConnection());
		String sql = v11 ? CostComparisonManagerSQLS.GET_PKG_STMT_COST_INFO_V11UP
				: v9 ? CostComparisonManagerSQLS.GET_PKG_STMT_COST_INFO_V9UP : CostComparisonManagerSQLS.GET_PKG_STMT_COST_INFO_V8;
		// the statements name the owner by a quoted '#': it is bound as a parameter there
		executor.setSQLStatement(sql.replace("?", table).replace("'#'", "?"));
		List<PackageStatement> stmts = new ArrayList<PackageStatement>();
		try {
			ResultSet rs = executor.executeQueryPreparedStmt(new ParaType[] { ParaType.VARCHAR }, new Object[] { owner });
			while (rs.next()) {
				PackageStatement ps = new PackageStatement();
				ps.setCollectionID(trim(rs.getString("COLLID")));
				ps.setName(trim(rs.getString("NAME")));
				ps.setVersion(rs.getString("VERSION"));
				ps.setQueryNo(rs.getInt("QUERYNO"));
				ps.setSectnoi(rs.getInt("SECTNOI"));
				ps.setQualifier(trim(rs.getString("QUALIFIER")));
				ps.setIsolation(rs.getString("ISOLATION"));
				ps.setDynamicRules(rs.getString("DYNAMICRULES"));
				ps.setReoptVar(rs.getString("REOPTVAR"));
				ps.setDegree(rs.getString("DEGREE"));
				ps.setOwner(trim(rs.getString("OWNER")));
				ps.setGroupMember(rs.getString("GROUP_MEMBER"));
				Timestamp explainTime = rs.getTimestamp("EXPLAIN_TIME");
				ps.setBindTime(explainTime);
				ps.setProcms(rs.getInt("PROCMS"));
				ps.setProcsu(rs.getInt("PROCSU"));
				if (v9) {
					double cost = rs.getDouble("TOTAL_COST");
					ps.setHasTotalCost(!rs.wasNull());
					ps.setTotalCost(cost);
				}
				if (v11)
					ps.setExpansionReason(rs.getString("EXPANSION_REASON"));
				stmts.add(ps);
			}
			rs.close();
		} catch (SQLException e) {
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		}
		return stmts.isEmpty() ? null : stmts;
	}

	private static String trim(String s) {
		return s == null ? null : s.trim();
	}

	/** the parameter types of parameter values (timestamps or strings) */
	static ParaType[] types(List<Object> params) {
		ParaType[] types = new ParaType[params.size()];
		for (int i = 0; i < types.length; i++)
			types[i] = params.get(i) instanceof Timestamp ? ParaType.TIMESTAMP : ParaType.VARCHAR;
		return types;
	}
}
